/*
 * Shows a quick-navigation list split across six tabs and returns the picked entry's URL to the
 * caller. Each tab selection passes the tab position to loadItems. loadItems clears the shared
 * items list, refills it from the matching string-array resources and asks the adapter to redraw.
 * The adapter was built on that same list object, so items is only changed in place after
 * initViews. When the adapter reports a pick through onSort, the URL goes back as the "url" extra
 * with RESULT_OK and the activity closes.
 */
package com.oblafen.horsebrowser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.ActivitySortBinding;

import app.adapter.ToolsSortAdapter;
import app.ads.AdManager;
import app.model2.FileEntry;
import app.browserutil.QrCodeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 快捷导航
 */
public class SortActivity extends AppCompatActivity implements View.OnClickListener, ToolsSortAdapter.OnSortListener, TabLayout.OnTabSelectedListener {
    /**
     * The one list shared with the adapter. onCreate creates it before initViews, because the
     * adapter is constructed around it.
     */
    public List<FileEntry> items;
    public ToolsSortAdapter adapter;
    public ActivitySortBinding binding;

    /**
     * Tabs are added in the same order as the cases in loadItems, so a tab's position selects its
     * data set. The tab listener is attached only after all tabs exist, so any selection made
     * while adding them fires no callback. That is why loadItems(0) is called directly at the end
     * to fill the first tab.
     */
    private void initViews() {
        binding.asoBtnBack.setOnClickListener(this);
        adapter = new ToolsSortAdapter(items);
        adapter.setListener(this);
        binding.asoSortList.setAdapter(adapter);
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("在线工具"));
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("网页搜索"));
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("购物平台"));
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("在线音乐"));
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("在线视频"));
        binding.asoTabLayout.addTab(binding.asoTabLayout.newTab().setText("网络小说"));
        binding.asoTabLayout.setOnTabSelectedListener(this);
        binding.asoBtnBack.setOnClickListener(this);
        loadItems(0);
    }

    /**
     * Stores the URL with setResult before finish, so the caller's result callback receives it
     * together with RESULT_OK.
     */
    private void finishWithUrl(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rebuilds items for one tab. The label, hint, URL and icon arrays are all read by the same
     * index i, so each resource set must list its entries in matching order. Each of those arrays
     * must also have at least as many entries as its labels array. An index outside 0–5 leaves the
     * list empty, and the adapter is still told to redraw.
     */
    public final void loadItems(int index) {
        items.clear();
        switch (index) {
            case 0: {
                //在线工具
                String[] labels = getResources().getStringArray(R.array.nav_tools_sort);
                String[] hints = getResources().getStringArray(R.array.nav_tools_hint);
                String[] urls = getResources().getStringArray(R.array.nav_tools_url);
                // Every tool entry gets the same icon. For example, three labels produce
                // {ic_item_layers, ic_item_layers, ic_item_layers}.
                int[] icons = new int[labels.length];
                Arrays.fill(icons, R.drawable.ic_item_layers);
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
            case 1: {
                //网页搜索
                String[] labels = getResources().getStringArray(R.array.nav_search_label);
                // Hints and URLs here come from the same nav_search_url array, so each entry's
                // hint text equals its URL.
                String[] hints = getResources().getStringArray(R.array.nav_search_url);
                String[] urls = getResources().getStringArray(R.array.nav_search_url);
                int[] icons = new int[labels.length];
                String[] iconNames = getResources().getStringArray(R.array.nav_search_icon);
                for (int i = 0, n = iconNames.length; i < n; i++) {
                    // Each name in the icon array becomes the int icon id stored on the entry,
                    // looked up with R.drawable.class as the class passed to getIntConstant.
                    icons[i] = QrCodeUtils.getIntConstant(iconNames[i], R.drawable.class);
                }
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
            case 2: {
                //购物平台
                String[] labels = getResources().getStringArray(R.array.nav_shop_label);
                String[] hints = getResources().getStringArray(R.array.nav_shop_url);
                String[] urls = getResources().getStringArray(R.array.nav_shop_url);
                int[] icons = new int[labels.length];
                String[] iconNames = getResources().getStringArray(R.array.nav_shop_icon);
                for (int i = 0, n = iconNames.length; i < n; i++) {
                    icons[i] = QrCodeUtils.getIntConstant(iconNames[i], R.drawable.class);
                }
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
            case 3: {
                //在线音乐
                String[] labels = getResources().getStringArray(R.array.nav_music_label);
                String[] hints = getResources().getStringArray(R.array.nav_music_url);
                String[] urls = getResources().getStringArray(R.array.nav_music_url);
                int[] icons = new int[labels.length];
                String[] iconNames = getResources().getStringArray(R.array.nav_music_icon);
                for (int i = 0, n = iconNames.length; i < n; i++) {
                    icons[i] = QrCodeUtils.getIntConstant(iconNames[i], R.drawable.class);
                }
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
            case 4: {
                //在线视频
                String[] labels = getResources().getStringArray(R.array.nav_video_label);
                String[] hints = getResources().getStringArray(R.array.nav_video_url);
                String[] urls = getResources().getStringArray(R.array.nav_video_url);
                int[] icons = new int[labels.length];
                String[] iconNames = getResources().getStringArray(R.array.nav_video_icon);
                for (int i = 0, n = iconNames.length; i < n; i++) {
                    icons[i] = QrCodeUtils.getIntConstant(iconNames[i], R.drawable.class);
                }
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
            case 5: {
                //网络小说
                String[] labels = getResources().getStringArray(R.array.nav_book_label);
                String[] hints = getResources().getStringArray(R.array.nav_book_url);
                String[] urls = getResources().getStringArray(R.array.nav_book_url);
                int[] icons = new int[labels.length];
                String[] iconNames = getResources().getStringArray(R.array.nav_book_icon);
                for (int i = 0, n = iconNames.length; i < n; i++) {
                    icons[i] = QrCodeUtils.getIntConstant(iconNames[i], R.drawable.class);
                }
                for (int i = 0; i < labels.length; i++) {
                    items.add(new FileEntry(labels[i], hints[i], urls[i], icons[i]));
                }
            }
            break;
        }
        // Called once after all entries are added, so the list redraws a single time per tab
        // change.
        adapter.notifyDataSetChanged();
    }

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button has this activity as its click listener.
        if (view.getId() == R.id.aso_btn_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        items = new ArrayList<>();
        binding=ActivitySortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Requests an ad for this screen with a "hight" value of 90 and the container id FL_sort.
        // It runs after setContentView, so the layout already exists.
        AdManager.getInstance().loadAdWithParams( this, "hight", 90, "containerid", "FL_sort");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions 0–5 map directly onto the cases in loadItems.
        loadItems(tab.getPosition());
    }

    /**
     * Nothing to do when leaving a tab, because the next selection clears and refills the list
     * anyway.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab keeps the current list as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSort(int position, String url) {
        finishWithUrl(url);
    }
}
