/*
 * Shows a paged, pull-to-refresh list of records for one person, with the person's header at the
 * top. getData posts an encrypted JSON body with xyrbh, the page number, a page size of 20 and the
 * token. Results go into adapter slot 1, while slot 0 holds the header from the "info" extra.
 * page, totalPage and isShow are shared by getData, onRefresh, onLoadMore and the event handler,
 * and page is stepped back when a load fails. The floating button opens HeChaAddActivity with the
 * same id and header, and a TalkListEntity event reloads from page 1 without a dialog.
 */
package com.norvotec.jd831.ui.works.hecha;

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
import com.norvotec.jd831.adapter.HeChaListHolder;
import com.norvotec.jd831.bean.HeChaListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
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
import unnamed.PageParamHelper;
import unnamed.RequestHelper;
import unnamed.StringHelpers;

public class HeChaListActivity extends XBaseActivity<ActivityJiafangListBinding>
        implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Total page count from the last successful response. Its starting value of 0 makes onLoadMore
     * refuse until data has arrived.
     */
    private int totalPage = 0;
    // 记录当前分页第几页
    private int page = 1;
    // 加载是否显示dialog
    private boolean isShow = true;
    /**
     * Person number from the "id" extra; it is sent as xyrbh and passed on to the add screen.
     */
    private String peoId;
    /**
     * Header entity from the "info" extra; it may be null, in which case slot 0 is not set.
     */
    private PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(RequestHelper.buildUrl(new StringBuilder(), "/personinfo/app/hcqq/findHcqqList.do"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        // The page number, the page size of 20 and the key names are handed to PageParamHelper.
        // Its result and the map then go to encryptMapAsJson to form the body.
        final String postData = CommonHelper.encryptMapAsJson(map, PageParamHelper.putPagingAndGetToken(page, map, "page", 20, "rows", "params_token"));
        // isShow decides whether the loading dialog is displayed; only the first load shows it, as
        // refresh, load-more and events all clear it.
        XHttpUtils.postJson(this, params, postData, DialogUtils.showLoadDialog(this, ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<HeChaListEntity>> o = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<HeChaListEntity>>>() {
                        }.getType());
                        if (o.getStatus() == 0) {
                            if (o.getData() != null) {
                                totalPage = o.getData().getTotalPage();
                                if (o.getData().getRecords() != null && o.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces slot 1 and later pages append to it. For
                                    // example, page 2 with 20 records adds them after the first
                                    // 20.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(1, o.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(1, o.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page leaves the list as it is. An empty first
                                    // page clears slot 1 and shows the no-data text.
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
                            // On an error status the no-data text is shown even if items are
                            // listed. The page is rolled back so the next load-more retries it;
                            // for example, load-more moved page to 2, the error sets it back to 1.
                            XToastUtil.showToast(HeChaListActivity.this, o.getErrorInfo());
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // A network failure rolls back the same way, keeping page equal to the
                        // last page actually loaded.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs on every outcome so the refresh or load-more indicator always
                        // stops.
                        binding.recycler.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::openHeChaAdd);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The header holder is bound by StringHelpers before the list holder, matching data slots
        // 0 and 1.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new HeChaListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        // Reloads from page 1 without a dialog, so a posted TalkListEntity refreshes the list in
        // place.
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    /**
     * Lets code holding the activity trigger the same action as the floating button.
     */
    public static void onFabClick(HeChaListActivity owner, View v) {
        owner.openHeChaAdd(v);
    }

    private void openHeChaAdd(View v) {
        // The add screen opens only when isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", peoId);
            bundle1.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, HeChaAddActivity.class, bundle1);
        }
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3 and page 3 this returns false and no request is sent.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, so the response replaces slot 1 rather than appending
        // to it.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
