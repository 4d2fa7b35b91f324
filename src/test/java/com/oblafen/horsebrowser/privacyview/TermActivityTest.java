package com.oblafen.horsebrowser.privacyview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.oblafen.horsebrowser.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TermActivityTest {
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void showsTheTextOfThePageFetchedFromTheDocsHost() throws Exception {
        server = StandInServer.start(StandInServer.PORT, new File("stubs/standin/docs"), new File("stubs/standin/adconfig.json"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermActivity.class).putExtra("type", "Term");
        TermActivity term = Robolectric.buildActivity(TermActivity.class, intent).setup().get();
        TextView content = term.findViewById(R.id.tv_content);
        for (int i = 0; i < 250 && content.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("用户协议", ((TextView) term.findViewById(R.id.text_privacy_title)).getText().toString());
        assertTrue(content.getText().toString().contains("欢迎使用本浏览器"));
    }
}
