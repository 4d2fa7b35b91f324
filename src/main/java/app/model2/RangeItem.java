/*
 * Category tile whose icon and label are fixed, while count is the one mutable field and is
 * updated through setCount.
 */
package app.model2;

/** A file category: icon resource, file count and label. */
public class RangeItem {
    private final int iconRes;
    private int count;
    private final String label;

    public RangeItem(int iconRes, int count, String label) {
        this.iconRes = iconRes;
        this.count = count;
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }
}
