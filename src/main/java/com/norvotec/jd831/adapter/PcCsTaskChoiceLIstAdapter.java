/*
 * Lists inspection tasks with a choice marker on each row, and one row at a time can show the
 * chosen icon. The chosen index is held in last and set from outside through setLast, which
 * redraws every row. Taps on the marker go to a registered OnItemClickListener with the task and
 * its position, so the caller decides which index to pass back. Tapping the info area opens
 * PaiChaPlaceTaskInfoActivity with the whole task.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceTaskInfoActivity;

import java.util.List;

public class PcCsTaskChoiceLIstAdapter extends RecyclerView.Adapter<PcCsTaskChoiceLIstAdapter.Holder> {
    private List<PlaceAreaTaskEntity> list;
    private Context context;
    /**
     * Position of the row shown as chosen; -1 matches no position, so at first every row shows the
     * empty icon.
     */
    private int last =-1;
    private String infoHui;
    private OnItemClickListener onItemClickListener;
    public PcCsTaskChoiceLIstAdapter(Context context, List<PlaceAreaTaskEntity> list, String infoHui) {
        this.list = list;
        this.context = context;
        this.infoHui = infoHui;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pccf_task, parent, false);
        return new Holder(view);
    }

    /**
     * Calls notifyDataSetChanged so the old chosen row loses its icon and the new one gains it;
     * for example, setLast(3) after setLast(1) rebinds rows 1 and 3 with swapped icons.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Receives the tapped task together with the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(PlaceAreaTaskEntity entity, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlaceAreaTaskEntity entity = list.get(position);

        holder.mTvTitle.setText(entity.getRwmc());
        holder.mTvInfo.setText("任务描述：" + entity.getRwms());
        // Start and end are joined with a hyphen after the 任务时间： prefix, giving for example
        // 任务时间：A-B.
        holder.mTvTime.setText("任务时间：" + entity.getRwkssj() + "-" + entity.getRwjssj());

        if (last == position) {
            holder.mIvChoice.setImageResource(R.mipmap.ic_choice);
        } else {
            holder.mIvChoice.setImageResource(R.mipmap.ic_kong);
        }
        holder.mIvChoice.setOnClickListener(view -> dispatchChoiceClick(entity, position, view));

        holder.mIvChoice.setOnClickListener(view -> dispatchItemClick(entity, position, view));

        holder.linInfo.setOnClickListener(view -> openTaskInfo(entity, view));

    }

    private void dispatchChoiceClick(PlaceAreaTaskEntity entity, int position,View view) {
        onItemClickListener.onItemClick(entity, position);
    }

    private void dispatchItemClick(PlaceAreaTaskEntity entity, int positionposition,View view) {
        onItemClickListener.onItemClick(entity, positionposition);
    }

    private void openTaskInfo(PlaceAreaTaskEntity entity, View view) {
        Bundle bundle = new Bundle();
        // The whole task goes to the detail screen as a Serializable under the key rwms.
        bundle.putSerializable("rwms", entity);
        XIntentUtil.redirectToNextActivity(context, PaiChaPlaceTaskInfoActivity.class, bundle);
    }


    public class Holder extends RecyclerView.ViewHolder {
        View view;
        ImageView mIvChoice;
        TextView mTvTitle;
        TextView mTvInfo;
        TextView mTvTime;
        private LinearLayout linInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvTime = itemView.findViewById(R.id.tv_time);
            linInfo = itemView.findViewById(R.id.lin_info);
        }
    }

    /**
     * Static entry points that forward to the private helpers of the given adapter.
     */
    public static void openTaskInfo(PcCsTaskChoiceLIstAdapter adapter, PlaceAreaTaskEntity entity, View view) {
        adapter.openTaskInfo(entity, view);
    }

    public static void dispatchChoiceClick(PcCsTaskChoiceLIstAdapter adapter, PlaceAreaTaskEntity entity, int position, View view) {
        adapter.dispatchChoiceClick(entity, position, view);
    }

    public static void dispatchItemClick(PcCsTaskChoiceLIstAdapter adapter, PlaceAreaTaskEntity entity, int positionposition, View view) {
        adapter.dispatchItemClick(entity, positionposition, view);
    }
}
