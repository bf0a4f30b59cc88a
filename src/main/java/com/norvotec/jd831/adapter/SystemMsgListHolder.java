/*
 * Renders one system message row and routes a tap on it to a screen chosen by the message's notice
 * type. Both onBindData and openMessageTarget read that type from getSysNoticeValue of the first
 * entry in getNrList. onBindData uses the type to decide which of mLinXt, the nested list mRecycle
 * and the line mViewLine are visible, then fills the text, the time and the nested list from
 * getRymd. The click listener placed on mLinXt calls openMessageTarget. That method picks the
 * target activity and its extras from the same type, falling back to TaskCenListActivity whenever
 * the type cannot be read or is not matched.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiSureActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.yujing.DuJiaYjInfoActivity;

public class SystemMsgListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_message_system;
    }

    @Override
    public com.lannelix.base.view.recycle.XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    public class ViewHolder extends XViewHolder<SysMsgEntity> {

        private TextView mLeftTitle;
        private TextView mLeftContent;
        /**
         * The only view given a click listener in this holder, so it is what starts navigation
         * from a row.
         */
        private LinearLayout mLinXt;
        private RecyclerView mRecycle;
        private TextView tvTime;
        private TextView tvLook;
        private View mViewLine;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mLeftTitle = convertView.findViewById(R.id.left_title);
            mViewLine = convertView.findViewById(R.id.view2);
            mLeftContent = convertView.findViewById(R.id.left_content);
            mLinXt = convertView.findViewById(R.id.lin_xt);
            tvTime = convertView.findViewById(R.id.tv_time);
            tvLook = convertView.findViewById(R.id.tv_look);
            mRecycle = convertView.findViewById(R.id.mRecycle);
            // The layout manager is set once here; onBindData only swaps adapters.
            mRecycle.setLayoutManager(new LinearLayoutManager(SystemMsgListHolder.this.mContext));
        }

        private void openMessageTarget(SysMsgEntity data, View view) {
            // A null list, an empty list or a null first entry all end in the same
            // TaskCenListActivity fallback as an unmatched type.
            if(data.getNrList() != null){
                if(data.getNrList().size() > 0 && data.getNrList().get(0)!=null ){
                    // One bundle is created up front and filled only by the branch that runs; the
                    // "2", "19" and fallback branches never use it.
                    Bundle bundle = new Bundle();
                    // Each branch repeats the emptiness check before comparing. TextUtils.equals
                    // compares whole contents, so the type must be exactly the digit string, for
                    // example "4".
                    if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("2",data.getNrList().get(0).getSysNoticeValue())){
                        // Type "2" only shows a toast and opens nothing.
                        XToastUtil.showToast(SystemMsgListHolder.this.mContext,"请前往电脑端查看");
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("4",data.getNrList().get(0).getSysNoticeValue())){
                        //打开谈话
                        bundle.putString("id",data.getBh());
                        // Types "4" to "7" all pass the message's getBh under "id" plus this
                        // "xtxx" extra; type "8" below passes getBh under "bh" instead.
                        bundle.putString("xtxx","xtxx");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, TalkInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("5",data.getNrList().get(0).getSysNoticeValue())){
                        //上门走访
                        bundle.putString("id",data.getBh());
                        bundle.putString("xtxx","xtxx");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, HomeVisitInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("6",data.getNrList().get(0).getSysNoticeValue())){
                        //警示教育
                        bundle.putString("id",data.getBh());
                        bundle.putString("xtxx","xtxx");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, VisitEduInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("7",data.getNrList().get(0).getSysNoticeValue())){
                        //人员状态变更
                        bundle.putString("id",data.getBh());
                        bundle.putString("xtxx","xtxx");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, PeopleStatusListActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("8",data.getNrList().get(0).getSysNoticeValue())){
                        //人员信息
                        bundle.putString("bh",data.getBh());
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, PeopleInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("11",data.getNrList().get(0).getSysNoticeValue())){
                        // Types "11", "12" and "13" open the same activity and differ only in the
                        // "yjlx" value: "kkjcyx", "yyzjcyx" and "dycjyx" respectively.
                        bundle.putString("yjlx","kkjcyx");
                        bundle.putString("bh",data.getBh());
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, DuJiaYjInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("12",data.getNrList().get(0).getSysNoticeValue())){
                        bundle.putString("yjlx","yyzjcyx");
                        bundle.putString("bh",data.getBh());
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, DuJiaYjInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("13",data.getNrList().get(0).getSysNoticeValue())){
                        bundle.putString("yjlx","dycjyx");
                        bundle.putString("bh",data.getBh());
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, DuJiaYjInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("16",data.getNrList().get(0).getSysNoticeValue())){
                        //报备要确认
                        bundle.putString("bh",data.getBh());
                        // Types "16" to "18" pass "bh" plus a "from" extra. "16" opens
                        // BaoBeiSureActivity, while "17" and "18" both open BaoBeiInfoActivity
                        // with identical extras.
                        bundle.putString("from","from");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, BaoBeiSureActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("17",data.getNrList().get(0).getSysNoticeValue())){
                        bundle.putString("bh",data.getBh());
                        bundle.putString("from","from");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, BaoBeiInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("18",data.getNrList().get(0).getSysNoticeValue())){
                        bundle.putString("bh",data.getBh());
                        bundle.putString("from","from");
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, BaoBeiInfoActivity.class, bundle);
                    }else if (!TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue()) && TextUtils.equals("19",data.getNrList().get(0).getSysNoticeValue())){
                        //考核
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, KaoHeInfoActivity.class);
                    }else {
                        // Any other type lands here, including an empty one, since every branch
                        // above requires a non-empty value; it opens TaskCenListActivity with
                        // "from" set to "1".
                        XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, TaskCenListActivity.class,"from","1");

                    }
                }else{
                    // Reached when the list is empty or its first entry is null.
                    XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, TaskCenListActivity.class,"from","1");
                }
            }else{
                XIntentUtil.redirectToNextActivity(SystemMsgListHolder.this.mContext, TaskCenListActivity.class,"from","1");
            }
        }
        @Override
        public void onBindData(final SysMsgEntity data) {
            // The title is fixed for every message.
            mLeftTitle.setText("系统消息");
            if(data.getNrList() != null){
                // Requires a non-empty type; a missing list, entry or value falls through to the
                // default layout, the same as an unmatched type.
                if(data.getNrList().size() > 0 && data.getNrList().get(0)!=null && !TextUtils.isEmpty(data.getNrList().get(0).getSysNoticeValue())){
                    if (TextUtils.equals("3",data.getNrList().get(0).getSysNoticeValue())){
                        // Type "3" hides mLinXt and shows the nested list, but the getRymd check
                        // further down can still hide that list again.
                        mLinXt.setVisibility(View.GONE);
                        tvLook.setText("去查看");
                        mRecycle.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.VISIBLE);
                    }else if (TextUtils.equals("7",data.getNrList().get(0).getSysNoticeValue())){
                        mLinXt.setVisibility(View.VISIBLE);
                        // Type "7" relabels tvLook; openMessageTarget sends this type to
                        // PeopleStatusListActivity.
                        tvLook.setText("人员状态更改");
                        mRecycle.setVisibility(View.GONE);
                        mViewLine.setVisibility(View.GONE);
                    }else if (TextUtils.equals("10",data.getNrList().get(0).getSysNoticeValue())||TextUtils.equals("9",data.getNrList().get(0).getSysNoticeValue())||TextUtils.equals("15",data.getNrList().get(0).getSysNoticeValue())){
                        mLinXt.setVisibility(View.GONE);
                        mRecycle.setVisibility(View.GONE);
                        mViewLine.setVisibility(View.GONE);
                    }
                    else {
                        // Default layout: mLinXt shown with "去查看", nested list and line hidden.
                        // The two fallback branches below repeat these same four settings.
                        mLinXt.setVisibility(View.VISIBLE);
                        mRecycle.setVisibility(View.GONE);
                        mViewLine.setVisibility(View.GONE);
                        tvLook.setText("去查看");
                    }

                }
                else {
                    mLinXt.setVisibility(View.VISIBLE);
                    mRecycle.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                    tvLook.setText("去查看");
                }
            }else {
                mLinXt.setVisibility(View.VISIBLE);
                mRecycle.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                tvLook.setText("去查看");
            }
            mLeftContent.setText(data.getWarnMsg());
            // An empty or null time is replaced by the current date and time in "yyyy-MM-dd
            // HH:mm:ss" form, so the row then shows when it was bound, not when the message was
            // sent.
            tvTime.setText(TextUtils.isEmpty(data.getTime()) ? XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") : data.getTime());
            // This runs after the type branches and overrides their mRecycle and mViewLine
            // settings. A non-empty getRymd list always shows both, and an empty or null one
            // always hides both, even for type "3". Example: type "7" with two entries ends with
            // the nested list visible.
            if(data.getRymd() != null && data.getRymd().size() >0){
                // A fresh adapter on each bind keeps a recycled row from showing the previous
                // message's entries.
                RenYuanListAdapter adapter = new RenYuanListAdapter(SystemMsgListHolder.this.mContext,data.getRymd());
                mRecycle.setAdapter(adapter);
                mRecycle.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
            }else{
                mRecycle.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }

            // Only mLinXt gets the listener. Types "3", "9", "10" and "15" hide it, so those rows
            // offer no navigation through it. It is reset on each bind to capture the message now
            // shown.
            mLinXt.setOnClickListener(v -> openMessageTarget(data, v));

        }

        /**
         * Sends a click for the given holder through openMessageTarget, the same routing the
         * mLinXt listener uses.
         */
        public static void onItemClick(ViewHolder holder, SysMsgEntity data, View view) {
            holder.openMessageTarget(data, view);
        }
    }
}
