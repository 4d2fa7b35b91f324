/*
 * Shows the saved download records in a list, lets the user open, share, copy the link of, or
 * delete an entry, and can clear the whole list, while a bar reports storage space. createView
 * inflates the binding, then initView loads the records from the database into the shared
 * downloads list that backs the adapter, and updateStorageInfo fills the storage bar. A long press
 * stores the row index in selectedPosition before the action menu and delete dialog read it, so
 * those dialogs depend on that order. While the fragment is resumed, a registered observer
 * refreshes the list on every download event.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.FileSizeFormatter;
import app.browserutil.StorageUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.activity.ManagerActivity;
import com.oblafen.horsebrowser.databinding.FragmentDownloadBinding;
import com.oblafen.horsebrowser.databinding.ListDeleteDialogBinding;
import com.elnoren.icondialog.CenterListDialog;

import app.adapter.DownloadListAdapter;
import app.database.BrowserDao;
import app.model2.CachedText;
import app.model2.PermissionResult;
import app.model2.PermissionType;

import download.DownloadObserver;
import download.DownloadRegistry;
import download.DownloadRequest;

import callback.ListCallback;
import download.task.DownloadEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends BaseFragment
    implements OnClickListener, AdapterView.OnItemClickListener,
    AdapterView.OnItemLongClickListener {

    public FragmentDownloadBinding binding;
    /**
     * Loaded in initView and handed to the adapter by reference, so removing or clearing entries
     * here and then calling notifyDataSetChanged is how the list view is updated.
     */
    public List<CachedText> downloads;
    public DownloadListAdapter adapter;
    /**
     * Index of the row last long-pressed; set in onItemLongClick and read by showFileActions and
     * showDeleteDialog, so it must be set before either of them runs.
     */
    public int selectedPosition;

    private void initView() {
        binding.fdoTxtClear.setOnClickListener(this);
        binding.fdoStorageGroup.setOnClickListener(this);

        // The adapter is built on this same list instance, which replaces the empty list created
        // in createView.
        downloads = BrowserDao.queryDownloads(MainApp.sqLiteDatabase);
        adapter = new DownloadListAdapter(getActivity(), downloads);
        binding.fdoDataList.setAdapter(adapter);
        binding.fdoDataList.setOnItemClickListener(this);
        binding.fdoDataList.setOnItemLongClickListener(this);
    }

    public void updateStorageInfo() {
        // Index 0 becomes the bar's maximum and index 1 its progress; the label shows index 1 over
        // index 0.
        long[] storage = StorageUtils.getStorageSpace(getActivity());
        String text = Formatter.formatFileSize(getActivity(), storage[1])
            + " / " + Formatter.formatFileSize(getActivity(), storage[0]);

        binding.fdoStorageCapacity.setText(text);
        // Byte counts are divided by 100000 so they fit an int, for example 64,000,000,000 bytes
        // becomes 640000; both values use the same divisor, so the bar's ratio is kept.
        binding.fdoStorageProgress.setMax((int) (storage[0] / 100000L));
        binding.fdoStorageProgress.setProgress((int) (storage[1] / 100000L));
    }

    private void showClearDialog() {
        com.adorkable.iosdialog.AlertDialog dialog = new com.adorkable.iosdialog.AlertDialog(getActivity());
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg(true, "\n要清空下载列表吗？\n");
        dialog.setPositiveButton("清空", new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel the downloads which are running or paused...
                    for (CachedText text : downloads) {
                        // Only tasks that are running or paused are cancelled; entries with no
                        // live task, or with one in another state, are simply dropped along with
                        // the table.
                        DownloadEvent event = DownloadRequest.findTask(text.getTaskKey());
                        if (event != null && (event.isRunning() || event.isPaused())) {
                            DownloadRequest.fromUrl(text.getTaskKey()).cancel();
                        }
                    }

                    // Database rows and the in-memory list are both emptied; without clearing the
                    // list, the adapter would keep showing the old rows.
                    BrowserDao.clearTable(MainApp.sqLiteDatabase, "download");
                    downloads.clear();
                    adapter.notifyDataSetChanged();
                }
            });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    public final void showDeleteDialog() {
        ListDeleteDialogBinding bind =
            ListDeleteDialogBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(bind.getRoot());

        // Show the dialog window...
        AlertDialog dialog = builder.create();
        // The dialog is shown before the button listeners are attached, and those listeners
        // capture this dialog so they can dismiss it.
        dialog.show();

        bind.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The entry's task is cancelled whatever its state and whether or not the database
                // delete succeeds.
                DownloadRequest.fromUrl(downloads.get(selectedPosition).getTaskKey()).cancel();
                // The file location is built as path, a slash, then name, the same rule used by
                // the share action and by onItemClick.
                String fullPath = downloads.get(selectedPosition).path + "/" + downloads.get(selectedPosition).name;
                // When the checkbox is ticked the file is deleted too, and the toast appears only
                // if the row delete returns more than -1 and the file delete also succeeds;
                // otherwise only the row is deleted.
                if (bind.checkBox.isChecked()) {
                    if (BrowserDao.deleteById(MainApp.sqLiteDatabase, "download", downloads.get(selectedPosition).id) > -1L) {
                        if (new File(fullPath).delete()) {
                            showToast("下载任务已删除");
                        }
                    }
                } else {
                    if (BrowserDao.deleteById(MainApp.sqLiteDatabase, "download", downloads.get(selectedPosition).id) > -1L) {
                        showToast("下载任务已删除");
                    }
                }
                // The entry leaves the list whatever the delete results were, which shifts every
                // later row down by one.
                downloads.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        });

        bind.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public final void showFileActions() {
        new CenterListDialog(getActivity())
            .setTitle("选择操作")
            .setItems(new String[] { "分享此文件", "复制下载链接", "删除此文件" })
            .setCallback(new ListCallback() {
                @Override
                public void onItemClick(int position, String value) {
                    // Positions follow the order of the item array: 0 shares, 1 copies the link, 2
                    // opens the delete dialog.
                    switch (position) {
                    case 0:
                        String fullPath = downloads.get(selectedPosition).path + "/" + downloads.get(selectedPosition).name;
                        File file = new File(fullPath);
                        // The record stays in the list even when its file is gone; only a toast is
                        // shown.
                        if (!file.exists()) {
                            showToast("文件已被删除");
                        } else {
                            FileSizeFormatter.shareFile(getActivity(), file);
                        }
                        break;

                    case 1:
                        FileSizeFormatter.copyText(getActivity(), downloads.get(selectedPosition).url);
                        showToast("链接已复制");
                        break;

                    case 2:
                        // Relies on selectedPosition still holding the row from the long press
                        // that opened this menu.
                        showDeleteDialog();
                        break;
                    }
                }
                @Override
                public void onClose() {
                    // Do nothing...
                }
            })
            .show();
    }

    @Override
    public void onPermissionToggled(boolean allowed, PermissionType type) {
        // Do nothing...
    }

    @Override
    public void onPermissionResult(PermissionResult result) {
        // Do nothing...
    }

    @Override
    public void onHttpResult(int requestCode, int resultCode, String response) {
        // Do nothing...
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.fdo_storage_group:
            // The file manager opens only when MainApp.permission_file is set; otherwise the
            // storage permission dialog is shown.
            if (MainApp.permission_file) {
                startActivity(new Intent(getActivity(), ManagerActivity.class));
            } else {
                showStoragePermissionDialog();
            }
            break;

        case R.id.fdo_txt_clear:
            showClearDialog();
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the clicked position directly rather than selectedPosition, and passes the stored
        // type as the MIME type for opening.
        String fullPath = downloads.get(position).path + "/" + downloads.get(position).name;
        File file = new File(fullPath);

        if (!file.exists()) {
            showToast("文件已被删除");
        } else {
            String mimeType = downloads.get(position).type;
            FileSizeFormatter.openFile(getActivity(), file, mimeType);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        showFileActions();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

    public DownloadObserver observer = new DownloadObserver() {
        @Override
        public void onDownloadEvent(DownloadEvent event) {
            // Each download event refreshes the whole list so the progress and states drawn by the
            // adapter stay current.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onPause() {
        // Unregistering here pairs with registering in onResume, so the observer is active only
        // while the fragment is resumed.
        DownloadRegistry.unregister(observer);
        super.onPause();
    }

    @Override
    public void onResume() {
        DownloadRegistry.register(observer);
        super.onResume();
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle arguments) {
        binding = FragmentDownloadBinding.inflate(inflater, container, false);

        // Init some variables...
        downloads = new ArrayList<>();

        // initView must run after the binding is inflated because it wires listeners on its views;
        // storage info is filled after that.
        initView();
        updateStorageInfo();
        return binding.getRoot();
    }
}
