/*
 * Binds the activity_scan layout and exposes its FrameLayout root, the light button group, the
 * light hint text and a DecoratedBarcodeView as final fields. inflate builds the layout and
 * forwards the root to bind. bind checks the three children in declaration order and throws on the
 * first absent one, so any instance it returns is fully populated.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.oblafen.horsebrowser.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout acsBtnLight;

  @NonNull
  public final DecoratedBarcodeView acsCustom;

  @NonNull
  public final TextView ascLightHint;

  public ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout acsBtnLight,
      @NonNull DecoratedBarcodeView acsCustom, @NonNull TextView ascLightHint) {
    this.rootView = rootView;
    this.acsBtnLight = acsBtnLight;
    this.acsCustom = acsCustom;
    this.ascLightHint = ascLightHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root, and the parent only
    // shapes layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.acs_btn_light;
      LinearLayout acsBtnLight = ViewBindings.findChildViewById(rootView, id);
      if (acsBtnLight == null) {
        break missingId;
      }

      id = R.id.acs_custom;
      DecoratedBarcodeView acsCustom = ViewBindings.findChildViewById(rootView, id);
      if (acsCustom == null) {
        break missingId;
      }

      id = R.id.asc_light_hint;
      TextView ascLightHint = ViewBindings.findChildViewById(rootView, id);
      if (ascLightHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws, and no separate rootLayout alias is
      // kept in this binding.
      return new ActivityScanBinding((FrameLayout) rootView, acsBtnLight, acsCustom, ascLightHint);
    }
    // id holds the view whose lookup failed, e.g. acs_custom if only the barcode view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
