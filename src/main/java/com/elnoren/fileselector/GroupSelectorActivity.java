/*
 * Lets the user pick audio, image, video, PDF or ZIP files from five tabs and returns them to the
 * caller as a JSON array string in the "data" extra. The intent extras "type", "multiple" and
 * "detail" set the starting tab, the selection mode and the shape of each result entry. Each tab's
 * files are scanned on a worker thread into a static list while that list is empty, and are then
 * bound to a fresh list adapter on the UI thread. Checked positions are kept per tab in
 * checkedIndexes, updated through the NotifyListener callbacks of the adapters, and read by
 * sendResult. initData must run before setupTabs, because it creates the lists and arrays that
 * setupTabs and loadFilesByType index by tab.
 */
package com.elnoren.fileselector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.alertview.AlertView;
import com.jaeger.library.StatusBarUtil;
import com.elnoren.fileselector.databinding.ActivityGroupSelectorBinding;
import com.elnoren.loadingdialog.LoadingDialog;

import fileselector.adapter.GroupListAdapter;
import fileselector.adapter.TabGridAdapter;
import fileselector.model.FileItem;
import fileselector.model.TabItem;
import com.bigkoo.alertview.OnItemClickListener;
import app.notify.events.NotifyListener;
import util.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on the check-all box and the submit button through onClick. It is also registered
 * with setListener on the tab adapter and on each file adapter, which call back into onTabClick,
 * onItemChecked, onItemUnchecked, onMoreClick and onFileClick.
 */
public class GroupSelectorActivity extends AppCompatActivity implements View.OnClickListener, NotifyListener{

    /**
     * Replaced by a new adapter each time a tab's list is shown, so onClick and deleteFile always
     * act on the rows of the current tab.
     */
    public GroupListAdapter fileAdapter;
    public TabGridAdapter tabAdapter;
    public List<TabItem> tabs;
    // One list of checked positions per file type
    public List<ArrayList<Integer>> checkedIndexes;

    /**
     * Read from the "multiple" extra. When true, sendResult builds the result from every checked
     * position; when false, it returns only the path it is given.
     */
    public boolean multiple;
    /**
     * Read from the "detail" extra. It only matters in multiple mode, where it turns each entry
     * from a bare path string into an object with type, mime and path.
     */
    public boolean detail;
    /**
     * One flag per tab, indexed 0 to 4 like checkedIndexes. It lets loadFilesByType restore the
     * check-all box when the user returns to a tab, and any single check or uncheck clears it.
     */
    public boolean[] allChecked;
    /**
     * Index of the tab on screen, taken from the "type" extra and then from onTabClick. It picks
     * the list that deleteFile edits and the checked list that onClick rewrites.
     */
    public int fileType;

