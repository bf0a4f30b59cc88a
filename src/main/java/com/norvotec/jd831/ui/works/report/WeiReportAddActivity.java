/*
 * Collects a violation report for one person and submits it: a police-agency text, a violation
 * type picked from a dictionary dialog, a date from a picker, a remark edited on another screen,
 * and two attachment grids (evidence and notice documents). Each photo or gallery file is uploaded
 * on its own, and the returned file record is added to the grid chosen by `from`, which is set
 * when a photo dialog opens. postData checks the fields, builds a JSON body listing both grids,
 * encrypts it and posts it. The static methods take a WeiReportAddCallbacks or
 * MultiCallbackDispatcher result and forward it to the matching instance method.
 */
package com.norvotec.jd831.ui.works.report;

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
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.databinding.ActivityWeiReportAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import unnamed.MultiCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;
import unnamed.WeiReportAddCallbacks;

public class WeiReportAddActivity extends XBaseActivity<ActivityWeiReportAddBinding> implements View.OnClickListener {

    /**
     * Person passed in the "info" extra; initView reads the report's person fields from it when it
     * is present.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * yjBh, yjMc, wgxwCode and peoId go into the submitted body; renWu only decides in getData
     * whether the profile is fetched again.
     */
    private String yjMc, yjBh, wgxwCode, peoId, renWu, workID;

    /**
     * imageAddImages backs the evidence grid, whose list must be non-empty to submit;
     * imageAddNotice backs the notice grid and may stay empty.
     */
    private ImageAddUtil imageAddImages, imageAddNotice;

    /**
     * Target grid for the next camera capture and upload: 1 is evidence, 2 is notice. With 0,
     * onPermissionOpenAll starts no capture and uploadFile adds its result to neither grid.
     */
    private int from = 0;
    /**
     * The capture file is created in createFileMuLu, passed to the camera as photoUri, and read
     * back in onActivityResult case 1.
     */
    private File cameraPhoto;
    private Uri photoUri;

