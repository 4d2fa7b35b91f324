/*
 * Checks LoadingDialog's timed behaviour by advancing the main looper's clock. A dialog configured
 * with a countdown, a failure text and a timeout callback shows its waiting text, fires onTimeout
 * once when the countdown ends, switches to the failure text and later closes itself. The second
 * test checks that a dialog reused after showResult resets to its own text and icon and restarts
 * its animation.
 */
package com.elnoren.loadingdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A configured countdown ends in the failure text and onTimeout, then the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void countdownTimesOutWithItsMessageThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] timeouts = {0};
        LoadingDialog dialog = new LoadingDialog(activity, "请稍候", R.drawable.ic_areo_loading, true);
        // Countdown of 2; the timings below place the timeout after 2.9 s and no later than 3.1 s.
        dialog.configure(2, "超时", () -> timeouts[0]++);
        dialog.show();
        assertEquals("请稍候", dialog.loadingText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, timeouts[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, timeouts[0]);
        assertEquals("超时", dialog.loadingText.getText().toString());
        assertTrue(dialog.isShowing());
        // The dialog first stays up with the failure text, then closes within the next 1.5
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDialogShownAgainSpinsWithItsOwnTextAndIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, "请稍候", R.drawable.ic_areo_loading, true);
        // Dismissing before any show is allowed and leaves the dialog usable.
        dialog.dismiss(); // never shown: nothing to close
        dialog.show();
        // Reporting a failed result closes the dialog once the looper runs its posted work.
        dialog.showResult(false, 0, "失败");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        dialog.show();
        assertEquals("请稍候", dialog.loadingText.getText().toString());
        assertEquals(R.drawable.ic_areo_loading, shadowOf(dialog.iconView.getDrawable()).getCreatedFromResId());
        assertNotEquals(Long.MIN_VALUE, dialog.iconView.getAnimation().getStartTime());
    }
}
