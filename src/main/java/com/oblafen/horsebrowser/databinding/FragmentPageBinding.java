/*
 * Gathers the views of the fragment_page layout, including a SmartRefreshLayout, into one object
 * of typed final fields. The inflate overloads create the tree and pass its root to bind. bind
 * requires eight children found by id in a fixed order, then casts the root to RelativeLayout. The
 * first missing id stops the lookup and is reported through a NullPointerException. getRoot
 * returns the same root that bind received.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final ImageView fpaBtnBack;

  @NonNull
  public final ImageView fpaBtnHome;

  @NonNull
  public final ImageView fpaBtnMenu;

  @NonNull
  public final ImageView fpaBtnPage;

  @NonNull
  public final FrameLayout fpaInfoGroup;

  @NonNull
  public final SmartRefreshLayout fpaRefreshGroup;

  @NonNull
  public final TextView fpaWebTitle;

  public FragmentPageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPage,
      @NonNull ImageView fpaBtnBack, @NonNull ImageView fpaBtnHome, @NonNull ImageView fpaBtnMenu,
      @NonNull ImageView fpaBtnPage, @NonNull FrameLayout fpaInfoGroup,
      @NonNull SmartRefreshLayout fpaRefreshGroup, @NonNull TextView fpaWebTitle) {
    this.rootView = rootView;
    this.flPage = flPage;
    this.fpaBtnBack = fpaBtnBack;
    this.fpaBtnHome = fpaBtnHome;
    this.fpaBtnMenu = fpaBtnMenu;
    this.fpaBtnPage = fpaBtnPage;
    this.fpaInfoGroup = fpaInfoGroup;
    this.fpaRefreshGroup = fpaRefreshGroup;
    this.fpaWebTitle = fpaWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // applied and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while this
    // method decides about attaching; attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks to the error code after this block; reaching the return means
    // all eight views exist.
    missingId: {
      id = R.id.FL_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      id = R.id.fpa_btn_back;
      ImageView fpaBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fpaBtnBack == null) {
        break missingId;
      }

      id = R.id.fpa_btn_home;
      ImageView fpaBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (fpaBtnHome == null) {
        break missingId;
      }

      id = R.id.fpa_btn_menu;
      ImageView fpaBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (fpaBtnMenu == null) {
        break missingId;
      }

      id = R.id.fpa_btn_page;
      ImageView fpaBtnPage = ViewBindings.findChildViewById(rootView, id);
      if (fpaBtnPage == null) {
        break missingId;
      }

      id = R.id.fpa_info_group;
      FrameLayout fpaInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpaInfoGroup == null) {
        break missingId;
      }

      id = R.id.fpa_refresh_group;
      // Looked up like the platform views; the result is cast to SmartRefreshLayout on assignment,
      // so a view with this id but another class throws ClassCastException.
      SmartRefreshLayout fpaRefreshGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpaRefreshGroup == null) {
        break missingId;
      }

      id = R.id.fpa_web_title;
      TextView fpaWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpaWebTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException.
      return new FragmentPageBinding((RelativeLayout) rootView, flPage, fpaBtnBack, fpaBtnHome,
          fpaBtnMenu, fpaBtnPage, fpaInfoGroup, fpaRefreshGroup, fpaWebTitle);
    }
    // id still holds the failed lookup, so only the first missing view in order is named, in the
    // resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
