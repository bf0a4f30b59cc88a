/*
 * Screen for adding a person who takes medication: the user photographs an ID card, the photo is
 * uploaded, and its stored path is sent for recognition so the name, ID number, birth date and
 * household address fields are filled in. Tapping the ID area sets from to 1 and requests camera
 * and storage permissions. Once they are granted, a camera intent writes into a fresh file,
 * onActivityResult uploads it, and the upload callback shows the image and calls recognizeIdCard.
 * The confirm button runs validateForm and passes the recognized record number, name and ID number
 * to YwJcTwoActivity. While the screen is registered, a WorksEntity posted on EventBus sets
 * workId.
 */
package com.norvotec.jd831.ui.works.ywjc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.IdCardInfo;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityYwjcAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.IdCardCheckUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.MultiCallbackListener;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class YwJcActivity extends XBaseActivity<ActivityYwjcAddBinding> implements View.OnClickListener {
    private ImageAddUtil imageAddImg;
    private String typeCode;
    private String headUrl;
    private String name;
    private String type;
    private PeopleInfoEntity peopleInfoEntity;
    private String sheAnCode;
    /**
     * Decides what a permission grant and an upload do. With 0, onPermissionOpenAll does nothing.
     * With 1, the upload becomes the head image and ID recognition runs. With 2, the upload is
     * appended to imageAddImg instead.
     */
    private int from = 0;//0 默认 1 身份证拍照识别 2 添加图片
    private final int swAndKsjyCode = 0;
    /**
     * The camera app writes its photo into this file; it stays null until storage permissions are
     * granted and createFileMuLu runs.
     */
    private File cameraPhoto;   //创建一个相机文件
    /**
     * Content URI for cameraPhoto, handed to the camera as EXTRA_OUTPUT and later to XFileUtil
     * when the photo is saved.
     */
    private Uri photoUri;
    private String edit;
    /**
     * Set only by a successful recognition; onClick reads its bh when the form is confirmed.
     */
    private IdCardInfo idCardInfo;
    private String other;
    private String yhXzqhdm;
    private String shengId;
    private String cityId;
    private String quId;
    private String jieId;
    private String zhenId;
    private String shengIdh;
    private String cityIdh;
    private String quIdh;
    private String jieIdh;
    private String zhenIdh;
    private String sexCode;
    private String idCardTypeCode;
    /**
     * Id taken from the most recent WorksEntity event received.
     */
    private String workId;
    private String xyrBh;

    /**
     * 创建相机照片文件
     */
    private void createFileMuLu() {
        // Both storage permissions are needed before the file is touched. Otherwise they are
        // requested and cameraPhoto keeps its previous value, which is null on first use.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // An existing file at the path is deleted and recreated empty, so the camera
                // output starts from a new file.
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
    public void initView() {
        type = this.getIntent().getStringExtra("type");
        name = this.getIntent().getStringExtra("name");
        edit = this.getIntent().getStringExtra("edit");
        typeCode = this.getIntent().getStringExtra("code");
        other = getIntent().getStringExtra("other");
        setTitle("新增服药人员");
        // Registration here is paired with the unregister in onDestroy, so the bus holds this
        // screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvBrith.setOnClickListener(this);
        binding.llIdcard.setOnClickListener(this);
    }

    @Override
    public void getData() {
    }

    /**
     * 图片选择监听，上传图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //照相获得的图片
                case 1:
                    // Request code 1 comes from the camera launch in onPermissionOpenAll. The
                    // camera has already written the photo to cameraPhoto, which is decoded and
                    // passed with photoUri to XFileUtil, and only a true result leads to an
                    // upload. Any exception, including one from a null cameraPhoto, ends with the
                    // same retry toast.
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean selectedPhoto = XFileUtil.bitmapToFilePathNo(this, bitmap, photoUri, cameraPhoto);
                        if (selectedPhoto) {
                            String path = cameraPhoto.getAbsolutePath();
                            uploadFile(path);
                        } else {
                            XToastUtil.showToast(this, "图片保存失败，请重新拍照");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片保存失败，请重新拍照");
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // Picker results may hold several items, and each is uploaded separately. The
                    // compressed copy is preferred, then the real path; an item with neither is
                    // skipped.
                    if (data != null) {
                        List<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
                        if (selected != null) {
                            for (LocalMedia media : selected) {
                                if (media.isCompressed()) {
                                    uploadFile(media.getCompressPath());
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据图片路径，上传文件
     */
    private void uploadFile(String path) {
        // Sends the file as the multipart field file while a loading dialog is shown; the server
        // replies with a list of stored files, and only the first entry is used.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        requestParams.addBodyParameter("file", file);
        XHttpUtils.uploadFile(YwJcActivity.this, requestParams, DialogUtils.showLoadDialog(YwJcActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // A nonzero status, missing data or an empty list leaves the screen unchanged.
                if (xResultData.getStatus() == 0 &&
                        xResultData.getData() != null &&
                        xResultData.getData().size() > 0
                ) {
                    // With from 2 the stored entry goes to the image grid; the layout listener
                    // registered in this branch only removes itself.
                    if (from == 2) {
                        imageAddImg.addImage(xResultData.getData().get(0));
                        imageAddImg.notifyData();
                        binding.llIdcardTips.setVisibility(View.GONE);
                        binding.llIdcardTips.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.llIdcardTips.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    } else {
                        // Otherwise the saved path becomes headUrl, which validateForm requires.
                        // The tips view is hidden first and the image load waits for the next
                        // global layout, so Glide draws into ivHead after that layout change. The
                        // listener removes itself, so it runs once per upload.
                        headUrl = xResultData.getData().get(0).getSavePath();
                        binding.llIdcardTips.setVisibility(View.GONE);
                        binding.llIdcardTips.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.llIdcardTips.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                Glide.with(YwJcActivity.this).load(headUrl).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).disallowHardwareConfig().into(binding.ivHead);
                                // Recognition runs only for an ID-card capture, and it starts
                                // after the preview load.
                                if (from == 1) {
                                    recognizeIdCard(headUrl);
                                }
                            }
                        });

                        XToastUtil.showToast(YwJcActivity.this, getString(R.string.upload_sucess));
                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // A grant with from at 0 did not come from the ID-card button, so no camera is opened.
        if (from == 0) {
            return;
        }
        createFileMuLu();
        // cameraPhoto is null when createFileMuLu found storage permissions missing, and then
        // nothing is launched.
        if (cameraPhoto != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The extra asks the camera app for the back camera, and request code 1 sends the
            // result to the camera branch of onActivityResult.
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // The form is checked and submitted only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                if (!validateForm()) {
                    return;
                }
                Bundle bundle = StringHelper.createStringBundle("qrcode", "login");
                // idCardInfo is null until a recognition succeeds, so a form filled in by hand
                // throws here. The exception is caught, and the user is asked to upload again
                // instead of moving on.
                try {
                    bundle.putString("bh", idCardInfo.getBh());
                    bundle.putString("name", binding.etName.getText().toString());
                    bundle.putString("zjhm", binding.tvIdCard.getText().toString());
                } catch (Exception e) {
                    XToastUtil.showToast(this, "身份证识别异常，请重新上传");
                    return;
                }
                XIntentUtil.redirectToNextActivity(this, YwJcTwoActivity.class, bundle);
            }
        } else if (v.getId() == R.id.ll_idcard) {
            // Marks the next permission grant and upload as an ID-card capture.
            from = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else if (v.getId() == R.id.tv_brith) {
            // The birth date picker ranges from 1 January 1900 (Calendar months start at 0) to the
            // current time; endCalendar is also passed to showPickerDate.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(1900, 0, 1);
            Calendar endCalendar = Calendar.getInstance();
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(
                    new TimePickerBuilder(this, new MultiCallbackListener(this, 2))
                    , new boolean[]{true, true, true, false, false, false}
                    , getResources().getColor(R.color.black)
                    , startCalendar
                    , endCalendar)
                    , endCalendar, getResources().getColor(R.color.black));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity idCardInfo) {
        if (idCardInfo != null) {
            workId = idCardInfo.getId();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showBirthDate(Date date, View view) {
        // Formats as year-month-day; for example, 5 March 1990 becomes 1990-03-05.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvBrith.setText(time);
    }

    private boolean validateForm() {
        // Checks run in order and stop at the first failure with its own toast. For example, a
        // 17-character ID number fails the length check before IdCardCheckUtils.check is reached.
        if (TextUtils.isEmpty(headUrl)) {
            XToastUtil.showToast(this, "请上传身份证照片");
            return false;
        }
        String name = ProviderHelpers.trimmedText(binding.etName);
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请输入姓名");
            return false;
        }
        if (!IdCardCheckUtils.isLegalName(name)) {
            XToastUtil.showToast(this, "请输入正确的姓名");
            return false;
        }
        String idCard = ProviderHelpers.trimmedText(binding.tvIdCard);
        if (TextUtils.isEmpty(idCard)) {
            XToastUtil.showToast(this, "请输入身份证号码");
            return false;
        }
        if (idCard.length() != 18) {
            XToastUtil.showToast(this, "请输入18位身份证号码");
            return false;
        }
        if (!IdCardCheckUtils.check(idCard)) {
            XToastUtil.showToast(this, "请输入正确的身份证号码");
            return false;
        }
        // Birth date and address are only checked for being non-empty, not for format.
        String brith = binding.tvBrith.getText().toString().trim();
        if (TextUtils.isEmpty(brith)) {
            XToastUtil.showToast(this, "请选择出生日期");
            return false;
        }
        String jzdz = binding.etJzdz.getText().toString().trim();
        if (TextUtils.isEmpty(jzdz)) {
            XToastUtil.showToast(this, "请输入户籍地址");
            return false;
        }


        return true;
    }

    private void recognizeIdCard(String path) {
        try {
            // The stored path is URL-encoded into url=..., encrypted by SM2Utils with the cached
            // params_token, and sent as the query value. UTF-8 is a charset every Java runtime
            // supports, so the catch at the end is not reached for this call.
            String path_utf8 = URLEncoder.encode(path, "UTF-8");
            String url = "url=" + path_utf8;
            String params = XShareCacheUtils.getInstance().getString("params_token");
            String encryptedStr = SM2Utils.encrypt(params, url);
            RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/xdryJbxx/zjsb?query=" + encryptedStr);
            XHttpUtils.get(YwJcActivity.this, requestParams, DialogUtils.showLoadDialog(YwJcActivity.this, "正在识别身份证..."), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<IdCardInfo> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<IdCardInfo>>() {
                    }.getType());
                    // Only non-empty recognized values overwrite the form, so a field the
                    // recognizer left blank keeps what the user typed. The whole record is kept in
                    // idCardInfo for the bh passed on confirm.
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        idCardInfo = xResultData.getData();
                        if (!TextUtils.isEmpty(idCardInfo.getName())) {
                            binding.etName.setText(idCardInfo.getName());
                        }
                        if (!TextUtils.isEmpty(idCardInfo.getIdCardNumber())) {
                            binding.tvIdCard.setText(idCardInfo.getIdCardNumber());
                        }
                        if (!TextUtils.isEmpty(idCardInfo.getBirthDate())) {
                            binding.tvBrith.setText(idCardInfo.getBirthDate());
                        }
                        if (!TextUtils.isEmpty(idCardInfo.getHouseholdAddress())) {
                            binding.etJzdz.setText(idCardInfo.getHouseholdAddress());
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A transport failure only shows a toast; idCardInfo and the form keep their
                    // previous values.
                    XToastUtil.showToast(YwJcActivity.this, "身份证识别失败");
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public static entry that hands a picked date and view to showBirthDate, which only writes
     * the formatted date into tvBrith.
     */
    public static void onBirthDateSelected(YwJcActivity sourceActivity, Date selectedDate, View v) {
        sourceActivity.showBirthDate(selectedDate, v);
    }

    @Override
    public ActivityYwjcAddBinding getViewBinding() {
        return ActivityYwjcAddBinding.inflate(getLayoutInflater());
    }
}
