/*
 * Builds the app's dialogs, popups and day pickers as static methods that return nothing or return
 * the Dialog they build. Each public show method inflates a layout, sizes and places the window
 * through AppUiHelpers and CommonHelper, and binds its views to small private handlers. Those
 * handlers report the user's answer through a callback interface, usually OnResult, whose two
 * strings carry empty values, a choice code or entered text. Within a dialog, choices are held in
 * one-element arrays captured by the click lambdas, and the assignment dialogs need an area before
 * a person before submit. Answers that outlive a dialog are written through XShareCacheUtils under
 * "isYs" and a per-user has_followed key.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.SystemMsgTcListAdapter;
import com.norvotec.jd831.adapter.TalkMuBanListAdapter;
import com.norvotec.jd831.adapter.WenJuanNoticeListAdapter;
import com.norvotec.jd831.adapter.XjNrAllClassListAdapter;
import com.norvotec.jd831.bean.HairTaskListEntity;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.bean.XcnrClassBean;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.ui.common.maps.MapPickSearchAdapter;
import com.norvotec.jd831.ui.user.GuideWeChatActivity;
import com.norvotec.jd831.ui.works.qiye.v2.FaceRegActivity;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 提示框
 */
public class DialogUtils {

    /**
     * Receives the Tip the user tapped in showPopupCity. It is called once per row tap, just
     * before the popup closes.
     */
    public interface OnResultTipCallback {
        public void onSuccess(Tip tips);
    }

