/*
 * Drives the delivery-confirmation screen for one transport, whose id arrives as the
 * "transport_id" extra, in one of two modes. In scan mode it shows a QR code built from that id
 * and polls the TBXX endpoint every ten seconds. It copies the returned baxx/shxx values into
 * read-only fields, and once shxx is complete it ticks the statement, locks the manual tab and
 * reveals a button that calls the sd endpoint. In manual mode the user types the receiver details,
 * a single GPS fix is reverse-geocoded into address, and the form is posted to the shxx/tj
 * endpoint. Photos follow a fixed chain: a grid's add button stores a code in from, a permission
 * grant launches the camera with that code, and the result is decoded off the main thread,
 * optionally checked for a plate or a face, watermarked with the current location, uploaded and
 * added to the grid the code selects. longitude, latitude and address are shared by watermarking,
 * submission and the TBXX update, and isDelivered decides what Back does.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityTransportServedBinding;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;
import com.norvotec.jd831.ui.works.transport.model.TransportOutboundRecord;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FaceVerifyUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.HttpHelperXutils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageDetectionUtils;
import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.LogUtils;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XCommonHelper;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 确认送达界面
 */
public class TransportServedActivity extends XBaseActivity<ActivityTransportServedBinding> {
    // ========== 常量定义 ==========
    /** 已送达状态标识 */
    private static final String TRANSPORT_STATUS_DELIVERED = "已送达";
    /** 轮询间隔（毫秒） */
    private static final long POLLING_INTERVAL_MS = 10000;
    private static final long SD_AFTER_SHXX_DELAY_MIN_MS = 500L;
    private static final long SD_AFTER_SHXX_DELAY_MAX_MS = 800L;

    /**
     * Target of the next camera shot, 1 to 6, set by the start*Capture methods;
     * onPermissionOpenAll reuses it as the camera request code, and onActivityResult and
     * addImageByRequestCode map it back to a grid (6 is the receiver photo).
     */
    private int from = 0;

    /**
     * File the camera app writes into; createFileMuLu replaces it before every launch, and
     * onSaveInstanceState keeps its path so a recreated activity still reads the same file in
     * onActivityResult.
     */
    private File cameraPhoto;
    /**
     * Content URI handed to the camera for cameraPhoto; it is saved with the instance state and
     * later passed through to the watermark step.
     */
    private Uri photoUri;

    // 位置信息
    private String longitude;
    /**
     * Latitude as text; like longitude it is filled by the GPS fix, a restored record, restored
     * manual data or the shxx.shdzjwd value, and cleared by clearReceiverFields.
     */
    private String latitude;
    /**
     * Reverse-geocoded or server-supplied sign-off address; together with longitude and latitude
     * it must be non-empty before any photo can be taken, because the watermark embeds all three.
     */
    private String address;

    // 扫码模式标识（true=扫码模式，false=手动录入模式）
    private boolean isScanMode = true;

    // 运输编号（由 Intent 传入）
    private String transportId;

    // 轮询相关
    private Handler pollingHandler;
    /**
     * Self-rescheduling task built by startPolling; kept so stopPolling can remove its pending
     * post.
     */
    private Runnable pollingRunnable;
    /**
     * Checked by each polling run before it reloads, so a run that is already queued when polling
     * stops ends without reloading or rescheduling.
     */
    private boolean isPollingActive = false;

    // 标记是否已扫码录入数据（首次录入后为true，锁定手动录入入口）
    private boolean scanDataReceived = false;

    // 标记是否已送达（确认送达成功后为true，控制返回键行为）
    private boolean isDelivered = false;

    /** 最近一次 TBXX 解析结果：收货信息是否已填报完整。 */
    @Nullable
    private Boolean wasShxxComplete = null;

    // 手动录入数据缓存
    private String manualCompany;
    /**
     * The manual* fields hold what the user typed in manual mode, captured by saveManualData when
     * switching to scan mode and written back by restoreManualData, since clearReceiverFields
     * wipes the views on each switch.
     */
    private String manualName;
    private String manualPhone;
    private String manualIdCard;
    private String manualBz;
    private String manualAddress;
    private String manualLongitude;
    private String manualLatitude;

    // 图片上传工具
    private ImageAddUtil imageAddZmz;
    /**
     * One ImageAddUtil per photo grid; each owns the list of uploaded OssFileEntity items that
     * restoreRecordData fills and addImageByRequestCode appends to.
     */
    private ImageAddUtil imageAddBmz;
    private ImageAddUtil imageAddZpz;
    private ImageAddUtil imageAddQd;
    private ImageAddUtil imageAddWbz;
    /**
     * Receiver photo grid; its add and delete controls are switched off in scan mode and on in
     * manual mode by updateInputMode.
     */
    private ImageAddUtil imageAddReceiver;

    // 异步处理相关
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Pairs a numeric code with a display label for two photo kinds; the codes 1 and 2 are
     * separate from the request codes held in from.
     */
    public enum ImageType {
        OUTBOUND(1, "卸货入库照片"),
        MANIFEST(2, "卸货入库清单照片");

        /**
         * Numeric code of the photo kind, readable only within this package since the field has no
         * access modifier.
         */
        final int code;
        final String description;

        /**
         * Enum constructor; each constant passes its code and label once at class load.
         */
        ImageType(int code, String description) {
            this.code = code;
            this.description = description;
        }
    }

    /**
     * 启动确认送达界面
     *
     * @param activity    来源页面
     * @param transportId 运输编号
     */
    public static void start(XBaseActivity activity, String transportId) {
        // The extra key must match the one read in onCreate; the caller gets a result under
        // request code 0, set to RESULT_OK only by the manual submit success path.
        Intent intent = new Intent(activity, TransportServedActivity.class);
        intent.putExtra("transport_id", transportId);
        activity.startActivityForResult(intent, 0);
    }

    // ========== 生命周期方法 ==========
    @Override
    public void initView() {
    }

    /**
     * Inflates the generated binding that every method here reaches through the binding field.
     */
    @Override
    public ActivityTransportServedBinding getViewBinding() {
        return ActivityTransportServedBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
    }

    /**
     * Transparent status bar with dark icons and a white navigation bar; the 0.2f argument is
     * passed to the library's automatic dark-mode handling.
     */
    @Override
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void getData() {
    }

    /**
     * Called before the activity may be destroyed while the camera app is in front; without these
     * two values a recreated instance would hold a freshly created file instead of the one the
     * photo was written to.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        // Stored even when null, so a later restore simply yields null for photoUri.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first so that binding exists before the setup below touches any
        // view.
        super.onCreate(savedInstanceState);

        // 注册EventBus以监听输入事件
        EventBus.getDefault().register(this);

        // 获取Intent传递的参数（参数名写死：transport_id）
        transportId = getIntent().getStringExtra("transport_id");

        // Sets the window title; the rest of the screen is set up next.
        setTitle("确认送达");

        // Grids are created before initViews and before the record restore, because
        // updateInputMode configures the receiver grid and restoreRecordData appends to every
        // grid.
        initImageUploadControls();
        // initViews already calls createFileMuLu, so cameraPhoto holds a new file at this point.
        initViews();
        // Restoring after initViews overwrites that new file with the one the camera was given
        // before recreation, so the pending photo result can still be found.
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("cameraPhoto");
            if (savedPhotoPath != null) {
                cameraPhoto = new File(savedPhotoPath);
            }
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // isScanMode starts as true and is not part of the saved state, so on creation no fix is
        // requested here; location starts when the user picks the manual tab.
        if (!isScanMode) {
            // 手动录入模式下才启动定位
            initLocation();
        }

        // 恢复之前保存的数据
        TransportOutboundRecord record = (TransportOutboundRecord) getIntent().getSerializableExtra("record");
        // The "record" extra is optional; when present its photo lists and location prefill the
        // grids and the sign-off area.
        if (record != null) {
            restoreRecordData(record);
        }

        // 申请权限
        requestPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"});

        // 加载TBXX信息
        if (!TextUtils.isEmpty(transportId)) {
            // Initial silent load; later loads come from the ten-second poll, the refresh button
            // and tab switches.
            loadTbxxFromServer(false);
        }
    }

    @Override
    public void onDestroy() {
        // Polling is stopped here so the main-thread Handler does not keep posting network loads
        // that write into this destroyed screen's views.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        // 停止轮询
        stopPolling();
        // 关闭线程池
        if (executorService != null && !executorService.isShutdown()) {
            // Only the field executor is shut here; each per-photo executor shuts itself down in
            // its own task's finally block.
            executorService.shutdown();
        }
    }

    // ========== 初始化方法 ==========
    /**
     * 初始化页面视图
     */
    private void initViews() {
        // 初始化文件目录
        createFileMuLu();

        // 设置扫码入口点击
        binding.tabScan.setOnClickListener(v -> returnToScanMode(v));

        // 设置手动录入点击
        binding.tabManual.setOnClickListener(v -> onManualTabClick(v));

        // 设置送达声明框点击（包括文字区域）
        binding.layoutConfirmStatement.setOnClickListener(v -> confirmCheckboxClick(v));

        // 设置备注输入框点击跳转（手动输入模式下可用）
        binding.etBz.setOnClickListener(v -> showRemarkEditor(v));

        // 设置签收区域点击重新定位（手动输入模式下可用）
        binding.tvSignArea.setOnClickListener(v -> relocateIfManual(v));

        // 设置重新定位文字点击
        binding.tvRelocate.setOnClickListener(v -> relocateClick(v));

        // 根据模式更新UI
        updateInputMode();

        // 生成收货二维码
        generateReceiverQrCode();

        // 设置刷新按钮点击监听（扫码模式）
        binding.btnRefresh.setOnClickListener(v -> refreshTbxx(v));

        // 设置确认送达按钮点击监听（扫码模式）
        binding.btnConfirmDeliveryScan.setOnClickListener(v -> confirmDeliveryClick(v));

        // 设置确认送达按钮点击监听（手动模式）
        binding.btSure.setOnClickListener(v -> submitClick(v));
    }

