/*
 * Gives typed access to the views of the dialog_privacy layout. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves six required child ids in a fixed order,
 * then casts the root and constructs the instance. Nothing is returned half-bound: the first
 * absent id stops the lookups and becomes the text of a NullPointerException.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a LinearLayout; getRoot returns this
   * same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final LinearLayout todoLayout;

  /**
   * Bound from the id line, so the layout id and this field name differ.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView privacyTipsText;

  public DialogPrivacyBinding(@NonNull LinearLayout root, @NonNull TextView enterButton,
      @NonNull TextView exitButton, @NonNull LinearLayout todoLayout, @NonNull View divider,
      @NonNull TextView noteText, @NonNull TextView privacyTipsText) {
    this.root = root;
    this.enterButton = enterButton;
    this.exitButton = exitButton;
    this.todoLayout = todoLayout;
    this.divider = divider;
    this.noteText = noteText;
    this.privacyTipsText = privacyTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root;
    // attaching afterwards keeps that root as the value bound. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_enter;
      TextView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.layout_to_do;
      LinearLayout todoLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_tips;
      TextView privacyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (privacyTipsText == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so all six fields are non-null; only the cast of rootView
      // can still fail.
      return new DialogPrivacyBinding((LinearLayout) rootView, enterButton, exitButton, todoLayout,
          line, noteText, privacyTipsText);
    }
    // id holds the first id that was not found. If tv_note is missing, the four earlier lookups
    // pass and the message carries the resource name for R.id.tv_note; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
