/*
 * Screen where the user searches a paged server list of receiving units and picks one, whose bh
 * and mc go back to the caller. getData and doSearch both call loadData, which posts the page,
 * page size and keyword as encrypted JSON. loadData appends the returned records to dataList,
 * which the adapter reads directly. The scroll listener requests the next page near the end of the
 * list. isLoading keeps one request in flight at a time, and searchSeq lets callbacks discard
 * replies to a search that has been replaced.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityQySelectBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 收货单位选择页。
 *
 * <p>通过 {@link #startForResult} 或
 * {@code startActivityForResult(new Intent(this, QySelectActivity.class), QySelectActivity.REQUEST_CODE)} 启动，
 * 启动时无需传入 extra。
 * <p>选中某一项后通过 {@code setResult(RESULT_OK, data)} 回传并关闭本页，上一页在 {@code onActivityResult} 中
 * 使用 {@link #EXTRA_QY_BH}、{@link #EXTRA_QY_MC} 从 {@code data.getStringExtra(…)} 读取。
 */
public class QySelectActivity extends XBaseActivity<ActivityQySelectBinding> {

    // 供监听器类调用的静态入口
    public static void dispatchSearchClick(QySelectActivity activity, View view) {
        activity.doSearch();
    }

    /**
     * 来源页启动：{@code startActivityForResult(intent, QySelectActivity.REQUEST_CODE)}，
     * {@code onActivityResult} 里判断同一 requestCode 再取下列 extras。
     */
    public static final int REQUEST_CODE = 2002;

    /** 选中收货单位编号（与列表 bh 对应） */
    public static final String EXTRA_QY_BH = "qy_bh";
    /** 选中收货单位名称（mc） */
    public static final String EXTRA_QY_MC = "qy_mc";

    /**
     * 启动本页并接收回传，回传字段见 {@link #EXTRA_QY_BH} / {@link #EXTRA_QY_MC}。
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, QySelectActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Grows page by page and is cleared only by doSearch.
     */
    private final List<QyItem> dataList = new ArrayList<>();
    private QyAdapter adapter;
    /**
     * One-based page number. It is advanced before loadData and rolled back when a load fails.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;
    private boolean isLoading = false;
    /**
     * Set to false once a page returns fewer than PAGE_SIZE records, which stops scroll loading.
     */
    private boolean hasMore = true;
    /**
     * Generation counter raised by each search. Each request captures it, so a slow reply to an
     * old keyword cannot append into the new list.
     */
    private int searchSeq = 0;

    @Override
    public ActivityQySelectBinding getViewBinding() {
        return ActivityQySelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("选择收货单位");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new QyAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 向下滑动接近列表末尾时加载下一页
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls while idle with more pages can trigger a load.
                if (!isLoading && hasMore && dy > 0) {
                    int last = layoutManager.findLastVisibleItemPosition();
                    // With 20 items loaded, a last visible position of 17 or more (17 >= 20 - 3)
                    // requests page 2.
                    if (last >= adapter.getItemCount() - 3) {
                        currentPage++;
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvSearch.setOnClickListener(v -> doSearch());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is consumed. Other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
    }

    private void doSearch() {
        currentPage = 1;
        hasMore = true;
        dataList.clear();
        // Old results disappear at once instead of staying until the reply arrives.
        adapter.notifyDataSetChanged();
        searchSeq++;
        // An old request may still be in flight with isLoading set. Clearing it lets the new
        // search start, and the old callback is then dropped by the sequence check.
        isLoading = false;
        loadData();
    }

    @Override
    public void getData() {
        loadData();
    }

    private void loadData() {
        if (isLoading) return;
        isLoading = true;
        // Compared in the callbacks against the current searchSeq.
        final int seq = searchSeq;

        String keyword = ProviderHelpers.trimmedText(binding.etSearch);
        HashMap<String, Object> body = new HashMap<>();
        // The "page" and "rows" keys are filled from currentPage and PAGE_SIZE.
        StringHelper.putTwoEntries(currentPage, body, "page", PAGE_SIZE, "rows");
        // A null keyword is sent as an empty string, so the key is always present.
        body.put("keyword", keyword != null ? keyword : "");

        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/yzdqy/ssxl");
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The body map is serialized through CommonHelper.encryptMapAsJson using the token cached
        // under "params_token".
        String json = CommonHelper.encryptMapAsJson(body, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, json, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Stale replies return without touching isLoading, which belongs to the newer
                // request.
                if (seq != searchSeq) return;
                try {
                    XResultData<XResultPageData1<QyItem>> data = new Gson().fromJson(result,
                            new TypeToken<XResultData<XResultPageData1<QyItem>>>() {
                            }.getType());
                    if (data != null && data.getStatus() == 0 && data.getData() != null && data.getData().getRecords() != null) {
                        List<QyItem> newList = data.getData().getRecords();
                        dataList.addAll(newList);
                        adapter.notifyDataSetChanged();
                        // For example, 20 records keep paging on, while 7 records mark the last
                        // page.
                        hasMore = newList.size() >= PAGE_SIZE;
                    } else {
                        // Rolling the page back makes the next scroll retry the same page, and
                        // page 1 never drops below 1.
                        if (currentPage > 1) currentPage--;
                        String info = data != null && data.getErrorInfo() != null ? data.getErrorInfo() : "加载失败";
                        XToastUtil.showToast(QySelectActivity.this, info);
                    }
                } catch (Exception e) {
                    if (currentPage > 1) currentPage--;
                    XToastUtil.showToast(QySelectActivity.this, "数据解析异常");
                }
                // Reached after both the success and error branches, so a failed parse does not
                // block later loads.
                isLoading = false;
                updateEmptyView();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String msg) {
                if (seq != searchSeq) return;
                if (currentPage > 1) currentPage--;
                isLoading = false;
                XToastUtil.showToast(QySelectActivity.this, msg);
                updateEmptyView();
            }
        });
    }

    /**
     * Runs after every handled reply, so a first page that fails or comes back empty shows the
     * empty text instead of a blank list.
     */
    private void updateEmptyView() {
        if (dataList.isEmpty()) {
            binding.tvEmpty.setText("暂无数据");
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner class that reads the activity's dataList directly, so every change there must be
     * followed by a notify call.
     */
    public class QyAdapter extends RecyclerView.Adapter<QyAdapter.VH> {
        private QyAdapter() {
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflateLayout(parent, R.layout.item_hxp_select, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            QyItem item = dataList.get(position);
            holder.tvName.setText(item.mc);
            // The listener is reset on each bind so a recycled row always returns its current
            // item.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        public static void onItemClick(QyAdapter adapter, QyItem item, View view) {
            adapter.onItemClick(item, view);
        }

        /**
         * Hands bh and mc back through the result intent and closes the screen.
         */
        private void onItemClick(QyItem item, View view) {
            Intent data = new Intent();
            data.putExtra(EXTRA_QY_BH, item.bh);
            data.putExtra(EXTRA_QY_MC, item.mc);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class VH extends RecyclerView.ViewHolder {
            TextView tvName;
            public VH(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_hxp_name);
            }
        }
    }

    /**
     * Gson model for one record, where mc is also filled from a "qyMc" key.
     */
    public static class QyItem {
        String bh;
        @SerializedName(value = "mc", alternate = {"qyMc"})
        String mc;
    }
}
