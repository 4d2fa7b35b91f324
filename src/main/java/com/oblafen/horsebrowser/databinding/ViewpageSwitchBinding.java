/*
 * Keeps typed references to the children of the viewpage_switch layout under a FrameLayout root:
 * an add button, an indicator group, a switch group and a ZoomViewPager. inflate builds the layout
 * and passes its root to bind. bind looks up each child by id in that order and either returns a
 * binding holding them all or throws a NullPointerException naming the first missing id.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.widget.ZoomViewPager;

public final class ViewpageSwitchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout indicatorGroup;

  @NonNull
  public final LinearLayout switchGroup;

  /**
   * The pager is the app's own ZoomViewPager type, so the view with id vis_view_pager must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ZoomViewPager viewPager;

  public ViewpageSwitchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addButton,
      @NonNull LinearLayout indicatorGroup, @NonNull LinearLayout switchGroup,
      @NonNull ZoomViewPager viewPager) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.indicatorGroup = indicatorGroup;
    this.switchGroup = switchGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpage_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past the constructor to the error below, carrying the id of the failed
    // lookup.
    missingId: {
      id = R.id.vis_btn_add;
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.vis_indicator_group;
      LinearLayout indicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.vis_switch_group;
      LinearLayout switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.vis_view_pager;
      ZoomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewpageSwitchBinding((FrameLayout) rootView, addButton, indicatorGroup,
          switchGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
