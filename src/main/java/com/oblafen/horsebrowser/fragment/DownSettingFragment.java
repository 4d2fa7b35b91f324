/*
 * Shows and edits two download settings: whether downloading is enabled and a task count.
 * createView inflates the layout and wires the back, switch, plus and minus buttons, then updateUi
 * loads both values from SettingsStore into the fields and the views. Each later click changes a
 * field, writes it back to SettingsStore and refreshes the affected view.
 */
package com.oblafen.horsebrowser.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.browserutil.SettingsStore;
import app.model2.PermissionResult;
import app.model2.PermissionType;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.FragmentSettingDownBinding;

public class DownSettingFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingDownBinding binding;
    public int taskCount;
    public boolean downloadEnabled;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingDownBinding.inflate(inflater, container, false);
        bindListeners();
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.fsdBtnBack.setOnClickListener(v -> getActivity().finish());
        binding.fsdDownloadSwitch.setOnClickListener(this);
        binding.fsdBtnPlus.setOnClickListener(this);
        binding.fsdBtnMinus.setOnClickListener(this);
        // Loading here fills taskCount and downloadEnabled before any click can be handled, since
        // the handlers start from these fields.
        updateUi();
    }

    @Override
    public void onHttpResult(int requestId, int statusCode, String result) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {
    }

    @Override
    public void onPermissionToggled(boolean granted, PermissionType type) {
    }

    public final void updateUi() {
        downloadEnabled = SettingsStore.isDownloadEnabled(getActivity());
        binding.fsdDownloadSwitch.setImageResource(downloadEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        taskCount = SettingsStore.getTask(getActivity());
        binding.fsdTaskCount.setText(String.valueOf(taskCount));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fsd_btn_plus:
                // Plus and minus keep the count within 1 to 5: at 5 plus does nothing, and at 1
                // minus does nothing. A stored value outside that range only moves toward it; for
                // example, 7 goes to 6 on minus and stays at 7 on plus.
                if (taskCount < 5) {
                    taskCount += 1;
                    SettingsStore.setTask(getActivity(), taskCount);
                    binding.fsdTaskCount.setText(String.valueOf(taskCount));
                }
                break;
            case R.id.fsd_btn_minus:
                if (taskCount > 1) {
                    taskCount -= 1;
                    SettingsStore.setTask(getActivity(), taskCount);
                    binding.fsdTaskCount.setText(String.valueOf(taskCount));
                }
                break;
            case R.id.fsd_download_switch:
                // Toggles the cached flag rather than re-reading the store, then saves it and
                // redraws the switch image.
                downloadEnabled = !downloadEnabled;
                SettingsStore.setDownloadEnabled(getActivity(), downloadEnabled);
                binding.fsdDownloadSwitch.setImageResource(downloadEnabled ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                break;
        }
    }
}
