/*
 * Fills each row of a task list from a PagaListEntity and opens TaskCareTransferActivity when the
 * row is tapped. The outer IViewHolder works as a factory: getLayout names the row layout, and
 * create wraps each inflated view in the inner ViewHolder. Its initView looks up the widgets once,
 * and onBindData rebinds them each time the row is reused for another entity.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PagaListEntity;
import com.norvotec.jd831.ui.works.task.TaskCareTransferActivity;

public class TaskCenPagaHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_task_cen_paga_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new TaskCenPagaHolder.ViewHolder(view, adapter);
    }

    /**
     * Inner class, so each holder belongs to a TaskCenPagaHolder instance. The fields below are
     * assigned in initView and read in onBindData, so binding relies on initView having run first.
     */
    public class ViewHolder extends XViewHolder<PagaListEntity> {

        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvName;
        private TextView mTvType;
        private TextView mTvKsTime;
        private TextView mTvEndTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvName = view.findViewById(R.id.tv_name);
            mTvType = view.findViewById(R.id.tv_type);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
        }

        @Override
        public void onBindData(PagaListEntity entity) {

            mTvTitle.setText(entity.getRwmc());

            // 部分空指针判断
            if (entity.getBfCx()!=null){
                // Setting an empty string when BfCx is null matters because rows are recycled;
                // without it, a reused row would keep the previous entity's name.
                mTvName.setText(entity.getBfCx().getBfCxMc());
            }else{
                mTvName.setText("");
            }

            mTvKsTime.setText(entity.getZbsj());
            // The end-time view is filled from getTjrdw, as the code stands.
            mTvEndTime.setText(entity.getTjrdw());
            // For example, yjxts 5 gives the text 已进行：5天.
            mTvDay.setText("已进行："+entity.getYjxts()+"天");

            // The listener is replaced on every bind, so a recycled row always opens the entity it
            // currently shows.
            itemView.setOnClickListener(v -> openTransfer(entity, v));
        }

        private void openTransfer(PagaListEntity entity, View view) {
            // Only gaBh is handed on, under the key gaBh.
            XIntentUtil.redirectToNextActivity(mContext, TaskCareTransferActivity.class, "gaBh", entity.getGaBh());
        }

        /**
         * Static entry point that lets code outside the holder trigger the same navigation as a
         * row tap.
         */
        public static void onItemClick(ViewHolder holder, PagaListEntity entity, View view) {
            holder.openTransfer(entity, view);
        }
    }
}
