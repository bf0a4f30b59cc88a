/*
 * Builds and binds rows of people awaiting or under verification in a RecyclerView, and opens a
 * detail page when a row is tapped. The outer holder stores the tab status that every ViewHolder
 * it creates reads, both when binding (whether the end-date strip shows) and when clicked (which
 * page opens and with which extras). Each row shows name, type, start and end time, manager, and a
 * days-left or days-overdue text worked out by calculateEndDaysText.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailCheckActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.HolderClickListener;

/**
 * 待核实人员
 */

public class InfoVerifyPeopleListHolder extends IViewHolder {

    // 当前tab状态：1=待核实 2=审核中 3=信息有误 4=信息无误 5=审核不通过 7=不跳转详情
    private String currentTabStatus = "1";


    // 无参构造（默认：待核实）
    public InfoVerifyPeopleListHolder() {
        this.currentTabStatus = "1";
    }

    // 有参构造（指定tab状态）
    public InfoVerifyPeopleListHolder(String tabStatus) {
        // A null status falls back to "1", the same as the no-argument constructor.
        this.currentTabStatus = tabStatus != null ? tabStatus : "1";
    }

    // 根据tab状态动态刷新
    public void updateTabStatus(String tabStatus) {
        // Changes the status for all rows of this holder; already bound rows keep their strip
        // visibility until rebound, but their clicks read the new value at once.
        this.currentTabStatus = tabStatus != null ? tabStatus : "1";
    }

    public String getCurrentTabStatus() {
        return currentTabStatus;
    }

