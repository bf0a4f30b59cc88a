/*
 * Loads one record by its bh key, lets the user attach on-site photos and a video, set the type,
 * content and participating units, and then submits a report. getData fills the form from the
 * server and decides from the fs code and the start/end date range whether the form stays
 * editable. Media from the camera, the recorder or the picker passes through compression and
 * duration or size checks into uploadFile or uploadFileVideo. The returned entries fill two
 * ImageAddUtil grids, which onClick reads along with cached location values to build the encrypted
 * JSON it posts. The fields from and choiceOpen steer onPermissionOpenAll, cameraPhoto and
 * photoUri link a camera launch to its result, and ziDianEventCydw carries the unit selection
 * between getData, the EventBus handlers and submission.
 */
package com.norvotec.jd831.ui.works.visit;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanJiaoAllFileAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.XuanJiaoInfoEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityXuanJiaoInfo1Binding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ThreeLevelChoiceActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.VideoCompressUtil;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.ViewHelpers;

public class XuanJiaoInfoNewActivity extends XBase3Activity<ActivityXuanJiaoInfo1Binding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onLxChosen(XuanJiaoInfoNewActivity activity, BaseZiDianDialog dialog) {
        // Whatever code StringHelper.showSelectionAndGetCode yields for this dialog becomes
        // lxCode, replacing the type loaded by getData.
        activity.onLxSelected(dialog);
    }

    public static void handleLocationChanged(XuanJiaoInfoNewActivity activity, AMapLocationClient client, AMapLocation amapLocation) {
        // Each call builds a fresh LocationChangeCallback around the given client, so the client
        // it stops after a good fix is this argument and not the mLocationClient field.
        activity.new LocationChangeCallback(client).onLocationChanged(amapLocation);
    }

    /**
     * Read from the "bh" intent extra; getData sends it encrypted in the query string, and
     * submission sends it as xjhdBh.
     */
    private String bh;
    /**
     * Optional key from the "rwbh" extra; when it is empty, getRwzxYd sends nothing.
     */
    private String rwbh;
    /**
     * Sent as "lx" on submit; set from the server record in getData and replaced by a dialog
     * choice in onLxSelected. The submit check looks at tvLx's text, not at this field.
     */
    private String lxCode;
    /**
     * Code of the record's fs entry. "0", "1" and "3" pick both the file list shown and the save
     * URL, any other non-empty value locks the form, and an unset value sends submission to
     * saveKbxx.
     */
    private String cgCode;
    /**
     * Picks what onPermissionOpenAll does after a grant: 0 takes a camera photo, 2 records video,
     * and anything else (the initial 1) starts location. Nothing here sets it back to 1, so once
     * media adding starts, later grants no longer start location.
     */
    private int from = 1;
    /**
     * Set to 1 for a photo or 2 for a video before a camera permission request;
     * onPermissionOpenAll reads it only in the from == 0 branch.
     */
    private int choiceOpen = 0;
    /**
     * With 1, adding media goes straight to the camera permission request; with 0, a dialog also
     * offers the picker. getData sets 0 when sfxc is "1" and 1 otherwise.
     */
    private int cameraMode = 1;
    /**
     * File the camera writes into and the image pipeline reads; createFileMuLu recreates it and
     * processGalleryImage repoints it to the watermarked copy.
     */
    private File cameraPhoto;
    /**
     * Uri of cameraPhoto, handed to the camera as EXTRA_OUTPUT and passed again to
     * bitmapToFilePath when the image is rewritten.
     */
    private Uri photoUri;

    /**
     * Current participating-unit selection, shared by getData's preload, both unit EventBus
     * handlers, the choice screen handoff and the submit payload; every path that creates it tags
     * it from 3.
     */
    private ZiDianEventEntity ziDianEventCydw;
    /**
     * Photo grid holding at most 8 uploaded entries; its getPaths list is what submission sends as
     * zp.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Video grid holding at most 1 uploaded entry; its getPaths list is what submission sends as
     * sp.
     */
    private ImageAddUtil imageAddVideos;

    /*******定位权限**************/
    private String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE"};

    /**
     * 检查视频时长
     */
    private boolean checkVideoDuration(String videoPath) {
        // A null VideoInfo or any exception returns false after a toast, so every caller drops the
        // video.
        try {
            VideoCompressUtil.VideoInfo videoInfo = VideoCompressUtil.getVideoInfo(videoPath);
            if (videoInfo == null) {
                XToastUtil.showToast(this, "无法获取视频信息");
                return false;
            }

            // Integer division by 1000 before the comparison: 19,999 gives 19 and is rejected with
            // the length in the message, while 20,000 gives 20 and passes.
            long durationSeconds = videoInfo.duration / 1000;
            if (durationSeconds < 20) {
                XToastUtil.showToast(this, "视频时长不能少于20秒，当前时长：" + durationSeconds + "秒");
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "检查视频时长失败");
            return false;
        }
    }
    /**
     * 压缩并处理图片
     */
    private void compressAndProcessImage() {
        // With no camera file to read, the direct path runs, and it does nothing for a null or
        // missing file, so the capture is dropped without a message.
        if (cameraPhoto == null || !cameraPhoto.exists()) {
            processImageDirectly();
            return;
        }

        try {
            // Luban reports through the listener: success hands the compressed file to
            // processImageWithFile, and an error or a thrown exception falls back to the
            // uncompressed camera file. The ignoreBy value of 2048 is the size below which Luban
            // leaves a file uncompressed.
            Luban.with(this)
                    .load(cameraPhoto)
                    .ignoreBy(2048)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            processImageWithFile(compressFile);
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            processImageDirectly();
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            processImageDirectly();
        }
    }

    /**
     * 压缩并处理视频
     */
    private void compressAndProcessVideo(String videoPath) {
        // An empty or missing path goes to processVideoDirectly, which returns quietly for such a
        // path.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            processVideoDirectly(videoPath);
            return;
        }

        try {
            // When VideoCompressUtil reports that no compression is needed, the original path goes
            // straight to the size check.
            if (!VideoCompressUtil.needCompress(videoPath)) {
                processVideoWithSizeCheck(videoPath);
                return;
            }

            // onSuccess runs the size check on the compressed file; onError and exceptions fall
            // back to the original path through processVideoDirectly, which applies the same size
            // threshold before uploading.
            VideoCompressUtil.compressVideo(this, videoPath, new VideoCompressUtil.OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onSuccess(File compressedFile) {
                    processVideoWithSizeCheck(compressedFile.getAbsolutePath());
                }

                @Override
                public void onError(String error) {
                    processVideoDirectly(videoPath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            processVideoDirectly(videoPath);
        }
    }

    /**
     * 直接处理视频（不压缩）
     */
    private void processVideoDirectly(String videoPath) {
        // Matches processVideoWithSizeCheck except that it stays silent on an empty or missing
        // path; both end in uploadFileVideo.
        try {
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                return;
            }

            long fileSize = XFileUtil.getFileSize(videoPath);
            // Integer division by 1,000,000: 19,999,999 gives 19 and uploads at once, while
            // 20,000,000 gives 20 and opens the big-file dialog, whose callback uploads the same
            // path.
            long fileSizeMB = fileSize / 1000000;

            if (fileSizeMB >= 20) {
                DialogUtils.showVideoError(this, getString(R.string.tishi), StrUtils.getBigFileTypeInfo(videoPath), (text, extra) -> uploadFileVideo(videoPath));
            } else {
                uploadFileVideo(videoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "视频处理失败，请重试");
        }
    }

    /**
     * 带大小检查的视频处理
     */
    private void processVideoWithSizeCheck(String videoPath) {
        try {
            // Unlike processVideoDirectly, a missing file here shows a message, because this path
            // is only reached from compression results or files that should exist.
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                XToastUtil.showToast(this, "视频文件不存在");
                return;
            }

            long fileSize = XFileUtil.getFileSize(videoPath);
            long fileSizeMB = fileSize / 1000000;

            // Same threshold as processVideoDirectly: at 20 or more the user sees
            // DialogUtils.showVideoError and the upload runs from its callback, and below that it
            // uploads directly.
            if (fileSizeMB >= 20) {
                DialogUtils.showVideoError(this, getString(R.string.tishi), StrUtils.getBigFileTypeInfo(videoPath), (text, extra) -> uploadFileVideo(videoPath));
            } else {
                uploadFileVideo(videoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "处理视频失败");
        }
    }

    /**
     * 直接处理图片
     */
    private void processImageDirectly() {
        // Rewrites the camera file in place and uploads it only when bitmapToFilePath reports
        // success; a false result shows a message. This method is also the fallback for every image
        // compression failure.
        try {
            // A null or missing camera file makes this method do nothing and show no message.
            if (cameraPhoto != null && cameraPhoto.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                boolean success = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);

                if (success) {
                    uploadFile(this.cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "图片处理失败，请重试");
        }
    }


    private void createFileMuLu() {
        // Without read-storage permission, it requests both storage permissions and returns
        // without touching cameraPhoto; the grant then reaches onPermissionOpenAll, which acts on
        // the current value of from.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(STORAGE_PERMISSIONS);
            return;
        }
        //自定义一个目录
        cameraPhoto = new File(PhotoUtil.createPath(this));
        // Deleting and recreating the file leaves an empty file at the PhotoUtil.createPath
        // location for the camera to fill. An IOException is only printed, so cameraPhoto can name
        // a file that does not exist.
        try {
            if (cameraPhoto.exists()) {
                cameraPhoto.delete();
            }
            cameraPhoto.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理图片（使用传入的文件）
     */
    private void processImageWithFile(File imageFile) {
        // Works like processImageDirectly but on the compressed file; each failure here (null or
        // missing file, false from bitmapToFilePath, an exception) falls back to
        // processImageDirectly, which works on cameraPhoto.
        try {
            if (imageFile != null && imageFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                boolean success = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, imageFile);

                if (success) {
                    uploadFile(imageFile.getAbsolutePath());
                } else {
                    // 如果处理失败，使用原文件
                    processImageDirectly();
                }
            } else {
                processImageDirectly();
            }
        } catch (Exception e) {
            e.printStackTrace();
            processImageDirectly();
        }
    }


    // 经纬度反查地址的结果
    private void onLocationByLonLat(LocationIpEntity entity) {
        // Only a non-null regeocode is used; its formatted address fills tvDd and becomes the
        // cached "city" that submission uses when tvDd is empty.
        if (entity.getRegeocode() != null) {
            XShareCacheUtils.getInstance().putString("city", entity.getRegeocode().getFormatted_address());
            binding.info.tvDd.setText(entity.getRegeocode().getFormatted_address());
        }
    }
    // 高德定位回调
    private class LocationChangeCallback implements AMapLocationListener {
        /**
         * The client this callback stops after a successful fix.
         */
        private AMapLocationClient mLocationClient;
        public LocationChangeCallback(AMapLocationClient client) {
            this.mLocationClient = client;
        }

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 is success. The address and coordinates go into the cache, which the
            // submit payload reads for the dz fallback, lng and lat.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // 定位成功
                binding.info.tvDd.setText(amapLocation.getAddress());
                XShareCacheUtils.getInstance().putString("lon", amapLocation.getLongitude() + "");
                XShareCacheUtils.getInstance().putString("lat", amapLocation.getLatitude() + "");
                XShareCacheUtils.getInstance().putString("city", amapLocation.getAddress());
                // With both coordinates positive but no address, the "lon,lat" string is
                // reverse-geocoded. Otherwise a coordinate below 1 or an empty address falls back
                // to GPS; for example, lon 0.5 and lat 30 with an address fail the first test and
                // pass the second. Coordinates of at least 1 together with an address need nothing
                // more.
                if (amapLocation.getLongitude() > 0
                        && amapLocation.getLatitude() > 0
                        && TextUtils.isEmpty(amapLocation.getAddress())) {
                    XLocationMagSDKUtil.getLocationByLonLat(amapLocation.getLongitude() + "," + amapLocation.getLatitude(), entity -> onLocationByLonLat(entity));
                } else if (amapLocation.getLongitude() < 1
                        || amapLocation.getLatitude() < 1
                        || TextUtils.isEmpty(amapLocation.getAddress())) {
                    gpsLocation();
                }
                // Stopping after the first good fix makes this a one-shot request; a failed fix
                // does not stop the client here.
                this.mLocationClient.stopLocation();
            } else {
                // 定位失败的时候，直接取缓存，如果没有缓存走gps
                if (!StringHelpers.isCacheEmpty("city")) {
                    binding.info.tvDd.setText(XShareCacheUtils.getInstance().getString("city"));
                } else {
                    gpsLocation();
                }
            }
        }
    }
    private void onLxSelected(BaseZiDianDialog dialog) {
        // StringHelper.showSelectionAndGetCode receives the dialog and tvLx, and its return value
        // replaces lxCode.
        lxCode = StringHelper.showSelectionAndGetCode(dialog, binding.info.tvLx);
    }

    // GPS单次定位
    private void gpsLocation() {
        try {
            // The first address and its coordinates are preferred. When that address is empty, the
            // second set is shown and cached whether or not it is empty. A failure shows the
            // listener's message, and an exception while starting is swallowed.
            XLocationMagUtil.getInstance().startSingleLocation(new XLocationMagUtil.LocationManagerListener() {
                @Override
                public void onFailureLocationListener(String errorMessage) {
                    XToastUtil.showToast(XuanJiaoInfoNewActivity.this, errorMessage);
                }

                @Override
                public void onSuccessLocationListener(LocationManager locationManager, Location location, double longitude, double latitude, String address, double longitude1, double latitude1, String address1) {
                    if (!TextUtils.isEmpty(address)) {
                        XShareCacheUtils.getInstance().putString("city", address);
                        XShareCacheUtils.getInstance().putString("lon", longitude + "");
                        XShareCacheUtils.getInstance().putString("lat", latitude + "");
                        binding.info.tvDd.setText(address);
                    } else {
                        binding.info.tvDd.setText(address1);
                        XShareCacheUtils.getInstance().putString("city", address1);
                        XShareCacheUtils.getInstance().putString("lon", longitude1 + "");
                        XShareCacheUtils.getInstance().putString("lat", latitude1 + "");
                    }
                }
            });
        } catch (Exception e) {}
    }

    @Override
    public void getData() {
        // The read mark for rwbh is sent first and separately; nothing depends on its result.
        getRwzxYd();
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is "bh=" plus bh encrypted with the cached params_token, appended to the
        // getByBh path.
        String encryptedQuery = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, params_token);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/app/xjhd/getByBh?query=", encryptedQuery));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responStr) {
                // Status 0 with data fills the form, a non-zero status shows errorInfo, and status
                // 0 with null data changes nothing.
                XResultData<XuanJiaoInfoEntity> arrayResultData = new Gson().fromJson(responStr, new TypeToken<XResultData<XuanJiaoInfoEntity>>() {
                }.getType());
                if (arrayResultData.getStatus() == 0) {
                    if (arrayResultData.getData() != null) {
                        binding.info.tvTime.setText(arrayResultData.getData().getKssj()+" 至 "+arrayResultData.getData().getJssj());
                        binding.info.tvNr.setText(arrayResultData.getData().getNr());
                        if (arrayResultData.getData().getLx() != null) {
                            binding.info.tvLx.setText(StrUtils.getXJLXName(arrayResultData.getData().getLx().getCode(),arrayResultData.getData().getLx().getName()));
                            lxCode=arrayResultData.getData().getLx().getCode();
                        }
                        if (arrayResultData.getData().getHdlb() != null) {
                            binding.info.tvHdLb.setText(arrayResultData.getData().getHdlb().getName());
                        } else {
                            binding.info.tvHdLb.setText("-");
                        }
                        //是否现场拍照
                        try {
                            // sfxc "1" gives cameraMode 0 with the titles 现场照片 and 现场视频（至少20秒）;
                            // any other value gives 1 with the default titles. Any exception here
                            // leaves mode 1.
                            cameraMode = "1".equals(arrayResultData.getData().getSfxc()) ? 0 : 1;
                            String imgText = "现场拍照";
                            String videoText = "视频上传";

                            if (cameraMode == 0) {
                                imgText = "现场照片";
                                videoText = "现场视频（至少20秒）";
                            }

                            binding.info.titleImg.setText(imgText);
                            binding.info.titleVideo.setText(videoText);
                        } catch (Exception e) {
                            cameraMode = 1;
                        }
                        if (arrayResultData.getData().getJhcyrs() != null) {
                            binding.info.tvCyrs.setText(arrayResultData.getData().getJhcyrs());
                        }
                        // Units without a dwmc are skipped. The rest become a comma-joined label
                        // and ZiDianEntity items that carry dwdm/dwmc mirrored into dm/mc, the
                        // same shape the XzqhEventEntity handler builds, so the choice screen and
                        // submission treat preloaded units like chosen ones.
                        if(arrayResultData.getData().getCydws()!=null&&!arrayResultData.getData().getCydws().isEmpty()){
                            //参与单位
                            StringBuilder cydwNames = new StringBuilder();
                            ArrayList<ZiDianEntity> selectedUnits = new ArrayList<>();
                            for (int i = 0; i < arrayResultData.getData().getCydws().size(); i++) {
                                DwEntity dwEntity = arrayResultData.getData().getCydws().get(i);
                                if (dwEntity.getDwmc() != null && !dwEntity.getDwmc().isEmpty()) {
                                    if (cydwNames.length() > 0) {
                                        cydwNames.append(",");
                                    }
                                    cydwNames.append(dwEntity.getDwmc());

                                    ZiDianEntity ziDianEntity = new ZiDianEntity();
                                    ziDianEntity.setDwdm(dwEntity.getDwdm());
                                    ziDianEntity.setDwmc(dwEntity.getDwmc());
                                    ziDianEntity.setMc(dwEntity.getDwmc());
                                    ziDianEntity.setDm(dwEntity.getDwdm());
                                    selectedUnits.add(ziDianEntity);
                                }
                            }
                            binding.info.tvCydw.setText(cydwNames.toString());

                            // A new selection object gets from 3, the tag the unit handlers check,
                            // so all sources keep the same shape for this state.
                            if (ziDianEventCydw == null) {
                                ziDianEventCydw = new ZiDianEventEntity();
                                ziDianEventCydw.setFrom(3);
                            }
                            ziDianEventCydw.setZiDianEntityList(selectedUnits);
                        }
                        // When fs is present, its code becomes cgCode and decides every branch
                        // below.
                        if (arrayResultData.getData().getFs() != null) {
                            binding.info.tvFs.setText(arrayResultData.getData().getFs().getName());
                            cgCode = arrayResultData.getData().getFs().getCode();
                            // Codes other than 0, 1 and 3 make the record view-only: the address
                            // becomes "-", the pickers are disabled with their hints cleared, the
                            // icons are hidden, and both the upload area and the submit button are
                            // hidden.
                            if(!cgCode.equals("0")
                                    &&!cgCode.equals("1")
                                    &&!cgCode.equals("3")){
                                binding.info.tvDd.setText("-");
                                binding.info.linHdlx.setEnabled(false);
                                binding.info.tvLx.setHint("");
                                binding.info.linHdnr.setEnabled(false);
                                binding.info.linAddress.setEnabled(false);
                                binding.info.tvCyrs.setEnabled(false);
                                binding.info.tvCyrs.setHint("");
                                binding.info.linCydw.setEnabled(false);
                                binding.info.tvCydw.setHint("");
                                //隐藏选择类型
                                binding.info.iv1.setVisibility(View.GONE);
                                binding.info.iv2.setVisibility(View.GONE);
                                binding.info.iv3.setVisibility(View.GONE);
                                binding.info.iv4.setVisibility(View.GONE);
                                binding.info.iv5.setVisibility(View.GONE);
                                binding.info.reFile.setVisibility(View.GONE);
                                binding.info.btSure.setVisibility(View.GONE);
                            }else{
                                // Dates are compared at day precision and the range includes both
                                // ends, so the form stays open on the jssj day and closes the day
                                // after. Outside the range the pickers lock and the button and
                                // upload area hide, but the matching file list below is still
                                // shown.
                                long sDateTime = XDateUtil.getDateByFormat(arrayResultData.getData().getKssj(), "yyyy-MM-dd").getTime();
                                long eDateTime = XDateUtil.getDateByFormat(arrayResultData.getData().getJssj(), "yyyy-MM-dd").getTime();
                                String currentTime = XDateUtil.getCurrentDate("yyyy-MM-dd");
                                long dateTime = XDateUtil.getDateByFormat(currentTime, "yyyy-MM-dd").getTime();
                                if (dateTime >= sDateTime && dateTime <= eDateTime) {
                                    binding.info.btSure.setVisibility(View.VISIBLE);
                                    binding.info.reFile.setVisibility(View.VISIBLE);
                                } else {
                                    binding.info.btSure.setVisibility(View.GONE);
                                    binding.info.reFile.setVisibility(View.GONE);
                                    binding.info.linHdlx.setEnabled(false);
                                    binding.info.tvLx.setHint("");
                                    binding.info.linHdnr.setEnabled(false);
                                    binding.info.linAddress.setEnabled(false);
                                    binding.info.tvCyrs.setEnabled(false);
                                    binding.info.tvCyrs.setHint("");
                                    binding.info.linCydw.setEnabled(false);
                                    binding.info.tvCydw.setHint("");
                                    //隐藏选择类型
                                    binding.info.iv1.setVisibility(View.GONE);
                                    binding.info.iv2.setVisibility(View.GONE);
                                    binding.info.iv3.setVisibility(View.GONE);
                                    binding.info.iv4.setVisibility(View.GONE);
                                    binding.info.iv5.setVisibility(View.GONE);
                                }
                                // Each code has its own file list: 0 xchd, 1 cgcgSc, 3 xsxc.
                                // reShow is made visible only when the matching list has entries
                                // and is otherwise left as it was.
                                if (cgCode.equals("0")&&arrayResultData.getData().getXchdList() != null && arrayResultData.getData().getXchdList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getXchdList()));
                                }else if(cgCode.equals("1")&&arrayResultData.getData().getCgcgScList() != null && arrayResultData.getData().getCgcgScList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getCgcgScList()));
                                } else if(cgCode.equals("3")&&arrayResultData.getData().getXsxcList() != null && arrayResultData.getData().getXsxcList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getXsxcList()));
                                }
                            }
                        }else {
                            // No fs: cgCode is not assigned here, so submission picks saveKbxx,
                            // and the date range alone decides whether the form is open.
                            if (arrayResultData.getData().getFs() == null) {
                                binding.info.tvFs.setText("-");
                            } else {
                                binding.info.tvFs.setText(arrayResultData.getData().getFs().getName());
                            }
                            if (arrayResultData.getData().getKssj() != null && arrayResultData.getData().getJssj() != null) {
                                long sDateTime = XDateUtil.getDateByFormat(arrayResultData.getData().getKssj(), "yyyy-MM-dd").getTime();
                                long eDateTime = XDateUtil.getDateByFormat(arrayResultData.getData().getJssj(), "yyyy-MM-dd").getTime();
                                String currentTime = XDateUtil.getCurrentDate("yyyy-MM-dd");
                                long dateTime = XDateUtil.getDateByFormat(currentTime, "yyyy-MM-dd").getTime();
                                if (dateTime >= sDateTime && dateTime <= eDateTime) {
                                    binding.info.btSure.setVisibility(View.VISIBLE);
                                    binding.info.reFile.setVisibility(View.VISIBLE);
                                } else {
                                    binding.info.btSure.setVisibility(View.GONE);
                                    binding.info.reFile.setVisibility(View.GONE);
                                    binding.info.linHdlx.setEnabled(false);
                                    binding.info.tvLx.setHint("");
                                    binding.info.linHdnr.setEnabled(false);
                                    binding.info.linAddress.setEnabled(false);
                                    binding.info.tvCyrs.setEnabled(false);
                                    binding.info.tvCyrs.setHint("");
                                    binding.info.linCydw.setEnabled(false);
                                    binding.info.tvCydw.setHint("");
                                    //隐藏选择类型
                                    binding.info.iv1.setVisibility(View.GONE);
                                    binding.info.iv2.setVisibility(View.GONE);
                                    binding.info.iv3.setVisibility(View.GONE);
                                    binding.info.iv4.setVisibility(View.GONE);
                                    binding.info.iv5.setVisibility(View.GONE);
                                }
                                if(arrayResultData.getData().getFs()!=null){
                                    if (cgCode.equals("0")&&arrayResultData.getData().getXchdList() != null && arrayResultData.getData().getXchdList().size() > 0) {
                                        binding.info.reShow.setVisibility(View.VISIBLE);
                                        binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getXchdList()));
                                    } else if(cgCode.equals("1")&&arrayResultData.getData().getCgcgScList() != null && arrayResultData.getData().getCgcgScList().size() > 0) {
                                        binding.info.reShow.setVisibility(View.VISIBLE);
                                        binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getCgcgScList()));
                                    } else if(cgCode.equals("3")&&arrayResultData.getData().getXsxcList() != null && arrayResultData.getData().getXsxcList().size() > 0) {
                                        binding.info.reShow.setVisibility(View.VISIBLE);
                                        binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getXsxcList()));
                                    }
                                }else{
                                    // The kbxx list fills the file view when it has entries.
                                    if(arrayResultData.getData().getKbxxList() != null && arrayResultData.getData().getKbxxList().size() > 0) {
                                        binding.info.reShow.setVisibility(View.VISIBLE);
                                        binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfoNewActivity.this, arrayResultData.getData().getKbxxList()));
                                    }
                                }
                            } else {
                                // Without both kssj and jssj, the record is locked the same way as
                                // for an unknown fs code.
                                binding.info.tvDd.setText("-");
                                binding.info.linHdlx.setEnabled(false);
                                binding.info.tvLx.setHint("");
                                binding.info.linHdnr.setEnabled(false);
                                binding.info.linAddress.setEnabled(false);
                                binding.info.tvCyrs.setEnabled(false);
                                binding.info.tvCyrs.setHint("");
                                binding.info.linCydw.setEnabled(false);
                                binding.info.tvCydw.setHint("");
                                //隐藏选择类型
                                binding.info.iv1.setVisibility(View.GONE);
                                binding.info.iv2.setVisibility(View.GONE);
                                binding.info.iv3.setVisibility(View.GONE);
                                binding.info.iv4.setVisibility(View.GONE);
                                binding.info.iv5.setVisibility(View.GONE);
                                binding.info.reFile.setVisibility(View.GONE);
                                binding.info.btSure.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A non-zero status leaves the form as it was and only shows the server's
                    // errorInfo.
                    XToastUtil.showToast(XuanJiaoInfoNewActivity.this, arrayResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String erroInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // Only these four controls are routed into onClick; linAddress is enabled or disabled by
        // getData but gets no listener here.
        binding.info.btSure.setOnClickListener(this);
        binding.info.linHdlx.setOnClickListener(this);
        binding.info.linHdnr.setOnClickListener(this);
        binding.info.linCydw.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // These location and phone permissions are requested while from is still 1, so when
        // onPermissionOpenAll runs for them it starts location().
        requestPermission(permissions);
        bh = getIntent().getStringExtra("bh");
        rwbh = getIntent().getStringExtra("rwbh");
        binding.info.recycleAll.setLayoutManager(new LinearLayoutManager(this));

        // 图片上传
        imageAddImg=new ImageAddUtil(this, binding.info.gridImg);
        // The limit of 8 matches the picker's allowance in handleLgXsjcXxhzY, computed as 8 minus
        // the entries already in the grid.
        imageAddImg.setMax(8);
        imageAddImg.setOnImageAddListener(() -> handleLgXsjcXxhzX());

        // 视频上传
        imageAddVideos=new ImageAddUtil(this, binding.info.gridVideo);
        // A single video slot; submission fails with a message when it is empty.
        imageAddVideos.setMax(1);
        imageAddVideos.setOnImageAddListener(() -> handleLgXsjcXxhzZ());

        // Users whose region code starts with 510121 see linXcrs; onClick uses the same prefix to
        // require 200-500 characters of content.
        if(UserInfoUtils.getUserInfo().getYhXzqhdm()!=null&&!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getYhXzqhdm())&&UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("510121")){
            binding.info.linXcrs.setVisibility(View.VISIBLE);
        }
        // Prepares the camera file now; without storage permission, this becomes another
        // permission request instead.
        createFileMuLu();
        // Pairs with the unregister in onDestroy; the three onEvent handlers take results back
        // from the input and unit-choice screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera leaves the prepared file
        // unused.
        if (resultCode == RESULT_OK) {
            // 119 is the camera started in onPermissionOpenAll, which wrote into cameraPhoto
            // through EXTRA_OUTPUT, so no intent data is read.
            if (requestCode == 119) {
                // 处理拍照结果
                compressAndProcessImage();
            } else if (requestCode == 188) {
                // 处理相册选择结果
                if (data != null) {
                    handleGalleryResult(data);
                }
            } else if (requestCode == 211) {
                // 处理录制的视频
                if (data != null) {
                    // 211 returns from VideoRecordActivity with the file in the "path" extra;
                    // videos shorter than 20 seconds stop here.
                    String videoPath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(videoPath) && checkVideoDuration(videoPath)) {
                        compressAndProcessVideo(videoPath);
                    }
                }
            }
        }
    }

    /**
     * 处理相册选择的结果
     */
    private void handleGalleryResult(Intent data) {
        try {
            // The image picker and the video picker both return with 188, so each item is routed
            // by file extension, and items with no usable path are skipped.
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && !selectList.isEmpty()) {
                for (LocalMedia media : selectList) {
                    String realPath = getMediaPath(media);
                    if (!TextUtils.isEmpty(realPath)) {
                        if (isVideoFile(realPath)) {
                            processGalleryVideo(realPath);
                        } else {
                            processGalleryImage(realPath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "处理相册文件失败");
        }
    }

    /**
     * 获取媒体文件路径
     */
    private String getMediaPath(LocalMedia media) {
        // Returns null when none of the three paths is set or an exception occurs;
        // handleGalleryResult skips such items.
        try {
            // 优先获取压缩后的路径
            if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                return media.getCompressPath();
            }
            // 其次获取真实路径
            else if (!TextUtils.isEmpty(media.getRealPath())) {
                return media.getRealPath();
            }
            // 最后获取原始路径
            else if (!TextUtils.isEmpty(media.getPath())) {
                return media.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 判断是否为视频文件
     */
    private boolean isVideoFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        // Only the extension is checked, after lowercasing: "/a/CLIP.MP4" counts as video, while a
        // ".webm" file goes down the image path.
        String lowerPath = filePath.toLowerCase();
        return lowerPath.endsWith(".mp4") ||
                lowerPath.endsWith(".avi") ||
                lowerPath.endsWith(".mov") ||
                lowerPath.endsWith(".3gp") ||
                lowerPath.endsWith(".mkv") ||
                lowerPath.endsWith(".flv");
    }
    /**
     * 处理相册图片 - 使用水印图片
     */
    private void processGalleryImage(String imagePath) {
        // Every path ends in uploadFile as an image: the watermarked private copy when XFileUtil
        // returns a path, and otherwise the original file, including after an exception.
        // Repointing cameraPhoto means a later processImageDirectly call works on this copy.
        try {
            if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                XToastUtil.showToast(this, "图片文件不存在");
                return;
            }

            // 保存相册照片到私有目录
            String privatePath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, imagePath);

            if (!TextUtils.isEmpty(privatePath)) {
                // 更新cameraPhoto为私有目录的文件
                cameraPhoto = new File(privatePath);
                // 使用处理后的私有文件路径
                uploadFile(privatePath);
            } else {
                // 如果保存失败，使用原文件
                uploadFile(imagePath);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 出错时使用原文件
            if (!TextUtils.isEmpty(imagePath)) {
                uploadFile(imagePath);
            }
        }
    }
    /**
     * 处理相册视频
     */
    private void processGalleryVideo(String videoPath) {
        try {
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                XToastUtil.showToast(this, "视频文件不存在");
                return;
            }
            // Picked videos must meet the same 20-second minimum as recorded ones before
            // compression.
            if(!checkVideoDuration(videoPath)){
                return;
            }
            // 视频压缩
            compressAndProcessVideo(videoPath);

        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "处理视频失败");
        }
    }

    // 添加图片
    private void handleLgXsjcXxhzX() {
        // from 0 tells onPermissionOpenAll to launch the camera. In mode 1 the camera is the only
        // source; in mode 0 the dialog's choice decides between camera and picker.
        from = 0;
        if (cameraMode == 1) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showPhotoDialog(this, (type, name) -> handleLgXsjcXxhzY(type));
        }
    }

    // 添加视频
    private void handleLgXsjcXxhzZ() {
        // from 2 makes onPermissionOpenAll open VideoRecordActivity, whatever the value of
        // choiceOpen.
        from = 2;
        if (cameraMode == 1) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showPhotoDialog(this, (type, name) -> handleLgXsjcXxhzY1(type));
        }
    }

    /**
     * 选择图片：1 拍照，其他从相册选择
     */
    private void handleLgXsjcXxhzY(String source) {
        // Type "1" from the dialog means camera, and any other value opens the picker. The
        // picker's maximum is what remains of the 8 slots: with 3 photos uploaded, up to 5 can be
        // picked.
        if (source.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.openGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(8 - imageAddImg.getPaths().size())
                    .forResult(188);
        }
    }

    /**
     * 选择视频：1 录制，其他从相册选择
     */
    private void handleLgXsjcXxhzY1(String source) {
        // Value "1" records a new video; any other value opens a single-video picker that also
        // returns with 188.
        if (source.equals("1")) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .forResult(188);
        }
    }

    @Override
    public void onClick(View v) {
        // The type check runs before the fast-click guard, so a missing type shows its message
        // even on rapid taps.
        if (v.getId()==R.id.bt_sure){
            if(StringHelper.isTextViewEmpty(binding.info.tvLx)){
                XToastUtil.showToast(this, "请选择活动类型");
                return;
            }
            // Everything below runs only when ButtonUtils.isFastClick returns true.
            if(ButtonUtils.isFastClick()){
                String url="";
                // cgCode picks the endpoint: 0 xchd, 1 cgcg/sc, 3 xsxc, and an empty or null value
                // saveKbxx. Any other non-empty code leaves url empty; getData hides the button
                // for such codes.
                if(!TextUtils.isEmpty(cgCode)){
                    if(cgCode.equals("0")){
                        url="/propaganda/app/xjhd/xchd/save";
                    }else if(cgCode.equals("1")){
                        url="/propaganda/app/xjhd/cgcg/sc/save";
                    }else if(cgCode.equals("3")){
                        url="/propaganda/app/xjhd/xsxc/save";
                    }
                }else {
                    url="/propaganda/app/xjhd/xsxc/saveKbxx";
                }
                RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), url));
                // addTwoHeaders sets both JSON headers on the request and returns the object that
                // becomes the body.
                JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
                try {
                    // dz is tvDd's text, or the cached city when that text is empty; lng and lat
                    // come from the cache written by the location callbacks.
                    jsonObject.put("dz", TextUtils.isEmpty(binding.info.tvDd.getText().toString())?XShareCacheUtils.getInstance().getString("city"):binding.info.tvDd.getText().toString());
                    jsonObject.put("lng", XShareCacheUtils.getInstance().getString("lon"));
                    jsonObject.put("lat", XShareCacheUtils.getInstance().getString("lat"));
                    jsonObject.put("xjhdBh", bh);
                    jsonObject.put("sjLy", "3");
                    jsonObject.put("lx", lxCode);
                    jsonObject.put("nr", binding.info.tvNr.getText().toString());
                    // jhcyrs is sent from tvCyrs unless that text is empty or "-"; in exactly
                    // those two cases the unit branches below write "0", so the key is present
                    // either way.
                    if(!TextUtils.isEmpty(binding.info.tvCyrs.getText().toString())){
                        try{
                            if(!binding.info.tvCyrs.getText().toString().equals("-")){
                                jsonObject.put("jhcyrs", binding.info.tvCyrs.getText().toString());
                            }
                        }catch (Exception e){}
                    }

                    //参与单位
                    if (ziDianEventCydw!=null&&ziDianEventCydw.getZiDianEntityList()!=null&&ziDianEventCydw.getZiDianEntityList().size()>0){
                        JSONArray cydwDmsArray = new JSONArray();
                        JSONArray cydwMcsArray = new JSONArray();
                        for (ZiDianEntity entity : ziDianEventCydw.getZiDianEntityList()) {
                            if (entity.getDwdm()!=null&&!entity.getDwdm().isEmpty()) {
                                cydwDmsArray.put(entity.getDwdm());
                            }
                            if (entity.getDwmc()!=null&&!entity.getDwmc().isEmpty()) {
                                cydwMcsArray.put(entity.getDwmc());
                            }
                        }
                        jsonObject.put("cydwdms", cydwDmsArray);
                        //参与人员
                        String jhcyrs = binding.info.tvCyrs.getText().toString();
                        if (TextUtils.isEmpty(jhcyrs) || "-".equals(jhcyrs)) {
                            jsonObject.put("jhcyrs", "0");
                        }
                    }else {
                        jsonObject.put("cydwdms",new JSONArray());
                        //参与人员
                        String jhcyrs = binding.info.tvCyrs.getText().toString();
                        if (TextUtils.isEmpty(jhcyrs) || "-".equals(jhcyrs)) {
                            jsonObject.put("jhcyrs", "0");
                        }
                    }
                    //图片
                    JSONArray ossFileEntityList = new JSONArray();
                    // Each uploaded photo becomes {lj, mc, hz, dx}: its saved path, its original
                    // name, the file type taken from that name, and its size.
                    if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                            jsonObject1.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                            jsonObject1.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                            jsonObject1.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                            ossFileEntityList.put(jsonObject1);
                        }
                    }
                    // Zero photos, one photo, or no video each stops with its own message, and no
                    // request is sent.
                    if(ossFileEntityList.length()<=0){
                        XToastUtil.showToast(this, "请上传现场照片");
                        return;
                    }
                    if(ossFileEntityList.length()<2){
                        XToastUtil.showToast(this, "请上传至少2张现场照片");
                        return;
                    }
                    jsonObject.put("zp", ossFileEntityList);
                    //视频
                    JSONArray ossFileEntityList1 = new JSONArray();
                    if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                            JSONObject jsonObject4 = new JSONObject();
                            jsonObject4.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                            jsonObject4.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                            jsonObject4.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getOriginName()));
                            jsonObject4.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                            ossFileEntityList1.put(jsonObject4);
                        }
                    }
                    if(ossFileEntityList1.length()<=0){
                        XToastUtil.showToast(this, "请上传现场视频");
                        return;
                    }
                    jsonObject.put("sp", ossFileEntityList1);
                } catch (JSONException e) {
                }
                // The body is jsonObject encrypted by SM2Utils.encrypt, whose first argument comes
                // from ViewHelpers.setEnabledGetString on the submit button with false and
                // "params_token". A failure or non-zero status enables the button again; status 0
                // posts an XuanJiaoListEntity on EventBus and closes the screen.
                XHttpUtils.postJsonNoCan(this, requestParams, SM2Utils.encrypt(ViewHelpers.setEnabledGetString(binding.info.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String errorInfo) {
                        binding.info.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String responStr) {
                        XResultData resultData = new Gson().fromJson(responStr, new TypeToken<XResultData>() {}.getType());
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(XuanJiaoInfoNewActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            XuanJiaoInfoNewActivity.this.finish();
                        }else {
                            XToastUtil.showToast(XuanJiaoInfoNewActivity.this,resultData.getErrorInfo());
                            binding.info.btSure.setEnabled(true);
                        }
                    }
                });
            }
        }else if (v.getId()==R.id.lin_hdlx){
            // FactoryUtils supplies the options stored under "lg_jdxj_xjhd_lx", and the chosen
            // item is applied through onLxSelected.
            FactoryUtils.getBaseDataType(this, "lg_jdxj_xjhd_lx", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> onLxSelected(dialog));
                dialog.show();
            });
        } else if (v.getId()==R.id.lin_hdnr) {
            // The input screen gets the current content text and tab 2; onEvent(InputEntity) uses
            // that tab to send the returned text back into tvNr.
            Bundle bundle = StringHelper.createStringBundle("title", "活动内容");
            AppUiHelpers.putBundleTextInt(binding.info.tvNr, bundle, "info", "tab", 2);
            bundle.putString("yy", "yy");

            // The region prefix 510121 asks for 200-500 characters with a matching hint; other
            // users get a limit of 500.
            if(UserInfoUtils.getUserInfo().getYhXzqhdm()!=null&&!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getYhXzqhdm())&&UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("510121")){
                bundle.putString("len", "200-500");
                bundle.putString("hint", "请输入活动内容，字数要求200-500");
            }else{
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }else if (v.getId() == R.id.lin_cydw) {
            // setPreviousSelection receives the current selection, possibly null, before the
            // screen opens with from 3; the from 3 checks in the handlers below accept its result.
            if (ButtonUtils.isFastClick()) {
                if(ziDianEventCydw!=null){
                    ziDianEventCydw.getZiDianEntityList();
                }

                ThreeLevelChoiceActivity.setPreviousSelection(ziDianEventCydw);
                Bundle bundle = new Bundle();
                bundle.putInt("from", 3);
                bundle.putString("title", "参与单位");
                XIntentUtil.redirectToNextActivity(this, ThreeLevelChoiceActivity.class,bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationClient is the client most recently created by location(); it is stopped and
        // destroyed here when one exists.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            // Tab 2 comes from the content screen opened by lin_hdnr; tab 1 writes the address
            // field.
            if (inputEntity.getTab() == 2) {
                binding.info.tvNr.setText(inputEntity.getInfo());
            } else if (inputEntity.getTab() == 1) {
                binding.info.tvDd.setText(inputEntity.getInfo());
            }
        }
    }

    /**
     * 权限全部授予后的处理
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from 0 with choiceOpen 1 recreates cameraPhoto and starts the camera for 119; from 2
        // opens VideoRecordActivity with tag 20 for 211; any other value starts location.
        if (from == 0) {
            if (choiceOpen == 1) {
                createFileMuLu();
                //调用相机拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is derived after createFileMuLu, so it names the freshly created file;
                // the image pipeline later passes the same Uri to bitmapToFilePath.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        } else if (from == 2) {
            startActivityForResult(new Intent(this, VideoRecordActivity.class).putExtra("tag", 20), 211);
        } else {
            location();
        }
    }

    /**
     * 上传图片
     */
    private void uploadFile(String filePathOrUri) {
        // The file goes to /certificat/upload as the multipart field "file". On status 0 only the
        // first returned OssFileEntity is added to the photo grid, which submission reads later; a
        // failure is silent and a non-zero status shows errorInfo.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(filePathOrUri));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String responStr) {
                XResultData<List<OssFileEntity>> response = new Gson().fromJson(responStr, new TypeToken<XResultData<List<OssFileEntity>>>() {}.getType());
                if (response.getStatus() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        imageAddImg.addImage(response.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XuanJiaoInfoNewActivity.this, response.getErrorInfo());
                }
            }
        });
    }
    /**
     * 上传视频
     */
    private void uploadFileVideo(String videoPath) {
        // Same upload as uploadFile, but the returned entry goes into the video grid that feeds
        // sp.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(videoPath));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String responStr) {
                XResultData<List<OssFileEntity>> response = new Gson().fromJson(responStr, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (response.getStatus() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        imageAddVideos.addImage(response.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XuanJiaoInfoNewActivity.this, response.getErrorInfo());
                }
            }
        });
    }
    /**
     * The client most recently created by location(); kept so onDestroy can stop and release it.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 获取位置
     */
    private void location() {
        try {
            // Each call replaces the client in this field; if construction fails, a message is
            // shown and no location request starts.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e){
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(MapUtils.getDefaultOption());
        //定位回调监听
        AMapLocationListener mLocationListener = new LocationChangeCallback(mLocationClient);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 任务详情已读
     */
    private void getRwzxYd() {
        // The request is sent with null where other calls pass a loading dialog, and all three
        // callbacks do nothing, so the screen never waits on it.
        if (TextUtils.isEmpty(rwbh)) {
            return;
        }
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String encryptedQuery = StringHelper.appendEncrypted(new StringBuilder("rwbh="), rwbh, params_token);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/web/rwzx/yd?query=", encryptedQuery));
        XHttpUtils.getN(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responStr) {
            }

            @Override
            public void onFailed(int code, String erroInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sets the mode from outside; getData sets it again whenever its response arrives.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    @Override
    public ActivityXuanJiaoInfo1Binding getViewBinding() {
        // Inflates the layout binding behind the binding field used throughout this class.
        return ActivityXuanJiaoInfo1Binding.inflate(getLayoutInflater());
    }
    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEventEntity) {
        if(ziDianEventEntity!=null){
            // Only events tagged from 3 are participating units. The event object itself becomes
            // ziDianEventCydw, and a null or empty list clears the label.
            if (ziDianEventEntity.getFrom() == 3) {
                this.ziDianEventCydw=ziDianEventEntity;
                if(ziDianEventEntity.getZiDianEntityList()!=null&&ziDianEventEntity.getZiDianEntityList().size()>0){
                    binding.info.tvCydw.setText(StrUtils.listToCydwNames(ziDianEventEntity.getZiDianEntityList()));
                }else {
                    //参与单位
                    binding.info.tvCydw.setText("");
                }
            }
        }
    }
    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XzqhEventEntity xzqhEventEntity) {
        if(xzqhEventEntity!=null) {
            if (xzqhEventEntity.getFrom() == 3) {
                // Chosen DwEntity units become ZiDianEntity items with dwdm/dwmc mirrored into
                // dm/mc, as in getData, so submission reads the same shape; unlike getData, units
                // without a dwmc are kept. An empty selection clears the label, and it empties the
                // list only when a selection object already exists.
                if (xzqhEventEntity.getSelectedUnits()!=null&&xzqhEventEntity.getSelectedUnits().size() > 0) {
                    StringBuilder cydwNames = new StringBuilder();
                    for (int i = 0; i < xzqhEventEntity.getSelectedUnits().size(); i++) {
                        if (i > 0) {
                            cydwNames.append(",");
                        }
                        cydwNames.append(xzqhEventEntity.getSelectedUnits().get(i).getDwmc());
                    }
                    binding.info.tvCydw.setText(cydwNames.toString());
                    if (ziDianEventCydw == null) {
                        ziDianEventCydw = new ZiDianEventEntity();
                        ziDianEventCydw.setFrom(3);
                    }
                    ArrayList<ZiDianEntity> selectedUnits=new ArrayList<>();
                    for (DwEntity dwEntity : xzqhEventEntity.getSelectedUnits()) {
                        ZiDianEntity ziDianEntity = new ZiDianEntity();
                        ziDianEntity.setDwmc(dwEntity.getDwmc());
                        ziDianEntity.setDwdm(dwEntity.getDwdm());
                        ziDianEntity.setMc(dwEntity.getDwmc());
                        ziDianEntity.setDm(dwEntity.getDwdm());
                        selectedUnits.add(ziDianEntity);
                    }
                    ziDianEventCydw.setZiDianEntityList(selectedUnits);
                } else {
                    //参与单位
                    binding.info.tvCydw.setText("");
                    if(ziDianEventCydw!=null){
                        ziDianEventCydw.setZiDianEntityList(new ArrayList<>());
                    }
                }
            }
        }
    }
}
