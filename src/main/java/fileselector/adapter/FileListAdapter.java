/*
 * Binds FileItem rows into a list, each showing a name, an icon or thumbnail, a size and an
 * optional checkbox. getView reuses rows through a FileViewHolder kept in the view's tag and reads
 * check state from the position-keyed map. It wires click handlers that report to the
 * NotifyListener. A checkbox tap flips the map entry, reports it and calls notifyDataSetChanged,
 * so every row is rebound from the map. setItems swaps the list and resets the map without
 * notifying.
 */
package fileselector.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.notify.events.NotifyListener;

import com.bumptech.glide.Glide;
import com.elnoren.fileselector.R;
import com.elnoren.fileselector.databinding.SelectorListItemBinding;

import fileselector.model.FileItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List of files with optional checkboxes. Check state lives in checkedStates, keyed by position,
 * not in the rows, because rows are recycled.
 */
public class FileListAdapter extends BaseAdapter {

    /**
     * Caches a row's child views so a recycled row skips looking them up again; it is stored as
     * the row view's tag.
     */
    public static class FileViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public ImageView iconView;
        public RelativeLayout contentLayout;
        public CheckBox checkBox;
    }

    public Context context;
    public List<FileItem> items;
    /**
     * Counts getView calls; nothing here resets it.
     */
    public int renderCount;
    /**
     * May stay null; every call below checks before using it.
     */
    public NotifyListener listener;
    /**
     * getCheckedStates returns this same map, so callers see later toggles, and their changes show
     * on the next rebind.
     */
    public Map<Integer, Boolean> checkedStates;
    /**
     * Decides both checkbox visibility and whether row taps reach the listener.
     */
    public boolean selectable;

    public FileListAdapter(Context context, List<FileItem> items, boolean selectable) {
        this.context = context;
        this.items = items;
        this.selectable = selectable;
        // Entries follow positions, not items, so a mark refers to whatever item sits at that
        // index.
        checkedStates = new HashMap<>();
        // Every position starts unchecked, as setItems does for a later list.
        for(int i=0; i<items.size(); i++){
            checkedStates.put(i, false);
        }
    }

    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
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
        // Ids are positions, so they change meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FileViewHolder viewHolder;
        renderCount++;
        // A null view means no row to recycle. A new one is inflated with attachToParent false and
        // returned for the list to attach.
        if(view==null){
            viewHolder = new FileViewHolder();
            SelectorListItemBinding binding = SelectorListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            viewHolder.nameText = binding.titleText;
            viewHolder.sizeText = binding.sizeText;
            viewHolder.iconView = binding.imageIcon;
            viewHolder.checkBox = binding.checkBox;
            viewHolder.contentLayout = binding.contentLayout;

            view.setTag(viewHolder);
        }else{
            // Every row made here carries its holder, so a recycled row always has one.
            viewHolder = (FileViewHolder) view.getTag();
        }
        FileItem item = items.get(position);
        // Every position needs an entry first (see the constructor and setItems). Unboxing a
        // missing entry throws NullPointerException.
        viewHolder.checkBox.setChecked(checkedStates.get(position));
        viewHolder.checkBox.setVisibility(selectable?View.VISIBLE:View.GONE);

        viewHolder.nameText.setText(item.getName());

        // Types without a case leave the recycled row's previous icon and size in place. A load
        // still pending from the row that last used this view is cleared first.
        Glide.with(context).clear(viewHolder.iconView);
        switch (item.getType()){
            case 0:
                viewHolder.iconView.setImageResource(R.drawable.selector_audio_file);
                // File.length() is 0 for a missing file, so such rows show a zero size.
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 1:
            case 2:
                // Types 1 and 2 show a Glide thumbnail of the file itself instead of a fixed icon.
                Glide.with(context).load(item.getFile()).into(viewHolder.iconView);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 3:
                viewHolder.iconView.setImageResource(R.drawable.selector_pdf_file);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 4:
                viewHolder.iconView.setImageResource(R.drawable.selector_zip_file);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 5:
                viewHolder.iconView.setImageResource(R.drawable.selector_doc_file);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 6:
                viewHolder.iconView.setImageResource(R.drawable.selector_xls_file);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
            case 7:
                viewHolder.iconView.setImageResource(R.drawable.selector_ppt_file);
                viewHolder.sizeText.setText(Formatter.formatFileSize(context, item.getFile().length()));
                break;
        }

        // Row taps are reported only when checkboxes are hidden. In selectable mode only the
        // checkbox changes state.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!selectable){
                    if(listener!=null){
                        // The listener is replaced on every bind, so position is always the row's
                        // current index even after recycling.
                        listener.onItemClick(position);
                    }
                }
            }
        });

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map, not the CheckBox's own toggle, is the source of truth.
                // notifyDataSetChanged rebinds the row from it.
                if(checkedStates.get(position)){
                    checkedStates.put(position, false);
                    if(listener!=null){
                        // An uncheck and a check both pass zeros for the type and size.
                        listener.onItemUnchecked(position, 0, 0);
                    }
                }else{
                    checkedStates.put(position, true);
                    if(listener!=null){
                        listener.onItemChecked(position, 0, 0);
                    }
                }

                notifyDataSetChanged();
            }
        });


        return view;
    }

    /**
     * Marks every position of the new list unchecked, dropping earlier choices. Keys past the new
     * size remain from a longer list. Does not notify; callers must redraw themselves.
     */
    public void setItems(List<FileItem> items) {
        // The caller's list is kept as given, so later changes to it reach the adapter.
        this.items = items;

        for(int i=0; i<items.size(); i++){
            checkedStates.put(i, false);
        }
    }
}