    // 根据tab状态返回状态文字
    public String getCurrentTabStatusText() {
        // The field is never null, because every setter replaces null with "1", so the switch
        // cannot throw; "7" and any unknown value get the same text as "1".
        switch (currentTabStatus) {
            case "1": return "待核实";
            case "2": return "审核中";
            case "3": return "信息有误";
            case "4": return "信息无误";
            case "5": return "审核不通过";
            default: return "待核实";
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_info_verify_people_list;
    }

    @Override
    public XViewHolder<PeoListEntity> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * An inner class, so it can read the holder's currentTabStatus and mContext.
     */
    public class ViewHolder extends XViewHolder<PeoListEntity> {
        private RoundedImageView ivHead;
        private TextView tvInfo, tvName, tvIdcard, tvPersonType;
        private TextView tvOne, tvTwo;
        private TextView tvStartTime, tvEndTime, tvManager, tvEndDays;

        private View ll_end;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        // 条目点击
        public static void onItemClick(ViewHolder holder, PeoListEntity data, View view) {
            // Static entry point for a click listener; it forwards to openDetail.
            holder.openDetail(data, view);
        }

        @Override
        public void initView(View itemView) {
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvOne = itemView.findViewById(R.id.tv_one);
            tvTwo = itemView.findViewById(R.id.tv_two);
            tvIdcard = itemView.findViewById(R.id.tv_id_card);
            tvPersonType = itemView.findViewById(R.id.tv_person_type);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvManager = itemView.findViewById(R.id.tv_manager);
            tvEndDays = itemView.findViewById(R.id.tv_end_days);
            ll_end = itemView.findViewById(R.id.ll_end);
        }

        /**
         * The strip visibility and every text are set on each bind, so a recycled row never keeps
         * the previous person's values.
         */
        @Override
        public void onBindData(PeoListEntity data) {
            // 根据tab状态显示/隐藏尾部信息
            if ("1".equals(currentTabStatus)) {
                // 待核实tab：显示"距离结束还有XX天"
                ll_end.setVisibility(View.VISIBLE);
            } else {
                // 其他tab：隐藏尾部兼管/天数信息
                ll_end.setVisibility(View.GONE);
            }

            // 姓名
            tvName.setText(data.getXm());

            // 人员类型
            try{
                // The placeholder is set first, so a missing zxzt, or an exception from the
                // lookup, still leaves "-" instead of the recycled row's old text.
                tvPersonType.setText("-");
                if(data.getZxzt()!=null) {
                    tvPersonType.setText(StrUtils.getDev(data.getZxzt().getName(), "-"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // 开始时间
            tvStartTime.setText(StrUtils.getDev(StrUtils.jieQuTime(data.getHsKssj()), "-"));

            // 结束时间
            tvEndTime.setText(StrUtils.getDev(StrUtils.jieQuTime(data.getHsJssj()), "-"));

            // 兼管人员
            tvManager.setText(StrUtils.getDev(data.getFzrxm(), "-"));

            // 距离结束时间天数
            String endDaysText = calculateEndDaysText(data);
            tvEndDays.setText(endDaysText);

            // 点击事件
            itemView.setOnClickListener(new HolderClickListener(0, this, data));
        }

        /**
         * 计算距离结束时间的天数文本
         * @param data 人员数据
         * @return 格式化的天数文本、"今天到期" 或 "-"
         */
        private String calculateEndDaysText(PeoListEntity data) {
            // 接口返回的天数字段：jljsDay 表示剩余天数，yqDay 表示逾期天数
            String jljsDay = data.getJljsDay();  // 剩余天数
            // Order of preference: a positive jljsDay gives days left, otherwise a positive yqDay
            // gives days overdue, otherwise a local count from hsJssj. A zero or unparsable server
            // value falls through, so jljsDay "0" with yqDay "3" shows 3 days overdue.
            String yqDay = data.getYqDay();      // 逾期天数

            // 优先检查：如果 jljsDay 存在且 > 0，表示剩余天数
            if (!StrUtils.getDev(jljsDay, "").isEmpty()) {
                try {
                    int days = Integer.parseInt(jljsDay);
                    if (days > 0) {
                        // 剩余天数
                        return StrUtils.formatDaysText(days, false);
                    }
                } catch (NumberFormatException e) {
                    // 解析失败，继续尝试 yqdays
                }
            }

            // 次检查：如果 yqDay 存在且 > 0，表示逾期天数
            if (!StrUtils.getDev(yqDay, "").isEmpty()) {
                try {
                    int days = Integer.parseInt(yqDay);
                    if (days > 0) {
                        // 逾期天数
                        return StrUtils.formatDaysText(days, true);
                    }
                } catch (NumberFormatException e) {
                    // 解析失败
                }
            }

            // 如果接口返回的天数字段都不存在或为0，使用本地计算作为备用
            if (!StrUtils.getDev(data.getHsJssj(), "").isEmpty()) {
                // Local fallback: a positive count is shown as days left, and a negative count as
                // its absolute value overdue, so -2 becomes 2 days overdue; zero means due today.
                int days = StrUtils.calculateDaysToEnd(data.getHsJssj());
                if (days > 0) {
                    return StrUtils.formatDaysText(days, false);
                } else if (days < 0) {
                    return StrUtils.formatDaysText(Math.abs(days), true);
                } else {
                    return "今天到期";
                }
            }

            // 都无法计算
            return "-";
        }

        private void openDetail(PeoListEntity data, View view) {
            Bundle bundle = new Bundle();
            // Both detail pages get the person id as a string and the whole entity, which
            // putSerializable requires to be Serializable.
            bundle.putString("id", "" + data.getXyrbh());
            bundle.putSerializable("info", data);

            // 根据tab状态跳转：待核实(status=1)跳转到待核实详情，其他跳转到通用详情
            if ("1".equals(currentTabStatus)) {
                // 待核实：跳转到待核实专用详情页面
                XIntentUtil.redirectToNextActivity(InfoVerifyPeopleListHolder.this.mContext, PersonVerifyDetailCheckActivity.class, bundle);
            } else if("7".equals(currentTabStatus)){
                //不跳转
            } else {
                // 审核中/信息有误/信息无误/审核不通过：跳转到通用详情页面
                bundle.putString("from", currentTabStatus);
                // Along with from, only the general page gets hsbh and the process instance; tab
                // "7" never reaches here and opens nothing.
                bundle.putString("hsbh", "" + data.getHsbh());
                bundle.putString("pro", data.getProcessIncetance());

                XIntentUtil.redirectToNextActivity(InfoVerifyPeopleListHolder.this.mContext, PersonVerifyDetailActivity.class, bundle);
            }
        }
    }


}
