/*
 * Screen where the user confirms a tracked person's current whereabouts and submits the result to
 * the server. initView reads the task, case and person ids from the Intent and registers for
 * EventBus. getData loads the person's details and sets up a photo grid. The radio group sets
 * qrDx, which decides which fields postData checks and sends. Photos come from the camera (request
 * 1) or the gallery (188). Each photo is uploaded on its own, and the stored result is added to
 * the grid. The grid's save paths are sent as attachments when qrDx is "2". After a successful
 * submit, two refresh events are posted and the screen closes.
 */
package com.norvotec.jd831.ui.works.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.databinding.ActivityPerGuanKongSureBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 人员管控确认
 */
public class PerGuanKongSureActivity extends XBaseActivity<ActivityPerGuanKongSureBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Taken from Intent extras in initView and sent unchanged in every submission; xyrbh also
     * selects whose details fillPeopleInfo shows. getStringExtra gives null for a missing extra.
     */
    private String abrwbh, zqbh, xyrbh;
    /**
     * Empty file created by createFileMuLu before the camera starts; onActivityResult case 1 reads
     * the captured image back from it.
     */
    private File cameraPhoto;
    /**
     * Content Uri for cameraPhoto, given to the camera as EXTRA_OUTPUT and reused when the bitmap
     * is written back.
     */
    private Uri photoUri;
    /**
     * Grid of uploaded attachments, created in getData, so it is null before that runs.
     */
    private ImageAddUtil imageAddImg;
    /**
     * qrDx stays empty until a radio button is chosen: "1" means whereabouts confirmed, "2" means
     * not. The *Qhdm codes are filled by saveRegionCodes and sent; the *Qhmc names are only shown.
     */
    private String bnYyCode="",qrDx="",shengQhdm, shengQhmc, shiQhdm, shiQhmc, quQhdm, quQhmc, xzQhdm, xzQhmc, jdQhdm, jdQhmc,abMbXzqhdm="";
    /**
     * Set to 0 when the photo picker opens; onPermissionOpenAll and the gallery result only act
     * while it is 0.
     */
    private int from = 1;

    @Override
    public ActivityPerGuanKongSureBinding getViewBinding() {
        return ActivityPerGuanKongSureBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        abrwbh = getIntent().getStringExtra("abrwbh");
        zqbh = getIntent().getStringExtra("zqbh");
        xyrbh = getIntent().getStringExtra("xyrbh");
        abMbXzqhdm = getIntent().getStringExtra("abq");
        // Paired with unregister in onDestroy. After a successful submit this screen also receives
        // its own PeoStatusEntity through onEvent.
        EventBus.getDefault().register(this);
        StrUtils.getPhotoText3(binding.tvVideoInfo);
    }



    @Override
    public void getData() {
        // Asynchronous; fillPeopleInfo runs whenever the details arrive, possibly after the grid
        // below is set up.
        FactoryUtils.getUserData(this, xyrbh, peopleInfo -> fillPeopleInfo(peopleInfo));
        imageAddImg = new ImageAddUtil(this, binding.gridVideo);
        // The gallery limit in handlePhotoChoice is derived from this maximum of 4 minus the
        // images already held.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(() -> showPhotoPicker());
    }


    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.tvDqJzd.setOnClickListener(this);
        binding.tvNoDxCase.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        // tvNoDxCase is read as an EditText in postData; input is capped at 50 characters here and
        // the remark at 200.
        binding.tvNoDxCase.setFilters(new InputFilter[]{new EditLengthFilter(50, this)});
        binding.etRemark.setFilters(new InputFilter[]{new EditLengthFilter(200, this)});
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_no) {
            binding.linNoDx.setVisibility(View.VISIBLE);
            binding.linYd.setVisibility(View.GONE);
            qrDx="2";
        } else if (checkedId == R.id.rb_yes) {
            binding.linNoDx.setVisibility(View.GONE);
            binding.linYd.setVisibility(View.VISIBLE);
            qrDx="1";
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_dq_jzd){
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 4);
            dialog.show();
            // When the user picks an area, saveRegionCodes stores the codes and updates the
            // location text.
            dialog.setAreaPickerViewCallback((shownList, valueList) -> saveRegionCodes(shownList, valueList));
        }else if (v.getId()==R.id.bt_submit) {
            // postData runs only when isFastClick returns true, so rapid repeated taps do not
            // start duplicate submissions.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }


    /**
     * 提交数据
     */
    private void postData() {
        // Both branches post to the same endpoint; the map returned below collects the JSON body
        // for it.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/dtqr/sureTrendNew"));
        HashMap<String, Object> jsonMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        jsonMap.put("abrwbh", abrwbh);
        jsonMap.put("zqbh", zqbh);
        jsonMap.put("xyrbh", xyrbh);
        jsonMap.put("sjLy", "3");
        // Every check comes before any network call, so a missing field only shows a toast and
        // returns.
        if (TextUtils.isEmpty(qrDx)) {
            XToastUtil.showToast(this, "请确认人员信息");
            return;
        }
        jsonMap.put("qrDx",qrDx);
        // Branch "1" needs the picked area, the detailed address and the remark (etJyqk, sent as
        // bz).
        if (qrDx.equals("1")) {
            if (StringHelper.isTextViewEmpty(binding.tvDqJzd)) {
                XToastUtil.showToast(this, "请选择当前所在地");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etAddress)) {
                XToastUtil.showToast(this, "请输入所在地详址");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etJyqk)) {
                XToastUtil.showToast(this, "请输入备注");
                return;
            }
            // A level the picker did not return keeps its previous value, or null if it was never
            // set. For example, a four-level pick leaves jdQhdm untouched for jzdSq.
            jsonMap.put("jzdSheng",shengQhdm);
            jsonMap.put("jzdShi",shiQhdm);
            jsonMap.put("jzdQx",quQhdm);
            jsonMap.put("jzdZhen",xzQhdm);
            jsonMap.put("jzdSq", jdQhdm);
            AppUiHelpers.putEditText(binding.etAddress, jsonMap, "jzdxz");
            AppUiHelpers.putEditText(binding.etJyqk, jsonMap, "bz");
            // The submit button is disabled while the params are built. It is re-enabled on an
            // error status or a failed request, and stays disabled on success because the screen
            // finishes.
            XHttpUtils.postJsonNoCan(this,
                    params,
                    CommonHelper.encryptMapAsJson(jsonMap, ProviderHelpers.setEnabledGetString(binding.btSubmit,false,"params_token")),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                            // Status 0 is success; any other status shows the server's errorInfo.
                            if (resultData.getStatus() == 0) {
                                XToastUtil.showToast(PerGuanKongSureActivity.this, getString(R.string.sb_sucess));
                                // Let other subscribers refresh person status and task data; this
                                // screen's own onEvent also closes it.
                                EventBus.getDefault().post(new PeoStatusEntity());
                                EventBus.getDefault().post(new TaskDataNewEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(PerGuanKongSureActivity.this, resultData.getErrorInfo());
                                binding.btSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailed(int status, String errorInfo) {
                            binding.btSubmit.setEnabled(true);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } else {
            // Any qrDx other than "1" takes this branch and needs a reason, a remark and at least
            // one uploaded attachment.
            if (StringHelper.isEditTextEmpty(binding.tvNoDxCase)) {
                XToastUtil.showToast(this, "请输入不能确认动向原因");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etRemark)) {
                XToastUtil.showToast(this, "请输入备注");
                return;
            }
            AppUiHelpers.putEditText(binding.tvNoDxCase, jsonMap, "bnYn");
            jsonMap.put("bz", binding.etRemark.getText().toString());
            // Collects the server save path of each uploaded image in grid order. For example, two
            // uploads give a two-item list, which listToString joins into the single fj value.
            List<String> strings=new ArrayList<>();
            if (imageAddImg!=null&&imageAddImg.getPaths()!=null&&imageAddImg.getPaths().size()>0){
                for (int i=0;i<imageAddImg.getPaths().size();i++){
                    strings.add(imageAddImg.getPaths().get(i).getSavePath());
                }
            }
            if (strings.size() == 0) {
                XToastUtil.showToast(this, "请上传相关证明");
                return;
            }
            jsonMap.put("fj", StrUtils.listToString(strings));
            XHttpUtils.postJsonNoCan(this,
                    params,
                    CommonHelper.encryptMapAsJson(jsonMap, ProviderHelpers.setEnabledGetString(binding.btSubmit,false,"params_token")),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                    new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            XResultData resultData = new Gson().fromJson(result,
                                    new TypeToken<XResultData>() {
                                    }.getType());
                            if (resultData.getStatus() == 0) {
                                XToastUtil.showToast(PerGuanKongSureActivity.this, getString(R.string.sb_sucess));
                                EventBus.getDefault().post(new PeoStatusEntity());
                                EventBus.getDefault().post(new TaskDataNewEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(PerGuanKongSureActivity.this, resultData.getErrorInfo());
                                binding.btSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFailed(int status, String errorInfo) {
                            binding.btSubmit.setEnabled(true);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }
    }


    /**
     * Closes this screen whenever any PeoStatusEntity is posted, whether it comes from this screen
     * or another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity entity) {
        if (entity != null)
            finish();
    }

    /**
     * Uploads one local file per request. On success only the first returned entity is added to
     * the grid, which is then refreshed.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> response = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (response.getStatus() == 0) {
                    // An empty or null data list adds nothing, even though the status is 0.
                    if (response.getData() != null && response.getData().size() > 0) {
                        imageAddImg.addImage(response.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PerGuanKongSureActivity.this, response.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showPhotoPicker() {
        from = 0;
        // The dialog reports the chosen item code to handlePhotoChoice.
        DialogUtils.showPhotoDialog(this, (itemCode, title) -> handlePhotoChoice(itemCode, title));
    }

    private void handlePhotoChoice(String itemCode, String title) {
        // Code "1" asks for camera and storage permissions; the camera itself starts in
        // onPermissionOpenAll once they are granted. Any other code opens the gallery.
        if (itemCode.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                            .setMaxSelectNum(4 - imageAddImg.getSize())
                            .setMinSelectNum(1)
                            .setImageEngine(XGlideEngine.createGlideEngine()),
                    188);
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 0) {//照相
            createFileMuLu();
            // cameraPhoto stays null when storage permission is missing; createFileMuLu has then
            // asked for it again, and the camera is not started on this call.
            if (cameraPhoto != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 1);
            }
        }
    }

    /**
     * With both storage permissions granted, deletes any file already at the generated path and
     * creates an empty one for the camera to fill. An IOException is only logged, and cameraPhoto
     * stays assigned. Without the permissions, it requests them instead.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                // 188 and 909 are handled alike. The compressed path is preferred, then the real
                // path; an item with neither is skipped.
                case 909:
                    List<LocalMedia> resultSelect = PictureSelector.obtainSelectorList(data);
                    if (resultSelect != null) {
                        for (LocalMedia item : resultSelect) {
                            if (from == 0) {
                                if (item.isCompressed()) {
                                    uploadFile(item.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(item.getRealPath())) {
                                        uploadFile(item.getRealPath());
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    try {
                        // Decodes the captured file, writes it back through photoUri, and uploads
                        // it only if that write succeeds. Any exception, such as a null
                        // cameraPhoto, shows a retake message.
                        Bitmap bmp = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean success = XFileUtil.bitmapToFilePath(this, bmp, photoUri, cameraPhoto);
                        if (success) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片处理失败，请重新拍照");
                    }
                    break;
            }
        }
    }


    private void fillPeopleInfo(PeopleInfoEntity peopleInfo) {
        binding.peo.tvName.setText(peopleInfo.getXm());
        // The ID number is shown masked. The person type is set only when ryyjzt is present, and
        // the registered area name is resolved asynchronously into setHjdAreaText.
        binding.peo.tvIdCard.setText(StrUtils.hideIdCard(peopleInfo.getZjhm()));
        if (peopleInfo.getRyyjzt() != null) {
            StringHelpers.setRyyjztName(peopleInfo, binding.peo.tvPeoType);
        }
        binding.peo.tvMobile.setText(peopleInfo.getLxdh());
        FactoryUtils.getCodeAreaName(this, peopleInfo.getHjdSqQhdm(), shownList -> setHjdAreaText(shownList));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setHjdAreaText(List shownList) {
        binding.peo.tvHjdArea.setText(StrUtils.getShowAreaListText(shownList));
    }

    /**
     * Assigns levels by index: 0 province, 1 city, 2 district, 3 town, 4 street. For example, a
     * three-item valueList sets only the first three codes and leaves the rest as they were. Only
     * the first four names are joined into the shown text.
     */
    private void saveRegionCodes(List shownList, List valueList) {
        try {
            if (valueList.size() >= 1) {
                shengQhdm = (String) valueList.get(0);
                shengQhmc = (String) shownList.get(0);
            }
            if (valueList.size() >= 2) {
                shiQhdm = (String) valueList.get(1);
                shiQhmc = (String) shownList.get(1);
            }
            if (valueList.size() >= 3) {
                quQhdm = (String) valueList.get(2);
                quQhmc = (String) shownList.get(2);
            }
            if (valueList.size() >= 4) {
                xzQhdm = (String) valueList.get(3);
                xzQhmc = (String) shownList.get(3);
            }
            if (valueList.size() >= 5) {
                jdQhdm = (String) valueList.get(4);
                jdQhmc = (String) shownList.get(4);
            }

            // Any exception, such as shownList being shorter than valueList, is swallowed. Levels
            // assigned before the failure remain, and the text is not updated.
            binding.tvDqJzd.setText(shengQhmc + shiQhmc + quQhmc + xzQhmc);
        } catch (Exception e) {

        }
    }
}
