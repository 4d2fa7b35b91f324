/*
 * Makes app start wait on privacy consent, then initialises analytics and ads and moves to the
 * main screen. onCreate calls checkPrivacy, which reads the stored consent flag. If consent is not
 * stored, the dialog appears. Its enter button stores true and calls initSdk, while its exit
 * button stores false and closes the activity. initSdk opens MainActivity through AdManager only
 * when ad initialisation reports success. The splash ad held by AdManager is resumed in onResume,
 * checked by onKeyDown, and destroyed and cleared in onDestroy.
 */
package com.oblafen.horsebrowser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.privacyview.TermActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ad.AdController;
import app.ad.AdSuccessListener;
import app.ads.AdManager;
import app.util2.PrefsUtils;
import app.util2.PrivacyDialog;

/**
 * 开屏页
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Preference key for the consent flag. A missing value reads as false, so the dialog shows
     * whenever no choice has been stored.
     */
    public String privacyKey = "sp_privacy";
    public boolean privacyAgreed = false;

    /**
     * Local copy of AdManager's splash ad, re-read in onResume and onDestroy, and in onKeyDown
     * when it is still null.
     */
    public AdController splashAd = null;

    /**
     * 隐私政策弹窗 下边添加点击事件
     */
    public final void showPrivacyDialog() {
        // The three views are looked up on the dialog itself, so they must exist in the dialog's
        // layout.
        PrivacyDialog dialog = new PrivacyDialog(this);
        //声明控件对象
        TextView tv_privacy_tips, btn_exit, btn_enter;
        tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);//提示
        btn_exit = dialog.findViewById(R.id.btn_exit);//退出
        btn_enter = dialog.findViewById(R.id.btn_enter);//进入
        dialog.show();
        //SpannableString对象,对不同片段设置不同样式
        SpannableString spanString = new SpannableString("欢迎使用本应用！为了保护您的隐私和使用安全，请仔细阅读我们的用户协议和隐私政策。在确认您完全理解并同意之前，请不要使用此应用程序。谢谢！");
        //设置指定位置textView的样式
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F4")), 30, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The character ranges [30,34) and [35,39) get the same colour and a 16dp size. The two
        // ClickableSpans below use the same ranges, so exactly the styled text responds to taps.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F4")), 35, 39, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(16, true), 30, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(16, true), 35, 39, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置部分文字点击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The first range opens TermActivity with type "Term".
                Intent intent = new Intent(SplashActivity.this, TermActivity.class);
                intent.putExtra("type", "Term");//用户协议
                startActivity(intent);
            }

            @Override//更新绘制状态
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 30, 34, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置部分文字点击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, TermActivity.class);
                // The second range opens the same activity with type "Privacy".
                intent.putExtra("type", "Privacy");//隐私政策
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 35, 39, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight means tapping a link leaves no coloured box behind.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT); //修改高亮背景色为透明色
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        tv_privacy_tips.setText(spanString);
        Display display = getWindowManager().getDefaultDisplay(); //得到当前屏幕
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获得对话框当前的参数值
        // The dialog size scales with the screen. For example, a 1080×2340 display gives a dialog
        // of 864×1638 pixels after the int cast.
        params.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕的0.8
        params.height = (int) (display.getHeight() * 0.7);//高度设置为屏幕的0.7
        dialog.getWindow().setAttributes(params);
        //退出按钮点击事件
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); //取消隐私政策弹窗
                // Storing false means the dialog appears again on the next launch.
                PrefsUtils.put(SplashActivity.this, privacyKey, false);
                finish();
            }
        });
        //进入按钮点击事件
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); //取消隐私政策弹窗
                // Consent is saved before initSdk, so later launches go through checkPrivacy
                // straight to initialisation.
                PrefsUtils.put(SplashActivity.this, privacyKey, true);
                initSdk();
            }
        });
    }

    /**
     * 显示隐私
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void checkPrivacy() {
        // The stored value is cast to boolean, with false as the default when nothing has been
        // saved.
        privacyAgreed = (boolean) PrefsUtils.get(this, privacyKey, false);
        if (!privacyAgreed) {
            showPrivacyDialog();
        } else {
            initSdk();
        }
    }


    /**
     * 初始化SDK,成功后跳转主页
     */
    public final void initSdk() {
        // Analytics is configured first, then ad initialisation starts. Moving on waits for the ad
        // success callback, so if it never fires this screen stays open.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", MainApp.INITCHANNEL,UMConfigure.DEVICE_TYPE_PHONE, "");//初始化
        AdManager.getInstance().init(getApplicationContext(), MainApp.INITCHANNEL, new AdSuccessListener() {
            @Override
            public void success() {
                Log.d("splash","成功,,,,");
                // AdManager, not a direct startActivity call here, opens MainActivity.
                AdManager.getInstance().openActivityByClass(SplashActivity.this, MainActivity.class);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any content is set, because window features have to be requested before
        // the content view is created.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        checkPrivacy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Re-read from AdManager so that an ad set after the last onResume is still destroyed.
        splashAd = AdManager.getInstance().getSplashAd();
        if (splashAd != null) {
            splashAd.destroy();
            // The next start must not resume this finished ad.
            AdManager.getInstance().setSplashAd(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are always consumed here. The activity closes only once the splash ad
        // reports isFinished; before that, the keys do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Fetched here in case the ad was set after onResume last ran.
            if (splashAd == null) {
                splashAd = AdManager.getInstance().getSplashAd();
            }
            if (splashAd != null && splashAd.isFinished()) {
                finish();
            }
            //true :不做任何处理,可以拦截
            //false:系统会继续处理,不可以拦截
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics SDK can track the session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the current splash ad, if AdManager holds one, each time the activity comes to
        // the foreground.
        splashAd = AdManager.getInstance().getSplashAd();
        if (splashAd != null) { //在onResume中调用广告的resume方法
            splashAd.resume();
        }
        MobclickAgent.onResume(this);
    }
}
