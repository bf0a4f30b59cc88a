/*
 * Drives a screen where a carrier records an outbound loading for a transport: it picks a permit,
 * drivers and an enterprise, photographs the vehicle and driver, lists chemicals with net weights
 * and units, and saves everything to /precursor/ysgl/bc. After a save with continueFlow, or when
 * opened in delivery-fill mode, the carrier fields turn read-only and a delivery section appears.
 * There the sender's handover data is either typed by hand or echoed by polling
 * /precursor/ysgl/tbxx every five seconds while a generated QR code waits to be scanned. Departure
 * checks tbxx before calling /precursor/ysgl/fc. Chemical cards are built in code and read back by
 * child position, so goodsList is rebuilt from the views before each use. Each photo passes
 * through photoFrom, the camera, background decoding, plate detection or face verification,
 * watermarking and upload.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.keyboard.KingKeyboard;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityTransportInfoBinding;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.works.qiye.v2.HxpSelectActivity;
import com.norvotec.jd831.ui.works.qiye.v2.HxpUnitRepository;
import com.norvotec.jd831.ui.works.transport.event.TransportStatusEvent;
import com.norvotec.jd831.ui.works.transport.model.RouteCity;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;
import com.norvotec.jd831.ui.works.transport.model.TransportOutboundRecord;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FaceVerifyUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageDetectionUtils;
import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.LocationServiceUtils;
import com.norvotec.jd831.utils.LogUtils;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.TransportClickListener;

/**
 * 运输信息填报Activity
 * 用于创建或编辑运输信息
 */
public class TransportInfoActivity extends XBaseActivity<ActivityTransportInfoBinding> {

    // 供监听器类调用的静态入口
    public static void onLayoutClick(TransportInfoActivity activity, LinearLayout llGoods, View view) {
        // Static entry point that lets an outside listener append a blank chemical card through
        // the activity's private addGoodsRow, the same as the add button's own lambda.
        activity.addGoodsRow(llGoods, "", "");
    }

