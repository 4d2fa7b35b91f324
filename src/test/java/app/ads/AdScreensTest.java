/*
 * Robolectric tests of the screens' ads and the ad helpers with ads switched on. setUp replaces
 * the AdManager and AdSdkManager singletons with fresh instances and loads the ad config from a
 * JSON file. It also starts the SDK and clears the full-screen flag and activity count, so each
 * test begins from the same shared static state. tearDown turns ads off through TestState. Tests
 * run the main looper by hand with idle(), so posted work happens at known points.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.TestState;
import com.oblafen.horsebrowser.activity.ExplorerActivity;
import com.oblafen.horsebrowser.activity.InventoryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import ad.reward.ExpressAdUtil;
import ad.reward.FullScreenVideoUtil;
import app.ad.AdConfig;
import app.ad.AdSuccessListener;

/** The ads of the screens, with the config the stand-in server hands out (ads on). */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresh singletons keep one test's config or started SDK from carrying into the next.
        AdManager.instance = new AdManager();
        // Path.of with a relative path resolves against the test's working directory.
        AdManager.getInstance().config = new JSONObject(Files.readString(Path.of("stubs/standin/adconfig.json")));
        AdSdkManager.instance = new AdSdkManager();
        AdSdkManager.getInstance().start(app);
        AdConfig.fullScreenAdShowing = false;
        // Reset so each test counts its activities from zero.
        MainApp.activityCount = 0;
    }

    @After
    public void tearDown() {
        TestState.adsOff();
    }

    @Test
    public void bannerTakesTheHeightItAskedForInTheScreensContainerAndDislikeRemovesIt() {
        ExplorerActivity screen = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        // Idling runs the posted work, so the banner is in the container before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.findViewById(R.id.FL_eper);
        assertEquals(1, container.getChildCount());
        // 90 dp in pixels, truncated: 180 at density 2.
        assertEquals((int) (90 * screen.getResources().getDisplayMetrics().density), container.getHeight());

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick(); // the ad's close mark
        // Choosing the dialog's first item removes the banner, which empties the container.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void comingToTheForegroundShowsTheInterstitialUntilItIsClosed() {
        Robolectric.buildActivity(InventoryActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the interstitial shown when the activity came up.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(AdConfig.fullScreenAdShowing);

        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick(); // a tap skips it
        // Idling lets the dismissal and the flag reset run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertFalse(AdConfig.fullScreenAdShowing);
    }

    @Test
    public void sdkStartTellsItsListenerTheOutcomeOnceKnown() {
        List<String> heard = new ArrayList<>();
        AdSuccessListener listener = new AdSuccessListener() {
            public void success() { heard.add("success"); }
            public void fail() { heard.add("fail"); }
        };
        AdSdkManager sdk = new AdSdkManager();
        // The outcome is posted rather than called inline, so it only arrives when the looper
        // idles.
        sdk.startWithCallback(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of(), heard); // not before the SDK has answered
        shadowOf(Looper.getMainLooper()).idle();
        // A start on an already started SDK answers success at once, with no idle in between.
        sdk.startWithCallback(RuntimeEnvironment.getApplication(), listener); // already started
        assertEquals(List.of("success", "success"), heard);

        // With the adaid key gone from the shared config, a fresh SDK reports fail at once, again
        // with no idle.
        AdManager.getInstance().config.remove("adaid");
        new AdSdkManager().startWithCallback(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of("success", "success", "fail"), heard);
    }

    @Test
    public void adsWithTheSdkNotStartedReportOrSkipTheirLoad() {
        // An unstarted instance replaces the one setUp started.
        AdSdkManager.instance = new AdSdkManager();
        List<String> heard = new ArrayList<>();
        // The error callback must run synchronously, since the assert follows without idling.
        ExpressAdUtil.showExpressAd(Robolectric.buildActivity(Activity.class).setup().get(), () -> heard.add("error"));
        assertEquals(List.of("error"), heard);
        // a full-screen video with the SDK not started loads nothing, instead of throwing
        FullScreenVideoUtil.loadAndShow(Robolectric.buildActivity(Activity.class).setup().get());
        // A null adListener is how the test sees that no load began.
        assertNull(FullScreenVideoUtil.adListener);
    }
}
