/*
 * Lets the user build and edit a list of sewage detection items. Each item has a target substance
 * and a concentration, and items the server marks as a drug also need a per-thousand consumption
 * value. The shared list is seeded from the "info" intent extra and, when scJg is "1", extended
 * with the sample's mandatory targets from the server. The target and drug dictionaries load one
 * after the other. For each named target, a server check decides whether drug fields apply, and
 * each adapter-reported change sends an encrypted request that recomputes the converted total.
 * Saving validates the rows and any pending errors, then posts the list and total on EventBus and
 * closes the screen.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WsJcProAddListAdapter;
import com.norvotec.jd831.bean.WsJcProBean;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityLeaveFriendsAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Screen state is held in the three lists and two error strings below; the lists are passed to the
 * adapter in initView, and every change made to them here is followed by notifyDataSetChanged.
 */
public class JianCeProAddActivity extends XBaseChatActivity<ActivityLeaveFriendsAddBinding> {
    private WsJcProAddListAdapter listAdapter;
    /**
     * Rows being edited, in display order; the row numbers in save-time toasts are the index plus
     * one.
     */
    private List<WsJcProBean> bfqyBeanList = new ArrayList<>();
    /**
     * Target substance dictionary, cleared and refilled by onMbwLoaded.
     */
    private List<ZiDianEntity> mbwList = new ArrayList<>();
    /**
     * Drug dictionary for the type code "lydpzl_dpsczldm", cleared and refilled by onDpZdLoaded.
     */
    private List<ZiDianEntity> dpZdList = new ArrayList<>();
    /**
     * Null after a numeric or empty-list calculation, otherwise the red text shown as the total;
     * while set, both save and add are refused.
     */
    private String zszlErrorMsg = null;
    /**
     * Error reported by the adapter through onErrorStateChange, null once it reports no error;
     * blocks save and add like zszlErrorMsg.
     */
    private String adapterErrorMsg = null;

    /**
     * Second step of the dictionary chain, started only from onMbwLoaded.
     */
    private void loadDpZd() {
        FactoryUtils.getBaseDataType(this, "lydpzl_dpsczldm",
                this::onDpZdLoaded);
    }

