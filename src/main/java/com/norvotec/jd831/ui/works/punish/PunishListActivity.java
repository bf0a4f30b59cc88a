/*
 * Lists one person's punishment records in a paged pull-to-refresh list with a button to add one.
 * The adapter has three holders: slots 0 and 1 take the person entity passed as "info", slot 2
 * takes the records. getData posts an encrypted JSON body filtered by xyrbh and yjztbh for the
 * current page; onRefresh, onLoadMore and the EventBus handlers change page, isShow or yjztbh and
 * call getData again. A failed or rejected request rolls page back so the next load retries the
 * same page.
 */
package com.norvotec.jd831.ui.works.punish;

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
import com.norvotec.jd831.adapter.PunishListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PunishListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class PunishListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    /**
     * Status filter sent as yjztbh: the "yjztbh" extra replaces the empty default (and may be
     * null), and a YjztbhListBean event can change it later.
     */
    private String yjztbh = "";
    private PeopleInfoEntity peopleListEntity;

    /**
     * page is 1-based; totalPage stays 0 until a reply arrives, so onLoadMore fetches nothing
     * before then.
     */
    private int page = 1, totalPage = 0;
    /**
     * True only for the first load; refresh, load more and events set it false before calling
     * getData, and it is passed to postJson with the dialog.
     */
    private boolean isShow = true;

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Three holders are bound; setData below fills slots 0 and 1 with the person, and getData
        // fills slot 2 with records.
        binding.recycler.getAdapter().bindHolder(new AllCodeTop1Holder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new PunishListHolder());

        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra the two header slots stay empty.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            binding.recycler.getAdapter().setData(1, peopleListEntity);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/punish/app/punish/list"));
        // Adds the header pairs to params and returns the map that becomes the request body.
        HashMap hashMap = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type",
                "application/json",
                "Origin-Content-Type",
                "application/json");

        hashMap.put("xyrbh", peoId);
        hashMap.put("yjztbh", yjztbh);

        // page, the map and the keys "page", "rows" and "params_token" go to
        // ProviderHelpers.putAndGetString; its returned string is the key for encryptMapAsJson.
        String token = ProviderHelpers.putAndGetString(page, hashMap, "page", 20, "rows", "params_token");

        String transhex = CommonHelper.encryptMapAsJson(hashMap, token);

        XHttpUtils.postJson(this, params, transhex, DialogUtils.showLoadDialog(PunishListActivity.this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String jsonObj) {
                Gson gson = new Gson();
                XResultData<XResultPageData<PunishListEntity>> bean = gson.fromJson(jsonObj, new TypeToken<XResultData<XResultPageData<PunishListEntity>>>() {
                }.getType());
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        // Refreshed on every successful reply with data, so load-more limits
                        // follow the server's latest count.
                        totalPage = bean.getData().getTotalPage();
                        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);

                            // Page 1 replaces slot 2, so a refresh drops old rows; later pages
                            // append.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, bean.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, bean.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the list as is; only an empty first page
                            // shows the no-data view and clears slot 2.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);

                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);

                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                        }
                    }
                } else {
                    XToastUtil.showToast(PunishListActivity.this, bean.getErrorInfo());
                    // Undo the increment from onLoadMore: if page 3 fails, page returns to 2 and
                    // the next load-more asks for page 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, stopping the refresh or load-more indicator
                // either way.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> {
            openAdd(v);
        });
    }

    public static void onAddClick(PunishListActivity owner, View v) {
        owner.openAdd(v);
    }

    private void openAdd(View v) {
        // isFastClick gates the navigation, so a click it rejects does nothing.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putString("yjztbh", yjztbh);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, PunishAddActivity.class, bundle);
        }
    }

    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, load-more fetches pages 2 and 3; at page 3 it returns false without a
        // request.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity bean) {
        if (bean != null) {
            // Any non-null SignListEntity reloads the first page.
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean bean) {
        if (bean != null) {
            page = 1;
            isShow = false;
            // The new filter is stored before the reload, so it also applies to later refreshes
            // and load-more.
            yjztbh = bean.getYjztbh();
            getData();
        }
    }
}
