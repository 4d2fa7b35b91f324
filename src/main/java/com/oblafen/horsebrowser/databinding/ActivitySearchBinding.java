/*
 * Gives typed access to the activity_search layout: a RelativeLayout root holding a top group, a
 * text field, clear, scan and start controls, an empty-history group and an ExtRecyclerView.
 * inflate creates the view tree and hands its root to bind. bind looks up all eight children by id
 * and returns a binding only when every one was found. Otherwise it throws, naming the first
 * missing id. Callers keep the instance and read its final fields for the life of the view tree.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.widget.ExtRecyclerView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLsech;

  @NonNull
  public final LinearLayout amaTopGroup;

  @NonNull
  public final TextView aseBtnClear;

  @NonNull
  public final ImageView aseBtnScan;

  @NonNull
  public final ImageView aseBtnStart;

  @NonNull
  public final LinearLayout aseHistoryEmpty;

  @NonNull
  public final ExtRecyclerView aseInfoRecycler;

  @NonNull
  public final EditText aseTxtEdit;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLsech,
      @NonNull LinearLayout amaTopGroup, @NonNull TextView aseBtnClear,
      @NonNull ImageView aseBtnScan, @NonNull ImageView aseBtnStart,
      @NonNull LinearLayout aseHistoryEmpty, @NonNull ExtRecyclerView aseInfoRecycler,
      @NonNull EditText aseTxtEdit) {
    this.rootView = rootView;
    this.FLsech = FLsech;
    this.amaTopGroup = amaTopGroup;
    this.aseBtnClear = aseBtnClear;
    this.aseBtnScan = aseBtnScan;
    this.aseBtnStart = aseBtnStart;
    this.aseHistoryEmpty = aseHistoryEmpty;
    this.aseInfoRecycler = aseInfoRecycler;
    this.aseTxtEdit = aseTxtEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is always the layout root; attaching
    // afterwards by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field order. When several views are absent, only the first one in this
      // sequence, starting with FL_sech, is reported.
      id = R.id.FL_sech;
      FrameLayout FLsech = ViewBindings.findChildViewById(rootView, id);
      if (FLsech == null) {
        break missingId;
      }

      id = R.id.ama_top_group;
      LinearLayout amaTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (amaTopGroup == null) {
        break missingId;
      }

      id = R.id.ase_btn_clear;
      TextView aseBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (aseBtnClear == null) {
        break missingId;
      }

      id = R.id.ase_btn_scan;
      ImageView aseBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (aseBtnScan == null) {
        break missingId;
      }

      id = R.id.ase_btn_start;
      ImageView aseBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (aseBtnStart == null) {
        break missingId;
      }

      id = R.id.ase_history_empty;
      LinearLayout aseHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (aseHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.ase_info_recycler;
      ExtRecyclerView aseInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aseInfoRecycler == null) {
        break missingId;
      }

      id = R.id.ase_txt_edit;
      EditText aseTxtEdit = ViewBindings.findChildViewById(rootView, id);
      if (aseTxtEdit == null) {
        break missingId;
      }

      // Casting throws if the layout root is not a RelativeLayout, even after every child was
      // found.
      return new ActivitySearchBinding((RelativeLayout) rootView, FLsech, amaTopGroup, aseBtnClear,
          aseBtnScan, aseBtnStart, aseHistoryEmpty, aseInfoRecycler, aseTxtEdit);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message;
    // the exception type is NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
