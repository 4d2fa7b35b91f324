/*
 * Checks that QrCodeUtils output survives a save to disk. The generated code is written by
 * saveImage, read back from MainApp.image_save_path with the platform decoder, and decoded by
 * zxing's QRCodeReader, which must yield the original text including its non-ASCII characters.
 * Native graphics mode is needed so the bitmap really holds pixels when it is saved and decoded.
 */
package app.browserutil;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblafen.horsebrowser.MainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilsTest {

    @Test
    public void savedQrCodeReadsBackAsItsText() throws Exception {
        String text = "https://www.docs-host.example/二维码?id=7";
        QrCodeUtils.saveImage(QrCodeUtils.generateQrCode(text));
        File[] saved = new File(MainApp.image_save_path).listFiles();
        // Exactly one file is expected, so the save directory must start empty; an image left by
        // an earlier run would fail here.
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills ARGB ints row by row with stride w, which is the layout
        // RGBLuminanceSource expects.
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
    }
}
