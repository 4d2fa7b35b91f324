/*
 * Supplies a ViewPager with fragments from a replaceable list and uses the stored fragmentManager
 * to add and remove them directly. getItemId mixes the position with the fragment's hash, so a new
 * fragment at the same position gets a new id. instantiateItem swaps in the list's fragment when
 * the pager finds a different one. getItemPosition reports fragments no longer in the list as
 * gone, so notifyDataSetChanged after setFragments rebuilds those pages.
 */
package com.elnoren.libsenavigation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 导航的ViewPager适配器
 * 对原有的FragmentPagerAdapter进行改造，导航加载前需给该适配器设置页面集合以及FragmentManager实例，否则该适配器无法工作
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * fragment管理器，如果没有该实例则无法对Fragment进行操作
     */
    public FragmentManager fragmentManager;

    /**
     * ViewPager页面数组
     */
    public List<Fragment> fragments;

    /**
     * 构造函数
     */
    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behavior only the current page's fragment is resumed; the others are held at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    /**
     * 设置页面集合
     */
    public void setFragments(List<Fragment> fragments) {
        // Old fragments are removed synchronously before the list is swapped, so the refresh below
        // cannot find them still attached. A null list, as getCount allows, has none.
        if (this.fragments != null) {
            for (Fragment f : this.fragments) {
                if (f.isAdded()) {
                    this.fragmentManager.beginTransaction().remove(f).commitNowAllowingStateLoss();
                }
            }
        }
        this.fragments = fragments;
        // Makes the ViewPager call getItemPosition on each live page and rebuild the ones reported
        // as POSITION_NONE.
        notifyDataSetChanged();
    }

    /**
     * 销毁页面对象
     * 仅销毁不在页面集合中的对象
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Fragments still in the list stay attached instead of being detached, so paging back to
        // them reuses the same instance.
        if (!fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * 获取集合页面数量
     */
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * 获取指定位置的页面
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 获取指定位置的ID
     *
     * @param position 位置索引
     * @return ID
     */
    @Override
    public long getItemId(int position) {
        Fragment f = fragments.get(position);
        // FragmentPagerAdapter builds its fragment tag from this id. For example, position 2 with
        // hash 1000 gives 1002, while a different fragment at position 2 gives a different id and
        // so a fresh lookup.
        return position + (f != null ? f.hashCode() : 0);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if(object instanceof  Fragment){
            Fragment fragment = (Fragment) object;
            if(!fragment.isAdded() || !fragments.contains(fragment)){
                return POSITION_NONE;
            }
        }
        // For an object that is not a Fragment and is absent from the list, indexOf returns -1,
        // which ViewPager reads as POSITION_UNCHANGED.
        return fragments.indexOf(object);
    }

    /**
     * 实例化子项
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = fragments.get(position);
        // The superclass may return a fragment it found already added under this position's tag.
        // When that is not the list's fragment, both are removed and the list's fragment is added
        // under the same tag, so later lookups find it.
        if (fragment == newFragment) {
            return fragment;
        }
        String tag = fragment.getTag();
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        if (newFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(newFragment).commitNowAllowingStateLoss();
        }
        fragmentManager.beginTransaction().add(container.getId(), newFragment, tag).commitNowAllowingStateLoss();
        fragments.set(position, newFragment);
        return newFragment;
    }

}
