/*
 * Holds BaseAdapter subclasses for dialog lists. ListItemAdapter binds StringPair rows from
 * dialog_list_item and passes each tap, with its position and pair, to an ItemClickListener that
 * may be set at any time.
 */
package com.elnoren.icondialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.model3.StringPair;

/**
 * Adapters of the icon dialogs' lists.
 */
public class DialogAdapters {

    /**
     * ListDialog's rows: a pair's first as title and second as hint.
     */
    public static class ListItemAdapter extends BaseAdapter {
        public List<StringPair> data;
        public DialogListeners.ItemClickListener listener;

        public ListItemAdapter(List<StringPair> data) {
            this.data = data;
        }

        /**
         * Replaces only the list reference; the caller must call notifyDataSetChanged for the rows
         * to change.
         */
        public void setData(List<StringPair> data) {
            this.data = data;
        }

        public void setItemClickListener(DialogListeners.ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered; reused rows are rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item, parent, false);
            }
            // Captured per bind, so a tap reports the pair this row showed when it was last bound,
            // even after setData, until the row is bound again.
            final StringPair item = data.get(position);
            ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(item.getFirst());
            ((TextView) convertView.findViewById(R.id.tv_item_hint)).setText(item.getSecond());
            convertView.findViewById(R.id.ll_item_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so taps do nothing until
                    // setItemClickListener is called.
                    if (listener != null) listener.onItemClick(position, item);
                }
            });
            return convertView;
        }
    }
}
