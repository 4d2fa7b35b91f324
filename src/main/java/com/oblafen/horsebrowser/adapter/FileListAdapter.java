/*
 * Binds ImageFile entries to RecyclerView rows with the same FileListItemBinding layout and icon
 * rules as FileGridAdapter, and reports taps through FileGridAdapter.OnGridActionListener.
 * onCreateViewHolder inflates a row whose views ViewHolder caches. onBindViewHolder clears any
 * earlier Glide load, picks the icon by type, fills the name, date and size, and replaces the
 * click listeners. Unlike the grid adapter, the click handlers read the holder's adapter position
 * at click time instead of the position from bind time.
 */
package com.oblafen.horsebrowser.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.FileListItemBinding;

import app.model2.ImageFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder>{
    public Context context;
    public List<ImageFile> files;
    /**
     * It is typed with the grid adapter's interface, so one listener object can serve both this
     * list and the grid.
     */
    public FileGridAdapter.OnGridActionListener listener;
    public boolean hideMoreButton;

    public FileListAdapter(Context context, List<ImageFile> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public FileListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(FileListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileListAdapter.ViewHolder holder, int position) {
        final ImageFile file = files.get(position);
        // hideMoreButton is read on every bind. After setHideMoreButton changes it, rows must be
        // rebound to pick it up.
        holder.moreView.setVisibility(hideMoreButton?View.GONE:View.VISIBLE);
        // A load still pending from an earlier bind is cleared first. Types 1 and 2 load the file
        // itself and type 4 loads getIcon(). Any other type leaves the icon empty.
        Glide.with(holder.iconView).clear(holder.iconView);
        switch (file.getType()) {
            case 0:
                holder.iconView.setImageResource(R.drawable.ic_file_audio);
                break;
            case 1:
            case 2:
                // For these types the File itself is handed to Glide, which reads it and draws it
                // into the view.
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
        // context is used only here, so that formatFileSize can format the units for the locale.
        // File.length() returns 0 for a missing file.
        holder.sizeView.setText(Formatter.formatFileSize(context,file.getFile().length()));
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition() is read when the click happens, so a row shifted by
                    // inserts above it still reports its current index. During removal it can be
                    // NO_POSITION (-1).
                    listener.onMoreClick(holder.getAdapterPosition(),file.getType(),file.getFile());
                }

            }
        });
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(),file.getType(),file.getFile());
                }
            }
        });
    }

    // The timestamp is given in seconds.
    public final String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic. For example,
        // 3600 becomes 3600000 ms, one hour after the epoch.
        return sdf.format(new Date(timestamp*1000L));
    }

    public void setFiles(List<ImageFile> files) {
        // Only the reference is swapped. getItemCount and later binds read the new list.
        this.files = files;
    }


    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setListener(FileGridAdapter.OnGridActionListener listener) {
        this.listener = listener;
    }

    public void setHideMoreButton(boolean hideMoreButton) {
        this.hideMoreButton = hideMoreButton;
    }

    public interface OnFileActionListener{
        void onItemClick(int position,File file);
        void onItemLongClick(int position,File file);
    }

    /**
     * Caches the row's views from the binding so that binds don't search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;
        public ImageView iconView;
        public ImageView moreView;
        public FrameLayout rowView;

        public ViewHolder(@NonNull FileListItemBinding binding) {
            super(binding.getRoot());
            nameView = binding.fliItemTitle;
            sizeView = binding.fliItemSize;
            dateView = binding.fliItemDate;
            iconView = binding.fliItemIcon;
            moreView =binding.fliItemMore;
            rowView =binding.fliItemLayout;
        }
    }
}
