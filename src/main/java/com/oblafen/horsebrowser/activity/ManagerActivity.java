/*
 * Shows a grid of six file categories, each with a file count, above a list of files that can be
 * opened, renamed or deleted. initViews builds the category entries and both adapters, then calls
 * loadFiles. loadFiles queries MediaQuery on a background thread and hands the results to both
 * adapters on the UI thread. Rename and delete both end by calling loadFiles again, so counts and
 * the list come from a fresh query rather than being edited in place. A tap on a grid cell opens
 * ExplorerActivity with that category's position.
 */
package com.oblafen.horsebrowser.activity;

import app.browserutil.MediaQuery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.FileGridAdapter;
import app.model2.ImageFile;
import app.model2.RangeItem;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.FileListAdapter;
import com.oblafen.horsebrowser.databinding.ActivityManagerBinding;
import com.elnoren.icondialog.CenterListDialog;
import com.elnoren.icondialog.IconIds;
import com.elnoren.icondialog.IconNoteDialog;
import com.elnoren.icondialog.SingleEditDialog;

import app.ads.AdManager;

import callback.EditCallback;
import callback.IconDialogCallback;
import callback.ListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives two kinds of callbacks: grid taps through FileGridAdapter.OnFileClickListener, and row
 * and more-button taps from the file list through the horsebrowser OnGridActionListener.
 */
