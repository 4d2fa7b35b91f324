/*
 * Sends WebView navigation and load events to an optional ImageCallback, and decides which URLs
 * the WebView may load. shouldOverrideUrlLoading sorts each request into one of three paths.
 * Non-web schemes are dropped or handed to another app after a confirmation dialog. Plain http can
 * be blocked according to SettingsStore. Everything else is reported through onLoadUrl and loaded
 * by the WebView. Resource and HTTP errors both reach onLoadError, while certificate errors reach
 * onSslError.
 */
package app.browserutil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.adorkable.iosdialog.AlertDialog;
import com.oblafen.horsebrowser.MainApp;

import app.ui.ImageCallback;

public class BrowserWebClient extends WebViewClient {
    public ImageCallback listener;
    /**
     * Used to read SettingsStore, to build the confirmation dialog and to call startActivity.
     */
    public Context context;

    public BrowserWebClient(Context context) {
        this.context = context;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The title is read from the WebView when history updates, not taken from the request.
        if(listener!=null)listener.onHistoryUpdated(view.getTitle(),url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(listener!=null)listener.onPageFinished();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if(listener!=null)listener.onLoadError();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if(listener!=null)listener.onLoadError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The listener is told first, then the default WebViewClient handling runs, and that
        // handling cancels the load.
        if(listener!=null)listener.onSslError();
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.e("shouldOverrideUrl",request.getUrl().toString());
        // If reading the URL throws, the catch returns true, so the navigation is blocked rather
        // than loaded.
        try {
            String str = request.getUrl().toString();
            // A scheme other than http or https is never loaded in the WebView. It is dropped when
            // opening third-party apps is off (the extapp setting) or when it exactly matches an
            // entry of MainApp.uriIgnoreArray; otherwise the user is asked first.
            if (!str.startsWith("http://") && !str.startsWith("https://")) {
                if (SettingsStore.isExternalAppEnabled(context)) {
                    // Entries are compared with equals, so a URL carrying extra path or query text
                    // does not match an entry and still leads to the dialog.
                    for (String k : MainApp.uriIgnoreArray) {
                        if (str.equals(k)) {
                            return true;
                        }
                    }
                    showOpenAppDialog(request.getUrl());
                    return true;
                } else {
                    return true;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            return true;
        }
        // A plain-http URL is blocked only when the http setting is on and a listener exists to
        // receive onHttpBlocked(). Without a listener it falls through and loads.
        if("http".equalsIgnoreCase(request.getUrl().getScheme())){
            if(SettingsStore.isHttpEnabled(context)) {
                if (listener != null) {
                    listener.onHttpBlocked();
                    return true;
                }
            }
        }
        // onLoadUrl is only a notice. Returning false lets the WebView load the URL itself, with
        // or without a listener.
        if (listener != null) {
            listener.onLoadUrl(request.getUrl().toString());
            return false;
        }
        return false;
    }

    /**
     * The positive button fires an ACTION_VIEW intent for the URI. If no app takes it,
     * startActivity throws and a short toast is shown instead. The negative button gets no click
     * listener.
     */
    public final void showOpenAppDialog(Uri uri){
        AlertDialog builder = new AlertDialog(context);
        builder.builder();
        builder.setTitle("提示");
        builder.setMsg(true,"\n此网页请求打开本地客户端\n");
        builder.setPositiveButton("好", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }catch(Exception e){
                    Toast.makeText(context,"未安装相关应用",Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public void setListener(ImageCallback listener) {
        this.listener = listener;
    }
}
