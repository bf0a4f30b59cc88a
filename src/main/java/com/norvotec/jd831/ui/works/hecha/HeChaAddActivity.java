/*
 * Screen that builds and submits a 协查 request for one person, posting SM2-encrypted JSON to
 * addHcqq.do. initView fills the person header from the "info" extra and, when a "tag" extra is
 * present, from a fetched record. It also wires an image grid whose camera and gallery picks are
 * uploaded one by one through uploadFile, with each returned file added to the grid. The type
 * dialog, the multi-choice picker and the text-input screen feed xclxType, ziDianEvent and the
 * description; the picker and input screens send their results back through EventBus. postData
 * checks these fields per type and sends them along with the grid's files. On success it posts a
 * list refresh and closes.
 */
package com.norvotec.jd831.ui.works.hecha;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityHechaAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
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
import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.ProviderHelpers;

public class HeChaAddActivity extends XBaseLocaActivity<ActivityHechaAddBinding> implements View.OnClickListener {
    /**
     * Taken from the "id" extra; it is sent as xyrbh and used to fetch the person record.
     */
    private String peoId;
    private String renWu;
    private String pro;
    private String approval;
    private String xclxType;
    private ImageAddUtil imageAddFJ;
    /**
     * Set in onPermissionOpenAll just before capture and read in result case 1, so both must hold
     * the same capture target across the camera round trip.
     */
    private Uri photoUri;
    private File cameraPhoto;
    /**
     * Starts at 1 and becomes 0 only when the camera option is picked. onPermissionOpenAll
     * launches the camera only while it is 0.
     */
    private int from = 1;
    /**
     * Holds only the entries chosen in the last picker result. It is handed back as "val" when the
     * picker reopens and is turned into flags in postData.
     */
    private ZiDianEventEntity ziDianEvent;
    /**
     * Seeded from the "yjztbh" extra and then overridden by the first entry of the info list. The
     * fetched record sets it only if it is still empty.
     */
    private String yjBh;
    private PeopleInfoEntity peopleListEntity;

    @Override
    public void getData() {

    }

