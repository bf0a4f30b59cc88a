/*
 * Shows a paged list of urine-test records fetched from the server and lets the user narrow it by
 * name search, area, checkpoint and result. Each filter handler stores its value in a field,
 * resets page to 1 and calls getData. getData builds the request body from those fields and posts
 * it, and its callback replaces or appends rows and updates isMore. onRefresh, onLoadMore and an
 * EventBus event reuse the same request path. The public static methods let the separate listener
 * and callback classes reach the private handlers.
 */
package com.norvotec.jd831.ui.works.car;

import android.text.TextUtils;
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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KaUrineListHolder;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.databinding.ActivityKaUrineListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.BaseStringDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.EditorActionDispatcher;
import unnamed.KaUrineCallbackAdapter;
import unnamed.KaUrineListClickListener;
import unnamed.MultiCallbackDispatcher;
import unnamed.MultiTypeCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 尿检记录
 */
public class KaUrineListActivity extends XBaseActivity<ActivityKaUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {

    // Entry points used by the listener and callback classes
    public static void onKaKouSelected(KaUrineListActivity activity, BaseStringDialog dialog, List list) {
        // Each static forwarder takes the activity explicitly so the listener and callback objects
        // built with "this" can invoke the matching private instance method.
        activity.onKaKouSelected(dialog, list);
    }

    public static void onJgDialogClick(KaUrineListActivity activity, View view) {
        activity.onJgDialogClick(view);
    }

    public static void onJgSelected(KaUrineListActivity activity, CodeNameDialog dialog) {
        activity.onJgSelected(dialog);
    }

