/*
 * Shows a paged list of AppUserListEntity records for a date range and an xzqhdm value, with sfwc
 * always true in the query and the path picked by the type argument. newInstance packs the
 * arguments, onCreate unpacks them, and onViewCreated binds a KhJfYwcListHolder for the same type
 * and sets the fragment as its own pull listener. It neither posts nor subscribes to EventBus
 * events, so data is reloaded only through lazyLoad, which onRefresh and onLoadMore call after
 * setting page and isShow.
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
import com.norvotec.jd831.adapter.KhJfYwcListHolder;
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
public class KhJfThYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    /**
     * The start date is sent with 00:00:00 and the end date with 23:59:59, so both end days are
     * covered whole.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm; // 区划
    /**
     * Exactly "jf" selects the jf path, anything else the th path; a null value makes the equals
     * call in lazyLoad throw.
     */
    private String type;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;

    /**
     * One-based page being requested; onLoadMore raises it first and a failed later page lowers it
     * back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; 0 until then, which blocks load-more.
     */
    private int totalPage = 0;

    /**
     * True only for the first load; refresh and load-more set it to false before lazyLoad passes
     * it to XHttpUtils.get.
     */
    private boolean isShow = true;

    /**
     * Dates go under kssj and jssj, the keys onCreate reads back.
     */
    public static KhJfThYwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhJfThYwcListFragment fragment = new KhJfThYwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        String mUrl = type.equals("jf") ? "/rule/app/kh/jf/xq" : "/rule/app/kh/th/xq";
        StringBuilder stringBuilder = new StringBuilder("startDate=");
        StringHelper.appendEncodedUriWithCharset(stringBuilder, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendEncodedUri(stringBuilder, endDate, " 23:59:59", "&page=");
        // The plain string ends with &page=, the page number, &rows=20&xzqhdm=, xzqhdm and
        // &sfwc=true, the sfwc value being fixed here; encryptCachedString turns it into the
        // single query parameter.
        String query = CommonHelper.encryptCachedString("params_token",
                StringHelper.appendToString(stringBuilder.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=true"));
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + mUrl +"?query="+query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> result = gson.fromJson(json, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>(){}.getType());
                // Only status 0 counts as success; unlike list screens that post totals, this one
                // reads only totalPage and the records.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords()!=null && result.getData().getRecords().size()>0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data, later pages append, so a refresh
                            // does not duplicate rows.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, result.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, result.getData().getRecords());
                            }
                        } else {
                            // An empty later page keeps the rows already shown; an empty first
                            // page shows the no-data image.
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
                        // Undoes the onLoadMore increment so the same page is retried next time.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed page 3 returns page to 2; page 1 is never lowered.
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
            type = bundle.getString("type");

        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder gets the same type as the request path, so rows match the chosen endpoint.
        recycler.getAdapter().bindHolder(new KhJfYwcListHolder(type));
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
        // With totalPage 4, page 3 becomes 4 and loads; at page 4 it returns false.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

}
