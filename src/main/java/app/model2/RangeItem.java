package app.model2;

/** A file category: icon resource (start), file count (end) and label (text). */
public class RangeItem {
    private final int start;
    private int end;
    private final String text;

    public RangeItem(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }
}
