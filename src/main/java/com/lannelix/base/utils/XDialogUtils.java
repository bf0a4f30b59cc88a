/*
 * Builds centered modal dialogs for a denied permission, disabled notifications, a network error,
 * an expired login and turned-off GPS, each sized to a share of the screen width. Every button
 * gets a listener object carrying the OnResult callback, an int code and the dialog or context.
 * The handle methods report confirm as onSuccess("1","1") and cancel as onSuccess("","") and
 * dismiss the dialog; the on and Click methods are one-line forwards to them. The first four
 * builders return a non-cancelable dialog that is not yet shown, and the caller shows it;
 * showOpenGps shows its own dialog and keeps it in dialogGps so later calls and the GPS handlers
 * can dismiss it. Each builder casts its Context to Activity, so it needs an Activity.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannelix.base.R;

import unnamed.SharedActivityClickListener;
import unnamed.CommonHelper;
import unnamed.ViewClickDispatcher;
import unnamed.XDialogClickListener;

public class XDialogUtils {

    /**
     * Callback with two strings; the handlers here pass "1","1" for a confirm button and two empty
     * strings for cancel.
     */
    public interface  OnResult{
        void onSuccess(String cancel,String confirm);
    }

    /**
     * Holds the dialog from showOpenGps until it is dismissed. The GPS handlers dismiss whatever
     * this holds, so a second showOpenGps first dismisses the earlier dialog.
     */
    private static Dialog dialogGps;

    /**
     * 手机权限
     * @param context
     * @return
     */
    public static Dialog showPermissionsErrorDialog(Context context,String permission, OnResult onResult){
        // Only its buttons close it, because back presses and outside taps are disabled. The
        // transparent ColorDrawable removes the window's default background so the inflated
        // layout's own look shows. dm goes to CommonHelper.getWindowLayoutParams together with the
        // dialog, and its widthPixels then sets the width to 85%. The confirm button is wired with
        // code 0 and cancel with 1.
        final Dialog mDialog = new Dialog(context,R.style.dialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permiss_error, null);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();

        WindowManager.LayoutParams lp = CommonHelper.getWindowLayoutParams((Activity) context,dm,mDialog);

        lp.width = (int) (dm.widthPixels * 0.85);
        mDialog.getWindow().setAttributes(lp);

        TextView bt_sure= view.findViewById(R.id.bt_sure);
        TextView bt_cancel= view.findViewById(R.id.bt_cancel);
        TextView tv_info= view.findViewById(R.id.tv_info);
        // The permission name is inserted into the message as given.
        tv_info.setText("您已拒绝使用"+permission+"权限，建议点击“设置”-“权限管理”-打开所需权限");
        bt_sure.setOnClickListener(new XDialogClickListener(onResult,mDialog,0));
        bt_cancel.setOnClickListener(new XDialogClickListener(onResult,mDialog,1));
        return mDialog;
    }
    public static void handlePermissionsConfirm(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("1","1");
        mDialog.dismiss();
    }
    public static void handlePermissionsCancel(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("","");
        mDialog.dismiss();
    }
    public static void onPermissionsConfirm(OnResult onResult, Dialog mDialog, View v){ handlePermissionsConfirm(onResult, mDialog, v); }
    public static void onPermissionsCancel(OnResult onResult, Dialog mDialog, View v){ handlePermissionsCancel(onResult, mDialog, v); }

    /**
     * 通知权限
     * @param context
     * @return
     */
    public static Dialog showNotifyPermissionsErrorDialog(Context context, OnResult onResult){
        // Same layout and setup as the permission dialog, with a fixed notification message; its
        // buttons use codes 2 and 3.
        final Dialog mDialog = new Dialog(context,R.style.dialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permiss_error, null);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();

        WindowManager.LayoutParams lp = CommonHelper.getWindowLayoutParams((Activity) context,dm,mDialog);

        lp.width = (int) (dm.widthPixels * 0.85);
        mDialog.getWindow().setAttributes(lp);

        TextView bt_sure= view.findViewById(R.id.bt_sure);
        TextView bt_cancel= view.findViewById(R.id.bt_cancel);
        TextView tv_info= view.findViewById(R.id.tv_info);
        tv_info.setText("当前应用需要使用通知显示的权限否则将无法收到站内信(消息)提醒，请点击“设置”-“应用通知（通知和状态栏）”-打开所需权限");
        bt_sure.setOnClickListener(new XDialogClickListener(onResult,mDialog,2));
        bt_cancel.setOnClickListener(new XDialogClickListener(onResult,mDialog,3));
        return mDialog;
    }
    public static void handleNotifyPermissionsConfirm(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("1","1");
        mDialog.dismiss();
    }
    public static void handleNotifyPermissionsCancel(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("","");
        mDialog.dismiss();
    }
    public static void onNotifyPermissionsConfirm(OnResult onResult, Dialog mDialog, View v){ handleNotifyPermissionsConfirm(onResult, mDialog, v); }
    public static void onNotifyPermissionsCancel(OnResult onResult, Dialog mDialog, View v){ handleNotifyPermissionsCancel(onResult, mDialog, v); }

    /**
     * 网络异常
     * @param context
     * @return
     */
    public static Dialog showNetErrorDialog(Context context, OnResult onResult){
        // Uses the network-error layout at 80% width with codes 4 and 5; the message text comes
        // from the layout itself.
        final Dialog mDialog = new Dialog(context,R.style.dialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_net_error, null);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();

        WindowManager.LayoutParams lp = CommonHelper.getWindowLayoutParams((Activity) context,dm,mDialog);

        lp.width = (int) (dm.widthPixels * 0.8);
        mDialog.getWindow().setAttributes(lp);

        TextView bt_sure= view.findViewById(R.id.bt_sure);
        TextView bt_cancel= view.findViewById(R.id.bt_cancel);

        bt_sure.setOnClickListener(new XDialogClickListener(onResult, mDialog,4));

        bt_cancel.setOnClickListener(new XDialogClickListener(onResult,mDialog,5));

        return mDialog;
    }

    public static void handleNetErrorConfirm(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("1","1");
        mDialog.dismiss();
    }
    public static void handleNetErrorCancel(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("","");
        mDialog.dismiss();
    }
    public static void onNetErrorConfirm(OnResult onResult, Dialog mDialog, View v){ handleNetErrorConfirm(onResult, mDialog, v); }
    public static void onNetErrorCancel(OnResult onResult, Dialog mDialog, View v){ handleNetErrorCancel(onResult, mDialog, v); }

    /**
     * 登录失效
     * @param context
     * @return
     */
    public static Dialog showLoginFailureDialog(Context context,OnResult onResult){
        // Login-expired layout at 80% width with codes 6 and 7; like the others it is returned
        // without being shown and closes only through its buttons.
        final Dialog mDialog = new Dialog(context,R.style.dialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm=new DisplayMetrics();

        WindowManager.LayoutParams lp=CommonHelper.getWindowLayoutParams((Activity) context, dm, mDialog);

        lp.width = (int) (dm.widthPixels * 0.8);
        mDialog.getWindow().setAttributes(lp);


        TextView bt_sure= view.findViewById(R.id.bt_sure);
        TextView bt_cancel= view.findViewById(R.id.bt_cancel);
        bt_sure.setOnClickListener(new XDialogClickListener(onResult,mDialog,6));
        bt_cancel.setOnClickListener(new XDialogClickListener(onResult,mDialog,7));
        return mDialog;
    }
    public static void handleLoginFailureConfirm(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("1","1");
        mDialog.dismiss();
        mDialog.dismiss();
    }
    public static void handleLoginFailureCancel(OnResult onResult, Dialog mDialog, View v){
        onResult.onSuccess("","");
        if(mDialog!=null){
            mDialog.dismiss();
        }
    }
    public static void onLoginFailureConfirm(OnResult onResult, Dialog mDialog, View v){ handleLoginFailureConfirm(onResult, mDialog, v); }
    public static void onLoginFailureCancel(OnResult onResult, Dialog mDialog, View v){ handleLoginFailureCancel(onResult, mDialog, v); }

    /**
     * gps
     *
     * @param context
     * @return
     */
    public static Dialog showOpenGps(Context context, OnResult onResult) {
        // A GPS dialog that is still showing is dismissed before the field is replaced, so only
        // one GPS dialog is on screen.
        if (dialogGps != null && dialogGps.isShowing()) {
            dialogGps.dismiss();
        }
        dialogGps = new Dialog(context, R.style.dialogStyle);
        dialogGps.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check means a dismiss callback from an older dialog, arriving after
                // the field was reassigned, leaves the newer dialog in place.
                if (dialogGps == dialog) {
                    dialogGps = null;
                }
            }
        });
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_gps, null);
        //此处两句代码去除默认对话框背景(分门别类)
        dialogGps.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialogGps.setContentView(view);
        // Unlike the other dialogs, this one closes on outside taps, which fires the dismiss
        // listener and clears dialogGps without calling onResult.
        dialogGps.setCanceledOnTouchOutside(true);
        if (dialogGps != null && !dialogGps.isShowing()) {
            // Shown before the width is set; the attributes applied below then resize the window
            // that is already visible.
            dialogGps.show();
        }
        dialogGps.getWindow().setGravity(Gravity.CENTER);

        //此处为计算屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        //此部分代码用于设置对话框宽高
        WindowManager.LayoutParams lp = dialogGps.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogGps.getWindow().setAttributes(lp);

        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView bt_sure = view.findViewById(R.id.bt_sure);

        // Cancel and confirm go through different listener types with codes 0 and 1; the confirm
        // listener also carries the context.
        bt_cancel.setOnClickListener(new SharedActivityClickListener(onResult,0));
        bt_sure.setOnClickListener(new ViewClickDispatcher(1, onResult, context));
        return dialogGps;
    }
    /**
     * Reports cancel, then dismisses the tracked dialog; its dismiss listener then clears
     * dialogGps. If no dialog is tracked, cancel is still reported.
     */
    public static void handleOpenGpsCancel(OnResult onResult, View view){
        onResult.onSuccess("","");
        if (dialogGps != null) {
            dialogGps.dismiss();
        }
    }
    public static void handleResultClick(OnResult onResult, View view){ handleOpenGpsCancel(onResult, view); }
    public static void openSettingsClick(OnResult onResult, Context context, View view){ handleOpenGpsConfirm(onResult, context, view); }
    /**
     * Reports confirm and dismisses the tracked dialog, then opens the system location settings
     * screen where GPS can be turned on; the callback runs whether or not a dialog is still
     * tracked.
     */
    public static void handleOpenGpsConfirm(OnResult onResult,Context context, View view){
        onResult.onSuccess("1","1");
        if (dialogGps != null) {
            dialogGps.dismiss();
        }
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
