package app.model2;

/** A settings row: icon resource (width), what a tap opens (height) and its label. */
public class SizedLabel {
    private final int width;
    private final int height;
    private final String label;

    public SizedLabel(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }
}
