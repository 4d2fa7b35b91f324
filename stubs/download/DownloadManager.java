// Stand-in for the download library's manager (package download), which no reachable registry
// serves: init, and the task table with its limit of DownloadConfig.maxTasks running tasks (the
// others wait in order).
package download;

import android.content.Context;

import app.download2.DownloadLog;

import download.task.DownloadEvent;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static Context context;
    private static final Map<String, DownloadEvent> tasks = new HashMap<>();
    private static final ArrayDeque<DownloadEvent> waiting = new ArrayDeque<>();
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static int running;

    public static void init(Context context) {
        DownloadManager.context = context.getApplicationContext();
        DownloadLog.debug = DownloadConfig.getInstance().logEnabled;
    }

    /** The configured download path, else the app's external files folder. */
    static String defaultPath() {
        String path = DownloadConfig.getInstance().downloadPath;
        return path != null ? path : new File(context.getExternalFilesDir(null), "download").getPath();
    }

    static synchronized DownloadEvent find(String key) {
        return tasks.get(key);
    }

    static synchronized void enqueue(DownloadEvent task) {
        DownloadEvent old = tasks.get(task.key);
        if (old != null && (old.isConnecting() || old.isRunning() || old.isWaiting())) {
            return;
        }
        tasks.put(task.key, task);
        start(task);
    }

    private static void start(DownloadEvent task) {
        if (running < DownloadConfig.getInstance().maxTasks) {
            running++;
            task.start(pool);
        } else {
            waiting.add(task);
            task.setState(DownloadEvent.WAITING);
        }
    }

    static synchronized void pause(String key) {
        DownloadEvent task = tasks.get(key);
        if (task == null) {
            return;
        }
        if (waiting.remove(task)) {
            task.setState(DownloadEvent.PAUSED);
        } else if (task.isConnecting() || task.isRunning()) {
            task.stop(false);
        }
    }

    static synchronized void resume(String key) {
        DownloadEvent task = tasks.get(key);
        if (task != null && (task.isPaused() || task.isFailed())) {
            start(task);
        }
    }

    static synchronized void cancel(String key) {
        DownloadEvent task = tasks.remove(key);
        if (task == null) {
            return;
        }
        if (task.isConnecting() || task.isRunning()) {
            task.stop(true);
        } else {
            waiting.remove(task);
            task.setState(DownloadEvent.IDLE);
        }
    }

    /** Called by a task's thread when its run ends: settles its state and starts a waiting task. */
    public static synchronized void finished(DownloadEvent task) {
        running--;
        task.setState(task.endState());
        DownloadEvent next = waiting.poll();
        if (next != null) {
            start(next);
        }
    }
}