    @Override
    public ActivityHechaAddBinding getViewBinding() {
        return ActivityHechaAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // The first list entry is used only when the list is non-empty and that entry is
            // non-null; otherwise yjBh keeps the extra's value.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null)
                    binding.tvYrType.setText(peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName());
            }
            binding.tvName.setText(peopleListEntity.getXm());
            TextView tvIdCard = binding.tvIdCard;
            StringHelpers.showHiddenIdCard(peopleListEntity, tvIdCard);
            binding.tvLxMobile.setText(peopleListEntity.getLxdh());
        }
        // The grid is capped at 8. The gallery asks for 8 minus the current count, so with 3 files
        // already uploaded it allows at most 5 more.
        imageAddFJ = new ImageAddUtil(this, binding.gridVideo);
        imageAddFJ.setMax(8);
        imageAddFJ.setOnImageAddListener(() -> DialogUtils.showPhotoDialog(this, (code, name) -> {
            // Code "1" from the photo dialog means camera and waits for the permission callback;
            // any other code opens the gallery with request code 188.
            if (code.equals("1")) {
                //拍照
                from = 0;
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                AppUiHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine())
                        .setCompressEngine(new XImageFileCompressEngine()).setMinSelectNum(1)
                        .setMaxSelectNum(8 - imageAddFJ.getSize()).forResult(188);
            }
        }));
        // The fetch runs only when "tag" is non-empty. Its result overwrites the header fields
        // already set from "info".
        if (!TextUtils.isEmpty(renWu)) FactoryUtils.getUserData(this, peoId, entity -> {
            if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null
                    && TextUtils.isEmpty(yjBh)) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
            }
            if (entity.getRyyjzt() != null) {
                StringHelpers.setYrTypeText(entity, binding.tvYrType);
            }
            binding.tvName.setText(entity.getXm());
            StringHelpers.showHiddenIdCard(entity, binding.tvIdCard);
            binding.tvLxMobile.setText(entity.getLxdh());
        });
        // Required so the two onEvent handlers receive picker and input results; it pairs with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        StrUtils.getPhotoText3(binding.tvVideoInfo);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvXclxType.setOnClickListener(this);
        binding.tvXxbc.setOnClickListener(this);
        binding.tvHcMs.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the photo is decoded and written back through photoUri, and it is
                // uploaded only when that write reports success. Any exception drops the photo
                // with a message.
                case 1:
                    try {
                        Bitmap bitmap1 = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // Upload happens only when the bitmap is written back successfully; any
                        // exception drops the photo with a toast.
                        if (XFileUtil.bitmapToFilePath(HeChaAddActivity.this, bitmap1, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(HeChaAddActivity.this, "图片处理失败");
                        }
                    } catch (Exception ignored) {
                        XToastUtil.showToast(HeChaAddActivity.this, "图片保存失败");
                    }
                    break;
                // 909 and 188 are handled alike. For each pick, the first non-empty of the
                // compressed, real and original paths is uploaded; an item with all three empty is
                // skipped.
                case 909:
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                    if (images != null && images.size() > 0) {
                        for (LocalMedia file : images) {
                            if (!TextUtils.isEmpty(file.getCompressPath()))
                                uploadFile(file.getCompressPath());
                            else if (!TextUtils.isEmpty(file.getRealPath()))
                                uploadFile(file.getRealPath());
                            else if (!TextUtils.isEmpty(file.getPath()))
                                uploadFile(file.getPath());
                        }
                    }
                    break;
            }
        }

    }

    /**
     * A fresh empty file is made only when both storage permissions are granted, deleting any
     * existing file at that path first. An IOException is only printed, and cameraPhoto stays
     * assigned. Without permission it requests them again and leaves cameraPhoto unchanged.
     */
    private void createFileMuLu() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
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
            requestPermission(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            );
        }

    }

    /**
     * Runs once every requested permission is granted. The camera launches only on the camera path
     * and only if cameraPhoto is non-null.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 0) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                // EXTRA_OUTPUT makes the camera write the full image to photoUri; the result
                // returns with request code 1.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    private void postData() {
        // The URL and headers are built before validation. Each failed check shows a toast and
        // returns before anything is sent.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/hcqq/addHcqq.do"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        if (StringHelper.isTextViewEmpty(binding.tvXclxType)) {
            XToastUtil.showToast(this, "请选择协查类型");
            return;
        }
        // Type "0" requires the description and type "1" requires the material selection. The type
        // check runs first, so xclxType has been set by the dialog before either test.
        if (xclxType.equals("0") && StringHelper.isTextViewEmpty(binding.tvHcMs)) {
            XToastUtil.showToast(this, "请输入核查请求描述");
            return;
        }
        if (xclxType.equals("1") && StringHelper.isTextViewEmpty(binding.tvXxbc)) {
            XToastUtil.showToast(this, "请选择需要民警补充的资料名称");
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("xyrbh", peoId);
            jsonBody.put("yjztbh", yjBh);
            jsonBody.put("hcMs", binding.tvHcMs.getText().toString());   //核查描述
            jsonBody.put("sjLy", "3");
            jsonBody.put("approval", approval);
            jsonBody.put("xcLx", xclxType);
            JSONArray jsonArray = new JSONArray();
            // Each grid file becomes one attachment holding its save path, its original name, a
            // type derived from the save path, and its size. An empty grid sends an empty fjList.
            if (imageAddFJ != null && imageAddFJ.getPaths() != null && imageAddFJ.getPaths().size() > 0) {
                for (int st = 0; st < imageAddFJ.getPaths().size(); st++) {
                    JSONObject attachment = new JSONObject();
                    attachment.put("lj", imageAddFJ.getPaths().get(st).getSavePath());
                    attachment.put("mc", imageAddFJ.getPaths().get(st).getOriginName());
                    attachment.put("hz", StrUtils.getFileType(imageAddFJ.getPaths().get(st).getSavePath()));
                    attachment.put("dx", imageAddFJ.getPaths().get(st).getFileSize());
                    jsonArray.put(attachment);
                }
            }
            jsonBody.put("fjList", jsonArray);
            // Entries with dwdm zp, sj, jds or xys set their flag: 0 when chosen, 1 when not.
            // ziDianEvent keeps only chosen entries, so choosing only "zp" sends sfRyZp as 0 and
            // leaves the other three keys out.
            if (ziDianEvent != null && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
                for (int st = 0; st < ziDianEvent.getZiDianEntityList().size(); st++) {
                    if (ziDianEvent.getZiDianEntityList().get(st).getDwdm().equals("zp")) {
                        jsonBody.put("sfRyZp", (ziDianEvent.getZiDianEntityList().get(st).isChoice() ? 0 : 1));
                    } else if (ziDianEvent.getZiDianEntityList().get(st).getDwdm().equals("sj")) {
                        jsonBody.put("sfCcSj", (ziDianEvent.getZiDianEntityList().get(st).isChoice() ? 0 : 1));
                    } else if (ziDianEvent.getZiDianEntityList().get(st).getDwdm().equals("jds")) {
                        jsonBody.put("sfKfJd", (ziDianEvent.getZiDianEntityList().get(st).isChoice() ? 0 : 1));
                    } else if (ziDianEvent.getZiDianEntityList().get(st).getDwdm().equals("xys")) {
                        jsonBody.put("sfKfXy", (ziDianEvent.getZiDianEntityList().get(st).isChoice() ? 0 : 1));
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        // The submit button is re-enabled on network failure or a non-zero status. It stays
        // disabled after a successful submit, since the screen finishes.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString
                        (binding.btSure, false, "params_token"), jsonBody.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String msg) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The payload type is a wildcard because only the status and error text
                        // are read.
                        XResultData<?> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<?>>() {
                        }.getType());
                        // Status 0 is success: a toast, a refresh posted on the default EventBus,
                        // then finish.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(HeChaAddActivity.this, getString(R.string.add_sucess));
                            StringHelper.postTalkList(EventBus.getDefault());
                            finish();
                        } else {
                            XToastUtil.showToast(HeChaAddActivity.this, xResultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }

                    }

                    @Override
                    public void onFinished() {
                    }

                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // isFastClick gates rapid repeat taps so one tap yields one submission.
            if (ButtonUtils.isFastClick()) postData();
        } else if (v.getId() == R.id.tv_xclx_type) {//协查类型
            // The dialog lists StrUtils.getXclxList; the pick is handled in onXclxTypeSelected.
            CodeNameDialog jqlyDialog = new CodeNameDialog(this, StrUtils.getXclxList());
            jqlyDialog.setOnClickDataListener(() -> onXclxTypeSelected(jqlyDialog));
            jqlyDialog.show();
        } else if (v.getId() == R.id.tv_xxbc) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("param", "xyxc");
            if (ziDianEvent != null) bundle.putSerializable("val", ziDianEvent);
            bundle.putString("title", "资料名称");
            XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
        } else if (v.getId() == R.id.tv_hc_ms) {
            Bundle bundle = StringHelper.createStringBundle("title", "协查背景描述");
            bundle.putString("hint", getString(R.string.xcbjms));
            bundle.putString("info", binding.tvHcMs.getText().toString());
            bundle.putString("len", "100");
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    /**
     * Applies a dialog pick to a given activity exactly as the dialog listener does.
     */
    public static void callOnClickDialog(HeChaAddActivity activity, CodeNameDialog jqlyDialog) {
        activity.onXclxTypeSelected(jqlyDialog);
    }

    /**
     * Stores the chosen code in xclxType. Code "0" shows the linDxqr section with the dxqrts_info
     * text, and any other code shows the linXxbc section with cpws_info. A hidden section keeps
     * its text; postData checks only the field for the chosen type, but hcMs is sent for every
     * type.
     */
    private void onXclxTypeSelected(CodeNameDialog jqlyDialog) {
        xclxType = StringHelper.showNameGetCode(jqlyDialog, binding.tvXclxType);
        if (jqlyDialog.getCode().getCode().equals("0")) {
            binding.linXxbc.setVisibility(View.GONE);
            binding.linDxqr.setVisibility(View.VISIBLE);
            binding.tvXclxInfo.setText(getString(R.string.dxqrts_info));
            binding.tvXclxInfo.setVisibility(View.VISIBLE);
        } else {
            binding.linXxbc.setVisibility(View.VISIBLE);
            binding.linDxqr.setVisibility(View.GONE);
            binding.tvXclxInfo.setText(getString(R.string.cpws_info));
            binding.tvXclxInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only events with from 1 are taken, matching the "from" value sent to the picker. An event
     * with an empty list is ignored and the previous selection is kept. The label is built from
     * the full list, while ziDianEvent is replaced with a new wrapper holding only the chosen
     * entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null && event.getFrom() == 1 && event.getZiDianEntityList() != null && event.getZiDianEntityList().size() > 0) {
            List<ZiDianEntity> zdList = new ArrayList<>();
            for (int st = 0; st < event.getZiDianEntityList().size(); st++)
                if (event.getZiDianEntityList().get(st).isChoice())
                    zdList.add(event.getZiDianEntityList().get(st));
            ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
            ziDianEventEntity.setZiDianEntityList(zdList);
            ziDianEvent = ziDianEventEntity;
            binding.tvXxbc.setText(StrUtils.listToZiDianTextSelect(event.getZiDianEntityList()));
        }
    }

    /**
     * Any non-null InputEntity replaces the description text; no source check is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            binding.tvHcMs.setText(event.getInfo());
        }
    }

    /**
     * Sends the file as the multipart "file" part. On status 0 only the first returned
     * OssFileEntity is added to the grid. A network failure does nothing and gives no message; a
     * non-zero status shows the server's error text.
     */
    private void uploadFile(String imgUrl) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(imgUrl);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {

                    @Override
                    public void onFailed(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> xResultData =
                                new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                                }.getType());
                        if (xResultData.getStatus() == 0) {
                            if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                                imageAddFJ.addImage(xResultData.getData().get(0));
                                imageAddFJ.notifyData();
                            }
                        } else {
                            XToastUtil.showToast(HeChaAddActivity.this, xResultData.getErrorInfo());
                        }

                    }

                    @Override
                    public void onFinished() {
                    }

                });
    }

    /**
     * Unregistering stops EventBus from holding and calling into this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
