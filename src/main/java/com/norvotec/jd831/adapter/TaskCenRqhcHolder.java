/*
 * Binds rows of a warning-task list from SfYjrwListEntity. It picks the status label image and the
 * visible action buttons from the hczt and hcjg codes, and colours the warning level by its name.
 * A row tap opens RqHcTaskDetailActivity with the task and company numbers, and the 核查 button
 * starts RqHcSichaActivity directly. The 下发 and 签收 buttons do not navigate; they post XiaFaEvent
 * or QianShouEvent on the default EventBus, so a subscriber elsewhere decides what happens. The
 * outer class only supplies the row layout and creates the inner ViewHolder for each inflated
 * view.
 */
package com.norvotec.jd831.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SfYjrwListEntity;
import com.norvotec.jd831.ui.works.rqhc.RqHcSichaActivity;
import com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class TaskCenRqhcHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_rqhc;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new TaskCenRqhcHolder.ViewHolder(view, adapter);
    }

    // 按钮点击通过 EventBus 发送的事件
    public static class XiaFaEvent {
        /**
         * Carries the row's entity as posted from the 下发 button; subscribers read it from this
         * public field.
         */
        public SfYjrwListEntity entity;
        public XiaFaEvent(SfYjrwListEntity entity) {
            this.entity = entity;
        }
    }

    /**
     * Posted by the 签收 button with the row's entity, in the same way that XiaFaEvent is posted by
     * 下发.
     */
    public static class QianShouEvent {
        public SfYjrwListEntity entity;
        public QianShouEvent(SfYjrwListEntity entity) {
            this.entity = entity;
        }
    }

    public class ViewHolder extends XViewHolder<SfYjrwListEntity> {
        private TextView tvCompanyName;
        private ImageView ivStatusLabel;
        private TextView tvLevelValue;
        private TextView tvTypeValue;
        private TextView tvTimeValue;
        private TextView tvLocationValue;
        private TextView tvAddressValue;

        // 底部操作按钮
        private TextView tvBtnXiafa;
        private TextView tvBtnQianshou;
        private TextView tvBtnHecha;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            tvCompanyName = view.findViewById(R.id.tv_company_name);
            ivStatusLabel = view.findViewById(R.id.iv_status_label);
            tvLevelValue = view.findViewById(R.id.tv_level_value);
            tvTypeValue = view.findViewById(R.id.tv_type_value);
            tvTimeValue = view.findViewById(R.id.tv_time_value);
            tvLocationValue = view.findViewById(R.id.tv_location_value);
            tvAddressValue = view.findViewById(R.id.tv_address_value);

            tvBtnXiafa = view.findViewById(R.id.tv_btn_xiafa);
            tvBtnQianshou = view.findViewById(R.id.tv_btn_qianshou);
            tvBtnHecha = view.findViewById(R.id.tv_btn_hecha);
        }

        @Override
        public void onBindData(SfYjrwListEntity entity) {
            // 企业名称
            tvCompanyName.setText(TextUtils.isEmpty(entity.getQymc()) ? "-" : entity.getQymc());

            // 处理状态标签
            String hczt = entity.getHczt() != null ? entity.getHczt().getCode() : ""; // 1:待签收,2:核查中
            String hcjg = entity.getHcjg() != null ? entity.getHcjg().getCode() : ""; // 2:立案侦查,3:正在处置,4:停业整顿,5:行政处罚

            // 先隐藏所有操作按钮
            tvBtnXiafa.setVisibility(View.GONE);
            tvBtnQianshou.setVisibility(View.GONE);
            tvBtnHecha.setVisibility(View.GONE);

            int statusDrawableRes;

            // Each branch assigns statusDrawableRes exactly once. For example, hczt 3 with hcjg 4
            // picks label_ting_ye_zheng_dun. hczt 3 with hcjg 1 skips the third branch and gets
            // the normal label, as does any hczt other than 1, 2 or 3.
            if ("1".equals(hczt)) {
                // 待签收状态 -> 显示待签收标签，并显示【下发】【签收】按钮
                statusDrawableRes = R.drawable.label_dai_qian_shou;
                tvBtnXiafa.setVisibility(View.VISIBLE);
                tvBtnQianshou.setVisibility(View.VISIBLE);
            } else if ("2".equals(hczt)) {
                // 核查中状态 -> 显示核查中标签和【核查】按钮
                statusDrawableRes = R.drawable.label_he_cha_zhong;
                tvBtnHecha.setVisibility(View.VISIBLE);
            } else if ("3".equals(hczt) && !"1".equals(hcjg)) {
                // 状态为 3 且处理结果不为 1 -> 依据结果显示具体样式
                if ("2".equals(hcjg)) {
                    statusDrawableRes = R.drawable.label_li_an_zhen_cha;
                } else if ("3".equals(hcjg)) {
                    statusDrawableRes = R.drawable.label_zheng_zai_chu_zhi;
                } else if ("4".equals(hcjg)) {
                    statusDrawableRes = R.drawable.label_ting_ye_zheng_dun;
                } else if ("5".equals(hcjg)) {
                    statusDrawableRes = R.drawable.label_xing_zheng_chu_fa;
                } else {
                    statusDrawableRes = R.drawable.label_zheng_chang;
                }
            } else {
                // 其它情况显示正常标签
                statusDrawableRes = R.drawable.label_zheng_chang;
            }
            ivStatusLabel.setImageResource(statusDrawableRes);

            // 信息预警等级
            if (entity.getYjdj() != null && !TextUtils.isEmpty(entity.getYjdj().getName())) {
                String level = entity.getYjdj().getName();
                tvLevelValue.setText(level);

                // The name is matched by substring, and 高危 is tested before 严重, so a name
                // containing both gets 0xFFFF4D4F. A name with neither gets 0xFFFF8631 only if it
                // contains 严重, otherwise 0xFF1B67EB.
                if (level.contains("高危")) {
                    tvLevelValue.setTextColor(0xFFFF4D4F);
                } else if (level.contains("严重")) {
                    tvLevelValue.setTextColor(0xFFFF8631);
                } else {
                    tvLevelValue.setTextColor(0xFF1B67EB);
                }
            } else {
                // The colour is reset along with the text so that a recycled row does not keep the
                // previous level's colour.
                tvLevelValue.setText("-");
                tvLevelValue.setTextColor(0xFF1B67EB);
            }

            // 任务类型
            if (entity.getRwlx() != null && !TextUtils.isEmpty(entity.getRwlx().getName())) {
                tvTypeValue.setText(entity.getRwlx().getName());
            } else {
                tvTypeValue.setText("-");
            }

            // 时间
            tvTimeValue.setText(TextUtils.isEmpty(entity.getLrsj()) ? "-" : entity.getLrsj());

            // 所属辖区
            tvLocationValue.setText(TextUtils.isEmpty(entity.getSsdq()) ? "-" : entity.getSsdq());

            // 注册地址
            tvAddressValue.setText(TextUtils.isEmpty(entity.getQyzcdz()) ? "-" : entity.getQyzcdz());

            // 列表项点击
            itemView.setOnClickListener(v -> openDetail(entity, v));

            // 【下发】点击
            tvBtnXiafa.setOnClickListener(v -> onItemClick(entity, v));

            // 【签收】点击
            tvBtnQianshou.setOnClickListener(v -> onDealClick(entity, v));

            // 【核查】点击 跳转核查页
            tvBtnHecha.setOnClickListener(v -> openHeCha(entity, v));
        }

        private void openDetail(SfYjrwListEntity entity, View v) {
            // 跳转任务详情
            Bundle bundle = new Bundle();
            // The detail screen receives bh and qybh separately and also the whole entity,
            // serialized under the key info.
            bundle.putLong("bh", entity.getBh());
            bundle.putLong("qybh", entity.getQybh());
            bundle.putSerializable("info", entity);
            XIntentUtil.redirectToNextActivity(mContext, com.norvotec.jd831.ui.works.rqhc.RqHcTaskDetailActivity.class, bundle);
        }

        /**
         * Static helpers that take a holder let code outside the holder reach the private
         * navigation methods.
         */
        public static void onItemClick(ViewHolder holder, SfYjrwListEntity entity, View view) {
            holder.openDetail(entity, view);
        }

        private void openHeCha(SfYjrwListEntity entity, View v) {
            long bh = entity.getBh();
            // The company number is sent as a String under enterpriseId while the task number
            // stays a long under rwbh, so the receiver must read each with the matching type.
            String qybh = String.valueOf(entity.getQybh());
            String companyName = entity.getQymc();
            // A missing level is sent as an empty string rather than null, and creditCode is
            // always sent empty.
            String riskLevel = entity.getYjdj() != null ? entity.getYjdj().getName() : "";
            Intent intent = new Intent(mContext, RqHcSichaActivity.class);
            intent.putExtra("rwbh", bh);   // 任务编号
            intent.putExtra("enterpriseId", qybh);  // 企业ID
            intent.putExtra("enterpriseName", companyName);  // 企业名称
            intent.putExtra("creditCode", "");  // 社会信用代码
            intent.putExtra("riskLevel", riskLevel);  // 风险等级
            // This starts the activity straight from mContext with a plain Intent, not through
            // XIntentUtil as openDetail does.
            mContext.startActivity(intent);
        }

        public static void onActionClick(ViewHolder holder, SfYjrwListEntity entity, View view) {
            holder.openHeCha(entity, view);
        }

        /**
         * 【下发】: posts the task for the list screen to hand it on.
         */
        public static void onItemClick(SfYjrwListEntity entity, View view) {
            // Unlike the onItemClick overload that takes a holder, this one does not navigate; it
            // only posts the event, so the result depends entirely on whichever subscriber
            // receives it.
            EventBus.getDefault().post(new XiaFaEvent(entity));
        }

        /**
         * 【签收】: posts the task for the list screen to sign for it.
         */
        public static void onDealClick(SfYjrwListEntity entity, View view) {
            // The 签收 button calls this and gets the same post-only behaviour as 下发, using a
            // QianShouEvent instead.
            EventBus.getDefault().post(new QianShouEvent(entity));
        }
    }
}
