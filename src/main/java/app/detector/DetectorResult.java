/*
 * Carries the output of FinderDetector.detect: the bit matrix actually searched, possibly a
 * rotated copy, and the eight-slot point arrays found in it, exposed through public final fields
 * and getters.
 */
package app.detector;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

// Description: Detection Result
public final class DetectorResult {
    public final BitMatrix bitMatrix;
    public final List<ResultPoint[]> patterns;

    public DetectorResult(BitMatrix bitMatrix,
                          List<ResultPoint[]> patterns) {
        this.bitMatrix = bitMatrix;
        this.patterns = patterns;
    }

    public BitMatrix getBitMatrix() {
        return bitMatrix;
    }

    public List<ResultPoint[]> getPatterns() {
        return patterns;
    }
}
