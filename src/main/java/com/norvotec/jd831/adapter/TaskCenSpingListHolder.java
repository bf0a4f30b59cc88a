/*
 * Renders one in-progress approval task per row and routes a tap to the detail screen for its
 * business type. IViewHolder supplies the row layout and creates the inner ViewHolder. That holder
 * looks up its views once in initView and refills them in onBindData for each entity. Binding sets
 * the title, starter, start time, a type icon and a collapsible executor list, then attaches click
 * listeners that carry the holder and the entity. The public static methods forward to the private
 * handlers openBusiness and toggleExecutors, and the executor toggle keeps its open or closed
 * state in a one-element array shared between the bind and later clicks.
 */
package com.norvotec.jd831.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.norvotec.jd831.ui.works.visit.XuanJiaoSpActivity;
import com.norvotec.jd831.ui.works.xieyi.ResidenceChangeActivity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemClickListener;
import unnamed.StringHelpers;
import unnamed.TaskItemClickListener;

public class TaskCenSpingListHolder extends IViewHolder {

    @NonNull
    @Override
    public XViewHolder create(@NonNull View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Keeps the view references for one row. They are set once in initView and reused on every
     * rebind, so onBindData must overwrite every view state that can differ between entities.
     */
    public class ViewHolder extends XViewHolder<TaskSpListEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private RecyclerView mRecycle;
        private TextView mBtMore;
        private LinearLayout mLinSpIng;

        public ViewHolder(View itemView, RecyclerView.Adapter hostAdapter) {
            super(itemView, hostAdapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvName = view.findViewById(R.id.tv_name);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mRecycle = view.findViewById(R.id.recycle);
            mBtMore = view.findViewById(R.id.bt_more);
            mLinSpIng = view.findViewById(R.id.lin_sp_ing);

            // The vertical layout manager is set only once here; onBindData and toggleExecutors
            // only swap the adapter on mRecycle.
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }

        @Override
        public void onBindData(TaskSpListEntity entity) {
            // Only business type "6" can have its title rewritten; an empty, null or any other
            // type shows the CN name unchanged.
            if (TextUtils.isEmpty(entity.getBusinessType()) || !entity.getBusinessType().equals("6")) {
                mTvTitle.setText(entity.getBusinessCNName());
            } else {
                // The second check skips the rewrite when the full phrase is already present, so a
                // name is never expanded twice. String.replace swaps every "评估" in the name, so
                // "季度评估" becomes "季度社会面吸毒人员风险评估".
                if (entity.getBusinessCNName().contains("评估") && !entity.getBusinessCNName().contains("社会面吸毒人员风险评估")) {
                    String content = entity.getBusinessCNName().replace("评估", "社会面吸毒人员风险评估");
                    mTvTitle.setText(content);
                } else {
                    mTvTitle.setText(entity.getBusinessCNName());
                }
            }
            // The label depends on StrUtils.isNUm applied to the starter. Both labels are seven
            // characters wide: "发起人电话：" plus one full-width space, or "发起人：" plus three. This
            // keeps the starter values lined up.
            String starterLabel = StrUtils.isNUm(entity.getStarter()) ? "发起人电话：　" : "发起人：　　　";
            mTvName.setText(StringHelpers.newBuilderWith(starterLabel)
                    .append(entity.getStarter())
                    .toString());

            mTvKsTime.setText("开始时间：" + entity.getDate());
            // This is reset on every bind, so a recycled row always shows the in-progress block.
            mLinSpIng.setVisibility(View.VISIBLE);
            List<TaskSpListEntity.ExecutorsBean> zxrs = entity.getExecutors();
            // A null or empty executor list takes the else branch below.
            if (zxrs != null && zxrs.size() > 0) {
                // The toggle appears only when there is more than one executor; three executors
                // read "查看更多执行人(3)" with a down arrow.
                if (zxrs.size() > 1) {
                    mBtMore.setText("查看更多执行人(" + zxrs.size() + ")");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_top_down);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                    // must be set first or the arrow has no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mBtMore.setCompoundDrawables(null, null, drawable, null);
                    mBtMore.setVisibility(View.VISIBLE);
                } else {
                    mBtMore.setVisibility(View.GONE);
                }

                // The collapsed view holds only the first executor. The same list object goes to
                // the click listener, so collapsing can show it again.
                List<TaskSpListEntity.ExecutorsBean> list = new ArrayList<>();
                list.add(zxrs.get(0));
                mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, list));

                // A one-element array lets the listener and toggleExecutors flip the same flag
                // across clicks; true means the next click expands. Each bind makes a new array,
                // so a rebound row always starts collapsed.
                boolean[] expand = {true};
                mBtMore.setOnClickListener(new TaskItemClickListener(this, expand, entity, list, 0));

            } else {
                // Recycled holders keep the previous row's state, so the empty case must hide the
                // toggle and drop the old executor adapter.
                mBtMore.setVisibility(View.GONE);
                mRecycle.setAdapter(null);
            }

