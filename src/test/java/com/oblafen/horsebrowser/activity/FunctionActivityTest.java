/*
 * Each test seeds BrowserDao rows in MainApp's database and opens FunctionActivity through open,
 * which idles until the lists are filled. It then acts through the TestViews helpers and checks
 * both the shown rows and the database. Tapping a bookmark or history row finishes the activity
 * with its url as the result, which resultUrl reads. The download test serves a file from a local
 * HttpServer so a real download can run to completion.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.oblafen.horsebrowser.TestViews.click;
import static com.oblafen.horsebrowser.TestViews.dialog;
import static com.oblafen.horsebrowser.TestViews.find;
import static com.oblafen.horsebrowser.TestViews.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.TestState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import app.database.BrowserDao;
import app.download2.HashUtil;

/** Bookmarks, history and downloads: FunctionActivity index 0 with owners 0, 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {

    @Before
    public void setUp() throws Exception {
        // FileProvider roots cached by an earlier test are dropped, so the Uris built here use
        // this test's storage directories.
        TestState.fileProviderRootsForgotten();
    }

    private FunctionActivity open(int owners) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class)
                .putExtra("index", 0).putExtra("owners", owners);
        FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static String resultUrl(Activity activity) {
        // A result counts only once the activity is finishing; the url extra is read from the
        // result intent.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getStringExtra("url");
    }

    /** Long-presses the row that shows text. */
    private static void longClickRow(View root, String text) {
        View row = find(root, text);
        // Climbs from the matching text to the nearest long-clickable ancestor, because the row
        // holds the listener, not its text.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        idle();
    }

    @Test
    public void bookmarksEditDeleteAndTapReturnsTheUrl() {
        BrowserDao.insertCollect(MainApp.sqLiteDatabase, "Docs", "http://www.docs-host.example/a");
        BrowserDao.insertCollect(MainApp.sqLiteDatabase, "News", "http://news.example/");
        FunctionActivity activity = open(0);
        View root = activity.getWindow().getDecorView();
        assertEquals("书签收藏", ((TextView) activity.findViewById(R.id.fow_txt_title)).getText().toString());

        longClickRow(root, "News");
        // The action labelled 编辑 opens a dialog with title and url fields, which are filled and
        // then submitted.
        click(dialog(), "编辑");
        ((EditText) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_title_edit)).setText("News 2");
        ((EditText) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_content_edit)).setText("http://news2.example/");
        dialog().findViewById(com.elnoren.icondialog.R.id.ddi_btn_submit).performClick();
        idle();
        // Row 1 of the query is News, the second bookmark inserted, now holding the new url. The
        // list shows both new texts.
        assertEquals("http://news2.example/", BrowserDao.queryCollect(MainApp.sqLiteDatabase).get(1).getUrl());
        assertTrue(find(root, "News 2") != null && find(root, "http://news2.example/") != null);

        longClickRow(root, "Docs");
        click(dialog(), "删除");
        assertEquals(1, BrowserDao.queryCollect(MainApp.sqLiteDatabase).size());
        assertNull(find(root, "Docs"));

        click(root, "News 2");
        assertEquals("http://news2.example/", resultUrl(activity));
    }

    @Test
    public void historyCountsRowsTapReturnsTheUrlAndClearEmptiesIt() {
        BrowserDao.insertHistory(MainApp.sqLiteDatabase, "Docs", "http://www.docs-host.example/a");
        BrowserDao.insertHistory(MainApp.sqLiteDatabase, "News", "http://news.example/");
        FunctionActivity activity = open(1);
        View root = activity.getWindow().getDecorView();
        TextView count = activity.findViewById(R.id.fhi_txt_count);
        // The count line reflects the two seeded rows, and a text equal to BrowserDao.currentDate
        // is shown among them.
        assertEquals("共2条浏览记录", count.getText().toString());
        assertTrue(find(root, BrowserDao.currentDate()) != null);

        click(root, "Docs");
        assertEquals("http://www.docs-host.example/a", resultUrl(activity));

        // Clearing goes through a confirmation dialog. Afterwards the count line shows its empty
        // text, the table is empty and the rows are gone.
        activity.findViewById(R.id.fhi_btn_clear).performClick();
        idle();
        click(dialog(), "清空");
        assertEquals("没有浏览记录", count.getText().toString());
        assertTrue(BrowserDao.queryHistory(MainApp.sqLiteDatabase).isEmpty());
        assertNull(find(root, "News"));
    }

    @Test
    public void downloadRowDownloadsOpensDeletesWithTheFileAndClears() throws Exception {
        byte[] body = new byte[40_000];
        Arrays.fill(body, (byte) 7);
        // Port 0 on the loopback address lets the system pick a free port, which is read back to
        // build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/report.pdf", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://www.docs-host.example:" + server.getAddress().getPort() + "/report.pdf";
            // The first row's key is the base-36 digest of its url, the key
            // DownloadRequest.findTask uses. The second row has an empty key and MIME type.
            BrowserDao.insertDownload(MainApp.sqLiteDatabase, "report.pdf", HashUtil.toBase36Digest(url),
                    MainApp.download_save_path, url, "application/pdf");
            BrowserDao.insertDownload(MainApp.sqLiteDatabase, "other.bin", "", MainApp.download_save_path, url + "2", "");
            FunctionActivity activity = open(2);
            ListView list = activity.findViewById(R.id.fdo_data_list);
            View row = list.getChildAt(0);
            assertEquals("下载", ((TextView) row.findViewById(R.id.dli_txt_hint)).getText().toString());

            row.findViewById(R.id.dli_btn_goto).performClick();
            File file = new File(MainApp.download_save_path, "report.pdf");
            // Polls up to 250 times at 20 ms, about 5 s, idling each time so posted progress
            // updates the row, until its hint reads 已完成. The row is fetched again on each pass.
            for (int i = 0; i < 250 && !"已完成".equals(((TextView) list.getChildAt(0).findViewById(R.id.dli_txt_hint)).getText().toString()); i++) {
                Thread.sleep(20);
                idle();
            }
            row = list.getChildAt(0);
            assertEquals("已完成", ((TextView) row.findViewById(R.id.dli_txt_hint)).getText().toString());
            // The size is the byte count in KB to two decimals: 40000 / 1024 = 39.0625, shown as
            // 39.06 KB.
            assertEquals("39.06 KB", ((TextView) row.findViewById(R.id.dli_txt_size)).getText().toString());
            assertEquals(body.length, Files.size(file.toPath()));

            // Tapping the finished row starts ACTION_VIEW with the stored MIME type,
            // application/pdf.
            list.performItemClick(row, 0, 0);
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());

            // The long-click listener is called directly for position 0. Ticking the dialog's
            // checkbox before deleting removes the file on disk along with its row.
            list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
            idle();
            click(dialog(), "删除此文件");
            ((CheckBox) dialog().findViewById(R.id.ldd_check_box)).setChecked(true);
            dialog().findViewById(R.id.ldd_btn_delete).performClick();
            idle();
            assertFalse(file.exists());
            assertEquals(1, list.getCount());

            // Clearing with a row that never had a task.
            activity.findViewById(R.id.fdo_txt_clear).performClick();
            idle();
            click(dialog(), "清空");
            assertTrue(BrowserDao.queryDownloads(MainApp.sqLiteDatabase).isEmpty());
            assertEquals(0, list.getCount());
        } finally {
            // Stops the server even if an assertion fails, so its port and thread do not outlive
            // the test.
            server.stop(0);
        }
    }
}
