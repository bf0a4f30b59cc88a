/*
 * Lists warehouse stock entries fetched in one GET request, with pull-to-refresh repeating that
 * request and no paging. Each successful response either replaces the list and keeps it in
 * entityList or clears both. The next button passes the kept list to QiYeZhuXiaoActivity under
 * "info". Any non-empty "from" extra hides that button, so in that mode the screen only displays
 * the list.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.CangKuListHolder;
import com.norvotec.jd831.bean.CanKuAllMsgEntity;
import com.norvotec.jd831.databinding.ActivityCangKuListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class CangKuListActivity extends XBaseActivity<ActivityCangKuListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Holds the last non-empty result. An empty or non-zero-status response clears it.
     */
    private List<CanKuAllMsgEntity> entityList;

    @Override
    public ActivityCangKuListBinding getViewBinding() {
        return ActivityCangKuListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new CangKuListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        String from = getIntent().getStringExtra("from");
        // The value of "from" is never read. Only whether it is present and non-empty matters.
        if (!TextUtils.isEmpty(from)) {
            binding.btNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/listCkKcXx"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String strJson) {
                XResultData<List<CanKuAllMsgEntity>> resultData = new Gson().fromJson(strJson, new TypeToken<XResultData<List<CanKuAllMsgEntity>>>() {
                }.getType());
                // A zero status with a non-empty list replaces the rows. An empty list and a
                // non-zero status are handled the same way: the rows are cleared and the no-data
                // view is shown.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        entityList = resultData.getData();
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.recycler.getAdapter().setData(0, resultData.getData());
                    } else {
                        entityList = null;
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    }
                } else {
                    entityList = null;
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }

            // An HTTP failure leaves entityList as it was, so the button still forwards the
            // previous result.
            @Override
            public void onFailed(int httpCode, String strError) {

            }

            @Override
            public void onFinished() {
                // Releases the refresh indicator after both the initial load and pull-to-refresh.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(view -> handleNextClick(view));
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Always returns false, so load-more never fires. The whole list arrives in one response.
        return false;
    }

    private void handleNextClick(View view) {
        Bundle bundle = new Bundle();
        // When nothing is kept, the bundle has no "info" entry but navigation still happens.
        if (entityList != null && entityList.size() > 0) {
            // Gson builds a List as an ArrayList, which is Serializable, so this cast holds for
            // lists taken from the response.
            bundle.putSerializable("info", (Serializable) entityList);
        }
        XIntentUtil.redirectToNextActivity(this, QiYeZhuXiaoActivity.class, bundle);
    }

    /**
     * 供 SharedActivityClickListener 调用
     */
    public static void handleClick(CangKuListActivity activity, View view) {
        // The view is passed through, but handleNextClick does not use it.
        activity.handleNextClick(view);
    }
}
