/*
 * Builds the browser start page: a wallpaper background, a search bar, page and menu buttons, and
 * a list of six shortcut tiles. initView loads the wallpaper, wires the buttons and fills the
 * shortcut list in a fixed order that onItemClick relies on by position. Page changes go through
 * the ActivityCallback set with setListener, either directly or after a started activity returns a
 * result to onActivityResult, which turns it into a URL to load. createView also asks the ad
 * manager to load an ad for the home screen.
 */
package com.oblafen.horsebrowser.fragment;

import app.adapter.HotItemAdapter;
import app.browserutil.SettingsStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.activity.FunctionActivity;
import com.oblafen.horsebrowser.activity.SearchActivity;
import com.oblafen.horsebrowser.activity.SortActivity;
import com.oblafen.horsebrowser.databinding.FragmentHomeBinding;

import app.ads.AdManager;
import app.model2.ListItem;
import app.model2.PermissionResult;
import app.model2.PermissionType;
import app.ui.ActivityCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment
    implements HotItemAdapter.OnItemClickListener, View.OnClickListener {

    public FragmentHomeBinding binding;
    public List<ListItem> sites;
    public ActivityCallback listener;
    public HotItemAdapter hotAdapter;

    private void initView() {
        Glide.with(binding.fhoBgImg)
            .load(SettingsStore.getWallpaper(getActivity()))
            .into(binding.fhoBgImg);

        binding.fhoSearchGroup.setOnClickListener(this);
        binding.fhoBtnPage.setOnClickListener(this);
        binding.fhoBtnMenu.setOnClickListener(this);

        // Tile order matters: onItemClick loads the URL for positions 0 to 2, opens
        // FunctionActivity for 3 and 4, and SortActivity for 5, which is why tiles 3 to 5 carry an
        // empty URL.
        sites.add(new ListItem(R.drawable.ic_hot_hao123, "hao123",
            "https://www.hao123.com/"));
        sites.add(new ListItem(
                R.drawable.ic_hot_jd,
                6, "京东", "https://www.jd.com"));
        sites.add(new ListItem(R.drawable.ic_hot_weibo,
            "微博", "https://weibo.com"));
        sites.add(new ListItem(R.drawable.ic_hot_favorites, "书签", ""));
        sites.add(new ListItem(R.drawable.ic_hot_history, "历史", ""));
        sites.add(new ListItem(
                R.drawable.ic_hot_more,
                2, "更多", ""));

        hotAdapter = new HotItemAdapter(sites);
        hotAdapter.setListener(this);
        binding.fhoHotList.setAdapter(hotAdapter);
    }

    /**
     * Returns the rootCopy layout from the binding, so it is usable only after createView has
     * inflated it.
     */
    public RelativeLayout getContainerLayout() {
        return binding.rootCopy;
    }

    /**
     * Repeats the wallpaper load from initView so the current wallpaper setting can be reapplied
     * without rebuilding the view.
     */
    public void loadBackground() {
        Glide.with(binding.fhoBgImg)
            .load(SettingsStore.getWallpaper(getActivity()))
            .into(binding.fhoBgImg);
    }

    @Override
    public void onPermissionToggled(boolean allowed, PermissionType type) {
        // Do nothing...
    }

    @Override
    public void onPermissionResult(PermissionResult result) {
        // Do nothing here...
    }

    @Override
    public void onHttpResult(int requestCode, int resultCode, String response) {
        // Do nothing here...
    }

    @Override
    public void onItemClick(int position, String url) {
        switch (position) {
        case 0:
        case 1:
        case 2:
            // Without a listener set, taps on the site tiles do nothing.
            if (listener != null) {
                listener.loadUrl(url);
            }
            break;

        case 3:
            // Positions 3 and 4 share request code 1105; only the owners extra, 0 for position 3
            // and 1 for position 4, tells the two launches apart.
            startActivityForResult(new Intent(getActivity(),
                FunctionActivity.class)
                .putExtra("index", 0)
                .putExtra("owners", 0),
                1105); break;

        case 4:
            startActivityForResult(new Intent(getActivity(),
                FunctionActivity.class)
                .putExtra("index", 0)
                .putExtra("owners", 1),
                1105); break;

        case 5:
            startActivityForResult(new Intent(getActivity(),
                    SortActivity.class), 1106); break;
        }
    }

    public void setListener(ActivityCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.fho_search_group:
            // An empty url extra is passed; the result comes back under 2056 carrying the typed
            // content and whether it is a URL.
            startActivityForResult(new Intent(getActivity(),
                SearchActivity.class).putExtra("url", ""),
                2056);
            break;

        case R.id.fho_btn_page:
            if (listener != null) {
                listener.openWindowSwitcher();
            }
            break;

        case R.id.fho_btn_menu:
            if (listener != null) {
                listener.toggleMenu();
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match those used above: 1105 and 1106 return a ready URL in the url extra,
        // while 2056 returns raw search input.
        switch (requestCode) {
        case 1105:
        case 1106:
            // Cancelled or failed results load nothing.
            if (resultCode == Activity.RESULT_OK) {
                String url = data.getStringExtra("url");
                if (listener != null) {
                    listener.loadUrl(url);
                }
            }
            break;

        case 2056:
            if (resultCode == Activity.RESULT_OK) {
                String source = data.getStringExtra("content");
                // isUrl defaults to false, so a result without that extra is treated as a search
                // term.
                boolean isUrl = data.getBooleanExtra("isUrl", false);

                if (isUrl) {
                    if (listener != null) {
                        listener.loadUrl(source);
                    }
                } else {
                    // The engine prefix is looked up in MainApp.searchUrls by the saved engine,
                    // then the query is appended URL-encoded. The prefix must therefore end
                    // exactly where the query begins.
                    String engine = MainApp.searchUrls.get(
                        SettingsStore.getEngine(getActivity())
                    );
                    // For the input "a b", Uri.encode gives a%20b, which is appended directly to
                    // the engine prefix.
                    String query = engine + Uri.encode(source);

                    if (listener != null) {
                        listener.loadUrl(query);
                    }
                }
            }
            break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle arguments) {
        // initView needs both the inflated binding and the empty sites list created next, because
        // it adds the tiles to that list.
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // Init some variables...
        sites = new ArrayList<>();

        initView();

        // Load the home ad...
        AdManager.getInstance().loadAdWithParams(getActivity(),
            "hight", 90,
            "containerid", "FL_home");
        return binding.getRoot();
    }
}