            // The icon is only set when the type is non-empty, and cleared otherwise. Types "6", "10", "15", "26" and
            // "29" share ic_ji_du with the default, and so does any unlisted type.
            if (!TextUtils.isEmpty(entity.getBusinessType())) {
                switch (entity.getBusinessType()) {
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
                        mIvTag.setImageResource(R.mipmap.ic_ji_du);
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
                        mIvTag.setImageResource(R.mipmap.ic_lxzhs);
                        break;
                    case "26":
                    case "29":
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
            } else {
                // Clearing the image here stops a recycled row from showing the previous entity's
                // icon.
                mIvTag.setImageDrawable(null);
            }

            // The listener gets this holder and the entity bound last, so a tap acts on the row's
            // current data.
            itemView.setOnClickListener(new ListItemClickListener(12, this, entity));
        }

        /**
         * Public static entry point into the private openBusiness. The view argument is passed
         * along, but openBusiness does not read it.
         */
        public static void onBusinessClick(ViewHolder viewHolder, TaskSpListEntity entity, View v) {
            viewHolder.openBusiness(entity, v);
        }

        /**
         * Every route gets the same six extras, and "tag" is always "3". A null business type is
         * switched on as "", so it falls to the toast. The icon and route sets differ: "22" has an
         * icon but falls to the toast,
         * while "32" to "43", "46" and "65" open screens but show the default icon.
         */
        private void openBusiness(TaskSpListEntity entity, View v) {
            // The six base extras go in before the switch, so case-specific extras such as "from"
            // or "kssj" are added on top of them.
            Bundle bundle = new Bundle();
            bundle.putString("tid", entity.getTaskId());
            bundle.putString("key", entity.getProcessdefinitionKey());
            bundle.putString("id", entity.getBusinessId());
            bundle.putString("pro", entity.getProcessIncetance());
            bundle.putString("aid", entity.getAssigned());
            bundle.putString("tag", "3");
            switch (entity.getBusinessType() == null ? "" : entity.getBusinessType()) {
                case "26":
                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusInfoActivity.class, bundle);
                    break;
                // Type "65" adds three more extras. "hsbh" repeats the business id as text through
                // + "", so a null id becomes the string "null".
                case "65":
                    bundle.putString("from", "2");
                    bundle.putString("fromRRW", "2");
                    bundle.putString("hsbh", entity.getBusinessId() + "");
                    XIntentUtil.redirectToNextActivity(mContext, PersonVerifyDetailActivity.class, bundle);
                    break;
                // PingGuJumpUtil gets the business id separately from the bundle and chooses the
                // target screen itself.
                case "10":
                case "6":
                    PingGuJumpUtil.jumpPingGu(mContext, entity.getBusinessId(), bundle);
                    break;
                case "3":
                    XIntentUtil.redirectToNextActivity(mContext, TalkInfoActivity.class, bundle);
                    break;
                case "4":
                    XIntentUtil.redirectToNextActivity(mContext, HomeVisitInfoActivity.class, bundle);
                    break;
                case "5":
                    XIntentUtil.redirectToNextActivity(mContext, LeaveInfoActivity.class, bundle);
                    break;
                case "1":
                case "0":
                    XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
                    break;
                // Types "8" and "9" open the same activity with identical extras.
                case "8":
                    XIntentUtil.redirectToNextActivity(mContext, WeiFanXieYiInfoActivity.class, bundle);

                    break;
                case "9":
                    XIntentUtil.redirectToNextActivity(mContext, WeiFanXieYiInfoActivity.class, bundle);

                    break;
                case "7":
                    XIntentUtil.redirectToNextActivity(mContext, YearKaoInfoActivity.class, bundle);
                    break;
                case "11":
                    XIntentUtil.redirectToNextActivity(mContext, SignInfoActivity.class, bundle);
                    break;
                case "12":
                    XIntentUtil.redirectToNextActivity(mContext, WeiReportInfoActivity.class, bundle);
                    break;
                case "15":
                    XIntentUtil.redirectToNextActivity(mContext, ViolationInfoActivity.class, bundle);
                    break;
                case "21":
                    XIntentUtil.redirectToNextActivity(mContext, PunishInfoActivity.class, bundle);
                    break;
                case "16":
                    XIntentUtil.redirectToNextActivity(mContext, XiaoLeaveActivity.class, bundle);
                    break;
                case "29":
                    XIntentUtil.redirectToNextActivity(mContext, PeopleStatusInfoActivity.class, bundle);
                    break;
                case "32":
                    XIntentUtil.redirectToNextActivity(mContext, TaskMuBiaoSpInfoActivity.class, bundle);
                    break;
                case "34":
                    XIntentUtil.redirectToNextActivity(mContext, HeChaGkInfoActivity.class, bundle);
                    break;
                case "40":
                    XIntentUtil.redirectToNextActivity(mContext, XuanJiaoSpActivity.class, bundle);
                    break;
                case "41":
                    XIntentUtil.redirectToNextActivity(mContext, SpPingJiActivity.class, bundle);
                    break;
                case "43":
                    XIntentUtil.redirectToNextActivity(mContext, TaskPlaceZzInfoActivity.class, bundle);
                    break;
                case "42":
                    XIntentUtil.redirectToNextActivity(mContext, JdHdInfoActivity.class, bundle);
                    break;
                case "25":
                    XIntentUtil.redirectToNextActivity(mContext, PerStatusSpInfoActivity.class, bundle);
                    break;
                // Types "44" and "45" both open QuarterBaseDetailActivity with "kssj" and "jssj"
                // set to the same entity date and "sp" set to true. They differ only in
                // reportType: JDSXHB versus JDXJ.
                case "44":
                    bundle.putString("kssj", entity.getDate());
                    bundle.putString("jssj", entity.getDate());
                    bundle.putBoolean("sp", true);
                    bundle.putSerializable("reportType", KhReportType.JDSXHB);
                    XIntentUtil.redirectToNextActivity(mContext, QuarterBaseDetailActivity.class, bundle);
                    break;
                case "45":
                    bundle.putString("kssj", entity.getDate());
                    bundle.putString("jssj", entity.getDate());
                    bundle.putBoolean("sp", true);
                    bundle.putSerializable("reportType", KhReportType.JDXJ);
                    XIntentUtil.redirectToNextActivity(mContext, QuarterBaseDetailActivity.class, bundle);
                    break;
                case "46":
                    XIntentUtil.redirectToNextActivity(mContext, ResidenceChangeActivity.class, bundle);
                    break;
                // Any type without a case, such as "2" or "13", shows only a toast and starts no
                // screen.
                default:
                    XToastUtil.showToast(mContext, "请前往电脑端查看");
                    break;
            }
        }

        /**
         * Public static entry point into the private toggleExecutors. The list is the one-item
         * collapsed list built in onBindData.
         */
        public static void onToggleExecutorsClick(ViewHolder viewHolder, boolean[] expand, TaskSpListEntity entity, List list, View v) {
            viewHolder.toggleExecutors(expand, entity, list, v);
        }

        /**
         * Swaps mRecycle between the full executor list and the one-item list, then flips
         * expand[0]. With three executors, the first click shows three rows and "收起" with an up
         * arrow and leaves the flag false. The second click shows one row and "查看更多执行人(3)" and
         * leaves it true. The count is re-read from entity.getExecutors() each time.
         */
        private void toggleExecutors(boolean[] expand, TaskSpListEntity entity, List list, View v) {
            if (expand[0]) {
                mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, entity.getExecutors()));
                mBtMore.setText("收起");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_top_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBtMore.setCompoundDrawables(null, null, drawable, null);
            } else {
                mRecycle.setAdapter(new TaskSpingZxrListAdapter(mContext, list));
                mBtMore.setText("查看更多执行人(" + entity.getExecutors().size() + ")");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_top_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBtMore.setCompoundDrawables(null, null, drawable, null);
            }
            // The flip comes after the views are updated, so the flag always describes what the
            // next click will do.
            expand[0] = !expand[0];
        }
    }

    @Override
    public int getLayout() {
        // initView looks up its seven view ids in this row layout.
        return R.layout.item_task_cen_sp_list;
    }
}
