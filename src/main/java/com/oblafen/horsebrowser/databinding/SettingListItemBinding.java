/*
 * Binds a settings row layout: a FrameLayout root holding a LinearLayout group, an icon and a
 * title. Unlike the history list row, the group here is a separate child looked up by id, not the
 * root itself. bind checks the three ids in order and throws a NullPointerException carrying the
 * first missing id's resource name. The inflate overloads always end in bind.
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

public final class SettingListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public SettingListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemGroup,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. The addView call does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checking order fixes what the error names: with the group present but the icon and
      // title absent, the message names sti_item_icon.
      id = R.id.sti_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.sti_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sti_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a wrong root
      // type throws a ClassCastException here.
      return new SettingListItemBinding((FrameLayout) rootView, itemGroup, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
