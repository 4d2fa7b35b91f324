/*
 * Binds the group_list_item layout, whose root is a FrameLayout, to seven child views: three
 * ImageViews, a LinearLayout, a RadioButton and two TextViews. The inflate overloads build the
 * view from R.layout.group_list_item and delegate to bind. bind either returns an instance holding
 * every view or throws, naming the first id it could not find.
 */
package com.elnoren.fileselector.databinding;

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

import com.elnoren.fileselector.R;

public final class GroupListItemBinding implements ViewBinding {
  /**
   * The same FrameLayout that getRoot returns; bind casts its argument to FrameLayout, so any
   * other root type fails with ClassCastException after the lookups.
   */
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

  public GroupListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIcon,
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
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; with attachToParent true the
    // view is added by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // If any lookup returns null, the break skips the constructor call and id is left at the value
    // for that lookup, which the code after the block reports.
    missingId: {
      // sli_img_icon is also looked up by SelectorListItemBinding; each search is limited to the
      // given root's subtree, so the two layouts do not interfere.
      id = R.id.sli_img_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.sli_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.sli_more_btn;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.sli_radio_btn;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sli_txt_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.sli_txt_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.sli_type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new GroupListItemBinding((FrameLayout) rootView, imageIcon, itemGroup, moreButton,
          radioButton, hintText, labelText, typeIcon);
    }
    // The exception type is NullPointerException rather than an inflation error, so callers
    // handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
