/*
 * Shows the electronic waybill for one TransportRecordItem handed in through the launching Intent,
 * and can save it as a PNG image. onCreate reads the item, then asks the server for its details; a
 * status-0 reply with data fills the views from the JSON, and any other reply, failure or parse
 * error redraws them from the item's own fields instead. The download button goes through
 * permission checks (notification permission on Android 13+, storage permission below Android 10),
 * then draws the paper layout into a bitmap on the UI thread. A background thread writes that
 * bitmap to the gallery, and the result returns to the UI thread for a toast and a tap-to-open
 * notification. The pendingSaveManifest flag carries a requested save across the
 * storage-permission dialog.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TransportDeliveryListActivity extends AppCompatActivity {

    // 供监听器类调用的静态入口
    public static void onDownloadClicked(TransportDeliveryListActivity activity, View view) {
        activity.handleDownloadClick(view);
    }

    /**
     * Public static entry that reports a finished save: it shows the message as a toast and, when
     * the image is non-null, also posts the notification.
     */
    public static void handleManifestImage(TransportDeliveryListActivity activity, String message, SavedManifestImage savedImage) {
        activity.onSaveResult(message, savedImage);
    }

    private static final String MANIFEST_IMAGE_MIME = "image/png";
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult tells the two dialogs
     * apart by them.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 2081;
    private static final int REQUEST_NOTIFICATION_PERMISSION = 2082;
    private static final String MANIFEST_SAVE_CHANNEL_ID = "transport_manifest_save";
    /**
     * Fixed notification ID, also used as the PendingIntent request code, so each new save
     * replaces the previous notification instead of stacking a second one.
     */
    private static final int MANIFEST_SAVE_NOTIFICATION_ID = 2083;
    
    /**
     * Never null after onCreate, because a missing extra is replaced by an empty item, so the
     * render and save code can call its getters directly.
     */
    private TransportRecordItem item;
    /**
     * Set only when storage permission is requested for a save, and cleared in both outcomes of
     * that request, so a later unrelated grant cannot start a save.
     */
    private boolean pendingSaveManifest;

    /**
     * The extra key must match the one read in onCreate; the item travels as a Serializable, so
     * the activity receives a deserialized copy.
     */
    public static void start(Context context, TransportRecordItem item) {
        Intent intent = new Intent(context, TransportDeliveryListActivity.class);
        intent.putExtra("transport_item", item); // TransportRecordItem implements Serializable
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_delivery_list);
        createStatusBarConfig();

        // Read the item before the toolbar and button are set up and before loading, because
        // loadDetailAndRender and both renderers read it.
        item = (TransportRecordItem) getIntent().getSerializableExtra("transport_item");
        if (item == null) {
            item = new TransportRecordItem(); // fallback
        }

        setupToolbar();
        setupDownloadButton();
        loadDetailAndRender();
    }

    private void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)  //底部颜色
                .autoDarkModeEnable(true, 0.2f) // 自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色哦
                .init();

    }

    private void setupToolbar() {
        XToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable icon = getResources().getDrawable(com.norvotec.work831.R.drawable.ic_black_back);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(icon);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setTitle("电子运单");
        }
    }
    
    private void setupDownloadButton() {
        View downloadBtn = findViewById(R.id.btn_download_manifest);
        downloadBtn.setOnClickListener(v -> handleDownloadClick(v));
    }

    private void loadDetailAndRender() {
        // A number that is not positive gives nothing to query, so the screen is filled from the
        // item alone and no request is sent.
        long bh = item.getBh();
        if (bh <= 0) {
            renderFallback();
            return;
        }
        
        // The query is the form "ysbh=<number>", for example "ysbh=1024"; SM2Utils.encrypt gets it
        // together with the token cached under "params_token", and its output is appended to the
        // request path as the query value.
        String params = "ysbh=" + bh;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptString = SM2Utils.encrypt(token, params);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/ysgl/tbxx?query=", encryptString));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(
                this,
                requestParams,
                DialogUtils.showLoadDialog(this, "加载中"),
                false,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JsonObject response = new Gson().fromJson(result, JsonObject.class);
                            // Only a parsed object whose "status" is 0 and whose "data" is present
                            // and not JSON null is drawn from the server; every other reply falls
                            // back to the item's own fields.
                            if (response != null && response.has("status") && response.get("status").getAsInt() == 0) {
                                if (response.has("data") && !response.get("data").isJsonNull()) {
                                    // renderWithApiData runs inside this try, so an exception
                                    // while reading the JSON (for example an hwxx entry that is
                                    // not an object) also lands in renderFallback.
                                    renderWithApiData(response.getAsJsonObject("data"));
                                } else {
                                    renderFallback();
                                }
                            } else {
                                renderFallback();
                            }
                        } catch (Exception e) {
                            renderFallback();
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        renderFallback();
                    }

                    @Override
                    public void onFinished() {
                    }
                }
        );
    }

    /**
     * Turns null or "" into "-" so an empty field still shows a visible placeholder; for example
     * safe("") gives "-" and safe("A") gives "A".
     */
    private String safe(String s) {
        return (s == null || s.isEmpty()) ? "-" : s;
    }

    /**
     * Returns the first argument that is neither null nor empty, and "" when there is none or the
     * array itself is null; for example ("", null, "138") gives "138".
     */
    private String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /**
     * Prefers the "ydh" field and otherwise builds a number from "bh"; for example ydh missing and
     * bh 57 gives "YD57", and both missing gives "--".
     */
    private String formatTransportNo(JsonObject root) {
        String ydh = getStr(root, "ydh");
        if (ydh != null && !ydh.isEmpty()) {
            return ydh;
        }
        String bh = getStr(root, "bh");
        if (bh != null && !bh.isEmpty()) {
            return "YD" + bh;
        }
        return "--";
    }

    private String formatWeight(double hwjz) {
        return GoodsWeightUnitUtils.formatWeight(hwjz);
    }

    /**
     * Null or empty text is formatted as weight 0.0, and text that does not parse as a double is
     * returned unchanged, so "abc" is shown as "abc".
     */
    private String formatWeight(String s) {
        if (s == null || s.isEmpty()) return GoodsWeightUnitUtils.formatWeight(0.0);
        try {
            return GoodsWeightUnitUtils.formatWeight(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    private String formatWeight(double hwjz, String unit) {
        return GoodsWeightUnitUtils.formatWeight(hwjz, unit);
    }

    /**
     * Draws every section from the item alone: the receiver name becomes "-", both verify icons
     * are hidden, and the status tag is worked out with no server data.
     */
    private void renderFallback() {
        TextView tvNo = findViewById(R.id.tv_manifest_no);
        tvNo.setText("运输单号： " + item.getFormattedYdNo());

        TextView tvStatus = findViewById(R.id.tv_manifest_status);
        tvStatus.setText(item.getStatusName());
        tvStatus.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_manifest_sender)).setText(safe(item.getYsrXm()));
        ((TextView) findViewById(R.id.tv_manifest_receiver)).setText("-");
        findViewById(R.id.iv_sender_verify).setVisibility(View.GONE);
        findViewById(R.id.iv_receiver_verify).setVisibility(View.GONE);
        updateStatusTag(null);

        LinearLayout llBasicInfo = findViewById(R.id.ll_manifest_basic_info);
        // Rows are rebuilt from scratch, so drawing twice (fallback, then again) never shows
        // duplicate rows.
        llBasicInfo.removeAllViews();
        String statusName = safe(item.getStatusName());
        addInfoRow(llBasicInfo, "运输状态：", statusName, true);
        addInfoRow(llBasicInfo, "发货单位：", safe(item.getFhdw()));
        addInfoRow(llBasicInfo, "收货单位：", safe(item.getShdw()));
        addInfoRow(llBasicInfo, "车牌号：", safe(item.getCph()));
        addInfoRow(llBasicInfo, "运输单位：", safe(item.getYsdw()));
        addInfoRow(llBasicInfo, "运输司机：", safe(item.getYsrXm()));
        // The phone number is taken from getYsrLxdh and, when that is empty, from getYslxdh.
        addInfoRow(llBasicInfo, "联系电话：", safe(firstNonEmpty(item.getYsrLxdh(), item.getYslxdh())));

        LinearLayout llGoodsInfo = findViewById(R.id.ll_manifest_goods_info);
        llGoodsInfo.removeAllViews();
        List<TransportRecordItem.HwxxItem> hwxxList = item.getHwxx();
        // With a null or empty goods list the goods section simply stays empty.
        if (hwxxList != null && !hwxxList.isEmpty()) {
            for (TransportRecordItem.HwxxItem hwxx : hwxxList) {
                addGoodsRow(llGoodsInfo, safe(hwxx.getHwmc()), formatWeight(hwxx.getHwjz(), hwxx.getDw()));
            }
        }
    }

    /**
     * Each section object may be null when absent or not an object; getStr treats a null object as
     * a missing key, so its fields become "" and then "-" on screen.
     */
    private void renderWithApiData(JsonObject data) {
        JsonObject baxx = getObj(data, "baxx");
        JsonObject cyxx = getObj(data, "cyxx");
        JsonObject fhxx = getObj(data, "fhxx");
        JsonObject shxx = getObj(data, "shxx");

        // The sending and receiving units are read from their own sections first, then from
        // "baxx"; the other fields come from one section only.
        String fhdw = firstNonEmpty(getStr(fhxx, "fhdw"), getStr(baxx, "fhdw"));
        String fhdz = getStr(fhxx, "fhdz");
        String fhr = getStr(fhxx, "fhr");
        String shdw = firstNonEmpty(getStr(shxx, "shdw"), getStr(baxx, "shdw"));
        String shr = getStr(shxx, "shr");
        String cph = getStr(cyxx, "cph");
        String ysdw = getStr(cyxx, "ysdw");
        String cysj = getStr(cyxx, "cysj");
        String ysrLxdh = getStr(cyxx, "yslxdh");

        TextView tvNo = findViewById(R.id.tv_manifest_no);
        tvNo.setText("运输单号： " + formatTransportNo(data));

        TextView tvStatus = findViewById(R.id.tv_manifest_status);
        // The status name defaults to the item's own and is replaced by "yszt.name" when the reply
        // has one; updateStatusTag repeats this same lookup.
        String yszt = item.getStatusName();
        if (data.has("yszt") && !data.get("yszt").isJsonNull()) {
            JsonObject yszt1 = data.getAsJsonObject("yszt");
            if (yszt1.has("name") && !yszt1.get("name").isJsonNull()) {
                yszt = yszt1.get("name").getAsString();
            }
        }
        tvStatus.setText(yszt);
        tvStatus.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_manifest_sender)).setText(safe(fhr));
        ((TextView) findViewById(R.id.tv_manifest_receiver)).setText(safe(shr));
        // Verify icons and the status tag are updated before the rows are rebuilt; both read the
        // raw data object and not the local strings.
        updateVerifyStatus(data);
        updateStatusTag(data);

        LinearLayout llBasicInfo = findViewById(R.id.ll_manifest_basic_info);
        llBasicInfo.removeAllViews();
        addInfoRow(llBasicInfo, "运输状态：", safe(yszt), true);
        addInfoRow(llBasicInfo, "发货单位：", safe(fhdw));
        addInfoRow(llBasicInfo, "发货地址：", safe(fhdz));
        addInfoRow(llBasicInfo, "收货单位：", safe(shdw));
        addInfoRow(llBasicInfo, "车牌号：", safe(cph));
        addInfoRow(llBasicInfo, "运输单位：", safe(ysdw));
        addInfoRow(llBasicInfo, "运输司机：", safe(cysj));
        addInfoRow(llBasicInfo, "联系电话：", safe(ysrLxdh));

        LinearLayout llGoodsInfo = findViewById(R.id.ll_manifest_goods_info);
        llGoodsInfo.removeAllViews();
        if (data.has("hwxx") && data.get("hwxx").isJsonArray()) {
            JsonArray hwxxArray = data.getAsJsonArray("hwxx");
            for (JsonElement element : hwxxArray) {
                JsonObject hwxx = element.getAsJsonObject();
                String hwmc = getStr(hwxx, "hwmc");
                // A missing or null "hwjz" counts as 0; the unit and the final text come from
                // GoodsWeightUnitUtils, which receives the whole goods object.
                double hwjz = hwxx.has("hwjz") && !hwxx.get("hwjz").isJsonNull() ? hwxx.get("hwjz").getAsDouble() : 0;
                String unit = GoodsWeightUnitUtils.getUnitFromJson(hwxx);
                addGoodsRow(llGoodsInfo, safe(hwmc), GoodsWeightUnitUtils.formatWeightOrPlaceholder(hwjz, unit));
            }
        }
    }

    /**
     * Shows the sender and receiver verify icons from two codes, "tbzt.code" and "yszt.code", each
     * "" when missing. tbzt "2" shows both icons. Otherwise, with yszt "0" or "1", tbzt "0" hides
     * both and any other tbzt shows only the sender's. Every other case hides both; for example
     * tbzt "1" with yszt "0" shows the sender icon only.
     */
    private void updateVerifyStatus(JsonObject data) {
        ImageView senderVerify = findViewById(R.id.iv_sender_verify);
        ImageView receiverVerify = findViewById(R.id.iv_receiver_verify);

        // The codes are compared as strings; with Gson, a JSON number 2 read through getAsString
        // gives "2", so numeric and text codes match the same branch.
        String tbztCode = data.has("tbzt") && !data.get("tbzt").isJsonNull()
                ? data.getAsJsonObject("tbzt").has("code")
                ? data.getAsJsonObject("tbzt").get("code").getAsString()
                : ""
                : "";
        String yszCode = data.has("yszt") && !data.get("yszt").isJsonNull()
                ? data.getAsJsonObject("yszt").has("code")
                ? data.getAsJsonObject("yszt").get("code").getAsString()
                : ""
                : "";

        // The tint is set before visibility is decided, so an icon has the same colour whenever it
        // is shown.
        if (senderVerify != null) {
            senderVerify.setColorFilter(Color.parseColor("#22C55E"));
        }
        if (receiverVerify != null) {
            receiverVerify.setColorFilter(Color.parseColor("#22C55E"));
        }

        if ("2".equals(tbztCode)) {
            if (senderVerify != null) senderVerify.setVisibility(View.VISIBLE);
            if (receiverVerify != null) receiverVerify.setVisibility(View.VISIBLE);
        } else if ("1".equals(yszCode) || "0".equals(yszCode)) {
            if ("0".equals(tbztCode)) {
                if (senderVerify != null) senderVerify.setVisibility(View.GONE);
                if (receiverVerify != null) receiverVerify.setVisibility(View.GONE);
            } else {
                if (senderVerify != null) senderVerify.setVisibility(View.VISIBLE);
                if (receiverVerify != null) receiverVerify.setVisibility(View.GONE);
            }
        } else {
            if (senderVerify != null) senderVerify.setVisibility(View.GONE);
            if (receiverVerify != null) receiverVerify.setVisibility(View.GONE);
        }
    }

    /**
     * Also called with null from the fallback path, in which case only the item's status name is
     * used.
     */
    private void updateStatusTag(JsonObject data) {
        TextView tvStatusTag = findViewById(R.id.tv_manifest_status_tag);
        if (tvStatusTag == null) return;

        String yszt = item.getStatusName();
        if (data != null && data.has("yszt") && !data.get("yszt").isJsonNull()) {
            JsonObject yszt1 = data.getAsJsonObject("yszt");
            if (yszt1.has("name") && !yszt1.get("name").isJsonNull()) {
                yszt = yszt1.get("name").getAsString();
            }
        }

        // With no status name the tag is hidden and keeps whatever colours it had before.
        if (yszt == null || yszt.isEmpty()) {
            tvStatusTag.setVisibility(View.GONE);
            return;
        }

        tvStatusTag.setText(yszt);
        tvStatusTag.setVisibility(View.GONE);

        int bgColor;
        int textColor;
        // Four status names are matched exactly; any other name gets the same colours as "运输中".
        if ("已送达".equals(yszt) || "已完成".equals(yszt)) {
            bgColor = Color.parseColor("#22C55E");
            textColor = Color.parseColor("#FFFFFF");
        } else if ("运输中".equals(yszt)) {
            bgColor = Color.parseColor("#007AFF");
            textColor = Color.parseColor("#FFFFFF");
        } else if ("待发车".equals(yszt)) {
            bgColor = Color.parseColor("#FF8F37");
            textColor = Color.parseColor("#FFFFFF");
        } else {
            bgColor = Color.parseColor("#007AFF");
            textColor = Color.parseColor("#FFFFFF");
        }

        tvStatusTag.setTextColor(textColor);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        // A new GradientDrawable is built on each call, so changing it here never affects another
        // view's background.
        bg.setCornerRadius(dp(4));
        tvStatusTag.setBackground(bg);
    }

    /**
     * Returns "" for a null object, a missing key or a JSON null; a number or boolean value comes
     * back in its string form.
     */
    private String getStr(JsonObject obj, String key) {
        if (obj != null && obj.has(key) && !obj.get(key).isJsonNull()) {
            return obj.get(key).getAsString();
        }
        return "";
    }

    /**
     * Returns null unless the key holds a JSON object, so an array or a primitive under that key
     * reads the same as a missing one.
     */
    private JsonObject getObj(JsonObject obj, String key) {
        if (obj != null && obj.has(key) && !obj.get(key).isJsonNull() && obj.get(key).isJsonObject()) {
            return obj.getAsJsonObject(key);
        }
        return null;
    }

    private void addInfoRow(LinearLayout parent, String label, String value) {
        addInfoRow(parent, label, value, false);
    }

    /**
     * Builds one label/value row: the label wraps its text and the value takes the rest of the
     * width (weight 1, width 0) with right alignment. dp(14) of bottom padding spaces the rows
     * apart.
     */
    private void addInfoRow(LinearLayout parent, String label, String value, boolean isStatus) {
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, 0, 0, dp(14));

        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setTextColor(Color.parseColor("#8C8C8C"));
        tvLabel.setTextSize(14);

        View tvValue;
        // The status value is a coloured pill wrapped in a right-aligned container, so the pill
        // keeps its text width instead of stretching across the row.
        if (isStatus) {
            TextView tvStatusValue = new TextView(this);
            tvStatusValue.setText(value);
            tvStatusValue.setTextSize(12);

            int statusTextColor;
            int statusBgColor;
            if ("已送达".equals(value) || "已完成".equals(value)) {
                statusTextColor = Color.parseColor("#22C55E");
                statusBgColor = Color.parseColor("#F0FDF4");
            } else if ("运输中".equals(value)) {
                statusTextColor = Color.parseColor("#007AFF");
                statusBgColor = Color.parseColor("#EEF4FF");
            } else if ("待发车".equals(value)) {
                statusTextColor = Color.parseColor("#FF8F37");
                statusBgColor = Color.parseColor("#FFF4E6");
            } else {
                statusTextColor = Color.parseColor("#007AFF");
                statusBgColor = Color.parseColor("#EEF4FF");
            }

            tvStatusValue.setTextColor(statusTextColor);
            tvStatusValue.setPadding(dp(8), dp(2), dp(8), dp(2));
            tvStatusValue.setGravity(android.view.Gravity.CENTER);

            GradientDrawable statusBg = new GradientDrawable();
            statusBg.setColor(statusBgColor);
            statusBg.setCornerRadius(dp(4));
            tvStatusValue.setBackground(statusBg);

            LinearLayout valueContainer = new LinearLayout(this);
            valueContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1
            ));
            valueContainer.setGravity(android.view.Gravity.END);
            valueContainer.addView(tvStatusValue);
            tvValue = valueContainer;
        } else {
            TextView tvText = new TextView(this);
            tvText.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1
            ));
            tvText.setGravity(android.view.Gravity.END);
            tvText.setText(value);
            tvText.setTextColor(Color.parseColor("#333333"));
            tvText.setTextSize(14);
            tvValue = tvText;
        }

        row.addView(tvLabel);
        row.addView(tvValue);

        parent.addView(row);
    }

    /**
     * Here the name takes the remaining width and the weight text sits on the right at its own
     * width; the full-width colon is added after the name.
     */
    private void addGoodsRow(LinearLayout parent, String name, String weight) {
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setPadding(0, 0, 0, dp(14));

        TextView tvName = new TextView(this);
        tvName.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
        ));
        tvName.setText(name + "：");
        tvName.setTextColor(Color.parseColor("#666666"));
        tvName.setTextSize(14);

        TextView tvWeight = new TextView(this);
        tvWeight.setText(weight);
        tvWeight.setTextColor(Color.parseColor("#333333"));
        tvWeight.setTextSize(14);

        row.addView(tvName);
        row.addView(tvWeight);
        parent.addView(row);
    }

    /**
     * Adds a full-width 1dp line.
     */
    private void addDivider(LinearLayout parent) {
        View divider = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(1)
        );
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#F5F5F5"));
        parent.addView(divider);
    }

    /**
     * Converts dp to pixels with the screen density and drops the fraction; for example at density
     * 2.75, dp(14) = 38.5 becomes 38.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void handleDownloadClick(View anchor) {
        trySaveManifest();
    }

    /**
     * The checks run in a fixed order: on Android 13+ without notification permission it asks for
     * that and stops, and onRequestPermissionsResult then starts the save; below Android 10 it
     * needs both storage permissions; otherwise it saves at once.
     */
    private void trySaveManifest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_NOTIFICATION_PERMISSION
            );
            return;
        }
        // From Android 10 the image goes through MediaStore, which needs no storage permission, so
        // the check is made only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasStoragePermission()) {
            pendingSaveManifest = true;
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    REQUEST_STORAGE_PERMISSION
            );
            return;
        }
        saveManifestImage();
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * post defers the capture until after the pending layout pass, so the view's width and height
     * are set when it is measured.
     */
    private void saveManifestImage() {
        View paperView = findViewById(R.id.layout_manifest_paper);
        paperView.post(() -> captureManifestView(paperView));
    }

    private void captureManifestView(View paperView) {
        // A view that has not been laid out yet has width or height 0 and cannot be drawn, so the
        // user is told to retry.
        if (paperView.getWidth() <= 0 || paperView.getHeight() <= 0) {
            Toast.makeText(this, "电子运单生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap is the view plus a margin on each side; for example a 1000x1500 px view at
        // density 3 has padding 36 and gives a 1072x1572 bitmap.
        int padding = dp(12);
        Bitmap bitmap = Bitmap.createBitmap(
                paperView.getWidth() + padding * 2,
                paperView.getHeight() + padding * 2,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        // The whole bitmap is filled with the background colour first, then the canvas is shifted
        // by the padding so the view is drawn inside that margin.
        canvas.drawColor(Color.parseColor("#F5F6F8"));
        canvas.translate(padding, padding);
        paperView.draw(canvas);
        saveBitmapAsync(bitmap);
    }

    /**
     * Compressing and writing the PNG happens off the UI thread. The bitmap is recycled in finally
     * after either result, so it must not be used once this thread starts.
     */
    private void saveBitmapAsync(Bitmap bitmap) {
        new Thread(() -> {
            SavedManifestImage savedImage = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    savedImage = saveBitmapToGalleryQ(bitmap);
                } else {
                    savedImage = saveBitmapToGalleryLegacy(bitmap);
                }
            } catch (IOException e) {
                // An IOException becomes a null result, which shows the failure message instead of
                // the success message.
                e.printStackTrace();
                savedImage = null;
            } finally {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            SavedManifestImage finalSavedImage = savedImage;
            String message = finalSavedImage != null ? "电子运单已保存到相册" : "下载失败，请稍后重试";
            // The toast and notification are sent back to the UI thread through runOnUiThread.
            runOnUiThread(() -> onSaveResult(message, finalSavedImage));
        }).start();
    }

    private void onSaveResult(String message, SavedManifestImage savedImage) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (savedImage != null) {
            showSaveSuccessNotification(savedImage);
        }
    }

    /**
     * The file name is "电子运单_" plus the formatted waybill number, or the current millisecond time
     * when that number is empty; for example "YD57" gives "电子运单_YD57.png". The file goes under
     * Pictures/JD831.
     */
    private SavedManifestImage saveBitmapToGalleryQ(Bitmap bitmap) throws IOException {
        String code = item != null ? item.getFormattedYdNo() : "";
        String displayName = "电子运单_" + (code != null && !code.isEmpty() ? code : System.currentTimeMillis()) + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, MANIFEST_IMAGE_MIME);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "JD831");
        // IS_PENDING 1 hides the new entry from other apps while it is written; it is set back to
        // 0 only after a successful compress.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri imageUri = null;
        try {
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri == null) {
                return null;
            }
            try (OutputStream outputStream = getContentResolver().openOutputStream(imageUri)) {
                // A null stream or a failed compress deletes the inserted entry, so no empty
                // gallery item is left behind.
                if (outputStream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    getContentResolver().delete(imageUri, null, null);
                    return null;
                }
                outputStream.flush();
            }
            ContentValues update = new ContentValues();
            update.put(MediaStore.MediaColumns.IS_PENDING, 0);
            getContentResolver().update(imageUri, update, null, null);
            return new SavedManifestImage(imageUri, displayName);
        } catch (IOException | RuntimeException e) {
            if (imageUri != null) {
                getContentResolver().delete(imageUri, null, null);
            }
            throw e;
        }
    }

    @SuppressWarnings("deprecation")
    private SavedManifestImage saveBitmapToGalleryLegacy(Bitmap bitmap) throws IOException {
        File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File targetDir = new File(baseDir, "JD831");
        // Fails only when the folder is missing, mkdirs fails and the folder still does not exist,
        // so a folder created elsewhere in the meantime still counts as success.
        if (!targetDir.exists() && !targetDir.mkdirs() && !targetDir.exists()) {
            return null;
        }
        String code = item != null ? item.getFormattedYdNo() : "";
        String displayName = "电子运单_" + (code != null && !code.isEmpty() ? code : System.currentTimeMillis()) + ".png";
        File imageFile = new File(targetDir, displayName);
        boolean success;
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        }
        // A failed compress deletes the partly written file and reports null.
        if (!success) {
            imageFile.delete();
            return null;
        }
        // The media scan adds the new file to the gallery index; it is started here and not
        // awaited.
        MediaScannerConnection.scanFile(
                this,
                new String[]{imageFile.getAbsolutePath()},
                new String[]{MANIFEST_IMAGE_MIME},
                null
        );
        // XFileUtil.getUriFromFile supplies the URI that the notification's view intent opens.
        Uri uri = XFileUtil.getUriFromFile(TransportDeliveryListActivity.this,imageFile);
        return new SavedManifestImage(uri, displayName);
    }

    /**
     * Posts nothing when there is no URI, when notification permission is missing on Android 13+,
     * or when the user has turned notifications off; the image is already saved in each of these
     * cases.
     */
    private void showSaveSuccessNotification(SavedManifestImage savedImage) {
        if (savedImage == null || savedImage.uri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        if (!notificationManager.areNotificationsEnabled()) {
            return;
        }

        // The channel is created before the notification that uses it on Android 8+; calling this
        // again with the same ID does not add a second channel.
        createManifestSaveChannel();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(savedImage.uri, "image/*");
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the image URI, and NEW_TASK is
        // set because the intent is launched from a notification.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                MANIFEST_SAVE_NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MANIFEST_SAVE_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("电子运单已保存")
                .setContentText("点击查看" + savedImage.displayName)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        notificationManager.notify(MANIFEST_SAVE_NOTIFICATION_ID, builder.build());
    }

    private void createManifestSaveChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(
                MANIFEST_SAVE_CHANNEL_ID,
                "图片保存通知",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("电子运单保存成功后可点击查看图片");
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the notification dialog the save goes ahead whether or not permission was granted;
        // an empty result array (for example a cancelled dialog) counts as not denied, so no toast
        // is shown.
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            boolean denied = grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED;
            if (denied) {
                Toast.makeText(this, "通知权限未开启，将仅保存到相册", Toast.LENGTH_SHORT).show();
            }
            saveManifestImage();
            return;
        }
        if (requestCode != REQUEST_STORAGE_PERMISSION) {
            return;
        }
        // Storage counts as granted only if every result is granted, and the save runs only if it
        // was requested through pendingSaveManifest.
        boolean granted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted && pendingSaveManifest) {
            pendingSaveManifest = false;
            saveManifestImage();
        } else {
            // The flag is cleared on refusal too, so the next tap asks for permission again.
            pendingSaveManifest = false;
            Toast.makeText(this, "请授予存储权限后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result of a successful save: the content URI that the notification opens and the file name
     * shown in its text; only this activity can create one.
     */
    public static final class SavedManifestImage {
        private final Uri uri;
        private final String displayName;

        private SavedManifestImage(Uri uri, String displayName) {
            this.uri = uri;
            this.displayName = displayName;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
