package com.oblafen.horsebrowser.fragment;

import com.lzy.okgo.model.Response;

/**
 * Posts a GetHeadersCallback success to the UI thread as status 0.
 */
public class GetHeadersResponseRunnable implements Runnable {

    public final GetHeadersCallback callback;
    public final Response response;

    public GetHeadersResponseRunnable(GetHeadersCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The body is cast to String, matching StringCallback.
        callback.fragment.onHttpResult(callback.requestCode,0, (String) response.body());
    }
}
