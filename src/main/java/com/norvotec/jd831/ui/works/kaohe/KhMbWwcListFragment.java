/*
 * Shows a paged list of KhMbEntity records fetched by POST from /organize/mb/kh/app/listMbRw with
 * wcqk set to "2", filtered by the dwdm and date range given to newInstance. onCreate reads the
 * arguments and registers with EventBus, onViewCreated wires the list and its holder, and lazyLoad
 * then fetches whatever page the shared page field holds. Pull-to-refresh, load-more and a
 * PlaceTaskListEntity event each set page and isShow before calling lazyLoad. Each successful
 * response that carries data also posts the server total as a KhNumBean on the default EventBus.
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
import com.norvotec.jd831.bean.KhNumBean;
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
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

@ContentView(R.layout.fragment_kh_list)
public class KhMbWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * Stores the range under "kssj"/"jssj" plus xzqhdm, type and dwdm in the arguments bundle;
     * onCreate reads them back under the same keys, so renaming a key here needs the same change
     * there.
     */
    public static KhMbWwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type,String dwdm) {
        KhMbWwcListFragment fragment = new KhMbWwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type",type);
        bundle.putString("dwdm",dwdm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 1-based page to request next; onLoadMore raises it, refresh and the event reset it to 1, and
     * the callbacks roll it back when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it is 0 until then, so onLoadMore requests
     * nothing before the first page arrives.
     */
    private int totalPage = 0;

    /**
     * Passed to postJson together with the loading dialog; it starts true and refresh, load-more
     * and the event handler each set it false, and nothing sets it back.
     */
    private boolean isShow = true;
    private String startDate, endDate, xzqhdm, type,dwdm;


    @Override
    public void lazyLoad() {
        // Each call builds a fresh request and a fresh filter map, so page is the only state
        // carried from one load to the next.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/organize/mb/kh/app/listMbRw"));
        HashMap<String, String> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("dwdm", dwdm);
        // Appending 00:00:00 to the start and 23:59:59 to the end makes the range cover both end
        // days in full.
        map.put("startDate", startDate + " 00:00:00");
        map.put("endDate", endDate + " 23:59:59");

        // This value is what sets this list apart from KhMbYwcListFragment, which sends "1" to the
        // same endpoint.
        map.put("wcqk", "2");

        // The current page and a row count of 20 go to the helper along with the map and the
        // "params_token" key; the encrypted string that comes back is the JSON body sent below.
        String paramsToken = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token"));

        // A new loading dialog is created on every call and handed over with isShow.
        XHttpUtils.postJson(getActivity(), params, paramsToken, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<KhMbEntity>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<KhMbEntity>>>() {
                }.getType());
                // Status 0 means success; any other status empties the list when on page 1, or
                // undoes the page++ from onLoadMore so the same page is requested again next time.
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        totalPage = baseEntity.getData().getTotalPage();
                        // Posted on every successful response that has data, even when no records
                        // came back, so a listener can show the total count.
                        EventBus.getDefault().post(new KhNumBean(baseEntity.getData().getTotal()));
                        if (baseEntity.getData().getRecords() != null && baseEntity.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces what the adapter holds for data set 0, and later
                            // pages append to it, so a refresh never mixes old rows with new ones.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown and keeps page as
                            // it is.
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
                // A failed request undoes the increment so the next load-more asks for the same
                // page again, e.g. a failed page 3 sets page back to 2; page 1 stays 1 and the
                // current rows stay.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure and ends the refresh or load-more indicator,
                // so the next pull can start.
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
            dwdm = bundle.getString("dwdm");
            type = bundle.getString("type");
            dwdm = bundle.getString("dwdm");
        }
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity entity) {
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
        // The holder gets the dwdm that onCreate read, because onCreate runs before this.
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
        // With totalPage 3, the page goes 1 to 2 to 3, and at 3 this returns false to tell the
        // list there is nothing more.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

}