    public static void onAddClick(KaUrineListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void onBackClick(KaUrineListActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onAreaClick(KaUrineListActivity activity, View view) {
        activity.onAreaClick(view);
    }

    public static boolean onSearchEditorAction(KaUrineListActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.onSearchEditorAction(view, actionId, event);
    }

    public static void onKaKouListReady(KaUrineListActivity activity, List list) {
        activity.onKaKouListReady(list);
    }

    public static void onAreaSelected(KaUrineListActivity activity, List names, List codes) {
        activity.onAreaSelected(names, codes);
    }

    public static void onKaKouAreaClick(KaUrineListActivity activity, View view) {
        activity.onKaKouAreaClick(view);
    }

    /**
     * When the Enter key is the trigger, it arrives as both a down and an up event, so only the up
     * event, or a null event from the soft keyboard's send action, reloads; otherwise one key
     * press would send two requests. True is still returned for the down event so it is consumed
     * too.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                page = 1;
                isShow = true;
                getData();
                XAppUtil.closeSoftInput(KaUrineListActivity.this);
            }

            return true;
        }

        return false;
    }

    private void onAreaSelected(List<String> names, List<String> codes) {
        // The code and the label are both read at the same offset from the end of their lists, so
        // the shown area name always matches the code sent as xzqhdm.
        areaCode = (String) ProviderHelpers.getFromEnd(codes, 1);
        binding.tvArea.setText((CharSequence) ProviderHelpers.getFromEnd(names, 1));
        page = 1;
        isShow = true;
        getData();
    }

    private void onAreaClick(View v) {
        // Without a logged-in user there is no root area code for the picker, so the click does
        // nothing.
        if (UserInfoUtils.getUserInfo() == null) {
            return;
        }
        AreaPickerView3Dialog areaPickerViewDialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
        areaPickerViewDialog.show();
        areaPickerViewDialog.setAreaPickerViewCallback(new KaUrineCallbackAdapter(this));
    }

    private void onKaKouSelected(BaseStringDialog dialog, List<KaKouListEntity> list) {
        binding.tvLvl.setText(dialog.getWork());
        // The dialog index is only valid because onKaKouListReady builds the name list in the same
        // order as this entity list; reordering either side would pick the wrong checkpoint
        // number.
        checkpointCode = list.get(dialog.getIndex()).getBh();
        page = 1;
        isShow = true;
        getData();
    }

    private void onKaKouListReady(List<KaKouListEntity> list) {
        List<String> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listData.add(list.get(i).getKkMc());
        }

        BaseStringDialog stringUtils = new BaseStringDialog(this, listData);
        stringUtils.setOnClickDataListener(new MultiTypeCallback(this, stringUtils, list, 1));
        stringUtils.show();
    }

    private void onKaKouAreaClick(View v) {
        // Checkpoints are loaded per area, so an area must be chosen first; areaCode starts as ""
        // and stays empty when no user info was available in initView.
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(KaUrineListActivity.this, "请先选择地区");
            return;
        }

        FactoryUtils.getKaKouFromXzQh(this, areaCode, new KaUrineCallbackAdapter(this));
    }

    private void onJgSelected(CodeNameDialog dialog) {
        orgCode = StringHelper.applyCodeSelection(dialog, binding.tvStatus);
        page = 1;
        isShow = true;
        getData();
    }

    private void onJgDialogClick(View v) {
        CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getJcJgList());
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 0));
        dialog.show();
    }

    private void onAddClick(View v) {
        XIntentUtil.redirectToNextActivity(this, KaUrineSyAddActivity.class);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * page is 1-based and is sent with each request; isShow is passed to postJson with the loading
     * dialog, set true for user-chosen filters and false for pull-to-refresh, load-more and event
     * reloads; isMore gates onLoadMore.
     */
    private int page = 1;
    private boolean isShow = true;
    private boolean isMore = true;

    @Override
    public void getData() {
        // Every filter is optional; a filter is sent only when its field is non-empty, so clearing
        // a value widens the search on the next request.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/djjc/kkjcLb"));

        HashMap<String, Object> bodyMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The page size of 20 here must stay equal to the 20 used in onSuccess to decide whether
        // another page exists.
        StringHelper.putTwoEntries(page, bodyMap, "page", 20, "rows");
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)) {
            AppUiHelpers.putEditText(binding.top.etSearch, bodyMap, "jsyXm");
        }

        if (!TextUtils.isEmpty(areaCode)) {
            bodyMap.put("xzqhdm", areaCode);
        }

        if (!TextUtils.isEmpty(checkpointCode)) {
            bodyMap.put("kkBh", checkpointCode);
        }

        if (!TextUtils.isEmpty(orgCode)) {
            bodyMap.put("jg", orgCode);
        }

        String jsonBody = CommonHelper.encryptMapAsJson(bodyMap, CommonHelper.putAndGetCached(bodyMap, "lx", "1", "params_token"));
        XHttpUtils.postJson(this, params, jsonBody, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<KkJcListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<KkJcListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // A full page means more may follow: 20 records sets isMore true,
                            // while 13 records marks this as the last page. A total that is an
                            // exact multiple of 20 costs one extra empty request.
                            isMore = data.getData().getRecords().size() == 20;
                            // The first page replaces the adapter contents, so a new filter drops
                            // old rows; later pages append to them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page just stops paging and keeps the rows already
                            // shown; only an empty first page clears the list and shows the
                            // no-data image.
                            isMore = false;
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // On a non-zero status the error text is shown and page is rolled back. For
                    // example, failed page 3 returns page to 2, so the next load-more requests 3
                    // again. Page 1 is never lowered below 1.
                    XToastUtil.showToast(KaUrineListActivity.this, data.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Network failures roll back the page the same way, so the next load-more retries
                // the same page.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure and ends the pull or load-more indicator, so it
                // never stays spinning.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.top.etSearch.setOnEditorActionListener(new EditorActionDispatcher(this, 6));
        binding.linType.setOnClickListener(new KaUrineListClickListener(this, 0));
        binding.linLvl.setOnClickListener(new KaUrineListClickListener(this, 1));
        binding.linStatus.setOnClickListener(new KaUrineListClickListener(this, 2));
        binding.fab.setOnClickListener(new KaUrineListClickListener(this, 3));
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KaUrineListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.top.etSearch.setHint(getString(R.string.jcry_name));
        binding.top.btBack.setOnClickListener(new KaUrineListClickListener(this, 4));
        // Registration here is paired with unregister in onDestroy; without it the bus would keep
        // a reference to a destroyed activity.
        EventBus.getDefault().register(this);

        // An incoming jg extra presets the result filter, which getData then sends as jg. The
        // value "1" also sets the status label to the positive text.
        orgCode = getIntent().getStringExtra("jg");
        if (UserInfoUtils.getUserInfo() != null) {
            binding.tvArea.setText(UserInfoUtils.getUserInfo().getXzqhmc());
            // Defaults the area filter to the user's own area, so the first request is already
            // scoped to it.
            areaCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
        }

        if (!TextUtils.isEmpty(orgCode) && orgCode.equals("1")) {
            binding.tvStatus.setText("阳性");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity bean) {
        if (bean != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps every current filter and only restarts from the first page.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returning false when isMore is false tells the refresh layout that there is nothing
        // further to load, and no request is sent.
        if (isMore) {
            isShow = false;
            page++;
            getData();
            return true;
        } else {
            return false;
        }
    }

    private String checkpointCode;
    private String orgCode;
    /**
     * areaCode starts as "" while checkpointCode and orgCode start as null; getData checks all
     * three with TextUtils.isEmpty, so both states mean "not filtered".
     */
    private String areaCode = "";

    @Override
    public ActivityKaUrineListBinding getViewBinding() {
        return ActivityKaUrineListBinding.inflate(getLayoutInflater());
    }
}
