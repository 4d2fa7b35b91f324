// Stand-in for com.lzy.okgo's GetRequest/PostRequest: builds an okhttp request (headers, params as
// query or form fields, upJson body) and sends it asynchronously.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Sends through a plain okhttp call with no OkGo cache modes; the callback only gets onSuccess or
 * onError on the main thread, where OkGo also calls onStart and onFinish, and the Response here
 * holds just the body, null on a network failure.
 */
public class Request<T> {
    private final OkHttpClient client;
    private final String method;
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json;

    public Request(OkHttpClient client, String method, String url) {
        this.client = client;
        this.method = method;
        this.url = url;
    }

    public Request<T> headers(HttpHeaders headers) {
        if (headers != null) this.headers.putAll(headers);
        return this;
    }

    public Request<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request<T> params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(final StringCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) builder.header(h.getKey(), h.getValue());
        if ("GET".equals(method)) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
            builder.url(u.build()).get();
        } else {
            RequestBody body;
            if (json != null) {
                body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
                body = form.build();
            }
            builder.url(url).post(body);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<String> response = new Response<>(null);
                main.post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response r) throws IOException {
                final Response<String> response = new Response<>(r.body().string());
                if (r.isSuccessful()) main.post(() -> callback.onSuccess(response));
                else main.post(() -> callback.onError(response));
            }
        });
    }
}
