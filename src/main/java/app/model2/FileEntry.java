/*
 * Immutable record: four final fields are set once by the constructor and read through getters,
 * and nothing changes them afterwards.
 */
package app.model2;

/** A navigation site: its label (name), hint, url and icon resource. */
public class FileEntry {
    private final String name;
    private final String hint;
    private final String url;
    private final int iconRes;

    public FileEntry(String name, String hint, String url, int iconRes) {
        this.name = name;
        this.hint = hint;
        this.url = url;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getHint() {
        return hint;
    }

    public String getUrl() {
        return url;
    }

    public int getIconRes() {
        return iconRes;
    }
}
