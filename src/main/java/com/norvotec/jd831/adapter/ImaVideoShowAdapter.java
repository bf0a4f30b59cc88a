/*
 * Shows thumbnails for a list of SendFileEntity paths and opens a full-screen viewer when one is
 * tapped. getView uses each path's .mp4 suffix to choose an image or a video thumbnail, to toggle
 * the play icon and to attach an ImaVideoClickListener. The public static methods let such a
 * listener reach the private launch methods, which read the same list.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImaVideoClickListener;
import unnamed.ProviderHelpers;

public class ImaVideoShowAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so no row is ever requested.
     */
    private List<SendFileEntity> list;

    public ImaVideoShowAdapter(List<SendFileEntity> list) {
        this.list = list;
    }

    /**
     * 点击事件
     * @param position
     * @param converView
     * @param parent
     */
    public static void openPhotoPreview(int position, View converView, ViewGroup parent, ImaVideoShowAdapter adapter) {
        adapter.showPhotoPreview(position,parent,converView);
    }
    public static void openVideoPlayer(int position, View converView, ViewGroup parent, ImaVideoShowAdapter adapter) {
        adapter.playVideo(parent, position, converView);
    }

    private void showPhotoPreview(int position, ViewGroup parent, View converView) {
        if (list != null && list.size()>0){
            // Collects every path, videos included, so pos lines up with the adapter position: for
            // [a.jpg, b.mp4, c.jpg], tapping position 2 sends three paths with pos 2, which is
            // c.jpg.
            List<String> li = new ArrayList<>();
            for (int i=0 ;i<list.size();i++){
                li.add(list.get(i).getLj());
            }
            Bundle bundle = new Bundle();//创建bundle对象
            // The copy is an ArrayList, which is Serializable, so this cast holds whatever List
            // type was passed in.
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
        // Sends only the tapped item's path, under the key path.
        XIntentUtil.redirectToNextActivity(parent.getContext(), VideoActivity.class, "path", list.get(pos).getLj());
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
        Holder holder;
        View view = convertView;
        // Inflates once per new row and caches both views in a Holder tag; recycled rows reuse
        // them, so both branches below reset the play icon and the click listener.
        if (view == null) {
            holder = new Holder();
            view = ProviderHelpers.inflateView(parent, R.layout.item_image_show, parent, false);
            holder.image = view.findViewById(R.id.image_add);
            holder.imagePlay = view.findViewById(R.id.iv_play);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // endsWith is case-sensitive, so only a lowercase .mp4 suffix counts as video.
        if (!list.get(position).getLj().endsWith(".mp4")) {
            XImageUtils.load(parent.getContext(), list.get(position).getLj(), holder.image);
            holder.imagePlay.setVisibility(View.GONE);
            // The two listener constructors differ only in argument order, position before parent
            // here and after it below, so that order picks the overload.
            view.setOnClickListener(new ImaVideoClickListener(this, position, parent));
        } else {
            XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getLj(), holder.image);
            holder.imagePlay.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ImaVideoClickListener(this, parent, position));
        }

        return view;
    }


    public class Holder {
        RoundedImageView image;
        ImageView imagePlay;
    }
}
