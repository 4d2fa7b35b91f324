/*
 * Round-trips text through AztecWriter and AztecReader. The writer's module matrix is turned into
 * a luminance image by toImage and binarized the way a camera frame would be, so the reader works
 * from pixels rather than from the matrix itself. toImage is public and static because
 * FinderDetectorTest reuses it.
 */
package app.aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class AztecReaderTest {

    public static BinaryBitmap toImage(BitMatrix m) {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)));
    }

    @Test
    public void writtenSymbolReadsBack() throws Exception {
        String text = "Horse browser 12345 https://example.com/?q=aztec";
        BitMatrix symbol = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 200, 200);
        Result result = new AztecReader().decode(toImage(symbol));
        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    }
}
