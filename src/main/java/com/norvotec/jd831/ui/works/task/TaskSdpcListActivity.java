/*
 * Lists place tasks fetched from the server for an overdue flag, type id and region code, in a
 * pull-to-refresh list. initView reads these from the shared cache and intent extras, binds the
 * row holder and registers with EventBus. getData builds the query, issues a GET behind a loading
 * dialog, then either fills the list or clears it and shows the no-data label. Pulling to refresh,
 * or receiving a non-null PlaceTaskListEntity event, re-runs getData; load-more is disabled. The
 * EventBus registration in initView is undone in onDestroy.
 */
package com.norvotec.jd831.ui.works.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.TaskPlaceListHolder;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class TaskSdpcListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Read from intent extras "lxid" and "xzqhdm"; a missing cslxId is appended to the query as
     * the text "null".
     */
    private String cslxId, xzqhdm;
    /**
     * Read from the shared cache key "taskyq" and sent as sfyq.
     */
    private String sfYuQi;


    @Override
    public void getData() {
        // The cached token is passed with xzqhdm to StringHelper.appendEncrypted, which produces
        // the final query text.
        String cacheKey = XShareCacheUtils.getInstance().getString("params_token");
        // Yields "sfyq=<sfYuQi>&cslxId=<cslxId>&xzqhdm=", with the region code added by the
        // helper.
        StringBuilder taskurl = new StringBuilder("sfyq=").append(sfYuQi).append("&cslxId=").append(cslxId).append("&xzqhdm=");
        String url = StringHelper.appendEncrypted(taskurl, xzqhdm, cacheKey);
        // The query string goes after "/sdpc/rwxf/dpccs?query=", with the host added by the
        // helper.
        url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sdpc/rwxf/dpccs?query=", url);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String repsonse) {
                XResultData resultData = new Gson().fromJson(repsonse, new TypeToken<XResultData<List<PlaceTaskListEntity>>>() {}.getType());
                // The list is shown only when status is 0 and data is a non-empty list; a non-zero
                // status, null data or an empty list all go to the else branch.
                if (resultData.getStatus() == 0 && resultData.getData() != null && ((List<PlaceTaskListEntity>) resultData.getData()).size() > 0) {
                    binding.recycler.getAdapter().setData(0, (List<PlaceTaskListEntity>) resultData.getData());
                    binding.tvNoData.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                } else {
                    // Clears the adapter and shows the no-data label, but leaves the recycler's
                    // visibility unchanged.
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
                // Stops the pull-to-refresh indicator after the request ends.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        // These three fields must be set before getData builds the query.
        sfYuQi = XShareCacheUtils.getInstance().getString("taskyq");
        cslxId = getIntent().getStringExtra("lxid");
        xzqhdm = getIntent().getStringExtra("xzqhdm");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskPlaceListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Required for onEvent to be called; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLoadMore() {
        // Returning false means there is no paging; the list always holds one full response.
        return false;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the entire list with the same parameters.
        getData();
    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity object) {
        // Null events are ignored; any non-null entity triggers a full reload, whatever its
        // contents.
        if (object != null) {
            getData();
        }
    }
}
