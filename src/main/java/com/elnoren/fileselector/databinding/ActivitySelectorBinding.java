/*
 * Binds the activity_selector layout: a RelativeLayout root and twelve child views, located by id
 * and stored in final public fields. inflate builds the view tree from R.layout.activity_selector
 * and passes it to bind. bind is the single place that checks the layout, returning a fully
 * populated instance or throwing, so a caller never sees a partly filled binding. The constructor
 * does no checks of its own, so a direct caller must pass non-null views itself.
 */
package com.elnoren.fileselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class ActivitySelectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShadowLayout submitButton;

  @NonNull
  public final ListView dataList;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final FrameLayout hintGroup;

  @NonNull
  public final LinearLayout iconGroup;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final FrameLayout submitGroup;

  @NonNull
  public final TextView submitHint;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtHint;

  /**
   * Arguments follow the order of the fields and bind passes them in that order, so adding a view
   * means adding it here, in the field list and in the lookup sequence.
   */
  public ActivitySelectorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ShadowLayout submitButton, @NonNull ListView dataList,
      @NonNull LinearLayout emptyGroup, @NonNull FrameLayout hintGroup,
      @NonNull LinearLayout iconGroup, @NonNull TextView pageTitle,
      @NonNull FrameLayout submitGroup, @NonNull TextView submitHint,
      @NonNull LinearLayout topGroup, @NonNull TextView txtCount, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.submitButton = submitButton;
    this.dataList = dataList;
    this.emptyGroup = emptyGroup;
    this.hintGroup = hintGroup;
    this.iconGroup = iconGroup;
    this.pageTitle = pageTitle;
    this.submitGroup = submitGroup;
    this.submitHint = submitHint;
    this.topGroup = topGroup;
    this.txtCount = txtCount;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached and its layout
    // parameters are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps one code path for
    // both cases; a true flag with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every lookup below stores its id in id before searching, so a break from any of the twelve
    // checks leaves the failing id in place for the message.
    missingId: {
      id = R.id.fbr_btn_check;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // if the root is not a ViewGroup, this first lookup already returns null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fbr_btn_submit;
      ShadowLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.fbr_data_list;
      ListView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.fbr_empty_group;
      LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.fbr_hint_group;
      FrameLayout hintGroup = ViewBindings.findChildViewById(rootView, id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.fbr_icon_group;
      LinearLayout iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.fbr_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.fbr_submit_group;
      FrameLayout submitGroup = ViewBindings.findChildViewById(rootView, id);
      if (submitGroup == null) {
        break missingId;
      }

      id = R.id.fbr_submit_hint;
      TextView submitHint = ViewBindings.findChildViewById(rootView, id);
      if (submitHint == null) {
        break missingId;
      }

      id = R.id.fbr_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.fbr_txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.fbr_txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the RelativeLayout cast is the last check
      // and throws ClassCastException for any other root type.
      return new ActivitySelectorBinding((RelativeLayout) rootView, checkBox, submitButton,
          dataList, emptyGroup, hintGroup, iconGroup, pageTitle, submitGroup, submitHint, topGroup,
          txtCount, txtHint);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/fbr_btn_check when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
