/*
 * Runs the file manager and explorer activities against TestMediaStore, a fake provider registered
 * under the media authority. setUp writes eight small files into the external Download directory
 * and inserts a row for each, so the activities read them through the content resolver. Loading
 * finishes asynchronously, so tests poll with waitFor. Rows are found by laying out the
 * RecyclerView and matching titles, and dialog steps go through the newest dialog's views.
 */
package com.oblafen.horsebrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The file manager and explorer on files that the test puts in MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /** MediaStore for the test: one table per collection; like the platform's, it drops rows whose file is gone. */
    public static class TestMediaStore extends ContentProvider {
        /**
         * In-memory database created in onCreate; it holds the rows inserted by put and read by
         * query.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String t : new String[]{"file", "audio", "images", "video"}) {
                db.execSQL("create table " + t + " (_id integer primary key, _data text, date_added integer, mime_type text)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String table = uri.getPathSegments().get(1);
            // Prunes first: any row whose _data path is gone from disk is deleted. A file the app
            // renames or removes therefore drops out of the next query, even though delete and
            // update here change nothing.
            try (Cursor c = db.query(table, new String[]{"_data"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    if (!new File(c.getString(0)).exists()) db.delete(table, "_data=?", new String[]{c.getString(0)});
                }
            }
            return db.query(table, projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the collection Uri with the new row id appended, for example
            // .../audio/media/1 for the first audio row.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    File dir;

    @Before
    public void setUp() throws Exception {
        // Cached FileProvider roots would still point at an earlier test's storage, so they are
        // dropped before any activity builds a content Uri.
        TestState.fileProviderRootsForgotten();
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        // Seeds one audio file, two images and one video in their own collections, plus four typed
        // files in the files collection. The category counts asserted later follow from these
        // eight files.
        put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", null);
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.v2.jpg", null);
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", null);
        put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", null);
        Uri files = MediaStore.Files.getContentUri("external");
        put(files, "notes.txt", "text/plain");
        put(files, "README", "text/plain");
        put(files, "pack.zip", "application/zip");
        put(files, "app.apk", "application/vnd.android.package-archive");
    }

    /**
     * The file is written before its row is inserted, because query prunes rows whose file is
     * missing. Media collections get a null MIME type, and every row gets the same date_added.
     */
    private void put(Uri uri, String name, String mime) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, f.getPath());
        v.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, v);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and then running queued main-looper work each time,
     * about 5 s in all. The final assertTrue makes a condition that never holds fail the test
     * instead of passing.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View row(RecyclerView list, String name) {
        // A RecyclerView has no children until it is laid out, so it is measured and laid out at
        // 1080 by 4000 px before the rows are scanned. A missing title throws an AssertionError
        // instead of returning null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.fli_item_title)).getText().toString().equals(name)) return v;
        }
        throw new AssertionError("no row " + name);
    }

    private static View dialogView(int id) {
        // Idles first, so a dialog requested by the previous click is showing before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private ManagerActivity manager() throws InterruptedException {
        ManagerActivity activity = Robolectric.buildActivity(ManagerActivity.class).setup().get();
        // The load view turning GONE marks the first load as done; before that, categories and the
        // list may be empty.
        waitFor(() -> activity.binding.amgLoadView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void managerShowsCategoriesAndOpensFilesAndCategories() throws Exception {
        ManagerActivity activity = manager();
        // Expected counts for categories 0 to 5 from the seeded files: audio 1, images 2, video 1,
        // the two text/plain files, the zip and the apk. The list shows all 8 files.
        int[] counts = {1, 2, 1, 2, 1, 1};
        for (int i = 0; i < 6; i++) assertEquals(counts[i], activity.categories.get(i).getCount());
        assertEquals(8, activity.fileAdapter.getItemCount());
        View grid = activity.binding.amgTabGrid.getChildAt(0);
        assertEquals("1", ((TextView) grid.findViewById(R.id.fgi_item_count)).getText().toString());

        row(activity.binding.amgFileList, "clip.mp4").performClick();
        // Tapping a file row starts ACTION_VIEW on a Uri whose path ends with the file name.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/clip.mp4"));

        activity.binding.amgTabGrid.getChildAt(4).findViewById(R.id.fgi_item_group).performClick();
        Intent explorer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExplorerActivity.class.getName(), explorer.getComponent().getClassName());
        assertEquals(4, explorer.getIntExtra("index", -1));

        activity.binding.amgBtnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void managerRenameKeepsTheLastExtensionAndReloads() throws Exception {
        ManagerActivity activity = manager();
        row(activity.binding.amgFileList, "a.v2.jpg").findViewById(R.id.fli_item_more).performClick();
        // The row's more button opens a list dialog whose item 0 is rename.
        ListView actions = (ListView) dialogView(com.elnoren.icondialog.R.id.cli_data_list);
        actions.getChildAt(0).performClick();
        EditText edit = (EditText) dialogView(com.elnoren.icondialog.R.id.pdi_content_edit);
        // Only the last extension is split off: a.v2.jpg shows as a.v2, and submitting new gives
        // new.jpg.
        assertEquals("a.v2", edit.getText().toString());
        edit.setText("new");
        dialogView(com.elnoren.icondialog.R.id.pdi_btn_submit).performClick();

        assertTrue(new File(dir, "new.jpg").exists());
        assertFalse(new File(dir, "a.v2.jpg").exists());
        // The old path is now missing, so the next query prunes its row: images drop from 2 to 1
        // and the list from 8 to 7. new.jpg never gets a row of its own.
        waitFor(() -> activity.categories.get(1).getCount() == 1 && activity.fileAdapter.getItemCount() == 7);
    }

    @Test
    public void managerDeletesOnlyAfterConfirmation() throws Exception {
        ManagerActivity activity = manager();
        row(activity.binding.amgFileList, "pack.zip").findViewById(R.id.fli_item_more).performClick();
        ((ListView) dialogView(com.elnoren.icondialog.R.id.cli_data_list)).getChildAt(1).performClick();
        // Item 1 asks for confirmation before deleting, so the file is still on disk until the
        // confirm button is pressed.
        assertTrue(new File(dir, "pack.zip").exists());
        dialogView(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();

        assertFalse(new File(dir, "pack.zip").exists());
        waitFor(() -> activity.categories.get(4).getCount() == 0);
    }

    private ExplorerActivity explorer(Intent intent) throws InterruptedException {
        ExplorerActivity activity = Robolectric.buildActivity(ExplorerActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void explorerInGalleryModeReturnsTheTappedPath() throws Exception {
        // Index 1 is the images category; with gallery set, a tap returns the path instead of
        // opening the file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplorerActivity.class)
                .putExtra("index", 1).putExtra("gallery", true);
        ExplorerActivity activity = explorer(intent);
        assertEquals("图片", activity.binding.aexTxtTitle.getText().toString());
        View row = row(activity.binding.aexDataList, "b.png");
        // In gallery mode the more button is hidden, so rows offer no rename or delete.
        assertEquals(View.GONE, row.findViewById(R.id.fli_item_more).getVisibility());
        row.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked file's path comes back in the data extra with RESULT_OK, and the activity
        // finishes.
        assertEquals(new File(dir, "b.png").getPath(), shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void explorerRenamesANameWithoutADot() throws Exception {
        ExplorerActivity activity = explorer(new Intent(RuntimeEnvironment.getApplication(), ExplorerActivity.class)
                .putExtra("index", 3));
        row(activity.binding.aexDataList, "README").findViewById(R.id.fli_item_more).performClick();
        ((ListView) dialogView(com.elnoren.icondialog.R.id.cli_data_list)).getChildAt(0).performClick();
        EditText edit = (EditText) dialogView(com.elnoren.icondialog.R.id.pdi_content_edit);
        // A name with no dot is shown whole, and the new name is used exactly as typed.
        assertEquals("README", edit.getText().toString());
        edit.setText("LICENSE");
        dialogView(com.elnoren.icondialog.R.id.pdi_btn_submit).performClick();

        assertTrue(new File(dir, "LICENSE").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Index 3 held notes.txt and README; after the rename the pruned query leaves only
        // notes.txt.
        waitFor(() -> activity.adapter.getItemCount() == 1);
    }

    @Test
    public void managerRowsKeepTheirTypeIconAfterAReloadWithPendingImageLoads() throws Exception {
        ManagerActivity activity = manager();
        // Paused, the rows' image loads stay pending, as on a slow disk, while a delete reloads the list.
        Glide.with(activity).pauseRequests();
        row(activity.binding.amgFileList, "b.png").findViewById(R.id.fli_item_more).performClick();
        ((ListView) dialogView(com.elnoren.icondialog.R.id.cli_data_list)).getChildAt(1).performClick();
        dialogView(com.elnoren.icondialog.R.id.tdi_btn_warrant).performClick();
        waitFor(() -> activity.fileAdapter.getItemCount() == 7);
        // Laying the list out again binds the reloaded rows while the old loads are still queued.
        row(activity.binding.amgFileList, "song.mp3");
        Glide.with(activity).resumeRequests();
        // Gives the resumed loads time to finish, then runs what they posted to the main looper.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // None of these rows is an image file, so each must still show a drawable inflated from a
        // resource. A null drawable, or one not created from a resource id, fails with the file
        // name as the message.
        for (String name : new String[]{"song.mp3", "notes.txt", "README", "pack.zip"}) {
            ImageView icon = row(activity.binding.amgFileList, name).findViewById(R.id.fli_item_icon);
            assertTrue(name, icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() > 0);
        }
    }
}
