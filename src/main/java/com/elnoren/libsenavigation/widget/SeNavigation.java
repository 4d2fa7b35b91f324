/*
 * A bottom tab bar that drives an ExtViewPager of fragments. The constructors inflate a fixed
 * layout with five tab slots and load the show and hide animations. The caller then sets icons,
 * labels, fragments and a FragmentManager through the chained setters and must call build, which
 * checks them, styles the bar, shows one tab per fragment and attaches a ViewPagerAdapter. A tab
 * click goes through onClick to selectTab, which recolors the tabs, moves the pager and tells the
 * navigationListener.
 */
package com.elnoren.libsenavigation.widget;

import utils.DensityUtils;

import listener.NavigationListener;

import mode.NavigationMode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lihang.ShadowLayout;
import com.elnoren.libsenavigation.R;
import com.elnoren.libsenavigation.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * 创建导航条
 */
public class SeNavigation extends FrameLayout implements View.OnClickListener {

    /**
     * 导航视图
     */
    public RelativeLayout rootLayout;

    /**
     * 导航上下文
     */
    public Context context;

    /**
     * 图标数组
     */
    public ImageView[] icons;

    /**
     * 图标ID数组
     */
    public int[] unselectedIcons, selectedIcons;

    /**
     * 内边距
     */
    public int[] paddings;

    /**
     * 文本标签
     */
    public TextView[] labelViews;
    /**
     * Tab texts, matched by index to unselectedIcons and fragments; build rejects a different
     * count.
     */
    public String[] labels;

    /**
     * tab按钮
     */
    public LinearLayout[] tabButtons;

    /**
     * 分割线视图
     */
    public View splitLine, bottomLine;

    /**
     * 页面框架
     */
    public ExtViewPager viewPager;
    public FragmentManager fragmentManager;
    public ViewPagerAdapter adapter;
    /**
     * Pages shown by the pager, one per tab; selectTab also uses its size as the upper bound for
     * positions.
     */
    public List<Fragment> fragments;

    /**
     * 选中颜色与未选中颜色
     */
    public int selectedColor = Color.WHITE, unselectedColor = 0xFF8A8A8A;

    /**
     * 导航栏
     */
    public ShadowLayout navigationBar;

    /**
     * 背景颜色
     */
    public int backgroundColor = Color.WHITE;

    /**
     * 动画
     */
    public Animation showAnimation, hideAnimation;

    /**
     * 监听器
     */
    public NavigationListener navigationListener;

    /**
     * 导航模式
     */
    public NavigationMode navigationMode;

    /**
     * 构造函数
     */
    public SeNavigation(@NonNull Context context) {
        super(context);
        // Stored before initView because build later uses it for dp conversions.
        this.context = context;
        initView(context, null);
    }

