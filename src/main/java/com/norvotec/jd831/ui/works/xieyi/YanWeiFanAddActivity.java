/*
 * Records a violation entry for one person. The form collects a date, a type, facts, handling
 * notes, a remark, a yes/no transfer choice and uploaded photos, then posts them as SM2-encrypted
 * JSON. Pickers and dialogs report back through YanWeiFanAddCallbacks or
 * MultiTargetCallbackDispatcher objects, which reach the activity through the static forwarders
 * below. Text typed on the separate input screens comes back as InputEntity events on EventBus, so
 * registration in initView must pair with unregistration in onDestroy. Photos from the camera or
 * the gallery are uploaded one by one as they arrive, and the results collected in imageAddImg
 * become the required qjs array on submit.
 */
package com.norvotec.jd831.ui.works.xieyi;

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
import com.lannelix.base.base.XBaseLocaActivity;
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
import com.norvotec.jd831.bean.WeiFanListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityYanWeiFanAddBinding;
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
import com.norvotec.jd831.widget.CodeNameDialog;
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
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.YanWeiFanAddCallbacks;

public class YanWeiFanAddActivity extends XBaseLocaActivity<ActivityYanWeiFanAddBinding> implements View.OnClickListener {
    /**
     * peoId, renWu and yjBh start from the "id", "tag" and "yjztbh" extras. If the intent leaves
     * yjBh empty, it can be filled later from the first entry of the person's yjztbh list.
     */
    private String peoId = "", yjBh = "", renWu;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Holds the files already uploaded. postData turns its paths into the qjs array and will not
     * submit while that array is empty.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Set by applyWfTypeSelection. It is passed to YanInputActivity as "code" and sent to the
     * server as yzwfxylx.
     */
    private String wfTypeCode = "";
    private String sfPcs = "";
    /**
     * Only postData reads it, and yzwfxybhs is added only when it is non-null and has a non-empty
     * entity list.
     */
    private XieYiShiEventEntity xieYiShiEventEntity;

    @Override
    public ActivityYanWeiFanAddBinding getViewBinding() {
        return ActivityYanWeiFanAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        // Every listener here is the activity itself, so all seven views are told apart by id in
        // onClick.
        binding.tvPgDate.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvDeal.setOnClickListener(this);
        binding.tvWfShi.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvWfType.setOnClickListener(this);
        binding.tvSfYjPcs.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Storage permissions are requested as soon as the screen opens.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // The intent's yjztbh wins. The first list entry's yjztbh is used only when the intent
        // value is empty and that entry is non-null.
        if (peopleListEntity != null) {
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Image-add events go to a YanWeiFanAddCallbacks object. Each static method below takes
        // the activity as its first argument and forwards to the instance method of the same
        // purpose.
        imageAddImg.setOnImageAddListener(new YanWeiFanAddCallbacks(this));
        // Must run before any input screen is opened from onClick, or its InputEntity result would
        // not reach onEvent.
        EventBus.getDefault().register(this);
        // Person data is fetched for peoId only when the "tag" extra is non-empty. Otherwise the
        // name comes only from the "info" extra.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, new YanWeiFanAddCallbacks(this));
        }
    }

    public static void showPhotoDialog(YanWeiFanAddActivity activity) {
        activity.onShowPhotoDialog();
    }

    public void onShowPhotoDialog() {
        DialogUtils.showPhotoDialog(this, new YanWeiFanAddCallbacks(this));
    }

    public static void handlePhotoSource(YanWeiFanAddActivity activity, String value, String text) {
        activity.onPhotoSourceChosen(value, text);
    }

