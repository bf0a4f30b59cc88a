/*
 * Shows a paged list of AppUserListEntity records fetched from the xxwzdMd endpoint with type "2",
 * for one xzqhdm and one date range. newInstance puts the query in the arguments, onCreate copies
 * them into fields and registers on EventBus, and onViewCreated binds the holder and sets this
 * fragment as the pull listener. onRefresh, onLoadMore and any PeoTypeListEntity event set page
 * and then call lazyLoad. Its callback replaces the rows for page 1, appends rows for later pages,
 * and steps page back when a later page fails. Successful responses with data post their total as
 * a KhNumBean.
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
import com.norvotec.jd831.adapter.KhXxwzdWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.PeoTypeListEntity;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 未完成列表
 */
@ContentView(R.layout.fragment_kh_list)
public class KhXxwzdWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Stored without a time part; lazyLoad adds the start and end of day.
     */
    private String startDate;
    private String endDate;
    private String xzqhdm;
    /**
     * Only handed to the row holder; the request sends its own fixed type value instead.
     */
    private String type;
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    /**
     * 1-based page for the next request; the callbacks move it back when that page fails.
     */
    private int page = 1;
    /**
     * 0 until a successful response arrives, which blocks load-more before the first load.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson next to the loading dialog; every refresh, load-more and event reload
     * sets it to false.
     */
    private boolean isShow = true;

    /**
     * 实例化Fragment
     */
    public static KhXxwzdWwcListFragment newInstance(String startDate, String endDate, String xzqhdm, String type) {
        KhXxwzdWwcListFragment fragment = new KhXxwzdWwcListFragment();
        // kssj and jssj must match the keys that onCreate reads.
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Unlike the two XuanJiao lists, this request has no rwlx and no wcqk.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xxwzd/xxwzdMd"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("xzqhdm", xzqhdm);
        map.put("startDate", startDate + " 00:00:00");
        // Makes the range cover whole days, from the start of startDate to the last second of
        // endDate.
        map.put("endDate", endDate + " 23:59:59");
        // This is the literal 2, not the type field, so the type argument does not change the
        // query.
        map.put("type", "2");
        // Fixed page size of 20; page must already hold the wanted page when lazyLoad is called.
        String encryptJson = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putPageRows(page, map, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(getActivity(), params, encryptJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> entityJson = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                if (entityJson.getStatus() == 0) {
                    if (entityJson.getData() != null) {
                        totalPage = entityJson.getData().getTotalPage();
                        // Posted on every successful response with data, later pages too, and it
                        // carries the server's overall total.
                        EventBus.getDefault().post(new KhNumBean(entityJson.getData().getTotal()));
                        if (entityJson.getData().getRecords() != null && entityJson.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter's rows and later pages append. For
                            // example, 30 records show as 20 rows and then 30 after one load-more.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, entityJson.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, entityJson.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes nothing on screen; only page 1 switches
                            // to the empty state.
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
                    // A non-zero status on page 1 empties the list; on a later page the decrement
                    // lets the next load-more retry that page.
                    if (page == 1) {
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {
                // Undoes the increment of a failed later page so it is requested again; page 1 is
                // never decremented.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more state; it is placed here rather than in onSuccess or
                // onFailed.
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

        // Skips registration if this object is already registered, since EventBus throws on a
        // second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; any non-null PeoTypeListEntity restarts the list from page 1 with
     * isShow false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Here type is used only to build the holder; onCreate has already set it.
        recycler.getAdapter().bindHolder(new KhXxwzdWwcListHolder(type));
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
        // Loads more only while page is below totalPage; returning false tells the recycler that
        // no load started.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        } else {
            return false;
        }
    }
}
