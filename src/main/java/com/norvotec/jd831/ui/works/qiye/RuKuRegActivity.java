/*
 * Runs a precursor-chemical stock-in registration screen. The user picks a warehouse, then a
 * chemical in it, builds a list of quantity rows, signs, adds site photos and submits one JSON
 * record. The picker callbacks set ckCode and hxpCode and load rows into two adapters that share
 * one list. EventBus events deliver added or edited rows, the signature file and the remark text,
 * and photos go through a permission, camera and upload chain steered by the from field. postData
 * checks each section in turn, posts the body through SM2Utils.encrypt, and on success broadcasts
 * an event and closes the screen.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.norvotec.jd831.adapter.HxpRkJyNumListAdapter;
import com.norvotec.jd831.adapter.HxpRuKuAddListAdapter;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.databinding.ActivityKuRuKuRegBinding;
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
import java.io.Serializable;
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
 * 易制毒-入库登记
 */
public class RuKuRegActivity extends XBaseActivity<ActivityKuRuKuRegBinding> implements View.OnClickListener {
    /**
     * Selects what a granted permission and a finished upload lead to: 0 opens the camera and adds
     * the uploaded file to the photo grid. The starting value 1 matches neither check in
     * onPermissionOpenAll or uploadFile.
     */
    private int from = 1; // 0 表示拍照上传现场图片
    /**
     * Stays null until a SignQzBean with from "1" arrives, and postData refuses to submit while it
     * is null.
     */
    private OssFileEntity ossFileCgy;
    private ImageAddUtil imageAddImg;

    /**
     * Set only by setCK. It is passed to the chemical picker and the row query, so the chemical
     * choice always depends on the current warehouse.
     */
    private String ckCode;
    private String hxpCode;

    private HxpRuKuAddListAdapter hxpAppNumListAdapter;
    private HxpRkJyNumListAdapter hxpJyNumListAdapter;

