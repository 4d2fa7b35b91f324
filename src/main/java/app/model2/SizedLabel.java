/*
 * Immutable settings row: icon, group and label are final and set once, and group is a plain int
 * that the caller interprets.
 */
package app.model2;

/** A settings row: icon resource, the group whose screens a tap opens, and its label. */
public class SizedLabel {
    private final int iconRes;
    private final int group;
    private final String label;

    public SizedLabel(int iconRes, int group, String label) {
        this.iconRes = iconRes;
        this.group = group;
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }
}
