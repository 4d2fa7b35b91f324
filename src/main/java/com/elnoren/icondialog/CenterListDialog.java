/*
 * Shows a non-cancelable dialog centred on screen with a title, a height-capped list of strings
 * and a close button, configured through chained setters that return the same instance. The
 * constructor reads the default display and builds every view at once, so any setter can be called
 * before show. The items list is shared with the ListAdapter, which reports item taps back to this
 * object; the dialog then closes and passes the position and text on to the caller's callback. The
 * close button also dismisses first and then calls the callback's onClose.
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnoren.icondialog.widget.MaxHeightListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.ListAdapter;
import callback.ListCallback;

/**
 * 居中的列表对话框
 */
public class CenterListDialog implements ListCallback, OnClickListener {
    public String text;
    public Context context;
    public FrameLayout frameLayout;
    public Dialog dialog;
    public Display display;
    public MaxHeightListView listView;
    /**
     * Created empty in the constructor before initView runs, because initView hands this same list
     * to the adapter; assigning a new list to the field later would leave the adapter on the old
     * one.
     */
    public List<String> items;
    public ListAdapter adapter;
    public ListCallback callback;
    public TextView closeButton, titleView;

    public CenterListDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = manager.getDefaultDisplay();
        items = new ArrayList<>();
        initView();
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        // Inflated without a parent view, so the frame's size is set in code further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.center_list_dialog, null);

        frameLayout = view.findViewById(R.id.cli_frame_layout);
        closeButton = view.findViewById(R.id.cli_btn_close);
        titleView = view.findViewById(R.id.cli_dialog_title);
        listView = view.findViewById(R.id.cli_data_list);

        dialog = new Dialog(context, R.style.IconDialogStyle);
        // Not cancelable, so the back key does not close it; only an item tap, the close button or
        // a direct dismiss call does.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // Takes the full display width in pixels and lets the height follow the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                display.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(params);

        adapter = new ListAdapter(items);
        // Registers this dialog as the adapter's ListCallback, so item events arrive in
        // onItemClick below before reaching the caller.
        adapter.setCallback(this);
        listView.setAdapter(adapter);

        closeButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(int position, String item) {
        // Dismisses before notifying, so the caller's callback runs with the dialog already
        // closed.
        dismiss();
        if (callback != null){
            callback.onItemClick(position, item);
        }
    }

    @Override
    public void onClose() {

    }

    /**
     * 移除对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 添加列表条目
     *
     * @param list 列表条目
     * @return CenterListDialog本体
     */
    public CenterListDialog addItems (String[] list){
        // Appends to the shared list, keeping any duplicates; a null array throws
        // NullPointerException.
        items.addAll(Arrays.asList(list));
        return this;
    }

    /**
     * 配置列表
     *
     * @param items 列表条目
     * @return CenterListDialog本体
     */
    public CenterListDialog setItems (String[] items){
        // Refills the list the adapter was built on, so the new entries show.
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
        return this;
    }

    /**
     * 配置回调接口
     *
     * @param callback 回调接口
     * @return CenterListDialog本体
     */
    public CenterListDialog setCallback (ListCallback callback){
        this.callback = callback;
        return this;
    }

    /**
     * 展示对话框
     */
    public void show(){
        dialog.show();
    }

    /**
     * 配置列表的最大高度
     *
     * @param maxHeight 最大高度
     * @return CenterListDialog本体
     */
    public CenterListDialog setMaxHeight(int maxHeight){
        listView.setMaxHeightDp(context, maxHeight);
        return this;
    }

    public CenterListDialog setTitle(String title){
        titleView.setText(title);
        return this;
    }

    /**
     * 点击回调
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener, so clicks on other ids do
        // nothing.
        if (view.getId() == R.id.cli_btn_close){
            dismiss();
            if (callback != null){
                callback.onClose();
            }
        }
    }
}
