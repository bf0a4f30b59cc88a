/*
 * Binds history-approval records into a RecyclerView and opens a detail screen for the tapped
 * record. The outer class supplies the layout and creates the inner ViewHolder. On each bind, the
 * holder always shows the title, initiator and start time, falling back to "-" when one is empty.
 * It shows the approver, approval time and reject reason only when their data exists. The
 * getResult() value picks the status tag: "0", "1", empty or null, and any other value each lead
 * to a different label or to hiding it. On a tap, getBusinessType() selects the target screen,
 * which receives a Bundle built the same way for every type, with extra keys for a few types.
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
import com.norvotec.jd831.bean.TaskLsSpListEntity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuJumpUtil;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.punish.PunishInfoActivity;
import com.norvotec.jd831.ui.works.punish.ViolationInfoActivity;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.PerStatusSpInfoActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class TaskHistoryApprovalListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_history_approval_list;
    }

    /**
     * Views are looked up once in initView and reused across binds; every optional view is set
     * both VISIBLE and GONE so a recycled row never keeps the last record's state.
     */
    public class ViewHolder extends XViewHolder<TaskLsSpListEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private TextView mTvAssigned;
        private TextView mTvSpTime;
        private TextView mTvRejectReason;
        private TextView mTvApprovalStatus;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvName = view.findViewById(R.id.tv_name);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvAssigned = view.findViewById(R.id.tv_assigned);
            mTvSpTime = view.findViewById(R.id.tv_sp_time);
            mTvRejectReason = view.findViewById(R.id.tv_reject_reason);
            mTvApprovalStatus = view.findViewById(R.id.tv_approval_status);
        }

        @Override
        public void onBindData(TaskLsSpListEntity entity) {
            // 业务名称/标题
            if (!TextUtils.isEmpty(entity.getBusinessCNName())) {
                mTvTitle.setText(entity.getBusinessCNName());
            } else {
                mTvTitle.setText("-");
            }

            // 发起人
            String starterValue = StrUtils.getDev(entity.getStarter(), "-");
            // The resource format string takes the value as its argument; getDev supplies "-" when
            // the initiator is empty.
            mTvName.setText(TaskHistoryApprovalListHolder.this.mContext.getString(R.string.approval_initiator_format, starterValue));

            // 发起时间
            String initTimeValue = !TextUtils.isEmpty(entity.getDate()) ? entity.getDate() : "-";
            mTvKsTime.setText(TaskHistoryApprovalListHolder.this.mContext.getString(R.string.approval_init_time_format, initTimeValue));

            // 审批人
            if (!TextUtils.isEmpty(entity.getAssigned())) {
                // Unlike initiator and start time, an empty approver hides the line instead of
                // showing "-". Setting VISIBLE in this branch undoes a GONE left by an earlier
                // bind.
                mTvAssigned.setText(TaskHistoryApprovalListHolder.this.mContext.getString(R.string.approval_person_format, entity.getAssigned()));
                mTvAssigned.setVisibility(View.VISIBLE);
            } else {
                mTvAssigned.setVisibility(View.GONE);
            }

            // 审批时间
            if (!TextUtils.isEmpty(entity.getSpDate())) {
                mTvSpTime.setText(TaskHistoryApprovalListHolder.this.mContext.getString(R.string.approval_time_format, entity.getSpDate()));
                mTvSpTime.setVisibility(View.VISIBLE);
            } else {
                mTvSpTime.setVisibility(View.GONE);
            }

            // 驳回原因
            if ("1".equals(entity.getResult()) && !TextUtils.isEmpty(entity.getRemark())) {
                // The reason shows only for result "1" with a non-empty remark. A remark on a
                // record with result "0" stays hidden.
                mTvRejectReason.setText(TaskHistoryApprovalListHolder.this.mContext.getString(R.string.approval_reject_reason_format, entity.getRemark()));
                mTvRejectReason.setVisibility(View.VISIBLE);
            } else {
                mTvRejectReason.setVisibility(View.GONE);
            }

            // 审批结果状态标签
            String result = entity.getResult() != null ? entity.getResult() : "";
            // Only "0", "1" and empty get a tag; any other value, such as "2", hides it.
            if ("0".equals(result)) {
                // 审批通过
                mTvApprovalStatus.setText("审批通过");
                mTvApprovalStatus.setBackgroundResource(R.drawable.bg_approval_passed);
                mTvApprovalStatus.setVisibility(View.VISIBLE);
            } else if ("1".equals(result)) {
                // 审批退回
                mTvApprovalStatus.setText("审批退回");
                mTvApprovalStatus.setBackgroundResource(R.drawable.bg_approval_rejected);
                mTvApprovalStatus.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(result)) {
                // 待审批
                mTvApprovalStatus.setText("审批中");
                mTvApprovalStatus.setBackgroundResource(R.drawable.bg_approval_pending);
                mTvApprovalStatus.setVisibility(View.VISIBLE);
            } else {
                mTvApprovalStatus.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> onItemClick(entity, v));
        }

        // 按业务类型打开对应的详情页
        private void onItemClick(TaskLsSpListEntity bean, View view) {
            // Every target gets these five keys; "spls" and "tag" carry their own names as values,
            // so the receiving screen can test for their presence.
            Bundle bundle = new Bundle();
            bundle.putString("key", bean.getProcessdefinitionKey());
            bundle.putString("id", bean.getBusinessId());
            bundle.putString("pro", bean.getProcessIncetance());
            bundle.putString("spls", "spls");
            bundle.putString("tag", "tag");
            // String switch compares with equals. Several types share a target: "0" and "1" open
            // the urine screen, "6" and "10" go through PingGuJumpUtil, and "8" and "9" open the
            // same agreement screen.
            switch (bean.getBusinessType()) {
                case "11":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, SignInfoActivity.class, bundle);
                    break;
                case "3":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, TalkInfoActivity.class, bundle);
                    break;
                case "21":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, PunishInfoActivity.class, bundle);
                    break;
                case "46":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, ResidenceChangeActivity.class, bundle);
                    break;
                case "25":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, PerStatusSpInfoActivity.class, bundle);
                    break;
                case "26":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, PeopleStatusInfoActivity.class, bundle);
                    break;
                case "12":
                    // Type "12" opens one of two screens, depending on whether the record has a
                    // reject date.
                    if (TextUtils.isEmpty(bean.getRejectDate())) {
                        XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, PerWeiReportActivity.class, bundle);
                    } else {
                        XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, WeiReportInfoActivity.class, bundle);
                    }
                    break;
                case "1":
                case "0":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, UrineInfoActivity.class, bundle);
                    break;
                case "16":
                    // The leave screen also reads the business id under the key "bh", added on top
                    // of the shared "id" key.
                    bundle.putString("bh", bean.getBusinessId());
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, XiaoLeaveActivity.class, bundle);
                    break;
                case "6":
                case "10":
                    // Which screen opens for these types is decided inside PingGuJumpUtil from the
                    // business id; the bundle is passed through.
                    PingGuJumpUtil.jumpPingGuWithoutFinish(TaskHistoryApprovalListHolder.this.mContext, bean.getBusinessId(), bundle);
                    break;
                case "5":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, LeaveInfoActivity.class, bundle);
                    break;
                case "15":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, ViolationInfoActivity.class, bundle);
                    break;
                case "4":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, HomeVisitInfoActivity.class, bundle);
                    break;
                case "22":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, VisitEduInfoActivity.class, bundle);
                    break;
                case "7":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, YearKaoInfoActivity.class, bundle);
                    break;
                case "8":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, WeiFanXieYiInfoActivity.class, bundle);
                    break;
                case "9":
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, WeiFanXieYiInfoActivity.class, bundle);
                    break;
                case "65":
                    // This target also gets "from" set to "2" and the business id repeated under
                    // "hsbh".
                    bundle.putString("from", "2");
                    bundle.putString("hsbh", bean.getBusinessId()+"");
                    XIntentUtil.redirectToNextActivity(TaskHistoryApprovalListHolder.this.mContext, PersonVerifyDetailActivity.class, bundle);
                    break;
                default:
                    // Types with no case here show a toast and open no screen.
                    XToastUtil.showToast(TaskHistoryApprovalListHolder.this.mContext, "请前往电脑端查看");
                    break;
            }
        }

        /**
         * Static entry point that runs the private click handler on a given holder, so outside
         * code can trigger the same routing.
         */
        public static void onItemClick(ViewHolder holder, TaskLsSpListEntity bean, View view) {
            holder.onItemClick(bean, view);
        }
    }
}
