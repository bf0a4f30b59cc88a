/*
 * Screen with a single action: the finish button starts the login screen and then closes every
 * activity the application tracks, plus this one.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.app.Activity;
import android.view.View;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.databinding.ActivityQiYeSpBinding;
import com.norvotec.jd831.ui.user.LoginActivity;

public class QiYeSpActivity extends XBaseActivity<ActivityQiYeSpBinding> {
    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btFinish.setOnClickListener(this::onFinishClick);
    }

    @Override
    public void initView() {

    }

    /**
     * Login is started before the loop closes the tracked activities, and this activity finishes
     * last.
     */
    private void onFinishClick(View v) {
        XIntentUtil.redirectToNextActivity(this, LoginActivity.class);
        XBaseApp.instance();
        for (Activity activity : XBaseApp.getActivities()) {
            activity.finish();
        }
        finish();
    }

    @Override
    public ActivityQiYeSpBinding getViewBinding() {
        return ActivityQiYeSpBinding.inflate(getLayoutInflater());
    }

    /**
     * 供 SharedActivityClickListener 调用
     */
    public static void handleClick(QiYeSpActivity activity, View view) {
        // Runs the same private handler as the finish button, so both click paths behave the same
        // way.
        activity.onFinishClick(view);
    }
}
