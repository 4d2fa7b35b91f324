/*
 * Shows a list of SizedLabel rows, each with an icon and a label, and reports a row tap to an
 * ItemChooseListener. The adapter holds the caller's list by reference, so onBindViewHolder and
 * getItemCount read whatever that list holds at the moment. setItems swaps the list without
 * refreshing rows, so a notify call must follow it. Each tap passes the item's group as the code.
 */
package com.oblafen.horsebrowser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblafen.horsebrowser.databinding.SettingListItemBinding;

import app.model2.SizedLabel;

import java.util.List;

/**
 * Adapter for SizedLabel rows. Tapping a row reports its current position and the item's group as
 * the chosen code.
 */
public class SettingListAdapter extends RecyclerView.Adapter<SettingListAdapter.ViewHolder> {

    public List<SizedLabel> items;
    /**
     * When this is null, taps are ignored. It can be set or replaced at any time, because the
     * click handler reads it when the tap happens.
     */
    public ItemChooseListener listener;

    public interface ItemChooseListener {
        void onItemChosen(int position, int code);
    }

    public SettingListAdapter(List<SizedLabel> list) {
        items = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingListItemBinding binding = SettingListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final SizedLabel item = items.get(position);
        holder.iconView.setImageResource(item.getIconRes());
        holder.titleView.setText(item.getLabel());

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind, so it follows
                    // later moves. It is RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // bound. The code comes from the item captured at bind.
                    listener.onItemChosen(holder.getBindingAdapterPosition(), item.getGroup());
                }
            }
        });
    }

    public void setItems(List<SizedLabel> items) {
        this.items = items;
    }

    public void setListener(ItemChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout rowView;

        public ViewHolder(@NonNull SettingListItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.title;
            iconView = binding.icon;
            rowView = binding.itemGroup;
        }
    }
}
