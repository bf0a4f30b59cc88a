/*
 * Supplies ViewPager pages that each show one image path in a PhotoView. A page is built when the
 * pager asks for it and removed when the pager drops it.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imagesList;

    public ImagePagerAdapter(Context context, List<String> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void destroyItem(@Nullable ViewGroup parent, int position, @Nullable Object item) {
        // Removes the same view that instantiateItem added and returned as the key.
        parent.removeView((View) item);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return imagesList == null ? 0 : imagesList.size();
    }


    @SuppressWarnings("NullableProblems")
    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object item) {
        // instantiateItem returns the PhotoView itself as the page key, so identity is the test.
        return view == item;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public java.lang.Object instantiateItem(@Nullable ViewGroup parent, int position) {
        PhotoView photoView = new PhotoView(context);
        XImageUtils.loadFit(context,imagesList.get(position),photoView);
        photoView.enable();
        parent.addView(photoView);
        return photoView;
    }
}
