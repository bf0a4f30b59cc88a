/*
 * Loads a unit tree from the server into a pickable list, with a select-all box that shows none,
 * some or all selected. A caller may stash an earlier choice through the static
 * setPreviousSelection before starting this screen. initView copies that choice, and once the tree
 * loads, its codes are re-applied to the adapter. Confirming posts an XzqhEventEntity with the
 * picked units and the from value, then finishes. Adapter selection changes and select-all taps
 * both end in updateSelectAllCheckbox, which reads the adapter's overall state.
 */
package com.norvotec.jd831.ui.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ThreeLevelChoiceAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.XzqhResponseEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityThreeLevelChoiceBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * @brief 中文描述：单位列表的页面
 */
public class ThreeLevelChoiceActivity extends XBaseActivity<ActivityThreeLevelChoiceBinding> {

    /**
     * Value of the from extra, 0 when absent; it is echoed back in the posted XzqhEventEntity.
     */
    private int fromPage;
    private String title;
    private ThreeLevelChoiceAdapter adapter;
    /**
     * Instance copy of the static handoff, taken in initView, so restoring after the network reply
     * still works even if the static has been cleared.
     */
    private ZiDianEventEntity previousSelection;

    // 静态临时变量，保存之前选择的数据
    private static ZiDianEventEntity sTempPreviousSelection;

    @Override
    public ActivityThreeLevelChoiceBinding getViewBinding() {
        return ActivityThreeLevelChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        loadThreeLevelData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initListener() {
        // 确定按钮
        binding.base.btRight.setOnClickListener(v -> {
            // A null or empty selection shows a toast and keeps the screen open.
            List<DwEntity> selectedUnits = adapter.getSelectedUnits();
            if (selectedUnits != null && selectedUnits.size() > 0) {
                XzqhEventEntity xzqhEventEntity = new XzqhEventEntity();
                xzqhEventEntity.setSelectedUnits(selectedUnits);
                xzqhEventEntity.setFrom(fromPage);
                EventBus.getDefault().post(xzqhEventEntity);
                finish();
            } else {
                XToastUtil.showToast(this, "请选择单位");
            }
        });

        // 全选按钮
        binding.cbSelectAll.setOnClickListener(v -> {
            // State 2 means all units are selected, so a tap then clears everything; from state 0
            // or 1 a tap selects all. Example: with some units picked the state is 1, so selectAll
            // becomes true.
            boolean selectAll = adapter.getOverallSelectState() != 2;
            adapter.selectAll(selectAll);
            updateSelectAllCheckbox();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // 设置右侧确定按钮
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));

        // 获取传递的数据
        fromPage = getIntent().getIntExtra("from", 0);
        title = getIntent().getStringExtra("title");

        // 从静态变量获取之前选择的数据
        previousSelection = sTempPreviousSelection;
        if (previousSelection != null && previousSelection.getZiDianEntityList() != null) {
            int count = previousSelection.getZiDianEntityList().size();
        }

        setTitle(title != null ? title : "选择单位");

        // 设置RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThreeLevelChoiceAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        // 设置选择变化监听
        adapter.setOnSelectionChangedListener(selectedCount -> {
            updateSelectionUI(selectedCount);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 如果是正常关闭页面（点击确定或返回），清空静态变量
        if (isFinishing()) {
            sTempPreviousSelection = null;
        }
    }

    // 设置之前选择的数据
    public static void setPreviousSelection(ZiDianEventEntity selection) {
        sTempPreviousSelection = selection;
    }

    /**
     * 加载三级联动数据
     */
    private void loadThreeLevelData() {
        // Success needs status 0, non-null data and a non-empty xzqhs list; every other outcome
        // shows the empty view.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/organize/dwxx/tree/v3"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.loading));

        XHttpUtils.get(this, params, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Type type = new TypeToken<XResultData<XzqhResponseEntity>>() {
                    }.getType();
                    XResultData<XzqhResponseEntity> xResultData = new Gson().fromJson(result, type);

                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        if (xResultData.getData().getXzqhs() != null && xResultData.getData().getXzqhs().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            adapter.setData(xResultData.getData().getXzqhs());

                            // 恢复之前的选择状态
                            if (previousSelection != null && previousSelection.getZiDianEntityList() != null) {
                                restorePreviousSelection(previousSelection.getZiDianEntityList());
                            }
                            // 初始化时更新UI状态
                            int selectedCount = adapter.getSelectedUnits().size();
                            updateSelectionUI(selectedCount);
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        XToastUtil.showToast(ThreeLevelChoiceActivity.this, xResultData.getErrorInfo() != null ? xResultData.getErrorInfo() : "数据加载失败");
                    }
                } catch (Exception e) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    XToastUtil.showToast(ThreeLevelChoiceActivity.this, "数据解析失败");
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.tvNoData.setVisibility(View.VISIBLE);
                XToastUtil.showToast(ThreeLevelChoiceActivity.this, "网络请求失败：" + msg);
            }
        });
    }

    /**
     * 更新复选框状态
     */
    private void updateCheckboxState(ImageView checkbox, int state) {
        // States 0, 1 and 2 map to unchecked, partly checked and checked; any other value leaves
        // the icon as it was.
        switch (state) {
            case 0: // 未选中
                checkbox.setImageResource(R.drawable.ic_checkbox_unchecked);
                break;
            case 1: // 半选状态
                checkbox.setImageResource(R.drawable.ic_checkbox_indeterminate);
                break;
            case 2: // 全选
                checkbox.setImageResource(R.drawable.ic_checkbox_checked);
                break;
        }
    }

    /**
     * 恢复之前的选择状态
     */
    @SuppressLint("SetTextI18n")
    private void restorePreviousSelection(List<ZiDianEntity> previousUnits) {
        // Nothing to restore, so the adapter keeps whatever state setData gave it.
        if (previousUnits == null || previousUnits.isEmpty()) {
            return;
        }

        // 收集之前被选中的单位代码（名称集合保持为空）
        Set<String> selectedCodes = new HashSet<>();
        Set<String> selectedNames = new HashSet<>();

        for (ZiDianEntity unit : previousUnits) {

            // 添加单位代码
            if (unit.getDwdm() != null && !unit.getDwdm().trim().isEmpty()) {
                selectedCodes.add(unit.getDwdm().trim());
            }

            // 添加dm
            if (unit.getDm() != null && !unit.getDm().trim().isEmpty()) {
                selectedCodes.add(unit.getDm().trim());
            }
        }


        // 使用名称和代码进行恢复
        adapter.restoreSelectionByNamesAndCodes(selectedNames, selectedCodes);
    }

    /**
     * 更新选择UI
     */
    @SuppressLint("SetTextI18n")
    public static void onChoiceSelectionChanged(ThreeLevelChoiceActivity activity, int selectedCount) {
        activity.updateSelectionUI(selectedCount);
    }

    /**
     * Called by the adapter listener, by the static hook and after a load, so the label and the
     * icon are always updated together.
     */
    private void updateSelectionUI(int selectedCount) {
        // 更新选中数量
        binding.tvSelectedCount.setText("已选择" + selectedCount + "个单位");

        // 更新全选复选框状态（包含半选状态）
        updateSelectAllCheckbox();
    }

    /**
     * 更新全选复选框状态 - 统一控制三种状态
     */
    private void updateSelectAllCheckbox() {
        // Within this class, this is the only place the select-all icon is set, always from the
        // adapter's current state of 0, 1 or 2.
        int overallState = adapter.getOverallSelectState();
        updateCheckboxState(binding.cbSelectAll, overallState);
    }

}
