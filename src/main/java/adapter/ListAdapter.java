/*
 * Adapts a list of strings to rows of center_list_item, each showing one entry and forwarding taps
 * to a ListCallback. The list is held by reference, so edits to it appear on the next
 * notifyDataSetChanged.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnoren.icondialog.R;

import java.util.List;

import callback.ListCallback;

/**
 * CenterListDialog's rows: one text per entry; a tap reports its position and text.
 */
public class ListAdapter extends BaseAdapter {
    public List<String> items;
    public ListCallback callback;

    public ListAdapter(List<String> items) {
        this.items = items;
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a reused row keeps its views and just
        // gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.center_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.center_item_content)).setText(items.get(position));
        // The listener is replaced on every bind, so a recycled row reports its current position.
        // The callback is read at tap time, so setCallback may come after the rows exist.
        convertView.findViewById(R.id.center_item_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onItemClick(position, items.get(position));
            }
        });
        return convertView;
    }
}
