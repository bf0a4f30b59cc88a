/*
 * Shows the paged list of history records requested with queryType "0", posting to the history
 * list endpoint 20 rows at a time and filling an XRecyclerView. The fields page and totalPage are
 * shared by lazyLoad, its callbacks and the pull listeners. onRefresh and a QiYeSxBean event of
 * type "0" reset page to 1, onLoadMore advances it while pages remain, and failed or rejected
 * responses step it back. The EventBus subscription is registered in onViewCreated and dropped in
 * onDestroyView, so events only reach a fragment whose view exists.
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

@ContentView(R.layout.fragment_list)
public class CangChuListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    public static CangChuListFragment newInstance() {
        return new CangChuListFragment();
    }

    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    private int page = 1;
    private int totalPage = 0;
    private String type;
    /**
     * Starts true so the first load shows the loading dialog. Every later load path sets it to
     * false and nothing sets it back.
     */
    private boolean isShowDialog = true;

    @Override
    public void lazyLoad() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/history/list"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("queryType", "0");
        // puts the paging values into the map and returns the cached value for the key
        String query = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putPagingAndGetToken(page, map, "page", 20, "rows", "params_token"));
        // Captures the page this request is for. For example, if page 2 is requested and the user
        // refreshes before it returns, page is 1, so the late page-2 response is ignored instead
        // of being appended to fresh data.
        final int reqPage = page;
        XHttpUtils.postJson(getActivity(), params, query, DialogUtils.showLoadDialog(getActivity(), ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String strJson) {
                if (reqPage != page) {
                    return;
                }
                XResultData<XResultPageData<CangLsjlListEntity>> resultData = new Gson().fromJson(strJson, new TypeToken<XResultData<XResultPageData<CangLsjlListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // Stored so onLoadMore knows where to stop.
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        // Page 1 replaces the adapter contents, and later pages append to them.
                        if (page == 1) {
                            recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty later page changes nothing: the rows already shown stay, and
                        // page keeps its advanced value.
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
                        // A non-zero status on a later page undoes the increment from onLoadMore,
                        // so the next pull asks for the same page again.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int httpCode, String strError) {
                // The rollback happens only when this is still the current request and it was
                // beyond page 1. For example, if page 3 fails, page becomes 2 and the next pull
                // requests 3 again.
                if (reqPage == page && page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, so the pull indicator is always released.
                recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new CangLsCodeListHolder());
        recycler.setOnPullLoadMoreListener(this);
        // The guard prevents a second registration if the view is created again while the
        // subscription is still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QiYeSxBean bean) {
        if (bean != null) {
            String type = bean.getType();
            // Only type "0" reloads this list, silently and from page 1. Other types are ignored
            // here.
            if (type.equals("0")) {
                page = 1;
                isShowDialog = false;
                lazyLoad();
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        lazyLoad();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3 and page 3, this returns false and sends no request. Before any
        // successful response, totalPage is 0, so load-more does nothing.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            lazyLoad();
            return true;
        }
        return false;
    }
}
