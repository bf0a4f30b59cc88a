/*
 * Shows a form where a sample's test results are entered as a list of rows, and sends them to the
 * server either as new results or as an edit of existing ones. Each row is an inflated item view,
 * and its widgets are held by a CheckItemHolder kept in checkItemHolders in display order.
 * initView reads the Intent extras and, in new mode, adds one blank row. getData requests a
 * dictionary list, which arrives through onDictDataLoaded. applyDataList then stores it in
 * narcoticsList, rebuilds the project spinners and, in edit mode, loads the saved detail, which
 * rebuilds every row. Submitting validates each row, builds one map per row, encrypts the body and
 * posts it, then notifies listeners and closes.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityHairSampleCheckResultBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class HairSampleCheckResultActivity extends XBaseActivity<ActivityHairSampleCheckResultBinding> implements View.OnClickListener {
    /**
     * Sample number from the "bh" extra, sent as ybBh; 0 means the extra was missing, and
     * submitCheckResult refuses to send.
     */
    private long bh;
    /**
     * One holder per visible row, in the order shown; submit reports a problem as row i + 1 by
     * this order.
     */
    private final List<CheckItemHolder> checkItemHolders = new ArrayList<>();
    /**
     * Number used only to query the saved detail in edit mode; 0 stops the load with a toast.
     */
    private long ryRwBh;
    private boolean editMode;
    /**
     * Dictionary entries behind the project spinners; spinner position p maps to entry p - 1,
     * because position 0 is a prompt.
     */
    private final List<ZiDianEntity> narcoticsList = new ArrayList<>();

    private void addCheckItem() {
        addCheckItem(null);
    }

    /**
     * Inflates without attaching, then inserts the row just before tvAdd so the add button stays
     * last. The adapters are bound before the values because setSelection needs a filled adapter.
     * A null detailItem gives a blank row.
     */
    private CheckItemHolder addCheckItem(HairSampleCheckResultDetailEntity.CheckResultItem detailItem) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_hair_sample_check_item, binding.layoutCheckItems, false);
        int index = binding.layoutCheckItems.indexOfChild(binding.tvAdd);
        binding.layoutCheckItems.addView(itemView, index);

        CheckItemHolder holder = new CheckItemHolder(itemView);
        checkItemHolders.add(holder);

        bindSymbolSpinner(holder);

        bindProjectSpinner(holder);

        bindResultSpinner(holder);

        bindCheckItemValue(holder, detailItem);
        return holder;
    }

    /**
     * Selections are matched against adapter contents, so the project spinner must already hold
     * narcoticsList. The handle-result text is set before the visibility check, so it survives
     * only when the chosen result is positive.
     */
    private void bindCheckItemValue(CheckItemHolder holder, HairSampleCheckResultDetailEntity.CheckResultItem detailItem) {
        if (holder == null || detailItem == null) {
            return;
        }
        setProjectSelection(holder, detailItem.getJcxm());
        setSpinnerSelection(holder.spCheckSymbol, detailItem.getJcBjf());

        holder.etCheckValue.setText(StrUtils.getDev(detailItem.getJcSz(), ""));
        setResultSelection(holder, detailItem.getJcjgMc());
        holder.etHandleResult.setText(StrUtils.getDev(detailItem.getCljg(), ""));
        // Called directly because the spinner's selection listener may not have run yet after
        // setSelection.
        updateHandleResultVisibility(holder);
    }

    /**
     * The prompt at index 0 shifts each dictionary entry down by one, for example narcoticsList[0]
     * appears at position 1; a null name shows as an empty entry.
     */
    private void bindProjectSpinner(CheckItemHolder holder) {
        List<String> projectList = new ArrayList<>();
        projectList.add("请选择检测项目");
        for (ZiDianEntity narcotics : narcoticsList) {
            projectList.add(StrUtils.getDev(narcotics.getMc(), ""));
        }
        holder.spCheckProject.setAdapter(createSpinnerAdapter(projectList));
    }

    /**
     * The listener re-checks visibility on each result change, and the final call sets the initial
     * state before any selection happens.
     */
    private void bindResultSpinner(CheckItemHolder holder) {
        holder.spCheckResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                updateHandleResultVisibility(holder);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        updateHandleResultVisibility(holder);
    }

    /**
     * These strings are sent verbatim as jcBjf and matched back by text in setSpinnerSelection;
     * "=" at position 0 is the default.
     */
    private void bindSymbolSpinner(CheckItemHolder holder) {
        List<String> symbolList = new ArrayList<>();
        symbolList.add("=");
        symbolList.add(">");
        symbolList.add(">=");
        symbolList.add("<");
        symbolList.add("<=");
        holder.spCheckSymbol.setAdapter(createSpinnerAdapter(symbolList));
    }

    /**
     * Removes only the row views, so tvAdd stays in the container.
     */
    private void clearCheckItems() {
        for (CheckItemHolder holder : checkItemHolders) {
            binding.layoutCheckItems.removeView(holder.itemView);
        }
        checkItemHolders.clear();
    }

    /**
     * Same text color, size and centering for both the closed spinner and its dropdown rows; only
     * the closed view is forced to a single line with no padding.
     */
    private ArrayAdapter<String> createSpinnerAdapter(List<String> list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                tv.setTextColor(Color.parseColor("#111111"));
                tv.setTextSize(13);
                tv.setMinHeight(44);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(Color.parseColor("#111111"));
                tv.setTextSize(13);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 0, 0, 0);
                tv.setMinHeight(40);
                return tv;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Static entry point that hands a raw list to applyDataList; its elements are later read from
     * narcoticsList as ZiDianEntity.
     */
    public static void onDictDataLoaded(HairSampleCheckResultActivity activity, List list) {
        activity.applyDataList(list);
    }

    /**
     * Maps the result label to the submitted code: the positive label gives 1, the third label
     * gives 2, and any other text, including the negative label, gives 0.
     */
    private int getCheckResultCode(String checkResult) {
        if ("阳性".equals(checkResult)) {
            return 1;
        }
        if ("检出相关物质未达到预值".equals(checkResult)) {
            return 2;
        }
        return 0;
    }

    /**
     * Null or empty names become "", so jcxm is never null.
     */
    private String getNarcoticsName(ZiDianEntity narcotics) {
        String zz = narcotics.getMc();
        if (TextUtils.isEmpty(zz)) return "";
        return zz;
    }

    /**
     * Returns null for the prompt at position 0 and for any position outside the list, such as -1
     * when nothing is selected. Example: position 3 gives narcoticsList.get(2).
     */
    private ZiDianEntity getSelectedProject(CheckItemHolder holder) {
        int position = holder.spCheckProject.getSelectedItemPosition();
        if (position <= 0 || position > narcoticsList.size()) {
            return null;
        }
        return narcoticsList.get(position - 1);
    }

    /**
     * Null or empty text shows as "-".
     */
    private String getShowText(String text) {
        if (!TextUtils.isEmpty(text)) {
            return StrUtils.getDev(text, "-");
        }
        return "-";
    }

    /**
     * Clearing first makes a second delivery replace the list instead of appending to it. The
     * detail is loaded only after this point because setProjectSelection needs the dictionary to
     * match codes.
     */
    private void applyDataList(List list) {
        // 数据列表初始化
        narcoticsList.clear();
        if (list != null) {
            narcoticsList.addAll(list);
        }

        refreshProjectSpinners();
        if (editMode) {
            loadCheckResultDetail();
        }
    }

    /**
     * The query "ryRwBh=<number>" is passed with the stored token through SM2Utils.encrypt, and
     * the result goes into the URL's query parameter.
     */
    private void loadCheckResultDetail() {
        if (ryRwBh == 0) {
            XToastUtil.showToast(this, "执行任务编号异常，请返回列表后重试");
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // 按人员任务编号查询检测结果，query 参数加密后传递。
        String query = SM2Utils.encrypt(token, "ryRwBh=" + ryRwBh);
        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/check/dy_mfjc/rw/zq/zxrw/jcjg/xq?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<HairSampleCheckResultDetailEntity> data = gson.fromJson(response, new TypeToken<XResultData<HairSampleCheckResultDetailEntity>>() {
                }.getType());
                // Rows are rebuilt only when the status is 0 and data is present; otherwise the
                // server's errorInfo is shown and the rows stay as they are.
                if (data.getStatus() == 0 && data.getData() != null) {
                    showCheckResultDetail(data.getData());
                } else {
                    XToastUtil.showToast(HairSampleCheckResultActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String ex) {
                XToastUtil.showToast(HairSampleCheckResultActivity.this, "检测结果详情获取失败");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Rows added before the dictionary arrived, such as the initial blank row in new mode, get the
     * full project list here.
     */
    private void refreshProjectSpinners() {
        for (CheckItemHolder holder : checkItemHolders) {
            bindProjectSpinner(holder);
        }
    }

    /**
     * Matches the saved value against either the entry's dm or its mc, because submit sends the
     * name. The first match wins and selects i + 1 to skip the prompt; if nothing matches, the
     * selection is left unchanged.
     */
    private void setProjectSelection(CheckItemHolder holder, String jcxmCode) {
        if (holder == null || TextUtils.isEmpty(jcxmCode)) {
            return;
        }
        for (int i = 0; i < narcoticsList.size(); i++) {
            ZiDianEntity narcotics = narcoticsList.get(i);
            if (narcotics != null && (jcxmCode.equals(narcotics.getDm()) || jcxmCode.equals(narcotics.getMc()))) {
                holder.spCheckProject.setSelection(i + 1);
                return;
            }
        }
    }

    /**
     * Accepts either the label or the numeric code: "0" goes to position 1, "1" to position 2, and
     * "2" to position 3. Position 0 counts as "no result" on submit, and unknown values leave the
     * selection unchanged.
     */
    private void setResultSelection(CheckItemHolder holder, String jcjgValue) {
        if (holder == null || TextUtils.isEmpty(jcjgValue)) {
            return;
        }
        if ("阴性".equals(jcjgValue) || "0".equals(jcjgValue)) {
            holder.spCheckResult.setSelection(1);
        } else if ("阳性".equals(jcjgValue) || "1".equals(jcjgValue)) {
            holder.spCheckResult.setSelection(2);
        } else if ("检出相关物质未达到预值".equals(jcjgValue) || "2".equals(jcjgValue)) {
            holder.spCheckResult.setSelection(3);
        }
    }

    /**
     * Selects the first adapter item whose text equals value, for example "<=" selects position 4
     * of the symbol spinner.
     */
    private void setSpinnerSelection(Spinner spinner, String value) {
        if (spinner == null || TextUtils.isEmpty(value)) {
            return;
        }
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item != null && value.equals(item.toString())) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Replaces the header texts from the Intent with the server's values.
     */
    private void showCheckResultDetail(HairSampleCheckResultDetailEntity detail) {
        if (detail == null) {
            return;
        }

        // 页面顶部展示取样信息为只读文本。
        binding.tvSampleTime.setText(getShowText(detail.getCysj()));
        binding.tvSamplePerson.setText(getShowText(detail.getCyRmc()));
        binding.tvSampleNo.setText(getShowText(detail.getYbbh()));

        clearCheckItems();
        // An empty or missing list still gives one blank row, so the form always has a row to
        // edit.
        if (detail.getJcXmList() == null || detail.getJcXmList().isEmpty()) {
            addCheckItem();
            return;
        }
        for (HairSampleCheckResultDetailEntity.CheckResultItem item : detail.getJcXmList()) {
            addCheckItem(item);
        }
    }

    /**
     * Rows are checked in order. The first problem found (project, then value, then result, then
     * number format) aborts the whole submit with a 1-based row number, for example an empty value
     * in the second row reports row 2.
     */
    private void submitCheckResult() {
        if (bh == 0) {
            XToastUtil.showToast(this, "样本数据异常，请返回列表后重试");
            return;
        }
        // 提交检测信息的请求体由 ybBh、jcXmList 组成。
        // jcXmList=[{jcxm,jcBjf,jcSz,jcDw,jcjg,bz?}]，其中 bz、cljg 条件成立时才传。
        List<Map<String, Object>> jcXmList = new ArrayList<>();
        for (int i = 0; i < checkItemHolders.size(); i++) {
            CheckItemHolder holder = checkItemHolders.get(i);
            ZiDianEntity narcotics = getSelectedProject(holder);
            // The symbol spinner always has five items, so a selected item exists.
            String checkSymbol = holder.spCheckSymbol.getSelectedItem().toString();
            String checkValue = ProviderHelpers.trimmedText(holder.etCheckValue);
            // Position 0 of the result spinner is read as "no result" and fails the check below.
            String checkResult = holder.spCheckResult.getSelectedItemPosition() == 0
                    ? ""
                    : holder.spCheckResult.getSelectedItem().toString();

            if (narcotics == null) {
                XToastUtil.showToast(this, "请选择第" + (i + 1) + "项检测项目");
                return;
            }
            if (TextUtils.isEmpty(checkValue)) {
                XToastUtil.showToast(this, "请输入第" + (i + 1) + "项检测数据");
                return;
            }
            if (TextUtils.isEmpty(checkResult)) {
                XToastUtil.showToast(this, "请选择第" + (i + 1) + "项检测结果");
                return;
            }
            double jcSz;
            try {
                // For example, "0.25" becomes 0.25, while "abc" throws and aborts the submit with
                // a format message.
                jcSz = Double.parseDouble(checkValue);
            } catch (Exception e) {
                XToastUtil.showToast(this, "第" + (i + 1) + "项检测数据格式不正确");
                return;
            }

            Map<String, Object> item = new HashMap<>();
            // 检测项目字典转检测项目名称
            item.put("jcxm", getNarcoticsName(narcotics));
            // < <= = > >=
            item.put("jcBjf", checkSymbol);
            item.put("jcSz", jcSz);
            // The unit is fixed for every row.
            item.put("jcDw", "ng/mg");
            item.put("jcjg", getCheckResultCode(checkResult));
            // bz 为非必填；如果输入框无内容，则不提交该字段。
            String bz = ProviderHelpers.trimmedText(holder.etCheckRemark);
            if (!TextUtils.isEmpty(bz)) {
                item.put("bz", bz);
            }
            String cljg = ProviderHelpers.trimmedText(holder.etHandleResult);
            // cljg 只有检测结果为阳性且处理输入框有内容时才提交。
            if ("阳性".equals(checkResult) && !TextUtils.isEmpty(cljg)) {
                item.put("cljg", cljg);
            }
            jcXmList.add(item);
        }
        // Reached with an empty list only when no rows exist, since each row is either added or
        // aborts the method.
        if (jcXmList.isEmpty()) {
            XToastUtil.showToast(this, "请至少新增一项检测信息");
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        // ybBh 使用进入页面 Intent 传入的 bh。
        paramsMap.put("ybBh", bh);
        paramsMap.put("jcXmList", jcXmList);
        // 新增调用提交检测信息，编辑调用修改检测信息。
        String url = editMode ? "/check/dy_mfjc/rwzx/jcjg/xg" : "/check/dy_mfjc/rwzx/jcjg/sc";
        // Both endpoints take the same body; only the path differs by mode.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The body text is CommonHelper.encryptMapAsJson applied to the map and the stored token,
        // so the plain JSON is never sent directly.
        String text = CommonHelper.encryptMapAsJson(paramsMap, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(this, params, text, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<Object> data = gson.fromJson(response, new TypeToken<XResultData<Object>>() {
                }.getType());
                // On success, an event is posted on the default EventBus through AppUiHelpers
                // before the screen closes; a non-zero status keeps the form open with the
                // server's errorInfo.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(HairSampleCheckResultActivity.this,
                            editMode ? "检测结果修改成功" : "检测结果提交成功");
                    AppUiHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(HairSampleCheckResultActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String ex) {
                XToastUtil.showToast(HairSampleCheckResultActivity.this, "提交失败");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 处理结果输入框仅在检测结果为阳性时展示，切换为其他结果时隐藏并清空旧内容。
    private void updateHandleResultVisibility(CheckItemHolder holder) {
        // A null selected item, as with an empty adapter, is treated as not positive.
        if (holder == null || holder.spCheckResult == null || holder.layoutHandleResult == null) {
            return;
        }
        Object result = holder.spCheckResult.getSelectedItem();
        boolean positive = result != null && "阳性".equals(result.toString());
        // 切换阳性/其他结果时控制整个处理结果区域的显示。
        holder.layoutHandleResult.setVisibility(positive ? View.VISIBLE : View.GONE);
        if (!positive) {
            holder.etHandleResult.setText("");
        }
    }


    @Override
    public void getData() {
        // 页面初始化时同时获取毒品收缴种类，用于填充每个检测项目下拉框。
        FactoryUtils.getBaseDataType(this, "LYDPZL_DPSCZLDM", new MultiEventCallback(this, 13));
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
    }

    /**
     * Missing extras default to 0, 0 and false. The header texts from the Intent show until an
     * edit-mode detail load overwrites them. In edit mode, rows are added only by
     * showCheckResultDetail.
     */
    @Override
    public void initView() {
        binding.baseTop.toolbar.setTitle("检测信息");
        bh = getIntent().getLongExtra("bh", 0);
        ryRwBh = getIntent().getLongExtra("ryRwBh", 0);
        editMode = getIntent().getBooleanExtra("editMode", false);
        binding.tvSampleTime.setText(getShowText(getIntent().getStringExtra("sampleTime")));
        binding.tvSamplePerson.setText(getShowText(getIntent().getStringExtra("samplePerson")));
        binding.tvSampleNo.setText(getShowText(getIntent().getStringExtra("ybbh")));
        binding.btSubmit.setText(editMode ? "保存编辑" : "确定");
        if (!editMode) {
            addCheckItem();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            addCheckItem();
        } else if (v.getId() == R.id.bt_submit) {
            submitCheckResult();
        }
    }

    @Override
    public ActivityHairSampleCheckResultBinding getViewBinding() {
        return ActivityHairSampleCheckResultBinding.inflate(getLayoutInflater());
    }

    /**
     * Caches one row's widgets, found once by id in the item layout; itemView is kept so
     * clearCheckItems can remove the row.
     */
    public static class CheckItemHolder {
        private final View itemView;
        private final Spinner spCheckProject;
        private final Spinner spCheckSymbol;
        private final EditText etCheckValue;
        private final Spinner spCheckResult;
        private final EditText etCheckRemark;
        private final LinearLayout layoutHandleResult;
        private final EditText etHandleResult;

        public CheckItemHolder(View itemView) {
            this.itemView = itemView;
            spCheckProject = itemView.findViewById(R.id.sp_check_project);
            spCheckSymbol = itemView.findViewById(R.id.sp_check_symbol);
            etCheckValue = itemView.findViewById(R.id.et_check_value);
            spCheckResult = itemView.findViewById(R.id.sp_check_result);
            etCheckRemark = itemView.findViewById(R.id.et_check_remark);
            layoutHandleResult = itemView.findViewById(R.id.layout_handle_result);
            etHandleResult = itemView.findViewById(R.id.et_handle_result);
        }
    }
}
