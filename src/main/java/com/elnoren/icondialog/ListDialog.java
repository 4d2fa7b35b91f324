/*
 * Shows a non-cancelable, centered list dialog: the constructor resolves the default display,
 * creates an empty item list and builds the views, and chained setters then fill the list adapter,
 * attach an item-click listener and show up to three icons. The rows come from
 * DialogAdapters.ListItemAdapter, which gets the same list that setItems later replaces. The
 * dialog closes itself only through the close button, whose click reaches onClick and dismiss().
 */
package com.elnoren.icondialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model3.StringPair;

public class ListDialog implements View.OnClickListener {
    public Context context;
    public Display display;
    public FrameLayout frameLayout;
    public TextView closeButton;
    public ListView listView;
    public DialogAdapters.ListItemAdapter adapter;
    public List<StringPair> items;
    public String title = "";
    public FrameLayout[] iconGroups;
    public ImageView[] icons;
    public Dialog dialog;

    /**
     * Must run after context, display and items are set, because it reads the display width and
     * hands items to the adapter; the constructor keeps that order.
     */
    public final void initView() {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.list_dialog_layout, null);
        this.frameLayout = dialogView.findViewById(R.id.tdl_frame_layout);
        this.closeButton = dialogView.findViewById(R.id.tdl_btn_close);
        this.listView = dialogView.findViewById(R.id.tdl_data_list);
        this.iconGroups = new FrameLayout[]{dialogView.findViewById(R.id.tdl_icon_group1), dialogView.findViewById(R.id.tdl_icon_group2), dialogView.findViewById(R.id.tdl_icon_group3)};
        this.icons = new ImageView[]{dialogView.findViewById(R.id.tdl_pme_img1), dialogView.findViewById(R.id.tdl_pme_img2), dialogView.findViewById(R.id.tdl_pme_img3)};
        this.dialog = new Dialog(this.context, R.style.IconDialogStyle);
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // close button or an explicit dismiss().
        this.dialog.setCancelable(false);
        this.dialog.setContentView(dialogView);
        this.dialog.getWindow().setGravity(Gravity.CENTER);
        // The panel is sized to the full display width, and its height wraps its content.
        this.frameLayout.setLayoutParams(new FrameLayout.LayoutParams(this.display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.adapter = new DialogAdapters.ListItemAdapter(this.items);
        this.listView.setAdapter(this.adapter);
        this.closeButton.setOnClickListener(this);
    }

    public ListDialog(Context context) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.items = new ArrayList<>();
        initView();
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * The adapter is created in the constructor, so the null check matters only if the field was
     * cleared. In that case the listener is dropped and the call still returns this for chaining.
     */
    public ListDialog setItemClickListener(DialogListeners.ItemClickListener listener) {
        if (this.adapter != null) {
            this.adapter.setItemClickListener(listener);
        }
        return this;
    }

    /**
     * Both the field and the adapter data are replaced before notifyDataSetChanged() redraws the
     * rows, so the list passed in becomes the one the dialog holds.
     */
    public ListDialog setItems(List<StringPair> items) {
        this.items = items;
        this.adapter.setData(items);
        this.adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so any other id is ignored.
        int id = v.getId();
        if (id == R.id.tdl_btn_close) {
            dismiss();
        }
    }

    /**
     * There are only three icon slots, so more than three ids throws
     * ArrayIndexOutOfBoundsException. Each filled slot is made visible and is never hidden again.
     */
    public ListDialog setIcons(int... resIds) {
        for (int i = 0; i < resIds.length; i++) {
            this.icons[i].setImageResource(resIds[i]);
            this.iconGroups[i].setVisibility(View.VISIBLE);
        }
        return this;
    }
}
