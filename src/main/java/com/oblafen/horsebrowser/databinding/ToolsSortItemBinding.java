/*
 * Keeps typed references to the seven required children of the tools_sort_item layout under a
 * FrameLayout root: two icons, a more button, a radio button, a group and two texts. inflate
 * builds the layout and passes its root to bind. bind checks the children in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class ToolsSortItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView typeIcon;

  /**
   * All eight views are assigned without checks; bind is the path that ensures none of them is
   * null.
   */
  public ToolsSortItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIcon,
      @NonNull LinearLayout itemGroup, @NonNull ImageView moreButton,
      @NonNull RadioButton radioButton, @NonNull TextView hintText, @NonNull TextView labelText,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.itemGroup = itemGroup;
    this.moreButton = moreButton;
    this.radioButton = radioButton;
    this.hintText = hintText;
    this.labelText = labelText;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.tools_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsSortItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookup order decides the error: ids are tried as image icon, group, more button, radio,
    // hint, label, type icon, and id holds the last one tried when a break exits.
    missingId: {
      id = R.id.tsi_img_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tsi_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.tsi_more_btn;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tsi_radio_btn;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tsi_txt_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tsi_txt_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tsi_type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast throws
      // ClassCastException for a non-FrameLayout root.
      return new ToolsSortItemBinding((FrameLayout) rootView, imageIcon, itemGroup, moreButton,
          radioButton, hintText, labelText, typeIcon);
    }
    // For example, if both tsi_txt_hint and tsi_type_icon are absent, the hint lookup breaks
    // first, so only tsi_txt_hint is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
