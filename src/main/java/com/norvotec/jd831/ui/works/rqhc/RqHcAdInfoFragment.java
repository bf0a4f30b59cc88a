/*
 * Shows a paged list of advertisement records for one enterprise number (qybh) in a RecyclerView,
 * fetching 20 records per request from the mgwzggList endpoint. The number comes from the fragment
 * arguments or, failing that, from the hosting RqHcEnterpriseDetailActivity's detail entity;
 * without one, nothing is requested. Scrolling to the bottom calls loadMore, which advances
 * currentPage and reuses loadData, while refresh resets to page 1. The fragment and its adapter
 * hold the same dataList instance, so loadData changes it in place and then calls
 * notifyDataSetChanged. The isLoading flag, set before a request and cleared in onFinished, stops
 * loadData from starting a second request while one is pending.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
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
import com.norvotec.jd831.bean.MgwzggVO;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 重点企业详情 - 广告信息 Fragment
 */
public class RqHcAdInfoFragment extends Fragment {

    private RecyclerView recyclerView;
    private ImageView ivNoData;
    private AdInfoAdapter adapter;
    /**
     * Shared by reference with the adapter: page 1 clears it and later pages append to it, so it
     * must be mutated, never reassigned, or the adapter would keep showing the old list.
     */
    private List<MgwzggVO> dataList = new ArrayList<>();
    /**
     * Enterprise number sent as the qybh filter; while it is empty, onViewCreated and loadMore
     * make no request.
     */
    private String qybh;