    public SeNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public SeNavigation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public SeNavigation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context, attrs);
    }

    /**
     * 带动画显示导航
     */
    public void showWithAnimation() {
        // The animation is started on the bar, and the visibility change follows in the same call.
        this.navigationBar.startAnimation(showAnimation);
        this.navigationBar.setVisibility(VISIBLE);

    }

    /**
     * 带动画隐藏导航
     */
    public void hideWithAnimation() {
        this.navigationBar.startAnimation(hideAnimation);
        this.navigationBar.setVisibility(GONE);
    }

    /**
     * 构建导航，在必要属性设置完成后才能调用否则抛出异常
     */
    public void build() {
        // Each required input is checked before any view is touched, so a failing build leaves the
        // bar unchanged. Missing or empty arrays and lists throw NullPointerException, and a
        // missing FragmentManager throws IllegalStateException.
        if (unselectedIcons == null || unselectedIcons.length == 0) {
            throw new NullPointerException("Unselected icons is not set or quantity empty");
        }
        if (selectedIcons == null || selectedIcons.length == 0) {
            throw new NullPointerException("Selected icons is not set or quantity empty");
        }
        if (labels == null || labels.length == 0) {
            throw new NullPointerException("Navigation labels is not set or quantity empty");
        }
        if (fragments == null || fragments.isEmpty()) {
            throw new NullPointerException("Fragment list is not set or quantity empty");
        }
        if (fragmentManager == null) {
            throw new IllegalStateException("FragmentManager not set");
        }
        // All four inputs must have the same count, checked against unselectedIcons; e.g. 3 icons
        // with 4 labels throws IllegalArgumentException.
        if (selectedIcons.length != unselectedIcons.length) {
            throw new IllegalArgumentException(
                    "The number of selected icons is inconsistent with the number of " +
                            "unselected icons");
        }
        if (labels.length != unselectedIcons.length) {
            throw new IllegalArgumentException("The number of navigation bar labels and the number" +
                    " of unselected icons are inconsistent");
        }
        if (fragments.size() != unselectedIcons.length) {
            throw new IllegalArgumentException("The number of fragments and the number of " +
                    "unselected icons are inconsistent");
        }
        // This is only a warning: more than five pages still passes, and the tab loop below shows
        // just the first five.
        if (fragments.size() > tabButtons.length) {
            Log.w("SeNavigation", "The maximum number of tabs is " + tabButtons.length + ",Exceeded tabs are hidden");
        }
        // Applies backgroundColor, which is white unless changed, to the bar.
        this.navigationBar.setLayoutBackground(backgroundColor);
        // 设置样式
        if (navigationMode == NavigationMode.SE_NAVIGATION_MODE_FLOAT) {
            // Float mode hides both lines and turns the bar into a card that is 60 dp tall, with
            // 10 dp margins on each side and 10 dp rounded corners, pinned to the bottom of the
            // root. At a density of 3.0 that is 180 px tall with 30 px margins.
            this.splitLine.setVisibility(View.GONE);
            this.bottomLine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.navigationBar.getLayoutParams());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtils.dpToPx(context, 60);
            layoutParams.setMargins(DensityUtils.dpToPx(context, 10), DensityUtils.dpToPx(context, 10),
                    DensityUtils.dpToPx(context, 10), DensityUtils.dpToPx(context, 10));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.navigationBar.setCornerRadius(DensityUtils.dpToPx(context, 10));
            this.navigationBar.setLayoutParams(layoutParams);
        } else {
            // A null mode falls back to the normal style with a warning; a non-null mode other
            // than float also lands here, without the warning.
            if (navigationMode == null) {
                Log.w("SeNavigation", "No navigation bar style specified,the normal style is used " +
                        "by default.");
            }
            this.splitLine.setVisibility(View.VISIBLE);
            this.bottomLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.viewPager.getLayoutParams());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // In normal mode the pager is placed above the tab bar so the pages do not run under
            // it.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_tab_group);
            this.viewPager.setLayoutParams(layoutParams);
        }
        // 显示tab按钮
        for (int i = 0; i < Math.min(fragments.size(), tabButtons.length); i++) {
            // The index is stored as the tag so onClick can map a tapped tab back to its page.
            tabButtons[i].setTag(i);
            icons[i].setImageResource(unselectedIcons[i]);
            tabButtons[i].setOnClickListener(this);
            labelViews[i].setText(labels[i]);
            labelViews[i].setTextColor(unselectedColor);
            // Tabs beyond the page count are not touched here, so they keep the visibility the
            // layout gives them.
            tabButtons[i].setVisibility(VISIBLE);
        }
        // 图标内边距
        if (paddings != null) {
            // setPaddings always stores five values, one per icon slot, so this walks all five
            // icons even when fewer tabs are shown.
            for (int i = 0; i < icons.length; i++) {
                icons[i].setPadding(paddings[i], paddings[i], paddings[i], paddings[i]);
            }
        }
        // 设置ViewPage适配器
        adapter = new ViewPagerAdapter(fragmentManager, fragments);
        // A new adapter is created on every build from the current fragment list and manager.
        viewPager.setAdapter(adapter);
        // 选中第1个选项
        icons[0].setImageResource(selectedIcons[0]);
        // The first tab is highlighted to match the pager's starting page; the listener is not
        // called here.
        labelViews[0].setTextColor(selectedColor);
    }

    /**
     * 初始化布局
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        // 加载视图，根布局为RelativeLayout
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.navigation_main_layout, null);
        // 获取实例
        ImageView icon1 = rootLayout.findViewById(R.id.nav_img_icon1);
        ImageView icon2 = rootLayout.findViewById(R.id.nav_img_icon2);
        ImageView icon3 = rootLayout.findViewById(R.id.nav_img_icon3);
        ImageView icon4 = rootLayout.findViewById(R.id.nav_img_icon4);
        ImageView icon5 = rootLayout.findViewById(R.id.nav_img_icon5);
        TextView label1 = rootLayout.findViewById(R.id.nav_txt_label1);
        TextView label2 = rootLayout.findViewById(R.id.nav_txt_label2);
        TextView label3 = rootLayout.findViewById(R.id.nav_txt_label3);
        TextView label4 = rootLayout.findViewById(R.id.nav_txt_label4);
        TextView label5 = rootLayout.findViewById(R.id.nav_txt_label5);
        LinearLayout tab1 = rootLayout.findViewById(R.id.nav_btn_tab1);
        LinearLayout tab2 = rootLayout.findViewById(R.id.nav_btn_tab2);
        LinearLayout tab3 = rootLayout.findViewById(R.id.nav_btn_tab3);
        LinearLayout tab4 = rootLayout.findViewById(R.id.nav_btn_tab4);
        LinearLayout tab5 = rootLayout.findViewById(R.id.nav_btn_tab5);
        splitLine = rootLayout.findViewById(R.id.nav_split_line);
        bottomLine = rootLayout.findViewById(R.id.nav_bottom_line);
        navigationBar = rootLayout.findViewById(R.id.nav_tab_group);
        viewPager = rootLayout.findViewById(R.id.nav_view_pager);
        // Swiping is disabled so pages change only through the tabs, and page changes jump without
        // animation.
        viewPager.setNoScroll(true);
        viewPager.setNoAnimation(true);
        // The arrays keep tab order, so index i of icons, labelViews and tabButtons belongs to the
        // same tab, and the five slots set the tab limit.
        icons = new ImageView[]{icon1, icon2, icon3, icon4, icon5};
        labelViews = new TextView[]{label1, label2, label3, label4, label5};
        tabButtons = new LinearLayout[]{tab1, tab2, tab3, tab4, tab5};
        // The inflated root was created without a parent and is added here as this frame's child.
        addView(rootLayout);
        this.loadAnimations(context);
    }

    /**
     * 加载初始化动画
     */
    public final void loadAnimations(Context context) {
        // Loaded once per construction and reused by every showWithAnimation and hideWithAnimation
        // call.
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.main_navig_show);
        this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.main_navig_hide);
    }

    /**
     * 设置文本内容
     */
    public SeNavigation setLabels(String[] labels) {
        // These setters only store values, and nothing reaches the views until build runs.
        this.labels = labels;
        return this;
    }

    /**
     * 设置Icon ID
     *
     * @param unselectedIcons 未选中图标
     */
    public SeNavigation setUnselectedIcons(int[] unselectedIcons) {
        this.unselectedIcons = unselectedIcons;
        return this;
    }

    /**
     * 设置图标内边距，每个图标一个值
     */
    public SeNavigation setPaddings(int icon1Padding, int icon2Padding, int icon3Padding, int icon4Padding, int icon5Padding) {
        // The argument order is the tab order, and build applies each value as pixels on all four
        // sides of its icon.
        this.paddings = new int[]{icon1Padding, icon2Padding, icon3Padding, icon4Padding, icon5Padding};
        return this;
    }

    /**
     * 设置Icon ID
     *
     * @param selectedIcons 选中图标
     */
    public SeNavigation setSelectedIcons(int[] selectedIcons) {
        this.selectedIcons = selectedIcons;
        return this;
    }

    /**
     * 设置选中颜色
     */
    public SeNavigation setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /**
     * 设置未选中颜色
     */
    public SeNavigation setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        return this;
    }

    /**
     * 设置选中颜色
     */
    public SeNavigation setSelectedColor(String selectedColor) {
        // Color.parseColor throws IllegalArgumentException for an unknown string; e.g. "#FF0000"
        // gives opaque red.
        this.selectedColor = Color.parseColor(selectedColor);
        return this;
    }

    /**
     * 设置未选中颜色
     */
    public SeNavigation setUnselectedColor(String unselectedColor) {
        this.unselectedColor = Color.parseColor(unselectedColor);
        return this;
    }

    /**
     * 设置背景颜色
     */
    public SeNavigation setNavigationBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * 设置背景颜色
     */
    public SeNavigation setNavigationBackgroundColor(String backgroundColor) {
        this.backgroundColor = Color.parseColor(backgroundColor);
        return this;
    }

    /**
     * 设置Fragment集合
     *
     * @param fragments fragment列表
     */
    public SeNavigation setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    /**
     * 设置FragmentManager实例
     *
     * @param fragmentManager FragmentManager实例
     */
    public SeNavigation setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * 设置监听器
     */
    public SeNavigation setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View view) {
        // build sets the tag to the tab index, and only the tabs wired there call this listener.
        int position = (Integer) view.getTag();
        this.selectTab(position);
    }

    /**
     * 设置ViewPage页面索引
     */
    public void setPagePosition(int pagePosition) {
        // Takes the same path as a tap, so the listener is notified for changes made in code too.
        this.selectTab(pagePosition);
    }

    /**
     * 选择Tab选项
     *
     * @param position 索引
     */
    public final void selectTab(int position) {
        // Positions at or beyond the page count are rejected before any view changes; e.g. with 4
        // pages, position 4 throws.
        if (position >= this.fragments.size()) {
            throw new IllegalArgumentException("Use invalid position. Number of pages：" + this.fragments.size() + " position：" + position);
        }
        // All shown tabs are reset first so that exactly one ends up highlighted, whatever was
        // selected before.
        for (int i = 0; i < Math.min(this.fragments.size(), this.icons.length); i++) {
            this.icons[i].setImageResource(this.unselectedIcons[i]);
            this.labelViews[i].setTextColor(unselectedColor);
        }
        this.icons[position].setImageResource(this.selectedIcons[position]);
        this.labelViews[position].setTextColor(this.selectedColor);
        // ExtViewPager's noAnimation, set in initView, makes this a direct jump.
        this.viewPager.setCurrentItem(position);
        if (this.navigationListener != null) {
            // Called after the pager has moved, so the listener sees the new page.
            this.navigationListener.onNavigationSelected(position);
        }
    }

    /**
     * 设置导航的样式，例如NavigationMode.SE_NAVIGATION_MODE_FLOAT，不调用则使用普通样式
     */
    public SeNavigation setNavigationMode(NavigationMode mode) {
        this.navigationMode = mode;
        return this;
    }

    /**
     * 显示导航
     */
    public void show() {
        // show and hide change only the bar's visibility and leave the pager and the selection as
        // they are.
        this.navigationBar.setVisibility(VISIBLE);
    }

    /**
     * 隐藏导航
     */
    public void hide() {
        this.navigationBar.setVisibility(GONE);
    }
}
