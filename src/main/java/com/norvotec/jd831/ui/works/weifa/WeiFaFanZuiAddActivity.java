/*
 * Activity form that adds or edits an offence record for one person: offence date, case type code
 * (ajlx), cause code (fzay), a free-text description and up to four uploaded image attachments.
 * Edit mode is driven by the intent extras "listBh" (record number) and "msg" (existing details),
 * which getData copies into the views and fields. Picker and dialog results come back through
 * public static forwarders to private handlers, and description text arrives as an InputEntity on
 * the EventBus, so the activity registers in initView and unregisters in onDestroy. Camera capture
 * or gallery selection produces files that uploadFile sends to "/certificat/upload"; each returned
 * OssFileEntity goes into imageAddImg. postData then validates the fields, builds JSON including
 * those attachments as fjList, encrypts it and posts it to "/personinfo/app/wffz/add".
 */
package com.norvotec.jd831.ui.works.weifa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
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
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.bean.LiangHuaFenEntity;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PgLowLvlEntity;
import com.norvotec.jd831.bean.PingGuInputEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.WFFZDetailsEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityWeifafanzuiAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewCauseDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.WeiFaFanZuiAddCallbacks;

public class WeiFaFanZuiAddActivity extends XBaseLocaActivity<ActivityWeifafanzuiAddBinding> implements View.OnClickListener {
    /**
     * peoId comes from the "id" extra. postData sends it as xyrbh and getLastRisk uses it in its
     * query string.
     */
    private String peoId = "", group = "", groupName = "", groupTime = "", next = "", nextName = "", nextTime = "", jdbXz = "", jdbXzName = "", jdbXzTime = "";
    /**
     * editBh comes from the "listBh" extra. When non-empty it selects the edit title, is sent as
     * "bh" on submit and chooses the edit-success toast.
     */
    private String editBh, yjBh = "", yjMc = "";
    /**
     * Details of the record being edited, from the "msg" extra. getData reads it only when editBh
     * is also non-null.
     */
    private WFFZDetailsEntity editEntity;
    /**
     * cameraPhoto is the file the camera writes into. photoUri is the URI for that file passed as
     * EXTRA_OUTPUT. Both are read again in onActivityResult for request code 1.
     */
    private File cameraPhoto;
    private Uri photoUri;

    /**
     * Holds the uploaded attachments as OssFileEntity items, capped at 4 in initView. postData
     * reads its paths to build fjList.
     */
    private ImageAddUtil imageAddImg;//附件
    /**
     * Set to 1 when the camera option is chosen, so onPermissionOpenAll knows to launch the camera
     * after permissions are granted.
     */
    private int choiceOpen = 0;
    /**
     * Time of the last accepted tap on the cause field, used for the 500 ms debounce in onClick.
     */
    private long lastClickTime = 0;
    /**
     * ajlx is the selected case type code and fzay is the selected cause code. An empty string
     * means nothing has been chosen, which postData rejects.
     */
    private String ajlx = "";
    private String fzay = "";

