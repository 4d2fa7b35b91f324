package com.oblafen.horsebrowser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.model.HttpHeaders;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model2.PermissionResult;
import app.model2.PermissionType;

/** BaseFragment's HTTP helpers against a local server; each ends in onHttpResult. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentHttpTest {

    public static class Probe extends BaseFragment {
        int code, status;
        String response;
        boolean done;

        @Override
        public void onHttpResult(int requestCode, int status, String response) {
            this.code = requestCode;
            this.status = status;
            this.response = response;
            done = true;
        }

        @Override
        public void onPermissionToggled(boolean state, PermissionType type) {
        }

        @Override
        public void onPermissionResult(PermissionResult result) {
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    HttpServer server;
    String base;
    Probe fragment;

    @Before
    public void setUp() throws Exception {
        // The server echoes method, path?query, Referer, X-Token, Content-Type and body, or 500 on /fail.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String echo = ex.getRequestMethod() + " " + ex.getRequestURI() + " ref=" + ex.getRequestHeaders().getFirst("Referer")
                    + " token=" + ex.getRequestHeaders().getFirst("X-Token")
                    + " type=" + (type == null ? null : type.split(";")[0]) + " body=" + body;
            byte[] out = echo.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/fail") ? 500 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new Probe();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "probe").commitNow();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String await(int code) throws InterruptedException {
        for (int i = 0; i < 500 && !fragment.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(code, fragment.code);
        fragment.done = false;
        return fragment.status + " " + fragment.response;
    }

    @Test
    public void eachHelperSendsItsRequestAndReportsTheBody() throws Exception {
        fragment.sendGetRequest(base + "/a?x=1", 1);
        assertEquals("0 GET /a?x=1 ref=null token=null type=null body=", await(1));

        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Token", "t1");
        fragment.sendGetRequestWithHeaders(base + "/h", headers, Collections.singletonMap("q", "hi there"), 2);
        assertEquals("0 GET /h?q=hi%20there ref=null token=t1 type=null body=", await(2));

        fragment.sendGetRequestWithParams(base + "/p", Collections.singletonMap("k", "v"), 3);
        assertEquals("0 GET /p?k=v ref=null token=null type=null body=", await(3));

        fragment.sendGetRequestWithReferer(base + "/r", "http://from.example/", 4);
        assertEquals("0 GET /r ref=http://from.example/ token=null type=null body=", await(4));

        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "a b");
        form.put("n", "2");
        fragment.sendPostRequest(base + "/f", form, 5);
        assertEquals("0 POST /f ref=null token=null type=application/x-www-form-urlencoded body=name=a%20b&n=2", await(5));

        fragment.sendPostJson(base + "/j", "{\"a\":1}", 6);
        assertEquals("0 POST /j ref=null token=null type=application/json body={\"a\":1}", await(6));
    }

    @Test
    public void aServerErrorReportsMinusOneAndNoBody() throws Exception {
        fragment.sendGetRequest(base + "/fail", 7);
        assertEquals("-1 null", await(7));
        fragment.sendPostJson("http://no-such-host.invalid/", "{}", 8);
        assertEquals("-1 null", await(8));
    }
}
