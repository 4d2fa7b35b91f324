/*
 * Inflates the explorer layout and looks up its five required child views, holding them as final
 * fields next to the root. Both inflate overloads end in bind, which checks each view and throws
 * if one is absent, so every returned instance has each field non-null.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.oblafen.horsebrowser.R;

public final class ActivityExplorerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLEper;

  @NonNull
  public final ImageView aexBtnBack;

  @NonNull
  public final RecyclerView aexDataList;

  @NonNull
  public final LinearLayout aexTopGroup;

  @NonNull
  public final TextView aexTxtTitle;

  public ActivityExplorerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLEper,
      @NonNull ImageView aexBtnBack, @NonNull RecyclerView aexDataList,
      @NonNull LinearLayout aexTopGroup, @NonNull TextView aexTxtTitle) {
    this.rootView = rootView;
    this.FLEper = FLEper;
    this.aexBtnBack = aexBtnBack;
    this.aexDataList = aexDataList;
    this.aexTopGroup = aexTopGroup;
    this.aexTxtTitle = aexTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true. In that
    // case a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplorerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the view that was not found. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.FL_eper;
      FrameLayout FLEper = ViewBindings.findChildViewById(rootView, id);
      if (FLEper == null) {
        break missingId;
      }

      id = R.id.aex_btn_back;
      ImageView aexBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (aexBtnBack == null) {
        break missingId;
      }

      id = R.id.aex_data_list;
      RecyclerView aexDataList = ViewBindings.findChildViewById(rootView, id);
      if (aexDataList == null) {
        break missingId;
      }

      id = R.id.aex_top_group;
      LinearLayout aexTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (aexTopGroup == null) {
        break missingId;
      }

      id = R.id.aex_txt_title;
      TextView aexTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (aexTxtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityExplorerBinding((RelativeLayout) rootView, FLEper, aexBtnBack,
          aexDataList, aexTopGroup, aexTxtTitle);
    }
    // This turns the id into its resource name, of the form package:id/aex_data_list, so the error
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
