/*
 * Shows one leave record, lets the user record whether the leave was closed out, and submits that
 * outcome or takes part in an approval flow. Intent extras set in initView decide the mode. When
 * tag is non-empty and not "renwu", the submit button is hidden and the approval panel is shown.
 * Otherwise the person's details load at once and submission is allowed. getData fetches the
 * record and can lock the radio choice. Photos picked for either grid go through onActivityResult
 * and uploadFile into one of two ImageAddUtil lists, and postData builds an encrypted JSON body
 * from those lists and the form fields.
 */
package com.norvotec.jd831.ui.works.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityDaiXiaoLeaveInfoBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.TokenHelper;

/**
 * 销假
 */
public class XiaoLeaveActivity extends XBaseActivity<ActivityDaiXiaoLeaveInfoBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Holds the uploaded proof files for the "0" outcome. postData turns each entry into an xjwj
     * item, and uploadFile adds to it while from is 0.
     */
    private ImageAddUtil imageAddImages;
    /**
     * Holds the uploaded attachment files for the "1" outcome. postData sends them as ksws inside
     * ejzt, and uploadFile adds to it while from is 1.
     */
    private ImageAddUtil imageAddFj;
    private String xjYyCode = "1";
    /**
     * Changed only by onCheckedChanged. postData checks this value to choose which fields to
     * validate and send, so it must match the radio button shown.
     */
    private String xjZt = "0";//0-已销假    1-未销假
    /**
     * Picks which grid the next upload result goes to. The two dialog starters set it before the
     * picker opens, and uploadFile reads it when the server answers.
     */
    private int from = 0;//来源

    /**
     * Copied from the loaded record and sent back unchanged with the "1" outcome.
     */
    String yjztbh;
    String peoId = "";
    String tag;
    private String taskBh = "";
    /**
     * Empty until getData succeeds with a record. postData refuses to submit while it is empty.
     */
    String qjBh = "";//请假编号
    private String taskId;
    private String spls;
    private String aid;
    private String key;
    private String pro;

    @Override
    public ActivityDaiXiaoLeaveInfoBinding getViewBinding() {
        return ActivityDaiXiaoLeaveInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String url = "";

        // This is the same tag test as in initView. Approval views look the record up by one path,
        // and the task view, or no tag at all, uses the other; both paths use taskBh.
        if (!TextUtils.isEmpty(tag) && !tag.equals("renwu")) {
            url = "/leave/app/qj/getByXjBh/" + taskBh;
        } else {
            url = "/leave/app/qj/getByZqBh/" + taskBh;
        }

        RequestParams httpRequest = new RequestParams(ApiHostUtils.getHostUrl() + url);
        httpRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
        httpRequest.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, httpRequest, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<LeaveInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());

                // A status of 0 is success. Any other status, like a failure, shows the error message.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        // Only this assignment fills qjBh, so a failed or empty response leaves
                        // submission blocked.
                        qjBh = xResultData.getData().getBh();
                        //外出事由
                        binding.peo.tvLeaveCase.setText(xResultData.getData().getYy());
                        //外出空间
                        binding.peo.tvOutSpace.setText(StrUtils.getDev(xResultData.getData().getShengQhmc(), "") + StrUtils.getDev(xResultData.getData().getShiQhmc(), "") + StrUtils.getDev(xResultData.getData().getQuQhmc(), "") + StrUtils.getDev(xResultData.getData().getXzQhmc(), ""));
                        //外出时间
                        binding.peo.tvDate.setText(xResultData.getData().getKssj() + "至" + xResultData.getData().getJssj());
                        yjztbh = xResultData.getData().getYjztbh();

                        // Any non-empty tag, including "renwu", replaces peoId with the record's
                        // own person id and fetches the person again. In the "renwu" case this is
                        // a second fetch after the one started in initView.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = xResultData.getData().getXyrbh();
                            getPeopleInfo();//人员信息
                            if (xResultData.getData().getQjXj() != null) {
                                // A stored status of 0 shows the date and proof section read-only.
                                // Checking rb_no fires onCheckedChanged, which also sets xjZt to
                                // "0". Any other status checks rb_yes and shows the confirmation
                                // section.
                                if (xResultData.getData().getQjXj().getZt() == 0) {
                                    binding.linData.setVisibility(View.VISIBLE);
                                    binding.linNo.setVisibility(View.GONE);
                                    binding.radioGroup.check(R.id.rb_no);
                                    //销假日期
                                    binding.tvXjDate.setText(xResultData.getData().getQjXj().getWcSj());
                                    binding.tvXjDate.setEnabled(false);
                                    //销假证明
                                    binding.gridImg.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getXjwj()));
                                } else {
                                    binding.radioGroup.check(R.id.rb_yes);
                                    binding.linData.setVisibility(View.GONE);
                                    binding.linNo.setVisibility(View.VISIBLE);
                                    binding.linYc.setVisibility(View.GONE);
                                    binding.linTstg.setVisibility(View.VISIBLE);
                                    binding.tstg.lin.setVisibility(View.VISIBLE);
                                }
                                // Disables the first two children of the radio group, so once a
                                // saved result exists the choice cannot be changed.
                                for (int i = 0; i < 2; i++) {
                                    binding.radioGroup.getChildAt(i).setEnabled(false);
                                }
                            }
                        }

                        // An approval value of "2" locks both photo grids. An empty or null value
                        // leaves them editable.
                        if (!TextUtils.isEmpty(xResultData.getData().getApproval()) && xResultData.getData().getApproval().equals("2")) {
                            binding.gridFj.setEnabled(false);
                        }

                        if (!TextUtils.isEmpty(xResultData.getData().getApproval()) && xResultData.getData().getApproval().equals("2")) {
                            binding.gridImg.setEnabled(false);
                        }

                    }
                } else {
                    XToastUtil.showToast(XiaoLeaveActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {

        // The activity itself handles the radio changes and every clickable field, so
        // onCheckedChanged and onClick dispatch by view id.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvXjDate.setOnClickListener(this);
        binding.tvXjCase.setOnClickListener(this);
        binding.tstg.tvTstgQk.setOnClickListener(this);
        binding.tstg.tvTstgTime.setOnClickListener(this);

        //销假证明
        imageAddImages = new ImageAddUtil(this, binding.gridImg);
        //附件
        imageAddFj = new ImageAddUtil(this, binding.gridFj);

        // Each grid's add action opens its own photo dialog. The dialog starter also sets from,
        // which is how a later upload finds its grid.
        imageAddImages.setOnImageAddListener(this::startImagePhotoDialog);
        imageAddFj.setOnImageAddListener(this::startAttachmentPhotoDialog);
    }

    @Override
    public void initView() {
        // The approval factory call below and getData both read these extras, so they must be set
        // before either runs.
        peoId = getIntent().getStringExtra("id");
        taskBh = getIntent().getStringExtra("bh");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        // Registration lets onEvent receive the text typed in InputInfoActivity. onDestroy removes
        // it.
        EventBus.getDefault().register(this);

        // In approval mode the person is fetched by getData from the record's own id instead of
        // the "id" extra. handleApproval receives the outcome of the approval panel.
        if (!TextUtils.isEmpty(tag) && !tag.equals("renwu")) {
            binding.btSubmit.setVisibility(View.GONE);
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            //审批
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, this::handleApproval);
        } else {
            getPeopleInfo();//人员信息
        }
    }

    /**
     * 人员信息
     */
    private void getPeopleInfo() {
        // bindPeopleInfo fills the name, masked ID card and phone fields when the user data
        // arrives.
        FactoryUtils.getUserData(this, peoId, this::bindPeopleInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the gallery request and 909 the camera request, as set in the pickers below. Both
        // reach here with the same handling.
        if (resultCode == RESULT_OK && data != null && (requestCode == 188 || requestCode == 909)) {
            ArrayList<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
            if (mediaList != null) {
                for (LocalMedia media : mediaList) {
                    String realPath;
                    // The compressed copy is preferred. Otherwise the real path is used only if it
                    // is non-empty, and media with neither is skipped. Each file starts its own
                    // upload.
                    if (media.isCompressed()) {
                        realPath = media.getCompressPath();
                        uploadFile(realPath);
                    } else {
                        if (!TextUtils.isEmpty(media.getRealPath())) {
                            realPath = media.getRealPath();
                            uploadFile(realPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        /**
         * 处理单选框
         */
        switch (checkedId) {
            // rb_yes selects "1": it hides the date and proof block and shows the
            // confirmation-time and description block that postData then requires.
            case R.id.rb_yes:
                xjZt = "1";
                binding.linData.setVisibility(View.GONE);
                binding.linNo.setVisibility(View.VISIBLE);
                binding.tstg.lin.setVisibility(View.VISIBLE);
                binding.linTstg.setVisibility(View.VISIBLE);
                break;
            // rb_no selects "0": it shows the date and proof block, which postData validates, and
            // hides the confirmation block.
            case R.id.rb_no:
                xjZt = "0";
                binding.linData.setVisibility(View.VISIBLE);
                binding.linNo.setVisibility(View.GONE);
                binding.tstg.lin.setVisibility(View.GONE);
                binding.linTstg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        /**
         * 按钮点击事件
         */
        if (v.getId() == R.id.tv_xj_date) {
            //销假日期
            TimePickerBuilder builder = new TimePickerBuilder(this, this::applyXjDate);
            // The six flags enable only the first three fields of the picker. applyXjDate then
            // writes the chosen date as yyyy-MM-dd.
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_xj_case) {
            //销假原因
        } else if (v.getId() == R.id.bt_submit) {
            //提交
            if (ButtonUtils.isFastClick()) {
                // Submission runs only when ButtonUtils.isFastClick returns true for this click.
                postData();
            }
        } else if (v.getId() == R.id.tv_tstg_time) {
            //确认时间
            TimePickerBuilder builder = new TimePickerBuilder(this, this::applyTstgTime);
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_tstg_qk) {
            //情况说明
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, CommonHelper.makeBundle("title", "情况说明", "hint", "请输入情况说明"));
        }
    }

    private void postData() {
        // Without a loaded record number nothing can be submitted.
        if (TextUtils.isEmpty(qjBh)) {
            XToastUtil.showToast(this, "未获取到请假信息");
            return;
        }
        // With "0" and no date chosen, the user is told and no request is built.
        if (xjZt.equals("0")) {
            //已销假
            if (StringHelper.isTextViewEmpty(binding.tvXjDate)) {
                XToastUtil.showToast(this, "请选择销假日期");
                return;
            }
        }

        // addTwoHeaders sets both headers on the request and returns the empty JSON body that the
        // following steps fill.
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/leave/app/qj/annualLeave"));
        JSONObject object = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        try {
            object.put("bh", qjBh);
            object.put("sjLy", "3");
            object.put("xjZt", xjZt);//0已销假 1未销假
            // Example: with "0", a chosen date of 2024-05-01 and two uploaded proofs, the body
            // holds bh, sjLy "3", xjZt "0", xjsj "2024-05-01" and a two-item xjwj array.
            if (xjZt.equals("0")) {
                object.put("xjsj", binding.tvXjDate.getText().toString());

                JSONArray xjwj = new JSONArray();
                // Each proof becomes an object with save path lj, original name mc, type hz taken
                // from the name, and size dx.
                if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                    for (int j = 0; j < imageAddImages.getPaths().size(); j++) {
                        JSONObject job = new JSONObject();
                        job.put("lj", imageAddImages.getPaths().get(j).getSavePath());
                        job.put("mc", imageAddImages.getPaths().get(j).getOriginName());
                        job.put("hz", StrUtils.getFileType(imageAddImages.getPaths().get(j).getOriginName()));
                        job.put("dx", imageAddImages.getPaths().get(j).getFileSize());
                        xjwj.put(job);
                    }
                }
                //销假证明照片
                object.put("xjwj", xjwj);

                if (xjZt.equals("0")) {
                    // The proof list is checked after it is built, so an empty list stops here
                    // without sending anything.
                    if (xjwj.length() <= 0) {
                        XToastUtil.showToast(this, "请上传销假证明");
                        return;
                    }
                }

            } else {
                // Both fields of the confirmation block are required for "1", checked in this
                // order; a return here also skips the request.
                if (TextUtils.isEmpty(binding.tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                //默认值 当前操作时间
                object.put("xjsj", XDateUtil.getCurrentDate("yyyy-MM-dd"));
                //未销假原因
                object.put("wfXjYy", "0");
                // This nested object carries the confirmation time, the description and any
                // attachments, and is sent under ejzt.
                JSONObject object1 = new JSONObject();
                //确认时间
                object1.put("qrsj", binding.tstg.tvTstgTime.getText().toString());
                //情况说明
                object1.put("qksm", binding.tstg.tvTstgQk.getText().toString());

                //未销假
                object.put("xyrbh", peoId);
                object.put("yjztbh", yjztbh);
                object.put("bghlx", "9");

                JSONArray ksws = new JSONArray();
                // Attachment entries have the same four keys as the proof entries, but here hz is
                // taken from the save path.
                if (imageAddFj != null && imageAddFj.getPaths() != null && imageAddFj.getPaths().size() > 0) {
                    for (int j = 0; j < imageAddFj.getPaths().size(); j++) {
                        JSONObject job = new JSONObject();
                        job.put("lj", imageAddFj.getPaths().get(j).getSavePath());
                        job.put("mc", imageAddFj.getPaths().get(j).getOriginName());
                        job.put("hz", StrUtils.getFileType(imageAddFj.getPaths().get(j).getSavePath()));
                        job.put("dx", imageAddFj.getPaths().get(j).getFileSize());
                        ksws.put(job);
                    }
                }

                // ksws is added only when at least one attachment was uploaded. With none, ejzt
                // carries just qrsj and qksm.
                if (ksws.length() > 0)
                    object1.put("ksws", ksws);

                object.put("ejzt", object1);
            }
        } catch (Exception e) {
        }


        // The serialized body is encrypted by SM2Utils with a key string that the helper returns
        // from a call made with btSubmit and false. onFailed and onFinished set the button enabled
        // again.
        String enData = SM2Utils.encrypt(TokenHelper.setEnabledGetString(binding.btSubmit, false, "params_token"), object.toString());
        XHttpUtils.postJson(this, requestParams, enData, DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On success the task event is posted before finish, so listeners are told about
                // the change before this screen closes.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(XiaoLeaveActivity.this, getString(R.string.sub_sucess));
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(XiaoLeaveActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    /**
     * 上传
     */
    private void uploadFile(String filePath) {
        // Each call sends one file as the multipart part named file. The server's reply is a list
        // of stored-file entries.
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        requestParams.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        // from is read when the reply arrives, not when the upload started. Only
                        // the first returned entry is added, and the grid is refreshed afterward.
                        if (from == 0) {
                            imageAddImages.addImage(xResultData.getData().get(0));
                            imageAddImages.notifyData();
                        } else {
                            imageAddFj.addImage(xResultData.getData().get(0));
                            imageAddFj.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(XiaoLeaveActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView so the event bus drops the activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, because it writes to a TextView. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity != null) {
            binding.tstg.tvTstgQk.setText(inputEntity.getInfo());
        }
    }

    private void bindPeopleInfo(PeopleInfoEntity data) {
        binding.peo.tvName.setText(data.getXm());
        // The ID card is shown through StringHelpers.showHiddenIdCard rather than set straight
        // from the data.
        StringHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(data.getLxdh());
    }

    private void applyXjDate(Date date, View v) {
        // The picked date is formatted as yyyy-MM-dd, so 1 May 2024 becomes 2024-05-01, which
        // postData sends as xjsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvXjDate.setText(time);
    }

    private void applyTstgTime(Date date, View v) {
        // This uses the same yyyy-MM-dd format and becomes qrsj in the ejzt object.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tstg.tvTstgTime.setText(time);
    }

    private void openSourcePicker(String sourceType, String checkedOriginalStr) {
        // Source "1" opens the camera with compression under request code 909. Any other value
        // opens the gallery under 188, with the original option off. The second argument is not
        // read.
        if (sourceType.equals("1")) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            boolean checkedOriginal = false;
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), checkedOriginal).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void startImagePhotoDialog() {
        // Setting from before the dialog opens sends the coming upload results to the proof grid.
        from = 0;
        DialogUtils.showPhotoDialog(this, this::openSourcePicker);
    }

    private void openAttachmentSourcePicker(String sourceType, String checkedOriginalStr) {
        // This picker behaves the same as openSourcePicker. The grid is chosen by the from value
        // that startAttachmentPhotoDialog sets, not by this method.
        if (sourceType.equals("1")) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            boolean checkedOriginal = false;
            AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(this), checkedOriginal).setImageEngine(XGlideEngine.createGlideEngine()), 188);
        }
    }

    private void startAttachmentPhotoDialog() {
        // With 1 here, uploadFile adds the results to the attachment grid instead.
        from = 1;
        DialogUtils.showPhotoDialog(this, this::openAttachmentSourcePicker);
    }

    private void handleApproval(String result) {
        // "pass" tells the task list to refresh and then closes the screen, "fin" only closes it,
        // and any other result leaves the screen open.
        switch (result) {
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            case "fin":
                finish();
                break;
        }
    }
}
