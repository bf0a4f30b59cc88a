/*
 * Shows a paged, searchable list of people for the sysBh taken from the qyBh intent extra. Each
 * page of 20 is posted as an encrypted JSON body. The fields page, totalPage, isShow and icCheck
 * are shared by all entry points. Search, refresh and the two EventBus events reset to page 1 and
 * replace the list. Load-more advances the page and appends, and a failed or non-zero-status
 * response rolls that step back. The floating button opens PersonAddActivity with the same qyBh.
 * EventBus registration in initView must be matched by the unregister in onDestroy.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityLabPersonListBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.adapter.PersonListHolder;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppProblemHelper;
import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.LabPersonClickListener;

public class PersonListActivity extends XBaseActivity<ActivityLabPersonListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {


    /**
     * 1-based page sent with each request. A value of 1 makes a success replace the adapter data,
     * and higher values append to it.
     */
    private int page=1;
    /**
     * Taken from the last successful response. It starts at 0, so onLoadMore returns false until a
     * page has loaded.
     */
    private int totalPage=0;
    /**
     * Passed to postJson together with the loading dialog. It is true for the first load and for
     * searches, and false for refresh, load-more and event reloads.
     */
    private boolean isShow=true;
    /**
     * Blocks a second search while one started from the editor is pending. It is cleared when a
     * search starts and set again in onFinished of any request.
     */
    private boolean icCheck=true;
    private String zkcy;
    /**
     * Sent as sysBh in every request and forwarded to PersonAddActivity, so the list and the add
     * screen use the same key.
     */
    private String qyBh;

    /**
     * Static bridge so an external click listener can reach the private openPersonAdd.
     */
    public static void handleFabClick(PersonListActivity activity, View view) {
        activity.openPersonAdd(view);
    }

    private void openPersonAdd(View view) {
        if (ButtonUtils.isFastClick()) {
            // The bundle carries from=add and qyBh, and navigation only happens when
            // ButtonUtils.isFastClick() returns true.
            Bundle bundle = AppProblemHelper.newBundleWith("from", "add");
            bundle.putString("qyBh", qyBh);
            XIntentUtil.redirectToNextActivity(this, PersonAddActivity.class, bundle);
        }
    }

    @Override
    public void getData() {
        RequestParams params=new RequestParams(AppProblemHelper.appendHostUrl(new StringBuilder(),"/precursor/app/sys/listSysRy"));
        HashMap map= CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
        // Adds the current page and a fixed page size of 20, so the server's totalPage is counted
        // in pages of 20.
        AppProblemHelper.putTwoEntries(page, map, "page", 20, "rows");
        map.put("sysBh",qyBh);
        // The name filter xm is added only when the search box has text. Otherwise the whole list
        // for sysBh is requested.
        if(!TextUtils.isEmpty(binding.etSearch.getText())) {
            AppUiHelpers.putEditText(binding.etSearch, map, "xm");
        }
        // The map is encrypted with the params_token from the shared cache before posting. A new
        // loading dialog is built on every call.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int i, String s) {
                // Undoes a load-more step so the next onLoadMore asks for the same page again. For
                // example, a failed page 3 sets page back to 2. Page 1 is never decremented.
                if(page>1) {
                    page=page-1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull indicator always stops and
                // icCheck reopens for the next search. A failure leaves the list unchanged.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<XResultPageData1<ListSysRyEntity>> data = gson.fromJson(s, new TypeToken<XResultData<XResultPageData1<ListSysRyEntity>>>() {
                }.getType());
                // Status 0 means success. Any other status handles page 1 as empty and rolls back
                // later pages, the same way onFailed does.
                if(data.getStatus()==0) {
                    if(data.getData()!=null) {
                        // totalPage is refreshed on every successful response, so a shrinking
                        // result set also limits further load-more calls.
                        totalPage=data.getData().getTotalPage();
                        if(data.getData().getRecords() !=null && data.getData().getRecords().size()>0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the data in adapter slot 0, and later pages append
                            // to it.
                            if(page==1) {
                                binding.recycler.getAdapter().setData(0,data.getData().getRecords());
                            }else{
                                binding.recycler.getAdapter().addDataAll(0,data.getData().getRecords());
                            }
                        }else{
                            // An empty later page leaves the rows already shown unchanged, and
                            // page stays advanced.
                            if(page==1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);

                            }

                        }
                    }else{
                        if(page==1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);


                        }

                    }
                }else{
                    if(page==1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);

                    }else{
                        page--;
                    }

                }

            }
        });
    }

    @Override
    public void initListener() {
        // The fab listener is built with index 1, which routes clicks back into this activity.
        binding.etSearch.setOnEditorActionListener(this);
        binding.fab.setOnClickListener(new LabPersonClickListener(this,1));
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PersonListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy =this.getIntent().getStringExtra("zkcy")  ;
        qyBh= this.getIntent().getStringExtra("qyBh");
        // Must stay paired with the unregister in onDestroy, or the activity stays subscribed
        // after it is gone.
        EventBus.getDefault().register(this);

        setTitle("人员管理");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Any editor action triggers a search from page 1. The keyboard closes even when the
        // search is skipped, and returning false leaves default handling in place.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity){
        page=1;
        isShow=false;
        getData();
    }


    @Override
    public boolean onLoadMore() {
        // With totalPage 3, calls move page from 1 to 2 and from 2 to 3, and the call at page 3
        // returns false without a request.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        }

        return false;
    }

    @Override
    public void onRefresh() {

        page = 1;

        isShow = false;
        getData();
    }



    @Override
    public ActivityLabPersonListBinding getViewBinding() {
        return ActivityLabPersonListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListSysRyEntity entity){
        page=1;
        isShow=false;
        getData();
    }
}
