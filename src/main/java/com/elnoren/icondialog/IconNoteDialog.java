/*
 * Shows a centred, non-cancelable notice dialog with up to three icons, a note text, a confirm
 * button and a close button, set up by chained setters. The constructor builds all views and keeps
 * the three icon images and their group frames in parallel arrays, so setIcon can fill slot i and
 * reveal its frame together. The confirm label is stored by setWarrantText and applied only when
 * show runs, so it may be set in any order before show. Confirm and close each dismiss first and
 * then call onConfirm or onCancel on the callback, if one is set.
 */
package com.elnoren.icondialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import callback.IconDialogCallback;

/**
 * 说明对话框
 */
public class IconNoteDialog implements View.OnClickListener{
    /**
     * Starts as an empty string; while it stays empty, show leaves the layout's own button text in
     * place.
     */
    public String warrantText;
    public Context context;
    public Display display;
    public Dialog dialog;
    public TextView closeButton, warrantButton, noteView;
    public ImageView[] icons;
    public FrameLayout frameLayout, iconGroups[];
    public IconDialogCallback callback;

    public IconNoteDialog(Context context) {
        warrantText = "";
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    /**
     * 设置说明文字
     *
     * @param note 说明
     * @return IconNoteDialog本体
     */
    public IconNoteDialog setNote(String note){
        noteView.setText(note);
        return this;
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.icon_dialog_layout, null);

        // Index i of iconGroups is paired with index i of icons; setIcon relies on both arrays
        // having this order and a length of three.
        FrameLayout[] iconGroup = new FrameLayout[3];
        frameLayout = view.findViewById(R.id.tdi_frame_layout);
        noteView = view.findViewById(R.id.tdi_note_content);
        warrantButton = view.findViewById(R.id.tdi_btn_warrant);
        closeButton = view.findViewById(R.id.tdi_btn_close);
        iconGroup[0] = view.findViewById(R.id.tdi_icon_group1);
        iconGroup[1] = view.findViewById(R.id.tdi_icon_group2);
        iconGroup[2] = view.findViewById(R.id.tdi_icon_group3);
        iconGroups = iconGroup;

        ImageView iconImage[] = new ImageView[3];
        iconImage[0] = view.findViewById(R.id.tdi_pme_img1);
        iconImage[1] = view.findViewById(R.id.tdi_pme_img2);
        iconImage[2] = view.findViewById(R.id.tdi_pme_img3);
        icons = iconImage;

        dialog = new Dialog(context, R.style.IconDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                display.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);

        warrantButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * 配置icon
     *
     * @param icon icon图片数组(最多3个)
     * @return IconNoteDialog本体
     */
    public IconNoteDialog setIcon (@DrawableRes int ...icon){
        // Fills slots from the first: two ids show groups 0 and 1 and leave group 2 as the layout
        // set it. More than three ids throw ArrayIndexOutOfBoundsException, and a later call with
        // fewer ids does not hide groups shown earlier.
        for (int i = 0; i < icon.length; i++){
            icons[i].setImageResource(icon[i]);
            iconGroups[i].setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 配置说明内部文字的对齐方式
     *
     * @param position 对齐方式
     * @return IconNoteDialog本体
     */
    public IconNoteDialog setNoteGravity (int position){
        // Takes a Gravity constant such as Gravity.CENTER and passes it straight to the note view.
        noteView.setGravity(position);
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // The stored label is applied here rather than in setWarrantText, so the last value set
        // before show wins.
        if (!warrantText.isEmpty()){
            warrantButton.setText(warrantText);
        }
        dialog.show();
    }

    /**
     * 设置确认键的文字
     *
     * @param text 确认键的文字
     * @return IconNoteDialog本体
     */
    public IconNoteDialog setWarrantText (String text){
        warrantText = text;
        return this;
    }

    /**
     * 配置回调接口
     *
     * @param callback 接口
     * @return IconNoteDialog本体
     */
    public IconNoteDialog setCallback (IconDialogCallback callback){
        this.callback = callback;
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
        int id = v.getId();
        // Both branches dismiss before notifying, so the callback runs after the dialog has
        // closed.
        if (id == R.id.tdi_btn_warrant){ // 确认键
            dismiss();
            if (callback != null){
                callback.onConfirm();
            }
        } else if (id == R.id.tdi_btn_close){ // 关闭键
            dismiss();
            if (callback != null){
                callback.onCancel();
            }
        }
    }
}