    /**
     * 初始化图片上传工具
     */
    private void initImageUploadControls() {
        // Each grid accepts up to nine images, and tapping its add cell runs the matching
        // start*Capture, which checks location before asking for the camera.
        imageAddZmz = new ImageAddUtil(this, binding.gridZmz);
        imageAddZmz.setMax(9);
        imageAddZmz.setOnImageAddListener(() -> startZmzCapture());

        imageAddBmz = new ImageAddUtil(this, binding.gridBmz);
        imageAddBmz.setMax(9);
        imageAddBmz.setOnImageAddListener(() -> startBmzCapture());

        imageAddZpz = new ImageAddUtil(this, binding.gridZpz);
        imageAddZpz.setMax(9);
        imageAddZpz.setOnImageAddListener(() -> startZpzCapture());

        imageAddQd = new ImageAddUtil(this, binding.gridQd);
        imageAddQd.setMax(9);
        imageAddQd.setOnImageAddListener(() -> startQdCapture());

        imageAddWbz = new ImageAddUtil(this, binding.gridWbz);
        imageAddWbz.setMax(9);
        imageAddWbz.setOnImageAddListener(() -> startWbzCapture());

        // 收货人照片（扫码模式只读，手动模式可拍照上传）
        imageAddReceiver = new ImageAddUtil(this, binding.gridReceiverPhoto);
        // submitReceiverInfo sends only the first entry and the TBXX update adds one only when the
        // list is empty, so this grid carries at most a single photo.
        imageAddReceiver.setMax(1);  // 只允许上传1张照片
        imageAddReceiver.setOnImageAddListener(() -> startReceiverCapture());
    }

    /**
     * 启动定位
     */
    private void initLocation() {
        // Every location request on this screen goes through here to a single GPS fix.
        gpsLocation();
    }


