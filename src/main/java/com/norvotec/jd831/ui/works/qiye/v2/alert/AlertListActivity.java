/*
 * Shows a paged list of alert records for the "qyBh" passed in the intent, loaded by POSTing to
 * /precursor/app/sys/listSysYj. The fields page, totalPage and isShow are shared by every trigger:
 * refresh, load-more, the editor action and the EventBus event each set them and then call
 * getData. The response callback reads page to decide whether to replace or append rows, and it
 * steps page back when a request fails. A first-page response also stores data.extra in totalTime,
 * and the disposal button needs that value. EventBus registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityAlertManageListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.alert.adapter.AlertListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.alert.entity.ListSysYcEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.SharedActivityClickListener;
import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class AlertListActivity extends XBaseActivity<ActivityAlertManageListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * Page numbers start at 1. The callbacks treat page == 1 as a full reload and any higher page
     * as an append.
     */
    private int page = 1;
    /**
     * Set from every successful response with data, even when it has no records. It stays 0 until
     * then, so load-more does nothing before the first response.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson with the loading dialog. It is true for the first load and the
     * editor-triggered reload, and false for refresh, load-more and event reloads.
     */
    private boolean isShow = true;

    private String zkcy;
    private String qyBh;
    /**
     * Taken from data.extra of a first-page response. If a later first page has no extra, the
     * earlier value is kept.
     */
    private String totalTime;

    @Override
    public ActivityAlertManageListBinding getViewBinding() {
        return ActivityAlertManageListBinding.inflate(getLayoutInflater());
    }


    /**
     * 跳转处置
     */
    public void handleDisposalClick(View view) {
        // Navigation needs both at least one row and a non-empty totalTime. Otherwise only the
        // toast is shown.
        if (binding.recycler.getAdapter().getItemCount() == 0 || (totalTime == null || totalTime.isEmpty())) {
            XToastUtil.showToast(this, "暂无处置数据");
        } else {
            Bundle bundle = StringHelper.createStringBundle("from",  "add");
            bundle.putSerializable("time", totalTime);
            XIntentUtil.redirectToNextActivity(this, AlertDisposalActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/sys/listSysYj"));
        HashMap headers = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        StringHelper.putTwoEntries(page, headers, "page", 20, "rows");
        String json = CommonHelper.encryptMapAsJson(headers, CommonHelper.putAndGetCached(headers, "sysBh", qyBh, "params_token"));
        Dialog dialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, params, json, dialog, isShow, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String msg) {
                // Rolls back the increment made by onLoadMore, so the next load-more asks for the
                // same page again. For example, a failed page 3 sets page back to 2. Page 1 is
                // left as is.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh or load-more state on the list.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                XResultData<XResultPageData1<ListSysYcEntity>> va = new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData1<ListSysYcEntity>>>() {
                }.getType());
                // Only status 0 is treated as success. Any other status goes to the last branch.
                if (va.getStatus() == 0) {
                    if (va.getData() != null) {
                        totalPage = va.getData().getTotalPage();
                        if (va.getData().getRecords() != null && va.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);

                            // The first page replaces the adapter data. Later pages are appended
                            // after the rows already shown.
                            if (page == 1) {
                                try {
                                    // extra is read from a second, untyped parse of the same
                                    // response. Gson reads untyped numbers as Double, so a numeric
                                    // extra of 120 is stored as "120.0".
                                    Map<String, Object> root = new Gson().fromJson(response, Map.class);
                                    if (root.containsKey("data")) {
                                        Map<String, Object> out = (Map<String, Object>) root.get("data");
                                        if (out.containsKey("extra")) {
                                            if (out.get("extra") != null) {
                                                totalTime = String.valueOf(out.get("extra"));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse error here is only printed. The records are still
                                    // shown.
                                    e.printStackTrace();
                                }
                                binding.recycler.getAdapter().setData(0, va.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, va.getData().getRecords());
                            }
                        } else {
                            // Empty records on a later page keep the rows already shown. page is
                            // not stepped back in this case.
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
                    // For a non-zero status, page 1 shows the empty view. A later page steps page
                    // back so that load-more retries it.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }
        });


    }

    @Override
    public void initListener() {
        binding.base.tvRight.setOnClickListener(new SharedActivityClickListener(this, 24));
    }

    @Override
    public void initView() {
        setTitle("预警管理");
        binding.base.tvRight.setText("预警处置");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new AlertListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        // qyBh is sent as sysBh in every request, so it must be set before the first getData.
        qyBh = getIntent().getStringExtra("qyBh");
        // Registering here lets onEvent receive posts; onDestroy unregisters again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int send, KeyEvent event) {
        // icCheck starts true and is cleared after the first editor action, so only that first
        // action reloads the list. Later actions only close the keyboard. Returning false leaves
        // the action unconsumed.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity userInfoEntity) {
        if (userInfoEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }


    @Override
    public boolean onLoadMore() {
        // With totalPage 3, a call at page 2 requests page 3. A call at page 3 returns false and
        // sends no request.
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
        // Resetting to page 1 makes the callback replace the list instead of appending.
        page = 1;
        isShow = false;
        getData();
    }

    private boolean icCheck = true;

    /**
     * 供 SharedActivityClickListener 调用
     */
    public static void handleClick(AlertListActivity activity, View view) {
        // Static entry point that forwards to the instance method for the given activity.
        activity.handleDisposalClick(view);
    }
}
