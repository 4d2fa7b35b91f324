/*
 * Binds the fragment_history layout, with a RecyclerView and two TextViews, to typed fields.
 * inflate creates the layout and passes the root to bind. bind looks up three ids in order, then
 * casts the root to FrameLayout. An id that is not found stops bind with a NullPointerException
 * naming it, so a returned binding always holds all three child views.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The layout root, taken by casting the argument of bind, so it must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView fhiBtnClear;

  @NonNull
  public final RecyclerView fhiDataList;

  @NonNull
  public final TextView fhiTxtCount;

  public FragmentHistoryBinding(@NonNull FrameLayout root, @NonNull TextView fhiBtnClear,
      @NonNull RecyclerView fhiDataList, @NonNull TextView fhiTxtCount) {
    this.root = root;
    this.fhiBtnClear = fhiBtnClear;
    this.fhiDataList = fhiDataList;
    this.fhiTxtCount = fhiTxtCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is off; the following addView attaches it,
    // and it throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fhi_btn_clear;
      TextView fhiBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (fhiBtnClear == null) {
        break missingId;
      }

      id = R.id.fhi_data_list;
      RecyclerView fhiDataList = ViewBindings.findChildViewById(rootView, id);
      if (fhiDataList == null) {
        break missingId;
      }

      id = R.id.fhi_txt_count;
      TextView fhiTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (fhiTxtCount == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((FrameLayout) rootView, fhiBtnClear, fhiDataList, fhiTxtCount);
    }
    // The reported id is the one that failed first. If fhi_data_list is missing, fhi_btn_clear
    // passes, the message names fhi_data_list, and fhi_txt_count is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
