/*
 * Immutable record of a categorised media file; only the four-argument form sets an icon.
 */
package app.model2;

import android.graphics.drawable.Drawable;

import java.io.File;

/** A media file: its category type, MediaStore timestamp, file and, for an apk, its icon. */
public class ImageFile {
    private final int type;
    private final long timestamp;
    private final File file;
    private final Drawable icon;

    public ImageFile(int type, long timestamp, File file, Drawable icon) {
        this.type = type;
        this.timestamp = timestamp;
        this.file = file;
        this.icon = icon;
    }

    /**
     * This form leaves icon null, so getIcon may return null.
     */
    public ImageFile(int type, long timestamp, File file) {
        this(type, timestamp, file, null);
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public File getFile() {
        return file;
    }

    public Drawable getIcon() {
        return icon;
    }
}
