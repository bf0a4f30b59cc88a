/*
 * Screen on which a staff member records a sign-in for the person given in the launching intent,
 * with an address, coordinates, a time, a remark, at least one photo and at least one video. The
 * person's details come from the intent's serialized PeopleInfoEntity or, when a tag extra is set,
 * from FactoryUtils.getUserData. The address comes first from cached values, then from an
 * AMapLocationClient fix, with XLocationMagUtil as a fallback, or from a MapChoiceEntity event
 * after the map picker. Each photo or video is captured, uploaded at once, and the returned file
 * entry is kept in one of two ImageAddUtil grids. postData then sends everything as SM2-encrypted
 * JSON; the EventBus registration made in initView is removed in onDestroy.
 */
package com.norvotec.jd831.ui.works.sign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.device.OtherUtils;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.databinding.ActivitySignAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 描述： 新增
 */
public class SignAddActivity extends XBase3Activity<ActivitySignAddBinding> implements View.OnClickListener {

    private PeopleInfoEntity peopleListEntity;
    private AMapLocationClient locationClient;
    /**
     * Two grids of upload results: imageAddImg holds the photo entries and imageAddVideos the
     * video entries, and postData reads each one's getPaths() to build the qdZp and qdSp arrays.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    private String peoId;
    private String workID;
    /**
     * Kept as strings and overwritten by whichever source answers last: the cache read in
     * initView, the AMap callback, gpsLocation or a MapChoiceEntity event. gpsLocation does not
     * set areaCode.
     */
    private String mLatitude, mLongitude, areaCode;
    /**
     * Limits the re-request in onRequestPermissionsResult to one pass for the life of this
     * activity.
     */
    private boolean permissionsRequestedAgain = false;
    private String yjBh, yjMc, khl;
    /**
     * Chooses what onPermissionOpenAll launches: 0 opens the photo camera and 2 opens the video
     * recorder. While it keeps its initial 1, as after the permission request in initView, a grant
     * launches nothing.
     */
    private int from = 1;

