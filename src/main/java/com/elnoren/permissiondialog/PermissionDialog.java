/*
 * Builds a top-anchored dialog that explains a permission, with a title and a hint text. The
 * constructor inflates the layout and wraps it in a Dialog at full screen width, so the setters
 * can write straight into the views at any time before or after show. Unlike the auto-closing
 * notice, it stays open until dismiss is called or the user cancels it.
 */
package com.elnoren.permissiondialog;

import annotation.StringParam;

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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 权限说明弹框
 * 功能 ：
 * 1.自定义标题
 * 2.提示文本
 */
public class PermissionDialog {

    public Context context;
    public Dialog dialog;
    public Display display;
    public LinearLayout groupLayout;

    public TextView title;
    public TextView hintView;

    public PermissionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initDialog();
    }

    /**
     * An empty string puts a fixed default title in place of a blank one; any other value is shown
     * as given.
     */
    public PermissionDialog setTitle(@StringParam String title) {
        if ("".equals(title)) {
            this.title.setText("权限使用说明");
        } else {
            this.title.setText(title);
        }
        return this;
    }

    /**
     * Both branches show the given text, so an empty hint leaves the hint line blank.
     */
    public PermissionDialog setHint(@StringParam String hint) {
        if ("".equals(hint)) {
            hintView.setText("");
        } else {
            hintView.setText(hint);
        }
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * No timer is posted here; the dialog stays until dismiss is called or it is cancelled, for
     * example with the back key.
     */
    public void show() {
        dialog.show();
    }

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);

        groupLayout = view.findViewById(R.id.dli_dialog_group);
        title = view.findViewById(R.id.dal_txt_title);
        hintView = view.findViewById(R.id.dal_txt_hint);

        dialog = new Dialog(context, R.style.PermissionDialogStyle);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 显示在顶部
        window.setGravity(Gravity.TOP);
        // 宽度充满全屏，高度包裹内容
        groupLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }


}
