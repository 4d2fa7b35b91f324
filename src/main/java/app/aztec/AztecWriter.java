/*
 * Encodes a string as an Aztec symbol and scales it into a BitMatrix of at least the requested
 * size. The five-argument encode reads charset, error-correction percent and layer count from the
 * hints, falling back to ISO-8859-1, 33 and 0, and passes them to encodeString. That method turns
 * the text into bytes, has the library's Encoder build the symbol and hands it to renderMatrix for
 * whole-number scaling and centring.
 */
package app.aztec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

/**
 This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {

    @Override
    public BitMatrix encode(String contents,
                                 BarcodeFormat format,
                                 int width,
                                 int height) {
        return encode(contents, format, width, height, null);
    }

    /**
     * 编码二维码
     * @param contents     入参 - 信息内容
     * @param format       BarcodeFormat AZTEC
     * @param width        图片宽度
     * @param height       图片高度
     * @param hints        编码设置
     */
    @Override
    public BitMatrix encode(String contents,
                                 BarcodeFormat format,
                                 int width,
                                 int height,
                                 Map<EncodeHintType,?> hints) {

        //默认ISO-8859-1
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // The hint value goes through toString, so either a Charset object or a charset
                // name works; an unknown name makes Charset.forName throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Values are parsed from their string form, so an Integer or a numeric string is
                // accepted; anything else throws NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                // The default of 0 leaves the symbol size to the Encoder.
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeString(contents, format, width, height, charset, eccPercent, layers);
    }

    public static BitMatrix encodeString(
                                    String      contents,
                                      BarcodeFormat format,
                                      int width,
                                      int height,
                                      Charset charset,
                                      int eccPercent,
                                      int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }

    // Scales the code up to the requested size and centers it
    public static BitMatrix renderMatrix(AztecCode matrix, int width, int height) {
        BitMatrix inputMatrix = matrix.getMatrix();
        if (inputMatrix == null) {
            throw new IllegalStateException();
        }
        int inputWidth = inputMatrix.getWidth();
        int inputHeight = inputMatrix.getHeight();
        // The output is never smaller than the symbol, so a width or height below it, including 0,
        // is raised to the symbol's size.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // The scale is the largest whole factor that fits both sides: a 15x15 symbol in 100x80
        // gives min(6,5)=5, so 75 pixels of symbol with padding of 12 left and 2 top from the
        // integer halves of 25 and 5.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        // Each dark module becomes a multiple-by-multiple square at its scaled, padded position;
        // light modules stay unset.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (inputMatrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

}
