/*
 * Collects what a person-type conversion needs (an end date, a conversion type and up to four
 * images in each of two grids) and passes it in a Bundle to the next editing screen. Intent extras
 * read in initView set the starting UI and may fix the type; otherwise the type list comes from a
 * signed GET request shown in a CodeNameDialog. Images come from the camera or a gallery picker
 * and are uploaded one at a time. Each returned file entry goes into the grid chosen by the shared
 * from field, which the two photo dialogs set to 0 or 2 before picking starts. The screen
 * registers with EventBus in initView, unregisters in onDestroy, and closes when a
 * PeopleTypeInfoEntity event arrives.
 */
package com.norvotec.jd831.ui.user.edit;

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
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.databinding.ActivityPeopleTypeTwoBinding;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeEditNewActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class PeopleTypeTwoActivity extends XBaseActivity<ActivityPeopleTypeTwoBinding> {
    /**
     * Read from the "bh" extra and forwarded unchanged under the same key on submit; may be null.
     */
    private String peoId;
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddImgSpb;

    private String ryyjzt;
    /**
     * Selects the grid for the current pick: 0 for the main grid, 2 for the second. The starting
     * value 1 matches neither branch in onPermissionOpenAll or uploadFile, so until a photo dialog
     * sets it no camera opens and no upload is added to a grid.
     */
    private int from = 1;
    /**
     * Content Uri of cameraPhoto handed to the camera as EXTRA_OUTPUT. The result handler for
     * request code 1 reads the image back through cameraPhoto's path.
     */
    private Uri photoUri;
    private File cameraPhoto;
    private String yjztbh;
    /**
     * Code of the chosen conversion type, sent as "typeCode". It is set from the jump bean, the
     * "from" extra or the dialog selection, and stays null if none of these ran.
     */
    String typeCode;

    private String fromPage;
    private String csZt;
    private String rwbh;
    private String rwbhnew;
    private HeChaJumpBean heChaJumpBean;


    @Override
    public void getData() {
        // With no stored login the name field keeps its layout text.
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if (loginEntity != null) {
            binding.tvName.setText(loginEntity.getUserName());
        }


        imageAddImg = new ImageAddUtil(this, binding.gridFj);
        // The limit of 4 matches the "4 - current size" cap passed to the gallery picker, so a
        // gallery pick cannot push a grid past four images.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(this::showPhotoDialogImpl);


        imageAddImgSpb = new ImageAddUtil(this, binding.gridSpb);
        imageAddImgSpb.setMax(4);
        imageAddImgSpb.setOnImageAddListener(this::showSpbPhotoDialogImpl);
    }

    @Override
    public void initListener() {
        binding.btLogin.setOnClickListener(this::onSubmitClickImpl);
        binding.tvEndTime.setOnClickListener(this::onTypePickerClickImpl);
        binding.tvPeoType.setOnClickListener(this::onSendTypeClickImpl);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("bh");
        yjztbh = getIntent().getStringExtra("ybh");
        ryyjzt = getIntent().getStringExtra("ryyjzt");
        fromPage = getIntent().getStringExtra("from");
        csZt = getIntent().getStringExtra("csZt");
        rwbh = getIntent().getStringExtra("rwbh");
        rwbhnew = getIntent().getStringExtra("rwbhnew");

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        StrUtils.getPhotoVideoText(binding.tvImgInfoSpb, null);
        // Must stay paired with the unregister in onDestroy, or onEvent never fires and the screen
        // does not close after the next step finishes.
        EventBus.getDefault().register(this);


        // Runs after ryyjzt is read above, because the layout choice depends on it.
        setupUIBasedOnRyyjzt();

        heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
        // A passed HeChaJumpBean fixes the type and disables the picker. The fromPage checks below
        // run afterwards and overwrite both text and code when they match.
        if (heChaJumpBean != null) {
            typeCode = heChaJumpBean.getGyQk();
            binding.tvPeoType.setText(heChaJumpBean.getType());
            binding.tvPeoType.setEnabled(false);
        }
        if (!TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals("csxj")) {
                typeCode = "11";
                binding.tvPeoType.setText("服刑");
                binding.tvPeoType.setEnabled(false);
            } else if (fromPage.equals("dbd")) {
                // The "zhhzt" extra must be non-null and hold "name,code". For example "A,5" shows
                // "A" and sets typeCode to "5". A value without a comma throws on split[1].
                String data = getIntent().getStringExtra("zhhzt");
                String[] split = data.split(",");
                typeCode = split[1];
                binding.tvPeoType.setText(split[0]);
                binding.tvPeoType.setEnabled(false);
            }
        }
    }

    @Override
    public ActivityPeopleTypeTwoBinding getViewBinding() {
        return ActivityPeopleTypeTwoBinding.inflate(getLayoutInflater());
    }

    private void onSubmitClickImpl(View v) {


        //请选择附件上传
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Users whose region code starts with "500154" may submit with an empty main grid; all
        // others need at least one uploaded attachment.
        boolean isQhdm = !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154");
        if (!isQhdm) {
            if (imageAddImg.getPaths() == null || imageAddImg.getPaths().size() <= 0) {
                XToastUtil.showToast(this, "请上传附件");
                return;
            }
        }

        // Checks run in order (attachment, end time, type), and the first failure shows its toast
        // and stops the submit.
        if (StringHelper.isTextViewEmpty(binding.tvEndTime)) {
            XToastUtil.showToast(this, "请选择结束时间");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvPeoType)) {
            XToastUtil.showToast(this, "请选择转换类型");
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putString("typeCode", typeCode);
        StringHelper.putTextIntoBundle(binding.tvPeoType, bundle, "typeName");
        bundle.putString("bh", peoId);
        bundle.putString("ybh", yjztbh);
        bundle.putString("ryyjzt", ryyjzt);
        StringHelper.putTextIntoBundle(binding.tvEndTime, bundle, "time");
        // The grid's path list is cast to Serializable. The second grid's list is wrapped so that
        // a failed cast only leaves "imageSpb" out of the bundle.
        bundle.putSerializable("info", (Serializable) imageAddImg.getPaths());
        try {
            bundle.putSerializable("imageSpb", (Serializable) imageAddImgSpb.getPaths());
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("rwbh", rwbh);
        bundle.putString("rwbhnew", rwbhnew);
        bundle.putString("csZt", csZt);
        bundle.putString("from", fromPage);
        if (heChaJumpBean != null) {
            bundle.putSerializable("param", heChaJumpBean);
        }
        // Navigation happens only when isFastClick returns true. The target screen depends on
        // StrUtils.isHuNan().
        if (ButtonUtils.isFastClick()) {
            try {
                XIntentUtil.redirectToNextActivity(this,
                        StrUtils.isHuNan() ? PeopleTypeEditActivity.class : PeopleTypeEditNewActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Static entry that forwards to the instance handler.
     */
    public static void onEndTimePicked(PeopleTypeTwoActivity activity, Date date, View v) {
        activity.onEndTimePickedImpl(date, v);
    }

    private void onEndTimePickedImpl(Date date, View v) {
        // Stores the date as zero-padded yyyy-MM-dd text; the submit check and the "time" bundle
        // entry read it back from the view.
        String currentDate = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvEndTime.setText(currentDate);

    }

    private void onTypePickerClickImpl(View v) {


        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1, 1900 (Calendar months start at 0) to now, with now as the
        // initial selection. The boolean array shows only the year, month and day columns.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, this::onEndTimePickedImpl);
        builder = AppUiHelpers.configureTimePickerRange(builder, new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate);

        AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Reads back the camera output from cameraPhoto and uploads it only if XFileUtil saved
            // it. Any exception drops the photo and shows a message.
            if (requestCode == 1) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    boolean isSaveSuccess = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                    if (isSaveSuccess) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtil.showToast(this, "图片保存失败");
                }
            }
            // Each picked item is uploaded on its own. A compressed path is used when present;
            // otherwise the real path is used, and an item with an empty path is skipped.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    for (LocalMedia media : result) {
                        if (media.isCompressed()) {
                            String path = media.getCompressPath();
                            uploadFile(path);
                        } else {
                            String path = media.getRealPath();
                            if (!TextUtils.isEmpty(path)) {
                                uploadFile(path);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity eventData) {
        // Any non-null event closes this screen.
        if (eventData != null) {
            finish();
        }

    }


    public static void showPhotoDialog(PeopleTypeTwoActivity activity) {
        activity.showPhotoDialogImpl();
    }

    private void showPhotoDialogImpl() {
        // Set before the dialog so that the camera launch and the later upload both target the
        // main grid.
        from = 0;
        DialogUtils.showPhotoDialog(this, this::chooseImageSourceImpl);
    }


    public static void chooseImageSource(PeopleTypeTwoActivity activity, String data, String id) {
        activity.chooseImageSourceImpl(data, id);
    }

    private void chooseImageSourceImpl(String data, String id) {
        // "1" chooses the camera: it only requests permissions, and the capture starts in
        // onPermissionOpenAll once they are granted. Otherwise the gallery opens with the
        // remaining slots as its limit; for example, 1 image already in the grid allows up to 3
        // more.
        if (data.equals("1")) {
            String[] PERMISSION_ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(PERMISSION_ALL);
        } else {
            PictureSelectionModel selector = AppUiHelpers.openImageGallery(PictureSelector.create(this), false);
            selector.setImageEngine(XGlideEngine.createGlideEngine());
            selector.setCompressEngine(new XImageFileCompressEngine());
            selector.setMinSelectNum(1).setMaxSelectNum(4 - imageAddImg.getPaths().size()).forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The 0 and 2 branches both launch the same camera intent with request code 1. Which grid
        // gets the photo is decided later from from in uploadFile.
        if (from == 0) {
            createFileMuLu();
            // createFileMuLu assigns cameraPhoto only when both storage permissions are granted;
            // otherwise it requests them again instead.
            if (cameraPhoto != null) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }

        if (from == 2) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    private void createFileMuLu() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Any existing file at the path is removed and an empty one is created for the
                // camera to write into. An IOException is only logged.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String[] PERMISSION_ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(PERMISSION_ALL);
        }
    }


    private void onSendTypeClickImpl(View v) {
        if (ButtonUtils.isFastClick()) {
            sendType();
        }
    }

    private void sendType() {
        // The query value is built from "ryyjzt=" plus ryyjzt, passed through appendEncrypted with
        // the cached "params_token", and sent as the query parameter.
        String sign = StringHelper.appendEncrypted(new StringBuilder("ryyjzt="), ryyjzt, XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/lxzh?query=", sign));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<CodeNameEntity>> data = gson.fromJson(result, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                }.getType());
                // Only status 0 with a non-empty list continues. Other statuses, an empty list and
                // request failures all pass without a message.
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // code "8" is not offered as a conversion type
                        ArrayList<CodeNameEntity> yyslList = new ArrayList<>();
                        for (CodeNameEntity codeNameEntity : data.getData()) {
                            if (!"8".equals(codeNameEntity.getCode())) {
                                yyslList.add(codeNameEntity);
                            }
                        }
                        if (!yyslList.isEmpty()) {
                            CodeNameDialog dialog = new CodeNameDialog(PeopleTypeTwoActivity.this, yyslList);
                            dialog.setOnClickDataListener(() -> onCodeSelected(dialog));
                            dialog.show();
                        } else {
                            XToastUtil.showToast(PeopleTypeTwoActivity.this, "暂无数据");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }

            // Picking an entry overwrites both the shown type name and typeCode.
            public void onCodeSelected(CodeNameDialog dialog) {
                CodeNameEntity code = dialog.getCode();
                binding.tvPeoType.setText(code.getName());
                typeCode = code.getCode();
            }
        });
    }

    /**
     * 根据ryyjzt配置页面控件显示
     */
    private void setupUIBasedOnRyyjzt() {
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        boolean isQhdm = !TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("500154");
        // A ryyjzt of "1" or "2" shows the second grid and its own label. Any other value, or an
        // empty one, hides that grid and uses the attachment label.
        if (!TextUtils.isEmpty(ryyjzt)) {
            if ("1".equals(ryyjzt) || "2".equals(ryyjzt)) {
                binding.tvJcws.setText("解除文书");
                binding.linSpb.setVisibility(View.VISIBLE);
            } else {
                binding.tvJcws.setText("附件上传");
                binding.linSpb.setVisibility(View.GONE);
            }
        } else {
            // 默认显示附件上传
            binding.tvJcws.setText("附件上传");
            binding.linSpb.setVisibility(View.GONE);
        }
        if (isQhdm) {
            // For region-code users the label's drawables are cleared, in line with attachments
            // being optional for them in the submit check.
            binding.tvJcws.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    //上传文件
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // Taken now, because from may change while the request is in flight.
        final int target = from;
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> data = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        // Routes by the value of from when the upload started, not when the
                        // response arrives. Both grids share camera request code 1 and
                        // CHOOSE_REQUEST, so from is the only thing that tells them apart.
                        if (target == 2) {
                            imageAddImgSpb.addImage(data.getData().get(0));
                            imageAddImgSpb.notifyData();
                        } else if (target == 0) {
                            imageAddImg.addImage(data.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    // A non-zero status shows the server's error text. A failed request shows
                    // nothing, and the loading dialog is handled by XHttpUtils.
                    XToastUtil.showToast(PeopleTypeTwoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void chooseSpbImageSource(PeopleTypeTwoActivity activity, String data, String id) {
        activity.chooseSpbImageSourceImpl(data, id);
    }

    private void chooseSpbImageSourceImpl(String data, String id) {
        // Same flow as chooseImageSourceImpl, but the remaining-slot count comes from the second
        // grid.
        if (data.equals("1")) {
            String[] PERMISSION_ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(PERMISSION_ALL);
        } else {
            PictureSelectionModel selector = AppUiHelpers.openImageGallery(PictureSelector.create(this), false);
            selector.setImageEngine(XGlideEngine.createGlideEngine());
            selector.setCompressEngine(new XImageFileCompressEngine());
            selector.setMinSelectNum(1).setMaxSelectNum(4 - imageAddImgSpb.getPaths().size()).forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    public static void showSpbPhotoDialog(PeopleTypeTwoActivity activity) {
        activity.showSpbPhotoDialogImpl();
    }

    private void showSpbPhotoDialogImpl() {
        // Set before the dialog so that a later camera or upload result goes to the second grid.
        from = 2;
        DialogUtils.showPhotoDialog(this, this::chooseSpbImageSourceImpl);
    }
}