    /**
     * Fetches the targets the server requires for sample ybCode and appends them as new rows,
     * under a loading dialog.
     */
    private void getMustMbw(String ybCode) {
        String xutils_params_token = XShareCacheUtils.getInstance().getString("params_token");
        String paramsJson = "ybCode=" + ybCode;
        // The plain query "ybCode=..." is encrypted with the cached "params_token" and sent as the
        // query parameter of a GET.
        String enDate = SM2Utils.encrypt(xutils_params_token, paramsJson);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/sewage/app/yb/mustMbw?query=" + enDate);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<WsJcProBean>> data = gson.fromJson(result, new TypeToken<XResultData<List<WsJcProBean>>>() {
                }.getType());
                // A non-zero status, null data or an empty list leaves the rows unchanged, as does
                // onFailed, which does nothing.
                if (data.getStatus() == 0 && data.getData() != null) {
                    if (data.getData().size() > 0) {
                        List<WsJcProBean> returnJcProList = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            WsJcProBean bean = new WsJcProBean();
                            // Only bh (stored as mbwBh) and the name are copied; ndz is preset to
                            // "0" so these rows pass the empty-concentration check at save.
                            bean.setMbwBh(data.getData().get(i).getBh());
                            bean.setMbwMc(data.getData().get(i).getMbwMc());
                            bean.setNdz("0");
                            returnJcProList.add(bean);
                        }
                        // New rows go after any rows already present, such as those from the
                        // "info" extra.
                        bfqyBeanList.addAll(returnJcProList);

                        // The drug check also redraws the list once it finishes, so no separate
                        // notify is needed here.
                        associateDpInfo();

                    }
                }
            }

            @Override
            public void onFailed(int status, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs the drug check for every row with a target name and redraws the list once all checks
     * have reported back. Rows already checked are checked again on each call.
     */
    private void associateDpInfo() {
        int totalCount = 0;
        for (WsJcProBean bean : bfqyBeanList) {
            if (!TextUtils.isEmpty(bean.getMbwMc())) {
                totalCount++;
            }
        }
        // With no named rows, no request is sent, so the list is redrawn here instead of in
        // onDpCheckDone.
        if (totalCount == 0) {
            listAdapter.notifyDataSetChanged();
            return;
        }
        final int finalTotal = totalCount;
        // A one-element array serves as a counter that the lambdas can change, since captured
        // locals must be effectively final.
        final int[] completedCount = {0};
        // 对每个有目标物的项单独查询/sewage/zsgs/sfpz，返回true时将目标物名称关联为毒品名称
        for (WsJcProBean bean : bfqyBeanList) {
            if (!TextUtils.isEmpty(bean.getMbwMc())) {
                checkShowDpForBean(bean, () -> onDpCheckDone(completedCount, finalTotal));
            }
        }
    }

    /**
     * Asks the server whether the row's target name is a drug and sets showDp and dpMc to match.
     * onComplete runs once on success, failure or exception, so the shared counter can reach its
     * total.
     */
    private void checkShowDpForBean(WsJcProBean bean, Runnable onComplete) {
        try {
            String xutils_params_token = XShareCacheUtils.getInstance().getString("params_token");
            String paramsJson = "dpmc=" + bean.getMbwMc();
            String enDate = SM2Utils.encrypt(xutils_params_token, paramsJson);
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/sewage/zsgs/sfpz?query=" + enDate);
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");

            // No dialog is passed, so the per-row checks run without the loading dialog.
            XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Gson gson = new Gson();
                        XResultData<Boolean> data = gson.fromJson(result, new TypeToken<XResultData<Boolean>>() {
                        }.getType());
                        if (data.getStatus() == 0 && data.getData() != null) {
                            // Example: for a row named "X", a true reply sets showDp and dpMc "X";
                            // false, a bad status or a parse error clears both.
                            boolean showDp = data.getData();
                            bean.setShowDp(showDp);
                            if (showDp) {
                                bean.setDpMc(bean.getMbwMc());
                            } else {
                                bean.setDpMc("");
                            }
                        } else {
                            bean.setShowDp(false);
                            bean.setDpMc("");
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        bean.setShowDp(false);
                        bean.setDpMc("");
                    }
                    // Runs after the bean has been updated, so the final redraw sees every result.
                    if (onComplete != null) onComplete.run();
                }

                @Override
                public void onFailed(int status, String message) {
                    bean.setShowDp(false);
                    bean.setDpMc("");
                    if (onComplete != null) onComplete.run();
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            // Covers failures while building or sending the request; the row falls back to no drug
            // and still counts as done.
            e.getMessage();
            bean.setShowDp(false);
            bean.setDpMc("");
            if (onComplete != null) onComplete.run();
        }
    }

    /**
     * Counts one finished check. When the count reaches total (for example the third of three),
     * the list is redrawn and the adapter's triggerRecalculate is called.
     */
    private void onDpCheckDone(int[] completedCount, int total) {
        completedCount[0]++;
        if (completedCount[0] >= total) {
            listAdapter.notifyDataSetChanged();
            listAdapter.triggerRecalculate();
        }
    }

    /**
     * Starts the chain: targets, then drug dictionary, then the drug check on current rows.
     */
    private void loadMbwAndDpZd() {
        FactoryUtils.getMbyList(this, this::onMbwLoaded);
    }

    /**
     * Refreshing the drug dictionary also re-runs the per-row drug check.
     */
    private void onDpZdLoaded(List<ZiDianEntity> entityList) {
        dpZdList.clear();
        dpZdList.addAll(entityList);
        associateDpInfo();
    }

    /**
     * The drug dictionary is requested only after the targets arrive, so both are in place before
     * associateDpInfo runs.
     */
    private void onMbwLoaded(List<ZiDianEntity> entityList) {
        mbwList.clear();
        mbwList.addAll(entityList);
        // 继续加载dpZd
        loadDpZd();
    }

    /**
     * Wires the header's right button to save and the add button to a new empty row.
     */
    @Override
    public void initListener() {
        binding.bae.btRight.setOnClickListener(this::onSaveClick);

        binding.btAdd.setOnClickListener(this::onAddClick);
    }

    /**
     * The loop stops at the first row with any problem, so only one of the three row indexes is
     * set. An empty list only shows the upload prompt.
     */
    private void onSaveClick(View v) {
        if (bfqyBeanList != null && bfqyBeanList.size() > 0) {
            int listSize = bfqyBeanList.size();
            int errtag = -1, errtag2 = -1, errtag3 = -1;
            // Checks run per row in this order: target name, concentration, then the consumption
            // value for drug rows.
            for (int i = 0; i < listSize; i++) {
                if (TextUtils.isEmpty(bfqyBeanList.get(i).getMbwMc())) {
                    errtag = i;
                    break;
                }
                if (TextUtils.isEmpty(bfqyBeanList.get(i).getNdz())) {
                    errtag2 = i;
                    break;
                }
                if (bfqyBeanList.get(i).isShowDp() && TextUtils.isEmpty(bfqyBeanList.get(i).getQrjxfl())) {
                    errtag3 = i;
                    break;
                }
            }

            // Example: if the first bad row is index 2 with no target name, the toast names row 3.
            if (errtag > -1) {
                XToastUtil.showToast(this, "第" + (errtag + 1) + "行检测项目为空");
                return;
            }

            if (errtag2 > -1) {
                XToastUtil.showToast(this, "第" + (errtag2 + 1) + "行为浓度为空");
                return;
            }

            // The total and adapter errors are checked before a missing consumption value, so they
            // take priority over it.
            if (!TextUtils.isEmpty(zszlErrorMsg)) {
                XToastUtil.showToast(this, zszlErrorMsg);
                return;
            }

            if (!TextUtils.isEmpty(adapterErrorMsg)) {
                XToastUtil.showToast(this, adapterErrorMsg);
                return;
            }

            if (errtag3 > -1) {
                XToastUtil.showToast(this, "第" + (errtag3 + 1) + "行千人均消费量正在计算，请稍候");
                return;
            }

            // The event carries the live row list and the total exactly as displayed, and is
            // posted only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                XieYiShiEventEntity xieYiShiEventEntity = new XieYiShiEventEntity();
                xieYiShiEventEntity.setWsJcProBeanList(bfqyBeanList);
                xieYiShiEventEntity.setZsZl(binding.tvZszl.getText().toString());
                EventBus.getDefault().post(xieYiShiEventEntity);
                finish();
            }
        } else {
            XToastUtil.showToast(this, "请上传检测项目");
        }
    }

    /**
     * Adding is refused while the total or the adapter holds an error, so the user fixes that
     * first.
     */
    private void onAddClick(View v) {
        if (ButtonUtils.isFastClick()) {
            if (!TextUtils.isEmpty(zszlErrorMsg)) {
                XToastUtil.showToast(this, zszlErrorMsg);
                return;
            }

            if (!TextUtils.isEmpty(adapterErrorMsg)) {
                XToastUtil.showToast(this, adapterErrorMsg);
                return;
            }

            // Every field starts empty, so the new row fails save validation until it is filled
            // in.
            WsJcProBean bean = new WsJcProBean();
            bean.setNdz("");
            bean.setQrjxfl("");
            bean.setMbwMc("");
            bfqyBeanList.add(bean);
            listAdapter.notifyDataSetChanged();
            // The scroll is posted so it runs after the current UI work, which includes the notify
            // above.
            binding.recycler.post(this::scrollToBottom);
        }
    }

    /**
     * Targets the last index; it is called only after a row was added, so the index is at least 0.
     */
    private void scrollToBottom() {
        binding.recycler.smoothScrollToPosition(bfqyBeanList.size() - 1);
    }

    @Override
    public void getData() {
    }

    /**
     * Fixed title, reapplied before each calculation.
     */
    private void updateZszlTitle() {
        binding.tvZszlTitle.setText("折算总量（毫克/千人/天）：");
    }

    /**
     * 计算折算总量，通过接口/sewage/zsgs/js，入参为各检测项目的cssms
     */
    private void calculateZszl() {
        // An empty list shows "0.0" and clears the error without any request.
        if (bfqyBeanList == null || bfqyBeanList.isEmpty()) {
            binding.tvZszl.setText("0.0");
            binding.tvZszl.setTextColor(getResources().getColor(R.color.color_main));
            zszlErrorMsg = null;
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // lx, dpdm and dpmc are fixed values; only the cssms array varies with the rows.
            jsonObject.put("lx", 0);
            jsonObject.put("dpdm", "");
            jsonObject.put("dpmc", "");
            JSONArray cssmsArray = new JSONArray();
            for (WsJcProBean bean : bfqyBeanList) {
                // 跳过未填写完整的项（目标物为空或浓度为空跳过）
                if (TextUtils.isEmpty(bean.getNdz()) || TextUtils.isEmpty(bean.getMbwMc()))
                    continue;
                try {
                    // The concentration is parsed before anything is added, so a non-numeric value
                    // skips the whole row, including its drug entry.
                    double ndz = Double.parseDouble(bean.getNdz());
                    JSONObject c = new JSONObject();
                    // Example: a row with target "X", ndz "12.5", showDp, dpMc "X" and qrjxfl "3"
                    // adds {k:"目标物X", v:12.5} and {k:"毒品X", v:3.0}.
                    c.put("k", "目标物" + bean.getMbwMc());
                    c.put("v", ndz);
                    cssmsArray.put(c);
                    // isShowDp为true且毒品名称、千人均消费量均已填写时才加入集合
                    if (bean.isShowDp() && !TextUtils.isEmpty(bean.getDpMc()) && !TextUtils.isEmpty(bean.getQrjxfl())) {
                        try {
                            // A non-numeric consumption value drops only the drug entry; the
                            // target entry is already in the array.
                            double qrjxfl = Double.parseDouble(bean.getQrjxfl());
                            JSONObject c2 = new JSONObject();
                            c2.put("k", "毒品" + bean.getDpMc());
                            c2.put("v", qrjxfl);
                            cssmsArray.put(c2);
                        } catch (NumberFormatException e) {
                            bean.getQrjxfl();
                        }
                    }
                } catch (NumberFormatException e) {
                    bean.getNdz();
                }
            }
            // If every row was skipped, the total shows "0.0" with no request, as for an empty
            // list.
            if (cssmsArray.length() == 0) {
                binding.tvZszl.setText("0.0");
                binding.tvZszl.setTextColor(getResources().getColor(R.color.color_main));
                zszlErrorMsg = null;
                return;
            }
            jsonObject.put("cssms", cssmsArray);
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/sewage/zsgs/js");
            params.addHeader("Content-Type", "application/json");
            params.addHeader("Origin-Content-Type", "application/json");
            jsonObject.toString();
            cssmsArray.length();
            String xutils_params_token = XShareCacheUtils.getInstance().getString("params_token");
            // The whole JSON body is encrypted with the session token and posted as the request
            // content.
            String enDate = SM2Utils.encrypt(xutils_params_token, jsonObject.toString());
            XHttpUtils.postJson(this, params, enDate, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Gson gson = new Gson();
                        XResultData<String> data = gson.fromJson(result, new TypeToken<XResultData<String>>() {
                        }.getType());
                        if (data.getStatus() == 0 && data.getData() != null) {
                            String zszl = data.getData();
                            try {
                                // The server returns the total as text. Only a numeric value is
                                // treated as a result; any other text is shown as an error.
                                Double.parseDouble(zszl);
                                binding.tvZszl.setText(zszl);
                                binding.tvZszl.setTextColor(getResources().getColor(R.color.color_main));
                                zszlErrorMsg = null;
                            } catch (NumberFormatException e) {
                                // Non-numeric text is shown in red and kept as zszlErrorMsg, which
                                // blocks save and add until the next calculation.
                                binding.tvZszl.setText(zszl);
                                binding.tvZszl.setTextColor(getResources().getColor(R.color.red));
                                zszlErrorMsg = zszl;
                            }
                        } else {
                            // On a bad status, the server's error text is shown, or "计算失败" when it
                            // sends none.
                            String errorMsg = data.getErrorInfo() != null ? data.getErrorInfo() : "计算失败";
                            binding.tvZszl.setText(errorMsg);
                            binding.tvZszl.setTextColor(getResources().getColor(R.color.red));
                            zszlErrorMsg = errorMsg;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        // A response that cannot be parsed leaves the fixed message "解析失败" as the
                        // error.
                        binding.tvZszl.setText("解析失败");
                        binding.tvZszl.setTextColor(getResources().getColor(R.color.red));
                        zszlErrorMsg = "解析失败";
                    }
                }

                @Override
                public void onFailed(int status, String message) {
                    // A null failure message is replaced so that the red text and the blocking
                    // error are never empty.
                    if (message == null) {
                        message = "网络请求失败";
                    }
                    binding.tvZszl.setText(message);
                    binding.tvZszl.setTextColor(getResources().getColor(R.color.red));
                    zszlErrorMsg = message;
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            // Errors while building the request are swallowed, leaving the previous total and
            // error state as they were.
            e.getMessage();
        }
    }

    /**
     * Sets up the list and adapter before any loading, since the load callbacks end in
     * associateDpInfo, which uses listAdapter.
     */
    @Override
    public void initView() {
        // Resizes the window when the keyboard opens, so row inputs near the bottom stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        binding.bae.tvRight.setText(getString(R.string.sure));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.tvTitle.setText(getString(R.string.jc_pro));
        binding.btAdd.setText(getString(R.string.add_jc_pro));

        // The row list and both dictionaries go to the adapter as these same list objects.
        listAdapter = new WsJcProAddListAdapter(this, bfqyBeanList, mbwList, dpZdList);
        binding.recycler.setAdapter(listAdapter);

        // 始终显示折算总量
        binding.llZszl.setVisibility(View.VISIBLE);
        // 设置数据变化监听器，数据变化时重新计算折算总量
        listAdapter.setOnDataChangeListener(new WsJcProAddListAdapter.OnDataChangeListener() {
            @Override
            public void onDataChange() {
                // 数据变化时清除错误状态，重新计算
                zszlErrorMsg = null;
                // The error is cleared first so it reflects only this new calculation.
                updateZszlTitle();
                calculateZszl();
            }

            @Override
            public void onErrorStateChange(boolean hasError, String errorMsg) {
                // A cleared adapter error drops the stored message, even if text was passed with
                // it.
                adapterErrorMsg = hasError ? errorMsg : null;
            }
        });


        // 加载目标物和毒品名称数据
        loadMbwAndDpZd();

        // Rows from the "info" extra are cast to a WsJcProBean list and shown with an initial
        // total; without the extra the list starts empty.
        Serializable listinfo = getIntent().getSerializableExtra("info");
        if (listinfo != null) {
            bfqyBeanList.addAll((List<WsJcProBean>) listinfo);
            listAdapter.notifyDataSetChanged();

            // 更新折算总量标题
            updateZszlTitle();
            // 初始化时计算一次折算总量
            calculateZszl();
        }

        String scJg = getIntent().getStringExtra("scJg");
        String ybBh = getIntent().getStringExtra("ybBh");
        // Only scJg "1" fetches mandatory targets; null, empty or any other value skips the
        // request.
        if (!TextUtils.isEmpty(scJg)) {
            if (scJg.equals("1")) {
                getMustMbw(ybBh);
            }
        }

    }

    /**
     * Inflates the screen's view binding that the base activity works with.
     */
    @Override
    public ActivityLeaveFriendsAddBinding getViewBinding() {
        return ActivityLeaveFriendsAddBinding.inflate(getLayoutInflater());
    }
}
