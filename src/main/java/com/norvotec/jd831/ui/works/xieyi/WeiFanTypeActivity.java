/*
 * Edits one WeiFanTypeEventEntity: the screen can be prefilled from an "info" intent extra, lets
 * the user pick a type from the "wfxylx" dictionary list, and shows extra inputs depending on the
 * picked code. Code "2" shows two date fields and an image grid, whose images are uploaded one at
 * a time and kept in imageAddImg. Code "3" shows a free-text field. wfTypeCode, set from the extra
 * or from a dictionary pick, is the shared state that decides which section is visible and what
 * submitClick checks. Saving posts the built entity on the default EventBus and finishes the
 * activity.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WeiFanTypeEventEntity;
import com.norvotec.jd831.databinding.ActivityWeiFanTypeBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 违反协议行为类型
 */
public class WeiFanTypeActivity extends XBaseActivity<ActivityWeiFanTypeBinding> implements View.OnClickListener {

    /**
     * Entity passed in through the "info" extra; it stays null when the activity is opened without
     * that extra.
     */
    private WeiFanTypeEventEntity weiFanTypeEvent;
    /**
     * Holds the images shown in gridImg: getData fills it from the extra, uploadFile appends to
     * it, and submitClick reads it back through getPaths.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Picked type code; the branches in this class act on "1", "2" and "3", and the field stays
     * null until the extra or a dictionary pick sets it.
     */
    private String wfTypeCode;

