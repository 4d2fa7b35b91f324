/*
 * Backs a list of file rows, each showing an icon or thumbnail chosen by the item's type, the file
 * name and its parent directory path. Which rows are checked lives in a map keyed by list index:
 * the constructor fills it, checkAll, uncheckAll, uncheckItem and the click handlers change it,
 * and getView reads it back to set each radio. In select mode every row shows a radio, and tapping
 * the row or the radio toggles its entry and reports the change to the NotifyListener. Otherwise
 * the row shows a more button, and taps report the file path instead.
 */
package fileselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.notify.events.NotifyListener;

import com.bumptech.glide.Glide;
import com.elnoren.fileselector.R;
import com.elnoren.fileselector.databinding.GroupListItemBinding;

import fileselector.model.FileItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListAdapter extends BaseAdapter {
    /**
     * Caches a row's child views so a recycled row is rebound without looking them up again;
     * getView stores it as the row view's tag.
     */
    public static class GroupViewHolder{
        public ImageView iconView;
        public ImageView thumbView;
        public TextView nameText;
        public TextView hintText;
        public ImageView moreButton;
        public LinearLayout rowLayout;
        public RadioButton radio;


    }

    /**
     * Reassigned on each new inflation, so it holds the most recently created row rather than the
     * row at any given position.
     */
    public GroupListItemBinding binding;

    public Context context;
    public boolean selectMode;
    public List<FileItem> items;
    /**
     * Keyed by list position, not by item, so reordering or replacing items leaves the flags on
     * the old indexes.
     */
    public Map<Integer, Boolean> checkedStates;
    public NotifyListener listener;

    /**
     * Gives every index from 0 to items.size()-1 an entry; indexes in selectIndexes outside that
     * range are ignored. Example: 4 items with selectIndexes [1, 3] gives {0:false, 1:true,
     * 2:false, 3:true}, and a duplicate index only sets true twice.
     */
    public GroupListAdapter(Context context, List<FileItem> items, List<Integer> selectIndexes, boolean checkAll, boolean selectMode) {
        this.context = context;
        this.selectMode = selectMode;
        this.items = items;

        checkedStates = new HashMap<>();

        if(checkAll){ //全选
            checkAll();
        }else{
            if(selectIndexes.size()>0){ //选中部分
                // Each index starts false and turns true if any selected index matches; comparing
                // j with the Integer unboxes it, so values are compared, not references.
                for(int j=0; j<items.size(); j++){
                    checkedStates.put(j, false);
                    for(int k=0; k<selectIndexes.size(); k++){
                        if(j==selectIndexes.get(k)){
                            checkedStates.put(j, true);
                        }
                    }
                }
            }else{ //不选不选
                for(int i=0; i<items.size(); i++){
                    checkedStates.put(i, false);
                }
            }
        }
    }

    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    /**
     * Writes only indexes below the current items.size() and then redraws; the listener is not
     * told.
     */
    public void checkAll(){
        for(int i=0; i<items.size(); i++){
            checkedStates.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void uncheckAll(){
        for(int i=0; i<items.size(); i++){
            checkedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears one flag and redraws without calling the listener, unlike a user tap, which reports
     * the change.
     */
    public void uncheckItem(int position){
        checkedStates.put(position, false);
        notifyDataSetChanged();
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
        // The id is just the position, so it does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if(view==null){
            viewHolder = new GroupViewHolder();
            // Inflates without attaching, because the list view adds the returned row itself.
            binding = GroupListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            viewHolder.iconView = binding.typeIcon;
            viewHolder.thumbView = binding.imageIcon;
            viewHolder.nameText = binding.labelText;
            viewHolder.hintText = binding.hintText;
            viewHolder.moreButton = binding.moreButton;
            viewHolder.rowLayout = binding.itemGroup;
            viewHolder.radio = binding.radioButton;

            view.setTag(viewHolder);
        }else{
            viewHolder = (GroupViewHolder) view.getTag();
        }
        FileItem item = items.get(position);
        // Types 0 to 4 each set the icon or thumbnail, name and path; any other type leaves a
        // recycled row showing whatever it last displayed.
        switch (item.getType()){
            case 0: //音频
                viewHolder.thumbView.setVisibility(View.GONE);
                viewHolder.iconView.setVisibility(View.VISIBLE);

                viewHolder.iconView.setImageResource(R.drawable.ic_tab_audio);
                viewHolder.nameText.setText(item.getFile().getName());
                viewHolder.hintText.setText(item.getFile().getParent());
                break;
            case 1: //图片
            case 2: //视频
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.thumbView.setVisibility(View.VISIBLE);

                // Image and video rows hide the static icon and let Glide load the file at this
                // path into the thumbnail view.
                Glide.with(context).load(item.getFile().getPath()).into(viewHolder.thumbView);
                viewHolder.nameText.setText(item.getFile().getName());
                viewHolder.hintText.setText(item.getFile().getParent());
                break;
            case 3: //文档
                viewHolder.thumbView.setVisibility(View.GONE);
                viewHolder.iconView.setVisibility(View.VISIBLE);

                viewHolder.iconView.setImageResource(R.drawable.ic_tab_document);
                viewHolder.nameText.setText(item.getFile().getName());
                viewHolder.hintText.setText(item.getFile().getParent());
                break;
            case 4: //压缩包
                viewHolder.thumbView.setVisibility(View.GONE);
                viewHolder.iconView.setVisibility(View.VISIBLE);

                viewHolder.iconView.setImageResource(R.drawable.ic_tab_archive);
                viewHolder.nameText.setText(item.getFile().getName());
                viewHolder.hintText.setText(item.getFile().getParent());
                break;
        }

        // Radio and more button are shown in turn: exactly one of them is visible, depending on
        // selectMode.
        viewHolder.radio.setVisibility(selectMode?View.VISIBLE:View.GONE);
        viewHolder.moreButton.setVisibility(selectMode?View.GONE:View.VISIBLE);

        // Reads the flag from the map on every bind, so recycled rows never carry over another
        // position's check state.
        viewHolder.radio.setChecked(checkedStates.get(position));

        // Listeners are set again on each bind so they capture this call's position and item, not
        // those of the row's earlier use.
        viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onMoreClick(position, item.getFile().getPath());
                }
            }
        });

        viewHolder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the stored state and reports it with the item type and file size in
                // bytes. The redraw comes from the map.
                if(checkedStates.get(position)){
                    checkedStates.put(position, false);
                    listener.onItemUnchecked(position, item.getType(), item.getFile().length());
                    notifyDataSetChanged();
                }else{
                    checkedStates.put(position, true);
                    listener.onItemChecked(position, item.getType(), item.getFile().length());
                    notifyDataSetChanged();
                }
            }
        });

        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!selectMode){
                    if(listener!=null){
                        listener.onFileClick(position, item.getFile().getPath()); //打开查看详情
                    }
                }else{
                    // Same toggle as the radio handler, so tapping anywhere on the row in select
                    // mode acts like tapping its radio.
                    if(checkedStates.get(position)){
                        checkedStates.put(position, false);
                        listener.onItemUnchecked(position, item.getType(), item.getFile().length());
                        notifyDataSetChanged();
                    }else{
                        checkedStates.put(position, true);
                        listener.onItemChecked(position, item.getType(), item.getFile().length());
                        notifyDataSetChanged();
                    }
                }

            }
        });



        return view;
    }
}
