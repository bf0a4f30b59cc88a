/*
 * Displays the name, description, start time and end time of the PlaceAreaTaskEntity passed as the
 * "rwms" extra. It registers no listeners and fetches nothing.
 */
package com.norvotec.jd831.ui.works.place;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.PlaceAreaTaskEntity;
import com.norvotec.jd831.databinding.ActivityPlaceTaskInfoBinding;

public class PaiChaPlaceTaskInfoActivity extends XBaseActivity<ActivityPlaceTaskInfoBinding> {
    private PlaceAreaTaskEntity rwms;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        rwms = (PlaceAreaTaskEntity) getIntent().getSerializableExtra("rwms");
        // Without the extra, the text views keep their layout defaults.
        if (rwms != null) {
            binding.tvRwMc.setText(rwms.getRwmc());
            binding.tvInfo.setText(rwms.getRwms());
            binding.tvKsTime.setText(rwms.getRwkssj());
            binding.tvJsTime.setText(rwms.getRwjssj());
        }

    }

    @Override
    public void getData() {

    }

    // 实现ViewBinding的初始化
    @Override
    public ActivityPlaceTaskInfoBinding getViewBinding() {
        return ActivityPlaceTaskInfoBinding.inflate(getLayoutInflater());
    }

}
