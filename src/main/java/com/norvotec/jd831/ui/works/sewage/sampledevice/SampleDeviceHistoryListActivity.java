/*
 * Loads one sampling device's detail, selected by the "id" intent extra, and lists its tasks in a
 * pull-to-refresh recycler bound to SampleDeviceHistoryHolder. getData builds a query from the
 * device id and the cached "params_token" and sends a GET to /sewage/cysb/xq. When the response
 * has status 0 and non-null data, getData stores the detail and calls initUI, which replaces the
 * list with the task array or shows the empty tip. Refresh, the search key, load-more and
 * XuanJiaoListEntity events all re-run the same request. onFinished ends the pull animation and
 * re-arms the search key.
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
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivitySampleDeviceHistoryListBinding;
import com.norvotec.jd831.ui.works.sewage.sampledevice.adapter.SampleDeviceHistoryHolder;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 采样设备 历史任务列表
 */
public class SampleDeviceHistoryListActivity extends XBaseActivity<ActivitySampleDeviceHistoryListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    private int page = 1;
    private int totalPage = 0;
    private String zkcy;

    private boolean isShow = true;
    /**
     * Set to false when the search key fires a request and back to true in onFinished, so pressing
     * the key again while a request is running does nothing.
     */
    private boolean icCheck = true;
    private String deviceID;
    private CyDeviceDetailEntity deviceDetailData;

    @Override
    public ActivitySampleDeviceHistoryListBinding getViewBinding() {
        return ActivitySampleDeviceHistoryListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The device id, sent in every detail request.
        deviceID = getIntent().getStringExtra("id");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new SampleDeviceHistoryHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        String tokenTemp = XShareCacheUtils.getInstance().getString("params_token");
        // StringHelper builds the query from the "id=" prefix, the device id and the cached token,
        // and the result is placed after "?query=" in the URL below.
        String query = StringHelper.appendEncrypted(new StringBuilder("id="), deviceID, tokenTemp);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/cysb/xq?query=",
                query));

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                isShow = true;
                XResultData<CyDeviceDetailEntity> XResultData = new Gson().fromJson(result, new TypeToken<XResultData<CyDeviceDetailEntity>>() {
                }.getType());
                // Status 0 means success; any other status only shows the server's error text and
                // leaves the list as it is.
                if (XResultData.getStatus() == 0) {
                    // Null data leaves the current list and tip untouched.
                    if (XResultData.getData() != null) {
                        deviceDetailData = XResultData.getData();
                        // 获取到数据后立即初始化UI
                        try {
                            // Any exception while filling the list is printed and not passed on to
                            // the callback.
                            initUI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    XToastUtil.showToast(SampleDeviceHistoryListActivity.this, XResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                isShow = true;
                XKLog.e("onFailed code: " + errorCode + " failedMsg: " + msg);
            }

            @Override
            public void onFinished() {
                isShow = true;
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }

    private void initUI() {

        if (deviceDetailData != null &&
                deviceDetailData.getCyrws() != null &&
                deviceDetailData.getCyrws().length > 0) {

            CyDeviceDetailEntity.Cyrw[] cyrws = deviceDetailData.getCyrws();

            // The adapter is emptied before the tasks are added, so each response replaces the
            // earlier rows rather than adding to them.
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);

            // Adds the tasks one by one, in the order of the cyrws array.
            for (CyDeviceDetailEntity.Cyrw item : cyrws) {
                binding.recycler.getAdapter().addData(0, item);
            }

            binding.tvNoData.setVisibility(View.GONE);
        } else {
            // 空数据 显示 Tip
            XKLog.d("deviceDetailData 或 cyrws 为空");
            // A missing detail or a null or empty task array shows the tip and empties the list.
            binding.tvNoData.setVisibility(View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Like the other screens, load-more asks again only while page is below totalPage.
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
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Starts a request only if the previous one has finished and onFinished has re-armed
        // icCheck.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity refreshpoint) {
        // Only non-null events trigger a reload; their content is not read.
        if (refreshpoint != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
