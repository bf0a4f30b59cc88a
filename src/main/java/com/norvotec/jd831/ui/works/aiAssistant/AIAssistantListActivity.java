/*
 * Shows a paged, pull-to-refresh list of AI assistants fetched through AIAssistantService, keeps
 * only those whose id is in a fixed allow-set, and opens AIChatAIAssistantActivity for the tapped
 * one. loadData drives everything: it requests one page sorted by update_time and appends the
 * parsed items to dataList, and the adapter rebuilds filteredList from dataList before redrawing.
 * Each show method makes one of four sibling views (list, loading, empty, error) visible and hides
 * the other three. loadData and the show methods rely on the adapter and state views that initView
 * creates.
 */
package com.norvotec.jd831.ui.works.aiAssistant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AIAssistantResponse;
import com.norvotec.jd831.databinding.ActivityAiAssistantListBinding;
import com.norvotec.jd831.net.AIAssistantService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;

import unnamed.ProviderHelpers;

/**
 * onRefresh and onLoadMore are the PullLoadMoreListener entry points; the swipe listener set in
 * initListener also ends in onRefresh.
 */
public class AIAssistantListActivity extends XBaseActivity<ActivityAiAssistantListBinding> implements XRefreshLayout.PullLoadMoreListener {

    // 允许的ID集合
    private static final Set<String> ALLOWED_IDS = new HashSet<>(Arrays.asList(
        "4dc06aaeff0b11efbc35024264640706",
        "88b4621cfe4a11efaf7e024264640706",
        "2fe4ebccfd4e11efbae3024264640706",
        "b7a787b8f99811efb4c3024264640706",
        "ec04aabef36b11ef9ff3024264640706",
        "ccce2056f36311ef8544024264640706"
    ));
    
    /**
     * Items requested per page; fewer rows may appear because ids outside the allow-set are
     * dropped.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Page to request next, starting at 1; a refresh resets it, and it advances only after a
     * successful response that leaves dataList non-empty, so the first successful load leaves it
     * at 2.
     */
    private int currentPage = 1;
    private AIAssistantAdapter adapter;
    /**
     * Every item fetched since the last refresh, unfiltered; the adapter reads it only through
     * updateFilteredList.
     */
    private List<AIAssistantResponse.AIAssistant> dataList = new ArrayList<>();
    /**
     * Stays true until the first swipe refresh and is never set back, so every later call to
     * showLoadingView, including retries, hides the progress bar.
     */
    private boolean isFirstLoad = true;
    
    private View loadingView;
    private View emptyView;
    private View errorView;
    private Button btnRetry;
    private TextView tvErrorMessage;

    /**
     * A retry restarts from page 1 with a full reset rather than repeating the failed page.
     */
    private void retryLoad(View v) {
        loadData(true);
    }

    private void exitPage(View v) {
        finish();
    }

