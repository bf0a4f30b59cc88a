/*
 * Lists one person's control-period tasks and opens the matching detail screen when a row is
 * tapped. The factory keeps the person's id from its constructor, and every ViewHolder uses it as
 * the pid extra when navigating. onBindData maps the completion type to icons, fills the task
 * name, content and submitter, then installs a click listener bound to that row's entity.
 * onItemClick filters out rows that cannot be opened and dispatches on the task-type code to a
 * detail activity or to PingGuJumpUtil.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GkzqListEntity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuJumpUtil;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;

public class GuanKongZqListHolder extends IViewHolder {

    /**
     * Shared by all rows built by this factory; it is read only when a row is clicked.
     */
    private String peoId;

    public GuanKongZqListHolder(String peoId) {
        this.peoId = peoId;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_qx_gkzq;
    }

    public class ViewHolder extends XViewHolder<GkzqListEntity> {
        private ImageView mIvTag;
        private ImageView mIvYq;
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvTjr;
        private TextView mTvInfo;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvTjr = itemView.findViewById(R.id.tv_tjr);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mIvYq = itemView.findViewById(R.id.iv_yq);
        }

        @Override
        public void onBindData(GkzqListEntity data) {
            // 根据数据设置不同的图标和文本
            if (data.getWclx() == 2) {
                mIvTag.setImageResource(R.mipmap.ic_lv_gou);
                mIvYq.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
            } else if (data.getWclx() == 1) {
                mIvTag.setImageResource(R.mipmap.ic_lv_gou);
                mIvYq.setVisibility(View.GONE);
                mIvTag.setVisibility(View.VISIBLE);
            } else if (data.getWclx() == 3) {
                mIvTag.setImageResource(R.mipmap.ic_red_cha);
                mIvYq.setVisibility(View.GONE);
                mIvTag.setVisibility(View.VISIBLE);
            } else {
                mIvTag.setVisibility(View.GONE);
                mIvYq.setVisibility(View.GONE);
            }

            if (data.getRwlx() != null) {
                mTvTitle.setText(data.getRwlx().getName());
            } else {
                mTvTitle.setText("");
            }

            mTvInfo.setText(data.getContent());
            // Submitter and time are shown together only when a submitter name exists. Otherwise
            // both are cleared, for the same recycling reason.
            if (!TextUtils.isEmpty(data.getTjrxm())) {
                mTvTjr.setText("提交人：" + data.getTjrxm());
                mTvTime.setText(data.getTjsj());
            } else {
                mTvTjr.setText("");
                mTvTime.setText("");
            }
            // The listener is replaced on every bind, so it always refers to the entity currently
            // in this row.
            itemView.setOnClickListener(v -> onItemClick(data, v));
        }

        private void onItemClick(GkzqListEntity data, View v) {
            try {
                // Rows whose sjly is "2" only show a toast. A null sjly throws inside the try, is
                // printed, and the click falls through to the normal checks below.
                if (data.getSjly().equals("2")) {
                    XToastUtil.showToast(mContext, "直接完成类任务无法查看详情");
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Navigation happens only when ckxq is 1 and a task type exists. For every
            // destination, the bundle carries the business record number as id, the person id as
            // pid and a fixed ryyxEdit marker.
            if (data.getCkxq() == 1) {
                if (data.getRwlx() != null) {
                    String bizCode = data.getRwlx().getCode();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getYwbbh());
                    bundle.putString("pid", peoId);
                    bundle.putString("ryyxEdit", "ryyxEdit");
                    // Codes 0 and 1 share the urine screen, and 6 and 10 go through PingGuJumpUtil
                    // with the record number. Codes 8 and 9 share the protocol screen, with 9
                    // adding its own title. Any code not listed leaves the tap with no effect.
                    switch (bizCode) {
                        case "0":
                        case "1":
                            //尿检
                            XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
                            break;
                        case "3":
                            //谈话
                            XIntentUtil.redirectToNextActivity(mContext, TalkInfoActivity.class, bundle);
                            break;
                        case "4":
                            //家访
                            XIntentUtil.redirectToNextActivity(mContext, HomeVisitInfoActivity.class, bundle);
                            break;
                        case "5":
                            //请假
                            XIntentUtil.redirectToNextActivity(mContext, LeaveInfoActivity.class, bundle);
                            break;
                        case "6":
                        case "10":
                            //评估
                            PingGuJumpUtil.jumpPingGu(mContext, data.getYwbbh(), bundle);
                            break;
                        case "7":
                            XIntentUtil.redirectToNextActivity(mContext, YearKaoInfoActivity.class, bundle);
                            break;
                        case "8":
                            //违反协议
                            XIntentUtil.redirectToNextActivity(mContext, WeiFanXieYiInfoActivity.class, bundle);
                            break;
                        case "9":
                            bundle.putString("title", "严重违反协议详情");
                            XIntentUtil.redirectToNextActivity(mContext, WeiFanXieYiInfoActivity.class, bundle);
                            break;
                        case "11":
                            //签到打卡
                            XIntentUtil.redirectToNextActivity(mContext, SignInfoActivity.class, bundle);
                            break;
                        case "12":
                            XIntentUtil.redirectToNextActivity(mContext, WeiReportInfoActivity.class, bundle);
                            break;
                        case "22":
                            //回访
                            XIntentUtil.redirectToNextActivity(mContext, VisitEduInfoActivity.class, bundle);
                            break;
                        case "34":
                            //核查
                            XIntentUtil.redirectToNextActivity(mContext, HeChaGkInfoActivity.class, bundle);
                            break;
                    }
                }
            }
        }

        /**
         * Static entry point that runs the same click handling as a tap, for callers holding a
         * ViewHolder and an entity.
         */
        public static void onItemClick(ViewHolder holder, GkzqListEntity data, View view) {
            holder.onItemClick(data, view);
        }
    }
}
