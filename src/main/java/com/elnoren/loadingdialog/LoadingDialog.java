/*
 * Shows a small, square, semi-transparent dialog with a spinning icon and a line of text, and can
 * switch it to a failure result when a countdown runs out. configure sets the countdown, the
 * failure message and the listener before show. show starts a one-second tick on handler, and on
 * the first show onCreate builds the views through initViews. When the tick finds countdown at
 * zero it calls showResult and then the listener; dismiss stops the tick and the spin.
 */
package com.elnoren.loadingdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.OnTimeoutListener;

/**
 * 自定义加载对话框
 * 功能 ：
 * 1.自定义文字
 * 2.自定义图标
 * 3.倒计时结束后显示失败结果
 */
public class LoadingDialog extends Dialog {
    public static final String TAG = "LoadingDialog";

    public String text, message;
    /**
     * countdown holds whole seconds left before the failure result; countdownTask lowers it in
     * place, so it ends at zero and a later show starts no tick unless configure sets it again.
     */
    public int iconResId, countdown;
    public boolean cancelable;
    public TextView loadingText;
    public ImageView iconView;
    public Handler handler = new Handler();
    public RotateAnimation rotateAnimation;
    public OnTimeoutListener listener;


    /**
     * Runs once per second on handler. With countdown 2 it ticks at 1 s (2→1) and at 2 s (1→0),
     * then shows the failure at 3 s, so the result comes countdown + 1 seconds after show.
     */
    public Runnable countdownTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            if (countdown == 0) {
                handler.removeCallbacks(countdownTask);
                // showResult closes the dialog 1.5 s later, and the listener is told at once,
                // before the dialog closes.
                showResult(false, 1500, message);
                if (listener != null) {
                    listener.onTimeout();
                }
            } else {
                countdown--;
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    public LoadingDialog(@NonNull Context context, String text, int iconResId, boolean cancelable) {
        this(context, R.style.LoadingDialog, text, iconResId, cancelable);
    }

    public LoadingDialog(@NonNull Context context, int themeResId, String text, int iconResId, boolean cancelable) {
        super(context, themeResId);
        this.text = text;
        this.iconResId = iconResId;
        this.cancelable = cancelable;
        countdown = 0;
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    /**
     * Call before show, because show reads countdown only at that moment to decide whether to
     * start ticking.
     */
    public void configure(int countdown, String message, OnTimeoutListener listener) {
        this.countdown = countdown;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacks(countdownTask);
        // A dialog never shown has no views or animation yet.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Needs the views and animation built by initViews, so call it only after the first show; the
     * dismiss runs time milliseconds later.
     */
    public void showResult(boolean isSuccess, int time, String message) {
        rotateAnimation.cancel();
        iconView.setImageResource(isSuccess ? R.drawable.ic_areo_completed : R.drawable.ic_areo_fail);
        loadingText.setText(message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, time);
    }

    public final void initViews() {
        setContentView(R.layout.dialog_loading);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A display 1080 pixels wide gives a 360 by 360 window at 70% opacity.
        params.width = display.getWidth() / 3;
        params.height = params.width;
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        setCancelable(false);//点击外部不可dismiss

        loadingText = findViewById(R.id.tv_loading);
        iconView = findViewById(R.id.iv_loading);
        loadingText.setText(text);
        iconView.setImageResource(iconResId);
        // Measuring with unspecified size fills the measured width and height before layout, and
        // the rotation pivot below needs them.
        iconView.measure(0, 0);
        // 以图标中心为轴心，从0度无限循环旋转到360度

        rotateAnimation = new RotateAnimation(0, 360, iconView.getMeasuredWidth() / 2, iconView.getMeasuredHeight() / 2);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        iconView.startAnimation(rotateAnimation);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back closes the dialog only when cancelable is true; setCancelable(false) in initViews
        // keeps Dialog's own cancel path from closing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelable) {
                dismiss();
            }
            return cancelable;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void show() {
        if (countdown > 0) {
            handler.postDelayed(countdownTask, 1000);
        }
        // onCreate runs on the first show only; a later show puts back the text and the spinning
        // icon that showResult or dismiss replaced.
        if (iconView != null) {
            loadingText.setText(text);
            iconView.setImageResource(iconResId);
            iconView.startAnimation(rotateAnimation);
        }
        super.show();
    }
}
