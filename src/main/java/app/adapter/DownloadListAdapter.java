/*
 * Binds CachedText rows to download list items and drives each row's download task through
 * DownloadRequest, finding the task by the row's task key. A bind fills title and date, then the
 * size, a progress bar and a status label from the task's state. It also sets a click handler on
 * the progress button that looks the task up again and starts, resumes or pauses it. Row views are
 * inflated once and cached in a DownloadViewHolder kept in the view's tag.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblafen.horsebrowser.databinding.DownloadListItemBinding;
import com.oblafen.horsebrowser.widget.ProgressButton;

import app.browserutil.FileSizeFormatter;
import app.model2.CachedText;

import download.DownloadRequest;
import download.task.DownloadEvent;

import java.util.List;

public class DownloadListAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, not copied.
     */
    public List<CachedText> items;
    public Context context;

    public DownloadListAdapter(Context context, List<CachedText> data) {
        this.context = context;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int i, View view, ViewGroup viewGroup) {
        DownloadListAdapter.DownloadViewHolder holder;
        // A null view is inflated and given a holder in its tag; a recycled view reuses that
        // holder, so every field set below must be set again on each bind.
        if (view == null) {
            holder = new DownloadListAdapter.DownloadViewHolder();
            DownloadListItemBinding binding = DownloadListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            view = binding.getRoot();
            holder.iconView = binding.dliImgIcon;
            holder.titleText = binding.dliTxtTitle;
            holder.sizeText = binding.dliTxtSize;
            holder.subtitleText = binding.dliTxtDate;
            holder.progressButton = binding.dliBtnGoto;
            holder.statusText = binding.dliTxtHint;
            view.setTag(holder);
        } else {
            holder = (DownloadListAdapter.DownloadViewHolder) view.getTag();
        }
        final CachedText item = items.get(i);
        holder.titleText.setText(item.name);
        holder.subtitleText.setText(item.date);
        // The task is looked up by the resolved text. If no task exists, size and progress are
        // cleared, so a recycled row shows none of its former item's.
        final DownloadEvent download = DownloadRequest.findTask(item.getTaskKey());
        if (download != null) {
            holder.sizeText.setText(FileSizeFormatter.formatSize(download.getTotalBytes()));
            // A zero total gets max 1 and progress 0, an empty bar, and keeps the percent division
            // below from using zero as its divisor.
            if (download.getTotalBytes() == 0) {
                holder.progressButton.setMax(1);
                holder.progressButton.setProgress(0);
            } else {
                // The bar counts in hundredths of the total, so files past 2 GiB fit an int.
                // Example: a total of 5,000,000 with 1,250,000 downloaded shows a quarter-full
                // bar.
                holder.progressButton.setMax(100);
                holder.progressButton.setProgress((int) (download.getDownloadedBytes() * 100 / download.getTotalBytes()));
            }
        } else {
            holder.sizeText.setText("");
            holder.progressButton.setProgress(0);
        }
        // A recycled row may come from a done one, so the layout's color and the button come back.
        holder.statusText.setTextColor(Color.parseColor("#1565C0"));
        holder.progressButton.setVisibility(View.VISIBLE);
        // The first check that passes picks the label, in the order paused, waiting, running or
        // connecting, failed, done. Only a done task changes the color and hides the button, and
        // the reset above undoes both on the next bind.
        if (download != null && !download.isIdle()) {
            if (download.isPaused()) {
                holder.statusText.setText("继续");
            } else if (download.isWaiting()) {
                holder.statusText.setText("等待");
            } else if (download.isRunning() || download.isConnecting()) {
                holder.statusText.setText("暂停");
            } else if (download.isFailed()) {
                holder.statusText.setText("重试");
            } else if (download.isIdle()) {
                holder.statusText.setText("下载");
            } else if (download.isDone()) {
                holder.statusText.setTextColor(Color.parseColor("#94f0a7"));
                holder.statusText.setText("已完成");
                holder.progressButton.setVisibility(View.GONE);
            }
        } else {
            holder.statusText.setText("下载");
        }
        // A final copy lets the anonymous listener reach the row's status view.
        final DownloadListAdapter.DownloadViewHolder holder1 = holder;
        holder.progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task is fetched again at tap time, so the action follows its current state,
                // not the state seen at bind.
                DownloadEvent download = DownloadRequest.findTask(item.getTaskKey());
                if (download == null || download.isIdle()) {
                    // With no task or an idle one, a new download starts under the
                    // row's name, fetched from its url.
                    DownloadRequest.fromUrl(item.getTaskKey()).setNotificationTitle(item.name)
                            .setDestination(item.url).enqueue();
                } else if (download.isPaused() || download.isFailed()) {
                    // Paused and failed tasks both resume through a request built from the task
                    // key.
                    DownloadRequest.fromUrl(item.getTaskKey()).resume();
                } else if (download.isRunning() || download.isConnecting() || download.isWaiting()) {
                    // The label changes at once, before the pause request is made.
                    holder1.statusText.setText("暂停");
                    DownloadRequest.fromUrl(item.getTaskKey()).pause();
                }
            }
        });
        return view;
    }

    /**
     * Caches a row's views from its binding so later binds skip the lookup.
     */
    public static class DownloadViewHolder {
        public TextView titleText;
        public ProgressButton progressButton;
        public TextView sizeText;
        public TextView subtitleText;
        public ImageView iconView;
        public TextView statusText;
    }
}
