/*
 * Shows a searchable list of units for the area code passed in the "areaId" extra. getData builds
 * a plain query from the area code, the search text and, in one mode, a unit type, then passes it
 * through SM2Utils.encrypt and sends it as a GET. Without a "from" extra the query uses the cached
 * "login_key" and gets the cached "randomKey" appended. With "from" it uses the cached
 * "params_token". Results fill slot 0 of the refresh layout's adapter. The icCheck flag lets only
 * one search request run at a time.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.UnitListHolder;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.databinding.ActivityBaseSearchListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class UnitChoiceActivity extends XBase3Activity<ActivityBaseSearchListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Passed to XHttpUtils.get on every request. The first pull-to-refresh clears it, and nothing
     * sets it back.
     */
    private boolean isShow = true;
    private String areaId, dwlx, from;
    /**
     * True while a search may start. onSearchAction clears it and the request's onFinished sets it
     * again.
     */
    private boolean icCheck = true;

    @Override
    public ActivityBaseSearchListBinding getViewBinding() {
        return ActivityBaseSearchListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        String data = "";
        if (TextUtils.isEmpty(from)) {
            // The keyword is added only when the search box has text, and it goes in exactly as
            // typed. With area A and text "abc" the plain query is "xzqhdm=A&keyWords=abc".
            String keyWords = StringHelper.isEditTextEmpty(binding.listSearch) ? "" : "&keyWords=" + binding.listSearch.getText().toString();
            data = "xzqhdm=" + areaId + keyWords;
            data = CommonHelper.concatToBuilder("?query=", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("login_key"), data), "&randomKey=")
                    .append(XShareCacheUtils.getInstance().getString("randomKey")).toString();
        } else {
            String keyWords = StringHelper.isEditTextEmpty(binding.listSearch) ? "" : "&keyWords=" + binding.listSearch.getText().toString();
            // The dwlx filter is added only when the extra is non-empty, and only in this mode.
            String dwlxTxt = TextUtils.isEmpty(dwlx) ? "" : "&dwlx=" + dwlx;
            data = "xzqhdm=" + areaId + keyWords + dwlxTxt;
            data = StringHelper.concatTwo("?query=", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data));
        }
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/dwxx/getDwByxzqh", data));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(mContext, requestParams, DialogUtils.showLoadDialog(mContext, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so a failed search never leaves the search box
                // disabled.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<UnitEntity>> tXResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<UnitEntity>>>() {
                }.getType());
                if (tXResultData.getStatus() == 0) {
                    if (tXResultData.getData() != null && tXResultData.getData().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Replaces the contents of adapter slot 0 with the new page of units.
                        binding.recycler.getAdapter().setData(0, tXResultData.getData());
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        // A status other than 0 and an empty result are handled the same way: slot
                        // 0 is cleared and the no-data view is shown.
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    }
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The holder type that renders each UnitEntity row in the adapter.
        binding.recycler.getAdapter().bindHolder(new UnitListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        areaId = getIntent().getStringExtra("areaId");
        dwlx = getIntent().getStringExtra("dwlx");
        from = getIntent().getStringExtra("from");
    }

    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener(this::onSearchAction);
    }


    // Search once per request; icCheck is reset when the request finishes
    public static boolean handleSearchAction(UnitChoiceActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchAction(v, actionId, event);
    }

    /**
     * Runs for any editor action ID. While a request is running it only closes the keyboard.
     * Returning false lets the default action handling continue.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }


    @Override
    public void onRefresh() {
        // Clears isShow before reloading, and it stays cleared for later requests.
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }
}
