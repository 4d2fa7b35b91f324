/*
 * Checks IntentHelper.startChooser. For a file URI it starts a chooser whose wrapped view intent
 * carries the URI and the MIME type taken from the extension, here .pdf becoming application/pdf.
 * For a null URI it returns null.
 */
package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

    @Test
    public void chooserOpensTheFileWithTheTypeOfItsExtension() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("file:///sdcard/docs/report.pdf");
        IntentHelper.INSTANCE.startChooser(app, uri, null, "open");

        // Robolectric records started activities instead of launching them, so the chooser is read
        // back from the application's shadow.
        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        assertNull(IntentHelper.INSTANCE.startChooser(app, null, null, "open"));
    }
}
