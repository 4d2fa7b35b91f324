/*
 * Lists browsing history loaded from the database, reports how many entries there are, and lets
 * the user clear them all or open one. createView inflates the binding, and initView loads the
 * items, sets the count label and the clear button, and attaches a vertical RecyclerView adapter
 * that reports URL clicks back to this fragment. A clicked URL is passed on to the TextCallback
 * set through setListener, if one has been set.
 */
package com.oblafen.horsebrowser.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adorkable.iosdialog.AlertDialog;
import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.HistoryListAdapter;
import com.oblafen.horsebrowser.databinding.FragmentHistoryBinding;

import app.database.BrowserDao;
import app.model2.PermissionResult;
import app.model2.PermissionType;
import app.model2.SectionItem;
import app.ui.TextCallback;

import java.util.List;

public class HistoryFragment extends BaseFragment
    implements HistoryListAdapter.OnUrlClickListener, OnClickListener {

    public FragmentHistoryBinding binding;
    public HistoryListAdapter adapter;
    public List<SectionItem> histories;
    public TextCallback listener;

    private void showClearDialog() {
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg(true, "\n要清空全部浏览记录吗？\n");
        dialog.setPositiveButton("清空", new OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    // The table, the shared list and the adapter are cleared together so database
                    // and screen stay in step, and the count text and hidden button then match the
                    // empty state.
                    BrowserDao.clearTable(MainApp.sqLiteDatabase, "history");
                    histories.clear();
                    adapter.notifyDataSetChanged();
                    binding.fhiTxtCount.setText("没有浏览记录");
                    binding.fhiBtnClear.setVisibility(View.GONE);
                }
            });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.fhiBtnClear.setOnClickListener(this);

        histories = BrowserDao.queryHistory(MainApp.sqLiteDatabase);
        // With no history, the count label and the clear button keep their layout defaults.
        if (!histories.isEmpty()) {
            int count = 0;

            for (SectionItem item : histories) {
                // Only items whose getType() is 1 are counted. The number shown can therefore
                // be smaller than histories.size().
                if (item.getType() == 1) {
                    count++;
                }
            }

            binding.fhiTxtCount.setText("共" + count + "条浏览记录");
            binding.fhiBtnClear.setVisibility(View.VISIBLE);
        }

        adapter = new HistoryListAdapter(histories);
        // The adapter calls back into onUrlClick on this fragment.
        adapter.setListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(
                ), RecyclerView.VERTICAL, false);
        binding.fhiDataList.setLayoutManager(manager);
        binding.fhiDataList.setAdapter(adapter);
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

    @Override
    public void onUrlClick(int position, String url) {
        // Clicks that arrive before setListener is called are ignored.
        if (listener != null) {
            listener.showUrl(url);
        }
    }

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the clear button is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.fhi_btn_clear) {
            showClearDialog();
        }
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle arguments) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }
}
