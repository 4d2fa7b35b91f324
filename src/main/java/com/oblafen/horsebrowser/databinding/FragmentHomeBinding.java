/*
 * Gathers the views of the fragment_home layout into one object, so callers reach them through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only if every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. The root must be a RelativeLayout and is stored twice, as rootView (returned by
 * getRoot) and as rootCopy.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView fhoBgImg;

  @NonNull
  public final LinearLayout fhoBottomGroup;

  @NonNull
  public final ImageView fhoBtnMenu;

  @NonNull
  public final ImageView fhoBtnPage;

  @NonNull
  public final GridView fhoHotList;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an id lookup, so it
   * can never raise the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final FrameLayout fhoSearchGroup;

  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHome,
      @NonNull ImageView fhoBgImg, @NonNull LinearLayout fhoBottomGroup,
      @NonNull ImageView fhoBtnMenu, @NonNull ImageView fhoBtnPage, @NonNull GridView fhoHotList,
      @NonNull RelativeLayout rootCopy, @NonNull FrameLayout fhoSearchGroup) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.fhoBgImg = fhoBgImg;
    this.fhoBottomGroup = fhoBottomGroup;
    this.fhoBtnMenu = fhoBtnMenu;
    this.fhoBtnPage = fhoBtnPage;
    this.fhoHotList = fhoHotList;
    this.rootCopy = rootCopy;
    this.fhoSearchGroup = fhoSearchGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build the root's layout params from it, but attaching
    // is left to addView below; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error code after it, so the return at its
    // end is the only success exit.
    missingId: {
      id = R.id.FL_home;
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.fho_bg_img;
      ImageView fhoBgImg = ViewBindings.findChildViewById(rootView, id);
      if (fhoBgImg == null) {
        break missingId;
      }

      id = R.id.fho_bottom_group;
      LinearLayout fhoBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (fhoBottomGroup == null) {
        break missingId;
      }

      id = R.id.fho_btn_menu;
      ImageView fhoBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (fhoBtnMenu == null) {
        break missingId;
      }

      id = R.id.fho_btn_page;
      ImageView fhoBtnPage = ViewBindings.findChildViewById(rootView, id);
      if (fhoBtnPage == null) {
        break missingId;
      }

      id = R.id.fho_hot_list;
      GridView fhoHotList = ViewBindings.findChildViewById(rootView, id);
      if (fhoHotList == null) {
        break missingId;
      }

      // This cast runs after the first six lookups pass, so a root of another type throws
      // ClassCastException before fho_search_group is checked.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.fho_search_group;
      FrameLayout fhoSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (fhoSearchGroup == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, flHome, fhoBgImg, fhoBottomGroup,
          fhoBtnMenu, fhoBtnPage, fhoHotList, rootCopy, fhoSearchGroup);
    }
    // Only the first id missing in lookup order is reported: if fho_btn_menu and fho_hot_list are
    // both absent, the message names fho_btn_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
