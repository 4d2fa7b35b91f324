package com.oblafen.horsebrowser.activity;

import app.database.BrowserDao;

import app.browserutil.FileSizeFormatter;
import app.browserutil.SettingsStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.adorkable.iosdialog.AlertDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.SearchListAdapter;
import com.oblafen.horsebrowser.databinding.ActivitySearchBinding;

import app.ads.AdManager;

import app.model2.TextItem;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener, SearchListAdapter.OnSearchItemClickListener {
    public ActivitySearchBinding binding;
    public SearchListAdapter historyAdapter;
    public ArrayList<TextItem> history;
    /**
     * Compared to the whole typed text with equals, so a blocked word inside a longer query
     * passes.
     */
    public String[] blockKeywords;
    /**
     * An optional "url" extra; when it is non-empty it pre-fills the input box.
     */
    public String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupStatusBar();
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        history = new ArrayList<>();
        blockKeywords = getResources().getStringArray(R.array.block_keywords);
        url = getIntent().getStringExtra("url");
        // initViews can run before setContentView because the binding and its views already exist
        // after inflate.
        initViews();
        setContentView(binding.getRoot());
        AdManager.getInstance().loadAdWithParams(this, "hight", 90,
                "containerid", "FL_sech");
    }

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initViews() {
        setOrientationSensor(SettingsStore.isScreenEnabled(this));
        if (url != null && !url.isEmpty())
            binding.aseTxtEdit.setText(url);
        binding.aseBtnScan.setOnClickListener(this);
        binding.aseBtnStart.setOnClickListener(this);
        binding.aseBtnClear.setOnClickListener(this);
        // Replaces the empty list created in onCreate with the stored searches; the empty-state
        // view is shown only when none come back.
        history = BrowserDao.querySearches(MainApp.sqLiteDatabase);
        binding.aseHistoryEmpty.setVisibility((history.isEmpty()) ? View.VISIBLE : View.GONE);
        historyAdapter = new SearchListAdapter(history);
        historyAdapter.setListener(this);
        // With HORIZONTAL orientation the span count sets the number of rows, so history fills
        // four rows and scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL);
        binding.aseInfoRecycler.setLayoutManager(layoutManager);
        binding.aseInfoRecycler.setAdapter(historyAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is returned only when the scan succeeded and produced contents.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (intentResult != null) {
                if (intentResult.getContents() != null) {
                    String url = intentResult.getContents();
                    Log.e("code", url);
                    boolean isURL = FileSizeFormatter.isUrl(url);
                    returnResult(url, isURL);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED and no extras. Passing 0 to
        // overridePendingTransition removes the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ase_btn_start:
                String search = binding.aseTxtEdit.getText().toString();
                // A blocked keyword shows a toast and returns before anything is saved or
                // returned.
                for (String s : blockKeywords)
                    if (s.equals(search)) {
                        Toast.makeText(this, "请换一个搜索关键词", Toast.LENGTH_SHORT).show();
                        return;
                    }
                String url = search;
                if (!FileSizeFormatter.hasScheme(url))
                    url = "http://" + search;
                boolean isURL = FileSizeFormatter.isUrl(url);
                // If the prefixed form passes isUrl, that form is stored and returned; otherwise
                // the original text is stored and returned unchanged, so a rejected query never
                // carries the added prefix.
                BrowserDao.insertSearch(MainApp.sqLiteDatabase, isURL ? url:search, isURL);
                returnResult(isURL ? url:search, isURL);
                break;
            case R.id.ase_btn_scan:
                // ScanActivity is used as the capture screen, and its decoded text comes back
                // through onActivityResult.
                new IntentIntegrator(this)
                        .setCaptureActivity(ScanActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt("请将二维码、条形码置于取景框内扫描")
                        .setCameraId(0)
                        .setBeepEnabled(false)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();
                break;
            case R.id.ase_btn_clear:
                showClearHistoryDialog();
                break;
        }
    }

    public final void showClearHistoryDialog() {
        final AlertDialog customDialog = new AlertDialog(this);
        customDialog.builder();
        customDialog.setTitle("提示");
        customDialog.setMsg(true, "\n要清空搜索记录吗？\n");
        customDialog.setPositiveButton("清空", new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Clears the stored "search" table, then the in-memory list and the adapter, so
                // the screen matches the database without a new query.
                BrowserDao.clearTable(MainApp.sqLiteDatabase, "search");
                history.clear();
                historyAdapter.notifyDataSetChanged();
                binding.aseHistoryEmpty.setVisibility(View.VISIBLE);
            }
        });
        customDialog.setNegativeButton("取消", null);
        customDialog.show();
    }

    @Override
    public void onItemClick(int position) {
        // Returns the stored name and URL flag as they are, without checking the blocklist again
        // or adding a new history entry.
        returnResult(history.get(position).getName(), history.get(position).isUrl());
    }

    public final void returnResult(String search, boolean isUrl) {
        Intent intent = new Intent();
        intent.putExtra("content", search);
        intent.putExtra("isUrl", isUrl);
        // The caller reads "content" and "isUrl" from this intent.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    public void setOrientationSensor(boolean enabled) {
        if (enabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
