/*
 * Shows one activity record, lets the user attach site photos and one video, and submits them.
 * initView reads the record number "bh", sets up the photo and video grids, starts positioning and
 * registers for EventBus events; getData relies on that bh to load the record. getData then
 * decides from the record's fs code and date range whether the form is editable. Tapping an add
 * cell stores a mode in from and requests permissions; onPermissionOpenAll launches the camera or
 * the recorder by that mode. onActivityResult uploads the captured file and appends the returned
 * entry to its grid, and onClick sends everything as encrypted JSON to one of three paths chosen
 * by cgCode.
 */
package com.norvotec.jd831.ui.works.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanJiaoAllFileAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.XuanJiaoInfoEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityXuanJiaoInfo1Binding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 活动信息
 */
public class XuanJiaoInfo1Activity extends XBaseActivity<ActivityXuanJiaoInfo1Binding> implements View.OnClickListener {
    /**
     * Photo and video grids; each holds the server entries added after successful uploads, which
     * onClick reads back through getPaths to build the zp and sp arrays.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    /**
     * cgCode comes from the record's fs code and selects both the submit path and which stored
     * file list getData shows; lxCode is sent as "lx" and is set either from the loaded record or
     * from the type dialog.
     */
    private String cgCode, lxCode;
    /**
     * Marks which add cell last asked for permissions: 0 for photo, 2 for video. The initial 1
     * matches neither branch in onPermissionOpenAll, so a grant that answers createFileMuLu's own
     * request at startup launches nothing.
     */
    private int from = 1;
    /**
     * Target file the system camera writes into; it is recreated empty before each capture and
     * read back under request code 119.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Record number from the launching intent; used in the fetch query and sent as xjhdBh on
     * submit.
     */
    private String bh;

