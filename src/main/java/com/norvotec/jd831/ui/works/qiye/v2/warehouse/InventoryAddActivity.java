/*
 * Lets the user build a list of stock rows (chemical name, quantity, unit) for one warehouse,
 * check them, and pass them on. initView fills chemicalList from an incoming "info" extra. Unless
 * the screen was opened with from="edit", initView also adds one blank row, and doAdd appends more
 * blank rows. doPreview and doSure run the same per-row checks. On success each puts a copy of the
 * list under "info" and the warehouse number under "ckbh", then opens InventoryPreActivity or
 * WareHouseAddActivity. The EventBus registration made in initView is undone in onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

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
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter.InventoryInitAddListAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryAddActivity extends XBaseChatActivity<ActivityInventoryInitAddBinding> {
    /**
     * Backing list given to the adapter in initView; initView and doAdd append to it and then
     * notify the adapter, and both validators walk it row by row.
     */
    private List<WareHouseInventoryEntity> chemicalList = new ArrayList<>();
    private InventoryInitAddListAdapter listAdapter;
    /**
     * Only the value "edit" changes behaviour: it shows textTips and skips the default blank row.
     */
    private String from;
    /**
     * Warehouse number from the "ckbh" extra, forwarded unchanged in both outgoing bundles; null
     * if the extra was absent.
     */
    private String ckBh;


    @Override
    public void initView() {
        setTitle("库存初始化");
        // This registration must be matched by the unregister in onDestroy, or the default bus
        // keeps a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        from = getIntent().getStringExtra("from");
        ckBh = getIntent().getStringExtra("ckbh");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new InventoryInitAddListAdapter(this, chemicalList);
        binding.recycler.setAdapter(listAdapter);
        XieYiShiEventEntity entity = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (entity != null) {
            // Incoming rows come first; outside edit mode the blank row is appended after them, so
            // an incoming list of 2 rows displays 3.
            chemicalList.addAll(entity.getInventoryInitListAll());
            listAdapter.notifyDataSetChanged();
        }
        if (Objects.equals(from, "edit")) {
            binding.textTips.setVisibility(View.VISIBLE);
        } else {
            //默认添加1条数据
            WareHouseInventoryEntity entity1 = new WareHouseInventoryEntity();
            entity1.setHxpmc("");
            entity1.setKcsl("");
            // The unit starts as a Kcdw with an empty name, so the row fails the unit check until
            // the user picks one.
            entity1.setKcdw(new WareHouseInventoryEntity.Kcdw("",""));
            chemicalList.add(entity1);
            listAdapter.notifyDataSetChanged();
            binding.textTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.btPreview.setOnClickListener(this::doPreview);
        binding.btAdd.setOnClickListener(this::doAdd);
        binding.btSure.setOnClickListener(this::doSure);
    }

    @Override
    public void getData() {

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

    /**
     * Rows are checked in list order and the first failing row stops the preview. meg is 1-based:
     * a third row with quantity "abc" gives "第3组-库存数量无效".
     */
    // 供 InventoryAddClickListener 调用

    public static void onPreviewClick(InventoryAddActivity activity, View view) {
        activity.doPreview(view);
    }

    /**
     * Like onPreviewClick, these forwarders only delegate, so all validation and navigation stays
     * in the private handlers.
     */
    public static void onAddClick(InventoryAddActivity activity, View view) {
        activity.doAdd(view);
    }

    public static void onSureClick(InventoryAddActivity activity, View view) {
        activity.doSure(view);
    }

    /**
     * An empty list shows "请完善库存信息" instead of checking anything. For each row the quantity is
     * parsed before the name is checked, so a row with both an empty name and an empty quantity
     * reports the quantity error.
     */
    private void doPreview(View view) {
        if (chemicalList != null && chemicalList.size() > 0) {
            int meg = 0;
            for (int i = 0; i < chemicalList.size(); i++) {
                meg++;
                WareHouseInventoryEntity entity = chemicalList.get(i);
                String tmpPmc = entity.getHxpmc();
                Double tmpKcsl;
                try {
                    // parseDouble throws on "" and on null, and both are caught and reported as an
                    // invalid quantity; "0" parses but is then rejected by the <= 0 check.
                    tmpKcsl = Double.parseDouble(entity.getKcsl());
                } catch (Exception e) {
                    XToastUtil.showToast(this, "第" + meg + "组-库存数量无效");
                    return;
                }
                // A row with no Kcdw at all, such as one from doAdd, which never sets one, is
                // treated like an empty unit name.
                String tmpKcdw = entity.getKcdw() == null ? null : entity.getKcdw().getName();
                if (TextUtils.isEmpty(tmpPmc)) {
                    XToastUtil.showToast(this, "第" + meg + "组-化学品名称为空");
                    return;
                }

                if (tmpKcsl == null || tmpKcsl <= 0) {
                    XToastUtil.showToast(this, "第" + meg + "组-库存数量无效");
                    return;
                }

                if (TextUtils.isEmpty(tmpKcdw)) {
                    XToastUtil.showToast(this, "第" + meg + "组-单位为空");
                    return;
                }
            }
            //校验通过
            XieYiShiEventEntity entity = new XieYiShiEventEntity();
            // The list object is copied before it goes into the bundle; InventoryPreActivity reads
            // these same "info" and "ckbh" keys.
            entity.setInventoryInitListAll(new ArrayList<>(chemicalList));
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", entity);
            bundle.putString("ckbh", ckBh);
            XIntentUtil.redirectToNextActivity(this, InventoryPreActivity.class, bundle);
        } else {
            XToastUtil.showToast(this, "请完善库存信息");
        }
    }

    /**
     * Appends a blank, unchecked row and notifies only its position; no unit is set, so this row
     * fails the unit check unless a unit is set later.
     */
    private void doAdd(View view) {
        WareHouseInventoryEntity entity = new WareHouseInventoryEntity();
        entity.setHxpmc("");
        entity.setBh("");
        entity.setKcsl("");
        chemicalList.add(entity);
        listAdapter.notifyItemInserted(chemicalList.size() - 1);
    }

    /**
     * Same checks and messages as doPreview; only the destination differs, so any rule change has
     * to be made in both loops.
     */
    private void doSure(View view) {
        if (chemicalList != null && chemicalList.size() > 0) {
            int meg = 0;
            for (int i = 0; i < chemicalList.size(); i++) {
                meg++;
                WareHouseInventoryEntity entity = chemicalList.get(i);
                String tmpPmc = entity.getHxpmc();
                Double tmpKcsl;
                try {
                    tmpKcsl = Double.parseDouble(entity.getKcsl());
                } catch (Exception e) {
                    XToastUtil.showToast(this, "第" + meg + "组-库存数量无效");
                    return;
                }
                String tmpKcdw = entity.getKcdw() == null ? null : entity.getKcdw().getName();
                if (TextUtils.isEmpty(tmpPmc)) {
                    XToastUtil.showToast(this, "第" + meg + "组-化学品名称为空");
                    return;
                }

                if (tmpKcsl == null || tmpKcsl <= 0) {
                    XToastUtil.showToast(this, "第"+ meg + "组-库存数量无效");
                    return;
                }

                if (TextUtils.isEmpty(tmpKcdw)) {
                    XToastUtil.showToast(this, "第"+ meg + "组-单位为空");
                    return;
                }
            }
            //校验通过
            Bundle bundle = new Bundle();
            XieYiShiEventEntity entity = new XieYiShiEventEntity();
            entity.setInventoryInitListAll(new ArrayList<>(chemicalList));
            bundle.putSerializable("info", entity);
            bundle.putString("ckbh", ckBh);
            // Same "info"/"ckbh" bundle as doPreview, but sent to WareHouseAddActivity through
            // redirectToReorderFrontWithData.
            XIntentUtil.redirectToReorderFrontWithData(this, WareHouseAddActivity.class, bundle);

        } else {
            XToastUtil.showToast(this, "请完善库存信息");
        }
    }
}
