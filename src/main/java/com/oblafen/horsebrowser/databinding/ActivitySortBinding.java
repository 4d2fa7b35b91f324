/*
 * Binds the activity_sort layout: a RelativeLayout root with a top group, back button, page title,
 * a TabLayout and a ListView. inflate builds the layout unattached unless asked and always passes
 * the root to bind. bind resolves the six children in a fixed order and stops at the first absent
 * one. That view's resource name then goes into a NullPointerException. Otherwise it returns an
 * instance whose final fields all point into that same view tree.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.oblafen.horsebrowser.R;

public final class ActivitySortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLsort;

  @NonNull
  public final ImageView asoBtnBack;

  @NonNull
  public final TextView asoPageTitle;

  @NonNull
  public final ListView asoSortList;

  @NonNull
  public final TabLayout asoTabLayout;

  @NonNull
  public final LinearLayout asoTopGroup;

  public ActivitySortBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLsort,
      @NonNull ImageView asoBtnBack, @NonNull TextView asoPageTitle, @NonNull ListView asoSortList,
      @NonNull TabLayout asoTabLayout, @NonNull LinearLayout asoTopGroup) {
    this.rootView = rootView;
    this.FLsort = FLsort;
    this.asoBtnBack = asoBtnBack;
    this.asoPageTitle = asoPageTitle;
    this.asoSortList = asoSortList;
    this.asoTabLayout = asoTabLayout;
    this.asoTopGroup = asoTopGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is missing,
      // with FL_sort first and aso_top_group last.
      id = R.id.FL_sort;
      FrameLayout FLsort = ViewBindings.findChildViewById(rootView, id);
      if (FLsort == null) {
        break missingId;
      }

      id = R.id.aso_btn_back;
      ImageView asoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (asoBtnBack == null) {
        break missingId;
      }

      id = R.id.aso_page_title;
      TextView asoPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (asoPageTitle == null) {
        break missingId;
      }

      id = R.id.aso_sort_list;
      ListView asoSortList = ViewBindings.findChildViewById(rootView, id);
      if (asoSortList == null) {
        break missingId;
      }

      id = R.id.aso_tab_layout;
      TabLayout asoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (asoTabLayout == null) {
        break missingId;
      }

      id = R.id.aso_top_group;
      LinearLayout asoTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (asoTopGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivitySortBinding((RelativeLayout) rootView, FLsort, asoBtnBack, asoPageTitle,
          asoSortList, asoTabLayout, asoTopGroup);
    }
    // Built from the int id left over from the failed lookup, e.g. aso_tab_layout if the tabs
    // alone are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
