/*
 * Shows a paged list of AppUserListEntity records for a date range and xzqhdm, fetched from one of
 * two endpoints chosen by the type argument. newInstance packs the arguments into a Bundle,
 * onCreate copies them into fields, and lazyLoad builds the request from those fields plus the
 * shared page counter. onRefresh and onLoadMore adjust page and isShow and call lazyLoad again.
 * The response callback replaces the adapter rows for page 1 and appends them for later pages. It
 * rolls page back when a later page fails, so the next load-more asks for the same page again.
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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KhTslFxlYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhTslFxlYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;
    /**
     * 1-based number of the page to request. onLoadMore raises it before the request, and the
     * callbacks lower it again when that request fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It starts at 0, so onLoadMore makes no request
     * until a first page has arrived.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.get together with the loading dialog. It is true only for the first
     * load, because onRefresh and onLoadMore set it false and nothing sets it back.
     */
    private boolean isShow = true;

    public static KhTslFxlYwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhTslFxlYwcListFragment fragment = new KhTslFxlYwcListFragment();
        // The dates are stored under "kssj" and "jssj", the keys that onCreate reads them back
        // from.
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        String url = "";
        // type must already be read from the arguments in onCreate. "tsl" and "fxl" each select
        // their own endpoint path.
        if (type.equals("tsl")) {
            url = "/personinfo/xdry/kh/appTs/xq";
        } else if (type.equals("fxl")) {
            url = "/personinfo/xdry/kh/appFx/xq";
        }
        // The dates, page, row count of 20, xzqhdm and the fixed flags are joined into one
        // parameter string. The start date gets a " 00:00:00" suffix and the end date " 23:59:59".
        StringBuilder params = new StringBuilder("startDate=");
        StringHelper.encodeUriWithCharset(params, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.encodeUri(params, endDate, " 23:59:59", "&page=");
        // The parameter string is not sent as is. encryptCachedString with the "params_token" key
        // turns it into the single query value appended to the URL.
        String query = CommonHelper.encryptCachedString("params_token",
                StringHelper.appendAndToString(params.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=true&rylx=1"));
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + url + "?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                // The response is parsed into a raw XResultData, so the data and records below
                // need casts to XResultPageData.
                XResultData l_resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());

                //返回值判断
                if (l_resultData.getStatus() == 0) {
                    if (l_resultData.getData() != null) {
                        // totalPage is only updated when the status is 0 and data is present.
                        totalPage = ((XResultPageData) l_resultData.getData()).getTotalPage();//获取总页数
                        if (((XResultPageData) l_resultData.getData()).getRecords()!= null && ((XResultPageData) l_resultData.getData()).getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter contents, so a refresh drops earlier
                            // rows. Later pages are appended after them.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            }
                        } else {
                            // An empty later page leaves the existing rows and the hidden empty
                            // image in place. Only an empty first page shows the empty state.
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
                        // A non-zero status on a later page undoes the increment from onLoadMore,
                        // so the next pull retries that page. For example, with page raised from 1
                        // to 2 and status 1 returned, page goes back to 1.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                // Same rollback for a failed request, and page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh or load-more indicator once the request has finished.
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
        // Returns false without a request once the last page is loaded. With totalPage 3 and page
        // 3, no fourth request is made.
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
        // The holder is built with the same type string that chose the endpoint. Registering this
        // fragment as the listener routes pull gestures to onRefresh and onLoadMore.
        recycler.getAdapter().bindHolder(new KhTslFxlYwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }

}
