/*
 * Forwards WebView chrome events (load progress, favicon and page title) to an optional
 * ImageCallback. The default WebChromeClient handling always runs as well; without a listener,
 * nothing else happens.
 */
package app.browserutil;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.ImageCallback;

public class BrowserChromeClient extends WebChromeClient {
    /**
     * Public and also assigned through setListener. Null is allowed: every callback checks it
     * before forwarding.
     */
    public ImageCallback listener;
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress is 0–100 and is passed unchanged.
        if(listener!=null)listener.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if(listener!=null)listener.onReceivedIcon(icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is logged at error level before it is forwarded to the listener.
        Log.e("Web page title",title);
        super.onReceivedTitle(view, title);
        if(listener!=null)listener.onReceivedTitle(title);
    }

    public void setListener(ImageCallback listener) {
        this.listener = listener;
    }
}
