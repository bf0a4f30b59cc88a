/*
 * Settings screen that shows the app version and sends each row tap to another screen: a web page
 * screen (with or without a "title" extra), account deletion, feedback, or a privacy-revoke
 * confirmation dialog. When ApiHostUtils.getAppAuth() returns false, the account-deletion and
 * privacy-revoke rows and their divider views are hidden, so those click paths cannot be reached
 * from the screen. The revoke dialog's confirm button dismisses the dialog before opening account
 * deletion, while its cancel button only dismisses it.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.databinding.ActivitySettingBinding;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.work831.R;

import unnamed.AppUiHelpers;

public class SettingActivity extends XBase2Activity<ActivitySettingBinding> implements View.OnClickListener {

    @Override
    public void initView() {

    }

    @Override
    public void getData() {
        // The label is the version string resource followed directly by the installed package's
        // versionName, with no separator added here.
        binding.tvVersion.setText(getString(com.norvotec.jd831.R.string.version) + (XAppUtil.getPackageInfo(this)).versionName);
        // The rows and their dividers are hidden together so no stray divider is left when the
        // rows are gone.
        if(!ApiHostUtils.getAppAuth()){
            binding.btZhuXiao.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.btPrivacyRevoke.setVisibility(View.GONE);
            binding.viewPrivacyRevoke.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        binding.btTk.setOnClickListener(this);
        binding.btXy.setOnClickListener(this);
        binding.btZhuXiao.setOnClickListener(this);
        binding.btAdvice.setOnClickListener(this);
        binding.btPrivacyRevoke.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == com.norvotec.jd831.R.id.bt_tk){
            // Both bt_tk and bt_xy open WebHtmlActivity; they differ only in that bt_xy also
            // passes a "title" extra holding the user_xy string.
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class);
        }else if(v.getId() == com.norvotec.jd831.R.id.bt_xy){
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class, "title", getString(com.norvotec.jd831.R.string.user_xy));
        }else if(v.getId() == com.norvotec.jd831.R.id.bt_zhu_xiao){
            XIntentUtil.redirectToNextActivity(this, AccountDeleteActivity.class);
        } else if (v.getId() == com.norvotec.jd831.R.id.bt_privacy_revoke) {
            showPrivacyRevokeDialog();
        } else if(v.getId() == com.norvotec.jd831.R.id.bt_advice){
            XIntentUtil.redirectToNextActivity(this, FeedbackActivity.class);
        }
    }

    @Override
    public ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示隐私信息撤销对话框。
     */
    private void showPrivacyRevokeDialog() {
        Dialog revokeDialog = new Dialog(this, R.style.dialogStyle);
        View contentView = LayoutInflater.from(this).inflate(com.norvotec.jd831.R.layout.dialog_privacy_revoke, null);
        // The window is set up through the helpers with centre gravity, and the DisplayMetrics
        // object they return is then filled with the default display's real metrics before it is
        // used for sizing.
        DisplayMetrics displayMetrics = AppUiHelpers.setGravityMetrics(
                AppUiHelpers.setupDialogWindow(0, revokeDialog.getWindow(), revokeDialog, contentView, true), Gravity.CENTER
        );
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = revokeDialog.getWindow().getAttributes();
        // The dialog takes 85% of the screen width, truncated to an int; for example, 1080 px wide
        // gives 918 px.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
        // The layout params carrying that width are handed to the helper with the content view,
        // and the view it returns is the bt_revoke button.
        TextView revokeButton = (TextView) AppUiHelpers.showDialogFindView(revokeDialog, layoutParams, contentView, com.norvotec.jd831.R.id.bt_revoke);
        TextView cancelButton = contentView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        
        revokeButton.setOnClickListener(v -> revokeAndOpenAccountDelete(revokeDialog, v));
        cancelButton.setOnClickListener(v -> dismissDialog(revokeDialog, v));
    }

    /**
     * Static forwarder with the same effect as the confirm button's lambda.
     */
    public static void onRevokeConfirmClick(SettingActivity activity, Dialog dialog, View v) {
        activity.revokeAndOpenAccountDelete(dialog, v);
    }

    /**
     * 关闭对话框并跳转到账号注销页面。
     */
    private void revokeAndOpenAccountDelete(Dialog dialog, View v) {
        // The dialog is dismissed before the next screen opens, so it is not still showing when
        // the user comes back to this activity.
        dialog.dismiss();
        XIntentUtil.redirectToNextActivity(this, AccountDeleteActivity.class);
    }

    /**
     * 关闭撤销对话框。
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

}
