/*
 * Shows a paged list of KhlvPlaceEntity records requested with sfwc "1", by POSTing a JSON map
 * that CommonHelper.encryptMapAsJson encrypts. The type argument chooses the rwlx sent: "zqpc"
 * maps to "zqrw" and any other value to "lsrw". It is also handed to KhPlaceYwcListHolder.
 * newInstance stores the arguments, onCreate reads them back, and onViewCreated connects the
 * holder and the pull listener. Refresh and load-more set page and call lazyLoad. The callback
 * replaces the list on page 1, appends on later pages, and steps page back when a later page
 * fails.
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
import com.norvotec.jd831.adapter.KhPlaceYwcListHolder;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhPlaceYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * Read from the arguments in onCreate; they stay null without them. lazyLoad adds the time of
     * day to the dates.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;

    private String type;
    /**
     * The 1-based page last requested. It is raised before load-more and lowered again when that
     * request fails.
     */
    private int page = 1;
    /**
     * Updated from each accepted response. Its starting value of 0 makes onLoadMore return false
     * until a first page has loaded.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson after the loading dialog. It is true only for the first load;
     * refresh and load-more clear it for good.
     */
    private boolean isShow = true;

    public static KhPlaceYwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhPlaceYwcListFragment fragment = new KhPlaceYwcListFragment();
        // The dates go under kssj and jssj, the keys onCreate reads.
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        String lx;
        // Only the exact string "zqpc" gives "zqrw"; every other type gives "lsrw".
        if (type.equals("zqpc")) {
            lx = "zqrw";
        } else {
            lx = "lsrw";
        }

        RequestParams params = new RequestParams(StringHelper.makeUrl(new StringBuilder(), "/sdpc/rwxf/wcqkLbApp"));
        // Puts both JSON headers on params and returns the map that the body fields are added to.
        HashMap param = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        param.put("rwlx", lx);
        param.put("xzqhdm", xzqhdm);
        // The dates are widened to whole days, from 00:00:00 on the start date to 23:59:59 on the
        // end date.
        param.put("startTime", startDate + " 00:00:00");
        param.put("endTime", endDate + " 23:59:59");
        // "1" is what separates this list from KhPlaceWwcListFragment, which sends "0" with the
        // same other fields.
        param.put("sfwc", "1");
        // The page and a page size of 20 are passed with their keys. The returned key is then used
        // by encryptMapAsJson.
        String tokenKey = ProviderHelpers.putAndGetString(page, param, "page", 20, "rows", "params_token");
        String jsonMapData = CommonHelper.encryptMapAsJson(param, tokenKey);
        XHttpUtils.postJson(getActivity(), params, jsonMapData, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<KhlvPlaceEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<KhlvPlaceEntity>>>() {
                }.getType());
                // Only status 0 updates totalPage or the records.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 0 of the adapter and later pages append. For
                            // example, with totalPage 3 the calls are setData, then addDataAll,
                            // then addDataAll again.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, data.getData().getRecords());

                            }
                        } else {
                            // An empty later page leaves the list unchanged. Only an empty first
                            // page clears it and shows ivNoData.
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
                    // A non-zero status on a later page steps page back so it is requested again.
                    // On page 1 the list is emptied.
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
                // When the request fails, page is stepped back but kept at least 1, and the rows
                // on screen remain.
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
        // With page 2 and totalPage 3, this asks for page 3 and returns true. Once page reaches
        // totalPage, it returns false.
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
        // Page 1 makes the response replace the list instead of appending to it.
        page = 1;
        isShow = false;
        lazyLoad();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder receives type.
        recycler.getAdapter().bindHolder(new KhPlaceYwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }

}
