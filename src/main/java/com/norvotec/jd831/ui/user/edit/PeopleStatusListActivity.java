/*
 * Shows a paged list of secondary status records for one person, whose id arrives as the "id"
 * intent extra, and opens an add screen for a status picked from a dictionary dialog. getData
 * posts the current page, the person id and a page size of 20 to the status-list endpoint.
 * Pull-to-refresh and EventBus PeoStatusEntity events restart at page 1, while load-more moves
 * forward until totalPage is reached. The "新增" button picks a dictionary source from the user's
 * region code and shows it in a BaseZiDianDialog. The chosen code and name, plus forwarded intent
 * extras, go to PeopleStatusAddActivity.
 */
package com.norvotec.jd831.ui.user.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PeoStatusListHolder;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class PeopleStatusListActivity extends XBaseActivity<ActivityPeoStatusListBinding> implements XRefreshLayout.PullLoadMoreListener{
    /**
     * One-based page index sent to the server. onLoadMore raises it before requesting, and a
     * failed request lowers it again so a retry asks for the same page.
     */
    private int page=1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so onLoadMore
     * declines to load until then.
     */
    private int totalPage=0;
    /**
     * Person id from the "id" extra. It is sent as xyrbh, given to the list holder and forwarded
     * to the add screen as "bh".
     */
    private String peoID;
    @Override
    public ActivityPeoStatusListBinding getViewBinding() {
        return ActivityPeoStatusListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        peoID=getIntent().getStringExtra("id");
        // peoID is read on the line above because the holder receives it in its constructor.
        binding.recycler.getAdapter().bindHolder(new PeoStatusListHolder(peoID));
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.base.tvRight.setText("新增");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Any non-null PeoStatusEntity posted on the bus reloads the list from page 1 on the main
     * thread. The entity's fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity mPeoStatusEntity) {
        if(mPeoStatusEntity!=null){
            page=1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the activity is torn down keeps the bus from delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        binding.base.tvRight.setOnClickListener(view -> onAddClick(view));
    }

    /**
     * Static entry point that forwards to the private click handler, taking the activity as an
     * explicit argument.
     */
    public static void onPrimaryClick(PeopleStatusListActivity activity, View view) {
        activity.onAddClick(view);
    }

    private void onAddClick(View view) {
                    //region codes starting with "43" use the base dictionary, others load all secondary statuses
                    String yhXzqhdm= UserInfoUtils.getUserInfo().getYhXzqhdm();
                    // Example: region "430102" loads the "ryejzt" base dictionary into an
                    // unfiltered dialog. Region "510100" or an empty code loads all secondary
                    // statuses for peoID and goes through the "17" filter.
                    if(!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")){
                        FactoryUtils.getBaseDataType(this, "ryejzt", list -> showStatusDialog(list));
                    }else{
                        FactoryUtils.getAllEjzt(this,peoID, list -> showFilteredDialog(list));
                    }
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/personinfo/app/ryejzt/dqztlb"));
        // Headers go on the request, and the returned map becomes the JSON body.
        HashMap<String,Object> maps=CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        maps.put("page",page);
        maps.put("xyrbh",peoID);
        maps.put("rows",20);
        // The body map is encrypted with the cached "params_token" before it is sent, and a
        // loading dialog is shown for the duration of the request.
        String token=XShareCacheUtils.getInstance().getString("params_token");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(maps, token),DialogUtils.showLoadDialog(this, ""),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<PeoStatusEntity>> bean = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<PeoStatusEntity>>>() {}.getType());
               // Status 0 means success; any other status shows the server's error text, leaves
               // the list unchanged and steps a later page back.
               if(bean.getStatus()==0){
                   if(bean.getData()!=null){
                       totalPage=bean.getData().getTotalPage();
                       if(bean.getData().getRecords()!=null && bean.getData().getRecords().size()>0){
                           binding.ivNoData.setVisibility(View.GONE);
                           // Page 1 replaces section 0 of the adapter, and later pages append to
                           // it. Refresh therefore never duplicates rows.
                           if(page==1){
                               binding.recycler.getAdapter().setData(0,bean.getData().getRecords());
                           }else{
                               binding.recycler.getAdapter().addDataAll(0,bean.getData().getRecords());
                           }
                       }else {
                           // An empty later page changes nothing, so the rows already loaded stay
                           // visible. Only an empty first page clears the list and shows the
                           // no-data image.
                           if(page==1) {
                               AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                               binding.ivNoData.setVisibility(View.VISIBLE);
                           }
                       }
                   }else{
                       if(page==1) {
                           AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                           binding.ivNoData.setVisibility(View.VISIBLE);
                       }
                   }
               }else{
                   XToastUtil.showToast(PeopleStatusListActivity.this,bean.getErrorInfo());
                   if(page>1){
                       page--;
                   }
               }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Network failures also step the page back. Page 1 is never lowered below 1.
                if(page>1){
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more indicator after both success and failure.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        // Example: page 2 with totalPage 3 requests page 3 and returns true. At page 3 it returns
        // false, which reports that no more data exists.
        if(page<totalPage){
            page++;
            getData();
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at the first page, and the first response replaces the list.
        page=1;
        getData();
    }

    /**
     * Static entry point that forwards to the private method of the same name.
     */
    public static void openAddWithXtxx(PeopleStatusListActivity activity, BaseZiDianDialog mBaseZiDianDialog) {
        activity.openAddWithXtxx(mBaseZiDianDialog);
    }

    /**
     * Used by the filtered dialog. It differs from openAddFromDialog only in also forwarding
     * "xtxx" when that extra is non-empty.
     */
    private void openAddWithXtxx(BaseZiDianDialog mBaseZiDianDialog){
        Bundle bundle=new Bundle();
        bundle.putString("code",mBaseZiDianDialog.getData().getDm());
        bundle.putString("name",mBaseZiDianDialog.getData().getMc());
        bundle.putString("bh",peoID);
        // Intent extras are copied through unchanged, so an extra that was never supplied is put
        // as null.
        bundle.putString("yjzt",getIntent().getStringExtra("yjzt"));
        bundle.putString("xyrXm",getIntent().getStringExtra("xyrXm"));
        bundle.putString("xyrIdCard",getIntent().getStringExtra("xyrIdCard"));
        bundle.putString("xyrHjd",getIntent().getStringExtra("xyrHjd"));
        if(!TextUtils.isEmpty(getIntent().getStringExtra("xtxx"))){
            bundle.putString("xtxx",getIntent().getStringExtra("xtxx"));
        }
        XIntentUtil.redirectToNextActivity(PeopleStatusListActivity.this, PeopleStatusAddActivity.class,bundle);
    }

    /**
     * Static entry point that forwards to the private method of the same name.
     */
    public static void openAddFromDialog(PeopleStatusListActivity activity, BaseZiDianDialog mBaseZiDianDialog) {
        activity.openAddFromDialog(mBaseZiDianDialog);
    }

    /**
     * Used by the base-dictionary dialog. It builds the same bundle as openAddWithXtxx but never
     * adds "xtxx".
     */
    private void openAddFromDialog(BaseZiDianDialog mBaseZiDianDialog){
        Bundle bundle=new Bundle();
        bundle.putString("code",mBaseZiDianDialog.getData().getDm());
        bundle.putString("name",mBaseZiDianDialog.getData().getMc());
        bundle.putString("bh",peoID);
        bundle.putString("yjzt",getIntent().getStringExtra("yjzt"));

        bundle.putString("xyrXm",getIntent().getStringExtra("xyrXm"));
        bundle.putString("xyrIdCard",getIntent().getStringExtra("xyrIdCard"));
        bundle.putString("xyrHjd",getIntent().getStringExtra("xyrHjd"));
        XIntentUtil.redirectToNextActivity(PeopleStatusListActivity.this, PeopleStatusAddActivity.class,bundle);
    }

    /**
     * Static entry point that takes a raw List, which is passed on to the typed private method.
     */
    public static void showFilteredDialog(PeopleStatusListActivity activity, List list) {
        activity.showFilteredDialog(list);
    }

    private void showFilteredDialog(List<ZiDianEntity> dataList) {
        //status "17" is only offered where the region code is empty or starts with "510121"
        ArrayList<ZiDianEntity> newList=new ArrayList<ZiDianEntity>();
        // newList is always built, but it is used only when the region code is non-empty and does
        // not start with "510121". Entries are compared by their dm code.
        for (int i = 0; i < dataList.size(); i++) {
            if(!dataList.get(i).getDm().equals("17")){
                newList.add(dataList.get(i));
            }
        }
        String yhXzqhdm= UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Example: for entries with dm "12" and "17", region "510121" shows both, while region
        // "510100" shows only "12".
        BaseZiDianDialog mBaseZiDianDialog = new BaseZiDianDialog(this, TextUtils.isEmpty(yhXzqhdm) ||yhXzqhdm.startsWith("510121")?(ArrayList<ZiDianEntity>) dataList:newList);
        // The click listener reads the dialog's current selection through getData when it fires.
        mBaseZiDianDialog.setOnClickDataListener(() -> openAddWithXtxx(mBaseZiDianDialog));
        mBaseZiDianDialog.show();
    }

    /**
     * Static entry point that forwards the raw list to the typed private method.
     */
    public static void showStatusDialog(PeopleStatusListActivity activity, List list) {
        activity.showStatusDialog(list);
    }

    private void showStatusDialog(List<ZiDianEntity> dataList) {
        // The base-dictionary list is shown as-is, with no "17" filtering.
        BaseZiDianDialog mBaseZiDianDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) dataList);
        mBaseZiDianDialog.setOnClickDataListener(() -> openAddFromDialog(mBaseZiDianDialog));
        mBaseZiDianDialog.show();
    }
}
