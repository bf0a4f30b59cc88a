/*
 * Builds modal warning dialogs from one layout with a title, a message, a cancel button and a
 * right action button. show turns an item's stock into a message and delegates to showGeneric,
 * which binds both buttons. showSingleButton hides cancel, so its right button only closes the
 * dialog. Both builders do nothing for a null, finishing or destroyed activity. They give the
 * window a transparent background and 0.5 dim, then size it after show() to a fixed fraction of
 * screen width.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotec.jd831.R;

/**
 * 容器库存非零时报损提示弹窗。
 */
public final class RongQiDamageWarningDialog {

    /**
     * Fraction of screen width used as the dialog width; a 1080 px screen gives (int) (1080 *
     * 0.8666667) = 936 px.
     */
    private static final float DIALOG_WIDTH_RATIO = 0.8666667f;

    private RongQiDamageWarningDialog() {
    }

    /**
     * @param goOutAction 点击「前往出库」后在弹窗 dismiss 后再执行，可为 null
     */
    public static void show(Activity activity, RongQiAdapter.RongQiItem item, Runnable goOutAction) {
        // A null item also aborts here, since buildMessage reads its dqcl and unit.
        if (activity == null || item == null || activity.isFinishing()) {
            return;
        }
        // A dqcl of 2.5 with a blank unit yields a message containing "2.5 kg". The null title
        // keeps the layout's own title.
        showGeneric(activity, null,
                buildMessage(item.dqcl, item.getStockUnit()),
                "前往出库", goOutAction);
    }

    /**
     * 通用弹窗（仅替换标题/正文/右侧主按钮文案）。<br/>
     * 可选：cancel 仅关闭；<br/>
     * 右侧点击：关闭弹窗后执行回调。
     *
     * @param title      标题（为空则使用默认）
     * @param message    正文（可为多行）
     * @param rightText  右侧主按钮文案
     * @param rightRunnable 点击右侧按钮后执行（可为 null）
     */
    public static void showGeneric(Activity activity, String title, String message,
                                   String rightText, Runnable rightRunnable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A destroyed activity gets no dialog either, in addition to the finishing check above.
        if (activity.isDestroyed()) {
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rongqi_damage_warning, null);
        // A null title or a null rightText leaves the layout's default text in place; the message
        // is always set.
        if (title != null) {
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(title);
        }
        ((TextView) dialogView.findViewById(R.id.tv_message)).setText(message);

        if (rightText != null) {
            ((TextView) dialogView.findViewById(R.id.btn_go_out_stock)).setText(rightText);
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                .setView(dialogView)
                .create();

        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own background show; the screen
            // behind is dimmed by half.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        // The right button dismisses first and then runs rightRunnable, which may be null.
        dialogView.findViewById(R.id.btn_go_out_stock).setOnClickListener(v -> dismissDialogAndRun(dialog, rightRunnable, v));

        dialog.show();

        // Sizing happens after show(). The decor padding is cleared so the content spans the full
        // computed width, and the height wraps the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int width = (int) (screenWidth * DIALOG_WIDTH_RATIO);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 仅保留一个右侧主按钮（无取消按钮），点击后关闭弹窗。
     */
    public static void showSingleButton(Activity activity, String title, String message, String rightText) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rongqi_damage_warning, null);
        if (title != null) {
            ((TextView) dialogView.findViewById(R.id.tv_title)).setText(title);
        }
        ((TextView) dialogView.findViewById(R.id.tv_message)).setText(message);

        // Cancel is hidden, not removed, so the layout keeps its views and only the right button
        // is visible.
        View cancelButton = dialogView.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);

        final TextView rightButton = dialogView.findViewById(R.id.btn_go_out_stock);
        if (rightText != null) {
            rightButton.setText(rightText);
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity,
                android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                .setView(dialogView)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        // The right button here only dismisses; no callback runs.
        rightButton.setOnClickListener(v -> dismissSingleDialog(dialog, v));

        dialog.show();

        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int width = (int) (screenWidth * DIALOG_WIDTH_RATIO);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The stock text comes from RongQiItem.formatStockWithUnit, so the unit falls back to "kg"
     * exactly as it does in the list.
     */
    private static String buildMessage(double dqcl, String stockUnit) {
        String stockText = RongQiAdapter.RongQiItem.formatStockWithUnit(dqcl, stockUnit);
        return "当前存量为" + stockText + "，请先前往出库将存量清零后再进行报损操作。";
    }

    // 供 ArgClickListener / RongQiDialogClickListener 调用

    public static void dismissGenericDialog(AlertDialog dialog, View anchor) {
        // The anchor view is passed through, but none of the dismiss handlers read it.
        dismissDialog(dialog, anchor);
    }

    public static void dismissGenericAndRun(AlertDialog dialog, Runnable after, View anchor) {
        dismissDialogAndRun(dialog, after, anchor);
    }

    public static void dismissSingleButtonDialog(AlertDialog dialog, View anchor) {
        dismissSingleDialog(dialog, anchor);
    }

    private static void dismissDialog(AlertDialog dialog, View anchor) {
        dialog.dismiss();
    }

    /**
     * Dismissal comes before the callback, so any work that after starts runs with the dialog
     * already closed.
     */
    private static void dismissDialogAndRun(AlertDialog dialog, Runnable after, View anchor) {
        dialog.dismiss();
        if (after != null) {
            after.run();
        }
    }

    private static void dismissSingleDialog(AlertDialog dialog, View anchor) {
        dialog.dismiss();
    }
}
