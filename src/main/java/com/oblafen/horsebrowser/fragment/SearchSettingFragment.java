/*
 * Shows the search engines, lets the user pick one, add a custom engine through a two-field
 * dialog, and delete stored engines in edit mode. createView makes an empty engines list.
 * setupViews then builds the adapter over that same list and calls loadEngines, which refills it
 * in place with five bundled entries followed by the stored rows, and marks the saved index as
 * selected. Adding and deleting both write the database and MainApp.searchUrls, then change the
 * shared list and notify the adapter.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.SettingsStore;

import app.database.BrowserDao;

import app.dialog.IconInputDialog;

import app.model2.ConfigItem;
import app.model2.PermissionResult;
import app.model2.PermissionType;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.SettingItemAdapter;
import com.oblafen.horsebrowser.databinding.FragmentSettingSearchBinding;

import com.elnoren.icondialog.IconIds;

import java.util.ArrayList;
import java.util.List;

import callback.EditCallback;

public class SearchSettingFragment extends BaseFragment implements SettingItemAdapter.ItemClickListener, View.OnClickListener {
    public FragmentSettingSearchBinding binding;
    public SettingItemAdapter engineAdapter;
    /**
     * Shared with engineAdapter. loadEngines and onIconClicked change this list in place instead
     * of replacing it, so the adapter built in setupViews keeps seeing the current entries. After
     * loadEngines, positions 0 to 4 hold the bundled engines.
     */
    public List<ConfigItem> engines;

    @Override
    public void onHttpResult(int requestId, int responseCode, String responseBody) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    private void setupViews() {
        binding.backButton.setOnClickListener(v -> getActivity().finish());
        binding.addGroup.setOnClickListener(this);
        binding.editGroup.setOnClickListener(this);

        // Setup engine adapter
        engineAdapter = new SettingItemAdapter(engines);
        engineAdapter.setItemListener(this);
        binding.settingList.setAdapter(engineAdapter);

        // Load data
        loadEngines();
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType reason) {
    }

    public final void showAddEngineDialog() {
        // The callback gets values in hint order: values[0] is the name and values[1] the link.
        // There is one empty-field message per field.
        new IconInputDialog(getActivity()).setEmptyErrors(new String[]{
                        "不允许空名称", "不允许空链接"}).setHints("搜索引擎名称", "搜索引擎链接")
                .setIcon(IconIds.ICON_EDIT).setCallback(new EditCallback() {
                    @Override
                    public void onSubmit(String... values) {
                        String name = values[0];
                        String url = values[1];
                        // Inserts the row and appends the URL to searchUrls. It then reloads, so
                        // the new entry shows after the bundled ones and the stored selection is
                        // applied again.
                        BrowserDao.insertEngine(MainApp.sqLiteDatabase, name, url);
                        MainApp.searchUrls.add(url);
                        loadEngines();
                        showToast("添加成功");
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemSelected(int position) {
        // Stores the tapped position as the engine index. Because the index counts the five
        // bundled entries first, position 5 is the first stored engine.
        SettingsStore.setEngine(getActivity(), position);
        engineAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onIconClicked(int position, ConfigItem item) {
        // A bundled engine (id -1) keeps its logo in edit mode and has no stored row to delete.
        if (item.getId() < 0) return;
        // If the engine being deleted is the current one, the first bundled engine is marked
        // selected. The loop below then saves index 0.
        if (item.isSelected()) {
            engines.get(0).setSelected(true);
            showToast("搜索引擎已恢复默认");
        }
        BrowserDao.deleteById(MainApp.sqLiteDatabase, "engine", item.getId());
        // The position is looked up before engines.remove, while the item is still in the list.
        // The delete path treats searchUrls as indexed the same way as engines.
        MainApp.searchUrls.remove(engines.indexOf(item));
        engines.remove(item);
        // Update selection
        for (int i = 0; i < engines.size(); i++) {
            if (engines.get(i).isSelected()) {
                SettingsStore.setEngine(getActivity(), i);
            }
        }
        engineAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // This only switches edit mode on, and nothing in this fragment switches it off again.
        switch (v.getId()) {
            case R.id.ffs_add_group:
                showAddEngineDialog();
                break;
            case R.id.ffs_edit_group:
                engineAdapter.setEditMode(true);
                break;
            default:
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingSearchBinding.inflate(inflater, container, false);
        engines = new ArrayList<>();
        setupViews();
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadEngines() {
        // Clearing first stops repeated calls, such as the one after adding an engine, from
        // duplicating entries.
        engines.clear();

        // Add default engines
        engines.add(new ConfigItem(-1, R.drawable.ic_search_bd, "百度", false));
        engines.add(new ConfigItem(-1, R.drawable.ic_search_360, "360", false));
        engines.add(new ConfigItem(-1, R.drawable.ic_search_sg, "搜狗", false));
        engines.add(new ConfigItem(-1, R.drawable.ic_search_bing, "必应", false));
        engines.add(new ConfigItem(-1, R.drawable.ic_search_kk, "夸克", false));

        // Set current selection
        int engine = SettingsStore.getEngine(getActivity());
        List<ConfigItem> items = BrowserDao.queryEngines(MainApp.sqLiteDatabase);
        engines.addAll(items);

        engines.get(engine).setSelected(true);
        engineAdapter.notifyDataSetChanged();
    }
}
