package com.norvotec.jd831.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lannelix.base.base.XBase2Activity;
import com.norvotec.jd831.databinding.ActivityGuideWechatBinding;
import com.norvotec.jd831.widget.VerificationCodeEditText;

public class GuideWeChatActivity extends XBase2Activity<ActivityGuideWechatBinding> {

    private VerificationCodeEditText[] editTexts = new VerificationCodeEditText[6];

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        initViews();
    }

    private void initViews(){
        binding.btSure.setOnClickListener(this::launchWeChat);
    }

    public static void openWeChat(GuideWeChatActivity activity, View v) {
        activity.launchWeChat(v);
    }

    private void launchWeChat(View v) {
        try {
            Intent intent= new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("weixin://"));
            // When no app is registered for the scheme, startActivity throws
            // ActivityNotFoundException, which the catch below turns into the install toast.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(GuideWeChatActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public ActivityGuideWechatBinding getViewBinding() {
        return ActivityGuideWechatBinding.inflate(getLayoutInflater());
    }
}
