/*
 * Lists a company's propaganda records page by page in a RecyclerView and opens a record's detail
 * screen on tap. The company number qybh comes from the fragment arguments or, failing that, from
 * a hosting RqHcEnterpriseDetailActivity; without it nothing loads. loadData posts an encrypted
 * JSON body for the current page, and its callback either appends records to dataList, which the
 * adapter shares by reference, or shows the empty image. Scrolling to the bottom calls loadMore,
 * which advances page while isLoading and totalPage allow, and refresh restarts from page 1.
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
import com.norvotec.jd831.bean.SfXjListEntity;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 宣教 Fragment
 */
public class RqHcPropagandaFragment extends Fragment {

    private static final String ARG_QYBH = "qybh";

    private String qybh;
    private RecyclerView recyclerView;
    private ImageView ivNoData;
    private PropagandaAdapter adapter;

    /**
     * Backing list shared with the adapter; it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<SfXjListEntity> dataList = new ArrayList<>();
    /**
     * page is the page being loaded or last loaded. totalPage stays 0 until the first successful
     * reply, so loadMore cannot run before then.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Set in loadData and cleared in onFinished, so scroll events during a request do not start
     * another one.
     */
    private boolean isLoading = false;

    public static RqHcPropagandaFragment newInstance(String qybh) {
        RqHcPropagandaFragment fragment = new RqHcPropagandaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QYBH, qybh);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments qybh stays null, and onViewCreated falls back to the hosting activity's
     * detail entity.
     */
    public static RqHcPropagandaFragment newInstance() {
        return new RqHcPropagandaFragment();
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
        return inflater.inflate(R.layout.fragment_rqhc_propaganda, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        ivNoData = view.findViewById(R.id.iv_no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PropagandaAdapter(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Only downward scrolls that reach the bottom edge ask for the next page.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // The list stays hidden until a reply brings records.
        recyclerView.setVisibility(View.GONE);

        // 如果没有传入 qybh，尝试从 Activity 获取
        if (TextUtils.isEmpty(qybh) && getActivity() instanceof RqHcEnterpriseDetailActivity) {
            RqHcEnterpriseDetailActivity activity = (RqHcEnterpriseDetailActivity) getActivity();
            // A number of 0 or less is ignored, which leaves qybh empty so nothing loads.
            if (activity.getDetailEntity() != null && activity.getDetailEntity().getQybh() > 0) {
                qybh = String.valueOf(activity.getDetailEntity().getQybh());
            }
        }
        if (TextUtils.isEmpty(qybh)) return;
        loadData();
    }

    public void refresh() {
        if (TextUtils.isEmpty(qybh)) {
            showNoData();
            return;
        }
        // Rows already shown stay until a successful page-1 reply clears them.
        page = 1;
        loadData();
    }

    private void loadMore() {
        // Example: with totalPage 3, page 3 blocks further calls, while page 2 moves on to page 3.
        if (isLoading || page >= totalPage || TextUtils.isEmpty(qybh) || getContext() == null) {
            return;
        }
        page++;
        loadData();
    }

    private void loadData() {
        isLoading = true;
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/sf/xj/page"));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Adds the page and rows entries built from the current page and a fixed 20.
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        if (!TextUtils.isEmpty(qybh)) {
            map.put("qybh", qybh);
        }

        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The whole map is encrypted as JSON with the cached token and sent as the body.
        String enc = CommonHelper.encryptMapAsJson(map, token);

        XHttpUtils.postJson(getContext(), params, enc, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                if (getContext() != null) {
                    XToastUtil.showToast(getContext(), message);
                }
                // Rolling page back makes the next loadMore ask for the same page again. For
                // example, a failed page 3 resets page to 2, and the next bottom scroll requests
                // page 3 again.
                if (page > 1) {
                    page--;
                }
                showNoData();
            }

            @Override
            public void onSuccess(String json) {
                XResultData<XResultPageData<SfXjListEntity>> resultData = new Gson().fromJson(json,
                        new TypeToken<XResultData<XResultPageData<SfXjListEntity>>>() {
                        }.getType());
                if (resultData.getStatus() == 0) {
                    // A first page replaces the list, and later pages append to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            dataList.addAll(resultData.getData().getRecords());
                            if (ivNoData != null) ivNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            showNoData();
                        }
                    } else if (page == 1) {
                        showNoData();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (getContext() != null) {
                        XToastUtil.showToast(getContext(), resultData.getErrorInfo());
                    }
                    if (page > 1) {
                        page--;
                    }
                    showNoData();
                }
            }

            @Override
            public void onFinished() {
                isLoading = false;
            }
        });
    }

    /**
     * The empty image appears only when no rows are held, so a failed later page keeps the
     * existing rows on screen.
     */
    private void showNoData() {
        if (dataList.isEmpty()) {
            if (ivNoData != null) ivNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 宣教列表适配器
     */
    public static class PropagandaAdapter extends RecyclerView.Adapter<PropagandaAdapter.ViewHolder> {
        /**
         * This is the same list object the fragment fills, so the item count follows its changes.
         */
        private List<SfXjListEntity> list;

        public PropagandaAdapter(List<SfXjListEntity> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflate(parent, R.layout.item_rqhc_propaganda, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SfXjListEntity entity = list.get(position);

            holder.tvTheme.setText(TextUtils.isEmpty(entity.getZt()) ? "-" : entity.getZt());
            holder.tvParticipantCount.setText(entity.getCyrs() > 0 ? entity.getCyrs() + "人" : "-");
            holder.tvTime.setText(TextUtils.isEmpty(entity.getSj()) ? "-" : entity.getSj());

            // The listener captures this row's entity, so each bind replaces the listener on a
            // recycled view.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, entity, v));
        }

        /**
         * 打开宣教记录详情
         */
        public static void onItemClick(ViewHolder holder, SfXjListEntity entity, View view) {
            // Opens the detail screen with the record's bh; that screen closes itself if the
            // number is not positive.
            RqHcPropagandaDetailActivity.start(holder.itemView.getContext(), entity.getBh());
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTheme;
            TextView tvParticipantCount;
            TextView tvTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTheme = itemView.findViewById(R.id.tv_theme);
                tvParticipantCount = itemView.findViewById(R.id.tv_participant_count);
                // The time text goes into the view with id tv_submit_time.
                tvTime = itemView.findViewById(R.id.tv_submit_time);
            }
        }
    }
}
