/*
 * Binds the fragment_collect layout to typed fields. inflate parses the layout and passes its root
 * to bind. bind requires two child ids, a LinearLayout and a RecyclerView, and casts the root to
 * FrameLayout. If either child is missing, bind throws a NullPointerException naming that id, and
 * no binding is returned.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class FragmentCollectBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind, so the layout root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout fcoUserCollect;

  @NonNull
  public final RecyclerView fhiCollectList;

  public FragmentCollectBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout fcoUserCollect, @NonNull RecyclerView fhiCollectList) {
    this.root = root;
    this.fcoUserCollect = fcoUserCollect;
    this.fhiCollectList = fhiCollectList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so it returns the layout root instead of the parent.
    // The later addView is what attaches it, and that needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fco_user_collect;
      LinearLayout fcoUserCollect = ViewBindings.findChildViewById(rootView, id);
      if (fcoUserCollect == null) {
        break missingId;
      }

      id = R.id.fhi_collect_list;
      RecyclerView fhiCollectList = ViewBindings.findChildViewById(rootView, id);
      if (fhiCollectList == null) {
        break missingId;
      }

      // Both lookups succeeded, so the two child fields are non-null.
      return new FragmentCollectBinding((FrameLayout) rootView, fcoUserCollect, fhiCollectList);
    }
    // id holds the lookup that failed. If only fhi_collect_list is absent, the fco_user_collect
    // check passes and the message names fhi_collect_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
