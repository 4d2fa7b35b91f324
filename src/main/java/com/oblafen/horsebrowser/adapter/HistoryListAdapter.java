package com.oblafen.horsebrowser.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblafen.horsebrowser.databinding.HistoryItemHeadBinding;
import com.oblafen.horsebrowser.databinding.HistoryListItemBinding;

import app.model2.SectionItem;

import java.util.List;

/**
 * A flat list mixing section headers and history entries. SectionItem.getType() decides which
 * layout each row uses.
 */
public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SectionItem> items;
    public OnUrlClickListener listener;

    public HistoryListAdapter(List<SectionItem> items) {
        this.items = items;
    }

    /**
     * This only swaps the reference; the caller must notify the adapter.
     */
    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public void setListener(OnUrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from getType(), so it has to be 0 or 1 to match
        // onCreateViewHolder.
        return items.get(position).getType();
    }

    // View type 0 is a section header, 1 is a history entry.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0 -> {
                return new HeadViewHolder(HistoryItemHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case 1 -> {
                return new ItemViewHolder(HistoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionItem item = items.get(position);
        // This dispatches on the holder class rather than the view type. A header uses only
        // getDate(); an entry uses the title and URL.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.titleView.setText(item.getDate());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.titleView.setText(item.getTitle());
            itemViewHolder.urlView.setText(item.getUrl());
            // The whole itemGroup reports onUrlClick. The listener is replaced on every bind, so it
            // always carries this row's item.
            itemViewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time. It is RecyclerView.NO_POSITION if
                        // the row was removed before layout.
                        listener.onUrlClick(holder.getAdapterPosition(), item.getUrl());
                    }
                }
            });
        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(int position, String url);
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeadViewHolder(@NonNull HistoryItemHeadBinding binding) {
            super(binding.getRoot());
            titleView = binding.label;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView urlView;
        public ImageView iconView;
        public FrameLayout rowView;

        public ItemViewHolder(@NonNull HistoryListItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.title;
            urlView = binding.url;
            iconView = binding.icon;
            rowView = binding.itemGroup;
        }
    }
}
