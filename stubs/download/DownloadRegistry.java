// Stand-in for the download library's observer registry (package download), which no reachable
// registry serves: observers get every task's events on the main thread.
package download;

import android.os.Handler;
import android.os.Looper;

import download.task.DownloadEvent;

import java.util.ArrayList;
import java.util.List;

public class DownloadRegistry {
    private static final List<DownloadObserver> observers = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void register(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregister(DownloadObserver observer) {
        observers.remove(observer);
    }

    /** Hands the event to the observers on the main thread; callable from any thread. */
    public static void post(final DownloadEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadObserver observer : new ArrayList<>(observers)) {
                    observer.onDownloadEvent(event);
                }
            }
        });
    }
}
