// Stand-in for com.lzy.okgo (OkGo HTTP client): OkGo.get/post entry points, handing on to okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient client = new OkHttpClient();

    public static <T> Request<T> get(String url) {
        return new Request<>(client, "GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>(client, "POST", url);
    }
}
