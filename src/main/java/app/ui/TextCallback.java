/*
 * Declares one callback, showUrl, which receives a url string.
 */
package app.ui;

public interface TextCallback {
    void showUrl(String url);
}
