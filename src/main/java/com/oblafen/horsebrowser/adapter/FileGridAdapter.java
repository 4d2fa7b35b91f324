/*
 * Supplies rows for an AdapterView from a list of ImageFile, and reuses views through a
 * GridViewHolder stored as each row's tag. getView chooses an icon by ImageFile.getType(), using a
 * drawable resource for some types and a Glide load for others. It then fills the name, date and
 * size from the underlying File, and hooks the row and its more button to OnGridActionListener.
 * formatDate turns the timestamp, given in seconds, into text. The files list, the listener and
 * the hideMoreButton flag are fields read afresh on each getView call.
 */
package com.oblafen.horsebrowser.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.FileListItemBinding;

import app.model2.ImageFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileGridAdapter extends BaseAdapter {
    public Context context;
    public List<ImageFile> files;
    public OnGridActionListener listener;
    public boolean hideMoreButton;

    public FileGridAdapter(Context context, List<ImageFile> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GridViewHolder holder;
        // A null convertView means there is no view to recycle. In that case a row is inflated,
        // its children are looked up once and the holder is kept in the tag. Otherwise the tag
        // holds the holder from that first inflation.
        if (convertView == null) {
            holder = new GridViewHolder();
            FileListItemBinding binding = FileListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder.nameView = binding.fliItemTitle;
            holder.sizeView = binding.fliItemSize;
            holder.dateView = binding.fliItemDate;
            holder.iconView = binding.fliItemIcon;
            holder.moreView = binding.fliItemMore;
            holder.rowView = binding.fliItemLayout;
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Visibility is set on every call because a recycled view keeps whatever visibility it had
        // for its previous row.
        holder.moreView.setVisibility(hideMoreButton?View.GONE:View.VISIBLE);
        final ImageFile file = files.get(position);
        // A load still pending from the row that last used this view is cleared first. Types 1
        // and 2 load the file and type 4 loads getIcon(). Other types leave the icon empty.
        Glide.with(holder.iconView).clear(holder.iconView);
        switch (file.getType()) {
            case 0:
                holder.iconView.setImageResource(R.drawable.ic_file_audio);
                break;
            case 1:
            case 2:
                Glide.with(holder.iconView).load(file.getFile()).into(holder.iconView);
                break;
            case 3:
                holder.iconView.setImageResource(R.drawable.ic_file_archive);
                break;
            case 4:
                Glide.with(holder.iconView).load(file.getIcon()).into(holder.iconView);
                break;
            case 5:
                holder.iconView.setImageResource(R.drawable.ic_file_document);
                break;
        }
        holder.nameView.setText(file.getFile().getName());
        holder.dateView.setText(formatDate(file.getTimestamp()));
        // File.length() returns 0 for a file that doesn't exist, so such a row shows a zero size.
        holder.sizeView.setText(Formatter.formatFileSize(context, file.getFile().length()));
        // Both listeners capture this call's position and file. Each getView replaces them, so a
        // recycled view reports its current row and not an old one.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(position, file.getType(), file.getFile());
                }

            }
        });
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, file.getType(), file.getFile());
                }
            }
        });
        return convertView;
    }

    public void setFiles(List<ImageFile> files) {
        this.files = files;
    }

    public final String formatDate(long timestamp) {
        // A new formatter is built on each call, using the device locale and formatting in the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Like FileListAdapter, MediaStore's seconds become milliseconds: 90 becomes 90000.
        return sdf.format(new Date(timestamp*1000L));
    }

    public void setListener(OnGridActionListener listener) {
        this.listener = listener;
    }

    public void setHideMoreButton(boolean hideMoreButton) {
        // The new value takes effect only when getView runs again for a row. Views already shown
        // keep their current visibility.
        this.hideMoreButton = hideMoreButton;
    }

    public interface OnGridActionListener {
        void onMoreClick(int position, int type, File file);

        void onItemClick(int position, int type, File file);
    }

    /**
     * This is a plain holder kept in the row view's tag, because BaseAdapter has no holder type of
     * its own.
     */
    public static class GridViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;
        public ImageView iconView;
        public ImageView moreView;
        public FrameLayout rowView;
    }

}
