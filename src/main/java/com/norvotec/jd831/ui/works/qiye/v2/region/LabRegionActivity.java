/*
 * Lists slotNum numbered bottles in a recycler and pre-checks those named by a BottleEventEntity
 * passed in the intent. On the header's right action, it posts the checked bottles back through
 * EventBus before closing. initView registers with EventBus and reads the intent, then getData
 * builds the list from that state, so getData needs initView to have run first. onDestroy undoes
 * the registration. Bottle ids are one-based strings while list positions are zero-based, and
 * getData converts between the two.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.databinding.ActivitySampleBottleListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.region.adapter.LabRegionListHolder;
import com.norvotec.jd831.ui.works.sewage.sampledevice.entity.BottleEventEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SharedActivityClickListener;
import unnamed.AppUiHelpers;

public class LabRegionActivity extends XBaseActivity<ActivitySampleBottleListBinding> {

    private String title;
    private String param1;
    private Long slotNum;
    private BottleEventEntity bottleEvent;

    @Override
    public void getData() {
        // slotNum is a Long and is unboxed here. getLongExtra falls back to -1 when the extra is
        // absent, which leads to the empty branch.
        if (slotNum > 0) {
            List<BottleEntity> bottleList = new ArrayList<>();
            Map<Integer, Boolean> selectedMap = new HashMap<>();
            
            // 预处理已选中的瓶子信息
            if (bottleEvent != null && bottleEvent.getBottleEntityList() != null) {
                for (BottleEntity bottle : bottleEvent.getBottleEntityList()) {
                    try {
                        // Ids are one-based, so "3" becomes index 2. A non-numeric id is logged
                        // and skipped, a repeated id keeps its last choice, and ids outside
                        // 1..slotNum are never read by the loop below.
                        int index = Integer.parseInt(bottle.getId()) - 1;
                        selectedMap.put(index, bottle.isChoice());
                    } catch (NumberFormatException e) {
                        XKLog.e("Error parsing bottle ID: " + e.getMessage());
                    }
                }
            }

            // 生成瓶子列表
            for (int i = 0; i < slotNum; i++) {
                // Example: slotNum 4 and a passed bottle "3" that is chosen give entries 1 to 4
                // with only "3" checked. The containsKey check keeps absent slots false without
                // unboxing a missing value.
                boolean isSelected = selectedMap.containsKey(i) ? selectedMap.get(i) : false;
                bottleList.add(new BottleEntity(String.valueOf(i + 1), isSelected));
            }
            
            binding.recycler.getAdapter().setData(0, bottleList);
        } else {
            // Section 0 is emptied and the no-data text is shown, as happens when slotNum is zero,
            // negative or defaulted to -1.
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener(new SharedActivityClickListener(this, 27));
    }

    @Override
    public void initView() {
        // Registering needs the @Subscribe method onEvent below, since EventBus rejects a
        // subscriber class that has none. onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText(getString(R.string.save));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        // 获取传入参数
        title = getIntent().getStringExtra("title");
        slotNum = getIntent().getLongExtra("slotNum", -1);
        
        try {
            bottleEvent = (BottleEventEntity) getIntent().getSerializableExtra("bottleEvent");
            // A passed event with a null list is given an empty list, so later readers can iterate
            // it; getData also checks for null.
            if (bottleEvent != null && bottleEvent.getBottleEntityList() == null) {
                bottleEvent.setBottleEntityList(new ArrayList<>());
            }
        } catch (Exception e) {
            XKLog.e("Error getting bottleEvent: " + e.getMessage());
            bottleEvent = null;
        }

        binding.recycler.getAdapter().bindHolder(new LabRegionListHolder());
        setTitle(title);
    }

    // Invoked by the right-button click listener
    public static void onRightClick(LabRegionActivity activity, View view) {
        activity.submitSelectedBottles(view);
    }

    public static void handleClick(LabRegionActivity activity, View view) {
        activity.submitSelectedBottles(view);
    }

    private void submitSelectedBottles(View view) {
        XRecyclerViewAdapter adapter = binding.recycler.getAdapter();
        if (adapter.getData(0) != null) {
            List<BottleEntity> dataList = binding.recycler.getAdapter().getData(0);
            if (dataList != null && dataList.size() > 0) {
                List<BottleEntity> needList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    // Only checked entries are kept, with their id strings unchanged, so passing
                    // the posted event back in as bottleEvent restores the same checks.
                    if (dataList.get(i).isChoice()) {
                        needList.add(dataList.get(i));
                    }
                }
                if (needList.size() > 0) {
                    BottleEventEntity bottleEventEntity = new BottleEventEntity();
                    bottleEventEntity.setBottleEntityList(needList);
                    // A new list is built rather than reusing the adapter's, and it is posted
                    // before finish, so subscribers get only the chosen bottles.
                    EventBus.getDefault().post(bottleEventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(this, "请选择槽位");
                }
            } else {
                XToastUtil.showToast(this, "暂无可选槽位");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivitySampleBottleListBinding getViewBinding() {
        return ActivitySampleBottleListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEventEntity event) {
    }
}
