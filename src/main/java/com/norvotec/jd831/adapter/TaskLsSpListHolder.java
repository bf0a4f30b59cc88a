/*
 * Binds one row of TaskLsSpListEntity data (title, starter, start date) and, when opened, routes
 * to a detail screen chosen by the row's businessType. openApprovalInfo is the static entry that
 * takes the holder explicitly. openInfo fills one bundle with the process keys, then a string
 * switch picks the target activity and adds extra keys for a few types. Codes with no case get a
 * toast telling the user to view the item on a computer.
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

import unnamed.ListItemClickListener;

public class TaskLsSpListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_task_cen_ls_sp_list;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    public class ViewHolder extends XViewHolder<TaskLsSpListEntity> {

        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private ImageView mIvTag;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mIvTag = v.findViewById(R.id.iv_tag);
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvName = v.findViewById(R.id.tv_name);
            mTvKsTime = v.findViewById(R.id.tv_ks_time);
        }

        @Override
        public void onBindData(TaskLsSpListEntity message) {
            mTvTitle.setText(message.getBusinessCNName());
            // Full-width spaces pad each label to seven characters: "发起人：" gets three and "开始时间："
            // gets two. This makes the values in both lines start at the same column.
            mTvName.setText("发起人：　　　" + message.getStarter());
            mTvKsTime.setText("开始时间：　　" + message.getDate());
            //点击事件
            itemView.setOnClickListener(new ListItemClickListener(22, this, message));
        }

        /****************************** ListItemClickListener ******************************/

        public static void openApprovalInfo(ViewHolder viewHolder, TaskLsSpListEntity message, View v) {
            viewHolder.openInfo(message, v);
        }

        private void openInfo(TaskLsSpListEntity message, View v) {
            // Every route, including PingGuJumpUtil, receives these five keys; the per-type cases
            // below only add to them.
            Bundle bundle = new Bundle();
            bundle.putString("key", message.getProcessdefinitionKey());
            bundle.putString("id", message.getBusinessId());
            bundle.putString("pro", message.getProcessIncetance());
            bundle.putString("spls", "spls");
            bundle.putString("tag", "tag");

            // A switch on a String compares with equals, so codes must match exactly: "05" or " 5"
            // falls to default. A null businessType throws NullPointerException before any case is
            // tried.
            switch (message.getBusinessType()) {
                // Both codes go through PingGuJumpUtil, which receives the business id as a
                // separate argument as well as inside the bundle.
                case "6":
                case "10":
                    PingGuJumpUtil.jumpPingGu(mContext, message.getBusinessId(), bundle);
                    break;
                case "12": {
                        // A null or empty rejectDate opens PerWeiReportActivity; any non-empty
                        // value opens WeiReportInfoActivity instead.
                        if(TextUtils.isEmpty(message.getRejectDate())) {
                            XIntentUtil.redirectToNextActivity(mContext, PerWeiReportActivity.class, bundle);
                        }else {
                            XIntentUtil.redirectToNextActivity(mContext, WeiReportInfoActivity.class, bundle);
                        }
                    }
                    break;
                case "8":
                case "9":
                    XIntentUtil.redirectToNextActivity(mContext, WeiFanXieYiInfoActivity.class, bundle);
                    break;
                case "16":
                    // Adds bh as a second copy of the business id, alongside the existing id key.
                    bundle.putString("bh",message.getBusinessId());
                    XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                    break;
                case "22":
                    XIntentUtil.redirectToNextActivity(mContext, VisitEduInfoActivity.class, bundle);
                    break;
                case "65":
                    // Adds from="2" and hsbh, the business id concatenated onto "", so a null id
                    // arrives as the text "null".
                    bundle.putString("from","2");
                    bundle.putString("hsbh",""+message.getBusinessId());
                    XIntentUtil.redirectToNextActivity(mContext, PersonVerifyDetailActivity.class, bundle);
                    break;
                case "4":
                    XIntentUtil.redirectToNextActivity(mContext, HomeVisitInfoActivity.class, bundle);
                    break;
                case "3":
                    XIntentUtil.redirectToNextActivity(mContext, TalkInfoActivity.class, bundle);
                    break;
                case "7":
                    XIntentUtil.redirectToNextActivity(mContext, YearKaoInfoActivity.class, bundle);
                    break;
                case "15":
                    XIntentUtil.redirectToNextActivity(mContext, ViolationInfoActivity.class, bundle);
                    break;
                case "46":
                    XIntentUtil.redirectToNextActivity(mContext, ResidenceChangeActivity.class, bundle);
                    break;
                // Two codes share one screen here, as "8"/"9" and "6"/"10" do above.
                case "0":
                case "1":
                    XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
                    break;
                case "25":
                    XIntentUtil.redirectToNextActivity(mContext, PerStatusSpInfoActivity.class, bundle);
                    break;
                case "5":
                    XIntentUtil.redirectToNextActivity(mContext, LeaveInfoActivity.class, bundle);
                    break;
                case "26":
                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusInfoActivity.class, bundle);
                    break;
                case "21":
                    XIntentUtil.redirectToNextActivity(mContext, PunishInfoActivity.class, bundle);
                    break;
                case "11":
                    XIntentUtil.redirectToNextActivity(mContext, SignInfoActivity.class, bundle);
                    break;
                // Unlisted codes open nothing, and the prepared bundle is discarded.
                default:
                    XToastUtil.showToast(mContext, "请前往电脑端查看");
                    break;
            }
        }
    }
}
