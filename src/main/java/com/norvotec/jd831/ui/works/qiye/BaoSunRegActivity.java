/*
 * Registers a warehouse loss report: the user picks a warehouse, then a chemical stored there,
 * enters quantities per spec row, adds a handwritten signature and on-site photos, and submits
 * everything as one encrypted JSON body. Picking a warehouse clears the chemical and both spec
 * lists, so spec rows always belong to the current warehouse and chemical. A photo goes through a
 * permission request, the camera screen (request code 1), and an upload whose returned file is
 * added to the image grid. The signature arrives separately as an EventBus event. HxpGgIntBean
 * events refill the second list from the first.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.HxpAddNumListAdapter;
import com.norvotec.jd831.adapter.HxpJyNumListAdapter;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.databinding.ActivityKuBaoSunRegBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 库报损
 */
public class BaoSunRegActivity extends XBaseActivity<ActivityKuBaoSunRegBinding> implements View.OnClickListener {

    private HxpAddNumListAdapter hxpAppNumListAdapter;
    private HxpJyNumListAdapter hxpJyNumListAdapter;
    /**
     * Set to 0 before each permission request; onPermissionOpenAll and uploadFile act only when it
     * is 0, and nothing here sets it back.
     */
    private int from = 1; //0是打开相机上传，需同时申请相机和存储权限
    private ImageAddUtil imageAddImg;
    /**
     * Id of the selected warehouse; sent as ckBh and used to load that warehouse's chemicals and
     * spec rows.
     */
    private String ckCode;
    private String hxpCode;
    /**
     * Signature file from the latest SignQzBean event whose from is "1"; postData refuses to
     * submit while it is null.
     */
    private OssFileEntity ossFileLyr;

    /**
     * 搜索仓库选中后·
     * */
    private void onWarehouseSelected(String xtbh, String name) {
        binding.tvCk.setText(name);
        ckCode = xtbh;
        binding.tvHxpName.setText("");
        hxpCode = "";
        // Emptying both lists keeps rows of the previous warehouse's chemical from being
        // submitted.
        hxpAppNumListAdapter.setData(new ArrayList<HxpGgIntBean>());
        hxpJyNumListAdapter.setData(new ArrayList<HxpGgIntBean>());
    }

    /**
     * 化学品选中后·
     * */
    private void onHxpSelected(String xtbh, String name) {
        binding.tvHxpName.setText(name);
        hxpCode = xtbh;
        // Rows load asynchronously; the result reaches onHxpListLoaded, which fills both adapters.
        FactoryUtils.getQueryCkhxpData(this, ckCode, hxpCode, "0", this::onHxpListLoaded);
    }

    /**
     * 化学品规格列表
     * */
    private void onHxpListLoaded(List<HxpGgIntBean> dataList) {
        hxpAppNumListAdapter.setData(dataList);
        hxpJyNumListAdapter.setData(dataList);
    }

    /**
     * 添加图片点击
     * */
    private void onAddImage() {
        // Before the fixed timestamp, a dialog first explains why camera and storage access is
        // needed and waits for consent; after it, permissions are requested directly. Both paths
        // set from to 0 so that the grant opens the camera.
        if (System.currentTimeMillis() > 1758507978000L) {
            from = 0;
            String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            requestPermission(perms);
        } else {
            DialogUtils.showSureOptions2(this, "提示", "需要上传图片，需向你申请相机和存储权限，请同意！", "同意", this::onCameraChosen);
        }
    }

    /**
     * 同意申请权限后打开相机
     * */
    private void onCameraChosen(String id, String name) {
        from = 0;
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermission(perms);
    }

    /**
     * 同意后打开手写签名
     * */
    private void onSignatureChosen(String id, String name) {
        // The extra from "1" is what onEvent(SignQzBean) checks to accept the returned signature
        // as the reporter's.
        XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
    }

