/*
 * Edits page-behaviour settings: three on/off switches, a user-agent choice, and a zoom level from
 * a segmented bar. createView loads the UA labels from resources before setupListeners, because
 * updateSwitches indexes into them to show the saved choice. Every change follows the same order:
 * update the cached flag and icon, save with SettingsStore, then send a SETTING_*_CHANGED
 * broadcast. The three boolean fields mirror the stored values and are what onClick flips.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.SettingsStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.FragmentSettingWebBinding;
import com.oblafen.horsebrowser.widget.SegmentSeekBarView;

import app.model2.PermissionResult;
import app.model2.PermissionType;

import com.elnoren.icondialog.CenterListDialog;

import callback.ListCallback;

public class WebSettingFragment extends BaseFragment implements View.OnClickListener, SegmentSeekBarView.SegmentChangeListener {
    public FragmentSettingWebBinding binding;
    /**
     * Loaded from R.array.user_agent_label. A stored UA index selects one of these labels for the
     * hint, and the dialog lists them in the same order.
     */
    public String[] uaLabels;
    /**
     * Cached copies of the stored flags, filled by updateSwitches. onClick flips these instead of
     * reading storage again, so they must be loaded before any switch is tapped.
     */
    public boolean refreshEnabled;
    public boolean pullEnabled;
    public boolean directionEnabled;

    @Override
    public void onHttpResult(int requestId, int responseCode, String responseBody) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.refreshSwitch.setOnClickListener(this);
        binding.pullSwitch.setOnClickListener(this);
        binding.dirSwitch.setOnClickListener(this);
        binding.uaButton.setOnClickListener(this);
        binding.gearBar.setOnSegmentChangeListener(this);

        // Copies the stored values into the fields and views. It needs uaLabels to be set already,
        // which createView does first.
        updateSwitches();
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType reason) {
    }

    @Override
    public void onSegmentChanged(int zoomLevel) {
        // The segment index from the bar is stored unchanged, and updateSwitches reads the same
        // index back through getZoom.
        SettingsStore.setZoom(getActivity(), zoomLevel);
        getActivity().sendBroadcast(new Intent("SETTING_ZOOM_CHANGED"));
    }

    public final void updateSwitches() {
        refreshEnabled = SettingsStore.isRefreshEnabled(getActivity());
        // pullEnabled mirrors the external-app setting and directionEnabled the screen setting, as
        // the getters used here show.
        pullEnabled = SettingsStore.isExternalAppEnabled(getActivity());
        directionEnabled = SettingsStore.isScreenEnabled(getActivity());

        binding.refreshSwitch.setImageResource(refreshEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        binding.pullSwitch.setImageResource(pullEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        binding.dirSwitch.setImageResource(directionEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        int uaIndex = SettingsStore.getUserAgent(getActivity());
        binding.uaHint.setText(uaLabels[uaIndex]);

        int zoomLevel = SettingsStore.getZoom(getActivity());
        binding.gearBar.setCurrentSegment(zoomLevel);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fsw_btn_ua:
                showUserAgentDialog();
                break;
            case R.id.fsw_dir_switch:
                // Each switch case flips its field, redraws the icon, saves, then broadcasts. The
                // screen and pull broadcasts carry the new value as state, while the refresh
                // broadcast carries no extra.
                directionEnabled = !directionEnabled;
                binding.dirSwitch.setImageResource(directionEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                SettingsStore.setScreenEnabled(getActivity(), directionEnabled);
                getActivity().sendBroadcast(new Intent("SETTING_SCREEN_CHANGED").putExtra("state", directionEnabled));
                break;
            case R.id.fsw_pull_switch:
                pullEnabled = !pullEnabled;
                binding.pullSwitch.setImageResource(pullEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                SettingsStore.setExternalAppEnabled(getActivity(), pullEnabled);
                getActivity().sendBroadcast(new Intent("SETTING_PULL_CHANGED").putExtra("state", pullEnabled));
                break;
            case R.id.fsw_refresh_switch:
                refreshEnabled = !refreshEnabled;
                binding.refreshSwitch.setImageResource(refreshEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                SettingsStore.setRefreshEnabled(getActivity(), refreshEnabled);
                getActivity().sendBroadcast(new Intent("SETTING_REFRESH_CHANGED"));
                break;
            default:
                break;
        }
    }

    public final void showUserAgentDialog() {
        new CenterListDialog(getActivity()).setItems(uaLabels).setTitle("选择一个UA标识").setCallback(new ListCallback() {
            @Override
            public void onItemClick(int index, String value) {
                // index is the tapped dialog row, which follows the uaLabels order, so the stored
                // value and the hint stay in step. The broadcast sends it as option.
                SettingsStore.setUserAgent(getActivity(), index);
                binding.uaHint.setText(value);
                getActivity().sendBroadcast(new Intent("SETTING_UA_CHANGED").putExtra("option", index));
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingWebBinding.inflate(inflater, container, false);
        // Must come before setupListeners, which reads uaLabels through updateSwitches.
        uaLabels = getResources().getStringArray(R.array.user_agent_label);
        setupListeners();
        return binding.getRoot();
    }
}
