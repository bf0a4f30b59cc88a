/*
 * Binds WsCyRwListEntity items to a RecyclerView row and turns taps on that row into screen
 * changes. The outer IViewHolder supplies the row layout and builds the inner ViewHolder, which
 * reads the outer mContext for every toast, permission check and activity start. initView must run
 * before onBindData, because binding writes into the views it looks up. A row tap goes through
 * startSampling, which checks the date range, time period and location before opening an add
 * activity. The bt_dao_hang button opens a map-choice dialog, and bt_qts opens WsTiaoSuanActivity.
 */
package com.norvotec.jd831.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsDdAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhAddActivity;
import com.norvotec.jd831.ui.works.sewage.WsTiaoSuanActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.CommonHelper;

/**
 * Row factory for the list: getLayout names the item layout and create wraps an inflated view in
 * the inner ViewHolder.
 */
public class TaskWuShuiListHolder extends IViewHolder {
    public TaskWuShuiListHolder() {
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_wsjc_list;
    }

    /**
     * The qualified this.new ties each ViewHolder to this outer instance, so its methods can reach
     * TaskWuShuiListHolder.this.mContext.
     */
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return this.new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WsCyRwListEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvInfo;
        private TextView mTvKsTime;
        private TextView mTvMs;
        private TextView mTvCyDate;
        private LinearLayout mBtDaoHang;
        private TextView tvSfjc;
        private TextView tvSfDd;
        /**
         * Divider shown and hidden together with btQts, both driven by getSfTs.
         */
        private View viewSx;
        /**
         * Visible only when getSfTs is 1, and in that state a tap on the whole row does nothing.
         */
        private TextView btQts;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            this.mIvTag = view.findViewById(R.id.iv_tag);
            this.mTvTitle = view.findViewById(R.id.tv_title);
            this.mTvTag = view.findViewById(R.id.tv_tag);
            this.mTvDay = view.findViewById(R.id.tv_day);
            this.mTvInfo = view.findViewById(R.id.tv_info);
            this.mTvKsTime = view.findViewById(R.id.tv_ks_time);
            this.mTvMs = view.findViewById(R.id.tv_ms);
            this.mTvCyDate = view.findViewById(R.id.tv_cy_date);
            this.mBtDaoHang = view.findViewById(R.id.bt_dao_hang);
            this.tvSfDd = view.findViewById(R.id.tv_sf_dd);
            this.tvSfjc = view.findViewById(R.id.tv_sfjc);
            this.viewSx = view.findViewById(R.id.view_sx);
            this.btQts = view.findViewById(R.id.bt_qts);
        }

        @Override
        public void onBindData(final WsCyRwListEntity data) {
            // When the text from StrUtils.getDev is longer than 13 characters, the title gets
            // width 0 and weight 1, so it takes only the row width left over instead of sizing to
            // its text. Both branches always set params, because a recycled row may still carry
            // the other layout.
            if (StrUtils.getDev(data.getCsMc(), data.getCydMc()).length() > 13) {
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1));
            }else {
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.mTvTitle.setText(StrUtils.getDev(data.getCsMc(), data.getCydMc()));
            this.mTvInfo.setText(StrUtils.getDev(data.getCsDz(),data.getCydDz()));
            this.mTvMs.setText(StrUtils.getDev(data.getMs(), "-"));
            // Start and end dates are joined raw, so a null value shows as the text null.
            this.mTvKsTime.setText("取样日期：" + data.getCyRqKssj() + " 至 " + data.getCyRqJssj());
            // The cached "taskws" value picks the meaning of getJlzxts. With "1", a value of 3
            // reads as 3 days to the end and 0 shows a today label. With anything else, 3 reads as
            // 3 days overdue and 0 clears the text.
            if(XShareCacheUtils.getInstance().getString("taskws").equals("1")){
                if(data.getJlzxts() != 0){
                    this.mTvDay.setText("距离结束：" + data.getJlzxts() + "天");
                }else {
                    this.mTvDay.setText("今日执行");
                }
            }else {
                if(data.getJlzxts() == 0){
                    this.mTvDay.setText("");
                }else {
                    this.mTvDay.setText("逾期：" + data.getJlzxts() + "天");
                }
            }
            // Each flag sets both VISIBLE and GONE, because a recycled row would otherwise keep
            // the state left by the item bound to it before.
            if(data.getSfJccy() == 1){
                tvSfjc.setVisibility(View.VISIBLE);
            }else {
                tvSfjc.setVisibility(View.GONE);
            }
            if(data.getSfTs() == 1){
                btQts.setVisibility(View.VISIBLE);
                viewSx.setVisibility(View.VISIBLE);
            }else {
                btQts.setVisibility(View.GONE);
                viewSx.setVisibility(View.GONE);
            }
            if(data.getWsCyLx() != null){
                this.mTvTag.setVisibility(View.VISIBLE);
                // At most the first two characters of the type name are shown.
                this.mTvTag.setText(TextUtils.isEmpty(data.getWsCyLx().getName()) ? "" : data.getWsCyLx().getName().substring(0, Math.min(2, data.getWsCyLx().getName().length())));
                // Each getQysjd entry must hold KsSj and JsSj values with a space, as in
                // "yyyy-MM-dd HH:mm:ss". Index 1 after the split is the time of day.
                if(data.getWsCyLx().getCode().equals("1")) {//只显示第一个取样时间段
                    if (data.getQysjd() != null && data.getQysjd().size() > 0) {
                        String[] strings_ks = data.getQysjd().get(0).getKsSj().split(" ");
                        String[] strings_js = data.getQysjd().get(0).getJsSj().split(" ");
                        // The start time plus the separator goes to CommonHelper.appendToView
                        // together with the end time, so only the first period reaches mTvCyDate.
                        CommonHelper.appendToView(new StringBuilder("").append(strings_ks[1]).append(" 至 "),strings_js[1],mTvCyDate);
                    } else {
                        this.mTvCyDate.setText("-");
                    }
                }else if(data.getWsCyLx().getCode().equals("2")) {//逐行显示全部取样时间段
                    if (data.getQysjd() != null && data.getQysjd().size() > 0) {
                        StringBuffer buffer = new StringBuffer();
                        // Two periods give "08:00:00 至 10:00:00\n14:00:00 至 16:00:00\n". The
                        // substring below cuts the last newline so no blank line shows under the
                        // row.
                        for(int i=0;i<data.getQysjd().size();i++){
                            String[] strings_ks = data.getQysjd().get(i).getKsSj().split(" ");
                            String[] strings_js = data.getQysjd().get(i).getJsSj().split(" ");
                            buffer.append(strings_ks[1]+" 至 "+strings_js[1]+"\n");
                        }
                        if(buffer.length() > 0){
                            this.mTvCyDate.setText("" + buffer.substring(0,buffer.length() -1));
                        }else {
                            this.mTvCyDate.setText("-");
                        }
                    } else {
                        this.mTvCyDate.setText("-");
                    }
                }else if(data.getWsCyLx().getCode().equals("3")) {
                    this.mTvCyDate.setText("-");
                }else {
                    this.mTvCyDate.setText("-");
                }
            }else {
                // With no sample type the tag is hidden, and mTvCyDate is not written, so it keeps
                // whatever text it held before.
                this.mTvTag.setText("");
                this.mTvTag.setVisibility(View.GONE);
            }
            // getWzXz of 1 or 0 adds a yes or no label, and any other value leaves the label with
            // no answer.
            if(data.getWzXz() == 1){
                this.tvSfDd.setText("是否定点：是");
            }else  if(data.getWzXz() == 0){
                this.tvSfDd.setText("是否定点：否");
            }else {
                this.tvSfDd.setText("是否定点：");
            }
            // Listeners are set again on each bind so that each lambda holds the data item now in
            // this row, not one from an earlier bind.
            this.itemView.setOnClickListener(v -> startSampling(data, v));
            this.mBtDaoHang.setOnClickListener(v -> showMapDialog(data, v));
            this.btQts.setOnClickListener(v -> navigateToSettlement(data, v));
        }

        /**
         * Checks run in a fixed order, and the first failure shows a toast and returns before any
         * activity opens. A null getWsCyLx does nothing at all.
         */
        private void startSampling(WsCyRwListEntity data, View view) {
            if(data.getSfTs() == 1){
                return;
            }
            if(data.getWsCyLx() != null) {
                if (data.getWsCyLx().getCode().equals("1")) {//判断是否在取样时间段内
                    // tsDay is today's date parsed with the time removed, so comparing it with the
                    // start and end dates, both bounds included, tests only the calendar day.
                    // tsTime keeps only the time of day, so it can be set against the period
                    // bounds below.
                    long ts = System.currentTimeMillis();
                    long tsDay = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(ts, "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                    long tsTime = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(ts, "HH:mm:ss"), "HH:mm:ss").getTime();
                    long tsKsDay = XDateUtil.getDateByFormat(data.getCyRqKssj(), "yyyy-MM-dd").getTime();
                    long tsJsDay = XDateUtil.getDateByFormat(data.getCyRqJssj(), "yyyy-MM-dd").getTime();
                    if (tsDay >= tsKsDay && tsDay <= tsJsDay) {
                        String qybh = "";
                        String qyKssj = "";
                        String qyJssj = "";
                        // Each period boundary goes through the same HH:mm:ss pattern as tsTime,
                        // so the comparison is between times of day. The first period that holds
                        // the current time, bounds included, wins, and the loop stops there. A
                        // null getQysjd ends the loop with no match.
                        for (int i = 0; data.getQysjd() != null && i < data.getQysjd().size(); i++) {
                            long qy_ks = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(data.getQysjd().get(i).getKsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();
                            long qy_js = XDateUtil.getDateByFormat(XDateUtil.getStringByFormat(data.getQysjd().get(i).getJsSj(), "HH:mm:ss"), "HH:mm:ss").getTime();
                            if (tsTime >= qy_ks && tsTime <= qy_js) {
                                qybh = data.getQysjd().get(i).getBh();//取样编号
                                qyKssj = data.getQysjd().get(i).getKsSj();//开始时间
                                qyJssj = data.getQysjd().get(i).getJsSj();//结束时间
                                break;
                            }
                        }
                        // An empty qybh means no period matched, or the matching period had an
                        // empty Bh. Both cases get the same toast.
                        if(!TextUtils.isEmpty(qybh)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bh", data.getBh());
                            bundle.putString("qybh", qybh);
                            bundle.putString("qyKssj", qyKssj);
                            bundle.putString("qyJssj", qyJssj);
                            bundle.putString("cylx",data.getWsCyLx().getCode());
                            // Only getWzXz of 1 checks location: first the location service, then
                            // the fine-location permission, then the value from StrUtils.jumpMapJL
                            // for getWd and getJd against 1000. In this branch the distance check
                            // applies to getWsCyFs codes "1" and "4".
                            if(data.getWzXz() == 1) {//定点任务需校验位置
                                if (!XPermissionUtil.isLocServiceEnable(TaskWuShuiListHolder.this.mContext)) {
                                    XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                                    return;
                                }
                                if(ContextCompat.checkSelfPermission(TaskWuShuiListHolder.this.mContext,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                                    XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                                    return;
                                }
                                if(data.getWsCyFs() != null && data.getWsCyFs().getCode().equals("1")){
                                    if(StrUtils.jumpMapJL(data.getWd(),data.getJd()) > 1000){
                                        XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                }
                                if(data.getWsCyFs() != null && data.getWsCyFs().getCode().equals("4")){
                                    if(StrUtils.jumpMapJL(data.getWd(),data.getJd()) > 1000){
                                        XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"您当前位置超出采样范围，请前往指定采样点进行采样");
                                        return;
                                    }
                                }
                            }
                            // Codes "1" and "4" open TaskWsAddActivity, and any other code opens
                            // TaskWsDdAddActivity. A null getWsCyFs passes every check yet opens
                            // nothing.
                            if (data.getWsCyFs() != null) {
                                if (data.getWsCyFs().getCode().equals("1") || data.getWsCyFs().getCode().equals("4")) {
                                    XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsAddActivity.class, bundle);
                                } else {
                                    XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsDdAddActivity.class, bundle);
                                }
                            }
                        }else {
                            XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"请在指定时间段内进行采样");
                        }
                    }else {
                        XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"请在指定时间段内进行采样");
                    }
                }else if(data.getWsCyLx().getCode().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bh",data.getBh());//任务编号
                    bundle.putString("cylx",data.getWsCyLx().getCode());
                    if(data.getWzXz() == 1) {//定点任务需校验位置
                        if (!XPermissionUtil.isLocServiceEnable(TaskWuShuiListHolder.this.mContext)) {
                            XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                            return;
                        }
                        if(ContextCompat.checkSelfPermission(TaskWuShuiListHolder.this.mContext,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                            return;
                        }
                        // Here the distance limit applies only to getWsCyFs code "1", so code "4"
                        // skips it.
                        if(data.getWsCyFs() != null && data.getWsCyFs().getCode().equals("1")){
                            if(StrUtils.jumpMapJL(data.getWd(),data.getJd()) > 1000){
                                XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"您当前位置超出采样范围，请前往指定采样点进行采样");
                                return;
                            }
                        }
                    }
                    if (data.getWsCyFs() != null) {
                        if (data.getWsCyFs().getCode().equals("1") || data.getWsCyFs().getCode().equals("4")) {
                            XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsAddActivity.class, bundle);
                        } else {
                            XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsDdAddActivity.class, bundle);
                        }
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bh",data.getBh());//任务编号
                    bundle.putString("cylx",data.getWsCyLx().getCode());
                    if(data.getWzXz() == 1) {//定点任务需校验位置
                        if (!XPermissionUtil.isLocServiceEnable(TaskWuShuiListHolder.this.mContext)) {
                            XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "您尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                            return;
                        }
                        if(ContextCompat.checkSelfPermission(TaskWuShuiListHolder.this.mContext,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            XToastUtil.showToast(TaskWuShuiListHolder.this.mContext, "系统无法获取您的定位，请在设置-应用管理-禁毒行动，权限里面打开定位权限");
                            return;
                        }
                        if(data.getWsCyFs() != null && data.getWsCyFs().getCode().equals("1")){
                            if(StrUtils.jumpMapJL(data.getWd(),data.getJd()) > 1000){
                                XToastUtil.showToast(TaskWuShuiListHolder.this.mContext,"您当前位置超出采样范围，请前往指定采样点进行采样");
                                return;
                            }
                        }
                    }
                    // This branch routes to TaskWsHhAddActivity for codes "1" and "4". For other
                    // codes the choice rests on getCydBh: a non-empty value also goes to
                    // TaskWsHhAddActivity, and an empty one goes to TaskWsDdAddActivity.
                    if (data.getWsCyFs() != null) {
                        if (data.getWsCyFs().getCode().equals("1") || data.getWsCyFs().getCode().equals("4")) {
                            XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsHhAddActivity.class, bundle);
                        } else {
                            if(!TextUtils.isEmpty(data.getCydBh())) {
                                XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsHhAddActivity.class, bundle);
                            }else {
                                XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, TaskWsDdAddActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        }

        /**
         * The dialog reports the user's choice through the callback, which hands it to
         * openMapNavigation together with this row's data.
         */
        private void showMapDialog(WsCyRwListEntity data, View view) {
            DialogUtils.mapDialog(TaskWuShuiListHolder.this.mContext, (type, editable) -> openMapNavigation(data, type, editable));
        }

        private void openMapNavigation(WsCyRwListEntity data,String type,String editable) {
            // A type of "1" calls MapUtils.openGaoDe, and any other type calls
            // MapUtils.goToBaiduMap. Both get the same address text from StrUtils.getDev for
            // getCsDz and getCydDz.
            if(type.equals("1")){
                MapUtils.openGaoDe(TaskWuShuiListHolder.this.mContext, StrUtils.getDev(data.getCsDz(),data.getCydDz()));
            }else {
                MapUtils.goToBaiduMap(TaskWuShuiListHolder.this.mContext, StrUtils.getDev(data.getCsDz(),data.getCydDz()));
            }
        }

        /**
         * Only the task's bh goes into the bundle for WsTiaoSuanActivity.
         */
        private void navigateToSettlement(WsCyRwListEntity data, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh",data.getBh());
            XIntentUtil.redirectToNextActivity(TaskWuShuiListHolder.this.mContext, WsTiaoSuanActivity.class,bundle);
        }

        /**
         * The static entry points below let code holding a ViewHolder trigger the same actions as
         * the click listeners, each passing its arguments straight to the matching instance
         * method.
         */
        public static void openMapNavigation(ViewHolder holder, WsCyRwListEntity data, String type, String editable) {
            holder.openMapNavigation(data, type, editable);
        }

        /**
         * Runs the same checks as a row tap. It still returns at once when getSfTs is 1.
         */
        public static void onFirstActionClick(ViewHolder holder, WsCyRwListEntity data, View view) {
            holder.startSampling(data, view);
        }

        /**
         * Same as tapping bt_dao_hang: opens the map-choice dialog for the given item.
         */
        public static void onSecondActionClick(ViewHolder holder, WsCyRwListEntity data, View view) {
            holder.showMapDialog(data, view);
        }

        /**
         * Same as tapping bt_qts, but this path does not check getSfTs first.
         */
        public static void onThirdActionClick(ViewHolder holder, WsCyRwListEntity data, View view) {
            holder.navigateToSettlement(data, view);
        }
    }
}
