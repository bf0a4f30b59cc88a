/*
 * Lists, page by page, the task records whose wcqk filter is "1" for one unit code and date range,
 * posting the filter as an encrypted JSON body to the same endpoint as KhGaWwcListFragment.
 * Arguments travel through the Bundle built by newInstance and are read back in onCreate, and
 * onViewCreated wires the recycler. Refresh and load-more both adjust the shared page counter
 * before calling lazyLoad. Replies replace rows on page 1 and append on later pages, and failures
 * step the page back so the next pull retries it.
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
import com.norvotec.jd831.adapter.KhGaYwcListHolder;
import com.norvotec.jd831.bean.KhGAEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhGaYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;
    private String dwdm;
    /**
     * page starts at 1 and totalPage at 0, so onLoadMore does nothing until a reply has set the
     * page count.
     */
    private int page = 1;
    private int totalPage = 0;
    private boolean isShow = true;

    /**
     * Its argument keys must match those read in onCreate; the fields are rebuilt only from these
     * arguments.
     */
    public static KhGaYwcListFragment newInstance(String start, String end, String xzqhdm, String type, String dwdm) {
        KhGaYwcListFragment fragment = new KhGaYwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", start, "jssj", end);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type", type);
        bundle.putString("dwdm", dwdm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/kh/app/listGaXtRw"));
        HashMap params = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        params.put("dwdm", dwdm);
        // Each date is padded to cover the whole day, from 00:00:00 to 23:59:59.
        params.put("startDate", startDate + " 00:00:00");
        params.put("endDate", endDate + " 23:59:59");
        // wcqk "1" selects this list; the sibling fragment sends "2" to the same path.
        params.put("wcqk", "1");

        // page and a fixed 20 rows go with the map and the key params_token through
        // putAndGetString, and encryptMapAsJson turns the result and the map into the POST body.
        String content = CommonHelper.encryptMapAsJson(params, ProviderHelpers.putAndGetString(page, params, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(getActivity(), requestParams, content, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String error) {
                // Undoes a load-more increment so the failed page is requested again; page 1 stays
                // at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<XResultPageData<KhGAEntity>>>() {
                }.getType();
                XResultData<XResultPageData<KhGAEntity>> data = gson.fromJson(json, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // Saved even when the records list is empty, so the load-more limit always
                        // reflects the latest reply.
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // The first page replaces the adapter data; later pages are appended.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty later page keeps the rows already shown.
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0); //设置空布局
                        }
                    }
                } else {
                    // On page 1 the empty view is shown; a later page is stepped back so it can be
                    // retried.
                    if (page == 1) {
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0); //设置空布局
                    } else {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the fields stay null and the dates are sent as "null" plus the time
        // suffix.
        if (bundle != null) {
            this.startDate = bundle.getString("kssj");
            this.endDate = bundle.getString("jssj");
            this.xzqhdm = bundle.getString("xzqhdm");
            this.type = bundle.getString("type");
            this.dwdm = bundle.getString("dwdm");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder is built with dwdm, which onCreate has already read from the arguments.
        recycler.getAdapter().bindHolder(new KhGaYwcListHolder(this.dwdm));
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
        // Example: at page 2 with totalPage 2 the method returns false; at page 1 it moves to page
        // 2, reloads and returns true.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }
}