    // 分页
    private int currentPage = 1;
    /**
     * hasMore turns false once a page comes back short, empty or without data, and from then on
     * loadMore does nothing until refresh resets it.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;

    private static final String ARG_QYBH = "qybh";

    public static RqHcAdInfoFragment newInstance() {
        return new RqHcAdInfoFragment();
    }

    /**
     * Passing qybh through the arguments Bundle lets the framework restore it when the fragment is
     * recreated.
     */
    public static RqHcAdInfoFragment newInstance(String qybh) {
        RqHcAdInfoFragment fragment = new RqHcAdInfoFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rqhc_ad_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        ivNoData = view.findViewById(R.id.iv_no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives dataList itself, which is why updates made in loadData appear after
        // notifyDataSetChanged.
        adapter = new AdInfoAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the end is reached; this can fire many times per gesture, so loadMore's
                // guards prevent duplicate page requests.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });

        // Stays hidden until showList runs for the first non-empty page.
        recyclerView.setVisibility(View.GONE);
        // The host's detail entity is used only when no argument was given, and a qybh of 0 or
        // less counts as absent.
        if (TextUtils.isEmpty(qybh) && getActivity() instanceof RqHcEnterpriseDetailActivity) {
            RqHcEnterpriseDetailActivity activity = (RqHcEnterpriseDetailActivity) getActivity();
            if (activity.getDetailEntity() != null && activity.getDetailEntity().getQybh() > 0) {
                qybh = String.valueOf(activity.getDetailEntity().getQybh());
            }
        }
        if (TextUtils.isEmpty(qybh)) {
            return;
        }
        loadData();
    }

    /**
     * Restarts at page 1; because the success path clears dataList on page 1, old rows are
     * replaced rather than duplicated. If a request is still pending, loadData returns and this
     * call fetches nothing.
     */
    public void refresh() {
        currentPage = 1;
        hasMore = true;
        loadData();
    }

    /**
     * currentPage is raised before the request, and the failure paths undo it so the same page is
     * retried. Example: on page 2, reaching the end requests page 3; if that fails, currentPage
     * goes back to 2.
     */
    private void loadMore() {
        if (isLoading || !hasMore || TextUtils.isEmpty(qybh) || getContext() == null) {
            return;
        }
        currentPage++;
        loadData();
    }

    private void loadData() {
        if (getContext() == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;

        RequestParams params = new RequestParams(StringHelper.appendAndBuild(new StringBuilder(), "/precursor/web/sfxx/mgwzggList"));
        // The JSON headers are attached to params, and the returned map collects the body fields
        // sent below.
        HashMap requestParams = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        // The page size of 20 here must stay equal to the threshold used for hasMore in onSuccess.
        StringHelper.putTwoEntries(currentPage, requestParams, "page", 20, "rows");

        // 按企业编号筛选
        if (!TextUtils.isEmpty(qybh)) {
            requestParams.put("qybh", qybh);
        }

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The body is built from the field map together with the cached token, so a missing token
        // changes only this string, not the URL.
        String requestParamsStr = CommonHelper.encryptMapAsJson(requestParams, token);

        XHttpUtils.postJson(getContext(), params, requestParamsStr, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<MgwzggVO>> resultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<MgwzggVO>>>(){}.getType());
                // Status 0 is the only value treated as success; anything else shows errorInfo and
                // goes down the same rollback path as onFailed.
                if (resultData.getStatus() == 0) {
                    if (currentPage == 1) {
                        dataList.clear();
                    }
                    if (resultData.getData() != null) {
                        List<MgwzggVO> pageList = resultData.getData().getRecords();
                        if (pageList != null && pageList.size() > 0) {
                            dataList.addAll(pageList);
                            // A full page means more may exist: 20 records keep hasMore true, 7
                            // end paging. If the last page holds exactly 20, one more request
                            // returns an empty page and sets hasMore false.
                            hasMore = pageList.size() >= 20;
                            showList();
                        } else {
                            hasMore = false;
                            // On later pages, an empty result leaves the rows already shown
                            // untouched.
                            if (currentPage == 1) {
                                showNoData();
                            }
                        }
                    } else {
                        hasMore = false;
                        if (currentPage == 1) {
                            showNoData();
                        }
                    }
                    // Called on every success branch, including page 1 with no data, so the
                    // cleared list is reflected on screen.
                    adapter.notifyDataSetChanged();
                } else {
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), resultData.getErrorInfo());
                    }
                    if (currentPage == 1) {
                        showNoData();
                    } else {
                        // Undoes the increment from loadMore so the next scroll asks for the same
                        // page again.
                        currentPage--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), msg);
                }
                if (currentPage == 1) {
                    showNoData();
                } else {
                    currentPage--;
                }
            }

            @Override
            public void onFinished() {
                // Clearing the flag here lets the next scroll or refresh start a new request.
                isLoading = false;
            }
        });
    }

    private void showList() {
        if (ivNoData != null) {
            ivNoData.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty image replaces the list only when dataList has no rows. Example: a failed page 1
     * request after refresh keeps the earlier rows visible, because dataList is cleared only on
     * success.
     */
    private void showNoData() {
        if (dataList.isEmpty()) {
            if (ivNoData != null) {
                ivNoData.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 广告信息适配器
     */
    public static class AdInfoAdapter extends RecyclerView.Adapter<AdInfoAdapter.ViewHolder> {
        /**
         * This is the fragment's dataList, not a copy.
         */
        private List<MgwzggVO> list;
        private Context context;

        public AdInfoAdapter(Context context, List<MgwzggVO> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflateView(parent, R.layout.item_rqhc_ad_info, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MgwzggVO item = list.get(position);

            // 辖区名称
            if (holder.tvJurisdictionValue != null) {
                // Empty or null values are shown as "-"; the same rule applies to each text field
                // below.
                String jurisdiction = TextUtils.isEmpty(item.getXqxxName()) ? "-" : item.getXqxxName();
                holder.tvJurisdictionValue.setText(jurisdiction);
            }
            // 状态标签：isDeleted 判断已删除/未删除状态
            if (holder.tvStatus != null) {
                // When the server sends no statusName, the tag text comes from isDeleted; the
                // colour and background always follow isDeleted, even when a statusName is
                // present.
                boolean hasData = item.isDeleted();
                String statusName = item.getStatusName();
                if (TextUtils.isEmpty(statusName)) {
                    statusName = hasData ? "已删除" : "未删除";
                }
                holder.tvStatus.setText(statusName);
                
                if (hasData) {
                    // 已删除：绿色
                    holder.tvStatus.setTextColor(Color.parseColor("#22C55E"));
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_tag_deleted);
                } else {
                    // 未删除：红色
                    holder.tvStatus.setTextColor(Color.parseColor("#FF7878"));
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_tag_not_deleted);
                }
            }

            // 化学品cas
            if (holder.tvChemicalValue != null) {
                String hxpCas = TextUtils.isEmpty(item.getHxpCas()) ? "-" : item.getHxpCas();
                holder.tvChemicalValue.setText(hxpCas);
            }
            // 销售平台
            if (holder.tvPlatformValue != null) {
                String xspt = TextUtils.isEmpty(item.getXspt()) ? "-" : item.getXspt();
                holder.tvPlatformValue.setText(xspt);
            }

            // 产品链接
            if (holder.tvLinkValue != null) {
                String cplj = TextUtils.isEmpty(item.getCplj()) ? "-" : item.getCplj();
                holder.tvLinkValue.setText(cplj);
            }

            // 复制链接
            if (holder.tvCopyBtn != null) {
                // The raw link is captured, not the "-" placeholder, so an empty link reaches
                // copyLinkToClipboard as empty and shows the no-link toast.
                String cplj = item.getCplj();
                holder.tvCopyBtn.setOnClickListener(v -> {copyLinkToClipboard(cplj, v);});
            }

            // 符合关键字
            if (holder.tvKeywordValue != null) {
                String fxgjc = TextUtils.isEmpty(item.getFxgjc()) ? "-" : item.getFxgjc();
                holder.tvKeywordValue.setText(fxgjc);
            }

        }


        //复制链接到剪贴板
        public static void copyLinkToClipboard(String url, View view) {
            // Static, taking its Context from the clicked view, so it depends on no adapter state.
            Context context = view.getContext();
            if (!TextUtils.isEmpty(url)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null, in which case nothing is copied and no toast
                // is shown.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("广告链接", url);
                    clipboard.setPrimaryClip(clip);
                    XToastUtil.showToast(context, "链接已复制");
                }
            } else {
                XToastUtil.showToast(context, "暂无链接可复制");
            }
        }

        /**
         * Any id missing from the item layout leaves its field null, which is why onBindViewHolder
         * checks each one before use.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvJurisdictionValue;
            TextView tvStatus;
            TextView tvChemicalValue;
            TextView tvPlatformValue;
            TextView tvLinkValue;
            TextView tvCopyBtn;
            TextView tvKeywordValue;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvJurisdictionValue = itemView.findViewById(R.id.tv_jurisdiction_value);
                tvStatus = itemView.findViewById(R.id.tv_status_tag);
                tvChemicalValue = itemView.findViewById(R.id.tv_chemical_value);
                tvPlatformValue = itemView.findViewById(R.id.tv_platform_value);
                tvLinkValue = itemView.findViewById(R.id.tv_link_value);
                tvCopyBtn = itemView.findViewById(R.id.tv_copy_btn);
                tvKeywordValue = itemView.findViewById(R.id.tv_keyword_value);
            }
        }
    }
}
