/*
 * Records a temporary parking stop for a transport job. The user attaches up to nine photos, picks
 * a stop reason from a dictionary and can add a remark, while the screen locates itself and then
 * posts everything to the server. Location runs two sources at once, a single GPS request and an
 * AMap client, and either one may fill the shared longitude, latitude and address fields that
 * submission checks. A photo passes through camera permission, the camera intent, onActivityResult
 * and upload, and only uploaded entries land in imageAddImg. Listener classes reach the private
 * handlers through the public static entry points, and a successful post returns the built record
 * with RESULT_OK.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityTransportParkingBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.works.transport.model.TransportOutboundRecord;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.LogUtils;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.TransportLocationListener;
import unnamed.TransportParkingCallbacks;
import unnamed.TransportParkingClickListener;
import unnamed.TransportRouteCallbacks;

public class TransportParkingActivity extends XBaseActivity<ActivityTransportParkingBinding> {
    /**
     * Code of the chosen stop reason, set by onSignAreaPicked; it stays null until a reason is
     * picked, and a null value blocks submission.
     */
    private String lstcCode;
    /**
     * Request code for the camera flow; 0 means no camera request is pending, so
     * onPermissionOpenAll ignores grants, and requestCameraPermission sets it to 1.
     */
    private int from = 0;
    /**
     * FileProvider URI of cameraPhoto, handed to the camera as EXTRA_OUTPUT and kept across
     * recreation through onSaveInstanceState.
     */
    private Uri photoUri;
    /**
     * Target file of the current camera shot; createFileMuLu replaces it before each capture.
     */
    private File cameraPhoto;
    private ImageAddUtil imageAddImg;
    /**
     * Transport job number read from the launching intent and sent as ysglBh; it is null if the
     * extra is absent.
     */
    private String ysglBh;
    /**
     * The running AMap client, held so releaseAmapClient can stop and destroy it before a new one
     * starts and in onDestroy.
     */
    private AMapLocationClient amapClient;

    // 供监听器类调用的静态入口
    public static void onSecondViewClick(TransportParkingActivity activity, View view) {
        activity.openRemarkInput(view);
    }

    public static void onSignAreaPicked(TransportParkingActivity activity, BaseZiDianDialog dialog) {
        activity.onSignAreaPicked(dialog);
    }

    public static void onThirdViewClick(TransportParkingActivity activity, View view) {
        activity.showStopReasons(view);
    }

    public static void onFirstViewClick(TransportParkingActivity activity, View view) {
        activity.onSubmitClick(view);
    }

    public static void onFourthViewClick(TransportParkingActivity activity, View view) {
        activity.onLocateClick(view);
    }

    public static void requestCameraPermission(TransportParkingActivity activity) {
        activity.requestCameraPermission();
    }

    public static void onLocationResult(TransportParkingActivity activity, AMapLocationClient client, AMapLocation location) {
        activity.onLocationResult(client, location);
    }

    public static void showOptionDialog(TransportParkingActivity activity, List list) {
        activity.showOptionDialog(list);
    }

    @Override
    public void initView() {

        binding.btSure.setOnClickListener(new TransportParkingClickListener(this, 0));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app runs while this activity may be recreated, so saving the file path and
        // URI lets onActivityResult still find the photo afterwards.
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册 EventBus
        EventBus.getDefault().register(this);

        setTitle("临时停车");
        // 初始化视图组件和事件监听
        initViews();
        // Restoring comes after initViews because initViews calls createFileMuLu, which makes a
        // fresh file; the saved path must overwrite it so the result reads the file the camera
        // actually wrote.
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("cameraPhoto");
            if (savedPhotoPath != null) {
                cameraPhoto = new File(savedPhotoPath);
            }
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // 初始化GPS位置
        initLocation();
        ysglBh = getIntent().getStringExtra("ysglBh");
        // 出站记录
        TransportOutboundRecord outboundRecord = (TransportOutboundRecord) getIntent().getSerializableExtra("record");
        // The record's coordinates are restored after location has already started, so a later
        // location callback can still replace them.
        if (outboundRecord != null) {
            restoreRecordData(outboundRecord);
        }
        // 请求定位、手机信息权限
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        };
        // Granting these also reaches onPermissionOpenAll, which does nothing here because from is
        // still 0.
        requestPermission(permissions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
        // Stops and destroys the AMap client and clears the field.
        releaseAmapClient();
    }

    // GPS地址获取成功后的操作
    private String address;
    /**
     * Coordinates are kept as strings and set by either location source or by restoreRecordData;
     * submitData parses them with Double.parseDouble and joins them as longitude,latitude.
     */
    private String latitude;
    private String longitude;

    // 高德定位返回
    private void onLocationResult(AMapLocationClient locationClient, AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            // The AMap result sets address, and longitude and latitude when they are valid;
            // onSubmitClick rejects submission without them.
            address = location.getAddress();
            // 经纬度有效时进行逆地理编码
            if (location.getLongitude() > 0 && location.getLatitude() > 0) {
                // Only strictly positive values are taken, so a 0,0 result or any negative
                // coordinate leaves the previous longitude and latitude in place.
                longitude = String.valueOf(location.getLongitude());
                latitude = String.valueOf(location.getLatitude());
                try {
                    getLocation(location.getLongitude(), location.getLatitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The client is stopped after its first result, so AMap acts as a one-shot fix like
            // the GPS request.
            locationClient.stopLocation();
        } else {
            // 如果有一个定位失败则用另一个定位
            locationClient.stopLocation();
            // Falls back to another single GPS request; if that one also fails, only a toast is
            // shown.
            gpsLocation();
        }
    }

    // GPS定位
    private void gpsLocation() {
        // 使用 GpsLocationService 获取一次位置
        GpsLocationService.getInstance(this).requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] latest) {
                // latest holds longitude at index 0 and latitude at index 1, the same order that
                // getLocation takes.
                longitude = latest[0];
                latitude = latest[1];
                if (longitude != null && latitude != null) {
                    // 逆地理编码
                    try {
                        // A parse failure is swallowed, leaving the raw strings set but the
                        // address unchanged.
                        getLocation(Double.parseDouble(longitude), Double.parseDouble(latitude));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onLocationFailed(String message) {
                XToastUtil.showToast(TransportParkingActivity.this, message);
            }
        });
    }

    private void releaseAmapClient() {
        if (amapClient != null) {
            amapClient.stopLocation();
            amapClient.onDestroy();
            amapClient = null;
        }
    }

    // 初始化高德定位
    private void initLocation() {
        // GPS is requested before the AMap client starts, so both sources run together and
        // whichever answers later overwrites the shared coordinates.
        gpsLocation();
        // Releasing first keeps a single AMap client alive when relocation is triggered
        // repeatedly.
        releaseAmapClient();
        AMapLocationClient locationClient = null;
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            // Without a client, only the GPS request started above remains.
            return;
        }
        amapClient = locationClient;
        locationClient.setLocationOption(MapUtils.getDefaultOption());
        locationClient.setLocationListener(new TransportLocationListener(this, locationClient, 1));
        locationClient.startLocation();
    }

    // 经纬度转地址
    private void getLocation(double longitude, double latitude) throws Exception {
        // Runs asynchronously; on success it replaces the address and shows it in tvSignAddress,
        // while an error leaves address as it was, which may be the raw AMap address.
        new ReverseGeocoder(this).getLocationFromAmap(longitude, latitude, new ReverseGeocoder.OnReverseGeocodeListener() {

            @Override
            public void onSuccess(String address) {
                // 定位成功
                TransportParkingActivity.this.address = address;
                binding.tvSignAddress.setText(address);
            }

            @Override
            public void onError(String errMsg) {
                // 定位失败
            }
        });
    }

    // 初始化视图组件和设置监听器
    private void initViews() {
        createFileMuLu();
        // 初始化图片选择组件
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // At most nine photos can be attached.
        imageAddImg.setMax(9);
        imageAddImg.setOnImageAddListener(new TransportParkingCallbacks(this));
        // 设置点击事件监听器
        binding.tvRemark.setOnClickListener(new TransportParkingClickListener(this, 1));
        binding.tvSignArea.setOnClickListener(new TransportParkingClickListener(this, 2));
        binding.tvSignAddress.setOnClickListener(new TransportParkingClickListener(this, 3));
    }

    private void createFileMuLu() {
        cameraPhoto = ImageUploadUtils.createCameraPhotoFile(this);
    }

    // 点击提交
    private void onSubmitClick(View view) {
        // 验证图片是否已上传
        if (imageAddImg.getPaths() == null || imageAddImg.getPaths().isEmpty()) {
            XToastUtil.showToast(this, "请上传临时停车照片");
            return;
        }
        // 验证定位地址
        if (TextUtils.isEmpty(address)) {
            // A missing address restarts both location sources, while a missing coordinate below
            // only retries GPS; each check shows a toast and stops, so the user must tap again
            // once location arrives.
            initLocation();
            XToastUtil.showToast(this, "未获取到位置信息");
            return;
        }
        // 验证经纬度
        if (latitude == null || longitude == null) {
            gpsLocation();
            XToastUtil.showToast(this, "未获取到位置信息");
            return;
        }
        // 验证停车原因
        if (lstcCode == null) {
            XToastUtil.showToast(this, "请选择临时停车原因");
            return;
        }
        // The checks run in the order photo, address, coordinates, reason, and the first one that
        // fails decides the message.
        submitData();
    }

    // 权限全部通过后打开相机
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from stays 0 unless the camera was requested, so the location grants from onCreate never
        // open the camera.
        if (from == 1 || from == 2) {
            createFileMuLu();
            // 检查文件是否有效
            if (ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                try {
                    // 打开系统相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 获取FileProvider包装后的URI
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    if (photoUri != null) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // from doubles as the request code, which onActivityResult checks against
                        // 1 and 2.
                        startActivityForResult(intent, from);
                    } else {
                        XToastUtil.showToast(this, "创建文件 URI 失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "启动相机失败");
                }
            }
        }
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Set before requesting so that onPermissionOpenAll knows the grant is for the camera.
        from = 1;
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        requestPermission(permissions);
    }

    // 打开备注输入页面
    private void openRemarkInput(View v) {
        // 文本输入框
        Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入情况备注");
        // The remark text comes back as an InputEntity event handled by onEvent, not as an
        // activity result.
        bundle.putInt("tab", 2);
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
    }

    // 选中临时停车原因
    private void onSignAreaPicked(BaseZiDianDialog dialog) {
        // Stores the returned code so onSubmitClick can check it and submitData can send it as
        // lstcyy.
        lstcCode = StringHelper.applyDictSelection(dialog, binding.tvSignArea);
    }

    // 显示字典选择对话框
    private void showOptionDialog(List data) {
        // The raw list must be an ArrayList, or this cast throws ClassCastException.
        BaseZiDianDialog dialog = new BaseZiDianDialog(TransportParkingActivity.this, (ArrayList) data);
        // 点击事件传递
        dialog.setOnClickDataListener(new TransportRouteCallbacks(this, dialog, 0));
        dialog.show();
    }

    // 打开临时停车字典
    private void showStopReasons(View view) {
        // Dictionary key for temporary parking reasons; showOptionDialog passes the loaded list to
        // showOptionDialog.
        FactoryUtils.getBaseDataType(this, "yzd_ysgl_lstcyy", new TransportParkingCallbacks(this));
    }

    /**
     * 输入页面回传时触发此函数
     *
     * @param entity 输入的信息内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity == null) {
            return;
        }
        // An empty info leaves the remark empty, and submitData then omits qksmBz.
        binding.tvRemark.setText(entity.getInfo());
    }

    // 触发定位
    private void onLocateClick(View view) {
        // Proceeds only when ButtonUtils.isFastClick returns true.
        if (!ButtonUtils.isFastClick()) {
            return;
        }
        initLocation();
    }

    /**
     * 恢复出站记录数据
     *
     * @param record 出站记录
     */
    private void restoreRecordData(TransportOutboundRecord record) {
        try {
            // 恢复图片数据
            if (record.getOutboundImages() != null && !record.getOutboundImages().isEmpty() && imageAddImg != null) {
                // 先清空现有数据
                if (imageAddImg.getPaths() != null) {
                    // Clearing first means restored images replace any current ones rather than
                    // being added to them.
                    imageAddImg.getPaths().clear();
                }
                // 逐个添加图片
                for (String imagePath : record.getOutboundImages()) {
                    if (imagePath != null && !imagePath.trim().isEmpty()) {
                        OssFileEntity imageEntity = new OssFileEntity();
                        imageEntity.setSavePath(imagePath);
                        // Restored entries get only a save path; the name, suffix and size fields
                        // that submitData reads are not set here.
                        imageAddImg.addImage(imageEntity);
                    }
                }
                imageAddImg.notifyData();
            }
            // 恢复GPS坐标
            longitude = record.getLongitude();
            latitude = record.getLatitude();
            address = record.getAddress();
            if (!TextUtils.isEmpty(address)) {
                binding.tvSignAddress.setText(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "恢复数据失败");
        }
    }

    // 上传文件
    private void uploadFile(String filePaths, int from) {
        ImageUploadUtils.uploadImageFile(this, filePaths, from, new ImageUploadUtils.ImageUploadCallback() {
            @Override
            public void onUploadSuccess(OssFileEntity ef, int from) {
                // Only request code 1 adds the uploaded entry to the grid; any other code uploads
                // without showing the photo.
                if (from == 1) {
                    // 在视图中显示上传后的图片
                    imageAddImg.addImage(ef);
                    imageAddImg.notifyData();
                }
            }

            @Override
            public void onUploadFailed(String errMsg) {
                // ImageUploadUtils has already told the user; the failure is only logged here
                // and the photo is not shown.
                LogUtils.e("TransportParking", "Upload failed: " + errMsg);
            }
        });
    }

    // 活动结果处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 确保请求成功
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            try {
                // 检查文件是否有效
                boolean isValidFile = ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto);
                if (!isValidFile) {
                    return;
                }
                // 解析拍摄的图片
                String photoPath = cameraPhoto.getAbsolutePath();
                // The decoded bitmap is written back through photoUri into cameraPhoto, and the
                // upload then sends that same path.
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                // 图片写入文件
                boolean isSuccess = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                // 文件写入成功
                if (isSuccess) {

                    // requestCode is passed on as from, so the upload callback can tell which flow
                    // the photo came from.
                    uploadFile(photoPath, requestCode);
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "图片处理失败，请重试");
            }
        }
    }

    // 提交数据
    private void submitData() {
        try {
            // 创建出站记录对象
            final TransportOutboundRecord record = new TransportOutboundRecord();
            // 收集图片路径数据
            ArrayList<String> imagePaths = new ArrayList<>();
            // Image paths come from the uploaded entries, so the returned record lists the same
            // files that the server receives in fjs.
            if (imageAddImg != null && imageAddImg.getPaths() != null) {
                for (OssFileEntity imageEntity : imageAddImg.getPaths()) {
                    imagePaths.add(imageEntity.getSavePath());
                }
            }
            // 设置记录数据
            record.setOutboundImages(imagePaths);
            // 设置当前GPS坐标
            record.setLongitude(longitude);
            record.setLatitude(latitude);
            record.setAddress(address);
            // 设置提交地址
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/precursor/ysgl/lstc");
            params.addHeader("Content-Type", "application/json");
            // 组装请求参数
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("ysglBh", ysglBh);
            paramMap.put("lstcyy", lstcCode);
            // dz may be the raw AMap address or the reverse-geocoded one, whichever was set last.
            paramMap.put("dz", address);
            // 坐标转换结果未使用，经纬度按 lng,lat 原样存入
            MapUtils.gpsToAmap(Double.parseDouble(longitude), Double.parseDouble(latitude));
            // Example: longitude 113.25 and latitude 23.13 give jwd 113.25,23.13.
            paramMap.put("jwd", longitude + "," + latitude);
            if (!binding.tvRemark.getText().toString().isEmpty()) {
                paramMap.put("qksmBz", binding.tvRemark.getText().toString());
            }
            List<Map<String, Object>> fjs = new ArrayList<>();
            if (imageAddImg != null && !imageAddImg.getPaths().isEmpty()) {
                for (OssFileEntity path : imageAddImg.getPaths()) {
                    Map<String, Object> fj = new HashMap<>();
                    // Each attachment maps mc to the original name, lj to the save path, hz to the
                    // type derived from the name and dx to the size.
                    fj.put("mc", path.getOriginName());
                    fj.put("lj", path.getSavePath());
                    fj.put("hz", StrUtils.getFileType(path.getOriginName()));
                    fj.put("dx", path.getFileSize());
                    fjs.add(fj);
                }
            }
            // The whole map is serialized to JSON and encrypted by SM2Utils.encrypt with the
            // cached params_token value, then posted while a loading dialog is shown.
            paramMap.put("fjs", fjs);
            // 上传数据
            XHttpUtils.postJson(this, params,
                    SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(paramMap)),
                    DialogUtils.showLoadDialog(this, "正在提交临时停车信息"), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData>() {
                            }.getType());
                            // Success needs status 0 and non-null data; otherwise the server's
                            // error text is shown and the screen stays open.
                            if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                                XToastUtil.showToast(TransportParkingActivity.this, "临时停车申请成功");
                                // 设置返回数据
                                Intent resultIntent = new Intent();
                                // The record built before the request goes back to the caller,
                                // carrying the images, coordinates and address.
                                resultIntent.putExtra("record", record);
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            } else {
                                XToastUtil.showToast(TransportParkingActivity.this, xResultData.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            XToastUtil.showToast(TransportParkingActivity.this, "临时停车申请失败: " + msg);
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        } catch (Exception e) {
            // Errors such as non-numeric coordinates in parseDouble end up here and only print a
            // stack trace, so no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public ActivityTransportParkingBinding getViewBinding() {
        return ActivityTransportParkingBinding.inflate(getLayoutInflater());
    }
}
