/*
 * Builds SeNavigation in code with three labels, icons, fragments and two colours, then taps a tab
 * button and checks that the view pager, the listener and the label colours follow. All builder
 * setters are called before build(), which the test then relies on for tabButtons, labelViews,
 * navigationBar and viewPager. Idling the looper lets fragment transactions and layout finish. The
 * second test checks ExtViewPager when fragments reach its adapter after the adapter is attached.
 */
package com.elnoren.libsenavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnoren.libsenavigation.adapter.ViewPagerAdapter;
import com.elnoren.libsenavigation.widget.ExtViewPager;
import com.elnoren.libsenavigation.widget.SeNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mode.NavigationMode;

/** A tab tap switches the page, colours the tab and tells the listener. */
@RunWith(RobolectricTestRunner.class)
public class SeNavigationTest {

    @Test
    public void tappingATabSwitchesThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeNavigation navigation = new SeNavigation(activity);
        activity.setContentView(navigation);
        List<Integer> selected = new ArrayList<>();
        // One platform drawable serves every state, since the icons are not checked.
        int icon = android.R.drawable.ic_menu_view;
        navigation.setLabels(new String[]{"首页", "书签", "我的"})
                .setUnselectedIcons(new int[]{icon, icon, icon}).setSelectedIcons(new int[]{icon, icon, icon})
                .setFragments(Arrays.asList(new Fragment(), new Fragment(), new Fragment()))
                .setFragmentManager(activity.getSupportFragmentManager())
                .setSelectedColor(0xFF000001).setUnselectedColor(0xFF000002)
                .setNavigationMode(NavigationMode.SE_NAVIGATION_MODE_FLOAT)
                .setNavigationListener(selected::add);
        navigation.build();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping tab 2 must move the pager to item 2 and reach the listener exactly once with
        // index 2.
        navigation.tabButtons[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, navigation.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(2), selected);
        assertEquals(0xFF000001, navigation.labelViews[2].getCurrentTextColor());
        assertEquals(0xFF000002, navigation.labelViews[0].getCurrentTextColor());
        // In float mode the bar is expected to be 60 dp tall, converted with the display density
        // and rounded; e.g. 60 px at density 1.0 and 90 px at 1.5.
        int px = Math.round(60 * activity.getResources().getDisplayMetrics().density);
        assertEquals(px, navigation.navigationBar.getLayoutParams().height);
    }

    @Test
    public void pagesSetLaterShowWithoutSlidingWhenAsked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtViewPager pager = new ExtViewPager(activity);
        // The pager needs a view id for the fragment manager to attach its pages.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(activity.getSupportFragmentManager(), null);
        pager.setAdapter(adapter);
        // Fragments handed to the adapter after setAdapter must still be shown.
        adapter.setFragments(Arrays.asList(new Fragment(), new Fragment()));
        shadowOf(Looper.getMainLooper()).idle();

        // Switching without smooth scrolling jumps straight to page 1, so the scroll offset equals
        // one page width. The width check rules out a zero-width layout passing trivially.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        assertNotEquals(0, pager.getWidth());
        assertEquals(pager.getWidth(), pager.getScrollX());
    }
}
