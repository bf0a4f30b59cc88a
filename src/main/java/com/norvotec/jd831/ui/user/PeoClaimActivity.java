/*
 * Searches a paged list of persons by two optional text fields and shows the results in a
 * pull-to-refresh list. A keyboard action on either field, a pull refresh, a load-more pull, or a
 * PeoRLListEntity received on the event bus each set page and isShow and then call getData.
 * getData posts the encrypted query and fills or extends the adapter in its callback. The fields
 * page, totalPage, isShow and icCheck are shared between these triggers and the response
 * callbacks. The bus registration made in initView is undone in onDestroy.
 */
package com.norvotec.jd831.ui.user;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.PeoRenLingHolder;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.databinding.ActivitySearchListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.PeoClaimEditorActionListener;
import unnamed.StringHelper;

/**
 * 描述：人员 认领搜索
 */
public class PeoClaimActivity extends XBaseActivity<ActivitySearchListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * page is 1-based and is the page getData asks for, while totalPage comes from the last
     * successful response and bounds onLoadMore. When a request fails, page is stepped back so the
     * next load-more asks for the same page again.
     */
    private int page = 1, totalPage = 0;
    /**
     * isShow is handed to postJson along with the loading dialog and is true only for keyboard
     * searches. icCheck is false while a keyboard-started search is in flight and returns to true
     * in onFinished, so repeated Enter presses start only one request.
     */
    private boolean isShow = true, icCheck = true;

    @Override
    public ActivitySearchListBinding getViewBinding() {
        return ActivitySearchListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener(new PeoClaimEditorActionListener(this, 0));
        binding.listSearchArea.setOnEditorActionListener(new PeoClaimEditorActionListener(this, 1));
    }

    /**
     * Public static entry points that forward to the private handlers, giving listener objects
     * outside this activity a way in.
     */
    public static boolean onSearchEditorAction(PeoClaimActivity host, TextView v, int actionId, KeyEvent event) {
        return host.handleSearchEditorAction(v, actionId, event);
    }

    public static boolean onSearchAreaEditorAction(PeoClaimActivity host, TextView v, int actionId, KeyEvent event) {
        return host.handleSearchAreaEditorAction(v, actionId, event);
    }

    /**
     * Whatever action fired, the search restarts from page 1 only if no keyboard search is
     * pending. The keyboard is closed either way, and returning false leaves the event unconsumed
     * for the text view's default handling.
     */
    private boolean handleSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    /**
     * Behaves the same as handleSearchEditorAction; getData reads both fields, so an action on
     * either one searches on their combination.
     */
    private boolean handleSearchAreaEditorAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PeoRenLingHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/listNoXzApp");
        RequestParams params = new RequestParams(url);
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        // A field that is empty is left out of the request map, so with both empty the query
        // carries only the paging values.
        if (!StringHelper.isEditTextEmpty(binding.listSearch))
            AppUiHelpers.putEditText(binding.listSearch, map, "xm");
        if (!StringHelper.isEditTextEmpty(binding.listSearchArea))
            AppUiHelpers.putEditText(binding.listSearchArea, map, "hjdzDzmc");
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String mapToJson = CommonHelper.encryptMapAsJson(map, token);
        XHttpUtils.postJson(this, params, mapToJson, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<PeoRLListEntity>> info = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<PeoRLListEntity>>>() {
                }.getType());
                // Page 1 replaces the adapter contents and later pages append. An empty or missing
                // record list clears the list and shows tvNoData only on page 1; on later pages
                // the existing rows stay as they are.
                if (info.getStatus() == 0) {
                    if (info.getData() != null) {
                        totalPage = info.getData().getTotalPage();
                        if (info.getData().getRecords() != null && info.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1)
                                binding.recycler.getAdapter().setData(0, info.getData().getRecords());
                            else
                                binding.recycler.getAdapter().addDataAll(0, info.getData().getRecords());
                        } else {
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (page == 1) {
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero status shows the server's error text and, like onFailed, undoes
                    // the increment made by onLoadMore: page 3 that fails becomes 2 again, while
                    // page 1 is never lowered.
                    XToastUtil.showToast(PeoClaimActivity.this, info.getErrorInfo());
                    if (page > 1)
                        page--;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (page > 1)
                    page--;
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, ending the refresh or load indicator and
                // allowing the next keyboard search.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }

    /**
     * Received on the main thread when PeoClaimInfoActivity posts an empty PeoRLListEntity after a
     * successful claim. It reloads page 1 with isShow false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoRLListEntity peoRLListEntity) {
        if (peoRLListEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        XAppUtil.closeSoftInput(this);
        page = 1;
        isShow = false;
        getData();
    }


    @Override
    public boolean onLoadMore() {
        XAppUtil.closeSoftInput(this);
        if (page < totalPage) {
            isShow = false;
            page++;
            getData();
            return true;
        }
        return false;
    }
}