    @Override
    public ActivityKuRuKuRegBinding getViewBinding() {
        return ActivityKuRuKuRegBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registration must come before any screen this one opens can post events back. It is
        // paired with the unregister in onDestroy so a destroyed screen stops receiving events.
        EventBus.getDefault().register(this);

        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleJy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        // The grid's add action starts the permission and camera chain in onAddImage, and the grid
        // holds the uploaded files that postData later reads through getPaths.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // 图片
        imageAddImg.setOnImageAddListener(() -> onAddImage());

        hxpAppNumListAdapter = new HxpRuKuAddListAdapter(this);
        binding.recycle.setAdapter(hxpAppNumListAdapter);
        hxpJyNumListAdapter = new HxpRkJyNumListAdapter(this);
        binding.recycleJy.setAdapter(hxpJyNumListAdapter);
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvCk.setOnClickListener(this);
        binding.tvHxpName.setOnClickListener(this);
        binding.btCgyQz.setOnClickListener(this);
        binding.btAdd.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request code 1 is the one onPermissionOpenAll uses to start CameraActivity, whose
            // "path" extra is the photo to upload.
            if (requestCode == 1) {
                uploadFile(data.getStringExtra("path"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_sure) { // 提交
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_ck) { // 仓库
            FactoryUtils.getCGYCangKuList(this, (code, name) -> setCK(code, name));
        } else if (view.getId() == R.id.tv_hxp_name) { // 化学品名称
            // The chemical picker is queried with ckCode, so it cannot open until a warehouse is
            // chosen.
            if (StringHelper.isTextViewEmpty(binding.tvCk)) {
                XToastUtil.showToast(this, "请选择仓库");
            } else {
                FactoryUtils.getCGYHxpList(this, ckCode, (code, name) -> setHxp(code, name));
            }
        } else if (view.getId() == R.id.bt_cgy_qz) { // 签字
            // 超过该时间后不再先弹出权限说明
            if (System.currentTimeMillis() > 1758507978000L) {
                // Same launch as go4writer, so both branches end on SignatureActivity with from
                // "1", the value the SignQzBean subscriber filters on.
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
            } else {
                DialogUtils.showSureOptions2(this, "提示", "需要添加手写签名，需向你申请存储权限，请同意！", "同意", (option, text) -> go4writer());
            }
        } else if (view.getId() == R.id.bt_add) { // 新增化学品
            if (StringHelper.isTextViewEmpty(binding.tvCk)) {
                XToastUtil.showToast(this, "请选择仓库");
            } else if (StringHelper.isTextViewEmpty(binding.tvHxpName)) {
                XToastUtil.showToast(this, "请选择化学品名称");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("po", 0);
                // When rows already exist, the add screen receives the current list and the first
                // row's ggDw, so new rows can keep that unit. Position 0 is always passed.
                if (hxpAppNumListAdapter.getList() != null && hxpAppNumListAdapter.getList().size() > 0) {
                    bundle.putString("dw", hxpAppNumListAdapter.getList().get(0).getGgDw());
                    bundle.putSerializable("list", (Serializable) hxpAppNumListAdapter.getList());
                }
                XIntentUtil.redirectToNextActivity(this, ChuShiCkHxpAddActivity.class, bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    private void onAddImage() {
        // 超过该时间后不再先弹出权限说明
        if (System.currentTimeMillis() > 1758507978000L) {
            // Setting from before the request makes onPermissionOpenAll open the camera once all
            // permissions are granted.
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showSureOptions2(this, "提示", "需要上传图片，需向你申请相机和存储权限，请同意！", "同意", (option, text) -> onCameraAgreed(option, text));
        }
    }

    private void onCameraAgreed(String option, String text) {
        from = 0;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    // 供 RuKuRegCallbacks 调用

    public static void selectWarehouse(RuKuRegActivity activity, String code, String name) {
        activity.setCK(code, name);
    }

    public static void selectHxpItem(RuKuRegActivity activity, String code, String name) {
        activity.setHxp(code, name);
    }

    public static void openSignature(RuKuRegActivity activity, String option, String text) {
        activity.go4writer();
    }

    public static void requestCameraPermission(RuKuRegActivity activity, String option, String text) {
        activity.onCameraAgreed(option, text);
    }

    public static void checkPermissionThenCapture(RuKuRegActivity activity) {
        activity.onAddImage();
    }

    /**
     * Forwards a list that is not type-checked to setListOnAdapters, so both adapters end up
     * holding that same list object.
     */
    public static void applyListToAdapters(RuKuRegActivity activity, List list) {
        activity.setListOnAdapters(list);
    }

    private void setCK(String code, String name) {
        // Changing the warehouse clears the chosen chemical and both row lists, because those rows
        // were loaded for the old ckCode.
        binding.tvCk.setText(name);
        this.ckCode = code;

        binding.tvHxpName.setText("");
        this.hxpCode = "";
        hxpAppNumListAdapter.setData(new ArrayList<>());
        hxpJyNumListAdapter.setData(new ArrayList<>());
    }

    private void setHxp(String code, String name) {
        binding.tvHxpName.setText(name);
        this.hxpCode = code;

        // Loads the rows for the chosen warehouse and chemical and puts the same list into both
        // adapters through setListOnAdapters.
        FactoryUtils.getQueryCkhxpData(this, ckCode, hxpCode, "0", list -> setListOnAdapters(list));
    }

    private void setListOnAdapters(List<HxpGgIntBean> mList) {
        // Both adapters receive one list instance, so an edit made through the first adapter's
        // getList is also seen by the second after it is refreshed.
        hxpAppNumListAdapter.setData(mList);
        hxpJyNumListAdapter.setData(mList);
    }

    private void go4writer() {
        XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
    }

    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/save"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Warehouse and chemical are checked before any JSON is built, and a missing one ends the
        // call with a toast and no request.
        if (StringHelper.isTextViewEmpty(binding.tvCk)) {
            XToastUtil.showToast(this, "请选择仓库");
            return;
        } else if (StringHelper.isTextViewEmpty(binding.tvHxpName)) {
            XToastUtil.showToast(this, "请选择化学品名称");
            return;
        }

        JSONObject postSubJson = new JSONObject();
        try {
            postSubJson.put("ckMc", binding.tvCk.getText().toString());
            postSubJson.put("ckBh", ckCode);
            postSubJson.put("hxpMc", binding.tvHxpName.getText().toString());
            postSubJson.put("hxpBh", hxpCode);
            postSubJson.put("fs", "1");
            postSubJson.put("sjLy", "3");
            postSubJson.put("cgybz", binding.tvRemark.getText().toString());

            // 物品
            JSONArray tpArray = new JSONArray();
            if (hxpAppNumListAdapter.getList() != null && hxpAppNumListAdapter.getList().size() > 0) {
                for (int i = 0; i < hxpAppNumListAdapter.getList().size(); i++) {
                    // A row is sent only when its hxpMc, which onEvent(HxpGgBean) fills with the
                    // newly entered amount, parses above zero. If every row is zero, tpArray stays
                    // empty and the quantity toast below stops the submit.
                    if (Double.parseDouble(StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0")) > 0) {
                        JSONObject tpObject = new JSONObject();
                        tpObject.put("ggSl", hxpAppNumListAdapter.getList().get(i).getGgSl());
                        tpObject.put("ggDw", hxpAppNumListAdapter.getList().get(i).getGgDw());
                        tpObject.put("dw", hxpAppNumListAdapter.getList().get(i).getDw());
                        tpObject.put("hxpBh", hxpCode);
                        tpObject.put("hxpMc", binding.tvHxpName.getText().toString());
                        // jy combines the entered amount with the row's existing sl through
                        // StrUtils.add, while sl carries only the entered amount.
                        tpObject.put("jy", StrUtils.add(StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0"), hxpAppNumListAdapter.getList().get(i).getSl() + ""));
                        tpObject.put("sl", StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0"));
                        tpArray.put(tpObject);
                    }
                }
            }
            // The three required sections are checked in order: quantities, then signature, then
            // photos. Only the first missing one is reported, and each return happens before the
            // network call.
            if (tpArray.length() > 0) {
                postSubJson.put("xqList", tpArray);
            } else {
                XToastUtil.showToast(this, "请填写入库数量");
                return;
            }

            // 签字
            JSONArray qzArray = new JSONArray();
            // At most one signature entry is sent, built from the file the signature event stored.
            if (ossFileCgy != null) {
                JSONObject qzObject = new JSONObject();
                qzObject.put("lj", ossFileCgy.getSavePath());
                qzObject.put("mc", ossFileCgy.getOriginName());
                qzObject.put("hz", StrUtils.getFileType(ossFileCgy.getOriginName()));
                qzObject.put("dx", ossFileCgy.getFileSize());
                qzArray.put(qzObject);
            }
            if (qzArray.length() > 0) {
                postSubJson.put("cgyqzList", qzArray);
            } else {
                XToastUtil.showToast(this, "请仓管员签字");
                return;
            }

            // 图片
            JSONArray tpaArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject tpObject = new JSONObject();
                    tpObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    tpObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    tpObject.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    tpObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    tpaArray.put(tpObject);
                }
            }
            if (tpaArray.length() > 0) {
                postSubJson.put("xczpList", tpaArray);
            } else {
                XToastUtil.showToast(this, "请上传现场图片");
                return;
            }
        } catch (JSONException ignored) {
        }

        // Both onFailed and onFinished re-enable the submit button, so the user can retry after
        // any outcome.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false,
                        "params_token"), postSubJson.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData bean = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 means the save succeeded. A UrineListEntity is then posted on
                        // the default bus for any subscriber, and the screen closes.
                        if (bean.getStatus() == 0) {
                            XToastUtil.showToast(RuKuRegActivity.this, getString(R.string.sub_sucess));
                            EventBus.getDefault().post(new UrineListEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(RuKuRegActivity.this, bean.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                        binding.btSure.setEnabled(true);
                    }
                });
    }

    private void uploadFile(String filePath) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this,
                getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The upload reply is read as a list of files, and only its first element is used.
                // It is added to the photo grid only when from is 0, and an empty or null list
                // adds nothing.
                XResultData bean = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null && ((List<OssFileEntity>) bean.getData()).size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(((List<OssFileEntity>) bean.getData()).get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(RuKuRegActivity.this, bean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null) {
            // Replaces the remark with the info text of any InputEntity posted while the screen is
            // registered.
            binding.tvRemark.setText(entity.getInfo());
        }
    }

    // 开启权限
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();

        // Only from 0 starts the camera, with request code 1 so that onActivityResult routes the
        // photo to uploadFile.
        if (from == 0) { // 相机
            startActivityForResult(new Intent(this, CameraActivity.class), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean bean) { // 仓管员签字
        // Accepts only signatures whose from equals "1", the extra this screen passes to
        // SignatureActivity. The stored file is then shown in place of the hint.
        if (bean != null && bean.getFrom().equals("1")) {
            this.ossFileCgy = bean.getOssFileEntity();
            XImageUtils.loadFit(this, ossFileCgy.getSavePath(), binding.ivCgyQz);
            binding.tvCgy.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HxpGgIntBean bean) {
        if (bean != null) {
            // Re-feeds the second adapter from the first adapter's list so the two views stay in
            // step after a row changes.
            hxpJyNumListAdapter.setData(hxpAppNumListAdapter.getList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HxpGgBean bean) { // 物品入库
        if (bean != null) {
            HxpGgIntBean hxpGgIntBean = new HxpGgIntBean();
            // ggSl must be an integer string, because Integer.parseInt throws
            // NumberFormatException on anything else, such as "2.5".
            hxpGgIntBean.setGgSl(Integer.parseInt(bean.getGgSl()));
            hxpGgIntBean.setSl(0);
            hxpGgIntBean.setGgDw(bean.getGgDw());
            hxpGgIntBean.setDw(bean.getDw());
            hxpGgIntBean.setJy(bean.getSl());
            // A new row starts with sl 0, and both jy and hxpMc are set to the entered amount.
            // That amount is what postData later sends as sl.
            hxpGgIntBean.setHxpMc(bean.getSl());
            hxpGgIntBean.setZjtj("1");
            hxpGgIntBean.setPoY(-1);

            if (hxpAppNumListAdapter.getList() != null && hxpAppNumListAdapter.getList().size() > 0) {
                // A poz of 0 or more edits the existing row at that index. For example, poz 2
                // updates row 2 in place, while poz -1 appends the new row built above.
                if (bean.getPoz() > -1) {
                    HxpGgIntBean hgi = hxpAppNumListAdapter.getList().get(bean.getPoz());
                    hgi.setDw(bean.getDw());
                    hgi.setGgDw(bean.getGgDw());
                    // jy accumulates: a row whose jy is "3" that receives an entered amount of "2"
                    // gets StrUtils.add("3", "2"). hxpMc, by contrast, is overwritten with just
                    // the latest amount.
                    hgi.setJy(StrUtils.add(StrUtils.getDev(hgi.getJy(), "0"), bean.getSl()));
                    hgi.setSl(hgi.getSl());
                    hgi.setHxpMc(bean.getSl());
                    hgi.setPoY(bean.getPoz());

                    hxpAppNumListAdapter.getList().set(bean.getPoz(), hgi);
                } else {
                    hxpAppNumListAdapter.getList().add(hxpGgIntBean);
                }

                // The first adapter's list was changed in place, so it only needs a notify, while
                // the second adapter is given the list again.
                hxpAppNumListAdapter.notifyDataSetChanged();
                hxpJyNumListAdapter.setData(hxpAppNumListAdapter.getList());

                Gson gson = new Gson();
                String s = gson.toJson(hxpAppNumListAdapter.getList());
            } else {
                // With no rows yet, a fresh one-row list is created and handed to both adapters,
                // so they share it from then on.
                List<HxpGgIntBean> mList = new ArrayList<>();
                mList.add(hxpGgIntBean);
                hxpAppNumListAdapter.setData(mList);
                hxpJyNumListAdapter.setData(mList);
            }
        }
    }
}
