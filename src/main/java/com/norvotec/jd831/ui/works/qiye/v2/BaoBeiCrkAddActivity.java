/*
 * Runs a form for filing a warehouse entry and exit report, then sends it as one encrypted JSON
 * post. getData fills the defaults: the first warehouse from the list, an entry time of now, and a
 * leave time two hours later. The click handlers let the user change the warehouse, the times, the
 * reason and the remark. The fields ckbh, ksjsTime and bbyys carry these choices between the
 * handlers and postData. initListener uses tvReportReason, which initView assigns, so initView
 * must run first. A successful post sends a BaiBeiListEntity on EventBus and closes the screen.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityChuRuKuBbBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/** 报备出入库新增 */
public class BaoBeiCrkAddActivity extends XBaseActivity<ActivityChuRuKuBbBinding>
        implements View.OnClickListener {
    // 选中的开始时间时间戳
    private long ksjsTime;
    /**
     * Holds the dictionary code (getDm) of the chosen report reason and is sent as "bbyy". It
     * stays null until a reason is picked in onReportReasonSelected.
     */
    private String bbyys;
    /**
     * Holds the warehouse id, set by showDefaultWarehouse or onWarehouseSelected. It is sent in
     * the submit body and used in the stock query.
     */
    private String ckbh;
    /**
     * Looked up by id in initView. Every later use, including initListener and the quantity
     * watcher, needs it to be non-null.
     */
    private TextView tvReportReason;
    private LinearLayout llChemicalInfo; // 化学品信息区域
    private TextView tvChemicalQuantityTitle; // 化学品数量标题
    /**
     * 获取当前仓库下的化学品名称
     */
    private void initChemicalName() {
        // Reads the token stored under "params_token" and passes it with ckbh to
        // StringHelper.appendEncrypted, which builds the value that follows "query=" in the URL.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("ckbh="), ckbh, token);
        
        // The final URL is the host, then the inventory path, then the query built above.
        String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/yzd/ck/kc/lb?query=", query);
        RequestParams params = new RequestParams(url);
        // The header declares a form encoding while Origin-Content-Type declares JSON; both
        // headers go out with the GET.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The GET shows a loading dialog while it runs; on failure only the message from the
        // server is shown as a toast.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errCode, String msg) {
                XToastUtil.showToast(BaoBeiCrkAddActivity.this, msg);
            }
            
            @Override
            public void onFinished() {
            }
            
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // A status of 0 means success; any other status shows the server's errorInfo
                    // instead.
                    if (status == 0) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        Gson gson = new Gson();
                        // A TypeToken is needed so that Gson keeps the element type when it maps
                        // the "data" array into a list of ChemicalInventory.
                        List<ChemicalInventory> chemicals = gson.fromJson(
                                dataArray.toString(), 
                                new TypeToken<List<ChemicalInventory>>(){}.getType());
                        
                        // With no stock rows, tapping the chemical name only shows a hint to
                        // complete the warehouse's inventory. Each response replaces the previous
                        // click listener, so the latest query decides what a tap does.
                        if (chemicals == null || chemicals.isEmpty()) {
                            binding.tvChemicalName.setOnClickListener(v -> {
                                XToastUtil.showToast(BaoBeiCrkAddActivity.this,
                                        "请前往仓库管理编辑仓库信息，完善该仓库的化学品库存信息");
                            });
                        } else {
                            // With stock rows, the tap opens the picker over this exact list,
                            // which the lambda captures.
                            binding.tvChemicalName.setOnClickListener(v -> {
                                showChemicalStockDialog(chemicals, v);
                            });
                        }
                    } else {
                        XToastUtil.showToast(BaoBeiCrkAddActivity.this, jsonObject.getString("errorInfo"));
                    }
                } catch (Exception e) {
                    // Any failure while parsing, whether from JSON or Gson, ends in a toast with
                    // the exception message.
                    XToastUtil.showToast(BaoBeiCrkAddActivity.this, "数据解析失败: " + e.getMessage());
                }
            }
        });
    }
    /**
     * 化学品库存信息
     */
    public static class ChemicalInventory {
        /**
         * Gson fills these fields by name. The picker shows hxpmc, kcsl and the name of kcdw, and
         * bh becomes the tag of tvChemicalName.
         */
        private Long bh; 
        private Long ckbh; 
        private String hxpmc; 
        private Unit kcdw; 
        private Long kcsl;
        /**
         * The private no-arg constructor does not stop Gson, which builds instances through
         * reflection.
         */
        private ChemicalInventory() {}
        /**
         * The unit's name is shown to the user, while its code is copied into unitCode when a
         * chemical is picked.
         */
        public static class Unit {
            private String code;
            private String name;
            public String getCode() { return code; }
            public String getName() { return name; }
        }
        public Long getBh() { return bh; }
        public Long getCkbh() { return ckbh; }
        public String getHxpmc() { return hxpmc; }
        public Unit getKcdw() { return kcdw; }
        public Long getKcsl() { return kcsl; }
        public void setBh(Long bh) { this.bh = bh; }
        public void setCkbh(Long ckbh) { this.ckbh = ckbh; }
        public void setHxpmc(String hxpmc) { this.hxpmc = hxpmc; }
        public void setKcdw(Unit kcdw) { this.kcdw = kcdw; }
        public void setKcsl(Long kcsl) { this.kcsl = kcsl; }
    }

    /**
     * Holds the unit code of the most recently picked chemical; it stays null until a pick is
     * made.
     */
    String unitCode;
    /**
     * 显示化学品库存选择对话框
     */
    void showChemicalStockDialog(List<ChemicalInventory> chemicals, View view) {
        // Builds one label per stock row. For example, hxpmc "X", kcsl 5 and unit name "kg" give
        // "X(剩余5kg)".
        ArrayList<String> chemicalList = new ArrayList<>();
        for (ChemicalInventory chemical : chemicals) {
            // A row that throws while its label is built, for example one with a null kcdw, is
            // skipped and does not appear in the list.
            try {
                String displayText = chemical.getHxpmc() + "(剩余" + chemical.getKcsl() + chemical.getKcdw().getName() + ")";
                chemicalList.add(displayText);
            } catch (Exception e) {
            }
        }
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(BaoBeiCrkAddActivity.this, "确定", chemicalList);
        // Finds the chosen row again by rebuilding each label and comparing it to the selected
        // text. If two rows produce the same label, the first one wins.
        dialog.setOnClickDataListener(() -> {
            String selectedData = dialog.getData();
            binding.tvChemicalName.setText(selectedData);
            for (ChemicalInventory chemical : chemicals) {
                String displayText = chemical.getHxpmc() + "(剩余" + chemical.getKcsl() + chemical.getKcdw().getName() + ")";
                if (displayText.equals(selectedData)) {
                    // bh is stored as the tag on the name view, and the unit name fills the unit
                    // field.
                    binding.tvChemicalName.setTag(chemical.getBh());
                    binding.tvChemicalUnit.setText(chemical.getKcdw().getName());
                    unitCode = chemical.getKcdw().getCode();
                    EditText lastNumEditText = findViewById(R.id.et_chemical_quantity);
                    // The tag holds kcsl as a Long, which the quantity watcher reads as the
                    // outbound limit. The text is cleared so that an old number is not left
                    // sitting against the new limit.
                    lastNumEditText.setTag(chemical.getKcsl());
                    lastNumEditText.setText("");
                    break;
                }
            }
        });
        dialog.show();
    }
    @Override
    public void initView() {
        // Registers for InputEntity events, which return the remark text; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvReportReason = findViewById(R.id.tv_report_reason);
        llChemicalInfo = findViewById(R.id.ll_chemical_info);
        tvChemicalQuantityTitle = findViewById(R.id.tv_chemical_quantity_title);
        EditText etChemicalQuantity = findViewById(R.id.et_chemical_quantity);
        // Keeps the quantity a valid int and, for an outbound reason, no larger than the stock
        // stored in the tag.
        etChemicalQuantity.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before each user edit, so that a rejected edit can be
            // rolled back to it.
            private String oldText = "";

            // Set while the watcher rewrites the text itself. s.replace fires the watcher again,
            // and without this flag the rollback would be checked and recorded as a fresh edit.
            private boolean ignore = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignore) {
                    oldText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignore) {
                    return;
                }
                // Empty text is accepted, so the user can clear the field.
                if (s.length() <= 0) {
                    return;
                }
                try {
                    // Text that is not a whole number, or that is beyond the int range such as
                    // "12a", throws here and is rolled back in the catch.
                    int value = Integer.parseInt(s.toString());
                    // The stock limit applies only when the reason text is exactly "化学品出库".
                    if (!"化学品出库".equals(tvReportReason.getText().toString())) {
                        return;
                    }
                    Object tag = etChemicalQuantity.getTag();
                    if (tag != null) {
                        long lastNum = (Long) tag;
                        // For example, with kcsl 50 and old text "5", typing "1" gives 51, which
                        // is over the limit, so the text goes back to "5".
                        if (value > lastNum) {
                            ignore = true;
                            s.replace(0, s.length(), oldText);
                            XToastUtil.showToast(BaoBeiCrkAddActivity.this, 
                                "出库数量不能大于库存数量：" + lastNum);
                            ignore = false;
                        }
                    }
                } catch (NumberFormatException e) {
                    ignore = true;
                    s.replace(0, s.length(), oldText);
                    XToastUtil.showToast(BaoBeiCrkAddActivity.this, "请输入有效的整数");
                    ignore = false;
                }
            }
        });
    }
    @Override
    public void initListener() {
        // Each of these views is sent to onClick, which branches on the view id.
        binding.btSure.setOnClickListener(this);
        binding.tvCkmcName.setOnClickListener(this);
        binding.tvJrsj.setOnClickListener(this);
        binding.tvLksj.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        tvReportReason.setOnClickListener(this);
    }
    /**
     * 初始化化学品单位选择
     */
    private void initChemicalUnitSelection() {
        // Tapping the unit field opens the fixed list of units from showUnitDialog.
        TextView tvChemicalUnit = findViewById(R.id.tv_chemical_unit);
        tvChemicalUnit.setOnClickListener(v -> {
            showUnitDialog(tvChemicalUnit, v);
        });
    }
    /**
     * 显示单位选择对话框
     */
    private void showUnitDialog(TextView tvChemicalUnit, View v) {
        // Six fixed labels; the chosen label is written into the unit field as it stands.
        ArrayList<String> units = new ArrayList<>(Arrays.asList(
                "毫升(体积单位)", "升(体积单位)", "立方米(体积单位)",
                "克(质量单位)", "千克(质量单位)", "吨(质量单位)"
        ));
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(BaoBeiCrkAddActivity.this, "确定", units);
        dialog.setOnClickDataListener(() -> {
            tvChemicalUnit.setText(dialog.getData());
        });
        dialog.show();
    }
    @Override
    public void getData() {
        // Loads the warehouse list and shows its first entry as the default.
        FactoryUtils.getZiDianList(this, "/precursor/crkbb/qy/ck", "", list -> showDefaultWarehouse(list));
        // The entry time defaults to the current time, formatted to the minute.
        binding.tvJrsj.setText(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm"));
        // 默认离开时间为当前时间 +2 小时
        Calendar instance = Calendar.getInstance();
        Date ksDate = instance.getTime();
        // ksjsTime is set to now, so the leave-time picker starts from the default entry time.
        ksjsTime = ksDate.getTime();
        // Two hours is 7,200,000 ms. For example, an entry at 10:15 gives a default leave time of
        // 12:15.
        long timeMillis = ksDate.getTime() + 2 * 60 * 60 * 1000;
        binding.tvLksj.setText(XDateUtil.getStringByFormat(timeMillis, "yyyy-MM-dd HH:mm"));
    }
    @Override
    public ActivityChuRuKuBbBinding getViewBinding() {
        return ActivityChuRuKuBbBinding.inflate(getLayoutInflater());
    }
    /**
     * 处理进入时间选择，只接受当前之后的时间
     */
    private void onStartTimePicked(Date date, View v) {
        long pickedTime = date.getTime();
        String format = StringHelper.formatDate("yyyy-MM-dd HH:mm", date);
        // The current time is formatted to the minute and parsed back, which drops the seconds; at
        // 10:15:40 the limit becomes 10:15:00.
        String dijiaru = XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
        long anzi = XDateUtil.getDateByFormat(dijiaru, "yyyy-MM-dd HH:mm").getTime();
        // The picked time must be strictly later than that limit, or it is rejected with a toast.
        if (pickedTime > anzi) {
            ksjsTime = pickedTime;
            binding.tvJrsj.setText(format);
            // The leave time is cleared because it was set against the old entry time and may fall
            // outside the new four-hour window.
            binding.tvLksj.setText("");
        } else {
            XToastUtil.showToast(this, "请选择当前之后的时间");
        }
    }
    private void onEndTimePicked(Date date, View v) {
        // 离开时间不能早于进入时间，且需在进入后4小时内
        if (ksjsTime > date.getTime()) {
            XToastUtil.showToast(this, "计划进入时间早于离开时间");
            return;
        }
        // Only when StrUtils.isWithin4Hours accepts the pair is the leave text updated; otherwise
        // a toast is shown.
        boolean tingfang = StrUtils.isWithin4Hours(date.getTime(), ksjsTime);
        if (tingfang) {
            String format = StringHelper.formatDate("yyyy-MM-dd HH:mm", date);
            binding.tvLksj.setText(format);
        } else {
            XToastUtil.showToast(this, "离开时间需要小于等于4小时");
        }
    }
    /**
     * 处理报备原因选择
     */
    private void onReportReasonSelected(BaseZiDianDialog d) {
        // The code is kept for the submit body, and the name is shown in the reason field.
        bbyys = d.getData().getDm();
        String mc = d.getData().getMc();
        this.tvReportReason.setText(mc);
        if ("化学品出库".equals(mc) || "化学品入库".equals(mc)) {
            llChemicalInfo.setVisibility(View.GONE);
        } else {
            llChemicalInfo.setVisibility(View.GONE);
        }
    }
    private void onSubmitButtonClick() {
        String reportReason = tvReportReason.getText().toString();
        // Only the empty reason is caught here; postData checks every field again.
        if (reportReason.isEmpty()) {
            XToastUtil.showToast(this, "请选择报备原因");
        } else {
            postData();
        }
    }
    private void postData() {
        //访问的url
        String urlfs = "/precursor/crkbb/xz";
        // The post URL is the host followed by the submit path.
        String url = StringHelper.appendHostUrl(new StringBuilder(), urlfs);
        RequestParams params = new RequestParams(url);
        //添加的请求头
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The checks run in order, and the first one that fails shows a toast and returns before
        // any request is sent.
        if (StringHelper.isTextViewEmpty(binding.tvCkmcName)) {
            XToastUtil.showToast(this, "请选择仓库");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJrsj)) {
            XToastUtil.showToast(this, "请选择进入时间");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvLksj)) {
            XToastUtil.showToast(this, "请选择离开时间");
            return;
        }
        String reslet = binding.tvReportReason.getText().toString();
        if (TextUtils.isEmpty(reslet)) {
            XToastUtil.showToast(this, "请选择报备原因");
            return;
        }
        // Only the reason "其他" requires a remark.
        if ("其他".equals(reslet)) {
            if (StringHelper.isTextViewEmpty(binding.tvRemark)) {
                XToastUtil.showToast(this, "请填写备注");
                return;
            }
        }
        // Every value is taken from the screen text at submit time, except ckbh, bbyys and the
        // fixed "sjLy" of "3".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckbh", ckbh); 
            jsonObject.put("ckmc", binding.tvCkmcName.getText().toString()); 
            jsonObject.put("jrsj", binding.tvJrsj.getText().toString()); 
            jsonObject.put("lksj", binding.tvLksj.getText().toString());
            jsonObject.put("bbyy", bbyys);
            jsonObject.put("bz", binding.tvRemark.getText().toString()); 
            jsonObject.put("sjLy", "3"); 
        } catch (JSONException e) {
        }
        String content = jsonObject.toString();
        // Whatever the helper returns from btSure and "params_token" is used as the encryption
        // key. Both failure paths below re-enable btSure so the user can retry.
        String key = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        // The JSON body is encrypted with SM2Utils before it is posted.
        String enCont = SM2Utils.encrypt(key, content);
        XHttpUtils.postJsonNoCan(this, params, enCont, 
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), 
                new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errCode, String msg) {
                // Re-enables the submit button after a network failure, so the form can be sent
                // again.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                XResultData jsonData = gson.fromJson(string, new TypeToken<XResultData>() {
                }.getType());
                // A status of 0 counts as success; any other status shows errorInfo and re-enables
                // the button.
                if (jsonData.getStatus() == 0) {
                    XToastUtil.showToast(BaoBeiCrkAddActivity.this, getString(R.string.sub_sucess));
                    // 刷新主页数据
                    EventBus.getDefault().post(new BaiBeiListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(BaoBeiCrkAddActivity.this, jsonData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }
        });
    }
    /**
     * 显示报备原因选择对话框
     */
    private void showReportReasonDialog() {
        // 默认隐藏化学品入库/出库信息
        llChemicalInfo.setVisibility(View.GONE);
        // Fetches the dictionary type "crkbb_yy" and shows it as the list of reasons.
        FactoryUtils.getBaseDataType(this, "crkbb_yy", list -> showReportReasonChoices(list));
    }
    /**
     * 显示仓库选择对话框
     */
    private void showWarehouseDialog(List<ZiDianEntity> entities) {
        // The cast needs the list from FactoryUtils to be an ArrayList at runtime.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) entities);
        baseZiDianDialog.setOnClickDataListener(() -> onWarehouseSelected(baseZiDianDialog));
        baseZiDianDialog.show();
    }
    /**
     * 处理仓库选择
     */
    private void onWarehouseSelected(BaseZiDianDialog ziDianDialog) {
        // Changing the warehouse clears the reason and every chemical field, so no value from the
        // old warehouse is carried into the new one.
        binding.tvCkmcName.setText(ziDianDialog.getData().getCkmc());
        ckbh = ziDianDialog.getData().getCkbh();
        tvReportReason.setText("");
        binding.tvChemicalName.setText("");
        binding.etChemicalQuantity.setText("");
        binding.etChemicalQuantity.setTag("");
        binding.tvChemicalUnit.setText("");
        llChemicalInfo.setVisibility(View.GONE);
    }
    /**
     * 显示报备原因选择列表
     */
    private void showReportReasonChoices(List<ZiDianEntity> entities) {
        BaseZiDianDialog ziDianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) entities);
        ziDianDialog.setOnClickDataListener(() -> onReportReasonSelected(ziDianDialog));
        ziDianDialog.show();
    }
    /**
     * 默认选中第一个仓库
     */
    private void showDefaultWarehouse(List<ZiDianEntity> entities) {
        // entities.get(0) needs the list to hold at least one warehouse.
        binding.tvCkmcName.setText(entities.get(0).getCkmc());
        ckbh = entities.get(0).getCkbh();
    }
    /**
     * 更新化学品数量标题
     */
    private void updateChemicalQuantityTitle(String reason) {
        EditText etChemicalQuantity = findViewById(R.id.et_chemical_quantity);
        // Only the outbound and inbound reasons change the hint and title; any other reason leaves
        // them as they are.
        if ("化学品出库".equals(reason)) {
            etChemicalQuantity.setHint("请输入出库数量");
            tvChemicalQuantityTitle.setText("出库数量");
        } else if ("化学品入库".equals(reason)) {
            etChemicalQuantity.setHint("请输入入库数量");
            tvChemicalQuantityTitle.setText("入库数量");
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // onSubmitButtonClick runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                onSubmitButtonClick();
            }
        } else if (v.getId() == R.id.tv_ckmc_name) {
            // The warehouse list is fetched again on every tap before the dialog opens.
            FactoryUtils.getZiDianList(this, "/precursor/crkbb/qy/ck", "", list -> showWarehouseDialog(list));
        } else if (v.getId() == R.id.tv_jrsj) {
            Calendar instance = Calendar.getInstance();
            Calendar endTime2 = Calendar.getInstance();
            // Calendar months start at 0, so 2300, 11, 31 is 31 December 2300, the latest date the
            // picker allows.
            endTime2.set(2300, 11, 31);
            TimePickerBuilder builder = new TimePickerBuilder(this,
                    (date, pickerView) -> onStartTimePicked(date, pickerView));
            // The flags turn on year, month, day, hour and minute and turn off seconds.
            builder = AppUiHelpers.configureTimePicker(builder, new boolean[]{true, true, true, true, true, false}, 
                getResources().getColor(R.color.black), instance, endTime2);
            AppUiHelpers.showPickerDate(builder, instance, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_lksj) {
            // The leave picker stays closed until an entry time is shown.
            if (StringHelper.isTextViewEmpty(binding.tvJrsj)) {
                XToastUtil.showToast(this, "请选择计划进入时间");
                return;
            }
            Calendar startTime3 = Calendar.getInstance();
            startTime3.setTime(new Date(ksjsTime));
            Calendar endTime4 = Calendar.getInstance();
            // Four hours is 14,400,000 ms, so the picker covers ksjsTime up to ksjsTime plus four
            // hours and starts at ksjsTime.
            long timeMillis2 = ksjsTime + 4 * 60 * 60 * 1000;
            endTime4.setTime(new Date(timeMillis2));
            TimePickerBuilder builder = new TimePickerBuilder(this,
                    (date, pickerView) -> onEndTimePicked(date, pickerView));
            builder = AppUiHelpers.configureTimePickerRange(builder, new boolean[]{true, true, true, true, true, false},
                startTime3, endTime4, startTime3);
            AppUiHelpers.showPicker(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_remark) {
            // Opens InputInfoActivity with a title and hint; the typed text comes back as an
            // InputEntity to onEvent.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请填写出入库原因");
            AppUiHelpers.putBundleTextInt(binding.tvRemark, bundle, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_report_reason) {
            showReportReasonDialog();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {
        if (inputEntity == null) {
            return;
        }
        // Copies the returned text into the remark field, where postData reads it.
        binding.tvRemark.setText(inputEntity.getInfo());
    }

    // ==================== 监听器回调入口（供 unnamed / 派发类调用） ====================

    public static void onStartTimePicked(BaoBeiCrkAddActivity activity, Date date, View view) {
        // These static forwarders let code outside the instance reach the private handlers, each
        // with the activity passed in.
        activity.onStartTimePicked(date, view);
    }

    public static void onEndTimePicked(BaoBeiCrkAddActivity activity, Date date, View view) {
        activity.onEndTimePicked(date, view);
    }

    public static void showReportReasonChoices(BaoBeiCrkAddActivity activity, List list) {
        activity.showReportReasonChoices(list);
    }

    public static void showWarehouseDialog(BaoBeiCrkAddActivity activity, List list) {
        activity.showWarehouseDialog(list);
    }

    public static void handleWarehouseList(BaoBeiCrkAddActivity activity, List list) {
        // This entry runs the default-warehouse handler, not the warehouse dialog.
        activity.showDefaultWarehouse(list);
    }

    public static void onWarehouseSelected(BaoBeiCrkAddActivity activity, BaseZiDianDialog dialog) {
        activity.onWarehouseSelected(dialog);
    }

    public static void onReportReasonSelected(BaoBeiCrkAddActivity activity, BaseZiDianDialog dialog) {
        activity.onReportReasonSelected(dialog);
    }

    public static void onTextViewClick(BaoBeiCrkAddActivity activity, TextView tvChemicalUnit, View view) {
        // Opens the same unit dialog that the unit field's click listener opens.
        activity.showUnitDialog(tvChemicalUnit, view);
    }

    /**
     * 单位选择结果写入单位控件
     */
    public static void setSelectedUnit(BaseStringSelectDialog dialog, TextView tvChemicalUnit) {
        // Performs the same write as the listener in showUnitDialog: the selected label goes into
        // the unit field.
        tvChemicalUnit.setText(dialog.getData());
    }
}
