/*
 * Shows three child pages (bookmarks, history and downloads) inside one pager, and switches
 * between them only through three tab views at the top. createView builds the binding, an empty
 * page list and the three titles, and then initTabs fills the list and wires the clicks, so those
 * three must exist before initTabs runs. currentTab is the shared state: onClick and setCurrentTab
 * change it, and refreshTabUi turns it into the title text, the highlighted tab and the pager
 * page. showUrl is the TextCallback entry handed to the child pages; it keeps the URL for getUrl
 * and then closes this screen through back navigation.
 */
package com.oblafen.horsebrowser.fragment;

import app.ads.AdManager;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.ViewPagerAdapter;
import com.oblafen.horsebrowser.databinding.FragmentOwnersBinding;

import app.model2.PermissionResult;
import app.model2.PermissionType;

import java.util.ArrayList;
import java.util.List;

import app.ui.TextCallback;

/**
 * 书签收藏、历史记录和下载管理界面
 */
public class OwnersFragment extends BaseFragment implements View.OnClickListener, TextCallback {
    public FragmentOwnersBinding binding;
    public ViewPagerAdapter pagerAdapter;
    /**
     * The three child pages are created once, with this fragment object, before any view exists.
     * Their order in fragmentList fixes their tab indexes as 0, 1 and 2.
     */
    public CollectFragment collectFragment = new CollectFragment();
    public HistoryFragment historyFragment = new HistoryFragment();
    public DownloadFragment downloadFragment = new DownloadFragment();
    public List<Fragment> fragmentList;
    public String[] tabTitles;
    /**
     * 该变量保存当前标签的索引，默认是 0
     */
    public int currentTab;
    /**
     * Holds the last URL passed to showUrl, and is null until then; getUrl returns it.
     */
    public String url;

    /**
     * 该方法为当前界面的按钮等控件设置监听，用以实现相关的功能
     */
    private void initTabs() {
        // Both pages get this fragment as their callback, so either one can report back through
        // the TextCallback methods.
        collectFragment.setPresenter(this);
        historyFragment.setListener(this);
        // List order is the page index: collect is 0, history is 1 and download is 2. This matches
        // tabTitles and the cases in refreshTabUi.
        fragmentList.add(collectFragment);
        fragmentList.add(historyFragment);
        fragmentList.add(downloadFragment);
        binding.fwoTabItem1.setOnClickListener(this);
        binding.fwoTabItem2.setOnClickListener(this);
        binding.fwoTabItem3.setOnClickListener(this);
        binding.fowBtnBack.setOnClickListener(this);
        binding.fowViewPager.setNoScroll(true);
        binding.fowViewPager.setNoAnimation(true);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.fowViewPager.setAdapter(pagerAdapter);
        // Applies whatever currentTab holds, including an index that setCurrentTab stored before
        // the view was created.
        refreshTabUi();
        binding.fowViewPager.setCurrentItem(currentTab, false);
    }

    /**
     * 获取 URL
     *
     * @return 返回 URL 字符串
     */
    public String getUrl() {
        return url;
    }

    /**
     * 此方法将设置当前索引标签的页码
     *
     * @param index 传递的索引
     */
    public void setCurrentTab(int index) {
        // Only stores the index. The screen follows it when refreshTabUi next runs, for example
        // from initTabs during createView, and the index must be 0 to 2.
        currentTab = index;
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType type) {

    }

    @Override
    public void onHttpResult(int requestId, int statusCode, final String result) {

    }

    @Override
    public void onPermissionResult(PermissionResult check) {

    }

    @Override
    public void showUrl(String url) {
        // Stores the URL before closing, so getUrl still returns it after the back navigation.
        this.url = url;
        getActivity().onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // For example, tapping the second tab sets currentTab to 1. refreshTabUi then shows
        // tabTitles[1], highlights that tab and moves the pager to historyFragment.
        switch (v.getId()) {
            case R.id.fwo_tab_item1:
                currentTab = 0;
                refreshTabUi();
                break;
            case R.id.fwo_tab_item2:
                currentTab = 1;
                refreshTabUi();
                break;
            case R.id.fwo_tab_item3:
                currentTab = 2;
                refreshTabUi();
                break;
            case R.id.fow_btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * 内部函数，用于根据当前索引标签的页码调整界面
     */
    public final void refreshTabUi() {
        // An index outside 0 to 2 throws here, in the tabTitles lookup, before the switch is
        // reached.
        binding.fowTxtTitle.setText(tabTitles[currentTab]);
        switch (currentTab) {
            case 0:
                // Exactly one tab is white and the other two are transparent. Each case resets both
                // of the others, so the previous selection does not matter.
                binding.fwoTabItem2.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem3.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem1.setLayoutBackground(Color.WHITE);
                binding.fowViewPager.setCurrentItem(currentTab, false);
                break;
            case 1:
                binding.fwoTabItem1.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem3.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem2.setLayoutBackground(Color.WHITE);
                binding.fowViewPager.setCurrentItem(currentTab, false);
                break;
            case 2:
                binding.fwoTabItem1.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem2.setLayoutBackground(Color.TRANSPARENT);
                binding.fwoTabItem3.setLayoutBackground(Color.WHITE);
                binding.fowViewPager.setCurrentItem(currentTab, false);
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
        binding = FragmentOwnersBinding.inflate(inflater, container, false);
        fragmentList = new ArrayList<>();
        // Titles are indexed the same way as fragmentList.
        tabTitles = new String[]{"书签收藏", "历史记录", "下载管理"};

        // Called after binding, fragmentList and tabTitles are set, because initTabs uses all
        // three.
        initTabs();
        // Asks AdManager for an ad with this screen's fixed parameters, then returns the root view
        // either way.
        AdManager.getInstance().loadAdWithParams(getActivity(), "hight", 90, "containerid", "FL_onrs");
        return binding.getRoot();
    }
}