    private void loadData(boolean refresh) {
        if (refresh) {
            currentPage = 1;
            // dataList is emptied at once, but the adapter's filteredList keeps the old rows until
            // a later successful response rebuilds it.
            dataList.clear();
            showLoadingView();
        }

        // Requests page currentPage of PAGE_SIZE items ordered by update_time; every callback
        // below stops the swipe spinner, so it cannot stay on after any outcome.
        AIAssistantService.getAssistants(currentPage, PAGE_SIZE, "update_time", true, null, null, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                if (binding.mSwipe.isRefreshing()) {
                    binding.mSwipe.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (binding.mSwipe.isRefreshing()) {
                    binding.mSwipe.setRefreshing(false);
                }
                // The exception text reaches the user only through the toast below.
                showErrorView("加载失败：" + ex.getMessage());
                XToastUtil.showToast(AIAssistantListActivity.this, "加载失败：" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after the outcome callback, so this is a last check that
                // the spinner has stopped.
                if (binding.mSwipe.isRefreshing()) {
                    binding.mSwipe.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (binding.mSwipe.isRefreshing()) {
                    binding.mSwipe.setRefreshing(false);
                }

                // A null or empty body is treated as no data, not as an error.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        AIAssistantResponse response = new Gson().fromJson(result, AIAssistantResponse.class);
                        if (response != null && response.getData() != null) {
                            // Appends, so a load-more page follows the earlier ones; dataList can
                            // be empty here only when a refresh returned zero items.
                            dataList.addAll(response.getData());
                            if (dataList.isEmpty()) {
                                showEmptyView();
                            } else {
                                showContentView();
                                // filteredList must be rebuilt before notifyDataSetChanged,
                                // because getItemCount and onBindViewHolder read only
                                // filteredList.
                                adapter.updateFilteredList(); // 更新过滤列表
                                adapter.notifyDataSetChanged();
                                // Advanced only after a non-empty result, so after a failed
                                // load-more the next load-more asks for the same page again.
                                currentPage++;
                            }
                        } else {
                            // A body that parses but has no data is reported as a load failure.
                            showErrorView("加载失败");
                            XToastUtil.showToast(AIAssistantListActivity.this, "加载失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorView("数据解析失败");
                        XToastUtil.showToast(AIAssistantListActivity.this, "数据解析失败");
                    }
                } else {
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Every show method sets the same four views, so a new state view has to be added to all four.
     */
    private void showContentView() {
        binding.mRecycle.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        binding.mRecycle.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showErrorView(String message) {
        binding.mRecycle.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        // 自定义错误信息显示，这里写死为"加载失败，请重试"
        tvErrorMessage.setText("加载失败，请重试");
    }

    private void showLoadingView() {
        if (!isFirstLoad) {
            // 非第一次加载时隐藏loading动画
            loadingView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        } else {
            // 第一次加载时显示loading动画
            loadingView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }
        binding.mRecycle.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
        // The first load takes the full refresh path, so it resets paging and shows the loading
        // view.
        loadData(true);
    }

    @Override
    public void initListener() {
        binding.mSwipe.setOnRefreshListener(() -> {
            // Marks later loads as not first before delegating, which changes how showLoadingView
            // treats the progress bar.
            isFirstLoad = false;
            onRefresh();
        });
        btnRetry.setOnClickListener(v -> retryLoad(v));
        binding.back.setOnClickListener(v -> exitPage(v));
    }

    @Override
    public void initView() {
        setTitle("智能体选择");

        // 按状态栏高度调整标题栏上边距
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen; the title then keeps its
        // layout margin.
        if (identifier > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(identifier);
            View titleView = binding.title;
            if (titleView != null) {
                // binding.title's layout params must be MarginLayoutParams, or this cast throws.
                ViewGroup.MarginLayoutParams layoutParams = 
                    (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                titleView.setLayoutParams(layoutParams);
            }
        }

        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AIAssistantAdapter();
        binding.mRecycle.setAdapter(adapter);
        
        // 初始化加载、空数据和错误相关视图
        loadingView = binding.layoutLoading.getRoot();
        emptyView = binding.layoutEmpty.getRoot();
        errorView = binding.layoutError.getRoot();
        // Both views are looked up inside the error layout, so errorView has to be assigned first.
        tvErrorMessage = errorView.findViewById(R.id.tv_error_message);
        btnRetry = errorView.findViewById(R.id.btn_retry);
    }

    @Override
    public boolean onLoadMore() {
        // currentPage is above 1 only after a successful non-empty load, so paging cannot start
        // before the first page has arrived.
        if (currentPage > 1) {  // 只有在不是第一页时才显示加载更多
            loadData(false);
            return true;
        }
        return false;  // 第一页不显示加载更多
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public ActivityAiAssistantListBinding getViewBinding() {
        return ActivityAiAssistantListBinding.inflate(getLayoutInflater());
    }

    /**
     * Shows only filteredList, the allow-set subset of dataList; adapter positions index
     * filteredList, not dataList.
     */
    public class AIAssistantAdapter extends RecyclerView.Adapter<AIAssistantAdapter.ViewHolder> {
        // 过滤后的列表
        private List<AIAssistantResponse.AIAssistant> filteredList = new ArrayList<>();

        private AIAssistantAdapter() {}

        // 更新过滤后的列表
        private void updateFilteredList() {
            // Rebuilt from scratch on each call, so order follows dataList, and an allowed id that
            // appears twice in dataList appears twice here.
            filteredList.clear();
            for (AIAssistantResponse.AIAssistant item : dataList) {
                if (ALLOWED_IDS.contains(item.getId())) {
                    filteredList.add(item);
                }
            }
        }

        @Override
        public int getItemCount() {
            return filteredList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflateView(parent, R.layout.item_ai_assistant, parent, false);
            return new ViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position indexes filteredList, which matches getItemCount.
            AIAssistantResponse.AIAssistant item = filteredList.get(position);
            
            // 校验头像数据，统一显示默认头像
            if (!TextUtils.isEmpty(item.getAvatar())) {
                try {
                    // 解码base64图片
                    String base64Image = item.getAvatar();
                    byte[] decodedBytes;
                    // 检查是否包含base64前缀
                    if (base64Image.contains(",")) {
                        // Drops a header before the first comma: "data:image/png;base64,AAAA"
                        // splits into two parts and "AAAA" is kept. A string whose only comma is
                        // its last character splits into one part, so index 1 throws, and the
                        // catch below shows the default avatar.
                        base64Image = base64Image.split(",")[1];
                    }
                    // Base64.decode throws IllegalArgumentException on malformed input, which also
                    // ends in the catch.
                    decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
                    
                    // 创建Bitmap
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    // decodeByteArray returns null when the bytes are not a decodable image.
                    if (bitmap != null) {
                        holder.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                        holder.ivAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holder.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                        holder.ivAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                    holder.ivAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } else {
                holder.ivAvatar.setImageResource(R.drawable.ic_default_avatar);
                holder.ivAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            
            holder.tvTitle.setText(item.getName());
            holder.tvDescription.setText(item.getDescription());
            
            // 点击事件，点击后跳转聊天界面
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("name", item.getName());
                // item.getPrompt() must be non-null here, or the tap throws before the chat screen
                // opens.
                bundle.putString("prompt", item.getPrompt().getOpener());
                XIntentUtil.redirectToNextActivity(AIAssistantListActivity.this, AIChatAIAssistantActivity.class, bundle);
            });
        }

        /**
         * Looks up the three child views once per holder, so onBindViewHolder only sets their
         * content.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            TextView tvTitle;
            TextView tvDescription;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDescription = itemView.findViewById(R.id.tv_description);
            }
        }
    }
}
