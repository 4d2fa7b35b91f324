/*
 * Shows up to 16 TextItem entries as RecyclerView rows, each a ShadowLayout card with a title and
 * an optional icon. Card taps are reported by position through OnSearchItemClickListener.
 * onBindViewHolder sets both the icon visibility and the click listener on every bind.
 * getItemCount limits which positions RecyclerView ever asks to bind.
 */
package com.oblafen.horsebrowser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.oblafen.horsebrowser.databinding.SearchListItemBinding;

import app.model2.TextItem;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchViewHolder> {
    public OnSearchItemClickListener listener;
    public List<TextItem> items;

    public SearchListAdapter(List<TextItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(SearchListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        TextItem item = items.get(position);
        // Both branches are needed, because a recycled holder may come from a row with the
        // opposite hasIcon() value.
        if (item.hasIcon()) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.titleView.setText(item.getName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the position is reported, so the listener must look the item up in its
                    // own list. getBindingAdapterPosition() is read at click time and can be
                    // NO_POSITION (-1) during removal.
                    listener.onItemClick(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    // At most 16 entries are shown.
    @Override
    public int getItemCount() {
        // With 20 items this returns 16, so positions 16 to 19 are never bound. With 3 items it
        // returns 3.
        return Math.min(items.size(), 16);
    }

    public void setItems(List<TextItem> items) {
        this.items = items;
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchItemClickListener {
        void onItemClick(int position);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public ShadowLayout cardView;
        public TextView titleView;
        public ImageView iconView;

        public SearchViewHolder(SearchListItemBinding binding) {
            super(binding.getRoot());
            cardView = binding.itemButton;
            titleView = binding.tag;
            iconView = binding.icon;
        }
    }
}
