/*
 * Shows the 人员管控 task list from /rule/app/rwzq/findRwList, paged 20 rows at a time. Each request
 * sends a JSON body built from the cached task type and the intent filters; it is encrypted with
 * the stored token before posting. page and totalPage are shared between getData and the
 * pull-to-refresh callbacks. Page 1 replaces the list, later pages append, and a failed later page
 * rolls the counter back. While registered with EventBus, each of eight event types reloads from
 * page 1 without the dialog, so edits made elsewhere show up here.
 */
package com.norvotec.jd831.ui.works.task;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.TaskCenListHolder;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 人员管控
 */
public class TaskRygkListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * 1-based index of the page last requested, and the value sent in the body.
     */
    private int page = 1;
    /**
     * Set from each successful response and 0 before the first one, so load-more stays off until
     * data arrives.
     */
    private int totalPage;
    private String type;
    private String zrrId;
    private String rwlx;
    private String xzqhdm;

    /**
     * True only for the first load; refresh, load-more and every event handler set it to false.
     */
    private boolean isShowDialog = true;

    @Override
    public void initView() {
        // The cached "taskty" value is sent as the body's type field.
        type = XShareCacheUtils.getInstance().getString("taskty");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        rwlx = getIntent().getStringExtra("rwlx");
        zrrId = getIntent().getStringExtra("zrrId");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new TaskCenListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        // Needed for the onEvent handlers to receive anything; onDestroy unregisters this
        // instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildHostUrl(new StringBuilder(), "/rule/app/rwzq/findRwList"));
        // The helper sets both headers and returns the JSON object that is filled below and sent
        // as the body.
        JSONObject bodyObj = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            bodyObj.put("type", type);
            bodyObj.put("page", page);
            bodyObj.put("xzqhdm", xzqhdm);
            JSONArray arrayObj = new JSONArray();
            // rwlx is sent as a one-element array rather than a plain string.
            arrayObj.put(rwlx);
            bodyObj.put("rwlx", arrayObj);

            // fzrbh is added only when zrrId is non-empty and not "-1"; otherwise the request is
            // not filtered by it.
            if (zrrId != null && !TextUtils.isEmpty(zrrId) && !zrrId.equals("-1")) {
                bodyObj.put("fzrbh", zrrId);
            }
            bodyObj.put("rows", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The token and the body's JSON text go to SM2Utils.encrypt, and its result is posted as
        // the body.
        final String postEncrypted = SM2Utils.encrypt(token, bodyObj.toString());
        XHttpUtils.postJson(this, requestParams, postEncrypted, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<TaskCenListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<TaskCenListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // totalPage comes from the latest success, so onLoadMore tracks changes in the
                    // result count.
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 replaces the list, so a reload caused by an event never
                        // duplicates rows; later pages append.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the shown rows in place.
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Rolling back a failed later page makes the next load-more retry it; for example,
                // a failure on page 4 sets page back to 3.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Called after success and failure alike, so the pull indicator is always cleared.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TaskSpListEntity reloads from page 1 with no dialog; the seven handlers below
     * do the same for their own event types, each on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity item) {
        if (item != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 2 only one load-more succeeds; the next returns false and
        // nothing is fetched.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // Page resets to 1 so the response replaces the list.
        page = 1;
        isShowDialog = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }
}
