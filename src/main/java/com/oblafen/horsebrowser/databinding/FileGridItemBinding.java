/*
 * Maps the views of the file_grid_item layout onto typed fields. inflate builds that layout and
 * passes its root to bind, which checks four child ids in order. bind then casts the root to
 * FrameLayout and returns the binding. A missing id stops the process with a NullPointerException
 * carrying that id's resource name.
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

public final class FileGridItemBinding implements ViewBinding {
  /**
   * Cast from the argument of bind, so the layout's root must be a FrameLayout; getRoot returns
   * it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView fgiItemCount;

  @NonNull
  public final LinearLayout fgiItemGroup;

  @NonNull
  public final ImageView fgiItemIcon;

  @NonNull
  public final TextView fgiItemLabel;

  public FileGridItemBinding(@NonNull FrameLayout root, @NonNull TextView fgiItemCount,
      @NonNull LinearLayout fgiItemGroup, @NonNull ImageView fgiItemIcon,
      @NonNull TextView fgiItemLabel) {
    this.root = root;
    this.fgiItemCount = fgiItemCount;
    this.fgiItemGroup = fgiItemGroup;
    this.fgiItemIcon = fgiItemIcon;
    this.fgiItemLabel = fgiItemLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the item view, not the parent. Attaching
    // separately keeps bind working on the item, and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.file_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fgi_item_count;
      TextView fgiItemCount = ViewBindings.findChildViewById(rootView, id);
      if (fgiItemCount == null) {
        break missingId;
      }

      id = R.id.fgi_item_group;
      LinearLayout fgiItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (fgiItemGroup == null) {
        break missingId;
      }

      id = R.id.fgi_item_icon;
      ImageView fgiItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fgiItemIcon == null) {
        break missingId;
      }

      id = R.id.fgi_item_label;
      TextView fgiItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (fgiItemLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so none of the fields is null.
      return new FileGridItemBinding((FrameLayout) rootView, fgiItemCount, fgiItemGroup, fgiItemIcon,
          fgiItemLabel);
    }
    // The label after break still holds the id that failed. For example, a layout lacking
    // fgi_item_icon passes the count and group checks, and the message names fgi_item_icon,
    // leaving fgi_item_label unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
