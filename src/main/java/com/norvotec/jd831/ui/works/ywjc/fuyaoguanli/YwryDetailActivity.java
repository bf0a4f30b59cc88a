/*
 * Shows one person and a paged list of their records. initView puts the person from the "data"
 * extra into adapter slot 0 and registers with EventBus. getData posts an encrypted JSON request
 * for the current page and writes the returned records into slot 1, replacing the list on page 1
 * and appending on later pages. Pull-to-refresh, load-more and three EventBus event types all
 * reset page and isShow and call getData again, and a failed request for a page above 1 steps page
 * back by one. The floating button opens YwJcTwoActivity with the person's details, and onDestroy
 * unregisters from EventBus.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.MedicineRecordEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityYwryDetailListBinding;
import com.norvotec.jd831.ui.works.ywjc.YwJcTwoActivity;
import com.norvotec.jd831.ui.works.ywjc.adapter.YwryCodeTop1Holder;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter.YwryDetailListHolder;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 服药管理 - 人员详情（人员信息及服药记录列表）
 */
public class YwryDetailActivity extends XBaseActivity<ActivityYwryDetailListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private PeopleInfoEntity peopleListEntity;
    private String          peoId;
    private String          yjztbh;
    private YwwczlryBean    data;

    private Dialog loadDialog;

    /**
     * page is the 1-based page being requested: it is advanced before a load-more fetch and moved
     * back when that fetch fails. totalPage comes from the server and stays 0 until the first
     * successful response. isShow starts true for the first fetch, and every refresh, load-more
     * and event path sets it false before calling getData.
     */
    private int     page      = 1;
    private int     totalPage = 0;
    private boolean isShow    = true;


    @Override
    public ActivityYwryDetailListBinding getViewBinding() {
        return ActivityYwryDetailListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        //获取传递过来的人员信息
        data = (YwwczlryBean) getIntent().getSerializableExtra("data");

        // Two holders are bound to one adapter. The person goes into slot 0 and fetched records
        // are written only to slot 1, so the record updates in getData do not write to slot 0.
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YwryCodeTop1Holder());
        binding.recycler.getAdapter().bindHolder(new YwryDetailListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        if (data != null) {
            binding.recycler.getAdapter().setData(0, data);
        }

        // Registering here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        showView();
    }

    private void showView() {

    }

    @Override
    public void getData() {

        //1. 生成请求地址
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/grXq/page");
        RequestParams params = new RequestParams(url);

        //添加请求头信息
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        //添加服务器接口传递参数
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");

        try {
            // If data or its bh is null, toString throws. The catch then shows a toast and closes
            // the page before any request is sent. A bh that prints as an empty string is simply
            // left out of the map, and the request still goes out.
            if (!TextUtils.isEmpty(data.getBh().toString())) {
                map.put("xyrbh", data.getBh().toString());
            }
        } catch (Exception e) {
            XToastUtil.showToast(this, "缺少人员编号");
            finish();
            return;
        }

        new Gson().toJson(map);

        //添加请求信息
        String token = XShareCacheUtils.getInstance().getString("params_token");

        // The body is the map encrypted by CommonHelper with the token cached under
        // "params_token", so that token must have been stored before this request.
        String jsonBodyEncryptedString = CommonHelper.encryptMapAsJson(map, token);

        // A new load dialog is created on every call and handed to postJson together with isShow.
        XHttpUtils.postJson(this, params, jsonBodyEncryptedString, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<XResultPageData<FuYaoListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<FuYaoListEntity>> resultData = new Gson().fromJson(result, type);
                // Status 0 is treated as success. Any other status shows the server's errorInfo
                // and steps page back.
                if (resultData.getStatus() == 0) {

                    if (resultData.getData() != null) {

                        // totalPage is refreshed on every successful response, so onLoadMore
                        // always compares against the latest count.
                        totalPage = resultData.getData().getTotalPage();

                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {

                            binding.tvNoData.setVisibility(View.GONE);

                            // Page 1 replaces slot 1's list, while later pages append to it. For
                            // example, if pages 1 and 2 each return 20 records, slot 1 holds 40
                            // after page 2.
                            if (page == 1) {

                                binding.recycler.getAdapter().setData(1, resultData.getData().getRecords());

                            } else {

                                binding.recycler.getAdapter().addDataAll(1, resultData.getData().getRecords());

                            }

                        } else {

                            // An empty page after the first leaves the list as it is; only page 1
                            // shows the no-data view and clears slot 1.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                            }

                        }

                    } else {

                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 1);
                        }

                    }

                } else {
                    XToastUtil.showToast(YwryDetailActivity.this, resultData.getErrorInfo());
                    // Rolling back keeps page pointing at the last loaded page, so the next
                    // load-more asks for the failed page again. For example, a failed request for
                    // page 3 returns page to 2, and the retry requests 3.
                    if (page > 1) {
                        page = page - 1;
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // A request failure rolls page back in the same way as an error status.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the list's refresh or load-more state once the request has finished.
                binding.recycler.setPullLoadMoreCompleted();
            }

        });

    }

    private List<MedicineRecordEntity> createMockData() {
        List<MedicineRecordEntity> filteredList = new ArrayList<>();
        // Builds records for the current page in blocks of 10, out of 15 in total. Page 1 gives
        // indices 0–9, and page 2 gives 10–14 because endIndex is capped at 15. Page 3 starts at
        // 20, so the loop does not run and the list is empty.
        int beginIndex = (page - 1) * 10;
        int endIndex = Math.min(beginIndex + 10, 15);
        for (int i = beginIndex; i < endIndex; i++) {
            MedicineRecordEntity item = new MedicineRecordEntity();
            item.setId("13624461944832" + i);
            item.setPatientId(peoId != null ? peoId : "1360942806351872");  // 如果peoId为空，使用默认值
            item.setOperatorId("1361946501881856");
            item.setOperatorName("王五");
            item.setRecordTime("2025.04.22 11:12:45");
            item.setMedicineAmount("20ml");
            // Field values cycle with the index: i % 3 picks the result and approval status, and i
            // % 2 picks the self-check status. For example, i = 4 gives result code "0", approval
            // "1" and self-check "1".
            if (i % 3 == 0) {
                item.setResult(new CodeNameEntity("阳性", "1"));
            } else {
                item.setResult(new CodeNameEntity("阴性", "0"));
            }
            if (i % 3 == 0) {
                item.setApprovalStatus("0");
            } else if (i % 3 == 1) {
                item.setApprovalStatus("1");
            } else if (i % 3 == 2) {
                item.setApprovalStatus("2");
            }
            item.setSelfCheckStatus(i % 2 == 0 ? "1" : "0");
            filteredList.add(item);
        }
        return filteredList;
    }

    private PeopleInfoEntity createMockExtra() {
        // Fills name, ID number, address, phone, a gender entry with code "1", an empty photo
        // value and a one-entry status list.
        PeopleInfoEntity extra = new PeopleInfoEntity();
        extra.setXm("张三");
        extra.setZjhm("510121199001011234");
        extra.setHjdzDzmc("四川省成都市金堂县赵镇街道");
        extra.setLxdh("13800138000");
        CodeNameEntity xbdm = new CodeNameEntity();
        xbdm.setName("男");
        xbdm.setCode("1");
        extra.setXbdm(xbdm);
        extra.setXp("");
        List<CodeNameEntity> ryejzt = new ArrayList<>();
        CodeNameEntity type1 = new CodeNameEntity();
        type1.setName("正常");
        type1.setCode("1");
        ryejzt.add(type1);
        extra.setRyejzt(ryejzt);
        return extra;
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::handleFabClick);
    }

    public static void onFabClick(YwryDetailActivity activity, View view) {
        activity.handleFabClick(view);
    }

    private void handleFabClick(View clickedView) {
        // Only when isFastClick() returns true, passes this person's bh, name and ID number to
        // YwJcTwoActivity, plus a flag naming this activity. data must be non-null here because
        // getBh() is called on it.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getBh().toString());
            bundle.putString("name", data.getXm());
            bundle.putString("zjhm", data.getZjhm());
            bundle.putString("flag", "YwryDetailActivity");
            XIntentUtil.redirectToNextActivity(this, YwJcTwoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and clears loadDialog if it is set. Unregistering afterwards stops events from
        // reaching this finished activity.
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers each of these events on the main thread, where getData and its view
     * updates run. Each non-null event restarts from page 1 with isShow false; this one also shows
     * a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MedicineRecordEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            XToastUtil.showToast(this, "收到更新事件，刷新数据");
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean event) {
        if (event != null) {
            page = 1;
            isShow = false;
            // Stores the event's yjztbh before fetching again.
            yjztbh = event.getYjztbh();
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Fetches the next page only while page is below totalPage, and returns whether it did.
        // With totalPage 3, page 2 moves to 3 and fetches, while at page 3 the method returns
        // false. Before any successful response totalPage is 0, so load-more does nothing.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success branch replace slot 1 instead of appending to it.
        page = 1;
        isShow = false;
        getData();
    }
}
