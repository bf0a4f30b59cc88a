/*
 * Shows a person's list of Mdjf records fetched from the server, with adapter slots 0 and 1
 * holding the person passed in the intent and slot 2 holding the fetched list. initView reads the
 * person id and the optional PeopleInfoEntity, binds the row holders and registers with EventBus.
 * getData then issues a GET whose parsed list replaces slot 2 on page 1 and is appended on later
 * pages. Pull-to-refresh, a posted TalkListEntity and load-more each reset or advance page and
 * call getData again, and every response path ends the pull state. The floating button opens
 * MdjfAddActivity for the same person.
 */
package com.norvotec.jd831.ui.works.mdjf;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.MdjfListHolder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.bean.MdjfListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityMdjfListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.ActivityClickListener;
import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class MdjfListActivity extends XBaseActivity<ActivityMdjfListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Current page, starting at 1. Refresh and events set it back to 1, so the next response
     * replaces the rows instead of appending.
     */
    private int page = 1;
    /**
     * Upper bound for load-more: onLoadMore advances only while page is below it, so at 0 no
     * further page is requested.
     */
    private int totalPage = 0;
    private boolean isShow = true;
    /**
     * Person id from the "id" extra. It is sent as xyrbh in the query and passed on to
     * MdjfAddActivity.
     */
    private String peoId;
    /**
     * Optional person from the "info" extra. When it is null, slots 0 and 1 are left unset and
     * MdjfListHolder is built without it.
     */
    private PeopleInfoEntity peopleListEntity;

    /**
     * Static entry point that forwards a click to the private handleFabClick.
     */
    public static void onActionClick(MdjfListActivity activity, View view) {
        activity.handleFabClick(view);
    }

    @Override
    public ActivityMdjfListBinding getViewBinding() {
        return ActivityMdjfListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        getMdjfListFromApi();
    }

    /**
     * 从接口获取列表
     */
    private void getMdjfListFromApi() {
        // The cached token is handed to buildQuery together with xyrbh=peoId, and the result is
        // appended after ?query= in the URL.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptedParams = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);

        // 添加查询参数
        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/web/mdjf/mdjfList?query=", encryptedParams);

        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog is created here and handed to the request helper together with the
        // callback.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        handleErrorResponse(errorMsg != null ? errorMsg : "网络请求失败");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds MdjfListEntity objects rather than maps.
                            Type type = new TypeToken<XResultData<List<MdjfListEntity>>>() {
                            }.getType();
                            // An empty body makes Gson return null, and the getStatus call then
                            // throws. That case lands in the catch below, like malformed JSON.
                            XResultData<List<MdjfListEntity>> xResultData = new Gson().fromJson(result, type);

                            // Both 200 and 0 count as success. Any other status shows the server's
                            // error text.
                            if (xResultData.getStatus() == 200 || xResultData.getStatus() == 0) {
                                List<MdjfListEntity> mdjfList = xResultData.getData();
                                handleSuccessResponse(mdjfList);
                            } else {
                                handleErrorResponse(xResultData.getErrorInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleErrorResponse("数据解析失败");
                        }
                    }
                });
    }

    /**
     * 处理错误响应
     */
    private void handleErrorResponse(String errorMsg) {
        XToastUtil.showToast(this, errorMsg != null ? errorMsg : "获取数据失败");
        // Any failure, including one on a later page, shows the empty view and clears slot 2,
        // which drops rows already loaded.
        binding.tvNoData.setVisibility(View.VISIBLE);
        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
        // This must run on every path so the refresh or load-more indicator stops.
        binding.recycler.setPullLoadMoreCompleted();
    }

    /**
     * 处理成功响应
     * @param mdjfList 列表数据
     */
    private void handleSuccessResponse(List<MdjfListEntity> mdjfList) {
        if (mdjfList != null && mdjfList.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            // 刷新列表数据
            if (page == 1) {
                binding.recycler.getAdapter().setData(2, mdjfList);
            } else {
                binding.recycler.getAdapter().addDataAll(2, mdjfList);
            }
        } else {
            // An empty page 1 clears slot 2 and shows the empty view. An empty later page leaves
            // the existing rows as they are.
            if (page == 1) {
                binding.tvNoData.setVisibility(View.VISIBLE);
                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
            }
        }
        // 更新刷新状态
        binding.recycler.setPullLoadMoreCompleted();
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Holders are bound before any data is set. Slots 0 and 1 then receive the same person
        // entity.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().bindHolder(new MdjfListHolder(peopleListEntity));
        } else {
            binding.recycler.getAdapter().bindHolder(new MdjfListHolder());
        }
        binding.recycler.setOnPullLoadMoreListener(this);
        if (peopleListEntity != null){
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            binding.recycler.getAdapter().setData(1, peopleListEntity);
        }
        // This registration pairs with unregister in onDestroy, so onEvent receives TalkListEntity
        // posts only while this screen exists.
        EventBus.getDefault().register(this);
    }

    private void handleFabClick(View v) {
        // The add screen opens only when isFastClick returns true. It receives the same id and
        // entity, tagged "fab".
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            bundle.putString("tag", "fab");
            XIntentUtil.redirectToNextActivity(this, MdjfAddActivity.class, bundle);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        // Any non-null TalkListEntity triggers a fresh load from page 1, whatever its contents.
        if (event != null) {
            page = 1;
            isShow = false;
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
        // Example: with page 2 and totalPage 3, this loads page 3 and returns true. At page 3 it
        // returns false.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }
}
