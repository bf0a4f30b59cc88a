/*
 * Read-only preview of the stock rows sent by InventoryAddActivity.doPreview. It copies the "info"
 * list into chemicalList, hands that list to the list holder, and shows tvNoData when there are no
 * rows.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityInventoryPreListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryPreHolder;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;

import java.util.ArrayList;
import java.util.List;

public class InventoryPreActivity extends XBaseActivity<ActivityInventoryPreListBinding> {
    private int fromPage;
    private String param, param1, ckBh, title;
    private ZiDianEventEntity ziDianEvent;

    private List<WareHouseInventoryEntity> chemicalList = new ArrayList<>();
    private InventoryPreHolder inventoryPreAdapter;

    @Override
    public void initView() {
        fromPage = getIntent().getIntExtra("from", 0);
        param = getIntent().getStringExtra("param");
        param1 = getIntent().getStringExtra("param1");
        ckBh = getIntent().getStringExtra("ckbh");

        XieYiShiEventEntity entity = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        // A missing extra and a null inner list are both accepted and lead to the empty state, so
        // opening this screen with no extras shows tvNoData instead of failing.
        if (entity != null && entity.getInventoryInitListAll() != null) {
            chemicalList.addAll(entity.getInventoryInitListAll());
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new InventoryPreHolder(this));
        // The rows are set once, at creation; nothing in this class reloads or changes them
        // afterwards.
        binding.recycler.getAdapter().setData(0, chemicalList);
        if (chemicalList.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public ActivityInventoryPreListBinding getViewBinding() {
        return ActivityInventoryPreListBinding.inflate(getLayoutInflater());
    }

}
