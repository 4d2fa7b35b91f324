/*
 * Checks that DeviceUtil.requestPermissions asks the activity for the permission with the same
 * request code that getPermissionRequestCode returns. A result handler that compares codes would
 * therefore recognise the answer.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void permissionIsRequestedWithTheCodeCallersCheck() {
        // setup() drives the activity through create, start and resume so it can issue the
        // request.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceUtil.requestPermissions(activity, Manifest.permission.READ_PHONE_STATE);
        assertEquals(DeviceUtil.getPermissionRequestCode(), shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
