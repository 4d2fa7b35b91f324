package app.model2;

/**
 * A row of the hot or collect table: its id, an icon resource (progress), name and url, the icon
 * name the hot table stores, and whether it is a plain link (enabled) or a checkable entry (done).
 */
public class DownloadTask {
    private int taskId;
    private int progress;
    private String name;
    private String url;
    private String icon;
    private boolean enabled;
    private boolean done;

    public DownloadTask(int taskId, int progress, String name, String url, String icon, boolean enabled) {
        this.taskId = taskId;
        this.progress = progress;
        this.name = name;
        this.url = url;
        this.icon = icon;
        this.enabled = enabled;
    }

    public DownloadTask(int taskId, String name, String url, boolean enabled) {
        this(taskId, 0, name, url, null, enabled);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProgress() {
        return progress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