    @Override
    public void getData() {
        weiFanTypeEvent = (WeiFanTypeEventEntity) getIntent().getSerializableExtra("info");
        // tabFrom records which section was filled when the entity was saved: 2 restores both
        // dates and the images, 3 restores the text, and 1 restores only the type label.
        // imageAddImg must already have been created by initView when this runs.
        if (weiFanTypeEvent != null) {
            wfTypeCode = weiFanTypeEvent.getCode();
            binding.tvInfo.setText(weiFanTypeEvent.getType());
            if (weiFanTypeEvent.getTabFrom() == 2) {
                binding.linOther.setVisibility(View.GONE);
                binding.linUrine.setVisibility(View.VISIBLE);
                binding.tvOutTime.setText(weiFanTypeEvent.getOutTime());
                binding.tvHuiTime.setText(weiFanTypeEvent.getHuiTime());
                imageAddImg.setPaths(weiFanTypeEvent.getImgList());
            }

            if (weiFanTypeEvent.getTabFrom() == 3) {
                binding.linOther.setVisibility(View.VISIBLE);
                binding.linUrine.setVisibility(View.GONE);
                binding.etOther.setText(weiFanTypeEvent.getOther());
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvInfo.setOnClickListener(this);
        binding.tvHuiTime.setOnClickListener(this);
        binding.tvOutTime.setOnClickListener(this);
        // The Save button in the top bar runs the checks and the submission.
        binding.baseTop.tvRight.setOnClickListener(v -> submitClick(v));
    }

    @Override
    public void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // The grid's add cell opens the photo source dialog, and the chosen images come back
        // through onActivityResult.
        imageAddImg.setOnImageAddListener(() -> openPhotoDialog());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 188: gallery, 909: camera
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    for (LocalMedia media : result) {
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            uploadFile(media.getRealPath());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_info) {
            // Loads the dictionary list for "wfxylx" and shows it in a pick dialog.
            FactoryUtils.getBaseDataType(this, "wfxylx", list -> showDataDialog(list));
        } else if (view.getId() == R.id.tv_out_time) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> pickOutTime(date, v));
            // Of the six flags only the first three are on, matching the yyyy-MM-dd text that
            // pickOutTime writes into the field.
            AppUiHelpers.showPickerTypeCancelSubmit(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_hui_time) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> pickHuiTime(date, v));
            AppUiHelpers.showPickerTypeCancelSubmit(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }
    }

    /**
     * Static wrappers like this one only forward to the private instance method of the given
     * activity; the lambdas in this class call the private methods directly.
     */
    public static void openPictureSelector(WeiFanTypeActivity owner, String picType, String upType) {
        owner.openPictureSelector(picType, upType);
    }

    private void openPictureSelector(String picType, String upType) {
        // picType "1" opens the camera with request code 909 through forResultActivity; any other
        // value opens the gallery with its camera tile hidden and request code 188.
        if (picType.equals("1")) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .isDisplayCamera(false)
                    .forResult(188);
        }
    }

    public static void pickOutTime(WeiFanTypeActivity owner, Date date, View view) {
        owner.pickOutTime(date, view);
    }

    private void pickOutTime(Date date, View view) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvOutTime.setText(time);
    }

    public static void pickHuiTime(WeiFanTypeActivity owner, Date date, View view) {
        owner.pickHuiTime(date, view);
    }

    private void pickHuiTime(Date date, View view) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvHuiTime.setText(time);
    }

    public static void showDataDialog(WeiFanTypeActivity owner, List lable) {
        owner.showDataDialog(lable);
    }

    private void showDataDialog(List lable) {
        // The raw List is cast to ArrayList for the dialog, and the pick callback reads the choice
        // back from the dialog itself.
        BaseZiDianDialog baseTagDialog = new BaseZiDianDialog(this, (ArrayList) lable);
        baseTagDialog.setOnClickDataListener(() -> onDialogDataPicked(baseTagDialog));
        baseTagDialog.show();
    }

    public static void submitClick(WeiFanTypeActivity activity, View view) {
        activity.submitClick(view);
    }

    private void submitClick(View view) {
        // The entity starts as tabFrom 1, meaning only a type label; the code branches below
        // overwrite it with 2 or 3 once their checks pass. Example: code "2" with both dates set
        // and one uploaded image gives tabFrom 2 with both dates and that image list, while any
        // missing item shows a toast and returns without posting.
        WeiFanTypeEventEntity entity = new WeiFanTypeEventEntity();
        if (StringHelper.isTextViewEmpty(binding.tvInfo)) {
            XToastUtil.showToast(this, "");
            return;
        } else {
            entity.setTabFrom(1);
        }
        if (wfTypeCode.equals("2")) {
            if (StringHelper.isTextViewEmpty(binding.tvOutTime)) {
                XToastUtil.showToast(this, "请选择无故外出日期");
                return;
            }
            if (StringHelper.isTextViewEmpty(binding.tvHuiTime)) {
                XToastUtil.showToast(this, "请选择确认回归日期");
                return;
            }

            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                entity.setImgList(imageAddImg.getPaths());
            } else {
                XToastUtil.showToast(this, "请上传回归证明");
                return;
            }
            entity.setHuiTime(binding.tvHuiTime.getText().toString());
            entity.setOutTime(binding.tvOutTime.getText().toString());
            entity.setTabFrom(2);
        }
        if (wfTypeCode.equals("3")) {
            if (StringHelper.isEditTextEmpty(binding.etOther)) {
                XToastUtil.showToast(this, "请输入其他类型描述");
                return;
            }
            entity.setOther(binding.etOther.getText().toString());
            entity.setTabFrom(3);
        }

        entity.setType(binding.tvInfo.getText().toString());
        entity.setCode(wfTypeCode);
        // Posting, closing the keyboard and finishing happen only when isFastClick returns true;
        // otherwise the click does nothing.
        if (ButtonUtils.isFastClick()) {
            EventBus.getDefault().post(entity);
            XAppUtil.closeSoftInput(this);
            finish();
        }
    }

    public static void onWfTypePicked(WeiFanTypeActivity activity, BaseZiDianDialog dialog) {
        activity.onDialogDataPicked(dialog);
    }

    private void onDialogDataPicked(BaseZiDianDialog dialog) {
        // applyDictSelection is given the dialog and tvInfo, and its return value becomes the new
        // code. Visibility then follows the picked dm value, and a dm other than "1", "2" or "3"
        // leaves both sections as they were.
        wfTypeCode = StringHelper.applyDictSelection(dialog, binding.tvInfo);
        if (TextUtils.equals("1", dialog.getData().getDm())) {
            binding.linOther.setVisibility(View.GONE);
            binding.linUrine.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", dialog.getData().getDm())) {
            binding.linOther.setVisibility(View.GONE);
            binding.linUrine.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", dialog.getData().getDm())) {
            binding.linOther.setVisibility(View.VISIBLE);
            binding.linUrine.setVisibility(View.GONE);
        }
    }

    public static void openPhotoDialog(WeiFanTypeActivity owner) {
        owner.openPhotoDialog();
    }

    private void openPhotoDialog() {
        // The dialog reports the chosen source, which is passed on to openPictureSelector.
        DialogUtils.showPhotoDialog(this, (picType, upType) -> openPictureSelector(picType, upType));
    }

    /**
     * 上传回归证明图片
     */
    private void uploadFile(String pathUrl) {
        // Each call uploads one file as the multipart field "file" to the certificat/upload path
        // appended to the host URL. The loading dialog is handed to XHttpUtils along with the
        // request.
        String uploadImgUrl = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(uploadImgUrl);
        File file = new File(pathUrl);
        params.addBodyParameter("file", file);
        Dialog load = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
        XHttpUtils.uploadFile(this, params, load, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response is parsed as XResultData holding a list of OssFileEntity. Status 0
                // with a non-empty list adds only the first entity to the grid and refreshes it,
                // so these uploaded entries are what submitClick later reads through getPaths; any
                // other status shows the server's errorInfo.
                XResultData<List<OssFileEntity>> data = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(WeiFanTypeActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }


    @Override
    public ActivityWeiFanTypeBinding getViewBinding() {
        // Supplies the inflated view binding that this class uses as binding.
        return ActivityWeiFanTypeBinding.inflate(getLayoutInflater());
    }
}
