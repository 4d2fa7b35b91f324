/*
 * Gives typed access to the views of the dialog_exit layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads parse the layout and pass the new view to bind.
 * bind can also wrap a view that was inflated elsewhere. bind looks up six child ids in a fixed
 * order and builds the instance only when all are found. The first missing id throws a
 * NullPointerException naming it, so a returned instance never holds a null field.
 */
package com.oblafen.horsebrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblafen.horsebrowser.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot; bind gets it by casting its argument, so the view passed
   * to bind must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView configText;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final LinearLayout todoLayout;

  /**
   * Filled from the view whose id is line, not one named after this field, so search the layout
   * for line when changing it.
   */
  @NonNull
  public final View divider;

  public DialogExitBinding(@NonNull LinearLayout root, @NonNull FrameLayout backLayout,
      @NonNull TextView configText, @NonNull TextView enterButton, @NonNull TextView exitButton,
      @NonNull LinearLayout todoLayout, @NonNull View divider) {
    this.root = root;
    this.backLayout = backLayout;
    this.configText = configText;
    this.enterButton = enterButton;
    this.exitButton = exitButton;
    this.todoLayout = todoLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent, and bind receives the right view; attaching is done by hand afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.FL_back;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.TV_config;
      TextView configText = ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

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

      return new DialogExitBinding((LinearLayout) rootView, backLayout, configText, enterButton,
          exitButton, todoLayout, line);
    }
    // Only reached through a break, with id still set to the lookup that failed. For example, if
    // btn_enter is absent, FL_back and TV_config pass, id stays R.id.btn_enter, and that resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
