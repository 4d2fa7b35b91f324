/*
 * Runs one HTTP GET or POST with HttpURLConnection and returns the body as bytes. The public get
 * and post variants store the URL, method, timeout, headers, params and callback in instance
 * fields. executeAsync then starts a thread that runs execute and passes the result, or null on
 * failure, to the callback. Because execute reads the fields on that thread, starting another
 * request on the same instance before it does changes what the first one sends. For GET, params
 * become a query string; for POST, they are the body.
 */
package app.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class HttpRequest {

    public Map headers;
    public String method;
    public String url;
    public String params;
    public ResponseCallback callback;
    public int timeout;


    /**
     * Uses a 30-second timeout, applied to both connect and read.
     */
    public void get(String requestUrl, ResponseCallback callback) {
        this.getWithTimeout(requestUrl, 30, callback);
    }

    /**
     * Passes null headers, so no request properties are set beyond the defaults.
     */
    public void getWithTimeout(String requestUrl, int timeout, ResponseCallback callback) {
        getWithHeaders(requestUrl, timeout, null, callback);
    }

    /**
     * params is cleared here, so a body set by an earlier POST call never reaches this GET URL.
     */
    public void getWithHeaders(String url, int timeoutSecond, Map headers,  ResponseCallback callback) {
        this.url = url;
        this.timeout = timeoutSecond;
        this.method = "GET";
        this.callback = callback;
        this.headers = headers;
        this.params = null;
        executeAsync();
    }

    /**
     * Unlike GET, params are kept here and sent by execute as the request body.
     */
    public void postWithHeaders(String url, String params, int timeoutSeconds, Map headers, ResponseCallback callback) {
        this.url = url;
        this.timeout = timeoutSeconds;
        this.method = "POST";
        this.callback = callback;
        this.headers = headers;
        this.params = params;
        executeAsync();
    }

    public void postWithTimeout(String url, String params, int timeout, ResponseCallback callback){
        postWithHeaders(url, params, timeout, null,callback);
    }


    /**
     * The callback runs on the new background thread, not on the caller's thread. It gets null
     * when the request failed, as on a network error or an error status such as 404.
     */
    public final void executeAsync(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread, never the caller, for up to the connect and read
                // timeouts.
                byte[] data = execute();
                if(callback != null){
                    callback.onResponse(data);
                }
            }
        });
        thread.start();
    }

    public byte[] execute(){
        String method = this.method;
        boolean  isPost = false;
        // Any method starting with "P" is treated as POST for body handling; a null method counts
        // as GET.
        if(method != null && method.startsWith("P")){
            isPost = true;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        HttpURLConnection connection = null;
        long responseLen = 0;

        try {
            String sendUrl = this.url;

            OutputStream os = null;
            // Examples: url "a?x=1" with params "y=2" gives "a?x=1&y=2", "a?x=1&" also gives
            // "a?x=1&y=2", and "a" gives "a?y=2". Params of one character or fewer are not
            // appended, and a '?' at index 0 counts as none.
            if (!isPost) {
                if (this.params != null && this.params.length() > 1) {
                    if (this.url.indexOf("?") > 0) {
                        if (this.url.substring(this.url.length() - 1).equals("&")) {
                            sendUrl = sendUrl + this.params;
                        } else {
                            sendUrl = this.url + "&" + this.params;
                        }
                    } else {
                        sendUrl = this.url + "?" + this.params;
                    }
                }
            }

            Logger.log("sendUrl=[" + sendUrl + "]");
            Logger.log("[" + method + "]");
            Logger.log("paramData=[" + params + "]");

            URL url = new URL(sendUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Seconds become milliseconds, so 30 gives 30000; 0 means no timeout for
            // HttpURLConnection.
            connection.setConnectTimeout(this.timeout * 1000);
            connection.setReadTimeout(this.timeout * 1000);
            if (isPost) {
                connection.setDoOutput(true);
            }

            Map headerMap = this.headers;
            if (headerMap != null && headerMap.size() > 0) {
                try {
                    // Each key is cast to String and its value read through MapUtil.getString. A
                    // non-String key throws inside the inner try and drops only that header, and
                    // empty values are skipped.
                    Iterator iterator = this.headers.keySet().iterator();
                    while (iterator.hasNext()) {
                        try {
                            String key = (String) iterator.next();
                            String value = MapUtil.getString(this.headers, key, "");
                            if (!value.equals("")) {
                                connection.setRequestProperty(key, value);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }

            }

            connection.setDoInput(true);
            // An unsupported method name throws here, lands in the catch and makes execute return
            // null.
            connection.setRequestMethod(this.method);
            connection.setIfModifiedSince(999999999L);

            connection.connect();
            // The body is written after connect and only when params is non-empty; getBytes uses
            // the platform default charset.
            if ((isPost) && (this.params != null) && (this.params.length() > 0)) {
                os = connection.getOutputStream();
                os.write(this.params.getBytes());
                os.flush();
                os.close();
            }


            InputStream is = connection.getInputStream();
            int bytesRead;
            byte[] buffer = new byte[1024];

            // Reads 1024-byte chunks until read returns -1 or 0.
            while ((bytesRead = is.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, bytesRead);
            }

            // This is -1 when the server sends no length; it is used only in the log line below.
            responseLen = connection.getContentLength();

            is.close();

        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
            // No body is returned, so the callback can tell the failure from a response.
            baos = null;

            Logger.log(e.getMessage());
            Logger.log(Log.getStackTraceString(e));
        }

        if (connection != null) {
            try {
                // Disconnect runs on success and on failure, releasing the connection either way.
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }

        if (baos == null) {
            return null;
        }
        Logger.log("pay >>" + responseLen + "==" + baos.toByteArray().length);
        return baos.toByteArray();
    }

    public void post(String url, String params, ResponseCallback callback) {
        // Uses a thirty-second timeout and no headers.
        postWithTimeout(url, params, 30, callback);
    }

}
