/*
 * Screen that shows one ChaHuoListEntity passed in the launching Intent under the key info,
 * copying its fields into text views. It also opens PeopleInfoActivity for the person tied to that
 * record. getData reads the record once and keeps getXyrbh() in peoId, and the update button's
 * listener later passes that value as the extra id.
 */
package com.norvotec.jd831.ui.works.report;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.bean.ChaHuoListEntity;
import com.norvotec.jd831.databinding.ActivityChahuoInfoBinding;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * 查获信息
 */
public class ChaHuoInfoActivity extends XBaseActivity<ActivityChahuoInfoBinding> {
    private ChaHuoListEntity chaHuoListEntity;
    /**
     * Set only in getData. It stays null when the Intent carries no info extra, and openPeopleInfo
     * then passes a null id.
     */
    private String peoId;

    @Override
    public void getData() {
        chaHuoListEntity = (ChaHuoListEntity) getIntent().getSerializableExtra("info");
        // With no info extra, none of the views is touched.
        if (chaHuoListEntity != null) {
            peoId = chaHuoListEntity.getXyrbh();
            binding.peo.tvHjdArea.setText(chaHuoListEntity.getHjd());
            // The ID number is shown only after passing through StrUtils.hideIdCard, not as
            // received.
            binding.peo.tvIdCard.setText(StrUtils.hideIdCard(chaHuoListEntity.getZjhm()));
            binding.peo.tvName.setText(chaHuoListEntity.getXm());
            binding.peo.tvMobile.setText(chaHuoListEntity.getYjztmc());

            binding.tvAjName.setText(chaHuoListEntity.getAjmc());
            binding.tvChTime.setText(chaHuoListEntity.getChsj());
            binding.tvChDd.setText(chaHuoListEntity.getChdd());
            binding.tvChDw.setText(chaHuoListEntity.getChdw());
            binding.tvWfSs.setText(chaHuoListEntity.getWfss());
            binding.tvWfzj.setText(chaHuoListEntity.getWfzj());
            binding.tvGaiSu.setText(chaHuoListEntity.getGrgs());
            binding.tvZhr.setText(chaHuoListEntity.getChrmc());

        }
    }


    @Override
    public void initListener() {
        binding.btUodate.setOnClickListener(v -> openPeopleInfo(v));
    }

    @Override
    public void initView() {

    }

    public static void onUpdateClick(ChaHuoInfoActivity activity, View view) {
        activity.openPeopleInfo(view);
    }

    private void openPeopleInfo(View view) {
        XIntentUtil.redirectToNextActivity(this, PeopleInfoActivity.class, "id", peoId);
    }

    @Override
    public ActivityChahuoInfoBinding getViewBinding() {
        return ActivityChahuoInfoBinding.inflate(getLayoutInflater());
    }

}
