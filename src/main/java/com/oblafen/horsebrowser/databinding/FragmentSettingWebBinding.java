/*
 * Binds the views of the fragment_setting_web layout, including a SegmentSeekBarView widget from
 * the app, to typed final fields. Inflation hands the layout root to bind, which looks up nine
 * views in a fixed order and constructs the binding only when all are present. When a lookup
 * returns null, bind stops there and throws with that view's resource name. The switches are held
 * as plain ImageViews, so the binding itself stores no on or off state.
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
import com.oblafen.horsebrowser.widget.SegmentSeekBarView;

public final class FragmentSettingWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The user agent entry is a LinearLayout group rather than a button widget; clicks would be
   * handled on the whole group.
   */
  @NonNull
  public final LinearLayout uaButton;

  @NonNull
  public final ImageView dirSwitch;

  /**
   * Only the reference to the app's SegmentSeekBarView is held; this class configures none of its
   * segments or its value.
   */
  @NonNull
  public final SegmentSeekBarView gearBar;

  @NonNull
  public final ImageView pullSwitch;

  @NonNull
  public final ImageView refreshSwitch;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView uaHint;

  /**
   * Assigns all ten references in order without checks; bind guarantees they are non-null before
   * calling this.
   */
  public FragmentSettingWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout uaButton, @NonNull ImageView dirSwitch,
      @NonNull SegmentSeekBarView gearBar, @NonNull ImageView pullSwitch,
      @NonNull ImageView refreshSwitch, @NonNull LinearLayout topGroup, @NonNull TextView titleText,
      @NonNull TextView uaHint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.uaButton = uaButton;
    this.dirSwitch = dirSwitch;
    this.gearBar = gearBar;
    this.pullSwitch = pullSwitch;
    this.refreshSwitch = refreshSwitch;
    this.topGroup = topGroup;
    this.titleText = titleText;
    this.uaHint = uaHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_setting_web, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and only when the caller asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id, so breaking out of this labeled block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.fsw_btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fsw_btn_ua;
      LinearLayout uaButton = ViewBindings.findChildViewById(rootView, id);
      if (uaButton == null) {
        break missingId;
      }

      id = R.id.fsw_dir_switch;
      ImageView dirSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dirSwitch == null) {
        break missingId;
      }

      // The lookup is typed as SegmentSeekBarView, so the layout must place that widget under this
      // id or the lookup fails with a ClassCastException.
      id = R.id.fsw_gear_bar;
      SegmentSeekBarView gearBar = ViewBindings.findChildViewById(rootView, id);
      if (gearBar == null) {
        break missingId;
      }

      id = R.id.fsw_pull_switch;
      ImageView pullSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pullSwitch == null) {
        break missingId;
      }

      id = R.id.fsw_refresh_switch;
      ImageView refreshSwitch = ViewBindings.findChildViewById(rootView, id);
      if (refreshSwitch == null) {
        break missingId;
      }

      id = R.id.fsw_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.fsw_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fsw_ua_hint;
      TextView uaHint = ViewBindings.findChildViewById(rootView, id);
      if (uaHint == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the root must be a RelativeLayout.
      return new FragmentSettingWebBinding((RelativeLayout) rootView, backButton, uaButton,
          dirSwitch, gearBar, pullSwitch, refreshSwitch, topGroup, titleText, uaHint);
    }
    // getResourceName maps the id left by the break to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
