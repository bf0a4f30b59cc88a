/*
 * Shows a paged list of AppUserListEntity records fetched by GET from
 * /rule/web/rwzq/pagePgRwKhlXq, with every filter packed into one encrypted query parameter and
 * sfwc set to false. newInstance stores the range, xzqhdm and type; onCreate reads them back and
 * registers with EventBus; onViewCreated binds a KhPingGuWwcListHolder built from type. lazyLoad
 * fetches the page held in the shared page field, which refresh, load-more and any UrineListEntity
 * event set before calling it. Each successful response with data posts its total as a KhNumBean.
 */
package com.norvotec.jd831.ui.works.kaohe;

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
import com.norvotec.jd831.adapter.KhPingGuWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhPingGuWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * Takes no dwdm: the request filters by xzqhdm, and type goes only to the list holder, never
     * into the request.
     */
    public static KhPingGuWwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type) {
        KhPingGuWwcListFragment fragment = new KhPingGuWwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 1-based page to fetch; the callbacks step it back after a failed later page.
     */
    private int page = 1;
    /**
     * 0 until the first successful response, so onLoadMore does nothing before then.
     */
    private int totalPage = 0;

    /**
     * Starts true; refresh, load-more and the event handler all clear it before calling lazyLoad.
     */
    private boolean isShow = true;
    private String startDate, endDate, xzqhdm, type;


    @Override
    public void lazyLoad() {
        // The plain query is built in this order: startDate, endDate, page, rows=20, xzqhdm, then
        // sfwc=false, each helper call appending a value and its suffix and then the next key.
        StringBuilder builder = new StringBuilder("startDate=");
        // Only the start bound goes through the helper that takes the utf-8 charset; the end bound
        // is appended with a plain helper.
        StringHelper.appendEncodedWithSuffix(builder, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendWithSuffix(builder, endDate, " 23:59:59", "&page=");
        // The assembled query string goes, with the "params_token" key, to a helper whose result
        // is the value placed in the URL below.
        String query = CommonHelper.encryptCachedString("params_token", StringHelper.appendAndBuild(builder.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=false"));

        // Unlike the POST-based lists, this one sends every filter inside the URL after "query=".
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/rule/web/rwzq/pagePgRwKhlXq?query=", query));

        // Content-Type declares form encoding, while Origin-Content-Type stays JSON as in the
        // POST-based lists.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // GET variant of the call: it has no body argument, since the URL already carries the
        // filters.
        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<AppUserListEntity>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                // Status 0 is success; any other status empties the list on page 1, or undoes the
                // load-more increment on a later page.
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        totalPage = baseEntity.getData().getTotalPage();
                        // Posted on every successful response with data, even when the record list
                        // is empty.
                        EventBus.getDefault().post(new KhNumBean(baseEntity.getData().getTotal()));
                        if (baseEntity.getData().getRecords() != null && baseEntity.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces data set 0 and later pages append to it.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown.
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    if (page == 1) {
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls back a failed load-more, e.g. a failed page 4 sets page back to 3 so the
                // next pull asks for page 4 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator after success or failure.
                recycler.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            startDate = bundle.getString("kssj");
            endDate = bundle.getString("jssj");
            xzqhdm = bundle.getString("xzqhdm");
            type = bundle.getString("type");
        }
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder is built from type, which onCreate set before the view exists.
        recycler.getAdapter().bindHolder(new KhPingGuWwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        lazyLoad();
    }

    //上拉加载
    @Override
    public boolean onLoadMore() {
        // With totalPage 2, one load-more fetches page 2 and the next call returns false.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

}
