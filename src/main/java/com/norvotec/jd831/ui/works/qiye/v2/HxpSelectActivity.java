/*
 * Shows a searchable, paged list of chemicals loaded from the server and returns the one the user
 * taps to the screen that launched it. A search resets paging and clears the list, then loadData
 * posts one page of 20 with the optional keyword and appends the records that come back. Scrolling
 * near the end calls loadMore, which advances the page and loads again. The scroll listener, the
 * search paths and the response callbacks share currentPage, hasMore, isLoading and requestSeq,
 * and requestSeq lets a new search discard replies to older requests. Tapping a row puts its bh
 * and hxpMc into the result intent and finishes the activity.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityHxpSelectBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class HxpSelectActivity extends XBaseActivity<ActivityHxpSelectBinding> {

    public static final String EXTRA_HXP_BH = "hxp_bh";
    public static final String EXTRA_HXP_MC = "hxp_mc";
    /**
     * Request code used by startForResult; the returned intent carries EXTRA_HXP_BH (a long) and
     * EXTRA_HXP_MC.
     */
    public static final int REQUEST_CODE = 2001;

    private final List<HxpItem> dataList = new ArrayList<>();
    private HxpAdapter adapter;
    /**
     * 1-based number of the page last requested; loadMore raises it before the request, and each
     * failure path lowers it again so the next scroll retries the same page.
     */
    private int currentPage = 1;
    /**
     * Set after each successful page from currentPage < totalPage; for example, page 3 of 3 gives
     * false, which stops the scroll listener from calling loadMore.
     */
    private boolean hasMore = true;
    /**
     * True while a request is outstanding; the scroll listener checks it so fast scrolling does
     * not raise currentPage several times for one reply.
     */
    private boolean isLoading = false;
    /**
     * Number of the latest request. Responses from older requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    public void getData() {
        // The first load is just a search with whatever text the search box holds.
        doSearch();
    }

    @Override
    public ActivityHxpSelectBinding getViewBinding() {
        return ActivityHxpSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("选择化学品");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HxpAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.tvSearch.setOnClickListener(v -> doSearch());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && !isLoading && hasMore) {
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within the final three; for example, with
                    // 20 rows loaded, position 17 gives 17 >= 17 and page 2 is requested.
                    if (lastVisibleItem >= dataList.size() - 3) {
                        loadMore();
                    }
                }
            }
        });
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * 供 EditorActionRouter 调用
     */
    public static boolean onEditorAction(HxpSelectActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchAction(v, actionId, event);
    }

    private void doSearch() {
        currentPage = 1;
        hasMore = true;
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Clearing isLoading lets the new search start even while an older request is in flight;
        // the higher requestSeq then makes that older reply be dropped.
        isLoading = false;
        loadData();
    }

    private void loadData() {
        // Only one request runs at a time. A call made while one is running is dropped, except
        // from doSearch, which replaces the running request.
        if (isLoading) return;
        isLoading = true;
        // Each callback compares its captured seq with requestSeq, so only the newest request may
        // change state or the list.
        final int seq = ++requestSeq;

        String keyword = ProviderHelpers.trimmedText(binding.etSearch);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("rows", 20);
        // The keywords field is sent only when the trimmed text is not empty.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }

        String url = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/yzdhxpCx");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // The page map goes through CommonHelper.encryptMapAsJson with the cached params_token
        // value, and the resulting body is posted as JSON.
        XHttpUtils.postJson(this, requestParams, CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token")), null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) return;
                isLoading = false;
                try {
                    XResultData<XResultPageData1<HxpItem>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData1<HxpItem>>>() {}.getType());
                    if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                        int totalPage = resultData.getData().getTotalPage();
                        List<HxpItem> records = resultData.getData().getRecords();
                        if (records != null && !records.isEmpty()) {
                            dataList.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                        // Computed even when no records came back, so an empty last page still
                        // ends paging.
                        hasMore = currentPage < totalPage;
                    } else {
                        // Rolls back the page advanced by loadMore; page 1 is never lowered, so a
                        // failed first load is retried as page 1.
                        if (currentPage > 1) currentPage--;
                        String msg = (resultData != null && resultData.getErrorInfo() != null) ? resultData.getErrorInfo() : "加载失败";
                        XToastUtil.showToast(HxpSelectActivity.this, msg);
                    }
                } catch (Exception e) {
                    if (currentPage > 1) currentPage--;
                    XToastUtil.showToast(HxpSelectActivity.this, "数据解析异常");
                }
                // Runs after success, error status and parse failure alike, showing the empty text
                // whenever no rows are held.
                updateEmptyView();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (seq != requestSeq) return;
                isLoading = false;
                if (currentPage > 1) currentPage--;
                XToastUtil.showToast(HxpSelectActivity.this, errMsg);
                updateEmptyView();
            }

            @Override
            public void onFinished() {
                if (seq != requestSeq) return;
                // Clears the flag again for the current request; stale requests leave it alone
                // because a newer request owns it.
                isLoading = false;
            }
        });
    }

    private void loadMore() {
        currentPage++;
        loadData();
    }

    private void updateEmptyView() {
        binding.tvEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // ======================== Adapter ========================

    /**
     * 供 DispatchClickListener 调用
     */
    public static void onSearchClick(HxpSelectActivity activity, View view) {
        activity.doSearch();
    }

    /**
     * Reads the activity's dataList directly, so notifyDataSetChanged must follow every change to
     * that list.
     */
    public class HxpAdapter extends RecyclerView.Adapter<HxpAdapter.VH> {
        private HxpAdapter() {
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ProviderHelpers.inflateView(parent, R.layout.item_hxp_select, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            HxpItem item = dataList.get(position);
            holder.tvName.setText(item.hxpMc);
            // A new listener is set on every bind so that a recycled row reports the item now
            // bound to it.
            holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
        }

        /**
         * 供 ArgClickListener 调用
         */
        public static void onItemClick(HxpAdapter adapter, HxpItem item, View view) {
            adapter.handleItemClick(item, view);
        }

        private void handleItemClick(HxpItem item, View view) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_HXP_BH, item.bh);
            intent.putExtra(EXTRA_HXP_MC, item.hxpMc);
            // Hands bh and hxpMc back with RESULT_OK; finishing right after returns control to the
            // caller.
            setResult(Activity.RESULT_OK, intent);
            HxpSelectActivity.this.finish();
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

    // ======================== 数据模型 ========================

    public static class HxpItem {
        /**
         * Filled by Gson from each page record; bh is the number returned as EXTRA_HXP_BH.
         */
        long bh;
        String hxpMc;

    }

    // ======================== 静态启动方法 ========================

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, HxpSelectActivity.class);
        // Starts the picker with REQUEST_CODE, so its result reaches the given activity.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

}