    @Override
    public ActivityXuanJiaoInfo1Binding getViewBinding() {
        return ActivityXuanJiaoInfo1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        //现场照片
        binding.info.recycleAll.setLayoutManager(new LinearLayoutManager(this));
        imageAddImg = new ImageAddUtil(this, binding.info.gridImg);
        // Caps the photo grid at 8 entries; onClick also requires at least 2, so a valid
        // submission carries 2 to 8 photos.
        imageAddImg.setMax(8);
        imageAddImg.setOnImageAddListener(() -> {
            // Set before the request so that the grant callback knows to open the camera.
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        });
        //现场视频
        imageAddVideos = new ImageAddUtil(this, binding.info.gridVideo);
        // Only one video fits, and onClick rejects a submission without one, so exactly one video
        // is sent.
        imageAddVideos.setMax(1);
        imageAddVideos.setOnImageAddListener(() -> {
            // Mode 2 makes onPermissionOpenAll open the recorder; audio permission is requested
            // only on this path.
            from = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        });
        //定位
        location();
        //指定行政区划下显示
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The location row stays at its layout default unless the user's region code starts with
        // this prefix.
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("510121")) {
            binding.info.linXcrs.setVisibility(View.VISIBLE);
        }
        // Prepares the photo file early if storage read access is already granted; otherwise it
        // asks for storage permissions while from is still 1.
        createFileMuLu();
        // Paired with unregister in onDestroy; onEvent needs it to receive text typed in
        // InputInfoActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // The submit button and both editable rows share onClick, which branches on view id.
        binding.info.btSure.setOnClickListener(this);
        binding.info.linHdlx.setOnClickListener(this);
        binding.info.linHdnr.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The query "bh=<number>" is encrypted with SM2Utils, using the cached params_token value
        // as the first argument, and the cipher text becomes the query parameter.
        String token = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "bh=" + bh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/propaganda/app/xjhd/getByBh?query=" + token);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(XuanJiaoInfo1Activity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String message) {
                // An anonymous TypeToken subclass keeps the generic type
                // XResultData<XuanJiaoInfoEntity> at runtime, which Gson needs to fill the nested
                // data field.
                Type type = new TypeToken<XResultData<XuanJiaoInfoEntity>>() {
                }.getType();
                XResultData<XuanJiaoInfoEntity> data = new Gson().fromJson(message, type);
                if (data.getStatus() == 0) {//成功
                    if (data.getData() != null) {
                        binding.info.tvTime.setText(data.getData().getKssj() + " 至 " + data.getData().getJssj());
                        binding.info.tvNr.setText(data.getData().getNr());
                        if (data.getData().getLx() != null) {
                            binding.info.tvLx.setText(data.getData().getLx().getName());
                            // Keeps the type code alongside its label so a submit without
                            // reopening the dialog still sends the record's own type.
                            lxCode = data.getData().getLx().getCode();
                        }
                        if (data.getData().getHdlb() != null) {
                            binding.info.tvHdLb.setText(data.getData().getHdlb().getName());
                        } else {
                            binding.info.tvHdLb.setText("-");
                        }
                        // A missing planned-participant value is shown as "-".
                        binding.info.tvCyrs.setText(StrUtils.getDevZ(data.getData().getJhcyrs(), "-"));
                        if (data.getData().getFs() != null) {
                            binding.info.tvFs.setText(data.getData().getFs().getName());
                            cgCode = data.getData().getFs().getCode();
                            // Only fs codes "0", "1" and "3" can be edited, and each maps to its
                            // own submit path in onClick; any other code takes the else branch and
                            // locks the form.
                            if (cgCode.equals("0") || cgCode.equals("1") || cgCode.equals("3")) {
                                // All three times are parsed at day precision, so today is
                                // compared as its midnight; on the end day itself nowDate equals
                                // jssj and the form stays open.
                                long kssj = XDateUtil.getDateByFormat(data.getData().getKssj(), "yyyy-MM-dd").getTime();
                                long jssj = XDateUtil.getDateByFormat(data.getData().getJssj(), "yyyy-MM-dd").getTime();
                                long nowDate = XDateUtil.getDateByFormat(XDateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                                // Both bounds are inclusive: a one-day activity whose start and
                                // end fall on today is editable.
                                if (nowDate >= kssj && nowDate <= jssj) {//开始时间<=现在时间<=结束时间
                                    binding.info.btSure.setVisibility(View.VISIBLE);
                                    binding.info.reFile.setVisibility(View.VISIBLE);
                                } else {//不在可填报时间里面，表示该填报已经过期或未到填报时间。
                                    // Outside the window the submit button and upload area are
                                    // hidden, and the type, content and address rows stop
                                    // responding to taps.
                                    binding.info.btSure.setVisibility(View.GONE);
                                    binding.info.reFile.setVisibility(View.GONE);
                                    binding.info.linHdlx.setEnabled(false);
                                    binding.info.linHdnr.setEnabled(false);
                                    binding.info.linAddress.setEnabled(false);
                                    binding.info.iv1.setVisibility(View.GONE);
                                    binding.info.iv2.setVisibility(View.GONE);
                                    binding.info.iv3.setVisibility(View.GONE);
                                }
                                // Files already submitted are listed from whichever list matches
                                // cgCode; an empty or null list leaves reShow at its layout
                                // default.
                                if (cgCode.equals("0") && data.getData().getXchdList() != null && data.getData().getXchdList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfo1Activity.this, data.getData().getXchdList()));
                                } else if (cgCode.equals("1") && data.getData().getCgcgScList() != null && data.getData().getCgcgScList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfo1Activity.this, data.getData().getCgcgScList()));
                                } else if (cgCode.equals("3") && data.getData().getXsxcList() != null && data.getData().getXsxcList().size() > 0) {
                                    binding.info.reShow.setVisibility(View.VISIBLE);
                                    binding.info.recycleAll.setAdapter(new XuanJiaoAllFileAdapter(XuanJiaoInfo1Activity.this, data.getData().getXsxcList()));
                                }
                            } else {
                                // For any other fs code the address is shown as "-", and the form
                                // is locked exactly as when the date window has passed.
                                binding.info.tvDd.setText("-");
                                binding.info.linHdlx.setEnabled(false);
                                binding.info.linHdnr.setEnabled(false);
                                binding.info.linAddress.setEnabled(false);
                                binding.info.iv1.setVisibility(View.GONE);
                                binding.info.iv2.setVisibility(View.GONE);
                                binding.info.iv3.setVisibility(View.GONE);
                                binding.info.reFile.setVisibility(View.GONE);
                                binding.info.btSure.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A nonzero status shows the server's error text; the fields then keep their
                    // layout values.
                    XToastUtil.showToast(XuanJiaoInfo1Activity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Checks run in this order: type, then click throttle, then photos, then video; each
        // failed check toasts and returns before the button is disabled.
        if (view.getId() == R.id.bt_sure) {//提交
            if (TextUtils.isEmpty(binding.info.tvLx.getText().toString())) {
                XToastUtil.showToast(this, "请选择活动类型");
                return;
            }
            // The request is built and sent only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                String url = "";
                // Maps cgCode "0", "1" and "3" to their save paths; the same codes are the only
                // ones getData leaves editable.
                if (!TextUtils.isEmpty(cgCode)) {
                    if (cgCode.equals("0")) {
                        url = "/propaganda/app/xjhd/xchd/save";
                    } else if (cgCode.equals("1")) {
                        url = "/propaganda/app/xjhd/cgcg/sc/save";
                    } else if (cgCode.equals("3")) {
                        url = "/propaganda/app/xjhd/xsxc/save";
                    }
                }
                RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url);
                params.addHeader("Content-Type", "application/json");
                params.addHeader("Origin-Content-Type", "application/json");
                JSONObject body = new JSONObject();
                try {
                    // An empty address field falls back to the address cached under "city" by the
                    // location listener.
                    body.put("dz", TextUtils.isEmpty(binding.info.tvDd.getText().toString()) ? XShareCacheUtils.getInstance().getString("city") : binding.info.tvDd.getText().toString());
                    // Coordinates come from the cache the location listener writes, so they may
                    // date from an earlier session if no fix has arrived yet.
                    body.put("lng", XShareCacheUtils.getInstance().getString("lon"));
                    body.put("lat", XShareCacheUtils.getInstance().getString("lat"));
                    body.put("xjhdBh", bh);
                    body.put("sjLy", "3");
                    body.put("lx", lxCode);
                    body.put("nr", binding.info.tvNr.getText().toString());
                    // Each uploaded photo becomes an object with lj (saved path), mc (original
                    // name), hz (type from StrUtils.getFileType on that name) and dx (size).
                    JSONArray arrayImage = new JSONArray();
                    if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                        for (int j = 0; j < imageAddImg.getPaths().size(); j++) {
                            JSONObject fileJson = new JSONObject();
                            fileJson.put("lj", imageAddImg.getPaths().get(j).getSavePath());
                            fileJson.put("mc", imageAddImg.getPaths().get(j).getOriginName());
                            fileJson.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(j).getOriginName()));
                            fileJson.put("dx", imageAddImg.getPaths().get(j).getFileSize());
                            arrayImage.put(fileJson);
                        }
                    }
                    // With 0 photos the user is asked for photos; with exactly 1 the message asks
                    // for at least 2. For example, one uploaded photo gives length 1 and returns
                    // here.
                    if (arrayImage.length() <= 0) {
                        XToastUtil.showToast(this, "请上传现场照片");
                        return;
                    } else if (arrayImage.length() < 2) {
                        XToastUtil.showToast(this, "请上传至少2张现场照片");
                        return;
                    }
                    body.put("zp", arrayImage);
                    JSONArray arrayVideo = new JSONArray();
                    if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                        for (int j = 0; j < imageAddVideos.getPaths().size(); j++) {
                            JSONObject fileJson = new JSONObject();
                            fileJson.put("lj", imageAddVideos.getPaths().get(j).getSavePath());
                            fileJson.put("mc", imageAddVideos.getPaths().get(j).getOriginName());
                            fileJson.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(j).getOriginName()));
                            fileJson.put("dx", imageAddVideos.getPaths().get(j).getFileSize());
                            arrayVideo.put(fileJson);
                        }
                    }
                    // The video check comes after the photo checks, so a form missing both reports
                    // only the photo problem first.
                    if (arrayVideo.length() <= 0) {
                        XToastUtil.showToast(this, "请上传现场视频");
                        return;
                    }
                    body.put("sp", arrayVideo);
                } catch (JSONException e) {
                }
                // Disabled before posting so repeated taps cannot send twice; the error and
                // failure callbacks turn it back on, while success closes the screen.
                binding.info.btSure.setEnabled(false);
                // The whole JSON body is encrypted with the same SM2Utils call as the fetch query
                // before posting.
                XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), body.toString()), DialogUtils.showLoadDialog(XuanJiaoInfo1Activity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        Type type = new TypeToken<XResultData>() {
                        }.getType();
                        XResultData data = new Gson().fromJson(message, type);
                        if (data.getStatus() == 0) {//成功
                            XToastUtil.showToast(XuanJiaoInfo1Activity.this, getString(R.string.add_sucess));
                            // An empty XuanJiaoListEntity is posted on EventBus for any subscriber
                            // before the screen closes.
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(XuanJiaoInfo1Activity.this, data.getErrorInfo());
                            // Re-enabled so the user can correct the form and submit again.
                            binding.info.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        binding.info.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        } else if (view.getId() == R.id.lin_hdlx) {//活动类型
            // Loads dictionary entries for this key and shows them in a dialog; a selection
            // updates the label and lxCode together so they stay in step.
            FactoryUtils.getBaseDataType(this, "lg_jdxj_xjhd_lx", list -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(XuanJiaoInfo1Activity.this, (ArrayList) list);
                dialog.setOnClickDataListener(() -> {
                    binding.info.tvLx.setText(dialog.getData().getMc());
                    lxCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (view.getId() == R.id.lin_hdnr) {//活动内容
            // Opens the text editor with tab 2 and a 200–500 length rule; the edited text returns
            // through onEvent, which routes tab 2 to tvNr.
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putString("info", binding.info.tvNr.getText().toString());
            bundle.putString("hint", "请输入活动内容，字数要求200-500。");
            bundle.putInt("tab", 2);
            bundle.putString("len", "200-500");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    /**
     * 创建拍照用的文件
     */
    private void createFileMuLu() {
        // Only read access is checked here, though the fallback request asks for both write and
        // read.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deleting and then recreating leaves an empty file, so stale content from an
                // earlier capture is never uploaded.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results from either the camera or the recorder are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 119 is the code onPermissionOpenAll uses for the camera intent.
        if (requestCode == 119) {//拍照
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                // The decoded bitmap is written back into the same file by
                // XFileUtil.bitmapToFilePath, and the file is uploaded only when that call returns
                // true.
                if (XFileUtil.bitmapToFilePath(this, bitmap, cameraPhoto)) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "图片处理失败，请重试");
            }
        } else if (requestCode == 211) {//录视频
            if (data != null) {
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath)) {
                    // Integer division by 1,000,000 gives whole megabytes: 25,000,000 bytes gives
                    // 25 and shows the warning, while 19,999,999 bytes gives 19 and uploads at
                    // once. Confirming the warning uploads as well.
                    long size = XFileUtil.getFileSize(videoPath) / 1000000;
                    if (size >= 20) {
                        DialogUtils.showVideoError(this, getString(R.string.tishi), StrUtils.getBigFileTypeInfo(videoPath), (dialog, which) -> uploadFileVideo(videoPath));
                    } else {
                        uploadFileVideo(videoPath);
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadFile(String file) {
        // Photos and videos go to the same upload path; only the first returned entry is added to
        // the grid.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(file));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(XuanJiaoInfo1Activity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String message) {
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(message, type);
                if (data.getStatus() == 0) {//成功
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        // Refreshes the grid after the new entry is added so that it appears.
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XuanJiaoInfo1Activity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadFileVideo(String file) {
        // Same request and handling as uploadFile, but the entry goes to the video grid.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(file));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(XuanJiaoInfo1Activity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String message) {
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(message, type);
                if (data.getStatus() == 0) {//成功
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddVideos.addImage(data.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(XuanJiaoInfo1Activity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 0) {
            // Recreates the empty target file before each capture so the camera always writes to a
            // fresh file.
            createFileMuLu();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定开启系统相机的Action
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 119);
        } else if (from == 2) {
            // The extra tag 20 is passed unchanged to the recorder; its result arrives under code
            // 211.
            startActivityForResult(new Intent(this, VideoRecordActivity.class).putExtra("tag", 20), 211);
        }
    }

    /**
     * Kept as a field so that both the listener and onDestroy can stop it.
     */
    private AMapLocationClient aMapLocationClient;

    /**
     * 定位
     */
    private void location() {
        try {
            // Built with the application instance, not this activity, as its context.
            aMapLocationClient = new AMapLocationClient(XBaseApp.instance());
            AMapLocationClientOption mLocationOption = MapUtils.getDefaultOption();
            // Takes the default option from MapUtils and allows mock locations on top of it.
            mLocationOption.setMockEnable(true);
            aMapLocationClient.setLocationOption(mLocationOption);
            AMapLocationListener mAmapLocationListener = aMapLocation -> {
                // Error code 0 is the success case; the address is shown and then cached for
                // submit fallbacks.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    binding.info.tvDd.setText(aMapLocation.getAddress());
                    //缓存经纬度、地址
                    XShareCacheUtils.getInstance().putString("lon", aMapLocation.getLongitude() + "");
                    XShareCacheUtils.getInstance().putString("lat", aMapLocation.getLatitude() + "");
                    XShareCacheUtils.getInstance().putString("city", aMapLocation.getAddress());
                    // Stops after the first successful fix. After an error the client keeps
                    // running until onDestroy and the cached city is shown meanwhile.
                    aMapLocationClient.stopLocation();
                } else {
                    // On any error the last cached address is shown; this may be null on first
                    // use.
                    binding.info.tvDd.setText(XShareCacheUtils.getInstance().getString("city"));
                }
            };
            aMapLocationClient.setLocationListener(mAmapLocationListener);
            aMapLocationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * Delivered on the main thread so that the handler can set view text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            // Tab 2 carries activity content; tab 1 carries an address. Other tabs are ignored.
            if (entity.getTab() == 2) {
                binding.info.tvNr.setText(entity.getInfo());
            } else if (entity.getTab() == 1) {
                binding.info.tvDd.setText(entity.getInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the finished activity receives no more events.
        EventBus.getDefault().unregister(this);
        if (aMapLocationClient != null) {
            // The client is stopped before it is destroyed, which covers the case where no
            // successful fix ever stopped it.
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
    }
}