    public ActivityGroupSelectorBinding binding;
    public LayoutAnimationController layoutAnimation;
    public Animation showAnimation,hideAnimation;
    public LoadingDialog loadingDialog;
    /**
     * Shared by all instances. initData replaces them with empty lists on each onCreate, so a new
     * screen scans again, and the positions stored in checkedIndexes are indexes into these lists.
     */
    public static List<FileItem> audioFiles,docFiles,imageFiles,videoFiles,zipFiles;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        binding = ActivityGroupSelectorBinding.inflate(getLayoutInflater());
        // Must come before setupTabs, which reads tabs, fileType, multiple and allChecked, and
        // before any load, which indexes checkedIndexes by tab.
        initData();
        loadAnimations();
        setContentView(binding.getRoot());
        setupTabs();
    }
    public final void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }
    public final void showLoading(){
        // A new dialog is built on each call. It is shown on the UI thread before the worker
        // thread starts, and setupFileList dismisses it once the list is bound.
        loadingDialog = new LoadingDialog(this,"请稍候",com.elnoren.loadingdialog.R.drawable.ic_areo_loading,true);
        loadingDialog.show();
    }
    public final void loadAnimations() {
        // The show and hide animations play on the selected-count bar; the layout animation
        // replays each time a list gets a new adapter.
        showAnimation = AnimationUtils.loadAnimation(this,R.anim.main_bottom_show);
        hideAnimation = AnimationUtils.loadAnimation(this,R.anim.main_bottom_hide);
        layoutAnimation = AnimationUtils.loadLayoutAnimation(this,R.anim.list_load_anim);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The box's state after this tap decides the branch: checking it selects every row of the
        // current tab, and unchecking it clears only this tab.
        if (id == R.id.ags_all_check) {
            if (binding.allCheck.isChecked()) {
                fileAdapter.checkAll();
                allChecked[fileType] = true;
                // Rebuilding from 0 to count-1 avoids listing a position twice. For example, with
                // 4 files and position 2 already checked, the list becomes [0, 1, 2, 3], giving
                // this tab a count of 4.
                checkedIndexes.get(fileType).clear();
                for (int i = 0; i < fileAdapter.getCount(); i++) checkedIndexes.get(fileType).add(i);
                // getSelectedCount adds up all five tabs, so picks made in other tabs are counted
                // too.
                binding.txtCount.setText("已选中" + getSelectedCount() + "个文件");
                binding.countGroup.startAnimation(showAnimation);
                binding.countGroup.setVisibility(View.VISIBLE);
            } else {
                fileAdapter.uncheckAll();
                allChecked[fileType] = false;
                checkedIndexes.get(fileType).clear();
                binding.txtCount.setText("已选中" + getSelectedCount() + "个文件");
                // Other tabs may still hold picks, so the bar hides only when the total across all
                // tabs reaches zero.
                if (getSelectedCount() <= 0) {
                    binding.countGroup.startAnimation(hideAnimation);
                    binding.countGroup.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.ags_btn_submit) {
            // In multiple mode the argument is ignored and the result comes from checkedIndexes.
            sendResult(null);
        }
    }
    /**
     * Tab order must match the type indexes used by the loaders: 0 audio, 1 image, 2 video, 3 PDF,
     * 4 ZIP.
     */
    public final void setupTabs() {
        // The audio tab starts selected to match the default type 0; selectItem(fileType) then
        // marks the tab the intent asked for.
        tabs.add(new TabItem(R.drawable.ic_tab_audio, true));
        tabs.add(new TabItem(R.drawable.ic_tab_image, false));
        tabs.add(new TabItem(R.drawable.ic_tab_video, false));
        tabs.add(new TabItem(R.drawable.ic_tab_document, false));
        tabs.add(new TabItem(R.drawable.ic_tab_archive, false));
        tabAdapter = new TabGridAdapter(this,tabs);
        // Tab taps come back through onTabClick.
        tabAdapter.setListener(this);
        binding.tabGrid.setAdapter(tabAdapter);
        binding.allCheck.setOnClickListener(this);
        // Single mode returns a tapped path; a select-all there would submit a null path.
        binding.allCheck.setVisibility(multiple ? View.VISIBLE : View.GONE);
        binding.submitButton.setOnClickListener(this);
        tabAdapter.selectItem(fileType);
        // Loads the starting tab; later loads come only from onTabClick.
        loadFilesByType(fileType);
    }
    @SuppressLint("SetTextI18n")
    public final void loadFilesByType(final int type) {
        showLoading();
        // If audio was fully checked before the user switched to images and back, the box shows as
        // checked again.
        binding.allCheck.setChecked(allChecked[type]);
        // A tab with no files disables the box, so it is turned back on before each load.
        binding.allCheck.setEnabled(true);
        switch (type) {
            case 0:
                binding.itemCount.setText("正在读取音频文件...");
                break;
            case 1:
                binding.itemCount.setText("正在读取图片文件...");
                break;
            case 2:
                binding.itemCount.setText("正在读取视频文件...");
                break;
            case 3:
                binding.itemCount.setText("正在读取PDF文档...");
                break;
            case 4:
                binding.itemCount.setText("正在读取ZIP文件...");
                break;
        }
        // Files are scanned off the UI thread; each list is only loaded once
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (type){
                    case 0:
                        // The scan runs only while the list is empty, so a revisit reuses the
                        // results. A tab that found nothing is scanned again each time it is
                        // shown.
                        if (audioFiles.isEmpty()){
                            audioFiles = FileUtils.queryAudios(GroupSelectorActivity.this);
                        }
                        // View updates and setupFileList must run on the UI thread, after the scan
                        // has assigned the static list.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (audioFiles.isEmpty()) {
                                    binding.itemCount.setText("未发现音频文件");
                                    binding.allCheck.setEnabled(false);
                                } else {
                                    binding.itemCount.setText("共" + audioFiles.size() + "个音频文件");
                                }
                                // Passes this tab's own list object from checkedIndexes, so the
                                // rows start with the positions already checked for this type.
                                setupFileList(audioFiles, checkedIndexes.get(type), false);
                            }
                        });
                        break;
                    case 1:
                        // Same flow as audio: scan only while empty, then update the label and
                        // bind on the UI thread.
                        if(imageFiles.isEmpty()){
                            imageFiles = FileUtils.queryImages(GroupSelectorActivity.this);
                        }
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (imageFiles.isEmpty()) {
                                    binding.itemCount.setText("未发现图片文件");
                                    binding.allCheck.setEnabled(false);
                                } else {
                                    binding.itemCount.setText("共" + imageFiles.size() + "个图片文件");
                                }
                                setupFileList(imageFiles, checkedIndexes.get(type), false);
                            }
                        });
                        break;
                    case 2:
                        // Same flow as audio, over the video list.
                        if (videoFiles.isEmpty()) {
                            videoFiles = FileUtils.queryVideos(GroupSelectorActivity.this);
                        }
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (videoFiles.isEmpty()) {
                                    binding.itemCount.setText("未发现视频文件");
                                    binding.allCheck.setEnabled(false);
                                } else {
                                    binding.itemCount.setText("共" + videoFiles.size() + "个视频文件");
                                }
                                setupFileList(videoFiles, checkedIndexes.get(type), false);
                            }
                        });
                        break;
                    case 3:
                        if (docFiles.isEmpty()) {
                            // The scan fills a new list, so the one a shown adapter holds never
                            // grows off the UI thread.
                            FileUtils.scanFiles(Environment.getExternalStorageDirectory(),
                                    docFiles = new ArrayList<>(), "pdf", null, type, "application/pdf");
                        }
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (docFiles.isEmpty()) {
                                    binding.itemCount.setText("未发PDF文档");
                                    binding.allCheck.setEnabled(false);
                                } else {
                                    binding.itemCount.setText("共" + docFiles.size() + "个PDF文档");
                                }
                                setupFileList(docFiles, checkedIndexes.get(type), false);
                            }
                        });
                        break;
                    case 4:
                        if (zipFiles.isEmpty()) {
                            // Same scan as the PDF tab, with the "zip" extension and the ZIP MIME
                            // type.
                            FileUtils.scanFiles(Environment.getExternalStorageDirectory(),
                                    zipFiles = new ArrayList<>(), "zip", null, type, "application/zip");
                        }
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (zipFiles.isEmpty()) {
                                    binding.itemCount.setText("未发现ZIP文件");
                                    binding.allCheck.setEnabled(false);
                                } else {
                                    binding.itemCount.setText("共" + zipFiles.size() + "个ZIP文件");
                                }
                                setupFileList(zipFiles, checkedIndexes.get(type), false);
                            }
                        });
                        break;
                }
            }
        }).start();
    }

    public final void initData(){
        // Defaults are the audio tab, single mode and plain path entries.
        fileType = getIntent().getIntExtra("type", 0);
        multiple = getIntent().getBooleanExtra("multiple", false);
        detail = getIntent().getBooleanExtra("detail", false);
        tabs = new ArrayList<>();
        audioFiles = new ArrayList<>();
        imageFiles =new ArrayList<>();
        videoFiles =new ArrayList<>();
        docFiles =new ArrayList<>();
        zipFiles =new ArrayList<>();
        // One check-all flag per tab, all off at start.
        allChecked = new boolean[]{false, false, false, false, false};
        checkedIndexes = new ArrayList<>();
        // Each list holds the checked positions of one tab, at indexes 0 to 4.
        for (int i=0;i<5;i++){
            checkedIndexes.add(new ArrayList<Integer>());
        }
    }
    /**
     * Must run after showLoading, because it dismisses loadingDialog. A new adapter is made on
     * each call, carrying the multiple flag so the rows know the selection mode.
     */
    public final void setupFileList(List<FileItem> files, List<Integer> checkedIndexes, boolean isAll){
        loadingDialog.dismiss();
        fileAdapter = new GroupListAdapter(this,files, checkedIndexes, isAll, multiple);
        fileAdapter.setListener(this);
        // Setting the adapter replaces the previous tab's rows; the layout animation is set again
        // so the new rows animate in.
        binding.dataList.setAdapter(fileAdapter);
        binding.dataList.setLayoutAnimation(layoutAnimation);
    }
    @SuppressLint("SetTextI18n")
    public final void deleteFile(int position){
        File file = null;
        switch (fileType) {
            case 0: {
                file = audioFiles.get(position).getFile();
                audioFiles.remove(position);
                binding.itemCount.setText("共" + audioFiles.size() + "个音频文件");
            }
            break;
            case 1: {
                file = imageFiles.get(position).getFile();
                imageFiles.remove(position);
                binding.itemCount.setText("共" + imageFiles.size() + "个图片文件");
            }
            break;
            case 2: {
                file = videoFiles.get(position).getFile();
                videoFiles.remove(position);
                binding.itemCount.setText("共" + videoFiles.size() + "个视频文件");
            }
            break;
            case 3: {
                file = docFiles.get(position).getFile();
                docFiles.remove(position);
                binding.itemCount.setText("共" + docFiles.size() + "个PDF文档");
            }
            break;
            case 4: {
                file = zipFiles.get(position).getFile();
                zipFiles.remove(position);
                binding.itemCount.setText("共" + zipFiles.size() + "个ZIP文件");
            }
        }
        // Checked positions follow their files: the deleted one is dropped and later ones move up,
        // in the list and in the adapter's rows.
        ArrayList<Integer> checked = checkedIndexes.get(fileType);
        // The Integer cast makes this a remove by value; with a plain int it would remove by
        // index.
        checked.remove((Integer) position);
        // Example: checked [1, 3, 5] and position 3 is deleted. The remove gives [1, 5], and the
        // shift gives [1, 4].
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i) > position) checked.set(i, checked.get(i) - 1);
        }
        // Every row's entry is rewritten from the adjusted list, so a row that moved up takes the
        // checked state of the file now at that position.
        for (int i = 0; i < fileAdapter.getCount(); i++) fileAdapter.checkedStates.put(i, checked.contains(i));
        // The storage deletion comes after the in-memory lists are updated; the exists check skips
        // a file that is already gone.
        if (file != null && file.exists()) {
            file.delete();
        }
        fileAdapter.notifyDataSetChanged();
    }
    @Override
    public void onIdReset(int count) {

    }
    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onTabClick(int position) {
        for (TabItem item : tabs) {
            item.setSelected(false);
        }
        tabs.get(position).setSelected(true);
        tabAdapter.notifyDataSetChanged();
        // fileType changes before the load so that later deletes and check-all taps act on the
        // newly shown list.
        fileType = position;
        loadFilesByType(fileType);
    }
    public final void showFileActionSheet(final int position, final String path){
        // The sheet title is the file's name. The positions of the listed options are the index
        // values tested in the listener.
        new AlertView.Builder()
                .setContext(GroupSelectorActivity.this)
                .setStyle(AlertView.Style.ActionSheet)
                .setTitle(new File(path).getName())
                .setMessage(null)
                .setCancelText("取消")
                .setOthers(new String[]{"压缩", "分享", "删除"})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int index) {
                        // 0 returns the file as the result, 1 shares it, 2 deletes it
                        if (index > -1) {
                            switch (index) {
                                case 0: {
                                    // Returns this file through the same path as a row tap.
                                    sendResult(path);
                                }
                                break;
                                case 1: {
                                    FileUtils.shareFile(GroupSelectorActivity.this, new File(path));
                                }
                                break;
                                case 2: {
                                    // Uses the current fileType, which is the tab whose row opened
                                    // this sheet.
                                    deleteFile(position);
                                }
                                break;
                            }
                        }
                    }
                }).build().show();
    }
    @Override
    public void onMoreClick(int position, String path) {
       // A row's "more" control opens the action sheet for that file.
       showFileActionSheet(position, path);
    }

    @Override
    public void onFileClick(int position, String path) {
        // A row tap returns at once with this path.
        sendResult(path);
    }

    /**
     * In multiple mode it walks the tabs in index order and, within each tab, the positions in the
     * order they were checked. For example, audio [2] and image [0, 1] give the audio path at 2,
     * then the image paths at 0 and 1. In single mode the array holds just path. The array is
     * stored as a string under "data" with RESULT_OK, and then the screen closes.
     */
    public final void sendResult(String path){
        try {
            JSONArray jsonArray = new JSONArray();
            if (multiple) {
                // checkedIndexes always has five lists, so i runs 0 to 4 and each case reads its
                // matching static list.
                for (int i = 0; i < checkedIndexes.size(); i++) {
                    switch (i) {
                        case 0: {
                            for (Integer index : checkedIndexes.get(0)) {
                                // detail decides whether the entry is an object with type, mime
                                // and path or a bare path string; the same choice applies in every
                                // case below.
                                if (detail) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("type", audioFiles.get(index).getType());
                                    jsonObject.put("mime", audioFiles.get(index).getMime());
                                    jsonObject.put("path", audioFiles.get(index).getFile().getPath());
                                    jsonArray.put(jsonObject);
                                } else {
                                    jsonArray.put(audioFiles.get(index).getFile().getPath());
                                }
                            }
                        }
                        break;
                        case 1: {
                            for (Integer index : checkedIndexes.get(1)) {
                                if (detail) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("type", imageFiles.get(index).getType());
                                    jsonObject.put("mime", imageFiles.get(index).getMime());
                                    jsonObject.put("path", imageFiles.get(index).getFile().getPath());
                                    jsonArray.put(jsonObject);
                                } else {
                                    jsonArray.put(imageFiles.get(index).getFile().getPath());
                                }
                            }
                        }
                        break;
                        case 2: {
                            for (Integer index : checkedIndexes.get(2)) {
                                if (detail) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("type", videoFiles.get(index).getType());
                                    jsonObject.put("mime", videoFiles.get(index).getMime());
                                    jsonObject.put("path", videoFiles.get(index).getFile().getPath());
                                    jsonArray.put(jsonObject);
                                } else {
                                    jsonArray.put(videoFiles.get(index).getFile().getPath());
                                }
                            }
                        }
                        break;
                        case 3: {
                            for (Integer index : checkedIndexes.get(3)) {
                                if (detail) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("type", docFiles.get(index).getType());
                                    jsonObject.put("mime", docFiles.get(index).getMime());
                                    jsonObject.put("path", docFiles.get(index).getFile().getPath());
                                    jsonArray.put(jsonObject);
                                } else {
                                    jsonArray.put(docFiles.get(index).getFile().getPath());
                                }
                            }
                        }
                        break;
                        case 4: {
                            for (Integer index : checkedIndexes.get(4)) {
                                if (detail) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("type", zipFiles.get(index).getType());
                                    jsonObject.put("mime", zipFiles.get(index).getMime());
                                    jsonObject.put("path", zipFiles.get(index).getFile().getPath());
                                    jsonArray.put(jsonObject);
                                } else {
                                    jsonArray.put(zipFiles.get(index).getFile().getPath());
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                jsonArray.put(path);
            }
            Intent intent = new Intent();
            // The caller receives a string, not a JSON object, and must parse it itself.
            intent.putExtra("data", jsonArray.toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemChecked(int position, int type, long size) {
        checkedIndexes.get(type).add(position);
        // Any single check leaves the tab only partly chosen as far as this screen tracks it, so
        // the check-all box and flag are cleared.
        binding.allCheck.setChecked(false);
        allChecked[type] = false;
        binding.txtCount.setText("已选中" + getSelectedCount() + "个文件");
        // A total of 1 means this was the first pick across all tabs, so the bar animates in only
        // once.
        if (getSelectedCount() == 1) {
            binding.countGroup.startAnimation(showAnimation);
            binding.countGroup.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemUnchecked(int position, int type, long size) {
        // The Integer cast removes by value; a position that is not in the list leaves it
        // unchanged.
        checkedIndexes.get(type).remove((Integer) position);
        binding.allCheck.setChecked(false);
        allChecked[type] = false;
        binding.txtCount.setText("已选中" + getSelectedCount() + "个文件");
        // The bar hides only when no tab holds any pick.
        if (getSelectedCount() <= 0) {
            binding.countGroup.startAnimation(hideAnimation);
            binding.countGroup.setVisibility(View.GONE);
        }
    }
    /**
     * Adds up the sizes of all five per-tab lists, so the count covers picks in every tab.
     */
    public final int getSelectedCount(){
        int count = 0;
        for (ArrayList<Integer> indexes : checkedIndexes) {
            count += indexes.size();
        }
        return count;
    }
}
