/*
 * Shows one warehouse/lab region taken from the "data" intent extra. initView reads the
 * ListSysQyEntity from the intent and sets up the title bar. getData copies the entity's fields
 * into the bound views, and skips all of them if the entity is null. Both the title-bar right
 * button and the static handleClick lead to openEdit, which passes the same entity on to
 * RegionManagementAddActivity.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRegionDetailBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.AreaInfo;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysQyEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class RegionDetailActivity extends XBaseActivity<ActivityRegionDetailBinding> {
    /**
     * Entity read from the "data" extra in initView; getData fills no views while it is null.
     */
    private ListSysQyEntity data;
    private List<AreaInfo> areaList;
    private String id;

    @Override
    public void getData() {
        if (data != null) {
            binding.tvWarehouseName.setText(StrUtils.getDev(data.getMc(), "-"));
            // Only sfJrSxj exactly "1" shows the camera block. Any other non-empty value hides it,
            // and null or empty hides it and shows "-".
            if (data!=null&&!TextUtils.isEmpty(data.getSfJrSxj())){
                if (data.getSfJrSxj().equals("1")){
                    binding.llDetailInfo.setVisibility(View.VISIBLE);
                    binding.tvCameraAccess.setText("是");
                }else{
                    binding.llDetailInfo.setVisibility(View.GONE);
                    binding.tvCameraAccess.setText("否");
                }
            }else{
                binding.llDetailInfo.setVisibility(View.GONE);
                binding.tvCameraAccess.setText("-");
            }
            if ("1".equals(data.getSfJrSxj())){
                // Only the first entry of sxtList is shown. With a null or empty list, the camera
                // fields keep their layout text even though the block is visible.
                if (data.getSxtList()!=null&&data.getSxtList().size()>0){
                    binding.tvCameraType.setText(data.getSxtList().get(0).getSxjLx());
                    binding.tvDeviceSn.setText(data.getSxtList().get(0).getSbxlh());
                    binding.tvViewLibSn.setText(data.getSxtList().get(0).getStkxlh());
                    binding.tvNationalSn.setText(data.getSxtList().get(0).getGbxlh());
                    binding.tvNationalChannel.setText(data.getSxtList().get(0).getGbtdh());
                }
            }
            // zt "0" and "1" map to two fixed labels; any other value, including null, shows "-".
            if ("0".equals(data.getZt())){
                binding.tvRegionStatus.setText("正常");
            }else if ("1".equals(data.getZt())){
                binding.tvRegionStatus.setText("停用");
            }else{
                binding.tvRegionStatus.setText("-");
            }
            String kqKssj = StrUtils.getDev(data.getKqKssj(), "-");
            String kqJssj = StrUtils.getDev(data.getKqJssj(), "-");
            // When both times come back as "-", a single "-" is shown instead of joining two
            // placeholders around the separator.
            if (kqKssj.equals("-") && kqJssj.equals("-")) {
                binding.tvOperationTime.setText("-");
            } else {
                binding.tvOperationTime.setText(kqKssj + "-" + kqJssj);
            }

        }
    }

    @Override
    public void initListener() {
        binding.base.tvRight.setOnClickListener(v -> openEdit(v));
    }

    /**
     * 供 SharedActivityClickListener 调用
     */
    public static void handleClick(RegionDetailActivity activity, View view) {
        activity.openEdit(view);
    }

    private void openEdit(View view) {
        Bundle bundle = new Bundle();
        // The whole entity goes to the add screen as a Serializable, marked with from=edit, so
        // that screen receives the current values.
        bundle.putSerializable("data", data);
        bundle.putString("from", "edit");
        XIntentUtil.redirectToNextActivity(this, RegionManagementAddActivity.class, bundle);
    }

    @Override
    public void initView() {
        data = (ListSysQyEntity) getIntent().getSerializableExtra("data");
        setTitle("仓库/实验室");
        binding.base.tvRight.setText(getString(R.string.edit));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        id = getIntent().getStringExtra("id");
    }

    @Override
    public ActivityRegionDetailBinding getViewBinding() {
        return ActivityRegionDetailBinding.inflate(getLayoutInflater());
    }
}
