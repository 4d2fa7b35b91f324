/*
 * Runs HttpRequest against a local JDK HttpServer on a free loopback port. Each exchange is
 * recorded in asked as "METHOD URI body", so tests can check what actually went over the wire.
 * call turns the asynchronous callback into a returned string by waiting on a latch. A new server
 * is created before each test and stopped after it.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** HttpRequest against a local server that records each request and answers "ok", or 404 on /gone. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * A CopyOnWriteArrayList because the server's handler thread adds entries while the test
     * thread reads them.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            asked.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            if (ex.getRequestURI().getPath().equals("/gone")) {
                // A length of -1 sends no body, so the client gets a 404 with nothing to read.
                ex.sendResponseHeaders(404, -1);
            } else {
                // 2 is the byte length of "ok" in UTF-8, which is written on the next line.
                ex.sendResponseHeaders(200, 2);
                ex.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            }
            ex.close();
        });
        server.start();
        base = "http://www.docs-host.example:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** What the callback got; "unset" when it was never called. */
    private String call(Consumer<ResponseCallback> request) throws InterruptedException {
        // A one-element array because the lambda can only assign through an effectively final
        // reference. The "unset" marker tells a callback that never ran apart from one that
        // delivered null.
        String[] got = {"unset"};
        CountDownLatch latch = new CountDownLatch(1);
        request.accept(data -> {
            got[0] = data == null ? null : new String(data, StandardCharsets.UTF_8);
            latch.countDown();
        });
        // Fails the test if no callback arrives within 10 seconds, instead of hanging.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return got[0];
    }

    @Test
    public void getAfterPostSendsNoPostBody() throws Exception {
        HttpRequest http = new HttpRequest();
        assertEquals("ok", call(cb -> http.post(base + "/config", "appid=7", cb)));
        assertEquals("ok", call(cb -> http.get(base + "/page", cb)));
        // The GET must arrive with an empty body even though the same HttpRequest sent a POST body
        // just before; the trailing space is the empty body field.
        assertEquals(List.of("POST /config appid=7", "GET /page "), asked);
    }

    @Test
    public void errorStatusReachesTheCallbackAsNull() throws Exception {
        // A 404 must reach the callback as null data, which is distinct from the "unset" marker.
        assertNull(call(cb -> new HttpRequest().get(base + "/gone", cb)));
    }
}
