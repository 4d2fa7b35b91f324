/*
 * Gathers the views of the fragment_setting layout, including three RecyclerView lists, into one
 * object of typed final fields. It only holds references and sets no adapter or layout manager on
 * the lists. The inflate overloads build the tree and pass its root to bind. bind requires six
 * children found by id in a fixed order and throws a NullPointerException naming the first one
 * missing.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fseAboutList;

  @NonNull
  public final ImageView fseBtnBack;

  @NonNull
  public final RecyclerView fseSdkList;

  @NonNull
  public final RecyclerView fseSettingList;

  @NonNull
  public final LinearLayout fseTopGroup;

  @NonNull
  public final TextView fseTxtTitle;

  public FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fseAboutList, @NonNull ImageView fseBtnBack,
      @NonNull RecyclerView fseSdkList, @NonNull RecyclerView fseSettingList,
      @NonNull LinearLayout fseTopGroup, @NonNull TextView fseTxtTitle) {
    this.rootView = rootView;
    this.fseAboutList = fseAboutList;
    this.fseBtnBack = fseBtnBack;
    this.fseSdkList = fseSdkList;
    this.fseSettingList = fseSettingList;
    this.fseTopGroup = fseTopGroup;
    this.fseTxtTitle = fseTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes stay unapplied
    // until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks to the error code below; all six lookups must pass before the
    // binding is built.
    missingId: {
      id = R.id.fse_about_list;
      RecyclerView fseAboutList = ViewBindings.findChildViewById(rootView, id);
      if (fseAboutList == null) {
        break missingId;
      }

      id = R.id.fse_btn_back;
      ImageView fseBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fseBtnBack == null) {
        break missingId;
      }

      id = R.id.fse_sdk_list;
      RecyclerView fseSdkList = ViewBindings.findChildViewById(rootView, id);
      if (fseSdkList == null) {
        break missingId;
      }

      id = R.id.fse_setting_list;
      RecyclerView fseSettingList = ViewBindings.findChildViewById(rootView, id);
      if (fseSettingList == null) {
        break missingId;
      }

      id = R.id.fse_top_group;
      LinearLayout fseTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fseTopGroup == null) {
        break missingId;
      }

      id = R.id.fse_txt_title;
      TextView fseTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fseTxtTitle == null) {
        break missingId;
      }

      // The unchecked root cast comes after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentSettingBinding((RelativeLayout) rootView, fseAboutList, fseBtnBack,
          fseSdkList, fseSettingList, fseTopGroup, fseTxtTitle);
    }
    // Only the first absent id is named: if fse_sdk_list and fse_txt_title are both missing, the
    // message names fse_sdk_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
