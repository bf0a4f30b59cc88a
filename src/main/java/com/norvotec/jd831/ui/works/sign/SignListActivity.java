/*
 * Lists one person's sign-in records page by page in a multi-section recycler. Slot 0 holds the
 * next sign-in cycle from getNextTime. Slots 1 and 2 hold the person info passed in the intent.
 * Slot 3 holds the records that getData fetches for xyrbh = peoId, twenty per page.
 * Pull-to-refresh, load-more and the two EventBus events reset page or advance it and call getData
 * again. The floating button opens SignAddActivity for the same person.
 */
package com.norvotec.jd831.ui.works.sign;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.AllCodeTop1Holder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.SignListHolder;
import com.norvotec.jd831.adapter.SignTimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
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

public class SignListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * peoId is the person number sent as xyrbh. yjztbh is never sent in the list request; it is
     * only forwarded to the add screen.
     */
    private String peoId,yjztbh;
    /**
     * page is 1-based. totalPage stays 0 until a successful response, so load-more is refused
     * before the first page arrives.
     */
    private int page = 1, totalPage = 0;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Passed to postJson together with the loading dialog. It starts true for the first load, and
     * every later reload path sets it to false.
     */
    private boolean isShow=true;


    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sign/app/qd/list"));
        // The helper adds both headers to the request and returns a fresh map that becomes the
        // body.
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        // ProviderHelpers adds the page number, a row count of 20 and the stored token entry, and
        // CommonHelper builds the JSON body from the map.
        String json = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));

        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""),isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SignListEntity>> listXResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SignListEntity>>>() {
                }.getType());
                if (listXResultData.getStatus() == 0) {
                    if (listXResultData.getData() != null) {
                        // totalPage is refreshed on every successful response, so the load-more
                        // limit follows the server.
                        totalPage = listXResultData.getData().getTotalPage();
                        if (listXResultData.getData().getRecords() != null && listXResultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the records in slot 3; later pages append to them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(3, listXResultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(3, listXResultData.getData().getRecords());
                            }
                        } else {
                            // An empty page 1 clears slot 3 and shows the no-data label. An empty
                            // later page leaves the list and the advanced page number as they are.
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
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
                    } else {
                        // A non-zero status on a later page undoes the increment from onLoadMore.
                        // For example, a failed page 2 sets page back to 1, so the next load-more
                        // asks for page 2 again.
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                // Network failures undo a load-more the same way, and page never drops below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator whatever the outcome.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });

    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> {
            // Rapid repeat taps are ignored. The add screen gets the person id, the current yjztbh
            // and the person info.
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("id",peoId);
                bundle.putString("yjztbh",yjztbh);
                bundle.putSerializable("info",peopleListEntity);
                XIntentUtil.redirectToNextActivity(SignListActivity.this,SignAddActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        peoId=getIntent().getStringExtra("id");
        yjztbh=getIntent().getStringExtra("yjztbh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Four holders are registered. The records and header data are placed by slot numbers 0 to
        // 3 elsewhere in this class.
        binding.recycler.getAdapter().bindHolder(new SignTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new AllCodeTop1Holder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new SignListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity= (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // The person sections in slots 1 and 2 are filled only when the "info" extra is present.
        if(peopleListEntity!=null){
            binding.recycler.getAdapter().setData(1,peopleListEntity);
            binding.recycler.getAdapter().setData(2,peopleListEntity);
        }
        // The next cycle is requested once here; refresh and the events do not request it again.
        getNextTime();
        // Registration is undone in onDestroy, so events stop reaching a destroyed screen.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity event) {
        if (event != null) {
            page = 1;
            isShow=false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean event) {
        if (event != null) {
            page = 1;
            isShow=false;
            yjztbh=event.getYjztbh();
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow=false;
        getData();
    }

    /**
     * Returns whether a load started. With page 2 and totalPage 2 it returns false and nothing is
     * requested.
     */
    @Override
    public boolean onLoadMore() {
        if (page < totalPage) {
            page++;
            isShow=false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * Fills slot 0 with the person's next sign-in cycle.
     */
    private void getNextTime() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);

        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/rule/app/rwzq/getNextQdzq?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                XResultData<ZHouQiEntity> listXResultData = new Gson().fromJson(result, new TypeToken<XResultData<ZHouQiEntity>>() {
                }.getType());
                // Status 0 with null data still puts an empty ZHouQiEntity into slot 0. Any other
                // status leaves slot 0 unset.
                if (listXResultData.getStatus() == 0) {
                    if (listXResultData.getData() != null) {
                        binding.recycler.getAdapter().setData(0,listXResultData.getData());
                    }else{
                        binding.recycler.getAdapter().setData(0,new ZHouQiEntity());
                    }
                }

            }

            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
