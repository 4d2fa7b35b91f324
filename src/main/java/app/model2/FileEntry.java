package app.model2;

/** A navigation site: its label (name), hint (mimeType), url (location) and icon resource (size). */
public class FileEntry {
    private final String name;
    private final String mimeType;
    private final String location;
    private final int size;

    public FileEntry(String name, String mimeType, String location, int size) {
        this.name = name;
        this.mimeType = mimeType;
        this.location = location;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getLocation() {
        return location;
    }

    public int getSize() {
        return size;
    }
}
