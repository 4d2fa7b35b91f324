/*
 * Public-field download row; getTaskKey recomputes the key from url through HashUtil on every
 * call, so changing url changes the key.
 */
package app.model2;

import app.download2.HashUtil;

/**
 * A row of the download table: id, name, url, date, path and type.
 */
public class CachedText {
    public int id;
    public String name;
    public String url;
    public String date;
    public String path;
    public String type;

    /** The key the download task was enqueued under: the digest of its url. */
    public String getTaskKey() {
        return HashUtil.toBase36Digest(url);
    }
}
