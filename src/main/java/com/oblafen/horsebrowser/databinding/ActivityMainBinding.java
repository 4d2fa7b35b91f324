/*
 * Inflates the main layout and binds its views, including two included sub-layouts that are
 * wrapped in their own bindings. bind looks up the children in a fixed order, stops at the first
 * one missing and throws with its resource name. The included layouts are found as plain views and
 * then passed to MenuPartBinding.bind and ViewpageSwitchBinding.bind, which check their own
 * children, so a failure inside them surfaces from the nested bind. mainLayout and rootView refer
 * to the same root object.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.elnoren.libsenavigation.widget.ExtViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout amaControllerGroup;

  /**
   * This is the nested binding for the included menu layout; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final MenuPartBinding amaMenuPart;

  @NonNull
  public final FrameLayout amaPageGroup;

  @NonNull
  public final ViewpageSwitchBinding amaPagerController;

  @NonNull
  public final ExtViewPager amaViewPager;

  @NonNull
  public final RelativeLayout mainLayout;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout amaControllerGroup, @NonNull MenuPartBinding amaMenuPart,
      @NonNull FrameLayout amaPageGroup, @NonNull ViewpageSwitchBinding amaPagerController,
      @NonNull ExtViewPager amaViewPager, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.amaControllerGroup = amaControllerGroup;
    this.amaMenuPart = amaMenuPart;
    this.amaPageGroup = amaPageGroup;
    this.amaPagerController = amaPagerController;
    this.amaViewPager = amaViewPager;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, the root is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ama_controller_group;
      FrameLayout amaControllerGroup = ViewBindings.findChildViewById(rootView, id);
      if (amaControllerGroup == null) {
        break missingId;
      }

      id = R.id.ama_menu_part;
      View amaMenuPart = ViewBindings.findChildViewById(rootView, id);
      if (amaMenuPart == null) {
        break missingId;
      }
      // This runs before the next lookup, so a problem inside the included layout is raised before
      // the later views in this method are checked.
      MenuPartBinding binding_amaMenuPart = MenuPartBinding.bind(amaMenuPart);

      id = R.id.ama_page_group;
      FrameLayout amaPageGroup = ViewBindings.findChildViewById(rootView, id);
      if (amaPageGroup == null) {
        break missingId;
      }

      id = R.id.ama_pager_controller;
      View amaPagerController = ViewBindings.findChildViewById(rootView, id);
      if (amaPagerController == null) {
        break missingId;
      }
      ViewpageSwitchBinding binding_amaPagerController = ViewpageSwitchBinding.bind(amaPagerController);

      id = R.id.ama_view_pager;
      ExtViewPager amaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (amaViewPager == null) {
        break missingId;
      }

      // The value is taken from the root itself rather than looked up, so it is the same object as
      // rootView.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, amaControllerGroup,
          binding_amaMenuPart, amaPageGroup, binding_amaPagerController, amaViewPager,
          mainLayout);
    }
    // This is reached only through a break, with id holding the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
