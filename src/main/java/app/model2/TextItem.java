/*
 * Search history entry whose url flag stays false until setUrl is called.
 */
package app.model2;

/** A search history entry: its text and whether it was a url (shown with an icon). */
public class TextItem {
    private final int id;
    private final String name;
    private boolean url;

    public TextItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }

    public boolean isUrl() {
        return url;
    }

    /**
     * Returns the same flag as isUrl; there is no separate icon state.
     */
    public boolean hasIcon() {
        return url;
    }
}
