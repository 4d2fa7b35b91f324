/*
 * Lets the user choose the browser wallpaper: a plain background, one of two bundled asset images,
 * or an image picked through ExplorerActivity. Each choice is saved with
 * SettingsStore.setWallpaper and announced with a SETTING_WALLPAPER_CHANGED broadcast. The custom
 * choice is a round trip: onClick starts ExplorerActivity with request code 1050, and
 * onActivityResult reads the chosen path and saves it the same way.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.SettingsStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.activity.ExplorerActivity;
import com.oblafen.horsebrowser.databinding.FragmentSettingStyleBinding;

import app.model2.PermissionResult;
import app.model2.PermissionType;

public class StyleSettingFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingStyleBinding binding;

    @Override
    public void onHttpResult(int requestId, int responseCode, String responseBody) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.bg1.setOnClickListener(this);
        binding.bg2.setOnClickListener(this);
        binding.bg3.setOnClickListener(this);
        binding.editGroup.setOnClickListener(this);
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType reason) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1050 with RESULT_OK is handled, so a cancelled pick leaves the wallpaper as
        // it was.
        if (requestCode == 1050 && resultCode == Activity.RESULT_OK) {
            // The chosen image arrives in the data extra and is stored exactly as returned.
            String wallpaperUrl = data.getStringExtra("data");
            SettingsStore.setWallpaper(getActivity(), wallpaperUrl);
            getActivity().sendBroadcast(new Intent("SETTING_WALLPAPER_CHANGED"));
            showToast("已使用自定义壁纸");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fst_item_bg1:
                // Null is stored for the plain choice, unlike the asset URLs stored by the two
                // branches below.
                SettingsStore.setWallpaper(getActivity(), null);
                getActivity().sendBroadcast(new Intent("SETTING_WALLPAPER_CHANGED"));
                showToast("已使用简洁壁纸");
                break;
            case R.id.fst_item_bg2:
                SettingsStore.setWallpaper(getActivity(), "file:///android_asset/default_bg1.jpg");
                getActivity().sendBroadcast(new Intent("SETTING_WALLPAPER_CHANGED"));
                showToast("已使用内置壁纸1");
                break;
            case R.id.fst_item_bg3:
                SettingsStore.setWallpaper(getActivity(), "file:///android_asset/default_bg2.jpg");
                getActivity().sendBroadcast(new Intent("SETTING_WALLPAPER_CHANGED"));
                showToast("已使用内置壁纸2");
                break;
            case R.id.fst_edit_group:
                // Opens the picker only when MainApp already records file permission. Otherwise it
                // shows the storage permission dialog, and the tap is not repeated afterwards.
                if (MainApp.permission_file) {
                    // The index and gallery extras configure ExplorerActivity, and 1050 is the
                    // request code that onActivityResult checks.
                    startActivityForResult(new Intent(getActivity(), ExplorerActivity.class)
                            .putExtra("index", 1).putExtra("gallery", true), 1050);
                } else {
                    showStoragePermissionDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingStyleBinding.inflate(inflater, container, false);
        setupListeners();
        return binding.getRoot();
    }
}
