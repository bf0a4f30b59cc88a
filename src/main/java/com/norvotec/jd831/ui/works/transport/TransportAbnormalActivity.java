/*
 * Lists the warning entries for one transport record, identified by ysglbh. The list refreshes on
 * pull-down or when an EventBus InputEntity with tab 10 arrives. fetchWarningList builds the query
 * ysglbh=…&zt=…, encrypts it with SM2 using the cached params_token, sends it as a GET, and parses
 * the reply into XResultData holding WarningItem entries. A successful non-null list replaces the
 * adapter's items, and an empty one shows the no-data label instead. Tapping an entry opens
 * TransportSignalLostActivity with that item and a title.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityTransportAbnormalBinding;
import com.norvotec.jd831.ui.works.transport.adapter.AbnormalAdapter;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TransportAbnormalActivity extends XBaseActivity<ActivityTransportAbnormalBinding> {

    private SwipeRefreshLayout swipeRefreshLayout;
    
    private AbnormalAdapter adapter;
    private List<WarningItem> abnormalItems;
    
    /**
     * Record number used in every fetch. It is read from the intent in initView and replaced by
     * matching EventBus events.
     */
    private String ysglbh;

    @Override
    public ActivityTransportAbnormalBinding getViewBinding() {
        return ActivityTransportAbnormalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ysglbh = getIntent().getStringExtra("ysglbh");
    }

    @Override
    public void getData() {
        fetchWarningList(this, ysglbh, 0);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // screen exists.
        EventBus.getDefault().register(this);
        
        setTitle("情况说明");
        
        // 初始化RecyclerView
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        // Null events and any tab other than 10 are ignored. A match switches the record and
        // refetches.
        if (inputEntity != null && inputEntity.getTab() == 10) {
            ysglbh = inputEntity.getInfo();
            getData();
        }
    }

    private void initRecyclerView() {
        // 获取RecyclerView实例
        RecyclerView recyclerView = binding.rvAbnormal;
        
        // 设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        // 初始化数据列表
        abnormalItems = new ArrayList<>();
        
        // 初始化Adapter
        adapter = new AbnormalAdapter(this, abnormalItems, ysglbh);
        // The adapter gets the ysglbh value current at this point; a later reassignment in onEvent
        // does not reach it.
        adapter.setOnItemClickListener(this::openSignalLost);
        
        // 设置Adapter
        recyclerView.setAdapter(adapter);
        
        // 初始化SwipeRefreshLayout
        swipeRefreshLayout = binding.srlRefresh;
        swipeRefreshLayout.setColorSchemeResources(R.color.color_main);
        // Pull-down refetches the same record, and the request's onFinished clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::reloadData);
    }
    
    private void openSignalLost(WarningItem item, String curTitle) {
        // 通过 TransportSignalLostActivity 传值
        TransportSignalLostActivity.start(this, item, curTitle);
    }
    
    private void reloadData() {
        // 重新加载数据
        getData();
    }

    private void processWarningList(List<WarningItem> data) {
        // The caller has already rejected a null list, so only the empty case needs handling here.
        if (data.isEmpty()) {
            adapter.setItems(new ArrayList<>());
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>());
            adapter.setItems(data);
        }
    }


    public static void start(Context context, String ysglbh) {
        Intent intent = new Intent(context, TransportAbnormalActivity.class);
        intent.putExtra("ysglbh", ysglbh);
        context.startActivity(intent);
    }
    

    public void fetchWarningList(Context context, String ysglbh, int zt) {
        // zt is 0 when called from getData. A null ysglbh is concatenated as the text null, giving
        // ysglbh=null&zt=0.
        String querySrc = "ysglbh=" + ysglbh + "&zt=" + zt;
        String encrypt = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), querySrc);
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/ysgl/qksm/lb?query=", encrypt);
        RequestParams params = new RequestParams(url);
        XHttpUtils.get(context, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<List<WarningItem>> resp = gson.fromJson(
                            result,
                            new TypeToken<XResultData<List<WarningItem>>>() {}.getType()
                    );
                    // A non-zero status or missing data shows a toast and leaves the current list
                    // on screen.
                    if (resp.getStatus() != 0 || resp.getData() == null) {
                        XToastUtil.showToast(context, "数据获取失败");
                        return;
                    }
                    processWarningList(resp.getData());
                } catch (Exception ex) {
                    XToastUtil.showToast(context, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                XToastUtil.showToast(context, errorMessage);
            }

            @Override
            public void onFinished() {
                // Stops the pull-down spinner. The null check covers a call made before
                // initRecyclerView has set the field.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