    /**
     * Prepares the camera output file only when both storage permissions are already granted.
     * Otherwise it requests them and leaves cameraPhoto as it was, so on a first run it stays null
     * and onPermissionOpenAll skips launching the camera.
     */
    private void createFileMuLu() {
        //权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已有权限
            cameraPhoto = new File(PhotoUtil.createPath(WeiFaFanZuiAddActivity.this));
            try {
                // An existing file is deleted first because createNewFile does nothing when the
                // file already exists; this guarantees an empty target for the new capture.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            //申请权限
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public ActivityWeifafanzuiAddBinding getViewBinding() {
        return ActivityWeifafanzuiAddBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化第一次数据加载的View
     */
    private void initFirstView() {

    }

    /**
     * 编辑时回填已有数据
     */
    @Override
    public void getData() {
        // Both the record number and its details must be present. In add mode nothing is filled
        // in.
        if (editEntity != null && editBh != null) {
            if (!TextUtils.isEmpty(editEntity.getFzsj())) {
                // Stored dates use the yyyy.MM.dd form and are rewritten as yyyy-MM-dd, the same
                // form the date picker writes. postData relies on that form when it appends a
                // time.
                binding.tvPgTime.setText(formatDate(editEntity.getFzsj()));
            }
            if (editEntity.getAjLxEnum() != null && editEntity.getAjLxEnum().getCode() != null) {
                // Keeping the code lets postData validation pass without reselecting, and lets
                // displayRiskLevelDialog preselect the matching entry.
                ajlx = editEntity.getAjLxEnum().getCode();
                binding.tvRiskLevel.setText(editEntity.getAjLxEnum().getName());
            }
            if (editEntity.getFzay() != null) {
                fzay = editEntity.getFzay();
                // The cause label is the texts of getFzayList joined with "/", so entries A, B and
                // C display as "A/B/C". The stored code fzay is kept separately for submission.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < editEntity.getFzayList().size(); i++) {
                    sb.append(editEntity.getFzayList().get(i).getText());
                    if (i < editEntity.getFzayList().size() - 1) {
                        sb.append("/");
                    }
                }
                String cause = sb.toString();
                // If the joined text is empty, the label is left unchanged.
                if (!TextUtils.isEmpty(cause)) {
                    binding.tvCaseType.setText(cause);
                }
            }
            if (!TextUtils.isEmpty(editEntity.getFzxq())) {
                binding.tvRemark.setText(editEntity.getFzxq());
            }
            // Each stored attachment is mapped lj to savePath, mc to originName and dx to
            // fileSize. These are the same fields postData reads back into lj, mc and dx, so
            // unchanged attachments are resubmitted as they were.
            if (editEntity.getFjList() != null && editEntity.getFjList().size() > 0) {
                for (int i = 0; i < editEntity.getFjList().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(editEntity.getFjList().get(i).getLj());
                    ossFileEntity.setOriginName(editEntity.getFjList().get(i).getMc());
                    ossFileEntity.setFileSize(editEntity.getFjList().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
        }
    }

    /**
     * Converts yyyy.MM.dd to yyyy-MM-dd. SimpleDateFormat.parse reads only the leading date, so a
     * value with a trailing time keeps just its date part. Text that cannot be parsed is returned
     * unchanged.
     */
    private String formatDate(String date) {
        String inputDateFormat = "yyyy.MM.dd";
        String outputDateFormat = "yyyy-MM-dd";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat);

        try {
            Date parsedDate = inputFormat.parse(date);
            return outputFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // 解析失败返回原始日期
            return date;
        }
    }

    private String khl, renWu, pro;

    /**
     * 初始化所有的控件，在这里为控件添加数据
     */
    @Override
    public void initView() {
        // Asks for both storage permissions when the form opens, before any image action.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        editBh = getIntent().getStringExtra("listBh");
        khl = getIntent().getStringExtra("khl");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        editEntity = (WFFZDetailsEntity) getIntent().getSerializableExtra("msg");
        initFirstView();
        // The fixed format hint set just below replaces whatever text getPhotoVideoText placed in
        // tvImgInfo.
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        if (binding.tvImgInfo != null) {
            binding.tvImgInfo.setText(Html.fromHtml("支持jpg、jpeg、png格式"));
        }
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // This cap of 4 matches the 4 minus current count used as the gallery selection limit in
        // handlePhotoSourceChoice.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new WeiFaFanZuiAddCallbacks(this));
        // Registration enables the @Subscribe handlers below. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(WeiFaFanZuiAddActivity.this);
        if (!TextUtils.isEmpty(editBh)) {
            setTitle("违法犯罪记录编辑");
        } else {
            setTitle("违法犯罪记录新增");
        }
    }

    /**
     * 初始化控件监控监听
     */
    @Override
    public void initListener() {
        // Each of these views routes to onClick, which branches on the view id.
        binding.btSure.setOnClickListener(this);
        binding.tvPgTime.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvRiskLevel.setOnClickListener(this);
        binding.tvCaseType.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. A cancelled capture therefore leaves the
        // prepared empty file unused.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 1 is the request code used by onPermissionOpenAll when it starts the
                // camera.
                case 1:
                    //相机
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // The decoded bitmap, URI and file are handed to
                        // XFileUtil.bitmapToFilePath. The file is uploaded only when that call
                        // returns true; a false return or any exception shows a failure toast.
                        if (XFileUtil.bitmapToFilePath(WeiFaFanZuiAddActivity.this, bitmap, photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(WeiFaFanZuiAddActivity.this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(WeiFaFanZuiAddActivity.this, "图片处理失败，请重试");
                    }
                    break;
                // 188 is the request code passed to forResult for the gallery. Requests 909 and
                // 188 share this branch.
                case 909:
                case 188:
                    //相册
                    List<LocalMedia> selects = PictureSelector.obtainSelectorList(data);
                    if (selects != null) {
                        for (LocalMedia select : selects) {
                            // Compressed items are always saved with a watermark and uploaded.
                            // Uncompressed items are handled the same way only when they have a
                            // non-empty real path. Each item that saves successfully triggers its
                            // own upload.
                            if (select.isCompressed()) {
                                //已完成压缩
                                String path = XFileUtil.saveAlbumWithWatermarkToPrivate(WeiFaFanZuiAddActivity.this, select);
                                if (!TextUtils.isEmpty(path)) {
                                    uploadFile(path);
                                }
                            } else {
                                if (!TextUtils.isEmpty(select.getRealPath())) {
                                    String path = XFileUtil.saveAlbumWithWatermarkToPrivate(WeiFaFanZuiAddActivity.this, select);
                                    if (!TextUtils.isEmpty(path)) {
                                        uploadFile(path);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    private int from = 1;

    /**
     * 图片上传相关
     */
    public static void showPhotoSourceChoice(WeiFaFanZuiAddActivity hostActivity, String type, String tag) {
        hostActivity.handlePhotoSourceChoice(type, tag);
    }

    private void handlePhotoSourceChoice(String type, String tag) {
        // Type "1" means camera: it only sets the flag and requests permissions, and the capture
        // starts from onPermissionOpenAll. Any other type opens the gallery.
        if (type.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            return;
        }
        AppUiHelpers.openImageGallery(PictureSelector.create(WeiFaFanZuiAddActivity.this), false)
                .setImageEngine(XGlideEngine.createGlideEngine())
                .setCompressEngine(new XImageFileCompressEngine())
                .setMinSelectNum(1)
                .setMaxSelectNum(4 - imageAddImg.getPaths().size())
                .forResult(188);
    }

    /**
     * 点击添加图片
     */
    public static void showPhotoDialog(WeiFaFanZuiAddActivity hostActivity) {
        hostActivity.openPhotoDialog();
    }

    /**
     * Marks from as 0 and opens the camera/gallery choice dialog.
     */
    private void openPhotoDialog() {
        from = 0;
        DialogUtils.showPhotoDialog(this, new WeiFaFanZuiAddCallbacks(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_pg_time) {
            //日期选择器
            final Calendar startDate = Calendar.getInstance();
            // The picker range runs from the first day of 1900 up to now. Calendar months are
            // zero-based, so 0 is January. endDate also serves as the initially shown date.
            startDate.set(1900, 0, 1);
            final Calendar endDate = Calendar.getInstance();
            // The flag array shows only year, month and day, with hours, minutes and seconds
            // hidden.
            AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(new TimePickerBuilder(WeiFaFanZuiAddActivity.this, new WeiFaFanZuiAddCallbacks(this)), new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_remark) {
            // The current description is passed as "info" so the input page starts from the
            // existing text. "len" caps the input at 1000 characters.
            Bundle bundle = CommonHelper.makeBundle("title", "违法犯罪事实", "hint", "请详细描述违法犯罪事实，限1000字");
            bundle.putString("len", "1000");
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_risk_level) {
            // Loads the "ajlx" dictionary before the case type dialog can be shown.
            FactoryUtils.getBaseDataType(this, "ajlx", new WeiFaFanZuiAddCallbacks(this));
        } else if (v.getId() == R.id.tv_case_type) {
            //防止快速点击操作
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis();
                AreaPickerViewCauseDialog areaPickerViewCauseDialog = new AreaPickerViewCauseDialog(this, "", "");
                areaPickerViewCauseDialog.show();
                areaPickerViewCauseDialog.setAreaPickerViewCallback(new WeiFaFanZuiAddCallbacks(this));
            } else {
                XToastUtil.showToast(this, "点击过快");
            }
        }
    }

    /**
     * 违法犯罪案由
     */
    public static void applyCaseTypeSelection(WeiFaFanZuiAddActivity hostActivity, List<String> list, List<String> code) {
        hostActivity.setCaseTypeText(list, code);
    }

    /**
     * Joins the selected labels with "/" for display. fzay takes only the last code, so for codes
     * c1, c2, c3 the submitted cause is c3. code must therefore hold at least one entry.
     */
    private void setCaseTypeText(List<String> list, List<String> code) {
        String cause = "";
        for (int i = 0; i < list.size(); i++) {
            cause = StringHelpers.newBuilderWith(cause).append(list.get(i)).toString();
            if (i < list.size() - 1) {
                cause = StringHelpers.concatTwo(cause, "/");
            }
        }
        binding.tvCaseType.setText(cause);
        fzay = code.get(code.size() - 1);
    }

    /**
     * 日期选择结果
     */
    public static void onDatePicked(WeiFaFanZuiAddActivity hostActivity, Date date, View v) {
        hostActivity.applyPickedDate(date, v);
    }

    /**
     * Writes the date as yyyy-MM-dd. dealTime later appends " 00:00:00" to it on submit.
     */
    private void applyPickedDate(Date date, View v) {
        String dateStr = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvPgTime.setText(dateStr);
    }

    /**
     * 违法犯罪记录案件类型
     */
    public static void showRiskLevelDialog(WeiFaFanZuiAddActivity hostActivity, List<ZiDianEntity> list) {
        hostActivity.displayRiskLevelDialog(list);
    }

    private void displayRiskLevelDialog(List<ZiDianEntity> list) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        // When a case type is already chosen, the entry with the same dm is preselected. If no
        // entry matches, the dialog keeps its default selection.
        if (!TextUtils.isEmpty(ajlx)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDm().equals(ajlx)) {
                    baseZiDianDialog.setDefaultSelectedIndex(i);
                    break;
                }
            }
        }
        // The dialog's selection is routed through a MultiTargetCallbackDispatcher that holds both
        // this activity and the dialog.
        baseZiDianDialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(23, this, baseZiDianDialog));
        baseZiDianDialog.show();
    }

    /**
     * 违法犯罪记录案件类型结果
     */
    public static void onAjlxChosen(WeiFaFanZuiAddActivity hostActivity, BaseZiDianDialog value) {
        hostActivity.applyRiskLevelPicked(value);
    }

    /**
     * ajlx becomes whatever StringHelper.applyDictSelection returns for the dialog and the case
     * type label.
     */
    private void applyRiskLevelPicked(BaseZiDianDialog value) {
        ajlx = StringHelper.applyDictSelection(value, binding.tvRiskLevel);
    }

    /**
     * Checks run in order: date, case type, cause, description. The first missing one shows its
     * toast and stops before any request is built.
     */
    private void postData() {
        if (StringHelper.isTextViewEmpty(binding.tvPgTime)) {
            XToastUtil.showToast(this, "请选择违法犯罪时间");
            return;
        }
        if (TextUtils.isEmpty(ajlx)) {
            XToastUtil.showToast(this, "请选择案件类型");
            return;
        }
        if (TextUtils.isEmpty(fzay)) {
            XToastUtil.showToast(this, "请选择对应的违法犯罪案由");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvRemark)) {
            XToastUtil.showToast(this, "请详细描述违法犯罪事实");
            return;
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/wffz/add"));
        // The returned JSONObject is the request body filled in below. The two headers are set on
        // params.
        final JSONObject objectMap = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            if (!TextUtils.isEmpty(editBh)) {
                // bh is included only in edit mode. A new record is sent without it.
                objectMap.put("bh", editBh);
            }
            if (!TextUtils.isEmpty(peoId)) {
                // peoId must be a decimal integer string. Otherwise BigInteger throws
                // NumberFormatException, which the JSONException catch below does not handle.
                objectMap.put("xyrbh", new BigInteger(peoId));
            }
            // The picked date gains a midnight time, so a yyyy-MM-dd value is sent as "yyyy-MM-dd
            // 00:00:00".
            objectMap.put("fzsj", dealTime(binding.tvPgTime.getText().toString()));
            objectMap.put("fzxq", binding.tvRemark.getText().toString());
            objectMap.put("ajlx", ajlx);
            objectMap.put("fzay", fzay);
            objectMap.put("sjLy", 3);
            // fjList is always sent, as an empty array when there are no attachments. Each entry's
            // hz is the file type derived from its save path.
            JSONArray jsonArrayFjList = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsonObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArrayFjList.put(jsonObject);
                }
            }
            objectMap.put("fjList", jsonArrayFjList);
        } catch (JSONException e) {

        }
        // The button is disabled as the request starts. It is re-enabled on failure or a non-zero
        // status; on success the activity finishes with it still disabled. The body is passed
        // through SM2Utils.encrypt together with the string obtained for "params_token".
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), objectMap.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success: a toast for edit or add, then an empty PingGuListEntity
                // is posted on the EventBus before finishing.
                if (data.getStatus() == 0) {
                    if (!TextUtils.isEmpty(editBh)) {
                        XToastUtil.showToast(WeiFaFanZuiAddActivity.this, getString(R.string.edit_sucess));
                    } else {
                        XToastUtil.showToast(WeiFaFanZuiAddActivity.this, getString(R.string.add_sucess));
                    }
                    EventBus.getDefault().post(new PingGuListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(WeiFaFanZuiAddActivity.this, data.getErrorInfo());
                    binding.btSure.setEnabled(true);
                    // On a rejected submit, the URL, the request JSON and the response joined with
                    // "--" and StrUtils.getSbxxCj() are passed to MdFactoryUtils.mdSave.
                    MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/wffz/add"), objectMap.toString(), StringHelper.newStringBuilder(result, "--").append(StrUtils.getSbxxCj()).toString());
                }
            }
        });
    }

    /**
     * An empty input returns "". A value already ending in ":00" is kept as is. Anything else gets
     * " 00:00:00" appended, so a plain yyyy-MM-dd date becomes a full timestamp.
     */
    private String dealTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (time.endsWith(":00")) {
            return time;
        } else {
            return time.concat(" 00:00:00");
        }
    }

    /**
     * 获取最近一次风险等级
     */
    private void getLastRisk() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithParam(new StringBuilder(), "/assess/app/drugAssess/lastRisk?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null && !data.getData().isEmpty()) {
                    ArrayList<String> codeList = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        codeList.add(data.getData().get(i).getDm());
                    }
                    fxdjListString = StrUtils.listToString(codeList);
                }
            }
        });
    }

    /**
     * Uploads one file as the multipart "file" part. Only the first returned OssFileEntity is
     * added to imageAddImg. A non-zero status shows the server message, and a network failure
     * shows nothing.
     */
    private void uploadFile(String imgPath) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(imgPath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(WeiFaFanZuiAddActivity.this, data.getErrorInfo());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity entity) {

    }


    /**
     * 输入内容回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Events with tab 1 or 2 are ignored. Any other tab replaces the description text.
        if (entity != null && entity.getTab() != 1 && entity.getTab() != 2) {
            binding.tvRemark.setText(entity.getInfo());
        }
    }

    /**
     * 输入内容回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuInputEntity entity) {
        if (entity != null && entity.getTab() != 1 && entity.getTab() != 2) {
            entity.getTab();
        }
    }

    /**
     * Keep the most recent chosen and not-chosen item lists from a quantitative scoring event.
     */
    private List<LiangHuaEntity> listChoiceBean, listNoBean;

    /**
     * 量化回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiangHuaPostEntity entity) {
        // from 1 recomputes the scores. The four score strings are reset to "0" first, so repeated
        // events do not accumulate onto previous totals.
        if (entity != null) {
            if (entity.getFrom() == 1) {
                //量化评估
                fxXwFz = "0";
                pgFz = "0";
                lhFz = "0";
                String choiceFz = "0", noFz = "0";
                if (entity.getListChoiceBean() != null) {
                    listChoiceBean = entity.getListChoiceBean();
                    for (int i = 0; i < entity.getListChoiceBean().size(); i++) {
                        LiangHuaEntity liangHuaEntity = entity.getListChoiceBean().get(i);
                        if (liangHuaEntity != null && liangHuaEntity.getLhpgXxList() != null) {
                            for (int j = 0; j < liangHuaEntity.getLhpgXxList().size(); j++) {
                                // choiceFz combines, through StrUtils.add, the fz of every option
                                // in every chosen item. Null items or items without options are
                                // skipped.
                                choiceFz = StrUtils.add(choiceFz, liangHuaEntity.getLhpgXxList().get(j).getFz());
                            }
                        }
                    }
                }
                if (entity.getFfxList() != null) {
                    // ffxList is updated before the not-chosen loop because that loop matches
                    // options against it by bh.
                    ffxList = entity.getFfxList();
                }
                if (entity.getListNoBean() != null) {
                    listNoBean = entity.getListNoBean();
                    for (int i = 0; i < entity.getListNoBean().size(); i++) {
                        LiangHuaEntity liangHuaEntity = entity.getListNoBean().get(i);
                        if (liangHuaEntity != null && liangHuaEntity.getLhpgXxList() != null) {
                            for (int j = 0; j < liangHuaEntity.getLhpgXxList().size(); j++) {
                                // noFz combines the df of each ffxList entry whose bh equals an
                                // option bh in a not-chosen item. An option matching several
                                // entries contributes each of them.
                                for (int k = 0; k < ffxList.size(); k++) {
                                    if (liangHuaEntity.getLhpgXxList().get(j).getBh().equals(ffxList.get(k).getBh())) {
                                        noFz = StrUtils.add(noFz, ffxList.get(k).getDf());
                                    }
                                }
                            }
                        }
                    }
                }
                if (entity.getFxList() != null) {
                    fxList = entity.getFxList();
                    for (int j = 0; j < entity.getFxList().size(); j++) {
                        fxXwFz = StrUtils.add(fxXwFz, entity.getFxList().get(j).getDf());
                    }
                }
                // lhFz joins the chosen and not-chosen parts. pgFz then adds cbpgPoint and the
                // fxList part fxXwFz on top.
                lhFz = StrUtils.add(choiceFz, noFz);
                pgFz = StrUtils.add(StrUtils.add(lhFz, cbpgPoint), fxXwFz);
                // The parsed value is not stored. The call only throws NumberFormatException when
                // pgFz is not an integer string.
                Integer.parseInt(pgFz);
            } else if (entity.getPgLowLvlEntityList() != null && entity.getPgLowLvlEntityList().size() > 0) {
                subItemListBeanList = entity.getPgLowLvlEntityList();
                //是否有选择通过的项
                String passed = "";
                for (int i = 0; i < entity.getPgLowLvlEntityList().size(); i++) {
                    if (entity.getPgLowLvlEntityList().get(i).getChoiceSFtg().equals("1")) {
                        passed = "1";
                        break;
                    }
                }
                if (TextUtils.isEmpty(passed)) {
                    sfTg = "2";
                } else {
                    sfTg = "1";
                }
            }
        }
    }

    private PeopleInfoEntity peopleListEntity;
    private static final long CLICK_INTERVAL = 500;
    private static final String[] RISK_LEVEL_CODES = {"3", "2", "1", "0"};
    private LveEntity lveEntity;
    private String fxdjListString = "";
    private String approval;
    private List<LiangHuaFenEntity> fxList;
    private List<LiangHuaFenEntity> ffxList;
    private String cbpgPoint = "0", pgFz = "0", fxXwFz = "0", lhFz = "0";
    private String sfTg = "", cbPgJg = "";
    private List<PgLowLvlEntity.SubItemListBean> subItemListBeanList;
    private String hjdQxQhdm;


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (choiceOpen == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The URI is kept in photoUri because onActivityResult passes it to
                // XFileUtil.bitmapToFilePath along with the file.
                photoUri = XFileUtil.getUriFromFile(WeiFaFanZuiAddActivity.this, cameraPhoto);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the EventBus from holding this activity and delivering events to it
        // after destruction.
        EventBus.getDefault().unregister(WeiFaFanZuiAddActivity.this);
    }
}
