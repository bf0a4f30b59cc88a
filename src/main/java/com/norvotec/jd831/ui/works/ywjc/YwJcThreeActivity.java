/*
 * Lets the user record a video (or capture or pick a photo), uploads it to /certificat/upload,
 * then submits the uploaded video's save path with the entered amount and jlbh to a GET endpoint.
 * YwJcCallbacks reaches the private flows through the static bridge methods. Those set `from` and
 * request permissions, and onPermissionOpenAll reads `from` to start the video recorder (request
 * 211) or the camera (request 1). The gallery is opened directly (request 188). onActivityResult
 * sends each result to uploadFile or uploadFileVideo. A successful submit posts an
 * XuanJiaoListEntity event and returns to the detail or list screen, depending on `flag`.
 */
package com.norvotec.jd831.ui.works.ywjc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityYwjcThreeBinding;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.YwJcCallbacks;
import unnamed.StringHelper;

/**
 * des:上传服药视频、拍照择图
 */
public class YwJcThreeActivity extends XBaseActivity<ActivityYwjcThreeBinding> implements
        View.OnClickListener {
    /**
     * imageAddImg receives upload results when from is 2. imageAddVideo is bound to gridVideo in
     * initView, and the save path of its first entry is what onClick submits.
     */
    private ImageAddUtil imageAddImg, imageAddVideo;//视频、图片
    private final int swAndKsjyCode = 0;
    private String jlbh;
    /**
     * Mode flag: 0 at start, 2 set by requestCameraAndAudioPermissions, 1 set by
     * onPhotoSourceChosen. onPermissionOpenAll and uploadFile branch on it, so it must be set
     * before permissions are requested.
     */
    private int from = 0;
    /**
     * Created empty by createFileMuLu. The camera writes into it through photoUri, and request
     * code 1 decodes it back from here.
     */
    private File cameraPhoto;
    private Uri photoUri;
    private String name;
    private String typeCode;
    private String xyrBh;
    private String workId;
    private String sexCode;
    private String headUrl;
    private String idCardTypeCode;
    private String sheAnCode;
    private String other;
    private String yhXzqhdm;
    private String cityId;
    private String cityIdh;
    private String quId;
    private String quIdh;
    private String jieId;
    private String jieIdh;
    private String zhenId;
    private String zhenIdh;
    private String shengId;
    private String shengIdh;
    private String edit;
    private String type;
    private PeopleInfoEntity peopleInfoEntity;
    /**
     * Defaults to empty rather than null so the equals check in callFySpApi needs no null test;
     * only the exact value "YwryDetailActivity" routes back to the detail screen.
     */
    private String flag = "";

    @Override
    public ActivityYwjcThreeBinding getViewBinding() {
        return ActivityYwjcThreeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("新增服药人员");
        jlbh = getIntent().getStringExtra("jlbh");
        try {
            String flage = getIntent().getStringExtra("flag");
            // A missing extra keeps flag empty, which sends a successful submit back to
            // YwryListActivity.
            flag = flage == null ? "" : flage;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        imageAddVideo = new ImageAddUtil(this, binding.gridVideo);
        // YwJcCallbacks holds this activity and calls back into the static bridge methods below.
        imageAddVideo.setOnImageAddListener(new YwJcCallbacks(this));
        // Needed for onEvent to receive WorksEntity posts; onDestroy unregisters the same
        // instance.
        EventBus.getDefault().register(this);
    }


    @Override
    public void getData() {
    }

    private void callFySpApi(String fileUrl, String fyl) {
        try {
            // URLEncoder percent-escapes reserved characters, so a path like x/y.mp4 becomes
            // x%2Fy.mp4 and cannot split the query string.
            fileUrl = URLEncoder.encode(fileUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only rethrows as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
        // The token cached under params_token is passed with fyl into
        // StringHelper.appendEncrypted, and its return value becomes the query parameter.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        StringBuilder builder = new StringBuilder("jlbh=");
        // The builder starts as "jlbh=" and is given jlbh, the "&url=" label, the encoded URL and
        // the "&fyl=" label, so fyl is supplied last through appendEncrypted.
        AppUiHelpers.appendStrings(builder, jlbh, "&url=", fileUrl, "&fyl=");
        String query = StringHelper.appendEncrypted(builder, fyl, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/fysp?query=", query));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog is handed to XHttpUtils along with the request.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "提交中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData res = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 is success. The event lets any subscriber to XuanJiaoListEntity react
                // before this screen leaves.
                if (res.getStatus() == 0) {
                    XToastUtil.showToast(YwJcThreeActivity.this, "提交成功");
                    EventBus.getDefault().post(new XuanJiaoListEntity());
                    if("YwryDetailActivity".equals(flag)){
                        XIntentUtil.redirectToReorderFrontWithData(YwJcThreeActivity.this, YwryDetailActivity.class, new Bundle());
                    }else{
                        XIntentUtil.redirectToReorderFrontWithData(YwJcThreeActivity.this, YwryListActivity.class, new Bundle());
                    }
                } else {
                    // For a non-zero status the server's errorInfo is shown, and the user stays on
                    // this screen.
                    XToastUtil.showToast(YwJcThreeActivity.this, res.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int statuscode, String error) {
                // Network or HTTP failures show a generic message and keep the entered data for a
                // retry.
                XToastUtil.showToast(YwJcThreeActivity.this, "提交失败");
            }
        });
    }

    /**
     * With both storage permissions granted, makes a fresh empty file at PhotoUtil's path,
     * deleting any existing file first. Without them it only requests permission and leaves
     * cameraPhoto at its earlier value.
     */
    private void createFileMuLu() {
        // 判断授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            String path = PhotoUtil.createPath(this);
            cameraPhoto = new File(path);
            try {
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only printed, and cameraPhoto still points at the path even
                // though creating the file failed.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });
        }
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Decoding or saving failures show a message. The photo is uploaded only when
                    // bitmapToFilePath returns true.
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // The decoded bitmap is written back through photoUri into cameraPhoto
                        // before uploading the same path.
                        boolean res = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (res) {
                            String path = cameraPhoto.getAbsolutePath();
                            uploadFile(path);
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
                case 211:
                    // The recorder hands back its output file under the "path" extra; without data
                    // or a path, nothing is uploaded.
                    if (data == null) {
                        return;
                    }
                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        uploadFileVideo(path);
                    }
                    break;
                case 188: {
                    List<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
                    if (selected != null && selected.size() > 0) {
                        LocalMedia media = selected.get(0);
                        // The compressed copy is used when the compress engine ran, otherwise the
                        // original file; only the first item counts, since the selector allows
                        // exactly one.
                        String imagePath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                        if (!TextUtils.isEmpty(imagePath)) {
                            uploadFile(imagePath);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 请求录像所需权限
     */
    // 供 YwJcCallbacks 调用

    public static void onAddImage(YwJcThreeActivity activity) {
        // onAddImage and requestVideoPermissions both lead to the video-recording flow, while
        // onDialogResult and pickOrCapturePhoto both lead to the photo flow.
        activity.requestCameraAndAudioPermissions();
    }

    public static void onDialogResult(YwJcThreeActivity activity, String f, String url) {
        activity.onPhotoSourceChosen(f, url);
    }

    public static void requestVideoPermissions(YwJcThreeActivity modelTwoActivity) {
        modelTwoActivity.requestCameraAndAudioPermissions();
    }

    public static void pickOrCapturePhoto(YwJcThreeActivity modelTwoActivity, String f, String url) {
        modelTwoActivity.onPhotoSourceChosen(f, url);
    }

    /**
     * 调用相机或读写权限
     */
    private void requestCameraAndAudioPermissions() {
        // Set before the request so onPermissionOpenAll takes the recorder branch; RECORD_AUDIO is
        // included here, unlike the photo flow.
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        });
    }

    /**
     * @param f   相册或者相机
     */
    private void onPhotoSourceChosen(String f, String url) {
        // "1" means camera: permissions are requested and the camera opens only in
        // onPermissionOpenAll. Any other value opens the gallery right away, and its result comes
        // back under 188.
        from = 1;
        if ("1".equals(f)) {
            requestPermission(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });
        } else {
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine()).setMaxSelectNum(1)
                    .setMinSelectNum(1).forResult(188);
        }
    }

    /**
     * 上传图片
     *
     * @param paths
     */
    private void uploadFile(String paths) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(paths);
        // The image is sent as a multipart body parameter named "file".
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> res = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // A non-zero status or an empty data list is dropped silently, with no message
                // shown.
                if (res.getStatus() == 0 && res.getData() != null && res.getData().size() > 0) {
                    if (from == 2) {
                        imageAddImg.addImage(res.getData().get(0));
                        imageAddImg.notifyData();
                    } else {
                        // In the photo flow the first saved path becomes headUrl, and only a toast
                        // confirms it.
                        headUrl = res.getData().get(0).getSavePath();
                        XToastUtil.showToast(YwJcThreeActivity.this, getString(R.string.upload_sucess));
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int statuscode, String error) {

            }
        });
    }

    /**
     * 上传视频
     *
     * @param paths
     */
    private void uploadFileVideo(String paths) {
        // Uses the same upload endpoint as uploadFile; only the handling of the result differs.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(paths);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> res = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // On status 0 the first returned entry is added to the video grid, which onClick
                // later reads. An empty list adds nothing, and a non-zero status shows errorInfo.
                if (res.getStatus() == 0) {
                    if (res.getData() != null && res.getData().size() > 0) {
                        imageAddVideo.addImage(res.getData().get(0));
                        imageAddVideo.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YwJcThreeActivity.this, res.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int statuscode, String error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_sure) {
            // The submit body runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                String id1 = "";
                // id1 stays empty unless a video upload has filled the grid; it holds the save
                // path that is sent as the url parameter.
                if (imageAddVideo != null && imageAddVideo.getPaths() != null && imageAddVideo.getPaths().size() > 0) {
                    id1 = imageAddVideo.getPaths().get(0).getSavePath();
                }
                // This local shadows the name field; its text is sent as the fyl amount.
                String name = binding.etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    XToastUtil.showToast(YwJcThreeActivity.this, "请输入服药量");
                    return;
                }
                // The amount is checked before the video, so with both missing only the amount
                // message appears.
                if (TextUtils.isEmpty(id1)) {
                    XToastUtil.showToast(YwJcThreeActivity.this, "请上传服药视频");
                    return;
                }
                callFySpApi(id1, name);
            }
        } else if (id == R.id.iv_head) {
            // The dialog's choice comes back through YwJcCallbacks into onDialogResult or
            // pickOrCapturePhoto.
            DialogUtils.showPhotoDialog(this, new YwJcCallbacks(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity worksEntity) {
        if (worksEntity != null) {
            // A null event is ignored, keeping the previous workId.
            workId = worksEntity.getId();
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // from 2 opens VideoRecordActivity with the tag, max and cameraPosition extras, and its
        // result returns under 211. With from still 0, neither branch runs.
        if (from == 2) {
            Intent openCameraIntent = new Intent(YwJcThreeActivity.this,
                    VideoRecordActivity.class);
            openCameraIntent.putExtra("tag", 3);
            openCameraIntent.putExtra("max", 30);
            openCameraIntent.putExtra("cameraPosition", 1);
            startActivityForResult(openCameraIntent, 211);
        } else if (from == 1) {
            // Called again here because the storage permissions may only now be granted.
            createFileMuLu();
            // cameraPhoto stays null if storage permission was missing when createFileMuLu ran.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                // EXTRA_OUTPUT makes the camera app write the image to photoUri, so case 1 reads
                // it from cameraPhoto rather than from the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }
}
