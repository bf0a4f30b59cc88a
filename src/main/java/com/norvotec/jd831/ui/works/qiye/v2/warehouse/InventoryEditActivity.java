/*
 * Shows the current stock of one warehouse, fetched from the server by warehouse number, and lets
 * the user open a camera screen or move on to editing. initView reads the warehouse number, title
 * and camera extras and binds the list holder. getData requests the stock list and refreshes both
 * chemicalList and the adapter from the reply. EventBus events either switch to another warehouse
 * number or just reload. doSure sends a copy of the last loaded rows to WareHouseAddActivity with
 * from="edit".
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityInventoryEditListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryEditHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;

public class InventoryEditActivity extends XBaseActivity<ActivityInventoryEditListBinding> {
    private int fromPage;
    /**
     * ckBh selects the warehouse for getData and is replaced by String events; gbxlh, gbtdh and
     * gbBfdz are only passed to the camera screen, and title only to WareHouseAddActivity.
     */
    private String param, param1, ckBh, title, gbxlh, gbtdh, gbBfdz;
    private ZiDianEventEntity ziDianEvent;

    /**
     * Copy of the rows from the last reply, kept apart from the adapter so doSure can forward
     * them; empty until a reply with data arrives.
     */
    private List<WareHouseInventoryEntity> chemicalList = new ArrayList<>();
    private InventoryEditHolder inventoryPreAdapter;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        binding.base.tvRight.setText("查看摄像头");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        fromPage = getIntent().getIntExtra("from", 0);
        param = getIntent().getStringExtra("param");
        param1 = getIntent().getStringExtra("param1");
        ckBh = getIntent().getStringExtra("ckbh");
        title = getIntent().getStringExtra("title");
        gbxlh = getIntent().getStringExtra("gbxlh");
        gbtdh = getIntent().getStringExtra("gbtdh");
        gbBfdz = getIntent().getStringExtra("gbBfdz");

        binding.base.tvRight.setOnClickListener(this::doCamera);

        setTitle("仓库主页");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new InventoryEditHolder(this));

        binding.btSure.setOnClickListener(this::doSure);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        String strYHM_Token = XShareCacheUtils.getInstance().getString("params_token");
        // The cached token is appended directly after the warehouse number. If no "ckbh" extra was
        // given, ckBh is null and the query text becomes "ckbh=null" followed by the token.
        String strJm = "ckbh=" + ckBh + strYHM_Token;
        String url = "/precursor/yzd/ck/kc/lb?query=";
        String strParam = "";
        final RequestParams params = new RequestParams(url + strJm);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, strParam), true, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<WareHouseInventoryEntity>>>() {
                }.getType();
                XResultData<List<WareHouseInventoryEntity>> result = gson.fromJson(response, type);
                // The list is cleared before the status is checked, so a reply with a non-zero
                // status or no data leaves chemicalList empty, and doSure would then forward an
                // empty list.
                chemicalList.clear();
                // Only status 0 with a non-empty list counts as data; an empty list or any other
                // status shows tvNoData and empties the adapter at index 0.
                if (result.getStatus() == 0 && result.getData() != null) {
                    if (result.getData() == null || result.getData().size() <= 0) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        binding.tvNoData.setVisibility(View.GONE);
                        chemicalList.clear();
                        chemicalList.addAll(result.getData());
                        // Adapter and chemicalList get the same rows, so what is displayed matches
                        // what doSure forwards.
                        binding.recycler.getAdapter().setData(0, result.getData());
                    }
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String ckbhTmp) {
        if (ckbhTmp != null) {
            ckBh = ckbhTmp;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareHouseInventoryEntity event) {
        if (event != null) {
            getData();
        }
    }

    @Override
    public ActivityInventoryEditListBinding getViewBinding() {
        return ActivityInventoryEditListBinding.inflate(getLayoutInflater());
    }

    // 供 InventoryEditClickListener 调用

    public static void onCameraClick(InventoryEditActivity activity, View view) {
        activity.doCamera(view);
    }

    public static void onSureClick(InventoryEditActivity activity, View view) {
        activity.doSure(view);
    }

    /**
     * Passes the three camera extras on exactly as received, including nulls when they were
     * absent.
     */
    private void doCamera(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("gbxlh", gbxlh);
        bundle.putString("gbtdh", gbtdh);
        bundle.putString("gbBfdz", gbBfdz);

        XIntentUtil.redirectToNextActivity(this, WareHouseJkCenInfoActivity.class, bundle);
    }

    /**
     * Forwards a copy of the rows from the last load, without fetching again, along with
     * from="edit", the warehouse number and the title.
     */
    private void doSure(View view) {
        Bundle bundle = new Bundle();
        XieYiShiEventEntity entity = new XieYiShiEventEntity();
        entity.setInventoryInitListAll(new ArrayList<>(chemicalList));
        bundle.putSerializable("info", entity);
        bundle.putString("from", "edit");
        bundle.putString("ckbh", ckBh);
        bundle.putString("title", title);
        XIntentUtil.redirectToNextActivity(this, WareHouseAddActivity.class, bundle);
    }

}
