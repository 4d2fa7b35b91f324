/*
 * Robolectric tests for the QR scanner screen. The first test starts the scanner the way the
 * search screen does and hands it one decoded frame through the barcode view's private listener.
 * It then checks that the scanned text travels back as the scanner's result and on through the
 * search screen's own result. The second test checks that the scanner stays open when the system
 * holds the camera permission, even though the app's stored camera setting is off.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import app.browserutil.QrCodeUtils;
import app.browserutil.SettingsStore;

/**
 * Native graphics mode is needed so that getPixels returns what the QR generator actually drew,
 * which zxing then has to decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @Test
    public void decodedQrCodeGoesBackToTheSearchScreen() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.aseBtnScan.performClick();
        // The scan button must start the scanner for a result. The captured intent builds the
        // scanner with the same extras, and its request code lets the result be parsed against
        // that same request.
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();

        // what the camera would see: a generated QR code, decoded by zxing
        String text = "https://www.docs-host.example/scan?q=1";
        // The code is rendered and then decoded with zxing, so the Result handed to the scanner is
        // what a camera frame showing this text would give, not one built by hand.
        Bitmap qr = QrCodeUtils.generateQrCode(text);
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        // The frame is built with a null source image, so getBitmap is overridden to give the
        // scanner the generated picture if it asks for one.
        BarcodeResult frame = new BarcodeResult(decoded, null) {
            @Override
            public Bitmap getBitmap() {
                return qr;
            }
        };

        // The view keeps its listener in a private field named callback, and reflection reaches it
        // so a frame can be delivered without a camera. If the library renames that field, this
        // lookup throws.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(activity.binding.acsCustom.getBarcodeView()))
                .barcodeResult(frame);
        // Idling runs any work the listener posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        int code = shadowOf(activity).getResultCode();
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, code);
        // parseActivityResult must read the text back, so the scanner's result has to keep the
        // format that the zxing integration expects.
        assertEquals(text, IntentIntegrator.parseActivityResult(scan.requestCode, code, data).getContents());
        // Feeding the scanner's result to the search screen checks that it passes the scanned text
        // on under the content extra.
        shadowOf(search).receiveResult(scan.intent, code, data);
        assertEquals(text, shadowOf(search).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void aCameraGrantMadeInTheSystemSettingsOpensTheScanner() {
        // Denied once in the app (the setting is cleared), then granted in the system settings.
        SettingsStore.setCameraEnabled(RuntimeEnvironment.getApplication(), false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Not finishing shows that the system grant wins over the stored false setting.
        assertFalse(activity.isFinishing());
    }
}
