/*
 * Shows one enterprise's check records as a list. onViewCreated attaches CheckAdapter to the
 * RecyclerView and hands it the fragment's own dataList, then calls loadData. loadData posts an
 * encrypted JSON query for page 1, with up to 100 rows, filtered by qybh when an enterprise id was
 * passed. On a status-0 reply the shared list is cleared and refilled, the adapter is notified,
 * and either the list or the no-data image is shown. Any other status shows the server's error and
 * the image. Tapping a row opens the record's detail screen.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SfRqhcListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 查验 Fragment
 * 展示当前企业的查验列表
 */
public class RqHcCheckFragment extends Fragment {

    /**
     * Bundle keys written by newInstance(String, String) and read back in onCreate; both sides
     * must use the same constant.
     */
    private static final String ARG_ENTERPRISE_ID = "enterprise_id";
    private static final String ARG_ENTERPRISE_NAME = "enterprise_name";

    private RecyclerView recyclerView;
    private CheckAdapter adapter;
    /**
     * Passed by reference to CheckAdapter, so loadData must clear and refill this same instance;
     * assigning a new list would leave the adapter drawing the old one.
     */
    private List<SfRqhcListEntity> dataList = new ArrayList<>();
    private ImageView ivNoData;
    private String enterpriseId;
    private String enterpriseName;

    /**
     * Without arguments, enterpriseId stays null, so loadData sends no qybh and the query is not
     * limited to one enterprise.
     */
    public static RqHcCheckFragment newInstance() {
        return new RqHcCheckFragment();
    }

