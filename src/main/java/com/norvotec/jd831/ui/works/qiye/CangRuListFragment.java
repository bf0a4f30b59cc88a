/*
 * Shows a paged list of warehouse history records of query type 1, 20 rows per page, with
 * pull-to-refresh and load-more. page and totalPage track paging: a refresh, or an EventBus
 * QiYeSxBean of type 1, restarts at page 1, and load-more advances while pages remain. Each
 * response is checked against the page it was sent for, and a failed later page rolls page back so
 * that page is retried on the next load-more.
 */
package com.norvotec.jd831.ui.works.qiye;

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
import com.norvotec.jd831.adapter.CangLsCodeListHolder;
import com.norvotec.jd831.bean.CangLsjlListEntity;
import com.norvotec.jd831.bean.QiYeSxBean;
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

@ContentView(R.layout.fragment_list)
public class CangRuListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    public static CangRuListFragment newInstance() {
        return new CangRuListFragment();
    }
    /**
     * 1-based number of the page in flight or last loaded.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It is 0 before that, so onLoadMore
     * refuses until a first page arrives.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson alongside the loading dialog. It is true only for the first load, since
     * every refresh, load-more and event sets it to false.
     */
    private boolean isShow = true;
    private String keyWork="";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QiYeSxBean entity) {
        // A type "1" event reloads from the first page without the dialog; other types are
        // ignored.
        if(entity!=null && entity.getType().equals("1")){
            page=1;
            isShow=false;
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        RequestParams params= new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzd/history/list"));
        HashMap<String,Object> map= CommonHelper.addHeadersAndNewMap(params,"Content-Type","application/json","Origin-Content-Type","application/json");
        map.put("queryType","1");
        // page and a row count of 20 go into the map through the helper, and the string it returns
        // is the key that encryptMapAsJson uses.
        String pas=CommonHelper.encryptMapAsJson(map,ProviderHelpers.putAndGetString(page,map, "page",20, "rows", "params_token"));
        // Captured so the callbacks can tell whether page changed while the request was in flight.
        // For example, load-more sends page 3 and a refresh then sets page to 1; the page 3 reply
        // is dropped and its failure leaves page alone.
        final int reqPage = page;
        XHttpUtils.postJson(getActivity(),params,pas,DialogUtils.showLoadDialog(getActivity(),""),isShow,new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator whatever the outcome.
                recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Rolls back only the current page and only when it is past page 1, so the next
                // load-more asks for the same page again. For example, if page 3 fails, page
                // returns to 2 and load-more requests 3 again.
                if (reqPage == page && page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String result) {
                if (reqPage != page) {
                    return;
                }
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<CangLsjlListEntity>>>(){ }.getType());
                if(data.getStatus()==0){
                    if(data.getData()!=null){
                        totalPage= ((XResultPageData<CangLsjlListEntity>)data.getData()).getTotalPage();
                        if(((XResultPageData<CangLsjlListEntity>)data.getData()).getRecords()!=null && (((XResultPageData<CangLsjlListEntity>)data.getData()).getRecords().size()>0)){
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces section 0 of the adapter, and later pages append to
                            // it. An empty later page changes nothing.
                            if(page==1){
                                recycler.getAdapter().setData(0, ((XResultPageData<CangLsjlListEntity>)data.getData()).getRecords());
                            }else{
                                recycler.getAdapter().addDataAll(0, ((XResultPageData<CangLsjlListEntity>)data.getData()).getRecords());
                            }
                        }else {
                            if(page==1){
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(),0);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        if(page==1){
                            AppUiHelpers.setDataEmpty(recycler.getAdapter(),0);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // A non-zero status clears the list on page 1 and rolls back later pages, as
                    // onFailed does.
                    if(page==1){
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(),0);
                        ivNoData.setVisibility(View.VISIBLE);
                    }else{
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 3 and page 3 it returns false and loading stops, while page
        // 2 moves to 3 and loads.
        if(page<totalPage){
            page++;
            isShow=false;
            lazyLoad();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        isShow=false;
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new CangLsCodeListHolder());
        recycler.setOnPullLoadMoreListener(this);
        // Registered when the view is created and unregistered in onDestroyView. The check keeps
        // the fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
}
