// Stand-in for the download library's configuration (package download), which no reachable
// registry serves: the builder and the shared instance that MainApp sets.
package download;

public class DownloadConfig {
    private static DownloadConfig instance;

    public final int connectTimeout;
    public final int readTimeout;
    /** Connections (byte ranges) one task downloads with. */
    public final int threadCount;
    /** Tasks that run at once; the others wait. */
    public final int maxTasks;
    public final boolean logEnabled;
    /** The folder a request without setFileName saves into. */
    public final String downloadPath;

    private DownloadConfig(Builder b) {
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        threadCount = Math.max(1, b.threadCount);
        maxTasks = Math.max(1, b.maxTasks);
        logEnabled = b.logEnabled;
        downloadPath = b.downloadPath;
    }

    public static void setInstance(DownloadConfig config) {
        instance = config;
    }

    public static DownloadConfig getInstance() {
        if (instance == null) {
            instance = new Builder().build();
        }
        return instance;
    }

    public static class Builder {
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private int threadCount = 1;
        private int maxTasks = 3;
        private boolean logEnabled;
        private String downloadPath;

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        /** Same limit as setMaxTasks: the last call wins. */
        public Builder setTask(int count) {
            maxTasks = count;
            return this;
        }

        public Builder setMaxTasks(int count) {
            maxTasks = count;
            return this;
        }

        public Builder setThreadCount(int count) {
            threadCount = count;
            return this;
        }

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setDownloadPath(String path) {
            downloadPath = path;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
