/*
 * Shows the transport permits returned by the server in a pull-to-refresh list, with an add action
 * in the title bar. Data flows from getTransportPermitList through handlePermitList into the
 * permits list, which the adapter holds by reference, so that list is cleared and refilled in
 * place rather than replaced. Choosing use on a row returns that permit to the caller and
 * finishes, while add and edit open TransportPermitEditActivity with the same request code.
 * Refreshes come from the swipe gesture and from any InputEntity posted on the default EventBus.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityTransportPermitListBinding;
import com.norvotec.jd831.ui.works.transport.adapter.TransportPermitAdapter;
import com.norvotec.jd831.ui.works.transport.add.TransportPermitEditActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.ActivityClickDispatcher;
import unnamed.StringHelper;
import unnamed.TransportPermitListListener;

/**
 * 运输许可证列表Activity
 */
public class TransportPermitListActivity extends XBaseActivity<ActivityTransportPermitListBinding> {


    private TransportPermitAdapter adapter;
    /**
     * Shared with the adapter from initViews on; reassigning the field would leave the adapter on
     * the old list, so only clear and addAll change it.
     */
    private List<TransportPermitData> permits = new ArrayList<>();
    /**
     * Kept as a field so the response handlers can stop its spinner.
     */
    private SwipeRefreshLayout swipeRefresh;

    // 请求码常量
    private static final int REQUEST_ADD_PERMIT = 102;

    // 供监听器类调用的静态入口
    public static void onRefresh(TransportPermitListActivity activity) {
        activity.onRefresh();
    }

    public static void onAddClick(TransportPermitListActivity activity, View view) {
        activity.onAddClick(view);
    }

    public static void onUseResult(TransportPermitListActivity activity, TransportPermitData data, int position) {
        activity.onUseResult(data, position);
    }

    public static void onEditResult(TransportPermitListActivity activity, TransportPermitData data, int position) {
        activity.onEditResult(data, position);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册 EventBus
        EventBus.getDefault().register(this);

        setTitle("运输许可证");
        initViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        binding.base.tvRight.setText("新增");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.base.tvRight.setOnClickListener(new ActivityClickDispatcher(this, 2));

        // 设置RecyclerView
        binding.rvPermits.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransportPermitAdapter(permits);
        binding.rvPermits.setAdapter(adapter);

        // 设置适配器监听器
        adapter.setOnEditClickListener(new TransportPermitListListener(this));

        adapter.setOnUseClickListener(new TransportPermitListListener(this));

        // 初始化SwipeRefreshLayout
        swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setColorSchemeResources(R.color.color_main);
        swipeRefresh.setOnRefreshListener(new TransportPermitListListener(this));
    }

    // 点击新增创建运输许可证
    private void onAddClick(View v) {
        // 跳转到编辑界面
        TransportPermitEditActivity.startForAdd(this, REQUEST_ADD_PERMIT);
    }

    /**
     * position is not used; the edit screen receives the permit itself.
     */
    private void onEditResult(TransportPermitData permit, int position) {
        // 编辑运输许可证信息
        TransportPermitEditActivity.startForEdit(this, REQUEST_ADD_PERMIT, permit);
    }

    private void onUseResult(TransportPermitData permit, int position) {
        // 返回选中的运输许可证信息
        Intent resultIntent = new Intent();
        // The caller gets the certificate number as permit_number and the whole permit as
        // permit_item.
        resultIntent.putExtra("permit_number", permit.getZsbh());
        resultIntent.putExtra("permit_item", permit);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 加载运输许可证数据
     */
    private void loadData() {
        // 加载运输许可证数据
        getTransportPermitList();
    }

    private void getTransportPermitList() {
        String url = "/precursor/ysgl/baxx/sj/lb";
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<List<TransportPermitData>> xResultData = gson.fromJson(result, new TypeToken<XResultData<List<TransportPermitData>>>() {
                    }.getType());
                    // A status other than 0 keeps the current rows and shows the server's error
                    // text, or a default message when the body parsed to null.
                    if (xResultData != null && xResultData.getStatus() == 0) {
                        // A null data list still counts as success and is shown as the empty
                        // state.
                        handlePermitList(xResultData.getData());
                    } else {
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                        XToastUtil.showToast(TransportPermitListActivity.this, xResultData != null ? xResultData.getErrorInfo() : "获取运输许可证列表失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(TransportPermitListActivity.this, "数据解析失败");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                // A network failure keeps the current rows and only stops the spinner and shows
                // the message.
                XToastUtil.showToast(TransportPermitListActivity.this, "获取运输许可证列表失败: " + errMsg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 处理运输许可证列表数据
     *
     * @param permitList 运输许可证列表
     */
    private void handlePermitList(List<TransportPermitData> permitList) {
        // 停止刷新状态
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Null or empty input clears the old rows too, so a refresh never leaves stale permits
        // under the no-data message.
        if (permitList != null && !permitList.isEmpty()) {
            // 有数据时隐藏无数据提示
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvPermits.setVisibility(View.VISIBLE);
            // 更新适配器数据
            permits.clear();
            permits.addAll(permitList);
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged();
        } else {
            permits.clear();
            adapter.notifyDataSetChanged();
            // 无数据时显示无数据提示
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvPermits.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新数据
     */
    private void onRefresh() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADD_PERMIT && resultCode == RESULT_OK && data != null) {
            data.hasExtra("extra_permit");
        }
    }

    /**
     * 输入页面回传时触发此函数
     *
     * @param entity 输入的信息内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity == null) {
            return;
        }
        // The event contents are ignored; any non-null InputEntity triggers a full reload.
        loadData();
    }

    @Override
    public ActivityTransportPermitListBinding getViewBinding() {
        return ActivityTransportPermitListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }
}
