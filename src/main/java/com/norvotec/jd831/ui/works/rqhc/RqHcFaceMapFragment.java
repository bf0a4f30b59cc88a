/*
 * Shows an enterprise's staff as an org chart. loadData parses the qybh argument as a long,
 * encrypts "bh=<number>" with SM2 and the cached params_token, and sends it as a GET query to the
 * qyrltp endpoint. renderChart turns the reply's enterprise name and employee list into
 * OrgChartView.EmployeeData entries and draws them. When nothing usable arrives or the request
 * fails, the placeholder text replaces the chart. The restore button refits the chart, and the
 * full-screen button opens OrgChartFullScreenActivity for the same qybh. Every callback checks
 * isAdded before touching views, because a reply can arrive after the fragment is detached.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QyrltpVO;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.OrgChartView;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 人员图谱 Fragment
 * 调用 qyrltp 接口展示企业人员组织结构图
 */
public class RqHcFaceMapFragment extends Fragment {

    private static final String ARG_QYBH = "qybh";

    private OrgChartView orgChartView;
    private TextView tvPlaceholder;
    private TextView tvRestore;
    private TextView tvFullScreen;
    private ProgressBar progressBar;

    /**
     * Null when the no-arg factory was used. loadData then shows the empty state at once, and the
     * full-screen button does nothing.
     */
    private String qybh;

    public static RqHcFaceMapFragment newInstance() {
        return new RqHcFaceMapFragment();
    }

    public static RqHcFaceMapFragment newInstance(String qybh) {
        RqHcFaceMapFragment fragment = new RqHcFaceMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QYBH, qybh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            qybh = getArguments().getString(ARG_QYBH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rqhc_face_map, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orgChartView = view.findViewById(R.id.org_chart_view);
        tvPlaceholder = view.findViewById(R.id.tv_placeholder);
        tvRestore = view.findViewById(R.id.tv_restore);
        tvFullScreen = view.findViewById(R.id.tv_full_screen);
        progressBar = view.findViewById(R.id.progress_bar);

        // Method references to the private handlers. The static overloads below forward to the
        // same handlers for outside listeners.
        tvRestore.setOnClickListener(this::onRestoreClick);
        tvFullScreen.setOnClickListener(this::onFullScreenClick);

        loadData();
    }

    // 供 RqHcFaceMapClickListener 调用

    public static void onRestoreClick(RqHcFaceMapFragment fragment, View view) {
        fragment.onRestoreClick(view);
    }

    public static void onFullScreenClick(RqHcFaceMapFragment fragment, View view) {
        fragment.onFullScreenClick(view);
    }

    private void onRestoreClick(View v) {
        orgChartView.restoreToFit();
    }

    private void onFullScreenClick(View v) {
        // Without a qybh there is nothing to open, so the tap is ignored.
        if (qybh == null || qybh.isEmpty()) {
            return;
        }
        OrgChartFullScreenActivity.start(requireContext(), qybh);
    }

    private void loadData() {
        if (qybh == null || qybh.isEmpty()) {
            showEmpty();
            return;
        }
        // qybh must parse as a long. "abc" throws and shows the empty state. "0012" parses to 12,
        // so the query becomes "bh=12" with the leading zeros dropped.
        long qybhLong;
        try {
            qybhLong = Long.parseLong(qybh);
        } catch (NumberFormatException e) {
            showEmpty();
            return;
        }

        // The progress bar appears before the request and is hidden only in onFinished.
        progressBar.setVisibility(View.VISIBLE);
        tvPlaceholder.setVisibility(View.GONE);

        String plainQuery = "bh=" + qybhLong;
        // Only the query value is encrypted; the path and the "query=" key stay plain in the URL.
        String encryptedQuery = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), plainQuery);
        RequestParams params = new RequestParams(StringHelper.buildUrlAppending(new StringBuilder(), "/precursor/web/sfxx/qyrltp?query=", encryptedQuery));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Passes null where the other screens pass a loading dialog; progress is shown by the
        // fragment's own progressBar instead.
        XHttpUtils.get(getActivity(), params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Returns early if the fragment is detached, because the views it would touch are
                // no longer on screen.
                if (!isAdded()) return;
                XResultData<QyrltpVO> baseResultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<QyrltpVO>>() {}.getType());
                // The chart is drawn only when status is 0 and data is present; every other reply
                // shows the empty state.
                if (baseResultData.getStatus() == 0 && baseResultData.getData() != null) {
                    renderChart(baseResultData.getData());
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isAdded()) return;
                showEmpty();
            }

            @Override
            public void onFinished() {
                // Hides the progress bar when the request ends, whether it succeeded or failed.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void renderChart(QyrltpVO vo) {
        // A null name becomes "", and a null ygxx leaves employees empty; the checks below rely on
        // both to detect missing data.
        String qymc = vo.getQymc() != null ? vo.getQymc() : "";
        ArrayList<OrgChartView.EmployeeData> employees = new ArrayList<>();
        if (vo.getYgxx() != null) {
            for (QyrltpVO.QyygxxVO ygxx : vo.getYgxx()) {
                // Null xm or zw become "", so each ygxx entry still produces one chart node.
                String name = ygxx.getXm() != null ? ygxx.getXm() : "";
                String position = ygxx.getZw() != null ? ygxx.getZw() : "";
                employees.add(new OrgChartView.EmployeeData(name, position));
            }
        }

        // qymc 和 ygxx 都为空 → 显示空状态提示
        if (qymc.isEmpty() && employees.isEmpty()) {
            showEmpty();
            return;
        }

        // qymc 有数据但 ygxx 为空 → 隐藏图谱，显示占位文案，平移缩放/全屏按钮不显示
        if (!qymc.isEmpty() && employees.isEmpty()) {
            tvPlaceholder.setText("暂无企业人员图谱");
            tvPlaceholder.setVisibility(View.VISIBLE);
            orgChartView.setVisibility(View.GONE);
            tvRestore.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.GONE);
            return;
        }

        // ygxx 有数据 → 显示图谱
        tvPlaceholder.setVisibility(View.GONE);
        orgChartView.setVisibility(View.VISIBLE);
        tvRestore.setVisibility(View.VISIBLE);
        tvFullScreen.setVisibility(View.VISIBLE);
        orgChartView.setData(qymc, employees);
    }

    /**
     * Leaves the progress bar alone; onFinished hides it after the callbacks run.
     */
    private void showEmpty() {
        tvPlaceholder.setText("暂无企业人员图谱");
        tvPlaceholder.setVisibility(View.VISIBLE);
        orgChartView.setVisibility(View.GONE);
        tvRestore.setVisibility(View.GONE);
        tvFullScreen.setVisibility(View.GONE);
    }

    private void showTodo() {
        orgChartView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tvRestore.setVisibility(View.GONE);
        tvFullScreen.setVisibility(View.GONE);
        tvPlaceholder.setText("功能开发中，敬请期待");
        tvPlaceholder.setVisibility(View.VISIBLE);
    }

}
