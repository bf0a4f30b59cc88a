/*
 * Runs a create-or-edit form for a warehouse/lab record: name, address with coordinates, a
 * dictionary-coded type, a normal/disabled status, a daily open time window and an optional
 * chemical inventory list. When the "from" extra is "edit", fields are prefilled from intent
 * extras and from a detail request keyed by the "ckbh" number. A map choice arrives as an EventBus
 * event, so the activity registers in initView and unregisters in onDestroy. Pickers and dialogs
 * set both the visible labels and the backing fields (areaType, warehouseStatus, startTimeMillis,
 * endTimeMillis) that validation and saving read. On confirm, validateInput checks the form, then
 * postData builds a map, passes it through CommonHelper.encryptMapAsJson with the stored token,
 * posts it to the save endpoint, and closes on success.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.YzdQyInfoEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityAreaAddBinding;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class AreaAddActivity extends XBaseActivity<ActivityAreaAddBinding> implements View.OnClickListener {
    /**
     * Mode switch: the value "edit" enables prefilling in initView and the detail request in
     * getData, and also changes the default title; any other value, including null, means a new
     * record.
     */
    private String from;
    /**
     * Record number taken from the "ckbh" extra. When present, postData sends it as the numeric
     * "bh", so it must parse as a long; when absent, no "bh" is sent.
     */
    private String xjBh;
    private String ckBh;
    private String sxtId;
    private String sxtLx;
    private String lxCode;
    private String fangShiCode;
    /**
     * Dictionary code of the chosen type, sent as "qylx". It is set only by the type dialog or by
     * the detail response; the type label on screen alone does not satisfy validateInput.
     */
    private String areaType;
    private String areaTypeName;
    /**
     * Status code sent as "sfTy": "0" for the first status option and "1" for the other. It is
     * null until a status is picked or loaded.
     */
    private String warehouseStatus;
    /**
     * Filled only by the MapChoiceEntity event, together with latitude; postData sends "jwd" only
     * when both are non-null.
     */
    private String longitude;
    private String latitude;
    private String startTime;
    private String endTime;
    private ZiDianEventEntity ziDianEvent;


    private String companyCode;
    /**
     * Serializable "info" extra carrying the chemical inventory list. It is re-read by
     * handleIntent on every new intent and is turned into the "kcs" array when saving.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    private static final int REQUEST_CAMERA_INTEGRATION = 1001;

    @Override
    public ActivityAreaAddBinding getViewBinding() {
        return ActivityAreaAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        //订阅
        EventBus.getDefault().register(this);

        // Must be read before resolvePageTitle and before the edit check below, because both
        // depend on it.
        from = getIntent().getStringExtra("from");

        if (getIntent().getStringExtra("ckbh") != null) {
            ckBh = getIntent().getStringExtra("ckbh");
        }


        String title = getIntent().getStringExtra("title");
        // If the caller supplies a title, it is used with its wording swapped; if not, a default
        // is chosen by mode.
        setTitle(resolvePageTitle(title));

        // 处理Intent参数
        handleIntent(getIntent());

        // 根据from参数加载不同的数据
        if ("edit".equals(from)) {
            // 编辑时从上个页面带过来的数据填充
            loadAreaDataFromIntent();
        }
    }


    /**
     * Shared by initView and onNewIntent, so a new intent delivered to this existing instance can
     * replace the inventory info and record number.
     */
    private void handleIntent(Intent intent) {
        xieYiShiEvent = (XieYiShiEventEntity) intent.getSerializableExtra("info");
        if (intent.getStringExtra("ckbh") != null) {
            ckBh = intent.getStringExtra("ckbh");
        }

        // Only the first inventory item's chemical name is shown on the label. Any exception, for
        // example from a null list, is swallowed and the label keeps its current text.
        if (xieYiShiEvent != null) {
            try {
                List<WareHouseInventoryEntity> list = xieYiShiEvent.getInventoryInitListAll();
                if (list.size() > 0) {
                    binding.tvChemicalStorage.setText(list.get(0).getHxpmc());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that later getIntent calls see the new extras rather than the
        // ones the activity was started with.
        setIntent(intent);
        handleIntent(intent);
    }

    // 修改页面标题显示
    private String resolvePageTitle(String title) {
        // Every occurrence of "区域" in the passed title is replaced with "仓库/实验室", so callers can
        // keep area-based titles.
        if (!TextUtils.isEmpty(title)) {
            return title.replace("区域", "仓库/实验室");
        }
        return "edit".equals(from) ? "仓库/实验室编辑" : "仓库/实验室新增";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        if (entity != null) {
            ziDianEvent = entity;
        }
    }

    /**
     * Fired after MapPickerActivity returns a location. It sets the address label and stores the
     * coordinates as strings built by concatenating the numeric values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        if (entity != null) {
            //地址
            binding.tvWarehouseAddress.setText(entity.getAddress());
            //经度
            longitude = entity.getLon() + "";
            //纬度
            latitude = entity.getLat() + "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {

    }


    /**
     * 加载从上个页面传递的区域数据
     */
    private void loadAreaDataFromIntent() {
        // 获取传递的数据
        String areaName = getIntent().getStringExtra("areaName");
        String areaAddress = getIntent().getStringExtra("areaAddress");
        // This local holds the type's display name and shadows the field, so the field's code
        // stays unset here; only the label is filled.
        String areaType = getIntent().getStringExtra("areaType");
        String areaStatus = getIntent().getStringExtra("areaStatus");// 正常
        String kssj = getIntent().getStringExtra("kssj");
        String jssj = getIntent().getStringExtra("jssj");

        // 填充数据
        if (areaName != null && !"-".equals(areaName)) {
            binding.etWarehouseName.setText(areaName);
        }
        if (areaAddress != null && !"-".equals(areaAddress)) {
            binding.tvWarehouseAddress.setText(areaAddress);
        }
        if (areaType != null && !"-".equals(areaType)) {
            binding.tvAreaType.setText(areaType);
        }
        if (areaStatus != null && !"-".equals(areaStatus)) {
            // The status label is mapped back to its code. Only the exact first-option text gives
            // "0", and any other non-placeholder text gives "1".
            this.warehouseStatus = "正常".equals(areaStatus) ? "0" : "1";
            binding.tvWarehouseStatus.setText(areaStatus);
        }
        // The time extras have no "-" check, so any non-null string is shown as given.
        if (kssj != null) {
            binding.tvStartTime.setText(kssj);
        }
        if (jssj != null) {
            binding.tvEndTime.setText(jssj);
        }
    }


    @Override
    public void getData() {
        // The detail request runs only in edit mode. Its query string is built from ckBh and the
        // stored "params_token" by StringHelper, and is then appended to the detail path.
        if (from != null && from.equals("edit")) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String query = StringHelper.buildQuery(new StringBuilder("ckbh="), ckBh, token);

            RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/precursor/yzd/ck/xq?query=", query));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), true, false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData<YzdQyInfoEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<YzdQyInfoEntity>>() {
                    }.getType());
                    // A status of 0 means success; any other status, and onFailed, leave the form
                    // unchanged.
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() != null) {
                            YzdQyInfoEntity data = resultData.getData();
                            // Each field is overwritten only when the response holds a non-empty
                            // value; otherwise the view keeps whatever text it already has.
                            if (!TextUtils.isEmpty(data.getMc())) {
                                binding.etWarehouseName.setText(data.getMc());
                            }
                            if (!TextUtils.isEmpty(data.getQydz())) {
                                binding.tvWarehouseAddress.setText(data.getQydz());
                            }
                            if (!TextUtils.isEmpty(data.getSfTy())) {
                                warehouseStatus = data.getSfTy();
                                // "0" and "1" set the matching status label. Any other non-empty
                                // code is still stored in warehouseStatus, but the label is left
                                // as it was.
                                if ("0".equals(warehouseStatus)) {
                                    binding.tvWarehouseStatus.setText("正常");
                                } else if ("1".equals(warehouseStatus)) {
                                    binding.tvWarehouseStatus.setText("停用");
                                }
                            }
                            // The code and name are both taken from the response here, which is
                            // the only way an edit-mode record meets the type check without the
                            // user picking the type again.
                            if (data.getQylx() != null && !TextUtils.isEmpty(data.getQylx().getName())) {
                                areaType = data.getQylx().getCode();
                                areaTypeName = data.getQylx().getName();
                                binding.tvAreaType.setText(areaTypeName);
                                // 更新化学品区域显示状态
                                updateChemicalSectionVisibility();
                            }

                            // The loaded times are also turned into millis on today's date, so the
                            // pickers open at them and the start/end ordering check applies. Text
                            // that is not in H:m:s form gives 0, which means unset.
                            if (!TextUtils.isEmpty(data.getKssj())) {
                                binding.tvStartTime.setText(data.getKssj());
                                // 假设时间格式为 "HH:mm:ss" 或类似格式
                                startTimeMillis = parseTimeToMillis(data.getKssj());
                            }
                            if (!TextUtils.isEmpty(data.getJssj())) {
                                binding.tvEndTime.setText(data.getJssj());
                                // 假设时间格式为 "HH:mm:ss" 或类似格式
                                endTimeMillis = parseTimeToMillis(data.getJssj());
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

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
        binding.tvWarehouseStatus.setOnClickListener(this);
        binding.tvAreaType.setOnClickListener(this);
        binding.tvWarehouseAddress.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvChemicalStorage.setOnClickListener(this);

    }

    private String hdLbCode = "";


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_area_type) {//区域类型
            // The "yzd_qylx" dictionary is loaded through FactoryUtils, and its list is then shown
            // in the type dialog.
            FactoryUtils.getBaseDataType(this, "yzd_qylx", list -> showAreaTypeDialog(list));
        } else if (view.getId() == R.id.tv_warehouse_address) {
            //仓库地址
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (view.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true; the chemical-storage
            // button below uses the same gate.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_warehouse_status) {
            showWarehouseStatusDialog();
        } else if (view.getId() == R.id.tv_chemical_storage) {
            if (ButtonUtils.isFastClick()) {

                // The inventory screen gets the mode, the current inventory info if there is any,
                // and the record number, which may be null for a new record.
                Bundle mBundle = new Bundle();
                mBundle.putString("from", from);
                if (xieYiShiEvent != null) {
                    mBundle.putSerializable("info", xieYiShiEvent);
                }

                mBundle.putString("ckbh", ckBh);
                XIntentUtil.redirectToNextActivity(this, AreaInventoryAddActivity.class, mBundle);
            }
        } else if (view.getId() == R.id.tv_operation_type) {

        } else if (view.getId() == R.id.tv_start_time) {
            showStarTimeDialog();
        } else if (view.getId() == R.id.tv_end_time) {
            showEndTimeDialog();
        }
    }


    //开启时段结束时间
    //记录结束时间的完整时间戳(毫秒)，便于业务使用
    private long endTimeMillis = 0;
    //记录开始时间的完整时间戳(毫秒)，便于业务使用
    private long startTimeMillis = 0;
    /**
     * Milliseconds of the chosen times on a fixed date. A value of 0 means unset: the picker then
     * opens at the current time and no ordering check is made.
     */
    private long timeDate1;
    private static final String TIME_FORMAT = "HH:mm:ss";


    /**
     * 显示结束时间弹窗
     */
    private void showEndTimeDialog() {
        // The keyboard is closed first so it does not cover the bottom picker.
        XAppUtil.closeSoftInput(AreaAddActivity.this);

        Calendar nowTime = Calendar.getInstance();

        // 如果已有结束时间，直接使用已有时间
        if (endTimeMillis > 0) {
            // The previous choice is reused, so the picker opens at it. The same Calendar's date
            // is later copied into the picked time by applyEndTime.
            nowTime.setTimeInMillis(endTimeMillis);
        }

        // 配置建造者模式组装选择器
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, (date, v) -> applyEndTime(nowTime, date, v));
        // Only the last three of the six columns are enabled, which in this picker library are
        // hour, minute and second, so the user picks a time of day.
        pvTimeBuilder.setType(new boolean[]{false, false, false, true, true, true});
        pvTimeBuilder.setCancelColor(getResources().getColor(R.color.black));
        pvTimeBuilder.setSubmitColor(getResources().getColor(R.color.black));
        pvTimeBuilder.setDate(nowTime);
        TimePickerView pvEndTime = pvTimeBuilder.build();

        pvEndTime.show();
    }

    /**
     * 显示开始时间弹窗
     */
    private void showStarTimeDialog() {
        XAppUtil.closeSoftInput(AreaAddActivity.this);

        Calendar nowTime = Calendar.getInstance();

        // 如果已有开始时间，直接使用已有时间
        if (startTimeMillis > 0) {
            // Same as the end picker: it opens at the stored start, and this Calendar's date is
            // copied into the result by applyStartTime.
            nowTime.setTimeInMillis(startTimeMillis);
        }

        // 配置建造者模式组装选择器
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, (date, v) -> applyStartTime(nowTime, date, v));
        pvTimeBuilder.setType(new boolean[]{false, false, false, true, true, true});
        pvTimeBuilder.setCancelColor(getResources().getColor(R.color.black));
        pvTimeBuilder.setSubmitColor(getResources().getColor(R.color.black));
        pvTimeBuilder.setDate(nowTime);
        TimePickerView pvTime = pvTimeBuilder.build();

        pvTime.show();
    }

    /**
     * 显示仓库状态选择弹窗
     */
    private void showWarehouseStatusDialog() {
        // 定义选项
        String[] options = {"正常", "停用"};
        // The list order sets the indexes: 0 is the first option and 1 is the second, matching the
        // codes "0" and "1" set in applyWarehouseStatus.
        ArrayList<String> dataList = new ArrayList<>(Arrays.asList(options));

        // 创建弹窗
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", dataList);
        dialog.setOnClickDataListener(() -> applyWarehouseStatus(dialog));
        dialog.show();

        // 设置默认选中项
        String currentStatus = binding.tvWarehouseStatus.getText().toString();
        // The default index is set after show(). Any non-empty label other than the first option
        // selects index 1.
        if (!TextUtils.isEmpty(currentStatus)) {
            try {
                int defaultIndex = "正常".equals(currentStatus) ? 0 : 1;
                dialog.setDefaultSelectedIndex(defaultIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理仓库状态选择回调
     */
    private void applyWarehouseStatus(BaseStringSelectDialog dialog) {
        // Both the label and the code come from the selected string, so the two stay in step.
        String data = dialog.getData();
        binding.tvWarehouseStatus.setText(data);

        // 更新状态码
        this.warehouseStatus = "正常".equals(data) ? "0" : "1";
    }

    /**
     * 处理区域类型选择回调
     */
    private void applyAreaType(BaseZiDianDialog dialog) {
        // getDm gives the code stored for saving, and getMc gives the name that is displayed.
        this.areaType = dialog.getData().getDm();
        this.areaTypeName = dialog.getData().getMc();
        binding.tvAreaType.setText(dialog.getData().getMc());

        // 更新化学品区域显示状态
        updateChemicalSectionVisibility();
    }

    /**
     * 显示区域类型选择对话框
     */
    private void showAreaTypeDialog(List list) {
        // The raw List is cast to ArrayList, so the caller must pass an ArrayList or the cast
        // throws.
        BaseZiDianDialog signPerson = new BaseZiDianDialog(this, (ArrayList) list);
        signPerson.setOnClickDataListener(() -> applyAreaType(signPerson));
        signPerson.show();
    }

    /**
     * 应用结束时间
     */
    private void applyEndTime(Calendar cal, Date date, View v) {
        // The picker returns only a time, so the year, month and day are copied from the Calendar
        // the picker was opened with; this puts start and end on one date so their millis can be
        // compared.
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        // 保留已确定的年月日信息
        selectedCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        selectedCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        selectedCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

        long selectedMillis = selectedCal.getTimeInMillis();

        // 若已设开始时间且结束早于开始，则提示并返回
        if (startTimeMillis > 0 && selectedMillis < startTimeMillis) {
            // Example: start 08:30:00, picked end 08:00:00. The picked millis are smaller, so the
            // toast is shown and both endTimeMillis and the end label keep their old values.
            XToastUtil.showToast(this, "结束时间不能早于开始时间");
            return;
        }

        // 记录结束时间的完整时间戳
        endTimeMillis = selectedMillis;

        // 格式化为 HH:mm:ss 显示
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
        // The label is always written as HH:mm:ss, eight characters, so postData's padding of
        // five-character values never applies to picked times.
        String timeString = formatter.format(selectedCal.getTime());
        binding.tvEndTime.setText(timeString);
    }

    /**
     * 应用开始时间
     */
    private void applyStartTime(Calendar cal, Date date, View v) {
        // Unlike the end picker, the start value is stored and shown first and only then checked.
        // On a conflict it is undone, and the label and millis are cleared rather than restored.
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);
        // 保留已确定的年月日信息
        selectedCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        selectedCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        selectedCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

        // 记录开始时间的完整时间戳，用于约束结束时间
        startTimeMillis = selectedCal.getTimeInMillis();

        // 格式化为 HH:mm:ss 显示
        SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
        String timeString = formatter.format(selectedCal.getTime());
        binding.tvStartTime.setText(timeString);
        // 若已设结束时间，则开始不得晚于结束
        if (endTimeMillis > 0 && endTimeMillis < startTimeMillis) {
            // Example: end 17:00:00, picked start 18:00:00. The start is cleared and
            // startTimeMillis becomes 0, so a later end choice is not checked against any start.
            XToastUtil.showToast(this, "开始时间不能晚于结束时间");
            binding.tvStartTime.setText("");
            startTimeMillis = 0;
        }
    }

    /**
     * 将 HH:mm:ss 转为毫秒（以今天为基准）
     */
    private long parseTimeToMillis(String timeStr) {
        // Example: "08:30:00" gives today at 08:30:00.000. "08:30" has only two parts and gives 0,
        // non-numeric parts throw and are caught to give 0, and any parts past the third are
        // ignored.
        if (TextUtils.isEmpty(timeStr)) return 0;
        try {
            String[] parts = timeStr.split(":");
            if (parts.length >= 3) {
                int h = Integer.parseInt(parts[0]);
                int m = Integer.parseInt(parts[1]);
                int s = Integer.parseInt(parts[2]);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, h);
                c.set(Calendar.MINUTE, m);
                c.set(Calendar.SECOND, s);
                c.set(Calendar.MILLISECOND, 0);
                return c.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 更新化学品区域显示状态
     */
    private void updateChemicalSectionVisibility() {
        // The chemical section is hidden on every call, whatever the type is; both places that
        // change the type call this method.
        binding.layoutChemicalSection.setVisibility(View.GONE);

    }

    /**
     * 验证输入数据
     */
    private boolean validateInput() {
        // The checks read the on-screen labels; the type also needs its stored code, which the save
        // sends. They run in display order, so only the first missing field is reported.
        String warehouseName = ProviderHelpers.trimmedText(binding.etWarehouseName);
        // Except for the type code, these are local copies of the labels, and they shadow the
        // fields of the same names.
        String warehouseAddress = binding.tvWarehouseAddress.getText().toString().trim();
        String areaType = binding.tvAreaType.getText().toString().trim();
        String warehouseStatus = binding.tvWarehouseStatus.getText().toString().trim();
        String startTime = binding.tvStartTime.getText().toString().trim();
        String endTime = binding.tvEndTime.getText().toString().trim();


        if (TextUtils.isEmpty(warehouseName)) {
            XToastUtil.showToast(this, "请输入名称");
            return false;
        }

        // length() counts UTF-16 units, so the 20-character limit applies to Latin and Chinese
        // characters alike.
        if (warehouseName.length() > 20) {
            XToastUtil.showToast(this, "名称不能超过20个中文");
            return false;
        }

        if (TextUtils.isEmpty(areaType) || TextUtils.isEmpty(this.areaType)) {
            XToastUtil.showToast(this, "请选择类型");
            return false;
        }


        if (TextUtils.isEmpty(warehouseAddress)) {
            XToastUtil.showToast(this, "请输入地址");
            return false;
        }


        if (TextUtils.isEmpty(warehouseStatus)) {
            XToastUtil.showToast(this, "请选择状态");
            return false;
        }

        if (TextUtils.isEmpty(startTime)) {
            XToastUtil.showToast(this, "请选择开启时段");
            return false;
        }

        if (TextUtils.isEmpty(endTime)) {
            XToastUtil.showToast(this, "请选择结束时间");
            return false;
        }


        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView; without it the bus would keep a reference
        // to the destroyed activity and keep sending it events.
        EventBus.getDefault().unregister(this);
    }

    private void postData() {
        // 表单验证
        if (!validateInput()) {
            // Nothing is sent unless every check passes; validateInput has already shown the
            // reason.
            return;
        }

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/web/yzdqy/saveCk"));

        // Both headers are added to params, and the map returned by CommonHelper becomes the
        // request body.
        Map<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        if (!TextUtils.isEmpty(ckBh)) {
            map.put("bh", Long.valueOf(ckBh));
        }
        // The name and address are sent as trimmed label text, the same values validateInput
        // checked.
        map.put("mc", binding.etWarehouseName.getText().toString().trim());
        map.put("qydz", binding.tvWarehouseAddress.getText().toString().trim());
        if (longitude != null && latitude != null) {
            map.put("jwd", longitude + "," + latitude);
        }
        // The record is linked to the "qyBh" value cached in shared preferences.
        map.put("qyBh", XShareCacheUtils.getInstance().getString("qyBh"));
        map.put("qylx", areaType);

        //是否停用：1是，0，否
        if (!TextUtils.isEmpty(warehouseStatus)) {
            // When no status code has been set, "0" is sent.
            map.put("sfTy", warehouseStatus);
        } else {
            map.put("sfTy", "0");
        }
        // 添加化学品库存信息
        if (xieYiShiEvent != null && xieYiShiEvent.getInventoryInitListAll() != null) {
            // "kcs" is sent only when inventory info with a non-null list exists. Each item's
            // "kcsl" must be numeric text, because Double.parseDouble throws on anything else.
            List<Map<String, Object>> kcsList = new ArrayList<>();
            List<WareHouseInventoryEntity> inventoryList = xieYiShiEvent.getInventoryInitListAll();

            for (WareHouseInventoryEntity item : inventoryList) {
                Map<String, Object> kcItem = new HashMap<>();
                kcItem.put("hxpmc", item.getHxpmc());
                kcItem.put("kcsl", Double.parseDouble(item.getKcsl()));
                kcItem.put("bh", item.getBh());

                // 单位名称转为单位代码
                String kcdw = item.getKcdw().getName();
                // Text from the first "(" onward is dropped before the lookup. Example: "千克(kg)"
                // becomes "千克", which maps to "5".
                if (kcdw.contains("(")) {
                    kcdw = kcdw.substring(0, kcdw.indexOf("("));
                }
                Map<String, String> kcdwMap = new HashMap<>();
                kcdwMap.put("毫升", "1");
                kcdwMap.put("升", "2");
                kcdwMap.put("立方米", "3");
                kcdwMap.put("克", "4");
                kcdwMap.put("千克", "5");
                kcdwMap.put("吨", "6");
                // Unit names that are not in the table are sent as the stripped name rather than a
                // code.
                String s = kcdwMap.get(kcdw);
                if (s != null) {
                    kcdw = s;
                }
                kcItem.put("kcdw", kcdw);

                kcsList.add(kcItem);
            }
            map.put("kcs", kcsList);
        }


        // 添加时间信息
        String kssj = binding.tvStartTime.getText().toString();
        // A five-character start such as "08:30" is padded to "08:30:00", the first second of that
        // minute.
        if (!TextUtils.isEmpty(kssj)) {
            if (kssj.length() == 5) {
                kssj += ":00";
            }
            map.put("kssj", kssj); // 格式: HH:mm:ss
        }

        String jssj = binding.tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(jssj)) {
            // A five-character end is padded with ":59", so "18:30" becomes "18:30:59" and covers
            // the whole last minute.
            if (jssj.length() == 5) {
                jssj += ":59";
            }
            map.put("jssj", jssj); // 格式: HH:mm:ss
        }


        // The map and the cached "params_token" are passed to CommonHelper.encryptMapAsJson, and
        // the returned string is the body that postJson sends.
        String escapeUrl = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(this, params, escapeUrl, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<Object> resultData = gson.fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // On status 0 a blank WareHouseInventoryEntity is posted on the bus for any
                // subscriber to that type, and the screen then closes; on any other status the
                // server's error text is shown and the form stays open.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(AreaAddActivity.this, "保存成功");
                    EventBus.getDefault().post(new WareHouseInventoryEntity());
                    finish();
                } else {
                    XToastUtil.showToast(AreaAddActivity.this, resultData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // Transport failures show one fixed message, whatever the code or msg.
                XToastUtil.showToast(AreaAddActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // ==================== 监听器回调入口（供 unnamed 包中的回调类调用） ====================

    public static void onAreaTypeSelected(AreaAddActivity activity, BaseZiDianDialog dialog) {
        // Forwards to applyAreaType, so code outside this class can update the type without
        // reaching the private method.
        activity.applyAreaType(dialog);
    }

    /**
     * Forwards to applyWarehouseStatus, which sets the status label and code together.
     */
    public static void onWarehouseStatusPicked(AreaAddActivity activity, BaseStringSelectDialog dialog) {
        activity.applyWarehouseStatus(dialog);
    }

    /**
     * Forwards to showAreaTypeDialog, so the list passed in must be an ArrayList.
     */
    public static void onDictDataLoaded(AreaAddActivity activity, List list) {
        activity.showAreaTypeDialog(list);
    }

    /**
     * Forwards to applyStartTime, whose ordering check and clearing of a conflicting start still
     * apply.
     */
    public static void onStartTimePicked(AreaAddActivity activity, Calendar calendar, Date date, View view) {
        activity.applyStartTime(calendar, date, view);
    }

    /**
     * Forwards to applyEndTime, which rejects an end earlier than the stored start.
     */
    public static void onEndTimePicked(AreaAddActivity activity, Calendar calendar, Date date, View view) {
        activity.applyEndTime(calendar, date, view);
    }
}
