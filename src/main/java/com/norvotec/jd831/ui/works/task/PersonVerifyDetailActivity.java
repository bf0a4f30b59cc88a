/*
 * Shows one person-verification record, chosen by the "hsbh" extra, and reloads it from the server
 * on every resume. The record's sjly value picks one of two layouts: the field-entry layout or the
 * PC-entry layout. In initView, the intent extras configure the screen: "from" controls the
 * recheck button and the reject reason, and a non-empty "tag" turns on the approval panel, whose
 * callback actions go through onInitViewAction. The loaded record is kept in ryxxhsVO, and the
 * click handlers read it to open images in PhotoActivity or to start the recheck screen. EventBus
 * registration made in initView is undone in onDestroy, and any PingGuListEntity event closes the
 * screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.RyxxhsVO;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPersonVerifyDetailBinding;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class PersonVerifyDetailActivity extends XBaseActivity<ActivityPersonVerifyDetailBinding> {

    // 供监听器类调用的静态入口
    public static void handleResult(PersonVerifyDetailActivity activity, String action) {
        // Routes the action through the same switch the approval panel callback uses, so outside
        // listeners get identical "fin", "edit" and "pass" handling.
        activity.onInitViewAction(action);
    }

    /**
     * Required record number; initView closes the screen when it is null or empty, so
     * loadPersonInfo can rely on it being set.
     */
    private String hsbh;
    /**
     * Only "2" and "5" change behaviour here: both show the recheck button, and "5" also shows the
     * reject reason and is passed on as the recheck "from" value.
     */
    private String from; // 从哪个页面跳转过来
    private String fromRRW = "";
    /**
     * Null until the first successful load, so every click handler checks it before reading any
     * URL.
     */
    private RyxxhsVO ryxxhsVO;

    /**
     * tag, taskId, key, pro, aid and spls come straight from intent extras and are handed to the
     * approval panel; tag also decides the "from" value sent by the edit action.
     */
    private String tag,taskId,key,pro,aid,spls;
    @Override
    public void getData() {
        loadPersonInfo();
    }

    @Override
    public void initListener() {
        binding.btnRecheck.setOnClickListener(this::onRecheckClick);
        binding.ivPhoto.setOnClickListener(this::onPhotoClick);
        binding.ivSignature1.setOnClickListener(this::onSignature1Click);
        binding.ivSignature2.setOnClickListener(this::onSignature2Click);
        binding.ivConfirmForm.setOnClickListener(this::onConfirmFormClick);
        binding.ivRegisterForm.setOnClickListener(this::onRegisterFormClick);
    }

    @Override
    public void initView() {
        setTitle("人员信息核实");
        // Registered before the hsbh check, so an early finish still goes through onDestroy, where
        // the matching unregister happens.
        EventBus.getDefault().register(this);
        hsbh = getIntent().getStringExtra("hsbh");
        from = getIntent().getStringExtra("from");
        fromRRW = getIntent().getStringExtra("fromRRW");
        if (hsbh == null || hsbh.isEmpty()) {
            XToastUtil.showToast(this, "核实编号不能为空");
            finish();
            return;
        }
        // from 为 2 或 5 时显示重新核查按钮
        if (!TextUtils.isEmpty(from)) {
            if ("2".equals(from) || "5".equals(from)) {
                binding.btnRecheck.setVisibility(View.VISIBLE);
            } else {
                binding.btnRecheck.setVisibility(View.GONE);
            }
        }
        tag = getIntent().getStringExtra("tag"); //审批方标识
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key"); //code 任务类型
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls"); // 审批流水号
        //获取审批数据
        if (!TextUtils.isEmpty(tag)) {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Tag "3" is passed on to the approval panel as "2". The field itself keeps "3".
            if("3".equals(tag)){
                // Looked up by id on the panel root, and null-checked, before the panel factory
                // receives the same button through the binding.
                View presetBut = binding.linPopup.getRoot().findViewById(R.id.bt_fang_qi);
                if(null != presetBut){
                    presetBut.setVisibility(View.INVISIBLE);
                }
            }
            // The lambda receives the action strings produced by the approval panel; any value
            // other than "fin", "edit" or "pass" is ignored by onInitViewAction.
            TaskApprovalFactory.getSpData(this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit, key, pro, aid, taskId, "3".equals(tag) ? "2" : tag, spls, action -> {
                onInitViewAction(action);
            });


        }
    }
    private void onInitViewAction(String action) {
        switch (action) {
            case "fin":
                finish();
                break;
            case "edit":
                // Passes the current record, which may still be null if the data has not loaded
                // yet, together with hsbh and pro, so the check screen can edit the same record.
                Intent intent = new Intent(this, PersonVerifyDetailCheckActivity.class);
                intent.putExtra("ryxxhsVO", ryxxhsVO);
                // Tag "3" opens the check screen in "recheck" mode; every other tag uses
                // "sprecheck".
                if ("3".equals(tag)) {
                    intent.putExtra("from", "recheck");
                } else {
                    intent.putExtra("from", "sprecheck");
                }
                intent.putExtra("pro", pro);
                intent.putExtra("hsbh", hsbh);
                startActivity(intent);
                break;
            case "pass":
                // Posts an empty TaskSpListEntity, which EventBus subscribers to that type
                // receive, before this screen closes.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }
    /**
     * Delivered on the main thread, so finish() is called from the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity pingGuListEntity) {
        if (pingGuListEntity != null) {
            finish();
        }
    }

    // 重新核查
    private void onRecheckClick(View view) {
        if (ryxxhsVO != null) {
            Intent intent = new Intent(this, PersonVerifyDetailCheckActivity.class);
            intent.putExtra("ryxxhsVO", ryxxhsVO);
            // The default mode is "recheck"; the next check overwrites the same extra with "5" for
            // reject-flow entries, so only one value ever reaches the check screen.
            intent.putExtra("from", "recheck");
            if ("5".equals(from)) {
                intent.putExtra("from", "5");
            }
            intent.putExtra("hsbh", hsbh);
            // pro is added only when non-empty, so the receiving screen sees no extra at all
            // rather than a null or empty one.
            if (!TextUtils.isEmpty(pro))
                intent.putExtra("pro", pro);
            startActivity(intent);
        } else {
            // Shown while the first request is still in flight or after it failed, because
            // ryxxhsVO is still null in both cases.
            XToastUtil.showToast(this, "数据加载中，请稍后再试");
        }
    }

    // 人像照片
    private void onPhotoClick(View view) {
        // Each image handler needs a loaded record and a non-empty URL; otherwise it shows a toast
        // naming the missing image instead of opening PhotoActivity.
        if (ryxxhsVO != null && ryxxhsVO.getXp() != null && !ryxxhsVO.getXp().isEmpty()) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", ryxxhsVO.getXp());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无人像照片");
        }
    }

    // 本人签名/监护人签名
    private void onSignature1Click(View view) {
        if (ryxxhsVO != null && ryxxhsVO.getXyqm() != null && !ryxxhsVO.getXyqm().isEmpty()) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", ryxxhsVO.getXyqm());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无核对意见签名");
        }
    }

    // 核查人员签名
    private void onSignature2Click(View view) {
        if (ryxxhsVO != null && ryxxhsVO.getGzryqm() != null && !ryxxhsVO.getGzryqm().isEmpty()) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", ryxxhsVO.getGzryqm());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无核查意见签名");
        }
    }

    // 确认表
    private void onConfirmFormClick(View view) {
        if (ryxxhsVO != null && ryxxhsVO.getQrburl() != null && !ryxxhsVO.getQrburl().isEmpty()) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", ryxxhsVO.getQrburl());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无确认表");
        }
    }

    // 登记表
    private void onRegisterFormClick(View view) {
        if (ryxxhsVO != null && ryxxhsVO.getKghUrl() != null && !ryxxhsVO.getKghUrl().isEmpty()) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("path", ryxxhsVO.getKghUrl());
            startActivity(intent);
        } else {
            XToastUtil.showToast(this, "暂无登记表");
        }
    }

    private void onKghProofMaterialClick(View view) {
        Intent intent = new Intent(this, PhotoActivity.class);
        // Only attached as a listener by showKghProofMaterial after it has checked that the record
        // and its kghUrl exist.
        intent.putExtra("path", ryxxhsVO.getKghUrl());
        startActivity(intent);
    }

    // ==================== 数据加载 ====================

    private void loadPersonInfo() {
        // The cached token is passed into the query builder along with hsbh, and the result
        // becomes the "query" parameter of the detail URL.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String params = StringHelper.buildQuery(new StringBuilder("bh="), hsbh, token);

        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/ryhs/ryxxhsXq?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // Called from both getData and refreshData, so each resume sends a new request and shows a
        // new loading dialog.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                // Any parse or UI error ends in the catch, which shows a toast. An empty body makes
                // Gson return null, which also ends up in this catch.
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the generic argument RyxxhsVO, so Gson fills
                    // the data field with a RyxxhsVO instead of a map.
                    java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<XResultData<RyxxhsVO>>() {
                    }.getType();
                    XResultData<RyxxhsVO> resultData = gson.fromJson(result, type);

                    // A status of 0 with non-null data is treated as success; otherwise the
                    // server's errorInfo is shown, falling back to a generic failure message.
                    if (resultData.getStatus() == 0 && resultData.getData() != null) {
                        // Stored before updateUI runs, because every rendering method reads
                        // ryxxhsVO rather than taking the record as a parameter.
                        ryxxhsVO = resultData.getData();
                        updateUI();
                    } else {
                        XToastUtil.showToast(PersonVerifyDetailActivity.this,
                                resultData.getErrorInfo() != null ? resultData.getErrorInfo() : "获取数据失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(PersonVerifyDetailActivity.this, "获取数据失败");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                XToastUtil.showToast(PersonVerifyDetailActivity.this, "网络请求失败：" + message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void loadImages() {
        if (ryxxhsVO == null) {
            return;
        }
        // Null or empty URLs leave the ImageView as it is, so whatever the layout or an earlier
        // load put there stays visible.
        if (ryxxhsVO.getXp() != null && !ryxxhsVO.getXp().isEmpty()) {
            XImageUtils.load(this, ryxxhsVO.getXp(), binding.ivPhoto);
        }
        if (ryxxhsVO.getXyqm() != null && !ryxxhsVO.getXyqm().isEmpty()) {
            XImageUtils.load(this, ryxxhsVO.getXyqm(), binding.ivSignature1);
        }
        if (ryxxhsVO.getGzryqm() != null && !ryxxhsVO.getGzryqm().isEmpty()) {
            XImageUtils.load(this, ryxxhsVO.getGzryqm(), binding.ivSignature2);
        }
    }

    /**
     * 加载PC数据的图片（带 loading 动画）
     */
    private void loadPCImagesWithLoading() {
        if (ryxxhsVO == null) {
            return;
        }

        // 加载确认表
        String qrburl = ryxxhsVO.getQrburl();
        loadFormImage(qrburl, binding.ivConfirmForm, binding.ivConfirmFormLoading, "确认表");
        try {
            // Only hcyjSfxx "3" shows the extra section, titled "情况说明", with the kghUrl image; any
            // other value, or an exception while doing this, hides the section.
            if ("3".equals(ryxxhsVO.getHcyjSfxx())) {
                binding.kongguahuPc.setVisibility(View.VISIBLE);
                String kghUrl = ryxxhsVO.getKghUrl();
                loadFormImage(kghUrl, binding.ivRegisterForm, binding.ivRegisterFormLoading, "情况说明");
            } else {
                binding.kongguahuPc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.kongguahuPc.setVisibility(View.GONE);
        }


    }


    /**
     * 加载表单图片
     */
    private void loadFormImage(String imageUrl, ImageView imageView, ProgressBar loadingBar, String formName) {
        // The spinner is shown and the old drawable cleared first, so a reload never briefly shows
        // the previous image.
        loadingBar.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(null);

        // Placeholder box while loading: at density 2.0 this is 140 × 2 = 280 px square. The
        // decode target below is 220 × 2 = 440 px.
        int width = (int) (140 * getResources().getDisplayMetrics().density);
        int height = (int) (140 * getResources().getDisplayMetrics().density);
        // Replaces the view's layout params with FrameLayout params, so the ImageView has to sit
        // directly inside a FrameLayout.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        if (imageUrl != null && !imageUrl.isEmpty()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            Glide.with(this)
                    .load(imageUrl)
                    .fitCenter()
                    .override(
                            (int) (220 * getResources().getDisplayMetrics().density),
                            (int) (220 * getResources().getDisplayMetrics().density)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .disallowHardwareConfig()
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Switches from the fixed placeholder box to wrap_content so the view
                            // takes the size of the drawable that fitCenter scaled to fit within
                            // the 220 dp override.
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            ));
                            imageView.setImageDrawable(resource);
                            loadingBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // All three outcomes reset the size to wrap_content and hide the
                            // spinner, so no path leaves the loading box stuck on screen.
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            ));
                            loadingBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            ));
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // With no URL the view stays as the empty 140 dp box from above and only the spinner
            // is hidden.
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * 根据数据来源显示对应UI
     */
    private void updateUI() {
        if (ryxxhsVO == null) {
            return;
        }
        // 根据 sjly 字段判断数据来源
        // sjly=1 表示PC后台录入，走新UI；其他情况走正常UI
        if (ryxxhsVO.getSjly() != null && ryxxhsVO.getSjly() == 1) {
            showPCDataUI();
        } else {
            showNormalDataUI();
        }
    }

    private void updateOpinions() {
        // 更新身份核对部分
        if (ryxxhsVO.getHdyjSfxx() != null) {
            // Any non-null value other than 1 counts as an error; a null value leaves the text and
            // the error area as they were.
            if (ryxxhsVO.getHdyjSfxx() == 1) {
                binding.tvIdentityCheck.setText("确认无误");
                // 隐藏错误信息区域
                binding.llIdentityErrorInfo.setVisibility(View.GONE);
            } else {
                binding.tvIdentityCheck.setText("存在错误");
                showIdentityErrorInfo();
            }
        }

        // 签名人身份
        if (ryxxhsVO.getXyqmlx() != null) {
            // 1 means the person signed; any other non-null value is shown as a guardian
            // signature.
            binding.tvSignerIdentity.setText(ryxxhsVO.getXyqmlx() == 1 ? "本人" : "监护人签名");
        } else {
            binding.tvSignerIdentity.setText("");
        }

        // 核查时间
        binding.tvCheckTime1.setText(formatTime(ryxxhsVO.getQmsj()));

        // 更新核查部分信息
        if (ryxxhsVO.getHcyjSfxx() != null) {

            // Compared as strings "1", "2" and "3"; any other value leaves the staff text, error
            // area and proof material untouched.
            if ("1".equals(ryxxhsVO.getHcyjSfxx())) {
                binding.tvStaffIdentity.setText("确认无误");
                binding.llStaffErrorInfo.setVisibility(View.GONE);
                hideKghProofMaterial();

            } else if ("2".equals(ryxxhsVO.getHcyjSfxx())) {
                binding.tvStaffIdentity.setText("存在错误");
                showStaffErrorInfo();
                hideKghProofMaterial();
            } else if("3".equals(ryxxhsVO.getHcyjSfxx())) {
                binding.tvStaffIdentity.setText("无法核查");
                binding.llStaffErrorInfo.setVisibility(View.GONE);
                // Only the "无法核查" case shows the kgh proof image; the other two cases hide it
                // explicitly.
                showKghProofMaterial();
            }
        }

        // 负责单位/负责人
        if (ryxxhsVO.getFzrdw() != null) {
            // Null values skip the setText, so the layout's default text remains.
            binding.tvDepartment.setText(ryxxhsVO.getFzrdw());
        }
        if (ryxxhsVO.getFzrxm() != null) {
            binding.tvResponsiblePerson.setText(ryxxhsVO.getFzrxm());
        }

        // 核查时间
        binding.tvCheckTime2.setText(formatTime(ryxxhsVO.getLrsj()));
    }

    // ==================== 正常数据UI方法 ====================

    /**
     * 显示正常数据UI
     */
    private void showNormalDataUI() {
        binding.llBasicInfoSection.setVisibility(View.VISIBLE);
        binding.divider2.setVisibility(View.VISIBLE);
        binding.llStaffOpinionSection.setVisibility(View.VISIBLE);
        binding.divider3.setVisibility(View.VISIBLE);
        binding.llApprovalSection.setVisibility(View.VISIBLE);
        binding.llPcDataSection.setVisibility(View.GONE);

        // 填充数据
        updateBasicInfo();
        // updateOpinions runs before loadImages, so the proof-material image it may start loading
        // is set up before the signature images.
        updateOpinions();
        loadImages();
        updateApprovalStatus();
    }

    /**
     * 更新基础信息
     */
    private void updateBasicInfo() {
        binding.tvName.setText(ryxxhsVO.getXm() != null ? ryxxhsVO.getXm() : "");
        if (ryxxhsVO.getXb() != null) {
            binding.tvGender.setText(ryxxhsVO.getXb().getName() != null ? ryxxhsVO.getXb().getName() : "");
        }
        if (ryxxhsVO.getCyzjdm() != null) {
            binding.tvIdType.setText(ryxxhsVO.getCyzjdm().getName() != null ? ryxxhsVO.getCyzjdm().getName() : "");
        }
        binding.tvIdNumber.setText(ryxxhsVO.getZjhm() != null ? ryxxhsVO.getZjhm() : "");
        binding.tvPhone.setText(ryxxhsVO.getLxdh() != null ? ryxxhsVO.getLxdh() : "");
        // A value of 1 shows "是" and any other non-null value shows "否"; null shows nothing.
        binding.tvDrugRecord.setText(ryxxhsVO.getYsdbcc() != null ? (ryxxhsVO.getYsdbcc() == 1 ? "是" : "否") : "");
        // 吸毒种类
        if (ryxxhsVO.getNarcoticsEnums() != null && !ryxxhsVO.getNarcoticsEnums().isEmpty()) {
            StringBuilder typeNames = new StringBuilder();
            for (int i = 0; i < ryxxhsVO.getNarcoticsEnums().size(); i++) {
                if (i > 0) typeNames.append("、");
                typeNames.append(ryxxhsVO.getNarcoticsEnums().get(i).getName());
            }
            binding.tvDrugType.setText(typeNames.toString());
        } else if (ryxxhsVO.getLydpzl() != null) {
            binding.tvDrugType.setText(ryxxhsVO.getLydpzl());
        }
    }


    private void showIdentityErrorInfo() {
        binding.llIdentityErrorInfo.setVisibility(View.VISIBLE);

        // Becomes true once any corrected value exists; if it stays false the container made
        // visible above is hidden again.
        boolean hasError = false;

        // Each non-empty correction shows a pair of rows: the value already in the record next to
        // the corrected value.
        if (ryxxhsVO.getHdyjZqxm() != null && !ryxxhsVO.getHdyjZqxm().isEmpty()) {
            binding.llIdentitySystemName.setVisibility(View.VISIBLE);
            binding.tvIdentitySystemName.setText(ryxxhsVO.getXm() != null ? ryxxhsVO.getXm() : "");
            binding.llIdentityCorrectName.setVisibility(View.VISIBLE);
            binding.tvIdentityCorrectName.setText(ryxxhsVO.getHdyjZqxm());
            hasError = true;
        } else {
            binding.llIdentitySystemName.setVisibility(View.GONE);
            binding.llIdentityCorrectName.setVisibility(View.GONE);
        }

        if (ryxxhsVO.getHdyjZqsfz() != null && !ryxxhsVO.getHdyjZqsfz().isEmpty()) {
            binding.llIdentitySystemId.setVisibility(View.VISIBLE);
            binding.tvIdentitySystemId.setText(ryxxhsVO.getZjhm() != null ? ryxxhsVO.getZjhm() : "");
            binding.llIdentityCorrectId.setVisibility(View.VISIBLE);
            binding.tvIdentityCorrectId.setText(ryxxhsVO.getHdyjZqsfz());
            hasError = true;
        } else {
            binding.llIdentitySystemId.setVisibility(View.GONE);
            binding.llIdentityCorrectId.setVisibility(View.GONE);
        }

        // 如果既没有姓名错误也没有身份证错误，隐藏整个 LinearLayout
        if (!hasError) {
            binding.llIdentityErrorInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示核查错误信息
     */
    private void showStaffErrorInfo() {
        binding.llStaffErrorInfo.setVisibility(View.VISIBLE);

        boolean hasError = false;

        if (ryxxhsVO.getHcyjZqxm() != null && !ryxxhsVO.getHcyjZqxm().isEmpty()) {
            binding.llStaffSystemName.setVisibility(View.VISIBLE);
            binding.tvStaffSystemName.setText(ryxxhsVO.getXm() != null ? ryxxhsVO.getXm() : "");
            binding.llStaffCorrectName.setVisibility(View.VISIBLE);
            binding.tvStaffCorrectName.setText(ryxxhsVO.getHcyjZqxm());
            hasError = true;
        } else {
            binding.llStaffSystemName.setVisibility(View.GONE);
            binding.llStaffCorrectName.setVisibility(View.GONE);
        }

        if (ryxxhsVO.getHcyjZqsfz() != null && !ryxxhsVO.getHcyjZqsfz().isEmpty()) {
            binding.llStaffSystemId.setVisibility(View.VISIBLE);
            binding.tvStaffSystemId.setText(ryxxhsVO.getZjhm() != null ? ryxxhsVO.getZjhm() : "");
            binding.llStaffCorrectId.setVisibility(View.VISIBLE);
            binding.tvStaffCorrectId.setText(ryxxhsVO.getHcyjZqsfz());
            hasError = true;
        } else {
            binding.llStaffSystemId.setVisibility(View.GONE);
            binding.llStaffCorrectId.setVisibility(View.GONE);
        }

        // 理由
        if (ryxxhsVO.getSfXdry() != null && ryxxhsVO.getSfXdry() == 2) {
            binding.llStaffCheckInfo.setVisibility(View.VISIBLE);
            binding.tvStaffCheckInfo.setText("经核查此人不是吸毒人员");
            hasError = true;
        } else {
            binding.llStaffCheckInfo.setVisibility(View.GONE);
        }

        // 如果没有任何错误信息，隐藏整个 LinearLayout
        if (!hasError) {
            binding.llStaffErrorInfo.setVisibility(View.GONE);
        }
    }

    private void showKghProofMaterial() {
        if (ryxxhsVO != null && !TextUtils.isEmpty(ryxxhsVO.getKghUrl())) {
            binding.llKghProofMaterial.setVisibility(View.VISIBLE);
            // Falls back to R.mipmap.ic_def_head, which XImageUtils receives as its fourth
            // argument.
            XImageUtils.load(this, ryxxhsVO.getKghUrl(), binding.ivKghProofMaterial, R.mipmap.ic_def_head);
            // The click listener is set only here, so the proof image can be tapped only after a
            // non-empty kghUrl has been seen.
            binding.ivKghProofMaterial.setOnClickListener(this::onKghProofMaterialClick);
        } else {
            binding.llKghProofMaterial.setVisibility(View.GONE);
        }
    }

    private void hideKghProofMaterial() {
        binding.llKghProofMaterial.setVisibility(View.GONE);
    }

    /**
     * 更新审批状态
     */
    private void updateApprovalStatus() {

        //驳回理由
        if ("5".equals(from)) {
            binding.llApprovalReason.setVisibility(View.VISIBLE);
            // An empty reason skips setText, so the section is visible but keeps whatever text the
            // view already had.
            if (!TextUtils.isEmpty(ryxxhsVO.getRejectReson())) {
                binding.tvApprovalReason.setText(StrUtils.getDev(ryxxhsVO.getRejectReson(), "-")); // 驳回原因
            }
        } else {
            binding.llApprovalReason.setVisibility(View.GONE);
        }


        if (ryxxhsVO.getApproval() != null && ryxxhsVO.getApproval().getName() != null) {
            binding.tvApprovalStatus.setText(ryxxhsVO.getApproval().getName());
        } else {
            // Without an approval object, or without its name, the status reads "待审核".
            binding.tvApprovalStatus.setText("待审核");
        }
    }

    /**
     * 格式化时间 - 输入：yyyy-MM-dd HH:mm:ss，输出：yyyy.MM.dd
     */
    private String formatTime(String time) {
        // Null or empty input gives an empty string, so callers can pass values straight from the
        // record.
        if (time == null || time.isEmpty()) {
            return "";
        }
        // 只取日期部分 yyyy.MM.dd
        if (time.length() >= 10) {
            // Keeps the first ten characters and turns every "-" into "."; a string shorter than
            // ten characters is returned unchanged, dashes included.
            return time.substring(0, 10).replace("-", ".");
        }
        return time;
    }

    /**
     * 显示PC数据UI，隐藏正常数据UI相关模块
     */
    private void showPCDataUI() {
        // 隐藏正常数据UI相关模块
        binding.llBasicInfoSection.setVisibility(View.GONE);
        binding.divider2.setVisibility(View.GONE);
        binding.llStaffOpinionSection.setVisibility(View.GONE);
        // divider3 stays visible in the PC layout, while divider2 and the staff opinion section
        // are hidden.
        binding.divider3.setVisibility(View.VISIBLE);

        // 显示审批状态
        binding.llApprovalSection.setVisibility(View.VISIBLE);

        // 显示PC数据模块
        binding.llPcDataSection.setVisibility(View.VISIBLE);
        // The PC layout shows only the form images and the approval status; basic info and
        // opinions are not filled in.
        loadPCImagesWithLoading();
        updateApprovalStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面恢复时刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because of this reload, changes made in the recheck screen appear when the user comes
        // back.
        refreshData();
    }

    /**
     * 刷新数据 - 重新加载人员信息
     */
    public void refreshData() {
        loadPersonInfo();
    }

    @Override
    public ActivityPersonVerifyDetailBinding getViewBinding() {
        // The base class uses this inflated binding as the binding field that every other method
        // reads.
        return ActivityPersonVerifyDetailBinding.inflate(getLayoutInflater());
    }
}
