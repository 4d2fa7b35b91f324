/*
 * Exposes the views of the fragment_download layout as typed fields: a ListView, a FrameLayout
 * holding a ProgressBar and a capacity TextView, and a second TextView. The inflate overloads
 * create the layout and forward the root to bind. bind finds five child ids in order and casts the
 * root to FrameLayout. The first id that cannot be found ends bind with a NullPointerException
 * carrying its resource name, so no binding with a null field is built.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so the layout root must be a FrameLayout; getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * A ListView, not a RecyclerView, so it is driven by a ListAdapter; changing its type here also
   * requires changing the layout and bind.
   */
  @NonNull
  public final ListView fdoDataList;

  @NonNull
  public final TextView fdoStorageCapacity;

  @NonNull
  public final FrameLayout fdoStorageGroup;

  @NonNull
  public final ProgressBar fdoStorageProgress;

  @NonNull
  public final TextView fdoTxtClear;

  public FragmentDownloadBinding(@NonNull FrameLayout root, @NonNull ListView fdoDataList,
      @NonNull TextView fdoStorageCapacity, @NonNull FrameLayout fdoStorageGroup,
      @NonNull ProgressBar fdoStorageProgress, @NonNull TextView fdoTxtClear) {
    this.root = root;
    this.fdoDataList = fdoDataList;
    this.fdoStorageCapacity = fdoStorageCapacity;
    this.fdoStorageGroup = fdoStorageGroup;
    this.fdoStorageProgress = fdoStorageProgress;
    this.fdoTxtClear = fdoTxtClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the fragment's root rather than the parent, which
    // is what bind needs. A true attachToParent adds the root afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fdo_data_list;
      ListView fdoDataList = ViewBindings.findChildViewById(rootView, id);
      if (fdoDataList == null) {
        break missingId;
      }

      id = R.id.fdo_storage_capacity;
      TextView fdoStorageCapacity = ViewBindings.findChildViewById(rootView, id);
      if (fdoStorageCapacity == null) {
        break missingId;
      }

      id = R.id.fdo_storage_group;
      FrameLayout fdoStorageGroup = ViewBindings.findChildViewById(rootView, id);
      if (fdoStorageGroup == null) {
        break missingId;
      }

      id = R.id.fdo_storage_progress;
      ProgressBar fdoStorageProgress = ViewBindings.findChildViewById(rootView, id);
      if (fdoStorageProgress == null) {
        break missingId;
      }

      id = R.id.fdo_txt_clear;
      TextView fdoTxtClear = ViewBindings.findChildViewById(rootView, id);
      if (fdoTxtClear == null) {
        break missingId;
      }

      // All five lookups succeeded, so no field is null; only the root cast remains to fail.
      return new FragmentDownloadBinding((FrameLayout) rootView, fdoDataList, fdoStorageCapacity,
          fdoStorageGroup, fdoStorageProgress, fdoTxtClear);
    }
    // The message uses the id left by the last assignment before the break. If
    // fdo_storage_progress is missing, the list, capacity and group checks pass, and that id is
    // reported without fdo_txt_clear being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
