/*
 * Runs a warehouse outbound entry screen. It picks a container, lets the user enter an amount in a
 * chosen unit, checks that amount against the container's current stock, and posts the outbound
 * record. A container can come from intent extras, a QR scan, or a picker dialog. All three paths
 * end in applySelectedContainer or showContainerInfo, which fill the shared container fields
 * (rqBh, hxpbh, hpmc, dqcl, units) and set isContainerSelected. Scan results and remark text
 * arrive as EventBus events, so the activity registers in initView and unregisters in onDestroy.
 * The container list is fetched once and cached in rongqiList until a container edit returns.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityChukuBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.works.transport.GoodsWeightUnitUtils;
import com.norvotec.jd831.utils.DecimalInputTextWatcher;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringListDialog;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.RongQiSelectDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ChuKuCallback;
import unnamed.ChuKuClickListener;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 仓库出库
 */
public class ChuKuActivity extends XBaseActivity<ActivityChukuBinding> {


    /**
     * Holds the chosen outbound time. Seconds and milliseconds are always zeroed, because the
     * picker and the display only go down to minutes.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Formats crksj for submission. Because the calendar's seconds are zeroed, the seconds part is
     * always ":00".
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final SimpleDateFormat sdfDisplay = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Server id of the selected container. submitData refuses to send unless it is above 0.
     */
    private long rqBh;

    /**
     * Chemical id of the selected container. A value of 0 or below means no chemical id, so
     * loadStockUnitList skips the unit request.
     */
    private long hxpbh;

    private String hpmc = "";

    private String rqmc = "";

    /**
     * Current stock in the container's own unit (containerStockUnit). Every limit check converts
     * the input amount into this unit before comparing.
     */
    private double dqcl;

    private String rqbhDisplay = "";

    private String ckmcDisplay = "";

    private static final String DEFAULT_STOCK_UNIT = "kg";

    /**
     * Unit that dqcl is measured in, taken from the container.
     */
    private String containerStockUnit = DEFAULT_STOCK_UNIT;

    /**
     * Unit the user types the amount in. It can differ from containerStockUnit, which is why
     * amounts are converted both ways.
     */
    private String selectedStockUnit = DEFAULT_STOCK_UNIT;

    /**
     * Reason code sent as ckyy. -1 means nothing has been chosen yet; onReasonSelected sets it to
     * 1 through 3.
     */
    private int ckyy = -1;

    /**
     * Becomes true only in showContainerInfo. It gates both the live amount check and submission.
     */
    private boolean isContainerSelected;

    /**
     * Re-entrancy guard. validateChukuWeightInput rewrites the EditText, which fires
     * afterTextChanged again; without this flag the check would run recursively on its own
     * correction.
     */
    private boolean isWeightCorrecting;

    /**
     * The order of these entries defines the reason codes: index 0 is sent as 1, index 1 as 2,
     * index 2 as 3.
     */
    private final String[] REASON_NAMES = new String[]{
            "销售/生产出库",
            "调拨出库（跨库平移）",
            "销毁处理（报废作业）"
    };

    /**
     * Cached container list from the server. When it is non-empty, loadRongqiList and scans use it
     * without a new request.
     */
    private final ArrayList<RongQiAdapter.RongQiItem> rongqiList = new ArrayList<>();

    /**
     * Units offered for the current chemical. It is refilled on every container change and stays
     * empty when hxpbh is 0 or below.
     */
    private final ArrayList<String> stockUnitList = new ArrayList<>();

    /**
     * Tag for InputInfoActivity results, so onEvent(InputEntity) accepts only the remark coming
     * back from this screen.
     */
    private static final int TAB_INPUT_CHUKU_REMARK = 88;

    /**
     * Request code for the container edit page. onActivityResult clears the cache when it returns,
     * so the next pick reloads edited data.
     */
    private static final int REQUEST_CODE_EDIT_CONTAINER = 3100;

    /**
     * Return values of selectContainerByScanResult. Only SCAN_SELECT_OK and SCAN_SELECT_NOT_FOUND
     * produce a toast in handlePendingScanSelection.
     */
    private static final int SCAN_SELECT_OK = 1;

    private static final int SCAN_SELECT_NOT_FOUND = 0;

    private static final int SCAN_SELECT_ZERO_STOCK = 2;

    /**
     * Set by startScan. Any String posted on the default EventBus reaches onEvent(String), so this
     * flag makes sure only a scan this screen started is handled.
     */
    private boolean awaitingScanResult;

    /**
     * Scan text waiting for the container list to load. It is consumed by
     * handlePendingScanSelection and cleared again when the list request finishes.
     */
    private String pendingScanResult = "";

