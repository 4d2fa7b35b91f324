/*
 * Holds typed, final references to the views of the fragment_setting_privacy layout, so callers
 * need no lookups of their own. Either inflate overload builds the layout and hands its root to
 * bind, which finds nine child views by id and passes them, with the root, to the constructor.
 * Calling bind directly on an already inflated view skips inflation. A missing view makes bind
 * throw instead of returning a partial binding.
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

public final class FragmentSettingPrivacyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cookieGroup;

  @NonNull
  public final TextView cookieHint;

  @NonNull
  public final ImageView httpSwitch;

  @NonNull
  public final ImageView sslSwitch;

  @NonNull
  public final LinearLayout storageGroup;

  @NonNull
  public final TextView storageHint;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checking them, so the non-null guarantee comes from bind, which
   * calls this only after every lookup succeeded.
   */
  public FragmentSettingPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout cookieGroup,
      @NonNull TextView cookieHint, @NonNull ImageView httpSwitch, @NonNull ImageView sslSwitch,
      @NonNull LinearLayout storageGroup, @NonNull TextView storageHint,
      @NonNull LinearLayout topGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cookieGroup = cookieGroup;
    this.cookieHint = cookieHint;
    this.httpSwitch = httpSwitch;
    this.sslSwitch = sslSwitch;
    this.storageGroup = storageGroup;
    this.storageHint = storageHint;
    this.topGroup = topGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent's type, while still returning the layout's own root; with true it would return
    // the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_setting_privacy, parent, false);
    if (attachToParent) {
      // Attaching happens only here and only when asked, after inflation has already produced the
      // layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup leave with one break; id always holds the id of
    // the last lookup tried, so after the break it names the view that was not found.
    missingId: {
      // Lookups run in this fixed order and the first failure wins: if both cookieHint and
      // sslSwitch were missing, only fsp_cookie_hint would be reported.
      id = R.id.fsp_btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fsp_cookie_group;
      LinearLayout cookieGroup = ViewBindings.findChildViewById(rootView, id);
      if (cookieGroup == null) {
        break missingId;
      }

      id = R.id.fsp_cookie_hint;
      TextView cookieHint = ViewBindings.findChildViewById(rootView, id);
      if (cookieHint == null) {
        break missingId;
      }

      id = R.id.fsp_http_switch;
      ImageView httpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpSwitch == null) {
        break missingId;
      }

      id = R.id.fsp_ssl_switch;
      ImageView sslSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sslSwitch == null) {
        break missingId;
      }

      id = R.id.fsp_storage_group;
      LinearLayout storageGroup = ViewBindings.findChildViewById(rootView, id);
      if (storageGroup == null) {
        break missingId;
      }

      id = R.id.fsp_storage_hint;
      TextView storageHint = ViewBindings.findChildViewById(rootView, id);
      if (storageHint == null) {
        break missingId;
      }

      id = R.id.fsp_top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.fsp_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast needs the layout root to be a
      // RelativeLayout and would throw ClassCastException otherwise.
      return new FragmentSettingPrivacyBinding((RelativeLayout) rootView, backButton, cookieGroup,
          cookieHint, httpSwitch, sslSwitch, storageGroup, storageHint, topGroup, titleText);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/name, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