    // ========== 定位相关方法 ==========
    /**
     * GPS定位
     */
    private void gpsLocation() {
        // 暂停高德定位，GPS 单次定位结束后恢复
        LocationService.pauseLocationUpdates();

        // One-shot GPS request; the callback gets longitude in location[0] and latitude in
        // location[1] as strings, and only a parsed pair leads to reverse geocoding.
        GpsLocationService.getInstance(this).requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] location) {
                // Resumed first thing in both callbacks, so background updates restart even when
                // parsing below throws.
                LocationService.resumeLocationUpdates();
                longitude = location[0];
                latitude = location[1];
                // Both values are stored before this check, so a null half still overwrites the
                // previous coordinates.
                if (longitude != null && latitude != null) {
                    try {
                        // A non-numeric string makes parseDouble throw, which ends in the failure
                        // toast rather than a geocode request.
                        getLocation(Double.parseDouble(longitude), Double.parseDouble(latitude));
                    } catch (Exception e) {
                        XToastUtil.showToast(TransportServedActivity.this, "定位失败");
                    }
                }
            }

            @Override
            public void onLocationFailed(String error) {
                LocationService.resumeLocationUpdates();
                // When coordinates are already held, from an earlier fix, a record or manual data,
                // a failed retry stays silent instead of asking the user to relocate.
                if (!TextUtils.isEmpty(longitude)) return;
                XToastUtil.showToast(TransportServedActivity.this, "定位失败，请点击重新定位");
            }
        });
    }

    /**
     * 获取地址信息
     *
     * @param lon 经度
     * @param lat 纬度
     * @throws Exception
     */
    private void getLocation(double lon, double lat) throws Exception {
        // Address lookup for the fix; on success the text becomes address and the sign-off label,
        // and on error nothing changes, so address stays empty and photo capture and manual submit
        // keep asking for location.
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(this);
        reverseGeocoder.getLocationFromAmap(lon, lat, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String result) {
                // 获取地址成功，更新变量和UI显示
                address = result;
                // The label and the address field are updated together so submit and the watermark
                // use what the user sees.
                binding.tvSignArea.setText(result);

                // 地址获取成功后更新位置缓存
                if (!TextUtils.isEmpty(address)) {
                    try {
                        // The cache is updated with the same coordinates that were looked up,
                        // converted back to text; a failure there is only logged and does not undo
                        // the address.
                        ReverseGeocoder.updateLocationCache(address, String.valueOf(lon), String.valueOf(lat));
                    } catch (Exception e) {
                        LogUtils.e("TransportServed", "updateLocationCache failed", e);
                    }
                }
            }

            // Errors are ignored on purpose here: the empty address is what later blocks photos
            // and submit.
            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * 重新定位按钮点击
     *
     * @param view 点击的视图
     */
    private void relocateClick(View view) {
        // Starts a fresh fix; a success overwrites longitude, latitude and address.
        initLocation();
    }

    /**
     * 停止定位服务
     */
    private void stopLocationService() {
        // Stops the background LocationService; the delivery success paths stop it inline with the
        // same kind of Intent.
        stopService(new Intent(this, LocationService.class));
    }

    // ========== 拍照相关方法 ==========
    /**
     * 创建相机照片文件
     */
    private void createFileMuLu() {
        // A new target file is created on every call, so each camera launch writes to its own
        // file.
        cameraPhoto = ImageUploadUtils.createCameraPhotoFile(this);
    }

    /**
     * 拍照（ZMZ）
     */
    private void startZmzCapture() {
        // Logs the location that will be embedded before the gate below checks it.
        LogUtils.d("TransportServed", "Before take photo (ZMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        // Without longitude, latitude and address the tap only starts a fix; the user has to tap
        // again once it arrives.
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        // Code 1 goes through plate detection after decoding (see dispatchByRequestCode) and lands
        // in the ZMZ grid.
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 拍照（BMZ）
     */
    private void startBmzCapture() {
        // Same flow as ZMZ with code 2, which also goes through plate detection before upload.
        LogUtils.d("TransportServed", "Before take photo (BMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        // Code 2 routes the uploaded image to the BMZ grid.
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 拍照（ZPZ）
     */
    private void startZpzCapture() {
        // Same flow with code 3; it enters the detection branch but is processed without a
        // detection call.
        LogUtils.d("TransportServed", "Before take photo (ZPZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        // Code 3 routes the uploaded image to the ZPZ grid.
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 拍照（QD）
     */
    private void startQdCapture() {
        // Same flow with code 4, which skips detection and is watermarked and uploaded directly.
        LogUtils.d("TransportServed", "Before take photo (QD): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        // Code 4 routes the uploaded image to the QD grid.
        from = 4;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 拍照（WBZ）
     */
    private void startWbzCapture() {
        // Same flow with code 5, which also skips detection.
        LogUtils.d("TransportServed", "Before take photo (WBZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        // Code 5 routes the uploaded image to the WBZ grid.
        from = 5;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 收货人照片拍照（仅手动录入模式可用）
     */
    private void startReceiverCapture() {
        // Name and ID number are required before shooting because the face check sends them with
        // the photo; they are read again after decoding since the user may edit them meanwhile.
        if (!ensureLocationReadyBeforeShoot()) {
            return;
        }
        String name = binding.etReceiverName.getText().toString().trim();
        String idCard = binding.etReceiverIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请先填写收货人姓名再拍摄收货人照片");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            XToastUtil.showToast(this, "请先填写收货人身份证号再拍摄收货人照片");
            return;
        }
        // Code 6 sends the decoded photo to performReceiverFaceVerify before any watermarking or
        // upload.
        from = 6;  // 6代表收货人照片
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Returns true only when all three location values are non-empty; otherwise it starts a new
     * fix, shows a wait toast and returns false so the caller aborts the shot.
     */
    private boolean ensureLocationReadyBeforeShoot() {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(address)) {
            initLocation();
            XToastUtil.showToast(this, "正在获取位置信息，请稍后再拍照");
            return false;
        }
        return true;
    }

    /**
     * Rounds to the nearest pixel: 140dp at density 3.0 gives 420 + 0.5 = 420.5, truncated to 420.
     */
    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True only for a grid whose list exists and has at least one entry.
     */
    private boolean isImageUtilValid(ImageAddUtil util) {
        return util != null && util.getPaths() != null && !util.getPaths().isEmpty();
    }

    /**
     * 将图片列表转为提交用的 JSON 数组
     */
    private JsonArray createImageJsonArray(ImageAddUtil util) {
        // An empty or missing grid yields an empty array rather than null, so the caller always
        // gets a JSON array.
        JsonArray array = new JsonArray();
        if (isImageUtilValid(util)) {
            for (OssFileEntity entity : util.getPaths()) {
                if (entity != null) {
                    JsonObject object = new JsonObject();
                    // Each entry carries its stored path, original name, a type derived from that
                    // name by StrUtils.getFileType, and its size; null entries are skipped.
                    object.addProperty("lj", entity.getSavePath());
                    object.addProperty("mc", entity.getOriginName());
                    object.addProperty("hz", StrUtils.getFileType(entity.getOriginName()));
                    object.addProperty("dx", entity.getFileSize());
                    array.add(object);
                }
            }
        }
        return array;
    }

    // ========== 表单验证与提交 ==========
    /**
     * 确认送达提交
     *
     * @param v 点击的视图
     */
    private void confirmDeliveryClick(View v) {
        // Continues only when ButtonUtils.isFastClick() returns true; the loading dialog is handed
        // to doConfirmDelivery, whose callbacks dismiss it in every outcome.
        if (ButtonUtils.isFastClick()) {
            Dialog loadingDialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
            doConfirmDelivery(loadingDialog);
        }
    }

    /**
     * 刷新收货方填报信息（扫码模式）
     *
     * @param v 视图
     */
    private void refreshTbxx(View v) {
        // Explicit refresh passes showToast true so the result is always reported, and false as
        // the second flag, unlike the timed and tab-switch loads.
        XToastUtil.showToast(this, "正在刷新...");
        loadTbxxFromServer(true, false);
    }

    /**
     * 返回扫码录入
     *
     * @param v 视图
     */
    private void returnToScanMode(View v) {
        // Manual entries and location are saved before clearReceiverFields wipes them, so
        // switching back to manual restores them; the receiver photo is not saved and has to be
        // retaken.
        if (!isScanMode) {
            saveManualData();
            isScanMode = true;
            clearReceiverFields();
            updateInputMode();
            // updateInputMode has just started polling, whose first run comes after ten seconds,
            // so this immediate load fills the fields at once.
            if (!TextUtils.isEmpty(transportId)) loadTbxxFromServer(false);
        }
    }

    /**
     * 手动录入入口点击
     */
    private void onManualTabClick(View v) {
        // Once a scan has delivered complete shxx data the manual path stays closed for the rest
        // of this screen's life.
        if (scanDataReceived) {
            XToastUtil.showToast(this, "扫码已录入数据，无法切换手动录入");
            return;
        }
        // Fields are cleared, then the last manual values are put back, then the mode is applied,
        // so scan-mode data never leaks into manual mode.
        if (isScanMode) {
            isScanMode = false;
            clearReceiverFields();
            restoreManualData();
            updateInputMode();
            // A fresh fix is requested even when a saved location was restored; a successful fix
            // replaces it.
            initLocation();
            // Reloading fills the read-only company field from baxx.shdw, which manual mode does
            // not let the user type.
            if (!TextUtils.isEmpty(transportId)) loadTbxxFromServer(false);
        }
    }

    /**
     * 确认复选按钮点击（事件委托到CheckBox）
     *
     * @param v 视图
     */
    private void confirmCheckboxClick(View v) {
        // Forwards taps on the statement row to the checkbox; in scan mode the row is made
        // unclickable by setReceiverFieldsEditable(false), so this handler is not reached there.
        binding.cbConfirm.performClick();
    }

    /**
     * 备注编辑框点击
     *
     * @param v 视图
     */
    private void showRemarkEditor(View v) {
        // etBz is disabled in scan mode, so remark editing is only possible in manual mode.
        if (!binding.etBz.isEnabled()) return;

        Bundle bundle = new Bundle();
        bundle.putString("title", "备注");
        bundle.putString("hint", "请输入备注");
        bundle.putString("info", binding.etBz.getText().toString());
        bundle.putString("len", "200");
        // Tag 101 comes back in the InputEntity posted through EventBus, and onInputEvent only
        // accepts that tag; the length limit is passed as the string "200".
        bundle.putInt("tab", 101);
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    /**
     * 手动录入模式下重新定位
     *
     * @param v 视图
     */
    private void relocateIfManual(View v) {
        // The sign-off label only starts a fix in manual mode; in scan mode the address comes from
        // the server.
        if (!isScanMode) initLocation();
    }

    /**
     * 返回主页，重置activity栈
     *
     * @param v 视图
     */
    private void navigateHome(View v) {
        // Brings MainActivity to the front with an empty bundle.
        XIntentUtil.redirectToReorderFrontWithData(this, MainActivity.class, new Bundle());
    }

    /**
     * 接收输入事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputEvent(InputEntity inputEntity) {
        // Only the remark editor's tag 101 is applied; other tabs are ignored. The MAIN thread
        // mode lets the handler write to the view directly.
        if (inputEntity.getTab() == 101) {
            binding.etBz.setText(inputEntity.getInfo());
        }
    }

    /**
     * 生成接收方二维码
     */
    private void generateReceiverQrCode() {
        // Without a transport id no QR code is drawn and the image view stays empty.
        if (TextUtils.isEmpty(transportId)) {
            return;
        }

        // 获取当前工作区域ID
        String areaId = XShareCacheUtils.getInstance().getString("check_work_area_id");

        // 构造二维码数据
        String qrData = "https://receiver.example:30443?ysbh=" + transportId + (TextUtils.isEmpty(areaId) ? "" : ("&areaId=" + areaId)) + "&sh=0";

        // 二维码尺寸按 140dp 换算像素
        int qrSize = dp2px(140);

        // Encodes with a one-module quiet zone and UTF-8 text; the payload is the transport id, an
        // optional area id from the shared cache, and a fixed trailing flag.
        try {
            // 创建二维码
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            // 生成位矩阵
            BitMatrix bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);

            // 创建Bitmap
            Bitmap qrBitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            // Copies the matrix pixel by pixel; at 420 pixels per side that is 176,400 setPixel
            // calls, run on the main thread during onCreate.
            for (int x = 0; x < qrSize; x++) {
                for (int y = 0; y < qrSize; y++) {
                    qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }

            // 显示二维码
            binding.ivQrcode.setImageBitmap(qrBitmap);

        } catch (Exception e) {
            // A failure is only logged and leaves the image view empty.
            LogUtils.e("TransportServed", "generateReceiverQrCode failed", e);
        }
    }

    /**
     * 提交数据到服务端
     */
    public void submitTransportDelivery() {
        // 显示加载对话框
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        // The dialog cannot be dismissed by the user; only the request callbacks close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Manual-mode submit; validateInputs has already passed before this is reached.
        submitReceiverInfo(dialog);
    }

    /**
     * 提交收货信息
     *
     * @param dialog 加载对话框
     */
    private void submitReceiverInfo(Dialog dialog) {
        // 构造请求URL（参数写死）
        String url = "/precursor/ysgl/shxx/tj";

        // 构造请求参数
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as a JSON number; an id that is not a decimal long makes parseLong throw
        // here, before any request is sent.
        map.put("ysbh", Long.parseLong(transportId));

        // 收货人姓名（可选字段）
        String receiverName = binding.etReceiverName.getText().toString().trim();
        // Receiver name, phone and ID number are sent only when non-empty after trimming; absent
        // keys are left out of the payload instead of being sent as empty strings.
        if (!receiverName.isEmpty()) {
            map.put("shr", receiverName);
        }

        // 收货人联系方式（可选字段）
        String receiverPhone = binding.etReceiverPhone.getText().toString().trim();
        if (!receiverPhone.isEmpty()) {
            map.put("shrlxdh", receiverPhone);
        }

        // 收货人证件号码（可选字段）
        String receiverIdCard = binding.etReceiverIdCard.getText().toString().trim();
        if (!receiverIdCard.isEmpty()) {
            map.put("shrzjhm", receiverIdCard);
        }

        // 备注（选填）
        map.put("bz", binding.etBz.getText().toString().trim());


        // 签收地址
        if (address != null) {
            // Address and coordinates are optional in the payload; manual validation has already
            // required a non-empty address.
            map.put("shdz", address);
        }

        // 经纬度
        if (longitude != null && latitude != null) {
            // Sent as "longitude,latitude", e.g. "116.40,39.90", the same comma format
            // applyReceiverInfoFromTbxx and isShxxCompleteInTbxxData split or test.
            map.put("shdzjwd", longitude + "," + latitude);
        }

        // 收货人照片（单张，第一张）
        if (imageAddReceiver != null && imageAddReceiver.getPaths() != null && !imageAddReceiver.getPaths().isEmpty()) {
            // Only the stored path of the first receiver photo is sent, under shrzp.
            OssFileEntity photo = imageAddReceiver.getPaths().get(0);
            map.put("shrzp", photo.getSavePath());
        }

        // 添加请求头
        RequestParams params = new RequestParams(HttpHelperXutils.getHost(XCommonHelper.makeUrl(this, url)));
        // The map is serialized with Gson and encrypted with the cached params_token; the
        // encrypted text is the body sent as JSON.
        params.addHeader("Content-Type", "application/json");

        // 参数通过 SM2Utils.encrypt 保护
        String paramsFive = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map));

        // 发送请求
        XHttpUtils.postJson(this, params, paramsFive, dialog, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
                // Network failures close the dialog and show the library's message.
                handleError(dialog, strMsg);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Success requires a numeric status equal to 0; a missing or non-numeric
                    // status ends in the parse-error toast.
                    JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("status") && jsonObject.get("status").getAsInt() == 0) {
                        // 提交成功
                        XToastUtil.showToast(TransportServedActivity.this, "收货信息提交成功");

                        // The success path matches handleSuccess step for step (dialog, service,
                        // cached "<id>_yszt" status, polling, isDelivered) but always ends by
                        // leaving for the main screen.
                        safeDismissDialog(dialog);

                        // 停止定位服务
                        try {
                            // A failure to stop the service is ignored so the success steps that
                            // follow still run.
                            Intent serviceIntent = new Intent(TransportServedActivity.this, LocationService.class);
                            stopService(serviceIntent);
                        } catch (Exception ignored) {
                        }

                        // 更新本地运输状态为已送达
                        XShareCacheUtils.getInstance().putString(transportId + "_yszt", TRANSPORT_STATUS_DELIVERED);

                        // 停止轮询
                        stopPolling();

                        // 标记已送达
                        isDelivered = true;

                        // 设置返回结果为成功
                        setResult(RESULT_OK);

                        // 跳转到主页，重置activity栈
                        XIntentUtil.redirectToReorderFrontWithData(TransportServedActivity.this, MainActivity.class, new Bundle());
                    } else {
                        // 提交失败
                        String errorMsg = (jsonObject != null && jsonObject.has("errorInfo")) ? jsonObject.get("errorInfo").getAsString() : "提交失败";
                        // The server's errorInfo text is shown when present, otherwise a generic
                        // failure message.
                        handleError(dialog, errorMsg);
                    }
                } catch (Exception e) {
                    // A body that is not a JSON object, or a status that is not a number, lands
                    // here.
                    handleError(dialog, "数据解析异常");
                }
            }
        });
    }

    /**
     * 确认送达（扫码模式）
     */
    private void doConfirmDelivery(Dialog dialog) {
        // 获取 token
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // 构建参数字符串并加密
        String paramsStr = "ysbh=" + transportId;
        // The plain "ysbh=<id>" string is encrypted with the cached params_token and sent as the
        // query parameter of a GET, the same scheme requestTbxxData uses.
        String paramsFive = SM2Utils.encrypt(token, paramsStr);
        // 构建请求 URL
        String url = "/precursor/ysgl/sj/sd";
        // 构造请求URL
        RequestParams params = new RequestParams(HttpHelperXutils.getHost(XCommonHelper.makeUrl(this, url + "?query=" + paramsFive)));
        // The transport Content-Type is form-encoded, while Origin-Content-Type tells the server
        // that the encrypted content is JSON.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // 发送请求
        XHttpUtils.get(this, params, dialog, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
                handleError(dialog, strMsg);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Parsed with org.json; getInt throws when status is missing or not numeric,
                    // and that throw is reported in the catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    // Only status 0 counts as delivered; any other value is reported and shown.
                    if (status == 0) {
                        handleSuccess(dialog);
                    } else {
                        // status 非0表示服务器异常，通过 Bugly 上报
                        String errorInfo = jsonObject.optString("errorInfo", "未知错误");
                        // Non-zero statuses are sent to the crash reporter as caught exceptions
                        // carrying the server's errorInfo, or a default text.
                        CrashReport.postCatchedException(new IllegalArgumentException(errorInfo));
                        handleError(dialog, errorInfo);
                    }
                } catch (Exception e) {
                    // Parse failures are reported too and shown to the user as a generic service
                    // error.
                    CrashReport.postCatchedException(e);
                    handleError(dialog, "服务错误");
                }
            }
        });
    }

    /**
     * 处理错误
     *
     * @param dialog 加载对话框
     * @param error  错误信息
     */
    private void handleError(Dialog dialog, String error) {
        // Dismiss is wrapped so an exception from a dialog whose window is gone does not prevent
        // the toast.
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        XToastUtil.showToast(TransportServedActivity.this, error);
    }

    /**
     * 处理成功
     *
     * @param dialog 加载对话框
     */
    private void handleSuccess(Dialog dialog) {

        // Order matters: the dialog closes first, the shared status is cached and polling stops
        // before the UI is locked, so no late poll refills the cleared fields.
        safeDismissDialog(dialog);

        // 停止定位服务
        try {
            Intent serviceIntent = new Intent(TransportServedActivity.this, LocationService.class);
            stopService(serviceIntent);
        } catch (Exception ignored) {
        }

        // 更新本地运输状态为已送达
        XShareCacheUtils.getInstance().putString(transportId + "_yszt", TRANSPORT_STATUS_DELIVERED);

        // 停止轮询
        stopPolling();

        // 隐藏二维码
        binding.layoutQrcode.setVisibility(View.GONE);
        // 清除收货人字段数据
        clearReceiverFields();
        // 禁止编辑所有输入框
        setReceiverFieldsEditable(false);
        // With the scan buttons hidden and both tabs disabled, no further confirm or mode switch
        // is possible on this screen.
        binding.layoutScanButtons.setVisibility(View.GONE);

        // 禁用Tab切换，防止误操作
        binding.tabScan.setEnabled(false);
        // Tabs are disabled and dimmed rather than hidden, so the mode that was used stays
        // visible.
        binding.tabManual.setEnabled(false);
        // The 0.4 alpha matches the dimming used when scan data locks the manual tab.
        binding.tabScan.setAlpha(0.4f);
        binding.tabManual.setAlpha(0.4f);

        // 标记已送达状态
        isDelivered = true;

        // isDelivered has just been set, so from now on Back goes to the main screen instead of
        // finishing.
        XToastUtil.showToast(this, "送达成功");

        // In scan mode the user stays on the screen and btSure is reused as a home button; in
        // manual mode the screen leaves for the main screen at once.
        if (isScanMode) {
            // 扫码模式：将"确认送达"改为"返回主页"
            binding.btSure.setVisibility(View.VISIBLE);
            // The text and click listener are replaced together, so the button no longer runs
            // submitClick.
            binding.btSure.setText("返回主页");
            binding.btSure.setOnClickListener(v -> navigateHome(v));
        } else {
            // 手动模式：跳转到主页
            XIntentUtil.redirectToReorderFrontWithData(this, MainActivity.class, new Bundle());
        }
    }

    /**
     * 安全关闭对话框
     *
     * @param dialog 加载对话框
     */
    private void safeDismissDialog(Dialog dialog) {
        // Null-tolerant dismiss that swallows exceptions, used on the success paths.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    // ========== 轮询 ==========
    /**
     * 启动轮询，定时拉取收货方填报信息
     */
    private void startPolling() {
        // Calling this again while polling, or without an id, does nothing, so updateInputMode can
        // call it on every switch to scan mode.
        if (isPollingActive || TextUtils.isEmpty(transportId)) {
            return;
        }
        if (pollingHandler == null) {
            // The Handler is created once on the main looper, so loads are started from, and UI
            // updates run on, the main thread.
            pollingHandler = new Handler(Looper.getMainLooper());
        }
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // A run already posted when stopPolling cleared the flag returns here without
                // reloading or rescheduling.
                if (!isPollingActive) {
                    return;
                }
                // The silent load is followed by rescheduling, so runs repeat every ten seconds
                // until the flag is cleared.
                loadTbxxFromServer(false);
                pollingHandler.postDelayed(this, POLLING_INTERVAL_MS);
            }
        };
        // The flag is set before the first post; the first timed load comes ten seconds later.
        isPollingActive = true;
        pollingHandler.postDelayed(pollingRunnable, POLLING_INTERVAL_MS);
    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // Clearing the flag also stops a run that removeCallbacks does not catch.
        isPollingActive = false;
        // Both the Handler and the Runnable are null until the first startPolling, so an early
        // stop only clears the flag.
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }

    // ========== UI更新方法 ==========
    /**
     * 更新输入模式（扫码/手动）
     */
    private void updateInputMode() {
        // Both tabs are reset first so only the active one ends up styled as selected.
        resetTabs();
        if (isScanMode) {
            // 扫码模式
            binding.tabScan.setBackgroundResource(R.drawable.bg_tab_selected_white);
            // The selected tab gets blue bold text on a white background; resetTabs sets grey
            // normal text.
            binding.tabScan.setTextColor(0xFF0053E2);
            binding.tabScan.setTypeface(null, Typeface.BOLD);

            // 显示二维码，收货人字段只读
            binding.layoutQrcode.setVisibility(View.VISIBLE);
            // Scan mode makes every receiver field and the statement read-only; values arrive only
            // from the TBXX update.
            setReceiverFieldsEditable(false);

            // Restores the full opacity that manual mode lowers on the company field.
            binding.etReceiverCompany.setAlpha(1.0f);

            // 扫码模式：收货人照片禁用编辑和拍照
            if (imageAddReceiver != null) {
                // Neither adding nor deleting a receiver photo is allowed in scan mode; a photo
                // arrives only from shxx.shrzp.
                imageAddReceiver.setAddEnabled(false);
                imageAddReceiver.setDel(false);
            }

            // 显示扫码按钮区域
            binding.layoutScanButtons.setVisibility(View.VISIBLE);
            // The scan confirm button stays hidden until applyReceiverInfoFromTbxx sees complete
            // shxx data.
            binding.btnConfirmDeliveryScan.setVisibility(View.GONE);

            // 隐藏 btSure 的确认送达按钮
            binding.btSure.setVisibility(View.GONE);

            // 隐藏重新获取地址按钮，禁用签收区域点击
            binding.tvRelocate.setVisibility(View.GONE);
            // The sign-off label does not start a fix in scan mode; relocateIfManual also checks
            // the mode.
            binding.tvSignArea.setClickable(false);
            binding.tvSignArea.setHint("等待收货方填报...");

            // 没有地址时清空签收区域
            if (TextUtils.isEmpty(address)) {
                // A stale label is cleared when no address is held, leaving the waiting hint
                // visible.
                binding.tvSignArea.setText("");
            }

            // 启动轮询
            startPolling();
        } else {
            // 手动录入模式
            binding.tabManual.setBackgroundResource(R.drawable.bg_tab_selected_white);
            // Same selected styling as the scan tab, applied to the manual tab.
            binding.tabManual.setTextColor(0xFF0053E2);
            binding.tabManual.setTypeface(null, Typeface.BOLD);

            // 隐藏二维码，显示所有输入框
            binding.layoutQrcode.setVisibility(View.GONE);
            // Enables all receiver fields; the company field is disabled again right after, so
            // this order must be kept.
            setReceiverFieldsEditable(true);

            // 手动录入时收货单位显示为只读（从 baxx.shdw 填充）
            binding.etReceiverCompany.setEnabled(false);
            // The company field is dimmed and read-only in manual mode; its value comes from
            // baxx.shdw or shxx.shdw.
            binding.etReceiverCompany.setAlpha(0.5f);
            // Overrides the editable hint that setReceiverFieldsEditable(true) just set for the
            // company field.
            binding.etReceiverCompany.setHint("等待收货方填写...");

            // 手动录入模式：收货人照片可编辑和拍照
            if (imageAddReceiver != null) {
                // Manual mode allows taking and deleting the receiver photo, limited to one by the
                // grid's maximum.
                imageAddReceiver.setAddEnabled(true);
                imageAddReceiver.setDel(true);
            }

            // 隐藏扫码按钮，显示确认送达按钮
            binding.layoutScanButtons.setVisibility(View.GONE);
            // Manual submit goes through btSure and submitClick, not the scan confirm button.
            binding.btSure.setVisibility(View.VISIBLE);

            // 显示重新获取地址按钮，启用签收区域点击
            binding.tvRelocate.setVisibility(View.VISIBLE);
            // Tapping the sign-off label or the relocate text starts a new fix in this mode.
            binding.tvSignArea.setClickable(true);
            binding.tvSignArea.setHint("自动获取定位，如失败请点击重新定位");

            // 停止轮询
            stopPolling();
        }
    }

    /**
     * 重置Tab状态
     */
    private void resetTabs() {
        // 重置扫码入口Tab为未选中样式
        binding.tabScan.setBackground(null);
        // Unselected style is grey normal text without a background.
        binding.tabScan.setTextColor(0xFF666666);
        binding.tabScan.setTypeface(null, Typeface.NORMAL);

        // 重置手动录入Tab为未选中样式
        binding.tabManual.setBackground(null);
        binding.tabManual.setTextColor(0xFF666666);
        binding.tabManual.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * 保存手动录入数据
     */
    private void saveManualData() {
        // Raw untrimmed text is stored; location is copied too because clearReceiverFields nulls
        // longitude, latitude and address right after.
        manualCompany = binding.etReceiverCompany.getText().toString();
        manualName = binding.etReceiverName.getText().toString();
        manualPhone = binding.etReceiverPhone.getText().toString();
        manualIdCard = binding.etReceiverIdCard.getText().toString();
        manualBz = binding.etBz.getText().toString();
        manualAddress = address;
        manualLongitude = longitude;
        manualLatitude = latitude;
    }

    /**
     * 清除收货人字段（模式切换时调用），并清空收货人照片。
     */
    private void clearReceiverFields() {
        // Called on every mode switch, so each mode starts from empty fields, an unticked
        // statement and no location.
        binding.etReceiverCompany.setText("");
        binding.etReceiverName.setText("");
        binding.etReceiverPhone.setText("");
        binding.etReceiverIdCard.setText("");
        binding.etBz.setText("");
        binding.tvSignArea.setText("");
        binding.cbConfirm.setChecked(false);

        // 清除位置缓存变量
        address = null;
        // Clearing location means photos in the new mode wait for a new fix or for restored or
        // server-supplied values.
        longitude = null;
        latitude = null;

        // 清除收货人照片
        if (imageAddReceiver != null && imageAddReceiver.getPaths() != null) {
            // The grid's own list is cleared in place and then redrawn, removing the receiver
            // photo.
            imageAddReceiver.getPaths().clear();
            imageAddReceiver.notifyData();
        }
    }

    /**
     * 恢复手动录入数据
     */
    private void restoreManualData() {
        // Null checks skip the first switch to manual, when nothing has been saved yet.
        if (manualCompany != null) {
            binding.etReceiverCompany.setText(manualCompany);
        }
        if (manualName != null) {
            binding.etReceiverName.setText(manualName);
        }
        if (manualPhone != null) {
            binding.etReceiverPhone.setText(manualPhone);
        }
        if (manualIdCard != null) {
            binding.etReceiverIdCard.setText(manualIdCard);
        }
        if (manualBz != null) {
            binding.etBz.setText(manualBz);
        }
        // Location is restored only together with an address; saved coordinates without an address
        // are not put back.
        if (manualAddress != null) {
            binding.tvSignArea.setText(manualAddress);
            address = manualAddress;
            longitude = manualLongitude;
            latitude = manualLatitude;
        }
    }

    /**
     * 设置收货人各字段输入框的可编辑状态及提示文字。
     *
     * @param editable true=可编辑（手动模式），false=只读（扫码模式）
     */
    private void setReceiverFieldsEditable(boolean editable) {
        // Enables or disables the five text fields, the checkbox and the statement row together,
        // then sets hints to match the mode.
        binding.etReceiverCompany.setEnabled(editable);
        binding.etReceiverName.setEnabled(editable);
        binding.etReceiverPhone.setEnabled(editable);
        binding.etReceiverIdCard.setEnabled(editable);
        binding.etBz.setEnabled(editable);
        // CheckBox 需要单独设置
        binding.cbConfirm.setEnabled(editable);
        // The checkbox's clickable flag is set as well as its enabled state, so in read-only mode
        // a direct tap does not toggle it either.
        binding.cbConfirm.setClickable(editable);
        // 确认声明区域
        binding.layoutConfirmStatement.setEnabled(editable);
        // Turning off the row's clickable flag stops confirmCheckboxClick from forwarding taps in
        // read-only mode.
        binding.layoutConfirmStatement.setClickable(editable);

        // Editable mode shows input prompts; read-only mode shows waiting hints, which
        // updateInputMode may override for the company field.
        if (editable) {
            binding.etReceiverCompany.setHint("请输入收货单位名称");
            binding.etReceiverName.setHint("请输入收货人姓名");
            binding.etReceiverPhone.setHint("请输入收货人电话");
            binding.etReceiverIdCard.setHint("请输入身份证号码");
            binding.etBz.setHint("请输入备注");
        } else {
            binding.etReceiverCompany.setHint("等待收货方填写...");
            binding.etReceiverName.setHint("等待收货方填报...");
            binding.etReceiverPhone.setHint("等待收货方填报...");
            binding.etReceiverIdCard.setHint("等待收货方填报...");
            binding.etBz.setHint("等待收货方填报...");
        }
    }

    /**
     * 恢复记录数据
     *
     * @param record 运输出库记录
     */
    private void restoreRecordData(TransportOutboundRecord record) {
        // Photo fields map as mc to both name and origin name, lj to save path and dx to size, the
        // same entity fields createImageJsonArray reads back.
        try {
            // Each grid is filled only when both the record's list and the grid exist; an
            // exception stops the remaining grids and the location restore.
            if (record.getZmzPaths() != null && imageAddZmz != null) {
                for (TransportDetail.PhotoInfo photo : record.getZmzPaths()) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setMc(photo.getMc());
                    entity.setSavePath(photo.getLj());
                    entity.setFileSize(photo.getDx());
                    entity.setOriginName(photo.getMc());
                    imageAddZmz.addImage(entity);
                }
                // One redraw per grid after all of its images are added.
                imageAddZmz.notifyData();
            }

            if (record.getBmzPaths() != null && imageAddBmz != null) {
                for (TransportDetail.PhotoInfo photo : record.getBmzPaths()) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setMc(photo.getMc());
                    entity.setSavePath(photo.getLj());
                    entity.setFileSize(photo.getDx());
                    entity.setOriginName(photo.getMc());
                    imageAddBmz.addImage(entity);
                }
                imageAddBmz.notifyData();
            }

            if (record.getZpzPaths() != null && imageAddZpz != null) {
                for (TransportDetail.PhotoInfo photo : record.getZpzPaths()) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setMc(photo.getMc());
                    entity.setSavePath(photo.getLj());
                    entity.setFileSize(photo.getDx());
                    entity.setOriginName(photo.getMc());
                    imageAddZpz.addImage(entity);
                }
                imageAddZpz.notifyData();
            }

            if (record.getQdPaths() != null && imageAddQd != null) {
                for (TransportDetail.PhotoInfo photo : record.getQdPaths()) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setMc(photo.getMc());
                    entity.setSavePath(photo.getLj());
                    entity.setFileSize(photo.getDx());
                    entity.setOriginName(photo.getMc());
                    imageAddQd.addImage(entity);
                }
                imageAddQd.notifyData();
            }

            if (record.getWbzPaths() != null && imageAddWbz != null) {
                for (TransportDetail.PhotoInfo photo : record.getWbzPaths()) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setMc(photo.getMc());
                    entity.setSavePath(photo.getLj());
                    entity.setFileSize(photo.getDx());
                    entity.setOriginName(photo.getMc());
                    imageAddWbz.addImage(entity);
                }
                imageAddWbz.notifyData();
            }

            // 恢复位置信息
            longitude = record.getLongitude();
            latitude = record.getLatitude();
            address = record.getAddress();
            // The label is set only for a non-empty address; otherwise it keeps its hint.
            if (!TextUtils.isEmpty(address)) {
                binding.tvSignArea.setText(address);
            }

        } catch (Exception e) {
            LogUtils.e("TransportServed", "恢复数据失败", e);
            XToastUtil.showToast(this, "恢复数据失败");
        }
    }

    @Override
    public void onBackPressed() {
        // 已送达状态下，返回键直接返回到主页，重置activity栈
        if (isDelivered) {
            // After delivery Back brings the main screen to the front instead of returning to the
            // previous screen.
            XIntentUtil.redirectToReorderFrontWithData(this, MainActivity.class, new Bundle());
            return;
        }
        // Before delivery Back just finishes, so the caller gets whatever result has been set.
        finish();
    }

    // ========== 生命周期方法 ==========
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes 1 to 6 are the values of from used to launch the camera; other codes are
        // not handled here.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("TransportServed", "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        // Because the camera was given EXTRA_OUTPUT, the photo is read from cameraPhoto rather
        // than from the returned Intent.
        if (resultCode == RESULT_OK) {
            // 处理相机拍照返回
            if (requestCode >= 1 && requestCode <= 6) {
                try {
                    // 验证照片文件
                    if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                        return;
                    }

                    // The file is decoded on a worker thread next, so the main thread is not
                    // blocked by a full-size decode.
                    LogUtils.d("TransportServed", "Processing photo: " + cameraPhoto.getAbsolutePath());

                    // 在后台线程中处理图片解码和压缩，避免 ANR
                    processImageInBackground(cameraPhoto, photoUri, requestCode);
                } catch (Exception e) {
                    LogUtils.e("TransportServed", "Exception in onActivityResult", e);
                    XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
                }
            }
        } else {
            LogUtils.w("TransportServed", "Activity result not OK: " + resultCode);
            // A cancelled capture only shows a toast; the grid is unchanged.
            if (resultCode == RESULT_CANCELED) {
                XToastUtil.showToast(this, "拍照已取消");
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        // The location permission request in onCreate also reaches this method; from is still 0
        // then, so no camera is started.
        super.onPermissionOpenAll();
        // Only a pending capture request, from 1 to 6, launches the camera.
        if (from >= 1 && from <= 6) {
            LogUtils.d("TransportServed", "Permission granted, starting camera for from=" + from);

            // 创建照片文件
            createFileMuLu();

            // 验证照片文件已准备好
            if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                // An invalid target file aborts the launch silently.
                return;
            }

            LogUtils.d("TransportServed", "Camera photo file ready: " + cameraPhoto.getAbsolutePath());

            try {
                // Standard capture intent; the URI is built for the file just created.
                android.content.Intent intent = new android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // 获取照片文件的 URI
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);

                // Without a URI the camera would have nowhere to write, so the launch is abandoned
                // with a toast.
                if (photoUri == null) {
                    LogUtils.e("TransportServed", "Failed to create URI for file: " + cameraPhoto.getAbsolutePath());
                    XToastUtil.showToast(this, "创建文件 URI 失败");
                    return;
                }

                LogUtils.d("TransportServed", "Photo URI created: " + photoUri.toString());

                // Read permission is granted on the URI along with the intent's extras.
                intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT the camera stores the full-size image in the file behind
                // photoUri.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                LogUtils.d("TransportServed", "Starting camera activity");
                // from doubles as the request code, which onActivityResult and the later steps use
                // to pick the processing path and the grid.
                startActivityForResult(intent, from);
            } catch (Exception e) {
                LogUtils.e("TransportServed", "Exception while starting camera", e);
                XToastUtil.showToast(this, "启动相机失败：" + e.getMessage());
            }
        }
    }

    /**
     * 手动模式提交收货信息
     *
     * @param v 视图
     */
    private void submitClick(View v) {
        // Continues only when ButtonUtils.isFastClick() returns true; submit runs only after
        // validateInputs passes.
        if (ButtonUtils.isFastClick()) {
            // 验证输入
            if (!validateInputs()) {
                return;
            }

            // 提交收货信息
            submitTransportDelivery();
        }
    }

    /**
     * 验证输入数据
     *
     * @return 是否验证通过
     */
    private boolean validateInputs() {
        // Checks stop at the first failure, each with its own toast; the transport id is required
        // in both modes.
        if (TextUtils.isEmpty(transportId)) {
            XToastUtil.showToast(this, "运输编号不能为空");
            return false;
        }
        // The manual checks need name, phone, ID number, an address and a receiver photo, in that
        // order.
        if (!isScanMode) {
            if (TextUtils.isEmpty(binding.etReceiverName.getText())) {
                XToastUtil.showToast(this, "请填写收货人姓名");
                return false;
            }
            if (TextUtils.isEmpty(binding.etReceiverPhone.getText())) {
                XToastUtil.showToast(this, "请填写收货人电话");
                return false;
            }
            if (TextUtils.isEmpty(binding.etReceiverIdCard.getText().toString().trim())) {
                XToastUtil.showToast(this, "请填写收货人身份证号");
                return false;
            }
            // A missing address also starts a new fix, so a later tap can pass.
            if (TextUtils.isEmpty(address)) {
                XToastUtil.showToast(this, "请等待定位完成");
                initLocation();
                return false;
            }
            // 手动模式：收货人照片必传
            if (imageAddReceiver == null || imageAddReceiver.getPaths() == null || imageAddReceiver.getPaths().isEmpty()) {
                XToastUtil.showToast(this, "请上传收货人照片");
                return false;
            }
        }
        // The statement must be ticked in both modes; in scan mode it is ticked automatically when
        // shxx is complete.
        if (!binding.cbConfirm.isChecked()) {
            XToastUtil.showToast(this, "请先确认送达声明");
            return false;
        }
        return true;
    }