    @Override
    public ActivityChukuBinding getViewBinding() {
        return ActivityChukuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("仓库出库");

        // Zeroing seconds here keeps the submitted time consistent with the minute-level display,
        // e.g. 10:15:42 becomes 10:15:00.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.tvChukuTime.setText(sdfDisplay.format(calendar.getTime()));

        binding.tvChukuReason.setText("请选择出库原因");
        binding.tvChukuReason.setTextColor(0xFFB7B7B7);

        // Extras describe a preselected container. rqBh stays 0 when the screen is opened without
        // one, and then no container info is shown.
        rqBh = getIntent().getLongExtra("bh", 0L);
        hxpbh = getIntent().getLongExtra("hxpbh", 0L);
        hpmc = getIntent().getStringExtra("hpmc");
        rqmc = getIntent().getStringExtra("rqmc");
        dqcl = getIntent().getDoubleExtra("dqcl", 0D);
        rqbhDisplay = StrUtils.getStringValue(getIntent().getStringExtra("rqbhStr"));
        ckmcDisplay = StrUtils.getStringValue(getIntent().getStringExtra("ckmc"));
        // The container unit is normalized first. The input unit then starts equal to it, so the
        // initial conversion factor is 1.
        setContainerStockUnitValue(getIntent().getStringExtra("stockUnit"));
        setStockUnitValue(containerStockUnit);
        loadStockUnitList();
        // Guarded registration, so a repeated initView does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A passed container is shown only when it has both an id and a name. If its chemical name
        // is empty, a prompt pointing to the container page is shown instead and the container is
        // not marked selected.
        if (rqBh > 0 && !TextUtils.isEmpty(rqmc)) {
            if (TextUtils.isEmpty(hpmc)) {
                RongQiDamageWarningDialog.showGeneric(this,
                        "未录入化学品",
                        "该容器尚未录入化学品，请先前往容器编辑页面录入化学品信息。",
                        "前往容器", new ActivityRunnable(this, 1));
                return;
            } else {
                showContainerInfo();
            }
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: any return from the edit page drops the cache, so the next
        // scan or pick fetches fresh data.
        if (requestCode == REQUEST_CODE_EDIT_CONTAINER) {
            rongqiList.clear();
        }
    }

    @Override
    public void initListener() {
        binding.llScanRongqi.setOnClickListener(new ChuKuClickListener(this, 0));
        binding.llPickRongqi.setOnClickListener(new ChuKuClickListener(this, 1));

        binding.llPickChukuTime.setOnClickListener(new ChuKuClickListener(this, 2));
        binding.llPickChukuReason.setOnClickListener(new ChuKuClickListener(this, 3));
        // After the base watcher processes the text, every edit re-checks the amount against the
        // current stock.
        binding.etChukuAmount.addTextChangedListener(
                new DecimalInputTextWatcher(binding.etChukuAmount, 14, 3) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        validateChukuWeightInput();
                    }
                });
        binding.tvChukuUnit.setOnClickListener(new ChuKuClickListener(this, 4));
        binding.llChukuRemark.setOnClickListener(new ChuKuClickListener(this, 5));

