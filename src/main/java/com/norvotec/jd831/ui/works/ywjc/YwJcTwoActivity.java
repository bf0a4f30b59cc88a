/*
 * Takes an on-site photo of a person, uploads it, and then sends the stored image path for a face
 * check that must pass before the user can continue. initView reads the extras "bh", "name",
 * "zjhm" and "flag", masks the name and ID number for display, and registers with EventBus.
 * Tapping the head image starts a flow that needs camera permission: onPermissionOpenAll launches
 * the camera, and onActivityResult sends each returned image to uploadFile. On upload success,
 * uploadHybd sets resultEntity or failMsg. The confirm button reads those two fields before
 * opening YwJcThreeActivity.
 */
package com.norvotec.jd831.ui.works.ywjc;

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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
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
import com.norvotec.jd831.bean.HybdResultEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityYwjcTwoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Keeps state shared across async callbacks, mainly cameraPhoto, photoUri, from, headUrl,
 * resultEntity and failMsg, so these fields are set in one callback and read in a later one.
 */
public class YwJcTwoActivity extends XBaseActivity<ActivityYwjcTwoBinding> implements View.OnClickListener {

    /**
     * File that the camera app writes into. createFileMuLu creates it, and onActivityResult reads
     * it back for request code 1. It stays null until storage permission has been granted once.
     */
    private File cameraPhoto;
    private String cityId;
    private String cityIdh;
    private String edit;
    private String jieId;
    private String jieIdh;
    private String name;
    private String other;
    /**
     * Content URI for cameraPhoto, passed to the camera as EXTRA_OUTPUT and later to
     * XFileUtil.bitmapToFilePathNo together with the file.
     */
    private Uri photoUri;
    private String quId;
    private String quIdh;
    private String sexCode;
    private String shengId;
    private String shengIdh;
    private String zhenId;
    private String zhenIdh;
    private String zjhm;
    private String headUrl;
    /**
     * Picks the branch in uploadFile's success handler: 2 adds the image to imageAddImg, and any
     * other value treats it as the head photo and starts the face check. Only the head-image click
     * sets it here, to 1.
     */
    private int from = 0;
    private PeopleInfoEntity peopleInfoEntity;

    private final int swAndKsjyCode = 0;

    private String type;
    /**
     * Starts empty, but is overwritten by the "flag" extra, which is null if the extra is absent.
     * It is forwarded unchanged to the next screen.
     */
    private String flag = "";
    private String workId;
    /**
     * Person number from the intent, sent as xyrbh in the face-check query.
     */
    private String bh;
    /**
     * Non-null only after a face check that returned ewmzt 2. The confirm button requires it.
     */
    private HybdResultEntity resultEntity;
    /**
     * Last face-check error text. A non-empty value blocks the confirm button, and it is reset to
     * empty at the start of each check.
     */
    private String failMsg;
    private String xyrBh;
    private String typeCode;
    private ImageAddUtil imageAddImg;
    private String yhXzqhdm;
    private String idCardTypeCode;
    private String sheAnCode;

    @Override
    public void getData() {

    }

