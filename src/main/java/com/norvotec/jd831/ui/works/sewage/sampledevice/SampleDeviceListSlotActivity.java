/*
 * Shows a list of numbered sample-bottle slots and returns the ones the user picks. initView reads
 * the title, the slot count and any earlier selection from the intent. getData then builds one row
 * per slot and pre-checks the rows found in that earlier selection. saveSelectedBottles gathers
 * the checked rows, posts them on the default EventBus as a new BottleEventEntity and closes the
 * screen. Both getData and saving work on adapter data section 0.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.databinding.ActivitySampleBottleListBinding;
import com.norvotec.jd831.ui.works.sewage.sampledevice.adapter.BottleListHolder;
import com.norvotec.jd831.ui.works.sewage.sampledevice.entity.BottleEventEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;

public class SampleDeviceListSlotActivity extends XBaseActivity<ActivitySampleBottleListBinding> {

    // 供监听器类调用的静态入口
    public static void onSaveClick(SampleDeviceListSlotActivity activity, View view) {
        activity.saveSelectedBottles(view);
    }

    private String title;
    /**
     * Slot count from the intent extra, or -1 when the extra is absent; getData treats any value
     * of zero or less as no slots.
     */
    private Long slotNum;
    private BottleEventEntity bottleEvent;

    private String param1;

    @Override
    public ActivitySampleBottleListBinding getViewBinding() {
        return ActivitySampleBottleListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        if (slotNum > 0) {
            List<BottleEntity> bottleEntities = new ArrayList<>();
            // Maps a zero-based slot index to its earlier choice flag. Bottle ids are one-based
            // strings, so id "3" lands at key 2. A later entry with the same id overwrites an
            // earlier one, and an id that does not parse is logged and skipped.
            Map<Integer, Boolean> bottleChoiceMap = new HashMap<>();
            // 创建已选中的瓶子映射，避免多次遍历
            if (bottleEvent != null && bottleEvent.getBottleEntityList() != null) {
                for (BottleEntity b : bottleEvent.getBottleEntityList()) {
                    try {
                        int parsedId = Integer.parseInt(b.getId());
                        bottleChoiceMap.put(parsedId - 1, b.isChoice());
                    } catch (NumberFormatException e) {
                        XKLog.e("Error parsing bottle ID: " + e.getMessage());
                    }
                }
            }
            // Builds slotNum rows with ids "1" to slotNum. Example: slotNum 4 with earlier bottles
            // "2" (chosen) and "6" gives rows 1 to 4 with only row 2 checked. Key 5 is never read,
            // so ids beyond the count are dropped.
            for (int i = 0; i < slotNum; i++) {
                boolean isChoiced = bottleChoiceMap.containsKey(i) && bottleChoiceMap.get(i);
                bottleEntities.add(new BottleEntity(String.valueOf(i + 1), isChoiced));
            }
            binding.recycler.getAdapter().setData(0, bottleEntities);
        } else {
            // With no slots the list section is cleared and the no-data label is shown instead of
            // rows.
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(v -> saveSelectedBottles(v));
    }

    private void saveSelectedBottles(View v) {
        XRecyclerViewAdapter<?> adapter0 = binding.recycler.getAdapter();
        if(adapter0.getData(0) == null){
            return;
        }
        // Only rows whose choice flag is set are posted. An empty section shows a no-slots toast
        // and an empty selection shows a pick-a-slot toast, and the screen stays open in both
        // cases.
        List<BottleEntity> bottleEntities = binding.recycler.getAdapter().getData(0);
        if (bottleEntities == null || bottleEntities.size() <= 0) {
            XToastUtil.showToast(this, "暂无可选槽位");
            return;
        }
        List<BottleEntity> selectedBottles = new ArrayList<>();
        for (int i = 0;i< bottleEntities.size();i++) {
            if (bottleEntities.get(i).isChoice()) {
                selectedBottles.add(bottleEntities.get(i));
            }
        }
        if (selectedBottles.size() > 0) {
            // The posted event holds only the checked rows, not the full slot list, and is posted
            // before the screen finishes.
            BottleEventEntity bottleEventEntity = new BottleEventEntity();
            bottleEventEntity.setBottleEntityList(selectedBottles);
            EventBus.getDefault().post(bottleEventEntity);
            finish();
        } else {
            XToastUtil.showToast(this, "请选择槽位");
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText(getString(R.string.save));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // title and slotNum are read here because getData depends on slotNum being set.
        title = getIntent().getStringExtra("title");
        slotNum = getIntent().getLongExtra("slotNum", -1L);
        // A failed read or cast leaves bottleEvent null, so getData then builds every row
        // unchecked.
        try {
            // 添加try-catch处理可能的反序列化问题
            bottleEvent = (BottleEventEntity) getIntent().getSerializableExtra("bottleEvent");
            // 确保已选择的瓶子列表不为null，避免空指针异常
            if (bottleEvent != null && bottleEvent.getBottleEntityList() == null) {
                bottleEvent.setBottleEntityList(new ArrayList<>());
            }
        } catch (Exception e) {
            XKLog.e("Error getting bottleEvent: " + e.getMessage());
            bottleEvent = null;
        }
        binding.recycler.getAdapter().bindHolder(new BottleListHolder());
        setTitle(title);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEventEntity xResultData) {

    }

}
