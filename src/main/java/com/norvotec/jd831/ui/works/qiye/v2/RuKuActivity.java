/*
 * Runs a warehouse stock-in screen. The user picks a container, either from a list or by scanning
 * a code, and picks a chemical by hand when the container carries none. The user then chooses
 * between record-based entry and the other entry mode, types a weight in a chosen unit and submits
 * it. In record-based mode a receiving record is fetched and chosen, its goods rows are fetched
 * next, and the weight is capped by the chosen row's drkl after unit conversion. All selection
 * state lives in activity fields, and each change goes through clearShjlSelection,
 * clearGoodsSelection, updateReasonUI, displayContainerInfo and updatePreview so the visible
 * sections and the stock preview stay in step. Requests go through XHttpUtils with parameters
 * encrypted by CommonHelper under the cached params_token, and Gson parses the replies.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRukuBinding;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.works.transport.GoodsWeightUnitUtils;
import com.norvotec.jd831.utils.DecimalInputTextWatcher;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.norvotec.jd831.widget.RongQiSelectDialog;
import com.norvotec.jd831.widget.ShjlSelectDialog;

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
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class RuKuActivity extends XBaseActivity<ActivityRukuBinding> {

    /**
     * Fallback unit used whenever the container, the loaded unit list or the user's selection
     * gives an empty unit.
     */
    private static final String DEFAULT_STOCK_UNIT = "kg";
    private static final String HXP_PLACEHOLDER = "请选择化学品";
    private static final String MSG_NO_SHJL_HINT = "暂无收货记录，如需入库可选其他形式入库";
    /**
     * Request code whose result only empties the cached container list so the next open fetches it
     * again; the result data is not read.
     */
    private static final int REQUEST_CODE_EDIT_CONTAINER = 3100;

    /**
     * True selects record-based entry, sent as rkfs 1; false selects the other mode, sent as rkfs
     * 2.
     */
    private boolean isNormalMode = true;

    private long qybh = 0L;
    private double currentStock = 0;
    /**
     * Zero means no container is chosen yet; most guards and section visibility test rqBh > 0.
     */
    private long rqBh = 0;
    private String rqmc = "", hpmc = "";
    private long hxpbh = 0;
    /**
     * Stock of the container as given by the intent or the chosen list item, always shown in the
     * container unit.
     */
    private double dqcl = 0;
    private String ckmc = "", rqbhCode = "";
    /**
     * Unit of the container's stock; previews and the compatibility check at submit convert into
     * it.
     */
    private String containerStockUnit = DEFAULT_STOCK_UNIT;
    /**
     * Unit the weight is typed in and sent as dw; it may differ from the container unit as long as
     * both fall in the same conversion group.
     */
    private String selectedStockUnit = DEFAULT_STOCK_UNIT;
    private long containerHxpbh = 0;
    private String containerHxpMc = "";
    /**
     * The manual pair is only used while the container has neither a chemical id nor a name,
     * because container values take priority.
     */
    private long manualHxpbh = 0;
    private String manualHxpMc = "";

    /**
     * Filled after the first successful load and reused by later opens and scans until the
     * container-editing result empties it.
     */
    private final ArrayList<RongQiAdapter.RongQiItem> rongqiList = new ArrayList<>();
    private final ArrayList<String> stockUnitList = new ArrayList<>();

    /**
     * Set only by startScan, so String events that arrive at other times are ignored.
     */
    private boolean awaitingScanResult = false;
    private final ArrayList<ShjlItem> shjlList = new ArrayList<>();

    private ShjlItem selectedShjl = null;

    private final ArrayList<HpxxItem> hpxxList = new ArrayList<>();

    private HpxxItem selectedHpxx = null;

    /**
     * Holds the chosen stock-in time with seconds and milliseconds zeroed; sdf formats it for the
     * request and sdfDisplay for the screen.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final SimpleDateFormat sdfDisplay = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Receives every String posted to the default EventBus on the main thread; handleScanResult
     * drops it unless this screen started a scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        handleScanResult(code);
    }

    @Override
    public ActivityRukuBinding getViewBinding() {
        return ActivityRukuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("仓库入库");

        // A missing "bh" extra leaves rqBh at 0, so the screen opens with no container chosen and
        // most sections hidden.
        rqBh = getIntent().getLongExtra("bh", 0);
        rqmc = getIntent().getStringExtra("rqmc");
        containerHxpbh = getIntent().getLongExtra("hxpbh", 0);
        // Sanitizing turns null or "-" into an empty name, so hasContainerChemical treats such a
        // name as absent.
        containerHxpMc = sanitizeChemicalName(getIntent().getStringExtra("hpmc"));
        dqcl = getIntent().getDoubleExtra("dqcl", 0);
        ckmc = getIntent().getStringExtra("ckmc");
        rqbhCode = getIntent().getStringExtra("rqbh");
        // The container unit is set first so the typed unit starts equal to it; loadStockUnitList
        // may replace the typed unit when its reply arrives.
        setContainerStockUnitValue(getIntent().getStringExtra("stockUnit"));
        setStockUnitValue(containerStockUnit);
        syncEffectiveChemical();
        loadStockUnitList();

        String qybhStr = StrUtils.getCurrentQyBh();
        if (!TextUtils.isEmpty(qybhStr)) {
            // A non-numeric value leaves qybh at 0 without any message.
            try { qybh = Long.parseLong(qybhStr); } catch (NumberFormatException ignored) {}
        }
        currentStock = dqcl;

        // The check avoids registering twice if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Seconds are zeroed so the displayed minute and the submitted time agree.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.tvRukuTime.setText(sdfDisplay.format(calendar.getTime()));

        // The three record-based sections start hidden, and updateReasonUI then shows the ones
        // that fit the current container and mode.
        binding.llShouhuoSection.setVisibility(View.GONE);
        binding.llGoodsSection.setVisibility(View.GONE);
        binding.llWeightSection.setVisibility(View.GONE);

        displayContainerInfo();
        updateChemicalSelectionUI();
        updateReasonUI();
        updatePreview();
    }

    @Override
    public void getData() { }

    @Override
    public void initListener() {
        binding.tvSelectRongqi.setOnClickListener(this::onLoadRongqiClick);
        binding.llScanRongqi.setOnClickListener(this::onStartScanClick);
        binding.llPickHxp.setOnClickListener(this::onHxpPickClick);
        binding.llPickRukuTime.setOnClickListener(this::onDateTimeClick);
        binding.flReasonNormal.setOnClickListener(this::onReasonNormalClick);
        binding.flReasonOther.setOnClickListener(this::onReasonOtherClick);
        binding.tvSelectShouhuo.setOnClickListener(this::onLoadShjlClick);
        // Each text change first runs the decimal watcher's own handling, then caps the weight
        // against the chosen goods row and refreshes the preview; setText calls from
        // validateWeightInput and clearWeightInput also come back through here.
        binding.etRukuWeight.addTextChangedListener(new DecimalInputTextWatcher(binding.etRukuWeight, 14, 3) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                validateWeightInput();
                updatePreview();
            }
        });
        binding.tvRukuUnit.setOnClickListener(this::onStockUnitClick);
        binding.btSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onReasonNormalClick(View v) {
        setReasonMode(true);
    }

    private void onReasonOtherClick(View v) {
        setReasonMode(false);
    }

    private void setReasonMode(boolean normalMode) {
        // Only a change from record-based to the other mode clears the record and goods selection,
        // since the other mode never fills them.
        boolean wasNormalMode = isNormalMode;
        isNormalMode = normalMode;
        if (wasNormalMode && !isNormalMode) {
            clearShjlSelection();
        }
        updateReasonUI();
    }

    private void applyReasonCardStyle() {
        boolean isNormal = isNormalMode;

        // Both cards are styled from the same flag, so exactly one of them looks selected at a
        // time.
        binding.flReasonNormal.setBackgroundResource(isNormal
                ? R.drawable.bg_ruku_reason_card_selected
                : R.drawable.bg_ruku_reason_card_unselected);
        binding.flReasonOther.setBackgroundResource(isNormal
                ? R.drawable.bg_ruku_reason_card_unselected
                : R.drawable.bg_ruku_reason_card_selected);

        binding.ivReasonNormalCheck.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        binding.ivReasonOtherCheck.setVisibility(isNormal ? View.GONE : View.VISIBLE);
    }

    private void onStartScanClick(View v) { startScan(); }
    private void onLoadRongqiClick(View v) { loadRongqiList(); }
    private void onLoadShjlClick(View v) {
        // The container check comes first, then the chemical check when the container has none,
        // because loadShjlList sends the effective chemical name.
        if (rqBh <= 0) {
            XToastUtil.showToast(this, "请先选择容器");
            return;
        }
        if (requiresManualChemicalSelection() && !hasEffectiveChemical()) {
            XToastUtil.showToast(this, "请选择化学品");
            return;
        }
        loadShjlList();
    }
    private void onDateTimeClick(View v) { showDateTimePicker(); }
    private void onSubmitClick(View v) { submitRuku(); }
    private void onStockUnitClick(View v) { showStockUnitDialog(); }

    private void onDateTimeSelected(Date date, View v) {
        // A time in the future is replaced by the current time rather than rejected, and the user
        // is told.
        if (date.after(new Date())) {
            calendar.setTime(new Date());
            XToastUtil.showToast(this, "入库时间不能晚于当前时间");
        } else {
            calendar.setTime(date);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.tvRukuTime.setText(sdfDisplay.format(calendar.getTime()));
    }

    private void onHxpPickClick(View v) {
        if (rqBh <= 0) {
            XToastUtil.showToast(this, "请先选择容器");
            return;
        }
        // When the container has its own chemical the picker row is hidden, and a tap here does
        // nothing.
        if (!requiresManualChemicalSelection()) {
            return;
        }
        HxpSelectActivity.startForResult(this);
    }

    private void onContainerItemSelected(int position, RongQiAdapter.RongQiItem item) {
        applySelectedContainer(item);
    }

    private void onShjlItemSelected(int position) {
        // The position indexes shjlList directly, which relies on the dialog items being built
        // from that list in the same order.
        selectedShjl = shjlList.get(position);
        onShjlSelected();
    }

    private void onStockUnitSelected(BaseStringSelectDialog dialog) {
        // The typed number is not converted when the unit changes; only the container info and the
        // preview are redrawn.
        setStockUnitValue(dialog.getData());
        displayContainerInfo();
        updatePreview();
    }

    private void onGoodsItemClick(int position, View v) {
        selectHpxxItem(position);
    }

    private void loadRongqiList() {
        // With a cached list, a pending scan code is resolved instead of showing the dialog, and
        // no request is made either way.
        if (!rongqiList.isEmpty()) {
            if (!handlePendingScanSelection()) {
                showRongqiDialog();
            }
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Only page 1 with up to 100 rows is requested, and that result is what gets cached.
        params.put("page", 1);
        params.put("rows", 100);
        params.put("qybh", StrUtils.getCurrentQyBh());
        // The map becomes an encrypted JSON body keyed by the cached params_token; the other POST
        // requests on this screen follow the same pattern.
        String rBody = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));

        final String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/rqlb");
        RequestParams req = new RequestParams(url);
        req.addHeader("Content-Type", "application/json");
        req.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, req, rBody, DialogUtils.showLoadDialog(this, "加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<XResultPageData1<RongQiAdapter.RongQiItem>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<RongQiAdapter.RongQiItem>>>() {}.getType());
                    if (data != null && data.getStatus() == 0 && data.getData() != null) {
                        List<RongQiAdapter.RongQiItem> records = data.getData().getRecords();
                        if (records != null && !records.isEmpty()) {
                            // Each record is mapped from its API fields before it is cached or
                            // matched against a scan.
                            for (RongQiAdapter.RongQiItem item : records) item.mapFromApi();
                            rongqiList.clear();
                            rongqiList.addAll(records);
                            // A pending scan code takes priority over the dialog here, just as on
                            // the cached path.
                            if (!handlePendingScanSelection()) showRongqiDialog();
                        } else {
                            XToastUtil.showToast(RuKuActivity.this, "暂无容器数据");
                        }
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(RuKuActivity.this, "数据解析异常");
                }
            }
            @Override
            public void onFailed(int errCode, String msg) { XToastUtil.showToast(RuKuActivity.this, msg); }
            @Override
            public void onFinished() { pendingScanResult = ""; }
        });
    }

    private void showRongqiDialog() {
        // Damaged containers are left out of the dialog; scan matching skips them as well.
        ArrayList<RongQiAdapter.RongQiItem> validList = new ArrayList<>();
        for (RongQiAdapter.RongQiItem item : rongqiList) {
            if (!item.isDamage) {
                validList.add(item);
            }
        }

        if (validList.isEmpty()) {
            XToastUtil.showToast(this, "暂无可用容器");
            return;
        }

        RongQiSelectDialog dialog = new RongQiSelectDialog(this, validList);
        dialog.setOnRongQiSelectListener((position, item) -> onContainerItemSelected(position, item));
        dialog.show();
    }

    private void loadShjlList() {
        final String qyBh = StrUtils.getCurrentQyBh();
        if (TextUtils.isEmpty(qyBh)) {
            XToastUtil.showToast(this, "企业编号缺失");
            return;
        }
        final String effectiveHpmc = getEffectiveChemicalName();
        // Only the manual case is checked, so a container that supplies an id but no name sends an
        // empty hpmc.
        if (requiresManualChemicalSelection() && TextUtils.isEmpty(effectiveHpmc)) {
            XToastUtil.showToast(this, "请选择化学品");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("qybh", qyBh);
        params.put("hpmc", effectiveHpmc);
        params.put("page", 1);
        params.put("rows", 100);
        String rBody = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));

        final String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/xzshjl");
        RequestParams req = new RequestParams(url);
        req.addHeader("Content-Type", "application/json");
        req.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, req, rBody, DialogUtils.showLoadDialog(this, "加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<XResultPageData1<ShjlItem>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<ShjlItem>>>() {}.getType());
                    // Only status 0 with a non-empty record list opens the dialog; a failing
                    // status with errorInfo shows that text, and anything else, including an empty
                    // list, shows the hint.
                    if (data != null && data.getStatus() == 0 && data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {
                        shjlList.clear();
                        shjlList.addAll(data.getData().getRecords());
                        showShjlDialog();
                    } else if (data != null && data.getStatus() != 0 && !TextUtils.isEmpty(data.getErrorInfo())) {
                        XToastUtil.showToast(RuKuActivity.this, data.getErrorInfo());
                    } else {
                        XToastUtil.showToast(RuKuActivity.this, "暂无收货记录，如需入库可选其他形式入库");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(RuKuActivity.this, "数据解析异常");
                }
            }
            @Override
            public void onFailed(int errCode, String msg) { XToastUtil.showToast(RuKuActivity.this, msg); }
            @Override
            public void onFinished() { }
        });
    }

    private void showShjlDialog() {
        if (shjlList.isEmpty()) {
            XToastUtil.showToast(this, MSG_NO_SHJL_HINT);
            return;
        }

        ArrayList<ShjlSelectDialog.ShjlDisplayItem> displayItems = new ArrayList<>();
        for (ShjlItem item : shjlList) {
            // The dialog gets only three display fields; the pick comes back as a position into
            // shjlList.
            displayItems.add(new ShjlSelectDialog.ShjlDisplayItem(item.cph, item.sdsj, item.hwmcs));
        }

        ShjlSelectDialog dialog = new ShjlSelectDialog(this, displayItems);
        dialog.setOnShjlSelectListener(position -> onShjlItemSelected(position));
        dialog.show();
    }

    private void showStockUnitDialog() {
        if (stockUnitList.isEmpty()) {
            XToastUtil.showToast(this, "暂无单位数据");
            return;
        }

        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", stockUnitList);
        // Preselects the current unit when the list contains it; otherwise the dialog keeps its
        // own default.
        int selectedIndex = stockUnitList.indexOf(selectedStockUnit);
        if (selectedIndex >= 0) {
            dialog.setDefaultSelectedIndex(selectedIndex);
        }
        dialog.setOnClickDataListener(() -> onStockUnitSelected(dialog));
        dialog.show();
    }

    private void onShjlSelected() {
        if (selectedShjl == null) return;

        // The previous record's goods rows and weight are cleared before the new rows load;
        // updateReasonUI then keeps the weight section hidden until a row is selected.
        clearGoodsSelection();
        updateReasonUI();

        String cph = TextUtils.isEmpty(selectedShjl.cph) ? "-" : selectedShjl.cph;
        String hwmcs = TextUtils.isEmpty(selectedShjl.hwmcs) ? "-" : selectedShjl.hwmcs;
        String sdsj = TextUtils.isEmpty(selectedShjl.sdsj) ? "-" : selectedShjl.sdsj;
        binding.tvSelectShouhuo.setText(cph + " - " + hwmcs + " - " + sdsj);

        binding.llShouhuoInfo.setVisibility(View.VISIBLE);
        binding.tvShouhuoIdVal.setText(TextUtils.isEmpty(selectedShjl.sdsj) ? "-" : selectedShjl.sdsj);
        binding.tvShouhuoCarVal.setText(TextUtils.isEmpty(selectedShjl.cph) ? "-" : selectedShjl.cph);
        binding.tvShouhuoDriverVal.setText(TextUtils.isEmpty(selectedShjl.ysrxm) ? "-" : selectedShjl.ysrxm);

        binding.llGoodsSection.setVisibility(View.VISIBLE);
        loadHpxxList();
    }

    private void loadHpxxList() {
        // Without a positive bh there is no key to request rows for, so the step stops with a
        // toast.
        if (selectedShjl == null || selectedShjl.bh <= 0) {
            XToastUtil.showToast(this, "运输编号缺失");
            return;
        }

        String effectiveHpmc = getEffectiveChemicalName();
        if (requiresManualChemicalSelection() && TextUtils.isEmpty(effectiveHpmc)) {
            XToastUtil.showToast(this, "请选择化学品");
            return;
        }

        // The pairs are joined as plain text without URL encoding, then the whole string is
        // encrypted and appended after "query=".
        String queryStr = "bh=" + selectedShjl.bh + "&hpmc=" + effectiveHpmc;
        String encryptedQuery = CommonHelper.encryptCachedString("params_token", queryStr);

        final String url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/ckrq/rkhpxx?query=", encryptedQuery);
        RequestParams req = new RequestParams(url);
        req.addHeader("Content-Type", "application/x-www-form-urlencoded");
        req.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, req, DialogUtils.showLoadDialog(this, "加载货物信息"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<List<HpxxItem>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<HpxxItem>>>() {}.getType());
                    // Rows are cached only for status 0 with a non-empty list; otherwise the
                    // server's errorInfo is shown when present, or a fallback text.
                    if (data != null && data.getStatus() == 0 && data.getData() != null && !data.getData().isEmpty()) {
                        hpxxList.clear();
                        hpxxList.addAll(data.getData());
                        displayHpxxList();
                    } else {
                        String msg = (data != null && !TextUtils.isEmpty(data.getErrorInfo())) ? data.getErrorInfo() : "暂无货物信息";
                        XToastUtil.showToast(RuKuActivity.this, msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(RuKuActivity.this, "货物数据解析异常");
                }
            }
            @Override
            public void onFailed(int errCode, String msg) { XToastUtil.showToast(RuKuActivity.this, msg); }
            @Override
            public void onFinished() { }
        });
    }

    private void displayHpxxList() {
        // Rows are drawn unselected first, and the second loop selects the first row with sfkx 1,
        // which redraws the whole list. With no such row nothing is selected and the weight
        // section stays hidden.
        binding.llGoodsList.removeAllViews();
        selectedHpxx = null;

        for (int i = 0; i < hpxxList.size(); i++) {
            HpxxItem hpxxItem = hpxxList.get(i);
            // Only sfkx equal to 1 makes a row selectable; any other value greys the row out and
            // adds a tip.
            boolean isSkuMatched = hpxxItem.sfkx == 1;
            String displayText = hpxxItem.hxpMc;
            String hwjzStr = "净重 " + formatGoodsWeight(hpxxItem.hwjz, hpxxItem.getUnit());
            String drklStr = " / 待入库 " + formatGoodsWeight(hpxxItem.drkl, hpxxItem.getUnit());
            String weightStr = hwjzStr + drklStr;
            String tipMsg = isSkuMatched ? null : "与容器货物不符，不可选";

            addGoodsItem(hpxxItem, displayText, weightStr, tipMsg, isSkuMatched, false, i);
        }

        for (int i = 0; i < hpxxList.size(); i++) {
            if (hpxxList.get(i).sfkx == 1) {
                selectHpxxItem(i);
                break;
            }
        }
    }

    private void addGoodsItem(HpxxItem item, String name, String weight, String tipMsg, boolean isAvailable, boolean isDefaultSelected, int position) {
        RelativeLayout itemRoot = new RelativeLayout(this);
        // Sizes are given in dp and multiplied by screen density: at density 2.0 the padding of 15
        // becomes 30 px, the margin of 10 becomes 20 px and the check icon becomes 40 px square.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        itemRoot.setPadding(padding, padding, padding, padding);

        if (!isAvailable) {
            itemRoot.setBackgroundResource(R.drawable.bg_ruku_goods_item_disabled);
        } else if (isDefaultSelected) {
            itemRoot.setBackgroundResource(R.drawable.bg_green_selected_fill);
        } else {
            itemRoot.setBackgroundResource(R.drawable.bg_gray_round_border);
        }

        ViewGroup.MarginLayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, 0, 0, (int) (10 * getResources().getDisplayMetrics().density));
        itemRoot.setLayoutParams(rootParams);

        LinearLayout textContainer = new LinearLayout(this);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textContainer.setLayoutParams(textParams);

        TextView tvName = new TextView(this);
        tvName.setText(name);
        tvName.setTextSize(16);
        tvName.setMaxLines(2);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTextColor(getResources().getColor(isAvailable ? R.color.color_333 : R.color.color_999));
        tvName.getPaint().setFakeBoldText(isAvailable);
        textContainer.addView(tvName);

        TextView tvWeight = new TextView(this);
        tvWeight.setText(weight);
        tvWeight.setTextSize(14);
        tvWeight.setPadding(0, (int) (5 * getResources().getDisplayMetrics().density), 0, 0);
        tvWeight.setTextColor(getResources().getColor(isAvailable ? R.color.color_666 : R.color.color_ccc));
        textContainer.addView(tvWeight);

        itemRoot.addView(textContainer);

        if (!isAvailable && !TextUtils.isEmpty(tipMsg)) {
            TextView tvTip = new TextView(this);
            int tipIdLocal = View.generateViewId();
            tvTip.setId(tipIdLocal);
            tvTip.setText(tipMsg);
            tvTip.setTextSize(12);
            tvTip.setTextColor(getResources().getColor(R.color.color_999));
            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tvTip.setLayoutParams(tipParams);
            itemRoot.addView(tvTip);

            // Placing the text left of the tip stops long names from running under it; only
            // unavailable rows get a tip.
            RelativeLayout.LayoutParams tp = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
            tp.addRule(RelativeLayout.LEFT_OF, tipIdLocal);
            textContainer.setLayoutParams(tp);
        }

        // The check icon appears only on the selected row, and selectHpxxItem never selects an
        // unavailable row, so a tip and a check never share a row.
        if (isDefaultSelected) {
            ImageView ivCheck = new ImageView(this);
            ivCheck.setImageResource(R.drawable.ic_ruku_reason_check);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                    (int) (20 * getResources().getDisplayMetrics().density),
                    (int) (20 * getResources().getDisplayMetrics().density));
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ivCheck.setLayoutParams(checkParams);
            itemRoot.addView(ivCheck);
        }

        // Unavailable rows get no click listener, so tapping them does nothing.
        if (isAvailable) {
            itemRoot.setOnClickListener(v -> onGoodsItemClick(position, v));
        }

        binding.llGoodsList.addView(itemRoot);
    }

    private void selectHpxxItem(int position) {
        // Out-of-range positions and rows whose sfkx is not 1 are ignored, so the current
        // selection stays unchanged.
        if (position < 0 || position >= hpxxList.size()) return;
        HpxxItem item = hpxxList.get(position);
        if (item.sfkx != 1) return;

        selectedHpxx = item;

        // The list is rebuilt on every selection because each row's background and check icon
        // depend on whether it is the selected one.
        binding.llGoodsList.removeAllViews();
        for (int i = 0; i < hpxxList.size(); i++) {
            HpxxItem currentItem = hpxxList.get(i);
            boolean isSkuMatched = currentItem.sfkx == 1;
            boolean selected = (i == position);
            String displayText = currentItem.hxpMc;
            String hwjzStr = "净重 " + formatGoodsWeight(currentItem.hwjz, currentItem.getUnit());
            String drklStr = " / 待入库 " + formatGoodsWeight(currentItem.drkl, currentItem.getUnit());
            String weightStr = hwjzStr + drklStr;
            String tipMsg = isSkuMatched ? null : "与容器货物不符，不可选";
            addGoodsItem(currentItem, displayText, weightStr, tipMsg, isSkuMatched, selected, i);
        }

        binding.llSelectedGoodsInfo.setVisibility(View.VISIBLE);
        binding.tvGoodsNameVal.setText(TextUtils.isEmpty(item.hxpMc) ? "-" : item.hxpMc);
        binding.tvGoodsWeightVal.setText(formatGoodsWeight(item.hwjz, item.getUnit()));
        binding.tvGoodsPendingVal.setText(formatGoodsWeight(item.drkl, item.getUnit()));

        binding.llWeightSection.setVisibility(View.VISIBLE);
        // Validating at once caps a weight typed for an earlier row against the new row's drkl.
        validateWeightInput();
        updatePreview();
    }

    private void submitRuku() {
        // Checks run in order and stop at the first failure with a toast: container, chemical when
        // the container lacks one, record and row in record-based mode, then weight text, number,
        // sign and unit compatibility.
        if (rqBh <= 0) { XToastUtil.showToast(this, "请选择容器"); return; }
        final String effectiveHpmc = getEffectiveChemicalName();
        final long effectiveHxpbh = getEffectiveChemicalBh();
        if (requiresManualChemicalSelection() && TextUtils.isEmpty(effectiveHpmc)) {
            XToastUtil.showToast(this, "请选择化学品");
            return;
        }

        if (isNormalMode) {
            if (selectedShjl == null) { XToastUtil.showToast(this, "请选择收货记录"); return; }
            if (selectedHpxx == null) { XToastUtil.showToast(this, "请选择货物"); return; }
        }

        String weightStr = ProviderHelpers.trimmedText(binding.etRukuWeight);
        if (TextUtils.isEmpty(weightStr)) { XToastUtil.showToast(this, "请输入重量"); return; }

        double hpsl;
        try { hpsl = Double.parseDouble(weightStr); } catch (NumberFormatException e) { XToastUtil.showToast(this, "请输入有效的重量"); return; }
        if (hpsl <= 0) { XToastUtil.showToast(this, "重量必须大于0"); return; }
        // The weight must convert to the container unit even though it is sent in the typed unit;
        // for example, ml typed against a kg container stops here.
        if (Double.isNaN(convertInputToContainerUnit(hpsl))) {
            XToastUtil.showToast(this, "当前单位无法与容器存量单位换算");
            return;
        }
        if (isNormalMode && selectedHpxx != null) {
            // Example: 1500 typed in g against a row with drkl 1 in kg converts to 1.5, which
            // exceeds 1, so submission is refused and the toast shows the row's formatted limit.
            double hpslInHpxxUnit = convertAmount(hpsl, getStockUnit(), selectedHpxx.getUnit());
            if (Double.isNaN(hpslInHpxxUnit)) {
                XToastUtil.showToast(this, "当前单位无法与待入库量单位换算");
                return;
            }
            if (hpslInHpxxUnit > selectedHpxx.drkl) {
                HpxxItem hpxxItem = selectedHpxx;
                String drklStr = formatGoodsWeight(hpxxItem.drkl, hpxxItem.getUnit());
                XToastUtil.showToast(this, "入库重量不能大于待入库量（" + drklStr + "）");
                return;
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        // hpmc and hxpmc both carry the effective name, while hxpbh is 0 when the container gives
        // only a name.
        params.put("hpmc", effectiveHpmc);
        params.put("hxpbh", effectiveHxpbh);
        params.put("hxpmc", effectiveHpmc);
        params.put("hpsl", hpsl);
        params.put("rqbh", rqBh);
        params.put("type", 2);
        // dw is the typed unit after normalization, matching hpsl, which is sent without
        // conversion.
        params.put("dw", GoodsWeightUnitUtils.normalizeUnit(getStockUnit()));

        // Record-based mode links the submission to the chosen record and goods row; the other
        // mode sends an empty ysd and zero links.
        if (isNormalMode) {
            params.put("rkfs", 1);
            params.put("ysd", !TextUtils.isEmpty(selectedShjl.ydh) ? selectedShjl.ydh : "");
            params.put("hwxxbh", selectedHpxx.bh);
            params.put("ysxxbh", selectedShjl.bh);
        } else {
            params.put("rkfs", 2);
            params.put("ysd", "");
            params.put("hwxxbh", 0L);
            params.put("ysxxbh", 0L);
        }

        params.put("crksj", sdf.format(calendar.getTime()));

        String rBody = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));

        final String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/rkbc");
        RequestParams req = new RequestParams(url);
        req.addHeader("Content-Type", "application/json");
        req.addHeader("Origin-Content-Type", "application/json");

        // The button stays disabled while the request is in flight to block repeat submissions,
        // and both onSuccess and onFailed enable it again.
        binding.btSubmit.setEnabled(false);

        XHttpUtils.postJson(this, req, rBody, DialogUtils.showLoadDialog(this, "提交中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                binding.btSubmit.setEnabled(true);
                try {
                    JsonObject resp = new Gson().fromJson(result, JsonObject.class);
                    // On status 0 the screen finishes with RESULT_OK; any other status shows
                    // errorInfo or a fallback text and keeps the screen open.
                    if (resp != null && resp.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(RuKuActivity.this, "入库成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        String msg = (resp != null && resp.has("errorInfo")) ? resp.get("errorInfo").getAsString() : "入库失败";
                        XToastUtil.showToast(RuKuActivity.this, msg);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(RuKuActivity.this, "数据解析异常");
                }
            }
            @Override
            public void onFailed(int errCode, String msg) {
                binding.btSubmit.setEnabled(true);
                XToastUtil.showToast(RuKuActivity.this, msg);
            }
            @Override
            public void onFinished() { }
        });
    }

    private boolean requiresManualChemicalSelection() {
        // Manual picking applies only after a container is chosen and only when that container has
        // neither a chemical id nor a name.
        return rqBh > 0 && !hasContainerChemical();
    }

    private boolean hasContainerChemical() {
        return containerHxpbh > 0 || !TextUtils.isEmpty(containerHxpMc);
    }

    private boolean hasEffectiveChemical() {
        return getEffectiveChemicalBh() > 0 || !TextUtils.isEmpty(getEffectiveChemicalName());
    }

    private long getEffectiveChemicalBh() {
        // Container values win whenever either of them is present, so a stored manual pick has no
        // effect once the container carries a chemical.
        return hasContainerChemical() ? containerHxpbh : manualHxpbh;
    }

    private String getEffectiveChemicalName() {
        return hasContainerChemical() ? containerHxpMc : manualHxpMc;
    }

    private void syncEffectiveChemical() {
        // Copies the effective pair into hxpbh and hpmc; displayContainerInfo reads hpmc for the
        // container title and tag.
        hxpbh = getEffectiveChemicalBh();
        hpmc = getEffectiveChemicalName();
    }

    private void setContainerStockUnitValue(String unitCode) {
        // A null or empty unit code falls back to kg.
        containerStockUnit = TextUtils.isEmpty(unitCode) ? DEFAULT_STOCK_UNIT : unitCode;
    }

    private String getStockUnit() {
        return TextUtils.isEmpty(selectedStockUnit) ? DEFAULT_STOCK_UNIT : selectedStockUnit;
    }

    private String getContainerStockUnit() {
        return TextUtils.isEmpty(containerStockUnit) ? DEFAULT_STOCK_UNIT : containerStockUnit;
    }

    private String formatGoodsWeight(double value) {
        return GoodsWeightUnitUtils.formatWeight(value);
    }

    private String formatGoodsWeight(double value, String unit) {
        return GoodsWeightUnitUtils.formatWeight(value, unit);
    }

    private String formatAmountWithUnit(double value) {
        return formatAmount(value) + " " + getStockUnit();
    }

    private String formatAmountWithContainerUnit(double value) {
        return formatAmount(value) + " " + getContainerStockUnit();
    }

    private String formatAmountWithContainerUnit(double value, boolean signed) {
        // The plus sign is added whenever signed is true; the value's own sign is not checked.
        String prefix = signed ? "+" : "";
        return prefix + formatAmountWithContainerUnit(value);
    }

    private static String sanitizeChemicalName(String hpmc) {
        // Null becomes "", a lone "-" after trimming becomes "", and anything else is trimmed, so
        // " A " becomes "A".
        if (hpmc == null) {
            return "";
        }
        String trimmed = hpmc.trim();
        return "-".equals(trimmed) ? "" : trimmed;
    }

    private void applySelectedContainer(RongQiAdapter.RongQiItem item) {
        // Switching containers replaces all container fields, resets the typed unit to the
        // container unit, drops any manual chemical, refetches units and clears record, goods and
        // weight, since all of these belonged to the old container.
        rqBh = item.bh;
        containerHxpbh = item.hxpbh > 0 ? item.hxpbh : 0;
        containerHxpMc = sanitizeChemicalName(item.hpmc);
        rqmc = item.name;
        dqcl = item.dqcl;
        // A null warehouse name or code becomes empty, and displayContainerInfo then shows "-".
        ckmc = item.ckName != null ? item.ckName : "";
        rqbhCode = item.code != null ? item.code : "";
        setContainerStockUnitValue(item.getStockUnit());
        setStockUnitValue(containerStockUnit);
        clearManualChemicalSelection();
        loadStockUnitList();
        currentStock = dqcl;

        clearShjlSelection();
        shjlList.clear();
        displayContainerInfo();
        updateChemicalSelectionUI();
        updateReasonUI();
        updatePreview();
    }

    private void clearManualChemicalSelection() {
        manualHxpbh = 0;
        manualHxpMc = "";
        syncEffectiveChemical();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from container editing only drops the cached list; the current selection is
        // kept.
        if (requestCode == REQUEST_CODE_EDIT_CONTAINER) {
            rongqiList.clear();
            return;
        }
        // 化学品选择页返回
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2001) {
            long selectedHxpbh = data.getLongExtra("hxp_bh", 0L);
            String selectedHxpMc = sanitizeChemicalName(data.getStringExtra("hxp_mc"));
            // Both a positive id and a non-empty name are needed; any other result clears the
            // manual choice.
            if (selectedHxpbh > 0 && !TextUtils.isEmpty(selectedHxpMc)) {
                manualHxpbh = selectedHxpbh;
                manualHxpMc = selectedHxpMc;
                syncEffectiveChemical();
                loadStockUnitList();
            } else {
                clearManualChemicalSelection();
                loadStockUnitList();
            }
            // A new chemical makes records fetched for the old one stale, so the selection and the
            // cached records are dropped.
            clearShjlSelection();
            shjlList.clear();
            displayContainerInfo();
            updateChemicalSelectionUI();
            updateReasonUI();
            updatePreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the finished screen stops receiving scan
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void startScan() {
        // The flag is set before leaving the screen so the scan result event is accepted when it
        // arrives.
        awaitingScanResult = true;
        XIntentUtil.redirectToNextActivity(this, QrCodeActivity.class);
    }

    private void handleScanResult(String code) {
        // An empty code returns before the flag is reset, so a later non-empty code can still be
        // accepted.
        if (!awaitingScanResult) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }
        awaitingScanResult = false;
        // Kept in a field because the container list may have to load first; loadRongqiList
        // consumes it on success.
        pendingScanResult = code.trim();
        if (TextUtils.isEmpty(pendingScanResult)) {
            XToastUtil.showToast(this, "未识别到容器二维码");
            return;
        }
        if (!rongqiList.isEmpty()) {
            handlePendingScanSelection();
            return;
        }
        loadRongqiList();
    }

    private String pendingScanResult = "";

    private boolean handlePendingScanSelection() {
        // Returns true whenever a pending code existed, matched or not, so callers skip the
        // dialog; the field is cleared first so each code is used once.
        if (TextUtils.isEmpty(pendingScanResult)) {
            return false;
        }
        String scanResult = pendingScanResult;
        pendingScanResult = "";
        if (selectContainerByScanResult(scanResult)) {
            XToastUtil.showToast(this, "已识别并选中容器");
        } else {
            XToastUtil.showToast(this, "目标容器不存在");
        }
        return true;
    }

    private boolean selectContainerByScanResult(String scanResult) {
        // The first non-damaged container that RongQiScanUtils matches is applied, and the search
        // stops there.
        for (RongQiAdapter.RongQiItem item : rongqiList) {
            if (item.isDamage) {
                continue;
            }
            if (isScanMatched(item, scanResult)) {
                applySelectedContainer(item);
                return true;
            }
        }
        return false;
    }

    private boolean isScanMatched(RongQiAdapter.RongQiItem item, String scanResult) {
        return RongQiScanUtils.isMatched(item, scanResult);
    }

    private void loadStockUnitList() {
        // The list is emptied at once, so the unit dialog reports no data until the reply arrives;
        // without an effective chemical id no request is made.
        stockUnitList.clear();

        final long requestHxpbh = getEffectiveChemicalBh();
        if (requestHxpbh <= 0) {
            return;
        }

        HxpUnitRepository.load(this, requestHxpbh, new HxpUnitRepository.Callback() {
            @Override
            public void onSuccess(ArrayList<String> unitList) {
                // A reply for a chemical id that is no longer effective is dropped, so a slow
                // reply cannot overwrite the units of a newer pick.
                if (requestHxpbh != getEffectiveChemicalBh()) {
                    return;
                }
                applyStockUnitList(unitList);
            }

            @Override
            public void onFailed(String msg) {
                if (requestHxpbh != getEffectiveChemicalBh()) {
                    return;
                }
                // A failed load is treated as an empty list, which resets the typed unit to kg.
                applyStockUnitList(new ArrayList<>());
            }
        });
    }

    private void applyStockUnitList(List<String> units) {
        stockUnitList.clear();
        if (units != null) {
            stockUnitList.addAll(units);
        }

        // An empty list resets the typed unit to kg. A list without the current unit switches to
        // its first entry, and a list that contains it changes nothing; for example ["g","kg"]
        // with kg selected keeps kg.
        if (stockUnitList.isEmpty()) {
            setStockUnitValue(null);
            displayContainerInfo();
            updatePreview();
            return;
        }

        if (!stockUnitList.isEmpty() && !stockUnitList.contains(selectedStockUnit)) {
            setStockUnitValue(stockUnitList.get(0));
            displayContainerInfo();
            updatePreview();
        }
    }

    private void setStockUnitValue(String unitCode) {
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = DEFAULT_STOCK_UNIT;
        }
        selectedStockUnit = unitCode;
        binding.tvRukuUnit.setText(unitCode);
        binding.tvRukuUnit.setTextColor(0xFF333333);
    }

    private double convertInputToContainerUnit(double value) {
        return convertAmount(value, getStockUnit(), getContainerStockUnit());
    }

    private static double convertAmount(double value, String fromUnit, String toUnit) {
        // Worked cases: 2 kg to g has groups 1 and 1 with factors 1000 and 1, giving 2 × 1000 / 1
        // = 2000; 500 ml to l gives 500 × 1 / 1000 = 0.5; kg to ml crosses groups and gives NaN.
        int fromGroup = getUnitGroup(fromUnit);
        int toGroup = getUnitGroup(toUnit);
        // Unknown units fall in group 0 and always give NaN, even when both units are the same
        // text.
        if (fromGroup == 0 || fromGroup != toGroup) {
            return Double.NaN;
        }
        double fromFactor = getUnitBaseFactor(fromUnit);
        double toFactor = getUnitBaseFactor(toUnit);
        if (Double.isNaN(fromFactor) || Double.isNaN(toFactor) || toFactor == 0) {
            return Double.NaN;
        }
        return value * fromFactor / toFactor;
    }

    private static int getUnitGroup(String unitCode) {
        String normalizedUnit = normalizeConvertUnit(unitCode);
        if ("kg".equals(normalizedUnit) || "g".equals(normalizedUnit) || "mg".equals(normalizedUnit)) {
            return 1;
        }
        if ("l".equals(normalizedUnit) || "ml".equals(normalizedUnit)) {
            return 2;
        }
        return 0;
    }

    private static double getUnitBaseFactor(String unitCode) {
        // Factors are relative to g for mass and to ml for volume; the group check in
        // convertAmount keeps the two scales from mixing.
        String normalizedUnit = normalizeConvertUnit(unitCode);
        if ("kg".equals(normalizedUnit)) {
            return 1000d;
        }
        if ("g".equals(normalizedUnit)) {
            return 1d;
        }
        if ("mg".equals(normalizedUnit)) {
            return 0.001d;
        }
        if ("l".equals(normalizedUnit)) {
            return 1000d;
        }
        if ("ml".equals(normalizedUnit)) {
            return 1d;
        }
        return Double.NaN;
    }

    private static String normalizeConvertUnit(String unitCode) {
        if (TextUtils.isEmpty(unitCode)) {
            return "";
        }
        // Locale.US keeps the lower-casing independent of the device language, so "KG" and " Kg "
        // both become "kg".
        return unitCode.trim().toLowerCase(Locale.US);
    }

    private static String formatAmount(double value) {
        // NaN and infinities show as "0"; whole values drop the decimal point, so 3.0 becomes "3";
        // other values keep up to three decimals, so 0.12345 becomes "0.123" and 2.5 stays "2.5".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return new DecimalFormat("0.###").format(value);
    }

    private void clearShjlSelection() {
        // Clearing the record also clears goods and weight, since both depend on it.
        selectedShjl = null;
        binding.tvSelectShouhuo.setText("请选择收货记录");
        binding.llShouhuoInfo.setVisibility(View.GONE);
        binding.tvShouhuoIdVal.setText("-");
        binding.tvShouhuoCarVal.setText("-");
        binding.tvShouhuoDriverVal.setText("-");
        clearGoodsSelection();
    }

    private void clearGoodsSelection() {
        selectedHpxx = null;
        hpxxList.clear();
        binding.llSelectedGoodsInfo.setVisibility(View.GONE);
        binding.llGoodsList.removeAllViews();
        binding.tvGoodsNameVal.setText("-");
        binding.tvGoodsWeightVal.setText("-");
        binding.tvGoodsPendingVal.setText("-");
        clearWeightInput();
    }

    private void clearWeightInput() {
        // Setting empty text goes through the text watcher, which refreshes the preview; when the
        // field is already empty the preview is refreshed directly.
        if (!TextUtils.isEmpty(binding.etRukuWeight.getText())) {
            binding.etRukuWeight.setText("");
            return;
        }
        updatePreview();
    }

    private void updateReasonUI() {
        // Nothing below the container area is shown until a container is chosen.
        boolean reasonVisible = rqBh > 0;
        binding.llReasonSection.setVisibility(reasonVisible ? View.VISIBLE : View.GONE);

        if (isNormalMode) {
            binding.llShouhuoSection.setVisibility(reasonVisible ? View.VISIBLE : View.GONE);
            binding.llGoodsSection.setVisibility(selectedShjl != null ? View.VISIBLE : View.GONE);
            binding.llWeightSection.setVisibility(selectedHpxx != null ? View.VISIBLE : View.GONE);
            binding.tvWeightWarning.setVisibility(View.GONE);
            // The step number changes between modes because the other mode skips the record and
            // goods steps.
            binding.tvWeightStepNum.setText("5");
        } else {
            binding.llShouhuoSection.setVisibility(View.GONE);
            binding.llGoodsSection.setVisibility(View.GONE);
            binding.llSelectedGoodsInfo.setVisibility(View.GONE);
            binding.llWeightSection.setVisibility(reasonVisible ? View.VISIBLE : View.GONE);
            binding.tvWeightWarning.setVisibility(View.VISIBLE);
            binding.tvWeightStepNum.setText("3");
        }
        applyReasonCardStyle();
        updatePreview();
    }

    private void updateChemicalSelectionUI() {
        boolean manualVisible = requiresManualChemicalSelection();
        binding.llPickHxp.setVisibility(manualVisible ? View.VISIBLE : View.GONE);

        // The manual name is shown only while the picker row is visible; otherwise the grey
        // placeholder is restored.
        if (manualVisible && !TextUtils.isEmpty(manualHxpMc)) {
            binding.tvSelectedHxp.setText(manualHxpMc);
            binding.tvSelectedHxp.setTextColor(0xFF333333);
            return;
        }

        binding.tvSelectedHxp.setText(HXP_PLACEHOLDER);
        binding.tvSelectedHxp.setTextColor(0xFFB7B7B7);
    }

    /**
     * Set while validateWeightInput rewrites the field, because that setText re-enters the text
     * watcher and this method.
     */
    private boolean isWeightCorrecting = false;

    private void validateWeightInput() {
        // Only record-based mode with a chosen row is capped; the other mode accepts any weight
        // here.
        if (isWeightCorrecting) return;
        if (!isNormalMode || selectedHpxx == null) return;
        String weightStr = ProviderHelpers.trimmedText(binding.etRukuWeight);
        if (TextUtils.isEmpty(weightStr)) return;
        try {
            double w = Double.parseDouble(weightStr);
            // Example: typed unit g, row unit kg, drkl 2; typing 2500 converts to 2.5, which is
            // over 2, so the field becomes 2 × 1000 / 1 = "2000" with the cursor at the end, and a
            // toast shows the limit.
            double currentWeightInHpxxUnit = convertAmount(w, getStockUnit(), selectedHpxx.getUnit());
            // Incompatible units skip the cap here; submitRuku reports them at submit time.
            if (Double.isNaN(currentWeightInHpxxUnit)) {
                return;
            }
            if (currentWeightInHpxxUnit > selectedHpxx.drkl) {
                double maxWeightInStockUnit = convertAmount(selectedHpxx.drkl, selectedHpxx.getUnit(), getStockUnit());
                if (Double.isNaN(maxWeightInStockUnit)) {
                    return;
                }
                isWeightCorrecting = true;
                String correctedWeight = formatAmount(maxWeightInStockUnit);
                binding.etRukuWeight.setText(correctedWeight);
                binding.etRukuWeight.setSelection(correctedWeight.length());
                String drklStr = formatGoodsWeight(selectedHpxx.drkl, selectedHpxx.getUnit());
                XToastUtil.showToast(this, "入库重量不能大于待入库量（" + drklStr + "）");
                isWeightCorrecting = false;
            }
        } catch (NumberFormatException ignored) { }
    }

    private void displayContainerInfo() {
        // hpmc is refreshed first so the title shows the latest chemical; without a container or
        // its name the views keep their earlier text.
        syncEffectiveChemical();
        if (rqBh > 0 && !TextUtils.isEmpty(rqmc)) {
            String displayHpmc = rqmc;
            if (!TextUtils.isEmpty(hpmc)){
                // For example, rqmc "A" with hpmc "B" shows "A-B", and an empty hpmc shows just
                // "A".
                displayHpmc = rqmc + "-" + hpmc;
            }
            binding.tvSelectRongqi.setText(displayHpmc);

            binding.llRongqiInfo.setVisibility(View.VISIBLE);
            binding.tvRongqiName.setText(TextUtils.isEmpty(rqmc) ? "-" : rqmc);
            binding.tvRongqiTag.setText(TextUtils.isEmpty(hpmc) ? "-" : hpmc);
            binding.tvRongqiIdVal.setText(TextUtils.isEmpty(rqbhCode) ? "-" : rqbhCode);
            binding.tvRongqiWarehouseVal.setText(TextUtils.isEmpty(ckmc) ? "-" : ckmc);
            binding.tvRongqiClVal.setText(formatAmountWithContainerUnit(dqcl));
        }
    }

    private void showDateTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from 1 January 1900 to now, and a stored time later than now is
        // clamped before the picker opens.
        startDate.set(1900, 0, 1);

        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = (Calendar) calendar.clone();
        if (selectedDate.after(endDate)) selectedDate = (Calendar) endDate.clone();

        // The flags enable year through minute and leave seconds off, matching the zeroed seconds
        // kept in calendar.
        AppUiHelpers.showPickerCancelSubmit(
                AppUiHelpers.configureTimePickerRange(
                        new TimePickerBuilder(this, this::onDateTimeSelected),
                        new boolean[]{true, true, true, true, true, false},
                        startDate,
                        endDate,
                        selectedDate),
                getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    private void updatePreview() {
        // Text that does not parse still counts as entered, but 0 is used as its value.
        String weightStr = binding.etRukuWeight.getText().toString();
        boolean hasWeight = !TextUtils.isEmpty(weightStr);
        double weight = 0;
        if (hasWeight) {
            try {
                weight = Double.parseDouble(weightStr);
            } catch (Exception ignored) {
            }
        }

        binding.tvPreviewCurrent.setText(formatAmountWithContainerUnit(currentStock));
        // Example: container stock 10 kg and 500 typed in g gives 500 × 1 / 1000 = 0.5, so the
        // added field shows "+0.5 kg" and the total shows "10.5 kg".
        double weightInContainerUnit = convertInputToContainerUnit(weight);
        // With text entered but units that cannot convert, both fields show "--"; with no text, a
        // NaN from conversion is treated as 0.
        if (hasWeight && Double.isNaN(weightInContainerUnit)) {
            binding.tvPreviewAdded.setText("--");
            binding.tvPreviewTotal.setText("--");
            return;
        }
        if (Double.isNaN(weightInContainerUnit)) {
            weightInContainerUnit = 0;
        }
        binding.tvPreviewAdded.setText(formatAmountWithContainerUnit(weightInContainerUnit, true));
        binding.tvPreviewTotal.setText(formatAmountWithContainerUnit(currentStock + weightInContainerUnit));
    }

    public static class ShjlItem {
        /**
         * Gson fills these fields by name from the record list. cph, sdsj and ysrxm are displayed,
         * ydh is sent as ysd, and bh goes into the rkhpxx query and is sent as ysxxbh.
         */
        long bh; String cph, sdsj, ysrxm, hwmcs, ydh;
    }

    public static class HpxxItem {
        long bh; 
        String hxpMc; 
        double hwjz, drkl;
        @SerializedName("dw")
        String dw;
        /**
         * Only the value 1 makes a row selectable and auto-selectable.
         */
        int sfkx;

        public String getUnit() {
            // dw goes through GoodsWeightUnitUtils normalization before any conversion or
            // formatting uses it.
            return GoodsWeightUnitUtils.normalizeUnit(dw);
        }
    }

    // ==================== 监听器回调入口（供 unnamed / 派发类调用） ====================

    public static void dispatchLoadRongqiList(RuKuActivity activity, View view) {
        // Forwards to the private click handler, so callers outside the class get the same checks
        // and toasts.
        activity.onLoadRongqiClick(view);
    }

    public static void dispatchStartScan(RuKuActivity activity, View view) {
        activity.onStartScanClick(view);
    }

    public static void dispatchHxpPick(RuKuActivity activity, View view) {
        activity.onHxpPickClick(view);
    }

    public static void dispatchDateTimePicker(RuKuActivity activity, View view) {
        activity.onDateTimeClick(view);
    }

    public static void dispatchReasonNormal(RuKuActivity activity, View view) {
        activity.onReasonNormalClick(view);
    }

    public static void dispatchReasonOther(RuKuActivity activity, View view) {
        activity.onReasonOtherClick(view);
    }

    public static void dispatchLoadShjlList(RuKuActivity activity, View view) {
        activity.onLoadShjlClick(view);
    }

    public static void dispatchStockUnitDialog(RuKuActivity activity, View view) {
        activity.onStockUnitClick(view);
    }

    public static void dispatchSubmit(RuKuActivity activity, View view) {
        activity.onSubmitClick(view);
    }

    /**
     * The position must index hpxxList; selectHpxxItem ignores positions that are out of range or
     * not selectable.
     */
    public static void dispatchGoodsItemClick(RuKuActivity activity, int position, View view) {
        activity.onGoodsItemClick(position, view);
    }

    public static void dispatchStockUnitSelected(RuKuActivity activity, BaseStringSelectDialog dialog) {
        activity.onStockUnitSelected(dialog);
    }

    /**
     * Forwards a record pick from the dialog; the position must index shjlList, which is read
     * without a bounds check.
     */
    public static void onIndexSelect(RuKuActivity activity, int position) {
        activity.onShjlItemSelected(position);
    }

    /**
     * Forwards the picker result, which still clamps future times to now.
     */
    public static void onDateSelect(RuKuActivity activity, Date date, View view) {
        activity.onDateTimeSelected(date, view);
    }

    /**
     * Forwards a container pick, which resets everything tied to the previous container.
     */
    public static void onRongQiItemSelect(RuKuActivity activity, int position, RongQiAdapter.RongQiItem item) {
        activity.onContainerItemSelected(position, item);
    }
}
