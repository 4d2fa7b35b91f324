/*
 * Holds a scanned file with its type code and MIME type, all fixed at construction. The adapter
 * picks a row's icon and size display from the type code. getName reads the name from the File on
 * each call.
 */
package fileselector.model;

import java.io.File;

/**
 * A file found by the selector's scans: the file, its type code (0 audio, 1 image, 2 video,
 * 3 pdf, 4 zip, 5 word, 6 excel, 7 powerpoint) and its MIME type, which may be null.
 */
public class FileItem {
    private final File file;
    private final int type;
    private final String mime;

    public FileItem(File file, int type, String mime) {
        this.file = file;
        this.type = type;
        this.mime = mime;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    public int getType() {
        return type;
    }

    public String getMime() {
        return mime;
    }
}
