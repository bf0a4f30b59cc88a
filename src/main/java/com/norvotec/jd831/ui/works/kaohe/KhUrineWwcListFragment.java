/*
 * Shows a paged list from one of two task endpoints chosen by type, with sfwc=false in the query.
 * It also broadcasts the server's total count over EventBus. newInstance packs the arguments,
 * onCreate reads them and registers with EventBus, and lazyLoad requests the current page. The
 * callback fills or extends the adapter and posts a KhNumBean with the total. A UrineListEntity
 * event, a pull-to-refresh or a load-more all go back through lazyLoad, with page set or advanced
 * first. A failed later page rolls page back so it is retried.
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
import com.norvotec.jd831.adapter.KhUrineWwcListHolder;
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
public class KhUrineWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;
    /**
     * 1-based page to request. It is advanced by onLoadMore, reset to 1 by onRefresh and onEvent,
     * and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Starts at 0, which keeps onLoadMore idle until the first response sets it.
     */
    private int totalPage = 0;
    /**
     * Only the first load passes true to XHttpUtils.get. Every later path through onRefresh,
     * onLoadMore or onEvent sets it false for good.
     */
    private boolean isShow = true;

    public static KhUrineWwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhUrineWwcListFragment fragment = new KhUrineWwcListFragment();
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        StringBuilder params = new StringBuilder("startDate=");
        String url = "";
        // "nj" selects the first path, and any other type, including an unexpected one, falls
        // through to the second.
        if (type.equals("nj")) {
            url = "/rule/web/rwzq/pageNjRwKhlXq";
        } else {
            url = "/rule/web/rwzq/pageMjRwKhlXq";
        }
        // Builds the parameter string with the start date plus " 00:00:00", the end date plus "
        // 23:59:59", page, 20 rows and xzqhdm. The string ends with the fixed sfwc=false flag.
        StringHelper.encodeUriWithCharset(params, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.encodeUri(params, endDate, " 23:59:59", "&page=");
        // The whole parameter string goes through encryptCachedString with the "params_token" key,
        // and only the result is put in the query value.
        String query = CommonHelper.encryptCachedString("params_token",
                StringHelper.appendAndToString(params.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=false"));
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + url + "?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                // Parsed as a raw XResultData, which is why each access to the page data below
                // casts to XResultPageData.
                XResultData l_resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());

                //返回值判断
                if (l_resultData.getStatus() == 0) {
                    if (l_resultData.getData() != null) {
                        totalPage = ((XResultPageData) l_resultData.getData()).getTotalPage();//获取总页数
                        // Each successful response with data posts its total as a KhNumBean,
                        // including responses for later pages and empty pages. Subscribers
                        // therefore receive the count after every such load, not once.
                        KhNumBean bean = new KhNumBean(((XResultPageData) l_resultData.getData()).getTotal());
                        EventBus.getDefault().post(bean);
                        if (((XResultPageData) l_resultData.getData()).getRecords() != null && ((XResultPageData) l_resultData.getData()).getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // The first page replaces the rows, and later pages are appended.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, ((XResultPageData) l_resultData.getData()).getRecords());
                            }
                        } else {
                            // The empty image is shown only when page 1 is empty. An empty later
                            // page keeps the rows already loaded.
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
                        // Undoes the onLoadMore increment on a non-zero status. For example, a
                        // failed request for page 3 sets page back to 2, and the next pull asks
                        // for 3 again.
                        page--;
                    }
                }

            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                // A failed request on a later page rolls back the same way, and page 1 stays at 1.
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
        // The isRegistered check prevents a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration is undone when the view is destroyed, so onEvent can no longer reach the
        // discarded recycler and image views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because onEvent calls lazyLoad, whose callback touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity event) {
        // Any non-null UrineListEntity reloads from page 1 without the loading dialog. The event's
        // contents are not read.
        if (event != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Override
    public boolean onLoadMore() {
        // No request once page has reached totalPage. With totalPage 2 and page 2, this returns
        // false.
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
        // The holder gets the same type string that chose the endpoint. This fragment then becomes
        // the pull listener so gestures reach onRefresh and onLoadMore.
        recycler.getAdapter().bindHolder(new KhUrineWwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }
}
