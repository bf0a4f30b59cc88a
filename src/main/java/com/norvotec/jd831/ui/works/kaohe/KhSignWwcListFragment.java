/*
 * Shows a paged list of AppUserListEntity records from pageQdRwKhlXq with sfwc=false, for the
 * dates and xzqhdm given to newInstance. The arguments are copied into fields in onCreate, which
 * also subscribes the fragment to EventBus. lazyLoad fetches the page held in page and is started
 * by onRefresh, onLoadMore, or any non-null SignListEntity event. Each status-0 response that has
 * data posts a KhNumBean with the server total before the list is filled.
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
import com.norvotec.jd831.adapter.KhSignWwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.SignListEntity;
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

/**
 * 考核-未完成-签到
 */
@ContentView(R.layout.fragment_kh_list)
public class KhSignWwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * 1-based page number; reset to 1 by refresh and by events, advanced by onLoadMore, and
     * stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Remains 0 until the first status-0 response with data, which keeps onLoadMore from advancing
     * before then.
     */
    private int totalPage = 0;
    /**
     * true only until the first refresh, load-more or event, each of which clears it for good.
     */
    private boolean isShow = true;


    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;


    /**
     * "kssj" and "jssj" must match the keys onCreate reads, or the dates stay null.
     */
    public static KhSignWwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type) {
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);

        KhSignWwcListFragment fragment = new KhSignWwcListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            startDate = arguments.getString("kssj");
            endDate = arguments.getString("jssj");
            xzqhdm = arguments.getString("xzqhdm");
            type = arguments.getString("type");
        }

        // The isRegistered check skips a second register call for the same instance; registration
        // happens in onCreate and is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity entrty) {
        if (entrty != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        // 拼接查询参数，加密后作为 query 传递
        StringBuilder builder = new StringBuilder("startDate=");
        // The query holds startDate with " 00:00:00", endDate with " 23:59:59", page, 20 rows,
        // xzqhdm and sfwc=false; encryptCachedString with "params_token" produces the value after
        // query=.
        StringHelper.urlEncodeUtf8(builder, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendThree(builder, endDate, " 23:59:59", "&page=");
        String token = StringHelper.appendTwoToString(builder.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=false");
        String signContent = CommonHelper.encryptCachedString("params_token", token);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/web/rwzq/pageQdRwKhlXq?query=", signContent));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<AppUserListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        // Posted for every status-0 response with data, later pages included, and
                        // before the records are checked, so subscribers get the total even when
                        // the page is empty.
                        EventBus.getDefault().post(new KhNumBean(data.getData().getTotal()));
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 goes through setData and later pages through addDataAll; with
                            // no records only page 1 shows ivNoData and clears the adapter.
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
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status on a later page reverses the onLoadMore increment; for
                    // example, a rejected page 4 sets page back to 3.
                    if (page == 1) {
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Page 1 is never decremented, so a failed refresh leaves page at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the recycler's pull or load-more state whatever the outcome of the request.
                recycler.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder and listener must be set before any load, since the callback writes through
        // recycler.getAdapter().
        recycler.getAdapter().bindHolder(new KhSignWwcListHolder(type));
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
        // Returns false at the last page, for example page 2 of 2, and true only after starting a
        // request for the next page.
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
