/*
 * A callback that receives a pair of boolean results.
 */
package app.listener;

public interface ResultCallback {
    void onResult(boolean first, boolean second);
}
