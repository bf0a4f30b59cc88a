/*
 * Shows a searchable, pull-to-refresh list of units for the current user's region, using a
 * single-choice row holder. getData builds a JSON body from the region code and an optional
 * keyword, encrypts it with a cached token, and posts it. The response either fills the list or
 * shows the no-data label and empties the list. Both the search key and pull-to-refresh call
 * getData. The icCheck flag stops the search key from starting a second request before the current
 * one finishes. onLoadMore returns false and loads nothing.
 */
package com.norvotec.jd831.ui.common;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.RadioChoiceListHolder;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.databinding.ActivityBaseSearchListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class RadioChoiceListActivity extends XBaseActivity<ActivityBaseSearchListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String title;
    private String val;
    //是否显示加载对话框
    private boolean isShow = true;

    /**
     * True while a search may start a request. onSearchAction clears it and the request's
     * onFinished sets it again.
     */
    private boolean icCheck = true;


    @Override
    public void getData() {

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/yj/sjdw"));
        // Adds the two JSON headers to params and returns a fresh map that becomes the request
        // body.
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        // The keyword goes into the body only when the search box has text, so an empty box asks
        // for every unit in the region.
        if (!StringHelper.isEditTextEmpty(binding.listSearch)){
            AppUiHelpers.putEditText(binding.listSearch,map,"keyWord");
        }
        // The map is serialized to JSON and encrypted with the token cached under "params_token".
        // The encrypted text is sent as the request body.
        String token = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        // isShow decides whether the loading dialog appears. The first pull-to-refresh sets it to
        // false and nothing sets it back, so after that every request, searches included, runs
        // without the dialog.
        XHttpUtils.postJson(this.mContext, params, token, DialogUtils.showLoadDialog(this.mContext, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                List<UnitEntity> list;
                XResultData<List<UnitEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<UnitEntity>>>() {
                }.getType());
                // Status 0 means success. A null or empty data list and any non-zero status both
                // lead to the same result: the no-data label is shown and the list is emptied.
                if (resultData.getStatus() == 0) {
                    //未请求到数据
                    if (resultData.getData() == null || resultData.getData().size() <= 0) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        //清空数据
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        list = resultData.getData();
                        binding.tvNoData.setVisibility(View.GONE);
                        // Only this branch hides the no-data label and fills the adapter with the
                        // returned units.
                        binding.recycler.getAdapter().setData(0, list);
                    }

                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    //清空数据
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }

            @Override
            public void onFailed(int state, String message) {
            }

            @Override
            public void onFinished() {
                // Ends the refresh indicator and allows the search key to start requests again.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });

    }

    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener(this::onSearchAction);
    }

    public static boolean onEditorAction(RadioChoiceListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchAction(v, actionId, event);
    }

    /**
     * The keyboard is closed even when the request is skipped. Returning false does not consume
     * the editor action.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
            if (icCheck) {
                getData();
                icCheck = false;
            }
            XAppUtil.closeSoftInput(RadioChoiceListActivity.this);
            return false;
    }

    @Override
    public void initView() {

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new RadioChoiceListHolder());
        // This activity handles the pull-to-refresh and load-more callbacks itself.
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.listSearch.setHint(getString(R.string.input_words));

        title = getIntent().getStringExtra("title");
        val=getIntent().getStringExtra("val");
        setTitle(title);
    }

    @Override
    public void onRefresh() {
        // Turns off the loading dialog, since the pull indicator already shows that a request is
        // in progress.
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public ActivityBaseSearchListBinding getViewBinding() {
        return ActivityBaseSearchListBinding.inflate(getLayoutInflater());
    }
}
