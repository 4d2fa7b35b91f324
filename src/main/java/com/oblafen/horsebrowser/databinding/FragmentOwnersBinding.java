/*
 * Gathers the views of the fragment_owners layout into one object of typed final fields, filled
 * once and never changed. Either inflate overload builds the tree, optionally adds it to a parent,
 * and hands the root to bind. bind then requires twelve children found by id in a fixed order
 * before it builds the binding. The first missing id ends the lookup with a NullPointerException
 * that carries that id's resource name. The root itself is not looked up by id but cast to
 * RelativeLayout and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.widget.ExtViewPager;

public final class FragmentOwnersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOwners;

  @NonNull
  public final ImageView fowBtnBack;

  @NonNull
  public final LinearLayout fowTopGroup;

  @NonNull
  public final TextView fowTxtTitle;

  @NonNull
  public final ExtViewPager fowViewPager;

  @NonNull
  public final FrameLayout fwoTabGroup;

  @NonNull
  public final TextView fwoTabHint1;

  @NonNull
  public final TextView fwoTabHint2;

  @NonNull
  public final TextView fwoTabHint3;

  @NonNull
  public final ShadowLayout fwoTabItem1;

  @NonNull
  public final ShadowLayout fwoTabItem2;

  @NonNull
  public final ShadowLayout fwoTabItem3;

  public FragmentOwnersBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flOwners,
      @NonNull ImageView fowBtnBack, @NonNull LinearLayout fowTopGroup,
      @NonNull TextView fowTxtTitle, @NonNull ExtViewPager fowViewPager,
      @NonNull FrameLayout fwoTabGroup, @NonNull TextView fwoTabHint1, @NonNull TextView fwoTabHint2,
      @NonNull TextView fwoTabHint3, @NonNull ShadowLayout fwoTabItem1,
      @NonNull ShadowLayout fwoTabItem2, @NonNull ShadowLayout fwoTabItem3) {
    this.rootView = rootView;
    this.flOwners = flOwners;
    this.fowBtnBack = fowBtnBack;
    this.fowTopGroup = fowTopGroup;
    this.fowTxtTitle = fowTxtTitle;
    this.fowViewPager = fowViewPager;
    this.fwoTabGroup = fwoTabGroup;
    this.fwoTabHint1 = fwoTabHint1;
    this.fwoTabHint2 = fwoTabHint2;
    this.fwoTabHint3 = fwoTabHint3;
    this.fwoTabItem1 = fwoTabItem1;
    this.fwoTabItem2 = fwoTabItem2;
    this.fwoTabItem3 = fwoTabItem3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to turn them into layout
    // params, and nothing is attached; the caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build layout params; attaching happens below through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_owners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOwnersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order and none is optional; a failure at any step jumps past the return
    // to the error code.
    missingId: {
      id = R.id.FL_onrs;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      FrameLayout flOwners = ViewBindings.findChildViewById(rootView, id);
      if (flOwners == null) {
        break missingId;
      }

      id = R.id.fow_btn_back;
      ImageView fowBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fowBtnBack == null) {
        break missingId;
      }

      id = R.id.fow_top_group;
      LinearLayout fowTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (fowTopGroup == null) {
        break missingId;
      }

      id = R.id.fow_txt_title;
      TextView fowTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fowTxtTitle == null) {
        break missingId;
      }

      id = R.id.fow_view_pager;
      ExtViewPager fowViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fowViewPager == null) {
        break missingId;
      }

      id = R.id.fwo_tab_group;
      FrameLayout fwoTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabGroup == null) {
        break missingId;
      }

      id = R.id.fwo_tab_hint1;
      TextView fwoTabHint1 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabHint1 == null) {
        break missingId;
      }

      id = R.id.fwo_tab_hint2;
      TextView fwoTabHint2 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabHint2 == null) {
        break missingId;
      }

      id = R.id.fwo_tab_hint3;
      TextView fwoTabHint3 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabHint3 == null) {
        break missingId;
      }

      id = R.id.fwo_tab_item1;
      ShadowLayout fwoTabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabItem1 == null) {
        break missingId;
      }

      id = R.id.fwo_tab_item2;
      ShadowLayout fwoTabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabItem2 == null) {
        break missingId;
      }

      id = R.id.fwo_tab_item3;
      ShadowLayout fwoTabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (fwoTabItem3 == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups pass, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentOwnersBinding((RelativeLayout) rootView, flOwners, fowBtnBack, fowTopGroup,
          fowTxtTitle, fowViewPager, fwoTabGroup, fwoTabHint1, fwoTabHint2, fwoTabHint3,
          fwoTabItem1, fwoTabItem2, fwoTabItem3);
    }
    // Only the first id missing in lookup order is reported: if fwo_tab_hint2 and fwo_tab_item1
    // are both absent, the message ends with the fwo_tab_hint2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
