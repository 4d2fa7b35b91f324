/*
 * Robolectric tests for the search input screen, driven through its view binding. Text typed into
 * the edit box and submitted with the start button comes back as the activity result, with a
 * content extra and an isUrl flag. Each submitted search is also saved, so later steps start a
 * fresh screen to see the history list, tap a saved row, or clear the history through a confirm
 * dialog. They check the stored rows through BrowserDao on MainApp's database.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.adapter.SearchListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.database.BrowserDao;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Idling the main looper after setup lets posted work, such as filling the history list,
     * finish before any view is read.
     */
    private SearchActivity start() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Submits one query on a fresh screen and returns the result it set. The query is also stored
     * in the history, which the list and clear tests rely on.
     */
    private Intent search(String typed) {
        SearchActivity activity = start();
        activity.binding.aseTxtEdit.setText(typed);
        activity.binding.aseBtnStart.performClick();
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void typedUrlComesBackWithAScheme() {
        Intent result = search("example.com/page");
        assertEquals("http://example.com/page", result.getStringExtra("content"));
        // The default false makes this check fail if the flag is missing, not only if it is false.
        assertTrue(result.getBooleanExtra("isUrl", false));
    }

    @Test
    public void wordsComeBackForTheEngine() {
        Intent result = search("horse racing");
        assertEquals("horse racing", result.getStringExtra("content"));
        // The default true here likewise makes a missing flag fail the check.
        assertFalse(result.getBooleanExtra("isUrl", true));
    }

    @Test
    public void blockedKeywordIsRefused() {
        SearchActivity activity = start();
        // Taking the first entry of the screen's own blockKeywords keeps the test in step with
        // whatever list the screen holds.
        activity.binding.aseTxtEdit.setText(activity.blockKeywords[0]);
        activity.binding.aseBtnStart.performClick();
        // Refused input keeps the screen open and shows a toast instead of setting a result.
        assertFalse(activity.isFinishing());
        assertEquals("请换一个搜索关键词", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedEntryIsListedAndATapReturnsIt() {
        // The first screen saves the entry, and the second, started afresh, must read it back from
        // the database into row 0.
        search("example.com");
        SearchActivity activity = start();
        SearchListAdapter.SearchViewHolder row = (SearchListAdapter.SearchViewHolder)
                activity.binding.aseInfoRecycler.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.iconView.getVisibility());
        row.cardView.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("http://example.com", result.getStringExtra("content"));
        assertTrue(result.getBooleanExtra("isUrl", false));
    }

    @Test
    public void clearAsksThenEmptiesTheHistory() {
        search("horse racing");
        SearchActivity activity = start();
        activity.binding.aseBtnClear.performClick();
        // The clear button only opens the confirm dialog, so the one saved row is still there
        // until the dialog's button is pressed.
        assertEquals(1, BrowserDao.querySearches(MainApp.sqLiteDatabase).size());
        ArrayList<View> buttons = new ArrayList<>();
        // Buttons are found by their text in the dialog's window, so the test does not depend on
        // the dialog's layout ids.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(buttons, "清空", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(buttons.size() - 1).performClick(); // the message also has the word
        assertTrue(BrowserDao.querySearches(MainApp.sqLiteDatabase).isEmpty());
        // Once the history is empty, the empty-history view is shown.
        assertEquals(View.VISIBLE, activity.binding.aseHistoryEmpty.getVisibility());
    }
}
