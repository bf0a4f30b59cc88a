/*
 * Shows a paged, searchable list of sampling devices. getData posts the page number, a fixed 20
 * rows and an optional keyword as an encrypted JSON body to /sewage/cysb/lb. Page 1 replaces the
 * list and later pages append; each successful response updates totalPage, and an empty first page
 * shows the tip. Pull-to-refresh, the search key and a posted CyDeviceListEntity event restart
 * from page 1, while load-more moves forward one page at a time until totalPage. onFinished ends
 * the pull animation and re-arms the search key.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.CyDeviceListEntity;
import com.norvotec.jd831.databinding.ActivitySampleDeviceListBinding;
import com.norvotec.jd831.ui.works.sewage.sampledevice.adapter.SampleDeviceListHolder;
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

/**
 * 采样设备 列表
 */
public class SampleDeviceListActivity extends XBaseActivity<ActivitySampleDeviceListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * A 1-based page number, sent as the "page" field of each request.
     */
    private int page = 1;
    /**
     * Taken from the last successful response. It stays 0 until the first one arrives, so
     * load-more does nothing before then.
     */
    private int totalPage = 0;
    private String zkcy;

    /**
     * Passed to postJson along with the load dialog. The search key sets it to true, while
     * refresh, load-more and events set it to false.
     */
    private boolean isShow = true;
    /**
     * Cleared when the search key starts a request and set again in onFinished, so repeated key
     * presses during a request are ignored.
     */
    private boolean icCheck = true;

    @Override
    public ActivitySampleDeviceListBinding getViewBinding() {
        return ActivitySampleDeviceListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new SampleDeviceListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.etSearch.setHint("请输入设备名称/IMEI搜索");
        zkcy = getIntent().getStringExtra("zkcy");
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/cysb/lb"));

        // The two header name/value pairs go to CommonHelper along with params, and the map it
        // returns collects the body fields added below.
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type",
                "application/json",
                "Origin-Content-Type",
                "application/json");
        // Each request asks for the current page with a fixed 20 rows.
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        // No keyword field is sent when the search box is empty.
        if (!StringHelper.isEditTextEmpty(binding.etSearch)) {
            AppUiHelpers.putEditText(binding.etSearch, map, "keyword");
        }
        // The body map is encrypted with the cached "params_token" before it is posted.
        XHttpUtils.postJson(this,
                params,
                CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")),
                DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<CyDeviceListEntity>> XResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<CyDeviceListEntity>>>() {
                        }.getType());
                        if (XResultData.getStatus() == 0) {
                            if (XResultData.getData() != null) {
                                // totalPage is updated before the records are checked, so even an
                                // empty page changes the load-more limit.
                                totalPage = XResultData.getData().getTotalPage();
                                if (XResultData.getData().getRecords() != null && XResultData.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // After scrolling to page 3, a refresh resets page to 1, and
                                    // setData then replaces all 60 loaded rows with the first 20.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(0, XResultData.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(0, XResultData.getData().getRecords());
                                    }
                                } else if (page == 1) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                }
                            } else if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        } else {
                            // A non-zero status only shows a toast and keeps the rows; a later
                            // page is undone, so the next load-more asks for it again.
                            XToastUtil.showToast(SampleDeviceListActivity.this, XResultData.getErrorInfo());
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // For example, if load-more moved from page 2 to 3 and the request failed,
                        // page goes back to 2, so the next load-more asks for 3 again.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and failure, so the pull indicator always stops
                        // and the search key works again.
                        binding.recycler.setPullLoadMoreCompleted();
                        icCheck = true;
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 5, load-more stops at page 5 and returns false, which tells the layout
        // there is nothing further.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }


    @Override
    public void initListener() {
        // Connects the search box's editor action, such as the search key, to onEditorAction.
        binding.etSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Starts again from page 1 with the current keyword, but only if no search request is
        // still in progress.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        // The keyboard closes whether or not a request was made, and returning false keeps the
        // editor's default handling.
        XAppUtil.closeSoftInput(this);
        return false;
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CyDeviceListEntity refreshpoint) {
        // Any non-null event reloads the list from page 1 without a dialog; its fields are not
        // read.
        if (refreshpoint != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
