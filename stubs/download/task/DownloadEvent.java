// Stand-in for the download library's task (download.task.DownloadEvent), which no reachable
// registry serves. One object per task: its state and byte counts as the callers read them, and
// the transfer itself: HTTP GET into the file, in threadCount byte ranges when the server answers
// ranges, continued with Range headers after a pause or failure.
package download.task;

import app.download2.DownloadLog;
import app.download2.RateLimiter;

import download.DownloadConfig;
import download.DownloadManager;
import download.DownloadRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Each run splits the transfer into byte ranges kept in from, to and done. Suppose the server
 * answers 206 for a 1000-byte file and threadCount is 4: the ranges are 0-249, 250-499, 500-749
 * and 750-999, and from[i]+done[i] is where part i resumes. If the server answers 200, or sends no
 * length, there is one open-ended range that reuses the first connection. Part 0 runs on the
 * current thread and the other parts run as pool futures. stop only sets flags that the read loops
 * check, and endState turns those flags into the final state.
 */
public class DownloadEvent implements Runnable {
    public static final int IDLE = 0, CONNECTING = 1, WAITING = 2, RUNNING = 3, PAUSED = 4, FAILED = 5, DONE = 6;

    public final String key;
    public final String url;
    public final File file;
    private volatile int state = IDLE;
    private volatile long totalBytes = -1;
    private long[] from, to, done;
    private volatile boolean halt, paused, cancelled, failed;
    private final RateLimiter progressLimiter = new RateLimiter(300);
    private ExecutorService pool;

    public DownloadEvent(String key, String url, File file) {
        this.key = key;
        this.url = url;
        this.file = file;
    }

    public long getTotalBytes() {
        return Math.max(0, totalBytes);
    }

    public long getDownloadedBytes() {
        long sum = 0;
        long[] d = done;
        for (int i = 0; d != null && i < d.length; i++) {
            sum += d[i];
        }
        return sum;
    }

    public int getState() { return state; }
    public boolean isIdle() { return state == IDLE; }
    public boolean isConnecting() { return state == CONNECTING; }
    public boolean isWaiting() { return state == WAITING; }
    public boolean isRunning() { return state == RUNNING; }
    public boolean isPaused() { return state == PAUSED; }
    public boolean isFailed() { return state == FAILED; }
    public boolean isDone() { return state == DONE; }

    public void setState(int state) {
        this.state = state;
        DownloadRegistry.post(this);
    }

    /** Runs the transfer on the pool (called by DownloadManager once a task slot is free). */
    public void start(ExecutorService pool) {
        this.pool = pool;
        halt = paused = cancelled = failed = false;
        setState(CONNECTING);
        pool.execute(this);
    }

    /** Asks the running transfer to stop; DownloadManager.finished then settles the state. */
    public void stop(boolean cancel) {
        paused = !cancel;
        cancelled = cancel;
        halt = true;
    }

    /** The state a finished run leaves: called by DownloadManager.finished. */
    public int endState() {
        if (cancelled) {
            return IDLE;
        }
        if (paused) {
            return PAUSED;
        }
        if (failed) {
            return FAILED;
        }
        totalBytes = getDownloadedBytes();
        return DONE;
    }

    @Override
    public void run() {
        DownloadConfig config = DownloadConfig.getInstance();
        try {
            HttpURLConnection first = null;
            if (from == null) {
                // First start: ask for everything from byte 0, which tells the size and whether
                // the server answers ranges (206).
                first = open(config, "bytes=0-");
                int code = first.getResponseCode();
                if (code != 200 && code != 206) {
                    throw new IOException("HTTP " + code);
                }
                totalBytes = first.getContentLengthLong();
                int n = code == 206 && totalBytes > 0 ? config.threadCount : 1;
                from = new long[n];
                to = new long[n];
                done = new long[n];
                for (int i = 0; i < n; i++) {
                    from[i] = totalBytes * i / n;
                    to[i] = n == 1 ? -1 : totalBytes * (i + 1) / n - 1;
                }
                if (n > 1) {
                    first.disconnect();
                    first = null;
                }
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
            }
            setState(RUNNING);
            Future<?>[] parts = new Future<?>[from.length];
            for (int i = 1; i < from.length; i++) {
                final int part = i;
                parts[i] = pool.submit(() -> {
                    part(config, part, null);
                    return null;
                });
            }
            part(config, 0, first);
            for (int i = 1; i < parts.length; i++) {
                try {
                    parts[i].get();
                } catch (ExecutionException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable e) {
            DownloadLog.print(url + ": " + e);
            failed = true;
            halt = true;
        }
        DownloadManager.finished(this);
    }

    private void part(DownloadConfig config, int i, HttpURLConnection c) throws IOException {
        if (to[i] >= 0 && from[i] + done[i] > to[i]) {
            return;
        }
        if (c == null) {
            c = open(config, "bytes=" + (from[i] + done[i]) + "-" + (to[i] >= 0 ? to[i] : ""));
            int code = c.getResponseCode();
            if (code == 200 && from.length == 1) {
                done[0] = 0; // the server ignores ranges: start over
            } else if (code != 206) {
                c.disconnect();
                throw new IOException("HTTP " + code);
            }
        }
        try (InputStream in = c.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (from.length == 1 && done[0] == 0) {
                out.setLength(0);
            }
            out.seek(from[i] + done[i]);
            byte[] buffer = new byte[8192];
            int n;
            while (!halt && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done[i] += n;
                if (progressLimiter.tryAcquire()) {
                    DownloadRegistry.post(this);
                }
            }
            if (!halt && to[i] >= 0 && from[i] + done[i] <= to[i]) {
                throw new IOException("connection closed early");
            }
        } finally {
            c.disconnect();
        }
    }

    private HttpURLConnection open(DownloadConfig config, String range) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(config.connectTimeout);
        c.setReadTimeout(config.readTimeout);
        c.setRequestProperty("Range", range);
        return c;
    }
}
