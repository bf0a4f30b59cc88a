/*
 * Binds rows of a RecyclerView list of approval tasks (TaskSpListEntity) and routes a tap on a row
 * to a detail screen chosen by the task's business type code. The outer IViewHolder supplies the
 * row layout and builds the inner ViewHolder. initView caches the row's views, and onBindData
 * fills in the title, starter, start time, the optional rejection block and a type icon.
 * onBindData also installs a click listener that packs the task's identifiers into a Bundle and
 * switches on the same type code to pick a target. Each branch either opens an activity through
 * XIntentUtil, hands off to PingGuJumpUtil, or shows a toast when the type has no case.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.ui.user.edit.PeopleStatusInfoActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuJumpUtil;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.punish.PunishInfoActivity;
import com.norvotec.jd831.ui.works.punish.ViolationInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.SpPingJiActivity;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.JdHdInfoActivity;
import com.norvotec.jd831.ui.works.task.PerStatusSpInfoActivity;
import com.norvotec.jd831.ui.works.task.PersonVerifyDetailActivity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoSpInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskPlaceZzInfoActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoSpActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Factory that pairs the row layout with the inner ViewHolder. The click handler reaches the
 * context through TaskCenSpListHolder.this.mContext, so every ViewHolder depends on its enclosing
 * instance.
 */
