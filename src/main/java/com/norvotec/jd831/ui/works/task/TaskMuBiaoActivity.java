/*
 * Shows one target task by its bh, lets the user either complete it or forward it to lower units,
 * and submits the result. getData loads the task and uses its type code to choose which input
 * section is visible: code "1" shows the file list and turns the submit button into "返回", code "2"
 * shows the text-entry list, and code "3" shows the activity photo and video grids. Attachments
 * come from the camera, the gallery or the video recorder, all arrive in onActivityResult and are
 * sent through uploadFile. The shared field from decides which list receives each uploaded file.
 * postData builds a JSON body from the radio choice and the task type, encrypts it with SM2Utils,
 * posts it, and on success posts an EventBus event and closes the screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.TaskMuBiaoAddImgListAdapter;
import com.norvotec.jd831.adapter.TaskMuBiaoAddListAdapter;
import com.norvotec.jd831.bean.MbrwInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SjsjNrBean;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityTaskMuBiaoBinding;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * The activity is its own listener for button clicks, for the complete/forward radio group and for
 * row clicks from the file-list adapter, so each of those callbacks is implemented below.
 */
public class TaskMuBiaoActivity extends XBaseActivity<ActivityTaskMuBiaoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TaskMuBiaoAddImgListAdapter.OnItemClickListener {

    // 供监听器类调用的静态入口
    public static void uploadFile(TaskMuBiaoActivity activity, String path, String code, String value) {
        // Only path is passed on. The upload target is still decided by the from field that was
        // set before the picker or camera was opened.
        activity.uploadFile(path);
    }

    /**
     * Set only by onCheckedChanged. postData takes the forwarding branch when this is "2" and the
     * completion branch otherwise.
     */
    private String zjwc="1";//1表示是，2表示否
    /**
     * Read from the "bh" intent extra in initView. It goes into the getData query and into every
     * submitted body.
     */
    private String bh;
    /**
     * Stays null until the getData response arrives. postData compares with "1".equals(rwlxCode)
     * and similar forms, so a null here just skips every type branch and sends only bh and bz.
     */
    private String rwlxCode;
    private TaskMuBiaoAddListAdapter muBiaoAddListAdapter;
    private ImageAddUtil imageAddHdImg;  //活动图片
    private ImageAddUtil imageAddHdVideo;  //活动视频
    private TaskMuBiaoAddImgListAdapter muBiaoAddImgListAdapter;
    /**
     * Holds the same row object handed to onItemClick. uploadFile appends the new file to its urls
     * when from is 2.
     */
    private SjsjNrBean sjsjNrBean;
    /**
     * Written before a picker or camera is opened and read again when a result or permission
     * callback arrives. Because there is one field, results always go to whichever target was
     * chosen most recently.
     */
    private int from = 0;  //2:列表资料图片上传，3:活动图片，4:活动视频
    /**
     * Stays -1 until a row is clicked. While it is -1, uploadFile discards a from == 2 result
     * instead of writing it into the list.
     */
    private int nowPosition = -1;
    /**
     * Empty means submission is allowed. Any other value is the toast text that onClick shows
     * instead of calling postData.
     */
    private String isTijiao = ""; //任务开始日期在当前日期之后的不能提交
    /**
     * The last unit selection received through onEvent. It is sent back as "val" so the
     * multi-choice screen can reopen with it.
     */
    private ZiDianEventEntity ziDianEvent;

