/*
 * Collects a new staff member's name, 18-digit ID number, duty and phone, can fill the name and ID
 * from a photographed ID card, and posts the record in encrypted form to the server. Both photo
 * flows share one path. A button sets `from` (1 for the ID card, 2 for the certificate), then
 * `requestPermission` leads to `onPermissionOpenAll`, which prepares `cameraPhoto` and opens the
 * camera with request code 1. `onActivityResult` then hands the file to `uploadFile`. `uploadFile`
 * reads `from` to send the saved path either to ID recognition or into the certificate grid, so
 * `from` must not change between taking the photo and the upload finishing. The duty code in
 * `fsTypeCode` decides whether the certificate section shows and whether a certificate is required
 * on submit.
 */
package com.norvotec.jd831.ui.works.ywjc.gzrygl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.IdCardInfo;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityGongzuoAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class GzryAddActivity extends XBaseActivity<ActivityGongzuoAddBinding> implements View.OnClickListener {

    /**
     * Holds the last `ZiDianEventEntity` whose `getFrom()` is 1; `onEvent` ignores all other
     * events.
     */
    private ZiDianEventEntity ziDianEvent;
    /**
     * Holds the last successful ID recognition result; it is replaced on each successful response.
     */
    private IdCardInfo idCardInfo;
    /**
     * Content URI of `cameraPhoto`, given to the camera as `EXTRA_OUTPUT` and later to
     * `bitmapToFilePathNo`.
     */
    private Uri photoUri;
    /**
     * Recreated as an empty file before each camera launch and read back in `onActivityResult`; it
     * stays null until storage permission has been granted once.
     */
    private File cameraPhoto;
    /**
     * Stays empty until a duty is picked, and `postData` rejects an empty value. It holds one of
     * the dialog codes "0" to "5" and is parsed to an int for the "lx" field.
     */
    private String fsTypeCode = "";
    private TextView tvIdCardCount;
    private String xjBh;
    private String kssj, jssj;
    private long timeDate1;
    private String lxCode;
    private final String hdLbCode = "";
    private String headUrl, fangShiCode;
    /**
     * Stays 0 until a button is pressed; `uploadFile` treats any value other than 1 as a
     * certificate upload.
     */
    private int from = 0;//1：身份证扫描；2：执业证书拍照
    /**
     * Grid for the practising certificate, capped at one image; `postData` sends only its first
     * path.
     */
    private ImageAddUtil imageAddZYZS;


    @Override
    public ActivityGongzuoAddBinding getViewBinding() {
        return ActivityGongzuoAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in `onDestroy`, so `onEvent` receives posts only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        // `kssj` is the value that `jumpKssTime` parses with the pattern yyyy-MM-dd.
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        setTitle("工作人员新增");
        StrUtils.getPhotoVideoText2(binding.tvSjskInfo, null);

        tvIdCardCount = findViewById(R.id.tv_idcard_count);
        // 添加身份证输入监听
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 18, for example 11 characters gives "11/18".
                // Input is not limited here; the 18-character rule is checked only in `postData`.
                String idCardContent = s.toString();
                int len = idCardContent.length();
                tvIdCardCount.setText(len + "/18");
            }
        });


        imageAddZYZS = new ImageAddUtil(this, binding.gridZyzs);
        imageAddZYZS.setMax(1);
        // Adding an image starts the certificate camera flow rather than a gallery picker.
        imageAddZYZS.setOnImageAddListener(() -> openCertificateCamera());

        // The certificate section stays hidden until duty "2" or "3" is chosen in
        // `onZhiwuSelected`.
        binding.linSjsk.setVisibility(View.GONE);
    }

    // 执业证书拍照
    private void openCertificateCamera() {
        // `from` is set before the permission request because `onPermissionOpenAll` reads it to
        // choose the camera flow; this flow also asks for `RECORD_AUDIO`, which the ID scan does
        // not.
        from = 2;
        requestPermission(
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}
        );
    }

    /**
     * Codes "2" and "3" are the duties that need a practising certificate, and any other code
     * hides the section. An image already added stays in the grid but is not sent for other
     * duties.
     */
    // 供 unnamed 包中的回调类调用

    public static void handleZhiwuSelected(GzryAddActivity activity, CodeNameDialog dialog) {
        // These static bridges only forward to the private instance methods of the given activity.
        activity.onZhiwuSelected(dialog);
    }

    public static void requestCameraPermission(GzryAddActivity activity) {
        activity.openCertificateCamera();
    }

    public static void showZhiwuDialog(GzryAddActivity activity, View view) {
        activity.showZhiwuDialog(view);
    }

    private void onZhiwuSelected(CodeNameDialog dialog) {
        // The code returned by `StringHelper.applyCodeSelection` becomes `fsTypeCode`; code "2"
        // labels the section as a doctor's certificate and "3" as a nurse's certificate.
        fsTypeCode = StringHelper.applyCodeSelection(dialog, binding.zhiwu);
        if ("2".equals(fsTypeCode) || "3".equals(fsTypeCode)) {
            binding.linSjsk.setVisibility(View.VISIBLE);
            if ("2".equals(fsTypeCode)) {
                binding.tvZyzs.setText("医师执业证书");
            } else {
                binding.tvZyzs.setText("护士执业证书");
            }
        } else {
            binding.linSjsk.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {
        // Tapping the duty field opens the selection dialog.
        binding.zhiwu.setOnClickListener(v -> showZhiwuDialog(v));
    }

    private void showZhiwuDialog(View view) {
        // The six fixed choices carry codes "0" to "5", the same values that `GzryBean.getLxDesc`
        // turns back into labels.
        ArrayList<CodeNameEntity> list = generateMockTimeRangeData();
        CodeNameDialog sexDialog = new CodeNameDialog(this, list);
        // The click callback passes the same dialog back to `onZhiwuSelected` to read the choice.
        sexDialog.setOnClickDataListener(() -> onZhiwuSelected(sexDialog));
        sexDialog.show();
    }

    private ArrayList<CodeNameEntity> generateMockTimeRangeData() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        list.add(new CodeNameEntity("联络员", "0"));
        list.add(new CodeNameEntity("单位领导", "1"));
        list.add(new CodeNameEntity("医师", "2"));
        list.add(new CodeNameEntity("护士", "3"));
        list.add(new CodeNameEntity("药品管理员", "4"));
        list.add(new CodeNameEntity("安保人员", "5"));
        return list;
    }

    private boolean jumpKssTime(String kssj, long time) {
        // Returns true when `time` (epoch milliseconds) is before midnight at the start of the
        // `kssj` day. Any moment on the previous day gives true; any moment on the same day gives
        // false.
        return time < XDateUtil.getDateByFormat(kssj, "yyyy-MM-dd").getTime();
    }

    @Override
    public void onClick(View view) {
        // The ID scan needs the camera and storage permissions; once all are granted,
        // `onPermissionOpenAll` continues with `from` equal to 1.
        if (R.id.btn_idcard_scan == view.getId()) {
            from = 1;
            requestPermission(
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}
            );
        } else if (R.id.bt_sure == view.getId() && ButtonUtils.isFastClick()) {
            // Submitting proceeds only when `ButtonUtils.isFastClick()` returns true.
            postData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null) {
            if (event.getFrom() == 1) {
                ziDianEvent = event;
            }
        }
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.btnIdcardScan.setOnClickListener(this);// 身份证扫描
    }

    private void postData() {
        // The checks run in a fixed order: name, ID present, ID length, duty, phone, then
        // certificate. The first failure shows its toast and returns, so at most one message
        // appears.
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请输入姓名");
            return;
        }
        String idcard = ProviderHelpers.trimmedText(binding.etIdCard);
        if (TextUtils.isEmpty(idcard)) {
            XToastUtil.showToast(this, "请输入身份证号码");
            return;
        }
        // Only the length is checked; the characters themselves are not validated.
        if (idcard.length() != 18) {
            XToastUtil.showToast(this, "请输入18位身份证号码");
            return;
        }

        if (TextUtils.isEmpty(fsTypeCode)) {
            XToastUtil.showToast(this, "请选择职务");
            return;
        }

        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(this, "请输入联系电话");
            return;
        }

        String zyzs = "";
        // A certificate is required only for duties "2" and "3"; the save path of the first grid
        // image is sent as "zzzs".
        if (!TextUtils.isEmpty(fsTypeCode) && ("2".equals(fsTypeCode) || "3".equals(fsTypeCode))) {
            if (imageAddZYZS == null || imageAddZYZS.getPaths() == null || imageAddZYZS.getPaths().size() == 0) {
                XToastUtil.showToast(this, "请上传执业证书");
                return;
            }

            OssFileEntity em = imageAddZYZS.getPaths().get(0);
            zyzs = em.getSavePath();
        }

        String url = StringHelper.appendHostUrl(new StringBuilder(), "/organize/saveLxr");
        RequestParams params = new RequestParams(url);
        // The request body is the `JSONObject` that `StringHelper.addTwoHeaders` returns after
        // setting both JSON content-type headers on `params`.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // `lx` is sent as a number, matching the `Integer lx` field that `GzryBean` reads
            // back.
            jsonObject.put("lx", Integer.parseInt(fsTypeCode));
            jsonObject.put("xm", binding.etName.getText().toString().trim());

            if (!TextUtils.isEmpty(idcard)) {
                jsonObject.put("zjhm", idcard);
            }
            if (!TextUtils.isEmpty(phone)) {
                jsonObject.put("dh", phone);
            }

            if (!TextUtils.isEmpty(fsTypeCode) && ("2".equals(fsTypeCode) || "3".equals(fsTypeCode))) {
                jsonObject.put("zzzs", zyzs);
            }

            // The unit name and unit code come from the stored user info; each is left out when
            // there is no user info or the value is empty.
            final String yhdwmc = null != UserInfoUtils.getUserInfo() ? UserInfoUtils.getUserInfo().getYhssdw() : null;
            if (!TextUtils.isEmpty(yhdwmc)) {
                jsonObject.put("dwmc", yhdwmc);
            }


            final String yhdwdm = null != UserInfoUtils.getUserInfo() ? UserInfoUtils.getUserInfo().getYhDwdm() : null;
            if (!TextUtils.isEmpty(yhdwdm)) {
                jsonObject.put("dwdm", yhdwdm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is SM2-encrypted with the token string returned by
        // `ProviderHelpers.setEnabledGetString`. The callbacks below set `btSure` enabled again on
        // an error status or a failure.
        String jsonData = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString());
        XHttpUtils.postJsonNoCan(this, params, jsonData, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData responseData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means saved. Two events are posted so that subscribers elsewhere can
                // refresh, and then the screen closes.
                if (responseData.getStatus() == 0) {
                    XToastUtil.showToast(GzryAddActivity.this, getString(R.string.add_sucess));

                    XuanJiaoListEntity entity = new XuanJiaoListEntity();
                    EventBus.getDefault().post(entity);

                    PeoStatusEntity ee = new PeoStatusEntity();
                    EventBus.getDefault().post(ee);
                    finish();
                } else {
                    // On any other status the server's error text is shown and the form stays open
                    // for another try.
                    XToastUtil.showToast(GzryAddActivity.this, responseData.getErrorInfo());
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

    /**
     * When both storage permissions are held, any file at `PhotoUtil.createPath` is replaced by a
     * new empty one. Otherwise the permissions are requested and `cameraPhoto` keeps its old
     * value, which is null on the first attempt, so no camera opens.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    // The old file is deleted first because `createNewFile` does not create
                    // anything when the file already exists.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }
            );
        }
    }

    /**
     * 处理图片选择结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns without changing any state.
        if (resultCode == RESULT_OK) {
            // Request code 1 is used by both camera flows; which flow it was is decided later in
            // `uploadFile` from `from`.
            if (requestCode == 1) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    // The decoded bitmap is written back through `XFileUtil` before upload; a
                    // false result stops the upload and shows a toast.
                    boolean loadToImage = XFileUtil.bitmapToFilePathNo(this, bitmap, photoUri, cameraPhoto);
                    if (loadToImage) {
                        String path = cameraPhoto.getAbsolutePath();
                        uploadFile(path);
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "图片处理失败，请重试");
                }
            } else if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the server save path of the uploaded ID photo and fills the form from the recognition
     * result.
     */
    private void recognizeIdCard(String id) {
        String encodedOssUrl;
        try {
            // If URL-encoding throws, the method returns without sending a request.
            encodedOssUrl = URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The plain text "url=<encoded path>" is SM2-encrypted with the token stored under
        // "params_token" and sent as the single query value.
        String plainTextData = "url=" + encodedOssUrl;
        String tokens = XShareCacheUtils.getInstance().getString("params_token");
        String encryptedData = SM2Utils.encrypt(tokens, plainTextData);

        // 关键：将加密后的参数作为单个 query 参数发送，例如: .../zjsb?query=<加密串>
        String baseUrl = ApiHostUtils.getHostUrl();
        StringBuilder url = new StringBuilder(baseUrl);
        url.append("/personinfo/xdryJbxx/zjsb?query=");
        url.append(encryptedData);
        RequestParams params = new RequestParams(url.toString());
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "正在识别身份证..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<IdCardInfo> responseData = gson.fromJson(result, new TypeToken<XResultData<IdCardInfo>>() {
                }.getType());
                // Only non-empty name and ID values overwrite the fields; a non-zero status leaves
                // the form unchanged with no message.
                if (responseData.getStatus() == 0 && responseData.getData() != null) {
                    idCardInfo = responseData.getData();
                    if (!TextUtils.isEmpty(idCardInfo.getName())) {
                        binding.etName.setText(idCardInfo.getName());
                    }
                    if (!TextUtils.isEmpty(idCardInfo.getIdCardNumber())) {
                        binding.etIdCard.setText(idCardInfo.getIdCardNumber());
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(GzryAddActivity.this, "身份证识别失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传附件
     *
     * @param paths
     */
    private void uploadFile(String paths) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        // The image is sent as a multipart body part named "file".
        params.addBodyParameter("file", new File(paths));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> responseData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (responseData.getStatus() == 0) {
                    // Only the first returned entity is used. An empty list shows no toast.
                    if (responseData.getData() != null && responseData.getData().size() > 0) {
                        // When `from` is 1 the saved path goes to recognition; any other value
                        // adds the entity to the certificate grid and refreshes it.
                        if (from == 1) {
                            headUrl = responseData.getData().get(0).getSavePath();
                            recognizeIdCard(headUrl);
                        } else {
                            imageAddZYZS.addImage(responseData.getData().get(0));
                            imageAddZYZS.notifyData();
                        }
                        XToastUtil.showToast(GzryAddActivity.this, getString(R.string.upload_sucess));
                    }
                } else {
                    // A server error status shows its text, while a network failure in `onFailed`
                    // shows nothing.
                    XToastUtil.showToast(GzryAddActivity.this, responseData.getErrorInfo());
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
        // The certificate flow adds the `CAMERA_FACING` extra with value 0. Both flows launch with
        // request code 1 and open only if `createFileMuLu` left a file.
        if (from == 2) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
        if (from == 1) {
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
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in `initView`.
        EventBus.getDefault().unregister(this);
    }
}