    // 创建拍照文件
    private void createFileMuLu() {
        // If either storage permission is missing, the permissions are requested and cameraPhoto
        // keeps its previous value, which may be null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.
                checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});//权限申请
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deletes any leftover file at that path so the capture starts from a new empty
                // file.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // An IOException is only logged, so cameraPhoto stays set even if the file could
                // not be created.
                e.printStackTrace();
            }
        }
    }

    //获取用户档案信息
    private void getUserData() {
        // The loaded profile comes back through a WeiReportAddCallbacks built with selector 0.
        FactoryUtils.getUserData(this, peoId,
                new WeiReportAddCallbacks(WeiReportAddActivity.this, 0));
    }

    /**
     * Forwards a loaded profile to fillPeopleInfo on the given instance.
     */
    public static void onUserDataLoaded(WeiReportAddActivity activity, PeopleInfoEntity userDataInfoEntity) {
        activity.fillPeopleInfo(userDataInfoEntity);
    }

    /**
     * Overwrites yjBh and yjMc only when the profile has them, so values already set from the
     * intent survive missing fields.
     */
    private void fillPeopleInfo(PeopleInfoEntity userDataInfoEntity) {
        workID = userDataInfoEntity.getFzrbh();

        if (userDataInfoEntity.getYjztbhList() != null && userDataInfoEntity.getYjztbhList().size() > 0) {
            if (userDataInfoEntity.getYjztbhList().get(0) != null) {
                yjBh = userDataInfoEntity.getYjztbhList().get(0).getYjztbh();
            }
        }
        if (userDataInfoEntity.getRyyjzt() != null) {
            yjMc = userDataInfoEntity.getRyyjzt().getName();
        }
        binding.tvName.setText(userDataInfoEntity.getXm());
    }

    /**
     * Forwards the user's choice from the evidence photo dialog to checkSelectVideoType.
     */
    public static void onVideoSourceChosen(WeiReportAddActivity activity, String type, String path) {
        activity.checkSelectVideoType(type, path);
    }

    //选择视频拍照类型
    private void checkSelectVideoType(String type, String path) {
        // Type "1" means camera and any other value means gallery. The camera path only requests
        // permissions; the capture itself starts in onPermissionOpenAll and reads `from` to pick
        // the grid.
        if (type.equals("1")) {//拍照
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});//权限申请
        } else {//相册
            // Opens the image gallery with compression and request code 188, which
            // onActivityResult handles.
            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.openImageGallery(
                            PictureSelector.create(WeiReportAddActivity.this), false)
                            .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showCameraPhotoDialog(WeiReportAddActivity activity) {
        activity.showVideoPhotoDialog();
    }

    private void showVideoPhotoDialog() {
        // `from` must be set before the dialog opens, because the later permission grant and
        // upload read it to pick the evidence grid.
        from = 1;
        DialogUtils.showPhotoDialog(this, new WeiReportAddCallbacks(WeiReportAddActivity.this, 6));//图片处理
    }

    /**
     * Forwards the user's choice from the notice photo dialog to checkSelectNoticeType.
     */
    public static void onNoticeSourceChosen(WeiReportAddActivity activity, String type, String path) {
        activity.checkSelectNoticeType(type, path);
    }

    //选择告知书拍照类型
    private void checkSelectNoticeType(String type, String path) {
        // Same branching as checkSelectVideoType; this method differs only in being reached
        // through the notice dialog, where `from` is 2.
        if (type.equals("1")) {//拍照
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});//权限申请
        } else {//相册
            AppUiHelpers.compressAndForResult(
                    AppUiHelpers.openImageGallery(
                            PictureSelector.create(WeiReportAddActivity.this), false)
                            .setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    public static void showNoticePhotoDialog(WeiReportAddActivity activity) {
        activity.showNoticePhotoDialog();
    }

    private void showNoticePhotoDialog() {
        // Marks the notice grid as the target before the dialog runs, for the same reason as
        // showVideoPhotoDialog.
        from = 2;
        DialogUtils.showPhotoDialog(this, new WeiReportAddCallbacks(WeiReportAddActivity.this, 3));//图片处理
    }

    public static void handleWgxwSelected(WeiReportAddActivity activity, BaseZiDianDialog dialog) {
        activity.applyWgXwSelection(dialog);
    }

    //选中违规行为后回显并记录编码
    private void applyWgXwSelection(BaseZiDianDialog dialog) {
        // The helper writes the chosen label into tvWgXw and returns its code. The label is only
        // checked for emptiness in postData, while the code is what gets posted as wgxw.
        wgxwCode = StringHelper.setSelectedTextAndGetCode(dialog, binding.tvWgXw);
    }

    public static void showBaseDataDialog(WeiReportAddActivity activity, List list) {
        activity.showBaseDataDialog(list);
    }

    private void showBaseDataDialog(List list) {
        // The list comes from the "wgxw" dictionary fetch started in onClick; a selection is
        // routed through MultiCallbackDispatcher with selector 25 to applyWgXwSelection.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(WeiReportAddActivity.this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(new MultiCallbackDispatcher(WeiReportAddActivity.this, baseZiDianDialog, 25));
        baseZiDianDialog.show();
    }

    public static void onWgTimePicked(WeiReportAddActivity activity, Date date, View view) {
        activity.applyWgTime(date, view);
    }

    private void applyWgTime(Date date, View view) {
        // Keeps day precision only, since the picker hides the time fields; this text is posted as
        // wfsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvWgTime.setText(time);
    }

    private void postData() {
        // Checks run in a fixed order (agency, violation type, date), and each failure shows a
        // toast and returns before any request is built.
        if (StringHelper.isEditTextEmpty(binding.etGajg)) {
            XToastUtil.showToast(WeiReportAddActivity.this, "请输入公安机关");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvWgXw)) {
            XToastUtil.showToast(WeiReportAddActivity.this, "请选择违规行为");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvWgTime)) {
            XToastUtil.showToast(WeiReportAddActivity.this, "请选择违规日期");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/violationreport/app/wgbg/reportAdd.do"));
        // The helper adds the two JSON content-type headers to params and returns the body object
        // that the following lines fill.
        JSONObject paramsJson = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            paramsJson.put("xyrbh", peoId);
            paramsJson.put("yjztbh", yjBh);
            paramsJson.put("yjztmc", yjMc);
            paramsJson.put("gajg", binding.etGajg.getText().toString());
            paramsJson.put("wgxw", wgxwCode);
            paramsJson.put("wfsj", binding.tvWgTime.getText().toString());
            paramsJson.put("bz", binding.tvWgRemark.getText().toString());
            // The source-channel value is fixed at "3" for this screen.
            paramsJson.put("sjLy", "3");
            // Coordinates come from the shared cache keys "lon" and "lat".
            paramsJson.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            paramsJson.put("lat", XShareCacheUtils.getInstance().getString("lat"));
            JSONArray array = new JSONArray();
            // Each uploaded evidence record becomes an object with path (lj), original name (mc),
            // file type taken from the name (hz) and size (dx).
            if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImages.getPaths().size(); i++) {
                    JSONObject js = new JSONObject();
                    js.put("lj", imageAddImages.getPaths().get(i).getSavePath());
                    js.put("mc", imageAddImages.getPaths().get(i).getOriginName());
                    js.put("hz", StrUtils.getFileType(imageAddImages.getPaths().get(i).getOriginName()));
                    js.put("dx", imageAddImages.getPaths().get(i).getFileSize());
                    array.put(js);
                }
            }
            paramsJson.put("fjList", array);
            // Evidence is required: with zero items the method returns here, before the button is
            // disabled or anything is sent.
            if (array.length() <= 0) {
                XToastUtil.showToast(WeiReportAddActivity.this, "请上传附件");
                return;
            }
            // Notice files are optional and are sent as an empty array when none are present.
            JSONArray arrayTwo = new JSONArray();
            if (imageAddNotice != null && imageAddNotice.getPaths() != null && !imageAddNotice.getPaths().isEmpty()) {
                for (int i = 0; i < imageAddNotice.getPaths().size(); i++) {
                    JSONObject js = new JSONObject();
                    js.put("lj", imageAddNotice.getPaths().get(i).getSavePath());
                    js.put("mc", imageAddNotice.getPaths().get(i).getOriginName());
                    js.put("hz", StrUtils.getFileType(imageAddNotice.getPaths().get(i).getOriginName()));
                    js.put("dx", imageAddNotice.getPaths().get(i).getFileSize());
                    arrayTwo.put(js);
                }
            }
            paramsJson.put("gjs", arrayTwo);
        } catch (JSONException e) {
        }
        // The helper disables the submit button and supplies the string stored under
        // "params_token". SM2Utils.encrypt uses it with the JSON text, and a submitting dialog is
        // shown during the post.
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(
                        binding.btSure, false, "params_token"), paramsJson.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true,
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // 网络请求失败
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String reuslt) {
                        // Status 0 means success; any other status shows the server's error text.
                        XResultData<Object> xResultData = new Gson().fromJson(reuslt, new TypeToken<XResultData>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(WeiReportAddActivity.this, WeiReportAddActivity.this.getString(R.string.add_sucess));
                            // Posts an event so EventBus subscribers can react to the new report
                            // before this screen closes.
                            EventBus.getDefault().post(new WeiBaoGaoListEntity());
                            WeiReportAddActivity.this.finish();
                        } else {
                            XToastUtil.showToast(WeiReportAddActivity.this, xResultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }
                });
    }

    private void uploadFile(String path) {
        // Sends the local file as the multipart field "file", with an uploading dialog shown.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // 网络请求失败
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String reuslt) {
                        XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(reuslt, new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());

                        if (xResultData.getStatus() == 0) {
                            // Only the first returned record is used, and it goes to the grid
                            // currently chosen by `from`.
                            if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                                if (from == 1) {
                                    imageAddImages.addImage(xResultData.getData().get(0));
                                    imageAddImages.notifyData();
                                } else if (from == 2) {
                                    imageAddNotice.addImage(xResultData.getData().get(0));
                                    imageAddNotice.notifyData();
                                }
                            }
                        } else {
                            XToastUtil.showToast(WeiReportAddActivity.this, xResultData.getErrorInfo());
                        }
                    }
                });
    }

    @Override
    public void getData() {
        // A profile fetch happens only when the "tag" extra is non-empty; otherwise the person
        // fields come only from the "info" extra in initView.
        if (!TextUtils.isEmpty(renWu)) {
            getUserData();
        }
    }

    @Override
    public void initListener() {
        // The submit button and the three report fields share onClick as their single click
        // handler.
        binding.btSure.setOnClickListener(this);
        binding.tvWgXw.setOnClickListener(this);
        binding.tvWgTime.setOnClickListener(this);
        binding.tvWgRemark.setOnClickListener(this);
    }


    /**
     * 初始化完成
     */
    @Override
    public void initView() {

        // Asks for storage permissions up front; onPermissionOpenAll then does nothing while
        // `from` is still 0.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // With no "info" extra, yjBh and yjMc stay null unless getData loads the profile.
        if (peopleListEntity != null) {
            workID = peopleListEntity.getFzrbh();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0) {
                if (peopleListEntity.getYjztbhList().get(0) != null) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                    // Unlike fillPeopleInfo, the name here comes from the first list entry's
                    // getRyyjzt, and yjMc keeps its value when that is null.
                    if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
        }
        StrUtils.getPhotoVideoText2(null, binding.tvVideoInfo);
        StrUtils.getPhotoVideoText2(null, binding.tvNoticeInfo);

        // The registration lets onEvent receive the edited remark and is undone in onDestroy.
        EventBus.getDefault().register(this);

        //图片或视频展示、编辑类
        imageAddImages = new ImageAddUtil(this, binding.gridVideo);
        // The evidence grid reports its actions through a WeiReportAddCallbacks with selector 1.
        imageAddImages.setOnImageAddListener(new WeiReportAddCallbacks(this, 1));//图片处理

        //告知人资料
        imageAddNotice = new ImageAddUtil(this, binding.gridNotice);
        // The notice grid uses selector 2, keeping its actions apart from the evidence grid's.
        imageAddNotice.setOnImageAddListener(new WeiReportAddCallbacks(this, 2));//图片处理

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Decodes the image the camera wrote to cameraPhoto and lets bitmapToFilePath
                // write the watermarked image back to that file before uploading it. Any
                // exception, including a null cameraPhoto, ends in a toast.
                case 1://拍照(视频，图片)
                    try {
                        Bitmap bm = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        if (XFileUtil.bitmapToFilePath(WeiReportAddActivity.this, bm, photoUri, cameraPhoto)) {//图片加水印
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(WeiReportAddActivity.this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(WeiReportAddActivity.this, "图片处理失败，请重试");
                    }
                    break;
                // Gallery results under either code take the same path.
                case 188:
                case 909:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia select : selectList) {
                            String path = null;
                            // Prefers the compressed copy, then the real path, then the raw path;
                            // items with none of these are skipped.
                            if (!TextUtils.isEmpty(select.getCompressPath())) {
                                path = select.getCompressPath();
                            } else if (!TextUtils.isEmpty(select.getRealPath())) {
                                path = select.getRealPath();
                            } else if (!TextUtils.isEmpty(select.getPath())) {
                                path = select.getPath();
                            }
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            // Videos are uploaded as they are; images are first saved as a
                            // watermarked private copy, and that copy is uploaded. Each file
                            // starts its own upload, so several picks append several records to
                            // the same grid.
                            if (StrUtils.isVideoFile(path)) {
                                uploadFile(path);
                            } else {
                                String savedPath = XFileUtil.saveAlbumWithWatermarkToPrivate(WeiReportAddActivity.this, select);
                                if (TextUtils.isEmpty(savedPath)) {
                                    XToastUtil.showToast(WeiReportAddActivity.this, "图片处理失败，请重试");
                                    continue;
                                }
                                uploadFile(savedPath);
                            }
                        }
                    }
                    break;

            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {//提交
            // postData runs only when ButtonUtils.isFastClick returns true for this tap.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_wg_xw) {//违规行为
            // Fetches the dictionary of type "wgxw"; the result returns through selector 4 and is
            // shown by showBaseDataDialog.
            FactoryUtils.getBaseDataType(this, "wgxw", new WeiReportAddCallbacks(WeiReportAddActivity.this, 4));
        } else if (v.getId() == R.id.tv_wg_time) {//违规时间
            Calendar startDate = Calendar.getInstance();
            // The earliest pickable date is this fixed calendar day; the end of the range and the
            // initial selection are both the current time.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // The boolean array shows year, month and day and hides hour, minute and second. The
            // pick returns through selector 5 to applyWgTime.
            AppUiHelpers.applyColorsAndShow(AppUiHelpers.configureTimePickerRange(
                    new TimePickerBuilder(this, new WeiReportAddCallbacks(WeiReportAddActivity.this, 5)),
                    new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate),
                    getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_wg_remark) {//违规备注
            // The remark is edited on InputInfoActivity, which receives the current text under
            // "info"; the new text returns as an InputEntity event handled by onEvent.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            StringHelper.putTextIntoBundle(binding.tvWgRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in initView.
        EventBus.getDefault().unregister(this);
    }


    //接收回调的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // Replaces the remark with the text returned from InputInfoActivity.
        if (event != null) {
            binding.tvWgRemark.setText(event.getInfo());
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Both branches do the same capture with request code 1; `from` is read again only when
        // the upload finishes, to pick the grid.
        if (from == 1) {
            //检查目录
            createFileMuLu();
            // A capture starts only if createFileMuLu has produced a file, so missing storage
            // permissions mean no camera launch.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image into cameraPhoto, which
                // onActivityResult case 1 reads back.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
        if (from == 2) {
            //检查目录
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public ActivityWeiReportAddBinding getViewBinding() {
        // Inflates the generated binding whose views the rest of the class reads through
        // `binding`.
        return ActivityWeiReportAddBinding.inflate(getLayoutInflater());
    }
}
