/*
 * Binds one row of the collect_list_item layout: a FrameLayout root holding a checkbox, an inner
 * group, an icon and two text views. Each call to inflate creates a fresh view tree and binds it,
 * so every row owns its own instance. bind can also wrap a recycled root. It resolves the five
 * children by id and throws if any is missing, so fields are never null.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class CollectListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cliItemCheck;

  @NonNull
  public final LinearLayout cliItemGroup;

  @NonNull
  public final ImageView cliItemIcon;

  @NonNull
  public final TextView cliItemTitle;

  @NonNull
  public final TextView cliItemUrl;

  public CollectListItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cliItemCheck,
      @NonNull LinearLayout cliItemGroup, @NonNull ImageView cliItemIcon,
      @NonNull TextView cliItemTitle, @NonNull TextView cliItemUrl) {
    this.rootView = rootView;
    this.cliItemCheck = cliItemCheck;
    this.cliItemGroup = cliItemGroup;
    this.cliItemIcon = cliItemIcon;
    this.cliItemTitle = cliItemTitle;
    this.cliItemUrl = cliItemUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller can pass the list container as parent with attachToParent false, so the row gets
    // proper layout params while attaching stays with the list. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.collect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in field order, so cli_item_check is reported before any later missing view.
      id = R.id.cli_item_check;
      CheckBox cliItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cliItemCheck == null) {
        break missingId;
      }

      id = R.id.cli_item_group;
      LinearLayout cliItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (cliItemGroup == null) {
        break missingId;
      }

      id = R.id.cli_item_icon;
      ImageView cliItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cliItemIcon == null) {
        break missingId;
      }

      id = R.id.cli_item_title;
      TextView cliItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cliItemTitle == null) {
        break missingId;
      }

      id = R.id.cli_item_url;
      TextView cliItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (cliItemUrl == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new CollectListItemBinding((FrameLayout) rootView, cliItemCheck, cliItemGroup,
          cliItemIcon, cliItemTitle, cliItemUrl);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
