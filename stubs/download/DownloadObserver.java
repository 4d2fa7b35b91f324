// Stand-in for the download library's listener (package download), which no reachable registry
// serves.
package download;

import download.task.DownloadEvent;

public interface DownloadObserver {
    /** Called on the main thread whenever a task changes state or makes progress. */
    void onDownloadEvent(DownloadEvent event);
}
