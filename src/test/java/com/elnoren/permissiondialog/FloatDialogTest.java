/*
 * Checks FloatDialog's self-closing. With a title and a 2000 ms delay it shows the title, hides
 * the hint view when no hint is set, and is closed once the main looper's clock advances by the
 * delay. Showing it without setDelay must throw IllegalArgumentException.
 */
package com.elnoren.permissiondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** FloatDialog shows its texts and closes itself after the delay; a missing delay is refused. */
@RunWith(RobolectricTestRunner.class)
public class FloatDialogTest {

    @Test
    public void showsThenClosesAfterItsDelay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatDialog dialog = new FloatDialog(activity).setTitle("已复制").setDelay(2000);
        dialog.show();
        assertTrue(dialog.dialog.isShowing());
        assertEquals("已复制", dialog.titleView.getText().toString());
        assertEquals(View.GONE, dialog.hintView.getVisibility());
        // Advancing by exactly the delay is enough for the close to have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.dialog.isShowing());

        assertThrows(IllegalArgumentException.class, () -> new FloatDialog(activity).setTitle("t").show());
    }
}
