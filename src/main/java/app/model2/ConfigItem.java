/*
 * Search engine row whose id, name and url are fixed at construction, while the icon and the
 * selection can change later.
 */
package app.model2;

/**
 * A search engine row: its id (-1 for a built-in one), icon resource, name, url and whether it is
 * the chosen one (selected).
 */
public class ConfigItem {
    private int id;
    private int iconRes;
    private String name;
    private String url;
    private boolean selected;

    public ConfigItem(int id, int iconRes, String name, String url, boolean selected) {
        this.id = id;
        this.iconRes = iconRes;
        this.name = name;
        this.url = url;
        this.selected = selected;
    }

    /**
     * For entries without a url: url stays null.
     */
    public ConfigItem(int id, int iconRes, String name, boolean selected) {
        this(id, iconRes, name, null, selected);
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this row's flag changes; nothing here clears the flags of other rows.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