    public static RqHcCheckFragment newInstance(String enterpriseId, String enterpriseName) {
        RqHcCheckFragment fragment = new RqHcCheckFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ENTERPRISE_ID, enterpriseId);
        args.putString(ARG_ENTERPRISE_NAME, enterpriseName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg factory was used; the fields then keep their null
        // defaults.
        if (getArguments() != null) {
            enterpriseId = getArguments().getString(ARG_ENTERPRISE_ID);
            enterpriseName = getArguments().getString(ARG_ENTERPRISE_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rqhc_check, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        ivNoData = view.findViewById(R.id.iv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // Stays hidden until the first reply decides whether the list or the no-data image is
        // shown.
        recyclerView.setVisibility(View.GONE);

        // Runs on every view creation, so a view rebuilt from the back stack fetches the records
        // again.
        loadData();
    }

    /**
     * Public re-entry point for the host; it does nothing while the fragment has no context,
     * because loadData returns early in that case.
     */
    public void refresh() {
        loadData();
    }

    private void loadData() {
        if (getContext() == null) {
            return;
        }
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/sf/rqhc/lb"));
        HashMap extraParams = CommonHelper.addHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Requests page 1 with 100 rows only; no further pages are ever requested, so records
        // beyond the first 100 are not shown.
        StringHelper.putPageParams(1, extraParams, "page", 100, "rows");
        // An empty or null id leaves out qybh rather than sending an empty filter.
        if (!TextUtils.isEmpty(enterpriseId)) {
            extraParams.put("qybh", enterpriseId);
        }
        // The body is extraParams encrypted with the params_token value, read from
        // XShareCacheUtils at the moment of each call.
        String params = CommonHelper.encryptMapAsJson(extraParams, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(getContext(), requestParams, params, DialogUtils.showLoadDialog(getContext(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SfRqhcListEntity>> recordsByResult =
                        new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SfRqhcListEntity>>>() {
                        }.getType());
                if (recordsByResult.getStatus() == 0) {
                    // The list is cleared before the records are checked, so a success reply with
                    // no records also removes earlier rows instead of leaving them on screen.
                    dataList.clear();
                    if (recordsByResult.getData() != null && recordsByResult.getData().getRecords() != null
                            && recordsByResult.getData().getRecords().size() > 0) {
                        List<SfRqhcListEntity> records = recordsByResult.getData().getRecords();
                        dataList.addAll(records);
                        if (ivNoData != null) ivNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        if (ivNoData != null) ivNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Called in both success branches, so the adapter's count always matches
                    // dataList after a status-0 reply.
                    adapter.notifyDataSetChanged();
                } else {
                    if (getContext() != null) XToastUtil.showToast(getContext(), recordsByResult.getErrorInfo());
                    // On an error status, dataList is not cleared; the old rows stay in memory but
                    // are hidden behind the no-data image.
                    if (ivNoData != null) ivNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A transport failure only shows a toast; the list and image keep whatever
                // visibility they had before.
                if (getContext() != null) XToastUtil.showToast(getContext(), msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Static, so it keeps no reference to the fragment; it reads only the list it was built with.
     */
    public static class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {
        private List<SfRqhcListEntity> list;

        public CheckAdapter(List<SfRqhcListEntity> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ProviderHelpers.inflateView(parent, R.layout.item_rqhc_check, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SfRqhcListEntity item = list.get(position);

            // A missing hcjg gives code "". Codes "1" to "5" each choose their own label. Any
            // other code, such as "", "0" or "6", falls back to the same drawable as "1". Example:
            // code "3" selects label_zheng_zai_chu_zhi.
            String jgCode = item.getHcjg() != null ? item.getHcjg().getCode() : "";
            int labelRes;
            if ("1".equals(jgCode)) {
                labelRes = R.drawable.label_zheng_chang;
            } else if ("2".equals(jgCode)) {
                labelRes = R.drawable.label_li_an_zhen_cha;
            } else if ("3".equals(jgCode)) {
                labelRes = R.drawable.label_zheng_zai_chu_zhi;
            } else if ("4".equals(jgCode)) {
                labelRes = R.drawable.label_ting_ye_zheng_dun;
            } else if ("5".equals(jgCode)) {
                labelRes = R.drawable.label_xing_zheng_chu_fa;
            } else {
                labelRes = R.drawable.label_zheng_chang;
            }
            holder.ivStatus.setImageResource(labelRes);

            // Each text view is null-checked because the item layout may lack it. An empty lrsj or
            // hcdwmc, or a null lx or hcjg, is shown as "-".
            if (holder.tvTimeValue != null)
                holder.tvTimeValue.setText(TextUtils.isEmpty(item.getLrsj()) ? "-" : item.getLrsj());
            if (holder.tvSourceValue != null)
                holder.tvSourceValue.setText(item.getLx() != null ? item.getLx().getName() : "-");
            // Shows the name of the same hcjg object that chose the status label above.
            if (holder.tvCheckTimeValue != null)
                holder.tvCheckTimeValue.setText(item.getHcjg() != null ? item.getHcjg().getName() : "-");
            if (holder.tvUnitValue != null)
                holder.tvUnitValue.setText(TextUtils.isEmpty(item.getHcdwmc()) ? "-" : item.getHcdwmc());

            // Set again on every bind, so a recycled holder opens the item now bound to it, not
            // the one it showed earlier.
            holder.itemView.setOnClickListener(view -> onItemClick(holder, item, view));
        }

        /**
         * 打开核查记录详情（只读）
         */
        public static void onItemClick(ViewHolder holder, SfRqhcListEntity item, View view) {
            RqHcTaskDetailActivity.startWithHcbh(holder.itemView.getContext(), String.valueOf(item.getBh()), true);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivStatus;
            TextView tvTimeValue;
            TextView tvSourceValue;
            TextView tvCheckTimeValue;
            TextView tvUnitValue;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivStatus = itemView.findViewById(R.id.iv_status_tag);
                tvTimeValue = itemView.findViewById(R.id.tv_time_value);
                tvSourceValue = itemView.findViewById(R.id.tv_source_value);
                tvCheckTimeValue = itemView.findViewById(R.id.tv_check_time_value);
                tvUnitValue = itemView.findViewById(R.id.tv_unit_value);
            }
        }
    }

}
