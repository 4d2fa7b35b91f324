/*
 * Finds and decodes an Aztec symbol in a binarized image with the library's Detector and Decoder,
 * then packs the decoded text, raw bytes and corner points into a Result. Detection runs first
 * with false and, only if that gives no decoded result, again with true on the same detector; when
 * both fail, the first attempt's exception is the one reported. Corner points go to a point
 * callback from the hints when one is supplied, and byte segments and error-correction level are
 * added as metadata when present.
 */
package app.aztec;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.AztecDetectorResult;

import java.util.List;
import java.util.Map;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;

/**
 * This implementation can detect and decode Aztec codes in an image.
 * 此类可用于读取并识别图像里面的 Aztec 二维码
 */
public final class AztecReader implements Reader {

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the decoded result
     * @throws NotFoundException             if an Aztec code cannot be found
     * @throws FormatException               if an Aztec code cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {

        // One detector over the image's black matrix serves both attempts.
        Detector detector = new Detector(image.getBlackMatrix());
        // Try primary algorithm first
        DecoderResult result = null;
        ResultPoint[] points = null;
        FormatException formatException = null;
        NotFoundException notFoundException = null;
        /* 主要算法 */
        try {
            //调用Detector检测
            AztecDetectorResult detectionResult = detector.detect(false);
            points = detectionResult.getPoints();
            //调用Decoder解码
            result = new Decoder().decode(detectionResult);
        } catch (NotFoundException e) {
            // Exceptions from the first pass are kept, not thrown, so the second pass still runs.
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        /* 主要算法失败则设置参数true再尝试 */
        if (result == null) {
            try {
                AztecDetectorResult detectionResult = detector.detect(true);
                points = detectionResult.getPoints();
                result = new Decoder().decode(detectionResult);
            } catch (NotFoundException | FormatException e) {
                // 优先抛出主要算法的异常
                if (notFoundException != null) {
                    // A failure recorded by the first pass is thrown in preference to the second
                    // pass's own exception e.
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (hints != null) {
            ResultPointCallback callback = (ResultPointCallback)
                    hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                // points is set here, because whichever pass produced result assigned points
                // before decoding.
                for (ResultPoint point : points) {
                    callback.foundPossibleResultPoint(point);
                }
            }
        }
        // The current time in milliseconds becomes the result's timestamp.
        Result resultSub = new Result(result.getText(), result.getRawBytes(), result.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<byte[]> byteSegments = result.getByteSegments();
        if (byteSegments != null) {
            resultSub.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = result.getECLevel();
        if (ecLevel != null) {
            resultSub.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return resultSub;
    }

    @Override
    public void reset() {
        // do nothing
    }
}
