/*
 * Mutable row shared by the hot and collect tables. Id, name and url have setters, while the icon
 * resource, icon name and bookmark flag are fixed once the row is built.
 */
package app.model2;

/**
 * A row of the hot or collect table: its id, an icon resource, name and url, the icon name the hot
 * table stores, and whether it is a bookmark (a plain link) or a checkable entry (checked).
 */
public class DownloadTask {
    private int id;
    private int iconRes;
    private String name;
    private String url;
    private String icon;
    private boolean bookmark;
    /**
     * Neither constructor sets this, so every task starts unchecked.
     */
    private boolean checked;

    public DownloadTask(int id, int iconRes, String name, String url, String icon, boolean bookmark) {
        this.id = id;
        this.iconRes = iconRes;
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.bookmark = bookmark;
    }

    /**
     * The short form gives no icon resource (0) and no icon name (null).
     */
    public DownloadTask(int id, String name, String url, boolean bookmark) {
        this(id, 0, name, url, null, bookmark);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isBookmark() {
        return bookmark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
