/*
 * Collects a record of a broken agreement for one person (date, facts, handling, type, remark and
 * images) and posts it as JSON. Free-text fields are edited in InputInfoActivity and the type in
 * WeiFanTypeActivity. Both send their values back as EventBus events, which the two onEvent
 * methods handle, so registration in initView and unregistration in onDestroy bracket the screen.
 * Each camera or gallery image is uploaded at once, and the returned server record joins
 * imageAddImg, whose list postData turns into the qjs array. The from flag, cameraPhoto and
 * photoUri carry state from the photo choice through the permission callback to onActivityResult.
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
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiFanTypeEventEntity;
import com.norvotec.jd831.bean.WeiFanXieYiInfoEntity;
import com.norvotec.jd831.databinding.ActivityWeiFanAddBinding;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class WeiFanAddActivity extends XBaseLocaActivity<ActivityWeiFanAddBinding> implements View.OnClickListener {


    /**
     * Target file for the camera. createFileMuLu recreates it before the capture intent starts,
     * and case 1 of onActivityResult reads it back and uploads it.
     */
    private File cameraPhoto;
    /**
     * Taken from the "id" extra. It is sent as xyrbh and used to reload the person when a "tag"
     * extra is present.
     */
    private String peoId = "";
    /**
     * Starts as the "yjztbh" extra. If that is empty, it is filled from the first entry of the
     * person's yjztbh list. It is sent as yjztbh.
     */
    private String yjBh = "";
    /**
     * Only checked for emptiness: a non-empty "tag" extra makes initView fetch the person data
     * again.
     */
    private String renWu;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Last type event received. It is passed back to the type screen when reopened, and postData
     * reads its tabFrom, dates, images and other-type text.
     */
    private WeiFanTypeEventEntity weiFanTypeEvent;
    /**
     * Code from the chosen type event, sent as wfxylx. It stays empty until a type is picked.
     */
    private String wfTypeCode = "";
    private ImageAddUtil imageAddImg;
    /**
     * Content URI given to the camera as EXTRA_OUTPUT. It is kept so the captured photo can be
     * rewritten through it in onActivityResult.
     */
    private Uri photoUri;
    /**
     * Set to 1 only by the camera choice in onPickChoice, so onPermissionOpenAll launches the
     * camera only after that choice. Once set, it stays 1 for the life of the activity.
     */
    private int from = 0;

    @Override
    public ActivityWeiFanAddBinding getViewBinding() {
        return ActivityWeiFanAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.tvPgDate.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvDeal.setOnClickListener(this);
        binding.tvWfShi.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvWfType.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Storage permissions are asked at startup. The camera path checks them again in
        // createFileMuLu before making the output file.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // The serialized "info" extra fills the name at once. A later fetch through bindPeopleInfo
        // may overwrite it.
        if (peopleListEntity != null) {
            // yjBh comes from the list only when no extra supplied it. The list must be non-null
            // and non-empty, and its first element non-null. Example: with an empty extra and a
            // list of two entries, the first entry's yjztbh is used.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
            }
            binding.tvName.setText(peopleListEntity.getXm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(this::showPhotoDialogAction);
        // Registration must happen before the input or type screens can post events, or the
        // onEvent handlers would miss them.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, this::bindPeopleInfo);
        }
    }

    /**
     * Applies the same rule as initView: yjBh is taken from the first list entry only while still
     * empty, so a value from the extra or the earlier entity wins. The name is always replaced.
     */
    private void bindPeopleInfo(PeopleInfoEntity entity) { if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) { yjBh = entity.getYjztbhList().get(0).getYjztbh(); } binding.tvName.setText(entity.getXm()); }

    /**
     * With both storage permissions granted, it deletes any file at the PhotoUtil.createPath
     * location and creates a fresh empty one, so the capture starts from an empty file. Without
     * them it only requests permissions and leaves cameraPhoto unchanged, which is null on first
     * use, so onPermissionOpenAll then skips the camera.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists())
                    cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with nothing done.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the camera capture started in onPermissionOpenAll. The photo
                // is rewritten through photoUri and uploaded only if that succeeds; an error shows
                // a message.
                case 1:
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        if (XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto))
                            uploadFile(cameraPhoto.getAbsolutePath());
                        else
                            XToastUtil.showToast(this, "图片处理失败");
                    } catch (Exception IOEx) {
                        XToastUtil.showToast(this, "照片处理失败，请重新拍摄");
                    }
                    break;
                // Both request codes take the same path. Each selected item is uploaded
                // separately, preferring the compressed path, then the real path. Items with
                // neither are skipped.
                case 909:
                case PictureConfig.CHOOSE_REQUEST:
                    ArrayList<LocalMedia> selectImages = PictureSelector.obtainSelectorList(data);
                    if (selectImages != null) {
                        for (LocalMedia media : selectImages) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The date range runs from 1 January 1900 to the current moment, which is also the initial
        // selection. The boolean array turns on only the year, month and day columns, and the
        // chosen date goes to onDatePicked.
        if (v.getId() == R.id.tv_pg_date) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder datePickerBuilder = new TimePickerBuilder(WeiFanAddActivity.this, WeiFanAddActivity.this::onDatePicked).setRangDate(startDate, endDate).setDate(endDate);
            AppUiHelpers.showPickerTypeCancelSubmit(datePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }

        else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }

        else if (v.getId() == R.id.tv_wf_shi) {
            // The tab value 1 is what onEvent(InputEntity) matches to route the returned text back
            // into tvWfShi.
            Bundle blundle = CommonHelper.makeBundle("title", "违法协议事实", "hint", "请输入违法协议事实");
            AppUiHelpers.putBundleTextInt(binding.tvWfShi, blundle, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, blundle);
        }

        else if (v.getId() == R.id.tv_deal) {
            // Tab 2 routes the returned text into tvDeal in onEvent(InputEntity).
            Bundle blundle = CommonHelper.makeBundle("title", "处理情况", "hint", "请输入处理情况");
            AppUiHelpers.putBundleTextInt(binding.tvDeal, blundle, "info", "tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, blundle);
        }

        else if (v.getId() == R.id.tv_remark) {
            // No tab is set here. Any reply whose tab is neither 1 nor 2 lands in tvRemark.
            Bundle blundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            StringHelper.putTextIntoBundle(binding.tvRemark, blundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, blundle);
        }

        else if (v.getId() == R.id.tv_wf_type) {
            // Any previously chosen type is passed as "info" so the type screen can start from it.
            Bundle bundle = new Bundle();
            if (weiFanTypeEvent != null) {
                bundle.putSerializable("info", weiFanTypeEvent);
            }
            XIntentUtil.redirectToNextActivity(this, WeiFanTypeActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiFanTypeEventEntity weiFanType) {
        // The whole event is kept for postData. Only its code and type text are used right away.
        if (weiFanType != null) {
            weiFanTypeEvent = weiFanType;
            wfTypeCode = weiFanTypeEvent.getCode();
            binding.tvWfType.setText(weiFanTypeEvent.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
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
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The permission callback also fires for other requests. Checking from keeps the camera
        // from opening on a gallery choice or the startup request.
        if (from == 1) {
            createFileMuLu();
            // cameraPhoto is still null if createFileMuLu had to request permissions instead of
            // creating the file.
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1 is the value matched by case 1 in onActivityResult.
                startActivityForResult(intent, 1);
            }
        }
    }

    private void postData() {
        // Fields are checked in order and only the first empty one is reported. The remark is
        // optional. The image checks happen later, inside the JSON building.
        if (StringHelper.isTextViewEmpty(binding.tvPgDate)) {
            XToastUtil.showToast(this, "请选择违反协议时间");
        }

        else if (StringHelper.isTextViewEmpty(binding.tvWfShi)) {
            XToastUtil.showToast(this, "请输入违反协议事实");
        }

        else if (StringHelper.isTextViewEmpty(binding.tvDeal)) {
            XToastUtil.showToast(this, "请输入处理情况");
        }

        else if (StringHelper.isTextViewEmpty(binding.tvWfType)) {
            XToastUtil.showToast(this, "请选择违反协议类型");
        }

        else {
            // The JSONObject returned by StringHelper.addTwoHeaders is filled below. Its text
            // becomes the encrypted request body.
            RequestParams params = new RequestParams(StringHelper.setPostApiUrl(new StringBuilder(), "/violation/app/wfxy/saveWfxy"));
            JSONObject paramObj = StringHelper.addTwoHeaders(params,
                    "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            try {
                paramObj.put("xyrbh", peoId);
                paramObj.put("xyrxm", binding.tvName.getText().toString());
                paramObj.put("yjztbh", yjBh);
                paramObj.put("sjLy", "3");
                paramObj.put("wfxysj", binding.tvPgDate.getText().toString());
                paramObj.put("wfxyss", binding.tvWfShi.getText().toString());
                paramObj.put("clqk", binding.tvDeal.getText().toString());
                paramObj.put("wfxylx", wfTypeCode);
                paramObj.put("bz", binding.tvRemark.getText().toString());
                // Coordinates are read from the shared cache under the keys lon and lat, as stored
                // elsewhere.
                paramObj.put("lng", XShareCacheUtils.getInstance().getString("lon"));
                paramObj.put("lat", XShareCacheUtils.getInstance().getString("lat"));

                // 回归
                if (weiFanTypeEvent != null) {
                    // A type event with tabFrom 2 adds both dates and the proof images as hgzm. An
                    // empty image list stops with a toast before any request is sent. Any other
                    // tabFrom sends only the qtlx text.
                    if (weiFanTypeEvent.getTabFrom() == 2) {
                        paramObj.put("qrhgrq", weiFanTypeEvent.getHuiTime());
                        paramObj.put("wgwcrq", weiFanTypeEvent.getOutTime());

                        JSONArray imgJsonArray = new JSONArray();
                        if (weiFanTypeEvent.getImgList() != null && weiFanTypeEvent.getImgList().size() > 0) {
                            for (int i = 0; i < weiFanTypeEvent.getImgList().size(); i++) {
                                JSONObject fileObj = new JSONObject();
                                fileObj.put("lj", weiFanTypeEvent.getImgList().get(i).getSavePath());
                                fileObj.put("mc", weiFanTypeEvent.getImgList().get(i).getOriginName());
                                // The file type here comes from each save path through
                                // StrUtils.getFileType, while the qjs entries below always use the
                                // fixed value jpeg.
                                fileObj.put("hz", StrUtils.getFileType(weiFanTypeEvent.getImgList().get(i).getSavePath()));
                                fileObj.put("dx", weiFanTypeEvent.getImgList().get(i).getFileSize());
                                imgJsonArray.put(fileObj);
                            }
                        }
                        if (imgJsonArray.length() <= 0) {
                            XToastUtil.showToast(this, "请上回归证明");
                            return;
                        }
                        paramObj.put("hgzm", imgJsonArray);
                    } else {
                        paramObj.put("qtlx", weiFanTypeEvent.getOther());
                    }
                }

                JSONArray jsonArray = new JSONArray();
                // 劝诫书
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        JSONObject fileObj = new JSONObject();
                        fileObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                        fileObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                        fileObj.put("hz", "jpeg");
                        fileObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                        jsonArray.put(fileObj);
                    }
                }
                // At least one uploaded image is required. Returning here happens before the
                // submit button is touched, so it stays usable.
                if (jsonArray.length() <= 0) {
                    XToastUtil.showToast(this, "请上传劝诫书");
                    return;
                }
                paramObj.put("qjs", jsonArray);
            } catch (JSONException e) {
            }

            // ProviderHelpers.setEnabledGetString gets btSure, false and the key params_token. Its
            // result is the first argument to SM2Utils.encrypt, with paramObj's text as the
            // second. btSure is enabled again on a non-zero status and in onFailed.
            XHttpUtils.postJson(this,
                    params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure,false,"params_token"), paramObj.toString()),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            XResultData baseResultEntity = new Gson().fromJson(result, new TypeToken<XResultData>() {
                            }.getType());
                            // Status 0 means success. The empty WeiFanXieYiInfoEntity event lets
                            // subscribers react to the new record before this screen closes.
                            if (baseResultEntity.getStatus() == 0) {
                                XToastUtil.showToast(WeiFanAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new WeiFanXieYiInfoEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(WeiFanAddActivity.this, baseResultEntity.getErrorInfo());
                                binding.btSure.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            binding.btSure.setEnabled(true);
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        }
    }

    private void uploadFile(String path) {
        // Each call sends one file as the multipart field "file". On status 0, only the first
        // returned OssFileEntity is added to the grid and redrawn. Transport failures show
        // nothing.
        RequestParams params = new RequestParams(StringHelper.setPostApiUrl(new StringBuilder(), "/certificat/upload"));
        File uploadFile = new File(path);
        params.addBodyParameter("file", uploadFile);
        XHttpUtils.uploadFile(WeiFanAddActivity.this, params, DialogUtils.showLoadDialog(WeiFanAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> base = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (base.getStatus() == 0) {
                    if (base.getData() != null && base.getData().size() > 0) {
                        imageAddImg.addImage(base.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(WeiFanAddActivity.this, base.getErrorInfo());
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

    /**
     * Static entry that forwards to the private onPickChoice handler.
     */
    public static void dispatchPickChoice(WeiFanAddActivity owner, String choice, String choiceRaw) {
        owner.onPickChoice(choice, choiceRaw);
    }

    private void onPickChoice(String choice, String choiceRaw) {
        // choice must be non-null. "1" starts the camera path by requesting camera and storage
        // permissions. Any other value opens an image-only gallery with compression and no camera
        // tile, and its result returns as CHOOSE_REQUEST.
        if (choice.equals("1")) {
            from = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelector.create(WeiFanAddActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(XGlideEngine.createGlideEngine()).setCompressEngine(new XImageFileCompressEngine()).isDisplayCamera(false).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Static entry that forwards to the private onDatePicked handler.
     */
    public static void dispatchDatePicked(WeiFanAddActivity owner, Date date, View timerPicker) {
        owner.onDatePicked(date, timerPicker);
    }

    private void onDatePicked(Date date, View timerPicker) {
        // Only the day part is kept as year-month-day. The timerPicker view is unused.
        String timer = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvPgDate.setText(timer);
    }

    /**
     * Called when the image grid asks for a new picture. The dialog's selection comes back through
     * onPickChoice.
     */
    private void showPhotoDialogAction() { DialogUtils.showPhotoDialog(this, this::onPickChoice); }
}
