/*
 * Runs MainActivity end to end, with a fresh activity built before each test. Tests act on the
 * home fragment, the current PageFragment, the navigation and the bound views. They then check
 * what the WebView shadow recorded, which activities were started and what BrowserDao stored.
 * WebView client callbacks are called directly with hand-made requests. frames advances the looper
 * clock so animations and refresh states settle, and settings change through SettingsStore and
 * broadcasts between steps.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.oblafen.horsebrowser.TestViews.click;
import static com.oblafen.horsebrowser.TestViews.dialog;
import static com.oblafen.horsebrowser.TestViews.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.fragment.PageFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.browserutil.SettingsStore;
import app.database.BrowserDao;
import app.download2.HashUtil;
import download.DownloadRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup takes the activity to resumed, so its fragments and bindings exist when each test
        // starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String loaded() {
        // The shadow records the url handed to the WebView, so this checks what the app asked to
        // load.
        return shadowOf(activity.currentPage().webView).getLastLoadedUrl();
    }

    /** Lets the clock run, so frames are drawn and animations end as on a device. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a user gesture and no headers, which is all these
        // shouldOverrideUrlLoading checks need.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void homeSearchAndShortcutsLoadInThePageAndBackReturnsHome() {
        ShadowActivity shadow = shadowOf(activity);
        activity.homeFragment.binding.fhoSearchGroup.performClick();
        // The search box starts SearchActivity for a result. Feeding content back switches the
        // pager to item 1, the page, and loads the search.
        Intent search = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("content", "cats & dogs #1"));
        idle();
        assertEquals(1, activity.binding.amaViewPager.getCurrentItem());
        // The query is percent-encoded after the chosen engine's prefix: space becomes %20, &
        // becomes %26 and # becomes %23, giving cats%20%26%20dogs%20%231.
        assertEquals(MainApp.searchUrls.get(SettingsStore.getEngine(activity)) + "cats%20%26%20dogs%20%231", loaded());

        activity.onBackPressed();
        assertEquals(0, activity.binding.amaViewPager.getCurrentItem());
        // Hot-list cell 0 loads a fixed site, cell 3 opens the bookmarks list (owners 0), and cell
        // 5 opens SortActivity, whose url result is loaded in the page.
        activity.homeFragment.binding.fhoHotList.getChildAt(0).findViewById(R.id.hhi_item_group).performClick();
        assertEquals("https://www.hao123.com/", loaded());
        activity.navigation.onHome();
        activity.homeFragment.binding.fhoHotList.getChildAt(3).findViewById(R.id.hhi_item_group).performClick();
        assertEquals(0, shadow.getNextStartedActivityForResult().intent.getIntExtra("owners", -1));
        activity.homeFragment.binding.fhoHotList.getChildAt(5).findViewById(R.id.hhi_item_group).performClick();
        Intent sort = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SortActivity.class.getName(), sort.getComponent().getClassName());
        shadow.receiveResult(sort, Activity.RESULT_OK, new Intent().putExtra("url", "https://picked.example/"));
        idle();
        assertEquals("https://picked.example/", loaded());

        activity.navigation.onHome();
        // Back on the home screen shows a dialog; only its exit action finishes the activity.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(dialog(), "退出");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageEventsFollowTheSettings() {
        activity.navigation.loadUrl("https://example.com/");
        PageFragment page = activity.currentPage();
        // Calling the chrome client directly stands in for a loaded page. The title is shown and
        // written to history, but not once incognito is on.
        page.chromeClient.onReceivedTitle(page.webView, "Example");
        assertEquals("Example", page.binding.fpaWebTitle.getText().toString());
        assertTrue(BrowserDao.exists(MainApp.sqLiteDatabase, "history", "title", "Example"));
        SettingsStore.setIncognitoEnabled(activity, true);
        page.chromeClient.onReceivedTitle(page.webView, "Secret");
        assertFalse(BrowserDao.exists(MainApp.sqLiteDatabase, "history", "title", "Secret"));

        SettingsStore.setHttpEnabled(activity, true);
        // With the http setting on, a plain-http main-frame navigation is intercepted and a notice
        // dialog is shown. With it off, the WebView handles the navigation.
        assertTrue(page.webClient.shouldOverrideUrlLoading(page.webView, request("http://plain.example/")));
        click(dialog(), "我知道了");
        SettingsStore.setHttpEnabled(activity, false);
        assertFalse(page.webClient.shouldOverrideUrlLoading(page.webView, request("http://plain.example/")));

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(page.webClient.shouldOverrideUrlLoading(page.webView, request("market://details?id=x")));
        assertEquals(shown, ShadowDialog.getLatestDialog()); // third-party apps off: dropped unasked
        SettingsStore.setExternalAppEnabled(activity, true);
        SettingsStore.setContactEnabled(activity, false);
        // With external apps allowed, the same market link asks first in a dialog, which is
        // cancelled here.
        assertTrue(page.webClient.shouldOverrideUrlLoading(page.webView, request("market://details?id=x")));
        click(dialog(), "取消");
        SettingsStore.setSslEnabled(activity, true);
        // A shadow-created handler and a null error are enough here. With the SSL setting on, the
        // error raises a notice dialog.
        page.webClient.onReceivedSslError(page.webView, Shadow.newInstanceOf(SslErrorHandler.class), null);
        click(dialog(), "我知道了");

        // the load shows the refresh header until the page finishes; each pull reloads again
        for (int pulls = 1; pulls <= 2; pulls++) {
            // On each pass, finishing the page returns the refresh header to None, and autoRefresh
            // then reloads the WebView, so the reload count equals the pass number: 1, then 2.
            page.webClient.onPageFinished(page.webView, "https://example.com/");
            frames();
            assertEquals(RefreshState.None, page.getRefreshLayout().getState());
            page.getRefreshLayout().autoRefresh();
            frames();
            assertEquals(pulls, shadowOf(page.webView).getReloadInvocations());
        }

        MainApp.permission_file = true;
        String file = "http://www.docs-host.example:9/files/report.pdf?x=1";
        shadowOf(page.webView).getDownloadListener().onDownloadStart(file, "ua", "", "application/pdf", 10);
        click(dialog(), "下载");
        // After the dialog is confirmed, the download is stored and a task exists under the
        // base-36 digest of its url.
        assertTrue(BrowserDao.exists(MainApp.sqLiteDatabase, "download", "url", file));
        assertNotNull(DownloadRequest.findTask(HashUtil.toBase36Digest(file)));
    }

    @Test
    public void windowsMenuAndSettingsBroadcasts() {
        String[] urls = {"https://first.example/", "https://second.example/"};
        activity.navigation.loadUrl(urls[0]);
        frames();
        // The page button opens the window switcher with one window. Adding one makes window 1
        // current with the pager back at item 0, where the second url is then loaded.
        activity.currentPage().binding.fpaBtnPage.performClick();
        assertEquals(View.VISIBLE, activity.binding.amaPagerController.getRoot().getVisibility());
        assertEquals(1, activity.zoomAdapter.getCount());
        activity.binding.amaPagerController.addButton.performClick();
        assertEquals(1, activity.window);
        assertEquals(0, activity.binding.amaViewPager.getCurrentItem());
        frames();
        activity.navigation.loadUrl(urls[1]);
        frames();
        // the new window's page shows at full size with its url, and switching shows each window
        for (int i = 0; i < 3; i++) {
            // The window goes 1, 0, 1, 0 over three passes. Each pass checks that the page fills
            // the pager at its scroll offset and holds its own window's url, and that the switcher
            // lists two windows with a thumbnail as wide as the page. It then taps the other
            // window's thumbnail.
            View shown = activity.currentPage().getView();
            assertEquals(activity.binding.amaViewPager.getWidth(), shown.getWidth());
            assertEquals(activity.binding.amaViewPager.getScrollX(), shown.getLeft());
            assertEquals(urls[activity.window], loaded());
            activity.currentPage().binding.fpaBtnPage.performClick();
            idle();
            assertEquals(2, activity.zoomAdapter.getCount());
            assertEquals(shown.getWidth(), activity.thumbnails.get(activity.window).getBitmap().getWidth());
            activity.binding.amaPagerController.viewPager.findViewWithTag(1 - activity.window).performClick();
            frames();
        }
        assertEquals(0, activity.window);

        activity.navigation.loadUrl("https://first.example/");
        PageFragment page = activity.currentPage();
        // The menu hides after an action. Bookmarking stores the current url, the history item
        // opens FunctionActivity with owners 1, and the incognito item turns that setting on.
        page.binding.fpaBtnMenu.performClick();
        View menu = activity.binding.amaMenuPart.getRoot();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.binding.amaMenuPart.collectMenu.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(BrowserDao.exists(MainApp.sqLiteDatabase, "collect", "url", "https://first.example/"));
        activity.binding.amaMenuPart.historyMenu.performClick();
        Intent history = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FunctionActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(1, history.getIntExtra("owners", -1));
        activity.binding.amaMenuPart.incognitoMenu.performClick();
        assertTrue(SettingsStore.isIncognitoEnabled(activity));

        // Each broadcast makes the activity reread a setting. A stored zoom of 4 shows as a text
        // zoom of 150, and screen state false requests portrait. Clear items 0, 2 and 3 clear the
        // WebView cache and form data and remove the cookie set just before.
        SettingsStore.setZoom(activity, 4);
        activity.sendBroadcast(new Intent(MainApp.SETTING_ZOOM_CHANGED));
        activity.sendBroadcast(new Intent(MainApp.SETTING_SCREEN_CHANGED).putExtra("state", false));
        CookieManager.getInstance().setCookie("https://first.example/", "a=1");
        activity.sendBroadcast(new Intent(MainApp.SETTING_CLEAR_CHANGED)
                .putIntegerArrayListExtra("items", new ArrayList<>(Arrays.asList(0, 2, 3))));
        // Idles so the broadcasts, delivered through the main looper, are handled before the
        // checks.
        idle();
        assertEquals(150, page.webView.getSettings().getTextZoom());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(shadowOf(page.webView).wasClearCacheCalled());
        assertTrue(shadowOf(page.webView).wasClearFormDataCalled());
        assertNull(CookieManager.getInstance().getCookie("https://first.example/"));
    }
}