        binding.btSubmit.setOnClickListener(new ChuKuClickListener(this, 6));
    }

    // Static entry points used by the listener and callback classes.
    public static void dispatchScanRongqiClick(ChuKuActivity activity, View view) {
        activity.onScanRongqiClick(view);
    }

    private void onScanRongqiClick(View v) {
        startScan();
    }

    public static void dispatchPickRongqiClick(ChuKuActivity activity, View view) {
        activity.onPickRongqiClick(view);
    }

    private void onPickRongqiClick(View v) {
        loadRongqiList();
    }

    private void startScan() {
        // The flag must be set before leaving, because the scan result comes back later as an
        // EventBus String event.
        awaitingScanResult = true;
        XIntentUtil.redirectToNextActivity(ChuKuActivity.this, QrCodeActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        handleScanResult(msg);
    }

    private void handleScanResult(String scanResult) {
        // Ignores String events that arrive when no scan is in progress, and empty results. An
        // empty result leaves the flag set, so a later real result is still accepted.
        if (!awaitingScanResult) {
            return;
        }

        if (TextUtils.isEmpty(scanResult)) {
            return;
        }

        awaitingScanResult = false;
        pendingScanResult = scanResult.trim();
        if (TextUtils.isEmpty(pendingScanResult)) {
            XToastUtil.showToast(this, "未识别到容器二维码");
            return;
        }

        // If the list is already cached, the scan is resolved at once. Otherwise the list is
        // loaded first, and loadRongqiList resolves the pending scan after loading.
        if (!rongqiList.isEmpty()) {
            handlePendingScanSelection();
            return;
        }

        loadRongqiList();
    }

    /**
     * Returns false only when there is no pending scan. loadRongqiList relies on this to decide
     * between resolving the scan and opening the picker dialog.
     */
    private boolean handlePendingScanSelection() {
        if (TextUtils.isEmpty(pendingScanResult)) {
            return false;
        }

        String scan = pendingScanResult;
        // Cleared before matching so the same scan cannot be applied twice.
        pendingScanResult = "";
        int selectResult = selectContainerByScanResult(scan);
        if (selectResult == SCAN_SELECT_OK) {
            XToastUtil.showToast(this, "已识别并选中容器");
        } else if (selectResult == SCAN_SELECT_ZERO_STOCK) {
            // A toast or dialog was already shown inside selectContainerByScanResult.
        } else {
            XToastUtil.showToast(this, "目标容器不存在");
        }
        return true;
    }

    /**
     * 扫码选中容器；0=未找到，1=已选中，2=匹配成功但无可出库存量。
     */
    private int selectContainerByScanResult(String scanResult) {
        // Damaged containers are never matched, and the first non-damaged match in list order
        // wins.
        for (RongQiAdapter.RongQiItem rongQi : rongqiList) {
            if (rongQi.isDamage) {
                continue;
            }
            if (isScanMatched(rongQi, scanResult)) {
                // Zero, NaN or infinite stock stops selection here, with its own toast, so the
                // caller adds no second message.
                if (!hasChukuSelectableStock(rongQi)) {
                    XToastUtil.showToast(this, "该容器当前无存货，无法出库");
                    return SCAN_SELECT_ZERO_STOCK;
                }
                applySelectedContainer(rongQi);
                // applySelectedContainer shows the no-chemical dialog instead of selecting when
                // the container has no chemical. SCAN_SELECT_ZERO_STOCK is returned for that case
                // too, so no success toast follows the dialog.
                return rongQi.hasChemical() ? SCAN_SELECT_OK : SCAN_SELECT_ZERO_STOCK;
            }
        }
        return SCAN_SELECT_NOT_FOUND;
    }

    private boolean isScanMatched(RongQiAdapter.RongQiItem rongQi, String scanResult) {
        return RongQiScanUtils.isMatched(rongQi, scanResult);
    }

    private void loadRongqiList() {
        // Uses the cache when present. Only an empty cache triggers a request.
        if (!rongqiList.isEmpty()) {
            showRongqiDialog();
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Requests the first page with rows set to 100 for the current enterprise. Containers
        // beyond that page are not in the cache.
        params.put("page", 1);
        params.put("rows", 100);
        params.put("qybh", StrUtils.getCurrentQyBh());

        // The request body is built from params and the cached params_token through
        // CommonHelper.encryptMapAsJson, the same way submitData builds its body.
        String json = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/rqlb");

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, requestParams, json, DialogUtils.showLoadDialog(this,"加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<XResultPageData1<RongQiAdapter.RongQiItem>> resultData = new Gson().fromJson(
                            result,
                            new TypeToken<XResultData<XResultPageData1<RongQiAdapter.RongQiItem>>>(){}.getType()
                    );

                    // Only status 0 with data is treated as success. Any other status leaves the
                    // cache untouched and shows nothing.
                    if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                        List<RongQiAdapter.RongQiItem> list = resultData.getData().getRecords();
                        if (list != null && !list.isEmpty()) {
                            for (RongQiAdapter.RongQiItem item : list) {
                                // Each record is mapped from its API fields before it is cached or
                                // matched.
                                item.mapFromApi();
                            }
                            rongqiList.clear();
                            rongqiList.addAll(list);
                            // If a scan is waiting, it is resolved against the new list instead of
                            // opening the picker.
                            if (!handlePendingScanSelection()) {
                                showRongqiDialog();
                            }
                        } else {
                            XToastUtil.showToast(ChuKuActivity.this, "暂无容器数据");
                        }
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(ChuKuActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(ChuKuActivity.this, msg);
            }

            @Override
            public void onFinished() {
                // Clearing here makes sure a scan that arrived during this request is not applied
                // to a later, unrelated list load.
                pendingScanResult = "";
            }
        });
    }

    private void applySelectedContainer(RongQiAdapter.RongQiItem rongQi) {
        // A container without a chemical is never selected. The dialog offers to open its edit
        // page instead.
        if (!rongQi.hasChemical()) {
            showNoChemicalDialog(rongQi);
            return;
        }

        rqBh = rongQi.bh;
        // A negative chemical id is stored as 0, which makes loadStockUnitList skip the unit
        // request.
        hxpbh = rongQi.hxpbh > 0 ? rongQi.hxpbh : 0;
        hpmc = rongQi.hpmc;
        rqmc = rongQi.name;
        dqcl = rongQi.dqcl;
        rqbhDisplay = rongQi.code != null ? rongQi.code : "";
        ckmcDisplay = rongQi.ckName != null ? rongQi.ckName : "";
        // Same order as in initView: container unit, then input unit equal to it, then units
        // reloaded for the new chemical.
        setContainerStockUnitValue(rongQi.getStockUnit());
        setStockUnitValue(containerStockUnit);
        loadStockUnitList();
        showContainerInfo();
    }

    private static boolean hasChukuSelectableStock(RongQiAdapter.RongQiItem rongQi) {
        if (rongQi == null) {
            return false;
        }
        // Rejects NaN, infinite and non-positive stock, so only containers with something to
        // remove can be picked.
        double cl = rongQi.dqcl;
        return !Double.isNaN(cl) && !Double.isInfinite(cl) && cl > 0;
    }

    private void loadStockUnitList() {
        // Cleared at once so the unit dialog does not offer the previous chemical's units while
        // loading.
        stockUnitList.clear();
        // The id is captured so that callbacks for an older container are dropped when the user
        // has switched containers before the response arrives.
        final long requestHxpbh = hxpbh;
        if (requestHxpbh <= 0) {
            return;
        }
        HxpUnitRepository.load(this, requestHxpbh, new HxpUnitRepository.Callback() {
            @Override
            public void onSuccess(ArrayList<String> list) {
                if (requestHxpbh != hxpbh) {
                    return;
                }
                applyStockUnitList(list);
            }

            @Override
            public void onFailed(String msg) {
                if (requestHxpbh != hxpbh) {
                    return;
                }
                // A failure is applied as an empty list, which leaves the current unit as it is.
                applyStockUnitList(new ArrayList<>());
            }
        });
    }

    private void applyStockUnitList(java.util.List<String> list) {
        stockUnitList.clear();
        if (list != null) {
            stockUnitList.addAll(list);
        }
        // An empty list keeps the current unit. Otherwise the current unit is kept if it matches
        // an entry ignoring case, or else the first entry is used.
        if (stockUnitList.isEmpty()) {
            return;
        }
        String matched = GoodsWeightUnitUtils.matchUnitIgnoreCase(stockUnitList, selectedStockUnit);
        if (!TextUtils.isEmpty(matched)) {
            setStockUnitValue(matched);
        } else {
            setStockUnitValue(stockUnitList.get(0));
        }
        // A unit change changes the conversion, so an amount already typed is re-checked against
        // the stock.
        validateChukuWeightInput();
    }

    private void setContainerStockUnitValue(String rawStockUnit) {
        containerStockUnit = RongQiAdapter.RongQiItem.normalizeStockUnit(rawStockUnit);
    }

    private void setStockUnitValue(String unit) {
        // An empty unit falls back to kg, so selectedStockUnit is never empty after this call.
        selectedStockUnit = TextUtils.isEmpty(unit) ? DEFAULT_STOCK_UNIT : unit;
        binding.tvChukuUnit.setText(selectedStockUnit);
        binding.tvChukuUnit.setTextColor(0xFF333333);
    }

    private String getStockUnit() {
        return TextUtils.isEmpty(selectedStockUnit) ? DEFAULT_STOCK_UNIT : selectedStockUnit;
    }

    private String getContainerStockUnit() {
        return TextUtils.isEmpty(containerStockUnit) ? DEFAULT_STOCK_UNIT : containerStockUnit;
    }

    /**
     * Converts stock into the unit the user types in, e.g. 2 kg shown to a user typing in g gives
     * 2000.
     */
    private double convertContainerToInputUnit(double containerAmount) {
        return convertAmount(containerAmount, getContainerStockUnit(), getStockUnit());
    }

    private double convertInputToContainerUnit(double inputAmount) {
        return convertAmount(inputAmount, getStockUnit(), getContainerStockUnit());
    }

    /**
     * Equal normalized units return the amount unchanged, even for units this code does not know.
     * Otherwise both units must be in the same known group, and the result is amount × srcFactor /
     * dstFactor. Example: 500 ml to l is 500 × 1 / 1000 = 0.5. kg to ml gives NaN, because mass
     * and volume groups differ.
     */
    private static double convertAmount(double amount, String fromUnit, String toUnit) {
        String srcUnit = normalizeConvertUnit(fromUnit);
        String dstUnit = normalizeConvertUnit(toUnit);
        if (!TextUtils.isEmpty(srcUnit) && srcUnit.equals(dstUnit)) {
            return amount;
        }

        int srcGroup = getUnitGroup(fromUnit);
        int dstGroup = getUnitGroup(toUnit);
        if (srcGroup == 0 || srcGroup != dstGroup) {
            return Double.NaN;
        }

        double srcFactor = getUnitBaseFactor(fromUnit);
        double dstFactor = getUnitBaseFactor(toUnit);
        if (Double.isNaN(srcFactor) || Double.isNaN(dstFactor) || dstFactor == 0D) {
            return Double.NaN;
        }
        return amount * srcFactor / dstFactor;
    }

    /**
     * Group 1 is mass and group 2 is volume. 0 means an unknown unit, which convertAmount cannot
     * convert.
     */
    private static int getUnitGroup(String unit) {
        String u = normalizeConvertUnit(unit);
        if ("kg".equals(u) || "g".equals(u) || "mg".equals(u)) {
            return 1;
        }
        if ("l".equals(u) || "ml".equals(u)) {
            return 2;
        }
        return 0;
    }

    /**
     * Factors are relative to g for mass and ml for volume. Unknown units give NaN.
     */
    private static double getUnitBaseFactor(String unit) {
        String u = normalizeConvertUnit(unit);
        if ("kg".equals(u)) {
            return 1000D;
        }
        if ("g".equals(u)) {
            return 1D;
        }
        if ("mg".equals(u)) {
            return 0.001D;
        }
        if ("l".equals(u)) {
            return 1000D;
        }
        if ("ml".equals(u)) {
            return 1D;
        }
        return Double.NaN;
    }

    /**
     * Chinese unit names are mapped to their symbols. Anything else is trimmed and lower-cased
     * with Locale.US, so "KG" and "mL" become "kg" and "ml". Null or empty gives "".
     */
    private static String normalizeConvertUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        String u = unit.trim().toLowerCase(Locale.US);
        if ("千克".equals(unit.trim()) || "公斤".equals(unit.trim())) {
            return "kg";
        }
        if ("克".equals(unit.trim())) {
            return "g";
        }
        if ("毫克".equals(unit.trim())) {
            return "mg";
        }
        if ("升".equals(unit.trim()) || "公升".equals(unit.trim())) {
            return "l";
        }
        if ("毫升".equals(unit.trim())) {
            return "ml";
        }
        return u;
    }

    /**
     * Whole values print without decimals (3.0 gives "3"). Others keep up to nine fraction digits
     * (2.5 gives "2.5"). NaN and infinity print as "0".
     */
    private static String formatAmount(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.#########");
        return decimalFormat.format(value);
    }

    private String formatAmountWithContainerUnit(double value) {
        return formatAmount(value) + " " + getContainerStockUnit();
    }

    private void showNoChemicalDialog(RongQiAdapter.RongQiItem rongQi) {
        RongQiDamageWarningDialog.showGeneric(this,
                "未录入化学品",
                "该容器尚未录入化学品，请先前往容器编辑页添加化学品信息。",
                "前往添加化学品",
                new ActionRunnable(3, this, rongQi));
    }

    private void showDateTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The allowed range is 1 Jan 1900 up to now. A stored time later than now is pulled back
        // so the picker opens inside the range.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = (Calendar) calendar.clone();
        if (selectedDate.after(endDate)) {
            selectedDate = (Calendar) endDate.clone();
        }

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new ChuKuCallback(this));
        AppUiHelpers.showPickerCancelSubmit(
                AppUiHelpers.configureTimePickerRange(pvTime, new boolean[]{true, true, true, true, true, false},
                        startDate, endDate, selectedDate),
                getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    private void showReasonDialog() {
        ArrayList<String> reasonList = new ArrayList<>();
        for (String reason : REASON_NAMES) {
            reasonList.add(reason);
        }

        BaseStringListDialog baseStringListDialog = new BaseStringListDialog(this, reasonList);
        baseStringListDialog.setOnItemClickListener(new ChuKuCallback(this));
        baseStringListDialog.show();
    }

    private void showRongqiDialog() {
        // Damaged containers and containers without usable stock are left out of the dialog. The
        // dialog's positions therefore refer to availableList, not to rongqiList.
        ArrayList<RongQiAdapter.RongQiItem> availableList = new ArrayList<>();
        for (RongQiAdapter.RongQiItem rongQi : rongqiList) {
            if (rongQi.isDamage || !hasChukuSelectableStock(rongQi)) {
                continue;
            }
            availableList.add(rongQi);
        }
        if (availableList.isEmpty()) {
            XToastUtil.showToast(this, "暂无可用容器");
            return;
        }

        RongQiSelectDialog dialog = new RongQiSelectDialog(this, availableList);
        dialog.setOnRongQiSelectListener(new ChuKuCallback(this));
        dialog.show();
    }

    private void showStockUnitDialog() {
        if (stockUnitList.isEmpty()) {
            XToastUtil.showToast(this, "暂无单位数据");
            return;
        }
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", stockUnitList);
        // The preselection uses an exact, case-sensitive match. If the current unit is not found,
        // no default is set.
        int selectIndex = stockUnitList.indexOf(selectedStockUnit);
        if (selectIndex >= 0) {
            dialog.setDefaultSelectedIndex(selectIndex);
        }
        dialog.setOnClickDataListener(new DialogResultDispatcher(4, this, dialog));
        dialog.show();
    }

    public static void dispatchPickChukuTimeClick(ChuKuActivity activity, View view) {
        activity.onPickChukuTimeClick(view);
    }

    private void onPickChukuTimeClick(View v) {
        showDateTimePicker();
    }

    public static void dispatchPickChukuReasonClick(ChuKuActivity activity, View view) {
        activity.onPickChukuReasonClick(view);
    }

    private void onPickChukuReasonClick(View v) {
        showReasonDialog();
    }

    public static void dispatchPickStockUnitClick(ChuKuActivity activity, View view) {
        activity.onPickStockUnitClick(view);
    }

    private void onPickStockUnitClick(View v) {
        showStockUnitDialog();
    }

    public static void dispatchChukuRemarkClick(ChuKuActivity activity, View view) {
        activity.onChukuRemarkClick(view);
    }

    private void onChukuRemarkClick(View v) {
        openRemarkInput();
    }

    public static void dispatchSubmitButtonClick(ChuKuActivity activity, View view) {
        activity.onSubmitButtonClick(view);
    }

    private void onSubmitButtonClick(View v) {
        submitData();
    }

    public static void dispatchOpenRongqiEditFromView(ChuKuActivity activity) {
        activity.openRongqiEditFromView();
    }

    /**
     * Opens the edit page for the current container and closes this screen. Unlike
     * openRongqiEditForNoChemical, it does not wait for a result.
     */
    private void openRongqiEditFromView() {
        Intent intent = new Intent(ChuKuActivity.this, RongQiEditActivity.class);
        Bundle args = StringHelper.createStringBundle("mode", "edit");
        args.putLong("bh", rqBh);
        args.putString("name", rqmc);
        args.putString("code", rqbhDisplay);
        args.putString("ck", ckmcDisplay);
        intent.putExtras(args);
        startActivity(intent);
        finish();
    }

    public static void dispatchDateTimePicked(ChuKuActivity activity, Date date, View view) {
        activity.onDateTimePicked(date, view);
    }

    private void onDateTimePicked(Date date, View v) {
        // A future time is replaced by the current time, with a toast. Either way seconds are
        // zeroed again to keep the minute precision.
        if (date.after(new Date())) {
            calendar.setTime(new Date());
            XToastUtil.showToast(this, "出库时间不能晚于当前时间");
        } else {
            calendar.setTime(date);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.tvChukuTime.setText(sdfDisplay.format(calendar.getTime()));
    }

    public static void dispatchReasonSelected(ChuKuActivity activity, int pos, String reason) {
        activity.onReasonSelected(pos, reason);
    }

    /** 出库原因标识为列表位置 + 1 */
    private void onReasonSelected(int pos, String reason) {
        // Position 1 gives code 2 and the label "调拨出库（跨库平移）". The label is read from REASON_NAMES
        // by position, not from the reason argument.
        ckyy = pos + 1;
        binding.tvChukuReason.setText(REASON_NAMES[pos]);
        binding.tvChukuReason.setTextColor(0xFF333333);
    }

    public static void dispatchRongqiSelected(ChuKuActivity activity, int pos, RongQiAdapter.RongQiItem rongQi) {
        activity.onRongqiSelected(pos, rongQi);
    }

    private void onRongqiSelected(int pos, RongQiAdapter.RongQiItem rongQi) {
        applySelectedContainer(rongQi);
    }

    public static void dispatchStockUnitSelected(ChuKuActivity activity, BaseStringSelectDialog dialog) {
        activity.onStockUnitSelected(dialog);
    }

    private void onStockUnitSelected(BaseStringSelectDialog dialog) {
        // The unit changed, so an amount already typed is re-checked in the new unit.
        setStockUnitValue(dialog.getData());
        validateChukuWeightInput();
    }

    private void validateChukuWeightInput() {
        // Does nothing until a container with positive stock is selected, or while its own
        // correction is being written back.
        if (isWeightCorrecting || !isContainerSelected || dqcl <= 0) {
            return;
        }

        String input = ProviderHelpers.trimmedText(binding.etChukuAmount);
        if (TextUtils.isEmpty(input)) {
            return;
        }

        try {
            double inputAmount = Double.parseDouble(input);
            // Example: stock 2 kg, input unit g, typed 2500. That is 2.5 kg, above 2, so the field
            // is rewritten to 2000 g. Units that cannot be converted skip the check, and
            // submitData then rejects them.
            double containerAmount = convertInputToContainerUnit(inputAmount);
            if (Double.isNaN(containerAmount)) {
                return;
            }
            if (containerAmount > dqcl) {
                double maxAmount = convertContainerToInputUnit(dqcl);
                if (Double.isNaN(maxAmount)) {
                    return;
                }
                // The flag stays set during setText so the watcher call it triggers returns
                // immediately.
                isWeightCorrecting = true;
                String maxText = formatAmount(maxAmount);
                binding.etChukuAmount.setText(maxText);
                binding.etChukuAmount.setSelection(maxText.length());
                XToastUtil.showToast(this, "出库量不能大于当前存量（" + formatAmountWithContainerUnit(dqcl) + "）");
                isWeightCorrecting = false;
            }
        } catch (NumberFormatException ignored) {
            // ignore invalid input
        }
    }

    private void openRemarkInput() {
        Bundle chukuBundle = CommonHelper.makeBundle(
                "title", "报备备注",
                "hint", "请填写出库单号、流向或相关合规性报备信息");
        CharSequence remark = binding.tvChukuRemark.getText();
        // The current remark is passed in so the input page opens with it. The reply comes back
        // through onEvent(InputEntity) tagged with TAB_INPUT_CHUKU_REMARK.
        chukuBundle.putString("info", remark != null ? remark.toString() : "");
        chukuBundle.putString("len", "200");
        chukuBundle.putInt("tab", TAB_INPUT_CHUKU_REMARK);
        XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, chukuBundle);
    }

    private void showContainerInfo() {
        // This is the only place a container becomes selected. Empty display values are shown as
        // "-".
        isContainerSelected = true;
        String chemAmountStr = formatAmountWithContainerUnit(dqcl);
        StringBuilder builder = new StringBuilder();
        AppUiHelpers.appendFour(builder, rqmc, "（",
                TextUtils.isEmpty(hpmc) ? "-" : hpmc, " | 当前存量：");
        binding.tvSelectRongqi.setText(
                StringHelper.appendAndBuild(builder, chemAmountStr, "）"));
        binding.tvSelectRongqi.setTextColor(0xFF333333);

        binding.llRongqiInfo.setVisibility(View.VISIBLE);
        binding.tvRongqiCodeVal.setText(TextUtils.isEmpty(rqbhDisplay) ? "-" : rqbhDisplay);
        binding.tvRongqiWarehouseVal.setText(TextUtils.isEmpty(ckmcDisplay) ? "-" : ckmcDisplay);
        binding.tvRongqiGoodsVal.setText(TextUtils.isEmpty(hpmc) ? "-" : hpmc);
        binding.tvRongqiCl.setText(chemAmountStr);
    }

    public static void dispatchOpenRongqiEditForNoChemical(ChuKuActivity activity, RongQiAdapter.RongQiItem rongQi) {
        activity.openRongqiEditForNoChemical(rongQi);
    }

    private void openRongqiEditForNoChemical(RongQiAdapter.RongQiItem rongQi) {
        Intent intent = new Intent(this, RongQiEditActivity.class);
        Bundle args = StringHelper.createStringBundle("mode", "edit");
        args.putLong("bh", rongQi.bh);
        args.putString("name", rongQi.name);
        args.putString("hxp", TextUtils.isEmpty(rongQi.hpmc) ? "" : rongQi.hpmc);
        args.putLong("hxpbh", rongQi.hxpbh > 0 ? rongQi.hxpbh : 0);
        args.putString("code", rongQi.code);
        args.putString("ck", rongQi.ckName);
        args.putLong("ckbh", rongQi.ckbh);
        args.putLong("qybh", rongQi.qybh);
        intent.putExtras(args);
        // Opened for a result so this screen stays. On return onActivityResult drops the cache,
        // and the edited container is reloaded on the next scan or pick.
        startActivityForResult(intent, REQUEST_CODE_EDIT_CONTAINER);
    }

    private void submitData() {
        // Checks run in this order: container, amount present, numeric, above 0, convertible,
        // within stock, reason, remark. The first failure shows a toast and stops.
        if (!isContainerSelected || rqBh <= 0) {
            XToastUtil.showToast(this, "请选择容器");
            return;
        }

        String countText = ProviderHelpers.trimmedText(binding.etChukuAmount);
        if (TextUtils.isEmpty(countText)) {
            XToastUtil.showToast(this, "请输入出库量");
            return;
        }

        final double amount;
        try {
            amount = Double.parseDouble(countText);
        } catch (NumberFormatException e) {
            XToastUtil.showToast(this, "出库量格式不正确");
            return;
        }
        if (amount <= 0) {
            XToastUtil.showToast(this, "出库量必须大于0");
            return;
        }

        // The limit is checked in the container's unit, but hpsl and dw send the amount in the
        // user's unit.
        double containerAmount = convertInputToContainerUnit(amount);
        if (Double.isNaN(containerAmount)) {
            XToastUtil.showToast(this, "当前单位无法与容器存量单位换算");
            return;
        }
        if (containerAmount > dqcl) {
            XToastUtil.showToast(this, "出库量不能大于当前存量（" + formatAmountWithContainerUnit(dqcl) + "）");
            return;
        }

        if (ckyy < 1) {
            XToastUtil.showToast(this, "请选择出库原因");
            return;
        }

        String bz = binding.tvChukuRemark.getText().toString().trim();
        if (TextUtils.isEmpty(bz)) {
            XToastUtil.showToast(this, "请填写报备备注");
            return;
        }

        // Uses the seconds format; seconds are always 00 because the calendar is zeroed on every
        // change.
        String theCrksj = sdf.format(calendar.getTime());
        HashMap<String, Object> params = new HashMap<>();
        params.put("hpmc", TextUtils.isEmpty(hpmc) ? "" : hpmc);
        params.put("hpsl", amount);
        params.put("rqbh", rqBh);
        params.put("type", 1);
        params.put("dw", GoodsWeightUnitUtils.normalizeUnit(getStockUnit()));
        params.put("ckyy", ckyy);
        params.put("bz", bz);
        params.put("crksj", theCrksj);

        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/ckbc");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        String jsonBody = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));
        // Disabled to block a double submit while the request runs. onSuccess and onFailed both
        // re-enable it, while onFinished does not.
        binding.btSubmit.setEnabled(false);

        XHttpUtils.postJson(this, requestParams, jsonBody, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                binding.btSubmit.setEnabled(true);
                try {
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    // A missing status field throws, and the catch below reports it as a parse
                    // error.
                    if (response != null && response.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(ChuKuActivity.this, "出库提交成功");
                        // RESULT_OK tells the caller the outbound record was saved before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String msg = (response != null && response.has("errorInfo"))
                                ? response.get("errorInfo").getAsString() : "提交失败";
                        XToastUtil.showToast(ChuKuActivity.this, msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(ChuKuActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSubmit.setEnabled(true);
                XToastUtil.showToast(ChuKuActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // Only the remark input started by this screen is applied. A null info clears the field.
        if (entity != null && entity.getTab() == TAB_INPUT_CHUKU_REMARK) {
            String info = entity.getInfo() != null ? entity.getInfo() : "";
            binding.tvChukuRemark.setText(info);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // ==================== 监听器回调入口（ChuKuClickListener / ChuKuCallback / 派发类） ====================

    public static void onSelectWarehouseClick(ChuKuActivity activity, View view) {
        // Routes to the scan flow.
        activity.onScanRongqiClick(view);
    }

    public static void onSelectGoodsClick(ChuKuActivity activity, View view) {
        // Routes to the container picker.
        activity.onPickRongqiClick(view);
    }

    public static void onSelectDateClick(ChuKuActivity activity, View view) {
        // Routes to the time picker.
        activity.onPickChukuTimeClick(view);
    }

    public static void onSubmitClick(ChuKuActivity activity, View view) {
        // Routes to the reason picker, not to submission.
        activity.onPickChukuReasonClick(view);
    }

    public static void onSelectReceiverClick(ChuKuActivity activity, View view) {
        // Routes to the unit picker.
        activity.onPickStockUnitClick(view);
    }

    public static void onAddRowClick(ChuKuActivity activity, View view) {
        // Routes to the remark input.
        activity.onChukuRemarkClick(view);
    }

    public static void onScanClick(ChuKuActivity activity, View view) {
        // Routes to submission.
        activity.onSubmitButtonClick(view);
    }

    public static void forwardApplyReasonSelection(ChuKuActivity activity, int pos, String reason) {
        // Forwards a chosen reason position; the reason text itself is not used by the target.
        activity.onReasonSelected(pos, reason);
    }

    public static void forwardApplySelectedContainer(ChuKuActivity activity, int pos, RongQiAdapter.RongQiItem rongQi) {
        // Forwards a picked container to applySelectedContainer through onRongqiSelected.
        activity.onRongqiSelected(pos, rongQi);
    }

    public static void forwardApplyPickedTime(ChuKuActivity activity, Date date, View view) {
        // Forwards a picked time, which is clamped to now and zeroed to the minute.
        activity.onDateTimePicked(date, view);
    }

    public static void forwardApplyStockUnitSelection(ChuKuActivity activity, BaseStringSelectDialog dialog) {
        // Forwards the unit dialog's chosen value and triggers a re-check of the amount.
        activity.onStockUnitSelected(dialog);
    }

    public static void forwardOpenRongQiEdit(ChuKuActivity activity, RongQiAdapter.RongQiItem rongQi) {
        // Opens the edit page for a container without a chemical and waits for the result.
        activity.openRongqiEditForNoChemical(rongQi);
    }

    public static void forwardOpenRongQiEditFromView(ChuKuActivity activity) {
        // Opens the edit page for the current container and closes this screen.
        activity.openRongqiEditFromView();
    }
}