// ========== 辅助方法 ==========

    /**
     * 图片压缩 + 加水印完成后（主线程），成功则上传，失败则提示。
     */
    private void onWatermarkDone(boolean success, File compressedFile, int requestCode) {
        // compressedFile is the original cameraPhoto, overwritten by the watermark step, so the
        // upload sends that same path.
        if (success) {
            LogUtils.d("TransportServed", "Starting upload for file: " + compressedFile.getAbsolutePath());
            uploadFile(compressedFile.getAbsolutePath(), requestCode);
        } else {
            LogUtils.e("TransportServed", "bitmapToFilePath failed");
            XToastUtil.showToast(this, "图片处理失败，请重试");
        }
    }

    /**
     * Worker 线程 watermarkAndPost 抛异常时的 UI 层兜底（主线程调）。
     */
    private void showUploadException(Exception e) {
        // Main-thread toast for an exception thrown during watermarking.
        XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
    }

    /**
     * 图片 watermark + 压缩 + 落盘的 worker 线程核心：完成后回主线程分发结果。
     */
    private void watermarkAndPost(File cameraPhoto, Bitmap bitmap, Uri photoUri,
                                  Handler mainHandler, int requestCode,
                                  ExecutorService executor) {
        // Runs on a per-photo worker thread; the watermark reads longitude, latitude and address
        // as they are now, not as they were at the moment of the shot.
        try {
            LogUtils.d("TransportServed", "Processing image with watermark: " + cameraPhoto.getAbsolutePath());
            boolean success = XFileUtil.bitmapToFilePathWithLocation(this, bitmap, photoUri, cameraPhoto,
                    longitude, latitude, address);
            LogUtils.d("TransportServed", "bitmapToFilePath result: " + success);

            // The bitmap is recycled once written, so nothing may use it after this task.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                LogUtils.d("TransportServed", "Bitmap recycled");
            }

            // The result is handed back to the main thread, where the upload is started or an
            // error shown.
            mainHandler.post(() -> onWatermarkDone(success, cameraPhoto, requestCode));
        } catch (Exception e) {
            LogUtils.e("TransportServed", "Exception in image processing", e);
            mainHandler.post(() -> showUploadException(e));
        } finally {
            // Shutting down its own executor lets the thread end once this task returns; the task
            // itself is not interrupted.
            executor.shutdown();
        }
    }

    /**
     * 图片处理异常提示（主线程调）。
     */
    private void showImageProcessingError() {
        // Main-thread toast asking the user to retry after an image processing error.
        XToastUtil.showToast(this, "图片处理异常，请重试");
    }

    /**
     * 图片解码失败时的 UI 反馈（主线程调）。
     */
    private void showImageDecodeError() {
        // Shown when BitmapFactory returns null for the captured file.
        XToastUtil.showToast(this, "图片解码失败，请重试");
    }

    /**
     * 主线程分发：图片解码成功后，按 requestCode 分流到对应处理链。
     * <ul>
     *     <li>requestCode=6（收货人照片）→ performReceiverFaceVerify（人脸核验）</li>
     *     <li>requestCode=1~3 → performDetectionBeforeWatermark</li>
     *     <li>其余 → processImageAndUpload</li>
     * </ul>
     */
    private void dispatchByRequestCode(int requestCode, Bitmap bitmap, Uri photoUri, File cameraPhoto) {
        // Code 6 goes through face verification first and never through plate detection.
        if (requestCode == 6) {
            // 收货人照片先做人脸核验
            performReceiverFaceVerify(bitmap, photoUri, cameraPhoto);
            return;
        }
        // Codes 1 to 3 enter the detection method, which actually calls detection only for 1 and
        // 2; codes 4 and 5 go straight to processing.
        boolean needDetect = (requestCode == 1 || requestCode == 2 || requestCode == 3);
        if (needDetect) {
            performDetectionBeforeWatermark(bitmap, photoUri, cameraPhoto, requestCode);
        } else {
            processImageAndUpload(bitmap, photoUri, cameraPhoto, requestCode);
        }
    }

    /**
     * Worker 线程解码异常时的兜底（主线程调）。
     */
    private void reportProcessException(Exception e) {
        // Main-thread toast for an exception thrown while decoding.
        XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
    }

    /**
     * 后台线程解码照片，成功后回主线程交给 {@link #dispatchByRequestCode} 分发。
     */
    private void decodeImageTask(File cameraPhoto, Handler mainHandler, int requestCode,
                                 Uri photoUri, ExecutorService executor) {
        // Runs on a per-photo executor; the decoded bitmap is handed to the main thread, and every
        // exit path shuts that executor down.
        try {
            LogUtils.d("TransportServed", "Background thread: Processing photo: " + cameraPhoto.getAbsolutePath());
            LogUtils.d("TransportServed", "Background thread: File size: " + cameraPhoto.length() + " bytes");
            // Full-size decode with no sampling; a file that cannot be decoded returns null and
            // leads to the decode error toast.
            Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
            if (bitmap != null) {
                LogUtils.d("TransportServed", "Background thread: Bitmap decoded successfully, size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                // The bitmap, URI and file travel together to the main-thread dispatch.
                mainHandler.post(() -> dispatchByRequestCode(requestCode, bitmap, photoUri, cameraPhoto));
            } else {
                LogUtils.e("TransportServed", "Background thread: Failed to decode bitmap from: " + cameraPhoto.getAbsolutePath());
                mainHandler.post(() -> showImageDecodeError());
            }
        } catch (Exception e) {
            LogUtils.e("TransportServed", "Exception in background image processing", e);
            mainHandler.post(() -> reportProcessException(e));
        } finally {
            executor.shutdown();
        }
    }

    /**
     * 在后台线程中解码图片（避免 ANR）
     */
    private void processImageInBackground(File cameraPhoto, Uri photoUri, int requestCode) {
        // Each photo gets its own single-thread executor instead of the field executorService, so
        // photos from different grids are processed independently.
        LogUtils.d("TransportServed", "Starting image processing in background");
        ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // The executor is passed into the task so the task can shut it down when it finishes.
        executor.execute(() -> decodeImageTask(cameraPhoto, mainHandler, requestCode, photoUri, executor));
    }

    /**
     * 收货人照片：先做人脸核验
     */
    private void performReceiverFaceVerify(Bitmap bitmap, Uri photoUri, File cameraPhoto) {
        // Name and ID number are read again because they may have changed since the shot; on each
        // early exit the bitmap is recycled since nothing else will use it.
        String inputName = binding.etReceiverName.getText().toString().trim();
        String inputIdCard = binding.etReceiverIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(inputName)) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            XToastUtil.showToast(this, "请先填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(inputIdCard)) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            XToastUtil.showToast(this, "请先填写收货人身份证号");
            return;
        }
        // The whole decoded bitmap is Base64-encoded for the face check; an empty result stops
        // here.
        String base64 = XFileUtil.bitmapToBase64(bitmap);
        if (TextUtils.isEmpty(base64)) {
            if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            XToastUtil.showToast(this, "图片编码失败，请重试");
            return;
        }
        // The check compares the photo with the typed name and ID number; only on success does the
        // same bitmap go on to watermark and upload under code 6.
        FaceVerifyUtils.verify(this, base64, inputName, inputIdCard,
                new FaceVerifyUtils.FaceVerifyCallback() {
                    @Override
                    public void onSuccess() {
                        processImageAndUpload(bitmap, photoUri, cameraPhoto, 6);
                    }

                    @Override
                    public void onFailed(String message) {
                        // On failure the bitmap is recycled and the verifier's message is shown,
                        // and the grid stays empty.
                        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                        XToastUtil.showToast(TransportServedActivity.this, message);
                    }
                });
    }

    /**
     * 核心图片处理和上传逻辑
     * <p>
     * 在后台线程中执行图片处理、压缩，完成后上传
     */
    private void processImageAndUpload(Bitmap bitmap, Uri photoUri, File cameraPhoto, int requestCode) {
        // Watermarking and upload run on a fresh single-thread executor; the result returns
        // through a main-looper Handler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> watermarkAndPost(cameraPhoto, bitmap, photoUri, mainHandler, requestCode, executor));
    }

    /**
     * 检测通过后开始图片上传流程
     */
    private void performDetectionBeforeWatermark(Bitmap bitmap, Uri photoUri, File cameraPhoto, int requestCode) {
        // Codes other than 1 and 2 skip detection; both branches inside call processImageAndUpload
        // the same way.
        if (requestCode != 1 && requestCode != 2) {
            if (requestCode == 3) {
                processImageAndUpload(bitmap, photoUri, cameraPhoto, requestCode);
            } else {
                processImageAndUpload(bitmap, photoUri, cameraPhoto, requestCode);
            }
            return;  // 在这里提前返回，避免继续执行检测代码路径
        }

        // 校验照片：车牌（requestCode=1,2）
        int detectionType = 2;
        String typeName = "车牌";

        // Detection reads the file from disk, not the decoded bitmap, which is kept for the
        // watermark step.
        ImageDetectionUtils.detectImage(this, cameraPhoto.getAbsolutePath(), detectionType, new ImageDetectionUtils.DetectionCallback() {
            @Override
            public void onDetectionSuccess(boolean valid, String message) {
                // A positive result sends the photo on to watermark and upload; a negative one
                // recycles the bitmap and asks for a new shot.
                if (valid) {
                    XToastUtil.showToast(TransportServedActivity.this, "检测到" + typeName + "，开始处理图片");
                    processImageAndUpload(bitmap, photoUri, cameraPhoto, requestCode);
                } else {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    XToastUtil.showToast(TransportServedActivity.this, "未检测到" + typeName + "，请重新拍摄");
                    LogUtils.w("TransportServed", "Detection failed for " + typeName + ": " + message);
                }
            }

            @Override
            public void onDetectionFailed(String error) {
                // A detection service error only shows a toast; the photo is not processed.
                XToastUtil.showToast(TransportServedActivity.this, "检测服务异常，请重新拍摄");
            }
        });
    }

    /**
     * 添加图片到相应的ImageAddUtil（根据requestCode）
     *
     * @param requestCode 请求码（标识图片类型）
     * @param fileEntity  上传成功的文件实体（可能为null）
     */
    private void addImageToAppropriateUtil(int requestCode, OssFileEntity fileEntity) {
        // Upload callbacks may arrive off the main thread, so the grid update is posted to the UI
        // thread.
        LogUtils.d("TransportServed", "addImageToAppropriateUtil: requestCode=" + requestCode + ", fileEntity=" + (fileEntity != null ? fileEntity.getSavePath() : "null"));
        // 确保在主线程中执行
        runOnUiThread(() -> addImageByRequestCode(fileEntity, requestCode));
    }

    /**
     * 根据requestCode将图片添加到相应的ImageAddUtil
     *
     * @param fileEntity  上传成功的文件实体
     * @param requestCode 请求码（标识图片类型）
     */
    private void addImageByRequestCode(OssFileEntity fileEntity, int requestCode) {
        // A null entity means no upload result, and the user is asked to retry.
        try {
            if (fileEntity == null) {
                LogUtils.e("TransportServed", "fileEntity is null");
                XToastUtil.showToast(this, "上传文件失败，请重试");
                return;
            }

            // Codes 1 to 5 map to the ZMZ, BMZ, ZPZ, QD and WBZ grids and 6 to the receiver grid;
            // each append is followed by a redraw.
            switch (requestCode) {
                case 1:
                    if (imageAddZmz == null) {
                        LogUtils.w("TransportServed", "imageAddZmz is null, reinitializing...");
                        // Recreating the controls rebuilds all six utils on their grids, not just
                        // the missing one.
                        initImageUploadControls();
                    }
                    if (imageAddZmz != null) {
                        LogUtils.d("TransportServed", "Adding image to imageAddZmz");
                        imageAddZmz.addImage(fileEntity);
                        imageAddZmz.notifyData();
                    }
                    break;
                case 2:
                    if (imageAddBmz == null) {
                        LogUtils.w("TransportServed", "imageAddBmz is null, reinitializing...");
                        initImageUploadControls();
                    }
                    if (imageAddBmz != null) {
                        LogUtils.d("TransportServed", "Adding image to imageAddBmz");
                        imageAddBmz.addImage(fileEntity);
                        imageAddBmz.notifyData();
                    }
                    break;
                case 3:
                    if (imageAddZpz == null) {
                        LogUtils.w("TransportServed", "imageAddZpz is null, reinitializing...");
                        initImageUploadControls();
                    }
                    if (imageAddZpz != null) {
                        LogUtils.d("TransportServed", "Adding image to imageAddZpz");
                        imageAddZpz.addImage(fileEntity);
                        imageAddZpz.notifyData();
                    }
                    break;
                case 4:
                    if (imageAddQd == null) {
                        LogUtils.w("TransportServed", "imageAddQd is null, reinitializing...");
                        initImageUploadControls();
                    }
                    if (imageAddQd != null) {
                        LogUtils.d("TransportServed", "Adding image to imageAddQd");
                        imageAddQd.addImage(fileEntity);
                        imageAddQd.notifyData();
                    }
                    break;
                case 5:
                    if (imageAddWbz == null) {
                        LogUtils.w("TransportServed", "imageAddWbz is null, reinitializing...");
                        initImageUploadControls();
                    }
                    if (imageAddWbz != null) {
                        LogUtils.d("TransportServed", "Adding image to imageAddWbz");
                        imageAddWbz.addImage(fileEntity);
                        imageAddWbz.notifyData();
                    }
                    break;
                // The receiver grid is not recreated when it is null; the image is then dropped.
                case 6:  // 收货人照片
                    if (imageAddReceiver != null) {
                        imageAddReceiver.addImage(fileEntity);
                        imageAddReceiver.notifyData();
                    }
                    break;
                // Any other code is logged and reported to the user.
                default:
                    LogUtils.e("TransportServed", "Unknown requestCode: " + requestCode);
                    XToastUtil.showToast(this, "未知的图片类型：" + requestCode);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e("TransportServed", "Exception in addImageToAppropriateUtil", e);
            e.printStackTrace();
            XToastUtil.showToast(this, "添加图片失败：" + e.getMessage());
        }
    }

    /**
     * 上传文件到服务器（异步操作）
     *
     * @param filePath    文件路径
     * @param requestCode 请求码（标识图片类型）
     */
    private void uploadFile(String filePath, int requestCode) {
        // The request code travels through the upload and comes back in the callback, so the right
        // grid is chosen after the asynchronous upload.
        ImageUploadUtils.uploadImageFile(this, filePath, requestCode, new ImageUploadUtils.ImageUploadCallback() {
            @Override
            public void onUploadSuccess(OssFileEntity fileEntity, int requestCode) {
                TransportServedActivity.this.addImageToAppropriateUtil(requestCode, fileEntity);
            }

            @Override
            public void onUploadFailed(String error) {
                // A failed upload is only logged; the photo never reaches a grid and no toast is
                // shown here.
                LogUtils.e("TransportServed", "Upload failed: " + error);
            }
        });
    }

    /**
     * 上传位置信息到服务器
     * <p>
     * 接口地址：/log/ysqy/dwxx
     */
    private void uploadLocationInfo(Long ysbh, String jwd, XHttpResponseCallBack callBack) {
        // A null or empty coordinate string returns without calling the callback.
        if (jwd == null) return;
        if (jwd.isEmpty()) return;

        String url = "/log/ysqy/dwxx";
        RequestParams params = new RequestParams(HttpHelperXutils.getHost(XCommonHelper.makeUrl(this, url)));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        HashMap<String, Object> map = new HashMap<>();

        // The payload carries the transport number, the coordinate text and a fixed sfzhdw flag of
        // 1, serialized with Gson and encrypted with the cached params_token.
        map.put("ysglbh", ysbh);
        map.put("jwd", jwd);//经纬度
        map.put("sfzhdw", 1);
        try {
            String paramsTwo = new Gson().toJson(map);
            String paramsFive = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramsTwo);

            // The request gets the application context but a loading dialog built on this
            // activity; a null callback is replaced by one that does nothing.
            XHttpUtils.postJson(getApplicationContext(), params, paramsFive, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), callBack == null ? new XHttpResponseCallBack() {
                @Override
                public void onFailed(int errorNo, String strMsg) {
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {
                }
            } : callBack);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request reaches the caller's callback with error number
            // -1.
            if (callBack != null) callBack.onFailed(-1, e.getMessage());
        }
    }

    /**
     * 拉取运输 TBXX 详情并应用收货信息填报数据。
     */
    private void loadTbxxFromServer(boolean showToast) {
        // Default for silent and polling loads: the second flag is passed as true.
        loadTbxxFromServer(showToast, true);
    }

    /**
     * Without an id nothing is requested; with one, the data is applied on the main thread, and a
     * null result shows a toast only when showToast is set.
     */
    private void loadTbxxFromServer(boolean showToast, boolean keepExistingIfServerEmpty) {
        if (TextUtils.isEmpty(transportId)) {
            return;
        }
        requestTbxxData(data -> {
            if (data != null) {
                applyReceiverInfoFromTbxx(data, showToast, keepExistingIfServerEmpty);
            } else if (showToast) {
                XToastUtil.showToast(this, "获取运输填报失败");
            }
        });
    }

    /**
     * Overload that passes true as the third argument.
     */
    private void applyReceiverInfoFromTbxx(@Nullable JsonObject data, boolean showToast) {
        applyReceiverInfoFromTbxx(data, showToast, true);
    }

    /**
     * 将接口返回的 baxx / shxx 字段值应用到各输入框和照片列表，并处理已送达状态。
     */
    private void applyReceiverInfoFromTbxx(@Nullable JsonObject data, boolean showToast, boolean keepExistingIfServerEmpty) {
        // Server values overwrite the views only when non-empty, except bz, which is written even
        // when empty; changed records whether anything was written, for the final toast.
        if (data == null) {
            return;
        }
        boolean changed = false;

        // baxx.shdw → 收货单位
        if (data.has("baxx") && !data.get("baxx").isJsonNull()) {
            // baxx.shdw is applied first, so it wins over shxx.shdw, which fills the company only
            // when the field is still empty.
            JsonObject baxx = data.getAsJsonObject("baxx");
            if (baxx.has("shdw") && !baxx.get("shdw").isJsonNull()) {
                String s = baxx.get("shdw").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etReceiverCompany.setText(s);
                    changed = true;
                }
            }
        }

        // Without an shxx object only the company from baxx and the delivery status are applied.
        if (data.has("shxx") && !data.get("shxx").isJsonNull()) {
            JsonObject shxx = data.getAsJsonObject("shxx");
            // 收货单位为空时从 shxx.shdw 填充
            if (TextUtils.isEmpty(binding.etReceiverCompany.getText().toString().trim())
                    && shxx.has("shdw") && !shxx.get("shdw").isJsonNull()) {
                String s = shxx.get("shdw").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etReceiverCompany.setText(s);
                    changed = true;
                }
            }
            if (shxx.has("shr") && !shxx.get("shr").isJsonNull()) {
                String s = shxx.get("shr").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etReceiverName.setText(s);
                    changed = true;
                }
            }
            if (shxx.has("shrlxdh") && !shxx.get("shrlxdh").isJsonNull()) {
                String s = shxx.get("shrlxdh").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etReceiverPhone.setText(s);
                    changed = true;
                }
            }
            if (shxx.has("shrzjhm") && !shxx.get("shrzjhm").isJsonNull()) {
                String s = shxx.get("shrzjhm").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.etReceiverIdCard.setText(s);
                    changed = true;
                }
            }
            // bz replaces the remark whenever the key is present, so an empty server value clears
            // what was there.
            if (shxx.has("bz") && !shxx.get("bz").isJsonNull()) {
                String s = shxx.get("bz").getAsString();
                // shxx 中有 bz 时直接覆盖
                binding.etBz.setText(s);
                changed = true;
            }
            // A non-empty shdz becomes both the label and address, so a manual submit or a
            // watermark uses it.
            if (shxx.has("shdz") && !shxx.get("shdz").isJsonNull()) {
                String s = shxx.get("shdz").getAsString();
                if (!TextUtils.isEmpty(s)) {
                    binding.tvSignArea.setText(s);
                    address = s;
                    changed = true;
                }
            }
            // "116.40, 39.90" gives longitude "116.40" and latitude "39.90"; parts beyond the
            // second are ignored, and a value with no comma is skipped.
            if (shxx.has("shdzjwd") && !shxx.get("shdzjwd").isJsonNull()) {
                String jwd = shxx.get("shdzjwd").getAsString();
                if (!TextUtils.isEmpty(jwd) && jwd.contains(",")) {
                    String[] parts = jwd.split(",");
                    if (parts.length >= 2) {
                        longitude = parts[0].trim();
                        latitude = parts[1].trim();
                        changed = true;
                    }
                }
            }
            // 收货人照片（单张，列表为空时加入 imageAddReceiver）
            if (shxx.has("shrzp") && !shxx.get("shrzp").isJsonNull()) {
                // The remote photo is added only while the grid is empty, so repeated polls do not
                // append the same photo again.
                String zp = shxx.get("shrzp").getAsString();
                if (!TextUtils.isEmpty(zp) && imageAddReceiver != null && (imageAddReceiver.getPaths() == null || imageAddReceiver.getPaths().isEmpty())) {
                    OssFileEntity remotePhoto = new OssFileEntity();
                    remotePhoto.setSavePath(zp);
                    remotePhoto.setOriginName("收货人照片");
                    imageAddReceiver.addImage(remotePhoto);
                    imageAddReceiver.notifyData();
                    changed = true;
                }
            }
        }

        // 检查是否已送达，已送达则停止轮询并显示完成状态
        if (!isDelivered && data.has("yszt") && !data.get("yszt").isJsonNull()) {
            // yszt.code is read as text; any non-empty code other than "1" marks the transport
            // delivered, while a missing or empty code leaves the status unchanged.
            JsonObject yszt = data.getAsJsonObject("yszt");
            String yScode = tbxxJsonStringNonEmpty(yszt, "code");
            // For example code "1" keeps the screen waiting and "2" locks it as delivered.
            if (yScode != null && !"1".equals(yScode)) {
                // The same end state as handleSuccess in scan mode, but the fields keep their
                // loaded values and the statement is ticked.
                isDelivered = true;
                stopPolling();
                try {
                    Intent serviceIntent = new Intent(this, LocationService.class);
                    stopService(serviceIntent);
                } catch (Exception ignored) {
                }
                XShareCacheUtils.getInstance().putString(transportId + "_yszt", TRANSPORT_STATUS_DELIVERED);
                binding.layoutQrcode.setVisibility(View.GONE);
                binding.layoutScanButtons.setVisibility(View.GONE);
                binding.cbConfirm.setChecked(true);
                binding.tabScan.setEnabled(false);
                binding.tabScan.setAlpha(0.4f);
                binding.tabManual.setEnabled(false);
                binding.tabManual.setAlpha(0.4f);
                binding.btSure.setVisibility(View.VISIBLE);
                binding.btSure.setText("返回主页");
                binding.btSure.setOnClickListener(v -> navigateHome(v));
                // Returns before the completeness check and the toasts, so a delivered load shows
                // no update message.
                return;
            }
        }

        // 收货方通过扫码录入成功后，自动勾选确认送达并锁定手动录入入口
        boolean shxxComplete = isShxxCompleteInTbxxData(data);
        // Runs once, in scan mode only: the statement is ticked, the manual tab is locked and the
        // scan confirm button appears in place of the QR code.
        if (isScanMode && shxxComplete && !scanDataReceived) {
            binding.cbConfirm.setChecked(true);
            scanDataReceived = true;
            binding.tabManual.setEnabled(false);
            binding.tabManual.setAlpha(0.4f);
            binding.layoutQrcode.setVisibility(View.GONE);
            binding.btnConfirmDeliveryScan.setVisibility(View.VISIBLE);
        }
        // 记录 shxx 完整状态
        wasShxxComplete = shxxComplete;

        // Toast priority is complete data, then other changes, then a not-yet-filled message.
        if (showToast) {
            if (shxxComplete) {
                XToastUtil.showToast(this, "收货方信息已更新");
            } else if (changed) {
                XToastUtil.showToast(this, "备案信息已更新，收货方尚未完成填报");
            } else {
                XToastUtil.showToast(this, "收货方暂未填报");
            }
        }
    }

    /**
     * 判断 TBXX 文档根 JSON 中 shxx 是否满足「收货方信息基本填报完成」（用于扫码模式自动勾选、锁定切换等）。
     * 规则：收货单位不参与判断；须同时存在 shr、shrlxdh 非空，且 shdz 非空或 shdzjwd 含逗号；shrzp 非空。
     */
    private static boolean isShxxCompleteInTbxxData(@Nullable JsonObject data) {
        // Example: shr and shrlxdh filled, shdz empty, shdzjwd "1,2" and shrzp set gives true;
        // shrzjhm and shdw are not checked.
        if (data == null || !data.has("shxx") || data.get("shxx").isJsonNull()) {
            return false;
        }
        JsonObject shxx = data.getAsJsonObject("shxx");
        String shr = tbxxJsonStringNonEmpty(shxx, "shr");
        String shrlxdh = tbxxJsonStringNonEmpty(shxx, "shrlxdh");
        String shdz = tbxxJsonStringNonEmpty(shxx, "shdz");
        String jwd = tbxxJsonStringNonEmpty(shxx, "shdzjwd");
        String shrzp = tbxxJsonStringNonEmpty(shxx, "shrzp");
        // The address is acceptable if shdz is non-empty, or failing that if the coordinate text
        // contains a comma.
        boolean addrOk = !TextUtils.isEmpty(shdz) || (!TextUtils.isEmpty(jwd) && jwd.contains(","));
        return !TextUtils.isEmpty(shr) && !TextUtils.isEmpty(shrlxdh) && addrOk && !TextUtils.isEmpty(shrzp);
    }

    @Nullable
    private static String tbxxJsonStringNonEmpty(@Nullable JsonObject obj, String key) {
        // Returns null for an absent key, a JSON null or an empty string; a numeric value comes
        // back as its text, so a code of 2 yields "2".
        if (obj == null || !obj.has(key) || obj.get(key).isJsonNull()) {
            return null;
        }
        String s = obj.get(key).getAsString();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * 获取运输 TBXX 详情，在主线程回调 data 节点（失败时为 null）
     */
    private void requestTbxxData(TbxxDataCallback callback) {
        // The callback is always run on the UI thread, including this early exit, so callers can
        // touch views directly.
        if (TextUtils.isEmpty(transportId)) {
            runOnUiThread(() -> callback.onTbxxData(null));
            return;
        }
        // The fixed flag sfnbdy=1 goes with the id; both are encrypted together with the cached
        // params_token into the query parameter.
        String param = "ysbh=" + transportId + "&sfnbdy=1";
        String paramSec = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), param);
        String url = "/precursor/ysgl/tbxx";
        RequestParams params = new RequestParams(
                HttpHelperXutils.getHost(XCommonHelper.makeUrl(this, url + "?query=" + paramSec)));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // No dialog is passed, so timed polls run without a loading indicator.
        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
                // Network failures reach the callback as null, like a missing id.
                runOnUiThread(() -> callback.onTbxxData(null));
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                // data stays null unless status is 0 and a non-null data object is present; a
                // parse failure is only logged.
                JsonObject data = null;
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    if (response != null && response.has("status")
                            && response.get("status").getAsInt() == 0) {
                        if (response.has("data") && !response.get("data").isJsonNull()) {
                            data = response.getAsJsonObject("data");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("TransportServed", "requestTbxxData: " + e.getMessage());
                }
                JsonObject finalData = data;
                // A final copy is needed because the lambda captures the value that was set inside
                // the try block.
                runOnUiThread(() -> callback.onTbxxData(finalData));
            }
        });
    }

    /**
     * {@link #requestTbxxData} 回调接口。
     */
    public interface TbxxDataCallback {
        /**
         * Receives the TBXX data object, or null when there is no id, the request fails or the
         * response carries no data.
         */
        void onTbxxData(@Nullable JsonObject data);
    }

    /**
     * 无运输编号或请求失败时：回调 null
     */
    public static void notifyCallback(TbxxDataCallback callback) {
        // Calls the callback with null on the calling thread, without switching to the UI thread.
        callback.onTbxxData(null);
    }

    /**
     * {@link #requestTbxxData} 无数据时在主线程交给回调的结果
     */
    public static final class TbxxRequestCallback {
        /**
         * Same as notifyCallback: the callback gets null on the calling thread.
         */
        public static void invokeCallbackWithNull(TbxxDataCallback callback) {
            callback.onTbxxData(null);
        }
    }
}
