/*
 * Runs the barcode capture screen. ScanManager drives decoding over the acsCustom view, while the
 * activity handles the camera permission, the torch toggle and the orientation lock. onCreate
 * creates the scanner, restores it from the intent and saved state, and starts decoding. initViews
 * then opens the camera at once if permission is already known; otherwise it shows a rationale
 * dialog and then the system request. Lifecycle callbacks, saved state and key presses are passed
 * on to the scanner or the capture view.
 */
package com.oblafen.horsebrowser.activity;

import app.browserutil.ScanManager;
import app.browserutil.SettingsStore;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.databinding.ActivityScanBinding;
import com.elnoren.icondialog.IconIds;
import com.elnoren.icondialog.IconNoteDialog;
import com.elnoren.permissiondialog.PermissionDialog;

import callback.IconDialogCallback;

public class ScanActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityScanBinding binding;
    public ScanManager scanner;
    /**
     * Tracks the torch state locally; it starts false, so the first tap turns the torch on.
     */
    public boolean flashOn;
    public PermissionDialog permissionDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The scanner is tied to the capture view from the layout, so it must be created after
        // setContentView.
        scanner = new ScanManager(this, binding.acsCustom);
        scanner.initFromIntent(getIntent(), bundle);
        // Decoding is started here, before initViews opens the camera or begins the permission
        // flow.
        scanner.decode();
        initViews();
    }

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * true lets the screen follow the device orientation; false locks it to portrait.
     */
    private void setOrientationSensor(boolean enabled) {
        if (enabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initViews() {
        setOrientationSensor(SettingsStore.isScreenEnabled(this));
        binding.acsBtnLight.setOnClickListener(this);
        // After one grant, the static flag lets later launches skip the permission flow; a grant
        // made in the system settings while the app runs counts too.
        if (MainApp.permission_camera || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanner.openCamera();
        } else {
            checkCameraPermission();
        }
    }

    //检测相机权限
    public final void checkCameraPermission() {
        // The stored camera flag decides whether the rationale is shown. If it is false, the
        // activity gives up with a toast and never asks the system again.
        if (SettingsStore.isCameraEnabled(this)) {
            showPermissionRationale();
        } else {
            Toast.makeText(this, "您已拒绝相机使用权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // 相机权限请求方法
    public final void requestCameraPermission() {
        // The explanation dialog stays visible over the system prompt; onRequestPermissionsResult
        // dismisses it.
        showPermissionDialog("相机权限使用说明", "用于调用手机摄像头扫描连接二维码");
        String[] permissions = {Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // Request code 3302 must match the case in onRequestPermissionsResult.
            requestPermissions(permissions, 3302);
        } else {
            // If permission is already granted, the result handler is called directly with a
            // granted result, so both paths end in the same place.
            onRequestPermissionsResult(3302, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    public final void showPermissionRationale() {
        new IconNoteDialog(this)
                .setIcon(IconIds.ICON_CAMERA)
                .setNote("应用使用该功能需要获取相机权限\n\n相机权限使用说明：\n该功能需要访问您的相机权限，允许后可扫描二维码、条形码，实现快速打开链接或进行搜索。\n\n是否授予应用相机权限?\n")
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onCancel() {
                        SettingsStore.setCameraEnabled(ScanActivity.this, false);
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        // Both buttons clear the stored flag. After this dialog has been shown
                        // once, a later launch without permission takes the toast-and-finish path
                        // in checkCameraPermission.
                        SettingsStore.setCameraEnabled(ScanActivity.this, false);
                        requestCameraPermission();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // The activity registers only the light button as its click listener, so every call here
        // toggles the torch.
        if (!flashOn) {
            binding.acsCustom.setTorchOn();
            flashOn = true;
        } else {
            binding.acsCustom.setTorchOff();
            flashOn = false;
        }
    }

    @Override
    public void onResume() {
        // The scanner resumes before the activity's own onResume and pauses after onPause, which
        // wraps the activity's visible period.
        scanner.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.onPause();
    }

    @Override
    public void onDestroy() {
        // The scanner is released before the activity's own teardown runs.
        scanner.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        scanner.onSaveInstanceState(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The capture view gets each key first; the default handling runs only when the view
        // returns false.
        return binding.acsCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    public final void showPermissionDialog(String title, String hint) {
        permissionDialog = new PermissionDialog(this);
        permissionDialog.setTitle(title).setHint(hint)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", String.valueOf(requestCode));
        permissionDialog.dismiss();
        switch (requestCode) {
            case 3302: { // 相机权限请求码
                // Checks the actual permission state rather than grantResults, so the direct call
                // from requestCameraPermission and the system callback are treated the same way.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("PermissionsResult", "ok");
                    // Setting the static flag lets initViews skip the permission check on later
                    // scans in the same process.
                    MainApp.permission_camera = true;
                    scanner.openCamera();
                } else {
                    Toast.makeText(this, "您已拒绝相机使用权限。扫码功能暂时无法使用！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
        }
    }

}
