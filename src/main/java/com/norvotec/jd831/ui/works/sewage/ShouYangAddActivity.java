/*
 * Collects one or more sample codes and at least one photo, then submits them together as one
 * encrypted record. Codes come from three places: the intent extra, blank rows added by the add
 * button, and WyYbBhBean events posted on EventBus. Each code that arrives by event is checked
 * against the server and removed again if it is not accepted. Photos are taken with the camera
 * once permissions are granted, written to a fresh file and uploaded, and the returned file entry
 * is added to the image grid. Submitting gathers the non-empty codes and the uploaded file
 * entries, encrypts the JSON and closes the screen on success.
 */
package com.norvotec.jd831.ui.works.sewage;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.YbBhAddListAdapter;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WyYbBhBean;
import com.norvotec.jd831.databinding.ActivityWsSyJgAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 1.先校验 是否输入了，然后提交 提交就是上传
 */
public class ShouYangAddActivity extends XBaseActivity<ActivityWsSyJgAddBinding> {

    // 供监听器类调用的静态入口
    public static void handleImageAdd(ShouYangAddActivity activity) {
        activity.openCameraFromAdd();
    }

    /**
     * Forwards to onBhValidated, where only a non-empty bh removes the bean's number from the
     * list.
     */
    public static void removeBhOnValidated(ShouYangAddActivity activity, WyYbBhBean bean, String bh, String s) {
        activity.onBhValidated(bean, bh, s);
    }
    /**
     * Sample codes shown in the recycler, one per row, where an empty string is a blank row that
     * postData skips. The same list object is handed to the adapter, so every change to it here is
     * followed by notifyDataSetChanged.
     */
    private List<String> bfqyBeanList = new ArrayList<>();
    private YbBhAddListAdapter listAdapter;
    private String ybBh;
    private ImageAddUtil imageAddImg;
    /**
     * Empty file that the camera writes into; createFileMuLu recreates it before each capture.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Set to 1 by openCameraFromAdd and never reset in this class, so from then on every
     * onPermissionOpenAll call opens the camera.
     */
    private int from = 0;//1 拍照添加图片

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btAdd.setOnClickListener(this::onAddClick);
        binding.btSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initView() {
        ybBh = getIntent().getStringExtra("bh");
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new YbBhAddListAdapter(this, bfqyBeanList);
        binding.mRecycle.setAdapter(listAdapter);

        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(10);
        // The grid's add action starts the permission request that leads to the camera.
        imageAddImg.setOnImageAddListener(() -> openCameraFromAdd());


        // The list always starts with exactly one row: the code passed as the "bh" extra, or a
        // blank row for typing one.
        if (!TextUtils.isEmpty(ybBh)) {
            bfqyBeanList.add(ybBh);
            listAdapter.notifyDataSetChanged();
        } else {
            bfqyBeanList.add("");
            listAdapter.notifyDataSetChanged();

        }

        // Needed for onEvent to receive scanned codes; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        createFileMuLu();
    }


