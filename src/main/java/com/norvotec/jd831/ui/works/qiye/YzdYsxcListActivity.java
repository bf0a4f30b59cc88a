/*
 * Shows a paged, searchable list of YzdYsxcListEntity records loaded from "/precursor/yzd/xc/lb".
 * Refresh, load-more, a search submit and any posted XuanJiaoListEntity event each set page and
 * isShow and then call getData. The getData callback fills or extends the adapter and stores
 * totalPage for the next load-more. The search field stays non-focusable until tapped, and a
 * layout listener locks it again when the keyboard closes.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityYzdListBinding;
import com.norvotec.jd831.ui.works.qiye.adapter.YzdYsxcListHolder;
import com.norvotec.jd831.ui.works.qiye.entity.YzdYsxcListEntity;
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

public class YzdYsxcListActivity extends XBaseActivity<ActivityYzdListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * 1-based page sent by getData: advanced by onLoadMore, reset to 1 by refresh, search and
     * events, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; while it is 0, onLoadMore never advances.
     */
    private int totalPage = 0;
    private boolean isShow = true;
    /**
     * Search gate: cleared when onEditorAction sends a request and set again in onFinished, so
     * repeated editor actions during an open request send only one.
     */
    private boolean icCheck = true;
    private boolean isKeyboardShowing = false;

    @Override
    public ActivityYzdListBinding getViewBinding() {
        return ActivityYzdListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YzdYsxcListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initView must run once per instance.
        EventBus.getDefault().register(this);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> this.updateKeyboardState());
    }

    /**
     * Any non-null XuanJiaoListEntity reloads page 1 on the main thread without the loading flag;
     * the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity data) {
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        // 初始设置焦点状态为可升起输入框但是不获得焦点
        binding.etSearch.setFocusable(false);
        binding.etSearch.setFocusableInTouchMode(false);
        binding.etSearch.setOnClickListener(v -> focusSearchInput(v));
        binding.fab.setOnClickListener(v -> openAddActivity(v));
    }

    /**
     * Focusability is switched on only here, so the field takes focus and opens the keyboard only
     * when tapped.
     */
    // 供 YzdYsxcClickListener 调用（0 搜索框，其余 新增）

    public static void focusSearchInput(YzdYsxcListActivity activity, View view) {
        activity.focusSearchInput(view);
    }

    public static void openAddActivity(YzdYsxcListActivity activity, View view) {
        activity.openAddActivity(view);
    }

    private void focusSearchInput(View view) {
        binding.etSearch.setFocusable(true);
        binding.etSearch.setFocusableInTouchMode(true);
        binding.etSearch.requestFocus();
        XAppUtil.showSoftInput(this); // 显示键盘

    }

    private void openAddActivity(View view) {
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(YzdYsxcListActivity.this, YzdYsxcAddActivity.class);
        }
    }

    /**
     * Example: with a 2000 px root view and a visible frame bottom of 1200, the 800 px gap exceeds
     * 15% (300 px), so the keyboard counts as showing.
     */
    private void updateKeyboardState() {
        Rect r = new Rect();
        binding.getRoot().getWindowVisibleDisplayFrame(r); // 获得可视区域 r
        int screenHeight = binding.getRoot().getRootView().getHeight();
        int keyboardHeight = screenHeight - r.bottom;

        boolean isNowShowing = keyboardHeight > screenHeight * 0.15;
        // Only the change from showing to hidden locks the field again; other layout passes just
        // record the state.
        if (isKeyboardShowing && !isNowShowing) {
            // 键盘隐藏了，重置焦点
            binding.etSearch.setFocusable(false);
            binding.etSearch.setFocusableInTouchMode(false);

        }
        isKeyboardShowing = isNowShowing;
    }

    @Override
    public void getData() {
        // Sends 20 rows per page, adds the search text under xcdxmc only when the field is
        // non-empty, and encrypts the map with the cached params_token.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/yzd/xc/lb"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        StringHelper.putPageParams(page, map, "page", 20, "rows");
        if (!StringHelper.isEditTextEmpty(binding.etSearch)) {
            AppUiHelpers.putEditText(binding.etSearch, map, "xcdxmc");
        }
        String mapParam = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, mapParam, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<YzdYsxcListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<YzdYsxcListEntity>>>() {
                }.getType());
                // Page 1 replaces adapter section 0 and later pages append; an empty or missing
                // result shows the no-data view only on page 1, so an empty later page keeps the
                // rows already loaded.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }


                } else {
                    // On an error status, as in onFailed, a later page is stepped back so the next
                    // load-more asks for it again.
                    XToastUtil.showToast(YzdYsxcListActivity.this, data.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, ending the pull animation and reopening the
                // search gate.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, pages 1 and 2 advance and return true; on page 3 it returns
        // false and sends nothing.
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
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(YzdYsxcListActivity.this);
        // 在搜索完成后重置焦点状态
        binding.etSearch.setFocusable(false);
        binding.etSearch.setFocusableInTouchMode(false);
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps delivering to, and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
