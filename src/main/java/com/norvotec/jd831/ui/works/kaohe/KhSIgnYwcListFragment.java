/*
 * Shows a paged list of AppUserListEntity records from pageQdRwKhlXq with sfwc=true, for the dates
 * and xzqhdm given to newInstance. newInstance puts the four strings in the arguments, onCreate
 * copies them into fields, onViewCreated binds KhSignYwcListHolder and makes this fragment the
 * pull listener, and lazyLoad fetches the page held in page. onRefresh and onLoadMore set page and
 * isShow before calling lazyLoad, and the callback reads page again to choose between replacing,
 * appending or rolling back. A floating button opens PaiChaPlaceAddActivity.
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
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KhSignYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 考核-已完成-签到
 */
@ContentView(R.layout.fragment_kh_list)
public class KhSIgnYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;

    /**
     * 1-based page sent to the server; onRefresh resets it, onLoadMore advances it, and a failed
     * load of a later page steps it back.
     */
    private int page = 1;
    /**
     * Stays 0 until a status-0 response with data arrives, so onLoadMore cannot advance before the
     * first successful load.
     */
    private int totalPage = 0;
    /**
     * Starts true; every refresh or load-more sets it false and nothing sets it back, so only
     * loads before the first of those pass true to XHttpUtils.get.
     */
    private boolean isShow = true;


    private String startDate;
    private String endDate;
    private String xzqhdm;
    private String type;


    /**
     * The dates are stored under "kssj" and "jssj", the keys onCreate reads back; renaming one
     * side alone leaves the field null.
     */
    public static KhSIgnYwcListFragment newInstance(String startDate, String endDate, String xzqhdm,String type) {
        Bundle args = CommonHelper.makeBundle("kssj", startDate, "jssj", endDate);
        args.putString("xzqhdm", xzqhdm);
        args.putString("type", type);

        KhSIgnYwcListFragment fragment = new KhSIgnYwcListFragment();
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
    }

    @Override
    public void lazyLoad() {
        // 拼接查询参数，加密后作为 query 传递
        StringBuilder builder = new StringBuilder("startDate=");
        // The text carries startDate with " 00:00:00", endDate with " 23:59:59", the current page,
        // a fixed 20 rows, xzqhdm and sfwc=true; encryptCachedString with "params_token" turns it
        // into the value after query=.
        StringHelper.urlEncodeUtf8(builder, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendThree(builder, endDate, " 23:59:59", "&page=");
        String token = StringHelper.appendTwoToString(builder.append(page).append("&rows=20&xzqhdm="), xzqhdm, "&sfwc=true");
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
                // With records, page 1 goes through setData and later pages through addDataAll; an
                // empty or missing result shows ivNoData and empties the adapter only on page 1,
                // and a later page leaves the list and page unchanged.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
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
                    // On page 1 a non-zero status shows the empty state; on a later page it undoes
                    // the onLoadMore increment so the same page is asked for next time.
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
                // Example: on page 3 of 5, load-more sets 4; if the request fails, page goes back
                // to 3 and the next load-more asks for 4 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Opens PaiChaPlaceAddActivity only when ButtonUtils.isFastClick() returns true.
     */
    @Event(value = {R.id.fab}, type = View.OnClickListener.class)
    private void onClick(View v) {
        // 监听按钮多次点击
        if (v.getId() == R.id.fab) {
            if (ButtonUtils.isFastClick()) {

                XIntentUtil.redirectToNextActivity(getActivity(), PaiChaPlaceAddActivity.class);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new KhSignYwcListHolder(type));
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
        // Returns false once page reaches totalPage, for example 5 of 5, and true only when a new
        // request was started.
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
