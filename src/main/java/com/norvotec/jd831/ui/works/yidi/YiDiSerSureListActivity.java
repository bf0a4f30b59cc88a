/*
 * Shows a paged list of records loaded from the server, optionally narrowed to one area chosen in
 * a picker dialog. getData posts the current page and areaId as a JSON body. Its callback replaces
 * the adapter's items for page 1, appends them for later pages, and steps page back when a later
 * page fails. Pull-to-refresh, load-more, area selection and EventBus events share the page and
 * isShowDialog fields: each sets them first and then calls getData. Users whose level is "5"
 * cannot open the picker and see their own unit's name instead.
 */
package com.norvotec.jd831.ui.works.yidi;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.YiDiSureListHolder;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.databinding.ActivityYidiSerSureListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class YiDiSerSureListActivity extends XBaseActivity<ActivityYidiSerSureListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * 1-based page last requested; load-more advances it and failures of later pages roll it back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; stays 0 until one arrives, so load-more does
     * nothing before the first load.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson to decide whether the loading dialog is shown; user-driven reloads set it
     * true, refresh, load-more and events set it false.
     */
    private boolean isShowDialog = true;
    /**
     * Null or empty means no area filter, so no "areaId" key is sent.
     */
    private String areaId;


    @Override
    public void getData() {
        String url = "/personinfo/app/ryejzt/listYdfw";
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Once an area has been picked, every later request, including refresh and load-more,
        // carries this filter.
        if (!TextUtils.isEmpty(areaId)) {
            map.put("areaId", areaId);
        }
        String json = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData1<YiDiSerSureListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData1<YiDiSerSureListEntity>>>() {
                }.getType());
                // Success needs both status 0 and a data object; anything else goes to the else
                // branch.
                if (data.getStatus() == 0 && data.getData() != null) {
                    // Stored on every successful response so onLoadMore compares against the
                    // latest count.
                    totalPage = data.getData().getTotalPage();
                    if (data.getData() != null && data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        if (page == 1) {
                            // Page 1 replaces the list so a refresh or a new filter does not keep
                            // old rows.
                            binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            // Later pages append, e.g. page 2's rows follow page 1's.
                            binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the shown rows and the advanced page number
                        // unchanged; only an empty first page shows the no-data view.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status or null data clears the list only on page 1; a later
                    // page is asked for again on the next load-more.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more state of the layout so another pull can start.
                binding.recycler.setPullLoadMoreCompleted();

            }

            @Override
            public void onFailed(int errorCode, String errorResult) {
                // On failure page 3 drops back to 2, so the next load-more asks for 3 again; page
                // 1 is never lowered below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /**
     * Static forwarder to the private picker method.
     */
    public static void showAreaPicker(YiDiSerSureListActivity owner, View v) {
        owner.showAreaPickerDialog(v);
    }

    private void showAreaPickerDialog(View v) {
        LoginEntity userData = UserInfoUtils.getUserInfo();
        // The picker opens only for a known, non-empty level other than "5"; users at level "5" or
        // with no user info get a toast.
        if (userData != null && !TextUtils.isEmpty(userData.getXzqhdj()) && !userData.getXzqhdj().equals("5")) {
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            dialog.show();
            // The callback is set after show(); each selection reloads from page 1 through
            // onAreaSelected.
            dialog.setAreaPickerViewCallback((names, codes) -> onAreaSelected(names, codes));
        } else {
            XToastUtil.showToast(this, "您只能查看当前辖区内容");
        }
    }

    /**
     * Static forwarder to the private selection handler.
     */
    public static void onAreaSelected(YiDiSerSureListActivity activity, List names, List codes) {
        activity.onAreaSelected(names, codes);
    }

    private void onAreaSelected(List names, List codes) {
        // The selected code becomes areaId, which getData adds to every request from now on.
        areaId = (String) ProviderHelpers.getListLastString(codes, 1);
        binding. tvXzQy.setText((CharSequence) ProviderHelpers.getListLastString(names, 1));
        binding.tvXzQy.setTextColor(Color.parseColor("#0053E2"));
        // The filter changed, so paging restarts at page 1 with the loading dialog shown.
        page = 1;
        isShowDialog = true;
        getData();
    }

    /**
     * Static forwarder to the navigation method.
     */
    public static void openMdList(YiDiSerSureListActivity owner, View v) {
        owner.openMdListActivity(v);
    }

    private void openMdListActivity(View v) {
        // Opens the second list screen only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick())
            XIntentUtil.redirectToNextActivity(this, YiDiSerSureMdListActivity.class);
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YiDiSureListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registration here is paired with unregister in onDestroy; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText(getString(R.string.sming_dan));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        LoginEntity userData = UserInfoUtils.getUserInfo();
        // Level-"5" users see their own unit's name in place of the picker label, since the picker
        // refuses them.
        if (userData != null && !TextUtils.isEmpty(userData.getXzqhdj()) && userData.getXzqhdj().equals("5")) {
            binding.tvXzQy.setText(userData.getYhssdw());
            binding.tvXzQy.setTextColor(Color.parseColor("#0053E2"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YiDiSerSureListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    public void initListener() {
        binding.btXzqy.setOnClickListener(v -> showAreaPickerDialog(v));
        binding.base.btRight.setOnClickListener(v -> openMdListActivity(v));

    }

    @Override
    public ActivityYidiSerSureListBinding getViewBinding() {
        return ActivityYidiSerSureListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onLoadMore() {
        // With page 2 and totalPage 3, page becomes 3 and loads; at 3 of 3 it returns false and
        // nothing is requested.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current areaId filter and reloads from page 1 without the dialog.
        page = 1;
        isShowDialog = false;
        getData();
    }

}
