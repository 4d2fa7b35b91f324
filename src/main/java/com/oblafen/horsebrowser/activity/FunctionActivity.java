/*
 * Hosts one of two fragments in a single frame, chosen by the "index" extra: the owners page for 0
 * or the settings page for 1. onCreate reads "index" and "owners" and then calls showFragment,
 * which replaces the frame content. When back is pressed on the owners page and that fragment
 * reports a non-empty URL, the URL is returned to the caller. Otherwise BackPressHelper is asked
 * first, and default back handling runs only if it does not handle the press.
 */
package com.oblafen.horsebrowser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jaeger.library.StatusBarUtil;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.ActivityFunctionBinding;
import com.oblafen.horsebrowser.fragment.OwnersFragment;
import com.oblafen.horsebrowser.fragment.SettingFragment;

import helper.BackPressHelper;

public class FunctionActivity extends AppCompatActivity {

    public ActivityFunctionBinding binding;
    public OwnersFragment ownersFragment;
    public SettingFragment settingFragment;
    public Fragment[] fragments;
    public int index;
    public int ownersType;

    /**
     * Both fragments are created with the activity instance, so they exist before onCreate builds
     * the fragments array.
     */
    public FunctionActivity() {
        ownersFragment = new OwnersFragment();
        settingFragment = new SettingFragment();
    }

    private void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFunctionBinding.inflate(getLayoutInflater());
        setupStatusBar();
        index = getIntent().getIntExtra("index", 0);
        ownersType = getIntent().getIntExtra("owners", 0);
        // The array order matches the index values that showFragment switches on.
        fragments = new Fragment[]{ownersFragment, settingFragment};
        setContentView(binding.getRoot());
        showFragment();
    }
    /**
     * Returns the URL to the caller under the "url" extra with RESULT_OK and closes the activity.
     */
    public final void finishWithUrl(String url) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("url", url);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void showFragment() {
        // An index other than 0 or 1 leaves the frame empty.
        switch (index) {
            case 0:
                // The tab value from the "owners" extra is handed to the fragment before the
                // transaction is committed.
                ownersFragment.setCurrentTab(ownersType);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.afu_frame_layout, fragments[0])
                        .show(fragments[0])
                        .commit();
                break;
            case 1:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.afu_frame_layout, fragments[1])
                        .show(fragments[1])
                        .commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // TextUtils.isEmpty treats both null and "" as empty, so only a real URL ends the activity
        // with a result.
        if (index == 0 && !TextUtils.isEmpty(ownersFragment.getUrl())) {
            finishWithUrl(ownersFragment.getUrl());
            return;
        }
        // A false result from the helper means it did not handle the press, so the default back
        // behaviour runs.
        if (!BackPressHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
