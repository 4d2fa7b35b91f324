/*
 * Lists device files of one category through MediaQuery and lets the user open or pick them, or
 * rename or delete them. onCreate reads the extras, builds the title table and an empty list, and
 * then calls setupList. setupList wires the adapter and calls reloadFileList, which queries on a
 * background thread and swaps fileList on the UI thread. Taps arrive through the
 * OnGridActionListener callbacks. The "more" action opens a dialog that leads to rename or delete,
 * and each successful change reloads the list. The adapter and the dialogs share fileList and
 * index it by adapter position.
 */
package com.oblafen.horsebrowser.activity;

import app.ads.AdManager;
import app.browserutil.MediaQuery;
import app.model2.ImageFile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.adapter.FileGridAdapter;
import com.oblafen.horsebrowser.adapter.FileListAdapter;
import com.oblafen.horsebrowser.databinding.ActivityExplorerBinding;
import com.elnoren.icondialog.CenterListDialog;
import com.elnoren.icondialog.IconIds;
import com.elnoren.icondialog.IconNoteDialog;
import com.elnoren.icondialog.SingleEditDialog;

import callback.EditCallback;
import callback.IconDialogCallback;
import callback.ListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of one category chosen by the "index" extra. In gallery mode, a tap on a row
 * returns the chosen path to the caller instead of opening the file.
 */
public class ExplorerActivity extends AppCompatActivity implements FileGridAdapter.OnGridActionListener {

    public ActivityExplorerBinding binding;
    /**
     * Has six entries indexed by tabIndex, so a tabIndex outside 0..5 makes setupList throw
     * ArrayIndexOutOfBoundsException at titles[tabIndex].
     */
    public String[] titles;
    /**
     * Starts empty and is replaced on the UI thread by reloadFileList. Adapter positions passed to
     * the dialogs are indices into this list.
     */
    public List<ImageFile> fileList;
    public FileListAdapter adapter;
    public int tabIndex;
    /**
     * Read from the "gallery" extra. When true, the row's more button is hidden and a tap returns
     * the path to the caller.
     */
    public boolean galleryMode;

    public final void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Needs binding, titles, tabIndex, galleryMode and fileList to be set already, which onCreate
     * does before calling it. The adapter first shows the empty list and is filled when the
     * background query finishes.
     */
    private void setupList() {
        binding.aexBtnBack.setOnClickListener(v -> finish());
        binding.aexTxtTitle.setText(titles[tabIndex]);
        adapter = new FileListAdapter(this, fileList);
        adapter.setHideMoreButton(galleryMode);
        adapter.setListener(this);
        binding.aexDataList.setAdapter(adapter);
        // Runs only after adapter is assigned, because the UI-thread step of reloadFileList calls
        // adapter.setFiles.
        reloadFileList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        titles = new String[]{"音频","图片", "视频", "文档", "压缩包","安装包"};
        binding = ActivityExplorerBinding.inflate(getLayoutInflater());
        tabIndex = getIntent().getIntExtra("index", 0);
        galleryMode = getIntent().getBooleanExtra("gallery", false);
        fileList = new ArrayList<>();
        setContentView(binding.getRoot());
        // Called last, after the extras are read and the content view is set, because setupList
        // reads the fields and the bound views.
        setupList();

        AdManager.getInstance().loadAdWithParams(this,"hight", 90, "containerid", "FL_eper");
    }

    @Override
    public void onMoreClick(int position, int type, File file) {
        showFileActions(position);
    }
    public final void showFileActions(int position) {
        new CenterListDialog(this)
                .setTitle("请选择一个操作")
                .setItems(new String[]{"重命名", "删除文件"})
                .setCallback(new ListCallback() {
                    @Override
                    public void onItemClick(int index, String item) {
                        // Item 0 renames and item 1 deletes. Any other index does nothing.
                        switch (index) {
                            case 0:
                                showRenameDialog(position);
                                break;
                            case 1:
                                confirmDelete(position);
                                break;
                        }
                    }
                    @Override
                    public void onClose() {

                    }
                }).show();
    }

