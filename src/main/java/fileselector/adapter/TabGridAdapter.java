/*
 * Shows a grid of tab icons and marks the selected tab with a light stroke around its shadow
 * layout. The selected flag lives on each TabItem; selectItem clears every flag, sets one and
 * redraws, so one tab is marked afterwards. Tapping a cell only reports its position through the
 * NotifyListener, and getView never changes a flag itself.
 */
package fileselector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.notify.events.NotifyListener;

import com.lihang.ShadowLayout;
import com.elnoren.fileselector.databinding.TabGridItemBinding;

import fileselector.model.TabItem;

import java.util.List;

public class TabGridAdapter extends BaseAdapter {

    /**
     * Holds a cell's icon and shadow layout so a recycled cell is rebound without new lookups;
     * stored as the cell view's tag.
     */
    public static class TabViewHolder{
        public ImageView imageView;
        public ShadowLayout shadowLayout;
    }
    public TabGridItemBinding binding;

    public Context context;
    public List<TabItem> items;
    public NotifyListener listener;

    public TabGridAdapter(Context context, List<TabItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * An invalid position makes items.get fail only after every flag has already been cleared.
     */
    public void selectItem(int position){
        for(TabItem item: items){
            item.setSelected(false);
        }
        items.get(position).setSelected(true);
        notifyDataSetChanged();
    }
    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the list reference only; the grid shows the new items after notifyDataSetChanged is
     * called.
     */
    public void setItems(List<TabItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TabViewHolder viewHolder;

        if(view==null){
            viewHolder = new TabViewHolder();
            // Inflates without attaching, because the grid adds the returned cell itself.
            binding = TabGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            viewHolder.shadowLayout = binding.shadowGroup;
            viewHolder.imageView = binding.icon;

            view.setTag(viewHolder);
        }else{
            viewHolder = (TabViewHolder) view.getTag();
        }
        TabItem item = items.get(position);
        viewHolder.imageView.setImageResource(item.getIconRes());
        // Unselected tabs get a transparent stroke, so they show none.
        viewHolder.shadowLayout.setStrokeColor(item.isSelected()?Color.parseColor("#f2f3f7"):Color.TRANSPARENT);

        // Set again on each bind so the handler reports this call's position, even for a recycled
        // cell.
        viewHolder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onTabClick(position);
                }
            }
        });

        return view;
    }
}