    private void createFileMuLu() {
        // Without both storage permissions this only requests them and leaves cameraPhoto
        // unchanged. Otherwise any existing file at the PhotoUtil path is deleted and an empty one
        // is created, so a capture never reads an older photo. An IOException is only printed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));//照相机的File对象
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {// 如果返回码是可以用的
            // 得到图片的全路径
            switch (requestCode) {
                // Request code 1 is the camera capture started in onPermissionOpenAll. The photo
                // written to cameraPhoto is decoded and passed with photoUri to XFileUtil, and the
                // file is uploaded only when that returns true.
                case 1:
                    Bitmap mBitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean result = XFileUtil.bitmapToFilePath(this, mBitmap, photoUri, cameraPhoto);
                    if (result) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the list and the adapter. bean.getPos() picks the
     * row: with rows ["A", ""] and pos 1, the blank row becomes the scanned code. With pos 5 the
     * position is past the end, so the code is appended as a third row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WyYbBhBean bean) {
        //校验 扫码的时候，如果没有，就添加一条到集合里
        if (bean != null) {
            if (bfqyBeanList.size() > bean.getPos()) {
                bfqyBeanList.set(bean.getPos(), bean.getNum());
            } else {
                bfqyBeanList.add(bean.getNum());
            }
            listAdapter.notifyDataSetChanged();
            // Validation runs after the code is already in the list. A rejected code, or one that
            // could not be checked because the request failed, is removed again in onBhValidated.
            jiaoYanBh(bean.getNum(), (s, s1) -> onBhValidated(bean, s, s1));
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Creates a new capture file, wraps it in a Uri through XFileUtil and keeps that Uri in
        // photoUri for onActivityResult, then starts the camera with request code 1.
        if (from == 1) {
            createFileMuLu();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//特别关键的一步，指定图片的输出。这个路径就是在上面得到的那个路径
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Posts the code under the key "ybCode" to the check endpoint. The callback gets ("", "") when
     * the server returns status 0. It gets ("1", "1") when the server returns another status,
     * after that status's error is shown, and also when the request fails. Callers therefore treat
     * a non-empty first value as not accepted.
     */
    private void jiaoYanBh(String bh, DialogUtils.OnResult onResult) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/syJy"));
        HashMap<String, String> hashMap = CommonHelper.addHeadersForMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        String json = CommonHelper.toJsonBody(hashMap, CommonHelper.putAndGetCache(hashMap, "ybCode", bh, "params_token"));
        XHttpUtils.postJsonNoCan(this, params, json, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String strResult) {
                XResultData xResultData = new Gson().fromJson(strResult, new TypeToken<XResultData>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    onResult.onSuccess("", "");
                } else {
                    XToastUtil.showToast(ShouYangAddActivity.this, xResultData.getErrorInfo());
                    onResult.onSuccess("1", "1");
                }
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {
                onResult.onSuccess("1", "1");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adds a blank row. Both buttons are gated by ButtonUtils.isFastClick, and the action runs
     * only when it returns true.
     */
    private void onAddClick(View v) {
        if (ButtonUtils.isFastClick()) {
            bfqyBeanList.add("");
            listAdapter.notifyDataSetChanged();
        }
    }

    private void onSubmitClick(View v) {
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    private void openCameraFromAdd() {
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void onBhValidated(WyYbBhBean bean, String bh, String s) {
        // 校验不通过时移除该编号
        if (!TextUtils.isEmpty(bh)) {
            // Removes by value, so only the first row equal to the number is removed; if the same
            // code sits in two rows, the other row stays.
            bfqyBeanList.remove(bean.getNum());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the body in this order: the source field, then the non-empty codes, then one entry
     * per uploaded image. If either list is empty, a toast is shown and the method returns before
     * any request is sent.
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/sy"));
        JSONObject hashMap = StringHelper.addHeadersForJson(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            //样本编码加密前集合
            hashMap.put("sjLy", "3");
            JSONArray ybCodeNoList = new JSONArray();
            if (bfqyBeanList != null && bfqyBeanList.size() > 0) {
                for (int i = 0; i < bfqyBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(bfqyBeanList.get(i))) {
                        ybCodeNoList.put(bfqyBeanList.get(i));
                    }
                }
            }

            if (ybCodeNoList.length() <= 0) {
                XToastUtil.showToast(this, "请新增样本编号");
                return;
            }
            hashMap.put("ybCodeList", ybCodeNoList);
            JSONArray filePaths = new JSONArray();
            // Each uploaded file becomes an object holding its save path, its original name, a
            // type derived from that name, and its size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    jsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    filePaths.put(jsonObject);
                }
            }

            if (filePaths.length() <= 0) {
                XToastUtil.showToast(this, "请上传样本照片");
                return;
            }
            hashMap.put("fjList", filePaths);
        } catch (JSONException e) {
        }
        // The JSON text is SM2-encrypted with a key obtained through the helper under the
        // "params_token" cache name, in the same call that takes the submit button and false. The
        // button is enabled again on a non-zero status or a failed request, so the user can submit
        // again.
        String json =
                SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetCache(binding.btSubmit, false, "params_token"), hashMap.toString());
        XHttpUtils.postJsonNoCan(this, params, json, DialogUtils.showLoadDialog(this,
                        getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String strResult) {
                        XResultData xResultData = new Gson().fromJson(strResult, new TypeToken<XResultData>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(ShouYangAddActivity.this,
                                    getString(R.string.sub_sucess));
                            StringHelper.postEvent(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(ShouYangAddActivity.this,
                                    xResultData.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String failMsg) {
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Sends the photo as the multipart field "file" while a loading dialog is shown.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String strResult) {
                        XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(strResult, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                        // Only the first returned file is added, even if the server returns
                        // several. A failed upload adds nothing.
                        if (xResultData.getStatus() == 0 && xResultData.getData() != null
                                && xResultData.getData().size() > 0) {
                            imageAddImg.addImage(xResultData.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }

                    // A failed upload leaves the grid unchanged and shows no message here.
                    @Override
                    public void onFailed(int errorCode, String failMsg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public ActivityWsSyJgAddBinding getViewBinding() {
        return ActivityWsSyJgAddBinding.inflate(getLayoutInflater());
    }
}