public class TaskCenSpListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_sp_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new TaskCenSpListHolder.ViewHolder(itemView, adapter);
    }

    /**
     * Holds the cached views for one row and re-binds them to a different TaskSpListEntity each
     * time the row is reused.
     */
    public class ViewHolder extends XViewHolder<TaskSpListEntity> {
        private ImageView mIvTag;
        /**
         * The four mTvTh fields make up the rejection block and are only written when the task has
         * a rejection date.
         */
        private TextView mTvTitle, mTvName, mTvKsTime, mTvThTime, mTvThCase, mTvThName, mTvThPhone;
        /**
         * Container of the rejection block. It is shown or hidden on every bind, so a reused row
         * never keeps the block from an earlier item.
         */
        private LinearLayout mLinTh;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvKsTime = itemView.findViewById(R.id.tv_ks_time);
            mTvThTime = itemView.findViewById(R.id.tv_th_time);
            mTvThCase = itemView.findViewById(R.id.tv_th_case);
            mTvThName = itemView.findViewById(R.id.tv_th_name);
            mTvThPhone = itemView.findViewById(R.id.tv_th_phone);
            mLinTh = itemView.findViewById(R.id.lin_th);

        }

        @Override
        public void onBindData(TaskSpListEntity data) {
            // An empty type or any type other than "6" shows the name unchanged. For type "6", a
            // name that contains "评估" but not yet the full phrase has each "评估" replaced by that
            // phrase; for example "A评估" becomes "A社会面吸毒人员风险评估". The contains check stops a name
            // that already holds the phrase from being expanded a second time.
            if (TextUtils.isEmpty(data.getBusinessType())||!data.getBusinessType().equals("6")){
                mTvTitle.setText(data.getBusinessCNName());
            }else{
                if (data.getBusinessCNName().contains("评估")&&!data.getBusinessCNName().contains("社会面吸毒人员风险评估")){
                    String su=data.getBusinessCNName().replace("评估","社会面吸毒人员风险评估");
                    mTvTitle.setText(su);
                }else {
                    mTvTitle.setText(data.getBusinessCNName());
                }
            }
            // StrUtils.isNUm decides whether the starter value is shown under the phone label or
            // the name label. The full-width spaces in both labels keep the values lined up with
            // the other rows.
            if (StrUtils.isNUm(data.getStarter())) {
                mTvName.setText(new StringBuilder("发起人电话：　").append(data.getStarter()).toString());
            } else {
                mTvName.setText(new StringBuilder("发起人：　　　").append(data.getStarter()).toString());
            }

            mTvKsTime.setText("开始时间：　　" + data.getDate());

            // Whether a task counts as rejected depends only on rejectDate being non-empty.
            // onItemClick uses the same test when it sets the "tag" extra and when it routes type
            // "12".
            if (!TextUtils.isEmpty(data.getRejectDate())) {
                mLinTh.setVisibility(View.VISIBLE);
                mTvThTime.setText("退回时间：　　" + data.getRejectDate());
                mTvThCase.setText(data.getRemark());
                mTvThName.setText("退回人：　　　" + data.getEndPerson());
                mTvThPhone.setText(data.getEndPersonPhone());
            } else {
                mLinTh.setVisibility(View.GONE);
            }

            // Nothing is set when the type is empty. Types "6", "10", "15", "29", "32" and every
            // non-empty unlisted code all get ic_ji_du. That includes codes such as "34" or "65",
            // which have their own click targets.
            if (!TextUtils.isEmpty(data.getBusinessType())) {
                switch (data.getBusinessType()) {
                    case "0":
                        mIvTag.setImageResource(R.mipmap.ic_jiance);
                        break;
                    case "1":
                        mIvTag.setImageResource(R.mipmap.ic_maofa);
                        break;
                    case "3":
                        mIvTag.setImageResource(R.mipmap.ic_tanhua);
                        break;
                    case "4":
                        mIvTag.setImageResource(R.mipmap.ic_jiafang);
                        break;
                    case "5":
                        mIvTag.setImageResource(R.mipmap.ic_leave);
                        break;
                    case "6":
                    case "10":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);   //季度
                        break;
                    case "7":
                        mIvTag.setImageResource(R.mipmap.ic_year_kaocha);
                        break;
                    case "8":
                        mIvTag.setImageResource(R.mipmap.ic_wfxyi);
                        break;
                    case "9":
                        mIvTag.setImageResource(R.mipmap.ic_yzwfxiyi);
                        break;
                    case "11":
                        mIvTag.setImageResource(R.mipmap.ic_sign);
                        break;
                    case "12":
                        mIvTag.setImageResource(R.drawable.ic_wei_gbg);
                        break;
                    case "15":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                    case "16":
                        mIvTag.setImageResource(R.mipmap.ic_xiaojia);
                        break;
                    case "21":
                        mIvTag.setImageResource(R.mipmap.ic_chengjie);
                        break;
                    case "22":
                        mIvTag.setImageResource(R.mipmap.ic_zfjy);
                        break;
                    case "25":
                    case "26":
                        mIvTag.setImageResource(R.mipmap.ic_lxzhs);
                        break;
                    case "29":
                    case "32":
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                    case "44":
                        mIvTag.setImageResource(R.drawable.jdsxhb);
                        break;
                    case "45":
                        mIvTag.setImageResource(R.drawable.jdxj);
                        break;
                    default:
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
                        break;
                }
            }
            // The listener is replaced on every bind so that the lambda captures the entity now
            // shown in the row, not one from an earlier bind of the same view.
            itemView.setOnClickListener(v -> onItemClick(data, v));
        }

        private void onItemClick(TaskSpListEntity data,View v){
            // These five keys are put into the Bundle for every type. Some branches below add
            // extra keys before they navigate.
            Bundle b = new Bundle();
            b.putString("tid", data.getTaskId());
            b.putString("key", data.getProcessdefinitionKey());
            b.putString("id", data.getBusinessId());
            b.putString("pro", data.getProcessIncetance());
            b.putString("aid", data.getAssigned());
            // "1" marks a pending task and "2" a rejected one, matching the rejectDate test that
            // shows or hides the rejection block.
            if (TextUtils.isEmpty(data.getRejectDate())) {
                b.putString("tag", "1");
            } else {
                b.putString("tag", "2");
            }
            // A switch on a null String throws NullPointerException, so null is turned into "".
            // Because "" matches no case, it falls through to the toast.
            switch (data.getBusinessType() == null ? "" : data.getBusinessType()) {
                case "0":
                case "1":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, UrineInfoActivity.class, b);
                    break;
                case "3":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, TalkInfoActivity.class, b);
                    break;
                case "4":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, HomeVisitInfoActivity.class, b);
                    break;
                case "5":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, LeaveInfoActivity.class, b);
                    break;
                // Types "6" and "10" have no fixed activity here. PingGuJumpUtil receives the
                // business id separately, together with the prepared Bundle, and picks the screen.
                case "6":
                case "10":
                    PingGuJumpUtil.jumpPingGu(TaskCenSpListHolder.this.mContext,data.getBusinessId(),b);
                    break;
                case "7":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, YearKaoInfoActivity.class, b);
                    break;
                case "8":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, WeiFanXieYiInfoActivity.class, b);
                    break;
                case "9":
                    // Type "9" opens the same screen as "8" and differs only by the extra "title"
                    // string.
                    b.putString("title","严重违反协议详情");
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, WeiFanXieYiInfoActivity.class, b);
                    break;
                case "11":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, SignInfoActivity.class, b);
                    break;
                case "12":
                    // Type "12" is the only case whose target depends on rejection: a pending task
                    // opens PerWeiReportActivity and a rejected one opens WeiReportInfoActivity.
                    if (TextUtils.isEmpty(data.getRejectDate())) {
                        XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, PerWeiReportActivity.class, b);
                    } else {
                        XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, WeiReportInfoActivity.class, b);
                    }
                    break;
                case "15":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, ViolationInfoActivity.class, b);
                    break;
                case "16":
                    // The business id is already stored under "id". It is added again under "bh"
                    // for this screen.
                    b.putString("bh",data.getBusinessId());
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, XiaoLeaveActivity.class, b);
                    break;
                case "21":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, PunishInfoActivity.class, b);
                    break;
                case "22":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, VisitEduInfoActivity.class, b);
                    break;
                case "25":
                    // Types "25" and "26" share an icon but open different screens, while "26" and
                    // "29" share PeopleStatusInfoActivity.
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, PerStatusSpInfoActivity.class, b);
                    break;
                case "26":
                case "29":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, PeopleStatusInfoActivity.class, b);
                    break;
                case "32":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, TaskMuBiaoSpInfoActivity.class, b);
                    break;
                case "34":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, HeChaGkInfoActivity.class, b);
                    break;
                case "40":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, XuanJiaoSpActivity.class, b);
                    break;
                case "41":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, SpPingJiActivity.class, b);
                    break;
                case "42":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, JdHdInfoActivity.class, b);
                    break;
                case "43":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, TaskPlaceZzInfoActivity.class, b);
                    break;
                case "44":
                    // The start and end keys both get the single task date, so the detail screen
                    // is given a range of one day. The business id goes in under "ywbbh", and "sp"
                    // set to true marks the screen as opened from approval.
                    b.putString("kssj",data.getDate());
                    b.putString("jssj",data.getDate());
                    b.putString("ywbbh",data.getBusinessId());
                    b.putBoolean("sp",true);
                    b.putSerializable("reportType", KhReportType.JDSXHB);
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, QuarterBaseDetailActivity.class, b);
                    break;
                case "45":
                    // This case matches "44" except that it has no "ywbbh" key and uses report
                    // type JDXJ.
                    b.putString("kssj",data.getDate());
                    b.putString("jssj",data.getDate());
                    b.putBoolean("sp",true);
                    b.putSerializable("reportType", KhReportType.JDXJ);
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, QuarterBaseDetailActivity.class, b);
                    break;
                case "46":
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, ResidenceChangeActivity.class, b);
                    break;
                case "65":
                    // Concatenating with "" turns a null business id into the string "null"
                    // instead of passing null under "hsbh".
                    b.putString("from","2");
                    b.putString("hsbh",data.getBusinessId()+"");
                    XIntentUtil.redirectToNextActivity(TaskCenSpListHolder.this.mContext, PersonVerifyDetailActivity.class, b);
                    break;
                default:
                    // Any type without a case, for example "2", opens no screen and only shows
                    // this message.
                    XToastUtil.showToast(TaskCenSpListHolder.this.mContext, "请前往电脑端查看");
                    break;
            }
        }

        /**
         * Lets code outside the holder run the same routing as a row tap for a given holder and
         * entity. It forwards directly to the private onItemClick.
         */
        public static void handleItemClick(ViewHolder holder, TaskSpListEntity data, View v) {
            holder.onItemClick(data, v);
        }
    }
}
