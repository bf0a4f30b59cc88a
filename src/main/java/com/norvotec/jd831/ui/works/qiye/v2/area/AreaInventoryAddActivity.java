/*
 * Collects chemical inventory rows (name, quantity, unit) for a storage area, seeded from an
 * optional "info" payload and, outside edit mode, from one blank starter row. The row list is the
 * same instance handed to the list adapter, so every change made here is followed by a notify
 * call. Preview and confirm validate the rows in the same order and stop at the first bad row with
 * a toast giving its 1-based position. When every row passes, both pack a copy of the list and
 * "ckbh" into a bundle: preview opens InventoryPreActivity and confirm returns to AreaAddActivity.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityInventoryInitAddBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryPreActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryInitAddListAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AreaInventoryAddClickListener;

public class AreaInventoryAddActivity extends XBaseChatActivity<ActivityInventoryInitAddBinding> {
    private static final String TITLE_ADD = "新增储存化学品";
    private static final String TITLE_EDIT = "编辑储存化学品";

    /**
     * Only the exact value "edit" selects edit mode (edit title, tip shown, no starter row); null
     * or any other value is add mode.
     */
    private String from;
    /**
     * Read from the "ckbh" extra and passed on unchanged under the same key by both preview and
     * confirm.
     */
    private String ckBh;
    /**
     * Shared with the adapter from initView onward, so it must never be replaced, only mutated in
     * place.
     */
    private List<WareHouseInventoryEntity> chemicalList = new ArrayList<>();
    private InventoryInitAddListAdapter listAdapter;

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        // Each button gets its own listener instance, tagged 0, 1 or 2, that holds this activity.
        binding.btPreview.setOnClickListener(new AreaInventoryAddClickListener(this, 0));
        binding.btAdd.setOnClickListener(new AreaInventoryAddClickListener(this, 1));
        binding.btSure.setOnClickListener(new AreaInventoryAddClickListener(this, 2));
    }

    /**
     * These six static methods form three pairs that forward to the same three private handlers,
     * so either name of a pair has the same effect.
     */
    public static void onPrimaryClick(AreaInventoryAddActivity activity, View view) {
        activity.previewInventory(view);
    }

    public static void onSecondaryClick(AreaInventoryAddActivity activity, View view) {
        activity.addInventoryRow(view);
    }

    public static void onTertiaryClick(AreaInventoryAddActivity activity, View view) {
        activity.confirmInventory(view);
    }

    public static void handlePreviewClick(AreaInventoryAddActivity activity, View view) {
        activity.previewInventory(view);
    }

    public static void handleAddRowClick(AreaInventoryAddActivity activity, View view) {
        activity.addInventoryRow(view);
    }

    public static void handleConfirmClick(AreaInventoryAddActivity activity, View view) {
        activity.confirmInventory(view);
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; registering a second time without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        from = getIntent().getStringExtra("from");
        ckBh = getIntent().getStringExtra("ckbh");

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new InventoryInitAddListAdapter(this, chemicalList);
        binding.recycler.setAdapter(listAdapter);
        // The cast yields null when no "info" extra was sent, which skips the seeding.
        XieYiShiEventEntity eventEntity = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (eventEntity != null) {
            chemicalList.addAll(eventEntity.getInventoryInitListAll());
            listAdapter.notifyDataSetChanged();
        }

        updatePageTitle();

        // With no "info" payload in edit mode the list stays empty, and both preview and confirm
        // then show only the generic fill-in prompt.
        if (Objects.equals(from, "edit")) {
            binding.textTips.setVisibility(View.VISIBLE);
        } else {
            // The starter row carries empty strings and a unit with an empty name, so it fails
            // validation until the user fills it in.
            WareHouseInventoryEntity entity = new WareHouseInventoryEntity();
            entity.setHxpmc("");
            entity.setKcsl("");
            WareHouseInventoryEntity.Kcdw dw = new WareHouseInventoryEntity.Kcdw("", "");
            entity.setKcdw(dw);
            chemicalList.add(entity);
            listAdapter.notifyDataSetChanged();
            binding.textTips.setVisibility(View.GONE);
            updatePageTitle();
        }
    }

    /**
     * Checks each row in list order and returns at the first failure, so only one toast is shown
     * and nothing is sent.
     */
    private void previewInventory(View view) {
        if (chemicalList != null && chemicalList.size() > 0) {
            for (int i = 0; i < chemicalList.size(); i++) {
                int index = i + 1;
                WareHouseInventoryEntity item = chemicalList.get(i);
                String name = item.getHxpmc();
                Double count;
                // Quantity is checked first: an empty or null quantity throws inside parseDouble
                // and is caught here. A row with neither name nor quantity therefore reports the
                // quantity; e.g. row 2 with quantity "abc" shows the toast for group 2.
                try {
                    count = Double.parseDouble(item.getKcsl());
                } catch (Exception e) {
                    XToastUtil.showToast(this, "第" + index + "组-库存数量无效");
                    return;
                }
                String kcdw;
                kcdw = item.getKcdw() == null ? null : item.getKcdw().getName();
                if (TextUtils.isEmpty(name)) {
                    XToastUtil.showToast(this, "第" + index + "组-化学品名称为空");
                    return;
                }
                // A quantity that parses but is not positive, such as "0" or "-2.5", is rejected
                // here.
                if (count == null || count <= 0) {
                    XToastUtil.showToast(this, "第" + index + "组-库存数量无效");
                    return;
                }
                // A row whose Kcdw is null yields a null unit name, which isEmpty treats the same
                // as an empty name.
                if (TextUtils.isEmpty(kcdw)) {
                    XToastUtil.showToast(this, "第" + index + "组-单位为空");
                    return;
                }
            }
            XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
            // A new list of the same entity references, so later row additions on this screen do
            // not change the list placed in the bundle.
            ArrayList<WareHouseInventoryEntity> list = new ArrayList<>(chemicalList);
            eventEntity.setInventoryInitListAll(list);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", eventEntity);
            bundle.putString("ckbh", ckBh);
            XIntentUtil.redirectToNextActivity(this, InventoryPreActivity.class, bundle);
        } else {
            XToastUtil.showToast(this, "请完善库存信息");
        }
    }

    /**
     * Unlike the starter row, the unit is left unset, so this row fails the unit check until a
     * unit is assigned; notifyItemInserted targets the last index, e.g. 2 after growing from two
     * rows to three.
     */
    private void addInventoryRow(View view) {
        WareHouseInventoryEntity entity = new WareHouseInventoryEntity();
        entity.setHxpmc("");
        entity.setBh("");
        entity.setKcsl("");
        chemicalList.add(entity);
        listAdapter.notifyItemInserted(chemicalList.size() - 1);
    }

    /**
     * Repeats previewInventory's checks in the same order with the same messages; keep both in
     * step when changing the rules.
     */
    private void confirmInventory(View view) {
        if (chemicalList != null && chemicalList.size() > 0) {
            for (int i = 0; i < chemicalList.size(); i++) {
                int index = i + 1;
                WareHouseInventoryEntity item = chemicalList.get(i);
                String name = item.getHxpmc();
                Double count;
                try {
                    count = Double.parseDouble(item.getKcsl());
                } catch (Exception e) {
                    XToastUtil.showToast(this, "第" + index + "组-库存数量无效");
                    return;
                }
                String kcdw = item.getKcdw() == null ? null : item.getKcdw().getName();
                if (TextUtils.isEmpty(name)) {
                    XToastUtil.showToast(this, "第" + index + "组-化学品名称为空");
                    return;
                }
                if (count == null || count <= 0) {
                    XToastUtil.showToast(this, "第" + index + "组-库存数量无效");
                    return;
                }
                if (TextUtils.isEmpty(kcdw)) {
                    XToastUtil.showToast(this, "第" + index + "组-单位为空");
                    return;
                }
            }

            Bundle bundle = new Bundle();
            XieYiShiEventEntity entity = new XieYiShiEventEntity();
            ArrayList<WareHouseInventoryEntity> list = new ArrayList<>(chemicalList);
            entity.setInventoryInitListAll(list);
            bundle.putSerializable("info", entity);
            bundle.putString("ckbh", ckBh);
            // The bundle has the same "info" and "ckbh" keys as in preview.
            XIntentUtil.redirectToReorderFrontWithData(this, AreaAddActivity.class, bundle);
        } else {
            XToastUtil.showToast(this, "请完善库存信息");
        }
    }

    private void updatePageTitle() {
        setTitle(Objects.equals(from, "edit") ? TITLE_EDIT : TITLE_ADD);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
    }

    @Override
    public ActivityInventoryInitAddBinding getViewBinding() {
        return ActivityInventoryInitAddBinding.inflate(getLayoutInflater());
    }
}
