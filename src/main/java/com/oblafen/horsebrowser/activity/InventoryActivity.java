/*
 * Shows one bundled text asset under a matching title, chosen by the "index" extra. onCreate fills
 * the two parallel tables and sets the layout. showContent then sets the title and has loadAsset
 * read the asset into the content view.
 */
package com.oblafen.horsebrowser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.databinding.ActivityInventoryBinding;

import java.io.IOException;
import java.io.InputStream;

public class InventoryActivity extends AppCompatActivity {

    public ActivityInventoryBinding binding;
    public String[] titles;
    /**
     * Matched to titles by position, so index 0 and 1 each select a title and its file, and any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public String[] assetFiles;
    public int tabIndex;

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        tabIndex = getIntent().getIntExtra("index", 0);
        assetFiles = new String[]{"sdk_privacy.txt","user_privacy.txt"};
        titles = new String[]{"第三方SDK信息共享清单","个人信息收集清单"};
        setContentView(binding.getRoot());
        showContent();
    }
    private void showContent() {
        binding.ainTxtTitle.setText(titles[tabIndex]);
        loadAsset(assetFiles[tabIndex]);
    }

    /**
     * Sizes one buffer from available() and reads the asset into it. On IOException, the stack
     * trace is printed and the content text is left unchanged.
     */
    public final void loadAsset(String name) {
        try {
            InputStream is = getAssets().open(name);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The asset bytes are decoded as UTF-8.
            binding.ainPrivacyContent.setText(new String(buffer, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
