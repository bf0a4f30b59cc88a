/*
 * Shows a sample image chosen by the "from" extra, which initView reads. getData maps two values
 * to bundled resources and two to remote images. Any other value, including null or an empty
 * string, leaves the photo view without an image. initListener calls enable on the photo view.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;

import com.lannelix.base.base.XBase2Activity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityShiLiBinding;
import com.norvotec.jd831.utils.XImageUtils;

public class ShiLiActivity extends XBase2Activity<ActivityShiLiBinding> {

    private String from;


    @Override
    public void getData() {

        // Relies on initView having set from. The checks use exact, case-sensitive equals, and the
        // first match wins.
        if (!TextUtils.isEmpty(from) && from.equals("urine")) {
            XImageUtils.loadFitImage(this,R.mipmap.ic_jc_sl
                    , binding.photo);
        } else if (!TextUtils.isEmpty(from) && from.equals("talk")) {
            XImageUtils.loadFitImage(this,R.mipmap.ic_th_sl
                    , binding.photo);
        }else if (!TextUtils.isEmpty(from) && from.equals("ryzt")){
            // This value and the next load a remote URL with loadFit, while the first two load a
            // local resource with loadFitImage.
            XImageUtils.loadFit(this,"https://static.images.example/drugControl/drug_control/1702968795876.png"
                    ,binding.photo);
        }else if (!TextUtils.isEmpty(from) && from.equals("wcbb")){
            XImageUtils.loadFit(this,"https://static.images.example/drugControl/drug_control/1705029103925.png"
                    ,binding.photo);
        }
    }

    @Override
    public void initListener() {
        binding.photo.enable();
    }

    @Override
    public void initView() {
        from = getIntent().getStringExtra("from");
    }


    @Override
    public ActivityShiLiBinding getViewBinding() {
        return ActivityShiLiBinding.inflate(getLayoutInflater());
    }
}
