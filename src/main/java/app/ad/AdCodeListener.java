/*
 * Single-method callback through which ad requests report integer status codes.
 */
package app.ad;

/**
 * Receives the status codes an ad request reports (for example 1 loaded, 2 failed).
 */
public interface AdCodeListener {
    void onCode(int code);
}
