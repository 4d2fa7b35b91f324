/*
 * Holds typed references to the views of one download_list_item row. The inflate overloads parse
 * that layout and delegate to bind. bind can also be used alone on a view inflated elsewhere. bind
 * looks up six child ids in alphabetical order and builds the instance only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent id, so a built
 * binding has no null fields.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.widget.ProgressButton;

public final class DownloadListItemBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to that type before constructing;
   * getRoot hands back this view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as the app's ProgressButton. The view under dli_btn_goto must be that class or a
   * subclass, since assigning the generic lookup result to this type inserts a cast that fails in
   * bind otherwise.
   */
  @NonNull
  public final ProgressButton dliBtnGoto;

  @NonNull
  public final ImageView dliImgIcon;

  @NonNull
  public final TextView dliTxtDate;

  @NonNull
  public final TextView dliTxtHint;

  @NonNull
  public final TextView dliTxtSize;

  @NonNull
  public final TextView dliTxtTitle;

  public DownloadListItemBinding(@NonNull LinearLayout root, @NonNull ProgressButton dliBtnGoto,
      @NonNull ImageView dliImgIcon, @NonNull TextView dliTxtDate, @NonNull TextView dliTxtHint,
      @NonNull TextView dliTxtSize, @NonNull TextView dliTxtTitle) {
    this.root = root;
    this.dliBtnGoto = dliBtnGoto;
    this.dliImgIcon = dliImgIcon;
    this.dliTxtDate = dliTxtDate;
    this.dliTxtHint = dliTxtHint;
    this.dliTxtSize = dliTxtSize;
    this.dliTxtTitle = dliTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from the inflater unattached, so it is the row view itself rather than
    // the parent. attachToParent then adds it by hand, and a null parent with attachToParent true
    // raises at addView.
    View root = inflater.inflate(R.layout.download_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dli_btn_goto;
      ProgressButton dliBtnGoto = ViewBindings.findChildViewById(rootView, id);
      if (dliBtnGoto == null) {
        break missingId;
      }

      id = R.id.dli_img_icon;
      ImageView dliImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (dliImgIcon == null) {
        break missingId;
      }

      id = R.id.dli_txt_date;
      TextView dliTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (dliTxtDate == null) {
        break missingId;
      }

      id = R.id.dli_txt_hint;
      TextView dliTxtHint = ViewBindings.findChildViewById(rootView, id);
      if (dliTxtHint == null) {
        break missingId;
      }

      id = R.id.dli_txt_size;
      TextView dliTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (dliTxtSize == null) {
        break missingId;
      }

      id = R.id.dli_txt_title;
      TextView dliTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dliTxtTitle == null) {
        break missingId;
      }

      // All lookups have succeeded; the cast of rootView is the last step that can fail.
      return new DownloadListItemBinding((LinearLayout) rootView, dliBtnGoto, dliImgIcon, dliTxtDate,
          dliTxtHint, dliTxtSize, dliTxtTitle);
    }
    // id is left at the lookup that broke out. If dli_txt_hint is missing, the icon, goto button
    // and date checks pass and the message names dli_txt_hint; the size and title ids are not
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
