/*
 * Drives a form that records a chemical leaving a warehouse. The user picks a warehouse, then a
 * chemical from it, enters quantities per row, collects two signatures and on-site photos, and
 * submits all of it as one JSON request. Picker callbacks feed applyWarehouseSelection and
 * applyHxpSelection, which clear or reload both adapters. Photos go from the camera result through
 * uploadFile into ImageAddUtil, gated by the from flag that the permission callback also reads.
 * Signatures arrive as SignQzBean events, so the EventBus registration in initView must be paired
 * with the unregister in onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.Manifest;
import android.content.Intent;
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
import com.norvotec.jd831.databinding.ActivityKuOutKuRegBinding;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class OutkuRegActivity extends XBaseActivity<ActivityKuOutKuRegBinding> implements View.OnClickListener {
    /**
     * Code of the chosen warehouse. It is sent as ckBh and is needed to query chemicals, which is
     * why chemical selection is refused while the warehouse text view is empty.
     */
    private String ckCode;
    /**
     * Code of the chosen chemical. It is reset to an empty string whenever the warehouse changes,
     * so it always belongs to the current ckCode.
     */
    private String hxpCode;
    private ImageAddUtil imageAddImg;
    private HxpAddNumListAdapter hxpAppNumListAdapter;
    private HxpJyNumListAdapter hxpJyNumListAdapter;

    /**
     * Uploaded signature of the recipient, set from a SignQzBean whose from is "1". It stays null
     * until that event arrives, and postData will not submit while it is null.
     */
    private OssFileEntity ossFileLyr;
    /**
     * Uploaded storekeeper signature, set from a SignQzBean whose from is "2". It is likewise
     * required by postData.
     */
    private OssFileEntity ossFileCgy;

    /**
     * Marks which action asked for permissions. 0 means a photo capture, so onPermissionOpenAll
     * opens the camera and uploadFile adds the result to the grid. It starts at 1, and once set to
     * 0 nothing in this class sets it back.
     */
    private int from = 1;

    @Override
    public void getData() {
        // The grid's add action goes through checkAndRequestCameraAndStorage, so every photo
        // passes the permission step before the camera opens.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(this::checkAndRequestCameraAndStorage);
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
        binding.btCgyQz.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Registration here is what lets both onEvent methods receive signature and list events
        // while the screen is alive.
        EventBus.getDefault().register(this);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleJy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Runs only when from is 0, so a grant made for another purpose does not open the camera.
        // Request code 0x01 is the one onActivityResult matches before uploading.
        if (from == 0) {
            startActivityForResult(new Intent(this, CameraActivity.class), 0x01);
        }
    }

    /**
     * Callback for the consent dialog. It ignores the dialog's two strings, marks the request as a
     * photo capture and asks for camera and storage permissions.
     */
    private void requestCameraAndStorage(String path, String type) {
        from = 0;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results without an Intent are dropped. Otherwise the "path" extra
        // names the captured file that is uploaded.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 0x01) {
                String path = data.getStringExtra("path");
                uploadFile(path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Epoch-millisecond cutoff. Before it, the signature buttons show a consent dialog first;
        // after it, they open the signature screen directly.
        long expiredTime = 1758507978000L;
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_ck) {
            // The picker hands back a code and a name to applyWarehouseSelection.
            FactoryUtils.getCGYCangKuList(this, this::applyWarehouseSelection);
        } else if (v.getId() == R.id.tv_hxp_name) {
            // Chemical lists are queried per warehouse, so the query cannot run without a selected
            // warehouse.
            if (StringHelper.isTextViewEmpty(binding.tvCk)) {
                XToastUtil.showToast(this, "请选择仓库");
                return;
            }
            FactoryUtils.getCGYHxpList(this, ckCode, this::applyHxpSelection);
        } else if (v.getId() == R.id.bt_lyr_qz) {
            if (System.currentTimeMillis() > expiredTime) {
                // The two arguments only fit the dialog callback's shape. The screen is opened
                // with from "1", which onEvent treats as the recipient's signature.
                redirectToLyrSignature("1", "");
            } else {
                DialogUtils.showSureOptions2(this, "提示", "需要添加手写签名，需向你申请存储权限，请同意！", "同意", this::redirectToLyrSignature);
            }
        } else if (v.getId() == R.id.bt_cgy_qz) {
            if (System.currentTimeMillis() > expiredTime) {
                // Same time gate as the recipient button. This one opens the screen with from "2",
                // which onEvent treats as the storekeeper's signature.
                redirectToCgySignature("2", "");
            } else {
                DialogUtils.showSureOptions2(this, "提示", "需要添加手写签名，需向你申请存储权限，请同意！", "同意", this::redirectToCgySignature);
            }
        }
    }

    // 检查并请求相机和存储权限
    private void checkAndRequestCameraAndStorage() {
        // Same cutoff as in onClick. After it, permissions are requested at once with from set to
        // 0; before it, the user confirms a dialog whose callback does the same.
        long expiredTime = 1758507978000L;
        if (System.currentTimeMillis() > expiredTime) {
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showSureOptions2(OutkuRegActivity.this, "提示", "需要上传图片，需向你申请相机和存储权限，请同意！", "同意", this::requestCameraAndStorage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyWarehouseSelection(String code, String name) {
        // A warehouse change invalidates the chosen chemical and its quantity rows. Clearing them
        // keeps rows from the previous warehouse from being submitted under the new ckBh.
        binding.tvCk.setText(name);
        ckCode = code;
        binding.tvHxpName.setText("");
        hxpCode = "";
        hxpAppNumListAdapter.setData(new ArrayList<>());
        hxpJyNumListAdapter.setData(new ArrayList<>());
    }

    private void setAdapterData(List<HxpGgIntBean> list) {
        // Both lists are filled from the same query result, so they show the same rows.
        hxpAppNumListAdapter.setData(list);
        hxpJyNumListAdapter.setData(list);
    }

    private void applyHxpSelection(String code, String name) {
        binding.tvHxpName.setText(name);
        hxpCode = code;
        // Loads the stock rows for this warehouse and chemical pair, with "0" as the fixed fourth
        // argument, and hands them to setAdapterData.
        FactoryUtils.getQueryCkhxpData(this, ckCode, hxpCode, "0", this::setAdapterData);
    }

    @Override
    public ActivityKuOutKuRegBinding getViewBinding() {
        return ActivityKuOutKuRegBinding.inflate(getLayoutInflater());
    }

    private void redirectToLyrSignature(String cjy, String ckglyqz) {
        // Both parameters are ignored, and the signature screen always gets from "1".
        XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "1");
    }

    private void redirectToCgySignature(String code, String cgycode) {
        XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, "from", "2");
    }

    /**
     * An empty or non-numeric string gives 0, so postData skips that row instead of throwing. For
     * example, "2.5" gives 2.5 and "abc" gives 0.
     */
    private static double parseQuantity(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks the sections in a fixed order: warehouse, chemical, at least one positive quantity,
     * recipient signature, storekeeper signature, then at least one photo. The first gap shows a
     * toast and returns before any request is sent.
     */
    private void postData() {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/save");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        if (StringHelper.isTextViewEmpty(binding.tvCk)) {
            XToastUtil.showToast(this, "请选择仓库");
            return; // 如果仓库名称为空，则直接返回，不执行后续代码
        }

        if (StringHelper.isTextViewEmpty(binding.tvHxpName)) {
            XToastUtil.showToast(this, "请选择化学品名称");
            return; // 如果化学品名称为空，则直接返回，不执行后续代码
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ckMc", binding.tvCk.getText().toString());
            json.put("ckBh", ckCode);
            json.put("hxpBh", hxpCode);
            json.put("hxpMc", binding.tvHxpName.getText().toString());
            // These fixed values for fs and sjLy go with every record submitted from this screen.
            json.put("fs", "0");
            json.put("sjLy", "3");
            json.put("cgybz", binding.tvRemark.getText().toString());

            // 补充明细参数
            JSONArray array = new JSONArray();
            // Adds one detail entry per row whose value, read through getHxpMc with "0" as the
            // StrUtils.getDev default, parses above zero. Rows parsing to 3, 0 and nothing yield a
            // single entry. jy is given the row's sl as its getDev default.
            if (hxpAppNumListAdapter.getList() != null && hxpAppNumListAdapter.getList().size() > 0) {
                for (int i = 0; i < hxpAppNumListAdapter.getList().size(); i++) {
                    if (!(parseQuantity(StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0")) > 0))
                        continue;
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("sl", StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getHxpMc(), "0"));
                    jsonObj.put("ggSl", hxpAppNumListAdapter.getList().get(i).getGgSl());
                    jsonObj.put("ggDw", hxpAppNumListAdapter.getList().get(i).getGgDw());
                    jsonObj.put("dw", hxpAppNumListAdapter.getList().get(i).getDw());
                    jsonObj.put("hxpBh", hxpCode);
                    jsonObj.put("hxpMc", binding.tvHxpName.getText().toString());
                    jsonObj.put("jy", StrUtils.getDev(hxpAppNumListAdapter.getList().get(i).getJy(), hxpAppNumListAdapter.getList().get(i).getSl() + ""));
                    array.put(jsonObj);
                }
            }
            // An empty detail array means no positive quantity was entered, which blocks
            // submission.
            if (array.length() > 0) {
                json.put("xqList", array);
            } else {
                XToastUtil.showToast(this, "请填写出库数量");
                return;
            }

            // 补充领用人签名照片参数
            JSONArray fileArray = new JSONArray();
            // Each signature is sent as a one-element file list holding its path, original name,
            // type derived from the path, and size.
            if (ossFileLyr != null) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("lj", ossFileLyr.getSavePath());
                jsonObj.put("mc", ossFileLyr.getOriginName());
                jsonObj.put("hz", StrUtils.getFileType(ossFileLyr.getSavePath()));
                jsonObj.put("dx", ossFileLyr.getFileSize());
                fileArray.put(jsonObj);
            }
            if (fileArray.length() > 0) {
                json.put("lyrqzList", fileArray);
            } else {
                XToastUtil.showToast(this, "请领用人签字");
                return;
            }

            // 补充仓库管理员签名照片参数
            JSONArray fileArray1 = new JSONArray();
            if (ossFileCgy != null) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("lj", ossFileCgy.getSavePath());
                jsonObj.put("mc", ossFileCgy.getOriginName());
                jsonObj.put("hz", StrUtils.getFileType(ossFileCgy.getSavePath()));
                jsonObj.put("dx", ossFileCgy.getFileSize());
                fileArray1.put(jsonObj);
            }
            if (fileArray1.length() > 0) {
                json.put("cgyqzList", fileArray1);
            } else {
                XToastUtil.showToast(this, "请仓管员签字");
                return;
            }

            // 补充现场照片参数
            JSONArray fileArrayC = new JSONArray();
            // Every uploaded photo is included; unlike the quantity rows, no photo is filtered
            // out.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jsonObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jsonObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jsonObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    fileArrayC.put(jsonObj);
                }
            }
            if (fileArrayC.length() > 0) {
                json.put("xczpList", fileArrayC);
            } else {
                XToastUtil.showToast(this, "请上传现场图片");
                return;
            }
        } catch (JSONException e) {
        }
        // Sends the request asynchronously behind a loading dialog. The submit button is
        // re-enabled on a non-zero status or on failure so the user can try again; on success the
        // screen closes instead.
        XHttpUtils.postJson(OutkuRegActivity.this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), json.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String requestStr) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<XResultData>() {
                        }.getType();
                        XResultData result = gson.fromJson(requestStr, type);
                        // Status 0 means the record was saved. A UrineListEntity is posted so
                        // subscribers can react, and then the activity finishes.
                        if (result.getStatus() == 0) {
                            XToastUtil.showToast(OutkuRegActivity.this, getString(R.string.sub_sucess));
                            EventBus.getDefault().post(new UrineListEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(OutkuRegActivity.this, result.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        binding.btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Uploads the captured file as the multipart part "file". Only the first returned entry is
     * used, and it reaches the photo grid only when from is 0.
     */
    private void uploadFile(String path) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseStr) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType();
                XResultData<List<OssFileEntity>> result = gson.fromJson(responseStr, type);
                if (result.getStatus() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(result.getData().get(0));
                            imageAddImg.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(OutkuRegActivity.this, result.getErrorInfo());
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
    public void onEvent(SignQzBean event) {
        if (event != null) {
            // Events with from "1" fill the recipient slot and "2" the storekeeper slot; each
            // loads the image and hides its prompt. Any other from value changes nothing.
            if (event.getFrom().equals("1")) {
                ossFileLyr = event.getOssFileEntity();
                XImageUtils.loadFit(this, ossFileLyr.getSavePath(), binding.ivLyrQz);
                binding.tvLxr.setVisibility(View.GONE);
            } else if (event.getFrom().equals("2")) {
                ossFileCgy = event.getOssFileEntity();
                XImageUtils.loadFit(this, ossFileCgy.getSavePath(), binding.ivCgyQz);
                binding.tvCgy.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HxpGgIntBean event) {
        // On any HxpGgIntBean event, the second list is reloaded from the first adapter's current
        // rows, but only if there is at least one. The event's own contents are not read.
        if (event != null) {
            if (hxpAppNumListAdapter != null) {
                if (hxpAppNumListAdapter.getList().size() > 0) {
                    hxpJyNumListAdapter.setData(hxpAppNumListAdapter.getList());
                }
            }
        }
    }
}
