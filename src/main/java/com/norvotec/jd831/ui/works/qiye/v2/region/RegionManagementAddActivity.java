/*
 * Creates or edits a region record (its name, status, an optional single camera and a daily time
 * window) and posts it, encrypted, to a save or update endpoint. initView reads the "from" extra:
 * "edit" loads the passed ListSysQyEntity and fills the form through initEditUI, and any other
 * value starts a blank form with the camera turned off. Dialogs and time pickers write both the
 * on-screen labels and the backing fields sxtLx, startTimeMillis and endTimeMillis. validateInput
 * checks those before postData builds the request, mostly from the label text. Camera-type names
 * come from a dictionary request that maps each code dm to a display name mc.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityRegionManagementAddBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysQyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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

public class RegionManagementAddActivity extends XBaseActivity<ActivityRegionManagementAddBinding> implements View.OnClickListener {
    /**
     * Pattern for parsing and showing the window times, with 24-hour hours, minutes and seconds,
     * for example "08:30:00".
     */
    private static final String TIME_FORMAT = "HH:mm:ss";
    /**
     * The record being edited. It is set only when "from" is "edit" and stays null for a new
     * entry.
     */
    private ListSysQyEntity data;
    /**
     * Epoch milliseconds of the chosen end time. A value of 0 means none is chosen, and
     * validateInput rejects it.
     */
    private long endTimeMillis;
    private String fangShiCode;
    private String from;
    private String jssj;
    private String kssj;
    private String lxCode;
    /**
     * Epoch milliseconds of the chosen start time. A value of 0 means none is chosen or it was
     * reset after a conflicting pick.
     */
    private long startTimeMillis;
    private long timeDate1;
    private String warehouseStatus;
    private String xjBh;
    private String hdLbCode = "";


    /**
     * Camera-type dictionary code (dm) that postData sends as sxjLx. It is set from the edit
     * record, the dictionary lookup or the type dialog.
     */
    String sxtLx;

    private XieYiShiEventEntity xieYiShiEvent;


    /**
     * Turns a stored camera-type code into its display name. It posts a dictionary query for list
     * "yzd_sxt_lx", with the body SM2-encrypted using the cached "params_token". On success it
     * shows the mc of the first entry whose dm matches. If the request fails or the reply cannot
     * be parsed, the label shows the raw code instead.
     */
    private void getSxtTypeMapping(String sxjLx) {
        RequestParams requestParams;
        requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/dictionary/web/jdzd/listZdInfoByParams"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject requestBody = new JSONObject();
            JSONArray dictCodes = new JSONArray();
            dictCodes.put("yzd_sxt_lx");
            requestBody.put("zddmList", dictCodes);
            // A null loading dialog means this background lookup shows no progress indicator.
            XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), requestBody.toString()), null, false, new XHttpResponseCallBack() {
                @Override
                public void onFailed(int code, String msg) {
                    binding.tvOperationType.setText(sxjLx);
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        JSONObject responseJson = new JSONObject(responseString);
                        JSONObject data = responseJson.getJSONObject("data");
                        JSONArray cameraList = data.getJSONArray("yzd_sxt_lx");
                        for (int i = 0; i < cameraList.length(); i++) {
                            JSONObject item = cameraList.getJSONObject(i);
                            String dm = item.getString("dm");
                            // If no entry matches, the label keeps its text and sxtLx keeps the
                            // code that initEditUI seeded.
                            if (dm.equals(sxjLx)) {
                                String mc = item.getString("mc");
                                binding.tvOperationType.setText(mc);
                                sxtLx = dm;
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Falling back to the raw code keeps the label non-empty, because
                        // validateInput requires a camera type whenever the camera is on.
                        binding.tvOperationType.setText(sxjLx);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            binding.tvOperationType.setText(sxjLx);
        }
    }

    /**
     * Copies the edit record into the form. An sfJrSxj of "1" shows the camera section with "是",
     * and any other non-empty value hides it with "否". A zt of "0" shows "正常", and anything else
     * shows "停用". The window times are shown as stored and also converted to milliseconds for the
     * order checks.
     */
    private void initEditUI() {
        binding.etWarehouseName.setText(data.getMc());
        if (data != null && !TextUtils.isEmpty(data.getSfJrSxj())) {
            if (data.getSfJrSxj().equals("1")) {
                binding.llMachineInfo.setVisibility(View.VISIBLE);
                binding.tvOperationMachine.setText("是");
            } else {
                binding.llMachineInfo.setVisibility(View.GONE);
                binding.tvOperationMachine.setText("否");
            }
        } else {
            binding.llMachineInfo.setVisibility(View.GONE);
        }
        if (data != null && !TextUtils.isEmpty(data.getZt())) {
            if (data.getZt().equals("0")) {
                binding.tvWarehouseStatus.setText("正常");
            } else {
                binding.tvWarehouseStatus.setText("停用");
            }
        }
        if (data != null && !TextUtils.isEmpty(data.getKqKssj())) {
            binding.tvStartTime.setText(data.getKqKssj());
            try {
                // Only a time of day is stored, so it is placed on today's date in the default
                // time zone. Picks seeded from this value keep that date, so they stay
                // comparable with it.
                startTimeMillis = timeOfDayToday(data.getKqKssj());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (data != null && !TextUtils.isEmpty(data.getKqJssj())) {
            binding.tvEndTime.setText(data.getKqJssj());
            try {
                // A value that does not match HH:mm:ss throws here, so endTimeMillis stays 0 and
                // validateInput asks the user to pick an end time again.
                endTimeMillis = timeOfDayToday(data.getKqJssj());
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        // Only the first camera in sxtList is shown or edited. sxtLx is seeded with the raw code
        // before the asynchronous lookup runs, so a save still carries the code if the lookup
        // never resolves a name.
        if (data != null && !data.getSxtList().isEmpty()) {
            String sxjLx = data.getSxtList().get(0).getSxjLx();
            sxtLx = sxjLx;

            getSxtTypeMapping(sxjLx);
            binding.etDeviceSerial.setText(data.getSxtList().get(0).getSbxlh());
            binding.etViewLibrarySerial.setText(data.getSxtList().get(0).getStkxlh());
            binding.etInternationalLibrarySerial.setText(data.getSxtList().get(0).getGbxlh());
            binding.etInternationalChannel.setText(data.getSxtList().get(0).getGbtdh());
        }
    }


    /**
     * SimpleDateFormat parses only the time, which lands on the epoch date. The year, month and
     * day are then replaced with today's in the default zone. For example, "08:30:00" becomes
     * 08:30:00 today. A value without seconds, such as "08:30", throws ParseException.
     */
    private static long timeOfDayToday(String time) throws ParseException {
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(new SimpleDateFormat(TIME_FORMAT).parse(time));
        Calendar today = Calendar.getInstance();
        parsed.set(Calendar.YEAR, today.get(Calendar.YEAR));
        parsed.set(Calendar.MONTH, today.get(Calendar.MONTH));
        parsed.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        return parsed.getTimeInMillis();
    }

    // 供 RegionTimeSelectListener / RegionManagementSelectListener 调用

    public static void onStartTimeSelect(RegionManagementAddActivity activity, Calendar calendar, Date date, View view) {
        activity.onStartTimePicked(calendar, date, view);
    }

    /**
     * Forwards to the private end-time handler, like the other three static bridges here.
     */
    public static void onEndTimeSelect(RegionManagementAddActivity activity, Calendar calendar, Date date, View view) {
        activity.onEndTimePicked(calendar, date, view);
    }

    public static void onSelectDialogSuccess(RegionManagementAddActivity activity, BaseStringSelectDialog dialog) {
        activity.onOperationMachineChosen(dialog);
    }

    public static void onSelectDialogResult(RegionManagementAddActivity activity, BaseStringSelectDialog dialog) {
        activity.onWarehouseStatusChosen(dialog);
    }

    /**
     * Takes the hour, minute and second from the picked Date and the year, month and day from the
     * calendar that seeded the picker. Both times therefore fall on the same date and compare by
     * time of day only.
     */
    private void onEndTimePicked(Calendar calendar, Date date, View view) {
        Calendar pickedCalendar = Calendar.getInstance();
        pickedCalendar.setTime(date);
        pickedCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        pickedCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        pickedCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        // The value is stored only after the order check, so a rejected pick keeps the earlier
        // end time and its label.
        long picked = pickedCalendar.getTimeInMillis();
        // A start of 0 means no start is set yet, so any end is accepted. With a start of
        // 09:00:00, a pick of 08:00:00 is refused with a toast.
        if (startTimeMillis > 0 && picked < startTimeMillis) {
            XToastUtil.showToast(this, "结束时间不能早于开始时间");
        } else {
            endTimeMillis = picked;
            binding.tvEndTime.setText(new SimpleDateFormat(TIME_FORMAT).format(pickedCalendar.getTime()));
        }
    }

    /**
     * "是" shows the camera detail section. Any other value, including null, shows "否" and hides
     * it. Hidden fields keep their text, but postData ignores them while the label reads "否".
     */
    private void onOperationMachineChosen(BaseStringSelectDialog dialog) {
        if ("是".equals(dialog.getData())) {
            binding.tvOperationMachine.setText("是");
            binding.llMachineInfo.setVisibility(View.VISIBLE);
        } else {
            binding.tvOperationMachine.setText("否");
            binding.llMachineInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the end handler, this one stores the pick first and then checks it. On a conflict it
     * clears the label and resets the start to 0, so the user must pick again. For example, with
     * an end of 17:00:00, a start of 18:00:00 is cleared.
     */
    private void onStartTimePicked(Calendar calendar, Date date, View view) {
        Calendar pickedCalendar = Calendar.getInstance();
        pickedCalendar.setTime(date);
        pickedCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        pickedCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        pickedCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        startTimeMillis = pickedCalendar.getTimeInMillis();
        binding.tvStartTime.setText(new SimpleDateFormat(TIME_FORMAT).format(pickedCalendar.getTime()));
        if (endTimeMillis > 0 && endTimeMillis < startTimeMillis) {
            XToastUtil.showToast(this, "开始时间不能晚于结束时间");
            binding.tvStartTime.setText("");
            startTimeMillis = 0;
        }
    }

    private void onWarehouseStatusChosen(BaseStringSelectDialog dialog) {
        String data = dialog.getData();
        binding.tvWarehouseStatus.setText(data);
        // "正常" maps to code "0", and every other choice maps to "1".
        warehouseStatus = "正常".equals(data) ? "0" : "1";
    }

    /**
     * Builds and sends the region. Edit mode adds the record's bh and targets the update endpoint;
     * otherwise the save endpoint is used. If validation fails or sysBh is unusable, it returns
     * early and sends nothing. The camera flag decides whether sxtList holds one camera map or is
     * empty.
     */
    private void postData() {
        if (!validateInput()) {
            return;
        }
        Map<String, Object> queryMap = new HashMap<>();
        String string;
        if (Objects.equals(from, "edit")) {
            queryMap.put("bh", data.getBh());
            string = "/precursor/app/sys/updateSysQy";
        } else {
            string = "/precursor/app/sys/saveSysQy";
        }
        RequestParams params;
        params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), string));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            // Long.parseLong throws NumberFormatException for a missing or non-numeric cached
            // sysBh, which aborts the save with a toast.
            queryMap.put("sysBh", Long.valueOf(Long.parseLong(XShareCacheUtils.getInstance().getString("sysBh"))));
        } catch (Exception e) {
            XToastUtil.showToast(this, "获取编号失败,请联系工作人员");
            return;
        }
        AppUiHelpers.putEditText(binding.etWarehouseName, queryMap, "mc");
        if ("是".equals(binding.tvOperationMachine.getText().toString())) {
            queryMap.put("sfJrSxj", "1");
            ArrayList<Map<String, Object>> cameras = new ArrayList<>();
            Map<String, Object> camera = new HashMap<>();
            // The value sent is the code held in sxtLx, not the visible name. It is included only
            // when a name is shown.
            if (!TextUtils.isEmpty(binding.tvOperationType.getText())) {
                camera.put("sxjLx", sxtLx);
            }
            // In edit mode the existing camera's bh is carried along when present. New entries
            // send a camera map without bh.
            if (Objects.equals(from, "edit") && !data.getSxtList().isEmpty()) {
                if (data.getSxtList().get(0).getBh() != null) {
                    camera.put("bh", data.getSxtList().get(0).getBh());
                }
            }
            AppUiHelpers.putEditText(binding.etDeviceSerial, camera, "sbxlh");
            AppUiHelpers.putEditText(binding.etViewLibrarySerial, camera, "stkxlh");
            AppUiHelpers.putEditText(binding.etInternationalLibrarySerial, camera, "gbxlh");
            // Unlike the other camera fields, this one is always put. validateInput already
            // requires it to be non-empty while the camera is on.
            camera.put("gbtdh", binding.etInternationalChannel.getText().toString());
            cameras.add(camera);
            queryMap.put("sxtList", cameras);
        } else {
            // With the camera off, "0" and an empty list are sent, so any camera fields typed
            // earlier are dropped.
            queryMap.put("sfJrSxj", "0");
            queryMap.put("sxtList", new ArrayList<>());
        }
        if (!TextUtils.isEmpty(binding.tvWarehouseStatus.getText())) {
            // The code is taken from the label text: "正常" gives "0", and anything else gives "1".
            queryMap.put("zt", "正常".equals(binding.tvWarehouseStatus.getText().toString()) ? "0" : "1");
        }
        String starTime = binding.tvStartTime.getText().toString();
        if (!TextUtils.isEmpty(starTime)) {
            // Labels are normally HH:mm:ss, which is 8 characters. A 5-character HH:mm value is
            // padded to the start of its minute, so "08:30" becomes "08:30:00".
            if (starTime.length() == 5) {
                starTime += ":00";
            }
            queryMap.put("kqKssj", starTime);
        }
        String stopTime = binding.tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(stopTime)) {
            // The end is padded to the last second of its minute instead, so "17:45" becomes
            // "17:45:59" and the whole minute stays inside the window.
            if (stopTime.length() == 5) {
                stopTime += ":59";
            }

            queryMap.put("kqJssj", stopTime);
        }

        // The map is encrypted as JSON with the cached "params_token", and a loading dialog is
        // shown while the request runs.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(queryMap, ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token")), DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                // Re-enabling the button lets the user retry after a network failure.
                binding.btSure.setEnabled(true);
                if (msg != null) {
                    XToastUtil.showToast(RegionManagementAddActivity.this, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    XResultData xResultData = new Gson().fromJson(result, XResultData.class);
                    // A status of 0 means the save succeeded. Both branches post a
                    // WareHouseInventoryEntity on the EventBus. A new entry then just closes, and
                    // an edit goes to RegionListActivity.
                    if (xResultData.getStatus() == 0) {
                        XToastUtil.showToast(RegionManagementAddActivity.this, "保存成功");
                        if (from == null || !from.equals("edit")) {
                            EventBus.getDefault().post(new WareHouseInventoryEntity());
                            finish();
                        } else {
                            EventBus.getDefault().post(new WareHouseInventoryEntity());
                            XIntentUtil.redirectToNextTopActivity(RegionManagementAddActivity.this, RegionListActivity.class);
                        }
                    } else {
                        // For a non-zero status, the server's error text is shown and the button
                        // is re-enabled for a retry.
                        XToastUtil.showToast(RegionManagementAddActivity.this, xResultData.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }
            }

            @Override
            public void onFinished() {

            }

        });
    }


    /**
     * Opens InventoryAddActivity. The "from" and "info" extras are added only when xieYiShiEvent
     * is non-null; otherwise an empty bundle is passed.
     */
    private void showChemicalStorageDialog() {
        Bundle bundle = new Bundle();
        if (xieYiShiEvent != null) {
            bundle.putString("from", from);
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, InventoryAddActivity.class, bundle);
    }

    /**
     * Closes the soft keyboard, then seeds the picker with the current end time, or with now if
     * none is set. The flags show only the hour, minute and second columns. The lambda captures
     * the seed calendar, so the picked time keeps the seed's date.
     */
    private void showEndTimeDialog() {
        XAppUtil.closeSoftInput(this);
        Calendar calendar = Calendar.getInstance();
        if (endTimeMillis > 0) {
            calendar.setTimeInMillis(endTimeMillis);
        }
        new TimePickerBuilder(this, (date, view) -> onEndTimePicked(calendar, date, view)).setType(new boolean[]{false, false, false, true, true, true}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).setDate(calendar).build().show();
    }

    /**
     * A two-choice yes/no dialog whose choice goes to onOperationMachineChosen.
     */
    private void showOperationMachineDialog() {
        ArrayList<String> booleanTypes = new ArrayList<>(Arrays.asList("是", "否"));
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", booleanTypes);
        dialog.setOnClickDataListener(() -> onOperationMachineChosen(dialog));
        dialog.show();
    }

    /**
     * Fetches the camera-type dictionary each time it is opened, with a loading dialog, and shows
     * the names in a picker. The picked name is turned back into its code through nameToCodeMap.
     * Request failures and parse errors each show their own toast, and no dialog opens.
     */
    private void showOperationTypeDialog() {

        RequestParams requestParams;
        requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/dictionary/web/jdzd/listZdInfoByParams"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject requestBody = new JSONObject();
            JSONArray dictCodes = new JSONArray();
            dictCodes.put("yzd_sxt_lx");
            requestBody.put("zddmList", dictCodes);
            XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), requestBody.toString()), DialogUtils.showLoadDialog(this, ""), false, new XHttpResponseCallBack() {


                @Override
                public void onFailed(int code, String msg) {
                    XToastUtil.showToast(RegionManagementAddActivity.this, "获取摄像头类型失败：" + msg);
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String responseString) {
                    try {
                        JSONObject responseJson = new JSONObject(responseString);
                        JSONObject data = responseJson.getJSONObject("data");


                        JSONArray cameraList = data.getJSONArray("yzd_sxt_lx");
                        ArrayList<String> items = new ArrayList<>();
                        HashMap<String, String> nameToCodeMap = new HashMap<>();
                        HashMap<String, String> codeToNameMap = new HashMap<>();


                        String currentType = binding.tvOperationType.getText().toString();

                        int selectedIndex = -1;

                        for (int i = 0; i < cameraList.length(); i++) {
                            JSONObject item = cameraList.getJSONObject(i);
                            String name = item.getString("mc");
                            String code = item.getString("dm");
                            items.add(name);
                            nameToCodeMap.put(name, code);
                            codeToNameMap.put(code, name);

                            // An entry is preselected when its name equals the label or its code
                            // equals sxtLx. If several match, the last one wins because later
                            // matches overwrite selectedIndex.
                            if (name.equals(currentType) || code.equals(sxtLx)) {
                                selectedIndex = i;
                            }
                        }

                        BaseStringSelectDialog dialog = new BaseStringSelectDialog(RegionManagementAddActivity.this, "确定", items);
                        if (selectedIndex >= 0) {
                            dialog.setDefaultSelectedIndex(selectedIndex);
                        }
                        dialog.setOnClickDataListener(() -> {
                            String selected = dialog.getData();
                            // If two entries share a name, the map holds the code of the later
                            // one.
                            sxtLx = nameToCodeMap.get(selected);
                            binding.tvOperationType.setText(selected);
                        });
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        XToastUtil.showToast(RegionManagementAddActivity.this, "获取摄像头类型数据失败");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "请求参数构建失败");
        }
    }

    /**
     * Same as the end-time picker, but seeded from the start time and handled by
     * onStartTimePicked.
     */
    private void showStarTimeDialog() {
        XAppUtil.closeSoftInput(this);
        Calendar calendar = Calendar.getInstance();
        if (startTimeMillis > 0) {
            calendar.setTimeInMillis(startTimeMillis);
        }
        new TimePickerBuilder(this, (date, view) -> onStartTimePicked(calendar, date, view)).setType(new boolean[]{false, false, false, true, true, true}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).setDate(calendar).build().show();
    }

    /**
     * Status picker whose choice goes to onWarehouseStatusChosen.
     */
    private void showWarehouseStatusDialog() {
        ArrayList<String> statusList = new ArrayList<>(Arrays.asList("正常", "停用"));
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", statusList);
        dialog.setOnClickDataListener(() -> onWarehouseStatusChosen(dialog));
        dialog.show();
    }

    /**
     * Checks the fields in this order: name, status, the five camera fields (only while the label
     * reads "是"), then start, end, and their order. The first failure shows a toast and returns
     * false. Times are checked through the millisecond fields, not the labels.
     */
    private boolean validateInput() {
        if (StringHelper.isEditTextEmpty(binding.etWarehouseName)) {
            XToastUtil.showToast(this, "请输入区域名称");
            return false;
        } else if (TextUtils.isEmpty(binding.tvWarehouseStatus.getText())) {
            XToastUtil.showToast(this, "请选择区域状态");
            return false;
        } else {
            if ("是".equals(this.binding.tvOperationMachine.getText().toString())) {
                if (TextUtils.isEmpty(this.binding.tvOperationType.getText())) {
                    XToastUtil.showToast(this, "请选择摄像头类型");
                    return false;
                } else if (TextUtils.isEmpty(this.binding.etDeviceSerial.getText())) {
                    XToastUtil.showToast(this, "请输入设备序列号");
                    return false;
                } else if (TextUtils.isEmpty(this.binding.etViewLibrarySerial.getText())) {
                    XToastUtil.showToast(this, "请输入视图库序列号");
                    return false;
                } else if (TextUtils.isEmpty(this.binding.etInternationalLibrarySerial.getText())) {
                    XToastUtil.showToast(this, "请输入国标序列号");
                    return false;
                } else if (TextUtils.isEmpty(this.binding.etInternationalChannel.getText())) {
                    XToastUtil.showToast(this, "请输入国标通道号");
                    return false;
                }
            }
            if (this.startTimeMillis == 0) {
                XToastUtil.showToast(this, "请选择开始时间");
                return false;
            }
            if (this.endTimeMillis == 0) {
                XToastUtil.showToast(this, "请选择结束时间");
                return false;
            } else if (this.endTimeMillis < this.startTimeMillis) {
                XToastUtil.showToast(this, "结束时间不能早于开始时间");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        this.binding.btSure.setOnClickListener(this);
        this.binding.tvWarehouseStatus.setOnClickListener(this);
        this.binding.btSure.setOnClickListener(this);
        this.binding.tvOperationMachine.setOnClickListener(this);
        this.binding.tvOperationType.setOnClickListener(this);
        this.binding.tvStartTime.setOnClickListener(this);
        this.binding.tvEndTime.setOnClickListener(this);
    }

    /**
     * Registers with the EventBus before anything else; onDestroy unregisters it. A new entry sets
     * the camera to "否" and returns before reading "data", so data stays null. Edit mode reads the
     * record and fills the form.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        this.from = getIntent().getStringExtra("from");
        setTitle("仓库/实验室");
        if (this.from == null || !this.from.equals("edit")) {
            this.binding.tvOperationMachine.setText("否");
            this.binding.llMachineInfo.setVisibility(View.GONE);
            return;
        }
        this.data = (ListSysQyEntity) getIntent().getSerializableExtra("data");
        initEditUI();
    }

    /**
     * Sends each tapped view, matched by id, to its dialog or to the save.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_warehouse_status) {
            showWarehouseStatusDialog();
        } else if (view.getId() == R.id.tv_chemical_storage) {
            showChemicalStorageDialog();
        } else if (view.getId() == R.id.tv_operation_machine) {
            showOperationMachineDialog();
        } else if (view.getId() == R.id.tv_operation_type) {
            showOperationTypeDialog();
        } else if (view.getId() == R.id.tv_start_time) {
            showStarTimeDialog();
        } else if (view.getId() == R.id.tv_end_time) {
            showEndTimeDialog();
        } else if (view.getId() == R.id.bt_sure) {
            postData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
    }

    private ZiDianEventEntity ziDianEvent;

    /**
     * Keeps only events whose getFrom() is 1, and ignores all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEventEntity) {
        if (ziDianEventEntity != null && ziDianEventEntity.getFrom() == 1) {
            this.ziDianEvent = ziDianEventEntity;
        }
    }

    @Override
    public ActivityRegionManagementAddBinding getViewBinding() {
        return ActivityRegionManagementAddBinding.inflate(getLayoutInflater());
    }
}
