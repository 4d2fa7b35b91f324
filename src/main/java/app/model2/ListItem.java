package app.model2;

/** A home shortcut: icon resource (position), icon padding (count), label (key) and url (value). */
public class ListItem {
    private final int position;
    private final int count;
    private final String key;
    private final String value;

    public ListItem(int position, int count, String key, String value) {
        this.position = position;
        this.count = count;
        this.key = key;
        this.value = value;
    }

    public ListItem(int position, String key, String value) {
        this(position, 0, key, value);
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
