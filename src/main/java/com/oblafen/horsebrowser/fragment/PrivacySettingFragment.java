/*
 * Settings screen for the HTTP and SSL switches, the cookie policy and the storage-permission
 * status. Each switch keeps its value in a field that mirrors SettingsStore. refreshSettingViews
 * loads both from the store during createView, and each click flips the field, saves it and
 * redraws the icon. Choosing a cookie option saves its index and broadcasts SETTING_COOKIE_CHANGED
 * with that index in the option extra. The storage row asks for permission only while it is not
 * granted, and onPermissionResult changes its label when the grant succeeds.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.SettingsStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.FragmentSettingPrivacyBinding;
import com.elnoren.icondialog.CenterListDialog;

import app.model2.PermissionType;
import app.model2.PermissionResult;

import callback.ListCallback;

/**
 * 隐私功能设置页面的碎片类，用于设置启用和禁用 HTTP 和 SSL 屏蔽
 */
public class PrivacySettingFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingPrivacyBinding binding;
    public boolean httpEnabled;
    public boolean sslBlockEnabled;
    /**
     * Labels in policy order: indexes 0, 1 and 2 mean allow all cookies, block only third-party
     * cookies and block all cookies, the same options as applyCookiePolicy uses.
     */
    public String[] cookieOptions;

    /**
     * 内部函数，用于绑定按钮控件的点击事件
     */
    private void bindListeners() {
        // Back finishes the whole hosting activity, not just this fragment.
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.httpSwitch.setOnClickListener(this);
        binding.sslSwitch.setOnClickListener(this);
        binding.cookieGroup.setOnClickListener(this);
        binding.storageGroup.setOnClickListener(this);
        // Runs after createView has set cookieOptions, because it indexes that array.
        refreshSettingViews();
    }

    /**
     * 此方法将显示 Cookie 菜单选项对话框
     */
    public final void showCookieOptionDialog() {
        CenterListDialog dialog = new CenterListDialog(getActivity());
        dialog.setTitle("选择一个操作").setItems(cookieOptions).setCallback(new ListCallback() {
            @Override
            public void onItemClick(int index, final String label) {
                // The store is written before the broadcast, so a receiver that reads the settings
                // again sees the new value. index is the chosen position in cookieOptions.
                SettingsStore.setCookie(getActivity(), index);
                binding.cookieHint.setText(label);
                getActivity().sendBroadcast(new Intent("SETTING_COOKIE_CHANGED").putExtra("option", index));
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    /**
     * 根据缓存的配置信息初始化按钮的状态和视图内容
     */
    private void refreshSettingViews() {
        httpEnabled = SettingsStore.isHttpEnabled(getActivity());
        sslBlockEnabled = SettingsStore.isSslEnabled(getActivity());
        binding.httpSwitch.setImageResource(httpEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        binding.sslSwitch.setImageResource(sslBlockEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        // The stored cookie index must be 0 to 2, or this throws.
        binding.cookieHint.setText(cookieOptions[SettingsStore.getCookie(getActivity())]);
        // Reads the MainApp flag once here; afterwards only onPermissionResult changes this label.
        binding.storageHint.setText(MainApp.permission_file ? "已授权" : "未授权");
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType type) {

    }

    @Override
    public void onHttpResult(int requestId, int statusCode, final String result) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {
        // Only a successful storage result changes the label; other results leave it as it is.
        if (result == PermissionResult.STORAGE_RESULT_OK) {
            binding.storageHint.setText("已授权");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fsp_storage_group:
                // Does nothing when storage permission is already granted.
                if (!MainApp.permission_file) {
                    showStoragePermissionDialog();
                }
                break;
            case R.id.fsp_http_switch:
                // The field is flipped, then saved, then shown, so the field, the store and the
                // icon always agree after a click.
                httpEnabled = !httpEnabled;
                SettingsStore.setHttpEnabled(getActivity(), httpEnabled);
                binding.httpSwitch.setImageResource(httpEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                break;
            case R.id.fsp_ssl_switch:
                sslBlockEnabled = !sslBlockEnabled;
                SettingsStore.setSslEnabled(getActivity(), sslBlockEnabled);
                binding.sslSwitch.setImageResource(sslBlockEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                break;
            case R.id.fsp_cookie_group:
                showCookieOptionDialog();
                break;
        }
    }

    /**
     * 在该函数中，创建碎片所对应的视图
     *
     * @param inflater           视图布局填充器
     * @param container          父容器
     * @param savedInstanceState 传递过来的参数
     * @return 返回根视图
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingPrivacyBinding.inflate(inflater, container, false);

        // Must be set before bindListeners, which calls refreshSettingViews.
        cookieOptions = new String[]{"允许全部Cookie", "仅阻止第三方Cookie", "阻止所有Cookie"};
        bindListeners();

        return binding.getRoot();
    }
}
