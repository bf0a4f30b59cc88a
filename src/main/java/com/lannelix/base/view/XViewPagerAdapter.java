package com.lannelix.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages made of ready views, one page per view in list order.
 */
public class XViewPagerAdapter extends PagerAdapter {

    private final ArrayList<View> views;

    public XViewPagerAdapter(Context context, ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the caller must call notifyDataSetChanged after
        // changing it.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have one parent only, so the view must not be in another container when its
        // page is created.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