    /**
     * Only dismisses the dialog passed in; the activity's state is not touched.
     */
    public static void onDialogClick(TransportInfoActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Routes a delete tap to the private removeGoodsRow, which ignores it while the goods section
     * is read-only.
     */
    public static void removeGoodsRow(TransportInfoActivity activity, LinearLayout container, LinearLayout card, View view) {
        activity.removeGoodsRow(container, card);
    }

    @Override
    public ActivityTransportInfoBinding getViewBinding() {
        // Supplies the view binding the base activity inflates; every binding field used below
        // comes from this layout.
        return ActivityTransportInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Colours reused when cards switch between editable and read-only styles, so restoring a card
     * gives the same look as building it.
     */
    private static final int GOODS_DELETE_COLOR = 0xFFFF4444;
    private static final int GOODS_DIVIDER_COLOR = 0xFFE8E8E8;
    private static final int GOODS_TEXT_COLOR = 0xFF333333;
    /**
     * Request codes for the driver and enterprise pickers; onActivityResult dispatches on the code
     * alone, so they must not clash with the photo codes 1 to 4 or the other codes in this class.
     */
    private static final int REQUEST_CODE_DRIVER = 1001;
    private static final int REQUEST_CODE_QY = 1002;
    /**
     * Photo source codes 1 to 4 serve three roles at once: the photoFrom value, the camera request
     * code, and the type passed to upload so the right grid receives the result.
     */
    private static final int REQUEST_PHOTO_ZMZ = 1;
    private static final int REQUEST_PHOTO_BMZ = 2;
    private static final int REQUEST_PHOTO_ZPZ = 3;
    private static final int REQUEST_PHOTO_SENDER = 4;
    /** 单位 TextView 上标记“单位已确定”的 tag key */
    private static final int TAG_UNIT_MANUAL_SELECTED = R.id.tv_ruku_unit;
    private static final String TRANSPORT_PAYLOAD_LOG_TAG = "TransportInfoPayload";

    /**
     * Drivers from TransportDriverActivity or from the loaded detail; each entry becomes one map
     * in the ysr list on save, with id only when it already has one.
     */
    private ArrayList<TransportDetail.Transporter> driverInfos = new ArrayList<>();
    /**
     * Ids of drivers removed in the picker, added up across every return from it and sent as
     * scysrbhs on save when the list is not empty.
     */
    private List<String> deletedDriverIds = new ArrayList<>();
    /**
     * Snapshot of the chemical cards as maps with hwmc, hwjz and dw plus optional bh and hxpBh;
     * refreshGoodsList clears and refills it in card order, adding only cards with a non-empty
     * name.
     */
    private List<Map<String, Object>> goodsList = new ArrayList<>();

    // 是否为编辑模式
    private boolean isEdit = false;

    /**
     * Plate text length just before an edit, used by the watcher to spot the first character typed
     * into an empty field.
     */
    private int beforeCount = 0;

    private View rootView;
    /**
     * Creates a fresh camera output file; it runs at setup and again before each camera launch so
     * every shot gets its own file.
     */
    private void createFileMuLu() {
        cameraPhoto = ImageUploadUtils.createCameraPhotoFile(this);
    }

    /**
     * Grey used for text and hints of fields put into read-only state.
     */
    private static final int READ_ONLY_GRAY = 0xFF999999;

    // 图片
    private ImageAddUtil imageAddZmz, imageAddBmz, imageAddZpz, imageAddSender;
    /**
     * Output file and content Uri of the pending camera shot; both survive recreation through
     * onSaveInstanceState so the camera result can still be read.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Which picture the next camera permission grant and result belong to: 1 front, 2 back, 3
     * driver selfie, 4 sender photo; it stays 0 until a photo is first requested.
     */
    private int photoFrom = 0;
    /**
     * Lets validateInput accept an empty plate. It is set when plate recognition fails or returns
     * nothing, or when the user confirms a front photo without a detected plate, and cleared when
     * a new front photo is requested or a plate is recognized.
     */
    private boolean allowSubmitWithoutPlateNumber = false;
    /**
     * Tells onPermissionOpenAll that the pending grant was for location, so it locates instead of
     * opening the camera.
     */
    private boolean pendingLocationAfterPermission = false;

    private View layoutPermitInfo;


    /**
     * Custom plate keyboard registered on the plate field; released in onDestroy.
     */
    private KingKeyboard keyboard;

    /**
     * Latest GPS fix and its geocoded address; all three must be non-empty for isLocationReady,
     * and the watermark and save both read them.
     */
    private String address,longitude,latitude=null;

    // 选择的企业信息
    private String selectedQyMc;
    /**
     * Enterprise number sent as qybh on save only when non-empty; set from the enterprise picker,
     * the loaded detail, or the tbxx echo in delivery-fill mode.
     */
    private String selectedQyBh;

    // 传入的参数
    private String fjId;
    /**
     * Transport bh; null for a new record until the first save returns one. Polling, QR
     * generation, departure and delivery submit all return early without it.
     */
    private String transportId;

    /**
     * Status label handed to the map screen after departure.
     */
    private String currentStatus;

    // 当前正在选择化学品的行
    private EditText currentHxpEditText;
    /**
     * Name field and unit view of the card whose chemical picker is open; the picker result
     * (request 2001) writes into them and then clears both.
     */
    private TextView currentHxpUnitTextView;

    // 收货地址
    private boolean pendingReceiverAddressMap;
    /**
     * Receiver coordinates from the map picker or the tbxx echo; delivery submit requires both and
     * sends them as "lon,lat".
     */
    private String receiverLongitude;
    private String receiverLatitude;

    // 手动录入时暂存的发货信息
    private String manualSenderContact;
    /**
     * Copies of the manual-entry fields, taken when switching to scan mode and written back when
     * switching to manual, because clearDeliveryFields wipes the views both modes share.
     */
    private String manualSenderId;
    private String manualSenderPhone;
    private String manualReceiverAddress;
    private String manualReceiverLon;
    private String manualReceiverLat;
    private List<OssFileEntity> manualSenderPhotos;

    /**
     * Becomes true once tbxx returns any sender data; from then the delivery fields stay locked,
     * the box stays ticked and both mode buttons are disabled.
     */
    private boolean hasDeliveryEchoData = false;
    /**
     * Marks that the confirm box was ticked by the echo rather than by the user, so a later switch
     * to manual can untick it.
     */
    private boolean isConfirmAutoCheckedByScan = false;

    /**
     * Wires the add button and seeds one blank card so the section is never empty on first show;
     * returns early if either view is missing from the layout.
     */
    private void initGoodsSection() {
        LinearLayout llGoods = findViewById(R.id.ll_goods_container);
        TextView btnAddGoods = findViewById(R.id.btn_add_goods);
        if (llGoods == null || btnAddGoods == null) return;
        btnAddGoods.setOnClickListener(v -> addGoodsRow(llGoods,"",""));
        addGoodsRow(llGoods,"","");
    }

    /**
     * Builds the goods, photo and location parts first, then wires every button; the detail load
     * starts only in edit mode and its callback fills the views created here.
     */
    private void initViews() {
        initGoodsSection();
        initPhotoUpload();
        initLocation();

        // 绑定按钮事件
        binding.btnSave.setOnClickListener(v -> onSaveClick(v));
        binding.btnStartTransport.setOnClickListener(v -> onStartFillClick(v));
        binding.btnReEdit.setOnClickListener(v->hideDeliveryInfo());
        binding.btnSubmitDelivery.setOnClickListener(v->onSubmitDeliveryClick(v));
        binding.btnRefreshDelivery.setOnClickListener(v->refreshDeliveryInfo());
        binding.btnStartDrive.setOnClickListener(v->onStartTransportClick(v));
        binding.layoutConfirmStatement.setOnClickListener(v->clickConfirmCheckbox(v));
        binding.btnRelocate.setOnClickListener(v->relocateGps());
        binding.btnScanInput.setOnClickListener(v->switchToScanDelivery());
        binding.btnManualInput.setOnClickListener(v->switchToManualDelivery());
        layoutPermitInfo = findViewById(R.id.layout_permit_info);
        layoutPermitInfo.setOnClickListener(v->openPermitInfoEdit());
        binding.base.tvRight.setOnClickListener(v->onRescindClick(v));
        findViewById(R.id.layout_loading_record);
        binding.tvOperationMachine.setOnClickListener(v->showPermitListDialog());
        binding.layoutPermitInfo.setVisibility(View.VISIBLE);
        binding.tvRecords.setOnClickListener(v->openOutboundRecord());
        binding.etTransporter.setOnClickListener(v->openDriverSelect());

        // 绑定选择企业事件
        binding.tvSelectQy.setOnClickListener(v->selectEnterprise());

        // 如果是编辑模式，加载运输详情
        if (isEdit) { loadTransportDetail();}

        // Attaches the plate keyboard to the plate field with keyboard type 1028; the watcher
        // below switches its layout by sending key codes when the field empties or gets its first
        // character.
        keyboard=new KingKeyboard(this,binding.topLin);
        keyboard.register(binding.etPlateNumber, 1028);
        binding.etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty or null sequence counts as length 0, which the next callback reads to
                // detect the start of typing.
                if (TextUtils.isEmpty(charSequence)) {
                    beforeCount = 0;
                } else {
                    beforeCount = charSequence.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field becomes empty and the keyboard is not on type 1028, key -102 is
                // sent; when text appears in a field that was empty and the keyboard is on 1028,
                // key -2 is sent. Typing the first character into an empty field therefore takes
                // the second branch exactly once.
                if(TextUtils.isEmpty(charSequence)){
                    if(keyboard.getKeyboardType()!=1028) {
                        keyboard.sendKey(-102);
                    }
                }else {
                    if (beforeCount == 0) {//当等于空时刚开始输入
                        if (keyboard.getKeyboardType() == 1028) {
                            keyboard.sendKey(-2);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 重新选择司机
     */
    private void openDriverSelect() {
        // Passes the current list so the picker starts from it; the chosen drivers and removed ids
        // come back under REQUEST_CODE_DRIVER.
        TransportDriverActivity.start(this, REQUEST_CODE_DRIVER, driverInfos);
    }

    private void selectEnterprise() {
        QySelectActivity.startForResult(this);
    }

    private void onSubmitDeliveryClick(View v) {
        // Submits only after every delivery check passes; validation shows its own toast on the
        // first failure.
        if (validateDeliveryInput()) {
            submitDeliveryInfo();
        }
    }

    private void refreshDeliveryInfo() {
        // Runs one tbxx request at once, independent of the five-second timer; the toast appears
        // before the reply arrives.
        pollTbxxForDeliveryInfo();
        XToastUtil.showToast(this, "正在刷新...");
    }

    private void clickConfirmCheckbox(View v) {
        // Forwards a tap on the statement row to the checkbox so the row acts as its label.
        binding.cbConfirm.performClick();
    }

    private void relocateGps() {
        XToastUtil.showToast(this, "正在重新定位...");
        gpsLocation();
    }

    /**
     * 撤销运输
     */
    private void onRescindClick(View v) {
        // Rescind only applies to an existing record; for a new one the tap does nothing.
        if (!isEdit) {
            return;
        }
        DialogUtils.showRescindDialog(this, new DialogUtils.OnResult() {
            @Override
            public void onSuccess(String code, String msg) {
                // Only the code "1" from the dialog leads to the cancel request.
                if ("1".equals(code)) {
                    // Prefers the bh of the loaded detail over the transport id from the intent.
                    cancelTransportFlow(transportDetail != null ? String.valueOf(transportDetail.getBh()) : transportId);
                }
            }
        });
    }

    private void cancelTransportFlow(String bh) {
        // The query is built as bh=<number>, encrypted with the cached params_token, and placed in
        // the URL, the same way the tbxx and fc requests build theirs.
        String encrypted = CommonHelper.encryptConcatenated("bh=", bh, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params = new RequestParams(StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/cx?query=", encrypted));
        // Form-encoded Content-Type with an Origin-Content-Type of JSON; the same pair is set on
        // each encrypted query GET in this class.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 is success: an InputEntity event is posted for subscribers, the caller
                // gets RESULT_OK and the screen closes; any other status shows errorInfo and keeps
                // the screen open.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(mContext, "撤销成功");
                    EventBus.getDefault().post(new InputEntity());
                    setNotifyCallerOnSuccess();
                    finish();
                } else {
                    XToastUtil.showToast(mContext, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void openPermitInfoEdit() {
        Intent intent=new Intent(this,TransportPermitListActivity.class);
        // The chosen permit returns under REQUEST_SELECT_PERMIT as permit_number and permit_item.
        startActivityForResult(intent,REQUEST_SELECT_PERMIT);
    }

    /**
     * Selected permit; save reads its bh and route list, so validateInput refuses to continue
     * while it is null.
     */
    private TransportPermitData permit;
    private void showPermitListDialog() {
        Intent intent=new Intent(this,TransportPermitListActivity.class);
        startActivityForResult(intent,REQUEST_SELECT_PERMIT);
    }

    private void openOutboundRecord() {
        Intent intent = new Intent(this, TransportOutboundRecordActivity.class);
        // Attaches the current record only when one exists; the edited record returns under
        // REQUEST_OUTBOUND_RECORD.
        if (mCurrentRecord != null) {
            intent.putExtra("record", mCurrentRecord);
        }
        startActivityForResult(intent, REQUEST_OUTBOUND_RECORD);
    }

    private void openParkingActivity() {
        Intent intent = new Intent(this, TransportParkingActivity.class);
        intent.putExtra("transport_id", fjId);
        startActivityForResult(intent, REQUEST_PARKING);
    }

    private void openServedActivity() {
        Intent intent = new Intent(this, TransportServedActivity.class);
        intent.putExtra("transport_id", fjId);
        startActivityForResult(intent, REQUEST_SERVED);
    }

    /**
     * Request codes for the secondary screens; they must stay distinct from the photo codes 1 to 4
     * and from 1001, 1002, 2001 and 2002, since onActivityResult dispatches on the code alone.
     */
    private static final int REQUEST_SELECT_PERMIT = 101;
    private static final int REQUEST_OUTBOUND_RECORD = 102;
    private static final int REQUEST_PARKING = 103; // 驻车中转页
    private static final int REQUEST_SERVED = 104;  // 抵达中转页


    /**
     * 初始化照片上传
     */
    private void initPhotoUpload() {
        // A camera file is prepared up front; onPermissionOpenAll replaces it with a new one
        // before each capture.
        createFileMuLu();
        
        // 初始化车辆正面照
        imageAddZmz = new ImageAddUtil(this, binding.gridZmz);
        // Vehicle and selfie grids accept up to nine images each, and each grid's add tile starts
        // its own location check, permission request and camera flow.
        imageAddZmz.setMax(9);
        imageAddZmz.setOnImageAddListener(() -> requestCameraPhoto());

        
        // 初始化车辆背面照
        imageAddBmz = new ImageAddUtil(this, binding.gridBmz);
        imageAddBmz.setMax(9);
        imageAddBmz.setOnImageAddListener(() -> requestBmzPhoto());
        
        // 初始化驾驶员自拍照
        imageAddZpz = new ImageAddUtil(this, binding.gridZpz);
        imageAddZpz.setMax(9);
        imageAddZpz.setOnImageAddListener(() -> requestZpzPhoto());
    }

    private void initSenderPhotoUpload() {
        // Created lazily and only once; both the delivery section and the tbxx echo call this, and
        // the guard keeps a second call from replacing a grid that already holds a photo.
        if (imageAddSender != null) return;
        imageAddSender = new ImageAddUtil(this, binding.gridSenderPhoto);
        // One sender photo at most; submit sends the first path only.
        imageAddSender.setMax(1);
        imageAddSender.setOnImageAddListener(() -> requestSenderPhoto());
    }
    
    /**
     * 请求车辆正面照（相机权限）
     */
    private void requestCameraPhoto() {
        // A photo cannot be taken before a fix and an address exist, because the watermark step
        // stamps them on the image; the attempt restarts location instead and the user taps again
        // later.
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取定位，请稍后再拍照");
            initLocation();
            return;
        }
        // Clearing the flag means a new front photo must again either yield a plate or be
        // confirmed before an empty plate is accepted.
        allowSubmitWithoutPlateNumber = false;
        // onPermissionOpenAll reads photoFrom after the grant to start the camera with this code.
        photoFrom = REQUEST_PHOTO_ZMZ;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }
    
    /**
     * 请求车辆背面照（相机权限）
     */
    private void requestBmzPhoto() {
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取定位，请稍后再拍照");
            initLocation();
            return;
        }
        photoFrom = REQUEST_PHOTO_BMZ;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }
    
    /**
     * 请求驾驶员自拍照（相机权限）
     */
    private void requestZpzPhoto() {
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取定位，请稍后再拍照");
            initLocation();
            return;
        }
        photoFrom = REQUEST_PHOTO_ZPZ;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 请求发货人照片（相机权限）
     */
    private void requestSenderPhoto() {
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取定位，请稍后再拍照");
            initLocation();
            return;
        }
        // Code 4 later routes to face verification against the typed contact and id number instead
        // of plate detection.
        photoFrom = REQUEST_PHOTO_SENDER;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }
    
    /**
     * 初始化定位
     */
    private void initLocation() {
        // Without fine location permission the fix is deferred: the flag makes onPermissionOpenAll
        // call gpsLocation when the grant arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingLocationAfterPermission = true;
            requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            return;
        }

        gpsLocation();
    }

    private boolean isLocationReady() {
        // Ready only when longitude, latitude and the geocoded address are all non-empty, so a fix
        // whose geocoding has not succeeded yet is not ready.
        return !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(address);
    }

    private void gpsLocation() {
        GpsLocationService.getInstance(this).requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] location) {
                // Index 0 is longitude and index 1 latitude; they replace the previous fix before
                // geocoding, and the address changes only when geocoding succeeds.
                longitude = location[0];
                latitude = location[1];
                
                if (longitude != null && latitude != null) {
                    try {
                        getLocationAddress(Double.parseDouble(longitude), Double.parseDouble(latitude));
                    } catch (Exception e) {
                        XToastUtil.showToast(TransportInfoActivity.this, "定位失败");
                    }
                }
            }
            @Override
            public void onLocationFailed(String error) {
                // With an earlier fix the old values are kept, the failure is sent to crash
                // reporting as a caught exception, and the user is told the last fix is used;
                // without one the error text is shown.
                if (!TextUtils.isEmpty(longitude)) {
                    try {
                        CrashReport.postCatchedException(new IllegalArgumentException("运输定位异常：" + error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    XToastUtil.showToast(TransportInfoActivity.this, "GPS信号弱，使用上次定位");
                } else {
                    XToastUtil.showToast(TransportInfoActivity.this, error);
                }
            }
        });
    }
    
    /**
     * 获取位置地址
     */
    private void getLocationAddress(double jd, double wd) throws Exception {
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(this);
        reverseGeocoder.getLocationFromAmap(jd, wd, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String geocodedAddress) {
                address = geocodedAddress;
                // The delivery location label is updated only in manual mode while the delivery
                // section is visible, so in scan mode an echoed sender address is not overwritten
                // by the carrier's position.
                if (!isDeliveryScanMode && binding.tvDeliveryLocation != null
                        && binding.layoutDeliveryInfo.getVisibility() == View.VISIBLE) {
                    binding.tvDeliveryLocation.setText(geocodedAddress);
                }
                try {
                    // Caches the address with the coordinates as strings; a failure here is only
                    // printed and does not affect the stored address.
                    ReverseGeocoder.updateLocationCache(geocodedAddress, String.valueOf(jd), String.valueOf(wd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onError(String error) {
                LogUtils.e("TransportInfo", "Geocode error: " + error);
                XToastUtil.showToast(TransportInfoActivity.this, "地址解析失败，请重试");
            }
        });
    }

    
    /**
     * 保存点击事件
     */
    private void onSaveClick(View v) {
        if (validateInput()) {
            saveTransportInfo();
        }
    }

    /**
     * 开始填报点击事件：保存后进入发货填报
     */
    private void onStartFillClick(View v) {
        // Saves with fczt 0 and continueFlow true, so success switches into the delivery section
        // instead of closing the screen.
        if (validateInput()) {
            saveTransportFlow(0, true);
        }
    }
    
    /**
     * 开始发车点击事件
     */
    private void onStartTransportClick(View v) {
        // Departure uses the same carrier checks as save, then asks for confirmation before any
        // request.
        if (validateInput()) {
            showDepartureConfirmDialog();
        }
    }
    
    /**
     * 验证输入
     */
    private boolean validateInput() {
        // 检查必要信息
        if (permit == null) {
            // Checks run in this order and stop at the first failure, each with one toast: permit,
            // front photo, back photo, plate unless an empty plate is allowed, selfie, drivers,
            // chemicals, location.
            Toast.makeText(this, "请选择运输许可信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // 检查图片
        if (imageAddZmz == null || imageAddZmz.getPaths() == null || imageAddZmz.getPaths().isEmpty()) {
            Toast.makeText(this, "请上传运输车辆正面照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (imageAddBmz == null || imageAddBmz.getPaths() == null || imageAddBmz.getPaths().isEmpty()) {
            Toast.makeText(this, "请上传运输车辆背面照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // An empty plate passes only while allowSubmitWithoutPlateNumber has been set by the
        // recognition or confirm paths.
        if (TextUtils.isEmpty(binding.etPlateNumber.getText()) && !allowSubmitWithoutPlateNumber) {
            Toast.makeText(this, "请输入运输车牌号", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        if (imageAddZpz == null || imageAddZpz.getPaths() == null || imageAddZpz.getPaths().isEmpty()) {
            Toast.makeText(this, "请上传驾驶员自拍照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // The transporter field holds the joined driver names, so this only checks that its text
        // is non-empty.
        if (TextUtils.isEmpty(binding.etTransporter.getText())) {
            Toast.makeText(this, "请输入运输人员", Toast.LENGTH_SHORT).show();
            return false;
        }
        
        // 验证化学品信息
        if (!validateGoods()) {
            return false;
        }
        
        // 检查定位
        if (!isLocationReady()) {
            Toast.makeText(this, "请等待定位完成", Toast.LENGTH_SHORT).show();
            // A missing fix also restarts location so the next attempt can pass.
            initLocation();
            return false;
        }
        
        return true;
    }

    /**
     * 验证化学品信息
     */
    private boolean validateGoods() {
        LinearLayout llGoods = findViewById(R.id.ll_goods_container);
        // A container with no cards fails; otherwise goodsList is rebuilt first so the
        // named-chemical check sees the current text.
        if (llGoods == null || llGoods.getChildCount() == 0) {
            Toast.makeText(this, "请至少添加一条化学品", Toast.LENGTH_SHORT).show();
            return false;
        }
        refreshGoodsList(llGoods);
        if (goodsList.isEmpty()) {
            Toast.makeText(this, "请至少选择一种化学品", Toast.LENGTH_SHORT).show();
            return false;
        }
        for (int i = 0; i < llGoods.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) llGoods.getChildAt(i);
            // Only full cards with at least six children are checked; shorter rows are skipped.
            if (row.getChildCount() < 6) continue;
            EditText etName = getGoodsNameEditText(row);
            EditText etWeight = getGoodsWeightEditText(row);
            if (etName == null || etWeight == null) continue;
            String name = ProviderHelpers.trimmedText(etName);
            String weight = ProviderHelpers.trimmedText(etWeight);
            // Cards without a chosen name are ignored, so a blank extra card does not block
            // saving; a named card needs a weight above zero. For example "1,5" reads as 1.5 and
            // passes, "0" fails the range check, and "-" throws and fails as invalid.
            if (TextUtils.isEmpty(name)) continue;
            if (TextUtils.isEmpty(weight)) {
                Toast.makeText(this, "请填写化学品净重", Toast.LENGTH_SHORT).show();
                return false;
            }
            try {
                if (Double.parseDouble(weight.replace(",", ".")) <= 0) {
                    Toast.makeText(this, "化学品净重须大于0", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请填写有效的化学品净重", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    
    /**
     * 保存运输信息
     */
    private void saveTransportInfo() {
        saveTransportFlow(0, false);
    }

    private void saveTransportFlow(Integer targetFczt, boolean continueFlow) {
        // goodsList is rebuilt from the cards first so typed weights and picked units reach the
        // payload.
        LinearLayout ll = findViewById(R.id.ll_goods_container);
        if (ll != null) {
            refreshGoodsList(ll);
        }

        // Posts a JSON body that is encrypted as a whole with the cached params_token.
        RequestParams params = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/precursor/ysgl/bc"));
        params.addHeader("Content-Type", "application/json");

        Map<String, Object> mapData = new HashMap<>();

        // 编辑模式下需要携带运输单编号
        if (isEdit && transportId != null) {
            // Sending bh turns the save into an update of the existing record; it is only sent
            // once a transport id exists.
            mapData.put("bh", transportId);

        }

        mapData.put("fjbh", fjId);
        mapData.put("cph", binding.etPlateNumber.getText().toString().trim());
        // Both callers pass 0 for fczt; dwfs is fixed at 1.
        mapData.put("fczt", targetFczt);
        mapData.put("dwfs", 1);
        mapData.put("hwxx", buildSubmitGoodsList());
        EditText etRemark = findViewById(R.id.et_goods_remark);
        // The remark is sent as an empty string when the field is missing from the layout.
        mapData.put("bz", etRemark != null ? ProviderHelpers.trimmedText(etRemark) : "");

        // permit is non-null here because both callers run validateInput first.
        mapData.put("baxxbh", permit.getBh());

        // 选择的企业
        if (!TextUtils.isEmpty(selectedQyBh)) {
            mapData.put("qybh", selectedQyBh);
        }

        // 运输路线
        List<Map<String, Object>> yslxList = new ArrayList<>();
        // Copies each route city of the permit; the route bh key is left out when the route has
        // none.
        for (RouteCity route : permit.getBalx()) {
            Map<String, Object> routeMap = new HashMap<>();
            if (route.getBh() != null) {
                routeMap.put("bh", route.getBh());
            }
            routeMap.put("xh", route.getXh());
            routeMap.put("cslx", route.getCslx());
            routeMap.put("csmc", route.getCsmc());
            routeMap.put("csqhdm", route.getCsqhdm());
            yslxList.add(routeMap);
        }
        mapData.put("yslx", yslxList);

        // 出库上货信息
        Map<String, Object> cksh = new HashMap<>();
        // Reuses the existing loading-record bh in edit mode; any error while reading it is
        // ignored and the key is simply left out.
        try {
            if (transportDetail != null && transportDetail.getCksh() != null
                    && transportDetail.getCksh().getBh() != null) {
                cksh.put("bh", transportDetail.getCksh().getBh());
            }
        } catch (Exception ignore) {
            // ignore
        }
        // lx is fixed at "1"; the address and coordinates come from the latest fix, which
        // validateInput required.
        cksh.put("lx", "1");
        cksh.put("dz", address);
        cksh.put("jd", longitude);
        cksh.put("wd", latitude);

        // 图片信息
        List<Map<String, Object>> zmzList = new ArrayList<>();
        // Each photo becomes mc, lj and dx, plus hz taken after the last dot of the original name;
        // "car.front.jpg" gives hz "jpg", and a name without a dot gets no hz key. The back and
        // selfie lists below are built the same way.
        if (imageAddZmz != null && imageAddZmz.getPaths() != null) {
            for (OssFileEntity file : imageAddZmz.getPaths()) {
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("mc", file.getOriginName());
                fileMap.put("lj", file.getSavePath());
                fileMap.put("dx", file.getFileSize());
                String originName = file.getOriginName();
                if (originName != null && originName.contains(".")) {
                    fileMap.put("hz", originName.substring(originName.lastIndexOf(".") + 1));
                }
                zmzList.add(fileMap);
            }
        }
        cksh.put("zmz", zmzList);

        List<Map<String, Object>> bmzList = new ArrayList<>();
        if (imageAddBmz != null && imageAddBmz.getPaths() != null) {
            for (OssFileEntity file : imageAddBmz.getPaths()) {
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("mc", file.getOriginName());
                fileMap.put("lj", file.getSavePath());
                fileMap.put("dx", file.getFileSize());
                String originName = file.getOriginName();
                if (originName != null && originName.contains(".")) {
                    fileMap.put("hz", originName.substring(originName.lastIndexOf(".") + 1));
                }
                bmzList.add(fileMap);
            }
        }
        cksh.put("bmz", bmzList);

        List<Map<String, Object>> zpzList = new ArrayList<>();
        if (imageAddZpz != null && imageAddZpz.getPaths() != null) {
            for (OssFileEntity file : imageAddZpz.getPaths()) {
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("mc", file.getOriginName());
                fileMap.put("lj", file.getSavePath());
                fileMap.put("dx", file.getFileSize());
                String originName = file.getOriginName();
                if (originName != null && originName.contains(".")) {
                    fileMap.put("hz", originName.substring(originName.lastIndexOf(".") + 1));
                }
                zpzList.add(fileMap);
            }
        }
        cksh.put("zpz", zpzList);

        // qd and wbz are always sent as empty lists.
        cksh.put("qd", new ArrayList<>());
        cksh.put("wbz", new ArrayList<>());
        mapData.put("shjl", cksh);

        List<Map<String, Object>> driverList = new ArrayList<>();
        // A driver id is sent only for drivers that already have one.
        for (TransportDetail.Transporter driver : driverInfos) {
            Map<String, Object> driverMap = new HashMap<>();
            if (driver.getId() != null) {
                driverMap.put("id", driver.getId());
            }
            driverMap.put("ysrXm", driver.getYsrXm());
            driverMap.put("ysrZjhm", driver.getYsrZjhm());
            driverMap.put("ysrLxdh", driver.getYsrLxdh());
            driverList.add(driverMap);
        }
        mapData.put("ysr", driverList);
        
        // 被删除的司机ID（用于编辑模式下删除司机）
        if (!deletedDriverIds.isEmpty()) {
            // Removed driver ids are sent only when any were collected.
            mapData.put("scysrbhs", deletedDriverIds);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(mapData);
        // Logs the plain payload before it is encrypted.
        logYsglBcRequestJson(mapData);
        XHttpUtils.postJson(
                this,
                params,
                CommonHelper.encryptCachedString("params_token", jsonString),
                DialogUtils.showLoadDialog(this, "保存中"),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String responseData) {
                        try {
                            Gson gson = new Gson();
                            XResultData<Object> resultData = gson.fromJson(responseData, new TypeToken<XResultData<Object>>() {}.getType());
                            if (resultData.getStatus() == 0) {
                                // The first successful save of a new record takes the bh from the
                                // response and switches to edit mode, so the delivery flow and
                                // later saves use it; if no bh can be extracted the id stays null.
                                if (transportId == null && resultData.getData() != null) {
                                    transportId = extractBhFromData(resultData.getData());
                                    if (transportId != null) {
                                        isEdit = true;
                                    }
                                }
                                // continueFlow keeps the screen open in delivery-fill state;
                                // otherwise the caller is notified and the screen closes.
                                if (continueFlow) {
                                    XToastUtil.showToast(mContext, "保存成功");
                                    enterDeliveryFillReadOnlyState(true);
                                } else {
                                    XToastUtil.showToast(mContext, "保存成功");
                                    setNotifyCallerOnSuccess();
                                    finish();
                                }
                            } else {
                                XToastUtil.showToast(mContext, resultData.getErrorInfo());
                            }
                        } catch (Exception e) {
                            // Any parse error shows a generic message and leaves the screen
                            // unchanged.
                            XToastUtil.showToast(mContext, "数据解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        XToastUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onFinished() {
                    }
                }
        );
    }

    /**
     * 组装提交用的化学品列表
     */
    private List<Map<String, Object>> buildSubmitGoodsList() {
        // Copies hwmc, hwjz and dw for every entry and bh and hxpBh only when present, skipping
        // null entries.
        List<Map<String, Object>> submitList = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            Map<String, Object> goods = goodsList.get(i);
            if (goods == null) continue;
            Map<String, Object> item = new HashMap<>();
            if (goods.containsKey("bh")) {
                item.put("bh", goods.get("bh"));
            }
            item.put("hwmc", goods.get("hwmc"));
            item.put("hwjz", goods.get("hwjz"));
            if (goods.containsKey("hxpBh")) {
                item.put("hxpBh", goods.get("hxpBh"));
            }
            // A missing dw becomes null before normalizing; the normalized value is what gets
            // sent, with a debug log of both per row.
            String rawDw = goods.get("dw") != null ? String.valueOf(goods.get("dw")) : null;
            String submitDw = GoodsWeightUnitUtils.normalizeUnit(rawDw);
            LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG,
                    "buildSubmitGoodsList row=" + i + ", sourceRawDw=" + rawDw + ", submitDw=" + submitDw);
            item.put("dw", submitDw);
            submitList.add(item);
        }
        return submitList;
    }

    /**
     * Tries the response data as an object with a bh field first; a numeric bh goes through
     * BigDecimal.toPlainString, so a bh Gson read as the double 1.23E18 is written as
     * 1230000000000000000 rather than in scientific notation.
     */
    private String extractBhFromData(Object data) {
        if (data == null) return null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(data);
            JsonObject obj = gson.fromJson(jsonStr, JsonObject.class);
            if (obj.has("bh") && !obj.get("bh").isJsonNull()) {
                JsonElement el = obj.get("bh");
                if (el.getAsJsonPrimitive().isNumber()) {
                    return new BigDecimal(el.getAsString()).toPlainString();
                }
                return el.getAsString();
            }
        } catch (Exception ignored) {
            // ignore
        }
        // If the data is not an object, a bare number is written in plain notation and a string is
        // returned as is; empty text or "null" gives null.
        if (data instanceof Number) {
            return new BigDecimal(data.toString()).toPlainString();
        }
        String s = String.valueOf(data);
        return !TextUtils.isEmpty(s) && !"null".equals(s) ? s : null;
    }

    private void logYsglBcRequestJson(Object request) {
        // Pretty-prints the payload and logs it line by line; the -1 split limit keeps trailing
        // empty lines.
        String pretty = new GsonBuilder().setPrettyPrinting().create().toJson(request);
        LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG, "======== /precursor/ysgl/bc request (before encrypt) ========");
        for (String line : pretty.split("\n", -1)) {
            LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG, line);
        }
        LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG, "======== /precursor/ysgl/bc request end ========");
    }

    /**
     * 开始发车
     */
    private void startTransport() {
        doStartTransport();
    }

    /**
     * 发车确认弹窗
     */
    private void showDepartureConfirmDialog() {
        // Fills the summary from the sender and receiver fields and goodsList, using "-" for any
        // empty value; goodsList is current because validateInput rebuilt it just before.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_departure, null);

        TextView tvSubtitle = dialogView.findViewById(R.id.tv_subtitle);
        TextView tvFhdw = dialogView.findViewById(R.id.tv_fhdw);
        TextView tvShdw = dialogView.findViewById(R.id.tv_shdw);
        TextView tvGoods = dialogView.findViewById(R.id.tv_goods);

        // Transport id 1024 shows as YD1024; with no id yet the subtitle shows "-".
        String shortId = TextUtils.isEmpty(transportId) ? "-" : ("YD" + transportId);
        tvSubtitle.setText("您即将开始运单 " + shortId + " 的运输任务");

        String fhdw = binding.etSenderCompany.getText() != null
                ? ProviderHelpers.trimmedText(binding.etSenderCompany) : "";
        tvFhdw.setText(TextUtils.isEmpty(fhdw) ? "-" : fhdw);

        String shdw = binding.etReceiverCompany.getText() != null
                ? ProviderHelpers.trimmedText(binding.etReceiverCompany) : "";
        tvShdw.setText(TextUtils.isEmpty(shdw) ? "-" : shdw);

        StringBuilder goodsNames = new StringBuilder();
        // Joins non-empty names with "、", so chemicals A and B give "A、B"; none gives "-".
        for (Map<String, Object> g : goodsList) {
            Object name = g.get("hwmc");
            if (name == null || TextUtils.isEmpty(name.toString())) continue;
            if (goodsNames.length() > 0) goodsNames.append("、");
            goodsNames.append(name.toString());
        }
        tvGoods.setText(goodsNames.length() > 0 ? goodsNames.toString() : "-");

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Transparent window background so the layout's own shape shows, with the screen behind
        // dimmed by half.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0.5f);
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            confirmStartTransport();
        });

        // Size is applied after show; the width is 78 percent of the screen, so 1080 px gives 842
        // px.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = (int) (dm.widthPixels * 0.78);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** 发车前检查发货信息填报状态：tbzt.code 为 0 时提示先填报，否则执行发车 */
    private void confirmStartTransport() {
        // Only an explicit tbzt.code of "0" in a successful reply blocks departure; a non-zero
        // status, missing fields, a parse error or a failed request all fall through to
        // doStartTransport.
        String queryStr = XShareCacheUtils.getInstance().getString("params_token");
        String encrypted = StringHelper.appendAndEncrypt(new StringBuilder("ysbh="), transportId, queryStr);

        String fullUrl = StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/tbxx?query=", encrypted);
        RequestParams requestParams = new RequestParams(fullUrl);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, "检查中..."), false,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String responseData) {
                        try {
                            Gson gson = new Gson();
                            JsonObject resultObj = gson.fromJson(responseData, JsonObject.class);
                            if (resultObj != null && resultObj.has("status")
                                    && resultObj.get("status").getAsInt() == 0
                                    && resultObj.has("data") && !resultObj.get("data").isJsonNull()) {
                                JsonObject data = resultObj.getAsJsonObject("data");
                                if (data.has("tbzt") && !data.get("tbzt").isJsonNull()) {
                                    JsonObject tbzt = data.getAsJsonObject("tbzt");
                                    // A missing code counts as empty text and therefore never
                                    // equals "0".
                                    String code = tbzt.has("code") ? tbzt.get("code").getAsString() : "";
                                    if ("0".equals(code)) {
                                        XToastUtil.showToast(TransportInfoActivity.this, "请先完成发货信息填报再发车");
                                        return;
                                    }
                                }
                            }
                            doStartTransport();
                        } catch (Exception e) {
                            doStartTransport();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        doStartTransport();
                    }

                    @Override
                    public void onFinished() { }
                });
    }

    /** 调用 /precursor/ysgl/fc 接口执行发车 */
    private void doStartTransport() {
        // Without a transport id no request is made and no message is shown.
        if (TextUtils.isEmpty(transportId)) return;

        String queryStr = XShareCacheUtils.getInstance().getString("params_token");
        String encrypted = StringHelper.appendAndEncrypt(new StringBuilder("ysbh="), transportId, queryStr);

        String fullUrl = StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/fc?query=", encrypted);

        RequestParams params = new RequestParams(fullUrl);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        Dialog loadDialog = DialogUtils.showLoadDialog(this, "发车中");
        XHttpUtils.get(this, params, loadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    JsonObject resultObj = gson.fromJson(responseData, JsonObject.class);
                    // On success the background location service is checked and restored before
                    // the map screen opens, then the caller is notified and this screen closes.
                    if (resultObj != null && resultObj.has("status") && resultObj.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(TransportInfoActivity.this, "发车成功");

                        // 检查并恢复后台定位服务
                        LocationServiceUtils.checkAndRestoreService(TransportInfoActivity.this);
                        navigateToMap();
                        setNotifyCallerOnSuccess();
                        finish();
                    } else {
                        // Shows the server's errorInfo when present, otherwise a generic departure
                        // failure.
                        String msg = resultObj != null && resultObj.has("errorInfo")
                                ? resultObj.get("errorInfo").getAsString() : "发车失败";
                        XToastUtil.showToast(TransportInfoActivity.this, msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(TransportInfoActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(TransportInfoActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    
    /**
     * 导航到地图Activity
     */
    private void navigateToMap() {
        TransportMapActivity.start(this, fjId, currentStatus);
    }

    /** 调用方通过 startActivityForResult 打开时回传成功结果 */
    private void setNotifyCallerOnSuccess() {
        // RESULT_OK is set only when a caller used startActivityForResult; a plain start has no
        // calling activity.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_OK);
        }
    }

    // ========== 发货信息填报逻辑 ==========

    /** 是否为发货方填报模式 */
    private boolean isDeliveryFillMode = false;
    /** 是否处于扫码模式 */
    private boolean isDeliveryScanMode = true;
    /** 轮询定时器 */
    private Handler pollingHandler;
    /**
     * One runnable re-posts itself every POLLING_INTERVAL_MS; isPollingActive prevents a second
     * loop and lets an already queued run exit after a stop.
     */
    private Runnable pollingRunnable;
    private static final long POLLING_INTERVAL_MS = 5000;
    private boolean isPollingActive = false;

    /**
     * 按扫码/手动录入模式更新界面
     */
    private void updateDeliveryInputMode() {
        // Scan mode shows the QR code, locks the sender fields and starts polling; manual mode
        // hides the QR code, unlocks the fields, shows relocate and stops polling. Polling and the
        // bottom buttons change only while the delivery section is visible.
        if (isDeliveryScanMode) {
            binding.btnScanInput.setBackgroundResource(R.drawable.bg_tab_selected_white);
            binding.btnScanInput.setTextColor(0xFF0053E2);
            binding.btnManualInput.setBackgroundColor(Color.TRANSPARENT);
            binding.btnManualInput.setTextColor(0xFF666666);

            binding.layoutQrcode.setVisibility(View.VISIBLE);
            setDeliveryFieldsEditable(false);
            binding.btnRelocate.setVisibility(View.GONE);
            binding.tvDeliveryLocation.setHint("等待发货方填报...");

            if (binding.layoutDeliveryInfo.getVisibility() == View.VISIBLE) {
                startDeliveryPolling();
                updateDeliveryBottomButtons();
            }
        } else {
            binding.btnManualInput.setBackgroundResource(R.drawable.bg_tab_selected_white);
            binding.btnManualInput.setTextColor(0xFF0053E2);
            binding.btnScanInput.setBackgroundColor(Color.TRANSPARENT);
            binding.btnScanInput.setTextColor(0xFF666666);

            binding.layoutQrcode.setVisibility(View.GONE);
            setDeliveryFieldsEditable(true);
            binding.btnRelocate.setVisibility(View.VISIBLE);
            binding.tvDeliveryLocation.setHint("自动获取定位");
            // Manual mode shows the carrier's own geocoded fix as the delivery location.
            if (!TextUtils.isEmpty(address)) {
                binding.tvDeliveryLocation.setText(address);
            }
            // An auto tick from an earlier scan is removed unless echo data has already locked the
            // form.
            clearScanAutoConfirmIfNeeded();

            stopDeliveryPolling();
            if (binding.layoutDeliveryInfo.getVisibility() == View.VISIBLE) {
                updateDeliveryBottomButtons();
            }
        }
    }

    private void updateDeliveryBottomButtons() {
        // Scan mode shows the scan button group and hides submit; manual mode shows only submit.
        if (isDeliveryScanMode) {
            binding.layoutScanButtons.setVisibility(View.VISIBLE);
            binding.btnSubmitDelivery.setVisibility(View.GONE);
        } else {
            binding.layoutScanButtons.setVisibility(View.GONE);
            binding.btnSubmitDelivery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fields are editable only when asked and no echo has arrived; the company fields are refilled
     * from the permit and locked in both cases.
     */
    private void setDeliveryFieldsEditable(boolean editable) {
        boolean canEdit = editable && !hasDeliveryEchoData;
        applySenderReceiverFromPermit();
        lockSenderReceiverCompanyFields();
        binding.etSenderContact.setEnabled(canEdit);
        binding.etSenderId.setEnabled(canEdit);
        binding.etSenderPhone.setEnabled(canEdit);
        binding.etReceiverAddress.setEnabled(canEdit);
        binding.gridSenderPhoto.setEnabled(canEdit);
        // Removing the sender photo is allowed only while the fields are editable.
        if (imageAddSender != null) {
            if (canEdit) {
                imageAddSender.setDel(true);
            } else {
                imageAddSender.setDel(false);
            }
        }
        // After an echo the checkbox is forced on and stays disabled together with its row.
        boolean confirmEnabled = canEdit && !hasDeliveryEchoData;
        binding.cbConfirm.setEnabled(confirmEnabled);
        binding.cbConfirm.setClickable(confirmEnabled);
        binding.layoutConfirmStatement.setEnabled(confirmEnabled);
        binding.layoutConfirmStatement.setClickable(confirmEnabled);
        if (hasDeliveryEchoData) {
            binding.cbConfirm.setChecked(true);
        }

        if (canEdit) {
            binding.etSenderCompany.setHint("来自运输许可证");
            binding.etReceiverCompany.setHint("来自运输许可证");
            binding.etSenderContact.setHint("请输入发货方交接人");
            binding.etSenderId.setHint("请输入身份证号码");
            binding.etSenderPhone.setHint("请输入发货方交接人电话");
            binding.etReceiverAddress.setHint("点击选择收货地址");
            // 收货地址不可直接输入，点击后打开地图选择
            binding.etReceiverAddress.setFocusable(false);
            binding.etReceiverAddress.setFocusableInTouchMode(false);
            binding.etReceiverAddress.setCursorVisible(false);
            binding.etReceiverAddress
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right, 0);
            binding.etReceiverAddress.setOnClickListener(v -> openReceiverAddressOnMap());
        } else {
            binding.etSenderCompany.setHint("来自运输许可证");
            binding.etReceiverCompany.setHint("来自运输许可证");
            binding.etSenderContact.setHint("等待发货方填写...");
            binding.etSenderId.setHint("等待发货方填写...");
            binding.etSenderPhone.setHint("等待发货方填写...");
            binding.etReceiverAddress.setHint("等待发货方填写...");
            // In read-only state the map tap is removed and the arrow icon hidden.
            binding.etReceiverAddress.setOnClickListener(null);
            binding.etReceiverAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /** 用运输许可中的发货/收货单位填充 */
    private void applySenderReceiverFromPermit() {
        // Only non-empty permit units overwrite the fields, so values shown from tbxx or the
        // detail stay when the permit lacks them.
        if (permit == null) return;
        if (!TextUtils.isEmpty(permit.getFhdw())) {
            binding.etSenderCompany.setText(permit.getFhdw());
        }
        if (!TextUtils.isEmpty(permit.getShdw())) {
            binding.etReceiverCompany.setText(permit.getShdw());
        }
    }

    /** 发货/收货单位只读 */
    private void lockSenderReceiverCompanyFields() {
        // Both company fields are disabled, unfocusable and drawn grey in every mode, since they
        // always come from the permit.
        binding.etSenderCompany.setEnabled(false);
        binding.etSenderCompany.setFocusable(false);
        binding.etSenderCompany.setFocusableInTouchMode(false);
        binding.etReceiverCompany.setEnabled(false);
        binding.etReceiverCompany.setFocusable(false);
        binding.etReceiverCompany.setFocusableInTouchMode(false);
        int textColor = Color.parseColor("#8C8C8C");
        int hintColor = Color.parseColor("#BFBFBF");
        binding.etSenderCompany.setTextColor(textColor);
        binding.etSenderCompany.setHintTextColor(hintColor);
        binding.etReceiverCompany.setTextColor(textColor);
        binding.etReceiverCompany.setHintTextColor(hintColor);
    }

    private void generateDeliveryQrCode() {
        // Needs a transport id; the payload carries ysbh and, when the cached work area id is set,
        // an areaId parameter.
        if (transportId == null) return;
        String areaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
        String qrData = "https://delivery.example:30443?ysbh=" + transportId
                + (TextUtils.isEmpty(areaId) ? "" : StringHelper.concat("&areaId=", areaId));
        // 160 dp square, for example 480 px at density 3.
        int qrSize = dp2px(160);
        try {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // One-module margin and UTF-8 charset; each matrix cell then becomes one black or
            // white pixel of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = writer.encode(qrData, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
            Bitmap bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < qrSize; x++) {
                for (int y = 0; y < qrSize; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            binding.ivQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始轮询（每5秒调用 /precursor/ysgl/tbxx，sfnbdy=1）
     */
    private void startDeliveryPolling() {
        // Does nothing while a loop is running or without an id, so repeated mode switches never
        // start parallel loops.
        if (isPollingActive || TextUtils.isEmpty(transportId)) return;
        if (pollingHandler == null) {
            pollingHandler = new Handler(Looper.getMainLooper());
        }
        pollingRunnable = new Runnable() {
            @Override public void run() {
                // A run already queued when polling stops sees the flag and returns without
                // posting itself again.
                if (!isPollingActive) return;
                pollTbxxForDeliveryInfo();
                pollingHandler.postDelayed(this, POLLING_INTERVAL_MS);
            }
        };
        isPollingActive = true;
        // The first request runs right away, then one every five seconds.
        pollingHandler.post(pollingRunnable);
    }

    private void stopDeliveryPolling() {
        // Clearing the flag first also covers a run that is executing now; removeCallbacks drops
        // the queued one.
        isPollingActive = false;
        if (pollingHandler != null && pollingRunnable != null) {
            pollingHandler.removeCallbacks(pollingRunnable);
        }
    }

    private void pollTbxxForDeliveryInfo() {
        if (TextUtils.isEmpty(transportId)) return;
        String queryStr = XShareCacheUtils.getInstance().getString("params_token");
        // sfnbdy=1 is included in every tbxx query except the departure check, which sends ysbh
        // alone.
        String tbxxParams = "ysbh=" + transportId + "&sfnbdy=1";
        String encrypted = SM2Utils.encrypt(queryStr, tbxxParams);

        String fullUrl = StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/tbxx?query=", encrypted);
        RequestParams requestParams = new RequestParams(fullUrl);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // Polling is silent: no loading dialog, and failures or parse errors are dropped so the
        // next tick simply tries again.
        XHttpUtils.get(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    JsonObject resultObj = gson.fromJson(responseData, JsonObject.class);
                    if (resultObj != null && resultObj.has("status") && resultObj.get("status").getAsInt() == 0
                            && resultObj.has("data") && !resultObj.get("data").isJsonNull()) {
                        applyDeliveryInfoFromTbxx(resultObj.getAsJsonObject("data"));
                    }
                } catch (Exception ignored) { }
            }

            @Override public void onFailed(int errorCode, String msg) { }
            @Override public void onFinished() { }
        });
    }

    /** 回显发货方已填报的发货信息 */
    final void applyDeliveryInfoFromTbxx(JsonObject data) {
        // Each non-null fhxx field is copied into its view and marks the data as echoed; an empty
        // id number or photo path does not count.
        if (data == null) return;
        boolean hasEcho = false;
        if (data.has("fhxx") && !data.get("fhxx").isJsonNull()) {
            JsonObject fhxx = data.getAsJsonObject("fhxx");
            if (fhxx.has("fhr") && !fhxx.get("fhr").isJsonNull()) {
                binding.etSenderContact.setText(fhxx.get("fhr").getAsString());
                hasEcho = true;
            }
            if (fhxx.has("fhrlxdh") && !fhxx.get("fhrlxdh").isJsonNull()) {
                binding.etSenderPhone.setText(fhxx.get("fhrlxdh").getAsString());
                hasEcho = true;
            }
            if (fhxx.has("fhrzjhm") && !fhxx.get("fhrzjhm").isJsonNull()) {
                String zjhm = fhxx.get("fhrzjhm").getAsString();
                if (!TextUtils.isEmpty(zjhm)) {
                    binding.etSenderId.setText(zjhm);
                    hasEcho = true;
                }
            }
            if (fhxx.has("fhdz") && !fhxx.get("fhdz").isJsonNull()) {
                binding.tvDeliveryLocation.setText(fhxx.get("fhdz").getAsString());
                hasEcho = true;
            }
            // The sender photo is added only while the sender grid is empty, so repeated polls do
            // not stack copies.
            if (fhxx.has("fhrzp") && !fhxx.get("fhrzp").isJsonNull()) {
                String photoLj = fhxx.get("fhrzp").getAsString();
                if (!TextUtils.isEmpty(photoLj)) {
                    initSenderPhotoUpload();
                    if (imageAddSender != null
                            && (imageAddSender.getPaths() == null || imageAddSender.getPaths().isEmpty())) {
                        OssFileEntity photo = new OssFileEntity();
                        photo.setSavePath(photoLj);
                        photo.setOriginName("发货人照片");
                        imageAddSender.addImage(photo);
                        imageAddSender.notifyData();
                        hasEcho = true;
                    }
                }
            }
        }
        // 收货地址及经纬度
        if (data.has("fhxx") && !data.get("fhxx").isJsonNull()) {
            // The receiver address prefers fhshdz and falls back to fhdz; the coordinates prefer
            // fhshdzjwd and fall back to fhdzjwd.
            JsonObject fhxxAgain = data.getAsJsonObject("fhxx");
            String fhshdz = null;
            if (fhxxAgain.has("fhshdz") && !fhxxAgain.get("fhshdz").isJsonNull()) {
                fhshdz = fhxxAgain.get("fhshdz").getAsString();
            }
            if (TextUtils.isEmpty(fhshdz) && fhxxAgain.has("fhdz")
                    && !fhxxAgain.get("fhdz").isJsonNull()) {
                fhshdz = fhxxAgain.get("fhdz").getAsString();
            }
            if (!TextUtils.isEmpty(fhshdz)) {
                binding.etReceiverAddress.setText(fhshdz);
                hasEcho = true;
            }
            String shJwd = null;
            if (fhxxAgain.has("fhshdzjwd") && !fhxxAgain.get("fhshdzjwd").isJsonNull()) {
                shJwd = fhxxAgain.get("fhshdzjwd").getAsString();
            }
            if (TextUtils.isEmpty(shJwd) && fhxxAgain.has("fhdzjwd")
                    && !fhxxAgain.get("fhdzjwd").isJsonNull()) {
                shJwd = fhxxAgain.get("fhdzjwd").getAsString();
            }
            // Coordinates arrive as "lon,lat": "116.40, 39.90" gives longitude 116.40 and latitude
            // 39.90 after trimming; text without a comma leaves the stored values unchanged.
            if (!TextUtils.isEmpty(shJwd) && shJwd.contains(",")) {
                String[] parts = shJwd.split(",");
                if (parts.length >= 2) {
                    receiverLongitude = parts[0].trim();
                    receiverLatitude = parts[1].trim();
                }
            }
        }

        // Once anything was echoed, the form locks, the completed state shows and polling stops;
        // with nothing echoed, polling carries on.
        if (hasEcho) {
            markConfirmCheckedByScanEcho();
            setDeliveryFieldsEditable(!isDeliveryScanMode);
            stopDeliveryPolling();
        }
    }

    /** 编辑模式下拉取填报信息回显化学品 */
    private void loadTbxxGoodsEcho() {
        // Same tbxx query as the polling, run once after the detail loads in edit mode so chemical
        // cards are redrawn with their units.
        if (TextUtils.isEmpty(transportId)) return;
        String queryStr = XShareCacheUtils.getInstance().getString("params_token");
        String encrypted = SM2Utils.encrypt(queryStr, "ysbh=" + transportId + "&sfnbdy=1");
        RequestParams requestParams = new RequestParams(
                StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/tbxx?query=", encrypted));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    JsonObject resultObj = new Gson().fromJson(responseData, JsonObject.class);
                    if (resultObj != null && resultObj.has("status") && resultObj.get("status").getAsInt() == 0
                            && resultObj.has("data") && !resultObj.get("data").isJsonNull()) {
                        applyTbxxGoodsFromData(resultObj.getAsJsonObject("data"));
                    }
                } catch (Exception ignored) { }
            }

            @Override public void onFailed(int errorCode, String msg) { }
            @Override public void onFinished() { }
        });
    }

    /** 用填报信息中的企业、单位与化学品回显 */
    final void applyTbxxGoodsFromData(JsonObject data) {
        if (data == null) return;
        // The enterprise echo runs first and only acts in delivery-fill mode.
        applyTbxxEnterpriseFromData(data);
        if (data.has("baxx") && !data.get("baxx").isJsonNull()) {
            JsonObject baxx = data.getAsJsonObject("baxx");
            if (permit != null) {
                // tbxx units only fill gaps in the permit; values the permit already has are kept.
                if (TextUtils.isEmpty(permit.getFhdw()) && baxx.has("fhdw") && !baxx.get("fhdw").isJsonNull()) {
                    permit.setFhdw(baxx.get("fhdw").getAsString());
                }
                if (TextUtils.isEmpty(permit.getShdw()) && baxx.has("shdw") && !baxx.get("shdw").isJsonNull()) {
                    permit.setShdw(baxx.get("shdw").getAsString());
                }
                applySenderReceiverFromPermit();
                lockSenderReceiverCompanyFields();
            }
        }
        if (data.has("hwxx") && !data.get("hwxx").isJsonNull() && data.get("hwxx").isJsonArray()) {
            JsonArray hwxx = data.getAsJsonArray("hwxx");
            LinearLayout llGoods = findViewById(R.id.ll_goods_container);
            if (llGoods == null) return;
            // Existing cards are replaced wholesale; an empty array still leaves one blank card so
            // the section is never empty.
            llGoods.removeAllViews();
            goodsList.clear();
            if (hwxx.size() == 0) {
                addGoodsRow(llGoods, "", "");
                refreshGoodsList(llGoods);
                // In delivery-fill mode the rebuilt cards are locked; otherwise addGoodsRow
                // already locks them if the section is read-only.
                if (isDeliveryFillMode) {
                    setGoodsItemsReadOnly();
                }
                return;
            }
            for (int i = 0; i < hwxx.size(); i++) {
                JsonObject item = hwxx.get(i).getAsJsonObject();
                String hwmc = item.has("hwmc") && !item.get("hwmc").isJsonNull()
                        ? item.get("hwmc").getAsString() : "";
                // An unparseable weight becomes 0 and an unparseable bh becomes null instead of
                // aborting the whole echo.
                double hwjz = 0.0;
                if (item.has("hwjz") && !item.get("hwjz").isJsonNull()) {
                    try {
                        hwjz = item.get("hwjz").getAsDouble();
                    } catch (Exception e) {
                        hwjz = 0.0;
                    }
                }
                Long bh = null;
                if (item.has("bh") && !item.get("bh").isJsonNull()) {
                    try {
                        bh = item.get("bh").getAsLong();
                    } catch (Exception e) {
                        bh = null;
                    }
                }
                Long hxpBh = getGoodsChemicalIdFromJson(item);
                String unit = getGoodsUnitFromJson(item);
                // A chemical id above zero makes addGoodsRow load that chemical's unit list with
                // the echoed unit as the preset.
                addGoodsRow(llGoods, hwmc, formatGoodsWeightString(hwjz), bh, hxpBh, unit);
            }
            refreshGoodsList(llGoods);
            if (isDeliveryFillMode) {
                setGoodsItemsReadOnly();
            }
        }
    }

    /** 发货填报模式下回显企业 */
    private void applyTbxxEnterpriseFromData(JsonObject data) {
        // Needs delivery-fill mode, a non-empty qymc and a usable qybh; any miss leaves the
        // current enterprise untouched.
        if (data == null || !isDeliveryFillMode || !data.has("qymc") || data.get("qymc").isJsonNull()) return;
        String qymc = data.get("qymc").getAsString();
        if (TextUtils.isEmpty(qymc)) return;
        if (!data.has("qybh") || data.get("qybh").isJsonNull()) return;
        JsonElement qybhElement = data.get("qybh");
        String qybh;
        try {
            // A numeric qybh is read as a long, so 42 becomes "42"; any other value is read as
            // text, and a read error abandons the echo.
            if (qybhElement.isJsonPrimitive() && qybhElement.getAsJsonPrimitive().isNumber()) {
                qybh = String.valueOf(qybhElement.getAsLong());
            } else {
                qybh = qybhElement.getAsString();
            }
        } catch (Exception e) {
            return;
        }
        if (TextUtils.isEmpty(qybh)) return;
        selectedQyBh = qybh;
        selectedQyMc = qymc;
        binding.tvSelectQy.setText(qymc);
    }

    /** 加载发货填报数据 */
    private void loadDeliveryFillData() {
        if (transportId == null) {
            XToastUtil.showToast(this, "运输编号无效");
            finish();
            return;
        }
        String encrypted = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "ysbh=" + transportId + "&sfnbdy=1");
        RequestParams requestParams = new RequestParams(
                StringHelper.buildApiQueryUrl(new StringBuilder(), "/precursor/ysgl/tbxx?query=", encrypted));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, "加载中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    JsonObject resultObj = new Gson().fromJson(responseData, JsonObject.class);
                    if (resultObj != null && resultObj.has("status") && resultObj.get("status").getAsInt() == 0
                            && resultObj.has("data") && !resultObj.get("data").isJsonNull()) {
                        showDeliveryFillData(resultObj.getAsJsonObject("data"));
                    } else {
                        String msg = resultObj != null && resultObj.has("errorInfo")
                                ? resultObj.get("errorInfo").getAsString() : "获取运输详情失败";
                        XToastUtil.showToast(mContext, msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(mContext, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() { }
        });
    }

    /** 展示发货填报数据（承运信息、单位、化学品） */
    private void showDeliveryFillData(JsonObject data) {
        if (data.has("cyxx") && !data.get("cyxx").isJsonNull()) {
            JsonObject cyxx = data.getAsJsonObject("cyxx");
            if (cyxx.has("cph") && !cyxx.get("cph").isJsonNull()) {
                binding.etPlateNumber.setText(cyxx.get("cph").getAsString());
            }
            if (cyxx.has("cysj") && !cyxx.get("cysj").isJsonNull()) {
                binding.etTransporter.setText(cyxx.get("cysj").getAsString());
            }
            if (cyxx.has("ysdw") && !cyxx.get("ysdw").isJsonNull()) {
                binding.tvOperationMachine.setText("运输单位: " + cyxx.get("ysdw").getAsString());
            }
        }
        if (data.has("baxx") && !data.get("baxx").isJsonNull()) {
            JsonObject baxx = data.getAsJsonObject("baxx");
            if (baxx.has("fhdw") && !baxx.get("fhdw").isJsonNull()) {
                binding.etSenderCompany.setText(baxx.get("fhdw").getAsString());
            }
            if (baxx.has("shdw") && !baxx.get("shdw").isJsonNull()) {
                binding.etReceiverCompany.setText(baxx.get("shdw").getAsString());
            }
        }
        lockSenderReceiverCompanyFields();
        if (data.has("hwxx") && data.get("hwxx").isJsonArray()) {
            JsonArray hwxx = data.getAsJsonArray("hwxx");
            goodsList.clear();
            binding.llGoodsContainer.removeAllViews();
            for (int i = 0; i < hwxx.size(); i++) {
                JsonObject item = hwxx.get(i).getAsJsonObject();
                String hwmc = item.has("hwmc") ? item.get("hwmc").getAsString() : "";
                double hwjz = item.has("hwjz") ? item.get("hwjz").getAsDouble() : 0.0;
                String unit = getGoodsUnitFromJson(item);
                long bh = item.has("bh") ? item.get("bh").getAsLong() : 0L;
                Long hxpBh = getGoodsChemicalIdFromJson(item);
                Map<String, Object> goods = new HashMap<>();
                goods.put("bh", bh);
                goods.put("hwmc", hwmc);
                goods.put("hwjz", hwjz);
                goods.put("dw", GoodsWeightUnitUtils.normalizeUnit(unit));
                if (hxpBh != null && hxpBh > 0L) {
                    goods.put("hxpBh", hxpBh);
                }
                goodsList.add(goods);
                addGoodsItemReadOnly(hwmc, hwjz, unit);
            }
        }
        applyTbxxEnterpriseFromData(data);
        setCarrierInfoReadOnly();
        binding.btnStartTransport.setText("开始填报");
        binding.btnStartTransport.setOnClickListener(v -> enterDeliveryFillReadOnlyState(true));
    }

    /** 添加只读的化学品行（名称 + 净重） */
    private void addGoodsItemReadOnly(String name, double weight, String unit) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp2px(8), 0, dp2px(8));
        TextView tvName = new TextView(this);
        tvName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tvName.setText(name);
        tvName.setTextColor(GOODS_TEXT_COLOR);
        tvName.setTextSize(14f);
        TextView tvWeight = new TextView(this);
        tvWeight.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvWeight.setText(GoodsWeightUnitUtils.formatWeight(weight, unit));
        tvWeight.setTextColor(0xFF666666);
        tvWeight.setTextSize(14f);
        row.addView(tvName);
        row.addView(tvWeight);
        binding.llGoodsContainer.addView(row);
    }

    /**
     * 发货填报提交
     */
    private void submitDeliveryInfo() {
        // Sends the handover fields with the carrier's current fix as the delivery location,
        // formatted "lon,lat"; receiver coordinates go as fhshdzjwd only when both are set, which
        // validation already requires.
        if (transportId == null) {
            XToastUtil.showToast(this, "运输编号无效");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ysbh", transportId);
        params.put("fhr", binding.etSenderContact.getText().toString().trim());
        params.put("fhrlxdh", binding.etSenderPhone.getText().toString().trim());
        params.put("fhrzjhm", binding.etSenderId.getText().toString().trim());
        params.put("fhdz", address);
        params.put("fhdzjwd", longitude + "," + latitude);
        params.put("fhshdz", binding.etReceiverAddress.getText().toString().trim());
        if (!TextUtils.isEmpty(receiverLongitude) && !TextUtils.isEmpty(receiverLatitude)) {
            params.put("fhshdzjwd", receiverLongitude + "," + receiverLatitude);
        }

        if (imageAddSender != null && imageAddSender.getPaths() != null && !imageAddSender.getPaths().isEmpty()) {
            // Only the first sender photo's path is sent.
            params.put("fhrzp", imageAddSender.getPaths().get(0).getSavePath());
        }

        RequestParams requestParams = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/precursor/ysgl/fhxx/tj"));
        requestParams.addHeader("Content-Type", "application/json");

        // The whole map is encrypted as JSON with params_token, like the save body.
        String encryptedData = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));
        Dialog loadDialog = DialogUtils.showLoadDialog(this, "提交中");
        XHttpUtils.postJson(this, requestParams, encryptedData, loadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    XResultData<Object> resultData = gson.fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(mContext, "发货信息提交成功");
                        // Success posts InputEntity, notifies the caller and closes; any other
                        // status shows errorInfo.
                        EventBus.getDefault().post(new InputEntity());
                        setNotifyCallerOnSuccess();
                        finish();
                    } else {
                        XToastUtil.showToast(mContext, resultData.getErrorInfo());
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(mContext, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() { }
        });
    }

    /**
     * 发货信息填报校验
     */
    private boolean validateDeliveryInput() {
        // Checks run in order and stop at the first failure: contact, id number, phone, receiver
        // address text, receiver coordinates, sender photo, location, confirmation tick.
        if (TextUtils.isEmpty(binding.etSenderContact.getText())) {
            XToastUtil.showToast(this, "请填写发货方交接人");
            return false;
        }
        if (TextUtils.isEmpty(binding.etSenderId.getText())) {
            XToastUtil.showToast(this, "请填写身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(binding.etSenderPhone.getText())) {
            XToastUtil.showToast(this, "请填写发货方交接人电话");
            return false;
        }
        if (TextUtils.isEmpty(binding.etReceiverAddress.getText())) {
            XToastUtil.showToast(this, "请在地图上选择收货地址");
            return false;
        }
        // Text alone is not enough because the address must come with coordinates from the map.
        if (TextUtils.isEmpty(receiverLongitude) || TextUtils.isEmpty(receiverLatitude)) {
            XToastUtil.showToast(this, "请在地图上选择收货地址以获取经纬度");
            return false;
        }
        if (imageAddSender == null || imageAddSender.getPaths() == null || imageAddSender.getPaths().isEmpty()) {
            XToastUtil.showToast(this, "请上传发货人照片");
            return false;
        }
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "请等待定位完成");
            initLocation();
            return false;
        }
        if (!binding.cbConfirm.isChecked()) {
            XToastUtil.showToast(this, "请勾选确认发货信息无误");
            return false;
        }
        return true;
    }

    /**
     * 进入发货填报状态：运输方信息、货物信息只读，展示发货方交接信息。
     *
     * @param scrollToStatus true 时滚动到确认状态区域
     */
    private void enterDeliveryFillReadOnlyState(boolean scrollToStatus) {
        // Carrier fields are locked before the delivery section shows; the scroll is posted so it
        // runs after the newly shown views have been laid out and getTop gives their real
        // position.
        setCarrierInfoReadOnly();
        showDeliveryInfo();
        if (scrollToStatus) {
            binding.scrollView.post(this::scrollToConfirmedStatus);
        }
    }

    /** 滚动到确认状态区域 */
    private void scrollToConfirmedStatus() {
        binding.scrollView.smoothScrollTo(0, binding.layoutConfirmedStatus.getTop());
    }

    /**
     * 恢复运输方信息与货物相关项为可编辑。
     */
    private void restoreCarrierInfoEditable() {
        // Undoes setCarrierInfoReadOnly. The add button is made visible before the cards are
        // walked because isGoodsSectionReadOnly reads that visibility, so updateGoodsDeleteButtons
        // then shows delete again on every card after the first.
        binding.layoutPermitInfo.setEnabled(true);
        binding.layoutPermitInfo.setClickable(true);
        binding.tvOperationMachine.setEnabled(true);
        binding.tvOperationMachine.setTextColor(0xFF333333);
        binding.tvOperationMachine.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right, 0);

        binding.etPlateNumber.setEnabled(true);
        binding.etPlateNumber.setFocusableInTouchMode(true);
        binding.etPlateNumber.setTextColor(0xFF333333);
        binding.tvPlateLabel.setText("车牌号");

        binding.etTransporter.setEnabled(true);
        binding.etTransporter.setClickable(true);
        binding.etTransporter.setTextColor(0xFF333333);
        binding.etTransporter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right, 0);

        binding.tvSelectQy.setEnabled(true);
        binding.tvSelectQy.setClickable(true);
        binding.tvSelectQy.setTextColor(0xFF333333);
        binding.tvSelectQy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_right, 0);

        binding.btnAddGoods.setVisibility(View.VISIBLE);

        EditText etRemark = findViewById(R.id.et_goods_remark);
        if (etRemark != null) {
            etRemark.setEnabled(true);
            etRemark.setFocusableInTouchMode(true);
            etRemark.setHint("请输入规格、批次说明等");
            etRemark.setTextColor(0xFF333333);
            etRemark.setHintTextColor(READ_ONLY_GRAY);
        }

        LinearLayout llGoods = findViewById(R.id.ll_goods_container);
        if (llGoods != null) {
            for (int i = 0; i < llGoods.getChildCount(); i++) {
                View child = llGoods.getChildAt(i);
                if (child instanceof LinearLayout) {
                    LinearLayout row = (LinearLayout) child;
                    restoreGoodsCardEditableStyle(row);
                    for (int j = 0; j < row.getChildCount(); j++) {
                        View colView = row.getChildAt(j);
                        // Direct EditText children are the name fields; child 5 is the weight row,
                        // which has its own helper.
                        if (colView instanceof EditText) {
                            EditText et = (EditText) colView;
                            et.setEnabled(true);
                            et.setClickable(true);
                            et.setFocusableInTouchMode(true);
                            et.setTextColor(0xFF333333);
                            et.setHintTextColor(READ_ONLY_GRAY);
                        } else if (j == 5 && colView instanceof LinearLayout) {
                            setGoodsWeightRowReadOnly((LinearLayout) colView, false);
                        }
                    }
                }
            }
            updateGoodsDeleteButtons(llGoods);
        }

        if (imageAddZmz != null) imageAddZmz.setDel(true);
        if (imageAddBmz != null) imageAddBmz.setDel(true);
        if (imageAddZpz != null) imageAddZpz.setDel(true);

        // Rescind reappears only for an existing record.
        binding.base.tvRight.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void restoreGoodsCardEditableStyle(LinearLayout cardGoods) {
        // Relies on the card child order set by addGoodsRow: header at 0 holding title and delete
        // text, weight row at 5, dividers at 3 and 6.
        if (cardGoods.getChildCount() > 0 && cardGoods.getChildAt(0) instanceof LinearLayout) {
            LinearLayout header = (LinearLayout) cardGoods.getChildAt(0);
            if (header.getChildCount() > 0 && header.getChildAt(0) instanceof TextView) {
                ((TextView) header.getChildAt(0)).setTextColor(0xFF333333);
            }
            if (header.getChildCount() > 1 && header.getChildAt(1) instanceof TextView) {
                ((TextView) header.getChildAt(1)).setTextColor(GOODS_DELETE_COLOR);
            }
        }

        for (int i = 0; i < cardGoods.getChildCount(); i++) {
            View child = cardGoods.getChildAt(i);
            // EditText is a TextView too, so the name field at index 2 also gets the normal text
            // colour here.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(0xFF333333);
            } else if (i == 5 && child instanceof LinearLayout) {
                setGoodsWeightRowReadOnly((LinearLayout) child, false);
            }
        }

        if (cardGoods.getChildCount() > 3) {
            cardGoods.getChildAt(3).setBackgroundColor(GOODS_DIVIDER_COLOR);
        }
        if (cardGoods.getChildCount() > 6) {
            cardGoods.getChildAt(6).setBackgroundColor(GOODS_DIVIDER_COLOR);
        }
    }

    /** 设置净重行（净重输入框与单位）的只读或可编辑样式 */
    private void setGoodsWeightRowReadOnly(LinearLayout row, boolean readOnly) {
        // The EditText check must come before the TextView check because EditText extends
        // TextView; the unit view keeps its arrow in both states and only swaps background and
        // colour.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof EditText) {
                EditText et = (EditText) child;
                et.setEnabled(!readOnly);
                et.setClickable(!readOnly);
                et.setFocusable(!readOnly);
                et.setFocusableInTouchMode(!readOnly);
                et.setTextColor(readOnly ? READ_ONLY_GRAY : 0xFF333333);
                et.setHintTextColor(READ_ONLY_GRAY);
            } else if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setEnabled(!readOnly);
                tv.setClickable(!readOnly);
                tv.setTextColor(readOnly ? READ_ONLY_GRAY : 0xFF333333);
                tv.setBackgroundResource(readOnly
                        ? R.drawable.bg_gray_disabled_border
                        : R.drawable.shape_gray_border_corner_5);
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.ic_arrow_down_gray, 0);
            }
        }
    }

    private void setCarrierInfoReadOnly() {
        // Hiding the add button below is what makes isGoodsSectionReadOnly true, which later card
        // additions, deletions and unit dialogs check.
        binding.layoutPermitInfo.setEnabled(false);
        binding.layoutPermitInfo.setClickable(false);
        binding.tvOperationMachine.setEnabled(false);
        binding.tvOperationMachine.setTextColor(READ_ONLY_GRAY);
        binding.tvOperationMachine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        binding.etPlateNumber.setEnabled(false);
        binding.etPlateNumber.setFocusable(false);
        binding.etPlateNumber.setTextColor(READ_ONLY_GRAY);
        binding.tvPlateLabel.setText("车牌号");

        binding.etTransporter.setEnabled(false);
        binding.etTransporter.setClickable(false);
        binding.etTransporter.setTextColor(READ_ONLY_GRAY);
        binding.etTransporter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        binding.tvSelectQy.setEnabled(false);
        binding.tvSelectQy.setClickable(false);
        binding.tvSelectQy.setTextColor(READ_ONLY_GRAY);
        binding.tvSelectQy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        binding.btnAddGoods.setVisibility(View.GONE);

        EditText etRemark = findViewById(R.id.et_goods_remark);
        if (etRemark != null) {
            etRemark.setEnabled(false);
            etRemark.setFocusable(false);
            // The remark hint is cleared so an empty read-only remark shows nothing.
            etRemark.setHint("");
            etRemark.setTextColor(READ_ONLY_GRAY);
        }

        setGoodsItemsReadOnly();

        // Rescind is hidden while the carrier data is locked.
        binding.base.tvRight.setVisibility(View.GONE);
    }

    /**
     * 化学品行设为只读：隐藏删除按钮，名称、净重与单位不可编辑并置灰。
     */
    private void setGoodsItemsReadOnly() {
        // For every card the header delete is hidden and the title greyed, each EditText disabled,
        // other TextViews greyed, and child 5 passed to the weight-row helper.
        LinearLayout cardGoods = findViewById(R.id.ll_goods_container);
        if (cardGoods == null) return;

        for (int i = 0; i < cardGoods.getChildCount(); i++) {
            View child = cardGoods.getChildAt(i);
            if (!(child instanceof LinearLayout)) continue;

            LinearLayout goodsRow = (LinearLayout) child;
            if (goodsRow.getChildCount() > 0 && goodsRow.getChildAt(0) instanceof LinearLayout) {
                LinearLayout header = (LinearLayout) goodsRow.getChildAt(0);
                if (header.getChildCount() > 1) {
                    header.getChildAt(1).setVisibility(View.GONE);
                }
                if (header.getChildCount() > 0 && header.getChildAt(0) instanceof TextView) {
                    ((TextView) header.getChildAt(0)).setTextColor(READ_ONLY_GRAY);
                }
            }

            for (int j = 0; j < goodsRow.getChildCount(); j++) {
                View colView = goodsRow.getChildAt(j);
                if (colView instanceof EditText) {
                    EditText et = (EditText) colView;
                    et.setEnabled(false);
                    et.setFocusable(false);
                    et.setClickable(false);
                    et.setTextColor(READ_ONLY_GRAY);
                    et.setHintTextColor(READ_ONLY_GRAY);
                } else if (colView instanceof TextView) {
                    ((TextView) colView).setTextColor(READ_ONLY_GRAY);
                } else if (j == 5 && colView instanceof LinearLayout) {
                    setGoodsWeightRowReadOnly((LinearLayout) colView, true);
                }
            }
        }
    }

    /** 显示发货填报页基础信息 */
    private void showDeliveryInfo() {
        // Shows the confirmed status and the delivery section and hides the start-fill button; the
        // sender grid is set up before updateDeliveryInputMode so it exists when editing rights
        // are applied, and the QR code is drawn last.
        binding.layoutConfirmedStatus.setVisibility(View.VISIBLE);
        binding.dividerConfirmed.setVisibility(View.VISIBLE);
        // 分割线撑满父布局（负 margin 抵消水平 padding）
        View dividerParent = (View) binding.dividerConfirmed.getParent();
        // With 16 px parent padding on each side, the divider gets margins of -16 px and spans the
        // full width.
        if (dividerParent != null) {
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) binding.dividerConfirmed.getLayoutParams();
            mlp.setMarginStart(-dividerParent.getPaddingStart());
            mlp.setMarginEnd(-dividerParent.getPaddingEnd());
            binding.dividerConfirmed.setLayoutParams(mlp);
        }
        binding.layoutDeliveryInfo.setVisibility(View.VISIBLE);
        // 隐藏"开始填报"，其余底部按钮由 updateDeliveryBottomButtons 控制显示
        binding.btnStartTransport.setVisibility(View.GONE);
        updateDeliveryBottomButtons();

        if (!TextUtils.isEmpty(address)) {
            binding.tvDeliveryLocation.setText(address);
        }

        initSenderPhotoUpload();
        updateDeliveryInputMode();
        generateDeliveryQrCode();
    }

    /** 隐藏发货信息填报内容，返回运输信息编辑状态 */
    private void hideDeliveryInfo() {
        // Polling stops first so no more requests are scheduled once the section is hidden, then
        // carrier editing is restored.
        stopDeliveryPolling();
        binding.layoutConfirmedStatus.setVisibility(View.GONE);
        binding.dividerConfirmed.setVisibility(View.GONE);
        binding.layoutDeliveryInfo.setVisibility(View.GONE);
        // 恢复“开始填报”按钮
        binding.btnStartTransport.setVisibility(View.VISIBLE);
        binding.btnSubmitDelivery.setVisibility(View.GONE);
        binding.layoutScanButtons.setVisibility(View.GONE);
        restoreCarrierInfoEditable();
    }

    /**
     * Manual entries are stashed before the fields are cleared, and one request runs at once
     * instead of waiting for the timer.
     */
    private void switchToScanDelivery() {
        if (isDeliveryScanMode) return;
        saveManualDeliveryData();
        isDeliveryScanMode = true;
        clearDeliveryFields();
        updateDeliveryInputMode();
        if (!TextUtils.isEmpty(transportId)) {
            pollTbxxForDeliveryInfo();
        }
    }

    private void switchToManualDelivery() {
        // Once echo data has arrived the form belongs to the scan, and manual entry is refused.
        if (hasDeliveryEchoData) {
            XToastUtil.showToast(this, "扫码已录入数据，无法切换手动录入");
            return;
        }
        if (!isDeliveryScanMode) return;
        isDeliveryScanMode = false;
        // Fields are cleared before the stash is restored, so scan leftovers never mix with manual
        // values.
        clearDeliveryFields();
        restoreManualDeliveryData();
        updateDeliveryInputMode();
    }

    /**
     * Clears the views and the receiver coordinates; the sender photo list is emptied in place and
     * the grid redrawn.
     */
    private void clearDeliveryFields() {
        binding.etSenderContact.setText("");
        binding.etSenderId.setText("");
        binding.etSenderPhone.setText("");
        binding.etReceiverAddress.setText("");
        binding.tvDeliveryLocation.setText("");
        binding.cbConfirm.setChecked(false);
        receiverLongitude = null;
        receiverLatitude = null;
        if (imageAddSender != null && imageAddSender.getPaths() != null) {
            imageAddSender.getPaths().clear();
            imageAddSender.notifyData();
        }
    }

    private void saveManualDeliveryData() {
        manualSenderContact = binding.etSenderContact.getText().toString();
        manualSenderId = binding.etSenderId.getText().toString();
        manualSenderPhone = binding.etSenderPhone.getText().toString();
        manualReceiverAddress = binding.etReceiverAddress.getText().toString();
        manualReceiverLon = receiverLongitude;
        manualReceiverLat = receiverLatitude;
        // The photo list is copied because clearDeliveryFields empties the grid's own list, which
        // would otherwise empty the stash too.
        if (imageAddSender != null && imageAddSender.getPaths() != null) {
            manualSenderPhotos = new ArrayList<>(imageAddSender.getPaths());
        }
    }

    private void restoreManualDeliveryData() {
        if (manualSenderContact != null) binding.etSenderContact.setText(manualSenderContact);
        if (manualSenderId != null) binding.etSenderId.setText(manualSenderId);
        if (manualSenderPhone != null) binding.etSenderPhone.setText(manualSenderPhone);
        // Coordinates are restored only together with the address text, keeping the pair
        // consistent.
        if (manualReceiverAddress != null) {
            binding.etReceiverAddress.setText(manualReceiverAddress);
            receiverLongitude = manualReceiverLon;
            receiverLatitude = manualReceiverLat;
        }
        if (manualSenderPhotos != null && imageAddSender != null) {
            imageAddSender.addImages(manualSenderPhotos);
            imageAddSender.notifyData();
        }
    }

    /**
     * Ticks the box, locks both mode buttons and shows the completed state; the auto flag lets
     * this tick be told apart from a user's.
     */
    private void markConfirmCheckedByScanEcho() {
        hasDeliveryEchoData = true;
        isConfirmAutoCheckedByScan = true;
        binding.cbConfirm.setChecked(true);
        binding.btnScanInput.setEnabled(false);
        binding.btnManualInput.setEnabled(false);
        showDeliveryCompletedState();
    }

    private void clearScanAutoConfirmIfNeeded() {
        if (hasDeliveryEchoData) {
            return;
        }
        // The tick is removed only if the scan set it; a tick the user made stays.
        if (isConfirmAutoCheckedByScan) {
            isConfirmAutoCheckedByScan = false;
            binding.cbConfirm.setChecked(false);
        }
    }

    private void showDeliveryCompletedState() {
        binding.ivQrcode.setVisibility(View.GONE);
        binding.tvQrcodeHint.setVisibility(View.GONE);
        binding.progressWaitingDelivery.setVisibility(View.GONE);
        binding.ivDeliveryDone.setVisibility(View.VISIBLE);
        binding.tvDeliveryStatus.setText("发货方已完成填报");
        binding.tvDeliveryStatus.setTextColor(0xFF22C55E);
    }

    /**
     * 选择收货地址：打开 MapPickerActivity，选点后回填地址与经纬度。
     */
    private void openReceiverAddressOnMap() {
        // Ignored in scan mode. The flag makes onReceiverMapChoice accept the next map event, and
        // onResume clears it, so only a choice posted while the picker is open is taken.
        if (isDeliveryScanMode) return;
        pendingReceiverAddressMap = true;
        XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
    }

    private int dp2px(int dp) {
        // Converts dp to px by screen density and truncates, so 12 dp at density 2.75 gives 33 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // ========== 化学品 ==========

    private void removeGoodsRow(LinearLayout container, LinearLayout card) {
        // Ignored while read-only; after removal goodsList, the numbered titles and delete
        // visibility are recomputed.
        if (isGoodsSectionReadOnly()) return;
        container.removeView(card);
        refreshGoodsList(container);
        refreshGoodsTitles(container);
        updateGoodsDeleteButtons(container);
    }

    private void addGoodsRow(LinearLayout container, String name, String weight) {
        addGoodsRow(container, name, weight, null);
    }

    private void addGoodsRow(LinearLayout container, String name, String weight, Long bh) {
        addGoodsRow(container, name, weight, bh, null, null);
    }

    /**
     * 添加一条化学品卡片。子视图顺序：0 标题行、1 名称标签、2 名称、3 分割线、4 净重标签、5 净重行、6 分割线
     */
    private void addGoodsRow(LinearLayout container, String name, String weight, Long bh, Long hxpBh, String unit) {
        // The title number is the card's future position, so with two cards present the new one is
        // titled with 3.
        int index = container.getChildCount() + 1;
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(0, dp2px(12), 0, dp2px(8));

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setText("化学品" + index);
        tvTitle.setTextSize(15f);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView tvDelete = new TextView(this);
        tvDelete.setText("删除");
        tvDelete.setTextColor(Color.parseColor("#FF4444"));
        tvDelete.setTextSize(14f);
        tvDelete.setVisibility(View.GONE);
        // The delete tap is handled by TransportClickListener, which receives this activity, the
        // container and this card.
        tvDelete.setOnClickListener(new TransportClickListener(this, container, card, 0));
        header.addView(tvTitle);
        header.addView(tvDelete);
        card.addView(header);

        TextView tvNameLabel = new TextView(this);
        tvNameLabel.setText("化学品");
        tvNameLabel.setTextSize(14f);
        tvNameLabel.setTextColor(Color.parseColor("#333333"));
        tvNameLabel.setPadding(0, dp2px(12), 0, 0);
        tvNameLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
        tvNameLabel.setCompoundDrawablePadding(dp2px(4));
        card.addView(tvNameLabel);

        EditText etName = new EditText(this);
        etName.setHint("请选择化学品名称");
        etName.setTextSize(14f);
        etName.setTextColor(GOODS_TEXT_COLOR);
        etName.setBackground(null);
        etName.setText(name);
        etName.setMinHeight(dp2px(40));
        // The name cannot be typed; a tap opens the chemical picker, and its result sets the text
        // and the chemical id.
        etName.setFocusable(false);
        etName.setFocusableInTouchMode(false);
        etName.setInputType(InputType.TYPE_NULL);
        etName.setCursorVisible(false);
        etName.setClickable(true);
        // The chemical id lives in the name field's tag; only ids above zero are stored, and later
        // checks treat a missing tag as no chemical chosen.
        if (hxpBh != null && hxpBh > 0L) {
            etName.setTag(hxpBh);
        }
        card.addView(etName);

        View nameDivider = new View(this);
        nameDivider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        nameDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1)));
        card.addView(nameDivider);

        TextView tvWeightLabel = new TextView(this);
        tvWeightLabel.setText("净重");
        tvWeightLabel.setTextSize(14f);
        tvWeightLabel.setTextColor(Color.parseColor("#333333"));
        tvWeightLabel.setPadding(0, dp2px(12), 0, 0);
        tvWeightLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
        tvWeightLabel.setCompoundDrawablePadding(dp2px(4));
        card.addView(tvWeightLabel);

        LinearLayout weightRow = new LinearLayout(this);
        weightRow.setOrientation(LinearLayout.HORIZONTAL);
        weightRow.setGravity(Gravity.CENTER_VERTICAL);
        weightRow.setMinimumHeight(dp2px(40));
        EditText etWeight = new EditText(this);
        etWeight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        etWeight.setHint("请输入净重");
        etWeight.setTextSize(14f);
        etWeight.setTextColor(GOODS_TEXT_COLOR);
        etWeight.setBackground(null);
        etWeight.setText(weight);
        // Decimal keyboard, with DecimalDigitsInputFilter limiting the fraction to three digits.
        etWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etWeight.setMinHeight(dp2px(40));
        etWeight.setPadding(0, 0, 0, 0);
        etWeight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        weightRow.addView(etWeight);

        TextView tvUnit = new TextView(this);
        LinearLayout.LayoutParams unitParams = new LinearLayout.LayoutParams(dp2px(68), dp2px(34));
        unitParams.setMargins(dp2px(8), 0, 0, 0);
        tvUnit.setLayoutParams(unitParams);
        tvUnit.setBackgroundResource(R.drawable.shape_gray_border_corner_5);
        tvUnit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray, 0);
        tvUnit.setCompoundDrawablePadding(dp2px(2));
        tvUnit.setEllipsize(TextUtils.TruncateAt.END);
        tvUnit.setGravity(Gravity.CENTER_VERTICAL);
        tvUnit.setPadding(dp2px(8), 0, dp2px(3), 0);
        tvUnit.setSingleLine(true);
        // The plain tag holds the loaded unit list, starting empty; the keyed tag holds the
        // manual-selection flag.
        tvUnit.setTag(new ArrayList<String>());
        // Starts from the normalized form of the given unit, which is null for a blank card.
        tvUnit.setText(GoodsWeightUnitUtils.normalizeUnit(unit));
        tvUnit.setTextColor(GOODS_TEXT_COLOR);
        tvUnit.setTextSize(13f);
        tvUnit.setOnClickListener(v -> showGoodsWeightUnitDialog(tvUnit, etName));
        weightRow.addView(tvUnit);
        card.addView(weightRow);

        // Remembers which card opened the picker, because its result arrives later in
        // onActivityResult.
        etName.setOnClickListener(v -> {
            currentHxpEditText = etName;
            currentHxpUnitTextView = tvUnit;
            HxpSelectActivity.startForResult(this);
        });

        View weightDivider = new View(this);
        weightDivider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        weightDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1)));
        card.addView(weightDivider);
        container.addView(card);

