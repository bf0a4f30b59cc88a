/*
 * Adapter for a paged video list that inflates item_video_pager rows holding a cover image and a
 * text view. It counts items from the list it was given. setVideoList swaps in a new list together
 * with a position value and redraws every row.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;

import java.util.List;

public class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.ViewHolder> {
    private Context mContext;
    private List<WxDyListEntity> videoList;
    private int mCurrentPosition = 0;

    public VideoPagerAdapter(Context mContext, List<WxDyListEntity> videoList) {
        this.mContext = mContext;
        this.videoList = videoList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return videoList == null ? 0 : videoList.size();
    }

    public void setVideoList(List<WxDyListEntity> videoList, int mCurrentPosition) {
        // The position and the list are replaced together, then every row is rebound.
        this.mCurrentPosition = mCurrentPosition;
        this.videoList = videoList;
        // notifyDataSetChanged rebinds all rows, since the whole list may differ.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WxDyListEntity entity = videoList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_pager, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
