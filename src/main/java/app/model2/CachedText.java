package app.model2;

import app.download2.HashUtil;

/**
 * A row of the download table: id (flags), name (rawText), url (sourceKey), date (hint),
 * path (tag) and type.
 */
public class CachedText {
    public int flags;
    public String rawText;
    public String sourceKey;
    public String hint;
    public String tag;
    public String type;

    /** The key the download task was enqueued under: the digest of its url. */
    public String getResolvedText() {
        return HashUtil.toBase36Digest(sourceKey);
    }
}
