/*
 * Builds a top-anchored notice dialog once in the constructor and lets callers fill in its title,
 * hint, icon and display time through chained setters before show. initDialog inflates the layout,
 * keeps its views and wraps them in a Dialog that animates in at the top at full screen width.
 * show copies the stored values into the views, checks them, shows the dialog and posts a dismiss
 * after delay milliseconds, so the notice closes by itself.
 */
package com.elnoren.permissiondialog;

import annotation.StringParam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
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

/**
 * 顶部浮动框
 * 功能 ：
 * 1.自定义标题
 * 2.提示文本
 * 3.icon
 */
public class FloatDialog {

    public Context context;
    public Dialog dialog;
    public Display display;
    public FrameLayout groupLayout;

    public String title,hint;
    public int iconRes,delay;

    public TextView titleView;
    public TextView hintView;

    public ImageView iconView;

    public FloatDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initDialog();
    }

    /**
     * The setters only store values; nothing reaches the views until show.
     */
    public FloatDialog setTitle(@StringParam String title) {
        this.title = title;
        return this;
    }

    public FloatDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public FloatDialog setHint(@StringParam String hint) {
        this.hint = hint;
        return this;
    }

    public FloatDialog setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    /**
     * A null title throws before anything changes, while a null hint hides the hint row with GONE
     * so it takes no space.
     */
    public void show() {
        if (title==null){
            throw new NullPointerException("Title is required");
        }else {
            titleView.setText(title);
        }

        if (hint!=null){
            hintView.setText(hint);
            hintView.setVisibility(View.VISIBLE);
        }else {
            hintView.setVisibility(View.GONE);
        }

        iconView.setImageResource(iconRes);

        // This check runs after the title, hint and icon views are already updated, so a bad delay
        // throws with the views changed but the dialog not shown.
        if (delay<=0){
            throw new IllegalArgumentException("The delay value cannot be less than or equal to 0");
        }

        dialog.show();

        // The Handler uses the looper of the calling thread, so show must be called on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },delay);
    }

   public void initDialog() {
       @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.float_dialog_layout, null);

        groupLayout = view.findViewById(R.id.fdi_dialog_group);
        titleView = view.findViewById(R.id.fdi_txt_title);
        hintView = view.findViewById(R.id.fdi_txt_hint);
        iconView = view.findViewById(R.id.fdi_img_icon);

        // Cancelable, so the back key can close the notice before the delay ends.
        dialog = new Dialog(context, R.style.PermissionDialogStyle);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 显示在顶部并设置显示动画
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.FloatDialogAnimation);
        // 宽度充满全屏，高度包裹内容
        groupLayout.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
