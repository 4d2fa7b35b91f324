/*
 * Runs one browser page: a WebView built in code and placed inside a pull-to-refresh layout, with
 * its page and chrome clients calling back into this fragment. createView must fill userAgents and
 * textZooms before bindListeners, because initWebView indexes both arrays with stored settings.
 * Loading goes through the url field: setUrl or a search result sets it, and loadCurrentUrl sends
 * it to the WebView. Titles reported back are written to history unless incognito is on. Going
 * home, the window switcher and the menu are handed to navigationListener when one is set, and
 * onDestroy tears down the WebView and drops the binding and the listener.
 */
package com.oblafen.horsebrowser.fragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import page.PageCallback;

import app.browserutil.BrowserWebClient;
import app.browserutil.BrowserChromeClient;
import app.browserutil.SettingsStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adorkable.iosdialog.AlertDialog;
import com.oblafen.horsebrowser.MainApp;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.activity.SearchActivity;
import com.oblafen.horsebrowser.databinding.FragmentPageBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.model2.PermissionResult;
import app.model2.PermissionType;

import java.io.File;
import java.util.List;

import app.database.BrowserDao;
import app.ads.AdManager;
import app.ui.ActivityCallback;
import app.ui.ImageCallback;
import download.DownloadRequest;
import app.download2.HashUtil;

/**
 * 应用内浏览加载大部分功能都由该类实现：如加载和显示网页内容，弹出窗等
 */
public class PageFragment extends BaseFragment implements View.OnClickListener, ImageCallback, DownloadListener, PageCallback, OnRefreshListener {
    public FragmentPageBinding binding;
    /**
     * Created in initWebView and set to null by releaseWebView. Only setWebViewPaused, isUrlEmpty,
     * setUserAgent and releaseWebView check it for null; every other method requires it to exist.
     */
    public WebView webView;
    public BrowserWebClient webClient;
    public BrowserChromeClient chromeClient;
    /**
     * Filled from a string array resource in createView and indexed by the stored user-agent
     * setting.
     */
    public String[] userAgents;
    /**
     * Text zoom percentages for indexes 0 to 4, where index 2 gives 100, the WebView's normal
     * size.
     */
    public int[] textZooms;
    /**
     * Becomes true on the first non-empty loadCurrentUrl, and nothing in this class sets it back
     * to false. After that, onBackPressed resets the page instead of returning false.
     */
    public boolean urlLoading;
    /**
     * The address that loadCurrentUrl loads. It is not updated when the WebView navigates by
     * itself, so it can differ from getCurrentUrl.
     */
    public String url;
    public ActivityCallback navigationListener;

    /**
     * 绑定按钮控件的点击事件、下拉刷新组件的监听和 WebView 组件的设置
     */
    private void bindListeners() {
        binding.fpaBtnBack.setOnClickListener(this);
        binding.fpaBtnHome.setOnClickListener(this);
        binding.fpaBtnPage.setOnClickListener(this);
        binding.fpaBtnMenu.setOnClickListener(this);
        binding.fpaWebTitle.setOnClickListener(this);
        binding.fpaRefreshGroup.setOnRefreshListener(this);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        Log.e("Web Client", "Web client create...");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the application context, so the WebView holds no reference to the activity.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(params);
        // The refresh layout becomes the WebView's parent, and releaseWebView later detaches the
        // WebView from that parent.
        binding.fpaRefreshGroup.setRefreshContent(webView);
        // Pull-to-refresh starts from the saved setting; applyRefreshSetting reads it again later.
        binding.fpaRefreshGroup.setEnableRefresh(SettingsStore.isRefreshEnabled(getActivity()));
        webClient = new BrowserWebClient(getActivity());
        webClient.setListener(this);
        chromeClient = new BrowserChromeClient();
        chromeClient.setListener(this);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAllowContentAccess(true);
        // The stored index must be valid for userAgents, or this throws
        // ArrayIndexOutOfBoundsException.
        webView.getSettings().setUserAgentString(userAgents[SettingsStore.getUserAgent(getActivity())]);
        webView.setDownloadListener(this);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        // The cookie policy and the text zoom come last, because both read webView and it now
        // exists.
        applyCookiePolicy(SettingsStore.getCookie(getActivity()));
        setTextZoomLevel(SettingsStore.getZoom(getActivity()));
    }

    /**
     * 关闭 PageFragment 页面
     */
    public void goBackActivity() {
        getActivity().onBackPressed();
    }

