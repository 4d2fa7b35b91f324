/*
 * Immutable home shortcut; every field is final and is read only through getters.
 */
package app.model2;

/** A home shortcut: icon resource, icon padding, label and url. */
public class ListItem {
    private final int iconRes;
    private final int iconPadding;
    private final String label;
    private final String url;

    public ListItem(int iconRes, int iconPadding, String label, String url) {
        this.iconRes = iconRes;
        this.iconPadding = iconPadding;
        this.label = label;
        this.url = url;
    }

    /**
     * The three-argument form gives the icon no padding (0).
     */
    public ListItem(int iconRes, String label, String url) {
        this(iconRes, 0, label, url);
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
