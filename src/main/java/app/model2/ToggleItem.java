/*
 * The label is fixed at construction; only the checked state changes, through setChecked.
 */
package app.model2;

/** A check box row: its label and state. */
public class ToggleItem {
    private final String label;
    private boolean checked;

    public ToggleItem(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