    /**
     * 创建拍照输出的文件
     */
    private void createFileMuLu() {
        // Both storage permissions must already be granted; otherwise permissions are requested
        // and cameraPhoto keeps its old value, which may still be null, so onPermissionOpenAll
        // then skips the camera.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Any existing file at the path from PhotoUtil.createPath is deleted and an empty one
            // is created, so the camera writes into a fresh file.
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Output file and its content Uri for the camera; both are set in onPermissionOpenAll and must
     * stay unchanged until case 119 of onActivityResult reads them.
     */
    private File cameraPhoto;
    private Uri photoUri;

    /**
     * Fallback fix used when the AMap client gives no usable address. It also stores the result
     * under the cache keys city, lon and lat that initView reads on the next visit.
     */
    private void gpsLocation() {
        try {
            XLocationMagUtil.getInstance().startSingleLocation(new XLocationMagUtil.LocationManagerListener() {
                @Override
                public void onFailureLocationListener(String failure) {
                    XToastUtil.showToast(SignAddActivity.this, failure);
                }


                @Override
                public void onSuccessLocationListener(LocationManager locationManager, Location location, double longitude,
                                                      double latitude, String address, double lon, double lat, String weatherInfo) {
                    // With an address, the first coordinate pair and the address are used;
                    // otherwise weatherInfo becomes the displayed and cached text and the second
                    // pair (lon, lat) is taken.
                    if (!TextUtils.isEmpty(address)) {
                        binding.tvSignArea.setText(address);
                        mLongitude = longitude + "";
                        mLatitude = latitude + "";
                        XShareCacheUtils.getInstance().putString("city", address);
                    } else {
                        binding.tvSignArea.setText(weatherInfo);
                        mLongitude = lon + "";
                        mLatitude = lat + "";
                        XShareCacheUtils.getInstance().putString("city", weatherInfo);
                    }
                    XShareCacheUtils.getInstance().putString("lon", mLongitude + "");
                    XShareCacheUtils.getInstance().putString("lat", mLatitude + "");
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the lookup is only logged through MdFactoryUtils
            // with device and VPN details; the area field keeps whatever text it had.
            MdFactoryUtils.mdSave("工作人员端签到定位失败,错误", e.getMessage(), StrUtils.getSbxxCj() + "--" + OtherUtils.checkVPN());
        }
    }


    @Override
    public void getData() {
        // Each grid's add button starts its own capture flow: photos through
        // openCameraWithPermission, videos through openVideoWithPermission.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> openCameraWithPermission());
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideos.setOnImageAddListener(() -> openVideoWithPermission());
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvSignDate.setOnClickListener(this);
        binding.tvSignTime.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvSignArea.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Location and storage are requested up front; from is still 1 here, so a full grant does
        // not open a capture screen.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});

        // Extras read here: id becomes the person id sent as xyrbh, yjztbh may preset yjBh, and
        // info carries the person entity.
        peoId = getIntent().getStringExtra("id");
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            workID = UserInfoUtils.getUserInfo().getUserId();

            // Only the first entry of getYjztbhList is used, and only when the list is non-empty
            // and that entry is non-null; yjBh from the intent extra takes priority over it.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0
                    && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }

            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        }

        StrUtils.getSignText(binding.tvImgInfo, binding.tvVideoInfo, getString(R.string.sign_zp_sm), getString(R.string.sign_video_sm));
        binding.tvSignType.setText(getString(R.string.daiqiandao));

        // Registered here and unregistered in onDestroy; the two onEvent methods receive the
        // remark text and the map choice.
        EventBus.getDefault().register(this);

        renWu = getIntent().getStringExtra("tag");
        rwMs = getIntent().getStringExtra("rwMs");
        // Only rwMs values "2" and "3" show the extra tag label; any other value, or none, leaves
        // the label in its layout state.
        if (!TextUtils.isEmpty(rwMs) && (rwMs.equals("2") || rwMs.equals("3"))) {
            binding.tvTag.setText(getString(R.string.anbao));
            binding.tvTag.setVisibility(View.VISIBLE);
        }
        // With a non-empty tag, the person is fetched again; its callback may replace the name and
        // yjMc set from the intent entity, and it fills yjBh only if that is still empty.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, entity -> {
                workID = UserInfoUtils.getUserInfo().getUserId();
                if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0
                        && entity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
                    yjBh = entity.getYjztbhList().get(0).getYjztbh();
                }
                // Unlike the intent path, yjMc is taken from the entity's own getRyyjzt rather
                // than from the first list entry.
                if (entity.getRyyjzt() != null) {
                    yjMc = entity.getRyyjzt().getName();
                }
                binding.tvName.setText(entity.getXm());
                binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
            });
        }

        // Starts as the current time with seconds; the date picker in onClick later replaces it
        // with a yyyy-MM-dd value.
        binding.tvSignTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // The cached address and coordinates show at once, so the form is usable before the live
        // fix arrives or if it fails.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("city"))) {
            binding.tvSignArea.setText(XShareCacheUtils.getInstance().getString("city"));
            mLongitude = XShareCacheUtils.getInstance().getString("lon");
            mLatitude = XShareCacheUtils.getInstance().getString("lat");
            areaCode = XShareCacheUtils.getInstance().getString("code");
        }
        // Starts the live fix after the cache has been applied, so a successful fix overwrites the
        // cached text and coordinates.
        location();
    }

    String renWu;
    private String rwMs;

    /**
     * 定位
     */
    private void location() {
        // If the client constructor throws, a toast is shown and no AMap location is attempted;
        // gpsLocation is not started either, so the cached values, if any, remain.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(SignAddActivity.this, "定位初始化失败");
            return;
        }
        AMapLocationClientOption option = MapUtils.getDefaultOption();

        locationClient.setLocationOption(option);

        // The listener handles three cases: a successful fix with an address, a successful fix
        // without one, and an error code or null location. The last two fall back to the cache or
        // to gpsLocation.
        locationClient.setLocationListener(location -> {
            if (location != null) {
                // An error code of 0 is treated as a successful fix; any other code goes to the
                // else branch below.
                if (location.getErrorCode() == 0) {
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        binding.tvSignArea.setText(location.getAddress());
                        mLongitude = location.getLongitude() + "";
                        mLatitude = location.getLatitude() + "";
                        areaCode = location.getAdCode();
                        XShareCacheUtils.getInstance().putString("city", location.getAddress());
                        XShareCacheUtils.getInstance().putString("lon", location.getLongitude() + "");
                        XShareCacheUtils.getInstance().putString("lat", location.getLatitude() + "");
                    } else {
                        // This branch is only reached with an empty address, so the second
                        // condition is always true when it is tested. Positive coordinates such as
                        // 120.1,30.2 start a reverse lookup that updates only the cached city, not
                        // the form; otherwise, as with 0.0,0.0, the client is stopped and
                        // gpsLocation takes over.
                        if (location.getLongitude() > 0 && location.getLatitude() > 0 && TextUtils.isEmpty(location.getAddress())) {
                            // 按经纬度反查地址，结果写入缓存
                            XLocationMagSDKUtil.getLocationByLonLat(location.getLongitude() + "," + location.getLatitude(), entity -> {
                                if (entity.getRegeocode() != null) {
                                    XShareCacheUtils.getInstance().putString("city", entity.getRegeocode().getFormatted_address());
                                }
                            });
                        } else if (location.getLongitude() < 1 || location.getLatitude() < 1 || TextUtils.isEmpty(location.getAddress())) {
                            locationClient.stopLocation();
                            gpsLocation();
                        }
                    }
                    // Every successful callback stops the client, so each start yields a single
                    // fix.
                    locationClient.stopLocation();
                } else {
                    // The hint only shows while the field has no text, so a cached address set
                    // just below hides the error code.
                    binding.tvSignArea.setHint("定位失败,错误代码-" + location.getErrorCode());
                    if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("city"))) {
                        binding.tvSignArea.setText(XShareCacheUtils.getInstance().getString("city"));
                        mLongitude = XShareCacheUtils.getInstance().getString("lon");
                        mLatitude = XShareCacheUtils.getInstance().getString("lat");
                        areaCode = XShareCacheUtils.getInstance().getString("code");
                    } else {
                        locationClient.stopLocation();
                        gpsLocation();
                    }
                    // Each failed fix is logged with its code, error info and location detail,
                    // whether or not the cache covered it.
                    MdFactoryUtils.mdSave("工作人员端签到定位失败,错误代码:" + location.getErrorCode(), location.getErrorInfo() + "--" + location.getLocationDetail(), StrUtils.getSbxxCj() + "--" + OtherUtils.checkVPN());
                }
            } else {
                // Same fallback as an error code: use the cached address if present, otherwise
                // switch to gpsLocation, then log the failure.
                binding.tvSignArea.setHint("定位失败,请检查是否打开网络或同意定位权限，重新尝试登录");
                if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("city"))) {
                    binding.tvSignArea.setText(XShareCacheUtils.getInstance().getString("city"));
                    mLongitude = XShareCacheUtils.getInstance().getString("lon");
                    mLatitude = XShareCacheUtils.getInstance().getString("lat");
                    areaCode = XShareCacheUtils.getInstance().getString("code");
                } else {
                    locationClient.stopLocation();
                    gpsLocation();
                }
                MdFactoryUtils.mdSave("工作人员端签到定位失败,错误", "location is null", StrUtils.getSbxxCj() + "--" + OtherUtils.checkVPN());
            }
        });
        locationClient.startLocation();
    }

    String pro;

    @Override
    public ActivitySignAddBinding getViewBinding() {
        return ActivitySignAddBinding.inflate(getLayoutInflater());
    }

    /**
     * 提交数据
     */
    private void postData() {
        // The JSON content-type headers match the encrypted JSON string body passed to
        // XHttpUtils.postJson below.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sign/app/qd/saveQd"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Validation runs in this order: address, then at least one photo, then at least one
        // video. Each failure shows a toast and returns before the button is touched or any
        // request is made.
        if (StringHelper.isTextViewEmpty(binding.tvSignArea)) {
            XToastUtil.showToast(SignAddActivity.this, "请选择签到地址");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("yjztmc", yjMc);
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("dqrBh", workID);
            jsonObject.put("dqrXm", binding.tvWorkName.getText().toString());
            jsonObject.put("lrsj", binding.tvSignTime.getText().toString());
            jsonObject.put("dz", binding.tvSignArea.getText().toString());
            jsonObject.put("lng", mLongitude);
            jsonObject.put("lat", mLatitude);
            jsonObject.put("xzqhdm", areaCode);
            jsonObject.put("sjLy", "3");
            jsonObject.put("bz", binding.tvRemark.getText().toString());
            jsonObject.put("lx", "1");

            JSONArray jsonArray = new JSONArray();
            // Each uploaded file becomes one object holding its save path, original name, type
            // derived from the save path, and size, in the order the grid returns them.
            if (imageAddImg != null && imageAddImg.getPaths() != null && !imageAddImg.getPaths().isEmpty()) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject keyjson = new JSONObject();
                    keyjson.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    keyjson.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    keyjson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    keyjson.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(keyjson);
                }
            }
            // Returning inside the try block leaves the request unsent, so an empty photo grid
            // blocks submission.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(SignAddActivity.this, "请上传图片");
                return;
            }
            jsonObject.put("qdZp", jsonArray);

            JSONArray jsonArrayVideo = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && !imageAddVideos.getPaths().isEmpty()) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject keyjson = new JSONObject();
                    keyjson.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    keyjson.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    keyjson.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    keyjson.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    jsonArrayVideo.put(keyjson);
                }
            }
            // A missing video blocks submission in the same way; photos and videos are both
            // required.
            if (jsonArrayVideo.length() <= 0) {
                XToastUtil.showToast(SignAddActivity.this, "请上传签到视频");
                return;
            }
            jsonObject.put("qdSp", jsonArrayVideo);

        } catch (JSONException e) { 
        }

        TextView btn = binding.btSure;

        // The JSON string is encrypted with SM2Utils.encrypt before posting, and btn is passed
        // through ProviderHelpers first. Both error paths below re-enable btn so the user can
        // submit again.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(btn, false, "params_token")
                , jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String body) {
                XResultData result = new Gson().fromJson(body, new TypeToken<XResultData>() {
                }.getType());
                // Only status 0 counts as saved; any other status shows the server's errorInfo.
                if (result.getStatus() == 0) {
                    // When the tag extra is "2", the toast, the SignListEntity post and finish
                    // wait for TaskApprovalFactory.sendGiveUp's callback. If that callback never
                    // runs, the screen stays open.
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(SignAddActivity.this, pro, info -> {
                            XToastUtil.showToast(SignAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new SignListEntity());
                            finish();
                        });
                    } else {
                        XToastUtil.showToast(SignAddActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new SignListEntity());
                        finish();
                    }
                } else {
                    // Unlike the success path, the screen stays open here with all entered data,
                    // so a corrected submission can be sent.
                    XToastUtil.showToast(SignAddActivity.this, result.getErrorInfo());
                    btn.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                btn.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 照片上传
     */
    private void uploadFile(String path) {
        // Uploads one captured photo; only the first OssFileEntity in a status-0 response is added
        // to the photo grid. An empty list adds nothing, and a transport failure is silent apart
        // from the loading dialog.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String body) {
                // The generic TypeToken lets Gson build OssFileEntity objects in the data list,
                // which the casts below rely on.
                XResultData result = new Gson().fromJson(body, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null && ((List<OssFileEntity>) result.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) result.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(SignAddActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Static entry that forwards videoPath to the given activity's private upload; first and
     * second are not passed on.
     */
    public static void uploadFileVideo(SignAddActivity activity, String videoPath, String first, String second) {
        activity.uploadFileVideo(videoPath);
    }

    /**
     * 视频上传
     */
    private void uploadFileVideo(String path) {
        // Same request and response handling as uploadFile, but the first returned entry goes into
        // the video grid instead of the photo grid.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String body) {
                XResultData result = new Gson().fromJson(body, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null && ((List<OssFileEntity>) result.getData()).size() > 0) {
                        imageAddVideos.addImage(((List<OssFileEntity>) result.getData()).get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(SignAddActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Static entry that runs the given activity's photo capture flow.
     */
    public static void openCameraWithPermission(SignAddActivity owner) {
        owner.openCameraWithPermission();
    }

    /**
     * Whichever callback PhotoUtil calls, from is set to 0 and camera plus storage are requested;
     * the camera itself is opened later by onPermissionOpenAll.
     */
    private void openCameraWithPermission() {
        PhotoUtil.openCameraAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onRefuse() {
                from = 0;
                SignAddActivity.this.requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onSuccess() {
                from = 0;
                SignAddActivity.this.requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }


    /**
     * Static entry that runs the given activity's video capture flow.
     */
    public static void openVideoWithPermission(SignAddActivity owner) {
        owner.openVideoWithPermission();
    }

    /**
     * Like openCameraWithPermission, but it sets from to 2 and also asks for RECORD_AUDIO, so
     * onPermissionOpenAll opens the video recorder.
     */
    private void openVideoWithPermission() {
        PhotoUtil.openVideoAndToPermission(this, new PhotoUtil.OnOpenPermissionResultCallback() {
            @Override
            public void onRefuse() {
                from = 2;
                SignAddActivity.this.requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }

            @Override
            public void onSuccess() {
                from = 2;
                SignAddActivity.this.requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

            }
        });
    }

    @Override
    public void onClick(View view) {
        // postData runs only when ButtonUtils.isFastClick returns true, which keeps rapid taps
        // from sending the form more than once.
        if (view.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_sign_time || view.getId() == R.id.tv_sign_date) {
            // The boolean array shows only year, month and day in the picker, and the chosen date
            // is written into the time field, replacing the initial value with seconds.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v) -> {
                        binding.tvSignTime.setText(StringHelper.formatDate("yyyy-MM-dd", date));
                    }),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_remark) {
            // Tab 1 tags the remark request; onEvent(InputEntity) writes back only entries whose
            // tab is 1.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_sign_area) {
            // The picked place returns as a MapChoiceEntity event, not as an activity result.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView. The client is stopped,
        // destroyed and nulled so no further location callback reaches this activity.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        // Only tab 1 updates the remark; other tabs and null events are ignored.
        if (inputEntity != null) {
            if (inputEntity.getTab() == 1) {
                binding.tvRemark.setText(inputEntity.getInfo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        // A map choice replaces the address, both coordinates and areaCode together, so all four
        // values posted by postData describe the same place.
        if (entity != null) {
            binding.tvSignArea.setText(entity.getAddress());
            mLatitude = entity.getLat() + "";
            mLongitude = entity.getLon() + "";
            areaCode = entity.getAreaCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each pass checks the current app-wide grant state, not grantResults. If any of location,
        // camera or storage is still missing, the permission setup is started again, once.
        if (!permissionsRequestedAgain) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequestedAgain = true;
                // This request names only fine location and camera, although storage is also
                // checked above.
                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA});
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored without a message; only RESULT_OK results are
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 119: {
                    try {
                        // Reads the file whose Uri was given to the camera as EXTRA_OUTPUT, so
                        // cameraPhoto and photoUri must still hold the values from
                        // onPermissionOpenAll. On any exception a message is shown and nothing is uploaded.
                        Bitmap bitMap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // The photo is uploaded only when XFileUtil.bitmapToFilePath returns true,
                        // so a false result leaves the grid unchanged without a message.
                        if (XFileUtil.bitmapToFilePath(this, bitMap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) { 
                        XToastUtil.showToast(SignAddActivity.this, "照片处理失败，请重新拍摄");
                    }
                    break;
                }
                // Request code 211 comes from the video recorder, which returns the recorded file
                // in the path extra.
                case 211: {
                    if (data != null) {
                        String videoPath = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(videoPath)) {
                            // Example: 25,000,000 / 1,000,000 gives 25, which is at least 20, so a
                            // warning dialog opens and its confirm callback uploads the same path;
                            // 15,000,000 gives 15 and uploads at once.
                            if (XFileUtil.getFileSize(videoPath) / 1000000 >= 20) {
                                DialogUtils.showVideoError(SignAddActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), (first, second) -> uploadFileVideo(videoPath));
                            } else {
                                uploadFileVideo(videoPath);
                            }
                        } else {
                            XToastUtil.showToast(SignAddActivity.this, "视频拍摄失败，请重新拍摄");
                        }
                    } else {
                        XToastUtil.showToast(SignAddActivity.this, "视频拍摄失败，请重新拍摄");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from tells which capture flow asked for permissions: 0 opens the photo camera with
        // request code 119 and 2 opens the video recorder with 211. Any other value launches
        // nothing.
        if (from == 0) {
            createFileMuLu();
            // If storage was still missing, createFileMuLu requested it instead of creating the
            // file; cameraPhoto may then be null, and the camera is not opened.
            if (cameraPhoto != null) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The content Uri is stored in photoUri because case 119 of onActivityResult
                // passes it to XFileUtil.bitmapToFilePath with the same file.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(openCameraIntent, 119);
            }
        } else if (from == 2) {
            // The recorder is started for a result so that case 211 can read its path extra and
            // upload the video.
            Intent intent = new Intent(SignAddActivity.this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);
        }
    }
}
