/*
 * Checks the fallback of StorageUtils.getStorageSpace. A context that returns null for the storage
 * service leaves no volume paths, and the result must then be a two-element array of zeros rather
 * than an exception.
 */
package app.browserutil;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @Test
    public void noVolumePathsGiveZeroSpace() {
        // The volume paths can't be read here (no storage service), so getVolumePaths gives null.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                // Only the storage service is hidden; every other lookup goes to the real
                // application, so the rest of the path runs normally.
                return Context.STORAGE_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        assertArrayEquals(new long[]{0, 0}, StorageUtils.getStorageSpace(context));
    }
}
