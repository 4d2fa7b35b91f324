/*
 * Lets the user choose categories of stored browsing data to clear, and shows the current cache
 * size. Four ToggleItems back the list. When the clear button is pressed, the checked positions go
 * out in a SETTING_CLEAR_CHANGED broadcast, and a separate checkbox decides whether the cache is
 * cleared too. After a cache clear, updateCacheSize refreshes the size label.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.CacheUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.SettingSpaceAdapter;
import com.oblafen.horsebrowser.databinding.FragmentSettingSpaceBinding;

import app.model2.PermissionResult;
import app.model2.PermissionType;
import app.model2.ToggleItem;

import java.util.ArrayList;
import java.util.List;

public class SpaceSettingFragment extends BaseFragment implements View.OnClickListener {
    public FragmentSettingSpaceBinding binding;
    public List<ToggleItem> items;
    public SettingSpaceAdapter adapter;

    @Override
    public void onHttpResult(int requestId, int responseCode, String responseBody) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    private void initItems() {
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.clearButton.setOnClickListener(this);

        // Add items
        items.add(new ToggleItem("缓存数据", false));
        items.add(new ToggleItem("访问记录", false));
        items.add(new ToggleItem("Cookie数据", false));
        items.add(new ToggleItem("表单数据", false));

        // Setup adapter
        adapter = new SettingSpaceAdapter(items);
        binding.settingList.setAdapter(adapter);

        // Fills the size label when the screen is first shown; the same call runs again after each
        // cache clear.
        updateCacheSize();
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType reason) {
    }

    public final void updateCacheSize() {
        CacheUtils.calcCacheSizeAsync(getContext(), new CacheUtils.SizeCallback() {
            @Override
            public void onSizeCalculated(long cacheSize, long dataSize) {
                // Only cacheSize is shown, and dataSize is ignored.
                binding.storageHint.setText(CacheUtils.formatSize(cacheSize));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fsc_btn_clear) {
            // Collects the positions of checked rows. For example, with rows 0 and 2 checked it
            // gives [0, 2], which the receiver gets as the items extra.
            ArrayList<Integer> selectedItems = new ArrayList<>();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selectedItems.add(i);
                }
            }

            // There are three outcomes. If rows and the checkbox are both checked, it broadcasts
            // and clears the cache. If no rows are checked, it clears the cache only when the
            // checkbox is checked, and otherwise shows a hint. If rows are checked without the
            // checkbox, it only broadcasts.
            if (!selectedItems.isEmpty() && binding.checkBox.isChecked()) {
                getActivity().sendBroadcast(new Intent("SETTING_CLEAR_CHANGED")
                        .putExtra("items", selectedItems));
                // The size is recalculated in the completion callback, so the label reflects the
                // state after clearing has finished.
                CacheUtils.clearCacheAsync(getActivity(), () -> updateCacheSize());
                showToast("清理完成");
            } else if (selectedItems.isEmpty()) {
                if (binding.checkBox.isChecked()) {
                    CacheUtils.clearCacheAsync(getActivity(), () -> updateCacheSize());
                    showToast("清理完成");
                } else {
                    showToast("未勾选要清理的项目");
                }
            } else {
                getActivity().sendBroadcast(new Intent("SETTING_CLEAR_CHANGED")
                        .putExtra("items", selectedItems));
                showToast("清理完成");
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingSpaceBinding.inflate(inflater, container, false);
        items = new ArrayList<>();
        initItems();
        return binding.getRoot();
    }
}
