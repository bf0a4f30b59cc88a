/*
 * Shows a paged list from one of two task endpoints selected by type, with sfwc=true in the query.
 * A floating button opens PaiChaPlaceAddActivity. newInstance packs the arguments, onCreate copies
 * them to fields, and lazyLoad turns them and the page counter into a single encrypted query. The
 * response callback replaces the rows for page 1 and appends them for later pages. onRefresh and
 * onLoadMore move page and call lazyLoad, and failures on later pages move page back.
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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KhUrineYwcListHolder;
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
public class KhUrineYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;
    /**
     * 1-based page for the next request. It is raised by onLoadMore before requesting and lowered
     * by the callbacks when that request fails.
     */
    private int page = 1;
    /**
     * Zero until the first response arrives, so onLoadMore cannot request page 2 before page 1 has
     * loaded.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.get with the loading dialog. It is true for the first load only, since
     * onRefresh and onLoadMore set it false and nothing resets it.
     */
    private boolean isShow = true;

    public static KhUrineYwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhUrineYwcListFragment fragment = new KhUrineYwcListFragment();
        // Dates go in under "kssj" and "jssj", the keys onCreate reads back.
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * xUtils binds this method to clicks on R.id.fab. It only opens PaiChaPlaceAddActivity when
     * ButtonUtils.isFastClick() returns true.
     */
    @Event(value = {R.id.fab}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                if (ButtonUtils.isFastClick()) {
                    XIntentUtil.redirectToNextActivity(getActivity(), PaiChaPlaceAddActivity.class);
                }
                break;
        }
    }

    @Override
    public void lazyLoad() {
        StringBuilder params = new StringBuilder("startDate=");
        String url = "";
        // "nj" selects one endpoint, and every other type value selects the second.
        if (type.equals("nj")) {
            url = "/rule/web/rwzq/pageNjRwKhlXq";
        } else {
            url = "/rule/web/rwzq/pageMjRwKhlXq";
        }
        // Builds the parameter string with the start date followed by " 00:00:00", the end date by
        // " 23:59:59", then page, 20 rows, xzqhdm and sfwc=true.
        StringHelper.encodeUriWithCharset(params, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.encodeUri(params, endDate, " 23:59:59", "&page=");
        // encryptCachedString with the "params_token" key produces the query value, so the
        // readable parameters never appear in the URL themselves.
        String query = CommonHelper.encryptCachedString("params_token",
                StringHelper.appendAndToString(params.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=true"));
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + url + "?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                // Parsed into a raw XResultData, so the page data and records need casts to
                // XResultPageData.
                XResultData l_resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());

                //返回值判断
                if (l_resultData.getStatus() == 0) {
                    if (l_resultData.getData() != null) {
                        // totalPage only changes on a status-0 response that carries data.
                        totalPage = ((XResultPageData) l_resultData.getData()).getTotalPage();//获取总页数
                        if (((XResultPageData) l_resultData.getData()).getRecords()!= null && ((XResultPageData) l_resultData.getData()).getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter contents, so a refresh starts the list
                            // over. Later pages are appended.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            }
                        } else {
                            // The empty state appears only when the first page has no records. An
                            // empty later page leaves the list untouched.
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
                        // A non-zero status on a later page reverts the onLoadMore increment so
                        // the page is requested again next time. For example, with page moved from
                        // 1 to 2 and the request failing, page returns to 1.
                        page--;
                    }
                }

            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                // Same rollback for a failed request, with page 1 left as it is.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator once the request has finished.
                recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            startDate = args.getString("kssj");
            endDate = args.getString("jssj");
            xzqhdm = args.getString("xzqhdm");
            type = args.getString("type");
        }
    }

    @Override
    public boolean onLoadMore() {
        // Returns false and sends nothing once all pages are loaded. With totalPage 4 and page 4,
        // no request is made.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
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
        // The holder is built with the same type string used to pick the endpoint. Registering the
        // listener sends pull gestures to onRefresh and onLoadMore.
        recycler.getAdapter().bindHolder(new KhUrineYwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }
}