    @Override
    public void getData() {
        // The cached token is built into the query together with bh, and the request is a GET with
        // a loading dialog.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/organize/app/mbwcrw/getRwxq?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params,DialogUtils.showLoadDialog(TaskMuBiaoActivity.this,""), new XHttpResponseCallBack() {
            // The failure and finish callbacks are empty. On a failed load the layout keeps its
            // inflated defaults and the user sees no message.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // TypeToken keeps the generic MbrwInfoEntity type, so getData() returns the entity
                // and not a map.
                XResultData<MbrwInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<MbrwInfoEntity>>() {
                }.getType());
                // Only status 0 fills the screen. Other statuses are dropped silently.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        if (data.getData().getRwlx() !=null) {
                            binding.info.tvRwlx.setText(data.getData().getRwlx().getName());
                            rwlxCode = data.getData().getRwlx().getCode();
                            // Type "1" hides the remark and the data-entry section and relabels
                            // the button "返回", so onClick closes the screen instead of submitting.
                            if (data.getData().getRwlx().getCode().equals("1")) {
                                binding.linYd.setVisibility(View.GONE);
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                binding.tvMbwZjwcTs.setVisibility(View.VISIBLE);
                                binding.linRemark.setVisibility(View.GONE);
                                binding.btSubmit.setText("返回");
                            } else if (data.getData().getRwlx().getCode().equals("2")) {
                                binding.linYd.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                // The text-entry adapter is built only for type "2". postData
                                // reads its list back when it builds the sjsjnr array.
                                muBiaoAddListAdapter = new TaskMuBiaoAddListAdapter(TaskMuBiaoActivity.this, data.getData().getSjsjnr());
                                binding.recycleLv.setAdapter(muBiaoAddListAdapter);
                                binding.tvMbwZjwcTs.setVisibility(View.GONE);
                            } else if (data.getData().getRwlx().getCode().equals("3")) { //活动
                                binding.linYd.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.GONE);
                                binding.tvMbwZjwcTs.setVisibility(View.GONE);
                            }
                        }
                        binding.info.tvRwmc.setText(data.getData().getRwmc());
                        binding.info.tvRwyq.setText(data.getData().getRwyq());
                        binding.info.tvZrdw.setText(data.getData().getZrdwmc());
                        // Mode code "1" adds the period name after a colon when zqpl is present,
                        // giving "mode:period". Code "0" shows only the mode name. Any other code
                        // leaves the text as it was.
                        if (data.getData().getRwms() != null &&!TextUtils.isEmpty(data.getData().getRwms().getCode())) {
                            if (data.getData().getRwms().getCode().equals("1")) {
                                if (data.getData().getZqpl() != null) {
                                    binding.info.tvRwms.setText(data.getData().getRwms().getName()+":"+data.getData().getZqpl().getName());
                                } else {
                                    binding.info.tvRwms.setText(data.getData().getRwms().getName());
                                }
                            } else if (data.getData().getRwms().getCode().equals("0")) {
                                binding.info.tvRwms.setText(data.getData().getRwms().getName());
                            }
                        }

                        // The task period is shown as the start time, then " 至 ", then the end
                        // time.
                        binding.info.tvRwzq.setText(data.getData().getKssj()+" 至 "+data.getData().getJssj());
                        binding.info.gridImg.setAdapter(new FileAllTypeAdapter(TaskMuBiaoActivity.this,data.getData().getXgwj()));
                        if (data.getData().getPfms() != null) {
                            binding.info.tvPfms.setText(data.getData().getPfms().getName());
                        }
                        binding.info.tvRwfz.setText(data.getData().getRwfz());
                        // The forwarding details block appears only when the forwarding unit name
                        // is non-empty.
                        if (!TextUtils.isEmpty(data.getData().getZfdwmc())) {
                            binding.info.linZf.setVisibility(View.VISIBLE);
                            binding.info.tvZfdw.setText(data.getData().getZfdwmc());
                            binding.info.tvZfr.setText(data.getData().getZfrxm());
                            binding.info.tvZfrdh.setText(data.getData().getZfrdh());
                        }

                        // Today is formatted to yyyy-MM-dd and parsed back, which drops the time
                        // of day, so both dates compare at day precision. If the start day is
                        // tomorrow, startDate is larger and submission is blocked. If it is today,
                        // the times are equal and submission is allowed.
                        Date startDate = XDateUtil.getDateByFormat(data.getData().getKssj(), "yyyy-MM-dd");
                        String dateTime = XDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
                        Date nowDate = XDateUtil.getDateByFormat(dateTime, "yyyy-MM-dd");
                        if ((startDate.getTime() > nowDate.getTime())) {
                            isTijiao = "请在任务周期内提交";
                        } else {
                            isTijiao = "";
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The task list rows report clicks through onItemClick, which the adapter calls. Only the
        // radio group, the submit button and the unit chooser are wired here.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvZbXjDw.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Both getData and postData depend on bh being read here.
        bh = getIntent().getStringExtra("bh");
        binding.recycleLv.setLayoutManager(new LinearLayoutManager(this));
        StrUtils.getPhotoVideoText(binding.tvHdHdImgInfo,binding.tvHdVideoInfo);
        // The photo grid and the video grid each allow four items. Each one has its own
        // ImageAddUtil, which holds the uploaded entries that postData reads through getPaths().
        imageAddHdImg = new ImageAddUtil(this,binding.gridHdImg);
        imageAddHdImg.setMax(4);
        imageAddHdImg.setOnImageAddListener(() -> {
            // from is set before the dialog opens, so whichever way the photo arrives, uploadFile
            // adds it to the photo grid.
            from = 3;
            DialogUtils.showPhotoDialog(this, (code, value) -> {
                //1:拍照，其它:相册选择
                if (code.equals("1")) {
                    // The camera is not started here. onPermissionOpenAll starts it and checks
                    // from to choose photo capture.
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine());
                    // Uses request code 188, which is the same code as the video gallery.
                    // onActivityResult treats both alike, and only from tells them apart.
                    AppUiHelpers.startForResult(AppUiHelpers.setMaxSelect(imageAddHdImg, 4, model), 188);
                }
            });
        });
        imageAddHdVideo = new ImageAddUtil(this,binding.gridHdVideo);
        imageAddHdVideo.setMax(4);
        imageAddHdVideo.setOnImageAddListener(() -> {
            from = 4;
            DialogUtils.showPhotoDialog(this, (code, value) -> {
                //1:录像，其它:相册选择视频
                if (code.equals("1")) {
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    // The video gallery is limited to exactly one selection, with both the minimum
                    // and the maximum set to 1.
                    AppUiHelpers.startForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false).setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(1).setMinSelectNum(1), 188);
                }
            });
        });
        // Needed for onEvent to receive the unit choice. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void postData() {
        JSONObject jsonObject = new JSONObject();
        String makeurl = "/organize/app/mbwcrw/wcrw";
        // Forwarding sends bh and the array of chosen unit codes to the zfrw endpoint. No remark
        // is included in this mode.
        if (zjwc.equals("2")) {
            try {
                jsonObject.put("bh", bh);
                // With no units chosen, the method returns before any request is made, so the
                // submit button is never touched.
                if (ziDianEvent == null || ziDianEvent.getZiDianEntityList() == null || ziDianEvent.getZiDianEntityList().size() <= 0) {
                    XToastUtil.showToast(TaskMuBiaoActivity.this, "请选择转办的下级单位");
                    return;
                }
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                    jsonArray1.put(ziDianEvent.getZiDianEntityList().get(i).getDwdm());
                }
                jsonObject.put("dwdm", jsonArray1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            makeurl = "/organize/app/mbwcrw/zfrw";
        } else {
            try {
                jsonObject.put("bh", bh);
                // Type "1" turns each row's uploaded files into entries with lj, mc (the row
                // name), hz, dx and sjLy "3". For rows A (one saved file) and B (no files), A's
                // entry is added, name becomes B, the outer loop stops and the toast reads "请上传B".
                if ("1".equals(rwlxCode)) {
                    JSONArray jsonArray = new JSONArray();
                    String name = "";
                    if (muBiaoAddImgListAdapter != null && muBiaoAddImgListAdapter.getList().size() > 0) {
                        for (int i = 0; i < muBiaoAddImgListAdapter.getList().size(); i++) {
                            SjsjNrBean entity = muBiaoAddImgListAdapter.getList().get(i);
                            if (entity != null && entity.getUrls() != null && entity.getUrls().size() > 0) {
                                for (int j = 0; j < entity.getUrls().size(); j++) {
                                    JSONObject jsonObject1 = new JSONObject();
                                    if (TextUtils.isEmpty(entity.getUrls().get(j).getSavePath())) {
                                        name = entity.getZlmc();
                                        // This break leaves only the inner loop, so later rows are
                                        // still examined and may overwrite name.
                                        break;
                                    }
                                    jsonObject1.put("lj", entity.getUrls().get(j).getSavePath());
                                    jsonObject1.put("mc", entity.getZlmc());
                                    jsonObject1.put("hz", StrUtils.getFileType(entity.getUrls().get(j).getOriginName()));
                                    jsonObject1.put("dx", entity.getUrls().get(j).getFileSize());
                                    jsonObject1.put("sjLy", "3");
                                    jsonArray.put(jsonObject1);
                                }
                            } else {
                                name = entity.getZlmc();
                                break;
                            }
                        }
                    }

                    // Java binds && tighter than ||, so this reads as (the list has rows and none
                    // produced an entry) or a row name was recorded.
                    if (muBiaoAddImgListAdapter != null && muBiaoAddImgListAdapter.getList().size() > 0 && jsonArray.length() <= 0 || !TextUtils.isEmpty(name)) {
                        XToastUtil.showToast(this,"请上传"+name);
                        return;
                    }
                    jsonObject.put("xgzl", jsonArray);

                } else if ("2".equals(rwlxCode)) {
                    JSONArray jsonArray = new JSONArray();
                    String name = "";
                    if (muBiaoAddListAdapter != null && muBiaoAddListAdapter.getList() != null && muBiaoAddListAdapter.getList().size() > 0) {
                        for (int i = 0; i < muBiaoAddListAdapter.getList().size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            if (TextUtils.isEmpty(muBiaoAddListAdapter.getList().get(i).getSjsjnr())) {
                                name = muBiaoAddListAdapter.getList().get(i).getZlmc();
                                break;
                            }
                            jsonObject1.put("bh",muBiaoAddListAdapter.getList().get(i).getBh());
                            jsonObject1.put("zlmc", muBiaoAddListAdapter.getList().get(i).getZlmc());
                            jsonObject1.put("sjsjnr", muBiaoAddListAdapter.getList().get(i).getSjsjnr());
                            jsonObject1.put("sjLy", "3");
                            jsonArray.put(jsonObject1);
                        }
                    }
                    if ((muBiaoAddListAdapter != null && muBiaoAddListAdapter.getList() != null && muBiaoAddListAdapter.getList().size() > 0 && jsonArray.length() <= 0) ||!TextUtils.isEmpty(name)) {
                        XToastUtil.showToast(this,"请输入"+name);
                        return;
                    }
                    jsonObject.put("sjsjnr", jsonArray);
                } else if ("3".equals(rwlxCode)) { //活动
                    JSONArray jsonArray = new JSONArray();
                    if (imageAddHdImg != null && imageAddHdImg.getPaths() != null && imageAddHdImg.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddHdImg.getPaths().size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("lj", imageAddHdImg.getPaths().get(i).getSavePath());
                            jsonObject1.put("mc", imageAddHdImg.getPaths().get(i).getOriginName());
                            jsonObject1.put("hz", StrUtils.getFileType(imageAddHdImg.getPaths().get(i).getOriginName()));
                            jsonObject1.put("dx", imageAddHdImg.getPaths().get(i).getFileSize());
                            jsonObject1.put("sjLy", "3");
                            jsonArray.put(jsonObject1);
                        }
                    }
                    if (jsonArray.length() <= 0) {
                        XToastUtil.showToast(this,"请上传活动照片");
                        return;
                    }
                    jsonObject.put("hdzp", jsonArray);
                    JSONArray jsonArray2 = new JSONArray();
                    if (imageAddHdVideo != null && imageAddHdVideo.getPaths() != null && imageAddHdVideo.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddHdVideo.getPaths().size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("lj", imageAddHdVideo.getPaths().get(i).getSavePath());
                            jsonObject1.put("mc", imageAddHdVideo.getPaths().get(i).getOriginName());
                            jsonObject1.put("hz", StrUtils.getFileType(imageAddHdVideo.getPaths().get(i).getOriginName()));
                            jsonObject1.put("dx", imageAddHdVideo.getPaths().get(i).getFileSize());
                            jsonObject1.put("sjLy", "3");
                            jsonArray2.put(jsonObject1);
                        }
                    }
                    if (jsonArray2.length() <= 0) {
                        XToastUtil.showToast(this,"请上传活动视频");
                        return;
                    }
                    jsonObject.put("hdsp", jsonArray2);
                }
                // The remark is added for every type in completion mode, including type "1", where
                // the remark field is hidden.
                jsonObject.put("bz",binding.etRemark.getText().toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), makeurl));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        String value = jsonObject.toString();
        // SM2Utils.encrypt receives the JSON text and the value returned by
        // ProviderHelpers.setEnabledAndGetCache, which is called with the submit button, false and
        // the "params_token" key. The encrypted string is what postJson sends.
        String token = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetCache(binding.btSubmit, false, "params_token"), value);
        XHttpUtils.postJson(this, params, token, DialogUtils.showLoadDialog(TaskMuBiaoActivity.this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Both the failure and finish callbacks enable the submit button again, so it
                // becomes clickable after any outcome.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On status 0 the screen shows a toast, posts an event on the default bus and
                // closes. Any other status shows the server's error text and keeps the screen open
                // so the user can retry.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TaskMuBiaoActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postEvent(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(TaskMuBiaoActivity.this, data.getErrorInfo());
                }

            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 188 comes from either gallery, 1 from the photo
        // camera and 211 from the video recorder.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    for (LocalMedia media : result) {
                        // For each item only the first non-empty path is used, in this order:
                        // compressed, real, then plain path.
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            uploadFile(media.getCompressPath());
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            // Integer division by 1,000,000 floors the size to whole megabytes.
                            // 19,999,999 bytes gives 19 and uploads at once, while 20,000,000
                            // bytes gives 20 and shows the confirmation dialog first.
                            long length = XFileUtil.getFileSize(media.getRealPath()) / 1000000;
                            if (length >= 20) {
                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, value) -> uploadFile(media.getRealPath()));
                                // The oversized item is uploaded only if the dialog callback runs.
                                // The loop continues, so items after it in the same selection
                                // are still uploaded.
                                continue;
                            }
                            uploadFile(media.getRealPath());
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            // The plain path follows the same 20 MB rule as the real path above.
                            long length = XFileUtil.getFileSize(media.getPath()) / 1000000;
                            if (length >= 20) {
                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, value) -> uploadFile(media.getPath()));
                                continue;
                            }
                            uploadFile(media.getPath());
                        }
                    }
                }
            } else if (requestCode == 1) {
                try {
                    // The captured image is decoded and written back to the same file before
                    // upload. Upload happens only if that write reports success, and any exception
                    // drops the photo with a toast.
                    if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(this, "照片处理失败，请重新拍照");
                }
            } else if (requestCode == 211) {
                // The recorder's result carries the file in the "path" extra, and an empty value
                // is ignored. The size rule is the same as for gallery items, but there is only
                // one file, so the dialog replaces the direct upload.
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    long length = XFileUtil.getFileSize(path) / 1000000;
                    if (length >= 20) {
                        DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, value) -> uploadFile(path));
                    } else {
                        uploadFile(path);
                    }
                }
            }
        }
    }

    /**
     * Both fields must survive from the camera launch to its result. createFileMuLu and
     * onPermissionOpenAll set them, and the request code 1 branch reads them.
     */
    private File cameraPhoto;
    private Uri photoUri;

    private void createFileMuLu() {
        // When both storage permissions are granted, this replaces any existing file at the
        // PhotoUtil path with a new empty one. An IOException is only printed, and cameraPhoto
        // stays assigned anyway.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
            // Without permission this only asks for it. cameraPhoto keeps its previous value,
            // which is null on first use, and that makes onPermissionOpenAll skip the camera
            // launch.
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(permission);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An empty rwlxCode, for example before getData has answered, falls into the else branch
        // and gets "提交".
        if (checkedId == R.id.rb_yes) {
            if (!TextUtils.isEmpty(rwlxCode) && rwlxCode.equals("1")) {
                binding.tvMbwZjwcTs.setVisibility(View.VISIBLE);
                binding.linYd.setVisibility(View.GONE);
                binding.btSubmit.setText("返回");
            } else {
                binding.linYd.setVisibility(View.VISIBLE);
                binding.tvMbwZjwcTs.setVisibility(View.GONE);
                binding.btSubmit.setText("提交");
            }
            binding.linNoDx.setVisibility(View.GONE);
            zjwc = "1";
        } else if (checkedId == R.id.rb_no) {
            binding.tvMbwZjwcTs.setVisibility(View.GONE);
            binding.linYd.setVisibility(View.GONE);
            binding.linNoDx.setVisibility(View.VISIBLE);
            binding.btSubmit.setText("提交");
            zjwc = "2";
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // Submission proceeds only when isFastClick returns true, which throttles repeated
            // taps.
            if (ButtonUtils.isFastClick()) {
                // The button label acts as state here. onCheckedChanged and getData set the same
                // literals, so any change to the wording must be made in all of those places
                // together.
                if (binding.btSubmit.getText().toString().equals("返回")) {
                    finish();
                } else {
                    if (TextUtils.isEmpty(isTijiao)) {
                        postData();
                    } else {
                        XToastUtil.showToast(this, isTijiao);
                    }
                }
            }
        } else if (v.getId() == R.id.tv_zb_xj_dw) {
            Bundle bd = new Bundle();
            // The value 1 put under "from" is the same value that onEvent accepts from getFrom(),
            // and "val" carries the previous selection when there is one.
            bd.putInt("from", 1);
            bd.putString("param", "zfxjdw");
            bd.putString("title", "转发下级单位");
            if (ziDianEvent != null) {
                bd.putSerializable("val", ziDianEvent);
            }
            XIntentUtil.redirectToNextActivity(TaskMuBiaoActivity.this, MulChoiceList1Activity.class,bd);
        }
    }

    /**
     * 上传文件
     *
     * @param path
     */
    private void uploadFile(String path) {
        // Sends the file as the multipart "file" field. The failure and finish callbacks are
        // empty, so a network failure shows no message.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(TaskMuBiaoActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned entity is used. The from value at response time, not at
                // request time, decides where it goes.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size()>0) {
                        if (from == 2) {
                            if (nowPosition > -1) {
                                // Appends to the urls list of the row that was clicked, stores the
                                // row back at nowPosition and refreshes the whole list.
                                sjsjNrBean.getUrls().add(data.getData().get(0));
                                muBiaoAddImgListAdapter.getList().set(nowPosition,sjsjNrBean);
                                String str = new Gson().toJson(muBiaoAddImgListAdapter.getList());
                                muBiaoAddImgListAdapter.notifyDataSetChanged();
                            }
                        } else if (from == 3) {
                            // Each grid adds the entity and then needs notifyData to redraw.
                            // postData later reads the entries back through getPaths().
                            imageAddHdImg.addImage(data.getData().get(0));
                            imageAddHdImg.notifyData();
                        } else if (from == 4) {
                            imageAddHdVideo.addImage(data.getData().get(0));
                            imageAddHdVideo.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TaskMuBiaoActivity.this, data.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity evnet) {
        // Runs on the main thread, which lets it update the label directly. Events whose getFrom()
        // is not 1 are ignored.
        if (evnet != null &&  evnet.getFrom() == 1) {
            this.ziDianEvent = evnet;
            binding.tvZbXjDw.setText("当前转办单位"+evnet.getZiDianEntityList().size()+"个");
        }
    }

    /**
     * 图片上传
     * @param entity 要上传哪行
     * @param position
     */
    @Override
    public void onItemClick(SjsjNrBean entity, int position) {
        // The row and its position are stored before the dialog opens. from is set to 2 only once
        // the user picks an option in the dialog.
        nowPosition = position;
        sjsjNrBean = entity;
        DialogUtils.showPhotoDialog(this, (code, value) -> {
            from = 2;
            if (code.equals("1")) {
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                PictureSelectionModel model = AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine());
                AppUiHelpers.startForResult(AppUiHelpers.setMaxSelect(imageAddHdImg, 4, model), 188);
            }
        });
    }

    /**
     * 权限开启后拍照或录像
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Photo capture writes to cameraPhoto through a content Uri passed as EXTRA_OUTPUT with
        // request code 1. from 4 opens the recorder with code 211. Any other from value, including
        // the initial 0, does nothing.
        if (from == 2 || from == 3) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        } else if (from == 4) {
            Intent intent = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);
        }
    }

    @Override
    public ActivityTaskMuBiaoBinding getViewBinding() {
        // Supplies the binding that the base class exposes as binding to every method above.
        return ActivityTaskMuBiaoBinding.inflate(getLayoutInflater());
    }
}
