/*
 * Runs on the UI thread after PostCallback succeeds, handing the response body to onHttpResult
 * with status 0 and the stored request code.
 */
package com.oblafen.horsebrowser.fragment;

import com.lzy.okgo.model.Response;

public class PostResponseRunnable implements Runnable {

    public final PostCallback callback;
    public final Response<String> response;

    public PostResponseRunnable(PostCallback callback, Response<String> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.fragment.onHttpResult(callback.requestCode,0, response.body());
    }
}
