/*
 * Shows a paged list of one person's records, fetched from "/check/app/jc/page" at 20 rows per
 * request, under a header built from intent data. `initView` reads the id, yjztbh and info extras,
 * binds four holders, fills adapter slots 1 and 2 with the info and subscribes to EventBus.
 * Pull-to-refresh, load-more and the two EventBus events all set `page` and call `getData`, whose
 * callback fills slot 0 and replaces or appends slot 3. `page` and `totalPage` are shared between
 * the pager callbacks and the request; a failed request steps `page` back. The floating button
 * opens `UrineAddActivity` with the same id, yjztbh and info.
 */
package com.norvotec.jd831.ui.works.ywjc.fyry;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.AllCodeTop1Holder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.UrineListHolder;
import com.norvotec.jd831.adapter.UrineTimeHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 *  尿检记录列表页面
 */
public class UrineListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page to request next; `onLoadMore` raises it before sending, and a failed request
     * lowers it again so the same page is asked for on retry.
     */
    private int page = 1;

    /**
     * Total pages from the last successful response; it stays 0 until then, so `onLoadMore`
     * refuses to page before any data has arrived.
     */
    private int totalPage = 0;

    private PeopleInfoEntity peopleListEntity;
    private String peoId;
    private String yjztbh;
    /**
     * Passed to `postJson` with the loading dialog; true only for the first load, then set false
     * by refresh, load-more and both events.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/check/app/jc/page"));
        HashMap head = CommonHelper.addHeadersAndNewMap(requestParams,
                "Content-Type",
                "application/json",
                "Origin-Content-Type",
                "application/json");
        head.put("xyrbh", peoId);
        // The page number, the row count 20 and the key names go through `ProviderHelpers`, and
        // the result goes with the header map into `encryptMapAsJson` to make the request body.
        String json = CommonHelper.encryptMapAsJson(head,
                ProviderHelpers.putAndGetString(page,
                        head,
                        "page",
                        20,
                        "rows",
                        "params_token"));
        XHttpUtils.postJson(this, requestParams, json, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<UrineListEntity>> xResultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<UrineListEntity>>>() {
                }.getType());
                // Status 0 counts as success; any other status shows `errorInfo` and steps the
                // page back like a failed request.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        totalPage = xResultData.getData().getTotalPage();
                        // Slot 0 is replaced from `extra` on every successful response, later
                        // pages included.
                        binding.recycler.getAdapter().setData(0, xResultData.getData().getExtra());
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces slot 3 and later pages append to it: after a
                            // refresh, rows 1–20 replace the list, and one load-more then adds
                            // rows 21–40.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(3, xResultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(3, xResultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the list and the no-data text as they
                            // are; only an empty first page clears slot 3 and shows the text.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
                        }
                    }
                } else {
                    XToastUtil.showToast(UrineListActivity.this, xResultData.getErrorInfo());
                    // If loading page 3 fails, `page` goes back to 2, so the next `onLoadMore`
                    // requests page 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the pull or load-more indicator always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> openUrineAdd(v));
    }

    /**
     * 添加尿检
     */
    public static void onFabClick(UrineListActivity activity, View view) {
        activity.openUrineAdd(view);
    }

    private void openUrineAdd(View v) {
        // The add screen opens only when `ButtonUtils.isFastClick` returns true.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putString("yjztbh", yjztbh);
            // `peopleListEntity` is null when the intent carried no info extra, and it is passed
            // on as is.
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, UrineAddActivity.class, bundle);
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new UrineTimeHolder());
        binding.recycler.getAdapter().bindHolder(new AllCodeTop1Holder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new UrineListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Slots 1 and 2 both receive the same entity; without the extra they are left unset.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(1, peopleListEntity);
            binding.recycler.getAdapter().setData(2, peopleListEntity);
        }

        // Registering here pairs with the unregister in `onDestroy`, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null entity reloads from page 1; its fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            // The new yjztbh is stored for later add-screen launches; `getData` itself does not
            // put yjztbh into its header map.
            yjztbh = entity.getYjztbh();
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when a request was started: with `totalPage` 3, page 2 moves to 3, and
        // page 3 returns false.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }
}
