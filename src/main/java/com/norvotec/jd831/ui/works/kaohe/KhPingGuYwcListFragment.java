/*
 * Shows a paged list of AppUserListEntity records loaded by a GET request. The query is built from
 * the start and end dates, the xzqhdm code, the page, a page size of 20 and a fixed sfwc=true, and
 * is then run through CommonHelper.encryptCachedString before it goes into the URL. newInstance
 * stores the four arguments in a Bundle, and onCreate copies them into fields. onViewCreated binds
 * KhPingGuYwcListHolder and registers this fragment as the pull listener. Refresh and load-more
 * only change page and isShow and call lazyLoad again. The response callback replaces the list on
 * page 1, appends on later pages, or steps page back when a later page fails.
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
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KhPingGuYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhPingGuYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * lazyLoad adds a time of day to startDate and endDate. All four string fields are read from
     * the arguments in onCreate, so they stay null if no arguments were set.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;
    /**
     * This is the 1-based page last requested. It is raised before a load-more request and lowered
     * again if that request fails, so the next pull asks for the same page.
     */
    private int page = 1;
    /**
     * Page count from the last response with status 0 and data. It starts at 0, so onLoadMore
     * refuses to load more until a first page has arrived.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.get next to the loading dialog. It is true only for the first load,
     * because refresh and load-more set it to false and nothing sets it back.
     */
    private boolean isShow = true;

    /**
     * The dates are stored under the keys kssj and jssj, which onCreate reads back. xzqhdm and
     * type are stored under their own names.
     */
    public static KhPingGuYwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type) {
        KhPingGuYwcListFragment fragment = new KhPingGuYwcListFragment();
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Event(value = {R.id.fab,}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // The fab opens PaiChaPlaceAddActivity only when ButtonUtils.isFastClick() returns
                // true.
                if (ButtonUtils.isFastClick()) {
                    XIntentUtil.redirectToNextActivity(getActivity(), PaiChaPlaceAddActivity.class);
                }
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // The query is built in this order: startDate, endDate, page, rows=20, xzqhdm, sfwc=true.
        // Each helper call gets a value, the text to follow it and the next key. The dates get
        // 00:00:00 and 23:59:59 so that the whole end day is included.
        StringBuilder sb = new StringBuilder();
        sb.append("startDate=");
        StringHelper.appendEncodedUriWithCharset(sb, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(sb, endDate, " 23:59:59", "&page=");
        sb.append(page);
        sb.append("&rows=20&xzqhdm=");
        String query = StringHelper.appendAndBuild(sb, xzqhdm, "&sfwc=true");
        // The finished query and the params_token key go to encryptCachedString. Its result, not
        // the readable query, becomes the query parameter of the request URL.
        String encryptName = CommonHelper.encryptCachedString("params_token", query);
        RequestParams params = new RequestParams(StringHelper.makeUrlWithParam(new StringBuilder(), "/rule/web/rwzq/pagePgRwKhlXq?query=", encryptName));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // Ends the list's refresh or load-more state once the request is over.
                recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<AppUserListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                // Status 0 is the only accepted result. totalPage is updated before the records
                // are checked, so the next onLoadMore uses the newest count.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 0 of the adapter and later pages append to
                            // it. For example, with totalPage 3 the list is filled by setData once
                            // and then addDataAll twice.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, data.getData().getRecords());

                            }
                        } else {
                            // An empty page after the first leaves the list and the empty image as
                            // they were. Only an empty first page clears the list and shows
                            // ivNoData.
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
                    // A non-zero status on a later page steps page back so the same page is
                    // requested again. On page 1 the list is emptied instead.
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
                // When the request fails, page is stepped back but never below 1, and the list on
                // screen is left unchanged.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            startDate = bundle.getString("kssj");
            endDate = bundle.getString("jssj");
            xzqhdm = bundle.getString("xzqhdm");
            type = bundle.getString("type");

        }
    }

    @Override
    public boolean onLoadMore() {
        // With page 2 and totalPage 3, this requests page 3 and returns true. At page 3 it returns
        // false without sending any request.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            lazyLoad();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 so that the response replaces the list instead of being
        // appended.
        page = 1;
        isShow = false;
        lazyLoad();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // type is handed to the holder here; this fragment does not use it in the request.
        recycler.getAdapter().bindHolder(new KhPingGuYwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }

}
