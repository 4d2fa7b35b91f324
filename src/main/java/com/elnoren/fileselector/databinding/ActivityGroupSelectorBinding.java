/*
 * Wraps the activity_group_selector layout in an object whose final fields hold its root
 * RelativeLayout and eight child views, so callers reach them without repeated findViewById calls.
 * Both inflate overloads create the view tree from R.layout.activity_group_selector and hand it to
 * bind. bind resolves every child by id and either builds the object or throws. The constructor
 * only stores references, and instances hold no other state once built.
 */
package com.elnoren.fileselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.elnoren.fileselector.R;

public final class ActivityGroupSelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox allCheck;

  @NonNull
  public final ShadowLayout submitButton;

  @NonNull
  public final FrameLayout countGroup;

  @NonNull
  public final ListView dataList;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final GridView tabGrid;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView txtCount;

  public ActivityGroupSelectorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allCheck,
      @NonNull ShadowLayout submitButton, @NonNull FrameLayout countGroup,
      @NonNull ListView dataList, @NonNull TextView itemCount, @NonNull GridView tabGrid,
      @NonNull LinearLayout topGroup, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.submitButton = submitButton;
    this.countGroup = countGroup;
    this.dataList = dataList;
    this.itemCount = itemCount;
    this.tabGrid = tabGrid;
    this.topGroup = topGroup;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout parameters and attaching is done separately
    // below, so with attachToParent true a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSelectorBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with id still holding
    // the one that failed; for example, if both ags_all_check and ags_txt_count are absent, only
    // ags_all_check is named because it is checked first.
    missingId: {
      id = R.id.ags_all_check;
      CheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.ags_btn_submit;
      ShadowLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ags_count_group;
      FrameLayout countGroup = ViewBindings.findChildViewById(rootView, id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.ags_data_list;
      ListView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ags_item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.ags_tab_grid;
      GridView tabGrid = ViewBindings.findChildViewById(rootView, id);
      if (tabGrid == null) {
        break missingId;
      }

      id = R.id.ags_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.ags_txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type passes the
      // id checks and then fails with ClassCastException.
      return new ActivityGroupSelectorBinding((RelativeLayout) rootView, allCheck, submitButton,
          countGroup, dataList, itemCount, tabGrid, topGroup, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
