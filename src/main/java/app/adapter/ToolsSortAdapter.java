/*
 * Binds FileEntry items to rows with a name, a hint line and an icon. Taps on a row's container go
 * to an optional OnSortListener with the position and the item's url. The caller's list is held by
 * reference, and views are cached in a SortViewHolder set as each row's tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblafen.horsebrowser.databinding.ToolsSortItemBinding;

import app.model2.FileEntry;

import java.util.List;

public class ToolsSortAdapter extends BaseAdapter {
    public List<FileEntry> items;
    public ToolsSortAdapter.OnSortListener listener;

    public ToolsSortAdapter(List<FileEntry> data) {
        items = data;
    }

    /**
     * Replaces the list without telling the view, so notifyDataSetChanged must follow.
     */
    public void setItems(List<FileEntry> items) {
        this.items = items;
    }

    public void setListener(OnSortListener listener) {
        this.listener = listener;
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
        // Ids equal positions, so they are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ToolsSortAdapter.SortViewHolder holder;
        // Only a fresh row is inflated; a recycled one gets its cached holder back from the tag.
        if (view == null) {
            holder = new ToolsSortAdapter.SortViewHolder();
            ToolsSortItemBinding binding = ToolsSortItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            view = binding.getRoot();
            holder.titleView = binding.labelText;
            holder.descView = binding.hintText;
            holder.iconView = binding.typeIcon;
            holder.container = binding.itemGroup;
            view.setTag(holder);
        } else {
            holder = (ToolsSortAdapter.SortViewHolder) view.getTag();
        }
        final FileEntry item = items.get(i);
        holder.titleView.setText(item.getName());
        holder.descView.setText(item.getHint());
        holder.iconView.setImageResource(item.getIconRes());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and the current item's url.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onSort(i, item.getUrl());
                }
            }

        });

        return view;
    }


    /**
     * Called with the row's position and, in the parameter named id, the item's url.
     */
    public interface OnSortListener {
        void onSort(int position, String id);

    }


    public static class SortViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public LinearLayout container;
    }
}
