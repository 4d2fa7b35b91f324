/*
 * Shows a non-cancelable, centered dialog with one text field, a title, a hint line, an icon, and
 * submit and close buttons, all configured through chained setters. Maximum length, numeric input
 * and initial text are stored in fields and applied only when show() runs. Title, icon, hint color
 * and the number keyboard change the views at once. Pressing submit checks the input for emptiness
 * and minimum length, then either writes the matching message into the hint line or passes the
 * text to the EditCallback. Typing clears that hint again through the TextWatcher methods.
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callback.EditCallback;

public class SingleEditDialog implements View.OnClickListener, TextWatcher {
    public Context context;
    public Display display;
    public FrameLayout frameLayout;
    public ImageView pwdImg;
    public TextView titleView;
    public TextView hintView;
    public EditText editText;
    public TextView submitButton;
    public TextView closeButton;
    public EditCallback callback;
    /**
     * Written to the hint line when submit is pressed with empty input and allowEmpty false.
     * lengthMessage is used the same way when non-empty input is shorter than minLength.
     */
    public String emptyMessage = "密码不能为空";
    public String lengthMessage = "密码长度不够";
    public String initialText = "";
    /**
     * A maxLength of zero means no length filter is installed, and a minLength of zero lets any
     * non-empty input pass.
     */
    public int maxLength = 0;
    public int minLength = 0;
    public boolean numeric = true;
    /**
     * Both default to false: the dialog stays open after a successful submit, and empty input is
     * rejected.
     */
    public boolean dismissOnSubmit;
    public boolean allowEmpty;
    public Dialog dialog;

    public final void initViews() {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.edit_single_dialog, null);
        this.frameLayout = dialogView.findViewById(R.id.pdi_frame_layout);
        this.pwdImg = dialogView.findViewById(R.id.pdi_pwd_img);
        this.titleView = dialogView.findViewById(R.id.pdi_edit_title);
        this.hintView = dialogView.findViewById(R.id.pdi_edit_hint);
        this.editText = dialogView.findViewById(R.id.pdi_content_edit);
        this.submitButton = dialogView.findViewById(R.id.pdi_btn_submit);
        this.closeButton = dialogView.findViewById(R.id.pdi_btn_close);
        this.dialog = new Dialog(this.context, R.style.IconDialogStyle);
        // Back presses and outside touches are ignored, so only the close button or a caller's
        // dismiss() closes the dialog.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(dialogView);
        // The panel spans the full display width and wraps its height.
        this.dialog.getWindow().setGravity(Gravity.CENTER);
        this.frameLayout.setLayoutParams(new FrameLayout.LayoutParams(this.display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.submitButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        // The dialog listens to its own field so that each edit can clear the hint message.
        this.editText.addTextChangedListener(this);
    }

    public SingleEditDialog(Context context) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initViews();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public SingleEditDialog setEmptyMessage(String message) {
        this.emptyMessage = message;
        return this;
    }

    /**
     * The text is not trimmed, so an input of three spaces counts as non-empty with length 3.
     */
    public final String getInput() {
        return this.editText.getText().toString();
    }

    public SingleEditDialog useNumberKeyboard() {
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public SingleEditDialog setIcon(int imageRes) {
        this.pwdImg.setImageResource(imageRes);
        return this;
    }

    public SingleEditDialog setDismissOnSubmit(boolean dismiss) {
        this.dismissOnSubmit = dismiss;
        return this;
    }

    public SingleEditDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public SingleEditDialog setNumeric(boolean numeric) {
        this.numeric = numeric;
        return this;
    }

    public void show() {
        if (this.maxLength > 0) {
            // setFilters replaces every filter on the field, including any from the layout. With
            // maxLength 6, typing stops at six characters.
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        // When numeric is true nothing is set here, so the layout's type or useNumberKeyboard()
        // stays in effect.
        if (!this.numeric) {
            this.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (!this.initialText.isEmpty()) {
            // Setting the text fires onTextChanged, which clears the hint. Because this runs on
            // every show(), reopening the dialog puts the initial text back over whatever was
            // typed.
            this.editText.setText(this.initialText);
        }
        this.dialog.show();
    }

    public SingleEditDialog setHintColor(int color) {
        this.hintView.setTextColor(color);
        return this;
    }

    /**
     * minLength is compared with String.length(), which counts UTF-16 chars.
     */
    public SingleEditDialog setLengthLimit(int minLength, String message) {
        this.minLength = minLength;
        this.lengthMessage = message;
        return this;
    }

    public SingleEditDialog setInitialText(String text) {
        this.initialText = text;
        return this;
    }

    public SingleEditDialog setCallback(EditCallback callback) {
        this.callback = callback;
        return this;
    }

    public SingleEditDialog setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than submit or close reaches the return with no effect. Close dismisses the
        // dialog before notifying onCancel.
        if (id != R.id.pdi_btn_submit) {
            if (id == R.id.pdi_btn_close) {
                dismiss();
                if (this.callback != null) {
                    this.callback.onCancel();
                }
            }
            return;
        }
        String input = getInput();
        // Non-empty input is checked against minLength first. With minLength 6, the input "1234"
        // has length 4 and fails: the length message is shown, the callback is not called and the
        // dialog stays open. The input "123456" passes to onSubmit.
        if (!input.isEmpty()) {
            if (input.length() < this.minLength) {
                this.hintView.setText(this.lengthMessage);
                return;
            }
            if (this.callback != null) {
                this.callback.onSubmit(input);
            }
            if (this.dismissOnSubmit) {
                dismiss();
            }
            return;
        }
        // Empty input is passed on as an empty string only when allowEmpty is set. Otherwise the
        // empty message is shown and nothing else happens.
        if (this.allowEmpty) {
            if (this.callback != null) {
                this.callback.onSubmit("");
            }
            if (this.dismissOnSubmit) {
                dismiss();
            }
            return;
        }
        this.hintView.setText(this.emptyMessage);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the error message left by a failed submit.
        this.hintView.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public SingleEditDialog setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }
}
