/*
 * Robolectric tests for the launch screen. It asks for privacy consent once, fetches an ad config
 * from a local HTTP server and then opens MainActivity, sometimes after a splash ad. Each test
 * starts with ads off and an empty FileStore directory, and tearDown stops the server and clears
 * both again so a saved config cannot carry over. The config fetch runs off the main thread, so
 * waitUntil alternates short sleeps with main-looper idles until its condition holds.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.TestState;
import com.oblafen.horsebrowser.privacyview.TermActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ad.AdController;
import app.ads.AdManager;
import app.ads.AdSdkManager;
import app.util.FileStore;
import app.util2.PrefsUtils;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    /**
     * Set by serve or started directly in a test; stays null when a test runs with no server.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestState.adsOff();
        // Saved files such as the stored config are removed so each test starts like a first run.
        for (File f : new File(FileStore.getDirectory(app)).listFiles()) f.delete();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        TestState.adsOff();
        for (File f : new File(FileStore.getDirectory(app)).listFiles()) f.delete();
    }

    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about 10 s in all. On timeout it returns quietly, so the
        // assertion that follows is what fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent waitForStart() throws InterruptedException {
        // Peeking leaves the intent queued, so the get that follows returns that same intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes the given JSON to a temp file and serves it together with the docs directory on
     * StandInServer.PORT.
     */
    private void serve(String configJson) throws Exception {
        File config = File.createTempFile("adconfig", ".json");
        config.deleteOnExit();
        Files.writeString(config.toPath(), configJson);
        server = StandInServer.start(StandInServer.PORT, new File("stubs/standin/docs"), config);
    }

    private SplashActivity startWithConsent() {
        // A stored sp_privacy of true skips the consent dialog.
        PrefsUtils.put(app, "sp_privacy", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertMain(Intent started) {
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void privacyDialogStoresTheChoiceAndLinksToTheTerms() throws Exception {
        serve("{\"isad\": false}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        // The tips text holds clickable spans in order: the first opens the terms page and the
        // second the privacy page.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        links[0].onClick(tips);
        Intent term = shadowOf(app).getNextStartedActivity();
        assertEquals(TermActivity.class.getName(), term.getComponent().getClassName());
        assertEquals("Term", term.getStringExtra("type"));
        links[1].onClick(tips);
        assertEquals("Privacy", shadowOf(app).getNextStartedActivity().getStringExtra("type"));

        dialog.findViewById(R.id.btn_exit).performClick();
        // Exit stores false and finishes. The default true in the get makes this check fail if
        // nothing was stored.
        assertEquals(false, PrefsUtils.get(app, "sp_privacy", true));
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, second);
        second.findViewById(R.id.btn_enter).performClick();
        // Enter stores true, with the default false guarding against a missing value in the same
        // way.
        assertEquals(true, PrefsUtils.get(app, "sp_privacy", false));
        assertMain(waitForStart());

        // the next start skips the dialog and goes on
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No new dialog was shown, because the latest one is still the dialog from the earlier
        // start.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertMain(waitForStart());
    }

    @Test
    public void configWithAdsOnShowsTheSplashAdThenOpensMain() throws Exception {
        // This config file turns ads on.
        server = StandInServer.start(StandInServer.PORT, new File("stubs/standin/docs"), new File("stubs/standin/adconfig.json"));
        PrefsUtils.put(app, "sp_privacy", true);
        // a second start in the same process opens main once, after its own ad
        for (int start = 0; start < 2; start++) {
            // The previous controller is kept so the wait can tell when this start has built a new
            // ad.
            AdController before = AdManager.getInstance().getSplashAd();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> AdManager.getInstance().getSplashAd() != before
                    && AdManager.getInstance().getSplashAd().isFinished());
            ViewGroup content = splash.get().findViewById(android.R.id.content);
            // One child in the content's first view means the ad is on screen while main has not
            // been opened yet.
            assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
            assertNull(shadowOf(app).getNextStartedActivity());

            // Advancing the clock by the ad's countdown ends it. Main then opens exactly once, as
            // the second, empty get shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MS));
            assertMain(shadowOf(app).getNextStartedActivity());
            assertNull(shadowOf(app).getNextStartedActivity());
            splash.destroy();
        }
        // The fetched config was saved under configFileName, and its adkpid is read back from that
        // file.
        JSONObject stored = new JSONObject(new String(FileStore.readFile(app, AdManager.getInstance().configFileName), "UTF-8"));
        assertEquals("887000001", stored.getString("adkpid"));
    }

    @Test
    public void configWithAdsOffOpensMainDirectly() throws Exception {
        serve("{\"isad\": false}");
        startWithConsent();
        assertMain(waitForStart());
        // With ads off, no splash ad is built and the ad SDK is not initialized.
        assertNull(AdManager.getInstance().getSplashAd());
        assertFalse(AdSdkManager.getInstance().initialized);
    }

    @Test
    public void failedConfigRequestStillOpensMain() throws Exception {
        // No server is started here, so the config request fails.
        startWithConsent();
        assertMain(waitForStart());
        // nothing was decoded, so the next start asks again
        assertFalse(AdManager.getInstance().getConfig().has("lreqt"));
    }
}
