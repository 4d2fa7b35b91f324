/*
 * Holds typed references to the views of the activity_manager layout, so callers reach them as
 * fields instead of repeated id lookups. A caller gets an instance in one of two ways: from
 * inflate, which builds the layout and passes its root to bind, or from bind directly on a root
 * that is already inflated. bind resolves every required child by id and throws if any is absent.
 * A returned instance therefore never carries a null field, and all fields are final and set once
 * in the constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.zyao89.view.zloading.ZLoadingView;

public final class ActivityManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLmaer;

  @NonNull
  public final ImageView amgBtnBack;

  @NonNull
  public final RecyclerView amgFileList;

  @NonNull
  public final ZLoadingView amgLoadView;

  @NonNull
  public final GridView amgTabGrid;

  @NonNull
  public final LinearLayout amgTopGroup;

  @NonNull
  public final TextView amgTxtTitle;

  /**
   * Holds the same RelativeLayout object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivityManagerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLmaer,
      @NonNull ImageView amgBtnBack, @NonNull RecyclerView amgFileList,
      @NonNull ZLoadingView amgLoadView, @NonNull GridView amgTabGrid,
      @NonNull LinearLayout amgTopGroup, @NonNull TextView amgTxtTitle,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.FLmaer = FLmaer;
    this.amgBtnBack = amgBtnBack;
    this.amgFileList = amgFileList;
    this.amgLoadView = amgLoadView;
    this.amgTabGrid = amgTabGrid;
    this.amgTopGroup = amgTopGroup;
    this.amgTxtTitle = amgTxtTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes get no
    // parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while a given parent still supplies layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.FL_maer;
      FrameLayout FLmaer = ViewBindings.findChildViewById(rootView, id);
      if (FLmaer == null) {
        break missingId;
      }

      id = R.id.amg_btn_back;
      ImageView amgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (amgBtnBack == null) {
        break missingId;
      }

      id = R.id.amg_file_list;
      RecyclerView amgFileList = ViewBindings.findChildViewById(rootView, id);
      if (amgFileList == null) {
        break missingId;
      }

      id = R.id.amg_load_view;
      ZLoadingView amgLoadView = ViewBindings.findChildViewById(rootView, id);
      if (amgLoadView == null) {
        break missingId;
      }

      id = R.id.amg_tab_grid;
      GridView amgTabGrid = ViewBindings.findChildViewById(rootView, id);
      if (amgTabGrid == null) {
        break missingId;
      }

      id = R.id.amg_top_group;
      LinearLayout amgTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (amgTopGroup == null) {
        break missingId;
      }

      id = R.id.amg_txt_title;
      TextView amgTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (amgTxtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The same cast root fills both rootView and rootLayout.
      return new ActivityManagerBinding((RelativeLayout) rootView, FLmaer, amgBtnBack, amgFileList,
          amgLoadView, amgTabGrid, amgTopGroup, amgTxtTitle, rootLayout);
    }
    // Reached only through a break, so id still holds the id that failed. If amgTabGrid is
    // missing, for example, the message names amg_tab_grid's full resource name in
    // package:type/entry form, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
