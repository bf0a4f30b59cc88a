/*
 * Shows one task-centre entity per list row and turns taps on that row into navigation to a task's
 * screen or a person's detail page, or into a server call that marks the task complete. The outer
 * holder supplies the layout and builds an inner ViewHolder for each row view. Each ViewHolder
 * reads the user's region code once, then fills its views on every bind, choosing text, a tag, an
 * icon and button visibility from the task type code and the task mode. The name, the whole row,
 * the finish button and the AI button get TaskCenClickListener instances carrying the codes 0, 1,
 * 2 and 3. The listener that learns of a completed task lives on the outer holder, so every row
 * built by one holder reports to the same listener.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusAddActivity;
import com.norvotec.ui.works.aiweb.AIWebChatActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkAddActivity;
import com.norvotec.jd831.ui.works.hecha.HeChaMsgAddActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.jidu.YearKaoAddActivity;
import com.norvotec.jd831.ui.works.leave.LeaveAddActivity;
import com.norvotec.jd831.ui.works.report.PerWeiReportActivity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.task.CarJzHcActivity;
import com.norvotec.jd831.ui.works.task.HeChaSureActivity;
import com.norvotec.jd831.ui.works.task.LeaveTrendSureActivity;
import com.norvotec.jd831.ui.works.task.PerGuanKongSureActivity;
import com.norvotec.jd831.ui.works.task.PerTypeYuJingActivity;
import com.norvotec.jd831.ui.works.task.PunishGKActivity;
import com.norvotec.jd831.ui.works.task.TaskCsxjInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskDbdInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskFxInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskXzjlCsInfoActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanAddActivity;
import com.norvotec.jd831.ui.works.xieyi.YanWeiFanAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import unnamed.TaskCenClickListener;

/**
 * Row type registered with the list; its inner ViewHolder does the binding and click handling, and
 * it keeps the one completion listener that all of its rows share.
 */
public class TaskCenListHolder extends IViewHolder {

    /**
     * Read by each inner ViewHolder after a successful completion call; may stay null, in which
     * case success only shows a toast.
     */
    private OnTaskCompleteListener onTaskCompleteListener;

    /**
     * Callback fired once per successful completion request, so the owner can react, for example
     * by reloading the list.
     */
    public interface OnTaskCompleteListener {
        void onTaskComplete();
    }


    @Override
    public int getLayout() {
        return R.layout.item_task_cen_list;
    }

    /**
     * Each new holder reads the current user's region code in initView, so rows created before a
     * user change keep the old code until they are rebuilt.
     */
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Can be set at any time, since rows read the field only when a completion succeeds rather
     * than copying it when they are created.
     */
    public void setOnTaskCompleteListener(OnTaskCompleteListener listener) {
        this.onTaskCompleteListener = listener;
    }

    /**
     * Binds a TaskCenListEntity into the row; this is an inner class, so it reaches the outer
     * onTaskCompleteListener directly.
     */
    public class ViewHolder extends XViewHolder<TaskCenListEntity> {

        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvDay;
        private TextView mTvType;
        private TextView mTvKsTime;
        private TextView mTvEndTime;
        /**
         * Small label whose text and visibility depend on the task mode string rwMs.
         */
        private TextView tvTag;
        /**
         * Icon chosen from the task type code, with a generic fallback for codes that have no case
         * of their own.
         */
        private ImageView mIvTag;
        private TextView tvGlry;
        /**
         * Shown only for type "3" tasks, subject to the region rule in setupAiButton.
         */
        private LinearLayout btnAiButton;
        /**
         * Shown only in the special region for type "3", "4", "7" and "11" tasks already flagged
         * by getZjwc.
         */
        private LinearLayout btnFinishButton;
        /**
         * Region code of the logged-in user; only its "510603" prefix is checked, in
         * isSpecialArea.
         */
        private String mXzqhdm;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvName = view.findViewById(R.id.tv_name);
            mTvType = view.findViewById(R.id.tv_type);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            tvTag = view.findViewById(R.id.tv_tag);
            mIvTag = view.findViewById(R.id.iv_tag);
            tvGlry = view.findViewById(R.id.tv_glry);
            btnAiButton = view.findViewById(R.id.btn_ai_guidance);
            btnFinishButton = view.findViewById(R.id.btn_finish_task);
            // Read once per holder instead of once per bind, because the value belongs to the user
            // and not to the row.
            mXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        }

