/*
 * Shows a paged list of AppUserListEntity records for a date range and xzqhdm, fetched by posting
 * a JSON body to the xxwzdMd endpoint. newInstance stores the arguments in a Bundle and onCreate
 * reads them back. onViewCreated sets up the recycler, binds a holder built from type and
 * registers the fragment for pull events. lazyLoad sends the request for the current page;
 * onRefresh resets page to 1 and onLoadMore advances it, and both then call lazyLoad. The callback
 * replaces the list on page 1, appends on later pages and undoes the page step when a later page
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
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KhXxwzlYwcListHolder;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

@ContentView(R.layout.fragment_kh_list)
public class KhXxwzdYwcListFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Raw date strings from the arguments; lazyLoad appends a time of day to each before sending.
     */
    private String startDate;
    private String endDate;
    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    /**
     * 1-based page of the next request; totalPage comes from the last successful response and
     * bounds onLoadMore.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Passed to postJson along with the loading dialog; onRefresh and onLoadMore set it false and
     * nothing sets it back, so only requests made before the first pull use the true value.
     */
    private boolean isShow=true;
    private String xzqhdm;
    private String type;

    /**
     * The start and end dates go under the keys kssj and jssj, and onCreate must read them back
     * under the same names.
     */
    public static KhXxwzdYwcListFragment newInstance(String startDate, String endDate,String xzqhdm,String type){
        KhXxwzdYwcListFragment fragment = new KhXxwzdYwcListFragment();
        Bundle bundle= CommonHelper.makeBundle("kssj",startDate,"jssj",endDate);
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Event(value = {R.id.fab},type = View.OnClickListener.class)
    private void onClick(View view){
        // Opens the add screen only when the fab was the source and ButtonUtils.isFastClick
        // returns true.
        if(view.getId() == R.id.fab && ButtonUtils.isFastClick()){
            XIntentUtil.redirectToNextActivity(getActivity(), PaiChaPlaceAddActivity.class);
        }
    }

    @Override
    public void lazyLoad() {
        String url= StringHelper.appendHostUrl(new StringBuilder(),"/personinfo/app/xxwzd/xxwzdMd");
        RequestParams params = new RequestParams(url);
        HashMap<String,Object> map= CommonHelper.addHeadersAndNewMap(params,"Content-Type","application/json","Origin-Content-Type","application/json");
        map.put("xzqhdm",xzqhdm);
        // Expands each date to a whole day, so a date D covers D 00:00:00 through D 23:59:59.
        map.put("startDate",startDate+" 00:00:00");
        map.put("endDate",endDate+" 23:59:59");
        map.put("type","1");
        // The current page and the number 20 are handed to ProviderHelpers with the key names
        // page, rows and params_token, and the map is then encrypted into the JSON string posted
        // below.
        String jsonString = CommonHelper.encryptMapAsJson(map,ProviderHelpers.putAndGetString(page,map,"page",20,"rows","params_token"));
        XHttpUtils.postJson(getActivity(), params, jsonString,
                DialogUtils.showLoadDialog(getActivity(),""),isShow,false, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String ex) {
                        // Steps back from a page that onLoadMore advanced, so the next load-more
                        // asks for the same page again; page 1 is never lowered.
                        if(page>1){
                            page=page-1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the pull spinner whether the call succeeded or failed.
                        recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson=new Gson();
                        XResultData<XResultPageData<AppUserListEntity>> resultData=gson.
                                fromJson(result,new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>(){}.getType());
                        if(resultData.getStatus()==0){
                            if(resultData.getData()!=null){
                                // Stored before the records are checked so that onLoadMore knows
                                // where to stop.
                                totalPage=resultData.getData().getTotalPage();
                            if(resultData.getData().getRecords()!=null && resultData.getData().getRecords().size()>0){
                                ivNoData.setVisibility(View.GONE);
                                // Page 1 replaces the adapter's data, so a refresh drops earlier
                                // pages; later pages append.
                                if(page == 1){
                                    recycler.getAdapter().setData(0, resultData.getData().getRecords());
                                }else{
                                    recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                                }
                                return;
                            }else{
                                // An empty later page leaves the list and page as they are; only
                                // page 1 shows the empty image and clears the adapter.
                                if(page==1){
                                    ivNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                                }
                            }
                            }else{
                            if(page==1){
                                ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            }}
                        }else{
                            // A non-zero status on a later page rolls page back, as onFailed does.
                            if(page==1){
                                ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            }else{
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
        if(bundle != null){
            startDate = bundle.getString("kssj");
            endDate = bundle.getString("jssj");
            xzqhdm= bundle.getString("xzqhdm");
            type= bundle.getString("type");
        }
    }

    @Override
    public boolean onLoadMore() {
        // Example: page 2 with totalPage 3 becomes 3 and loads; at page 3 the method returns false
        // and nothing is sent.
        if(page<totalPage){
            page++;
            isShow=false;
            lazyLoad();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the response replaces the list rather than appending to it.
        page=1;
        isShow=false;
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The holder gets the type read in onCreate, so the arguments must be read before this
        // runs.
        recycler.getAdapter().bindHolder(new KhXxwzlYwcListHolder(type));
        // Makes onRefresh and onLoadMore receive the recycler's pull gestures.
        recycler.setOnPullLoadMoreListener(this);
    }
}
