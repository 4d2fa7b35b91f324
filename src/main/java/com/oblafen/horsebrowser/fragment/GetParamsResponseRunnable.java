/*
 * Runs on the UI thread after GetParamsCallback succeeds, passing the response body to
 * onHttpResult with status 0 and the callback's request code.
 */
package com.oblafen.horsebrowser.fragment;

import com.lzy.okgo.model.Response;

public class GetParamsResponseRunnable implements Runnable {

    public final GetParamsCallback callback;
    public final Response<String> response;

    public GetParamsResponseRunnable(GetParamsCallback callback, Response<String> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.fragment.onHttpResult(callback.requestCode,0, response.body());
    }
}
