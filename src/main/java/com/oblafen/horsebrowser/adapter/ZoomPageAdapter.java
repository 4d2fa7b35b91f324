/*
 * Shows one ImageView per BitmapEntry in a ViewPager. instantiateItem builds the view, adds it and
 * returns it as the page key. isViewFromObject matches pages by identity, and destroyItem removes
 * that same view.
 */
package com.oblafen.horsebrowser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.model2.BitmapEntry;

import java.util.List;

public class ZoomPageAdapter extends PagerAdapter {

    public List<BitmapEntry> images;
    public Context context;

    public ZoomPageAdapter(Context ctx, List<BitmapEntry> images) {
        context = ctx;
        this.images = images;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(images.get(position).getBitmap());
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a changed
        // images list shows fresh bitmaps.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