    /**
     * 该函数用于设置是否暂停 WebView
     *
     * @param isPause 设置为真将暂停 WebView 渲染，设置为假则相反
     */
    public void setWebViewPaused(boolean isPause) {
        // Does nothing once releaseWebView has cleared webView.
        if (webView != null) {
            if (isPause) {
                webView.onPause();
            } else {
                webView.onResume();
            }
        }
    }

    /**
     * 下拉刷新时重新加载当前页面
     *
     * @param holder 触发刷新的布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout holder) {
        // The refresh indicator is stopped later, in onPageFinished, not here.
        reloadPage();
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType type) {

    }

    @Override
    public void onHttpResult(int requestId, int statusCode, final String result) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    /**
     * 按选项清除缓存、历史记录、SSL 偏好和表单数据
     *
     * @param options 选项列表
     */
    public void clearBrowsingData(List<Integer> options) {
        // Options run in list order. Values other than 0 to 3 (cache, history, cookie, form) are
        // ignored, and a repeated value just clears again. A null list throws.
        for (int item : options) {
            switch (item) {
                case 0:
                    webView.clearCache(true);
                    break;
                case 1:
                    webView.clearHistory();
                    break;
                case 2:
                    // With a null callback, the cookies are removed without reporting the result.
                    CookieManager.getInstance().removeAllCookies(null);
                    webView.clearSslPreferences();
                    webView.clearMatches();
                    break;
                case 3:
                    webView.clearMatches();
                    webView.clearFormData();
                    break;
            }
        }
    }

    @Override
    public void onLoadUrl(String url) {

    }

    @Override
    public void onReceivedTitle(String title) {
        // A page titled about:blank is neither shown nor recorded, and a null title throws here.
        if (title.equals("about:blank")) {
            return;
        }
        binding.fpaWebTitle.setText(title);
        // The history row takes the WebView's current URL, not the url field, so the page actually
        // reached after redirects or links is what gets saved.
        String url = webView.getUrl();
        // In incognito mode the title is still shown, but nothing is written to the database.
        if (!SettingsStore.isIncognitoEnabled(getActivity())) {
            BrowserDao.insertHistory(MainApp.sqLiteDatabase, title, url);
        }
    }

    @Override
    public void onHistoryUpdated(String title, String url) {
        // When an about:blank entry arrives, the whole back stack is cleared, so Back cannot reach
        // the pages before it.
        if (url.equals("about:blank")) {
            Log.e("Web Client", "Clear history pages...");
            webView.clearHistory();
        }
    }

