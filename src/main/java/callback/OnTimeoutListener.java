/*
 * Single-method callback with no arguments, fired on timeout.
 */
package callback;

/**
 * Told when a LoadingDialog countdown runs out.
 */
public interface OnTimeoutListener {
    void onTimeout();
}
