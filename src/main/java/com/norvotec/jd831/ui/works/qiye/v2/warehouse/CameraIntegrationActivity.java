/*
 * Lets the user enter or review a warehouse's camera settings and returns them to the calling
 * screen as a JSON string in the result Intent. The settings are camera type, device serial,
 * view-library serial, international-library serial and international channel. The fields are
 * first filled from an "existing_data" JSON extra. When the "from" extra is "edit", a
 * warehouse-detail request keyed by ckBh can then overwrite them asynchronously. Tapping the type
 * field fetches a dictionary list, shows the chosen display name and keeps its code in sxtLx. On
 * confirm, postData checks all five inputs, writes them under the same keys getData reads, and
 * finishes with RESULT_OK.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityWareHouseNewAddBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseDetailEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringHelper;

// 电子摄像头监控
public class CameraIntegrationActivity extends XBaseActivity<ActivityWareHouseNewAddBinding> implements View.OnClickListener{

    /**
     * Filled from the "sxtId" extra or from the warehouse detail, and returned unchanged in the
     * result Intent; it stays null when neither source supplies it.
     */
    private String sxtId; //摄像头ID
    /**
     * Warehouse number. It keys the detail request, goes back in the result Intent and is
     * forwarded to InventoryAddActivity.
     */
    private String ckBh;
    private String fangShiCode;
    private String xjBh;
    private String kssj;
    private long timeDate1;
    private String hdLbCode = "";
    /**
     * Read from the "from" extra in initView; only the value "edit" makes getData load the
     * warehouse detail from the server.
     */
    private String from;
    private String lxCode;
    /**
     * Taken from the "info" extra in handleIntent and forwarded to InventoryAddActivity only when
     * it is non-null.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    private String jssj;
    private String warehouseStatus;
    /**
     * Set by the ZiDianEventEntity subscriber, but only for events whose getFrom() is 1.
     */
    private ZiDianEventEntity ziDianEvent;
    String sxtLx;//摄像头类型


    /**
     * Relies on initView having already set from and ckBh. The local fill runs synchronously,
     * while the network response arrives later and overwrites those fields when the warehouse
     * reports a camera.
     */
    @Override
    public void getData() {
        // 从Intent获取已存在的视图信息
        Intent intent = getIntent();
        String existingDataStr = intent.getStringExtra("existing_data");
        if (!TextUtils.isEmpty(existingDataStr)) {
            try {
                // getString throws JSONException on a missing key, so fields after the first
                // missing key stay unset. For example, if "gbXlh" is absent, type, device serial
                // and view-library serial are filled but both international fields stay blank.
                JSONObject existingData = new JSONObject(existingDataStr);
                // 设置已存在的数据到输入框
                sxtLx = existingData.getString("sxtLx");
                binding.tvOperationType.setText(existingData.getString("sxtLxName"));

                binding.etDeviceSerial.setText(existingData.getString("sxtXlh"));
                binding.etViewLibrarySerial.setText(existingData.getString("stkXlh"));
                binding.etInternationalLibrarySerial.setText(existingData.getString("gbXlh"));
                binding.etInternationalChannel.setText(existingData.getString("gbTdh"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 编辑模式下从网络获取仓库详情
        if (from!=null && from.equals("edit")){
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The "ckBh=" query is combined with the cached params_token by StringHelper, and the
            // result is appended after "query=" in the detail URL.
            String encryptData = StringHelper.buildEncryptedQuery(new StringBuilder("ckBh="), ckBh, token);
        String url = StringHelper.buildUrlWithQuery(new StringBuilder(), "/precursor/web/yzdqy/getCkglXq?query=", encryptData);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<WareHouseDetailEntity>>() {
                }.getType());

                // A status of 0 with a non-null payload counts as success; any other status only
                // shows the server's error text and leaves the fields as they were.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    // sfSxt "1" marks a warehouse that already has a camera. Only then are sxtId,
                    // ckBh, the info panel and all fields replaced from the server, overriding any
                    // values from existing_data.
                    if ("1".equals(((WareHouseDetailEntity) xResultData.getData()).getSfSxt())) {
                        sxtId = ((WareHouseDetailEntity) xResultData.getData()).getSxtId();
                        ckBh = ((WareHouseDetailEntity) xResultData.getData()).getBh();
                        binding.llMachineInfo.setVisibility(View.VISIBLE);
                        // The type object can be absent, in which case the type code and name from
                        // existing_data or a previous choice are kept.
                        if (((WareHouseDetailEntity) xResultData.getData()).getYzdSxtLx() != null) {
                            sxtLx = ((WareHouseDetailEntity) xResultData.getData()).getYzdSxtLx().getCode(); // 存储 code
                            binding.tvOperationType.setText(((WareHouseDetailEntity) xResultData.getData()).getYzdSxtLx().getName());
                        }
                        binding.etDeviceSerial.setText(((WareHouseDetailEntity) xResultData.getData()).getSxtXlh());
                        binding.etViewLibrarySerial.setText(((WareHouseDetailEntity) xResultData.getData()).getStkXlh());
                        binding.etInternationalLibrarySerial.setText(((WareHouseDetailEntity) xResultData.getData()).getGbXlh());
                        binding.etInternationalChannel.setText(((WareHouseDetailEntity) xResultData.getData()).getGbTdh());
                        binding.textTips.setText("提示：您已经接入摄像头，如有更换请联系运维人员后再做修改。");
                    } else {
                        binding.textTips.setText("提示：如果没有安装摄像头的请尽快安装摄像头，已安装摄像头的请及时联系管理部门配置参数信息; 已经接入的无需调整。");
                    }
                } else {
                    XToastUtil.showToast(CameraIntegrationActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                XToastUtil.showToast(CameraIntegrationActivity.this, "获取数据失败：" + errorInfo);
            }

            @Override
            public void onFinished() {
            }
        });
      }
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvOperationType.setOnClickListener(this);

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy so the two @Subscribe methods receive events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");

        // Overwrites ckBh only when the extra is present, so a value already set by handleIntent
        // is not cleared.
        if (getIntent().getStringExtra("ckbh")!=null){
            ckBh = getIntent().getStringExtra("ckbh");
        }

        if (getIntent().getStringExtra("sxtId")!=null){
            sxtId = getIntent().getStringExtra("sxtId");
        }

        setTitle(title);

    }

    @Override
    public void onClick(View v) {
        // The confirm button goes straight to postData; only the type field is gated by the
        // fast-click check.
        if (v.getId() == R.id.bt_sure) {
            postData();
        }  else if(v.getId()==R.id.tv_operation_type){
            // Opens the type dialog only when ButtonUtils.isFastClick() returns true; otherwise
            // the tap is ignored.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            showOperationTypeDialog();
        }

    }

    @Override
    public ActivityWareHouseNewAddBinding getViewBinding() {
        return ActivityWareHouseNewAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It assigns ckBh from the "ckbh" extra even when that extra is
        // null.
        handleIntent(getIntent()); // 处理初始 Intent
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent makes later getIntent() calls read the new extras rather
        // than the launch ones.
        setIntent(intent); // 更新 Intent
        handleIntent(intent); // 处理新 Intent 数据
    }

    private void handleIntent(Intent intent) {
        xieYiShiEvent = (XieYiShiEventEntity) intent.getSerializableExtra("info");
        ckBh = intent.getStringExtra("ckbh");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards the from mode, the optional info entity and ckBh under the keys "from", "info" and
     * "ckbh", then opens InventoryAddActivity.
     */
    private void showChemicalStorageDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        if (xieYiShiEvent != null) {
            bundle.putSerializable("info", xieYiShiEvent);
        }
        bundle.putSerializable("ckbh",ckBh);
        XIntentUtil.redirectToNextActivity(this, InventoryAddActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        // Events whose getFrom() is not 1, and null events, are ignored, so an earlier stored
        // event survives them.
        if (entity != null && entity.getFrom() == 1) {
            this.ziDianEvent = entity;
        }
    }

    /**
     * Stops at the first empty field, showing its own toast, and checks the type by its displayed
     * text rather than by sxtLx.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.tvOperationType.getText())) {
            XToastUtil.showToast(this, "请选择摄像头类型");
            return false;
        }
        if (TextUtils.isEmpty(binding.etDeviceSerial.getText())) {
            XToastUtil.showToast(this, "请输入设备序列号");
            return false;
        }
        if (TextUtils.isEmpty(binding.etViewLibrarySerial.getText())) {
            XToastUtil.showToast(this, "请输入视图库序列号");
            return false;
        }
        if (TextUtils.isEmpty(binding.etInternationalLibrarySerial.getText())) {
            XToastUtil.showToast(this, "请输入国际库序列号");
            return false;
        }
        if (TextUtils.isEmpty(binding.etInternationalChannel.getText())) {
            XToastUtil.showToast(this, "请输入国际通道号");
            return false;
        }
        return true;
    }

    private void postData() {
        if (!validateInput()) {
            // Shown in addition to the field-specific toast that validateInput has already
            // displayed.
            XToastUtil.showToast(this, "请完善所有必填信息");
            return;
        }

        // Uses the same keys that getData reads from "existing_data", so passing this JSON back in
        // as that extra restores every field.
        try {
            Intent intent = new Intent();
            JSONObject resultData = new JSONObject();

            // 添加所有字段数据
            resultData.put("sxtLx", this.sxtLx);  // 摄像头类型编码
            resultData.put("sxtLxName", binding.tvOperationType.getText().toString()); // 摄像头类型名称
            resultData.put("sxtXlh", binding.etDeviceSerial.getText().toString());
            resultData.put("stkXlh", binding.etViewLibrarySerial.getText().toString());
            resultData.put("gbXlh", binding.etInternationalLibrarySerial.getText().toString());
            resultData.put("gbTdh", binding.etInternationalChannel.getText().toString());

            // 放入Intent并返回结果
            intent.putExtra("camera_data", resultData.toString());
            // ckBh and sxtId travel beside the JSON so the caller can tie the camera data to a
            // warehouse and an existing camera record.
            intent.putExtra("ckbh", ckBh);
            intent.putExtra("sxtId", sxtId);
            setResult(RESULT_OK, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "数据处理失败: " + e.getMessage());
        }
    }

    private void showOperationTypeDialog() {
        // Fetches the camera-type dictionary on every tap; nothing is cached between openings of
        // the dialog.
        String url = StringHelper.buildUrl(new StringBuilder(), "/dictionary/web/jdzd/listZdInfoByParams");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        try {
            // 构建请求体
            JSONObject requestBody = new JSONObject();
            JSONArray zddmList = new JSONArray();
            // The request body is {"zddmList":["yzd_sxt_lx"]}, and the response is read back under
            // that same dictionary key.
            zddmList.put("yzd_sxt_lx");
            requestBody.put("zddmList", zddmList);

            // 加密请求体
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // The JSON body is encrypted with SM2Utils using the cached params_token before it is
            // posted.
            String encryptedData = SM2Utils.encrypt(token, requestBody.toString());
            XHttpUtils.postJson(this, params, encryptedData, DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject response = new JSONObject(result);
                        // Expects data.yzd_sxt_lx to be an array of objects with "mc" (name) and
                        // "dm" (code). A missing key throws and lands in the catch below, which
                        // shows a toast.
                        JSONArray dataArray = response.getJSONObject("data").getJSONArray("yzd_sxt_lx");

                        // 存储名称和code的映射关系，以及用于显示的名称列表
                        ArrayList<String> itemNames = new ArrayList<>();
                        Map<String, String> nameToCodeMap = new HashMap<>();

                        // 获取当前选中的项
                        String currentSelectedName = binding.tvOperationType.getText().toString();
                        int defaultSelectedIndex = -1;

                        // 解析下拉框数据
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject item = dataArray.getJSONObject(i);
                            String name = item.getString("mc");
                            String code = item.getString("dm");

                            itemNames.add(name);
                            // With duplicate names, the later code replaces the earlier one in the
                            // map, so selecting that name yields the last code.
                            nameToCodeMap.put(name, code);

                            // 记录当前选中项的索引
                            if (name.equals(currentSelectedName)) {
                                // Preselects the entry matching the current text. With names [A,
                                // B, C] and "C" shown, the index becomes 2; if nothing matches, it
                                // stays -1 and no default is set.
                                defaultSelectedIndex = i;
                            }
                        }

                        BaseStringSelectDialog baseStringSelectDialog = new BaseStringSelectDialog(
                                CameraIntegrationActivity.this,
                                "确定",
                                itemNames
                        );

                        // 设置默认选中项
                        if (defaultSelectedIndex >= 0) {
                            baseStringSelectDialog.setDefaultSelectedIndex(defaultSelectedIndex);
                        }

                        // Runs on confirm: the chosen name is mapped back to its code in sxtLx and
                        // shown in the type field, so the name and code stay in step.
                        baseStringSelectDialog.setOnClickDataListener(() -> {
                            String selectedName = baseStringSelectDialog.getData();
                            // 存储选中项的code
                            sxtLx = nameToCodeMap.get(selectedName);
                            // 显示名称
                            binding.tvOperationType.setText(selectedName);
                        });

                        baseStringSelectDialog.show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        XToastUtil.showToast(CameraIntegrationActivity.this, "获取摄像头类型数据失败");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorInfo) {
                    XToastUtil.showToast(CameraIntegrationActivity.this, "获取摄像头类型失败：" + errorInfo);
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "请求参数构建失败");
        }
    }

}
