/*
 * Works like the two-field edit dialog but with three labelled fields under a top icon: a title
 * and two content fields. All views are built in the constructor, and the setters that take
 * several strings expect three values in field order. Submit with a non-empty title passes all
 * three texts to the EditCallback and closes the dialog. With an empty title it writes the empty
 * message into the hint line instead. Edits in the title field or the second content field clear
 * that line, and close simply dismisses without calling back.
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

public class EditTripleDialog implements OnClickListener, TextWatcher{

    public Context context;
    public ImageView topImage;
    public FrameLayout frameLayout;
    public TextView titleView, contentView1, contentView2, hintView, submitButton, closeButton;
    public EditText titleEdit, contentEdit1, contentEdit2;
    public EditCallback callback;
    /**
     * Shown in the hint line when submit finds the title empty; setEmptyMessage replaces it.
     */
    public String emptyMessage = "内容不能为空";
    public Dialog dialog;
    public Display display;

    public EditTripleDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        initView();
    }

    /**
     * 配置icon
     *
     * @param iconId icon的资源id
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setIcon (@DrawableRes int iconId){
        topImage.setImageResource(iconId);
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
        View view = LayoutInflater.from(context).inflate(R.layout.edit_three_dialog, null);

        frameLayout = view.findViewById(R.id.tdi_frame_layout);
        topImage = view.findViewById(R.id.tdi_top_img);
        titleView = view.findViewById(R.id.tdi_edit_title);
        contentView1 = view.findViewById(R.id.tdi_edit_content1);
        contentView2 = view.findViewById(R.id.tdi_edit_content2);
        hintView = view.findViewById(R.id.tdi_edit_hint);
        titleEdit = view.findViewById(R.id.tdi_title_edit);
        contentEdit1 = view.findViewById(R.id.tdi_content_edit1);
        contentEdit2 = view.findViewById(R.id.tdi_content_edit2);
        submitButton = view.findViewById(R.id.tdi_btn_submit);
        closeButton = view.findViewById(R.id.tdi_btn_close);

        // All three fields get the same hint colour in code; the 0xFF alpha byte makes it fully
        // opaque.
        titleEdit.setHintTextColor(0xFFCDCDCD);
        contentEdit1.setHintTextColor(0xFFCDCDCD);
        contentEdit2.setHintTextColor(0xFFCDCDCD);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        // Not cancelable, so only submit with a title, the close button or dismiss removes the
        // dialog.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // Spans the full display width in pixels, with height wrapping the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                display.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);

        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Both the title field and the second content field feed the watcher; edits to the first
        // content field leave the hint line as it is.
        titleEdit.addTextChangedListener(this);
        contentEdit2.addTextChangedListener(this);
    }

    /**
     * 配置输入框的hint
     *
     * @param hints 标题 + 内容
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setHints(String ...hints){
        // Needs three values in the order title, first content, second content; fewer throw
        // ArrayIndexOutOfBoundsException and extras are ignored.
        titleEdit.setHint(hints[0]);
        contentEdit1.setHint(hints[1]);
        contentEdit2.setHint(hints[2]);
        return this;
    }

    /**
     * 配置输入框的文字
     *
     * @param contents 标题 + 内容
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setTexts(String ...contents){
        // Same three-value rule as setHints; setting the title and second content text also
        // triggers the watcher, clearing the hint line.
        titleEdit.setText(contents[0]);
        contentEdit1.setText(contents[1]);
        contentEdit2.setText(contents[2]);
        return this;
    }

    /**
     * 配置回调接口
     *
     * @param callback 回调接口
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setCallback (EditCallback callback){
        this.callback = callback;
        return this;
    }

    /**
     * 配置输入类型
     *
     * @param type 输入类型代号
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setInputType (int type){
        // 0 makes the title and the first content field numeric, 1 only the title, 2 only the
        // first content field, and other values do nothing. The second content field keeps its
        // input type in every case, and nothing here resets a field to text.
        switch (type){
            case 0: // 两个都强制数字
                titleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                contentEdit1.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1: // 强制title数字
                titleEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2: // 强制content数字
                contentEdit1.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
        return this;
    }

    /**
     * 配置空时提示语
     *
     * @param message 提示语
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setEmptyMessage (String message){
        emptyMessage = message;
        return this;
    }

    /**
     * 配置输入框的title
     *
     * @param titles 标题 + 内容
     * @return EditTripleDialog本体
     */
    public EditTripleDialog setTitles (String ...titles){
        titleView.setText(titles[0]);
        contentView1.setText(titles[1]);
        contentView2.setText(titles[2]);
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
        // Only the title must be non-empty; both content fields may be empty. For title "x" the
        // callback gets ("x", content1, content2) and the dialog closes. For title "" the hint
        // shows emptyMessage and the dialog stays open.
        if (v.getId() == R.id.tdi_btn_submit){ // 确定键
            String title = titleEdit.getText().toString();
            String content1 = contentEdit1.getText().toString();
            String content2 = contentEdit2.getText().toString();
            if (!title.isEmpty()){
                if (callback != null){
                    callback.onSubmit(title, content1, content2);
                }
                // Runs whether or not a callback is set, so a filled title always closes the
                // dialog.
                dismiss();
            }else {
                hintView.setText(emptyMessage);
            }
        }
        if (v.getId() == R.id.tdi_btn_close){ // 关闭键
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
        // Runs on any change to the two watched fields, so typing in either removes a shown empty
        // message.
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
