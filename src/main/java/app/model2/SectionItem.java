package app.model2;

/** A history list entry: a date header (position 0, key) or a visited page (position 1, title, url). */
public class SectionItem {
    private final int id;
    private final int position;
    private String key;
    private String title;
    private String url;

    public SectionItem(int id, int position, String key) {
        this.id = id;
        this.position = position;
        this.key = key;
    }

    public SectionItem(int id, int position, String title, String url) {
        this.id = id;
        this.position = position;
        this.title = title;
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
