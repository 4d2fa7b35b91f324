/*
 * Lets the user pick files of one kind and returns their paths to the caller. onCreate reads the
 * "type" and "multiple" extras and calls setupList, which attaches a FileListAdapter and starts
 * loadFiles. loadFiles shows a loading dialog, builds the file list on a background thread, then
 * posts back to the UI thread to set the hint text, hand the list to the adapter and close the
 * dialog. The adapter reports taps and check changes through NotifyListener. onItemChecked and
 * onItemUnchecked keep selectedPositions and the submit bar up to date, while onItemClick or the
 * submit button return absolute paths as a JSON array string under "data".
 */
package com.elnoren.fileselector;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.elnoren.fileselector.databinding.ActivitySelectorBinding;
import com.elnoren.loadingdialog.LoadingDialog;

import app.notify.events.NotifyListener;
import fileselector.adapter.FileListAdapter;
import util.FileUtils;
import fileselector.model.FileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class SelectorActivity extends AppCompatActivity implements View.OnClickListener, NotifyListener {
    public ActivitySelectorBinding binding;
    public LoadingDialog loadingDialog;
    public List<FileItem> items;
    public boolean multipleChoice;
    public FileListAdapter adapter;
    public ExecutorService executor;
    /**
     * Moves in step with selectedPositions: each check adds a position and raises it by one, and
     * each uncheck removes a position and lowers it by one.
     */
    public int selectedCount;
    public List<Integer> selectedPositions;
    /**
     * Taken from the "type" extra, with 0 as the default. Values 0 to 7 pick a case in loadFiles.
     * Any other value matches no case, so nothing is posted back and the loading dialog stays
     * open.
     */
    public int fileType;
    public Animation showAnimation, hideAnimation;

    private void initStatusBar() {
        // Alpha 0 makes the status bar fully see-through over the content, and light mode switches
        // its icons to a dark style for the light top area.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs from onCreate while items is still the empty list, so the list is visible but blank
     * until the background load in loadFiles posts its result.
     */
    private void setupList() {
        binding.dataList.setVisibility(View.VISIBLE);
        adapter = new FileListAdapter(this, items, multipleChoice);
        // The listener is set before the adapter is attached, so every tap and check callback
        // reaches this activity.
        adapter.setListener(this);
        binding.dataList.setAdapter(adapter);
        binding.submitButton.setOnClickListener(this);
        loadFiles();
    }

    private void loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.main_bottom_show);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.main_bottom_hide);
    }

    /**
     * The caller reads the string under "data" only with RESULT_OK. The activity finishes right
     * after, so at most one result is sent.
     */
    private void finishWithResult(String result) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", result);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 加载指定类型的文件
     */
    public final void loadFiles() {
        showLoading("正在读取", "", 0);
        // Each call makes a new single-thread executor. The shutdown at the end of this method
        // still lets the one queued task run to completion but refuses new work, so the thread
        // ends once the load is done.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Every case gives items a new list (cases 3–7 fill theirs here), so the list the
                // adapter draws from is never changed off the main thread.
                switch (fileType) {
                    case 0://音频文件
                        // Cases 0 to 2 take a ready list from FileUtils query methods, using this
                        // activity as the context.
                        items = FileUtils.queryAudios(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                // This runs on the UI thread after the background assignment
                                // above, so items already holds the new list when it is read here.
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有音频文件");
                                    // The empty view is only ever made visible in this method,
                                    // never hidden again. On a non-empty result, only the count
                                    // text changes.
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个音频文件");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 1://图片文件
                        items = FileUtils.queryImages(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有图片文件");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个图片文件");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 2://视频文件
                        items = FileUtils.queryVideos(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有视频文件");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个视频文件");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 3://PDF文件
                        // Cases 3 to 7 walk the external storage root into a fresh list. They pass
                        // two extensions (the second may be null), a number equal to the case
                        // value, and a MIME type or null. The UI is updated only after scanFiles
                        // returns.
                        FileUtils.scanFiles(Environment.getExternalStorageDirectory(), items = new ArrayList<>(), "pdf", null, 3, "application/pdf");
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有PDF文档");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个PDF文档");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 4://zip文件
                        FileUtils.scanFiles(Environment.getExternalStorageDirectory(), items = new ArrayList<>(), "zip", null, 4, "application/zip");
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有zip文件");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个zip文件");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 5://Word文件
                        FileUtils.scanFiles(Environment.getExternalStorageDirectory(), items = new ArrayList<>(), "docx", "doc", 5, null);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有Word文档");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个Word文档");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 6://Excel文件
                        FileUtils.scanFiles(Environment.getExternalStorageDirectory(), items = new ArrayList<>(), "xlsx", "xls", 6, null);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有Excel文档");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个Excel文档");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                    case 7://PowerPoint文件
                        FileUtils.scanFiles(Environment.getExternalStorageDirectory(), items = new ArrayList<>(), "pptx", "ppt", 7, null);
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (items.isEmpty()) {
                                    binding.txtHint.setText("没有PowerPoint文档");
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtHint.setText(items.size()+"个PowerPoint文档");
                                }
                                updateAdapter();
                                hideLoading();
                            }
                        });
                        break;
                }
            }
        });
        // This is called right after execute, not after the scan, so the method returns at once
        // while the load continues in the background.
        executor.shutdown();
    }

    /**
     * Called only from the runnables posted by loadFiles, so the adapter is always changed on the
     * UI thread.
     */
    public final void updateAdapter() {
        // The adapter was built with the first list object. Each scan swaps the reference, so the
        // current list is handed over again before notifying.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fbr_btn_submit) {
            try {
                //封装文件路径到JSON格式
                JSONArray array = new JSONArray();
                // The positions come out in the order they were checked, so the JSON array follows
                // check order, not list order. With checks at 7 then 4, the path of item 7 comes
                // first.
                for (Integer index : selectedPositions)
                    array.put(items.get(index).getFile().getAbsoluteFile());
                finishWithResult(array.toString());
            } catch (Exception ex) {
                // Any failure, such as a stale position out of range, is only printed. No result
                // is set, and the activity stays open.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onTabClick(int position) {

    }

    @Override
    public void onFileClick(int position, String path) {

    }

    @Override
    public void onItemClick(int position) {
        // A plain item tap returns that one path at once and does not look at selectedPositions.
        // The result is still a one-element array, so the caller gets the same format as from the
        // submit button.
        try {
            //封装文件路径到JSON格式
            JSONArray array = new JSONArray();
            array.put(items.get(position).getFile().getAbsoluteFile());
            finishWithResult(array.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemUnchecked(int position, int type, long size) {
        // The cast makes this remove the value position, not the element at that index. With
        // [4, 7] and position 7, the cast removes 7; remove(7) without it would go out of bounds.
        selectedPositions.remove((Integer) position);
        //更新顶部和底部布局信息
        selectedCount--;
        // The bar is hidden only when the count reaches zero. With two files selected, one uncheck
        // leaves the bar shown with the text "已选中1个文件".
        if (selectedCount <= 0) {
            binding.submitGroup.startAnimation(hideAnimation);
            binding.submitGroup.setVisibility(View.GONE);
        }
        binding.txtCount.setText("已选中" + selectedCount + "个文件");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemChecked(int position, int type, long size) {
        selectedPositions.add(position);
        //更新顶部和底部信息
        if (selectedCount <= 0) {
            binding.submitGroup.startAnimation(showAnimation);
            binding.submitGroup.setVisibility(View.VISIBLE);
        }
        binding.txtCount.setText("已选中" + (selectedCount + 1) + "个文件");
        selectedCount++;
    }

    @Override
    public void onMoreClick(int position, String path) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        binding = ActivitySelectorBinding.inflate(getLayoutInflater());
        // Without extras the activity lists audio files (type 0) with single choice.
        fileType = getIntent().getIntExtra("type", 0);
        multipleChoice = getIntent().getBooleanExtra("multiple", false);
        // Both lists must exist before setupList: the adapter is built from items, and the check
        // callbacks write to selectedPositions.
        items = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        // The content view is set before setupList, so the bound views are on screen when the list
        // and submit button are wired up.
        setContentView(binding.getRoot());
        setupList();
        // The show and hide animations are loaded after setupList returns. They are only used
        // later, when the user checks or unchecks an item.
        loadAnimations();
    }

    @Override
    public void onIdReset(int newCount) {
    }

    /**
     * 显示加载进度条
     * @param title 进度标题
     * @param content 超时后显示的文字
     * @param countdown 倒计时秒数
     */
    public void showLoading(String title, String content, int countdown) {
        // Each call creates a new dialog, and hideLoading() dismisses only the latest one. A
        // countdown of 0, as loadFiles() passes, skips the timeout setup.
        loadingDialog = new LoadingDialog(this, title, com.elnoren.loadingdialog.R.drawable.ic_areo_loading, true);
        // Only with a positive countdown is the timeout set up, showing content when it runs out.
        if (countdown > 0)
            loadingDialog.configure(countdown, content, null);
        loadingDialog.show();
    }

    /**
     * 更新加载进度条
     */
    public void updateLoading(boolean success, int delay, String message) {
        loadingDialog.showResult(success, delay, message);
    }

    /**
     * 关闭加载进度条
     */
    public void hideLoading() {
        // Dismisses only the dialog from the latest showLoading call. loadFiles makes this call in
        // each case's UI runnable, after updateAdapter.
        loadingDialog.dismiss();
    }
}
