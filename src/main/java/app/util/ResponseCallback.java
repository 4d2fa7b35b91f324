/*
 * Receives response bytes from HttpRequest, or null when the request failed.
 */
package app.util;

public interface ResponseCallback {
    void onResponse(byte[] buffer);
}
