/*
 * Shows a read-only page: it reads an id extra, lists three fixed areas as disabled checkboxes and
 * sets a fixed status text. The header's right text is set to the edit string, and its click goes
 * through SharedActivityClickListener, which the comment below says calls onRightClick. Both
 * onRightClick and handleClick open PersonAddActivity. getData does nothing, so the page shows
 * only what initView builds.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityLabPersonManagementBinding;
import com.norvotec.jd831.ui.works.qiye.v2.region.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharedActivityClickListener;

public class LabPersonManagementActivity extends XBaseActivity<ActivityLabPersonManagementBinding> {
    private String id;
    private List<AreaInfo> areaList;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.base.tvRight.setOnClickListener(new SharedActivityClickListener(this, 26));
    }

    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.edit));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        id = getIntent().getStringExtra("id");

        // initAreaList must run before createAreaCheckBoxes, which loops over areaList and would
        // hit a null list otherwise.
        initAreaList();
        createAreaCheckBoxes();
        initStatus();
    }

    // Invoked by the right-button click listener
    public static void onRightClick(LabPersonManagementActivity activity, View view) {
        activity.navigateToPersonAdd(view);
    }

    private void initAreaList() {
        areaList = new ArrayList<>();
        // Only area A starts selected, so of the three checkboxes only the first shows as checked.
        areaList.add(new AreaInfo("A", "我是区域A", true));
        areaList.add(new AreaInfo("B", "我是区域B", false));
        areaList.add(new AreaInfo("C", "我是区域C", false));
    }

    private void createAreaCheckBoxes() {
        LinearLayout container = binding.llAreaContainer;
        for (AreaInfo area : areaList) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(area.getName());
            checkBox.setChecked(area.isSelected());
            // Disabled boxes only display AreaInfo.isSelected. A user cannot change them, and
            // nothing reads their state back.
            checkBox.setEnabled(false);
            checkBox.setTextColor(this.getResources().getColor(R.color.color_8c));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBox.setLayoutParams(params);
            container.addView(checkBox);
        }
    }

    private void initStatus() {
        binding.tvStatus.setText("正常");
    }

    public static void handleClick(LabPersonManagementActivity activity, View view) {
        activity.navigateToPersonAdd(view);
    }

    /**
     * The view argument is unused, and navigation depends only on this activity as the starting
     * context.
     */
    private void navigateToPersonAdd(View view) {
        XIntentUtil.redirectToNextActivity(this, PersonAddActivity.class);
    }

    @Override
    public ActivityLabPersonManagementBinding getViewBinding() {
        return ActivityLabPersonManagementBinding.inflate(getLayoutInflater());
    }
}
