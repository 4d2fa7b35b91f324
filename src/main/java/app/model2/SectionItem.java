/*
 * Row of a mixed history list. The constructor used decides which fields are filled, but type is
 * passed in, not derived.
 */
package app.model2;

/** A history list entry: a date header (type 0, date) or a visited page (type 1, title, url). */
public class SectionItem {
    private final int id;
    private final int type;
    private String date;
    private String title;
    private String url;

    /**
     * Header form: title and url stay null.
     */
    public SectionItem(int id, int type, String date) {
        this.id = id;
        this.type = type;
        this.date = date;
    }

    /**
     * Page form: date stays null.
     */
    public SectionItem(int id, int type, String title, String url) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
