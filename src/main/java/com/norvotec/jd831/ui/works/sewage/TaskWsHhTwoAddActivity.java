/*
 * Collects one sewage sample record: a sample number, a GPS position with a reverse-geocoded
 * address, sample photos and videos, and an optional same-day-delivery flag, then submits them as
 * SM2-encrypted JSON to /sewage/app/yb/save. At start-up, initView sets up three media grids,
 * reads the intent extras, registers with EventBus and starts a silent location request; getData
 * resolves the sampling-point number and fetches a sample number for it. Each media button sets
 * `from` before asking for permissions; onPermissionOpenAll uses `from` to launch the camera or
 * recorder. onActivityResult uploads the captured file to /certificat/upload and adds the returned
 * OssFileEntity to the matching grid. postData later reads all three grids and the location
 * fields.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.QysjdBean;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiShjcTwoAddBinding;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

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
import unnamed.MultiCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.TaskWsHhTwoAddCallback;
import unnamed.ProviderHelpers;
import unnamed.SewageClickListener;

/**
 * @describe 污水检查取样-采样信息
 */
public class TaskWsHhTwoAddActivity extends XBaseActivity<ActivityWuShuiShjcTwoAddBinding>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private String taskBh; // 任务编号
    private String cydBh; // 采样点编号
    private ImageAddUtil imageAddImg; // 取样点-样本照片
    private ImageAddUtil imageAddVideo; // 取样点-采样过程视频
    private ImageAddUtil imageAddVideoTs; // 取样点-混样采样视频
    private File cameraPhoto;// 照片存储
    /**
     * Records which capture is waiting on a permission result: 1 is a sample photo, 2 is the
     * in-app recorded process video, 3 is the mixed-sample camera video; 0 launches nothing.
     */
    private int from = 0;
    /**
     * Starts as "2" and becomes "1" when the intent carries a non-empty "from" extra; postData
     * only demands the same-day choice while this is "2".
     */
    private String wsCyDx = "2"; // 采样对象
    private Uri photoUri;
    private Uri videoUri;
    private File cameraVideo;// video存储
    /**
     * Taken from the "fromT" extra. "hy" turns on the mixed-sample layout and the same-day check;
     * "cy" changes the submitted sample type and the success event.
     */
    private String fromString;

    /**
     * Stays null until the same-day dialog is used, so postData leaves out "sfDrd" unless a choice
     * was made.
     */
    private String sfDrd;

    /**
     * 采样地址
     */
    private String sampleAddress;
    /**
     * 采样经度
     */
    private String sampleLongitude;
    /**
     * 采样纬度
     */
    private String sampleLatitude;

    /**
     * Adds only the parts that are present. Missing coordinates leave out "cyjwd" but do not block
     * "cydz", and the reverse also holds.
     */
    private void appendSampleLocationParams(JSONObject params) throws JSONException {
        if (!TextUtils.isEmpty(sampleAddress)) {
            params.put("cydz", sampleAddress);
        }
        if (!TextUtils.isEmpty(sampleLongitude) && !TextUtils.isEmpty(sampleLatitude)) {
            // Joins longitude then latitude with a comma, for example "116.39" and "39.90" become
            // "116.39,39.90".
            params.put("cyjwd", sampleLongitude + "," + sampleLatitude);
        }
    }

    /**
     * 编号录入方式
     */
    private String ybInputMode = "1";

    /**
     * 创建文件目录
     */
    private void createFileMuLu() {
        // Runs only when both storage permissions are granted; otherwise cameraPhoto keeps its
        // previous value (null on first use), which onPermissionOpenAll checks before launching
        // the camera.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deletes any old file and creates an empty one, so the camera always writes into
                // a fresh target at the path from PhotoUtil.createPath.
                if (cameraPhoto.exists()) cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Asking again leads back through onPermissionOpenAll with the current `from`, so the
            // capture can go on once permissions are granted.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 创建视频文件保存
     */
    private void createVideo() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Names the file by the current time in milliseconds inside the app-specific "video"
            // directory, so each call gets a new file rather than overwriting the last clip.
            cameraVideo = new File(getExternalFilesDir("video"), System.currentTimeMillis() + ".mp4");
            try {
                if (cameraVideo.exists()) cameraVideo.delete();
                cameraVideo.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 供外部监听器调用：当日达选择
     */
    public static void applySfDrsdChoice(TaskWsHhTwoAddActivity activity, CodeNameDialog dialog) {
        // Public static bridges like this one let listener objects built with `this` reach the
        // private instance methods they forward to.
        activity.applySfDrsdChoice(dialog);
    }

    /**
     * 供外部监听器调用：录制过程视频
     */
    public static void requestRecordVideoPermissions(TaskWsHhTwoAddActivity activity) {
        activity.requestRecordVideoPermissions();
    }

    /**
     * 供外部监听器调用：拍摄样本照片
     */
    public static void requestPhotoPermissions(TaskWsHhTwoAddActivity activity) {
        activity.requestPhotoPermissions();
    }

    /**
     * 供外部监听器调用：拍摄混样视频
     */
    public static void requestCaptureVideoPermissions(TaskWsHhTwoAddActivity activity) {
        activity.requestCaptureVideoPermissions();
    }

    /**
     * 供外部监听器调用：重新定位
     */
    public static void onRelocateClick(TaskWsHhTwoAddActivity activity, View view) {
        activity.onRelocateClick(view);
    }

    private void requestPhotoPermissions() {
        // `from` must be set before requestPermission, because onPermissionOpenAll reads it to
        // choose which capture to start.
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void requestRecordVideoPermissions() {
        // Adds RECORD_AUDIO, which the photo path does not ask for, because video needs sound.
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void requestCaptureVideoPermissions() {
        // Same permission set as the recorded video, but value 3 sends onPermissionOpenAll to the
        // system camera's video capture instead of VideoRecordNoActivity.
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * 是否当日达选择结果
     */
    private void applySfDrsdChoice(CodeNameDialog dialog) {
        // The helper writes the choice into tvSfDrsd and returns its code; code "0" maps to "0",
        // and every other code, for example "1", maps to "1".
        String code = StringHelper.applyCodeSelection(dialog, binding.tvSfDrsd);
        if (code.equals("0")) {
            sfDrd = "0";
        } else {
            sfDrd = "1";
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        // Location is checked before any body field is built, so a missing address stops the
        // submit before the media checks run.
        if (!validateSampleLocationBeforeSubmit()) {
            return;
        }
        String url = "/sewage/app/yb/save";
        RequestParams requestParams = new RequestParams(StringHelper.getHostUrl(new StringBuilder(), url));
        JSONObject taskParams = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // Mode "1" sends the server-issued number shown in tvXtNum; mode "2" sends whatever
            // was typed or scanned into etQrcode.
            taskParams.put("ybBh", ybInputMode.equals("1") ? binding.tvXtNum.getText().toString() : binding.etQrcode.getText().toString());
            taskParams.put("sjLy", "3"); // 数据来源
            taskParams.put("rwBh", taskBh); // 任务编号
            WsRwInfoEntity wsRwInfoEntity = (WsRwInfoEntity) getIntent().getSerializableExtra("jcInfo");
            if (wsRwInfoEntity != null) {
                // Each value from the "jcInfo" entity is paired with a fallback from this
                // activity's field or intent extras through StrUtils.getDev; if there is no
                // entity, none of these keys are sent.
                taskParams.put("cydBh", StrUtils.getDev(wsRwInfoEntity.getCydBh(), cydBh)); // 采样点编号
                taskParams.put("cydMc", StrUtils.getDev(wsRwInfoEntity.getCydMc(), getIntent().getStringExtra("mc"))); // 采样点名称
                taskParams.put("cydQhdm", StrUtils.getDev(wsRwInfoEntity.getCydQhdm(), getIntent().getStringExtra("xzqhdm"))); // 区划代码
                taskParams.put("rwzBh", wsRwInfoEntity.getRwzBh()); // 任务组编号
                taskParams.put("rwzMc", wsRwInfoEntity.getRwzMc()); // 任务组名称
            }
            // fromString "cy" gives "4"; any other value, null included, gives "2".
            taskParams.put("ybLx", "cy".equals(fromString) ? "4" : "2"); // 样本类型
            QysjdBean sjdBean = (QysjdBean) getIntent().getSerializableExtra("sjInfo");
            if (sjdBean != null) {
                taskParams.put("sjdBh", sjdBean.getBh()); // 时间点编号
                taskParams.put("ksSj", sjdBean.getKsSj()); // 开始时间
                taskParams.put("jsSj", sjdBean.getJsSj()); // 结束时间
            }
            taskParams.put("wsCyDx", wsCyDx); // 采样对象
            // Location comes last among the scalar fields; the three media lists follow.
            appendSampleLocationParams(taskParams);
            // 采样过程视频
            JSONArray spjsonlist = new JSONArray();
            // Each uploaded file becomes an object with its saved path, original name, type taken
            // from the name, and size; the same shape is built for all three lists.
            if (imageAddVideo != null && imageAddVideo.getPaths() != null && imageAddVideo.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideo.getPaths().size(); i++) {
                    JSONObject picJsonObj = new JSONObject();
                    picJsonObj.put("lj", imageAddVideo.getPaths().get(i).getSavePath());
                    picJsonObj.put("mc", imageAddVideo.getPaths().get(i).getOriginName());
                    picJsonObj.put("hz", StrUtils.getFileType(imageAddVideo.getPaths().get(i).getOriginName()));
                    picJsonObj.put("dx", imageAddVideo.getPaths().get(i).getFileSize());
                    spjsonlist.put(picJsonObj);
                }
            }
            // At least one process video is required; returning here leaves the submit button
            // enabled because the request is never sent.
            if (spjsonlist.length() <= 0) {
                XToastUtil.showToast(this, "请上传取样过程视频");
                return;
            }
            taskParams.put("spList", spjsonlist); // 取样过程视频
            // 混样采样视频, sent only once one is uploaded
            JSONArray tsSpList = new JSONArray();
            // The mixed-sample video list is optional: with nothing uploaded, "tsSpList" is left
            // out rather than sent empty.
            if (imageAddVideoTs != null && imageAddVideoTs.getPaths() != null && imageAddVideoTs.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideoTs.getPaths().size(); i++) {
                    JSONObject picJsonObj = new JSONObject();
                    picJsonObj.put("lj", imageAddVideoTs.getPaths().get(i).getSavePath());
                    picJsonObj.put("mc", imageAddVideoTs.getPaths().get(i).getOriginName());
                    picJsonObj.put("hz", StrUtils.getFileType(imageAddVideoTs.getPaths().get(i).getOriginName()));
                    picJsonObj.put("dx", imageAddVideoTs.getPaths().get(i).getFileSize());
                    tsSpList.put(picJsonObj);
                }
                taskParams.put("tsSpList", tsSpList);
            }
            // 采样样本图片
            JSONArray zpjsonlist = new JSONArray();
            // Sample photos are built the same way and are required, checked just below.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject picJsonObj = new JSONObject();
                    picJsonObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    picJsonObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    picJsonObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    picJsonObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    zpjsonlist.put(picJsonObj);
                }
            }
            if (zpjsonlist.length() <= 0) {
                XToastUtil.showToast(this, "请上传采样样本照片");
                return;
            }
            taskParams.put("zpList", zpjsonlist); // 照片列表
            // The same-day choice is required only when fromString is "hy" and wsCyDx is still
            // "2". For example, an "hy" task opened with a "from" extra has wsCyDx "1" and skips
            // this check.
            if (TextUtils.isEmpty(sfDrd)&&!TextUtils.isEmpty(fromString)&&fromString.equals("hy")&&wsCyDx.equals("2")){
                XToastUtil.showToast(this, "请选择是否当日达");
                return;
            }
            // Any non-empty choice is sent, even on flows where it was not required.
            if (!TextUtils.isEmpty(sfDrd)) {
                taskParams.put("sfDrd", sfDrd);
            }

        } catch (JSONException e) {
        }
        // The submit button is passed to ProviderHelpers with false, and the callbacks below
        // enable it again on network failure or a non-zero status; the result of that call is the
        // key SM2Utils uses to encrypt the body.
        XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), taskParams.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int error, String ex) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success: the page posts a refresh event and closes. Any other
                // status shows the server's error text and lets the user retry.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TaskWsHhTwoAddActivity.this, getString(R.string.sub_sucess));
                    // "cy" flows announce success with an empty WsRwInfoEntity; all others use
                    // AppUiHelpers.postTaskEntity on the default bus.
                    if ("cy".equals(fromString)) {
                        EventBus.getDefault().post(new WsRwInfoEntity());
                    } else {
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    }
                    finish();
                } else {
                    XToastUtil.showToast(TaskWsHhTwoAddActivity.this, data.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        // The "xzbh" extra is used as the sampling-point number only when the "xzqhdm" extra is
        // non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("xzqhdm"))) {
            cydBh = getIntent().getStringExtra("xzbh");
        }
        WsRwInfoEntity wsRwInfoEntity = (WsRwInfoEntity) getIntent().getSerializableExtra("jcInfo");
        // A non-empty sampling-point number in "jcInfo" wins over the "xzbh" extra, because it is
        // assigned after it.
        if (wsRwInfoEntity != null && !TextUtils.isEmpty(wsRwInfoEntity.getCydBh())) {
            cydBh = wsRwInfoEntity.getCydBh();
        }
        // The sample-number request runs after cydBh is settled, because cydBh goes into the
        // encrypted query.
        getYbBh();
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.ivQrcode.setOnClickListener(this);
        binding.tvSfDrsd.setOnClickListener(this);
        // Relocation goes through SewageClickListener rather than onClick, which handles only the
        // submit, QR-code and same-day views.
        binding.tvRelocate.setOnClickListener(new SewageClickListener(this, 1));
    }

    @Override
    public void initView() {
        StrUtils.getPhotoVideoText2(null, null, null, binding.tvVideoInfo);
        StrUtils.getPhotoText(binding.tvImgInfo);
        StrUtils.getTsSlVideoText(binding.tvVideoTsInfo);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Limits: up to 4 sample photos and 4 process videos, but only 1 mixed-sample video, set
        // below.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new TaskWsHhTwoAddCallback(this, 0));
        imageAddVideo = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideo.setMax(4);
        imageAddVideo.setOnImageAddListener(new TaskWsHhTwoAddCallback(this, 1));
        setTitle(getIntent().getStringExtra("title"));
        fromString = getIntent().getStringExtra("fromT");
        taskBh = getIntent().getStringExtra("bh"); // 任务编号
        // The "hy" flow retitles the video section, creates a video file in advance and shows the
        // linFjg block.
        if (!TextUtils.isEmpty(fromString) && fromString.equals("hy")) {
            binding.tvHyspTitle.setText("混样过程（视频）：");
            createVideo();
            binding.linFjg.setVisibility(View.VISIBLE);
        }
        // A non-empty "from" extra switches the sampling object to "1" and hides linFjg again,
        // even on the "hy" flow.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            wsCyDx = "1";
            binding.linFjg.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroy, so onEvent receives posted strings only
        // while this page exists.
        EventBus.getDefault().register(this);
        // The automatic request passes false, so failures are silent; only the relocate button
        // reports errors.
        requestSampleLocation(false);
        imageAddVideoTs = new ImageAddUtil(this, binding.gridVideoTs);
        imageAddVideoTs.setMax(1);
        imageAddVideoTs.setOnImageAddListener(new TaskWsHhTwoAddCallback(this, 2));
    }

    private void handleSampleLocationError(boolean isManualRefresh, String message) {
        // Errors are shown only for a manual refresh that has a non-empty message; otherwise they
        // are dropped.
        if (isManualRefresh && !TextUtils.isEmpty(message)) {
            XToastUtil.showToast(this, message);
        }
    }

    private void onRelocateClick(View v) {
        requestSampleLocation(true);
    }

    private void requestSampleLocation(boolean isManualRefresh) {
        // A manual refresh shows progress right away, because the location callback comes back
        // later.
        if (isManualRefresh) {
            XToastUtil.showToast(this, "正在重新定位...");
        }
        GpsLocationService.getInstance(this).requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] location) {
                try {
                    // A null array or one shorter than two items counts as a failure, and the
                    // previous coordinates are kept.
                    if (location == null || location.length < 2) {
                        handleSampleLocationError(isManualRefresh, "定位失败，请重试");
                        return;
                    }
                    // Element 0 is taken as longitude and element 1 as latitude; both are stored
                    // before geocoding, so a geocoding error leaves coordinates with no address.
                    sampleLongitude = location[0];
                    sampleLatitude = location[1];
                    // 逆地理编码缓存
                    ReverseGeocoder.getInstance(TaskWsHhTwoAddActivity.this).getLocationFromAmapAndCache(
                            Double.parseDouble(sampleLongitude),
                            Double.parseDouble(sampleLatitude),
                            new ReverseGeocoder.OnReverseGeocodeListener() {
                                @Override
                                public void onSuccess(String address) {
                                    // Only a successful geocode sets sampleAddress, and the submit
                                    // check needs it.
                                    sampleAddress = address;
                                    binding.tvCyAddress.setText(address);
                                }

                                @Override
                                public void onError(String error) {
                                    handleSampleLocationError(isManualRefresh, error);
                                }
                            });
                } catch (Exception e) {
                    // A coordinate string that fails Double.parseDouble ends up here, after the
                    // string fields were already stored.
                    handleSampleLocationError(isManualRefresh, "定位失败，请重试");
                }
            }

            @Override
            public void onLocationFailed(String error) {
                handleSampleLocationError(isManualRefresh, error);
            }
        });
    }

    private boolean validateSampleLocationBeforeSubmit() {
        // The address is checked first, so a fix whose geocoding failed reports the address
        // message even though the coordinates exist.
        if (TextUtils.isEmpty(sampleAddress)) {
            XToastUtil.showToast(this, "请先获取采样地址");
            return false;
        }
        if (TextUtils.isEmpty(sampleLongitude) || TextUtils.isEmpty(sampleLatitude)) {
            XToastUtil.showToast(this, "请先获取采样经纬度");
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The value set by the permission request decides which capture starts; each path has its
        // own request code for onActivityResult.
        if (from == 1) {
            createFileMuLu();
            // Null when storage permission was still missing in createFileMuLu; then no camera is
            // launched.
            if (cameraPhoto != null) {
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent1, 1);
            }
        } else if (from == 2) {
            // The in-app recorder returns its file path in the result intent, so no output file is
            // prepared here.
            startActivityForResult(new Intent(this, VideoRecordNoActivity.class), 211);
        } else if (from == 3) {
            createVideo();
            Intent intent1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            videoUri = XFileUtil.getUriFromFile(this, cameraVideo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                videoUri = FileProvider.getUriForFile(this, getPackageName() + ".jd831sssFileProvider", cameraVideo);
            } else {
                videoUri = Uri.fromFile(cameraVideo);
            }
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            startActivityForResult(intent1, 120);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the video target path across activity recreation, for example while the camera app
        // is in front, because case 120 reads cameraVideo after returning.
        if (cameraVideo != null) {
            outState.putString("cameraVideo", cameraVideo.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the File from the saved path; a missing key leaves the current value as it is.
        String savedVideo = savedInstanceState.getString("cameraVideo");
        if (savedVideo != null) {
            cameraVideo = new File(savedVideo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture does nothing, and no file is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // The full photo is decoded from the file the camera wrote;
                        // XFileUtil.bitmapToFilePath receives the bitmap, URI and file, and only a
                        // true result leads to upload.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean from = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (from) { // 上传样本照片
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "照片处理失败，请重新拍摄");
                    }
                    break;
                case 120: //拍摄视频后返回
                    // The camera wrote into cameraVideo through EXTRA_OUTPUT, so its path is
                    // uploaded straight away as the mixed-sample video.
                    if (!TextUtils.isEmpty(cameraVideo.getAbsolutePath())) {
                        uploadFileVideoTs(cameraVideo.getAbsolutePath());
                    }
                    break;
                case 211:
                    // VideoRecordNoActivity returns the clip location in the "path" extra; an
                    // empty path is ignored.
                    if (data != null) {
                        String videoPath = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(videoPath)) {
                            uploadFileVideo(videoPath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(String path) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(StringHelper.getHostUrl(new StringBuilder(), url));
        // Sent as a multipart "file" part; all three upload methods differ only in which grid
        // receives the result.
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int error, String ex) {
            }

            @Override
            public void onSuccess(String result) {
                // The response is read as a list of OssFileEntity, and only its first item is
                // added.
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // A zero status with no data, or an empty list, adds nothing and shows no
                    // message.
                    if (data.getData() != null && ((List) data.getData()).size() > 0) {
                        imageAddImg.addImage((OssFileEntity) (((List) data.getData()).get(0)));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskWsHhTwoAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFileVideo(String path) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(StringHelper.getHostUrl(new StringBuilder(), url));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int error, String ex) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && ((List) data.getData()).size() > 0) {
                        imageAddVideo.addImage((OssFileEntity) (((List) data.getData()).get(0)));
                        imageAddVideo.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskWsHhTwoAddActivity.this, ((XResultData) data).getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void uploadFileVideoTs(String path) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(StringHelper.getHostUrl(new StringBuilder(), url));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int error, String ex) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && ((List) data.getData()).size() > 0) {
                        // The mixed-sample video goes into imageAddVideoTs, which feeds tsSpList on
                        // submit.
                        imageAddVideoTs.addImage((OssFileEntity) (((List) data.getData()).get(0)));
                        imageAddVideoTs.notifyData();
                    }
                } else {
                    XToastUtil.showToast(TaskWsHhTwoAddActivity.this, ((XResultData) data).getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public ActivityWuShuiShjcTwoAddBinding getViewBinding() {
        return ActivityWuShuiShjcTwoAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.iv_qrcode) { // 扫码
            // No result is requested from the scanner, so a scanned value can reach etQrcode only
            // through onEvent.
            XIntentUtil.redirectToNextActivity(this, QrCodeActivity.class);
        } else if (v.getId() == R.id.tv_sf_drsd) { // 当日达
            CodeNameDialog sfDrsdDialog = new CodeNameDialog(this, StrUtils.getSfDrSdList());
            // The dialog's selection is routed through MultiCallbackDispatcher, which gets this
            // activity and the dialog; the choice reaches applySfDrsdChoice through the static
            // bridge.
            sfDrsdDialog.setOnClickDataListener(new MultiCallbackDispatcher(this, sfDrsdDialog, 29));
            sfDrsdDialog.show();
        }
    }

    /**
     * 获取样本编号
     */
    private void getYbBh() {
        // Uses the same cached "params_token" value that postData passes to ProviderHelpers.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query text "cydBh=" plus the sampling-point number is encrypted with the token and
        // added to the URL after "query=".
        String query = StringHelper.encryptQuery(new StringBuilder("cydBh="), cydBh, token);
        RequestParams mRequestParams = new RequestParams(StringHelper.getHostUrlWithQuery(new StringBuilder(), "/sewage/app/yb/getNumberCode?query=", query));
        mRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mRequestParams.addHeader("Origin-Content-Type", "application/json");
        // A null dialog means no loading indicator, and failures are silent; tvXtNum then stays
        // empty until a later success.
        XHttpUtils.get(this, mRequestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int error, String ex) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // The returned number fills tvXtNum, which postData sends as ybBh while the
                    // input mode is "1".
                    binding.tvXtNum.setText((String) data.getData());
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // "Yes" shows the system number and sets mode "1"; "No" shows the QR/manual entry and sets
        // mode "2".
        if (checkedId == R.id.rb_yes) { // 是
            binding.tvXtNum.setVisibility(View.VISIBLE);
            binding.linQrcode.setVisibility(View.GONE);
            ybInputMode = "1";
        } else if (checkedId == R.id.rb_no) { // 否
            binding.linQrcode.setVisibility(View.VISIBLE);
            binding.tvXtNum.setVisibility(View.GONE);
            ybInputMode = "2";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    //注册方法
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(String name) {
        // Any non-empty String posted on the default EventBus fills etQrcode on the main thread;
        // empty strings are ignored, so they never clear a value typed earlier.
        if (!TextUtils.isEmpty(name)) {
            binding.etQrcode.setText(name);
        }
    }
}
