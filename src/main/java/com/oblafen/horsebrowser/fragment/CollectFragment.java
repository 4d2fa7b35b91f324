/*
 * Shows the saved collect rows from the database in a vertical list and lets the user open, edit
 * or delete them. createView loads the rows into collectItems and builds the adapter. A long press
 * opens a two-entry menu: the edit path updates the database, the list entry and the adapter row,
 * while the delete path removes the database row first and then the list entry. A tap forwards the
 * item's URL to the presenter set through setPresenter. syncCollectFlags matches hot rows against
 * cachedItems by name and needs createView to have run first.
 */
package com.oblafen.horsebrowser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.browserutil.InputDialog;
import app.database.BrowserDao;
import app.model2.DownloadTask;
import app.model2.PermissionResult;
import app.model2.PermissionType;
import app.ui.TextCallback;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.adapter.CollectListAdapter;
import com.oblafen.horsebrowser.databinding.FragmentCollectBinding;
import com.oblafen.horsebrowser.utils.SlideOutRightAnimator;

import com.elnoren.icondialog.CenterListDialog;
import com.elnoren.icondialog.IconIds;

import java.util.ArrayList;
import java.util.List;

import callback.EditCallback;
import callback.ListCallback;

public class CollectFragment extends BaseFragment implements CollectListAdapter.OnCollectActionListener {

    public FragmentCollectBinding binding;
    public CollectListAdapter listAdapter;
    /**
     * The adapter that is actually attached to the list and notified of edits and removals.
     */
    public CollectListAdapter adapter;
    public List<DownloadTask> collectItems;
    /**
     * Created empty in createView and read only by syncCollectFlags; it stays null until
     * createView runs.
     */
    public List<DownloadTask> cachedItems;
    public TextCallback presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        cachedItems = new ArrayList<>();
        setupRecyclerView();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        // The menu and edit paths index collectItems by the adapter's reported position, so the
        // two must stay in the same order.
        collectItems = BrowserDao.queryCollect(MainApp.sqLiteDatabase);
        adapter = new CollectListAdapter(collectItems);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.fhiCollectList.setLayoutManager(layoutManager);
        binding.fhiCollectList.setItemAnimator(new SlideOutRightAnimator());
        binding.fhiCollectList.setAdapter(adapter);
    }

    @Override
    public void onCheckChanged(DownloadTask item, int position, boolean checked) {

    }

    @Override
    public void onItemLongClick(int position, int id) {
        showItemMenu(position, id);
    }

    public void showItemMenu(final int position, final int id) {
        CenterListDialog dialog = new CenterListDialog(getActivity());
        dialog.setTitle("选择操作")
                .setItems(new String[]{"编辑", "删除"})
                .setCallback(new ListCallback() {
                    @Override
                    public void onItemClick(int which, String text) {
                        // which follows the order of the items array: 0 is edit, 1 is delete.
                        switch (which) {
                            case 0:
                                editCollectItem(position, id);
                                break;
                            case 1:
                                // The database row is deleted even when position is out of range,
                                // in which case the in-memory list and adapter are left as they
                                // were.
                                BrowserDao.deleteById(MainApp.sqLiteDatabase, "collect", id);
                                if (position >= 0 && position < collectItems.size()) {
                                    collectItems.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                                //如果剩余数据为空则隐藏该布局
                                if (collectItems.isEmpty()) {
                                    binding.fcoUserCollect.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();
    }

    public final void editCollectItem(int position, int id) {
        InputDialog dialog = new InputDialog(getActivity());
        // The fields are prefilled from the item at position, so position must be a valid index
        // into collectItems when the dialog opens.
        dialog.setMessages(new String[]{"标题不允许为空",
                "网址不允许为空"})
                .setIcon(IconIds.ICON_EDIT)
                .setTitles("标题", "网址")
                .setTexts(collectItems.get(position).getName(), collectItems.get(position).getUrl())
                .setCallback(new EditCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSubmit(String... args) {
                        // args follow the titles order, so args[0] is the new name and args[1] the
                        // new URL; the database is written before the list entry and adapter row
                        // change.
                        BrowserDao.updateCollect(MainApp.sqLiteDatabase, id, args[0], args[1]);
                        collectItems.get(position).setName(args[0]);
                        collectItems.get(position).setUrl(args[1]);
                        adapter.notifyItemChanged(position);
                        Toast.makeText(getActivity(), "收藏信息已更新", Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    @Override
    public void onItemClick(int position, String url) {
        // Taps that arrive before setPresenter is called are ignored.
        if (presenter != null)
            presenter.showUrl(url);
    }

    @Override
    public void onHttpResult(int requestId, int statusCode, String result) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {
    }

    @Override
    public void onPermissionToggled(boolean granted, PermissionType type) {
    }

    public void setPresenter(TextCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * Copies id and checked flag from hot rows onto cached entries with the same name.
     */
    public final void syncCollectFlags() {
        List<DownloadTask> items = BrowserDao.queryHot(MainApp.sqLiteDatabase);
        if (items.isEmpty()) return;
        //同步收藏标记
        for (DownloadTask item : items) {
            // Every cached entry whose name equals the hot row's is updated; if several hot rows
            // share a name, the last one's id wins. A null name on a cached entry throws
            // NullPointerException.
            for (DownloadTask downloadTask : cachedItems) {
                if (downloadTask.getName().equals(item.getName())) {
                    downloadTask.setId(item.getId());
                    downloadTask.setChecked(true);
                }
            }
        }
    }
}