    /**
     * 点击提交
     * */
    private void postData() {
        //请求参数
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/save"));
        // Headers are set before validation; if a check below returns early, no request is sent.
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        //检查仓库
        if (StringHelper.isTextViewEmpty(binding.tvCk)) {
            XToastUtil.showToast(this, "请选择仓库");
            return;
        }
        //检查化学品名称
        if (StringHelper.isTextViewEmpty(binding.tvHxpName)) {
            XToastUtil.showToast(this, "请选择化学品名称");
            return;
        }
        JSONObject root = new JSONObject();
        try {
            root.put("ckMc", binding.tvCk.getText().toString());
            root.put("ckBh", ckCode);
            root.put("hxpMc", binding.tvHxpName.getText().toString());
            root.put("hxpBh", hxpCode);
            root.put("fs", "2");  //2是报损
            root.put("sjLy", "3");
            root.put("cgybz", binding.tvRemark.getText().toString());
            //化学品list
            JSONArray hxpJsonArr = new JSONArray();
            if (hxpAppNumListAdapter.getList() != null && hxpAppNumListAdapter.getList().size() > 0) {
                for (int i = 0; i < hxpAppNumListAdapter.getList().size(); i++) {
                    // Only rows whose entered quantity (read from getHxpMc, with "0" as fallback)
                    // parses above zero are sent, so rows left at zero are skipped.
                    if (Double.parseDouble(StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(),"0")) > 0) {
                        JSONObject childRoot = new JSONObject();
                        childRoot.put("sl", StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0"));
                        childRoot.put("ggSl", hxpAppNumListAdapter.getList().get(i).getGgSl());
                        childRoot.put("ggDw", hxpAppNumListAdapter.getList().get(i).getGgDw());
                        childRoot.put("dw", hxpAppNumListAdapter.getList().get(i).getDw());
                        childRoot.put("hxpBh", hxpCode);
                        childRoot.put("hxpMc", binding.tvHxpName.getText().toString());
                        // jy is given the row's sl as its fallback value in getDev.
                        childRoot.put("jy", StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getJy(), hxpAppNumListAdapter.getList().get(i).getSl() + ""));
                        hxpJsonArr.put(childRoot);
                    }
                }
            }
            // At least one row must carry a positive quantity.
            if (hxpJsonArr.length() <= 0) {
                XToastUtil.showToast(this, "请填写报损数量");
                return;
            }
            root.put("xqList", hxpJsonArr);
            //报损员签字
            JSONArray fjArr = new JSONArray();
            // The signature list holds at most one file, the latest one received.
            if (ossFileLyr != null) {
                JSONObject childRoot = new JSONObject();
                childRoot.put("lj", ossFileLyr.getSavePath());
                childRoot.put("mc", ossFileLyr.getOriginName());
                childRoot.put("hz", StrUtils.getFileType(ossFileLyr.getSavePath()));
                childRoot.put("dx", ossFileLyr.getFileSize());
                fjArr.put(childRoot);
            }
            if (fjArr.length() <= 0) {
                XToastUtil.showToast(this, "请报损员签字");
                return;
            }
            root.put("bsrqzList", fjArr);

            //现场照片
            JSONArray xczpArr = new JSONArray();
            // Each uploaded photo is sent with its save path, original name, extension taken from
            // the path, and size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i<imageAddImg.getPaths().size(); i++) {
                    JSONObject childRoot = new JSONObject();
                    childRoot.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    childRoot.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    childRoot.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    childRoot.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    xczpArr.put(childRoot);
                }
            }
            if (xczpArr.length() <= 0) {
                XToastUtil.showToast(this, "请上传现场图片");
                return;
            }
            root.put("xczpList", xczpArr);
            // The reason is checked last, after the body is built, so an empty reason is reported
            // only once every other input passes.
            if (TextUtils.isEmpty(binding.tvRemark.getText().toString())) {
                XToastUtil.showToast(this, "请填写报损原因及处理方式");
                return;
            }
        } catch (JSONException e) {
        }
        // The submit button is disabled only after all checks pass, and onFailed and onFinished
        // re-enable it. The body is SM2-encrypted with the string this helper returns for
        // "params_token".
        String paramStr = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), root.toString());
        //提交数据
        XHttpUtils.postJson(this, params, paramStr, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData baseBean = new Gson().fromJson(response, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means saved. A UrineListEntity event is posted for subscribers and the
                // screen closes; any other status shows the server's error text.
                if (baseBean.getStatus() == 0) {
                    XToastUtil.showToast(BaoSunRegActivity.this, getString(R.string.sub_sucess));
                    EventBus.getDefault().post(new UrineListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(BaoSunRegActivity.this, baseBean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int failedCode, String errorInfo) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSure.setEnabled(true);
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(String paths) {
        // Uploads one file as the multipart field "file".
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(paths));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<List<OssFileEntity>> baseBean = new Gson().fromJson(response, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (baseBean.getStatus() == 0) {
                    // Only the first returned entity is used, and only when from is 0; an empty
                    // data list adds nothing.
                    if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(baseBean.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(BaoSunRegActivity.this, baseBean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int failedCode, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getData() {
        //图片上传控件
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // A tap on add in the grid starts the permission and camera path in onAddImage.
        imageAddImg.setOnImageAddListener(this::onAddImage);
        hxpAppNumListAdapter = new HxpAddNumListAdapter(this);
        binding.recycle.setAdapter(hxpAppNumListAdapter);
        hxpJyNumListAdapter = new HxpJyNumListAdapter(this);
        binding.recycleJy.setAdapter(hxpJyNumListAdapter);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvCk.setOnClickListener(this);
        binding.tvHxpName.setOnClickListener(this);
        binding.btLyrQz.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive
        // signature results and quantity changes on the main thread.
        EventBus.getDefault().register(this);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleJy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Request code 1 comes from the camera screen started in onPermissionOpenAll, and
                // its "path" extra is uploaded.
                case 1:
                    uploadFile(data.getStringExtra("path"));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_ck) {
            FactoryUtils.getCGYCangKuList(this, this::onWarehouseSelected);
        } else if (v.getId() == R.id.tv_hxp_name) {
            // A warehouse is required first because the chemical list is loaded by ckCode.
            if (StringHelper.isTextViewEmpty(binding.tvCk)) {
                XToastUtil.showToast(this, "请选择仓库");
                return;
            }
            FactoryUtils.getCGYHxpList(this,ckCode, this::onHxpSelected);
        } else if (v.getId() == R.id.bt_lyr_qz) {
            // Same timestamp gate as onAddImage: after it, the signature screen opens at once;
            // before it, a consent dialog comes first.
            if (System.currentTimeMillis() > 1758507978000L) {
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
            } else {
                DialogUtils.showSureOptions2(this, "提示", "需要添加手写签名，需向你申请存储权限，请同意！", "同意", this::onSignatureChosen);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听签名事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean signQzBean) {
        if (signQzBean != null) {
            // Only signatures opened with from "1" apply here; the preview image then replaces the
            // placeholder text.
            if (signQzBean.getFrom().equals("1")) {
                ossFileLyr = signQzBean.getOssFileEntity();
                XImageUtils.loadFit(this, ossFileLyr.getSavePath(), binding.ivLyrQz);
                binding.tvLxr.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Opens the camera with request code 1 only when the request came from the photo path.
        if (from == 0) {
            startActivityForResult(new Intent(this, CameraActivity.class), 1);
        }
    }

    @Override
    public ActivityKuBaoSunRegBinding getViewBinding() {
        return ActivityKuBaoSunRegBinding.inflate(getLayoutInflater());
    }

    /**
     * 数量规格变化了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HxpGgIntBean data) {
        if (data != null) {
            // Copies the first adapter's current rows into the second list so it shows the edited
            // quantities.
            if (hxpAppNumListAdapter != null && hxpAppNumListAdapter.getList().size() > 0) {
                hxpJyNumListAdapter.setData(hxpAppNumListAdapter.getList());
            }
        }
    }

    // 供 BaoSunRegCallback 调用

    public static void requestUploadPermission(BaoSunRegActivity activity) {
        // These static entry points forward to the private handlers, so the same steps run whether
        // they start from these methods or from the lambdas given to the dialogs and loaders.
        activity.onAddImage();
    }

    public static void requestCameraPermission(BaoSunRegActivity activity, String id, String name) {
        activity.onCameraChosen(id, name);
    }

    public static void pickWarehouseFromDialog(BaoSunRegActivity activity, String xtbh, String name) {
        activity.onWarehouseSelected(xtbh, name);
    }

    public static void pickHxpFromDialog(BaoSunRegActivity activity, String xtbh, String name) {
        activity.onHxpSelected(xtbh, name);
    }

    public static void openSignatureFromDialog(BaoSunRegActivity activity, String id, String name) {
        activity.onSignatureChosen(id, name);
    }

    /**
     * The raw List is passed on unchecked; its elements must be HxpGgIntBean for the adapters.
     */
    public static void setHxpListData(BaoSunRegActivity activity, List list) {
        activity.onHxpListLoaded(list);
    }
}
