/*
 * Shows a container's QR code in a dialog built entirely in code, and saves that code as a PNG to
 * the shared Pictures/JD831 collection. The dialog stacks the container name, the code image and
 * the encoded number above a close button and a save button. Each button is wired through a small
 * listener object. Saving draws the bitmap again at the same dp size instead of reusing the shown
 * one. It writes the file on a new thread, then posts the result back to the UI thread for a
 * toast.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannelix.base.utils.XToastUtil;

import java.io.File;
import java.io.OutputStream;

import unnamed.DeferredCallRunnable;
import unnamed.RongQiDialogClickListener;

/**
 * 容器二维码弹窗：显示容器名称、编号和二维码，可保存到相册。
 */
public final class RongQiQrCodeDialog {

    /** 弹窗中二维码显示宽高（dp） */
    private static final int DIALOG_QR_SIZE_DP = 220;

    /**
     * Only static members exist, so no instance is ever made.
     */
    private RongQiQrCodeDialog() {
    }

    /**
     * 列表点击二维码时打开。
     */
    public static void show(RongQiActivity activity, RongQiAdapter.RongQiItem item) {
        // A null item or a finishing activity posts nothing at all.
        if (activity == null || item == null || activity.isFinishing()) {
            return;
        }
        // Showing is posted, so a tap during a list refresh opens the dialog after the pass.
        activity.runOnUiThread(new ActionRunnable(item, activity));
    }

    /**
     * Builds and shows the dialog. A container with neither number gets a toast instead.
     */
    public static void showQrCode(RongQiAdapter.RongQiItem item, Activity activity) {
        // Checked again here because the posted call can run after the tap, by which time the
        // activity may already be gone.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Converts the dp size to pixels: density 3 gives 220 × 3 = 660 px, and density 2.75 gives
        // 605 px.
        float density = activity.getResources().getDisplayMetrics().density;
        Bitmap qrBitmap = RongQiQrCodeUtils.createQrBitmap(item, Math.round(DIALOG_QR_SIZE_DP * density));
        // createQrBitmap also returns null when encoding throws, so this branch covers that case
        // as well as a missing number.
        if (qrBitmap == null) {
            activity.runOnUiThread(new ActivityRunnable(activity, 2));
            return;
        }

        // The 16 dp spacing is 48 px at density 3; the code text and the buttons use half of it.
        int padding = Math.round(16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView tvName = new TextView(activity);
        tvName.setText(TextUtils.isEmpty(item.name) ? "容器二维码" : item.name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvName.setTextColor(Color.parseColor("#333333"));
        root.addView(tvName);

        ImageView ivQr = new ImageView(activity);
        // The view takes the bitmap's exact pixel size, so the code is shown unscaled.
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(qrBitmap.getWidth(), qrBitmap.getHeight());
        qrParams.topMargin = padding;
        ivQr.setLayoutParams(qrParams);
        ivQr.setImageBitmap(qrBitmap);
        root.addView(ivQr);

        TextView tvCode = new TextView(activity);
        // Shows the same text the code encodes: the trimmed rqbh, otherwise bh.
        tvCode.setText("容器编号：" + RongQiQrCodeUtils.getQrContent(item));
        tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvCode.setTextColor(Color.parseColor("#666666"));
        tvCode.setPadding(0, padding / 2, 0, 0);
        root.addView(tvCode);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        buttons.setLayoutParams(buttonsParams);
        TextView tvClose = buildButton(activity, "关闭", "#666666", padding);
        TextView tvSave = buildButton(activity, "保存到相册", "#2F80ED", padding);
        buttons.addView(tvClose);
        buttons.addView(tvSave);
        root.addView(buttons);

        // The listeners are attached after create because the close listener needs the dialog
        // instance.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
        tvClose.setOnClickListener(new RongQiDialogClickListener(dialog, 2));
        tvSave.setOnClickListener(new ArgClickListener(5, activity, item));
        dialog.show();
    }

    private static TextView buildButton(Activity activity, String text, String color, int padding) {
        TextView button = new TextView(activity);
        // Zero width with weight 1 makes the two buttons split the row evenly.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding / 2, 0, padding / 2);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor(color));
        return button;
    }

    public static void dismissQrDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 保存按钮：二维码写入相册在子线程完成，结果回到 UI 线程提示。
     */
    public static void onQrCodeItemClick(Activity activity, RongQiAdapter.RongQiItem item, View view) {
        float density = activity.getResources().getDisplayMetrics().density;
        // The bitmap is rebuilt from the item with the same size formula, so the saved image has
        // the size of the shown one.
        Bitmap bitmap = RongQiQrCodeUtils.createQrBitmap(item, Math.round(DIALOG_QR_SIZE_DP * density));
        if (bitmap == null) {
            runForActivity(activity);
            return;
        }
        // For example, rqbh "A01" gives the file name 容器二维码_A01.png.
        String displayName = "容器二维码_" + RongQiQrCodeUtils.getQrContent(item) + ".png";
        // The MediaStore insert and the PNG compression are blocking I/O, so they run off the UI
        // thread.
        new Thread(() -> {
            boolean saved = saveToGallery(activity, bitmap, displayName);
            activity.runOnUiThread(new DeferredCallRunnable(1, activity, saved));
        }).start();
    }

    private static boolean saveToGallery(Activity activity, Bitmap bitmap, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "JD831");
        Uri uri = null;
        boolean saved = false;
        try {
            // The gallery row is created first. A null Uri means the provider refused it and
            // nothing was written.
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
                // A null stream counts as a failure. PNG is lossless, so the quality value 100 has
                // no effect.
                saved = outputStream != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Any failure leaves saved false, including an exception. This deletes the half-made
            // entry so no empty image stays in the gallery.
            if (!saved && uri != null) {
                try {
                    activity.getContentResolver().delete(uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void handleResult(Activity activity, boolean saved) {
        XToastUtil.showToast(activity, saved ? "二维码已保存到相册" : "保存失败，请稍后重试");
    }

    /**
     * 容器暂无编号，无法生成二维码。
     */
    public static void runForActivity(Activity activity) {
        XToastUtil.showToast(activity, "该容器暂无编号，无法生成二维码");
    }
}
