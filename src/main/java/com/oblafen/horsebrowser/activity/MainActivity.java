/*
 * Runs the browser's main screen. A single fragment list feeds the main pager: position 0 is home
 * and position i + 1 is window i, so the field window maps to pager position window + 1. Home and
 * the pages call back through navigation, the menu and switcher buttons land in onClick, and
 * settings broadcasts reach settingsListener, which passes them to every page that has a view.
 * FunctionActivity is started for bookmarks, history, downloads and settings, and it may answer
 * with a url to open in the current window.
 */
package com.oblafen.horsebrowser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.adapter.ViewPagerAdapter;
import com.oblafen.horsebrowser.adapter.ZoomPageAdapter;
import com.oblafen.horsebrowser.databinding.ActivityMainBinding;
import com.oblafen.horsebrowser.databinding.DialogExitBinding;
import com.oblafen.horsebrowser.fragment.HomeFragment;
import com.oblafen.horsebrowser.fragment.PageFragment;
import com.oblafen.horsebrowser.receiver.SettingsReceiver;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.browserutil.SettingsStore;
import app.database.BrowserDao;
import app.model2.BitmapEntry;
import app.ui.ActivityCallback;
import app.ui.StateListener;

/**
 * The main screen: home and the open windows (one PageFragment each) in one pager, the menu, the
 * window switcher and the exit dialog. Settings changed elsewhere arrive as SETTING_* broadcasts.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityMainBinding binding;
    public HomeFragment homeFragment;
    /** Home first, then the windows. */
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;
    /**
     * Zero-based index of the current window, not a pager position; currentPage reads
     * fragments[window + 1]. Home can be on screen while window still names a window, and urls
     * loaded from home then go into that window.
     */
    public int window;
    /**
     * Rebuilt by showSwitcher; entry i is the snapshot of window i, and zoomAdapter shows this
     * same list.
     */
    public List<BitmapEntry> thumbnails = new ArrayList<>();
    public ZoomPageAdapter zoomAdapter;
    public SettingsReceiver settingsReceiver;
    /**
     * Built on first use by showExitDialog and reused afterwards.
     */
    public Dialog exitDialog;

    /** What home and the pages ask of the screen. */
    public final ActivityCallback navigation = new ActivityCallback() {
        @Override
        public void onAttach(Activity activity) {
        }

        @Override
        public void setRefreshing(boolean refreshing) {
            // Only the start is forwarded and false does nothing. It acts on currentPage even
            // while home is showing, so window must name an existing page.
            if (refreshing) {
                currentPage().getRefreshLayout().autoRefreshAnimationOnly();
            }
        }

        @Override
        public void onResume() {
        }

        @Override
        public void openWindowSwitcher() {
            showSwitcher();
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void loadUrl(String url) {
            openUrl(url);
        }

        @Override
        public void toggleMenu() {
            View menu = binding.amaMenuPart.getRoot();
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onHome() {
            // Shows home without changing window, so a url loaded from home goes back into the
            // same window.
            binding.amaViewPager.setCurrentItem(0);
        }

        @Override
        public void setColor(int color) {
        }
    };

    /** Applies the settings that SettingsReceiver hands on. */
    public final StateListener settingsListener = new StateListener() {
        // Every page handler goes through forEachPage, so pages whose view does not exist yet are
        // skipped.
        @Override
        public void onRefreshChanged() {
            forEachPage(PageFragment::applyRefreshSetting);
        }

        @Override
        public void onWallpaperChanged() {
            homeFragment.loadBackground();
        }

        @Override
        public void onScreenChanged(boolean rotate) {
            // Allowing rotation means the unspecified orientation, which lets the system choose;
            // otherwise the screen is locked to portrait. onCreate applies the same mapping from
            // the stored setting.
            setRequestedOrientation(rotate ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void setLevel(int level) {
        }

        @Override
        public void onPullChanged(boolean state) {
        }

        @Override
        public void onZoomChanged() {
            // The zoom is read from SettingsStore inside the lambda, once per page, not taken from
            // the broadcast.
            forEachPage(page -> page.setTextZoomLevel(SettingsStore.getZoom(MainActivity.this)));
        }

        @Override
        public void onClearChanged(List<Integer> items) {
            forEachPage(page -> page.clearBrowsingData(items));
        }

        @Override
        public void onEngineChanged(int option) {
        }

        @Override
        public void onCookieChanged(int option) {
            forEachPage(page -> page.applyCookiePolicy(option));
        }

        @Override
        public void onUserAgentChanged(int index) {
            forEachPage(page -> page.setUserAgent(index));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Orientation is applied from the stored screen setting before any fragment is built.
        setRequestedOrientation(SettingsStore.isScreenEnabled(this)
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Home is added first so that it sits at pager position 0 before the adapter sees the
        // list.
        homeFragment = new HomeFragment();
        homeFragment.setListener(navigation);
        fragments.add(homeFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.amaViewPager.setNoScroll(true);
        binding.amaViewPager.setNoAnimation(true);
        binding.amaViewPager.setAdapter(pagerAdapter);
        // A page that comes back keeps its view (ViewPagerAdapter detaches none), and the pager
        // lays out only the views it adds, so the shown page is laid out again here.
        binding.amaViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.amaViewPager.requestLayout();
            }
        });
        // Must follow setAdapter, because addWindow notifies the adapter and moves the pager; it
        // opens window 0 so the screen starts with one window.
        addWindow();

        // Subclassed only so that a tap on a thumbnail selects its window. A thumbnail's position
        // equals its window index because showSwitcher builds the list in window order.
        zoomAdapter = new ZoomPageAdapter(this, thumbnails) {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = (View) super.instantiateItem(container, position);
                view.setOnClickListener(v -> selectWindow(position));
                return view;
            }
        };
        binding.amaPagerController.viewPager.setAdapter(zoomAdapter);
        binding.amaPagerController.addButton.setOnClickListener(this);
        binding.amaPagerController.getRoot().setOnClickListener(this);

        binding.amaMenuPart.getRoot().setOnClickListener(this);
        binding.amaMenuPart.collectMenu.setOnClickListener(this);
        binding.amaMenuPart.historyMenu.setOnClickListener(this);
        binding.amaMenuPart.downloadMenu.setOnClickListener(this);
        binding.amaMenuPart.settingIcon.setOnClickListener(this);
        binding.amaMenuPart.incognitoMenu.setOnClickListener(this);
        binding.amaMenuPart.refreshMenu.setOnClickListener(this);
        binding.amaMenuPart.exitMenu.setOnClickListener(this);
        // Sets the incognito label from the stored setting before the menu is first seen.
        showIncognito();

        settingsReceiver = new SettingsReceiver();
        settingsReceiver.setListener(settingsListener);
        IntentFilter filter = new IntentFilter();
        // The receiver hears only these app-defined actions.
        for (String action : new String[]{MainApp.SETTING_ZOOM_CHANGED, MainApp.SETTING_UA_CHANGED,
                MainApp.SETTING_ENGINE_CHANGED, MainApp.SETTING_WALLPAPER_CHANGED,
                MainApp.SETTING_COOKIE_CHANGED, MainApp.SETTING_SCREEN_CHANGED,
                MainApp.SETTING_CLEAR_CHANGED, MainApp.SETTING_PULL_CHANGED,
                MainApp.SETTING_REFRESH_CHANGED}) {
            filter.addAction(action);
        }
        // The overload with the exported flag exists from API 33 (TIRAMISU); not exported means
        // other apps cannot deliver these actions here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(settingsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(settingsReceiver, filter);
        }
    }

    public PageFragment currentPage() {
        // Offset by one for home: window 0 is fragments[1] and window 2 is fragments[3].
        // ArrayList.get throws if window is past the last window.
        return (PageFragment) fragments.get(window + 1);
    }

    public void forEachPage(java.util.function.Consumer<PageFragment> action) {
        for (Fragment fragment : fragments) {
            // A null binding means the page has no view yet, so the page is skipped.
            if (fragment instanceof PageFragment && ((PageFragment) fragment).binding != null) {
                action.accept((PageFragment) fragment);
            }
        }
    }

    /** Loads the url in the current window and shows it. */
    public void openUrl(String url) {
        // The pager moves first, so the page being loaded is already the one on screen.
        binding.amaViewPager.setCurrentItem(window + 1);
        PageFragment page = currentPage();
        page.setNavigationListener(navigation);
        page.setUrl(url);
        page.loadCurrentUrl();
    }

    /** Opens a new window, which starts at home. */
    public void addWindow() {
        PageFragment page = new PageFragment();
        page.setNavigationListener(navigation);
        fragments.add(page);
        pagerAdapter.notifyDataSetChanged();
        // The new page is last in the list: with home and two windows the size is 3, so window
        // becomes 1.
        window = fragments.size() - 2;
        // Visits the new page once and then ends on home, where every new window starts.
        binding.amaViewPager.setCurrentItem(window + 1);
        binding.amaViewPager.setCurrentItem(0);
    }

    public void selectWindow(int index) {
        window = index;
        binding.amaPagerController.getRoot().setVisibility(View.GONE);
        // An empty window shows home instead of a blank page. window is still updated, so home's
        // next url loads into that window.
        binding.amaViewPager.setCurrentItem(currentPage().isUrlEmpty() ? 0 : window + 1);
    }

    /** Shows a thumbnail of each window. */
    public void showSwitcher() {
        thumbnails.clear();
        // Starts at 1 to skip home; thumbnail i - 1 belongs to window i - 1.
        for (int i = 1; i < fragments.size(); i++) {
            View view = fragments.get(i).getView();
            int width = view == null ? 0 : view.getWidth();
            int height = view == null ? 0 : view.getHeight();
            // createBitmap rejects zero sizes, so a page with no view, or one not yet laid out,
            // gets a blank 1x1 bitmap. A 1080x1920 view takes 1080*1920*4 = 8,294,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            if (width > 0 && height > 0) {
                view.draw(new Canvas(bitmap));
            }
            thumbnails.add(new BitmapEntry(bitmap));
        }
        // The adapter is notified before setCurrentItem, so the switcher already knows the new
        // count when it moves to the current window.
        zoomAdapter.notifyDataSetChanged();
        binding.amaPagerController.viewPager.setCurrentItem(window);
        binding.amaPagerController.getRoot().setVisibility(View.VISIBLE);
    }

    public void showIncognito() {
        boolean incognito = SettingsStore.isIncognitoEnabled(this);
        binding.amaMenuPart.privateLabel.setText(incognito ? "无痕浏览" : "普通浏览");
        // A dimmed icon (alpha 0.4) marks incognito as off.
        binding.amaMenuPart.incognitoIcon.setAlpha(incognito ? 1f : 0.4f);
    }

    public void showExitDialog() {
        // Built once; later calls reuse the same dialog and buttons.
        if (exitDialog == null) {
            DialogExitBinding exitBinding = DialogExitBinding.inflate(getLayoutInflater());
            exitDialog = new Dialog(this, R.style.ExitThemeDialog);
            exitDialog.setContentView(exitBinding.getRoot());
            // Exit finishes this activity; the other button only closes the dialog.
            exitBinding.exitButton.setOnClickListener(v -> finish());
            exitBinding.enterButton.setOnClickListener(v -> exitDialog.dismiss());
        }
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every tap routed here first hides the menu, so a tap on the menu's own background simply
        // closes it.
        binding.amaMenuPart.getRoot().setVisibility(View.GONE);
        int id = v.getId();
        if (id == R.id.vis_btn_add) {
            addWindow();
            // Hidden after addWindow, which leaves the new window's home on screen.
            binding.amaPagerController.getRoot().setVisibility(View.GONE);
        } else if (id == R.id.ama_pager_controller) {
            // A tap on the switcher's background opens the window whose thumbnail is current in
            // the switcher.
            selectWindow(binding.amaPagerController.viewPager.getCurrentItem());
        } else if (id == R.id.mdi_menu_collect) {
            // On a page it adds the page to the bookmarks; on home it opens them.
            if (binding.amaViewPager.getCurrentItem() > 0 && !currentPage().isUrlEmpty()) {
                // Stores the page's title and url through BrowserDao in the shared database.
                BrowserDao.insertCollect(MainApp.sqLiteDatabase, currentPage().getPageTitle(), currentPage().getCurrentUrl());
                Toast.makeText(this, "已加入书签", Toast.LENGTH_SHORT).show();
            } else {
                startFunction(0, 0);
            }
        } else if (id == R.id.mdi_menu_history) {
            startFunction(0, 1);
        } else if (id == R.id.mdi_menu_download) {
            startFunction(0, 2);
        } else if (id == R.id.mdi_menu_setting) {
            startFunction(1, 0);
        } else if (id == R.id.mdi_menu_incognito) {
            // Flips the stored flag, then refreshes the label so the menu matches it.
            SettingsStore.setIncognitoEnabled(this, !SettingsStore.isIncognitoEnabled(this));
            showIncognito();
        } else if (id == R.id.mdi_menu_refresh) {
            // Reload applies only when a page, not home, is on screen.
            if (binding.amaViewPager.getCurrentItem() > 0) {
                currentPage().reloadPage();
            }
        } else if (id == R.id.mdi_menu_exit) {
            showExitDialog();
        }
    }

    public void startFunction(int index, int owners) {
        // index and owners are passed on for FunctionActivity to read; 1105 ties the answer to
        // onActivityResult.
        startActivityForResult(new Intent(this, FunctionActivity.class)
                .putExtra("index", index).putExtra("owners", owners), 1105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to request 1105 that carries a url opens it, in the current
        // window through openUrl; cancels and other results are ignored.
        if (requestCode == 1105 && resultCode == RESULT_OK && data != null && data.getStringExtra("url") != null) {
            openUrl(data.getStringExtra("url"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: the menu, then the switcher, then the page's own history.
        // The exit dialog appears only when home is showing or the page returns false.
        if (binding.amaMenuPart.getRoot().getVisibility() == View.VISIBLE) {
            binding.amaMenuPart.getRoot().setVisibility(View.GONE);
        } else if (binding.amaPagerController.getRoot().getVisibility() == View.VISIBLE) {
            binding.amaPagerController.getRoot().setVisibility(View.GONE);
        } else if (binding.amaViewPager.getCurrentItem() == 0 || !currentPage().onBackPressed()) {
            showExitDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration in onCreate.
        unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }
}
