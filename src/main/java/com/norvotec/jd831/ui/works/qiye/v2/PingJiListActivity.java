/*
 * Shows a company's rating records for one assessment period, filtered optionally by a status.
 * getData first fetches the company's periods and picks the first as the default, fills in its
 * date range, grade and score, then calls loadData for page 1. Choosing a period or status in a
 * dialog updates zqTime or status, resets page to 1 and reloads. Pull-to-refresh and load-more
 * move page, and page is stepped back when a later page fails. The fields page, totalPage, zqTime,
 * status and ziDianEntityList are shared by all of these paths.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.PingJiListHolder;
import com.norvotec.jd831.bean.PingJiListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPingJiListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.PingJiClickListener;
import unnamed.PingJiListDataListener;
import unnamed.StringHelper;

public class PingJiListActivity extends XBaseActivity<ActivityPingJiListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * page is 1-based. totalPage comes from the last successful list response and stays 0 until
     * then, so onLoadMore refuses before any data arrives.
     */
    private int page = 1, totalPage = 0;
    /**
     * zqTime holds a period code (getZqBh), not a time. An empty zqTime or status is left out of
     * the list request.
     */
    private String qyBh, zqTime, status;
    /**
     * Periods cached by getData, so openPeriodDialog can open without a second request.
     */
    private List<ZiDianEntity> ziDianEntityList;
    /**
     * Passed to postJson for each list request. It starts true, and onRefresh and onLoadMore set
     * it to false; nothing in this class sets it back.
     */
    private boolean isShow = true;


    @Override
    public ActivityPingJiListBinding getViewBinding() {
        return ActivityPingJiListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PingJiListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // With no "qyBh" extra, getData sends nothing, so the screen stays empty.
        qyBh = getIntent().getStringExtra("qyBh");
    }

    @Override
    public void initListener() {
        // Each listener carries this activity; the static entry points below are what such
        // listeners can call back into.
        binding.tvTime.setOnClickListener(new PingJiClickListener(this, 0));
        binding.btBb.setOnClickListener(new PingJiClickListener(this, 1));
    }

    @Override
    public void getData() {
        if (!TextUtils.isEmpty(qyBh)) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String parmData = StringHelper.buildQuery(new StringBuilder("qyBh="), qyBh, token);

            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/pdzx/zqsj?query=", parmData));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            // onFailed and onFinished do nothing, so a failed period request leaves no period
            // selected and no list loaded.
            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData data = gson.fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                    }.getType());

                    // Status 0 is success. Any other status only shows the server's errorInfo.
                    if (data.getStatus() == 0) {
                        if (data.getData() != null && ((List<ZiDianEntity>) data.getData()).size() > 0) {
                            ziDianEntityList = ((List<ZiDianEntity>) data.getData());
                            // The first period becomes the default. Its start and end are joined
                            // as "start至end", and StrUtils.getDev is given fallback texts for
                            // grade and score.
                            zqTime = ((List<ZiDianEntity>) data.getData()).get(0).getZqBh();
                            binding.tvTime.setText(((List<ZiDianEntity>) data.getData()).get(0).getKssj() + "至" + ((List<ZiDianEntity>) data.getData()).get(0).getJssj());
                            binding.tvPjXs.setText("评定等级：" + StrUtils.getDev(((List<ZiDianEntity>) data.getData()).get(0).getZzdj(), "暂未公示"));
                            binding.tvPjDf.setText("得分：" + StrUtils.getDev(((List<ZiDianEntity>) data.getData()).get(0).getZzpf(), "-") + "分");
                            // The list is loaded only after a period is known, so the first list
                            // request already carries zqBh.
                            loadData();
                        } else {
                            // With no periods, the no-data view shows and no list request is made.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        XToastUtil.showToast(PingJiListActivity.this, data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int code, String result) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    // Entry points used by the click and selection listeners
    public static void onStatusClick(PingJiListActivity activity, View view) {
        activity.openStatusDialog(view);
    }

    public static void onPeriodClick(PingJiListActivity activity, View view) {
        activity.openPeriodDialog(view);
    }

    public static void onStatusSelected(PingJiListActivity activity, CodeNameDialog dialog) {
        activity.handleStatus(dialog);
    }

    public static void onPeriodSelected(PingJiListActivity activity, BaseZiDianDialog dialog) {
        activity.handlePeriod(dialog);
    }

    public static void onPeriodListLoaded(PingJiListActivity activity, List list) {
        activity.openZiDianDialog(list);
    }

    public static void onPeriodSelectedWithDefault(PingJiListActivity activity, BaseZiDianDialog dialog) {
        activity.handlePeriodWithDefault(dialog);
    }

    public static void onFilterClick(PingJiListActivity activity, View view) {
        activity.openPeriodDialog(view);
    }

    public static void onSearchClick(PingJiListActivity activity, View view) {
        activity.openStatusDialog(view);
    }

    public static void showZiDianDialog(PingJiListActivity activity, List list) {
        activity.openZiDianDialog(list);
    }

    private void openStatusDialog(View v) {
        // Status choices come from StrUtils.getQiYeZtList. The chosen item reaches handleStatus
        // through the dispatcher, which holds this activity and the dialog.
        CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getQiYeZtList());
        dialog.setOnClickDataListener(new DialogResultDispatcher(5, this, dialog));
        dialog.show();
    }

    private void handleStatus(CodeNameDialog d) {
        // The helper returns the chosen code and is given btBb. Page goes back to 1 so the
        // filtered list starts over instead of appending.
        status = StringHelper.applyCodeSelection(d, binding.btBb);
        page = 1;
        loadData();
    }

    private void openPeriodDialog(View v) {
        // Uses the cached periods if there are any. Otherwise it requests the same period endpoint
        // through FactoryUtils.
        if (ziDianEntityList != null && ziDianEntityList.size() > 0) {
            // The cast relies on the list being an ArrayList, which Gson produces for a List
            // target.
            BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) ziDianEntityList);
            dialog.setOnClickDataListener(new PingJiListDataListener(this, dialog, 0));
            dialog.show();
        } else {
            FactoryUtils.getZiDianList(this, "/precursor/app/pdzx/zqsj", "qyBh=" + qyBh, new CallbackDispatcher(this, 7));
        }
    }

    /**
     * The grade and score are shown as they are, with no fallback text, unlike
     * handlePeriodWithDefault.
     */
    private void handlePeriod(BaseZiDianDialog d) {
        binding.tvTime.setText(d.getData().getKssj() + "至" + d.getData().getJssj());
        zqTime = d.getData().getZqBh();
        binding.tvPjXs.setText("评定等级：" + d.getData().getZzdj());
        binding.tvPjDf.setText("得分：" + d.getData().getZzpf() + "分");
        page = 1;
        loadData();
    }

    private void openZiDianDialog(List list){
        // Same as the cached-period dialog, but with listener variant 1.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        dialog.setOnClickDataListener(new PingJiListDataListener(this, dialog, 1));
        dialog.show();
    }

    private void handlePeriodWithDefault(BaseZiDianDialog d) {
        binding.tvTime.setText(d.getData().getKssj() + "至" + d.getData().getJssj());
        zqTime = d.getData().getZqBh();
        // Falls back to "-" for grade and an empty string for score.
        binding.tvPjXs.setText("评定等级：" + StrUtils.getDev(d.getData().getZzdj(), "-"));
        binding.tvPjDf.setText("得分：" + StrUtils.getDev(d.getData().getZzpf(),""));
        page = 1;
        loadData();
    }

    public void loadData() {
        // The request body is a JSON map that is encrypted with the stored token before posting.
        RequestParams params = new RequestParams(StringHelper.appendToString(new StringBuilder(), "/precursor/app/pdzx/pdzxlb"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Adds the current page and a row count of 20 under "page" and "rows".
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        if (!TextUtils.isEmpty(zqTime)) {
            map.put("zqBh", zqTime);
        }
        // qyBh is always sent, while zqBh and status are sent only when set.
        map.put("qyBh", qyBh);
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status);
        }

        String parmData = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, parmData, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData1<PingJiListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<PingJiListEntity>>>() {
                }.getType());

                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // Saved for onLoadMore to decide whether another page exists.
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter rows. Later pages append, so page 2 adds
                            // up to 20 rows after the first 20.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown. Only an empty
                            // page 1 clears the list and shows the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }

                } else {
                    // On an error status, page 1 clears the list. A later page is stepped back, so
                    // from page 3 page returns to 2 and the next load-more asks for 3 again.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int code, String result) {
                // A transport failure rolls back a later page the same way. Page 1 is never
                // lowered below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs on both success and failure, ending the refresh or load-more indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Keeps the current period and status filters and reloads from page 1.
        page = 1;
        isShow = false;
        loadData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, page 2 moves to 3 and loads; at page 3 it returns false and sends
        // nothing.
        if (page < totalPage) {
            page++;
            isShow = false;
            loadData();
            return true;
        }
        return false;
    }
}
