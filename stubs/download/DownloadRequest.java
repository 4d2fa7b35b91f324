// Stand-in for the download library's request (package download), which no reachable registry
// serves: a task is known by the key it is made with; the calls are named as the callers use them.
package download;

import download.task.DownloadEvent;

import java.io.File;

public class DownloadRequest {
    private final String key;
    private String title;
    private String url;
    private String folder;

    private DownloadRequest(String key) {
        this.key = key;
    }

    public static DownloadRequest fromUrl(String key) {
        return new DownloadRequest(key);
    }

    /** The task with this key, or null when none was enqueued (or it was cancelled). */
    public static DownloadEvent findTask(String key) {
        return DownloadManager.find(key);
    }

    /** The file's name in its folder. */
    public DownloadRequest setNotificationTitle(String title) {
        this.title = title;
        return this;
    }

    /** The address the file is fetched from. */
    public DownloadRequest setDestination(String url) {
        this.url = url;
        return this;
    }

    /** The folder the file is saved in (default: DownloadConfig's download path). */
    public DownloadRequest setFileName(String folder) {
        this.folder = folder;
        return this;
    }

    public void enqueue() {
        String name = title != null ? title : url.replaceAll("[?#].*", "").replaceAll(".*/", "");
        File file = new File(folder != null ? folder : DownloadManager.defaultPath(), name);
        DownloadManager.enqueue(new DownloadEvent(key, url, file));
    }

    public void pause() {
        DownloadManager.pause(key);
    }

    public void resume() {
        DownloadManager.resume(key);
    }

    public void cancel() {
        DownloadManager.cancel(key);
    }
}
