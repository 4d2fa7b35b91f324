/*
 * Declares one callback method, onProgress, taking a single int.
 */
package app.listener2;

public interface IntCallback {
    void onProgress(int i);
}