        // Every weight edit rebuilds goodsList.
        etWeight.addTextChangedListener(new SimpleTextWatcher(() -> refreshGoodsList(container)));

        // A card added while the section is read-only is created locked.
        if (isGoodsSectionReadOnly()) {
            etName.setEnabled(false);
            etName.setFocusable(false);
            etName.setClickable(false);
            etWeight.setEnabled(false);
            etWeight.setFocusable(false);
            tvUnit.setEnabled(false);
            tvUnit.setClickable(false);
            tvUnit.setTextColor(READ_ONLY_GRAY);
            tvUnit.setBackgroundResource(R.drawable.bg_gray_disabled_border);
        }
        // The card tag carries the goods bh so refreshGoodsList can send it back and the server
        // row is updated.
        if (bh != null) {
            card.setTag(bh);
        }
        // A known chemical loads its units at once, keeping the given unit as the preset.
        if (hxpBh != null && hxpBh > 0L) {
            loadGoodsWeightUnitList(hxpBh, tvUnit, unit);
        }
        // Delete visibility is recomputed for all cards, since the first card never shows one.
        updateGoodsDeleteButtons(container);
    }

    private boolean isGoodsSectionReadOnly() {
        // The add button's visibility is the single read-only switch for the whole goods section.
        return binding.btnAddGoods.getVisibility() != View.VISIBLE;
    }

    private EditText getGoodsNameEditText(LinearLayout row) {
        // Index 2 is the name field in the card layout.
        if (row.getChildCount() > 2 && row.getChildAt(2) instanceof EditText) {
            return (EditText) row.getChildAt(2);
        }
        return null;
    }

    private EditText getGoodsWeightEditText(LinearLayout row) {
        // Index 5 may be an EditText itself or the weight row; in the row the first EditText is
        // used.
        if (row.getChildCount() <= 5) return null;
        View weightView = row.getChildAt(5);
        if (weightView instanceof EditText) {
            return (EditText) weightView;
        }
        if (weightView instanceof LinearLayout) {
            LinearLayout weightRow = (LinearLayout) weightView;
            for (int i = 0; i < weightRow.getChildCount(); i++) {
                if (weightRow.getChildAt(i) instanceof EditText) {
                    return (EditText) weightRow.getChildAt(i);
                }
            }
        }
        return null;
    }

    private TextView getGoodsUnitTextView(LinearLayout row) {
        if (row.getChildCount() <= 5) return null;
        View weightView = row.getChildAt(5);
        if (weightView instanceof LinearLayout) {
            LinearLayout weightRow = (LinearLayout) weightView;
            for (int i = 0; i < weightRow.getChildCount(); i++) {
                View child = weightRow.getChildAt(i);
                // The unit view is the first TextView that is not an EditText, since EditText is a
                // subclass of TextView.
                if (child instanceof TextView && !(child instanceof EditText)) {
                    return (TextView) child;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> getGoodsWeightUnitList(TextView tvUnit) {
        Object tag = tvUnit != null ? tvUnit.getTag() : null;
        // Any tag other than an ArrayList gives a new empty list, which the unit dialog treats as
        // no data.
        if (tag instanceof ArrayList) {
            return (ArrayList<String>) tag;
        }
        return new ArrayList<>();
    }

    private static String formatGoodsWeightString(double weight) {
        return GoodsWeightUnitUtils.formatPlainNumber(weight);
    }

    private static String getGoodsUnitFromJson(JsonObject item) {
        return GoodsWeightUnitUtils.getUnitFromJson(item);
    }

    private static Long getGoodsChemicalIdFromJson(JsonObject item) {
        // Tries four spellings of the chemical id key in order and returns the first positive
        // long; zero, negatives and non-numbers are skipped, and no match gives null.
        String[] keys = {"hxpBh", "hxpbh", "hpxxBh", "hpxxbh"};
        for (String key : keys) {
            if (item != null && item.has(key) && !item.get(key).isJsonNull()) {
                try {
                    long id = item.get(key).getAsLong();
                    if (id > 0L) {
                        return id;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /** 其他行是否已选择该化学品 */
    private boolean isChemicalAlreadySelected(long hxpBh, EditText current) {
        // Id 0 means no chemical and never counts as a duplicate; the current field is skipped so
        // picking the same chemical again on one card is allowed.
        if (hxpBh == 0L) return false;
        LinearLayout llGoods = findViewById(R.id.ll_goods_container);
        if (llGoods == null) return false;
        for (int i = 0; i < llGoods.getChildCount(); i++) {
            EditText etName = getGoodsNameEditText((LinearLayout) llGoods.getChildAt(i));
            if (etName != null && etName != current) {
                Object tag = etName.getTag();
                // The cast unboxes the tag, so ids are compared by value.
                if (tag instanceof Long && (Long) tag == hxpBh) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 根据界面重建化学品列表 */
    private void refreshGoodsList(LinearLayout container) {
        // Rebuilds from scratch in card order, leaving out cards without a name. Weight text is
        // parsed with "," read as ".", and an empty or unparseable weight becomes 0: "2,5" gives
        // 2.5 and "abc" gives 0.
        goodsList.clear();
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) container.getChildAt(i);
            EditText etName = getGoodsNameEditText(row);
            EditText etWeight = getGoodsWeightEditText(row);
            TextView tvUnit = getGoodsUnitTextView(row);
            if (etName == null || etWeight == null) continue;
            String name = ProviderHelpers.trimmedText(etName);
            String weight = ProviderHelpers.trimmedText(etWeight);
            if (name.isEmpty()) continue;
            Map<String, Object> goods = new HashMap<>();
            goods.put("hwmc", name);
            try {
                if (TextUtils.isEmpty(weight)) {
                    goods.put("hwjz", 0);
                } else {
                    goods.put("hwjz", Double.parseDouble(weight.replace(",", ".")));
                }
            } catch (Exception e) {
                goods.put("hwjz", 0);
            }
            // bh comes from the card tag and hxpBh from the name tag, each only when it is a Long,
            // and hxpBh only above zero.
            Object rowTag = row.getTag();
            if (rowTag instanceof Long) {
                goods.put("bh", rowTag);
            }
            Object nameTag = etName.getTag();
            if (nameTag instanceof Long && (Long) nameTag > 0L) {
                goods.put("hxpBh", nameTag);
            }
            String rawDw = tvUnit != null ? tvUnit.getText().toString() : null;
            String normalizedDw = GoodsWeightUnitUtils.normalizeUnit(rawDw);
            LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG,
                    "refreshGoodsList row=" + i + ", uiRawDw=" + rawDw + ", uiNormalizedDw=" + normalizedDw);
            goods.put("dw", normalizedDw);
            goodsList.add(goods);
        }
    }

    private void refreshGoodsListAfterUnitChange() {
        LinearLayout llGoods = findViewById(R.id.ll_goods_container);
        if (llGoods != null) {
            refreshGoodsList(llGoods);
        }
    }

    /**
     * Renumbers titles after a removal; deleting the second of three cards makes the old third
     * card number 2.
     */
    private void refreshGoodsTitles(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout header = (LinearLayout) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            TextView tvTitle = (TextView) header.getChildAt(0);
            tvTitle.setText("化学品" + (i + 1));
        }
    }

    /** 第一条不显示删除，只读时全部隐藏 */
    private void updateGoodsDeleteButtons(LinearLayout container) {
        boolean readOnly = isGoodsSectionReadOnly();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                if (row.getChildCount() > 0 && row.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout header = (LinearLayout) row.getChildAt(0);
                    if (header.getChildCount() > 1) {
                        // Delete shows only when editable and not on the first card, so at least
                        // one card always remains.
                        header.getChildAt(1).setVisibility(!readOnly && i > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Finds the card that owns this unit view and writes the unit into goodsList at the same
     * index, stopping at the first match.
     */
    private void updateGoodsListUnitValue(LinearLayout container, TextView tvUnit, String unit) {
        if (container == null || tvUnit == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof LinearLayout && getGoodsUnitTextView((LinearLayout) child) == tvUnit
                    && i < goodsList.size()) {
                goodsList.get(i).put("dw", unit);
                LogUtils.d(TRANSPORT_PAYLOAD_LOG_TAG, "updateGoodsListUnitValue row=" + i + ", dw=" + unit);
                return;
            }
        }
    }

    /** 选择净重单位 */
    private void showGoodsWeightUnitDialog(TextView tvUnit, EditText etName) {
        // Needs an editable section, a chosen chemical and a loaded unit list, checked in that
        // order, each with its own toast.
        if (isGoodsSectionReadOnly()) return;
        Object tag = etName != null ? etName.getTag() : null;
        if (!(tag instanceof Long) || (Long) tag <= 0L) {
            XToastUtil.showToast(this, "请先选择化学品后再选择单位");
            return;
        }
        ArrayList<String> unitList = getGoodsWeightUnitList(tvUnit);
        if (unitList.isEmpty()) {
            XToastUtil.showToast(this, "暂无单位数据");
            return;
        }
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", unitList);
        // The current unit is preselected when GoodsWeightUnitUtils.indexOfUnitIgnoreCase finds it
        // in the list.
        int selectedIndex = GoodsWeightUnitUtils.indexOfUnitIgnoreCase(unitList, tvUnit.getText().toString());
        if (selectedIndex >= 0) {
            dialog.setDefaultSelectedIndex(selectedIndex);
        }
        dialog.setOnClickDataListener(() -> {
            String unit = GoodsWeightUnitUtils.normalizeUnit(dialog.getData());
            tvUnit.setText(unit);
            // Marks the unit as picked so a later list load does not replace it, then brings
            // goodsList up to date.
            tvUnit.setTag(TAG_UNIT_MANUAL_SELECTED, Boolean.TRUE);
            LinearLayout llGoods = findViewById(R.id.ll_goods_container);
            if (llGoods != null) {
                refreshGoodsList(llGoods);
                updateGoodsListUnitValue(llGoods, tvUnit, unit);
            }
        });
        dialog.show();
    }

    private void loadGoodsWeightUnitList(long hxpBh, TextView targetUnitView) {
        loadGoodsWeightUnitList(hxpBh, targetUnitView, null, false);
    }

    private void loadGoodsWeightUnitList(long hxpBh, TextView targetUnitView, String presetUnit) {
        loadGoodsWeightUnitList(hxpBh, targetUnitView, presetUnit, false);
    }

    /**
     * 加载化学品可选单位；有预设单位时使用预设，否则默认 KG，加载后不在列表中则取第一个
     */
    private void loadGoodsWeightUnitList(long hxpBh, TextView targetUnitView, String presetUnit, boolean resetToDefault) {
        // The list tag is emptied first so the dialog sees no stale units during the load. A
        // preset wins and is marked manual; otherwise resetToDefault or an empty view shows KG
        // unmarked. After loading, an unmarked unit missing from the list is replaced by the first
        // entry: a list [T, KG] keeps KG, while [T, L] shows the normalized T.
        if (targetUnitView == null) return;
        boolean hasPresetUnit = !TextUtils.isEmpty(presetUnit);
        String currentUnit = targetUnitView.getText() != null ? targetUnitView.getText().toString().trim() : "";
        targetUnitView.setTag(new ArrayList<String>());
        if (hasPresetUnit) {
            targetUnitView.setText(GoodsWeightUnitUtils.normalizeUnit(presetUnit));
            targetUnitView.setTag(TAG_UNIT_MANUAL_SELECTED, Boolean.TRUE);
        } else if (resetToDefault) {
            targetUnitView.setText("KG");
            targetUnitView.setTag(TAG_UNIT_MANUAL_SELECTED, Boolean.FALSE);
        } else if (TextUtils.isEmpty(currentUnit)) {
            targetUnitView.setText("KG");
            targetUnitView.setTag(TAG_UNIT_MANUAL_SELECTED, Boolean.FALSE);
        }
        // A non-positive id only refreshes goodsList and makes no request.
        if (hxpBh <= 0L) {
            refreshGoodsListAfterUnitChange();
            return;
        }
        HxpUnitRepository.load(this, hxpBh, new HxpUnitRepository.Callback() {
            @Override
            public void onSuccess(ArrayList<String> units) {
                targetUnitView.setTag(units);
                String shownUnit = targetUnitView.getText() != null ? targetUnitView.getText().toString().trim() : "";
                boolean manualSelected = Boolean.TRUE.equals(targetUnitView.getTag(TAG_UNIT_MANUAL_SELECTED));
                if (!units.isEmpty() && !manualSelected
                        && (TextUtils.isEmpty(shownUnit) || !GoodsWeightUnitUtils.containsUnitIgnoreCase(units, shownUnit))) {
                    targetUnitView.setText(GoodsWeightUnitUtils.normalizeUnit(units.get(0)));
                }
                refreshGoodsListAfterUnitChange();
            }

            @Override
            public void onFailed(String msg) {
                // A failed load leaves an empty list, so the dialog reports that there is no unit
                // data.
                targetUnitView.setTag(new ArrayList<String>());
                refreshGoodsListAfterUnitChange();
            }
        });
    }

    private void applyGoodsRemarkFromIntent() {
        // Optional remark passed by the start methods; applied after initViews so the field
        // already exists.
        String remark = getIntent().getStringExtra("extra_goods_bz");
        if (TextUtils.isEmpty(remark)) return;
        EditText etRemark = findViewById(R.id.et_goods_remark);
        if (etRemark != null) {
            etRemark.setText(remark);
        }
    }

    // ========== 拍照 ==========

    /** 执行图片检测 */
    private void performDetectionBeforeWatermark(Bitmap originalBitmap, Uri photoUri, File cameraPhoto, int photoFrom) {
        // Only front and back vehicle photos are checked for a plate; other codes go straight to
        // watermark and upload.
        if (photoFrom != 1 && photoFrom != 2) {
            // 其他类型直接处理
            processImageAndUpload(originalBitmap, photoUri, cameraPhoto, photoFrom);
            return;
        }
        // 车辆正背面检测车牌类型(2)
        final int detectionType = 2;
        final String detectionTypeName = "车牌";
        
        // 执行检测
        ImageDetectionUtils.detectImage(this, cameraPhoto.getAbsolutePath(), detectionType, 
            new ImageDetectionUtils.DetectionCallback() {
                @Override
                public void onDetectionSuccess(boolean hasObject, String message) {
                    // On a detection a front photo also starts plate recognition; with no
                    // detection, or when the check itself fails, the user confirms the photo in a
                    // dialog.
                    if (hasObject) {
                        // 检测到目标物，继续处理
                        XToastUtil.showToast(TransportInfoActivity.this, "检测到" + detectionTypeName + "，开始处理图片");
                        if (photoFrom == 1) {
                            allowSubmitWithoutPlateNumber = false;
                            recognizePlateNumber(cameraPhoto);
                        }
                        processImageAndUpload(originalBitmap, photoUri, cameraPhoto, photoFrom);
                    } else if (detectionType == 2) {
                        // 车辆需要二次确认
                        showPlateConfirmDialog(originalBitmap, photoUri, cameraPhoto, photoFrom);
                    } else {
                        if (originalBitmap != null && !originalBitmap.isRecycled()) {
                            originalBitmap.recycle();
                        }
                        XToastUtil.showToast(TransportInfoActivity.this, "未检测到" + detectionTypeName + "，请重新拍摄");
                    }
                }
                
                @Override
                public void onDetectionFailed(String errorMessage) {
                    if (detectionType == 2) {
                        // 车辆需要二次确认
                        showPlateConfirmDialog(originalBitmap, photoUri, cameraPhoto, photoFrom);
                    } else {
                        XToastUtil.showToast(TransportInfoActivity.this, "检测服务异常，请重新拍摄");
                    }
                }
            });
    }

    /**
     * 执行发货方人脸验证，通过后才继续水印和上传
     * @param originalBitmap 原始图片
     * @param photoUri 拍照Uri
     * @param cameraPhoto 拍照文件
     */
    private void performSenderFaceVerify(Bitmap originalBitmap, Uri photoUri, File cameraPhoto) {
        // Face verification needs the typed name and id number, so the photo is dropped with a
        // message if either is empty. The bitmap is recycled on each failure path, and on success
        // it passes to processing, which recycles it after watermarking.
        String name = ProviderHelpers.trimmedText(binding.etSenderContact);
        String idNo = ProviderHelpers.trimmedText(binding.etSenderId);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNo)) {
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            XToastUtil.showToast(this, "请先填写发货方交接人和身份证号");
            return;
        }

        // The image is sent as Base64; an empty encoding stops the flow.
        String base64Img = XFileUtil.bitmapToBase64(originalBitmap);
        if (TextUtils.isEmpty(base64Img)) {
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            XToastUtil.showToast(this, "图片编码失败，请重试");
            return;
        }

        FaceVerifyUtils.verify(this, base64Img, name, idNo, new FaceVerifyUtils.FaceVerifyCallback() {
            @Override
            public void onSuccess() {
                processImageAndUpload(originalBitmap, photoUri, cameraPhoto, 4);
            }

            @Override
            public void onFailed(String errorMessage) {
                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                    originalBitmap.recycle();
                }
                XToastUtil.showToast(TransportInfoActivity.this, errorMessage);
            }
        });
    }

    /** 显示车辆车牌二次确认弹窗 */
    private void showPlateConfirmDialog(Bitmap originalBitmap, Uri photoUri, File cameraPhoto, int photoFrom) {
        // Not cancelable, so the user must either confirm or retake the shot.
        final Dialog dialog = new Dialog(this, com.norvotec.work831.R.style.dialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_plate_confirm, null);
        
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        
        DisplayMetrics metrics = AppUiHelpers.setGravityMetrics(dialog.getWindow(), Gravity.CENTER);
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is 85 percent of the display width, so 1080 px gives 918 px.
        attributes.width = (int) (metrics.widthPixels * 0.85);
        dialog.getWindow().setAttributes(attributes);
        
        ImageView fileDialogImg = dialogView.findViewById(R.id.iv_photo);
        fileDialogImg.setImageBitmap(originalBitmap);
        
        // 确认按钮
        dialogView.findViewById(R.id.bt_sure).setOnClickListener(v -> {
            dialog.dismiss();
            if (photoFrom == 1) {
                allowSubmitWithoutPlateNumber = true;
                recognizePlateNumber(cameraPhoto);
            }
            processImageAndUpload(originalBitmap, photoUri, cameraPhoto, photoFrom);
        });
        
        // 重拍按钮
        dialogView.findViewById(R.id.bt_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            // Retake restores photoFrom from this photo, since another capture may have changed
            // the field meanwhile, and asks for the camera again.
            this.photoFrom = photoFrom;
            requestPermission(new String[]{Manifest.permission.CAMERA});
        });
        
        dialog.show();
    }

    
    /** 处理图片并上传（后台线程处理） */
    private void processImageAndUpload(Bitmap originalBitmap, Uri photoUri, File cameraPhoto, int photoFrom) {
        // Each call gets its own single-thread executor, which the worker shuts down when done;
        // results return to the main thread through the Handler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> processAndUploadBitmap(originalBitmap, photoUri, cameraPhoto, handler, photoFrom, executor));
    }
    
    /** 后台解码拍照图片后按来源分发处理 */
    private void processImageInBackground(File cameraPhoto, Uri photoUri, int photoFrom) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> decodeImageInBackground(cameraPhoto, handler, photoFrom, photoUri, executor));
    }
    
    /** 在后台线程解码图片 */
    private void decodeImageInBackground(File cameraPhoto, Handler handler, int photoFrom, Uri photoUri, ExecutorService executor) {
        // Decodes the full-size file; a null bitmap or an exception is reported on the main
        // thread, and the executor shuts down in every case.
        try {
            Bitmap originalBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
            if (originalBitmap != null) {
                handler.post(() -> dispatchProcessedImage(photoFrom, originalBitmap, photoUri, cameraPhoto));
            } else {
                handler.post(this::showDecodeFailedToast);
            }
        } catch (Exception e) {
            handler.post(() -> showImageErrorToast(e));
        } finally {
            executor.shutdown();
        }
    }
    
    private void showDecodeFailedToast() {
        XToastUtil.showToast(this, "图片解码失败，请重试");
    }
    
    private void dispatchProcessedImage(int photoFrom, Bitmap originalBitmap, Uri photoUri, File cameraPhoto) {
        // Code 4 goes to face verification and 1 to 3 to detection; any other code is processed
        // directly.
        if (photoFrom == 4) {
            performSenderFaceVerify(originalBitmap, photoUri, cameraPhoto);
            return;
        }
        boolean isCarPhoto = photoFrom == 1 || photoFrom == 2 || photoFrom == 3;
        if (isCarPhoto) {
            performDetectionBeforeWatermark(originalBitmap, photoUri, cameraPhoto, photoFrom);
        } else {
            processImageAndUpload(originalBitmap, photoUri, cameraPhoto, photoFrom);
        }
    }
    
    private void showImageErrorToast(Exception e) {
        XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
    }

    /** 在后台线程给图片加定位水印，完成后在主线程上传 */
    private void processAndUploadBitmap(Bitmap originalBitmap, Uri photoUri, File cameraPhoto, Handler handler, int photoFrom, ExecutorService executor) {
        try {
            // Runs off the main thread; without a fix it only restarts location and does not wait,
            // then watermarks with the current values. The bitmap is recycled after writing, and
            // the upload starts on the main thread.
            if (!isLocationReady()) {
                initLocation();
            }
            boolean success = XFileUtil.bitmapToFilePathWithLocation(this, originalBitmap, photoUri, cameraPhoto, longitude, latitude, address);
            if (originalBitmap != null && !originalBitmap.isRecycled()) originalBitmap.recycle();
            handler.post(() -> onUploadResult(success, cameraPhoto, photoFrom));
        } catch (Exception e) {
            handler.post(() -> showProcessErrorToast(e));
        } finally {
            executor.shutdown();
        }
    }
    
    /** 根据处理结果执行上传或显示失败提示 */
    private void onUploadResult(boolean success, File cameraPhoto, int photoFrom) {
        if (success) {
            // Uploads the watermarked file by path, tagged with photoFrom so the callback fills
            // the right grid.
            uploadFile(cameraPhoto.getAbsolutePath(), photoFrom);
        } else {
            XToastUtil.showToast(this, "图片处理失败，请重试");
        }
    }
    
    private void showProcessErrorToast(Exception e) {
        XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
    }

    /** 上传文件，完成后更新对应图片列表 */
    private void uploadFile(String filePath, int photoFrom) {
        ImageUploadUtils.uploadImageFile(this, filePath, photoFrom, new ImageUploadUtils.ImageUploadCallback() {
            @Override
            public void onUploadSuccess(OssFileEntity ossFileEntity, int photoFrom) {
                // Case 4 checks the sender grid because it is created lazily; the vehicle grids
                // exist from initPhotoUpload.
                switch (photoFrom) {
                    case 1:
                        imageAddZmz.addImage(ossFileEntity);
                        imageAddZmz.notifyData();
                        break;
                    case 2:
                        imageAddBmz.addImage(ossFileEntity);
                        imageAddBmz.notifyData();
                        break;
                    case 3:
                        imageAddZpz.addImage(ossFileEntity);
                        imageAddZpz.notifyData();
                        break;
                    case 4:
                        if (imageAddSender != null) { imageAddSender.addImage(ossFileEntity); imageAddSender.notifyData(); }
                        break;
                }
            }
            
            @Override
            public void onUploadFailed(String errorMessage) {
                // Upload failures are only logged, and the grid stays unchanged.
                LogUtils.e("TransportInfo", "Upload failed: " + errorMessage);
            }
        });
    }

    /** 识别车牌号，识别成功时自动填入，否则允许不填车牌提交 */
    private void recognizePlateNumber(File cameraPhoto) {
        // Uploads the front photo; a non-empty plate in data fills the field and clears the
        // empty-plate allowance, while every other outcome, including a failed request, allows
        // submitting without a plate.
        String url = StringHelper.buildApiUrl(new StringBuilder(), "/precursor/ysgl/sbcph");
        XHttpUtils.uploadFileWithOkHttp(this, url, cameraPhoto, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    JsonObject response = gson.fromJson(result, JsonObject.class);
                    if (response != null && response.has("status")) {
                        int status = response.get("status").getAsInt();
                        if (status == 0 && response.has("data") && !response.get("data").isJsonNull()) {
                            String carNo = response.get("data").getAsString();
                            if (!TextUtils.isEmpty(carNo)) {
                                allowSubmitWithoutPlateNumber = false;
                                binding.etPlateNumber.setText(carNo);
                                XToastUtil.showToast(mContext, "车牌已识别：" + carNo);
                            } else {
                                allowSubmitWithoutPlateNumber = true;
                            }
                        } else {
                            allowSubmitWithoutPlateNumber = true;
                        }
                    } else {
                        allowSubmitWithoutPlateNumber = true;
                    }
                } catch (Exception e) {
                    allowSubmitWithoutPlateNumber = true;
                    LogUtils.e("TransportInfo", "车牌识别解析异常: " + e.getMessage());
                }
            }
            
            @Override
            public void onFailed(int errorCode, String msg) {
                allowSubmitWithoutPlateNumber = true;
                LogUtils.e("TransportInfo", "车牌识别失败: " + msg);
            }
            
            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the pending camera file and Uri across recreation, since the camera result is read
        // from them.
        super.onSaveInstanceState(outState);
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for InputEntity and map-choice events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        fjId = getIntent().getStringExtra("fj_id");
        transportId = getIntent().getStringExtra("transport_id");
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        isDeliveryFillMode = getIntent().getBooleanExtra("is_delivery_fill_mode", false);
        String qymc = getIntent().getStringExtra("extra_qymc");
        if (qymc != null) {
            selectedQyMc = qymc;
        }
        if (fjId == null) {
            finish();
        }
        setTitle(isDeliveryFillMode ? "发货填报" : "出库上货记录");
        if (isEdit) {
            binding.base.tvRight.setText("撤销");
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        }
        rootView = binding.getRoot();
        initViews();
        // Saved camera state is restored after initViews and overrides the file initPhotoUpload
        // created, so a shot started before recreation still finds its file.
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("cameraPhoto");
            if (savedPhotoPath != null) {
                cameraPhoto = new File(savedPhotoPath);
            }
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        applyGoodsRemarkFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the map picker, or any other screen, ends the wait for a map choice.
        pendingReceiverAddressMap = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (resultCode == Activity.RESULT_OK) {
            // Codes 1 to 4 are camera results; when ImageUploadUtils.isCameraPhotoValid rejects
            // the file, handling ends without a message.
            if (requestCode >= 1 && requestCode <= 3 || requestCode == 4) {
                try {
                    if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                        return;
                    }
                    processImageInBackground(cameraPhoto, photoUri, requestCode);
                } catch (Exception e) {
                    XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
                }
                return;
            }
            
            if (requestCode == REQUEST_SELECT_PERMIT) {
                // 从运输许可信息列表返回
                if (data != null && data.hasExtra("permit_number")) {
                    // permit is replaced by the returned item; the company fields refill and,
                    // while the delivery section shows, are locked again.
                    String permitNumber = data.getStringExtra("permit_number");
                    permit = (TransportPermitData) data.getSerializableExtra("permit_item");
                    // 显示运输许可信息
                    binding.layoutPermitInfo.setVisibility(View.VISIBLE);
                    binding.tvOperationMachine.setText("已选择 - " + permitNumber);
                    applySenderReceiverFromPermit();
                    if (binding.layoutDeliveryInfo.getVisibility() == View.VISIBLE) {
                        lockSenderReceiverCompanyFields();
                    }
                }
                
            } else if (requestCode == REQUEST_OUTBOUND_RECORD) {
                // 从出库上货记录返回
                if (data != null) {
                    // A record without an address is rejected, and the current record stays as it
                    // was.
                    TransportOutboundRecord record = (TransportOutboundRecord) data.getSerializableExtra("record");
                    if (record != null) {
                        // 判断地址是否为空
                        if (record.getAddress() == null || TextUtils.isEmpty(record.getAddress())) {
                            XToastUtil.showToast(this, "请检查出库上货记录中的出库地址");
                            return;
                        }
                        mCurrentRecord = record;
                        String address = record.getAddress();

                        binding.tvRecords.setText("已更新 - " + address);
                    }
                }
            } else if (requestCode == REQUEST_CODE_DRIVER) {
                // 从司机选择返回
                if (data != null) {
                    // 获取被删除的司机ID列表
                    ArrayList<String> deletedIds = data.getStringArrayListExtra("deleted_driver_ids");
                    // Removed ids add up across visits; the returned list replaces driverInfos,
                    // and the field shows the names joined by "、", so drivers A and B give "A、B".
                    if (deletedIds != null) {
                        deletedDriverIds.addAll(deletedIds);
                    }
                    
                    driverInfos = (ArrayList<TransportDetail.Transporter>) data.getSerializableExtra("drivers");
                    
                    if (driverInfos != null && !driverInfos.isEmpty()) {
                        // 拼接所有选择的司机姓名到输入框
                        StringBuilder driverNames = new StringBuilder();
                        for (int i = 0; i < driverInfos.size(); i++) {
                            if (i > 0) {
                                driverNames.append("、");
                            }
                            driverNames.append(driverInfos.get(i).getYsrXm());
                        }
                        binding.etTransporter.setText(driverNames.toString());
                    } else {
                        binding.etTransporter.setText("");
                    }
                }
            } else if (requestCode == 2002) {
                // 从企业选择页返回
                if (data != null) {
                    String qyBh = data.getStringExtra("qy_bh");
                    String qyMc = data.getStringExtra("qy_mc");
                    // The enterprise is updated only when a name came back; the number may still
                    // be null.
                    if (qyMc != null) {
                        selectedQyBh = qyBh;
                        selectedQyMc = qyMc;
                        binding.tvSelectQy.setText(qyMc);
                    }
                }
            } else if (requestCode == 2001) {
                // 从化学品目录选择页返回
                if (data != null && currentHxpEditText != null) {
                    String hxpMc = data.getStringExtra("hxp_mc");
                    // hxp_bh defaults to 0, which never counts as a duplicate. A duplicate leaves
                    // the card unchanged; otherwise name and id are set and the units reload with
                    // resetToDefault.
                    long hxpBh = data.getLongExtra("hxp_bh", 0);
                    if (hxpMc != null) {
                        if (isChemicalAlreadySelected(hxpBh, currentHxpEditText)) {
                            XToastUtil.showToast(this, "该化学品已添加，请勿重复选择");
                        } else {
                            currentHxpEditText.setText(hxpMc);
                            currentHxpEditText.setTag(hxpBh);
                            if (currentHxpUnitTextView != null) {
                                loadGoodsWeightUnitList(hxpBh, currentHxpUnitTextView, null, true);
                            }
                        }
                    }
                    // The pending card references are cleared whether or not a name came back.
                    currentHxpEditText = null;
                    currentHxpUnitTextView = null;
                }
            } else if (requestCode == REQUEST_PARKING) {
                // 从驻车页返回，通知列表页面刷新
                if (fjId != null) {
                    EventBus.getDefault().post(new TransportStatusEvent(fjId, 2));
                }
            } else if (requestCode == REQUEST_SERVED) {
                // 从抵达中转页返回，通知列表页面刷新后关闭自身
                if (fjId != null) {
                    EventBus.getDefault().post(new TransportStatusEvent(fjId, 3));
                }
                finish();
            }
        }
    }
    
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // A pending location grant takes priority; it starts the fix and ends the handling.
        if (pendingLocationAfterPermission) {
            pendingLocationAfterPermission = false;
            gpsLocation();
            return;
        }
        if (photoFrom >= 1 && photoFrom <= 3 || photoFrom == 4) {
            // A new capture file is made for each shot, and photoFrom doubles as the request code
            // so onActivityResult knows the photo type.
            createFileMuLu();
            if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                return;
            }

            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);

                if (photoUri == null) {
                    XToastUtil.showToast(this, "创建文件 URI 失败");
                    return;
                }

                // The capture is written to photoUri through EXTRA_OUTPUT, so the result is read
                // from the file rather than from the returned intent.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                startActivityForResult(takePictureIntent, photoFrom);
            } catch (Exception e) {
                XToastUtil.showToast(this, "启动相机失败：" + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping polling here keeps queued requests from being scheduled after destroy.
        stopDeliveryPolling();
        if (keyboard!=null){
            keyboard.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if(entity!=null){
            getData();
        }
    }

    /** 地图选点返回的收货地址 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverMapChoice(MapChoiceEntity entity) {
        // Accepted only while a receiver pick is pending; the entity's lon and lat are stored as
        // strings.
        if (entity != null && pendingReceiverAddressMap) {
            binding.etReceiverAddress.setText(entity.getAddress());
            receiverLongitude = String.valueOf(entity.getLon());
            receiverLatitude = String.valueOf(entity.getLat());
        }
    }

    /**
     * 显示运输信息详情
     */
    private TransportDetail transportDetail;
    /**
     * Loading record handed to the record screen; filled from the detail's cksh or from a returned
     * record.
     */
    private TransportOutboundRecord mCurrentRecord;

    /**
     * Copies the loaded detail into views and state; a section with null data is skipped and the
     * current values stay.
     */
    private void showTransportDetail(TransportDetail detail) {
        if (detail == null) return;
        
        // 1. 车牌号
        if (detail.getCph() != null) {
            binding.etPlateNumber.setText(detail.getCph());
        }
        
        // 2. 运输人员 (司机)
        if (detail.getYsr() != null && !detail.getYsr().isEmpty()) {
            // The list is copied so later picker results replace driverInfos without touching the
            // detail's own list.
            driverInfos = new ArrayList<>(detail.getYsr());
            
            StringBuilder driverNames = new StringBuilder();
            for (int i = 0; i < driverInfos.size(); i++) {
                if (i > 0) {
                    driverNames.append("、");
                }
                driverNames.append(driverInfos.get(i).getYsrXm());
            }
            binding.etTransporter.setText(driverNames.toString());
        }
        
        // 3. 运输许可信息
        if (detail.getBaxxbh() != null) {
            // Rebuilds a permit from the detail's permit number, units and routes so save works
            // without reopening the permit list; any error clears permit, which then blocks
            // validateInput.
            try {
                permit = new TransportPermitData();
                permit.setBh(detail.getBaxxbh().longValue());
                if (detail.getFhdw() != null) {
                    permit.setFhdw(detail.getFhdw());
                }
                if (detail.getShdw() != null) {
                    permit.setShdw(detail.getShdw());
                }
                binding.tvOperationMachine.setText("已选择 - " + detail.getZsbh());
                permit.setBalx(detail.getYslx());
                binding.layoutPermitInfo.setVisibility(View.VISIBLE);
            } catch (Exception e){
                e.printStackTrace();
                permit=null;
                binding.tvOperationMachine.setText("");
                XToastUtil.showToast(TransportInfoActivity.this, "恢复运输许可信息失败");
            }
        }
        
        // 4. 企业信息
        if (detail.getQymc() != null) {
            // The enterprise name and number come from the detail; without a detail name, the name
            // passed in the intent is only displayed and qybh stays unset.
            selectedQyMc = detail.getQymc();
            selectedQyBh = detail.getQybh(); // 保存企业编号用于提交

            binding.tvSelectQy.setText(detail.getQymc());
        } else if (selectedQyMc != null) {
            // 如果API没有返回企业信息，使用从上一个页面传递的企业信息（仅显示）
            binding.tvSelectQy.setText(selectedQyMc);
        }

        // 5. 备注
        if (!TextUtils.isEmpty(detail.getBz())) {
            EditText etRemark = findViewById(R.id.et_goods_remark);
            if (etRemark != null) {
                etRemark.setText(detail.getBz());
            }
        }

        // 6. 出库上货信息 (cksh)
        if (detail.getCksh() != null) {
            TransportOutboundRecord record = new TransportOutboundRecord();
            record.setAddress(detail.getCksh().getDz());
            record.setLatitude(detail.getCksh().getWd());
            record.setLongitude(detail.getCksh().getJd());
            record.setZmzPaths(detail.getCksh().getZmz());
            record.setBmzPaths(detail.getCksh().getBmz());
            record.setZpzPaths(detail.getCksh().getZpz());
            record.setQdPaths(detail.getCksh().getQd());
            record.setWbzPaths(detail.getCksh().getWbz());
            record.setOutboundPaths(detail.getCksh().getTp());
            // Manifest and qd paths are both taken from the cksh qd list.
            record.setManifestPaths(detail.getCksh().getQd());
            
            mCurrentRecord = record;
            
            // 显示"已更新 - 地址"
            String address = detail.getCksh().getDz();

            binding.tvRecords.setText("已更新 - " + address);
            // Existing vehicle and selfie photos fill their grids, so validateInput passes without
            // new shots.
            showExistingPhotos(detail.getCksh());
        }

        // In delivery-fill mode the screen goes straight to the read-only delivery state.
        if (isDeliveryFillMode) {
            enterDeliveryFillReadOnlyState(true);
        }
    }
    

    
    /**
     * 将TransportDetail.PhotoInfo列表转换为OssFileEntity列表
     */
    private List<OssFileEntity> convertPhotoInfoToOssFile(List<TransportDetail.PhotoInfo> photos) {
        // Maps lj to the save path and mc to both the origin name and mc; a null input gives an
        // empty list.
        List<OssFileEntity> ossFiles = new ArrayList<>();
        if (photos == null) {
            return ossFiles;
        }
        
        for (TransportDetail.PhotoInfo photo : photos) {
            OssFileEntity ossFile = new OssFileEntity();
            ossFile.setSavePath(photo.getLj()); // 存储路径
            ossFile.setOriginName(photo.getMc()); // 文件名称
            ossFile.setMc(photo.getMc());
            ossFiles.add(ossFile);
        }
        return ossFiles;
    }

    /**
     * 显示现有照片
     */
    private void showExistingPhotos(TransportDetail.CheckInfo check) {
        // Each grid is replaced only when its list is non-empty and the grid exists.
        if (check.getZmz() != null && !check.getZmz().isEmpty()) {
            if (imageAddZmz != null) {
                List<OssFileEntity> paths = convertPhotoInfoToOssFile(check.getZmz());
                imageAddZmz.setPaths(paths);
                imageAddZmz.notifyData();
            }
        }
        
        if (check.getBmz() != null && !check.getBmz().isEmpty()) {
            if (imageAddBmz != null) {
                List<OssFileEntity> paths = convertPhotoInfoToOssFile(check.getBmz());
                imageAddBmz.setPaths(paths);
                imageAddBmz.notifyData();
            }
        }
        
        if (check.getZpz() != null && !check.getZpz().isEmpty()) {
            if (imageAddZpz != null) {
                List<OssFileEntity> paths = convertPhotoInfoToOssFile(check.getZpz());
                imageAddZpz.setPaths(paths);
                imageAddZpz.notifyData();
            }
        }
    }

    /**
     * 加载运输详情
     */
    private void loadTransportDetail() {
        // Fetches the detail, stores and shows it, and in edit mode then loads tbxx; this order
        // matters because the tbxx echo fills permit units only when showTransportDetail has
        // already rebuilt the permit.
        RequestParams params = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/precursor/ysgl/sjzys/xq"));
        params.addHeader("Origin-Content-Type", "application/json");
        
        Dialog loadDialog = DialogUtils.showLoadDialog(this, "加载中");
        XHttpUtils.get(this, params, loadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<TransportDetail> resultData =
                    gson.fromJson(result, new TypeToken<XResultData<TransportDetail>>() {}.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    transportDetail = resultData.getData();
                    showTransportDetail(transportDetail);
                    // 编辑模式：拉取填报信息做化学品名称/单位回显
                    if (isEdit) {
                        loadTbxxGoodsEcho();
                    }
                } else {
                    XToastUtil.showToast(mContext, "获取运输详情失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    
    /**
     * 处理运输详情
     */
    private void handleTransportDetail(TransportDetail detail) {
        transportDetail = detail;
        
        // 设置当前状态
        if (detail.getYszt() != null) {
            String code = detail.getYszt().getCode();
            switch (code) {
                case "1":
                    currentStatus = "运输中";
                    break;
                case "2":
                    currentStatus = "临停中";
                    break;
                default:
                    currentStatus = "待发车";
                    break;
            }
        }
    }

    public static void startForNew(Context context) {
        context.startActivity(new Intent(context, TransportInfoActivity.class));
    }

    public static void start(Context context, String fjId, String transportId, boolean isEdit) {
        start(context, fjId, transportId, isEdit, false);
    }

    public static void start(Context context, String fjId, String transportId, boolean isEdit, boolean isDeliveryFillMode) {
        start(context, fjId, transportId, isEdit, isDeliveryFillMode, null, null);
    }

    public static void start(Context context, String fjId, String transportId, boolean isEdit, boolean isDeliveryFillMode,
            String qymc) {
        start(context, fjId, transportId, isEdit, isDeliveryFillMode, qymc, null);
    }

    public static void start(Context context, String fjId, String transportId, boolean isEdit, boolean isDeliveryFillMode,
            String qymc, String goodsRemark) {
        // The transport id, enterprise name and remark are written only when present, so onCreate
        // reads null for each missing one.
        Intent intent = new Intent(context, TransportInfoActivity.class);
        intent.putExtra("fj_id", fjId);
        if (transportId != null) {
            intent.putExtra("transport_id", transportId);
        }
        intent.putExtra("is_edit", isEdit);
        intent.putExtra("is_delivery_fill_mode", isDeliveryFillMode);
        if (qymc != null) {
            intent.putExtra("extra_qymc", qymc);
        }
        if (goodsRemark != null && !goodsRemark.isEmpty()) {
            intent.putExtra("extra_goods_bz", goodsRemark);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode, String fjId, String transportId, boolean isEdit,
            boolean isDeliveryFillMode, String qymc, String goodsRemark) {
        // Same extras as start, but launched for a result so setNotifyCallerOnSuccess can return
        // RESULT_OK.
        Intent intent = new Intent(activity, TransportInfoActivity.class);
        intent.putExtra("fj_id", fjId);
        if (transportId != null) {
            intent.putExtra("transport_id", transportId);
        }
        intent.putExtra("is_edit", isEdit);
        intent.putExtra("is_delivery_fill_mode", isDeliveryFillMode);
        if (qymc != null) {
            intent.putExtra("extra_qymc", qymc);
        }
        if (goodsRemark != null && !goodsRemark.isEmpty()) {
            intent.putExtra("extra_goods_bz", goodsRemark);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** 仅在文本变化完成后回调 */
    public static class SimpleTextWatcher implements TextWatcher {
        private final Runnable callback;

        public SimpleTextWatcher(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change, so each keystroke rebuilds goodsList.
            callback.run();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    /** 限制小数位数的输入过滤器 */
    public static class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Largest number of digits allowed after the first dot.
         */
        private final int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit and rejects the edit by returning an
            // empty string when more than decimalDigits digits follow the first dot; returning
            // null keeps the edit. With 3 digits, typing 4 into "1.23" gives "1.234" and passes,
            // while a further 5 would give "1.2345" and is refused.
            String current = dest.toString();
            String result = current.substring(0, dstart) + source.subSequence(start, end) + current.substring(dend);
            int dotIndex = result.indexOf('.');
            if (dotIndex >= 0 && result.length() - dotIndex - 1 > decimalDigits) {
                return "";
            }
            return null;
        }
    }
}
