/*
 * Shows a list of RangeItem entries as grid cells, each with an icon, a label and a count, and
 * reports taps by position to an optional OnFileClickListener. Cells are inflated once and their
 * views cached in a FileViewHolder stored in the tag, so recycled cells are only rebound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblafen.horsebrowser.databinding.FileGridItemBinding;

import app.model2.RangeItem;

import java.util.List;

public class FileGridAdapter extends BaseAdapter {
    public List<RangeItem> items;
    public OnFileClickListener listener;

    public FileGridAdapter(List<RangeItem> data) {
        items = data;
    }

    /**
     * Swaps the list without notifying the grid; notifyDataSetChanged must still be called for the
     * change to show.
     */
    public void setItems(List<RangeItem> items) {
        this.items = items;
    }

    public void setListener(OnFileClickListener listener) {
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        FileGridAdapter.FileViewHolder holder;
        if (view == null) {
            holder = new FileGridAdapter.FileViewHolder();
            FileGridItemBinding binding = FileGridItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            view = binding.getRoot();
            holder.nameView = binding.fgiItemLabel;
            holder.container = binding.fgiItemGroup;
            holder.sizeView = binding.fgiItemCount;
            holder.iconView = binding.fgiItemIcon;
            view.setTag(holder);
        } else {
            holder = (FileGridAdapter.FileViewHolder) view.getTag();
        }
        RangeItem item = items.get(i);
        holder.iconView.setImageResource(item.getIconRes());
        holder.nameView.setText(item.getLabel());
        // String.valueOf matters here: setText with a bare int would treat the count as a string
        // resource id.
        holder.sizeView.setText(String.valueOf(item.getCount()));
        // A new listener is set on each bind and captures the final position i, so a recycled cell
        // reports the position it now shows; taps before setListener are ignored.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFileClick(i);
                }
            }

        });

        return view;
    }


    public interface OnFileClickListener {
        void onFileClick(int position);
    }

    public static class FileViewHolder {
        public LinearLayout container;
        public TextView sizeView;
        public TextView nameView;
        public ImageView iconView;
    }
}
