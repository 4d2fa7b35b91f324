/*
 * Lists ToggleItem rows as a label beside a check box and writes each box's state straight back
 * into its item, so the list itself holds the user's choices. No listener is involved, and callers
 * read the items afterwards. setItems swaps the list without refreshing rows.
 */
package com.oblafen.horsebrowser.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblafen.horsebrowser.databinding.SettingSpaceItemBinding;

import app.model2.ToggleItem;

import java.util.List;

public class SettingSpaceAdapter extends RecyclerView.Adapter<SettingSpaceAdapter.ViewHolder> {

    public List<ToggleItem> items;

    public SettingSpaceAdapter(List<ToggleItem> list) {
        items = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingSpaceItemBinding binding = SettingSpaceItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ToggleItem item = items.get(position);
        holder.titleView.setText(item.getLabel());
        // This is set on every bind so that a recycled holder shows this item's state. setChecked
        // does not fire the click listener below, so binding never writes back into the item.
        holder.checkBox.setChecked(item.isChecked());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when onClick runs, so isChecked returns the
                // new state. For example, tapping an unchecked box reads true here.
                item.setChecked(holder.checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ToggleItem> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;

        public ViewHolder(@NonNull SettingSpaceItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.itemTitle;
            checkBox = binding.checkBox;
        }
    }
}
