/*
 * Binds the tab_grid_item layout, a FrameLayout root holding an ImageView and a ShadowLayout, into
 * one object with final fields. The inflate overloads build the view from R.layout.tab_grid_item
 * and call bind. bind checks both ids and either returns the binding or throws with the missing
 * id's name.
 */
package com.elnoren.fileselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.elnoren.fileselector.R;

public final class TabGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShadowLayout shadowGroup;

  public TabGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ShadowLayout shadowGroup) {
    this.rootView = rootView;
    this.icon = icon;
    this.shadowGroup = shadowGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the view detached, with no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabGridItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Only two lookups run, tgi_icon first and then tgi_shadow_group, so if both are absent the
    // message names tgi_icon.
    missingId: {
      id = R.id.tgi_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tgi_shadow_group;
      ShadowLayout shadowGroup = ViewBindings.findChildViewById(rootView, id);
      if (shadowGroup == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new TabGridItemBinding((FrameLayout) rootView, icon, shadowGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
