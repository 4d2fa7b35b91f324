/*
 * Hosts the settings pages, keeping one fragment instance per page for the life of the activity.
 * onCreate reads the caller's "index" extra, builds the fragments array whose order maps an index
 * to a page, and sets the content view. It then calls showFragment, which places the single
 * matching fragment in the frame layout. showFragment relies on both the array and the layout
 * being in place, so it is only called after them.
 */
package com.oblafen.horsebrowser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.ActivitySettingBinding;
import com.oblafen.horsebrowser.fragment.DownSettingFragment;
import com.oblafen.horsebrowser.fragment.PrivacySettingFragment;
import com.oblafen.horsebrowser.fragment.SearchSettingFragment;
import com.oblafen.horsebrowser.fragment.SpaceSettingFragment;
import com.oblafen.horsebrowser.fragment.StyleSettingFragment;
import com.oblafen.horsebrowser.fragment.WebSettingFragment;

/**
 * 设置中心
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Each page fragment is created once per activity instance. The slot each one takes in the
     * fragments array, not the order of these fields, decides which pageIndex shows it.
     */
    public SearchSettingFragment searchSettingFragment = new SearchSettingFragment();
    public StyleSettingFragment styleSettingFragment = new StyleSettingFragment();
    public WebSettingFragment webSettingFragment = new WebSettingFragment();
    public DownSettingFragment downSettingFragment = new DownSettingFragment();
    public PrivacySettingFragment privacySettingFragment = new PrivacySettingFragment();
    public SpaceSettingFragment spaceSettingFragment= new SpaceSettingFragment();
    /**
     * Index-to-page table filled in onCreate: 0 search, 1 style, 2 web, 3 download, 4 privacy, 5
     * space.
     */
    public Fragment[] fragments;
    /**
     * Read from the intent in onCreate. Any value outside 0–5 matches no case in showFragment, so
     * nothing is placed in the frame.
     */
    public int pageIndex;//页面索引
    public ActivitySettingBinding binding;

    /**
     * Puts the page at pageIndex into ase_frame_layout with a replace transaction, which first
     * removes any fragment already in that container. The cases differ only in the array slot they
     * use; for example, pageIndex 3 commits fragments[3], the download page.
     */
    private void showFragment() {
        switch (pageIndex) {
            case 0://搜索设置
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[0])
                        .show(fragments[0])
                        .commit();
                break;
            case 1://界面样式
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[1])
                        .show(fragments[1])
                        .commit();
                break;
            case 2://网页设置
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[2])
                        .show(fragments[2])
                        .commit();
                break;
            case 3://下载管理
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[3])
                        .show(fragments[3])
                        .commit();
                break;
            case 4://隐私安全
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[4])
                        .show(fragments[4])
                        .commit();
                break;
            case 5://存储空间
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.ase_frame_layout, fragments[5])
                        .show(fragments[5])
                        .commit();
                break;
        }
    }

    /**
     * 沉浸状态栏
     */
    private void setupStatusBar() {
        // Makes the status bar transparent with no offset view, then switches the bar to light
        // mode for the light page background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivitySettingBinding.inflate(getLayoutInflater());
        setupStatusBar();
        //接收打开位置信息
        // The caller picks the opening page through the "index" extra; when the extra is absent,
        // the search settings page (0) opens.
        pageIndex = getIntent().getIntExtra("index", 0);
        // Built after the field initialisers have run. The element order here is what the case
        // numbers in showFragment refer to.
        fragments = new Fragment[]{searchSettingFragment, styleSettingFragment, webSettingFragment, downSettingFragment, privacySettingFragment,spaceSettingFragment};
        //设置页面布局
        setContentView(binding.getRoot());
        // Runs after setContentView so that the container R.id.ase_frame_layout exists when the
        // transaction commits.
        showFragment();
    }

}
