/*
 * Lets the user pick a checkpoint within one area, given by the "xqqh" and "xqmc" intent extras.
 * Each query posts that area code, plus the search-box text when present, to the kkfyCx endpoint.
 * Every response replaces the whole list. The search key, pull-down refresh and a KaKouListEntity
 * event on the EventBus all rerun getData. The add button forwards both extras to
 * KaKouAddActivity, which posts that event after a successful add so this list reloads.
 */
package com.norvotec.jd831.ui.works.car;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.KaChoiceHolder;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.databinding.ActivityKkChoiceBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.EditorActionDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;
import unnamed.SharedActivityClickListener;

/**
 * 卡口选择
 */
public class KaChoiceActivity extends XBaseActivity<ActivityKkChoiceBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Area code from the "xqqh" extra, sent as xzqhdm in every query and forwarded to the add
     * screen; stays null if the extra is absent.
     */
    private String xqqh;
    /**
     * Area display name, used only to forward to the add screen.
     */
    private String xqmc;

    // Entry points used by the listener classes registered in initListener
    public static void handleClick(KaChoiceActivity activity, View view) {
        activity.openKakouAdd(view);
    }

    public static boolean onSearchEditorAction(KaChoiceActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.searchOnEditorAction(view, actionId, event);
    }

    @Override
    public ActivityKkChoiceBinding getViewBinding() {
        return ActivityKkChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KaChoiceHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registration must be paired with the unregister in onDestroy, or the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        xqqh = getIntent().getStringExtra("xqqh");
        xqmc = getIntent().getStringExtra("xqmc");
    }

    @Override
    public boolean onLoadMore() {
        // Declines every pull-up, so the list only changes through getData.
        return false;
    }

    @Override
    public void onRefresh() {
        // Reruns the same query, including whatever text is in the search box at that moment.
        getData();
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/djkk/kkfyCx"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xzqhdm", xqqh);
        // The kkmc filter is added only for non-empty search text, so an empty box queries all
        // checkpoints of the area.
        if (!StringHelper.isEditTextEmpty(binding.etSearch))
            AppUiHelpers.putEditText(binding.etSearch, map, "kkmc");
        // The paging arguments 1 and 0 are handed over together with the map, and the returned
        // string becomes the request body.
        String json = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(1, map, "page", 0, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onSuccess(String json) {
                XResultData<XResultPageData<KaKouListEntity>> data = new Gson().fromJson(json, new TypeToken<XResultData<XResultPageData<KaKouListEntity>>>() {
                }.getType());
                // Status 0 counts as success; any other status only shows the server's error text
                // and leaves the current rows untouched.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // A null data block and an empty record list end the same way: the no-data
                        // label is shown and the adapter gets an empty list, so rows from an
                        // earlier search disappear.
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList<>());
                    }
                } else {
                    XToastUtil.showToast(KaChoiceActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the refresh indicator always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new SharedActivityClickListener(this, 13));//添加
        binding.etSearch.setOnEditorActionListener(new EditorActionDispatcher(this, 5));//搜索
    }

    private void openKakouAdd(View v) {
        // Opening proceeds only when isFastClick returns true, so a rapid second tap opens no
        // second add screen.
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("xqqh", xqqh);
            bundle.putString("xqmc", xqmc);
            XIntentUtil.redirectToNextActivity(this, KaKouAddActivity.class, bundle);
        }
    }

    private boolean searchOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Ignores every action that is neither the IME search action nor an Enter key, returning
        // false so the view handles it itself.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        } else {
            // A hardware Enter delivers ACTION_DOWN and then ACTION_UP; consuming DOWN without
            // searching means one Enter press runs exactly one query.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }

            // Reached for the IME search action (event null) or Enter's ACTION_UP; the keyboard is
            // closed after the query is started.
            getData();
            XAppUtil.closeSoftInput(this);
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaKouListEntity event) {
        // The event object is only a signal; any non-null one triggers a reload so a newly added
        // checkpoint shows up.
        if (event != null) {
            getData();
        }
    }
}
