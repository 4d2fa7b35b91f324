/*
 * Inflates the inventory layout and binds its four required child views to final fields beside the
 * RelativeLayout root. Both inflate overloads inflate detached, add the root to the parent only if
 * asked, and hand it to bind. bind can also be called on a view that is already inflated. It
 * throws if any view is absent, so a returned binding never holds a null field.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class ActivityInventoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ainPreviewGroup;

  @NonNull
  public final TextView ainPrivacyContent;

  @NonNull
  public final LinearLayout ainTopGroup;

  @NonNull
  public final TextView ainTxtTitle;

  public ActivityInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ainPreviewGroup, @NonNull TextView ainPrivacyContent,
      @NonNull LinearLayout ainTopGroup, @NonNull TextView ainTxtTitle) {
    this.rootView = rootView;
    this.ainPreviewGroup = ainPreviewGroup;
    this.ainPrivacyContent = ainPrivacyContent;
    this.ainTopGroup = ainTopGroup;
    this.ainTxtTitle = ainTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The attach happens below only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. The first of
    // the four views found missing ends the search.
    missingId: {
      id = R.id.ain_preview_group;
      FrameLayout ainPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (ainPreviewGroup == null) {
        break missingId;
      }

      id = R.id.ain_privacy_content;
      TextView ainPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (ainPrivacyContent == null) {
        break missingId;
      }

      id = R.id.ain_top_group;
      LinearLayout ainTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (ainTopGroup == null) {
        break missingId;
      }

      id = R.id.ain_txt_title;
      TextView ainTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (ainTxtTitle == null) {
        break missingId;
      }

      return new ActivityInventoryBinding((RelativeLayout) rootView, ainPreviewGroup,
          ainPrivacyContent, ainTopGroup, ainTxtTitle);
    }
    // The resource name of the failed id goes into the NullPointerException message. For example,
    // the message ends in id/ain_top_group when that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
