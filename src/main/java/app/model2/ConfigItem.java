package app.model2;

/**
 * A search engine row: its id (major, -1 for a built-in one), icon resource (minor), name, url
 * (summary) and whether it is the chosen one (enabled).
 */
public class ConfigItem {
    private int major;
    private int minor;
    private String name;
    private String summary;
    private boolean enabled;

    public ConfigItem(int major, int minor, String name, String summary, boolean enabled) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.summary = summary;
        this.enabled = enabled;
    }

    public ConfigItem(int major, int minor, String name, boolean enabled) {
        this(major, minor, name, null, enabled);
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
