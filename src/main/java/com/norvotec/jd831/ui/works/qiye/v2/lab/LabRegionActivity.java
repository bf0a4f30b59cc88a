/*
 * Lists the areas of one enterprise for multi-selection and returns the chosen ones. initView
 * reads the previous selection ("regionData"), "qyBh", "title" and "slotNum" from the intent and
 * binds LabRegionListHolder to the recycler. getData fetches the areas for qyBh, pre-ticks those
 * whose bh matches an entry in regionData's qyList, and puts them in adapter section 0. Saving
 * collects the items whose choice flag is set, posts them in a new ListSysRyEntity on EventBus,
 * and closes the page.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivitySampleBottleListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.adapter.LabRegionListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.entity.BottleEventEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * Activity for selecting lab region
 * 选择区域
 */
public class LabRegionActivity extends XBaseActivity<ActivitySampleBottleListBinding> {

    /**
     * The earlier selection used only to pre-tick items; it may be null or have no qyList, and
     * then nothing is preset.
     */
    private ListSysRyEntity regionData;

    private String qybh;
    private String title;
    /**
     * Read with -1 as the default when the intent has no "slotNum".
     */
    private Long slotNum;

    private String param1;

    @Override
    public ActivitySampleBottleListBinding getViewBinding() {
        return ActivitySampleBottleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText(getString(R.string.save));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        regionData = (ListSysRyEntity) getIntent().getSerializableExtra("regionData");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        qybh = getIntent().getStringExtra("qyBh");
        title = getIntent().getStringExtra("title");
        slotNum = getIntent().getLongExtra("slotNum", -1);
        // The holder is bound before any data arrives, so section 0 can render the items that
        // getData sets.
        binding.recycler.getAdapter().bindHolder(new LabRegionListHolder());
        setTitle(title);
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(v -> handleSaveClick(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        String authCode = XShareCacheUtils.getInstance().getString("params_token");
        // StringHelper.appendAndEncrypt gets the "qybh=" prefix, the enterprise qybh and the
        // cached token, and builds the query value for the URL.
        String temp = StringHelper.appendAndEncrypt(new StringBuilder("qybh="), qybh, authCode);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/yzdqy/listCkxl?query=", temp));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpResponseCallBack callBack = new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ListSysRyEntity.QyList>> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<List<ListSysRyEntity.QyList>>>() {
                        }.getType());
                // Only status 0 with a non-null list counts as success. An empty list shows the
                // empty state, and other responses toast errorInfo.
                if (data.getStatus() == 0 && data.getData() != null) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (regionData != null && regionData.getQyList() != null && regionData.getQyList().size() > 0) {
                            List<ListSysRyEntity.QyList> entities = regionData.getQyList();
                            // Marks choice on each fetched item whose bh equals any bh in the
                            // earlier selection. For fetched [A, B, C] and earlier [A, C], A and C
                            // start ticked. Unmatched items keep the choice value they were parsed
                            // with.
                            for (int i = 0; i < data.getData().size(); i++) {
                                for (int j = 0; j < entities.size(); j++) {
                                    if (data.getData().get(i).getBh().equals(entities.get(j).getBh())) {
                                        data.getData().get(i).setChoice(true);
                                    }
                                }
                            }
                        }
                        binding.recycler.getAdapter().setData(0, data.getData());
                    } else {
                        // Clears section 0 and shows tvNoData when the server returns an empty
                        // list.
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    XToastUtil.showToast(LabRegionActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            // Failures produce no toast from this callback.
            @Override
            public void onFailed(int errorCode, String message) {

            }
        };
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(LabRegionActivity.this, ""), callBack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEventEntity eventData) {
    }

    /**
     * 处理保存按钮点击
     */
    /**
     * 供 LabPersonClickListener 调用
     */
    public static void onSaveClick(LabRegionActivity activity, View view) {
        // Static forwarder so an outside listener can run the private save handler on a given
        // activity.
        activity.handleSaveClick(view);
    }

    /**
     * Reads section 0 of the adapter and keeps the items whose isChoice() is true, in list order.
     */
    private void handleSaveClick(View view) {
        if (binding.recycler.getAdapter().getData(0) != null) {
            List<ListSysRyEntity.QyList> selectedRegions = binding.recycler.getAdapter().getData(0);
            if (selectedRegions != null && selectedRegions.size() > 0) {
                // 查找选中的区域（多选模式）
                ArrayList<ListSysRyEntity.QyList> selectedItems = new ArrayList<>();

                for (int i = 0; i < selectedRegions.size(); i++) {
                    if (selectedRegions.get(i).isChoice()) {
                        selectedItems.add(selectedRegions.get(i));
                    }
                }

                // At least one item must be chosen. With three items and two ticked, the posted
                // entity carries only those two in its qyList, and no other fields are set.
                if (selectedItems.size() > 0) {
                    ListSysRyEntity selectedEntity = new ListSysRyEntity();
                    selectedEntity.setQyList(selectedItems);
                    EventBus.getDefault().post(selectedEntity);
                    finish();
                } else {
                    XToastUtil.showToast(this, "请选择槽位");
                }
            } else {
                // Shown when section 0 is non-null but holds no items.
                XToastUtil.showToast(this, "暂无可选槽位");
            }
        }
    }
}
