/*
 * Lets calls through at most once per interval: tryAcquire succeeds only when more than
 * intervalMillis has passed since the last success; lastTime starts at zero.
 */
package app.download2;

public class RateLimiter {
    public long intervalMillis;
    public long lastTime;

    public RateLimiter(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (now - this.lastTime > this.intervalMillis) {
            this.lastTime = now;
            return true;
        }
        return false;
    }
}
