/*
 * Wraps the views of the fragment_setting_style layout in a binding with final, typed fields. The
 * inflate overloads create the layout and hand its root to bind, which finds seven views by id,
 * stops at the first one that is missing, and otherwise passes them all to the constructor. The
 * three background items are ShadowLayout views held as separate fields, bg1 to bg3.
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

import com.lihang.ShadowLayout;
import com.oblafen.horsebrowser.R;

public final class FragmentSettingStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout editGroup;

  /**
   * The first of three ShadowLayout items; bind looks them up in the order bg1, bg2, bg3, so a gap
   * earlier in that order hides any gap later on.
   */
  @NonNull
  public final ShadowLayout bg1;

  @NonNull
  public final ShadowLayout bg2;

  @NonNull
  public final ShadowLayout bg3;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order matches the argument order in bind; swapping two views of the same type,
   * such as bg1 and bg2, would still compile but bind each to the wrong field.
   */
  public FragmentSettingStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout editGroup, @NonNull ShadowLayout bg1,
      @NonNull ShadowLayout bg2, @NonNull ShadowLayout bg3, @NonNull LinearLayout topGroup,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editGroup = editGroup;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.topGroup = topGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; passing the parent still
    // gives it matching layout params.
    View root = inflater.inflate(R.layout.fragment_setting_style, parent, false);
    if (attachToParent) {
      // Added to the parent only after inflation and only if requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block label serves as the single exit for all seven failed lookups; id keeps the last id
    // tried.
    missingId: {
      id = R.id.fst_btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fst_edit_group;
      LinearLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      // If fst_item_bg2 were absent, the break would leave id equal to R.id.fst_item_bg2, and the
      // lookups for bg3, the top group and the title would not run.
      id = R.id.fst_item_bg1;
      ShadowLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.fst_item_bg2;
      ShadowLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.fst_item_bg3;
      ShadowLayout bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.fst_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.fst_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root view must be a RelativeLayout for
      // the cast.
      return new FragmentSettingStyleBinding((RelativeLayout) rootView, backButton, editGroup, bg1,
          bg2, bg3, topGroup, titleText);
    }
    // The missing id becomes a package:id/name resource name, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
