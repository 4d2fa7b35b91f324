package com.oblafen.horsebrowser.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.databinding.SettingSearchItemBinding;

import app.model2.ConfigItem;

import java.util.List;

/**
 * Adapter for ConfigItem rows. A row tap first disables every item and then enables the tapped
 * one, so at most one item stays selected afterwards.
 */
public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemAdapter.ViewHolder> {

    public List<ConfigItem> items;
    public boolean editMode;
    public ItemClickListener itemListener;

    public SettingItemAdapter(List<ConfigItem> list) {
        items = list;
    }

    public interface ItemClickListener {
        void onItemSelected(int pos);
        void onIconClicked(int pos, ConfigItem item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingSearchItemBinding binding = SettingSearchItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @SuppressLint({"NotifyDataSetChanged", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ConfigItem item = items.get(position);
        holder.iconView.setImageResource(item.getIconRes());
        holder.titleView.setText(item.getName());
        // The status view shows only for selected items. Binding sets it either way, so recycled
        // holders never keep a stale check.
        holder.statusView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // The icon reports clicks only in edit mode. Outside it, the tap is ignored even
                // when a listener is set.
                if (!editMode || itemListener == null) return;
                // The position is read at click time, not captured at bind time, so later moves
                // still report the current index. It is -1 (NO_POSITION) if the holder is no
                // longer bound.
                itemListener.onIconClicked(holder.getBindingAdapterPosition(), item);
            }
        });

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, and the listener is not
                // called.
                if (!item.isSelected()) {
                    for (ConfigItem i : items) {
                        i.setSelected(false);
                    }
                    item.setSelected(true);
                    if (itemListener != null) {
                        itemListener.onItemSelected(holder.getBindingAdapterPosition());
                    }
                    // Every row's status view may have changed, so the whole list is refreshed.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list without notifying. The caller must refresh the adapter.
     */
    public void setItems(List<ConfigItem> items) {
        this.items = items;
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (ConfigItem item : items) {
            // Only items with an id above -1 swap icons, to the minus drawable in edit
            // mode and the search drawable otherwise. Items of -1 or below keep their icon.
            if (item.getId() > -1) {
                item.setIconRes(editMode?
                        R.drawable.ic_item_minus :
                        R.drawable.ic_item_search);
            }
            // This runs once per item inside the loop. With an empty list it never runs.
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView statusView;
        public LinearLayout rowView;

        public ViewHolder(@NonNull SettingSearchItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.itemTitle;
            iconView = binding.itemIcon;
            statusView = binding.checkBox;
            rowView = binding.itemGroup;
        }
    }
}
