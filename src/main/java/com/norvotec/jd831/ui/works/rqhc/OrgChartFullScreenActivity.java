/*
 * Shows a full-screen chart of one enterprise's people, fetched from the qyrltp path using the
 * enterprise number passed as the qybh extra. initView reads the extra, wires up the restore
 * button and calls loadData; getData stays empty so the request is not sent twice. loadData checks
 * the number, encrypts the query and sends it. Its callback either hands the company name and
 * staff list to renderChart or falls back to showEmpty. Together these methods decide which of the
 * placeholder, the chart and the restore button are visible.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QyrltpVO;
import com.norvotec.jd831.databinding.ActivityOrgChartFullScreenBinding;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.OrgChartView;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 企业人员图谱全屏页，支持适应屏幕、沉浸式状态栏
 */
public class OrgChartFullScreenActivity extends XBaseActivity<ActivityOrgChartFullScreenBinding> {

    /**
     * The key that start and initView share for the enterprise number extra.
     */
    private static final String EXTRA_QYBH = "qybh";

    private String qybh;

    public static void start(Context context, String qybh) {
        Intent intent = new Intent(context, OrgChartFullScreenActivity.class);
        intent.putExtra(EXTRA_QYBH, qybh);
        context.startActivity(intent);
    }

    /**
     * Both the status bar and the navigation bar are set to white, to match a light page
     * background.
     */
    @Override
    public void createStatusBarConfig() {
        // 深色图标（适合白色/浅色背景）
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        qybh = getIntent().getStringExtra(EXTRA_QYBH);

        // The restore button's listener is built with this activity and index 2.
        binding.tvRestore.setOnClickListener(new com.norvotec.jd831.ui.works.rqhc.ClickDispatcher(this, 2));

        loadData();
    }

    @Override
    public void getData() {
        // 由 initView 中的 loadData 触发，无需重复 getData
    }

    @Override
    public void initListener() {
    }

    @Override
    public ActivityOrgChartFullScreenBinding getViewBinding() {
        return ActivityOrgChartFullScreenBinding.inflate(getLayoutInflater());
    }

    private void loadData() {
        // A missing or empty number shows the empty state without sending any request.
        if (qybh == null || qybh.isEmpty()) {
            showEmpty();
            return;
        }

        long qybhLong;
        try {
            // The extra must parse as a long: "0012" becomes 12 and is sent as bh=12, while "12a"
            // shows the empty state.
            qybhLong = Long.parseLong(qybh);
        } catch (NumberFormatException e) {
            showEmpty();
            return;
        }

        // The progress bar takes the place of the placeholder while the request runs; onFinished
        // hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvPlaceholder.setVisibility(View.GONE);

        String token = XShareCacheUtils.getInstance().getString("params_token");

        // SM2Utils encrypts the query bh=<number> using the cached params_token, and the result is
        // sent as the query parameter of a GET request.
        String code = SM2Utils.encrypt(token, "bh=" + qybhLong);
        RequestParams headParams = new RequestParams(StringHelper.newHostUrlWithSuffix(new StringBuilder(), "/precursor/web/sfxx/qyrltp?query=", code));
        headParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        headParams.addHeader("Origin-Content-Type", "application/json");

        // No loading dialog is passed here; the progress bar in the layout is the only busy
        // indicator.
        XHttpUtils.get(this, headParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                // Callbacks can arrive after the activity has started finishing, so each of them
                // skips view updates in that case.
                if (isFinishing()) return;
                Gson gson = new Gson();
                XResultData<QyrltpVO> resultData = gson.fromJson(json,
                        new TypeToken<XResultData<QyrltpVO>>() {}.getType());
                // Any non-zero status, or a response with no data, falls back to the empty state.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    renderChart(resultData.getData());
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (isFinishing()) return;
                showEmpty();
            }

            @Override
            public void onFinished() {
                if (isFinishing()) return;
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void renderChart(QyrltpVO qyrltpVO) {
        // A null company name, staff name or position becomes an empty string, so the checks below
        // only need to test for emptiness.
        String companyName = qyrltpVO.getQymc() != null ? qyrltpVO.getQymc() : "";
        ArrayList<OrgChartView.EmployeeData> employees = new ArrayList<>();

        if (qyrltpVO.getYgxx() != null) {
            for (QyrltpVO.QyygxxVO ygxx : qyrltpVO.getYgxx()) {
                String name = ygxx.getXm() != null ? ygxx.getXm() : "";
                String position = ygxx.getZw() != null ? ygxx.getZw() : "";
                employees.add(new OrgChartView.EmployeeData(name, position));
            }
        }

        // A known company with no staff gets its own placeholder text, and the chart and restore
        // button stay hidden.
        if (!companyName.isEmpty() && employees.isEmpty()) {
            binding.tvPlaceholder.setText("暂无企业人员图谱");
            binding.tvPlaceholder.setVisibility(View.VISIBLE);
            binding.orgChartView.setVisibility(View.GONE);
            binding.tvRestore.setVisibility(View.GONE);
            return;
        }

        // With neither a company name nor any staff, the placeholder keeps whatever text it
        // already had.
        if (companyName.isEmpty() && employees.isEmpty()) {
            showEmpty();
            return;
        }

        // Any case that reaches this point has at least one staff entry, so the chart is drawn,
        // even when the company name is empty.
        binding.tvPlaceholder.setVisibility(View.GONE);
        binding.orgChartView.setVisibility(View.VISIBLE);
        binding.tvRestore.setVisibility(View.VISIBLE);

        binding.orgChartView.setData(companyName, employees);
    }

    private void showEmpty() {
        binding.tvPlaceholder.setVisibility(View.VISIBLE);
        binding.orgChartView.setVisibility(View.GONE);
        binding.tvRestore.setVisibility(View.GONE);
    }

    private void restoreToFit(View v) {
        binding.orgChartView.restoreToFit();
    }

    /**
     * A static entry point that lets an outside listener reach the private restoreToFit.
     */
    public static void onRestoreClicked(OrgChartFullScreenActivity activity, View v) {
        activity.restoreToFit(v);
    }
}
