/*
 * Binds the views of the fragment_setting_search layout to typed final fields. The inflate
 * overloads build the layout and pass its root to bind; bind looks up eight views by id, in the
 * same order as the fields, and constructs the binding only when every one is found. Besides the
 * screen's back button, title and list, the required lookups include groups and item views whose
 * ids carry the ffs, fse and sti prefixes.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentSettingSearchBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to this type, and getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addGroup;

  @NonNull
  public final LinearLayout editGroup;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Assigns the references as given; bind is the path that checks each one for null first.
   */
  public FragmentSettingSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addGroup, @NonNull LinearLayout editGroup,
      @NonNull RecyclerView settingList, @NonNull ImageView backButton,
      @NonNull LinearLayout topGroup, @NonNull TextView titleText, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.editGroup = editGroup;
    this.settingList = settingList;
    this.backButton = backButton;
    this.topGroup = topGroup;
    this.titleText = titleText;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, the view bind needs;
    // the parent is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.fragment_setting_search, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so on any break it holds the id of the view that came
    // back null.
    missingId: {
      id = R.id.ffs_add_group;
      LinearLayout addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.ffs_edit_group;
      LinearLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.fse_setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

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

      // The sti item ids are required as well: a layout that drops either of them makes bind throw
      // even when all the screen views are present.
      id = R.id.sti_item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.sti_item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new FragmentSettingSearchBinding((RelativeLayout) rootView, addGroup, editGroup,
          settingList, backButton, topGroup, titleText, itemIcon, itemTitle);
    }
    // The numeric id is turned into its resource name, package:id/name, for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
