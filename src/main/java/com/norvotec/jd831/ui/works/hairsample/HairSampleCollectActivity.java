/*
 * Records the hair-sample collection for one task, which arrives as the "data" intent extra. The
 * screen shows the task's person and area, then fetches the sample receiver's name, phone and
 * address from the task-detail endpoint. The user takes one face photo and one video with the
 * system camera. Each one is uploaded as soon as it is captured, and the returned file descriptor
 * is kept in its grid helper. On submit the fields are checked in order, a JSON body with the area
 * code, address and both file lists is posted, a refresh event is sent and the screen closes. The
 * fields addType, cameraPhoto/photoUri and cameraVideo/videoUri carry state from the camera launch
 * to onActivityResult. areaCode can come from the task, an intent extra or the area picker.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HairTaskDetailEntity;
import com.norvotec.jd831.bean.HairTaskListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityHairSampleCollectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.HairSampleCollectCallbacks;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 毛发检测采样提交页
 */
public class HairSampleCollectActivity extends XBaseActivity<ActivityHairSampleCollectBinding> implements View.OnClickListener {
  /**
   * Request codes passed to startActivityForResult and matched in onActivityResult to tell a photo
   * result from a video result.
   */
  private static final int REQUEST_FACE_PHOTO = 1;
  private static final int REQUEST_VIDEO = 120;

  private HairTaskListEntity taskEntity;
  private ImageAddUtil faceImageAddUtil;
  private ImageAddUtil videoAddUtil;
  /**
   * Stays empty until the task, the "xzqhdm" extra or the picker supplies a code; checkSubmit
   * refuses to submit while it is empty.
   */
  private String areaCode = "";
  /**
   * 0 = nothing pending, 1 = photo, 2 = video. It is set before permissions are requested, because
   * onPermissionOpenAll only reads this field to decide which camera intent to launch.
   */
  private int addType = 0;
  /**
   * Target files are kept in fields so that onActivityResult can read what the camera wrote after
   * the round trip.
   */
  private File cameraPhoto;
  private File cameraVideo;
  private Uri photoUri;
  private Uri videoUri;

