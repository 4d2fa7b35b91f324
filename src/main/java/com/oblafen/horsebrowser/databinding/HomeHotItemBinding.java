/*
 * Binds a layout with a FrameLayout root that holds a LinearLayout group, an icon and a label.
 * bind looks each of the three up by id beneath the root and stops at the first one that is
 * missing. It then throws a NullPointerException whose message carries that id's resource name.
 * Both inflate overloads end in bind.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class HomeHotItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public HomeHotItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemGroup,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so that layout parameters come from it. Attaching is done by the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent: if the
      // group and the icon are both missing, only the group's name appears in the message.
      id = R.id.hhi_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.hhi_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.hhi_item_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type surfaces as a
      // ClassCastException here rather than as the missing-view error.
      return new HomeHotItemBinding((FrameLayout) rootView, itemGroup, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