    @Override
    public void onPageFinished() {
        // Ends the pull-to-refresh animation that onRefresh started.
        binding.fpaRefreshGroup.finishRefresh();
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void show() {

    }

    /**
     * 显示 HTTP 链接已被拦截的提示
     */
    @Override
    public void onHttpBlocked() {
        showHttpBlockedDialog();
    }

    /**
     * 根据设置显示连接不安全的提示
     */
    @Override
    public void onSslError() {
        // The dialog appears only when the SSL setting is on; otherwise nothing happens here.
        if (SettingsStore.isSslEnabled(getActivity())) {
            showInsecureConnectionDialog();
        }
    }

    @Override
    public void onReceivedIcon(Bitmap icon) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    public void setNavigationListener(ActivityCallback callback) {
        this.navigationListener = callback;
    }

    /**
     * 面对禁止访问的 HTTP 站点，该函数将弹出一个对话框，提醒用户该链接已被拦截
     */
    public final void showHttpBlockedDialog() {
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.builder().setTitle("无法打开页面")
                .setMsg(true, "\n该链接使用不安全的 HTTP 协议，已被拦截。请使用 HTTPS 访问。\n")
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * 在该函数中将导航前进重定向到浏览页前进操作
     */
    public void goForward() {
        // Does nothing when there is no forward entry.
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * 检查 WebView 是否不存在或当前网址为空
     *
     * @return WebView 不存在或网址为空时返回真
     */
    public boolean isUrlEmpty() {
        if (webView == null) {
            return true;
        } else {
            // Checks the url field, not the WebView, so it is true after resetPage even though the
            // WebView still shows a blank document.
            return TextUtils.isEmpty(url);
        }
    }

    /**
     * 获取当前 Fragment 页面的页面的标题
     */
    public String getPageTitle() {
        return webView.getTitle();
    }

    /**
     * 面对不安全的连接，该函数将弹出一个对话框，提醒用户连接存在风险
     */
    public final void showInsecureConnectionDialog() {
        AlertDialog dialog = new AlertDialog(getActivity());
        dialog.builder().setTitle("连接不安全")
                .setMsg(true, "\n应用无法验证服务器证书，继续访问可能存在风险。\n")
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * 该函数用于设置 WebView 页面的缩放程度
     *
     * @param position 传递的缩放索引
     * @see #textZooms
     */
    public void setTextZoomLevel(int position) {
        // position is an index into textZooms; for example, 3 sets the text size to 125 percent.
        // Values outside 0 to 4 throw.
        webView.getSettings().setTextZoom(textZooms[position]);
    }

    /**
     * 获取 WebView 当前页面的 URL
     *
     * @return URL 字符串
     */
    public String getCurrentUrl() {
        return webView.getUrl();
    }

    /**
     * 此函数将返回用于刷新的 SmartRefreshLayout 组件对象
     *
     * @return SmartRefreshLayout 组件对象
     */
    public SmartRefreshLayout getRefreshLayout() {
        return binding.fpaRefreshGroup;
    }

    /**
     * 根据设置启用或禁用下拉刷新
     */
    public void applyRefreshSetting() {
        binding.fpaRefreshGroup.setEnableRefresh(SettingsStore.isRefreshEnabled(getActivity()));
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    /**
     * 清空当前页面、浏览记录和标题栏文本
     */
    public void resetPage() {
        // With url cleared, isUrlEmpty becomes true and loadCurrentUrl does nothing until a new
        // URL is set. urlLoading stays true.
        url = null;
        // Loads an empty document and then drops the back stack, so the old pages can no longer be
        // reached with Back.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        binding.fpaWebTitle.setText("");
    }

    /**
     * 是否已开始加载过网址
     *
     * @return 已开始加载过网址时返回 True
     */
    public boolean isUrlLoading() {
        return urlLoading;
    }

    /**
     * 处理搜索页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  处理的结果
     * @param data        负载数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2055 is the request code used when opening SearchActivity from the title bar. On
        // success, data is expected to be non-null.
        if (requestCode == 2055 && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            // isUrl decides whether content is loaded as an address or used as a search query. It
            // defaults to false, so a missing flag means a search.
            boolean isExtraUrl = data.getBooleanExtra("isUrl", false);

            if (isExtraUrl) {
                url = content;
                loadCurrentUrl();
            } else {
                // The stored engine index selects the search prefix. The query text is appended
                // URL-encoded.
                String baseUrl = MainApp.searchUrls.get(SettingsStore.getEngine(getActivity()));
                // For example, the query a b is encoded as a%20b and appended directly after the
                // engine prefix.
                url = baseUrl + Uri.encode(content);
                loadCurrentUrl();
            }
        }
    }

    /**
     * 处理返回键：可后退时后退网页，已加载过网址时重置页面并回到主页
     *
     * @return 已处理时返回 True，否则返回 False
     */
    @Override
    public boolean onBackPressed() {
        // Web history is used first. Only when it is empty does a loaded page get reset and home
        // shown, and false lets the caller handle Back. Because urlLoading stays true after
        // resetPage, every later Back resets again and calls onHome.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (urlLoading) {
            resetPage();
            if (navigationListener != null) {
                navigationListener.onHome();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 该函数将重新加载当前 WebView 的页面
     */
    public void reloadPage() {
        Log.e("Web Client", "Web page reload...");
        webView.reload();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fpa_web_title:
                // Opens the search screen with the current page URL; its answer comes back in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), SearchActivity.class).putExtra("url", webView.getUrl()), 2055);
                break;
            case R.id.fpa_btn_back:
                // This button uses the activity's Back handling rather than going back in web
                // history.
                goBackActivity();
                break;
            case R.id.fpa_btn_home:
                // Home, the window switcher and the menu do nothing when no navigationListener is
                // set.
                if (navigationListener != null) {
                    navigationListener.onHome();
                }
                break;
            case R.id.fpa_btn_page:
                if (navigationListener != null) {
                    navigationListener.openWindowSwitcher();
                }
                break;
            case R.id.fpa_btn_menu:
                if (navigationListener != null) {
                    navigationListener.toggleMenu();
                }
                break;
        }
    }

    /**
     * 此方法将重写父类的销毁方法，主要用于释放 WebView 与视图关联对象和其数据
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseWebView();
        if (navigationListener != null) {
            navigationListener = null;
        }
        // After this, any call that touches the views throws, because binding is null.
        binding = null;
    }

    /**
     * 该函数将释放 WebView 相关的资源
     */
    public void releaseWebView() {
        if (webView != null) {
            // The page is blanked and its history cleared before the view is detached from the
            // refresh layout and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // With the field null, a second call skips straight to the log line, and the
            // null-checking methods do nothing.
            webView = null;
        }
        Log.e("Web Client", "Web client release...");
    }

    /**
     * 设置 WebView 的 User-Agent 字段
     *
     * @param agentIndex 用于获取指定 User-Agent 字段的索引
     */
    public void setUserAgent(int agentIndex) {
        if (webView != null) {
            // Affects later requests only; the current page is not reloaded here.
            webView.getSettings().setUserAgentString(userAgents[agentIndex]);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // With downloads turned off in the settings, the request is dropped without any message.
        // userAgent, contentDisposition and contentLength are not used.
        if (SettingsStore.isDownloadEnabled(getActivity())) {
            downloadFile(url, mimetype);
        }
    }

    /**
     * 结合 Cookie 策略配置管理器 Android WebView
     *
     * @param option 索引参数
     */
    public void applyCookiePolicy(int option) {
        CookieManager manager = CookieManager.getInstance();
        // Option 0 accepts all cookies, 1 accepts only first-party cookies and 2 refuses all of
        // them; any other value changes nothing. setAcceptCookie applies to the whole app, while
        // the third-party flag is set on this webView only and stays as it was for option 2.
        switch (option) {
            case 0:
                manager.setAcceptCookie(true);
                manager.setAcceptThirdPartyCookies(webView, true);
                break;
            case 1:
                manager.setAcceptCookie(true);
                manager.setAcceptThirdPartyCookies(webView, false);
                break;
            case 2:
                manager.setAcceptCookie(false);
                break;
        }
    }

    /**
     * 加载 URL 链接
     */
    public void loadCurrentUrl() {
        // A null or empty url only logs; urlLoading, the title and the listener are left
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            Log.e("Web Client", "Start url load:" + url);
            urlLoading = true;
            // The title bar shows the URL until onReceivedTitle replaces it with the page title.
            binding.fpaWebTitle.setText(url);
            webView.loadUrl(url);
            if (navigationListener != null) {
                navigationListener.setRefreshing(true);
            }
        } else {
            Log.e("Web Client", "URL is null");
        }
    }

    /**
     * 设置当前 PageFragment 页面的网址
     *
     * @param url 设置的网址字符串
     */
    public void setUrl(String url) {
        // Only stores the address; loadCurrentUrl must be called to load it.
        this.url = url;
        Log.e("setUrl", url);
    }

    /**
     * 该函数将下载文件到本地
     *
     * @param url      文件下载地址
     * @param mimeType 文件 MIME 类型
     */
    public final void downloadFile(final String url, final String mimeType) {
        // Without storage permission, the permission dialog is shown instead and nothing is
        // downloaded.
        if (MainApp.permission_file) {
            File directory = new File(MainApp.download_save_path);
            // Creates the save folder, and any missing parent folders, on first use.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The file name is the last path segment before any query. For example, a path of
            // /files/report.pdf?id=7 gives report.pdf, and because split drops trailing empty
            // strings, /files/ gives files.
            String[] items = url.split("[?]")[0].split("/");
            final String fileName = items[items.length - 1];
            Log.e("download file name", fileName);
            AlertDialog dialog = new AlertDialog(getActivity());
            dialog.builder();
            dialog.setTitle("文件下载");
            dialog.setMsg(true, "\n" + fileName + "\n\n要下载此文件吗？\n");
            dialog.setPositiveButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database row and DownloadRequest.fromUrl both get the base-36 digest of
                    // the URL, so they share one identifier.
                    BrowserDao.insertDownload(MainApp.sqLiteDatabase, fileName, HashUtil.toBase36Digest(url), MainApp.download_save_path, url, mimeType);
                    DownloadRequest.fromUrl(HashUtil.toBase36Digest(url)).setNotificationTitle(fileName).setDestination(url).setFileName(MainApp.download_save_path).enqueue();
                    Toast.makeText(getActivity(), "文件开始下载...", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            showStoragePermissionDialog();
        }
    }


    /**
     * 在该函数中，创建碎片所对应的视图并初始化绑定对象
     *
     * @param inflater           视图布局填充器
     * @param container          父容器
     * @param savedInstanceState 传递过来的参数
     * @return 返回根视图
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPageBinding.inflate(inflater, container, false);
        // Both arrays must exist before bindListeners, because initWebView reads userAgents and
        // setTextZoomLevel reads textZooms.
        userAgents = getResources().getStringArray(R.array.user_agent_list);
        textZooms = new int[]{70, 85, 100, 125, 150};
        bindListeners();
        // Asks AdManager for an ad with this page's fixed parameters, then returns the root view
        // either way.
        AdManager.getInstance().loadAdWithParams(getActivity(), "hight", 90, "containerid", "FL_page");
        return binding.getRoot();
    }
}