  @Override
  public ActivityHairSampleCollectBinding getViewBinding() {
    return ActivityHairSampleCollectBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initView() {
    binding.baseTop.toolbar.setTitle("毛发检测采样");
    taskEntity = (HairTaskListEntity) getIntent().getSerializableExtra("data");
    faceImageAddUtil = new ImageAddUtil(this, binding.gridFaceImg);
    // Each grid holds a single item; checkSubmit only tests whether its size is non-zero.
    faceImageAddUtil.setMax(1);
    faceImageAddUtil.setOnImageAddListener(new HairSampleCollectCallbacks(this, 1));
    videoAddUtil = new ImageAddUtil(this, binding.gridVideo);
    videoAddUtil.setMax(1);
    videoAddUtil.setOnImageAddListener(new HairSampleCollectCallbacks(this, 2));
    StrUtils.getPhotoText(binding.tvFaceTip);
    StrUtils.getTsSlVideoText(binding.tvVideoTip);

    if (taskEntity != null) {
      binding.tvName.setText(StrUtils.getDev(taskEntity.getXm(), ""));
      binding.tvIdCard.setText(StrUtils.getDev(taskEntity.getZjhm(), ""));
      binding.tvArea.setText(StrUtils.getDev(taskEntity.getXzqhMc(), ""));
      areaCode = StrUtils.getDev(taskEntity.getXzqhdm(), "");
      // When the task carries no area code, the caller's "xzqhdm" extra is used instead, which may
      // also be empty.
      if (TextUtils.isEmpty(areaCode)) {
        areaCode = StrUtils.getDev(getIntent().getStringExtra("xzqhdm"), "");
      }
      binding.tvAddress.setText(StrUtils.getDev(taskEntity.getJzdz(), ""));
    }

    // 送样信息在详情接口返回后填充
    binding.tvCheckWay.setText("毛发检测");
    // These receiver fields stay blank until loadSendInfo succeeds, and remain blank if it fails.
    binding.tvReceiverName.setText("");
    binding.tvReceiverPhone.setText("");
    binding.tvSendAddress.setText("");
  }

  @Override
  public void initListener() {
    binding.tvArea.setOnClickListener(this);
    binding.btSubmit.setOnClickListener(this);
  }

  @Override
  public void getData() {
    loadSendInfo();
  }

  private void loadSendInfo() {
    // Without a task there is no number to query, so the send-to fields stay empty.
    if (taskEntity == null) return;
    // The detail query uses the task's rwBh, while submission uses bh. For example, rwBh 42 gives
    // "bh=42", wrapped with the token cached under "params_token".
    String query = CommonHelper.buildTokenQuery("params_token", "bh=" + taskEntity.getRwBh());
    RequestParams params = new RequestParams(StringHelper.toRequestUrlWithQuery(new StringBuilder(), "/check/dy_mfjc/rw/xq?query=", query));
    params.addHeader("Content-Type", "application/x-www-form-urlencoded");
    params.addHeader("Origin-Content-Type", "application/json");
    XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
      @Override
      public void onFailed(int code, String msg) {
        XToastUtil.showToast(HairSampleCollectActivity.this, "送样信息获取失败");
      }

      @Override
      public void onSuccess(String result) {
        XResultData<HairTaskDetailEntity> dt = new Gson().fromJson(result, new TypeToken<XResultData<HairTaskDetailEntity>>() {}.getType());
        // Only status 0 with non-null data counts as success; any other reply shows the server's
        // error text.
        if (dt.getStatus() == 0 && dt.getData() != null) {
          HairTaskDetailEntity detail = dt.getData();
          binding.tvReceiverName.setText(StrUtils.getDev(detail.getSyRxm(), ""));
          binding.tvReceiverPhone.setText(StrUtils.getDev(detail.getSyRdh(), ""));
          binding.tvSendAddress.setText(buildSendAddress(detail));
        } else {
          XToastUtil.showToast(HairSampleCollectActivity.this, dt.getErrorInfo());
        }
      }

      @Override
      public void onFinished() {}
    });
  }

  private String buildSendAddress(HairTaskDetailEntity detail) {
    if (detail == null) return "";
    String area = StrUtils.getDev(detail.getSyXzqhMc(), "");
    String addr = StrUtils.getDev(detail.getSyDz(), "");
    // The two parts are joined with no separator, so a missing region name yields just the
    // address, and both missing yields "".
    return area + addr;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tv_area) {
      // The picker starts from the logged-in user's area code. Its callback is built with tag 0,
      // separate from the capture callbacks' tags 1 and 2.
      AreaPickerView3Dialog dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
      dialog.show();
      dialog.setAreaPickerViewCallback(new HairSampleCollectCallbacks(this, 0));
    } else if (view.getId() == R.id.bt_submit) {
      checkSubmit();
    }
  }

  /** 点击选择按钮后调用 */
  public static void requestPhotoCapture(HairSampleCollectActivity activity) {
    activity.startPhotoCapture();
  }

  private void startPhotoCapture() {
    addType = 1;
    requestPermission(new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    });
  }

  public static void requestVideoCapture(HairSampleCollectActivity activity) {
    activity.startVideoCapture();
  }

  private void startVideoCapture() {
    addType = 2;
    requestPermission(new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    });
  }

  @Override
  public void onPermissionOpenAll() {
    super.onPermissionOpenAll();
    // With addType 0 neither branch runs, so a permission grant with no pending capture launches
    // nothing.
    if (addType == 1) {
      createPhotoFile();
      // Skips the launch when no target file was created, for example when storage permission was
      // not granted.
      if (cameraPhoto != null) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
        // With EXTRA_OUTPUT the camera app writes its result into the given URI, and
        // onActivityResult later reads that file.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(captureIntent, REQUEST_FACE_PHOTO);
      }
    } else if (addType == 2) {
      createVideoFile();
      if (cameraVideo != null) {
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoUri = XFileUtil.getUriFromFile(this, cameraVideo);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        startActivityForResult(captureIntent, REQUEST_VIDEO);
      }
    }
  }

  private void createPhotoFile() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      // Any existing file at the path is deleted and recreated empty. An IOException is only
      // logged and the field keeps the File.
      cameraPhoto = new File(PhotoUtil.createPath(this));
      try {
        if (cameraPhoto.exists()) {
          cameraPhoto.delete();
        }
        cameraPhoto.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void createVideoFile() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      // Named from the current millisecond time, e.g. "<millis>.mp4", inside the app-specific
      // "video" directory.
      cameraVideo = new File(getExternalFilesDir("video"), System.currentTimeMillis() + ".mp4");
      try {
        if (cameraVideo.exists()) {
          cameraVideo.delete();
        }
        cameraVideo.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed captures are ignored, leaving both grids unchanged.
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_FACE_PHOTO && cameraPhoto != null) {
        try {
          Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
          // The decoded bitmap, URI and file are passed to XFileUtil.bitmapToFilePath, and the
          // photo is uploaded only when it returns true.
          if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto)) {
            uploadFile(cameraPhoto.getAbsolutePath(), faceImageAddUtil);
          } else {
            XToastUtil.showToast(this, "图片处理失败");
          }
        } catch (Exception e) {
          e.printStackTrace();
          XToastUtil.showToast(this, "图片保存失败");
        }
      } else if (requestCode == REQUEST_VIDEO && cameraVideo != null && !TextUtils.isEmpty(cameraVideo.getAbsolutePath())) {
        // The video is uploaded as-is, with no decoding step.
        uploadFile(cameraVideo.getAbsolutePath(), videoAddUtil);
      }
    }
  }

  /**
   * Uploads one file to "/certificat/upload". On success the first returned descriptor is added to
   * the given grid, so the grids hold server file entries rather than local paths.
   */
  private void uploadFile(String filePath, ImageAddUtil util) {
    RequestParams params = new RequestParams(StringHelper.toRequestUrl(new StringBuilder(), "/certificat/upload"));
    params.addBodyParameter("file", new File(filePath));
    XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
      @Override
      public void onFailed(int code, String msg) {
        XToastUtil.showToast(HairSampleCollectActivity.this, "上传失败");
      }

      @Override
      public void onSuccess(String result) {
        XResultData<List<OssFileEntity>> dt = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {}.getType());
        // An empty data list is treated like an error and shows the server message.
        if (dt.getStatus() == 0 && dt.getData() != null && dt.getData().size() > 0) {
          util.addImage(dt.getData().get(0));
          util.notifyData();
        } else {
          XToastUtil.showToast(HairSampleCollectActivity.this, dt.getErrorInfo());
        }
      }

      @Override
      public void onFinished() {}
    });
  }

  /** 接收区划选择 */
  public static void onAreaPicked(HairSampleCollectActivity activity, List nameList, List codeList) {
    activity.applyAreaPicked(nameList, codeList);
  }

  private void applyAreaPicked(List nameList, List codeList) {
    // An empty or null code list keeps the previous areaCode and label.
    if (codeList != null && codeList.size() > 0) {
      areaCode = (String) ProviderHelpers.elementAt(codeList, -1);
      binding.tvArea.setText(StrUtils.listToStringText(nameList));
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so only one toast is shown per tap.
   */
  private void checkSubmit() {
    // A task with bh 0 cannot be submitted, since bh is sent as ryRwBh.
    if (taskEntity == null || taskEntity.getBh() == 0) {
      XToastUtil.showToast(this, "任务数据异常，请返回列表后重试");
      return;
    }
    if (StringHelper.isTextEmpty(binding.tvName)) {
      XToastUtil.showToast(this, "姓名不能为空");
      return;
    }
    if (StringHelper.isTextEmpty(binding.tvIdCard)) {
      XToastUtil.showToast(this, "身份证号码不能为空");
      return;
    }
    if (TextUtils.isEmpty(areaCode)) {
      XToastUtil.showToast(this, "请选择采样行政区划");
      return;
    }
    if (StringHelper.isInputEmpty(binding.tvAddress)) {
      XToastUtil.showToast(this, "请选择或输入采样详细地址");
      return;
    }
    if (faceImageAddUtil.getSize() == 0) {
      XToastUtil.showToast(this, "请上传检测对象正脸照");
      return;
    }
    if (videoAddUtil.getSize() == 0) {
      XToastUtil.showToast(this, "请上传毛发采样过程视频记录");
      return;
    }
    submitCollect();
  }

  private void submitCollect() {
    RequestParams params = new RequestParams(StringHelper.toRequestUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/cy"));
    HashMap jd831 = CommonHelper.newJsonBodyMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
    jd831.put("ryRwBh", taskEntity.getBh());
    jd831.put("cyXzqhdm", areaCode);
    AppUiHelpers.putText(binding.tvAddress, jd831, "cydz");
    jd831.put("zjzp", buildFileList(faceImageAddUtil.getPaths()));
    jd831.put("cyscsp", buildFileList(videoAddUtil.getPaths()));
    // The map is wrapped with the same cached "params_token" value that loadSendInfo uses.
    String requestParams = CommonHelper.buildTokenBody(jd831, XShareCacheUtils.getInstance().getString("params_token"));
    XHttpUtils.postJson(this, params, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
      @Override
      public void onFailed(int code, String msg) {
        XToastUtil.showToast(HairSampleCollectActivity.this, "提交失败");
      }

      @Override
      public void onSuccess(String result) {
        XResultData<Object> dt = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
        if (dt.getStatus() == 0) {
          XToastUtil.showToast(HairSampleCollectActivity.this, "采样提交成功");
          // The refresh event is posted on the default EventBus before the screen finishes.
          AppUiHelpers.postRefresh(EventBus.getDefault());
          finish();
        } else {
          XToastUtil.showToast(HairSampleCollectActivity.this, dt.getErrorInfo());
        }
      }

      @Override
      public void onFinished() {}
    });
  }

  /**
   * Turns each descriptor into a map with the keys mc, lj, hz and dx, skipping null entries and
   * those with an empty savePath. The name comes from getDev over originName and mc, and hz is
   * derived from that name, with savePath as getDev's second argument.
   */
  private List<Map<String, String>> buildFileList(List<OssFileEntity> fileList) {
    List<Map<String, String>> list = new ArrayList<>();
    if (fileList == null) return list;
    for (OssFileEntity file : fileList) {
      if (file == null || TextUtils.isEmpty(file.getSavePath())) continue;
      Map<String, String> map = new HashMap<>();
      String fileName = StrUtils.getDev(file.getOriginName(), file.getMc());
      map.put("mc", fileName);
      map.put("lj", file.getSavePath());
      map.put("hz", StrUtils.getFileType(StrUtils.getDev(fileName, file.getSavePath())));
      map.put("dx", file.getFileSize());
      list.add(map);
    }
    return list;
  }
}
