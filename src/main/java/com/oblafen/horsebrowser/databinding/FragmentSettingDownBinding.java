/*
 * Gathers the views of the fragment_setting_down layout into one object of typed final fields.
 * Either inflate overload builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind requires seven children found by id in a fixed order, then casts the root to
 * RelativeLayout for getRoot. A missing child stops the lookup with a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentSettingDownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView fsdBtnBack;

  @NonNull
  public final ImageView fsdBtnMinus;

  @NonNull
  public final ImageView fsdBtnPlus;

  @NonNull
  public final ImageView fsdDownloadSwitch;

  @NonNull
  public final TextView fsdTaskCount;

  @NonNull
  public final LinearLayout fsdTopGroup;

  @NonNull
  public final TextView fsdTxtTitle;

  public FragmentSettingDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fsdBtnBack, @NonNull ImageView fsdBtnMinus,
      @NonNull ImageView fsdBtnPlus, @NonNull ImageView fsdDownloadSwitch,
      @NonNull TextView fsdTaskCount, @NonNull LinearLayout fsdTopGroup,
      @NonNull TextView fsdTxtTitle) {
    this.rootView = rootView;
    this.fsdBtnBack = fsdBtnBack;
    this.fsdBtnMinus = fsdBtnMinus;
    this.fsdBtnPlus = fsdBtnPlus;
    this.fsdDownloadSwitch = fsdDownloadSwitch;
    this.fsdTaskCount = fsdTaskCount;
    this.fsdTopGroup = fsdTopGroup;
    this.fsdTxtTitle = fsdTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached;
    // the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build the root's layout params; addView below does the attaching
    // and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_setting_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks to the error code after this block, so the return at its end is
    // reached only when all seven views are found.
    missingId: {
      id = R.id.fsd_btn_back;
      ImageView fsdBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fsdBtnBack == null) {
        break missingId;
      }

      id = R.id.fsd_btn_minus;
      ImageView fsdBtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (fsdBtnMinus == null) {
        break missingId;
      }

      id = R.id.fsd_btn_plus;
      ImageView fsdBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (fsdBtnPlus == null) {
        break missingId;
      }

      id = R.id.fsd_download_switch;
      ImageView fsdDownloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fsdDownloadSwitch == null) {
        break missingId;
      }

      id = R.id.fsd_task_count;
      TextView fsdTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (fsdTaskCount == null) {
        break missingId;
      }

      id = R.id.fsd_top_group;
      LinearLayout fsdTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fsdTopGroup == null) {
        break missingId;
      }

      id = R.id.fsd_txt_title;
      TextView fsdTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsdTxtTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and runs last, so a root of another type fails with
      // ClassCastException, not the missing-view error.
      return new FragmentSettingDownBinding((RelativeLayout) rootView, fsdBtnBack, fsdBtnMinus,
          fsdBtnPlus, fsdDownloadSwitch, fsdTaskCount, fsdTopGroup, fsdTxtTitle);
    }
    // The reported id is the first missing one in lookup order: if fsd_btn_plus and fsd_task_count
    // are both absent, the message names fsd_btn_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
