/*
 * Robolectric test for the site list screen. Selecting its second tab fills the items, and every
 * site's icon name must resolve to an app drawable. Tapping the second row then returns that
 * site's url from the nav_search_url array as the result and finishes the screen.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.oblafen.horsebrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ToolsSortAdapter;
import app.model2.FileEntry;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

    @Test
    public void tappedSiteReturnsItsUrl() {
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        // Selecting tab 1 loads the list that the checks below read.
        activity.binding.asoTabLayout.getTabAt(1).select();
        // each site's icon name is a drawable of the app
        for (FileEntry site : activity.items) assertNotEquals(-1, site.getIconRes());
        ListView list = activity.binding.asoSortList;
        // Idling lays the list out, so getChildAt finds row views with their holders in the tags.
        shadowOf(Looper.getMainLooper()).idle();
        ((ToolsSortAdapter.SortViewHolder) list.getChildAt(1).getTag()).container.performClick();
        String[] urls = activity.getResources().getStringArray(R.array.nav_search_url);
        // Row 1 maps to urls[1], so the list's order must match the string array's order.
        assertEquals(urls[1], shadowOf(activity).getResultIntent().getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }
}