    @Override
    public void onItemClick(int position, int type, File file) {
        if (galleryMode) {
            finishWithPath(file.getPath());
        } else {
            MediaQuery.openFile(this, file);
        }
    }

    /**
     * The caller gets the path under the "data" extra with RESULT_OK, through its activity-result
     * callback.
     */
    private void finishWithPath(String path) {
        Log.e("file info",path);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", path);
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    public final void showRenameDialog(int position) {
        // The file is taken from fileList at the moment the dialog opens, so position must be
        // valid in the current list.
        File file = fileList.get(position).getFile();
        // The name up to its last dot is offered for editing, and parts[1] (the extension with its
        // dot, or nothing) is re-appended. For example, "song.mp3" is prefilled as "song", and
        // entering "tune" gives "tune.mp3".
        String name = file.getName();
        // A name starting with its only dot, such as ".nomedia", gives an empty prefill and keeps
        // ".nomedia" as the suffix.
        int dot = name.lastIndexOf('.');
        String[] parts = dot >= 0 ? new String[]{name.substring(0, dot), name.substring(dot)} : new String[]{name, ""};
        new SingleEditDialog(this)
                .setEmptyMessage("不允许空名称")
                .setTitle("新文件名")
                .setAllowEmpty(false)
                .setNumeric(false)
                .setIcon(IconIds.ICON_EDIT)
                .setInitialText(parts[0])
                .setDismissOnSubmit(true)
                .setCallback(new EditCallback() {
                    @Override
                    public void onCancel() {}

                    @Override
                    public void onSubmit(String... values) {
                        // The renamed file stays in the same directory and keeps its extension
                        File newFile = new File(file.getParent() + "/" + values[0] + parts[1]);
                        // renameTo reports failure by returning false, and the list is reloaded
                        // only on success.
                        if (file.renameTo(newFile)) {
                            reloadFileList();
                        } else {
                            Toast.makeText(ExplorerActivity.this, "无法重命名此文件", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }
    public final void confirmDelete(int position) {
        new IconNoteDialog(this)
                .setIcon(IconIds.ICON_DELETE)
                .setNote("\n确定要删除此文件吗？\n\n此操作不可逆！\n")
                .setNoteGravity(Gravity.CENTER)
                .setWarrantText("确定")
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onCancel() {}

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onConfirm() {
                        // The file is looked up by position when the user confirms, not when the
                        // dialog opened.
                        if (fileList.get(position).getFile().delete()) {
                            reloadFileList();
                            Toast.makeText(ExplorerActivity.this, "文件已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ExplorerActivity.this, "无法删除此文件", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void reloadFileList() {
        // The MediaQuery lookups run off the UI thread, and a new thread is started on each call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tab order matches the titles: audio, images, video, documents, archives, packages
                List<ImageFile> found = null;
                switch (tabIndex) {
                    case 0: found = MediaQuery.listAudioFiles(ExplorerActivity.this); break;
                    case 1: found = MediaQuery.listImageFiles(ExplorerActivity.this); break;
                    case 2: found = MediaQuery.listVideoFiles(ExplorerActivity.this); break;
                    case 3: found = MediaQuery.listDocumentFiles(ExplorerActivity.this); break;
                    case 4: found = MediaQuery.listZipFiles(ExplorerActivity.this); break;
                    case 5: found = MediaQuery.listApkFiles(ExplorerActivity.this); break;
                }
                // The switch has no default, so a tabIndex outside 0..5 leaves fileList as it was
                // and the adapter is refreshed with it. fileList is swapped on the UI thread only,
                // where the dialogs read it.
                final List<ImageFile> files = found;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result keeps the current list, so the adapter is still refreshed,
                        // but with the old entries.
                        if (files != null) fileList = files;
                        adapter.setFiles(fileList);
                        // A full refresh is used because the whole list may have been replaced.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
