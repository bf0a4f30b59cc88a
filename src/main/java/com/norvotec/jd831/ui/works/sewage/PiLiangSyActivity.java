/*
 * Screen for filling in and submitting the delivery details of a batch of samples. initView reads
 * the record keys and the sample list from the launching intent, and getData uses those keys to
 * fetch the existing record. The fetched values fill the sender fields and the editable delivery
 * fields. The user then picks a date and a send method through a picker and a dialog, whose
 * results come back through the static bridge methods at the end of the class. postData checks the
 * three delivery fields, builds a JSON body that includes the sample list, encrypts it with SM2
 * and posts it, closing the screen on success. A separate path takes camera or gallery images and
 * uploads each one.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.WsYbInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiPlsyBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.MultiCallbackDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

// 保存批量送样
public class PiLiangSyActivity extends XBaseActivity<ActivityWuShuiPlsyBinding> implements View.OnClickListener {

    /**
     * bh, cydBh and rwzBh come from intent extras and are sent as the query in getData.
     */
    private String bh;
    private String cydBh;
    /**
     * Set only from getData's response and sent back by postData; it stays null if the fetch has
     * not returned or failed.
     */
    private String jyBh;

    /**
     * Holds the code of the send method, while tvSysFs shows its display name; getData sets it
     * from the record and the method dialog replaces it.
     */
    private String syFsCode;
    /**
     * Raw "list" extra; postData parses it with new JSONArray, so it must be JSON array text.
     */
    private String listString;
    private String rwzBh;

    private int from = 0;
    private ImageAddUtil imageAddImg;

    /**
     * With both storage permissions granted, creates a fresh empty file at the PhotoUtil path,
     * deleting any old one first so the camera writes into a new file. Without them it only
     * requests the permissions and leaves cameraPhoto as it was. An IOException is only printed.
     */
    private void createFileMuLu() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String cameraFilePath = PhotoUtil.createPath(PiLiangSyActivity.this);
            cameraPhoto = new File(cameraFilePath);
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

    private File cameraPhoto;
    private Uri photoUri;

    /**
     * Keeps only the day in yyyy-MM-dd form; postData adds the time of day when it sends the
     * value.
     */
    private void handleTimePicked(Date date, View view) {
        // 处理选中时间
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvSysTime.setText(time);
    }

    private void handleSendWayPicked(CodeNameDialog codeNameDialog) {
        // 处理选中送样方式
        syFsCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tvSysFs);
    }

    /**
     * The checks run in order: time, method, then name. The first empty field shows a toast and
     * returns before anything is encrypted or sent, so the button state is left untouched.
     */
    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/saveOrUpdateJy"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        if (StringHelper.isTextViewEmpty(binding.tvSysTime)) {
            XToastUtil.showToast(this, "请选择送样时间");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvSysFs)) {
            XToastUtil.showToast(this, "请选择送样方式");
            return;
        }
        if(StringHelper.isEditTextEmpty(binding.etSysName)){
            XToastUtil.showToast(this, "请输入送样人姓名");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jyBh", jyBh);
            jsonObject.put("jyrXm", binding.etSysName.getText().toString());
            // The day string gets a fixed midnight suffix, so yyyy-MM-dd becomes yyyy-MM-dd
            // 00:00:00.
            jsonObject.put("jySj", binding.tvSysTime.getText().toString()+" 00:00:00");
            jsonObject.put("sjLy", "3");
            jsonObject.put("jyFs", syFsCode);

            // ybBhList is put last, so if listString fails to parse, the keys above are already in
            // the object and the empty catch lets the request go out without the list.
            jsonObject.put("ybBhList", new JSONArray(listString));
        } catch (JSONException e) {
        }
        // The submit button is passed here with false. The callbacks below enable it again on a
        // non-zero status or on failure, while success closes the screen instead.
        String body = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonObject.toString());

        XHttpUtils.postJson(this, params, body, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 is success: show a toast, post an event on the default EventBus through
                // postTalkList, then finish. Any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(PiLiangSyActivity.this, getString(R.string.sub_sucess));
                    StringHelper.postTalkList(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(PiLiangSyActivity.this, resultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String ex) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the file at path as the multipart part "file", with an uploading dialog. When the
     * response has status 0 and a non-empty list, only its first entity is used.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PiLiangSyActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String ex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        // Builds the plain query "bh=…&cydBh=…&rwzBh=" and passes rwzBh and the cached
        // params_token to appendEncrypted. Its result is placed after "getYb?query=" in the URL.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String encrypt = StringHelper.appendEncrypted(new StringBuilder("bh=").append(bh).append("&cydBh=").append(cydBh).append("&rwzBh="), rwzBh, params_token);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/app/yb/getYb?query=", encrypt));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Passes null for the dialog argument, where postData and uploadFile pass a loading
        // dialog.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<WsYbInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<WsYbInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Fills the read-only sender name, phone and address, and keeps jyBh and
                    // syFsCode so that postData sends them back.
                    if (resultData.getData() != null) {
                        binding.tvSyrName.setText(resultData.getData().getSyXm());
                        binding.tvSyrDh.setText(resultData.getData().getSyDh());
                        binding.tvSyrDizhi.setText(resultData.getData().getSyDz());
                        jyBh = resultData.getData().getJyBh();
                        syFsCode = resultData.getData().getJyFs();

                        binding.etSysName.setText(resultData.getData().getJyrXm());
                        // The stored time is cut by jieQuTime for display. The method code is
                        // turned into its display name, while the code itself stays in syFsCode.
                        binding.tvSysTime.setText(StrUtils.jieQuTime(resultData.getData().getJySj()));
                        binding.tvSysFs.setText(StrUtils.getWsJsTypeListText(resultData.getData().getJyFs()));
                    }
                }
            }

            // Failures are ignored here; the fields stay empty and postData's checks will prompt
            // the user.
            @Override
            public void onFailed(int code, String ex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // The three clickable views share this activity's onClick, which branches on the view id.
        binding.btSubmit.setOnClickListener(this);
        binding.tvSysTime.setOnClickListener(this);
        binding.tvSysFs.setOnClickListener(this);
    }

    @Override
    public void initView() {

        // Read once when the view is set up; getData and postData rely on these fields afterwards.
        bh = getIntent().getStringExtra("bh");
        cydBh = getIntent().getStringExtra("cydBh");
        rwzBh = getIntent().getStringExtra("rwzBh");
        listString = getIntent().getStringExtra("list");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request 188 is the picture selector: each selected
        // item is uploaded on its own, using the compressed path when the item was compressed,
        // otherwise the real path, and items with neither are skipped.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                    break;
                // Request 1 is the camera capture started in onPermissionOpenAll. The saved photo
                // is decoded and passed to bitmapToFilePath with photoUri, and it is uploaded only
                // when that call returns true. Any exception shows a retry toast.
                case 1: {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean viewMsg = XFileUtil.bitmapToFilePath(PiLiangSyActivity.this, bitmap, photoUri, cameraPhoto);
                        if (viewMsg) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(PiLiangSyActivity.this, "图片处理失败，请重试");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // postData runs only when isFastClick returns true, which gates repeated taps on
            // submit.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_sys_time) {
            // The picker range runs from the start of the year set here up to the current moment,
            // which is also the initial selection. The boolean array shows year, month and day
            // only.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.buildTimePicker(new TimePickerBuilder(PiLiangSyActivity.this, new CallbackDispatcher(this, 1)),
                    new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_sys_fs) {
            // The dialog offers the entries of getWsJsTypeList, the same list that getData uses to
            // turn a code into its display name.
            CodeNameDialog typeDialog = new CodeNameDialog(this, StrUtils.getWsJsTypeList());
            typeDialog.setOnClickDataListener(new MultiCallbackDispatcher(this, typeDialog, 26));
            typeDialog.show();
        }
    }

    @Override
    public ActivityWuShuiPlsyBinding getViewBinding() {
        return ActivityWuShuiPlsyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The camera starts only when from is 1. cameraPhoto stays null until createFileMuLu has
        // run with permissions granted, and then no capture is launched.
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is kept in a field because the request-1 branch of onActivityResult
                // passes it to bitmapToFilePath.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }
    
    /**
     * Static bridges that take the activity as an argument, so callback objects outside this class
     * can reach the private handlers.
     */
    public static void handleTimeSelect(PiLiangSyActivity activity, Date date, View view) {
        activity.handleTimePicked(date, view);
    }
    
    public static void onSendWayPicked(PiLiangSyActivity activity, CodeNameDialog codeNameDialog) {
        activity.handleSendWayPicked(codeNameDialog);
    }
}
