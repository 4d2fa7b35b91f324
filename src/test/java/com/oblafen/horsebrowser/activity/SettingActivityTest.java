/*
 * Robolectric tests for the settings screens, which open on the screen named by an index extra and
 * write their choices through SettingsStore. Many choices also send a broadcast that other screens
 * can react to. Most steps click a view found by id or by visible text with the TestViews helpers,
 * then idle the main looper so the click's posted work has run. Only then do they check the stored
 * value, the broadcast list, the database through BrowserDao, or MainApp's shared static fields.
 * Those statics, such as permission_file and searchUrls, live for the whole process, so tests that
 * depend on them set them first.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.oblafen.horsebrowser.TestViews.click;
import static com.oblafen.horsebrowser.TestViews.dialog;
import static com.oblafen.horsebrowser.TestViews.find;
import static com.oblafen.horsebrowser.TestViews.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.fragment.PrivacySettingFragment;
import com.oblafen.horsebrowser.privacyview.TermActivity;
import com.oblafen.horsebrowser.widget.SegmentSeekBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.browserutil.CacheUtils;
import app.browserutil.SettingsStore;
import app.database.BrowserDao;

/** The settings screens: FunctionActivity index 1 (SettingFragment) and SettingActivity index 0..5. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The Robolectric application, used to build intents and, through its shadow, to read sent
     * broadcasts and to grant or deny permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens SettingActivity on the screen picked by the index extra, 0 to 5 here, and idles so the
     * fragment's views exist before they are looked up.
     */
    private SettingActivity open(int index) {
        Intent intent = new Intent(app, SettingActivity.class).putExtra("index", index);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets CacheUtils' background work finish and its results reach the main thread. */
    private static void idleCache() throws Exception {
        // The idle after the wait runs the callbacks the background work posted back, such as the
        // update of the size label.
        CacheUtils.executor.submit(() -> { }).get();
        idle();
    }

    private static void clickId(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private List<Intent> broadcasts(String action) {
        // Filters every broadcast sent so far in this test by action, so counts grow step by step
        // within one test.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).toList();
    }

    @Test
    public void settingListOpensScreensFeedbackTermsAndInventory() {
        Intent intent = new Intent(app, FunctionActivity.class).putExtra("index", 1);
        FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class, intent).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();

        click(root, "下载设置");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Index 3 is the same download screen that open(3) shows further down.
        assertEquals(3, started.getIntExtra("index", -1));

        click(root, "问题反馈");
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(feedback.isShowing());
        // The feedback dialog closes on its positive button.
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(feedback.isShowing());

        click(root, "用户协议");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Term", started.getStringExtra("type"));

        click(root, "个人信息搜集清单");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InventoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index", -1));

        // The back button finishes the hosting FunctionActivity itself.
        clickId(activity, R.id.fse_btn_back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks the add-engine dialog the way a user does: name, url, submit, then idle so the new row
     * is saved and listed.
     */
    private void addEngine(View root, String name, String url) {
        click(root, "添加搜索引擎");
        ((EditText) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_title_edit)).setText(name);
        ((EditText) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_content_edit)).setText(url);
        dialog().findViewById(com.elnoren.icondialog.R.id.ddi_btn_submit).performClick();
        idle();
    }

    @Test
    public void searchEnginesChooseAddAndDeleteKeepTheStoredUrl() {
        SettingActivity activity = open(0);
        View root = activity.getWindow().getDecorView();
        assertTrue(find(root, "必应") != null);

        // both fields are required
        click(root, "添加搜索引擎");
        ((EditText) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_title_edit)).setText("Docs");
        // Only the name is filled in, so submit must refuse with the empty-link hint and leave the
        // engines table empty.
        dialog().findViewById(com.elnoren.icondialog.R.id.ddi_btn_submit).performClick();
        idle();
        assertEquals("不允许空链接", ((TextView) dialog().findViewById(com.elnoren.icondialog.R.id.ddi_edit_hint)).getText().toString());
        assertTrue(BrowserDao.queryEngines(MainApp.sqLiteDatabase).isEmpty());
        // The refused dialog stays open and is dismissed by hand before the next add.
        ShadowDialog.getLatestDialog().dismiss();

        addEngine(root, "Docs", "http://www.docs-host.example/s?q=");
        addEngine(root, "Wiki", "http://wiki.example/s?q=");
        // The count covers stored engines only, because the bundled ones are not rows in that
        // table.
        assertEquals(2, BrowserDao.queryEngines(MainApp.sqLiteDatabase).size());

        click(root, "Wiki");
        // Engine indexes run over MainApp.searchUrls, with the five bundled urls first (0 to 4)
        // and stored ones after them in order. Docs is therefore 5 and Wiki, the second stored
        // engine, is 6.
        assertEquals(6, SettingsStore.getEngine(activity));
        assertEquals("http://wiki.example/s?q=", MainApp.searchUrls.get(SettingsStore.getEngine(activity)));

        // edit mode: a bundled engine's logo deletes nothing, a stored row's icon deletes it; the
        // stored index must still name Wiki's url
        click(root, "编辑");
        ((View) find(root, "百度").getParent()).findViewById(R.id.ssi_item_icon).performClick();
        idle();
        // A bundled engine's row stays listed after its icon is clicked.
        assertTrue(find(root, "百度") != null);
        ((View) find(root, "Docs").getParent()).findViewById(R.id.ssi_item_icon).performClick();
        idle();
        assertNull(find(root, "Docs"));
        // Removing Docs at index 5 moves Wiki from 6 to 5, and the stored choice must move with it
        // so it still maps to Wiki's url.
        assertEquals(1, BrowserDao.queryEngines(MainApp.sqLiteDatabase).size());
        assertEquals("http://wiki.example/s?q=", MainApp.searchUrls.get(SettingsStore.getEngine(activity)));

        // deleting the chosen one falls back to the first engine
        ((View) find(root, "Wiki").getParent()).findViewById(R.id.ssi_item_icon).performClick();
        idle();
        // With the chosen engine gone, the choice falls back to 0, and searchUrls is back to its
        // five bundled entries.
        assertEquals(0, SettingsStore.getEngine(activity));
        assertEquals(5, MainApp.searchUrls.size());
    }

    @Test
    public void wallpapersAreStoredAndBroadcastIncludingTheGalleryPick() {
        SettingActivity activity = open(1);
        clickId(activity, R.id.fst_item_bg3);
        // A non-default wallpaper is stored as an asset url.
        assertEquals("file:///android_asset/default_bg2.jpg", SettingsStore.getWallpaper(activity));
        clickId(activity, R.id.fst_item_bg1);
        // The first tile is the default, and choosing it stores null rather than a path.
        assertNull(SettingsStore.getWallpaper(activity));
        // Each choice sends one broadcast, so there are two so far.
        assertEquals(2, broadcasts("SETTING_WALLPAPER_CHANGED").size());

        // The file flag is set first so the gallery row goes straight to ExplorerActivity,
        // whatever earlier tests left in it.
        MainApp.permission_file = true;
        clickId(activity, R.id.fst_edit_group);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExplorerActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("gallery", false));
        // The picker returns the chosen path under the data extra. It is stored as given and sent
        // as the third wallpaper broadcast.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "/sdcard/DCIM/a.jpg"));
        idle();
        assertEquals("/sdcard/DCIM/a.jpg", SettingsStore.getWallpaper(activity));
        assertEquals(3, broadcasts("SETTING_WALLPAPER_CHANGED").size());
    }

    @Test
    public void webSwitchesUserAgentAndZoomAreStoredAndBroadcast() {
        SettingActivity activity = open(2);
        // Each switch flips its stored value and sends one broadcast. The pull and screen
        // broadcasts carry the new value in a state extra, with defaults opposite to the expected
        // value so a missing extra fails.
        clickId(activity, R.id.fsw_refresh_switch);
        assertFalse(SettingsStore.isRefreshEnabled(activity));
        assertEquals(1, broadcasts("SETTING_REFRESH_CHANGED").size());
        clickId(activity, R.id.fsw_pull_switch);
        assertTrue(SettingsStore.isExternalAppEnabled(activity));
        assertTrue(broadcasts("SETTING_PULL_CHANGED").get(0).getBooleanExtra("state", false));
        clickId(activity, R.id.fsw_dir_switch);
        assertFalse(SettingsStore.isScreenEnabled(activity));
        assertFalse(broadcasts("SETTING_SCREEN_CHANGED").get(0).getBooleanExtra("state", true));

        clickId(activity, R.id.fsw_btn_ua);
        // The user-agent dialog is chosen from by label. Picking iPad stores option 2, shows the
        // label in the hint and broadcasts the same option.
        click(dialog(), "iPad");
        assertEquals(2, SettingsStore.getUserAgent(activity));
        assertEquals("iPad", ((TextView) activity.findViewById(R.id.fsw_ua_hint)).getText().toString());
        assertEquals(2, broadcasts("SETTING_UA_CHANGED").get(0).getIntExtra("option", -1));

        SegmentSeekBarView gear = activity.findViewById(R.id.fsw_gear_bar);
        // The zoom bar opens on segment 2, and selectSegment(4, true) stores 4 and sends exactly
        // one zoom broadcast.
        assertEquals(2, gear.getCurrentSegment());
        gear.selectSegment(4, true);
        assertEquals(4, SettingsStore.getZoom(activity));
        assertEquals(1, broadcasts("SETTING_ZOOM_CHANGED").size());
    }

    @Test
    public void downloadSwitchAndTaskCountStayBetweenOneAndFive() {
        SettingActivity activity = open(3);
        clickId(activity, R.id.fsd_download_switch);
        assertFalse(SettingsStore.isDownloadEnabled(activity));
        // Turning downloads off keeps the screen open.
        assertFalse(activity.isFinishing());
        // The task count is held between 1 and 5. Four plus clicks reach the cap of 5, and the six
        // minus clicks that follow would go below 1 without the floor, yet both the store and the
        // label stop at 1.
        for (int i = 0; i < 4; i++) {
            clickId(activity, R.id.fsd_btn_plus);
        }
        assertEquals(5, SettingsStore.getTask(activity));
        for (int i = 0; i < 6; i++) {
            clickId(activity, R.id.fsd_btn_minus);
        }
        assertEquals(1, SettingsStore.getTask(activity));
        assertEquals("1", ((TextView) activity.findViewById(R.id.fsd_task_count)).getText().toString());
        clickId(activity, R.id.fsd_btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacySwitchesCookiePolicyAndStorageRow() {
        // permission_file is cleared first so the storage row starts in the not-granted state
        // whatever earlier tests set.
        MainApp.permission_file = false;
        SettingActivity activity = open(4);
        clickId(activity, R.id.fsp_http_switch);
        assertTrue(SettingsStore.isHttpEnabled(activity));
        assertFalse(activity.isFinishing());
        clickId(activity, R.id.fsp_ssl_switch);
        assertTrue(SettingsStore.isSslEnabled(activity));

        clickId(activity, R.id.fsp_cookie_group);
        // Picking the block-all cookie option stores 2, broadcasts it and shows the same label in
        // the hint.
        click(dialog(), "阻止所有Cookie");
        assertEquals(2, SettingsStore.getCookie(activity));
        assertEquals(2, broadcasts("SETTING_COOKIE_CHANGED").get(0).getIntExtra("option", -1));
        assertEquals("阻止所有Cookie", ((TextView) activity.findViewById(R.id.fsp_cookie_hint)).getText().toString());

        // storage row: the note, then (API 30+) the all-files settings screen, then the result
        TextView hint = activity.findViewById(R.id.fsp_storage_hint);
        assertEquals("未授权", hint.getText().toString());
        clickId(activity, R.id.fsp_storage_group);
        // The explanation dialog's grant button starts the system all-files access screen.
        dialog().findViewById(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The external dir and the grant are set up before the result is delivered. The result
        // code is CANCELED, so the screen must check the permission itself rather than trust the
        // code to set the flag and the granted label.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(MainApp.permission_file);
        assertEquals("已授权", hint.getText().toString());
    }

    @Test
    public void spaceClearsTheCheckedItemsAndTheAppCache() throws Exception {
        File junk = new File(app.getCacheDir(), "junk.bin");
        // A 1536-byte file in the cache dir is shown as 1536 / 1024 = 1.50 KB.
        Files.write(junk.toPath(), new byte[1536]);
        SettingActivity activity = open(5);
        // The size is computed off the main thread, so the label is only read after idleCache.
        idleCache();
        TextView size = activity.findViewById(R.id.fsc_storage_hint);
        assertEquals("1.50 KB", size.getText().toString());

        clickId(activity, R.id.fsc_btn_clear);
        // With no row checked, clear shows only a toast and does no work.
        assertEquals("未勾选要清理的项目", ShadowToast.getTextOfLatestToast());

        View root = activity.getWindow().getDecorView();
        ((View) find(root, "访问记录").getParent()).findViewById(R.id.ssi_check_box).performClick();
        ((View) find(root, "表单数据").getParent()).findViewById(R.id.ssi_check_box).performClick();
        ((CheckBox) activity.findViewById(R.id.fsc_check_box)).setChecked(true);
        clickId(activity, R.id.fsc_btn_clear);
        // Two rounds let work that the first round's callbacks queue on the executor finish as
        // well, so the label has reached its final 0B.
        idleCache();
        idleCache();
        // The broadcast lists the ticked rows by position, here 1 and 3 for the two rows clicked
        // above.
        assertEquals(Arrays.asList(1, 3), broadcasts("SETTING_CLEAR_CHANGED").get(0).getIntegerArrayListExtra("items"));
        assertFalse(junk.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void locationFlowNotesExplainsRequestsAndSetsTheFlag() {
        SettingActivity activity = open(4);
        PrivacySettingFragment fragment = activity.privacySettingFragment;
        // The first dialog's grant button leads to a second dialog explaining location use. Until
        // the request is answered, the stored location setting is still off.
        fragment.showLocationPermissionDialog();
        idle();
        dialog().findViewById(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();
        idle();
        assertEquals("位置权限使用说明", ((TextView) dialog().findViewById(com.elnoren.permissiondialog.R.id.dal_txt_title)).getText().toString());
        assertFalse(SettingsStore.isLocationEnabled(activity));
        assertTrue(SettingsStore.isContactEnabled(activity));

        // The grant is registered with the shadow before the callback runs, so any permission
        // check made inside the callback also sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        // Robolectric does not answer permission requests itself, so the callback is called by
        // hand with the captured request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(MainApp.permission_location);
        // A granted result closes the explanation dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDeniedPermissionIsNotAskedAgainWithoutARationale() {
        SettingActivity activity = open(4);
        PrivacySettingFragment fragment = activity.privacySettingFragment;
        // With the permission denied and no rationale to show, a second attempt must not request
        // it again.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        fragment.showMicPermissionDialog();
        idle();
        dialog().findViewById(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(MainApp.permission_record);

        fragment.showMicPermissionDialog();
        idle();
        dialog().findViewById(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();
        idle();
        // The same request object still being the last one shows that no new request was made, and
        // a toast points to the system settings instead.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals("您已永久拒绝录音权限。请到系统设置手动授予！", ShadowToast.getTextOfLatestToast());
    }
}
