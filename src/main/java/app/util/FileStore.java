/*
 * Saves and loads byte arrays as files in a folder named by BASEFILENAME under the app's data
 * directory. Each byte is XOR-masked with XOR_KEY on save and unmasked on read, so readFile
 * returns what saveFile was given. Both methods build the path through getDirectory, which creates
 * the folder when it is missing. Errors are logged and reported as false or null rather than
 * thrown.
 */
package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStore {
    public static final String BASEFILENAME = "mpls";

    public static final int XOR_KEY = 0x228;

    /**
     * Returns true after a write, and also after the delete done for null or empty input.
     */
    public static boolean saveFile(Context context, String fileName, byte[] buffer) {
        final String dir = FileStore.getDirectory(context);
        String filePath = dir + "/" + fileName;
        OutputStream fos = null;
        boolean result = false;
        try {
            if (buffer == null || buffer.length <= 0) {
                // Null or empty input deletes any existing file and counts as success; the delete
                // result is not checked.
                new File(filePath).delete();
                return true;
            }
            fos = new FileOutputStream(filePath);
            // stored contents are XOR-masked
            for (int i = 0; i < buffer.length; i++) {
                // The compound ^= narrows back to byte, so only the key's low eight bits affect
                // the data. The masking happens in the caller's own array, which holds masked
                // bytes after the call.
                buffer[i] ^= XOR_KEY;
            }
            fos.write(buffer);
            result = true;
        } catch (Exception e) {
            Logger.log("save:" + e.getMessage());
            result = false;
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                // A failure to close turns a successful write into false, since the data may not
                // have been flushed.
                result = false;
            }
        }
        Logger.log("save:" + filePath + ">>" + result);
        return result;
    }

    public static String getDirectory(Context context) {
        String workDir = "/data/data/" + context.getPackageName();
        workDir += "/" + BASEFILENAME;
        File file = new File(workDir);
        // The folder is created here whenever it is missing, so callers need no separate setup
        // step.
        if (!file.exists() || file.isFile()) {
            file.mkdirs();
        }
        return workDir;
    }

    /**
     * This returns null when the file does not exist or a read error stops it partway.
     */
    public static byte[] readFile(Context context, String fileName) {
        String filePath = getDirectory(context) + "/" + fileName;
        // A missing file gives null, the same result as a read error.
        if (!new File(filePath).exists()) {
            return null;
        }
        int i = 0;
        InputStream is = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        try {
            is = new FileInputStream(filePath);
            i = is.read(buffer);
            // read returns -1 at end of file, and the loop also stops on 0.
            while (i > 0) {
                // A short final chunk is copied only up to i bytes, so stale bytes left in the
                // buffer are not appended.
                if (i < buffer.length) {
                    bos.write(buffer, 0, i);
                } else {
                    bos.write(buffer);
                }
                i = is.read(buffer);
            }
        } catch (Exception e) {
            // Nulling the stream marks the failure, so a partial read yields null rather than
            // truncated data.
            bos = null;
        }
        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {

            }
        }
        if (bos == null) {
            return null;
        }
        buffer = bos.toByteArray();
        // undo the XOR mask applied by saveFile
        for (int n = 0; n < buffer.length; n++) {
            // This is the same XOR as in saveFile; applying it twice restores the original bytes.
            buffer[n] ^= XOR_KEY;
        }
        return buffer;
    }
}
