/*
 * Exercises several dialogs on a fresh Robolectric activity and records every callback into events
 * as a short string, so each test ends by checking the exact sequence of taps, submits, closes and
 * cancels. The shared EditCallback edit serves the edit and input dialogs, while the list and note
 * dialogs get their own listeners. Buttons are clicked directly through the dialogs' fields, and
 * the dialogs' visibility and hint texts are then checked.
 */
package com.elnoren.icondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.browserutil.InputDialog;
import app.dialog.IconInputDialog;
import app.model3.StringPair;
import callback.EditCallback;
import callback.IconDialogCallback;
import callback.ListCallback;

/** The icon dialogs report taps, submits and closes to the one callback type of each kind. */
@RunWith(RobolectricTestRunner.class)
public class IconDialogsTest {
    Activity activity;
    /**
     * JUnit builds a new instance for each test, so events starts empty every time.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Records a submit with its values joined by commas, e.g. "submit t,c1,c2", and a cancel as
     * "cancel".
     */
    final EditCallback edit = new EditCallback() {
        @Override
        public void onSubmit(String... values) {
            events.add("submit " + String.join(",", values));
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idles the looper so the ListView lays out its rows, then turns the adapter position into a
     * child index by subtracting the first visible position, because child views exist only for
     * visible rows.
     */
    private View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void listAndTripleDialogsReportToTheirCallbacks() {
        ListDialog list = new ListDialog(activity);
        list.setItems(Arrays.asList(new StringPair("a", "1"), new StringPair("b", "2")))
                .setItemClickListener((position, item) -> events.add(position + " " + item.getFirst()));
        list.show();
        // Clicks the item group view of position 1, so the listener logs "1 b" using the pair's
        // first value.
        row(list.listView, 1).findViewById(R.id.ll_item_group).performClick();

        EditTripleDialog triple = new EditTripleDialog(activity).setEmptyMessage("空").setCallback(edit);
        triple.show();
        // Submitting with empty fields shows the empty message in the hint; it neither reaches the
        // callback nor closes the dialog.
        triple.submitButton.performClick();
        assertEquals("空", triple.hintView.getText().toString());
        triple.setTexts("t", "c1", "c2");
        // With all three texts set, the submit reaches onSubmit with the texts in order and the
        // dialog closes.
        triple.submitButton.performClick();
        assertFalse(triple.dialog.isShowing());
        assertEquals(Arrays.asList("1 b", "submit t,c1,c2"), events);
    }

    @Test
    public void centerListAndNoteDialogsMeetTheirCallers() {
        CenterListDialog center = new CenterListDialog(activity).setItems(new String[]{"a", "b"})
                .setCallback(new ListCallback() {
                    @Override
                    public void onItemClick(int position, String item) {
                        events.add(position + " " + item);
                    }

                    @Override
                    public void onClose() {
                        events.add("close");
                    }
                });
        center.show();
        assertEquals(2, center.listView.getAdapter().getCount());
        // Tapping a row reports its position and text and closes the dialog. Showing it again and
        // pressing the close button reports onClose.
        row(center.listView, 1).performClick();
        assertFalse(center.dialog.isShowing());
        center.show();
        center.closeButton.performClick();

        IconDialogCallback note = new IconDialogCallback() {
            @Override
            public void onConfirm() {
                events.add("confirm");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        };
        IconNoteDialog dialog = new IconNoteDialog(activity).setIcon(IconIds.ICON_CAMERA).setCallback(note);
        dialog.show();
        // The warrant button maps to onConfirm and the close button to onCancel, each pressed
        // after a fresh show.
        dialog.warrantButton.performClick();
        dialog.show();
        dialog.closeButton.performClick();
        assertEquals(Arrays.asList("1 b", "close", "confirm", "cancel"), events);
    }

    @Test
    public void inputDialogsCheckBothFieldsThenSubmitOrClose() {
        InputDialog input = new InputDialog(activity);
        // The title is set and the URL is empty, so the second message must appear; both fields
        // are checked in turn.
        input.setMessages(new String[]{"标题不允许为空", "网址不允许为空"}).setTexts("t", "").setCallback(edit);
        input.show();
        input.submitButton.performClick();
        assertEquals("网址不允许为空", input.hintView.getText().toString());
        input.setTexts("t", "u");
        input.submitButton.performClick();
        assertFalse(input.dialog.isShowing());

        IconInputDialog icon = new IconInputDialog(activity);
        icon.setEmptyErrors(new String[]{"不允许空名称", "不允许空链接"}).setCallback(edit);
        icon.show();
        // With both fields empty only the first error shows, because the name is checked first.
        icon.submitButton.performClick();
        assertEquals("不允许空名称", icon.hintView.getText().toString());
        // Closing the icon input dialog adds nothing to events, which ends with the one submit, so
        // this close does not call onCancel.
        icon.closeButton.performClick();
        assertFalse(icon.dialog.isShowing());
        assertEquals(Arrays.asList("submit t,u"), events);
    }
}
