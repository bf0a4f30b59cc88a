/*
 * Same paged list as KhMbWwcListFragment, POSTing to /organize/mb/kh/app/listMbRw but with wcqk
 * set to "1", and shown through the same KhMbYwcListHolder. Unlike that fragment it posts no
 * KhNumBean count and subscribes to no EventBus events, so within this class lazyLoad is called
 * only from onRefresh and onLoadMore. The page field carries paging state between onLoadMore,
 * lazyLoad and the response callbacks.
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
import com.norvotec.jd831.adapter.KhMbYwcListHolder;
import com.norvotec.jd831.bean.KhMbEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

@ContentView(R.layout.fragment_kh_list)
public class KhMbYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * Bundle keys must match the getString calls in onCreate; the range goes in under "kssj" and
     * "jssj", not under the parameter names.
     */
    public static KhMbYwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type,String dwdm) {
        KhMbYwcListFragment fragment = new KhMbYwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type",type);
        bundle.putString("dwdm",dwdm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Next page to fetch, starting at 1; when a later page fails, the callbacks move it back by
     * one.
     */
    private int page = 1;
    /**
     * Stays 0 until a response sets it, which blocks load-more before the first page arrives.
     */
    private int totalPage = 0;

    /**
     * Only the initial load can run with this still true, because refresh and load-more both clear
     * it first.
     */
    private boolean isShow = true;
    private String startDate, endDate, xzqhdm, type;
    private String dwdm;

    @Override
    public void lazyLoad() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/organize/mb/kh/app/listMbRw"));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Only dwdm and the date range filter the request; xzqhdm and type are read but never
        // sent.
        map.put("dwdm", dwdm);
        // Turns day values into full-day bounds, from midnight at the start to 23:59:59 at the
        // end.
        map.put("startDate", startDate + " 00:00:00");
        map.put("endDate", endDate + " 23:59:59");

        // The one request difference from the sibling list, which sends "2".
        map.put("wcqk", "1");

        // Page and the fixed 20 rows go through the helper with the map, and the encrypted string
        // it returns becomes the POST body.
        String paramsToken = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));

        XHttpUtils.postJson(getActivity(), params, paramsToken, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<KhMbEntity>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<KhMbEntity>>>() {
                }.getType());
                // A non-zero status shows the empty image on page 1; on a later page it only steps
                // page back, and the rows already loaded stay.
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        totalPage = baseEntity.getData().getTotalPage();
                        if (baseEntity.getData().getRecords() != null && baseEntity.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // A first page replaces data set 0 and later pages append to it; e.g.
                            // after a refresh page is 1 again, so stale rows are cleared.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                            }
                        } else {
                            // An empty later page is ignored and its rows stay, because onLoadMore
                            // already stops at totalPage.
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
                // Reverts the load-more increment so a retry asks for the same page; at page 1
                // there is nothing to revert.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Called whatever the outcome, so the pull indicator never stays stuck.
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
            // Must run before onViewCreated, which hands dwdm to the holder.
            dwdm = bundle.getString("dwdm");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new KhMbYwcListHolder(dwdm));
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
        // Returns false once page reaches totalPage, e.g. page 2 of 2, so no request is sent past
        // the last page.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

}
