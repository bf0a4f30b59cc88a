/*
 * Shows a paged list of AppUserListEntity records for a date range and an xzqhdm value, fetched
 * from the path that the KhReportType argument supplies. newInstance packs the arguments into a
 * Bundle, onCreate unpacks them into fields and registers with EventBus, and onViewCreated binds a
 * KhJdListHolder and makes the fragment its own pull listener. Every fetch goes through lazyLoad,
 * which reads the shared page counter; onRefresh, onLoadMore and the two event handlers set page
 * and isShow before calling it. Each successful response also posts a KhListBean with the record
 * total for other subscribers.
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
import com.norvotec.jd831.adapter.KhJdListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhListBean;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.constants.KhReportType;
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
public class KhJdListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Set only from the arguments in onCreate; lazyLoad sends startDate with a 00:00:00 time and
     * endDate with 23:59:59 so both end days are covered whole.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm; // 区划
    /**
     * Supplies the request path through getUrl() and is also handed to the row holder, so it must
     * be non-null before lazyLoad or onViewCreated runs.
     */
    private KhReportType reportType;
    /**
     * Sent as the sfwc query value, passed to the holder and turned into 1 or 0 in the posted
     * KhListBean; if the arguments lack it, getBoolean yields false.
     */
    private Boolean sfwc; // 是否完成
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;

    /**
     * One-based number of the page being requested; onLoadMore raises it before the request and a
     * failed later page lowers it again, so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, which makes onLoadMore
     * refuse to load before the first page arrives.
     */
    private int totalPage = 0;

    /**
     * True only for the first load; every refresh, load-more or event sets it to false before
     * lazyLoad, which passes it to XHttpUtils.get along with the loading dialog.
     */
    private boolean isShow = true;

    /**
     * Start and end dates are stored under kssj and jssj, the keys onCreate reads back; the other
     * values use their own names as keys.
     */
    public static KhJdListFragment newInstance(String startDate, String endDate, String xzqhdm, Boolean sfwc, KhReportType reportType) {
        KhJdListFragment fragment = new KhJdListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putBoolean("sfwc", sfwc);
        bundle.putSerializable("reportType", reportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        String mUrl = reportType.getUrl();
        // The plain string reads, for page 2, startDate=...&endDate=...&page=2&rows=20&xzqhdm=
        // followed by xzqhdm and &sfwc=true or false; the whole string is then passed through
        // encryptCachedString and sent as the single query parameter.
        StringBuilder stringBuilder = new StringBuilder("startDate=");
        StringHelper.appendEncodedUriWithCharset(stringBuilder, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(stringBuilder, endDate, " 23:59:59", "&page=");
        stringBuilder.append(page).append("&rows=20&xzqhdm=").append(xzqhdm)
                        .append("&sfwc=").append(String.valueOf(sfwc));
        String query = CommonHelper.encryptCachedString("params_token", stringBuilder.toString());
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + mUrl +"?query="+query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> result = gson.fromJson(json, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>(){}.getType());
                // Status 0 is the only result treated as success; any other status clears the list
                // on page 1 or undoes the page step on later pages.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        // Posted before the records are checked, so listeners get the total even
                        // when this page is empty.
                        EventBus.getDefault().post(new KhListBean(sfwc?1:0, result.getData().getTotal()));

                        if (result.getData().getRecords()!=null && result.getData().getRecords().size()>0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data and later pages append to it, so a
                            // refresh does not duplicate rows.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, result.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, result.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown untouched; only an
                            // empty first page shows the no-data image.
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
                        // Undoes the increment from onLoadMore so the same page is asked for again
                        // next time.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same rollback for a failed request, e.g. a failed page 3 returns page to 2; page
                // 1 is never lowered to 0.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more indicator once the request is done.
                recycler.setPullLoadMoreCompleted();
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
            sfwc = bundle.getBoolean("sfwc");
            reportType = (KhReportType) bundle.getSerializable("reportType");
        }
        // The check keeps the fragment from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, since the handlers reload into recycler and
        // ivNoData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder is built from reportType and sfwc, so onCreate must already have unpacked the
        // arguments.
        recycler.getAdapter().bindHolder(new KhJdListHolder(reportType, sfwc));
        recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        lazyLoad();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, page 2 becomes 3 and loads; at page 3 it returns false and nothing is
        // requested.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

    /**
     * Both event types trigger the same reload from page 1 with isShow false; the event content is
     * read only for its null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity listEntity) {
        if (listEntity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity listEntity) {
        if (listEntity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }
}
