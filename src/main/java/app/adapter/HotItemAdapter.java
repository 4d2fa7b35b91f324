/*
 * Binds ListItem entries to rows showing a label and an icon with uniform padding. Taps are
 * forwarded with the row's position and the item's url to an optional OnItemClickListener. Row
 * views are inflated once and cached in a HotItemViewHolder kept in the view's tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblafen.horsebrowser.databinding.HomeHotItemBinding;

import app.model2.ListItem;

import java.util.List;

public class HotItemAdapter extends BaseAdapter {
    public List<ListItem> items;
    public HotItemAdapter.OnItemClickListener listener;

    public HotItemAdapter(List<ListItem> data) {
        items = data;
    }

    /**
     * Replaces the list without notifying the view; call notifyDataSetChanged afterwards so
     * getCount and getView see the new items.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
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
        // Positions serve as ids, so an id names a slot rather than an item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotItemAdapter.HotItemViewHolder holder;
        // A null view is inflated fresh and gets a holder in its tag; a recycled view reuses the
        // holder it already carries.
        if (view == null) {
            holder = new HotItemAdapter.HotItemViewHolder();
            HomeHotItemBinding binding = HomeHotItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            view = binding.getRoot();
            holder.titleView = binding.label;
            holder.iconView = binding.icon;
            holder.container = binding.itemGroup;
            view.setTag(holder);
        } else {
            holder = (HotItemAdapter.HotItemViewHolder) view.getTag();
        }
        final ListItem item = items.get(i);
        holder.titleView.setText(item.getLabel());
        holder.iconView.setImageResource(item.getIconRes());
        // The icon padding is equal in pixels on all four sides.
        holder.iconView.setPadding(item.getIconPadding(), item.getIconPadding(), item.getIconPadding(), item.getIconPadding());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and url.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are dropped; the url is passed as the second, id,
                // argument.
                if (listener != null) {
                    listener.onItemClick(i, item.getUrl());
                }
            }

        });
        return view;
    }


    /**
     * Receives a position and, from this adapter, the tapped item's url in the parameter named id.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String id);

    }


    public static class HotItemViewHolder {
        public TextView titleView;
        public LinearLayout container;
        public ImageView iconView;
    }
}
