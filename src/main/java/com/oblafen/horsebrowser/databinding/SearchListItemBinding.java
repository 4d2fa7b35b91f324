/*
 * Holds a search list row: a LinearLayout root, a ShadowLayout from the com.lihang library used as
 * the row's button, an icon and a text tag. bind resolves those three in order beneath the root
 * and throws a NullPointerException naming the first missing id. Both inflate overloads therefore
 * either return a complete binding or fail.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.horsebrowser.R;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowLayout itemButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tag;

  public SearchListItemBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout itemButton,
      @NonNull ImageView icon, @NonNull TextView tag) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.icon = icon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets layout parameters. With attachToParent true,
    // the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sli_btn_item;
      // A view under this id that is not a ShadowLayout fails the cast at this assignment with a
      // ClassCastException, not with the missing-view error.
      ShadowLayout itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.sli_img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sli_txt_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new SearchListItemBinding((LinearLayout) rootView, itemButton, icon, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
