/*
 * Carries a detected Aztec symbol's sampled bit grid and corner points, as the parent
 * DetectorResult does, plus three values fixed at construction: whether the symbol is compact, its
 * layer count and its data block count, each readable as a public final field or through a getter.
 */
package app.aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

/**
 * AztecDetectionResult扩展自DetectorResult
 *
 * 与 DetectorResult 的属性相比仅增加 compact、layers、dataBlocks
 */
public final class AztecDetectionResult extends DetectorResult {

    public final boolean compact;
    public final int nbLayers;
    public final int nbDatablocks;

    public AztecDetectionResult(BitMatrix bits, ResultPoint[] points,
                                boolean compact, int nbLayers, int nbDatablocks) {
        super(bits, points);
        this.compact = compact;
        this.nbLayers = nbLayers;
        this.nbDatablocks = nbDatablocks;
    }

    public int getLayers() {
        return nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }

    public int getDataBlocks() {
        return nbDatablocks;
    }
}
