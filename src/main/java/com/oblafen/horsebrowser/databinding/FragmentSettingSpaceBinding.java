/*
 * Gives typed access to the views of the fragment_setting_space layout. Inflation passes the new
 * root to bind, which looks up ten views in a fixed order and builds the binding only if every
 * lookup returns a view. The first view that is absent stops the lookups, and its resource name
 * goes into the thrown exception. The fields are final, so one binding always refers to the tree
 * it was built from.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.horsebrowser.R;

public final class FragmentSettingSpaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A FrameLayout group; like every field here, it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final FrameLayout bottomGroup;

  /**
   * The clear control is a ShadowLayout container rather than a button widget, so any click
   * handling has to be attached to this view group.
   */
  @NonNull
  public final ShadowLayout clearButton;

  /**
   * The binding holds only the CheckBox reference; its checked state lives in the widget itself.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TextView storageHint;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final TextView itemTitle;

  /**
   * No checks here; a binding with null fields can only come from calling the constructor
   * directly, not from bind.
   */
  public FragmentSettingSpaceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomGroup, @NonNull ShadowLayout clearButton,
      @NonNull CheckBox checkBox, @NonNull RecyclerView settingList, @NonNull TextView storageHint,
      @NonNull ImageView backButton, @NonNull LinearLayout topGroup, @NonNull TextView titleText,
      @NonNull LinearLayout itemGroup, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.clearButton = clearButton;
    this.checkBox = checkBox;
    this.settingList = settingList;
    this.storageHint = storageHint;
    this.backButton = backButton;
    this.topGroup = topGroup;
    this.titleText = titleText;
    this.itemGroup = itemGroup;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_setting_space, parent, false);
    if (attachToParent) {
      // Manual attach, only when asked, so the view bind receives is still the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSpaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup sets id first; breaking out of this block therefore leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.fsc_bottom_group;
      FrameLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.fsc_btn_clear;
      // ViewBindings.findChildViewById searches the views inside rootView, and the result is typed
      // by the local variable, so a view of another class under this id fails with
      // ClassCastException rather than a null.
      ShadowLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.fsc_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fsc_setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.fsc_storage_hint;
      TextView storageHint = ViewBindings.findChildViewById(rootView, id);
      if (storageHint == null) {
        break missingId;
      }

      // These fss ids are the same constants the search screen binding looks up; they do not clash
      // because each bind call searches only the tree passed to it.
      id = R.id.fss_btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fss_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.fss_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ssi item views are required too: if, for example, ssi_item_group were absent, id would
      // equal R.id.ssi_item_group at the break and ssi_item_title would never be looked up.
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

      // Reached only after all ten lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new FragmentSettingSpaceBinding((RelativeLayout) rootView, bottomGroup, clearButton,
          checkBox, settingList, storageHint, backButton, topGroup, titleText, itemGroup,
          itemTitle);
    }
    // Converts the id left by the break into its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
