package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.adapter.DownloadListAdapter;
import app.download2.HashUtil;
import app.model2.CachedText;
import download.task.DownloadEvent;

/** The engine as MainApp configures it, driven as PageFragment and the download list drive it, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    private final byte[] body = new byte[300_000];
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final DownloadObserver observer = event -> states.add(event.getState());
    /** While set, each answer sends half its range and then ends, once the latch opens (a 404 waits for it). */
    private volatile CountDownLatch hold;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://www.docs-host.example:" + server.getAddress().getPort();
        DownloadRegistry.register(observer);
    }

    @After
    public void tearDown() {
        DownloadRegistry.unregister(observer);
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws java.io.IOException {
        if (!exchange.getRequestURI().getPath().equals("/file.bin")) {
            CountDownLatch latch = hold;
            try {
                if (latch != null) latch.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range);
        String[] r = range.substring(6).split("-", -1);
        int start = Integer.parseInt(r[0]);
        int end = r[1].isEmpty() ? body.length - 1 : Integer.parseInt(r[1]);
        exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
        exchange.sendResponseHeaders(206, end - start + 1);
        OutputStream out = exchange.getResponseBody();
        CountDownLatch latch = hold;
        if (latch != null) {
            out.write(body, start, (end - start + 1) / 2);
            out.flush();
            try {
                latch.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
            return;
        }
        out.write(body, start, end - start + 1);
        out.close();
    }

    private DownloadEvent enqueue(String url) {
        // As PageFragment's download dialog does.
        String key = HashUtil.toBase36Digest(url);
        DownloadRequest.fromUrl(key).setNotificationTitle("file.bin").setDestination(url).setFileName(MainApp.download_save_path).enqueue();
        return DownloadRequest.findTask(key);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void downloadsTheFileInThreeRangesAndReportsDone() throws Exception {
        DownloadEvent task = enqueue(base + "/file.bin");
        await(task::isDone);
        assertArrayEquals(body, Files.readAllBytes(new File(MainApp.download_save_path, "file.bin").toPath()));
        assertEquals(body.length, task.getTotalBytes());
        assertEquals(4, ranges.size()); // the first ask, then one range per thread (setThreadCount(3))
        assertEquals(DownloadEvent.DONE, (int) states.get(states.size() - 1));
    }

    @Test
    public void rowButtonPausesTheRunningTaskAndResumesItWithRange() throws Exception {
        hold = new CountDownLatch(1);
        CachedText row = new CachedText();
        row.name = "file.bin";
        row.url = base + "/file.bin";
        DownloadListAdapter adapter = new DownloadListAdapter(RuntimeEnvironment.getApplication(), List.of(row));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = adapter.getView(0, null, parent);
        view.findViewById(R.id.dli_btn_goto).performClick();
        DownloadEvent task = DownloadRequest.findTask(row.getTaskKey());
        await(() -> task.getDownloadedBytes() == body.length / 2);
        view.findViewById(R.id.dli_btn_goto).performClick();
        hold.countDown();
        await(task::isPaused);
        adapter.getView(0, view, parent);
        assertEquals("继续", ((TextView) view.findViewById(R.id.dli_txt_hint)).getText().toString());

        hold = null;
        ranges.clear();
        view.findViewById(R.id.dli_btn_goto).performClick();
        await(task::isDone);
        assertArrayEquals(body, Files.readAllBytes(new File(MainApp.download_save_path, "file.bin").toPath()));
        assertTrue(ranges.contains("bytes=50000-99999"));
        assertEquals(3, ranges.size());
    }

    @Test
    public void rowRecycledFromADoneOneShowsItsButtonAgain() throws Exception {
        await(enqueue(base + "/file.bin")::isDone);
        CachedText done = new CachedText(), fresh = new CachedText();
        done.url = base + "/file.bin";
        fresh.url = base + "/other.bin";
        DownloadListAdapter adapter = new DownloadListAdapter(RuntimeEnvironment.getApplication(), List.of(done, fresh));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        int color = ((TextView) adapter.getView(1, null, parent).findViewById(R.id.dli_txt_hint)).getCurrentTextColor();
        View view = adapter.getView(0, null, parent);
        TextView hint = view.findViewById(R.id.dli_txt_hint);
        assertEquals("已完成", hint.getText().toString());

        adapter.getView(1, view, parent);
        assertEquals("下载", hint.getText().toString());
        assertEquals(color, hint.getCurrentTextColor());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dli_btn_goto).getVisibility());
    }

    @Test
    public void missingFileFails() throws Exception {
        // Observers read the task's state when the main thread runs: let them see CONNECTING
        // before the server answers.
        hold = new CountDownLatch(1);
        DownloadEvent task = enqueue(base + "/gone.bin");
        shadowOf(Looper.getMainLooper()).idle();
        hold.countDown();
        await(task::isFailed);
        assertTrue(states.contains(DownloadEvent.CONNECTING));
    }
}
