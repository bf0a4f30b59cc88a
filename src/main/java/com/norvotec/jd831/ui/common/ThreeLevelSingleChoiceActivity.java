/*
 * Shows a list of unit types loaded from the server and, once the user picks one unit, reports it
 * back to the calling page and closes. initView reads the caller's "from" and "title" extras and
 * wires the adapter, getData starts the request, and the success callback fills the adapter from
 * the response's dwlxs list. A chosen unit travels through onUnitSelected as an XzqhEventEntity
 * posted on the default EventBus, tagged with the caller's "from" value. Every failure path shows
 * the no-data view instead of the list.
 */
package com.norvotec.jd831.ui.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ThreeLevelSingleChoiceAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.DwlxEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.databinding.ActivityThreeLevelSingleChoiceBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class ThreeLevelSingleChoiceActivity extends XBaseActivity<ActivityThreeLevelSingleChoiceBinding> {

    private ThreeLevelSingleChoiceAdapter adapter;
    /**
     * Value of the "from" extra, 0 when absent, copied into every posted event so the receiver can
     * tell which page asked.
     */
    private int fromPage;
    private String title;

    @Override
    public ActivityThreeLevelSingleChoiceBinding getViewBinding() {
        return ActivityThreeLevelSingleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        fromPage = getIntent().getIntExtra("from", 0);
        title = getIntent().getStringExtra("title");
        // Falls back to the built-in title only when no "title" extra was passed. An empty string
        // is still used as the title.
        setTitle(title == null ? "选择单位" : title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThreeLevelSingleChoiceAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Send the chosen unit back to the calling page and close
        adapter.setOnItemSelectedListener(selectedUnit -> onUnitSelected(selectedUnit));
    }

    /**
     * Static entry point that forwards to the private onUnitSelected, so code outside the class
     * can trigger the same post-and-close path.
     */
    public static void onDwItemSelected(ThreeLevelSingleChoiceActivity activity, DwEntity selectedUnit) {
        activity.onUnitSelected(selectedUnit);
    }

    /**
     * Wraps the single unit in a one-element list, because the event carries a list of selected
     * units.
     */
    private void onUnitSelected(DwEntity selectedUnit) {
            XzqhEventEntity event = new XzqhEventEntity();
            ArrayList<DwEntity> selectedUnits = new ArrayList<>();
            selectedUnits.add(selectedUnit);
            event.setSelectedUnits(selectedUnits);
            event.setFrom(fromPage);
            EventBus.getDefault().post(event);
            // Finishing right after posting means the activity closes whether or not any
            // subscriber received the event.
            finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        loadData();
    }

    private void loadData() {
        // The query token comes from CommonHelper.encryptCachedString with the "params_token" key
        // and a fixed dwlxs query. It is then appended after "?query=" on the tree endpoint.
        String token = CommonHelper.encryptCachedString(
                "params_token",
                "dwlxs=21,97"
        );
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/organize/dwxx/tree/v2?query=",token));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog with the loading text is passed in along with the request.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, getString(R.string.loading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int status,String msg) {
                        // A failed request shows the no-data view and a toast that includes the
                        // server's message.
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        XToastUtil.showToast(ThreeLevelSingleChoiceActivity.this, "网络请求失败：" + msg);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            XResultData<DwxxV2Response> resultData = new Gson().fromJson(result,
                                    new TypeToken<XResultData<DwxxV2Response>>(){}.getType());

                            // The list is used only when status is 0 and data is present.
                            // Otherwise the error branch runs.
                            if (resultData.getStatus() == 0 && resultData.getData() != null) {
                                List<DwlxEntity> dwlxList = resultData.getData().getDwlxs();
                                // A null or empty dwlxs list leaves the adapter untouched and only
                                // shows the no-data view.
                                if (dwlxList != null && dwlxList.size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    adapter.setData(dwlxList);
                                } else {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                // Uses the server's errorInfo when present, otherwise a fixed
                                // fallback message.
                                String errorMsg = resultData.getErrorInfo() != null ? resultData.getErrorInfo() : "数据加载失败";
                                XToastUtil.showToast(ThreeLevelSingleChoiceActivity.this, errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            XToastUtil.showToast(ThreeLevelSingleChoiceActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Gson target for the response's data object. Its fields are filled from the JSON keys of the
     * same names, and this activity reads only dwlxs.
     */
    public static class DwxxV2Response {
        private String dwdm;
        private List<DwlxEntity> dwlxs;
        private String dwmc;

        public String getDwdm() {
            return dwdm;
        }

        public List<DwlxEntity> getDwlxs() {
            return dwlxs;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwdm(String dwdm) {
            this.dwdm = dwdm;
        }

        public void setDwlxs(List<DwlxEntity> dwlxs) {
            this.dwlxs = dwlxs;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }
    }
}
