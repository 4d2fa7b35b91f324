package app.browserutil;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.oblafen.horsebrowser.MainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class QrCodeUtils {
    /**
     * A null bitmap does nothing. Otherwise the directory is created if needed and the bitmap is
     * written as JPEG at quality 80. The name uses the current milliseconds, so two saves in the
     * same millisecond share one file name. An IOException is rethrown unchecked.
     */
    public static void saveImage(Bitmap bitmap){
        if(bitmap != null) {
            try {
                File path = new File(MainApp.image_save_path);
                if(!path.exists())path.mkdirs();
                FileOutputStream fos = new FileOutputStream(MainApp.image_save_path+"/new_qrcode_"+System.currentTimeMillis()+".jpg");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Encodes at 500×500 pixels with error level H, utf-8 and a 1-module margin. Returns null on
     * WriterException.
     */
    public static Bitmap generateQrCode(String content){
        Bitmap bitmap = null;
        // 确定二维码参数
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // 获取QR编码器
        BarcodeEncoder writer = new BarcodeEncoder();
        try {
            bitmap = writer.encodeBitmap(content, BarcodeFormat.QR_CODE, 500, 500, hints);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads a static int field by name through reflection. Any failure returns -1, which cannot be
     * told apart from a field whose value is -1.
     */
    public static int getIntConstant(String label, Class<?> resourceClass){
        int value = -1;
        try {
            Field field = resourceClass.getDeclaredField(label);
            value = field.getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
