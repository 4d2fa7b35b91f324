/*
 * Binds the menu layout: a FrameLayout root holding a shadowed menu group, several LinearLayout
 * menu rows, their labels and icons, a setting icon and a top line. bind performs eighteen child
 * lookups in a fixed order and stops at the first missing id, which it reports by resource name in
 * a NullPointerException. Only when every lookup succeeds does it build the binding. The root is
 * stored twice, as rootView and as rootAlias, and both hold the same cast object. Both inflate
 * overloads reduce to bind, so every instance comes from a fully successful lookup.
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
import com.oblafen.horsebrowser.widget.ExtShadowLayout;

public final class MenuPartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView incognitoIcon;

  @NonNull
  public final TextView incognitoLabel;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final TextView exitLabel;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView privateLabel;

  @NonNull
  public final TextView refreshLabel;

  @NonNull
  public final TextView starLabel;

  /**
   * Not a separate child: bind assigns the root itself, cast to FrameLayout, so this field and
   * rootView always refer to the same view.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final LinearLayout collectMenu;

  @NonNull
  public final LinearLayout downloadMenu;

  @NonNull
  public final LinearLayout exitMenu;

  /**
   * Typed as ExtShadowLayout, so the view under mdi_menu_group must be that class or the cast at
   * lookup fails.
   */
  @NonNull
  public final ExtShadowLayout menuGroup;

  @NonNull
  public final LinearLayout historyMenu;

  @NonNull
  public final LinearLayout incognitoMenu;

  @NonNull
  public final LinearLayout refreshMenu;

  @NonNull
  public final ImageView settingIcon;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View topLine;

  /**
   * The parameter order mirrors the field order and the argument list in bind. Many parameters
   * share the type TextView or LinearLayout, so swapping two would still compile yet bind the
   * wrong views.
   */
  public MenuPartBinding(@NonNull FrameLayout rootView, @NonNull ImageView incognitoIcon,
      @NonNull TextView incognitoLabel, @NonNull LinearLayout itemGroup,
      @NonNull TextView downloadLabel, @NonNull TextView exitLabel, @NonNull TextView historyLabel,
      @NonNull TextView privateLabel, @NonNull TextView refreshLabel, @NonNull TextView starLabel,
      @NonNull FrameLayout rootAlias, @NonNull LinearLayout collectMenu,
      @NonNull LinearLayout downloadMenu, @NonNull LinearLayout exitMenu,
      @NonNull ExtShadowLayout menuGroup, @NonNull LinearLayout historyMenu,
      @NonNull LinearLayout incognitoMenu, @NonNull LinearLayout refreshMenu,
      @NonNull ImageView settingIcon, @NonNull View topLine) {
    this.rootView = rootView;
    this.incognitoIcon = incognitoIcon;
    this.incognitoLabel = incognitoLabel;
    this.itemGroup = itemGroup;
    this.downloadLabel = downloadLabel;
    this.exitLabel = exitLabel;
    this.historyLabel = historyLabel;
    this.privateLabel = privateLabel;
    this.refreshLabel = refreshLabel;
    this.starLabel = starLabel;
    this.rootAlias = rootAlias;
    this.collectMenu = collectMenu;
    this.downloadMenu = downloadMenu;
    this.exitMenu = exitMenu;
    this.menuGroup = menuGroup;
    this.historyMenu = historyMenu;
    this.incognitoMenu = incognitoMenu;
    this.refreshMenu = refreshMenu;
    this.settingIcon = settingIcon;
    this.topLine = topLine;
  }

  /**
   * Returns the same FrameLayout that rootAlias holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout parameters here. Attaching happens through addView below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest
      // one. For example, if both mdi_label_exit and mdi_menu_exit are missing, only the label's
      // name is reported.
      id = R.id.mdi_icon_incognito;
      ImageView incognitoIcon = ViewBindings.findChildViewById(rootView, id);
      if (incognitoIcon == null) {
        break missingId;
      }

      id = R.id.mdi_icon_label;
      TextView incognitoLabel = ViewBindings.findChildViewById(rootView, id);
      if (incognitoLabel == null) {
        break missingId;
      }

      id = R.id.mdi_item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.mdi_label_download;
      TextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.mdi_label_exit;
      TextView exitLabel = ViewBindings.findChildViewById(rootView, id);
      if (exitLabel == null) {
        break missingId;
      }

      id = R.id.mdi_label_history;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.mdi_label_private;
      TextView privateLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateLabel == null) {
        break missingId;
      }

      id = R.id.mdi_label_refresh;
      TextView refreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshLabel == null) {
        break missingId;
      }

      id = R.id.mdi_label_star;
      TextView starLabel = ViewBindings.findChildViewById(rootView, id);
      if (starLabel == null) {
        break missingId;
      }

      // The root cast sits midway through the checks. A root that is not a FrameLayout therefore
      // throws a ClassCastException here, after the nine label and icon lookups but before the
      // menu rows are checked.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.mdi_menu_collect;
      LinearLayout collectMenu = ViewBindings.findChildViewById(rootView, id);
      if (collectMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_download;
      LinearLayout downloadMenu = ViewBindings.findChildViewById(rootView, id);
      if (downloadMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_exit;
      LinearLayout exitMenu = ViewBindings.findChildViewById(rootView, id);
      if (exitMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_group;
      ExtShadowLayout menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.mdi_menu_history;
      LinearLayout historyMenu = ViewBindings.findChildViewById(rootView, id);
      if (historyMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_incognito;
      LinearLayout incognitoMenu = ViewBindings.findChildViewById(rootView, id);
      if (incognitoMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_refresh;
      LinearLayout refreshMenu = ViewBindings.findChildViewById(rootView, id);
      if (refreshMenu == null) {
        break missingId;
      }

      id = R.id.mdi_menu_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.mdi_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast again for rootView; rootAlias from the earlier cast is the same
      // reference.
      return new MenuPartBinding((FrameLayout) rootView, incognitoIcon, incognitoLabel, itemGroup,
          downloadLabel, exitLabel, historyLabel, privateLabel, refreshLabel, starLabel, rootAlias,
          collectMenu, downloadMenu, exitMenu, menuGroup, historyMenu, incognitoMenu, refreshMenu,
          settingIcon, topLine);
    }
    // id holds the last id assigned before the break, which is the one that failed.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
