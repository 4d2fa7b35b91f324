/*
 * Chooses a camera index for the android.hardware.Camera API and opens it. findCameraId takes a
 * non-negative request as an exact index and returns -1 if the device has no cameras or that index
 * is out of range. A negative request instead scans for the first back-facing camera and falls
 * back to index 0. openCamera turns -1 into null and otherwise passes the index to Camera.open.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * camera选择查找工具类
 */
public final class CameraHelper {
    public static final String TAG = "I11II\u4e28i.IL1Iii";
    public static final int NO_REQUESTED_CAMERA = -1;

    /**
     * 查找camera id
     */
    public static int findCameraId(int requestedId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w(TAG, "No cameras!");
            return NO_REQUESTED_CAMERA;
        }

        int cameraId = requestedId;
        // Example with two cameras, front at 0 and back at 1: a request of -1 gives 1, 1 gives 1,
        // and 2 gives -1.
        boolean explicitRequest = cameraId >= 0;
        if (!explicitRequest) {
            // Select a camera if no explicit camera requested
            cameraId = 0;
            while (cameraId < numberOfCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                cameraId++;
            }
        }

        if (cameraId < numberOfCameras) {
            return cameraId;
        } else {
            if (explicitRequest) {
                return NO_REQUESTED_CAMERA;
            } else {
                // No camera found facing CAMERA_FACING_BACK.
                return 0;
            }
        }
    }

    /**
     * 打开camera
     */
    public static Camera openCamera(int requestedId) {
        int cameraId = findCameraId(requestedId);
        if (cameraId == NO_REQUESTED_CAMERA) {
            return null;
        }
        return Camera.open(cameraId);
    }
}
