/*
 * Lists, page by page, the task records whose wcqk filter is "2" for one unit code and date range,
 * posting the filter as an encrypted JSON body. newInstance packs the arguments into a Bundle that
 * onCreate reads back, and onViewCreated binds the recycler and pull listener. Refresh, load-more
 * and EventBus events all funnel into lazyLoad, sharing the page and totalPage counters, which are
 * rolled back on failure. Each successful reply with data posts its total as a KhNumBean, and any
 * non-null PlaceTaskListEntity event reloads from page 1.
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
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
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
public class KhGaWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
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
     * page starts at 1; totalPage stays 0 until a reply arrives, so load-more is refused before
     * the first reply.
     */
    private int page = 1;
    private int totalPage = 0;
    private boolean isShow = true;

    /**
     * The Bundle keys kssj, jssj, xzqhdm, type and dwdm must match those read in onCreate, because
     * a fragment recreated by the system gets its fields back only from these arguments.
     */
    public static KhGaWwcListFragment newInstance(String start, String end, String xzqhdm, String type, String dwdm) {
        KhGaWwcListFragment fragment = new KhGaWwcListFragment();
        Bundle bundle = CommonHelper.makeBundle("kssj", start, "jssj", end);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type", type);
        bundle.putString("dwdm", dwdm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // The header names and values go to addHeadersAndNewMap, and the map it returns carries
        // the request fields.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/kh/app/listGaXtRw"));
        HashMap params = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        params.put("dwdm", dwdm);
        // The date-only arguments are widened to the full day: the start at 00:00:00 and the end
        // at 23:59:59.
        params.put("startDate", startDate + " 00:00:00");
        params.put("endDate", endDate + " 23:59:59");
        // wcqk is "2" here and "1" in KhGaYwcListFragment; apart from that value, the two
        // fragments differ only in the KhNumBean post and the EventBus subscription.
        params.put("wcqk", "2");

        // page and a fixed rows value of 20 are passed, with the map and the key params_token, to
        // ProviderHelpers.putAndGetString. Its result and the map then go to encryptMapAsJson to
        // form the POST body.
        String content = CommonHelper.encryptMapAsJson(params, ProviderHelpers.putAndGetString(page, params, "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(getActivity(), requestParams, content, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int status, String error) {
                // A failed load-more gives back its page number so the next pull asks for the same
                // page; page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Stops the recycler's refresh or load-more indicator once the request ends.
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
                        totalPage = data.getData().getTotalPage();
                        // Posted for every status-0 reply that has data, including load-more pages
                        // and empty pages, so subscribers always get the latest total.
                        EventBus.getDefault().post(new KhNumBean(data.getData().getTotal()));
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data; later pages append to it.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, data.getData().getRecords());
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
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0); //设置空布局
                        }
                    }
                } else {
                    // A rejected load-more steps page back; on page 1 the empty view is shown
                    // instead.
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
        // Without arguments every field stays null, and string concatenation then sends "null
        // 00:00:00" and "null 23:59:59" as the dates.
        if (bundle != null) {
            this.startDate = bundle.getString("kssj");
            this.endDate = bundle.getString("jssj");
            this.xzqhdm = bundle.getString("xzqhdm");
            this.type = bundle.getString("type");
            this.dwdm = bundle.getString("dwdm");
        }

        // 先判断是否被注册,如果没有被注册,则需要先注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder receives dwdm, so onCreate must have read the arguments before the view is
        // created.
        recycler.getAdapter().bindHolder(new KhGaYwcListHolder(this.dwdm));
        recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, pairing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity bean) {
        // Any non-null PlaceTaskListEntity, whatever its content, resets to page 1 and reloads
        // with isShow set to false.
        if (bean != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        lazyLoad();
    }

    @Override
    public boolean onLoadMore() {
        // Example: at page 1 with totalPage 2, page becomes 2 and the method returns true; at page
        // 2 it returns false and no request is made.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }
}
