/*
 * Keeps typed references to the three required children of the setting_space_item layout under a
 * FrameLayout root. inflate builds the layout and passes its root to bind, which finds the check
 * box, group and title by id in that order. If one is absent it throws a NullPointerException with
 * that id's resource name, and the later lookups are not made.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class SettingSpaceItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A real CheckBox here, read from the same ssi_ ids as the search item binding but with no icon
   * child.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final TextView itemTitle;

  public SettingSpaceItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemGroup, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemGroup = itemGroup;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_space_item, parent, false);
    // Attachment is separate from inflation, so with attachToParent false the root keeps the
    // parent's layout params but stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSpaceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ssi_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ssi_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.ssi_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new SettingSpaceItemBinding((FrameLayout) rootView, checkBox, itemGroup, itemTitle);
    }
    // Reached only by a break; for example, a missing ssi_item_group leaves id at that value and
    // the message names it, even if the title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
