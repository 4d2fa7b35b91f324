/*
 * Inflates the function layout and binds its single required FrameLayout child, keeping it next to
 * the root FrameLayout. With only one view to check, bind tests it directly instead of tracking a
 * running id. It throws with the view's resource name if the view is absent.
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

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout aFuFrameLayout;

  public ActivityFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aFuFrameLayout) {
    this.rootView = rootView;
    this.aFuFrameLayout = aFuFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards only when asked. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionBinding bind(@NonNull View rootView) {
    FrameLayout aFuFrameLayout = ViewBindings.findChildViewById(rootView, R.id.afu_frame_layout);
    if (aFuFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.afu_frame_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must also be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityFunctionBinding((FrameLayout) rootView, aFuFrameLayout);
  }
}
