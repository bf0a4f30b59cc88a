/*
 * Browses checkpoints page by page, 20 rows at a time, optionally filtered by an area chosen in an
 * AreaPickerView3Dialog. page, totalPage and isShow are shared state across refresh, load-more,
 * area selection and the EventBus event. Each of these sets the state and then calls getData,
 * whose callback decides from page whether to replace or append rows. The callback also steps page
 * back when a request fails. The add button opens KaKouAddActivity without extras, and its success
 * event brings this list back to page 1.
 */
package com.norvotec.jd831.ui.works.car;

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
import com.norvotec.jd831.adapter.KaKouListHolder;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.databinding.ActivityKakouListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.KaKouClickListener;
import unnamed.StringHelper;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;

/**
 * 卡口列表
 */
public class KaKouListActivity extends XBaseActivity<ActivityKakouListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Stays null until an area is picked, so earlier queries send a null xzqhdm.
     */
    private String xzqhdm;//行政区域
    /**
     * One-based page currently loaded. It is incremented before a load-more request and rolled
     * back if that request fails.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; while it is 0, load-more always declines.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson with the load dialog. It is true only after an area selection, and false
     * for refresh, load-more and the event.
     */
    private boolean isShow = true;

    // Entry points used by the listener classes registered in initListener
    public static void onAddKakouClick(KaKouListActivity activity, View view) {
        activity.openKakouAdd(view);
    }

    public static void onAreaPickerClick(KaKouListActivity activity, View view) {
        activity.openAreaPickerView3Dialog(view);
    }

    public static void onAreaSelected(KaKouListActivity activity, List list, List listId) {
        activity.areaPickerViewCallback(list, listId);
    }

    @Override
    public ActivityKakouListBinding getViewBinding() {
        return ActivityKakouListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KaKouListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3: from page 2 it moves to 3 and fetches; at page 3 it returns false and
        // nothing is requested.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/djkk/kkfyCx"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xzqhdm", xzqhdm);
        // Sends the current page with 20 rows per page.
        String json = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                // Rolling back lets the next pull-up retry the same page. For example, a failed
                // page 3 returns page to 2, and the following load-more asks for 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(String json) {
                XResultData<XResultPageData<KaKouListEntity>> data = new Gson().fromJson(json, new TypeToken<XResultData<XResultPageData<KaKouListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // Updated even when the page has no records, so load-more limits follow
                        // the latest response.
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data; later pages append to the rows
                            // already loaded.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the loaded rows alone; only an empty
                            // first page shows the no-data state.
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
                    XToastUtil.showToast(KaKouListActivity.this, data.getErrorInfo());
                    // A non-zero status rolls page back the same way a transport failure does.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFinished() {
                // Runs after any outcome, ending both the pull-down and pull-up indicators.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new KaKouClickListener(this, 0));//添加
        binding.btXzqy.setOnClickListener(new KaKouClickListener(this, 1));//筛选行政区域
    }

    private void openKakouAdd(View v) {
        if (ButtonUtils.isFastClick()) {
            // No extras are passed, so the add screen leaves its area picker enabled.
            XIntentUtil.redirectToNextActivity(this, KaKouAddActivity.class);
        }
    }

    private void openAreaPickerView3Dialog(View view) {
        AreaPickerView3Dialog areaPickerView3Dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
        areaPickerView3Dialog.show();
        areaPickerView3Dialog.setAreaPickerViewCallback(new MultiEventCallback(this, 10));
    }

    private void areaPickerViewCallback(List<String> list, List<String> listId) {
        // The area code and its label are both read with getItemAtSizeMinus and offset 1 from the
        // picker's id and name lists.
        xzqhdm = (String) ProviderHelpers.getItemAtSizeMinus(listId, 1);
        binding.tvXzQy.setText((CharSequence) ProviderHelpers.getItemAtSizeMinus(list, 1));
        // A new area restarts from page 1, with isShow true, so the new results replace the old
        // list.
        isShow = true;
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaKouListEntity event) {
        if (event != null) {
            // A reload after an add restarts at page 1, so the list is replaced rather than
            // appended to.
            page = 1;
            isShow = false;
            getData();
        }
    }
}
