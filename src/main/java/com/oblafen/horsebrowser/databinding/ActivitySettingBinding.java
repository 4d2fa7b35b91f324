/*
 * Binds the activity_setting layout, whose FrameLayout root holds one required child FrameLayout.
 * inflate creates the layout and passes its root to bind. bind checks that one child and otherwise
 * throws with its resource name.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout aseFrameLayout;

  @NonNull
  public final FrameLayout rootLayout;

  public ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aseFrameLayout, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.aseFrameLayout = aseFrameLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path below can still read the id
    // being resolved.
    int id;
    missingId: {
      id = R.id.ase_frame_layout;
      FrameLayout aseFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aseFrameLayout == null) {
        break missingId;
      }

      // This single cast fills both rootView and rootLayout, so the two fields always hold the
      // same object. It throws if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivitySettingBinding(rootLayout, aseFrameLayout, rootLayout);
    }
    // Only ase_frame_layout can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
