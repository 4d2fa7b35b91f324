/*
 * Declares ten abstract callbacks that each implementer must supply, covering progress as an int,
 * icon, title, errors, url loads, history entries, showing and page completion.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * A page's WebView events, relayed by BrowserWebClient and BrowserChromeClient.
 */
public interface ImageCallback {
    void onProgressChanged(int progress);

    void onReceivedIcon(Bitmap icon);

    void onLoadError();

    void onSslError();

    void onLoadUrl(String url);

    void onReceivedTitle(String title);

    void show();

    void onHistoryUpdated(String title, String url);

    void onHttpBlocked();

    void onPageFinished();
}
