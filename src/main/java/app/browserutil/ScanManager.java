/*
 * Wraps CaptureManager so the camera starts only after openCamera has been called. onResume is
 * ignored until then, and afterwards every resume goes to CaptureManager as usual.
 */
package app.browserutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scan screen's capture manager: zxing-android-embedded's CaptureManager, except that the
 * screen asks for the camera permission itself and opens the camera through openCamera. A decoded
 * code comes back as CaptureManager returns it, which IntentIntegrator.parseActivityResult reads.
 */
public class ScanManager extends CaptureManager {
    private final DecoratedBarcodeView barcodeView;
    /**
     * Set by openCamera and never cleared; it gates only onResume.
     */
    private boolean cameraOpened;

    public ScanManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.barcodeView = barcodeView;
    }

    public void initFromIntent(Intent intent, Bundle savedInstanceState) {
        // Exposes CaptureManager's initializeFromIntent, which reads the scan settings carried by
        // the intent.
        initializeFromIntent(intent, savedInstanceState);
    }

    // Called once the camera permission is granted.
    public void openCamera() {
        cameraOpened = true;
        // Starts the barcode view directly rather than through CaptureManager.onResume.
        barcodeView.resume();
    }

    @Override
    public void onResume() {
        // Until openCamera the permission is not known, and CaptureManager would ask for it itself.
        if (cameraOpened) {
            super.onResume();
        }
    }
}