public class ManagerActivity extends AppCompatActivity implements FileGridAdapter.OnFileClickListener, com.oblafen.horsebrowser.adapter.FileGridAdapter.OnGridActionListener {
    public ActivityManagerBinding binding;
    /**
     * Category entries shown in the grid; the position of an entry is the index used by loadFiles
     * for its count and the index sent to ExplorerActivity.
     */
    public List<RangeItem> categories;
    /**
     * Holds one file list per category, at the same index as in categories; loadFiles clears and
     * refills it while holding its lock.
     */
    public List<List<ImageFile>> categoryFiles;
    public FileListAdapter fileAdapter;
    public FileGridAdapter categoryAdapter;
    /**
     * The list behind fileAdapter; each load replaces it with a new list, and rename and delete
     * look files up in it by adapter position.
     */
    public List<ImageFile> files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        binding = ActivityManagerBinding.inflate(getLayoutInflater());
        categories = new ArrayList<>();
        categoryFiles = new ArrayList<>();
        files = new ArrayList<>();
        setContentView(binding.getRoot());
        initViews();
        AdManager.getInstance().loadAdWithParams(this, "hight", 90,
                "containerid", "FL_maer");
    }

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initViews() {
        binding.amgBtnBack.setOnClickListener(v -> finish());
        // The order of these six adds must match the order of the MediaQuery calls in loadFiles.
        // Counts start at 0 and stay at 0 until the first load finishes.
        categories.add(new RangeItem(R.drawable.ic_file_audio, 0, "音频"));
        categories.add(new RangeItem(R.drawable.ic_file_image, 0, "图片"));
        categories.add(new RangeItem(R.drawable.ic_file_video, 0, "视频"));
        categories.add(new RangeItem(R.drawable.ic_file_document, 0, "文档"));
        categories.add(new RangeItem(R.drawable.ic_file_archive, 0, "压缩包"));
        categories.add(new RangeItem(R.drawable.ic_file_apk, 0, "安装包"));
        categoryAdapter = new FileGridAdapter(categories);
        categoryAdapter.setListener(this);
        binding.amgTabGrid.setAdapter(categoryAdapter);
        fileAdapter = new FileListAdapter(this, files);
        fileAdapter.setListener(this);
        binding.amgFileList.setAdapter(fileAdapter);
        loadFiles();
    }

    public final void loadFiles() {
        // The six media queries run off the UI thread; only the adapter and view updates are
        // posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFile> loaded;
                // Loads started close together (a rename, then a delete) run one after another.
                synchronized (categoryFiles) {
                    categoryFiles.clear();
                    categoryFiles.add(MediaQuery.listAudioFiles(ManagerActivity.this));
                    categoryFiles.add(MediaQuery.listImageFiles(ManagerActivity.this));
                    categoryFiles.add(MediaQuery.listVideoFiles(ManagerActivity.this));
                    categoryFiles.add(MediaQuery.listDocumentFiles(ManagerActivity.this));
                    categoryFiles.add(MediaQuery.listZipFiles(ManagerActivity.this));
                    categoryFiles.add(MediaQuery.listApkFiles(ManagerActivity.this));
                    // Built inside the lock so it reads the six lists just filled, not a set that
                    // another load is still clearing.
                    loaded = MediaQuery.takeFirstItems(categoryFiles, 20);
                    // Copies each list's size onto the matching category. For example, the third
                    // list holds video results, and its size goes to categories index 2, the video
                    // entry.
                    for (int i = 0; i < categoryFiles.size(); i++) {
                        categories.get(i).setCount(categoryFiles.get(i).size());
                    }
                }
                ManagerActivity.this.runOnUiThread(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        // This replaces the field with a new list rather than filling the old one,
                        // on the UI thread where the dialogs read it, so the adapter is handed it
                        // again with setFiles below.
                        files = loaded;
                        categoryAdapter.notifyDataSetChanged();
                        // Passing the new list to the adapter is needed because the adapter still
                        // holds the list from the previous load.
                        fileAdapter.setFiles(files);
                        fileAdapter.notifyDataSetChanged();
                        // The loading view stays visible until the first load completes.
                        binding.amgLoadView.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onFileClick(int position) {
        // position is the grid index, so the video cell sends index 2 and the installer cell sends
        // index 5.
        startActivity(new Intent(this, ExplorerActivity.class).putExtra("index", position));
    }

    @Override
    public void onMoreClick(int position, int type, File file) {
        // The more button opens the rename/delete menu, while a tap on the row opens the file.
        showFileActions(position);
    }

    @Override
    public void onItemClick(int position, int type, File file) {
        // Only type 4 goes to installApk; every other type value is opened with openFile.
        if (type == 4) {
            MediaQuery.installApk(this, file, 1);
        } else {
            MediaQuery.openFile(this, file);
        }
    }


    private void showFileActions(int position) {
        new CenterListDialog(this)
                .setTitle("请选择一个操作")
                .setItems(new String[]{"重命名", "删除文件"})
                .setCallback(new ListCallback() {
                    @Override
                    public void onItemClick(int index, String label) {
                        // The indexes follow the order of the items array: 0 is rename and 1 is
                        // delete. Closing the dialog does nothing.
                        switch (index) {
                            case 0: // 重命名文件
                                renameFile(position);
                                break;
                            case 1: // 删除文件
                                confirmDelete(position);
                                break;
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                })
                .show();
    }

    private void renameFile(int position) {
        // The file is read from the list current when the dialog opens and is kept in target for
        // the submit callback.
        final File target = files.get(position).getFile();
        String name = target.getName();
        // 按最后一个点拆分文件名与扩展名
        int dot = name.lastIndexOf('.');
        // Splits at the last dot so only the final extension is kept. "a.tar.gz" gives "a.tar" and
        // ".gz", "README" gives "README" and "", and ".bashrc" gives "" and ".bashrc".
        String[] parts = dot >= 0
                ? new String[]{name.substring(0, dot), name.substring(dot)}
                : new String[]{name, ""};
        new SingleEditDialog(this)
                .setEmptyMessage("不允许空名称")
                .setTitle("新文件名").setAllowEmpty(false).setNumeric(false)
                .setIcon(IconIds.ICON_EDIT)
                .setInitialText(parts[0])
                .setDismissOnSubmit(true)
                .setCallback(new EditCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSubmit(String... values) {
                        // The new path reuses the parent directory and the original extension, so
                        // the dialog edits only the base name. For example, "photo.jpg" with input
                        // "trip" becomes "trip.jpg" in the same folder.
                        File newTarget = new File(target.getParent() + "/" + values[0] + parts[1]);
                        // renameTo reports failure by returning false; in that case only a toast
                        // is shown and the list is left unchanged.
                        if (target.renameTo(newTarget)) {
                            loadFiles();
                        } else {
                            Toast.makeText(ManagerActivity.this, "无法重命名此文件", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    // 确认删除对话框
    private void confirmDelete(int position) {
        new IconNoteDialog(this)
                .setIcon(IconIds.ICON_DELETE)
                .setNote("\n确定要删除此文件吗？\n\n此操作不可逆！\n")
                .setNoteGravity(Gravity.CENTER)
                .setWarrantText("确定")
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onConfirm() {
                        // The file is looked up in files when the user confirms. On success the
                        // toast appears at once, while the reload finishes later in the
                        // background.
                        if (files.get(position).getFile().delete()) {
                            loadFiles();
                            Toast.makeText(ManagerActivity.this, "文件已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ManagerActivity.this, "无法删除此文件", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
}
