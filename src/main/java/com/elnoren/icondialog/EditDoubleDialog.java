/*
 * Shows a centred, non-cancelable dialog with an icon, two labelled text fields, a hint line and
 * submit and close buttons, set up through chained setters that return the same instance. The
 * constructor builds all views, so any setter can run before show, and the setters that take
 * several strings expect one for the title field and one for the content field. On submit, a
 * non-empty title sends both texts to the EditCallback and closes the dialog. An empty title
 * instead shows the empty message in the hint line, and the next edit to the title field clears
 * it. Close just dismisses without calling back.
 */
package com.elnoren.icondialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import callback.EditCallback;

public class EditDoubleDialog implements OnClickListener, TextWatcher{
    public Context context;
    public ImageView iconImage;
    public FrameLayout frameLayout;
    public TextView titleView, contentView, hintView, submitButton, closeButton;
    public EditText titleEdit, contentEdit;
    public EditCallback callback;
    /**
     * Written into the hint line when submit is pressed with an empty title; setEmptyMessage
     * replaces it.
     */
    public String emptyMessage = "内容不能为空";
    public Dialog dialog;
    public Display display;

    public EditDoubleDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        initView();
    }

    /**
     * 配置icon
     *
     * @param iconId icon的资源id
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setIcon (@DrawableRes int iconId){
        iconImage.setImageResource(iconId);
        return this;
    }

    /**
     * 关闭输入框
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_double_dialog, null);

        frameLayout = view.findViewById(R.id.ddi_frame_layout);
        iconImage = view.findViewById(R.id.ddi_pwd_img);
        titleView = view.findViewById(R.id.ddi_edit_title);
        contentView = view.findViewById(R.id.ddi_edit_content);
        hintView = view.findViewById(R.id.ddi_edit_hint);
        titleEdit = view.findViewById(R.id.ddi_title_edit);
        contentEdit = view.findViewById(R.id.ddi_content_edit);
        submitButton = view.findViewById(R.id.ddi_btn_submit);
        closeButton = view.findViewById(R.id.ddi_btn_close);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        // Not cancelable, so the dialog stays until submit succeeds, close is pressed or dismiss
        // is called.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // Width is the whole display width in pixels; height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                display.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);

        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Only the title field is watched, because only an empty title blocks submit; typing in it
        // wipes the error from the hint line.
        titleEdit.addTextChangedListener(this);
    }

    /**
     * 配置输入框的hint
     *
     * @param hints 标题 + 内容
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setHints(String ...hints){
        // Needs at least two values: index 0 goes to the title field and index 1 to the content
        // field, extras are ignored, and fewer throw ArrayIndexOutOfBoundsException.
        titleEdit.setHint(hints[0]);
        contentEdit.setHint(hints[1]);
        return this;
    }

    /**
     * 配置输入框的文字
     *
     * @param contents 标题 + 内容
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setTexts(String ...contents){
        // Same two-value rule as setHints. Setting the title text also fires the watcher, which
        // clears the hint line.
        titleEdit.setText(contents[0]);
        contentEdit.setText(contents[1]);
        return this;
    }

    /**
     * 配置回调接口
     *
     * @param callback 回调接口
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setCallback (EditCallback callback){
        this.callback = callback;
        return this;
    }

    /**
     * 配置输入类型
     *
     * @param type 输入类型代号
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setInputType (int type){
        // 0 makes both fields numeric, 1 only the title, 2 only the content, and any other value
        // changes nothing. No case sets a field back to text input, so calling 1 and then 2 leaves
        // both numeric.
        switch (type){
            case 0: // 两个都强制数字
                titleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1: // 强制title数字
                titleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2: // 强制content数字
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        return this;
    }

    /**
     * 配置空时提示语
     *
     * @param message 提示语
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setEmptyMessage (String message){
        emptyMessage = message;
        return this;
    }

    /**
     * 配置输入框的title
     *
     * @param titles 标题 + 内容
     * @return EditDoubleDialog本体
     */
    public EditDoubleDialog setTitles (String ...titles){
        titleView.setText(titles[0]);
        contentView.setText(titles[1]);
        return this;
    }

    /**
     * 点击事件回调
     *
     * @param v 被点击的控件
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the title is checked, and a title of spaces counts as filled; an empty content is
        // passed on as "". A title of "" shows the message and keeps the dialog open, while a
        // title of "a" sends ("a", content) and closes it.
        if (v.getId() == R.id.ddi_btn_submit){ // 确定键
            String title = titleEdit.getText().toString();
            String content = contentEdit.getText().toString();
            if (!title.isEmpty()){
                if (callback != null){
                    callback.onSubmit(title, content);
                }
                // Runs even when no callback is set, so a valid submit always closes the dialog.
                dismiss();
            }else {
                hintView.setText(emptyMessage);
            }
        }
        if (v.getId() == R.id.ddi_btn_close){ // 关闭键
            dismiss();
        }
    }

    /**
     * 在文字更改前的回调
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * 在文字更改时的回调
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Called for every change to the title field, setTexts included, so a shown error
        // disappears as soon as the title changes.
        hintView.setText("");
    }

    /**
     * 在文字更改后的回调
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 显示输入框
     */
    public void show() {
        dialog.show();
    }
}
