/*
 * Pairs a tab's icon resource, fixed at construction, with a selected flag that can change
 * afterwards as the current tab moves.
 */
package fileselector.model;

/**
 * A tab of the group selector: its icon and whether it is the current one.
 */
public class TabItem {
    private final int iconRes;
    private boolean selected;

    public TabItem(int iconRes, boolean selected) {
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
