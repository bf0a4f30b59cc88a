/*
 * Fills each personnel-reporting row from a RybdListEntity and routes a tap by the status code in
 * zt. Code 2 shows overdue wording and opens PeopleStatusAddActivity with a fixed 超期未报到 status.
 * Code 1 opens TaskDaiBaoDaoActivity. Because the same zt drives both the day label and the
 * navigation, the text a row shows matches where a tap on it leads.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.RybdListEntity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.jd831.ui.works.task.TaskDaiBaoDaoActivity;

public class TaskCenRybdHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_rybd_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new TaskCenRybdHolder.ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<RybdListEntity> {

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
        public void onBindData(RybdListEntity entity) {
            mTvTitle.setText(entity.getDqdt());
            mTvType.setText(entity.getRylx());//  人员类型

            mTvName.setText(entity.getXm());// 姓名
            mTvKsTime.setText(entity.getQssj());//  开始时间
            mTvEndTime.setText(entity.getJzsj());//  截止时间
            // With cqts 3 and code 2, the label reads 已经超期 ：3天; any other code, including 1, uses
            // the 距离超期 wording. A null zt clears the text so that a recycled row loses its old
            // value.
            if (entity.getZt()!=null){
                if (entity.getZt().getCode().equals("2")){
                    mTvDay.setText("已经超期 ："+entity.getCqts()+"天");
                }else{
                    mTvDay.setText("距离超期 ："+entity.getCqts()+"天");
                }
            }else{
                mTvDay.setText("");
            }

            // This calls the private two-argument onItemClick, not the static overload below.
            itemView.setOnClickListener(v -> onItemClick(entity, v));

        }

        private void onItemClick(RybdListEntity entity, View v) {
            Bundle bundle = new Bundle();
            // The entity goes into the bundle for both destinations; the extra keys below are
            // added only in the overdue case.
            bundle.putSerializable("info",entity);

            if (entity.getZt()!=null){
                if (entity.getZt().getCode().equals("2")){//（1：待办到，2：已超期）
                    // Passes the fixed status code 15 with its label, plus the person's xyrbh as
                    // bh and ryyjzt as yjzt.
                    bundle.putString("code","15");//当前状态为超期未到
                    bundle.putString("name","超期未报到");//当前状态为超期未到
                    bundle.putString("bh",entity.getXyrbh());//人员id
                    bundle.putString("yjzt", entity.getRyyjzt());

                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusAddActivity.class,bundle);
                }else if(entity.getZt().getCode().equals("1")){//（1：待办到，2：已超期）
                    // Codes other than 1 and 2, or a null zt, leave the tap with no effect.
                    XIntentUtil.redirectToNextActivity(mContext, TaskDaiBaoDaoActivity.class,bundle);
                }

            }
        }

        /**
         * Static wrapper that lets code outside the holder run the same routing as a row tap.
         */
        public static void onItemClick(ViewHolder holder, RybdListEntity entity, View view) {
            holder.onItemClick(entity, view);
        }
    }

}