        /**
         * Runs for every row shown, including reused rows, so each view that differs between tasks
         * has to be set on every path here.
         */
        @Override
        public void onBindData(TaskCenListEntity info) {
            // A null entity leaves all views and click listeners exactly as a previous bind left
            // them.
            if (info != null) {
                if (info.getRwRwlx() != null) {
                    if (!TextUtils.isEmpty(info.getRwRwlx().getCode())) {
                        mTvTitle.setText(info.getRwRwlx().getName());
                        // Types "13" and "14" show no day count at all; every other type with a
                        // code shows remaining or overdue days.
                        if (info.getRwRwlx().getCode().equals("13") || info.getRwRwlx().getCode().equals("14")) {
                            mTvDay.setText( "");
                        } else {
                            // Zero counts as still in time, giving a remaining count of 0 days
                            // rather than an overdue message.
                            if (info.getSurplusDay() >= 0) {
                                mTvDay.setText( "距离结束：" + info.getSurplusDay() + "天");
                            } else {
                                // Negative counts are turned into text and the minus sign removed:
                                // a surplus of -3 becomes "3" in the overdue message.
                                String day = info.getSurplusDay() + "";
                                mTvDay.setText( "逾期：" + day.replace("-", "") + "天");
                            }
                        }
                        // Type "6" titles that mention the short word get it replaced with the
                        // full phrase; a name such as "季度评估" becomes "季度社会面吸毒人员风险评估", while a name
                        // that already holds the full phrase is left as is, so it is never
                        // doubled.
                        if (!TextUtils.isEmpty(info.getRwRwlx().getCode()) && info.getRwRwlx().getCode().equals("6")) {
                            if (info.getRwRwlx().getName().contains("评估") &&
                                    !info.getRwRwlx().getName().contains("社会面吸毒人员风险评估")) {
                                String rwMc = info.getRwRwlx().getName().replace("评估", "社会面吸毒人员风险评估");
                                mTvTitle.setText(rwMc);
                            } else {
                                mTvTitle.setText(info.getRwRwlx().getName());
                            }
                        }
                    } else {
                        mTvTitle.setText(info.getRwRwlx().getName());
                    }

                } else {
                    // With no type object, the title is blank but the day count still shows, using
                    // the same remaining or overdue rule as above.
                    mTvTitle.setText("");
                    if (info.getSurplusDay() >= 0) {
                        mTvDay.setText( "距离结束：" + info.getSurplusDay() + "天");
                    } else {
                        String day = info.getSurplusDay() + "";
                        mTvDay.setText( "逾期：" + day.replace("-", "") + "天");
                    }
                }

                mTvName.setText(info.getXm());
                // Code 0 marks a tap on the person's name, as distinct from code 1 used for the
                // whole row below.
                mTvName.setOnClickListener(new TaskCenClickListener(this, info, 0));
                // The manager name goes through StrUtils.getDev with "无" as its fallback argument.
                tvGlry.setText("管理人员：" + StrUtils.getDev(info.getFzrXm(), "无"));
                if (info.getRyyjzt() != null) {
                    mTvType.setText(info.getRyyjzt().getName());
                } else {
                    mTvType.setText("");
                }
                mTvKsTime.setText("开始时间：" + info.getKssj());
                mTvEndTime.setText("结束时间：" + info.getJssj());

                // Runs after the title is set, so modes "5" and "6" overwrite any type-based
                // title, including the rewritten type "6" title.
                if (!TextUtils.isEmpty(info.getRwMs())) {
                    String rwMs = info.getRwMs();
                    switch (rwMs) {
                        case "1":
                            tvTag.setVisibility(View.VISIBLE);
                            tvTag.setText("抽检");
                            break;
                        case "2":
                            tvTag.setVisibility(View.VISIBLE);
                            tvTag.setText("安保");
                            break;
                        case "3":
                            tvTag.setVisibility(View.VISIBLE);
                            tvTag.setText("动向确认");
                            break;
                        case "5":
                            tvTag.setVisibility(View.GONE);
                            mTvTitle.setText("人员动向确认");
                            break;
                        case "6":
                            tvTag.setVisibility(View.GONE);
                            mTvTitle.setText("人员信息补充");
                            break;
                        // Modes such as "4" or any other unknown value hide the tag and leave the
                        // title untouched.
                        default:
                            tvTag.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                // Both buttons are hidden before the switch because holders are reused; without
                // this, a row showing a type "3" task would keep its buttons after being rebound
                // to a task of another type.
                if (info.getRwRwlx() != null) {
                    btnAiButton.setVisibility(View.GONE);
                    btnFinishButton.setVisibility(View.GONE);

                    // Types "3", "4", "7" and "11" also set up buttons here; type "3" is the only
                    // one that gets the AI button, and it also gets the finish button.
                    switch (info.getRwRwlx().getCode()) {
                        case "0":
                            mIvTag.setImageResource(R.mipmap.ic_jiance);
                            break;
                        case "1":
                            mIvTag.setImageResource(R.mipmap.ic_maofa);
                            break;
                        // setupAiButton runs first and may hide the finish button, then
                        // setupTaskCompleteButton sets the finish button's final state, so this
                        // call order decides what the row ends up showing.
                        case "3":
                            setupAiButton(info);
                            setupTaskCompleteButton(info);
                            mIvTag.setImageResource(R.mipmap.ic_tanhua);
                            break;
                        case "4":
                            setupTaskCompleteButton(info);
                            mIvTag.setImageResource(R.mipmap.ic_jiafang);
                            break;
                        case "5":
                            mIvTag.setImageResource(R.mipmap.ic_leave);
                            break;
                        case "6":
                            mIvTag.setImageResource(R.mipmap.ic_ji_du);
                            break;
                        case "7":
                            setupTaskCompleteButton(info);
                            mIvTag.setImageResource(R.mipmap.ic_year_kaocha);
                            break;
                        case "8":
                            mIvTag.setImageResource(R.mipmap.ic_wfxyi);
                            break;
                        case "9":
                            mIvTag.setImageResource(R.mipmap.ic_yzwfxiyi);
                            break;
                        case "10":
                            mIvTag.setImageResource(R.mipmap.ic_ji_du);
                            break;
                        case "11":
                            setupTaskCompleteButton(info);
                            mIvTag.setImageResource(R.mipmap.ic_sign);
                            break;
                        case "12":
                            mIvTag.setImageResource(R.drawable.ic_wei_gbg);
                            break;
                        case "15":
                            mIvTag.setImageResource(R.mipmap.ic_gkcs);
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
                            mIvTag.setImageResource(R.mipmap.ic_lxzhs);
                            break;
                        case "26":
                            mIvTag.setImageResource(R.mipmap.ic_hcqk);
                            break;
                        case "28":
                            mIvTag.setImageResource(R.mipmap.ic_dbd);
                            break;
                        case "29":
                            mIvTag.setImageResource(R.mipmap.ic_cqwbd);
                            break;
                        case "30":
                            mIvTag.setImageResource(R.mipmap.ic_csxj);
                            break;
                        case "31":
                            mIvTag.setImageResource(R.mipmap.ic_jz_hc);
                            break;
                        case "32":
                            mIvTag.setImageResource(R.drawable.jdxj);
                            break;
                        case "33":
                            mIvTag.setImageResource(R.drawable.jdsxhb);
                            break;
                        case "34":
                            mIvTag.setImageResource(R.mipmap.ic_menu_hcs);
                            break;
                        case "35":
                            mIvTag.setImageResource(R.mipmap.ic_csxj);
                            break;
                        case "36":
                            mIvTag.setImageResource(R.mipmap.ic_csxj);
                            break;
                        case "44":
                            mIvTag.setImageResource(R.mipmap.ic_csxj);
                            break;
                        // Covers codes with no case here, such as "13", "14", "17" and "37", which
                        // share the type "6" icon.
                        default:
                            mIvTag.setImageResource(R.mipmap.ic_ji_du);
                            break;
                    }
                } else {
                    // Same reset as the typed branch, so a reused row shows no buttons and the
                    // generic icon when the entity has no type.
                    btnAiButton.setVisibility(View.GONE);
                    btnFinishButton.setVisibility(View.GONE);
                    mIvTag.setImageResource(R.mipmap.ic_ji_du);
                }

                // Code 1 marks a tap anywhere on the row, which is separate from the name listener
                // set above.
                itemView.setOnClickListener(new TaskCenClickListener(this, info, 1));
            }
        }

        /**
         * Public static entry points like this one let outside code reach the private start
         * methods; each one only forwards to the given holder.
         */
        public static void openAiChat(ViewHolder viewHolder, TaskCenListEntity listEntity, View view) {
            viewHolder.startAiChat(listEntity, view);
        }

        public static void openTaskByType(ViewHolder viewHolder, TaskCenListEntity listEntity,
                                          View view) {
            viewHolder.startTaskByType(listEntity, view);
        }

        public static void openPeopleInfo(ViewHolder viewHolder, TaskCenListEntity listEntity,
                                          View view) {
            viewHolder.startPeopleInfo(listEntity, view);
        }

        public static void completeTask(ViewHolder viewHolder, TaskCenListEntity listEntity,
                                        View view) {
            viewHolder.startCompleteTask(listEntity, view);
        }

        /**
         * True only for a non-empty region code starting with "510603"; an empty or null code
         * counts as outside the region.
         */
        private boolean isSpecialArea() {
            return !TextUtils.isEmpty(mXzqhdm) && mXzqhdm.startsWith("510603");
        }

        /**
         * Opens the person's detail page; the view argument is unused.
         */
        private void startPeopleInfo(TaskCenListEntity info, View view) {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns a null person number into the text "null"
            // rather than passing null.
            bundle.putString("id", info.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(mContext, PeopleInfoActivity.class, bundle);
        }

        /**
         * Opens the AI chat screen with the person's number and name and a fixed talk label as the
         * task type.
         */
        private void startAiChat(TaskCenListEntity info, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", info.getXyrbh());
            bundle.putString("xm", info.getXm());
            bundle.putString("taskType", "谈话");
            XIntentUtil.redirectToNextActivity(mContext, AIWebChatActivity.class, bundle);
        }

        /**
         * Routes a row tap to the screen for the task's type, passing the person number, the task
         * number, the mode and the status number that every case shares.
         */
        private void startTaskByType(TaskCenListEntity info, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", info.getXyrbh());
            bundle.putString("tag", "renwu");
            bundle.putString("rwMs", info.getRwMs());
            bundle.putString("bh", info.getBh());
            bundle.putString("yjztbh", info.getYjztbh());

            // The shared keys are filled in first, but nothing opens when the type or its code is
            // missing, so a row with no type does nothing when tapped.
            if (info.getRwRwlx() == null || TextUtils.isEmpty(info.getRwRwlx().getCode())) {
                return;
            }
            switch (info.getRwRwlx().getCode()) {
                case "11":
                    XIntentUtil.redirectToNextActivity(mContext, SignAddActivity.class, bundle);
                    break;
                case "12":
                    XIntentUtil.redirectToNextActivity(mContext, PerWeiReportActivity.class, bundle);
                    break;
                // Both codes open the same warning screen with only the shared keys.
                case "13":
                case "14":
                    XIntentUtil.redirectToNextActivity(mContext, PerTypeYuJingActivity.class, bundle);
                    break;
                case "21":
                    bundle.putSerializable("info", info.getRyyjzt());
                    XIntentUtil.redirectToNextActivity(mContext, PunishGKActivity.class, bundle);
                    break;
                // Types "32" and "33" open the same quarterly form with the task period; they
                // differ in the report type and in "33" also turning the title off.
                case "32":
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    bundle.putSerializable("reportType", KhReportType.JDXJ);
                    XIntentUtil.redirectToNextActivity(mContext, QuarterBaseAddActivity.class, bundle);
                    break;
                case "33":
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    bundle.putSerializable("reportType", KhReportType.JDSXHB);
                    bundle.putBoolean("showJDTitle", false);
                    XIntentUtil.redirectToNextActivity(mContext, QuarterBaseAddActivity.class, bundle);
                    break;
                // Types "0" and "1" share the same form and also pass the type object, the
                // completion flag and the full entity.
                case "0":
                case "1":
                    bundle.putSerializable("rwlx", info.getRwRwlx());
                    bundle.putBoolean("zjwc", info.getZjwc());
                    bundle.putSerializable("taskDetail", info);
                    XIntentUtil.redirectToNextActivity(mContext, UrineAddActivity.class, bundle);
                    break;
                // In the special region a type "3" task already flagged by getZjwc opens nothing,
                // because the finish button handles it; everywhere else the talk form always
                // opens.
                case "3":
                    if (isSpecialArea()) {
                        if (!info.getZjwc()) {
                            XIntentUtil.redirectToNextActivity(mContext, TalkAddActivity.class, bundle);
                        }
                    } else {
                        XIntentUtil.redirectToNextActivity(mContext, TalkAddActivity.class, bundle);
                    }
                    break;
                // Same region rule as type "3", applied to the home visit form.
                case "4":
                    if (isSpecialArea()) {
                        if (!info.getZjwc()) {
                            XIntentUtil.redirectToNextActivity(mContext, HomeVisitAddActivity.class, bundle);
                        }
                    } else {
                        XIntentUtil.redirectToNextActivity(mContext, HomeVisitAddActivity.class, bundle);
                    }
                    break;
                case "5":
                    XIntentUtil.redirectToNextActivity(mContext, LeaveAddActivity.class, bundle);
                    break;
                // Same region rule again, applied to the yearly review form.
                case "7":
                    if (isSpecialArea()) {
                        if (!info.getZjwc()) {
                            XIntentUtil.redirectToNextActivity(mContext, YearKaoAddActivity.class, bundle);
                        }
                    } else {
                        XIntentUtil.redirectToNextActivity(mContext, YearKaoAddActivity.class, bundle);
                    }
                    break;
                // Types "6" and "10" share the assessment form and also receive the completion
                // flag and the full entity.
                case "6":
                case "10":
                    bundle.putBoolean("zjwc", info.getZjwc());
                    bundle.putSerializable("taskDetail", info);
                    XIntentUtil.redirectToNextActivity(mContext, PingGuNewAddActivity.class, bundle);
                    break;
                case "8":
                    XIntentUtil.redirectToNextActivity(mContext, WeiFanAddActivity.class, bundle);
                    break;
                case "9":
                    XIntentUtil.redirectToNextActivity(mContext, YanWeiFanAddActivity.class, bundle);
                    break;
                // Type "15" passes the same task number under two keys and adds the related task
                // number and target region code that only this case uses.
                case "15":
                    bundle.putString("abrwbh", info.getFzcRwBh());
                    bundle.putString("zqbh", info.getBh());
                    bundle.putString("xyrbh", info.getXyrbh());
                    bundle.putString("abq", info.getAbMbXzqhdm());
                    bundle.putString("yjzt", info.getYjztbh());
                    XIntentUtil.redirectToNextActivity(mContext, PerGuanKongSureActivity.class, bundle);
                    break;
                case "16":
                    bundle.putString("yjzt", info.getYjztbh());
                    XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                    break;
                case "17":
                    XIntentUtil.redirectToNextActivity(mContext, LeaveTrendSureActivity.class, bundle);
                    break;
                // Type "26" opens a screen only when the mode is "6" or "5"; with any other mode,
                // or an empty mode, the tap does nothing.
                case "26":
                    bundle.putString("ywbh", info.getYwbbh());
                    if (info.getRyyjzt() != null) {
                        bundle.putString("dqlx", info.getRyyjzt().getCode());
                        bundle.putString("dqlxmc", info.getRyyjzt().getName());
                    }
                    if (!TextUtils.isEmpty(info.getRwMs())) {
                        if (info.getRwMs().equals("6")) {
                            XIntentUtil.redirectToNextActivity(mContext, HeChaMsgAddActivity.class, bundle);
                        } else if (info.getRwMs().equals("5")) {
                            XIntentUtil.redirectToNextActivity(mContext, HeChaSureActivity.class, bundle);
                        }
                    }
                    break;
                case "28":
                    bundle.putSerializable("info", info.getRyyjzt());
                    XIntentUtil.redirectToNextActivity(mContext, TaskDbdInfoActivity.class, bundle);
                    break;
                // Type "29" replaces the shared "bh" value, the task number, with the person
                // number, and passes a fixed status code and name for the status form.
                case "29":
                    bundle.putString("code", "15");
                    bundle.putString("name", "超期未报到");
                    bundle.putString("bh", info.getXyrbh());
                    bundle.putString("yjzt", info.getYjztbh());
                    bundle.putString("xyrXm", info.getXm());
                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusAddActivity.class, bundle);
                    break;
                case "31":
                    bundle.putSerializable("info", info.getRyyjzt());
                    XIntentUtil.redirectToNextActivity(mContext, CarJzHcActivity.class, bundle);
                    break;
                // The task number is added as a fallback key only when the business number is
                // empty; with a business number present, only that one is sent.
                case "30":
                    bundle.putString("ywbh", info.getYwbbh());
                    if (TextUtils.isEmpty(info.getYwbbh())) {
                        bundle.putString("rwbh", info.getBh());
                    }
                    bundle.putString("xm", info.getXm());
                    bundle.putString("jssj", info.getJssj());
                    XIntentUtil.redirectToNextActivity(mContext, TaskCsxjInfoActivity.class, bundle);
                    break;
                case "34":
                    XIntentUtil.redirectToNextActivity(mContext, HeChaGkAddActivity.class,
                            bundle);
                    break;
                // Types "35" and "36" open the same screen and differ only in "lx", which is "1"
                // or "2"; type "44" opens it with no "lx" at all.
                case "35":
                    bundle.putString("ywbh", info.getYwbbh());
                    bundle.putString("bh", info.getBh());
                    bundle.putString("xm", info.getXm());
                    bundle.putString("lx", "1");
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    XIntentUtil.redirectToNextActivity(mContext, TaskXzjlCsInfoActivity.class,
                            bundle);
                    break;
                case "36":
                    bundle.putString("ywbh", info.getYwbbh());
                    bundle.putString("bh", info.getBh());
                    bundle.putString("xm", info.getXm());
                    bundle.putString("lx", "2");
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    XIntentUtil.redirectToNextActivity(mContext, TaskXzjlCsInfoActivity.class, bundle);
                    break;
                case "44":
                    bundle.putString("ywbh", info.getYwbbh());
                    bundle.putString("bh", info.getBh());
                    bundle.putString("xm", info.getXm());
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    XIntentUtil.redirectToNextActivity(mContext, TaskXzjlCsInfoActivity.class,
                            bundle);
                    break;
                // Type "37" is the only case that sends the person number under "peoId" as well as
                // under "id".
                case "37":
                    bundle.putString("ywbh", info.getYwbbh());
                    bundle.putString("bh", info.getBh());
                    bundle.putString("xm", info.getXm());
                    bundle.putString("peoId", info.getXyrbh());
                    bundle.putString("kssj", info.getKssj());
                    bundle.putString("jssj", info.getJssj());
                    XIntentUtil.redirectToNextActivity(mContext, TaskFxInfoActivity.class, bundle);
                    break;
                // Codes without a route here, such as "2", get a toast telling the user to view
                // the task on a computer instead of opening a screen.
                default:
                    XToastUtil.showToast(mContext, "请前往电脑端查看");
                    break;
            }
        }

        /**
         * Sends the completion request; the view argument is unused.
         */
        private void startCompleteTask(TaskCenListEntity info, View view) {
            // The request goes out only when ButtonUtils.isFastClick returns true for this tap;
            // otherwise nothing is sent.
            if (ButtonUtils.isFastClick("点击过快")) {
                TaskUtils.completeTask(mContext, info, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String bean) {
                        XToastUtil.showToast(mContext, "任务完成");
                        if (onTaskCompleteListener != null) {
                            onTaskCompleteListener.onTaskComplete();
                        }
                    }

                    @Override
                    public void onFailed(int tag, String message) {
                        XToastUtil.showToast(mContext, message);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }

        /**
         * The click listener is attached every time, even when the button ends up hidden, so its
         * target entity always matches the current bind.
         */
        private void setupAiButton(TaskCenListEntity info) {
            btnAiButton.setOnClickListener(new TaskCenClickListener(this, info, 3));
            // Outside the special region, the AI button is shown and the finish button hidden.
            // Inside it, a task flagged by getZjwc hides the AI button and a task without the flag
            // shows it; setupTaskCompleteButton then shows the finish button only in the flagged
            // case, so in that region exactly one of the two buttons is visible.
            if (!isSpecialArea()) {
                btnAiButton.setVisibility(View.VISIBLE);
                btnFinishButton.setVisibility(View.GONE);
            } else if (info.getZjwc()) {
                btnAiButton.setVisibility(View.GONE);
            } else {
                btnAiButton.setVisibility(View.VISIBLE);
            }

            if (info.getRwRwlx().getCode().equals("3") && btnAiButton.getVisibility() == View.VISIBLE) {

            }
        }

        /**
         * The finish button is visible only when the user is in the special region and getZjwc is
         * true; in all other cases it is hidden.
         */
        private void setupTaskCompleteButton(TaskCenListEntity info) {
            if (!isSpecialArea()) {
                btnFinishButton.setVisibility(View.GONE);
            } else if (info.getZjwc()) {
                btnFinishButton.setVisibility(View.VISIBLE);
                // The listener with code 2 is attached only when the button is shown, so a hidden
                // finish button keeps whatever listener an earlier bind gave it.
                btnFinishButton.setOnClickListener(new TaskCenClickListener(this, info, 2));
            } else {
                btnFinishButton.setVisibility(View.GONE);
            }
        }

        /**
         * This set of four forwarders reaches the same private methods as the open and complete
         * methods above: the first goes to the person page, the second to type routing, the third
         * to completion, and the fourth to the AI chat.
         */
        public static void onFirstActionClick(ViewHolder holder, TaskCenListEntity info, View view) {
            holder.startPeopleInfo(info, view);
        }

        public static void onSecondActionClick(ViewHolder holder, TaskCenListEntity info, View view) {
            holder.startTaskByType(info, view);
        }

        public static void onThirdActionClick(ViewHolder holder, TaskCenListEntity info, View view) {
            holder.startCompleteTask(info, view);
        }

        public static void onFourthActionClick(ViewHolder holder, TaskCenListEntity info, View view) {
            holder.startAiChat(info, view);
        }
    }
}