    /**
     * Shows list as a full-width drop-down under anchorView and dims the host activity's window to
     * 0.7 alpha while it is open. Only the dismiss listener restores alpha 1.0, so both ways of
     * closing (an outside touch or a row tap) undo the dim. context must be the Activity whose
     * window should dim. list must not change while the popup is up, because the tap handler
     * indexes it directly.
     */
    public static void showPopupCity(Activity context, List<Tip> list, View anchorView, OnResultTipCallback onResultTipCallback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_map_guankou, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        // Outside touches are enabled together with a background drawable. On older platform
        // versions a PopupWindow without a background ignores outside touches, so dropping this
        // line can leave the popup closable only by picking a row.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchorView);

        // The dim is applied to the activity's own window, not the popup. The edited attributes
        // take effect only when they are written back with setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = context.getWindow().getAttributes();
            lp1.alpha = 1.0f;
            context.getWindow().setAttributes(lp1);
        });

        ListView listView = contentView.findViewById(R.id.list_pick);
        MapPickSearchAdapter adapter = new MapPickSearchAdapter(context, list);
        listView.setAdapter(adapter);

        // The ListView position i indexes the same list given to MapPickSearchAdapter, so rows are
        // taken to be in list order: with three tips, tapping the second row passes list.get(1).
        // The callback runs before dismiss, so the caller gets the tip while the window is still
        // dimmed.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            onResultTipCallback.onSuccess(list.get(i));
            popupWindow.dismiss();
        });
    }

    /**
     * 保存模板
     */
    public static void saveMuBanDialog(Context activity, OnResult onResult) {
        // Centered dialog, 80% of the screen wide, that asks for a template name. On a
        // 1080-pixel-wide screen wl.width becomes (int)(1080 * 0.8) = 864. activity is cast to
        // Activity for CommonHelper, so a plain non-Activity Context throws ClassCastException
        // here. Only the sure button can deliver a name; the title, cancel or any other close
        // reports nothing.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_muban, null);
        // setupDialogWindow's result goes straight into setGravityMetrics, which returns the
        // DisplayMetrics whose widthPixels sets the width below.
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        // showDialogFindView takes the dialog, the finished layout params and the content view,
        // and returns the view for the id typed to the receiving variable. The width is set on wl
        // before this call.
        View tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);
        EditText et_mb_name = view.findViewById(R.id.et_mb_name);
        View bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);

        // Validation happens inside the handler, so an empty name keeps the dialog open and shows
        // a toast instead of closing.
        bt_sure.setOnClickListener(v -> submitMuBanName(et_mb_name, activity, onResult, dialog, v));

        tv_title.setOnClickListener(v -> dialog.dismiss());
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialogInterface -> dialogInterface.dismiss());
    }

    /**
     * Empty text, as judged by StringHelper.isEditTextEmpty, shows a toast and keeps the dialog
     * open. Otherwise the raw, untrimmed text is passed as both callback strings. The dialog is
     * dismissed only after the callback returns, so the caller's code runs with the dialog still
     * showing.
     */
    private static void submitMuBanName(EditText et_mb_name, Context activity, OnResult onResult, Dialog dialog, View view) {
        if (StringHelper.isEditTextEmpty(et_mb_name)) {
            XToastUtil.showToast(activity, "请输入模板的名字");
            return;
        }
        onResult.onSuccess(et_mb_name.getText().toString(), et_mb_name.getText().toString());
        dialog.dismiss();
    }

    /**
     * Bound to the cancel button of showRescindDialog. It reports ("0", "") and closes.
     */
    private static void confirmRescindDialogYes(Dialog dialog, OnResult value, View view) {
        value.onSuccess("0", "");
        dialog.dismiss();
    }

    /**
     * Bound to the sure button of showRescindDialog. It reports ("1", "") and closes.
     */
    private static void confirmRescindDialogNo(Dialog dialog, OnResult value, View view) {
        value.onSuccess("1", "");
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showRescindDialog(Context activity, OnResult onResult) {
        // Two-button confirmation whose answer is a code in the first string; the second string is
        // always empty. Both buttons call onResult, so callers must branch on the code. Closing
        // the dialog any other way fires nothing.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_transport_rescin, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        View tv_cancel = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_cancel);
        View tv_ok = view.findViewById(R.id.bt_sure);
        // Cancel sends "0" and sure sends "1". Callers branch on these values, so swapping the two
        // bindings inverts every caller's decision.
        tv_cancel.setOnClickListener(v -> confirmRescindDialogYes(dialog, onResult, v));
        tv_ok.setOnClickListener(v -> confirmRescindDialogNo(dialog, onResult, v));
    }

    /**
     * 弹框
     */
    public static void showRegionDeleteDialog(Context activity, OnResult onResult) {
        // Delete confirmation. Only the sure button reaches onResult, with two empty strings;
        // cancel just closes.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_region_delete, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        View tv_cancel = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_cancel);
        View tv_ok = view.findViewById(R.id.bt_sure);
        tv_cancel.setOnClickListener(v -> dismissRegionDeleteDialog(dialog, v));
        tv_ok.setOnClickListener(v -> confirmRegionDelete(dialog, onResult, v));
    }

    /**
     * The strings carry no data; the call itself is the confirmation.
     */
    private static void confirmRegionDelete(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    /**
     * Closes without notifying, so callers see no answer on cancel.
     */
    private static void dismissRegionDeleteDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showReadDialog(Context activity, OnResult onResult) {
        // Same shape as showRescindDialog with its own layout: cancel reports "0" and sure reports
        // "1" in the first string.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_transport_read, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        View tv_cancel = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_cancel);
        View tv_ok = view.findViewById(R.id.bt_sure);
        tv_cancel.setOnClickListener(v -> confirmReadZero(dialog, onResult, v));
        tv_ok.setOnClickListener(v -> confirmReadNoOp(dialog, onResult, v));
    }

    /**
     * Bound to the sure button of showReadDialog.
     */
    private static void confirmReadNoOp(Dialog dialog, OnResult value, View view) {
        value.onSuccess("1", "");
        dialog.dismiss();
    }

    /**
     * Bound to the cancel button of showReadDialog.
     */
    private static void confirmReadZero(Dialog dialog, OnResult value, View view) {
        value.onSuccess("0", "");
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showVideoError(Context activity, String title, String content, OnResult onResult) {
        // Unlike showSureOptions, title and content are set with no empty check, so a null or
        // empty value blanks the layout's text. The sure button reports two empty strings; the
        // title and cancel close silently.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_error, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        TextView tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        View bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        tv_title.setText(title);
        tv_info.setText(content);

        bt_sure.setOnClickListener(v -> confirmVideoError(dialog, onResult, v));

        tv_title.setOnClickListener(v -> dismissVideoError(dialog, v));
        bt_cancel.setOnClickListener(v -> dismissVideoErrorView(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissVideoErrorOnCancel(dialogInterface));
    }

    /**
     * The confirmation carries no data; the caller acts on the call alone.
     */
    private static void confirmVideoError(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    private static void dismissVideoError(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissVideoErrorOnCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    private static void dismissVideoErrorView(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showPhotoDialog(Activity activity, OnResult onResult) {
        // Full-width bottom sheet with two choices and a cancel. photograph_btn reports ("1", "1")
        // and select_photo_btn reports ("2", "2"); passing an OnPhotoSourceChooseListener delivers
        // them as onChoose. The window is configured directly here: transparent background,
        // content view, then bottom gravity.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null);
        // ColorDrawable(0) is fully transparent, so only the layout's own shapes show around the
        // buttons.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // dm starts as an empty DisplayMetrics holding zeros. wl.width reads dm.widthPixels only
        // after CommonHelper.getWindowLayoutParams has been given dm, so these two lines must stay
        // in this order.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        Button photograph_btn = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.photograph_btn);
        Button select_photo_btn = view.findViewById(R.id.select_photo_btn);
        Button cancel_btn = view.findViewById(R.id.cancel_btn);
        photograph_btn.setOnClickListener(v -> confirmPhotoOne(dialog, onResult, v));
        select_photo_btn.setOnClickListener(v -> confirmPhotoDialogSelect(dialog, onResult, v));
        cancel_btn.setOnClickListener(v -> dismissPhotoDialog(dialog, v));
    }

    /**
     * Callers receive "1" in both strings for the photograph_btn choice.
     */
    private static void confirmPhotoOne(Dialog dialog, OnResult value, View view) {
        value.onSuccess("1", "1");
        dialog.dismiss();
    }

    /**
     * Callers receive "2" in both strings for the select_photo_btn choice.
     */
    private static void confirmPhotoDialogSelect(Dialog dialog, OnResult value, View view) {
        value.onSuccess("2", "2");
        dialog.dismiss();
    }

    private static void dismissPhotoDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showSystemDialog(Activity activity, List<SysMsgEntity> list, OnResult onResult) {
        // System-message list that cannot be dismissed by back or by an outside touch. bt_close is
        // the only exit, and it reports ("", "") before closing. The list goes to
        // SystemMsgTcListAdapter as given; an empty list leaves an empty list area with a working
        // close button.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_system_msg, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        View bt_close = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_close);

        // The RecyclerView needs a layout manager before it can lay out any rows, so it is set
        // before the adapter.
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SystemMsgTcListAdapter adapter = new SystemMsgTcListAdapter(activity, list);
        recyclerView.setAdapter(adapter);

        bt_close.setOnClickListener(v -> confirmSystemDialog(dialog, onResult, v));

    }

    private static void confirmSystemDialog(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    /**
     * 弹框
     */
    public static void showLineDialog(Activity activity, String telephone, OnResult onResult) {
        // Bottom sheet with the phone number shown on the first button. Tapping that button dials
        // through XTelUtils and closes. The second button does not dial: it reports ("2", "2") and
        // leaves the next step to the caller. Cancel closes without a callback.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_line, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        TextView photograph_btn = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.photograph_btn);
        View select_photo_btn = view.findViewById(R.id.select_photo_btn);
        View cancel_btn = view.findViewById(R.id.cancel_btn);
        photograph_btn.setText("电话：" + telephone);
        // Dialing is checked inside callLineNumber, so an empty number keeps the sheet open
        // instead of closing it.
        photograph_btn.setOnClickListener(v -> callLineNumber(telephone, activity, dialog, v));
        select_photo_btn.setOnClickListener(v -> confirmLineCall(dialog, onResult, v));
        cancel_btn.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shared by showLineDialog and handleDialogClick. TextUtils.isEmpty treats null and "" alike,
     * so either one shows the toast and leaves the dialog open. The dialog is dismissed only after
     * XTelUtils.callPhone has been called.
     */
    private static void callLineNumber(String telephone, Activity activity, Dialog dialog, View view) {
        if (TextUtils.isEmpty(telephone)) {
            XToastUtil.showToast(activity, "当前暂无联系电话");
            return;
        }
        XTelUtils.callPhone(activity, telephone);
        dialog.dismiss();
    }

    /**
     * Reports ("2", "2"); no number is passed back, so the caller must already know it.
     */
    private static void confirmLineCall(Dialog dialog, OnResult value, View view) {
        value.onSuccess("2", "2");
        dialog.dismiss();
    }

    /**
     * 确认弹框
     */
    public static void showSureOptions(Context activity, String title, String content, OnResult onResult) {
        // Generic confirm dialog. An empty title or content keeps the text the layout defines.
        // Only the sure button calls onResult, with empty strings. Tapping the title closes the
        // dialog just like cancel.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_optios, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        TextView tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        View bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_info.setText(content);
        }
        bt_sure.setOnClickListener(v -> confirmSureOptions(dialog, onResult, v));
        tv_title.setOnClickListener(v -> dismissSureOptions(dialog, v));
        bt_cancel.setOnClickListener(v -> dismissSureOptionsView(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissSureOptionsOnCancel(dialogInterface));
    }

    /**
     * Notifies before dismissing, so the callback runs while the dialog is still showing.
     */
    private static void confirmSureOptions(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    private static void dismissSureOptions(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissSureOptionsOnCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * 确认弹框，可设置确认按钮文字
     */
    public static void showSureOptions2(Context activity, String title, String content, String ok, OnResult onResult) {
        // Like showSureOptions, but with its own layout and an optional sure-button label; an
        // empty ok keeps the layout's label. Title and cancel close silently.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_optios2, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        TextView tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_info.setText(content);
        }

        if (!TextUtils.isEmpty(ok)) {
            bt_sure.setText(ok);
        }
        bt_sure.setOnClickListener(v -> confirmSureOptions2(dialog, onResult, v));
        tv_title.setOnClickListener(v -> dismissSureOptions2(dialog, v));
        bt_cancel.setOnClickListener(v -> dismissSureOptions2(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissSureOptions2OnDismiss(dialogInterface));
    }

    /**
     * 确认弹框，文字居中
     */
    public static void showSureOptions2Center(Context activity, String title, String content, String ok, OnResult onResult) {
        // Same as showSureOptions2, but the title and content are centered. Centering is applied
        // only inside the non-empty branches, so text the layout keeps for an empty title or
        // content also keeps the layout's gravity.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_optios2, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        TextView tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setGravity(Gravity.CENTER);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_info.setText(content);
            tv_info.setGravity(Gravity.CENTER);
        }

        if (!TextUtils.isEmpty(ok)) {
            bt_sure.setText(ok);
        }
        // confirmSureOptions3 does the same as confirmSureOptions2: it reports empty strings, then
        // dismisses.
        bt_sure.setOnClickListener(v -> confirmSureOptions3(dialog, onResult, v));
        tv_title.setOnClickListener(v -> dismissSureOptions2(dialog, v));
        bt_cancel.setOnClickListener(v -> dismissSureOptions2(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissSureOptions2OnDismiss(dialogInterface));
    }

    private static void confirmSureOptions2(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    /**
     * Shared by the title and cancel bindings of both showSureOptions2 variants.
     */
    private static void dismissSureOptions2(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissSureOptions2OnDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Used only by showSureOptions2Center.
     */
    private static void confirmSureOptions3(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    /**
     * 模板列表弹框
     */
    public static void showMuBanListDialog(Context activity, List<TalkMuBanListEntity> list, OnMuBanDataResult onResult) {
        // Centered list of templates. Tapping a row passes that entity to onResult and closes. The
        // adapter's onClose path and a tap on the title both close without a result.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_muban_list, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        View tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);

        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TalkMuBanListAdapter adapter = new TalkMuBanListAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        // Row clicks are owned by the adapter, so both outcomes come through this listener rather
        // than through view listeners set in this method.
        adapter.setOnItemClickListener(new TalkMuBanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TalkMuBanListEntity entity, int position) {
                onResult.onSuccess(entity);
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });

        tv_title.setOnClickListener(v -> dismissMuBanList(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dialogInterface.dismiss());
    }

    /**
     * 模板列表弹框，可传入选中标题
     */
    public static void showMuBanListDialog(Context activity, List<TalkMuBanListEntity> list, String selectTitle, OnMuBanDataResult onResult) {
        // selectTitle is passed to the three-argument adapter constructor only when it is non-null
        // and non-empty; otherwise the list is built exactly as in the overload without it. All
        // other wiring matches that overload.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_muban_list, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        View tv_title = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_title);

        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TalkMuBanListAdapter adapter;
        if (selectTitle != null && !selectTitle.isEmpty()) {
            adapter = new TalkMuBanListAdapter(activity, list, selectTitle);
        } else {
            adapter = new TalkMuBanListAdapter(activity, list);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TalkMuBanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TalkMuBanListEntity entity, int position) {
                onResult.onSuccess(entity);
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });

        tv_title.setOnClickListener(v -> dismissMuBanList(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dialogInterface.dismiss());
    }

    /**
     * Shared by both template-list overloads for the title tap.
     */
    private static void dismissMuBanList(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Cancelable loading dialog; the same as calling the three-argument form with true.
     */
    public static Dialog showLoadDialog(Context activity, String message) {
        return showLoadDialog(activity, message, true);
    }

    /**
     * Builds, but does not show, a loading dialog using the dialogStyle_tm theme from this
     * module's resources. A null context returns null, so callers must check before calling
     * show(). An empty message keeps the layout's default text, and isCanCancel decides whether
     * back can close it.
     */
    public static Dialog showLoadDialog(Context context, String message, boolean isCanCancel) {
        if (context == null) return null;
        Dialog dialog = new Dialog(context, R.style.dialogStyle_tm);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Window window = dialog.getWindow();
        // A transparent window background lets only the loading layout itself show over the
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(isCanCancel);
        dialog.setContentView(view);
        TextView tv_message = view.findViewById(R.id.message);
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        return dialog;
    }

    /**
     * The date picker's answer: the chosen day as year, zero-based month and day of month.
     */
    public static void selectDate(OnDateSelectedListener onDateSelectedListener, Date date, View v) {
        // Calendar.getInstance uses the default time zone, so the picked Date is split in local
        // time. A day in the third month arrives as month 2, so a caller that formats it must add
        // 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        onDateSelectedListener.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 选择日期弹框
     */
    public static void showDatePickerDialog(Context activity, OnDateSelectedListener onDateSelectedListener) {
        // The six flags turn on year, month and day and hide hour, minute and second. On confirm
        // the picker calls selectDate with the chosen Date.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> selectDate(onDateSelectedListener, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(activity.getResources().getColor(R.color.black))
                .setSubmitColor(activity.getResources().getColor(R.color.black))
                .isDialog(true)
                .build();
        // When the picker has built a dialog, its container margins are zeroed and its window is
        // made full width at the bottom with a 0.3 dim. All of this happens before show().
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The cast assumes the container's layout params are FrameLayout params; any other
            // parent type would make it throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0.3f;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
        pvTime.show();
    }

    /**
     * month is zero-based, as Calendar.MONTH produces it; dayOfMonth starts at 1.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    /**
     * 输入框
     */
    public static void showInputDialog(Context activity, String title, String content, String hint, OnInputResult onResult) {
        // Centered input dialog, 85% of the screen wide. Unlike most dialogs here, it writes wl
        // back with setAttributes and calls show() itself. Title, message and hint are applied
        // only when non-empty. Cancel closes and then calls onCancel; sure goes through
        // submitInputDialog's validation.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_text, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.85);
        dialog.getWindow().setAttributes(wl);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        EditText et_input = view.findViewById(R.id.et_input);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView bt_sure = view.findViewById(R.id.bt_sure);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_message.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            et_input.setHint(hint);
        }
        bt_cancel.setOnClickListener(v -> cancelInputDialog(dialog, onResult, v));
        bt_sure.setOnClickListener(v -> submitInputDialog(et_input, activity, dialog, onResult, v));

        dialog.show();
    }

    /**
     * Dismisses first and then notifies. A null callback is allowed here and in submitInputDialog.
     */
    private static void cancelInputDialog(Dialog dialog, DialogUtils.OnInputResult value, View view) {
        dialog.dismiss();
        if (value != null) {
            value.onCancel();
        }
    }

    /**
     * Tests isEmpty on the value ProviderHelpers.trimmedText returns. An empty value keeps the
     * dialog open and toasts the field's hint: the hint set by showInputDialog, or else the
     * layout's own, with a fixed prompt when there is none. On success the text is delivered after
     * the dialog has been dismissed.
     */
    public static void submitInputDialog(EditText et_input, Context activity, Dialog dialog, DialogUtils.OnInputResult value, View view) {
        String input = ProviderHelpers.trimmedText(et_input);
        if (input.isEmpty()) {
            XToastUtil.showToast(activity, et_input.getHint() != null ? et_input.getHint().toString() : "请输入内容");
            return;
        }
        dialog.dismiss();
        if (value != null) {
            value.onSuccess(input);
        }
    }

    /**
     * Two-string result shared by most dialogs here, with a meaning that depends on the dialog.
     * Plain confirmations pass empty strings. Choice dialogs pass a code such as "0"/"1" or
     * "1"/"2". Input dialogs pass the entered text, sometimes repeated in both strings.
     */
    public interface OnResult {
        public void onSuccess(String str1, String str2);
    }

    /**
     * The photo dialog's answer under its own name: onChoose gets the same two codes as onSuccess
     * ("1" camera, "2" album).
     */
    public interface OnPhotoSourceChooseListener extends OnResult {
        void onChoose(String from, String selValue);

        /**
         * Because this default forwards to onChoose, implementers override only onChoose, and a
         * dialog that calls onSuccess still reaches it.
         */
        @Override
        default void onSuccess(String str1, String str2) {
            onChoose(str1, str2);
        }
    }

    /**
     * 地图选择弹框
     */
    public static void mapDialog(Context activity, OnResult onResult) {
        // Centered chooser, 90% of the screen wide. btn_gaode reports ("1", "1"), btn_baidu
        // reports ("2", "2"), and btn_cancel closes silently. onResult may be null here: the
        // confirm handlers then skip the call and still close.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_map, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.9);
        TextView btn_gaode = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.btn_gaode);
        TextView btn_baidu = view.findViewById(R.id.btn_baidu);
        btn_gaode.setOnClickListener(v -> confirmMapGaode(dialog, onResult, v));
        btn_baidu.setOnClickListener(v -> confirmMapBaidu(dialog, onResult, v));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissMapDialog(dialog, v));
    }

    private static void confirmMapGaode(Dialog dialog, OnResult value, View view) {
        if (value != null) {
            value.onSuccess("1", "1");
        }
        dialog.dismiss();
    }

    private static void confirmMapBaidu(Dialog dialog, OnResult value, View view) {
        if (value != null) {
            value.onSuccess("2", "2");
        }
        dialog.dismiss();
    }

    private static void dismissMapDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 拨打电话弹框
     */
    public static void showCallDialog(Context activity, String phoneNumber, OnResult onResult) {
        // Full-width bottom sheet showing phoneNumber on bt_call. Tapping it does not dial: it
        // reports ("", "") and closes, leaving the call to the caller. onResult must not be null.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.BOTTOM);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = dm.widthPixels * 1;
        TextView bt_call = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_call);
        View cancel_btn = view.findViewById(R.id.cancel_btn);
        bt_call.setText(phoneNumber);

        bt_call.setOnClickListener(v -> confirmCallDialog(dialog, onResult, v));

        cancel_btn.setOnClickListener(v -> dismissCallDialog(dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissCallDialogOnCancel(dialogInterface));
    }

    private static void confirmCallDialog(Dialog dialog, OnResult value, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    private static void dismissCallDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissCallDialogOnCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * 首次登记库存弹框
     */
    public static void showFirstRegisterDialog(Context activity, OnResult onResult) {
        // Centered dialog, 85% of the screen wide, asking for the current stock. Only the sure
        // button can deliver a value, and only after submitFirstRegisterStock accepts it; cancel
        // closes without notifying.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_first_register, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.85);

        EditText et_stock_num = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.et_stock);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        View bt_sure = view.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(v -> dismissFirstRegisterDialog(dialog, v));

        bt_sure.setOnClickListener(v -> submitFirstRegisterStock(et_stock_num, activity, onResult, dialog, v));
        dialog.setOnDismissListener(dialogInterface -> dismissFirstRegisterOnDismiss(dialogInterface));
    }

    private static void dismissFirstRegisterDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Only emptiness of the text from ProviderHelpers.trimmedText is checked here, so any
     * non-empty entry passes. The value is sent as both callback strings before the dialog closes.
     */
    private static void submitFirstRegisterStock(EditText et_stock_num, Context activity,
                                                 OnResult value, Dialog dialog, View view) {
        String num = ProviderHelpers.trimmedText(et_stock_num);
        if (TextUtils.isEmpty(num)) {
            XToastUtil.showToast(activity, "请输入当前库存");
            return;
        }
        value.onSuccess(num, num);
        dialog.dismiss();
    }

    private static void dismissFirstRegisterOnDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * 信息提示弹框
     */
    public static void showJuLi(Context activity, String info) {
        // One-button notice with no callback. An empty info keeps the layout's text.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_zhu_xiao_qy, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        TextView tv_info = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.tv_info);
        View bt_sure = view.findViewById(R.id.bt_sure);
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        bt_sure.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Single-entity shortcut: wraps entity.getBh() in a one-element id list through Long.valueOf
     * and opens the list form of this dialog.
     */
    public static void showHairFenPeiDialog(Activity activity, HairTaskListEntity entity) {
        ArrayList<Long> wsIdList = new ArrayList<>();
        wsIdList.add(Long.valueOf(entity.getBh()));
        showHairFenPeiDialog(activity, wsIdList);
    }

    /**
     * 分派执行人弹框
     */
    public static void showHairFenPeiDialog(Activity activity, List<Long> wsIdList) {
        // Assignment dialog for several ids. The user picks an area, then a person from that area,
        // then submits. Submit validates both choices, closes the dialog and passes every id in
        // wsIdList to FactoryUtils.hairFpSubmit. The title and cancel close without submitting.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wushui_fp, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams lp = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        lp.width = (int) (dm.widthPixels * 0.85);
        TextView tv_ok = AppUiHelpers.showDialogFindView(dialog, lp, view, R.id.bt_sure);
        TextView tv_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_area = view.findViewById(R.id.tv_xz_xq);
        TextView tv_person = view.findViewById(R.id.tv_zxr);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // One-element arrays hold the chosen user id and area code so the click lambdas can change
        // them; lambdas may capture only effectively final locals. Both start empty, which submit
        // treats as not chosen.
        String[] yhid = new String[]{""};
        String[] areaCode = new String[]{""};
        // The person picker refuses to open without an area. Picking an area clears any chosen
        // person, so the person shown always belongs to the current area.
        tv_person.setOnClickListener(v -> chooseHairArea(areaCode, activity, tv_person, yhid, v));
        tv_area.setOnClickListener(v -> chooseHairAreaWithViews(activity, areaCode, tv_area, tv_person, yhid, v));
        tv_ok.setOnClickListener(v -> submitHairFenPei(areaCode, activity, yhid, dialog, wsIdList, v));
        tv_title.setOnClickListener(v -> dismissHairFenPei(dialog, v));
        tv_cancel.setOnClickListener(v -> dismissHairFenPei(dialog, v));
    }

    /**
     * The area is checked before the person, so with neither chosen the user is first told to pick
     * the area. The dialog closes before the submit call is made.
     */
    private static void submitHairFenPei(String[] areaCode, Activity activity, String[] yhid,
                                         Dialog dialog, List<Long> wsIdList, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        if (TextUtils.isEmpty(yhid[0])) {
            XToastUtil.showToast(activity, "请选择执行人");
            return;
        }
        dialog.dismiss();
        FactoryUtils.hairFpSubmit(activity, wsIdList, yhid[0], areaCode[0]);
    }

    /**
     * Reads the dictionary dialog's selection when the user confirms. The name goes to the label
     * and the id into yhid[0], which submit then checks.
     */
    private static void bindHairPerson(TextView tv_person, BaseZiDianDialog baseZiDianDialog, String[] yhid) {
        tv_person.setText(baseZiDianDialog.getData().getYhXm());
        yhid[0] = baseZiDianDialog.getData().getId();
    }

    /**
     * Used by showXjNrClassDialog: model is the tapped XcnrClassBean typed as Object, and position
     * is its adapter index.
     */
    public interface OnResultItemCallback {
        public void onSuccess(Object model, int position);
    }

    /**
     * Shared by the title and cancel bindings of the list form of showHairFenPeiDialog.
     */
    private static void dismissHairFenPei(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Receives the area picker's lists of names and codes. The stored code is whatever
     * ProviderHelpers.getWithOffset returns for offset -1. The label joins the names through
     * StrUtils.listToStringText. The person label and yhid are reset, so a person must be picked
     * again for the new area.
     */
    private static void applyHairSelection(String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, List unitNames, List unitCodes) {
        areaCode[0] = (String) ProviderHelpers.getWithOffset(unitCodes, -1);
        tv_area.setText(StrUtils.listToStringText(unitNames));
        tv_person.setText("");
        yhid[0] = "";
    }

    /**
     * 时间范围选择弹框
     */
    public static void showBaoBeiTime(Activity activity, String start, String end, OnResult onResult) {
        // Full-width bottom sheet for an optional date range in yyyy-MM-dd. Non-empty start or end
        // values prefill their fields and reveal the matching delete view. Each field opens its
        // own day-only picker, and sure validates the range and reports (start, end).
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bezy_time, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.BOTTOM);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        TextView bt_ok = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_sure);
        TextView tv_end = view.findViewById(R.id.tv_js_sj);
        TextView tv_start = view.findViewById(R.id.tv_ks_sj);
        TextView iv_del_start = view.findViewById(R.id.iv_del);
        TextView iv_del_end = view.findViewById(R.id.iv_del1);
        if (!TextUtils.isEmpty(start)) {
            tv_start.setText(start);
            iv_del_start.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(end)) {
            tv_end.setText(end);
            iv_del_end.setVisibility(View.VISIBLE);
        }
        tv_start.setOnClickListener(v -> showBaoBeiTimeStartPicker(activity, tv_start, iv_del_start, v));
        tv_end.setOnClickListener(v -> showBaoBeiTimeEndPicker(activity, tv_end, iv_del_end, v));
        bt_ok.setOnClickListener(v -> submitBaoBeiTime(tv_start, tv_end, activity, onResult, dialog, v));
        // Clearing empties only the text and leaves the delete view visible. On submit an empty
        // field is valid only when the other field is empty too.
        iv_del_start.setOnClickListener(v -> clearStartTime(tv_start, v));
        iv_del_end.setOnClickListener(v -> clearEndTime(tv_end, v));
    }

    /**
     * Accepts both fields empty, which reports two empty strings, or both filled. If exactly one
     * is filled, a toast names the missing side. Filled values are parsed as yyyy-MM-dd and
     * compared in milliseconds: a start on the 10th with an end on the 9th of the same month is
     * rejected, while the same day twice passes because the test is strictly end < start.
     */
    private static void submitBaoBeiTime(TextView tv_start, TextView tv_end, Activity activity, OnResult onResult,
                                         Dialog dialog, View view) {
        if (StringHelper.isTextViewEmpty(tv_start) && !StringHelper.isTextViewEmpty(tv_end)) {
            XToastUtil.showToast(activity, "请选择开始时间");
            return;
        }
        if (!StringHelper.isTextViewEmpty(tv_start) && StringHelper.isTextViewEmpty(tv_end)) {
            XToastUtil.showToast(activity, "请选择结束时间");
            return;
        }
        if (!StringHelper.isTextViewEmpty(tv_start) && !StringHelper.isTextViewEmpty(tv_end)) {
            long start = XDateUtil.getDateByFormat(tv_start.getText().toString(), "yyyy-MM-dd").getTime();
            long end = XDateUtil.getDateByFormat(tv_end.getText().toString(), "yyyy-MM-dd").getTime();
            if (end < start) {
                XToastUtil.showToast(activity, "结束时间小于开始时间");
                return;
            }
        }
        // The strings go back as displayed, not as parsed, so the caller receives the yyyy-MM-dd
        // text.
        onResult.onSuccess(tv_start.getText().toString(), tv_end.getText().toString());
        dialog.dismiss();
    }

    /**
     * Fills the person label and yhid[0] from the dictionary selection; showWuShuiPickList wires
     * it.
     */
    private static void bindWuShuiPerson(TextView tv_person, BaseZiDianDialog baseZiDianDialog, String[] yhid) {
        tv_person.setText(baseZiDianDialog.getData().getYhXm());
        yhid[0] = baseZiDianDialog.getData().getId();
    }

    /**
     * Delivers the template entity from a tapped row of showMuBanListDialog.
     */
    public interface OnMuBanDataResult {
        public void onSuccess(TalkMuBanListEntity entity);
    }

    /**
     * onSuccess receives the validated input; onCancel fires only from the cancel button, not from
     * other ways of closing.
     */
    public interface OnInputResult {
        public void onSuccess(String text);

        public void onCancel();
    }

    /**
     * Bound to the cancel button of showSureOptions; it closes without notifying.
     */
    private static void dismissSureOptionsView(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 离线上传弹框
     */
    public static Dialog showOffUploadDialog(Context activity, XDialogUtils.OnResult onResult, String info) {
        // Centered, non-cancelable dialog, 80% of the screen wide, returned to the caller. It uses
        // the base library's XDialogUtils.OnResult rather than this class's interface. bt_sure
        // reports ("", "") and bt_cancel reports ("1", "1"), so callers tell them apart by whether
        // the first string is empty or "1". info is set with no empty check.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_offline_upload, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(wl);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText(info);
        View bt_sure = view.findViewById(R.id.bt_sure);
        View bt_cancel = view.findViewById(R.id.bt_cancel);
        bt_sure.setOnClickListener(v -> confirmOffUploadEmpty(onResult, dialog, v));
        bt_cancel.setOnClickListener(v -> confirmOffUploadNormal(onResult, dialog, v));
        return dialog;
    }

    private static void confirmOffUploadEmpty(XDialogUtils.OnResult value, Dialog dialog, View view) {
        value.onSuccess("", "");
        dialog.dismiss();
    }

    private static void confirmOffUploadNormal(XDialogUtils.OnResult value, Dialog dialog, View view) {
        value.onSuccess("1", "1");
        dialog.dismiss();
    }

    /**
     * 人脸采集说明弹框
     */
    public static void showRxCjSm(Activity activity) {
        // Here the window helper gets false where the other dialogs pass true, and the Window it
        // returns is given center gravity directly.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rxcj_sm, null);
        // Not cancelable. The sure button closes this dialog and opens face registration.
        AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, false).setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.85);
        TextView tv_sure = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_sure);
        tv_sure.setOnClickListener(v -> {
            dialog.dismiss();
            openFaceRegistration(activity, v);
        });
    }

    /**
     * 问卷通知弹框
     */
    public static void showWenJuanDialog(Activity activity, List<SyVOListBean> list, OnResult onResult) {
        // Non-cancelable bottom list of questionnaire notices. Tapping an item closes the dialog
        // without calling onResult; bt_close reports ("1", "") and then closes. Any further
        // handling of the tapped item is left to WenJuanNoticeListAdapter.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wenjuan_notice, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        View bt_close = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_close);

        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        WenJuanNoticeListAdapter adapter = new WenJuanNoticeListAdapter(activity, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> dismissWenJuanOnItem(dialog, position));

        bt_close.setOnClickListener(v -> {
            onResult.onSuccess("1", "");
            dialog.dismiss();
        });
    }

    /**
     * Closes the dialog for an item tap; the position is not read.
     */
    public static void dismissWenJuanOnItem(Dialog dialog, int position) {
        dialog.dismiss();
    }

    /**
     * Each tap of a row fires exactly one of these: onSignatureSelected with "self" or "guardian",
     * or onCancel.
     */
    public interface OnSignatureSelectResult {
        public void onSignatureSelected(String type);
        public void onCancel();
    }

    /**
     * 签名方式选择弹框
     */
    public static void showSignatureSelectDialog(Context activity, OnSignatureSelectResult onResult) {
        // Full-width bottom sheet that writes wl back and calls show() itself. Each handler
        // notifies first and dismisses second, and onResult must not be null.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_signature_select, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.BOTTOM);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams((Activity) activity, dm, dialog);
        wl.width = dm.widthPixels;
        dialog.getWindow().setAttributes(wl);
        TextView tv_self_signature = view.findViewById(R.id.tv_self_signature);
        TextView tv_guardian_signature = view.findViewById(R.id.tv_guardian_signature);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_self_signature.setOnClickListener(v -> selectSelfSignature(onResult, dialog, v));
        tv_guardian_signature.setOnClickListener(v -> selectGuardianSignature(onResult, dialog, v));
        tv_cancel.setOnClickListener(v -> cancelSignatureSelect(onResult, dialog, v));

        dialog.show();
    }

    /**
     * The literal "self" is what callers compare against, so changing it changes their branching.
     */
    private static void selectSelfSignature(OnSignatureSelectResult onResult, Dialog dialog, View view) {
        onResult.onSignatureSelected("self");
        dialog.dismiss();
    }

    /**
     * The literal "guardian" is what callers compare against.
     */
    private static void selectGuardianSignature(OnSignatureSelectResult onResult, Dialog dialog, View view) {
        onResult.onSignatureSelected("guardian");
        dialog.dismiss();
    }

    private static void cancelSignatureSelect(OnSignatureSelectResult onResult, Dialog dialog, View view) {
        onResult.onCancel();
        dialog.dismiss();
    }

    /**
     * Starts GuideWeChatActivity, then dismisses the follow dialog. It does not store the follow
     * flag; only btn_followed does that.
     */
    private static void redirectWeChat(Context activity, Dialog dialog, View view) {
        XIntentUtil.redirectToNextActivity(activity, GuideWeChatActivity.class);
        dialog.dismiss();
    }

    private static void dismissFollowDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 隐私协议弹框
     */
    public static void showYinSiXieYi(Activity activity, OnResult onResult) {
        // Non-cancelable consent dialog, centered and 90% of the screen wide. The two link texts
        // open WebHtmlActivity and leave the dialog up. Declining stores isYs = false, closes the
        // dialog and finishes activity. Agreeing stores isYs = true, closes the dialog and then
        // calls onResult with empty strings.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ys_xy, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity,  dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.9);
        View bt_cancel = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_cancel);
        View bt_sure = view.findViewById(R.id.bt_sure);

        TextView tv_xy = view.findViewById(R.id.tv_xy);
        TextView tv_yinsi = view.findViewById(R.id.tv_yinsi);
        // tv_xy passes a title extra taken from the user_xy string; tv_yinsi opens the same
        // activity with no extras.
        tv_xy.setOnClickListener(v -> openPrivacyAgreement(activity, v));
        tv_yinsi.setOnClickListener(v -> openPrivacyPage(activity, v));
        bt_cancel.setOnClickListener(v -> finishPrivacyDecline(dialog, activity, v));

        bt_sure.setOnClickListener(v -> agreePrivacyPolicy(dialog, onResult, v));
    }

    /**
     * 语音提示弹框
     */
    public static Dialog showYuYinDialog(Activity activity) {
        // Builds a non-cancelable, full-width bottom sheet with an image loaded by Glide and
        // returns it. No close control is wired here, and back and outside taps are disabled, so
        // the caller holding the dialog must dismiss it.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yuyin_ts, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        dialog.getWindow().setAttributes(wl);


        ImageView iv_yyqx = view.findViewById(R.id.iv_yyqx);
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(activity).load(R.mipmap.ic_yuyin).into(iv_yyqx);
        return dialog;
    }

    /**
     * 语音提示弹框，带关闭按钮
     */
    public static void showYuYinDialog1(Activity activity, OnResult onResult) {
        // Variant with a close control: bt_clode reports ("", "") and then closes. Back and
        // outside taps are disabled, so this is the only exit.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yuyin_ts1, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;

        ImageView iv_yyqx = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.iv_yyqx);
        View bt_clode = view.findViewById(R.id.bt_clode);
        Glide.with(activity).load(R.mipmap.ic_yuyin).into(iv_yyqx);

        bt_clode.setOnClickListener(v -> {
            onResult.onSuccess("", "");
            dialog.dismiss();
        });
    }

    /**
     * 分类选择弹框
     */
    public static void showXjNrClassDialog(Activity activity, List<XcnrClassBean> unUsedXjNrClassList, int typeNo, OnResultItemCallback onResult) {
        // Full-screen sheet, with width and height taken from the display metrics, listing the
        // given categories in a grid; typeNo goes to the adapter. A tap marks the position in the
        // adapter, reports the bean and its position, and closes. bt_close closes silently.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_xjnr_class, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.BOTTOM);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        wl.height = dm.heightPixels;
        LinearLayout bt_close = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_close);

        RecyclerView recyclerView = view.findViewById(R.id.mRecycle);
        // Four columns: with 10 categories the grid has 3 rows, and the last row holds 2.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        XjNrAllClassListAdapter adapter = new XjNrAllClassListAdapter(activity, unUsedXjNrClassList, typeNo);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((model, position) -> selectXjNrClass(adapter, onResult, dialog, model, position));

        bt_close.setOnClickListener(v -> dismissXjNrClassDialog(dialog, v));
    }

    private static void dismissXjNrClassDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Runs in a fixed order: mark the adapter's position, notify the caller, then dismiss.
     */
    static void selectXjNrClass(XjNrAllClassListAdapter adapter, OnResultItemCallback onResultItemCallback, Dialog dialog, XcnrClassBean model, int position) {
        adapter.setPosition(position);
        onResultItemCallback.onSuccess(model, position);
        dialog.dismiss();
    }

    /**
     * The fetched list is cast to ArrayList for BaseZiDianDialog. The listener reads
     * baseZiDianDialog.getData() when the user confirms, not when the dialog is built.
     */
    private static void showHairBaseList(Activity activity, TextView tv_person, String[] yhid, List list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(activity, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> bindHairPerson(tv_person, baseZiDianDialog, yhid));
        baseZiDianDialog.show();
    }

    /**
     * Picking a person needs an area code; without one the user gets the area prompt. With one,
     * FactoryUtils.getWsWorkList is asked for the list for that code, and its callback opens the
     * picker.
     */
    private static void chooseHairArea(String[] areaCode, Activity activity, TextView tv_person, String[] yhid, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        FactoryUtils.getWsWorkList(activity, areaCode[0], list -> showHairBaseList(activity, tv_person, yhid, list));
    }

    /**
     * Opens the area picker only when ButtonUtils.isFastClick() returns true. The picker is rooted
     * at the logged-in user's region code from UserInfoUtils, with "1" as its second argument. The
     * callback is attached after show(), and the picker's result goes to applyHairSelection.
     */
    private static void chooseHairAreaWithViews(Activity activity, String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, View view) {
        if (ButtonUtils.isFastClick()) {
            AreaPickerView3Dialog selectDialog = new AreaPickerView3Dialog(activity, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            selectDialog.show();
            selectDialog.setAreaPickerViewCallback((unitNames, unitCodes) -> applyHairSelection(areaCode, tv_area, tv_person, yhid, unitNames, unitCodes));
        }
    }

    /**
     * 分派执行人弹框，提交时带上额外参数
     */
    public static void showWuShuiFenPeiDialog(Activity activity, WsCyRwListEntity item, String from) {
        // Assignment dialog for one WsCyRwListEntity, prefilled when the item already has an
        // executor. The pick order and checks match showHairFenPeiDialog, but submission goes
        // through FactoryUtils.wsFpSUbmit with the item's bh as text.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wushui_fp, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams lp = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        lp.width = (int) (dm.widthPixels * 0.85);
        TextView tv_ok = AppUiHelpers.showDialogFindView(dialog, lp, view, R.id.bt_sure);
        TextView tv_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_area = view.findViewById(R.id.tv_xz_xq);
        TextView tv_person = view.findViewById(R.id.tv_zxr);
        TextView tv_title = view.findViewById(R.id.tv_title);
        String[] yhid = new String[]{""};
        String[] areaCode = new String[]{""};
        // Prefill needs both the executor id and name. The area code is then the first non-empty
        // of the Sq, Xz, Qx, Shi and Shen codes, in that order: with Sq empty and Xz set, Xz wins
        // even if Qx is also set. If all five are empty, areaCode stays empty and submit asks for
        // an area.
        if (!TextUtils.isEmpty(item.getZxrbh()) && !TextUtils.isEmpty(item.getZxrxm())) {
            tv_person.setText(item.getZxrxm());
            yhid[0] = item.getZxrbh();
            if (!TextUtils.isEmpty(item.getSqXzqhdm())) {
                areaCode[0] = item.getSqXzqhdm();
            } else if (!TextUtils.isEmpty(item.getXzXzqhdm())) {
                areaCode[0] = item.getXzXzqhdm();
            } else if (!TextUtils.isEmpty(item.getQxXzqhdm())) {
                areaCode[0] = item.getQxXzqhdm();
            } else if (!TextUtils.isEmpty(item.getShiXzqhdm())) {
                areaCode[0] = item.getShiXzqhdm();
            } else if (!TextUtils.isEmpty(item.getShenXzqhdm())) {
                areaCode[0] = item.getShenXzqhdm();
            }
            // The area label comes from FactoryUtils.getCodeAreaName's callback, not from the
            // item, so it stays blank until that callback runs.
            FactoryUtils.getCodeAreaName(activity, areaCode[0], list -> showWuShuiAreaText2(tv_area, list));
        }
        tv_person.setOnClickListener(v -> chooseWuShuiArea2(areaCode, activity, tv_person, yhid, v));
        tv_area.setOnClickListener(v -> chooseWuShuiAreaAlt2(activity, areaCode, tv_area, tv_person, yhid, v));
        // from is forwarded as the extra argument of wsFpSUbmit. The two-argument overload
        // submits without it.
        tv_ok.setOnClickListener(v -> submitWuShuiFenPeiWithSuffix(areaCode, activity, yhid, dialog, item, from, v));
        tv_title.setOnClickListener(v -> dismissWuShuiFenPei3(dialog, v));
        tv_cancel.setOnClickListener(v -> dismissWuShuiFenPei4(dialog, v));
    }

    /**
     * Same checks as submitHairFenPei. bh + "" turns the id into text, and no from argument is
     * passed on.
     */
    private static void submitWuShuiFenPeiEntity(String[] areaCode, Activity activity, String[] yhid, Dialog dialog, WsCyRwListEntity item, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        if (TextUtils.isEmpty(yhid[0])) {
            XToastUtil.showToast(activity, "请选择执行人");
            return;
        }
        dialog.dismiss();
        FactoryUtils.wsFpSUbmit(activity, item.getBh() + "", yhid[0]);
    }

    /**
     * Copies the confirmed dictionary selection into the label and yhid[0] for the three-argument
     * overload.
     */
    private static void bindWuShuiPerson2(TextView tv_person, BaseZiDianDialog baseZiDianDialog, String[] yhid) {
        tv_person.setText(baseZiDianDialog.getData().getYhXm());
        yhid[0] = baseZiDianDialog.getData().getId();
    }

    /**
     * Opens the person list for the three-argument overload; the selection is read when the user
     * confirms.
     */
    private static void showWuShuiPickList2(Activity activity, TextView tv_person, String[] yhid, List list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(activity, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> bindWuShuiPerson2(tv_person, baseZiDianDialog, yhid));
        baseZiDianDialog.show();
    }

    /**
     * Same area guard as chooseHairArea, feeding showWuShuiPickList2.
     */
    private static void chooseWuShuiArea2(String[] areaCode, Activity activity, TextView tv_person, String[] yhid, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        FactoryUtils.getWsWorkList(activity, areaCode[0], list -> showWuShuiPickList2(activity, tv_person, yhid, list));
    }

    /**
     * Shows the names returned for the prefilled code, joined by StrUtils.getShowAreaListText.
     */
    private static void showWuShuiAreaText2(TextView tv_area, List list) {
        tv_area.setText(StrUtils.getShowAreaListText(list));
    }

    /**
     * Same fast-click guard and picker root as chooseHairAreaWithViews; the result goes to
     * applyWuShuiSelectionAlt.
     */
    private static void chooseWuShuiAreaAlt2(Activity activity, String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, View view) {
        if (ButtonUtils.isFastClick()) {
            AreaPickerView3Dialog selectDialog = new AreaPickerView3Dialog(activity, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            selectDialog.show();
            selectDialog.setAreaPickerViewCallback((unitNames, unitCodes) -> applyWuShuiSelectionAlt(areaCode, tv_area, tv_person, yhid, unitNames, unitCodes));
        }
    }

    private static void dismissWuShuiFenPei4(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 分派执行人弹框
     */
    public static void showWuShuiFenPeiDialog(Activity activity, WsCyRwListEntity item) {
        // Same prefill and pick order as the three-argument overload, through its own handler
        // methods. Submit calls wsFpSUbmit with only the bh and the user id.
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wushui_fp, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.CENTER);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = (int) (dm.widthPixels * 0.85);
        TextView tv_ok = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_sure);
        TextView tv_cancel = view.findViewById(R.id.bt_cancel);
        TextView tv_area = view.findViewById(R.id.tv_xz_xq);
        TextView tv_person = view.findViewById(R.id.tv_zxr);
        TextView tv_title = view.findViewById(R.id.tv_title);
        String[] yhid = new String[]{""};
        String[] areaCode = new String[]{""};
        // This prefill order matches the three-argument overload, so both show the same area for
        // the same item; changing one without the other makes them differ.
        if (!TextUtils.isEmpty(item.getZxrbh()) && !TextUtils.isEmpty(item.getZxrxm())) {
            tv_person.setText(item.getZxrxm());
            yhid[0] = item.getZxrbh();
            if (!TextUtils.isEmpty(item.getSqXzqhdm())) {
                areaCode[0] = item.getSqXzqhdm();
            } else if (!TextUtils.isEmpty(item.getXzXzqhdm())) {
                areaCode[0] = item.getXzXzqhdm();
            } else if (!TextUtils.isEmpty(item.getQxXzqhdm())) {
                areaCode[0] = item.getQxXzqhdm();
            } else if (!TextUtils.isEmpty(item.getShiXzqhdm())) {
                areaCode[0] = item.getShiXzqhdm();
            } else if (!TextUtils.isEmpty(item.getShenXzqhdm())) {
                areaCode[0] = item.getShenXzqhdm();
            }
            FactoryUtils.getCodeAreaName(activity, areaCode[0], list -> showWuShuiAreaText(tv_area, list));
        }
        tv_person.setOnClickListener(v -> chooseWuShuiArea(areaCode, activity, tv_person, yhid, v));
        tv_area.setOnClickListener(v -> chooseWuShuiAreaWithViews(activity, areaCode, tv_area, tv_person, yhid, v));
        tv_ok.setOnClickListener(v -> submitWuShuiFenPeiEntity(areaCode, activity, yhid, dialog, item, v));
        tv_title.setOnClickListener(v -> dismissWuShuiFenPei(dialog, v));
        tv_cancel.setOnClickListener(v -> dismissWuShuiFenPei2(dialog, v));
    }

    /**
     * Checks the area and then the person, closes the dialog, and passes from on unchanged as the
     * extra argument.
     */
    public static void submitWuShuiFenPeiWithSuffix(String[] areaCode, Activity activity, String[] yhid, Dialog dialog, WsCyRwListEntity item, String from, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        if (TextUtils.isEmpty(yhid[0])) {
            XToastUtil.showToast(activity, "请选择执行人");
            return;
        }
        dialog.dismiss();
        FactoryUtils.wsFpSUbmit(activity, item.getBh() + "", yhid[0], from);
    }

    private static void dismissWuShuiFenPei3(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Fills the area label for the two-argument overload from the prefilled code's names.
     */
    private static void showWuShuiAreaText(TextView tv_area, List list) {
        tv_area.setText(StrUtils.getShowAreaListText(list));
    }

    /**
     * Area guard for the two-argument overload; on success the fetched list opens
     * showWuShuiPickList.
     */
    private static void chooseWuShuiArea(String[] areaCode, Activity activity, TextView tv_person, String[] yhid, View view) {
        if (TextUtils.isEmpty(areaCode[0])) {
            XToastUtil.showToast(activity, "请选择采样执行辖区");
            return;
        }
        FactoryUtils.getWsWorkList(activity, areaCode[0], list -> showWuShuiPickList(activity, tv_person, yhid, list));
    }

    /**
     * Area picker for the two-argument overload; picking resets the chosen person through
     * applyWuShuiSelection.
     */
    private static void chooseWuShuiAreaWithViews(Activity activity, String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, View view) {
        if (ButtonUtils.isFastClick()) {
            AreaPickerView3Dialog selectDialog = new AreaPickerView3Dialog(activity, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            selectDialog.show();
            selectDialog.setAreaPickerViewCallback((unitNames, unitCodes) -> applyWuShuiSelection(areaCode, tv_area, tv_person, yhid, unitNames, unitCodes));
        }
    }

    /**
     * Stores the code returned by getWithOffset(unitCodes, -1), joins the names for the label, and
     * clears the person, since the old choice was for another area.
     */
    private static void applyWuShuiSelectionAlt(String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, List unitNames, List unitCodes) {
        areaCode[0] = (String) ProviderHelpers.getWithOffset(unitCodes, -1);
        tv_area.setText(StrUtils.listToStringText(unitNames));
        tv_person.setText("");
        yhid[0] = "";
    }

    /**
     * Same update as applyWuShuiSelectionAlt, for the two-argument overload.
     */
    private static void applyWuShuiSelection(String[] areaCode, TextView tv_area, TextView tv_person, String[] yhid, List unitNames, List unitCodes) {
        areaCode[0] = (String) ProviderHelpers.getWithOffset(unitCodes, -1);
        tv_area.setText(StrUtils.listToStringText(unitNames));
        tv_person.setText("");
        yhid[0] = "";
    }

    /**
     * Confirming in the dictionary dialog writes the name and id through bindWuShuiPerson.
     */
    private static void showWuShuiPickList(Activity activity, TextView tv_person, String[] yhid, List list) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(activity, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> bindWuShuiPerson(tv_person, baseZiDianDialog, yhid));
        baseZiDianDialog.show();
    }

    private static void dismissWuShuiFenPei2(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dismissWuShuiFenPei(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Day-only picker for the end field. Here show() runs before the window adjustments, so they
     * are applied to a dialog that is already on screen.
     */
    private static void showBaoBeiTimeEndPicker(Activity activity, TextView tv, TextView iv_del, View view) {
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> applyBaoBeiTimeSelection(tv, iv_del, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(activity.getResources().getColor(R.color.black))
                .setSubmitColor(activity.getResources().getColor(R.color.black))
                .isDialog(true)
                .build();
        pvTime.show();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0.3f;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Day-only picker for the start field; its window is adjusted before show().
     */
    private static void showBaoBeiTimeStartPicker(Activity activity, TextView tv_start, TextView iv_del, View view) {
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> applyBaoBeiStartTime(tv_start, iv_del, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(activity.getResources().getColor(R.color.black))
                .setSubmitColor(activity.getResources().getColor(R.color.black))
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.getDialogContainerLayout().getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.dimAmount = 0.3f;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
        pvTime.show();
    }

    private static void clearStartTime(TextView tv, View view) {
        tv.setText("");
    }

    private static void clearEndTime(TextView tv, View view) {
        tv.setText("");
    }

    /**
     * Formats with yyyy-MM-dd, the pattern submitBaoBeiTime parses; a different pattern would
     * break the range check. It also reveals the delete view, which stays visible until the sheet
     * closes.
     */
    private static void applyBaoBeiStartTime(TextView tv_start, TextView iv_del, Date date, View view) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tv_start.setText(dateFormat.format(date));
        iv_del.setVisibility(View.VISIBLE);
    }

    /**
     * End-field counterpart of applyBaoBeiStartTime, with the same pattern requirement.
     */
    private static void applyBaoBeiTimeSelection(TextView tv, TextView iv_del, Date date, View view) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tv.setText(dateFormat.format(date));
        iv_del.setVisibility(View.VISIBLE);
    }

    /**
     * 弹框
     */
    public static void showBaoBeiZysx(Activity activity, String text, OnResult onResult) {
        // Full-width bottom notice with only the sure button wired. That button closes the dialog
        // and then reports ("", "").
        Dialog dialog = new Dialog(activity, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bezy_sx, null);
        DisplayMetrics dm = AppUiHelpers.setGravityMetrics(AppUiHelpers.setupDialogWindow(0, dialog.getWindow(), dialog, view, true), Gravity.BOTTOM);
        WindowManager.LayoutParams wl = CommonHelper.getWindowLayoutParams(activity, dm, dialog);
        wl.width = dm.widthPixels;
        TextView bt_sure = AppUiHelpers.showDialogFindView(dialog, wl, view, R.id.bt_sure);
        bt_sure.setOnClickListener(v -> confirmBaoBeiZysx(dialog, onResult, v));
    }

    /**
     * Dismiss comes before the callback here, so the caller's code runs with the notice already
     * closed.
     */
    private static void confirmBaoBeiZysx(Dialog dialog, OnResult value, View view) {
        dialog.dismiss();
        value.onSuccess("", "");
    }

    /**
     * Uses the default dialog theme and finds the buttons on the dialog itself. Width is 83% of
     * the display: on a 1080-pixel-wide screen, (int)(1080 * 0.83) = 896. Outside taps are
     * ignored, but back can still cancel because cancelable stays at its default. Only
     * btn_followed stores the follow flag.
     */
    public static void showFollowDialog(Context activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_image);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom starts from the window's current attributes, so only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.83);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_radius_8);
        dialog.getWindow().setAttributes(layoutParams);

        dialog.findViewById(R.id.btn_not_follow).setOnClickListener(v -> dismissFollowDialog(dialog, v));
        dialog.findViewById(R.id.btn_followed).setOnClickListener(v -> dismissFollowAndRecord(dialog, v));
        dialog.findViewById(R.id.btn_to_follow).setOnClickListener(v -> redirectWeChat(activity, dialog, v));

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returns true until dismissFollowAndRecord has stored the flag for the current user. The key
     * is the user id followed by has_followed, so user id 42 gives "42has_followed". Each user id
     * has its own key, so another user on the same device starts unflagged.
     */
    public static boolean shouldShowFollowDialog(Context activity) {
        String userId = UserInfoUtils.getUserInfo().getUserId();
        return !XShareCacheUtils.getInstance().getBoolean(userId + "has_followed", false);
    }

    /**
     * Writes true under the same per-user key that shouldShowFollowDialog reads. Changing the key
     * in one place and not the other makes the dialog appear again.
     */
    private static void dismissFollowAndRecord(Dialog dialog, View view) {
        String userId = UserInfoUtils.getUserInfo().getUserId();
        XShareCacheUtils.getInstance().put(userId + "has_followed", true);
        dialog.dismiss();
    }

    private static int pendingCountA;
    private static int pendingCountB;

    /**
     * Stores consent before closing and notifying, so the flag is already set when onResult runs.
     */
    private static void agreePrivacyPolicy(Dialog dialog, OnResult onResult, View view) {
        XShareCacheUtils.getInstance().put("isYs", true);
        dialog.dismiss();
        onResult.onSuccess("", "");
    }

    /**
     * Stores the refusal, closes the dialog and finishes the host activity; onResult is not called
     * on this path.
     */
    private static void finishPrivacyDecline(Dialog dialog, Activity activity, View view) {
        XShareCacheUtils.getInstance().put("isYs", false);
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Passes the user_xy string as the title extra.
     */
    private static void openPrivacyAgreement(Activity activity, View view) {
        XIntentUtil.redirectToNextActivity(activity, WebHtmlActivity.class, "title", activity.getResources().getString(R.string.user_xy));
    }

    /**
     * Opens WebHtmlActivity with no extras.
     */
    private static void openPrivacyPage(Activity activity, View view) {
        XIntentUtil.redirectToNextActivity(activity, WebHtmlActivity.class);
    }

    /**
     * Starts FaceRegActivity with no extras.
     */
    private static void openFaceRegistration(Activity activity, View view) {
        XIntentUtil.redirectToNextActivity(activity, FaceRegActivity.class);
    }

    /**
     * Public entry to callLineNumber with the same behavior: an empty telephone only shows a
     * toast; otherwise it dials and dismisses dialog.
     */
    public static void handleDialogClick(String telephone, Activity activity, Dialog dialog, View view) {
        callLineNumber(telephone, activity, dialog, view);
    }
}
