/*
 * Lists recording time slots as rows of itme_video_time. Each row shows a trimmed start and end
 * time and an optional shared thumbnail. The caller registers an OnItemClickListener, and a tap
 * hands it the slot, the exact time text shown in the row, and the bound position. setBitmapImg
 * sets one bitmap that every row shows and rebinds the whole list to apply it.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.utils.StrUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VideoTimeListAdapter extends RecyclerView.Adapter<VideoTimeListAdapter.Holder>{
    private Context context;
    private List<JkVideoTimeEntity> list;
    /**
     * One image shared by all rows; while null, rows keep whatever image the layout or a previous
     * bind left.
     */
    private Bitmap bitmap;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        /**
         * time is the text displayed in the row, not a value rebuilt from the entity.
         */
        void onItemClick(JkVideoTimeEntity entity,String time,int pos);
    }

    public VideoTimeListAdapter(Context context, List<JkVideoTimeEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when rows are inserted or removed.
        return position;
    }

    public void setBitmapImg(Bitmap bitmap){
        this.bitmap = bitmap;
        // Rebinding every row is what puts the new bitmap on rows already on screen.
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,int pos) {
        JkVideoTimeEntity entity = list.get(pos);

        // Both ends go through StrUtils.jieQuTime with mode 1 and are joined by "-", so a row
        // reads as start-end.
        String startTime = StrUtils.jieQuTime(entity.getStartTime(), 1);
        String endTime = StrUtils.jieQuTime(entity.getEndTime(), 1);
        holder.mTvTime.setText(startTime + "-" + endTime);

        if (bitmap != null)
            holder.roundedImageView.setImageBitmap(bitmap);

        // pos is the position at bind time, captured as it is in the listener.
        holder.itemView.setOnClickListener(v -> dispatchTimeClick(entity, holder, pos, v));

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_video_time, parent, false);
        return new Holder(view);
    }

    private void dispatchTimeClick(JkVideoTimeEntity entity, Holder holder, int pos, View v) {
        // With no listener set, a tap does nothing.
        if (clickListener!=null){
            clickListener.onItemClick(entity,holder.mTvTime.getText().toString(),pos);
        }
    }

    public class Holder extends RecyclerView.ViewHolder{

        RoundedImageView roundedImageView;
        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            roundedImageView = itemView.findViewById(R.id.ivHead);
        }
    }

    /**
     * Static entry that dispatches a time-slot click for the given adapter as a row tap would.
     */
    public static void forwardTimeClick(VideoTimeListAdapter adapter, JkVideoTimeEntity entity, Holder holder, int pos, View v) {
        adapter.dispatchTimeClick(entity, holder, pos, v);
    }
}
