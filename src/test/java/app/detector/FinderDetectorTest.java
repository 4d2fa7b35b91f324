/*
 * Compares FinderDetector with zxing's own PDF417 Detector on one rendered PDF417 symbol. Both
 * detectors get the same binarized image from AztecReaderTest.toImage. The project detector must
 * find exactly one symbol, and its corner points must equal the reference's point for point.
 */
package app.detector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.detector.Detector;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import app.aztec.AztecReaderTest;

public class FinderDetectorTest {

    @Test
    public void findsTheCornersOfAPdf417Symbol() throws Exception {
        BitMatrix symbol = new PDF417Writer().encode("Horse browser PDF417 corners", BarcodeFormat.PDF_417,
                400, 200, Collections.singletonMap(EncodeHintType.MARGIN, 10));
        BinaryBitmap image = AztecReaderTest.toImage(symbol);
        // Called with null hints and false for multiple, the same arguments as the reference call
        // below, so both search the image the same way.
        List<ResultPoint[]> found = FinderDetector.detect(image, null, false).getPatterns();
        // zxing's own PDF417 detector as the reference for all eight corners
        List<ResultPoint[]> expected = Detector.detect(image, null, false).getPoints();
        assertEquals(1, found.size());
        assertArrayEquals(expected.get(0), found.get(0));
    }
}
