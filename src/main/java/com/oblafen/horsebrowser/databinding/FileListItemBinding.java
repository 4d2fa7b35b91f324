/*
 * Provides typed fields for the views of the file_list_item layout. inflate builds the layout and
 * hands its root to bind. bind resolves five child ids in order and casts the root to FrameLayout
 * partway through. It then constructs the binding with that root passed twice. If any lookup finds
 * nothing, bind throws a NullPointerException naming the missing id, and no binding is created.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FileListItemBinding implements ViewBinding {
  /**
   * Same object as fliItemLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView fliItemDate;

  /**
   * Not looked up by id: bind assigns the cast root here. The cast runs only after fli_item_date
   * is found, so a root of the wrong type shows as a missing-date NullPointerException if the date
   * view is absent, and as a ClassCastException otherwise.
   */
  @NonNull
  public final FrameLayout fliItemLayout;

  @NonNull
  public final ImageView fliItemIcon;

  @NonNull
  public final ImageView fliItemMore;

  @NonNull
  public final TextView fliItemSize;

  @NonNull
  public final TextView fliItemTitle;

  public FileListItemBinding(@NonNull FrameLayout root, @NonNull TextView fliItemDate,
      @NonNull FrameLayout fliItemLayout, @NonNull ImageView fliItemIcon,
      @NonNull ImageView fliItemMore, @NonNull TextView fliItemSize, @NonNull TextView fliItemTitle) {
    this.root = root;
    this.fliItemDate = fliItemDate;
    this.fliItemLayout = fliItemLayout;
    this.fliItemIcon = fliItemIcon;
    this.fliItemMore = fliItemMore;
    this.fliItemSize = fliItemSize;
    this.fliItemTitle = fliItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach disabled, the inflater returns the item's own root, which bind then casts. The
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fli_item_date;
      TextView fliItemDate = ViewBindings.findChildViewById(rootView, id);
      if (fliItemDate == null) {
        break missingId;
      }

      // The item layout is the root view itself.
      FrameLayout fliItemLayout = (FrameLayout) rootView;

      id = R.id.fli_item_icon;
      ImageView fliItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fliItemIcon == null) {
        break missingId;
      }

      id = R.id.fli_item_more;
      ImageView fliItemMore = ViewBindings.findChildViewById(rootView, id);
      if (fliItemMore == null) {
        break missingId;
      }

      id = R.id.fli_item_size;
      TextView fliItemSize = ViewBindings.findChildViewById(rootView, id);
      if (fliItemSize == null) {
        break missingId;
      }

      id = R.id.fli_item_title;
      TextView fliItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (fliItemTitle == null) {
        break missingId;
      }

      // The first and third arguments are the same view, so root and fliItemLayout alias one
      // object.
      return new FileListItemBinding(fliItemLayout, fliItemDate, fliItemLayout, fliItemIcon,
          fliItemMore, fliItemSize, fliItemTitle);
    }
    // id names the failing lookup. If fli_item_more is missing, the date and icon checks pass and
    // the message names fli_item_more, while size and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
