/*
 * Screen for creating or editing a warehouse record. It reads the warehouse number, the inventory
 * info and the mode from the launching Intent, and in edit mode it fetches the stored details from
 * the server to fill the form. Tapping the machine row opens CameraIntegrationActivity through an
 * activity-result launcher, whose returned JSON overwrites the camera fields and the sxtLx code;
 * the type row instead loads a dictionary list, and the picked name's code becomes sxtLx. State
 * lives both in the views and in the warehouseStatus, sxtLx and sxtId fields, and postData reads
 * both, with the machine row text "否" deciding whether camera data is sent or cleared. Requests
 * are encrypted with SM2Utils using the cached params_token, and a successful save posts an
 * EventBus event and closes the page.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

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
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityWareHouseAddBinding;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseDetailEntity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 仓库管理 v2 - 添加/编辑页
 */
public class WareHouseAddActivity extends XBaseActivity<ActivityWareHouseAddBinding> implements View.OnClickListener {

    private static final int REQUEST_CAMERA_INTEGRATION = 1001;

    /**
     * Mode string taken from the "from" extra in initView; only the value "edit" makes getData
     * load server details, and the same value is forwarded to the inventory and camera pages.
     */
    private String from;
    private ZiDianEventEntity ziDianEvent;
    /**
     * Inventory info passed in as the "info" extra; its list supplies the chemical storage label
     * and, in postData, the kcs array of the save request.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    private String hdLbCode="";
    /**
     * Warehouse number from the "ckbh" extra or the detail response; when non-empty, postData
     * sends it as a Long under "bh", so it must hold only digits or Long.valueOf throws.
     */
    private String ckBh;
    /**
     * Type code sent as yzdSxtLx; it is set from the detail response, the dictionary dialog (the
     * dm of the chosen item) or the camera page result, whichever ran last.
     */
    String sxtLx;
    /**
     * Camera id from the detail response; postData sends it only when ckBh is non-empty, and
     * startCameraIntegration passes it only when ckBh is non-null.
     */
    private String sxtId;
    private String lxCode;
    private String xjBh;
    private String fangShiCode;
    private long timeDate1;
    // 开始时间  结束时间
    private String kssj;
    private String jssj;
    /**
     * Status code "0" for 正常 and "1" for 停用, kept in step with tvWarehouseStatus by
     * applyWarehouseStatus and by getData; postData sends it as the integer sfTy only when it is
     * non-empty.
     */
    private String warehouseStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras only after super.onCreate has returned, because handleIntent writes to
        // binding.
        handleIntent(getIntent());
    }

    // 处理Intent数据
    private void handleIntent(Intent data) {
        // Shared by onCreate and onNewIntent, so a re-delivered Intent replaces info and ckBh. The
        // try block means that a missing or empty inventory list leaves the storage label
        // unchanged instead of ending the call; only the first entry's name is shown.
        xieYiShiEvent=(XieYiShiEventEntity) data.getSerializableExtra("info");
        ckBh = data.getStringExtra("ckbh");
        if(xieYiShiEvent!=null&&xieYiShiEvent!=null){
            try {
                if(xieYiShiEvent.getInventoryInitListAll().size()>0){
                    binding.tvChemicalStorage.setText(xieYiShiEvent.getInventoryInitListAll().get(0).getHxpmc());
                }
            }catch (Exception e){}
        }
    }



    @Override
    public ActivityWareHouseAddBinding getViewBinding() {
        // Inflates the generated view binding that every method here reaches through the binding
        // field.
        return ActivityWareHouseAddBinding.inflate(getLayoutInflater());
    }

    // 有效时间校验
    private boolean jumpKssTime(String time, long startDate) {
        // Returns true only when startDate, in milliseconds, is strictly earlier than the time of
        // the date parsed from time with the pattern yyyy-MM-dd; equal times give false.
        Date date = XDateUtil.getDateByFormat(time, "yyyy-MM-dd");
        if (startDate < date.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean jumpJssTime(String time, long endData) {
        // Mirror of jumpKssTime: true only when endData is strictly later than the parsed
        // yyyy-MM-dd date's time.
        Date date = XDateUtil.getDateByFormat(time, "yyyy-MM-dd");
        if (endData > date.getTime()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void getData() {
        // Acts only in edit mode, so it depends on from having been read already; in add mode
        // nothing is requested and the form starts empty.
        if (from!=null&&from.equals("edit")){
            String params_token = XShareCacheUtils.getInstance().getString("params_token");
            // The query is the plain text "ckBh=<number>" encrypted with the cached token and
            // appended to the URL, so ckBh must be set before this runs.
            String paramsJsonString = "ckBh="+ckBh;//编辑传编号
            String paramsJsonString1 = SM2Utils.encrypt(params_token, paramsJsonString);
            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/yzdqy/getCkglXq?query=", paramsJsonString1));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<WareHouseDetailEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<WareHouseDetailEntity>>() {}.getType());
                    // Fills the form only when status is 0 and data is present; any other status
                    // shows the server's error text and leaves the fields untouched.
                    if (entity.getStatus() == 0 && entity.getData()!=null) {
                        binding.etWarehouseName.setText(entity.getData().getMc());
                        // An empty camera id marks a warehouse without a camera, and the "否" text
                        // written here later makes validateInput and postData skip the camera
                        // fields. Otherwise the id, the number, the type code and the device
                        // fields are copied in, with the type name shown on both rows.
                        if(TextUtils.isEmpty(entity.getData().getSxtId())) {
                            binding.tvOperationMachine.setText("否");
                        }else {
                            sxtId=entity.getData().getSxtId();
                            ckBh=entity.getData().getBh();
                            if(entity.getData().getYzdSxtLx()!=null){
                                sxtLx=entity.getData().getYzdSxtLx().getCode();
                                binding.tvOperationType.setText(entity.getData().getYzdSxtLx().getName());
                                binding.tvOperationMachine.setText(entity.getData().getYzdSxtLx().getName());
                            }
                            binding.etDeviceSerial.setText(entity.getData().getSxtXlh());
                            binding.etViewLibrarySerial.setText(entity.getData().getStkXlh());
                            binding.etInternationalLibrarySerial.setText(entity.getData().getGbXlh());
                            binding.etInternationalChannel.setText(entity.getData().getGbTdh());

                        }
                        // Only the first stock entry's name is shown on the storage label.
                        if(entity.getData().getYzdCkKcXx()!=null&&entity.getData().getYzdCkKcXx().size()>0){
                            binding.tvChemicalStorage.setText(entity.getData().getYzdCkKcXx().get(0).getHxpMc());
                        }
                        // Only the exact string "0" maps to 正常; any other sfTy value, null
                        // included, shows 停用 and stores "1".
                        if (Objects.equals(entity.getData().getSfTy(), "0")) {
                            binding.tvWarehouseStatus.setText("正常");
                            warehouseStatus = "0";
                        } else {
                            binding.tvWarehouseStatus.setText("停用");
                            warehouseStatus = "1";
                        }
                    } else {
                        XToastUtil.showToast(WareHouseAddActivity.this, entity.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int i, String msg) {
                    XToastUtil.showToast(WareHouseAddActivity.this, "获取数据失败："+msg);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
    @Override
    public void initListener() {
        // Every clickable view routes to the single onClick below, which tells them apart by id.
        binding.btSure.setOnClickListener(this);
        binding.tvWarehouseStatus.setOnClickListener(this);
        binding.tvChemicalStorage.setOnClickListener(this);
        binding.tvOperationMachine.setOnClickListener(this);
        binding.tvOperationType.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister call in onDestroy; without it the two
        // @Subscribe methods never receive events.
        EventBus.getDefault().register(this);
        from = getIntent().getStringExtra("from");

        // A null mode skips this block, so the camera section stays visible and the machine row
        // keeps its layout text; only a non-null mode other than "edit" hides it and presets "否".
        if(from != null &&!from.equals("edit")) {
            binding.tvOperationMachine.setText("否");
            binding.llMachineInfo.setVisibility(View.GONE);
        }
        // Overwrites ckBh only when the extra exists, so a value already set by handleIntent is
        // not cleared to null.
        if(getIntent().getStringExtra("ckbh")!=null){
            ckBh=getIntent().getStringExtra("ckbh");
        }
        String title = getIntent().getStringExtra("title");
        setTitle(title);

    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_operation_machine) {
            startCameraIntegration();
        } else if(v.getId() == R.id.bt_sure) {
            // Save runs only when ButtonUtils.isFastClick returns true, which gates repeated taps
            // on the submit button.
            if (ButtonUtils.isFastClick()){
                postData();
            }
        } else if(v.getId() == R.id.tv_warehouse_status) {
            showWarehouseStatusDialog();
        }  else if(v.getId() == R.id.tv_chemical_storage) {
            if (ButtonUtils.isFastClick()){
                // Hands the mode, the inventory info (when present) and the warehouse number to
                // InventoryAddActivity, so that page can continue the same record.
                Bundle bundles = new Bundle();
                bundles.putString("from", from);
                if(xieYiShiEvent!=null){
                    bundles.putSerializable("info", xieYiShiEvent);
                }
                bundles.putString("ckbh",ckBh);

                XIntentUtil.redirectToNextActivity(WareHouseAddActivity.this, InventoryAddActivity.class, bundles);
            }
        }  else if(v.getId() == R.id.tv_operation_type) {
            if (ButtonUtils.isFastClick()){
                showOperationTypeDialog();
            }
        }
    }

    private void showOperationTypeDialog() {
        // Loads the camera type list from the dictionary service on each tap, so the choices
        // always come from the server.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/dictionary/web/jdzd/listZdInfoByParams"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        
        try {
            // Builds {"zddmList":["yzd_sxt_lx"]}, encrypts it with the cached token and sends the
            // ciphertext as the JSON body.
            JSONObject requestData = new JSONObject();
            JSONArray zddmList = new JSONArray();
            zddmList.put("yzd_sxt_lx");
            requestData.put("zddmList", zddmList);
            
            String jsonData = requestData.toString();
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String paramsJsonString = SM2Utils.encrypt(token, jsonData);
            
            XHttpUtils.postJson(this, params, paramsJsonString, DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The reply must hold data.yzd_sxt_lx as an array of objects with string
                        // fields mc and dm; a missing key throws JSONException and ends in the
                        // toast below.
                        JSONArray yzdSxtLxArray = dataObject.getJSONArray("yzd_sxt_lx");
                        
                        ArrayList<String> operationTypeList = new ArrayList<>();
                        HashMap<String, String> typeCodeMap = new HashMap<>();
                        int selectedIndex = -1;
                        String currentText = binding.tvOperationType.getText().toString();
                        
                        // Collects display names in server order and maps each name to its code; a
                        // repeated name keeps the last code and the last index. For example, items
                        // {mc "A", dm "1"} and {mc "B", dm "2"} with the row showing "B" preselect
                        // index 1, and choosing "A" sets sxtLx to "1".
                        for (int i = 0; i < yzdSxtLxArray.length(); i++) {
                            JSONObject item = yzdSxtLxArray.getJSONObject(i);
                            String mc = item.getString("mc");
                            String dm = item.getString("dm");
                            operationTypeList.add(mc);
                            typeCodeMap.put(mc, dm);
                            
                            if (mc.equals(currentText)) {
                                selectedIndex = i;
                            }
                        }
                        
                        BaseStringSelectDialog dialog = new BaseStringSelectDialog(WareHouseAddActivity.this, "确定", operationTypeList);
                        if (selectedIndex >= 0) {
                            dialog.setDefaultSelectedIndex(selectedIndex);
                        }
                        dialog.setOnClickDataListener(new BaseStringSelectDialog.onClickDataListener() {
                            @Override
                            public void onSuccess(BaseStringSelectDialog dialog) {
                                String selectedOperationType = dialog.getData();
                                // 保存选中的dm值
                                sxtLx = typeCodeMap.get(selectedOperationType);
                                binding.tvOperationType.setText(selectedOperationType);
                            }
                        });
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        XToastUtil.showToast(WareHouseAddActivity.this, "获取摄像头类型数据失败");
                    }
                }
                
                @Override
                public void onFailed(int errorCode, String message) {
                    XToastUtil.showToast(WareHouseAddActivity.this, "获取摄像头类型失败：" + message);
                }
                
                @Override
                public void onFinished() {
                }
            });
            
        } catch (JSONException e) {
            // Thrown only while building the request JSON; no request is sent in that case.
            e.printStackTrace();
            XToastUtil.showToast(WareHouseAddActivity.this, "请求参数构建失败");
        }
    }

    // 显示仓库状态选择对话框
    private void showWarehouseStatusDialog() {
        // Index 0 is 正常 and index 1 is 停用; applyWarehouseStatus turns the chosen text into the
        // code.
        ArrayList<String> statusList = new ArrayList<>(Arrays.asList("正常", "停用"));
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", statusList);
        dialog.setOnClickDataListener(new BaseStringSelectDialog.onClickDataListener() {
            @Override
            public void onSuccess(BaseStringSelectDialog dialog) {
                applyWarehouseStatus(dialog);
            }
        });
        
        dialog.show();

        // 设置默认选中项
        String currentText = binding.tvWarehouseStatus.getText().toString();
        if (!TextUtils.isEmpty(currentText)) {
            try {
                int position = "正常".equals(currentText) ? 0 : 1;
                dialog.setDefaultSelectedIndex(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 启动摄像头接入页面
    private void startCameraIntegration() {
        try {
            // Sends the current camera form as the JSON string existing_data so the camera page
            // can start from it. If sxtLx is null, JSONObject.put removes that key rather than
            // storing null.
            Intent intent = new Intent(this, CameraIntegrationActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("title", "摄像头接入");
            
            // 构建已有数据的JSON字符串
            JSONObject existingData = new JSONObject();
            existingData.put("sxtLx", sxtLx);
            existingData.put("sxtLxName", binding.tvOperationType.getText().toString());
            existingData.put("sxtXlh", binding.etDeviceSerial.getText().toString());
            existingData.put("stkXlh", binding.etViewLibrarySerial.getText().toString());
            existingData.put("gbXlh", binding.etInternationalLibrarySerial.getText().toString());
            existingData.put("gbTdh", binding.etInternationalChannel.getText().toString());

            intent.putExtra("existing_data", existingData.toString());
            // The number and the camera id are added only when ckBh exists, so in add mode the
            // camera page gets neither.
            if(ckBh!=null) {
                intent.putExtra("ckbh",ckBh);
                intent.putExtra("sxtId",sxtId);
            }
            // The result comes back through cameraIntegrationLauncher to
            // onCameraIntegrationResult.
            cameraIntegrationLauncher.launch(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "启动摄像头配置失败: " + e.getMessage());
        }
    }

    /**
     * Registered as a field initializer so that registration happens while the activity is
     * constructed, before it is started, as ActivityResult registration requires.
     */
    private final ActivityResultLauncher<Intent> cameraIntegrationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCameraIntegrationResult(result));

    private void onCameraIntegrationResult(ActivityResult result) {
        // Only RESULT_OK with a data Intent is handled; a cancel leaves the form unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String cameraInfo = data.getStringExtra("camera_data");
                try {
                    // camera_data must carry all six keys as getString reads them in turn; if any
                    // one is missing, JSONException skips updateCameraInfo and nothing on the form
                    // changes.
                    JSONObject jsonObject = new JSONObject(cameraInfo);
                    String sxtLx = jsonObject.getString("sxtLx");
                    String sxtLxName = jsonObject.getString("sxtLxName");
                    String sxtXlh = jsonObject.getString("sxtXlh");
                    String stkXlh = jsonObject.getString("stkXlh");
                    String gbXlh = jsonObject.getString("gbXlh");
                    String gbTdh = jsonObject.getString("gbTdh");

                    // 更新摄像头信息
                    updateCameraInfo(sxtLx, sxtLxName, sxtXlh, stkXlh, gbXlh, gbTdh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void applyWarehouseStatus(BaseStringSelectDialog dialog) {
        // Shows the chosen text and maps it to the code postData sends: 正常 gives "0" and anything
        // else "1".
        String selectedStatus = dialog.getData();
        binding.tvWarehouseStatus.setText(selectedStatus);
        warehouseStatus = "正常".equals(selectedStatus) ? "0" : "1";
    }

    // 供 MultiEventCallback / MultiCallbackDispatcher 调用

    public static void handleActivityResult(WareHouseAddActivity activity, ActivityResult result) {
        // Static entry points that take the activity explicitly and forward to the private result
        // and status handlers, so code outside the instance can reach them.
        activity.onCameraIntegrationResult(result);
    }

    public static void onOptionSelected(WareHouseAddActivity activity, BaseStringSelectDialog dialog) {
        activity.applyWarehouseStatus(dialog);
    }

    // 更新摄像头信息到界面
    private void updateCameraInfo(String sxtLx, String sxtLxName, String sxtXlh, String stkXlh, String gbXlh, String gbTdh) {
        // 保存摄像头类型编码
        this.sxtLx = sxtLx;
        
        // 更新操作类型
        binding.tvOperationMachine.setText(sxtLxName);
        binding.tvOperationType.setText(sxtLxName);
        // 更新设备信息
        binding.etDeviceSerial.setText(sxtXlh);
        binding.etViewLibrarySerial.setText(stkXlh);
        binding.etInternationalLibrarySerial.setText(gbXlh);
        binding.etInternationalChannel.setText(gbTdh);
    }


    //提交
    private void postData() {
        // validateInput requires the camera fields whenever the machine text is not "否", the same
        // rule used below to decide whether camera fields are sent.
        if (!validateInput()) return;

        // The save request holds bh and sxtId only for an existing number, then qyBh, the name,
        // two empty lists, the camera block, sfTy and, when inventory info exists, kcs.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/yzdqy/saveCk"));
        Map<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        if(!TextUtils.isEmpty(ckBh)) {
            paramsMap.put("bh",Long.valueOf(ckBh));
            if(sxtId!=null) {
                paramsMap.put("sxtId",sxtId);
            }
        }
        // qyBh comes from the shared cache and is parsed with Long.valueOf, so a missing or
        // non-numeric value throws here before any request is made.
        paramsMap.put("qyBh",Long.valueOf(XShareCacheUtils.getInstance().getString("qyBh")));
        
        paramsMap.put("mc",binding.etWarehouseName.getText().toString());
        paramsMap.put("cgyBh",new ArrayList<>());
        paramsMap.put("ckCshList",new ArrayList<>());
        // Uses the same machine text test as validateInput, so the camera fields sent here are the
        // ones that were checked there.
        if(! "否".equals(binding.tvOperationMachine.getText().toString())) {
            paramsMap.put("sfSxt",1);

            paramsMap.put("sxtMc",binding.tvOperationMachine.getText().toString());
            AppUiHelpers.putEditText(binding.etDeviceSerial,paramsMap,"sxtXlh");
            AppUiHelpers.putEditText(binding.etViewLibrarySerial,paramsMap,"stkXlh");
            AppUiHelpers.putEditText(binding.etInternationalLibrarySerial,paramsMap,"gbXlh");
            AppUiHelpers.putEditText(binding.etInternationalChannel,paramsMap,"gbTdh");
            // The type code is added only when the type row shows a name; otherwise yzdSxtLx is
            // left out of the map.
            if(!TextUtils.isEmpty(binding.tvOperationType.getText())) {
                paramsMap.put("yzdSxtLx",sxtLx);
            }
        }else {
            // Without a camera, every camera key is put with null and sfSxt is 0.
            paramsMap.put("yzdSxtLx",null);
            paramsMap.put("sxtMc",null);
            paramsMap.put("sxtXlh",null);
            paramsMap.put("stkXlh",null);
            paramsMap.put("gbXlh",null);
            paramsMap.put("gbTdh",null);
            paramsMap.put("sfSxt",0);
        }
        if(!TextUtils.isEmpty(warehouseStatus)) {
            paramsMap.put("sfTy",Integer.parseInt(warehouseStatus));
        }


        if(xieYiShiEvent!=null&&xieYiShiEvent.getInventoryInitListAll()!=null){
            List<Object> inventoryList = new ArrayList<>();
            // Each inventory entry becomes a map with name, quantity, number and unit. kcsl is
            // parsed with Double.parseDouble, so a null or non-numeric quantity throws, and
            // getKcdw must be non-null.
            for (WareHouseInventoryEntity inventory : xieYiShiEvent.getInventoryInitListAll()) {
                Map<String, Object> item = new HashMap<>();
                item.put("hxpmc", inventory.getHxpmc());
                item.put("kcsl", Double.parseDouble(inventory.getKcsl()));
                item.put("bh", inventory.getBh());

                String kcdwName = inventory.getKcdw().getName();
                // Cuts the unit name at the first "(", then maps a known unit name to its code; an
                // unknown name is sent as is. For example, "千克(kg)" becomes "千克" and then "5".
                if (kcdwName.contains("(")) {
                    kcdwName = kcdwName.substring(0, kcdwName.indexOf("("));
                }

                Map<String, String> kcdwMap = new HashMap<>();
                kcdwMap.put("毫升", "1");
                kcdwMap.put("升", "2");
                kcdwMap.put("立方米", "3");
                kcdwMap.put("克", "4");
                kcdwMap.put("千克", "5");
                kcdwMap.put("吨", "6");
                String mappedValue = kcdwMap.get(kcdwName);
                if (mappedValue != null) {
                    kcdwName = mappedValue;
                }

                item.put("kcdw", kcdwName);
                inventoryList.add(item);
            }
            paramsMap.put("kcs", inventoryList);

        }

        // Reads the encryption token through a helper that is also given btSure and false. Each
        // failure path below calls setEnabled(true) on btSure so the user can submit again.
        String token = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(paramsMap, token), DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // A null result changes nothing on the page.
                if(result!=null) {
                    Gson gson = new Gson();
                    XResultData entity = gson.fromJson(result, XResultData.class);
                    if (entity.getStatus() == 0) {
                        XToastUtil.showToast(WareHouseAddActivity.this, "保存成功");
                        // On success, an empty WareHouseInventoryEntity is posted on EventBus for
                        // subscribers of that type, and the page then closes.
                        EventBus.getDefault().post(new WareHouseInventoryEntity());
                        WareHouseAddActivity.this.finish();
                    } else {
                        XToastUtil.showToast(WareHouseAddActivity.this, entity.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }


            }

            @Override
            public void onFailed(int i, String s) {
                binding.btSure.setEnabled(true);
                if(s!=null) {
                    XToastUtil.showToast(WareHouseAddActivity.this, s);

                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
    
    // 输入验证（只验证必要字段）
    private boolean validateInput() {
        // Checks run in order and stop at the first failure with its own toast: name first, then
        // the five camera fields when the machine row is not "否", and status last.
        if (StringHelper.isEditTextEmpty(binding.etWarehouseName)) {
            XToastUtil.showToast(this, "请输入仓库名称");
            return false;
        }else if(!"否".equals(binding.tvOperationMachine.getText().toString())) {
            if (TextUtils.isEmpty(binding.tvOperationType.getText())) {
                XToastUtil.showToast(this, "请选择摄像头类型");
                return false;
            } else if (TextUtils.isEmpty(binding.etDeviceSerial.getText())) {
                XToastUtil.showToast(this, "请输入设备序列号");
                return false;
            } else if (TextUtils.isEmpty(binding.etViewLibrarySerial.getText())) {
                XToastUtil.showToast(this, "请输入视图库序列号");
                return false;
            } else if (TextUtils.isEmpty(binding.etInternationalLibrarySerial.getText())) {
                XToastUtil.showToast(this, "请输入国际库序列号");
                return false;
            } else if (TextUtils.isEmpty(binding.etInternationalChannel.getText())) {
                XToastUtil.showToast(this, "请输入国际通道号");
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.tvWarehouseStatus.getText())) {
            XToastUtil.showToast(this, "请选择仓库状态");
            return false;

        }


        return true;
    }

    // 提交数据到服务器
    private void submitWarehouseData() {
        // Sends the visible texts under descriptive keys to a different endpoint through
        // postJsonNoCan, with the same validation as postData. A JSONException while filling the
        // object is only logged, and the request is still sent.
        if (!validateInput()) return;
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/device/getVideoURL"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("warehouseName", binding.etWarehouseName.getText().toString());
            jsonObject.put("chemicalStorage", binding.tvChemicalStorage.getText().toString());
            jsonObject.put("operationMachine", binding.tvOperationMachine.getText().toString());
            jsonObject.put("operationType", binding.tvOperationType.getText().toString());
            jsonObject.put("deviceSerial", binding.etDeviceSerial.getText().toString());
            jsonObject.put("viewLibrarySerial", binding.etViewLibrarySerial.getText().toString());
            jsonObject.put("internationalLibrarySerial", binding.etInternationalLibrarySerial.getText().toString());
            jsonObject.put("internationalChannel", binding.etInternationalChannel.getText().toString());
            jsonObject.put("warehouseStatus", warehouseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String paramsJsonString1 = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString());
        XHttpUtils.postJsonNoCan(this, params, paramsJsonString1, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData entity = gson.fromJson(result, type);
                // On status 0 it shows the add-success string and closes the page without posting
                // any EventBus event; other statuses and failures enable btSure again.
                if (entity.getStatus() == 0) {
                    XToastUtil.showToast(WareHouseAddActivity.this, getString(R.string.add_sucess));
                    WareHouseAddActivity.this.finish();
                } else {
                    XToastUtil.showToast(WareHouseAddActivity.this, entity.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 字典选择事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity info) {
        // Keeps only events whose from is 1, storing the latest one in ziDianEvent; events with
        // other values are ignored. ThreadMode.MAIN delivers them on the main thread.
        if (info != null) {
            if (info.getFrom() == 1) {
                ziDianEvent = info;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {}

    @Override
    public void onNewIntent(Intent data){
        super.onNewIntent(data);
        // setIntent makes later getIntent calls see the new extras. handleIntent then refreshes
        // info and ckBh, while from and the title, read in initView, are not read again.
        setIntent(data);
        handleIntent(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so EventBus no longer holds a reference to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }


}
