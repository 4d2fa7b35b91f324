/*
 * Drives SelectorActivity and GroupSelectorActivity through Robolectric over files written under
 * the external storage directory. Each test writes files with put and starts an activity with a
 * "type" extra that picks the category (3 for PDF and 4 for ZIP here) and a "multiple" extra for
 * multi-select. It then waits for the background scan with await, clicks rows through their view
 * holders, and reads the JSON array of chosen paths from the result intent with result.
 */
package com.elnoren.fileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import fileselector.adapter.FileListAdapter;
import fileselector.adapter.GroupListAdapter;
import fileselector.adapter.TabGridAdapter;
import fileselector.model.FileItem;

/** The selectors scan a directory and return the chosen paths as a JSON array under "data". */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

    /**
     * Writes a one-byte file and creates any missing parent directories, so the scan finds a
     * non-empty file with the given extension.
     */
    private static File put(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper each round so work
     * posted from the scan thread runs. The final idle flushes anything posted after the condition
     * turned true. On timeout it returns silently and leaves the following assertions to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String result(Activity activity) {
        // Submitting must have set RESULT_OK; the paths arrive as a string extra under "data".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra("data");
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void selectorReturnsCheckedPdfsInPickOrder() throws Exception {
        File a = put("docs/a.pdf");
        File b = put("b.PDF");
        put("c.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectorActivity.class)
                .putExtra("type", 3).putExtra("multiple", true);
        SelectorActivity activity = Robolectric.buildActivity(SelectorActivity.class, intent).setup().get();
        // First waits for the scan executor to finish, then for the loading dialog to be dismissed
        // on the main thread.
        activity.executor.awaitTermination(5, TimeUnit.SECONDS);
        await(() -> !activity.loadingDialog.isShowing());
        // Two PDFs are counted. b.PDF is among them, so the extension match ignores case, and
        // docs/a.pdf is among them, so subdirectories are scanned; c.txt is left out.
        assertEquals("2个PDF文档", activity.binding.txtHint.getText().toString());

        // The list order of a and b is not fixed, so posA locates a and the loop checks b first
        // and a second.
        int posA = activity.items.get(0).getFile().equals(a) ? 0 : 1;
        for (int position : new int[]{1 - posA, posA}) {
            View row = activity.binding.dataList.getChildAt(position);
            ((FileListAdapter.FileViewHolder) row.getTag()).checkBox.performClick();
        }
        assertEquals("已选中2个文件", activity.binding.txtCount.getText().toString());
        activity.binding.submitButton.performClick();
        // The result lists paths in the order they were checked, b then a, not in list order.
        assertEquals(new JSONArray().put(b.getAbsolutePath()).put(a.getAbsolutePath()).toString(), result(activity));
    }

    @Test
    public void aFileListBuiltWithItsFilesDrawsThemUnchecked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh adapter built around one file must draw its row unchecked; getView with a null
        // convertView inflates a new row.
        FileListAdapter adapter = new FileListAdapter(activity,
                Arrays.asList(new FileItem(put("a.pdf"), 3, "application/pdf")), true);
        View row = adapter.getView(0, null, new ListView(activity));
        assertFalse(((FileListAdapter.FileViewHolder) row.getTag()).checkBox.isChecked());
    }

    @Test
    public void groupSelectAllOnTheZipTabReturnsEveryZip() throws Exception {
        File x = put("x.zip");
        File y = put("in/y.zip");
        put("doc.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectorActivity.class)
                .putExtra("type", 4).putExtra("multiple", true);
        GroupSelectorActivity activity = Robolectric.buildActivity(GroupSelectorActivity.class, intent).setup().get();
        // The adapter is only assigned once scan results are in, so its presence signals that
        // loading is done.
        await(() -> activity.fileAdapter != null);
        // x.zip and in/y.zip are counted, and doc.pdf is not.
        assertEquals("共2个ZIP文件", activity.binding.itemCount.getText().toString());

        activity.binding.allCheck.performClick();
        assertEquals("已选中2个文件", activity.binding.txtCount.getText().toString());
        // Unchecking a row clears 全选 for the tab, also after leaving the tab and coming back.
        ((GroupListAdapter.GroupViewHolder) activity.binding.dataList.getChildAt(0).getTag()).radio.performClick();
        // Switches to tab 3 and then back to tab 4, waiting for each reload; the counts that
        // follow show tab 4 is the ZIP tab again.
        for (int tab : new int[]{3, 4}) {
            ((TabGridAdapter.TabViewHolder) activity.binding.tabGrid.getChildAt(tab).getTag()).shadowLayout.performClick();
            await(() -> !activity.loadingDialog.isShowing());
        }
        assertFalse(activity.binding.allCheck.isChecked());
        // Selecting all again re-checks both files, including the row that was unchecked earlier.
        activity.binding.allCheck.performClick();
        assertEquals("已选中2个文件", activity.binding.txtCount.getText().toString());
        activity.binding.submitButton.performClick();
        JSONArray paths = new JSONArray(result(activity));
        assertEquals(2, paths.length());
        // The order of the two paths is not asserted, so only the lexically smaller returned path
        // is compared with the smaller of x and y.
        assertEquals(x.getPath().compareTo(y.getPath()) < 0 ? x.getPath() : y.getPath(),
                paths.getString(0).compareTo(paths.getString(1)) < 0 ? paths.getString(0) : paths.getString(1));
    }

    @Test
    public void groupCheckedFileStaysCheckedWhenAFileBeforeItIsDeleted() throws Exception {
        // Three PDFs: row 1 is checked and then row 0 is deleted.
        for (String name : new String[]{"p1.pdf", "p2.pdf", "p3.pdf"}) put(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectorActivity.class)
                .putExtra("type", 3).putExtra("multiple", true);
        GroupSelectorActivity activity = Robolectric.buildActivity(GroupSelectorActivity.class, intent).setup().get();
        await(() -> activity.fileAdapter != null);
        // docFiles is static on GroupSelectorActivity. The second file's path is saved before the
        // delete shifts positions.
        String second = GroupSelectorActivity.docFiles.get(1).getFile().getPath();
        ((GroupListAdapter.GroupViewHolder) activity.binding.dataList.getChildAt(1).getTag()).radio.performClick();

        // Deleting position 0 moves the checked file to row 0; its check must move with it, and
        // the result must still name that file.
        activity.deleteFile(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((GroupListAdapter.GroupViewHolder) activity.binding.dataList.getChildAt(0).getTag()).radio.isChecked());
        activity.binding.submitButton.performClick();
        assertEquals(new JSONArray().put(second).toString(), result(activity));
    }

    @Test
    public void groupActionSheetDeletesTheFile() throws Exception {
        File pdf = put("only.pdf");
        // With no "multiple" extra, the activity runs in single mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSelectorActivity.class).putExtra("type", 3);
        GroupSelectorActivity activity = Robolectric.buildActivity(GroupSelectorActivity.class, intent).setup().get();
        await(() -> activity.fileAdapter != null);
        // single mode returns the tapped path, so it offers no select-all (that would submit null)
        assertEquals(View.GONE, activity.binding.allCheck.getVisibility());
        View row = activity.binding.dataList.getChildAt(0);
        ((GroupListAdapter.GroupViewHolder) row.getTag()).moreButton.performClick();

        // The more button opens an action-sheet dialog, and its delete entry is located by its
        // text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), "删除").performClick();
        // Deleting removes the file from disk, and the shown count drops to zero.
        assertFalse(pdf.exists());
        assertEquals("共0个PDF文档", activity.binding.itemCount.getText().toString());
    }
}