    /**
     * 压缩图片
     */
    private String compressImage(String path) {
        // Writes a JPEG copy named "compressed_" plus the original name into the same folder. Any
        // exception returns the original path, so the upload still goes ahead with the
        // uncompressed file.
        try {
            File file = new File(path);
            String compressedPath = file.getParent() + "/compressed_" + file.getName();
            File compressedFile = new File(compressedPath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            int quality = 100;  // 初始压缩质量

            // Each pass overwrites the same file at a lower quality. Starting at 100, it writes at
            // 100, 90, … down to 10 while the file is still over 200 KB. After the write at 10,
            // quality becomes 0 and the loop stops, so there are at most ten writes.
            do {
                FileOutputStream fos = new FileOutputStream(compressedFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                fos.close();
                quality -= 10;  // 降级压缩质量
            } while (compressedFile.length() > 200 * 1024 && quality >= 10);  // 确保目标大小，避免无限循环

            // Frees the decoded pixels once the last write is done. The bitmap is not used
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return compressedPath;
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /***
     * 创建目录保存拍摄照片
     */
    private void createFileMuLu() {
        // 检查权限，确保拥有存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，需要请求
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // When storage permission is missing, this only asks for it and creates no file.
            // cameraPhoto then keeps its earlier value, null on first use, which the null check in
            // onPermissionOpenAll relies on.
            requestPermission(permissions);
        } else {
            // Deletes any existing file at the generated path and creates a new empty one, so the
            // camera writes into a fresh file.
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

    public static void onBirthDateSelected(Date date, View v) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
    }

    @Override
    public void initListener() {
        // 点击按钮
        binding.btSure.setOnClickListener(this);
        // The head image starts the camera flow, and the confirm button checks the face-check
        // result.
        binding.ivHead.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setTitle("\u65b0\u589e\u670d\u836f\u4eba\u5458");
        bh = getIntent().getStringExtra("bh");
        name = getIntent().getStringExtra("name");
        zjhm = getIntent().getStringExtra("zjhm");
        try {
            // getStringExtra gives null when the extra is missing, so flag can end up null here.
            flag = getIntent().getStringExtra("flag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Masks both values for display. The name keeps its first character and the rest become
        // "*", so "ABC" becomes "A**", and a one-character name "A" becomes "A*". The ID number
        // keeps its last four characters and the rest become "*", so an 18-character number shows
        // 14 asterisks followed by the last 4.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(zjhm)) {
            String newName = "*";
            if (name.length() > 1) {
                newName = name.substring(0, 1);
                for (int i = 1; i < name.length(); i++) {
                    newName = StringHelpers.concatTwo(newName, "*");
                }
            } else {
                newName = StringHelper.concatStrings(new StringBuilder(), name, "*");
            }

            String newzjhm = "";
            if (zjhm.length() > 0) {// 前面加*
                for (int i = 0; i < zjhm.length() - 4; i++) {
                    newzjhm = StringHelpers.concatTwo(newzjhm, "*");
                }
                newzjhm = StringHelpers.newBuilderWith(newzjhm).append(zjhm.substring(zjhm.length() - 4)).toString();
            }

            binding.tvUserInfo.setText(String.format("\u8ba4\u8bc1\u4fe1\u606f\uff1a%s , %s", newName, newzjhm));
        }
        // Subscribes onEvent to WorksEntity events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1 matches the camera launch in onPermissionOpenAll. The captured file is decoded
        // and passed through XFileUtil.bitmapToFilePathNo, and it is uploaded only when that
        // returns true.
        if (requestCode == 1) { // 系统相机拍照返回
            try {
                Bitmap bmp = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                boolean addImageSuccess = XFileUtil.bitmapToFilePathNo(this, bmp, photoUri, cameraPhoto);
                if (addImageSuccess) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(this, "图片处理失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                XToastUtil.showToast(this, "\u73b0\u573a\u7167\u7247\u4e0a\u4f20\u5931\u8d25");
            }
        }
        // Results from the picture selector under codes 188 or 909. Each selected item is uploaded
        // separately, using the compressed path when there is one and otherwise the real path.
        // Items with an empty real path are skipped.
        if (requestCode == 188 || requestCode == 909) { // 图片选择返回
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null) {
                for (LocalMedia localMedia : selectList) {
                    if (localMedia.isCompressed()) {
                        uploadFile(localMedia.getCompressPath());
                    } else {
                        String realPath = localMedia.getRealPath();
                        if (!TextUtils.isEmpty(realPath)) {
                            uploadFile(localMedia.getRealPath());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // The click goes on only when ButtonUtils.isFastClick() returns true.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();

            // failMsg is checked before resultEntity, so the server's error text is shown in place
            // of the generic message.
            if (!TextUtils.isEmpty(failMsg)) {
                XToastUtil.showToast(this, failMsg);
                return;
            }
            if (resultEntity == null) {
                XToastUtil.showToast(this, "\u4eba\u8138\u6821\u9a8c\u4e0d\u901a\u8fc7\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20\u7167\u7247");
                return;
            }

            // The next screen gets the record number from the face-check result as "jlbh", along
            // with the incoming flag.
            bundle.putString("jlbh", resultEntity.getBh());
            bundle.putString("flag", flag);
            XIntentUtil.redirectToNextActivity(this, YwJcThreeActivity.class, bundle);
        } else if (v.getId() == R.id.iv_head) {
            // from is set before asking for permissions because the permission callback launches
            // the camera only when from is 1.
            from = 1;
            // 下面是常规用法，打开摄像头
            String[] permissions = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            requestPermission(permissions);
        } else if (v.getId() == R.id.tv_brith) {
            // 选择生日
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so the earliest date is 1 January 1900 and the latest is
            // now. The type array turns on year, month and day only.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            boolean[] type = {true, true, true, false, false, false};
            TimePickerBuilder timePickerBuilder = AppUiHelpers.configureTimePicker(new TimePickerBuilder(this, new AppUiHelpers()), type, getResources().getColor(R.color.black), startDate, endDate);
            AppUiHelpers.showPickerDate(timePickerBuilder, endDate, getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity entity) {
        if (entity != null) {
            // Keeps the id of the latest WorksEntity event received on the main thread. Null
            // events are ignored.
            workId = entity.getId();
        }
    }

    /**
     * 获取照相照片
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // createFileMuLu may only ask for storage permission again and leave cameraPhoto null. The
        // camera is started only when the file exists and the head-photo flow started this call.
        createFileMuLu();
        if (cameraPhoto != null && from == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            // With EXTRA_OUTPUT, the camera writes the full image to photoUri and does not return
            // a thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(String filePath) {
        File originalFile = new File(filePath);
        final String uploadPath;
        // Files over 200 KB go through compressImage first. That method returns the original path
        // if it fails, so uploadPath is always a usable path string.
        if (originalFile.length() > 200 * 1024) {
            filePath = compressImage(filePath);   // 超过200KB时先压缩
        }
        uploadPath = filePath;   // 最终上传路径

        final String uploadAddress = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(uploadAddress);
        File file = new File(uploadPath);
        // The image is sent as the multipart body field "file" to the certificate upload endpoint.
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the response as a list of stored files. Only the first entry is used, and
                // an empty list or null list does nothing.
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (from == 2) {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        } else {
                            // The saved path becomes headUrl, is shown in the head image, and is
                            // then sent for the face check.
                            headUrl = data.getData().get(0).getSavePath();
                            XImageUtils.load(YwJcTwoActivity.this, headUrl, binding.ivHead);
                            XToastUtil.showToast(YwJcTwoActivity.this, getString(R.string.upload_sucess));
                            uploadHybd(headUrl);
                        }
                    }
                } else {
                    XToastUtil.showToast(YwJcTwoActivity.this, data.getErrorInfo());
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

    private void hideErrorTip() {
        binding.tvErrorTip.setVisibility(View.GONE);
    }

    private void showErrorTip(String msg) {
        binding.tvErrorTip.setText(msg);
        binding.tvErrorTip.setVisibility(View.VISIBLE);
    }

    /**
     * 上传人脸校验
     */
    private void uploadHybd(String url) {
        try {
            // Clears the previous failure before the new check, so an old error does not keep
            // blocking the confirm button.
            failMsg = "";
            binding.tvErrorTip.setVisibility(View.GONE);
            // URL-encodes the image path so it can sit in the query string. The whole query is
            // then encrypted with SM2 using the cached "params_token" value, and the result is
            // appended as the single query parameter.
            url = URLEncoder.encode(url, "UTF-8");
            String params = "xyrbh=" + bh + "&url=" + url;
            String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
            String uploadAddress = ApiHostUtils.getHostUrl() + ("/personinfo/web/ywwczl/fyjl/hybd?query=") + query;
            RequestParams requestParams = new RequestParams(uploadAddress);
            XHttpUtils.get(YwJcTwoActivity.this, requestParams, DialogUtils.showLoadDialog(YwJcTwoActivity.this, "\u6b63\u5728\u4e0a\u4f20\u73b0\u573a\u7167\u7247..."), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<HybdResultEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<HybdResultEntity>>() {
                    }.getType());
                    if (data.getStatus() == 0 && data.getData() != null) {
                        // The result is stored only when ewmzt is 2; otherwise it is cleared.
                        if (data.getData().getEwmzt() == 2) {
                            resultEntity = data.getData();
                            XToastUtil.showToast(YwJcTwoActivity.this, "\u73b0\u573a\u7167\u7247\u6838\u9a8c\u6210\u529f");
                        } else {
                            // Clearing this means a previous passing check no longer lets the
                            // confirm button go ahead after a retaken photo fails.
                            resultEntity = null;
                            XToastUtil.showToast(YwJcTwoActivity.this, "\u73b0\u573a\u7167\u7247\u6838\u9a8c\u5931\u8d25");
                        }
                    } else {
                        // A non-zero status or missing data stores the server's error in failMsg
                        // and shows it in tvErrorTip and a toast. resultEntity keeps its earlier
                        // value, but the non-empty failMsg still blocks the confirm button.
                        failMsg = data.getErrorInfo();
                        binding.tvErrorTip.setVisibility(View.VISIBLE);
                        binding.tvErrorTip.setText(data.getErrorInfo());
                        XToastUtil.showToast(YwJcTwoActivity.this, data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // Network failure has the same effect, using the transport error message.
                    failMsg = errMsg;
                    binding.tvErrorTip.setVisibility(View.VISIBLE);
                    binding.tvErrorTip.setText(errMsg);
                    XToastUtil.showToast(YwJcTwoActivity.this, "\u73b0\u573a\u7167\u7247\u4e0a\u4f20\u5931\u8d25");
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            // If encoding or encryption throws, no request is sent and failMsg stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public ActivityYwjcTwoBinding getViewBinding() {
        return ActivityYwjcTwoBinding.inflate(getLayoutInflater());
    }
}
