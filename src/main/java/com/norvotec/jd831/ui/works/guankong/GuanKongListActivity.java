/*
 * Displays a two-column grid of records that one request loads from a fixed endpoint, with a
 * no-data label when nothing comes back. getData encrypts the map returned by addHeadersAndNewMap
 * with the cached params_token and posts it. On status 0 it replaces adapter section 0 with the
 * list. Pull-to-refresh, IME search actions and XuanJiaoListEntity events on EventBus all reload
 * through getData. The icCheck flag is cleared when a search starts a request and set again in
 * onFinished, which stops repeated editor actions from stacking requests.
 */
package com.norvotec.jd831.ui.works.guankong;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.GuankongListHolder;
import com.norvotec.jd831.bean.GuanKongListEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityGuanKongListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class GuanKongListActivity extends XBaseActivity<ActivityGuanKongListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    private String zkcy;
    private int totalPage = 0;
    /**
     * Passed to postJson together with the load dialog; search actions set it true, while refresh
     * and event reloads set it false.
     */
    private boolean isShow = true;
    /**
     * True while no search-started request is pending; onEditorAction only fetches while it is
     * true.
     */
    private boolean icCheck = true;
    @Override
    public ActivityGuanKongListBinding getViewBinding() {
        return ActivityGuanKongListBinding.inflate(getLayoutInflater());
    }

    /**
     * Truncates rather than rounds: 12dp at density 2.625 gives 31.5, which is returned as 31.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/xsy/shmxdry/gk/wcl"));
        String content_type = "application/json";

        Map<String,Object> map = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", content_type, "Origin-Content-Type", content_type);
        // The body is the header map from the line above, encrypted with the token stored under
        // params_token; no page or filter fields are added.
        String json = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, requestParams,json, DialogUtils.showLoadDialog(GuanKongListActivity.this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String results) {
                Gson gson = new Gson();
                XResultData<List<GuanKongListEntity>> bean = gson.fromJson(results, new TypeToken<XResultData<List<GuanKongListEntity>>>() {
                }.getType());
                // Only status 0 touches the list; any other status keeps the current items and
                // shows the server's error text.
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        if (!bean.getData().isEmpty()) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Replaces section 0 outright, so each reload shows only the latest
                            // response.
                            binding.recycler.getAdapter().setData(0,bean.getData());
                        }else {
                            // An empty list and a null list are handled alike: the label is shown
                            // and section 0 is cleared.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    }
                } else {
                    XToastUtil.showToast(GuanKongListActivity.this, bean.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, ending the pull state and re-enabling search
                // actions.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new GridLayoutManager(GuanKongListActivity.this,2));

        // Each cell takes part of this gap so that the two columns share one full gap between them
        // and get none at the outer edges.
        int spacing = dpToPx(12); // 12dp
        binding.recycler.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int column = position % 2;

                // 左右间距
                outRect.left = spacing * column / 2;
                // With spacing 24, column 0 gets left 0 and right 24-12=12, and column 1 gets left
                // 12 and right 24-24=0, so the gutter is 12+12=24.
                outRect.right = spacing - (spacing * (column + 1) / 2);

                // 上下间距（第一行不加上间距）
                if (position >= 2) {
                    // Only positions 2 and up get a top gap, so the first row sits flush.
                    outRect.top = spacing;
                }
            }
        });
        binding.recycler.getAdapter().bindHolder(new GuankongListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registered here and unregistered in onDestroy, so onEvent is reached only while the
        // screen exists.
        EventBus.getDefault().register(this); //注册EventBus
        setTitle("管控动态");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // While a search request is still pending, the action does not fetch; the keyboard is
        // closed either way.
        if (icCheck) {
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(GuanKongListActivity.this); // 关闭键盘
        // Returning false leaves the action unconsumed.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        if (event != null) {
            // The event's content is not read beyond the null check; any event reloads quietly.
            isShow=false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // getData has no paging, so load-more never requests anything.
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh skips the icCheck guard and reloads without the isShow flag.
        isShow=false;
        getData();
    }
}