    /**
     * Value "1" picks the camera. It sets from to 1 and requests camera and storage permissions,
     * and onPermissionOpenAll then starts the capture. Any other value opens the gallery picker
     * with compression and request code 188, which onActivityResult handles.
     */
    public void onPhotoSourceChosen(String value, String text) {
        if (value.equals("1")) {
            from = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    /**
     * Prepares an empty file for the camera to write into, but only when both storage permissions
     * are granted. Otherwise it requests them and leaves cameraPhoto as it was.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deleting any leftover file before createNewFile gives the capture a fresh empty
                // target. An IOException is only logged, and cameraPhoto still points at the path.
                if (cameraPhoto.exists()) cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    public static void onPgDatePicked(YanWeiFanAddActivity activity, Date date, View view) {
        activity.onPgDatePicked(date, view);
    }

    public void onPgDatePicked(Date date, View view) {//选择违反协议时间
        // Only year, month and day are chosen in the picker, so the text set here is the date
        // alone in yyyy-MM-dd form.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvPgDate.setText(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled captures are ignored, since only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        // Each selected item starts its own upload. The compressed path is
                        // preferred, the real path is the fallback, and an item with neither is
                        // skipped.
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uploadFile(media.getRealPath());
                                }
                            }
                        }
                    }
                    break;
                // Matches REQUEST_CAMERA in onPermissionOpenAll. The photo is decoded, written
                // back to cameraPhoto through photoUri, and uploaded only if that write succeeds.
                // Any exception drops the photo with a message.
                case 1:
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        String absolutePath = cameraPhoto.getAbsolutePath();
                        boolean isSuccess = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (isSuccess) {
                            uploadFile(absolutePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pg_date) {//选择违反协议时间
            // The picker allows 1 January 1900 up to the current moment and starts on today. The
            // flags follow the library's year, month, day, hour, minute, second order, so only the
            // date fields are shown.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new YanWeiFanAddCallbacks(this))
                    .setRangDate(startDate, endDate)
                    .setDate(endDate);
            AppUiHelpers.showPickerTypeCancelSubmit(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true. btSure is also
            // disabled while a submit request is in flight.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_wf_shi) {
            // The facts screen needs wfTypeCode, so it cannot open until a type has been chosen.
            if (StringHelper.isTextViewEmpty(binding.tvWfType)) {
                XToastUtil.showToast(this, "请先选择违反协议类型");
                return;
            }
            Bundle bundle = new Bundle();
            // Tab 1 makes onEvent route the returned text to tvWfShi. The current text goes out
            // under "info" so it can be edited.
            AppUiHelpers.putBundleTextInt(binding.tvWfShi, bundle, "info", "tab", 1);
            bundle.putString("bh", peoId);
            bundle.putString("code", wfTypeCode);
            XIntentUtil.redirectToNextActivity(this, YanInputActivity.class, bundle);//输入违反协议事实页面
        } else if (v.getId() == R.id.tv_deal) {
            Bundle bundle = CommonHelper.makeBundle("title", "处理情况", "hint", "请输入处理情况");
            // Tab 2 routes the returned text to tvDeal.
            AppUiHelpers.putBundleTextInt(binding.tvDeal, bundle, "info", "tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);//输入处理情况页面
        } else if (v.getId() == R.id.tv_remark) {
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            // No tab is set for the remark. onEvent sends any tab other than 1 or 2 to tvRemark.
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);//输入备注信息
        } else if (v.getId() == R.id.tv_wf_type) {
            // Loads the "yzwfxylx" dictionary list through the callback object, and
            // showWfTypeDialog takes that list.
            FactoryUtils.getBaseDataType(this, "yzwfxylx", new YanWeiFanAddCallbacks(this));
        } else if (v.getId() == R.id.tv_sf_yj_pcs) {
            // The choices come from StrUtils.getZeroNoList. The picked item reaches the activity
            // through the dispatcher built with the dialog.
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getZeroNoList());
            dialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(25, this, dialog));
            dialog.show();
        }
    }

    public static void showWfTypeDialog(YanWeiFanAddActivity activity, List list) {
        activity.showWfTypeDialog(list);
    }

    public void showWfTypeDialog(List list) {
        // The list is cast to ArrayList, so a caller passing another List type would get a
        // ClassCastException.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(26, this, dialog));
        dialog.show();
    }

    public static void onWfTypePicked(YanWeiFanAddActivity activity, BaseZiDianDialog dialog) {
        activity.applyWfTypeSelection(dialog);
    }

    public void applyWfTypeSelection(BaseZiDianDialog dialog) {
        // applyDictSelection returns the chosen code, which is kept in wfTypeCode for the facts
        // screen and for submission.
        wfTypeCode = StringHelper.applyDictSelection(dialog, binding.tvWfType);
    }


    public static void onSfYjPcsPicked(YanWeiFanAddActivity activity, CodeNameDialog dialog) {
        activity.applySfYjPcsSelection(dialog);
    }

    public void applySfYjPcsSelection(CodeNameDialog dialog) {//选择是否移交派出所
        sfPcs = StringHelper.applyCodeSelection(dialog, binding.tvSfYjPcs);
        // Code "0" hides linPcs and any other code shows it. postData still reads etSfYjPcs into
        // pcsmc whatever the visibility.
        if (dialog.getCode().getCode().equals("0")) {
            binding.linPcs.setVisibility(View.GONE);
        } else {
            binding.linPcs.setVisibility(View.VISIBLE);
        }
    }

    private void postData() {
        // The checks run in order: date, type, facts, handling, transfer choice. The first empty
        // one stops with its toast. The remark is optional, and attachments are checked only after
        // the JSON is built.
        if (StringHelper.isTextViewEmpty(binding.tvPgDate)) {
            XToastUtil.showToast(this, "请选择违反协议时间");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvWfType)) {
            XToastUtil.showToast(this, "请选择违反协议类型");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvWfShi)) {
            XToastUtil.showToast(this, "请输入违反协议事实");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvDeal)) {
            XToastUtil.showToast(this, "请输入处理情况");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvSfYjPcs)) {
            XToastUtil.showToast(this, "请选择是否移交派出所");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/violation/app/wfxy/saveWfxy"));
        // The JSONObject returned with the two JSON headers becomes the request body filled below.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("yjztbh", yjBh);
            // sjLy is always sent as "3".
            jsonObject.put("sjLy", "3");//数据来源
            jsonObject.put("wfxysj", binding.tvPgDate.getText().toString());//违反协议时间
            jsonObject.put("wfxyss", binding.tvWfShi.getText().toString());//违反协议事实
            jsonObject.put("clqk", binding.tvDeal.getText().toString());//处理情况
            jsonObject.put("yzwfxylx", wfTypeCode);//严重违反协议类型
            jsonObject.put("bz", binding.tvRemark.getText().toString());//备注
            // Longitude and latitude are read from the shared cache under "lon" and "lat", as
            // whatever was last stored there.
            jsonObject.put("lng", XShareCacheUtils.getInstance().getString("lon"));//经度
            jsonObject.put("lat", XShareCacheUtils.getInstance().getString("lat"));//纬度
            jsonObject.put("sfPcs", sfPcs);
            jsonObject.put("pcsmc", binding.etSfYjPcs.getText().toString());
            if (xieYiShiEventEntity != null && xieYiShiEventEntity.getEntityList() != null && xieYiShiEventEntity.getEntityList().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                // Each entity's bh is collected into the yzwfxybhs array in list order.
                for (int i = 0; i < xieYiShiEventEntity.getEntityList().size(); i++) {
                    jsonArray.put(xieYiShiEventEntity.getEntityList().get(i).getBh());
                }
                jsonObject.put("yzwfxybhs", jsonArray);
            }
            JSONArray array = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                // Each uploaded file becomes an object with lj as its save path, mc as its
                // original name, hz as the type derived from the save path, and dx as its size.
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObject1.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsonObject1.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsonObject1.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(jsonObject1);
                }
            }
            // At least one uploaded file is required, and because this check runs last its toast
            // shows only after all other fields pass.
            if (array.length() <= 0) {
                XToastUtil.showToast(this, "请上传劝诫书");
                return;
            }
            jsonObject.put("qjs", array);
            // The button stays disabled until onSuccess reports an error status or onFailed runs.
            // On success it is never re-enabled because the activity finishes.
            binding.btSure.setEnabled(false);
            // The JSON text is encrypted with SM2Utils using the cached "params_token", and a
            // loading dialog is shown for the duration of the request.
            XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData response = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 means success: a toast, then an empty WeiFanListEntity is posted on
                    // EventBus before the screen closes.
                    if (response.getStatus() == 0) {//请求成功
                        XToastUtil.showToast(YanWeiFanAddActivity.this, getString(R.string.add_sucess));
                        EventBus.getDefault().post(new WeiFanListEntity());
                        finish();
                    } else {//请求失败
                        // Any other status shows the server's errorInfo and lets the user submit
                        // again.
                        XToastUtil.showToast(YanWeiFanAddActivity.this, response.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    binding.btSure.setEnabled(true);
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {

        }
    }

    public static void applyPeopleInfo(YanWeiFanAddActivity activity, PeopleInfoEntity entity) {
        activity.applyPeopleInfo(entity);
    }

    public void applyPeopleInfo(PeopleInfoEntity entity) {
        // Uses the same fallback as initView: yjBh is taken from the first list entry only if it
        // is still empty, so an earlier value is kept.
        if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
            if (TextUtils.isEmpty(yjBh)) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
            }
        }
        binding.tvName.setText(entity.getXm());
    }

    /**
     * Delivered on the main thread, since it writes straight into TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            // The tab number picks the field: 1 fills facts, 2 fills handling, and anything else
            // fills the remark.
            if (inputEntity.getTab() == 1) {
                binding.tvWfShi.setText(inputEntity.getInfo());
            } else if (inputEntity.getTab() == 2) {
                binding.tvDeal.setText(inputEntity.getInfo());
            } else {
                binding.tvRemark.setText(inputEntity.getInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView so no events arrive after the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Set to 1 when the camera is chosen, so onPermissionOpenAll knows a capture is pending. It is
     * never set back in this file.
     */
    private int from = 0;

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            final int REQUEST_CAMERA = 1;
            createFileMuLu();
            // If createFileMuLu asked for permissions instead and no file was set before,
            // cameraPhoto is null and no capture starts.
            if (cameraPhoto != null) {
                // photoUri is kept so onActivityResult can write the decoded bitmap back through
                // the same Uri.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }
    }

    private void uploadFile(String path) {//上传照片及视频
        // Each path is sent as its own multipart request with a single "file" part.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData response = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (response.getStatus() == 0) {//请求成功
                    // Only the first OssFileEntity in the reply is added, and the grid is
                    // refreshed after each one.
                    if (response.getData() != null && ((List) response.getData()).size() > 0) {
                        imageAddImg.addImage((OssFileEntity) ((List) response.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {//请求失败
                    // A non-zero status shows the server's errorInfo and nothing is added to
                    // imageAddImg, so postData will not count that file.
                    XToastUtil.showToast(YanWeiFanAddActivity.this, response.getErrorInfo());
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
}
