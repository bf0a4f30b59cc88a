/*
 * Shows thumbnails for a list of plain path strings and opens a full-screen photo or video viewer
 * on tap. Each row's .mp4 suffix decides between an image and a video thumbnail, sets the play
 * icon and picks the ImaVideoShowClickListener overload. That listener reaches the private launch
 * methods through the public static ones, which read the same list.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImaVideoShowClickListener;
import unnamed.ProviderHelpers;

public class ImaVideoShowStringAdapter extends BaseAdapter {

    /**
     * May be null; getCount returns 0 then, so getView and getItem are not reached.
     */
    private List<String> list;

    public ImaVideoShowStringAdapter(List<String> list) {
        this.list = list;
    }

    /**
     * 点击事件
     * @param position
     * @param converView
     * @param parent
     */
    public static void openPhotoPreview(int position, View converView, ViewGroup parent, ImaVideoShowStringAdapter adapter) {
        adapter.showPhotoPreview(position,parent,converView);
    }
    public static void openVideoPlayer(int position, View converView, ViewGroup parent, ImaVideoShowStringAdapter adapter) {
        adapter.playVideo(parent, position, converView);
    }

    private void showPhotoPreview(int position, ViewGroup parent, View converView) {
        if (list != null && !list.isEmpty()){
            // Copies into a new ArrayList so the Serializable cast below holds for any List the
            // caller gave. Every entry, videos too, is kept so pos matches the tapped row: with
            // [x.jpg, y.mp4], tapping row 0 sends both paths and pos 0.
            List<String> li = new ArrayList<>();
            for (int i=0 ;i<list.size();i++){
                li.add(list.get(i));
            }
            Bundle bundle = new Bundle();//创建bundle对象
            bundle.putSerializable("info",(Serializable)li);//通过bundle把要传的值存储到bundle对象里面
            bundle.putInt("pos",position);//通过bundle把要传的值存储到bundle对象里面

            XIntentUtil.redirectToNextActivity(parent.getContext(), PhotoActivity.class,bundle);
        }
    }

    /**
     * 播放视频
     *
     * @param parent
     * @param pos
     */
    private void playVideo(ViewGroup parent, int pos, View converView) {
        // Opens the video screen with just this path under the key path.
        XIntentUtil.redirectToNextActivity(parent.getContext(), VideoActivity.class, "path", list.get(pos));
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImaVideoShowStringAdapter.Holder holder;
        View view = convertView;
        // New rows inflate once and cache both views in the tag; recycled rows reuse them, so the
        // branches below always reset visibility and the listener.
        if (view == null) {
            holder = new ImaVideoShowStringAdapter.Holder();
            view = ProviderHelpers.inflateView(parent, R.layout.item_image_show, parent, false);
            holder.image =view.findViewById(R.id.image_add);
            holder.imagePlay = view.findViewById(R.id.iv_play);
            view.setTag(holder);
        } else {
            holder = (ImaVideoShowStringAdapter.Holder) view.getTag();
        }

        // Case-sensitive suffix test: a path ending in .MP4 is loaded as an image.
        if (!list.get(position).endsWith(".mp4")) {
            XImageUtils.load(parent.getContext(), list.get(position), holder.image);
            holder.imagePlay.setVisibility(View.GONE);
            // Argument order, position then parent versus parent then position, selects between
            // the listener's two constructors.
            view.setOnClickListener(new ImaVideoShowClickListener(this, position, parent));
        } else {
            XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position), holder.image);
            holder.imagePlay.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ImaVideoShowClickListener(this, parent, position));
        }
        return view;
    }


    public class Holder {
        RoundedImageView image;
        ImageView imagePlay;
    }
}
