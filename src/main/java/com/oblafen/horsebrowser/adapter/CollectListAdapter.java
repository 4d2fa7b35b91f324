/*
 * Binds a list of DownloadTask entries to RecyclerView rows built from CollectListItemBinding, and
 * forwards taps to one OnCollectActionListener. onCreateViewHolder inflates a row whose views
 * ViewHolder caches. onBindViewHolder fills those views and, depending on isBookmark(), wires
 * either row click and long click or the check box state. The items list and the listener are
 * fields read at bind time and click time, so setListener can be called before or after rows are
 * bound. While the listener is null, taps are dropped.
 */
package com.oblafen.horsebrowser.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblafen.horsebrowser.databinding.CollectListItemBinding;

import app.model2.DownloadTask;

import java.util.List;

/**
 * Shows DownloadTask rows. Bookmarks are tappable rows without a check box; the others show a
 * check box and an icon.
 */
public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.ViewHolder>{
    /**
     * Read by getItemCount and onBindViewHolder on every call. Replacing it through setItems does
     * not by itself rebind the rows already on screen.
     */
    public List<DownloadTask> items;
    public OnCollectActionListener listener;
    public CollectListAdapter(List<DownloadTask> items) {
        this.items = items;
        // items.size() runs here, so a null list throws during construction.
        Log.e("CollectListAdapter","data size"+ items.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CollectListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadTask item = items.get(position);
        holder.titleView.setText(item.getName());
        holder.subtitleView.setText(item.getUrl());
        // Bookmarks hide the check box, so the else branch below sets its checked state only
        // when it is visible.
        holder.checkBox.setVisibility(item.isBookmark()?View.GONE:View.VISIBLE);
        if(item.isBookmark()){
           holder.itemGroup.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(listener!=null){
                       // getAdapterPosition() is read at click time, so it reflects moves made
                       // since binding. It can be RecyclerView.NO_POSITION (-1) while the row is
                       // being removed.
                       listener.onItemClick(holder.getAdapterPosition(),item.getUrl());
                   }
               }
           });
           holder.itemGroup.setOnLongClickListener(new View.OnLongClickListener() {
               @Override
               public boolean onLongClick(View v) {
                   if(listener!=null){
                       listener.onItemLongClick(holder.getAdapterPosition(),item.getId());
                   }
                   // Returning true consumes the long press, so the row's click listener does not
                   // also fire for the same gesture.
                   return true;
               }
           });
        }
        else{
            // A recycled holder may carry a bookmark row's listeners; a checkable row has none.
            holder.itemGroup.setOnClickListener(null);
            holder.itemGroup.setOnLongClickListener(null);
            holder.checkBox.setChecked(item.isChecked());
            holder.iconView.setImageResource(item.getIconRes());
        }
        // This is set on every row, bookmark or not, and replaces the previous bind's listener. By
        // the time onClick runs the CheckBox has already toggled, so isChecked() passes the new
        // state. This method never changes the item's own checked flag.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCheckChanged(item,holder.getAdapterPosition(),holder.checkBox.isChecked());
                }
            }
        });
    }

    public void setListener(OnCollectActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<DownloadTask> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Bookmark rows report their URL on tap and their task id on long press. Checkable rows report
     * the task, its position and the check box state.
     */
    public interface OnCollectActionListener{
        void onItemClick(int position,String url);
        void onItemLongClick(int position,int taskId);
        void onCheckChanged(DownloadTask task, int position,boolean isCheck);
    }

    /**
     * Looks up the row's views once, so later binds reuse them without searching the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public CheckBox checkBox;
        public LinearLayout itemGroup;
        public ViewHolder(@NonNull CollectListItemBinding binding) {
            super(binding.getRoot());
            titleView =binding.cliItemTitle;
            subtitleView = binding.cliItemUrl;
            iconView =  binding.cliItemIcon;
            checkBox = binding.cliItemCheck;
            itemGroup = binding.cliItemGroup;
        }
    }
}
