/*
 * Records a stock check against a task and submits it to the server. The task number "bh" and the
 * task start and end dates come from the launching intent. The checker and remark fields open
 * InputInfoActivity, and the text comes back as an InputEntity event that is routed by its tab
 * number. Photos from the camera or the picker are watermarked and uploaded, and each returned
 * file entry is added to imageAddXCZP. postData validates the form, builds a JSON body that
 * includes the uploaded file metadata, SM2-encrypts it with the cached token and posts it. On
 * success it broadcasts refresh events and closes the screen.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityKucunDetailBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.CameraUtil;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import unnamed.StringHelper;

public class KucunDetailActivity extends XBaseActivity<ActivityKucunDetailBinding> implements View.OnClickListener  {
    /**
     * The picked start date in epoch milliseconds, cut to midnight by onStartDatePicked. It is
     * only compared with kssj and is never sent to the server.
     */
    private long timeDate1;
    /**
     * kssj and jssj hold the task's start and end dates as yyyy-MM-dd strings from the intent and
     * may be null. hdLbCode starts as an empty string, while kssj, jssj and fangShiCode start as
     * null.
     */
    private String kssj, jssj, fangShiCode,hdLbCode = "";
    private String xjBh;
    private String lxCode;
    private CameraUtil cameraUtil;
    private ImageAddUtil imageAddXCZP;
    /**
     * Tag sent to MulChoiceList1Activity as "from". The ZiDianEventEntity handler compares against
     * it so that only results meant for this screen are kept.
     */
    private final int from = 1;
    private ZiDianEventEntity ziDianEvent;

    private final String systemStock = "";

    private final String actualStock = "";

    private final String checker = "";

    private final String remark = "";


    /**
     * Returns true only when toTime is strictly later than midnight of fromTime. A pick on the
     * same day gives equal values and returns false.
     */
    private boolean jumpJssTime(String fromTime, long toTime) {
        Date date = XDateUtil.getDateByFormat(fromTime, "yyyy-MM-dd");
        return toTime > date.getTime();
    }

    /**
     * Returns true only when toTime is strictly earlier than midnight of fromTime. A start date on
     * the task's own start day is therefore accepted, which matches the "greater than or equal"
     * wording of the warning.
     */
    private boolean jumpKssTime(String fromTime, long toTime) {
        Date date = XDateUtil.getDateByFormat(fromTime, "yyyy-MM-dd");
        return toTime < date.getTime();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {


    }

    /**
     * Reads the intent extras before any click can use them. The photo grid starts with an empty
     * list.
     */
    @Override
    public void initView() {
        // Must stay paired with the unregister call in onDestroy, otherwise the two onEvent
        // subscribers keep receiving events after the screen is gone.
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");
        setTitle("库存检查盘点记录详情");
        binding.gridXczp.setAdapter(new ImaVideoShowAdapter(new ArrayList<>()));
        binding.tvChecker.setOnClickListener(this);
        binding.tvNoDxRemark.setOnClickListener(this);

        // The camera callback sends the captured file path into the same upload path used by the
        // picker results, so an empty path is skipped.
        cameraUtil = new CameraUtil(this, path -> uploadIfNotEmpty(path));


    }


    /**
     * Dispatches on the view id. The checker and remark views are wired to this handler in
     * initView.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_ks_time) {
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> onStartDatePicked(date, v));
            // Only the first three of the six column flags are set, so the picker asks for a date
            // without a time, which fits the yyyy-MM-dd handling in onStartDatePicked.
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false,
                    false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_info) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putInt("tab", 2);
            bundle.putString("yy", "yy");
            String sourceYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // A user whose region code starts with 510121 gets a required length range of 200 to
            // 500. Every other user, including one with an empty code, gets a limit of 500.
            if (!TextUtils.isEmpty(sourceYhXzqhdm) && sourceYhXzqhdm.startsWith("510121")) {
                bundle.putString("len", "200-500");
                bundle.putString("hint", "请输入活动内容，字数要求200-500");
            } else {
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true, which gates repeated
            // taps on submit.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_zxr_name) {
            if (ButtonUtils.isFastClick()) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("from", from);
                bundle1.putString("param", "xjzxr");
                bundle1.putString("title", "指定执行人");
                // The previous selection, if any, is passed back as "val" so the list can open
                // with that earlier choice.
                if (ziDianEvent != null) {
                    bundle1.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle1);
            }
        } else if (view.getId() == R.id.tv_hd_lb) {
            // The category list is fetched first, and the dialog is built only inside the callback
            // once the data arrives.
            FactoryUtils.getXjhdList(this, list -> showCodeDialog(list));
        } else if (view.getId() == R.id.tv_checker) {
            Bundle bundle = CommonHelper.makeBundle(
                    "title", "检查人员",
                    "hint", "请输入检查的全部人员"
            );
            //绑定TextView和Bundle，用于回显
            AppUiHelpers.putBundleTextInt(
                    binding.tvChecker,
                    bundle,
                    "info",
                    "tab",
                    1
            );
            // The entered text returns as an InputEntity with tab 1, which onEvent writes into
            // tvChecker.
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_no_dx_remark) {
            Bundle bundle = CommonHelper.makeBundle(
                    "title", "检查情况备注",
                    "hint", "请对现场的情况进行备注，包括是否有处罚等"
            );
            //绑定TextView和Bundle，用于回显
            AppUiHelpers.putBundleTextInt(
                    binding.tvNoDxRemark,
                    bundle,
                    "info",
                    "tab",
                    2
            );
            // The result returns with tab 2 and lands in tvNoDxRemark.
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Formatting and then re-parsing with yyyy-MM-dd drops the time of day, so the comparison is
     * day against day. The check runs only when both the task number and the task start date are
     * present. A date that is too early only shows a toast and is still kept in timeDate1.
     */
    private void onStartDatePicked(Date date, View v) {
        timeDate1 = XDateUtil.getDateByFormat(new SimpleDateFormat("yyyy-MM-dd").format(date), "yyyy-MM-dd").getTime();
        if (!TextUtils.isEmpty(xjBh)) {
            if (!TextUtils.isEmpty(kssj)) {
                if (jumpKssTime(kssj, timeDate1)) {
                    XToastUtil.showToast(this, "开始日期须大于(或等于)任务开始日期");
                }
            }
        }
    }

    //返回活动类别
    private void onCodeSelected(CodeNameDialog codeNameDialog) {
        // The chosen code is sent as "hdlb" in postData. Until a choice is made it stays an empty
        // string.
        hdLbCode = codeNameDialog.getCode().getCode();
    }

    //活动列表的类型
    private void showCodeDialog(List datas) {
        CodeNameDialog codeNameDialog = new CodeNameDialog(this, (ArrayList) datas);
        codeNameDialog.setOnClickDataListener(() -> onCodeSelected(codeNameDialog));
        codeNameDialog.show();
    }

    /**
     * Shared by the camera callback and onActivityResult, so a missing path never starts an
     * upload.
     */
    private void uploadIfNotEmpty(String path) {
        if (!TextUtils.isEmpty(path)) uploadFile(path);
    }

    /**
     * Validates in a fixed order: remaining stock, checker, remark, and then photos inside the
     * JSON block. The first failure shows a toast and returns before any request is sent.
     */
    private void postData() {
        

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xjhd/save"));
        // Both headers declare JSON even though the body sent is the SM2 ciphertext of the JSON
        // text.
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        
        if(StringHelper.isEditTextEmpty(binding.etZhuTi)){
            XToastUtil.showToast(this, "请输入实际剩余库存");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvChecker)){
            XToastUtil.showToast(this, "请选择检查人员");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvNoDxRemark)){
            XToastUtil.showToast(this, "请输入检查情况备注");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes the key when the value is null, so "lx" is left out while lxCode is
            // null.
            jsonObject.put("lx", lxCode);
            if (!TextUtils.isEmpty(fangShiCode)) {
                jsonObject.put("fs", fangShiCode);
            }
            // The data source field is always sent as the fixed value "3".
            jsonObject.put("sjLy", "3");
            jsonObject.put("hdlb", hdLbCode);
            if (!TextUtils.isEmpty(xjBh)) {
                jsonObject.put("rwbh", xjBh);
            }

            // The system stock is read from the tvJbr text, while the actual stock comes from the
            // etZhuTi input validated above.
            jsonObject.put("systemStock", binding.tvJbr.getText().toString());
            jsonObject.put("actualStock", binding.etZhuTi.getText().toString());
            jsonObject.put("checker", binding.tvChecker.getText().toString());
            jsonObject.put("remark", binding.tvNoDxRemark.getText().toString());


            JSONArray jsonArray = new JSONArray();
            // This check sits inside the try block after the other fields are filled in, so with
            // no uploaded photo the method returns and the request is never built.
            if (imageAddXCZP == null || imageAddXCZP.getPaths() == null || imageAddXCZP.getPaths().size() <= 0) {
                XToastUtil.showToast(this, "请上传现场照片");
                return;
            }


            // Each uploaded file becomes one entry with "lj" as the save path, "mc" as the
            // original name, "hz" as the type derived from that name and "dx" as the size.
            for (int i = 0; i < imageAddXCZP.getPaths().size(); i++) {
                JSONObject innerJsonObject = new JSONObject();
                innerJsonObject.put("lj", imageAddXCZP.getPaths().get(i).getSavePath());
                innerJsonObject.put("mc", imageAddXCZP.getPaths().get(i).getOriginName());
                innerJsonObject.put("hz", StrUtils.getFileType(imageAddXCZP.getPaths().get(i).getOriginName()));
                innerJsonObject.put("dx", imageAddXCZP.getPaths().get(i).getFileSize());
                jsonArray.put(innerJsonObject);
            }

            jsonObject.put("fjList", jsonArray);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token stored under "params_token" in the shared cache is passed to SM2Utils.encrypt
        // together with the JSON text, and the result is posted as the request body.
        String sm2 = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJsonNoCan(this, requestParams, sm2, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means the record was saved. The two posted events tell other screens to
                // refresh their lists before this one finishes, and any other status shows the
                // server's error text.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(KucunDetailActivity.this, getString(R.string.add_sucess));
                    EventBus.getDefault().post(new XuanJiaoListEntity());
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    XToastUtil.showToast(KucunDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. Request code 119 is handled as the camera, and 909 and
        // 188 are handled as picker selections.
        if (resultCode == RESULT_OK) {
            if (requestCode == 119) {
                cameraUtil.handleCameraResult();
            } else if (requestCode == 909 || requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    // All three branches make the same call, so a media item with any non-empty
                    // compressed, real or plain path is watermarked and uploaded. An item with
                    // none of these paths is skipped.
                    for (LocalMedia media : selectList) {
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            uploadIfNotEmpty(path);
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            uploadIfNotEmpty(path);
                        } else if (!TextUtils.isEmpty(media.getPath())) {
                            String path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                            uploadIfNotEmpty(path);
                        }
                    }
                }

            }
        }
    }

    /**
     * Sends the file as a multipart "file" field. On status 0, only the first entry of the
     * returned list is added to the photo grid, and an empty or null list adds nothing.
     */
    private void uploadFile(String path) {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));

        requestParams.addBodyParameter("file", new File(path));

        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && ((List<OssFileEntity>) resultData.getData()).size() > 0) {
                        imageAddXCZP.addImage(((List<OssFileEntity>) resultData.getData()).get(0));
                        imageAddXCZP.notifyData();
                    }
                } else {
                    XToastUtil.showToast(KucunDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Delivered on the main thread, so the views can be set directly. Tab 1 fills the checker and
     * tab 2 fills the remark, and any other tab is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            if (inputEntity.getTab() == 1) {
                binding.tvChecker.setText(inputEntity.getInfo());
            } else if (inputEntity.getTab() == 2) {
                binding.tvNoDxRemark.setText(inputEntity.getInfo() );
            }


        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();

    }

    @Override
    public ActivityKucunDetailBinding getViewBinding() {
        return ActivityKucunDetailBinding.inflate(getLayoutInflater());
    }



    /**
     * Keeps the selection only when its from value equals this screen's tag of 1. The stored value
     * is passed back as "val" the next time the executor list opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEventEntity) {
        if (ziDianEventEntity != null) {
            if (ziDianEventEntity.getFrom() == from) {
                ziDianEvent = ziDianEventEntity;
            }
        }

      
    }

    // 供 KucunDetailCallback / CodeNameSuccessCallback 调用

    public static void onCodeSelected(KucunDetailActivity activity, CodeNameDialog dialog) {
        // Each of these static bridges only forwards to the matching private instance method on
        // the given activity.
        activity.onCodeSelected(dialog);
    }

    public static void handleCameraResult(KucunDetailActivity activity, String path) {
        // An empty path is ignored by uploadIfNotEmpty, just as it is for the camera callback
        // registered in initView.
        activity.uploadIfNotEmpty(path);
    }

    public static void handleCodeNameData(KucunDetailActivity activity, List list) {
        activity.showCodeDialog(list);
    }

    public static void handleTimeSelect(KucunDetailActivity activity, Date date, View view) {
        // Runs the same start-date check as a pick made from the tv_ks_time picker.
        activity.onStartDatePicked(date, view);
    }
}
