/*
 * Shows a paged history list (queryType "2") in a pull-to-refresh recycler. lazyLoad posts an
 * encrypted JSON request for the current page of 20 rows. Page 1 replaces the list, later pages
 * append to it, and an empty first page shows the no-data image. onRefresh, onLoadMore and a
 * QiYeSxBean event of type "2" set page and call lazyLoad again, and page is stepped back when a
 * later page fails. EventBus registration is made in onViewCreated and removed in onDestroyView.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangLsCodeListHolder;
import com.norvotec.jd831.bean.CangLsjlListEntity;
import com.norvotec.jd831.bean.QiYeSxBean;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 报损列表
 */
@ContentView(R.layout.fragment_list)
public class CangBaoSuListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    /**
     * 1-based page to request; onLoadMore advances it and it is stepped back if that page's
     * request fails.
     */
    private int page = 1;
    /**
     * Taken from the last successful response; it stays 0 until then, so onLoadMore requests
     * nothing before the first load.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson with the load dialog; true only for the first load, since refresh, paging
     * and events set it false.
     */
    private boolean isShow = true;

    /**
     * 创建实例
     */
    public static CangBaoSuListFragment newInstance() {
        return new CangBaoSuListFragment();
    }

    @Override
    public void lazyLoad() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/history/list"));
        HashMap<String, String> dataMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        dataMap.put("queryType", "2");
        // Adds page and rows (20) to the map; the string it returns is passed on to
        // encryptMapAsJson.
        String put2 = ProviderHelpers.putAndGetString(page, dataMap, "page", 20, "rows", "params_token");
        String enDataString = CommonHelper.encryptMapAsJson(dataMap, put2);
        // Captures the requested page so a reply that arrives after page has changed is dropped,
        // e.g. a page 3 reply arriving after a refresh reset page to 1.
        final int reqPage = page;
        XHttpUtils.postJson(getActivity(), params, enDataString, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                if (reqPage != page) {
                    return;
                }
                XResultData<XResultPageData<CangLsjlListEntity>> xBaseListResponseBean = new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData<CangLsjlListEntity>>>() {
                }.getType());
                if (xBaseListResponseBean.getStatus() == 0 && xBaseListResponseBean.getData() != null) {
                    totalPage = xBaseListResponseBean.getData().getTotalPage();
                    if (xBaseListResponseBean.getData().getRecords() != null && xBaseListResponseBean.getData().getRecords().size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        // Page 1 replaces the adapter's data, and later pages append.
                        if (page == 1) {
                            recycler.getAdapter().setData(0, xBaseListResponseBean.getData().getRecords());
                        } else {
                            recycler.getAdapter().addDataAll(0, xBaseListResponseBean.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the existing rows as they are.
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        // A rejected later page steps page back so the next load-more asks for it
                        // again.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int failedCode, String errorInfo) {
                // Steps back only if this reply is still for the current page.
                if (reqPage == page && page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator whatever the outcome.
                recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 类型为2时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QiYeSxBean data) {
        if (data != null) {
            if (data.getType().equals("2")) {
                page = 1;
                isShow = false;
                lazyLoad();
            }
        }
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3 and page 3 this returns false and sends no request.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new CangLsCodeListHolder());
        recycler.setOnPullLoadMoreListener(this);
        // onViewCreated can run again for a new view, so registration happens only if it is not
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
