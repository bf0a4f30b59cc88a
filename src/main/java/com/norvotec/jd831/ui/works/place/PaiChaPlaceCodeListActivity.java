/*
 * Lists the records under one sdpcId page by page, with the place from the "info" extra shown as a
 * header at adapter index 0 and the fetched records at index 1. getData posts the current page;
 * onRefresh resets to page 1, and onLoadMore advances only while page is below the totalPage of
 * the last reply. EventBus is registered in initView and unregistered in onDestroy: place edits
 * are merged into the header and a task event reloads page 1. The floating button opens
 * PaiChaPlaceCodeAddActivity only when the place has usable coordinates.
 */
package com.norvotec.jd831.ui.works.place;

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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PaiPlaceCodeListHolder;
import com.norvotec.jd831.adapter.PlaceTopHolder;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceCodeListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaCodePlaceListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.PageHelpers;
import unnamed.RequestHelpers;
import unnamed.UrlHelpers;

/**
 * 排查  场所码列表
 */
public class PaiChaPlaceCodeListActivity extends XBaseActivity<ActivityPaiChaCodePlaceListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private String sdpcId;
    /**
     * Current page, starting at 1; raised before a load-more request and lowered again when it
     * fails, so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; while it is 0, onLoadMore returns false because 1
     * < 0 fails.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson with the loading dialog; it starts true, and refresh, load-more and the
     * task event set it to false with nothing setting it back.
     */
    private boolean isShow = true;
    /**
     * Place shown in the header and forwarded to the add-code screen; null when the intent has no
     * "info" extra, which blocks adding codes.
     */
    private PlacceAreaListEntity placceAreaList;

    @Override
    public void initView() {
        sdpcId = getIntent().getStringExtra("id");
        binding.base.tvRight.setText(getString(R.string.edit));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // PlaceTopHolder serves the header entity and PaiPlaceCodeListHolder the records; this
        // class always puts the header at index 0 and records at index 1.
        binding.recycler.getAdapter().bindHolder(new PlaceTopHolder());
        binding.recycler.getAdapter().bindHolder(new PaiPlaceCodeListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        placceAreaList = (PlacceAreaListEntity) getIntent().getSerializableExtra("info");
        if (placceAreaList != null) {
            binding.recycler.getAdapter().setData(0, placceAreaList);
        }
        // Paired with unregister in onDestroy; both onEvent methods run on the main thread, so
        // they may touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::handleAddCodeClick);
        binding.base.btRight.setOnClickListener(this::handleAddPlaceClick);
    }

    @Override
    public void getData() {


        String url = UrlHelpers.buildUrl(new StringBuilder(), "/sdpc/pcjl/cxcspcjl");
        RequestParams params = new RequestParams(url);
        // The map returned after adding both JSON headers becomes the request body, with sdpcId
        // added first.
        HashMap map = RequestHelpers.addHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("sdpcId", sdpcId);

        // The paging helper receives the current page, the keys "page" and "rows", the size 20 and
        // the "params_token" key before the map is turned into the body string.
        String reqStrs = RequestHelpers.toBody(map, PageHelpers.putPaging(page, map, "page", 20, "rows", "params_token"));

        XHttpUtils.postJson(this, params, reqStrs, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<XResultPageData<PlaceCodeListEntity>> o = gson.fromJson(data, new TypeToken<XResultData<XResultPageData<PlaceCodeListEntity>>>() {
                }.getType());
                if (o.getStatus() == 0) {
                    if (o.getData() != null) {
                        // totalPage is refreshed from every successful reply that has data, so
                        // onLoadMore compares against the latest count.
                        totalPage = o.getData().getTotalPage();
                        if (o.getData().getRecords() != null && o.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 clears index 1 and replaces its rows; later pages append, so
                            // page 2's records follow page 1's.
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),1);
                                binding.recycler.getAdapter().setData(1, o.getData().getRecords());
                            } else {

                                binding.recycler.getAdapter().addDataAll(1, o.getData().getRecords());
                            }

                        } else {
                            // An empty first page clears old rows and shows tvNoData; an empty
                            // later page changes nothing and page stays advanced.
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),1);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } else {
                    // On an error status the errorInfo is toasted and a load-more page is rolled
                    // back: a failed page 3 leaves page at 2, so the next load-more requests 3
                    // again.
                    XToastUtil.showToast(PaiChaPlaceCodeListActivity.this, o.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more indicator after either outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String error) {
                // Same rollback as for an error status; page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }


    public static void onAddPlaceClick(PaiChaPlaceCodeListActivity owner, View view) {
        owner.handleAddPlaceClick(view);
    }

    /**
     * Opens PaiChaPlaceAddActivity with this sdpcId; the top-right button, labelled with the edit
     * string, triggers it.
     */
    private void handleAddPlaceClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", sdpcId);
        XIntentUtil.redirectToNextActivity(this, PaiChaPlaceAddActivity.class, bundle);
    }

    public static void onAddCodeClick(PaiChaPlaceCodeListActivity owner, View view) {
        owner.handleAddCodeClick(view);
    }

    /**
     * 经纬度有效时进入新增场所码，否则提示重新编辑场所地址
     */
    private void handleAddCodeClick(View view) {
        // Nothing happens unless ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            if (placceAreaList != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", sdpcId);
                bundle.putSerializable("info", placceAreaList);
                // Coordinates count as usable unless jwd is null, empty or exactly "0.0,0.0",
                // "null" or "0,0"; any other text, such as "0.00,0.00", passes.
                if (placceAreaList.getJwd() != null && !placceAreaList.getJwd().isEmpty() && !TextUtils.isEmpty(placceAreaList.getJwd()) && !placceAreaList.getJwd().equals("0.0,0.0") && !placceAreaList.getJwd().equals("null") && !placceAreaList.getJwd().equals("0,0")) {
                    XIntentUtil.redirectToNextActivity(this, PaiChaPlaceCodeAddActivity.class, bundle);
                } else {
                    XToastUtil.showToast(this, "场所地址异常,请点击上方\"编辑\"重新设置");
                }
            } else {
                XToastUtil.showToast(this, "数据错误，请联系工作人员");
            }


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
        // With totalPage 3, pages 2 and 3 are loaded in turn; once page is 3, false is returned
        // and no request is sent.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }


    @Override
    public ActivityPaiChaCodePlaceListBinding getViewBinding() {
        return ActivityPaiChaCodePlaceListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlacceAreaListEntity event) {
        // Only non-null fields of the event overwrite the held place before the header is reset;
        // the event object is not stored, so later add-code bundles carry the merged
        // placceAreaList. Without a place from the intent, the event is ignored.
        if (event != null) {
            if (placceAreaList != null) {
                if (event.getJwd() != null) {
                    placceAreaList.setJwd(event.getJwd());
                }
                if (event.getCsmc() != null) {
                    placceAreaList.setCsmc(event.getCsmc());
                }
                if (event.getCsdz() != null) {
                    placceAreaList.setCsdz(event.getCsdz());
                }
                if (event.getCslxLxmc() != null) {
                    placceAreaList.setCslxLxmc(event.getCslxLxmc());
                }
                binding.recycler.getAdapter().setData(0, placceAreaList);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity event) {
        // Any task event restarts from page 1 without the loading dialog.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
