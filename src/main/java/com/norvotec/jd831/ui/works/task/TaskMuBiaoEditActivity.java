/*
 * Lets a user complete or forward a target task: it loads the task's details, shows the form that
 * matches the task type, collects uploaded files or text, and submits the result. getData fills
 * the read-only info views, sets rwlxCode and transferMode, and creates the list adapters that
 * postData later reads. Picking or shooting media sets from, which tells uploadFile which list
 * receives the returned file. Camera capture and video recording continue in onPermissionOpenAll
 * and come back through onActivityResult with request code 1, 188 or 211. Lower-level units are
 * chosen in MulChoiceList1Activity and come back as an EventBus event kept in ziDianEvent.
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
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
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

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Implements click, radio-change and upload-row callbacks itself, so one instance listens for the
 * submit button, the unit picker label, the radio group and the material list rows.
 */
public class TaskMuBiaoEditActivity extends XBaseActivity<ActivityTaskMuBiaoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TaskMuBiaoAddImgListAdapter.OnItemClickListener {
    /**
     * Task number from the "bh" extra. It is sent as bh in the detail query and in both submit
     * bodies.
     */
    private String taskNo;
    private TaskMuBiaoAddListAdapter muBiaoAddListAdapter;
    private TaskMuBiaoAddImgListAdapter muBiaoAddImgListAdapter;
    /**
     * Activity photo and activity video grids. initView caps each at four items, and postData
     * reads them when rwlxCode is "3".
     */
    private ImageAddUtil imageAddHdImg, imageAddHdVideo;

    /**
     * Chooses the branch in postData: only "2" forwards to lower units, and any other value
     * completes the task. getData overwrites it from wcfs, and the radio group overwrites it from
     * the user's choice.
     */
    private String transferMode = "1";  //1原单位 2转下级单位

    /**
     * Last selection returned by the unit picker. It stays null until an event with from 1
     * arrives, and postData refuses to forward without a non-empty list.
     */
    private ZiDianEventEntity ziDianEvent;
    /**
     * Target of the next upload: 2 for a material list row, 3 for activity photos, 4 for activity
     * videos. It is set when a dialog opens and read both in onPermissionOpenAll and when an
     * upload response arrives. The initial 0 matches no branch.
     */
    private int from = 0;
    /**
     * Camera output file and its content Uri. Case 1 of onActivityResult decodes the file and
     * saves it back through the Uri.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Row index and bean of the material row last tapped. While the index is -1, uploads with from
     * 2 are dropped.
     */
    private int nowPosition = -1;
    private SjsjNrBean sjsjNrBean;
    /**
     * Type code from the detail response. It selects which views getData shows and which payload
     * postData builds: "1" files per row, "2" text entries, "3" photos and videos.
     */
    private String rwlxCode;
    /**
     * Values of the "tag" and "pro" extras. A taskType of "2" makes a successful submit call
     * TaskApprovalFactory.sendGiveUp with projectType before the screen closes.
     */
    String taskType;
    String projectType;

