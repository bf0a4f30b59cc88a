/*
 * Shows a paged list of KhlvPlaceEntity records requested with sfwc "0", by POSTing a JSON map
 * that CommonHelper.encryptMapAsJson encrypts. The type argument chooses the rwlx sent: "zqpc"
 * maps to "zqrw" and any other value to "lsrw". Each accepted response posts a KhNumBean with the
 * server's total on the default EventBus. The fragment also subscribes to PlaceTaskListEntity
 * events, which reload it from page 1. Refresh resets page to 1 and load-more raises it while it
 * is below totalPage. The callback replaces or appends records and steps page back when a later
 * page fails.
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
import com.norvotec.jd831.adapter.KhPlaceWwcListHolder;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kh_list)
public class KhPlaceWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * All four are read from the arguments in onCreate and stay null without them. lazyLoad adds
     * the time of day to the dates.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;

    /**
     * This is the 1-based page last requested. It is raised before load-more and lowered again
     * when that page fails, so the next pull repeats it.
     */
    private int page = 1;
    /**
     * Taken from each accepted response. Because it starts at 0, onLoadMore does nothing before
     * the first page arrives.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson after the loading dialog. It is true only for the first load,
     * since refresh, load-more and onEvent all set it to false.
     */
    private boolean isShow = true;

    public static KhPlaceWwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type) {
        KhPlaceWwcListFragment fragment = new KhPlaceWwcListFragment();
        // The dates are stored under kssj and jssj, the keys onCreate reads back.
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        String lx;
        // Only the exact value "zqpc" selects "zqrw". Any other type, including a different case,
        // sends "lsrw".
        if (type.equals("zqpc")) {
            lx = "zqrw";
        } else {
            lx = "lsrw";
        }
        RequestParams params = new RequestParams(StringHelper.makeUrl(new StringBuilder(), "/sdpc/rwxf/wcqkLbApp"));
        // Adds both JSON headers to params and returns the map that collects the body fields
        // below.
        HashMap param = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        param.put("rwlx", lx);
        param.put("xzqhdm", xzqhdm);
        // Whole-day bounds: the start date begins at 00:00:00 and the end date runs to 23:59:59.
        param.put("startTime", startDate + " 00:00:00");
        param.put("endTime", endDate + " 23:59:59");
        // This list sends "0". KhPlaceYwcListFragment sends "1" to the same endpoint with an
        // otherwise identical body.
        param.put("sfwc", "0");
        // The page and a fixed page size of 20 are passed with their keys. The returned string is
        // then given to encryptMapAsJson together with the map.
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
                // Status 0 is the only accepted result; any other status is handled by the last
                // branch.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        // The total is posted before the records are checked, so an empty page
                        // still reports its count. Nothing is posted when data is null or the
                        // status is non-zero.
                        EventBus.getDefault().post(new KhNumBean(data.getData().getTotal()));

                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 0 of the adapter and later pages append to
                            // it. For example, with totalPage 2 the list is filled by setData and
                            // then one addDataAll.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, data.getData().getRecords());

                            }
                        } else {
                            // An empty later page changes nothing on screen. Only an empty first
                            // page clears the list and shows ivNoData.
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
                    // A non-zero status on a later page steps page back so that page can be
                    // requested again. On page 1 the list is emptied.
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
                // When the request fails, page is stepped back but not below 1, and the records
                // already shown stay.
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

        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onEvent from calling lazyLoad while the view and the recycler
        // are gone.
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new KhPlaceWwcListHolder(type));
        recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public boolean onLoadMore() {
        // With page 1 and totalPage 2, this requests page 2 and returns true. At page 2 it returns
        // false and sends nothing.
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
        // Starting again at page 1 makes the response replace the list rather than append to it.
        page = 1;
        isShow = false;
        lazyLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            lazyLoad();

        }

    }
}