    /**
     * Prepares an empty file for the camera to write into, first deleting any file already at the
     * PhotoUtil.createPath location. Without both storage permissions it only requests them and
     * leaves cameraPhoto as it was, which is why onPermissionOpenAll checks it for null. An
     * IOException is printed, and the File object is still kept.
     */
    private void createFileMuLu() {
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
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    /**
     * A sourceType of "1" takes the camera path, which here only requests permissions; capture
     * itself starts in onPermissionOpenAll with from 3. Any other value opens the image gallery
     * for request code 188, passing imageAddHdImg and 4 to AppUiHelpers.maxSelectNum.
     */
    private void chooseHdImageSource(String sourceType, String clickTag) {
        if (sourceType.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.maxSelectNum(imageAddHdImg, 4, AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())), 188);
        }
    }

    private void showHdPhotoDialog() {
        // Set before the dialog opens, so that both the permission callback and the later upload
        // response route to activity photos.
        from = 3;
        DialogUtils.showPhotoDialog(this, this::chooseHdImageSource);
    }

    /**
     * The camera choice also requests RECORD_AUDIO; with from 4, onPermissionOpenAll then opens
     * VideoRecordNoActivity for request code 211. The gallery branch allows exactly one video and
     * shares request code 188 with images.
     */
    private void chooseVideoSource(String sourceType, String clickTag) {
        if (sourceType.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false).setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(1).setMinSelectNum(1), 188);
        }
    }

    private void showVideoDialog() {
        from = 4;
        DialogUtils.showPhotoDialog(this, this::chooseVideoSource);
    }

    /**
     * Callbacks for the large-file dialog in onActivityResult. They ignore the dialog arguments
     * and upload the media's real path or plain path.
     */
    private void uploadMediaRealPath(LocalMedia media, String sourceType, String clickTag) {
        uploadFile(media.getRealPath());
    }

    private void uploadMediaPath(LocalMedia media, String sourceType, String clickTag) {
        uploadFile(media.getPath());
    }

    /**
     * Used by material list rows. from is set here rather than in onItemClick, and the gallery
     * branch uses the same picker setup as activity photos, including imageAddHdImg in
     * maxSelectNum.
     */
    private void chooseItemImageSource(String sourceType, String clickTag) {
        from = 2;
        if (sourceType.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.maxSelectNum(imageAddHdImg, 4, AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())), 188);
        }
    }

    /**
     * Builds the JSON body, then posts it encrypted. Each validation failure shows a toast and
     * returns before any request is sent. Forwarding sends bh plus a dwdm array to zfrw;
     * completing sends bh, a type-specific array and bz to wcrw.
     */
    private void postData() {
        JSONObject object = new JSONObject();
        String url = "";
        if (transferMode.equals("2")) {
            try {
                object.put("bh", taskNo);
                // Forwarding needs at least one selected unit, so a missing or empty selection
                // stops here.
                if (ziDianEvent == null || ziDianEvent.getZiDianEntityList() == null || ziDianEvent.getZiDianEntityList().size() <= 0) {
                    XToastUtil.showToast(this, "请选择转办的下级单位");
                    return;
                }
                JSONArray jsonArray = new JSONArray();
                // Only each unit's dwdm code is sent, in selection order.
                for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                    jsonArray.put(ziDianEvent.getZiDianEntityList().get(i).getDwdm());
                }
                object.put("dwdm", jsonArray);
                url = "/organize/app/mbwcrw/zfrw";
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                object.put("bh", taskNo);
                // Without the task details rwlxCode is null and nothing is sent. Any other rwlxCode
                // than "1", "2" or "3" sends only bh and bz.
                if (rwlxCode == null) {
                    return;
                }
                if (rwlxCode.equals("1")) {
                    JSONArray jsonArray = new JSONArray();
                    // Each file of each row becomes one entry that carries the row's zlmc as mc;
                    // rows that are null or have null urls are skipped. Example: rows with 2 and 1
                    // files give a three-entry xgzl array. A list with no files at all blocks the
                    // submit.
                    if (muBiaoAddImgListAdapter != null && muBiaoAddImgListAdapter.getList().size() > 0) {
                        for (int i = 0; i < muBiaoAddImgListAdapter.getList().size(); i++) {
                            SjsjNrBean sjsjNrBean = muBiaoAddImgListAdapter.getList().get(i);
                            if (sjsjNrBean == null || sjsjNrBean.getUrls() == null) {
                                continue;
                            }
                            if (sjsjNrBean.getUrls().size() > 0) {
                                for (int j = 0; j < sjsjNrBean.getUrls().size(); j++) {
                                    JSONObject img11 = new JSONObject();
                                    img11.put("lj", sjsjNrBean.getUrls().get(j).getSavePath());
                                    img11.put("mc", sjsjNrBean.getZlmc());
                                    img11.put("hz", StrUtils.getFileType(sjsjNrBean.getUrls().get(j).getSavePath()));
                                    img11.put("dx", sjsjNrBean.getUrls().get(j).getFileSize());
                                    img11.put("sjLy", "3");
                                    jsonArray.put(img11);
                                }

                            }


                        }
                    }

                    if (jsonArray.length() <= 0) {
                        XToastUtil.showToast(this, "请上传资料");
                        return;
                    }
                    object.put("xgzl", jsonArray);

                } else if (rwlxCode.equals("2")) {
                    JSONArray jsonArray = new JSONArray();
                    String msg = "";
                    if (muBiaoAddListAdapter != null && muBiaoAddListAdapter.getList() != null) {
                        // The loop stops at the first row whose sjsjnr is empty and keeps that
                        // row's zlmc for the toast, so rows after it are never checked. Example:
                        // with row A filled and row B empty, the array holds A's entry and the
                        // prompt names B. An empty list also blocks, and then the prompt carries
                        // an empty name.
                        for (int i = 0; i < muBiaoAddListAdapter.getList().size(); i++) {
                            JSONObject img = new JSONObject();
                            if (TextUtils.isEmpty(muBiaoAddListAdapter.getList().get(i).getSjsjnr())) {
                                msg = muBiaoAddListAdapter.getList().get(i).getZlmc();
                                break;
                            }
                            img.put("bh", muBiaoAddListAdapter.getList().get(i).getBh());
                            img.put("zlmc", muBiaoAddListAdapter.getList().get(i).getZlmc());
                            img.put("sjsjnr", muBiaoAddListAdapter.getList().get(i).getSjsjnr());
                            img.put("sjLy", "3");
                            jsonArray.put(img);

                        }
                    }

                    if (jsonArray.length() <= 0 || (!TextUtils.isEmpty(msg))) {
                        XToastUtil.showToast(this, "请输入" + msg);
                        return;
                    }
                    object.put("sjsjnr", jsonArray);

                } else if (rwlxCode.equals("3")) {
                    JSONArray jsonArrayXgp = new JSONArray();
                    // Photos and videos are both required. Photos are checked first, so a form
                    // missing both reports only the photos. Here mc comes from each file's
                    // originName, while the type "1" branch uses the row name.
                    if (imageAddHdImg != null && imageAddHdImg.getPaths() != null && imageAddHdImg.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddHdImg.getPaths().size(); i++) {
                            JSONObject imgXgp = new JSONObject();
                            imgXgp.put("lj", imageAddHdImg.getPaths().get(i).getSavePath());
                            imgXgp.put("mc", imageAddHdImg.getPaths().get(i).getOriginName());
                            imgXgp.put("hz", StrUtils.getFileType(imageAddHdImg.getPaths().get(i).getSavePath()));
                            imgXgp.put("dx", imageAddHdImg.getPaths().get(i).getFileSize());
                            imgXgp.put("sjLy", "3");
                            jsonArrayXgp.put(imgXgp);
                        }
                    }
                    if (jsonArrayXgp.length() <= 0) {
                        XToastUtil.showToast(this, "请上传活动照片");
                        return;
                    }
                    object.put("hdzp", jsonArrayXgp);

                    JSONArray jsonArraySp = new JSONArray();
                    if (imageAddHdVideo != null && imageAddHdVideo.getPaths() != null && imageAddHdVideo.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddHdVideo.getPaths().size(); i++) {
                            JSONObject imgXgp = new JSONObject();
                            imgXgp.put("lj", imageAddHdVideo.getPaths().get(i).getSavePath());
                            imgXgp.put("mc", imageAddHdVideo.getPaths().get(i).getOriginName());
                            imgXgp.put("hz", StrUtils.getFileType(imageAddHdVideo.getPaths().get(i).getSavePath()));
                            imgXgp.put("dx", imageAddHdVideo.getPaths().get(i).getFileSize());
                            imgXgp.put("sjLy", "3");
                            jsonArraySp.put(imgXgp);
                        }
                    }
                    if (jsonArraySp.length() <= 0) {
                        XToastUtil.showToast(this, "请上传活动视频");
                        return;
                    }
                    object.put("hdsp", jsonArraySp);
                }
                // The remark is read at submit time, so text prefilled from the detail response's
                // bz is sent again unless the user edits it.
                object.put("bz", binding.etRemark.getText().toString());
                url = "/organize/app/mbwcrw/wcrw";
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Both headers declare JSON. The body is the SM2Utils.encrypt result for the JSON text and
        // for the value ProviderHelpers.disableAndGetString returns when given btSubmit, false and
        // "params_token". onFailed and onFinished each re-enable btSubmit.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.disableAndGetString(binding.btSubmit, false, "params_token"), object.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String responseStr) {
                XResultData resultData = new Gson().fromJson(responseStr, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success. With taskType "2", the success toast, the task event and
                // finish all wait for the sendGiveUp callback, and the early return keeps the
                // plain success path from also running. Any other status shows errorInfo and
                // leaves the screen open.
                if (resultData.getStatus() == 0) {
                    if(!TextUtils.isEmpty(taskType)&&taskType.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(TaskMuBiaoEditActivity.this, projectType, result -> {
                            XToastUtil.showToast(TaskMuBiaoEditActivity.this, getString(R.string.add_sucess));
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            TaskMuBiaoEditActivity.this.finish();
                        });
                        return;
                    }
                    XToastUtil.showToast(TaskMuBiaoEditActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    TaskMuBiaoEditActivity.this.finish();
                } else {
                    XToastUtil.showToast(TaskMuBiaoEditActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Sends one local file as the multipart field "file". Only the first returned OssFileEntity is
     * attached, to the target that from names when the response arrives, not when the upload
     * started. Failures are silent, and a response with an empty data list changes nothing.
     */
    private void uploadFile(String filePaths) {
        RequestParams params = new RequestParams(
                StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
         params.addBodyParameter("file", new File(filePaths));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String responseStr) {
                XResultData resultData = new Gson().fromJson(responseStr, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && ((List) resultData.getData()).size() > 0) {
                        if (from == 2) {
                            // Appends to the tapped bean, creating its urls list on the first
                            // upload, then writes the bean back at nowPosition and refreshes the
                            // whole list.
                            if (nowPosition > -1) {
                                if (sjsjNrBean.getUrls() == null) {
                                    sjsjNrBean.setUrls(new ArrayList<>());
                                }
                                sjsjNrBean.getUrls().add((OssFileEntity)  ((List) resultData.getData()).get(0));
                                muBiaoAddImgListAdapter.getList().set(nowPosition, sjsjNrBean);
                                muBiaoAddImgListAdapter.notifyDataSetChanged();
                            }
                        } else if (from == 3) {
                            imageAddHdImg.addImage((OssFileEntity)  ((List) resultData.getData()).get(0));
                            imageAddHdImg.notifyData();
                        } else if (from == 4) {
                            imageAddHdVideo.addImage( (OssFileEntity)((List) resultData.getData()).get(0));
                            imageAddHdVideo.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TaskMuBiaoEditActivity.this, resultData.getErrorInfo());
                }
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the task details with a GET. Its query parameter comes from StringHelper.buildQuery
     * on "bh=", taskNo and the cached params_token value. Only a status 0 response with data
     * updates the screen; failures and other statuses are ignored.
     */
    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String queryBase64 = StringHelper.buildQuery(new StringBuilder("bh="), taskNo, token);
        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/organize/app/mbwcrw/getRwxq?query=", queryBase64));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String responseStr) {
                XResultData resultData = new Gson().fromJson(responseStr, new TypeToken<XResultData<MbrwInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        if (((MbrwInfoEntity) resultData.getData()).getRwlx() != null) {
                            binding.info.tvRwlx.setText(((MbrwInfoEntity) resultData.getData()).getRwlx().getName());
                            rwlxCode = ((MbrwInfoEntity) resultData.getData()).getRwlx().getCode();
                            // Type 1 shows the material list. Its adapter is created only when
                            // xgzl has entries; otherwise it stays null and postData asks for
                            // files.
                            if (((MbrwInfoEntity) resultData.getData()).getRwlx().getCode().equals("1")) {
                                binding.linYd.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                if (((MbrwInfoEntity) resultData.getData()).getXgzl() != null && ((MbrwInfoEntity) resultData.getData()).getXgzl().size() > 0) {
                                    //要手动赋值
                                    ArrayList<SjsjNrBean> list = new ArrayList<>();
                                    // Builds one row per name in zlmcs, gathering every xgzl entry
                                    // whose mc equals that name into the row's urls; bh and zlmc
                                    // come from the last match. Example: zlmcs [A, B] with xgzl
                                    // entries A, A, B give rows with two files and one file. A
                                    // name with no match yields a row with null bh, zlmc and urls.
                                    for (int zl = 0; zl < ((MbrwInfoEntity) resultData.getData()).getZlmcs().size(); zl++) {
                                        String zlmc = (String) ((MbrwInfoEntity) resultData.getData()).getZlmcs().get(zl);
                                        SjsjNrBean bean = new SjsjNrBean();
                                        ArrayList<OssFileEntity> listUrl = new ArrayList<>();
                                        for (int i = 0; i < ((MbrwInfoEntity) resultData.getData()).getXgzl().size(); i++) {
                                            if (zlmc.equals(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getMc())) {
                                                bean.setBh(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getBh() + "");
                                                bean.setZlmc(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getMc());
                                                OssFileEntity urlEntity = new OssFileEntity();
                                                urlEntity.setMc(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getMc());
                                                urlEntity.setFileSize(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getDx()+"");
                                                urlEntity.setSavePath(((MbrwInfoEntity) resultData.getData()).getXgzl().get(i).getLj());
                                                listUrl.add(urlEntity);
                                                bean.setUrls(listUrl);
                                            }
                                        }
                                        list.add(bean);
                                    }
                                    muBiaoAddImgListAdapter = new TaskMuBiaoAddImgListAdapter(TaskMuBiaoEditActivity.this, list);
                                    binding.recycleLv.setAdapter(muBiaoAddImgListAdapter);
                                    muBiaoAddImgListAdapter.setOnItemClickListener(TaskMuBiaoEditActivity.this);
                                }
                            } else if (((MbrwInfoEntity) resultData.getData()).getRwlx().getCode().equals("2")) {
                                binding.linYd.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.GONE);
                                // Type 2 hands the server's sjsjnr list straight to the text
                                // adapter, and postData later reads the same list back from it.
                                muBiaoAddListAdapter = new TaskMuBiaoAddListAdapter(TaskMuBiaoEditActivity.this, ((MbrwInfoEntity) resultData.getData()).getSjsjnr());
                                binding.recycleLv.setAdapter(muBiaoAddListAdapter);
                            } else if (((MbrwInfoEntity) resultData.getData()).getRwlx().getCode().equals("3")) {
                                // Type 3 hides the list and preloads existing photos and videos
                                // into the two grids. lj, mc and dx are stored as savePath,
                                // originName and fileSize, the same fields postData reads when it
                                // sends them again.
                                binding.linYd.setVisibility(View.VISIBLE);
                                binding.linHd.setVisibility(View.VISIBLE);
                                binding.recycleLv.setVisibility(View.GONE);

                                if (((MbrwInfoEntity) resultData.getData()).getHdzp() != null && ((MbrwInfoEntity) resultData.getData()).getHdzp().size() > 0) {
                                    for (int j = 0; j < ((MbrwInfoEntity) resultData.getData()).getHdzp().size(); j++) {
                                        OssFileEntity ossFileEntity = new OssFileEntity();
                                        ossFileEntity.setSavePath(((MbrwInfoEntity) resultData.getData()).getHdzp().get(j).getLj());
                                        ossFileEntity.setOriginName(((MbrwInfoEntity) resultData.getData()).getHdzp().get(j).getMc());
                                        ossFileEntity.setFileSize(((MbrwInfoEntity) resultData.getData()).getHdzp().get(j).getDx());
                                        imageAddHdImg.addImage(ossFileEntity);
                                        imageAddHdImg.notifyData();
                                    }
                                }
                                if (((MbrwInfoEntity) resultData.getData()).getHdsp() != null && ((MbrwInfoEntity) resultData.getData()).getHdsp().size() > 0) {
                                    for (int j = 0; j < ((MbrwInfoEntity) resultData.getData()).getHdsp().size(); j++) {
                                        OssFileEntity ossFileEntity = new OssFileEntity();
                                        ossFileEntity.setSavePath(((MbrwInfoEntity) resultData.getData()).getHdsp().get(j).getLj());
                                        ossFileEntity.setOriginName(((MbrwInfoEntity) resultData.getData()).getHdsp().get(j).getMc());
                                        ossFileEntity.setFileSize(((MbrwInfoEntity) resultData.getData()).getHdsp().get(j).getDx());
                                        imageAddHdVideo.addImage(ossFileEntity);
                                        imageAddHdVideo.notifyData();
                                    }
                                }
                            }
                        }
                        binding.info.tvRwmc.setText(((MbrwInfoEntity) resultData.getData()).getRwmc());
                        binding.info.tvRwyq.setText(((MbrwInfoEntity) resultData.getData()).getRwyq());
                       binding.info.tvZrdw.setText(((MbrwInfoEntity) resultData.getData()).getZrdwmc());
                        // Mode code "1" appends the zqpl name after a colon when zqpl is present,
                        // and code "0" shows the mode name alone. Any other code leaves the field
                        // untouched.
                        if (((MbrwInfoEntity) resultData.getData()).getRwms() != null && !TextUtils.isEmpty(((MbrwInfoEntity) resultData.getData()).getRwms().getCode())) {
                            if (((MbrwInfoEntity) resultData.getData()).getRwms().getCode().equals("1")){
                                if (((MbrwInfoEntity) resultData.getData()).getZqpl() != null){
                                    binding.info.tvRwms.setText(((MbrwInfoEntity) resultData.getData()).getRwms().getName() +":"+((MbrwInfoEntity) resultData.getData()).getZqpl().getName());
                                }else{
                                    binding.info.tvRwms.setText(((MbrwInfoEntity) resultData.getData()).getRwms().getName());
                                }
                            }else if (((MbrwInfoEntity) resultData.getData()).getRwms().getCode().equals("0")){
                                binding.info.tvRwms.setText(((MbrwInfoEntity) resultData.getData()).getRwms().getName());
                            }
                        }
                        // Shown as start, separator, end; through string concatenation, a null
                        // time appears as the text null.
                        binding.info.tvRwzq.setText(((MbrwInfoEntity) resultData.getData()).getKssj() +" 至 "+((MbrwInfoEntity) resultData.getData()).getJssj());
                        binding.info.gridImg.setAdapter(new FileAllTypeAdapter(TaskMuBiaoEditActivity.this, ((MbrwInfoEntity) resultData.getData()).getXgwj()));
                        if (((MbrwInfoEntity) resultData.getData()).getPfms() != null) {
                            binding.info.tvPfms.setText(((MbrwInfoEntity) resultData.getData()).getPfms().getName());
                        }
                        binding.info.tvRwfz.setText(((MbrwInfoEntity) resultData.getData()).getRwfz());

                        // The forwarding block is shown only when a forwarding unit name is
                        // present.
                        if (!TextUtils.isEmpty(((MbrwInfoEntity) resultData.getData()).getZfdwmc())) {
                            binding.info.linZf.setVisibility(View.VISIBLE);
                            binding.info.tvZfdw.setText(((MbrwInfoEntity) resultData.getData()).getZfdwmc());
                            binding.info.tvZfr.setText(((MbrwInfoEntity) resultData.getData()).getZfrxm());
                            binding.info.tvZfrdh.setText(((MbrwInfoEntity) resultData.getData()).getZfrdh());
                        }

                        // Runs after the type branches, so wcfs decides the final visibility of
                        // linYd: 1 shows it, and 2 hides it and shows linNoDx. Any other wcfs
                        // value still becomes transferMode, which postData treats as completing.
                        transferMode = ((MbrwInfoEntity) resultData.getData()).getWcfs() + "";
                        if (((MbrwInfoEntity) resultData.getData()).getWcfs() == 1) {//1原单位完成 2转下级单位
                            binding.linYd.setVisibility(View.VISIBLE);
                            binding.linNoDx.setVisibility(View.GONE);
                        } else if (((MbrwInfoEntity) resultData.getData()).getWcfs() == 2) {
                            binding.linYd.setVisibility(View.GONE);
                            binding.linNoDx.setVisibility(View.VISIBLE);
                        }
                        binding.etRemark.setText(((MbrwInfoEntity) resultData.getData()).getBz());
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only these three views get listeners here. The media grids get theirs in initView, and the
     * list rows get theirs in getData.
     */
    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvZbXjDw.setOnClickListener(this);
    }

    /**
     * Reads the three extras, sets up the two grids with a maximum of 4 each and registers for
     * EventBus; onDestroy unregisters. getData and postData both read the taskNo set here.
     */
    @Override
    public void initView() {
        taskNo = getIntent().getStringExtra("bh");
        taskType = getIntent().getStringExtra("tag");
        projectType = getIntent().getStringExtra("pro");
        binding.recycleLv.setLayoutManager(new LinearLayoutManager(this));

        StrUtils.getPhotoVideoText(binding.tvHdHdImgInfo,binding.tvHdVideoInfo);
        imageAddHdImg = new ImageAddUtil(this, binding.gridHdImg);
        imageAddHdImg.setMax(4);
        imageAddHdImg.setOnImageAddListener(this::showHdPhotoDialog);
        imageAddHdVideo = new ImageAddUtil(this, binding.gridHdVideo);
        imageAddHdVideo.setMax(4);
        imageAddHdVideo.setOnImageAddListener(this::showVideoDialog);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // The captured file is decoded and saved back through photoUri. It is
                        // uploaded only if that save succeeds, and any exception shows a toast.
                        boolean isSave = XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto);//保存照片
                        if (isSave) {//显示上传框
                            String realPath = cameraPhoto.getAbsolutePath();
                            uploadFile(realPath);
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "照片处理失败，请重新拍照");
                    }
                    break;
                case 188:
                    // Each selected item is uploaded separately. The compressed path is used
                    // first, then the real path, then the plain path.
                    List<LocalMedia> selects = PictureSelector.obtainSelectorList(data);
                    if (selects != null) {
                        for (LocalMedia media : selects) {
                            if (!TextUtils.isEmpty(media.getCompressPath())) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                // Integer division truncates, so a value of 20,999,999 gives 20
                                // and shows the dialog, while 19,999,999 gives 19 and uploads at
                                // once.
                                long fileSize = XFileUtil.getFileSize(media.getRealPath()) / 1000000;
                                if (fileSize >= 20) {
                                    // files of 20 MB or more need confirmation; the remaining selections still upload
                                    DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (sourceType, clickTag) -> uploadMediaRealPath(media, sourceType, clickTag));
                                    continue;
                                } else {
                                    uploadFile(media.getRealPath());
                                }
                            } else if (!TextUtils.isEmpty(media.getPath())) {
                                long fileSize = XFileUtil.getFileSize(media.getPath()) / 1000000;
                                if (fileSize >= 20) {
                                    DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (sourceType, clickTag) -> uploadMediaPath(media, sourceType, clickTag));
                                    continue;
                                } else {
                                    uploadFile(media.getPath());
                                }
                            }
                        }
                    }
                    break;
                case 211:
                    // The path comes back under the "path" extra, and an empty path uploads
                    // nothing.
                    String filePath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(filePath)) {
                        uploadFile(filePath);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                binding.linYd.setVisibility(View.VISIBLE);
                binding.linNoDx.setVisibility(View.GONE);
                transferMode = "1";
                break;
            case R.id.rb_no:
                binding.linYd.setVisibility(View.GONE);
                binding.linNoDx.setVisibility(View.VISIBLE);
                transferMode = "2";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // postData runs only when ButtonUtils.isFastClick returns true. The picker opens with from
        // 1, which onEvent requires, and receives the current selection under val.
        if (v.getId() == R.id.bt_submit) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_zb_xj_dw) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "zfxjdw");
            bundle.putString("title", "转发下级单位");
            if (ziDianEvent != null) {
                bundle.putSerializable("val", ziDianEvent);
            }
            XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null && event.getFrom() == 1) {
            ziDianEvent = event;
            binding.tvZbXjDw.setText("当前转办单位" + event.getZiDianEntityList().size() + "个");
        }
    }
    @Override
    public void onItemClick(SjsjNrBean bean, int pos) {
        nowPosition = pos;
        sjsjNrBean = bean;
        DialogUtils.showPhotoDialog(this, this::chooseItemImageSource);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        switch (from) {
            case 2:
            case 3:
                createFileMuLu();
                if (cameraPhoto != null) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 1);
                }
                break;
            case 4:
                startActivityForResult(new Intent(this, VideoRecordNoActivity.class), 211);
                break;
        }
    }

    @Override
    public ActivityTaskMuBiaoBinding getViewBinding() {
        return ActivityTaskMuBiaoBinding.inflate(getLayoutInflater());
    }
}
