/*
 * Shows a paged list of records for the current user's unit, with pull-to-refresh, load-more, a
 * keyboard-action reload and a reload on an EventBus event. Each trigger sets page and then calls
 * getData. getData sends a GET to /organize/cxjgry with an encoded query and either replaces
 * section 0 of the recycler adapter (page 1) or appends to it (later pages). The page and
 * totalPage fields carry the paging state between calls. The icCheck flag stops a keyboard action
 * from starting a second request until onFinished reopens it.
 */
package com.norvotec.jd831.ui.works.ywjc.gzrygl;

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
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityGzryglListBinding;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.adapter.GzryglRecordAdapter;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class GzryglListActivity extends XBaseActivity<ActivityGzryglListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    private boolean isShow = true;
    private int page = 1;
    /**
     * Estimated from the last response rather than reported by the server, and starts at 0, so
     * onLoadMore does nothing until a first response arrives.
     */
    private int totalPage = 0;
    private String zkcy;

    @Override
    public void getData() {
        // Stays null when no user info is stored, and then the unit filter is left out of the
        // query.
        String dwdm = null;
        if (UserInfoUtils.getUserInfo() != null) {
            dwdm = UserInfoUtils.getUserInfo().getYhDwdm();
        }

        // Plain text query, later encoded. For example, page 2 for unit X gives
        // "page=2&rows=20&dwdm=X".
        String queryText = "page=" + page + "&rows=20";
        if (!TextUtils.isEmpty(dwdm)) {
            queryText = queryText + "&dwdm=" + dwdm;
        }
        // The encoded text is appended after "?query=" on the endpoint path.
        String query = CommonHelper.encodeParams("params_token", queryText);
        RequestParams request = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/organize/cxjgry?query=", query));
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, request, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<GzryBean>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<GzryBean>>>() {
                }.getType());
                // Any non-zero status only shows errorInfo as a toast, and the current rows are
                // left untouched.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // A full page of 20 means another page may exist. For example, page 3 with
                        // 20 rows sets totalPage to 4, while 7 rows set it to 3, which stops
                        // further load-more.
                        totalPage = resultData.getData().size() < 20 ? page : page + 1;
                        // Page 1 replaces adapter section 0, so a refresh or search never stacks
                        // onto old rows. Later pages append to it.
                        if (page == 1)
                            binding.recycler.getAdapter().setData(0, resultData.getData());
                        else
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData());
                    } else {
                        // Null data ends paging. Only on page 1 is the list cleared and the
                        // no-data label shown, so rows from earlier pages stay visible.
                        totalPage = page;
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.clearData(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    XToastUtil.showToast(GzryglListActivity.this, resultData.getErrorInfo());
                }
            }

            // Failures are ignored here, and the load indicator is still completed in onFinished.
            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more animation and reopens the icCheck gate so the next
                // editor action can query again.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }

    @Override
    public ActivityGzryglListBinding getViewBinding() {
        return ActivityGzryglListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(view -> openAdd(view));
    }

    public static void handleFabClick(GzryglListActivity activity, View view) {
        activity.openAdd(view);
    }

    private void openAdd(View view) {
        // The add screen opens only when ButtonUtils.isFastClick() returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, GzryAddActivity.class);
        }
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Section 0 of this adapter is the section that getData fills and clears.
        binding.recycler.getAdapter().bindHolder(new GzryglRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
        // Registration is paired with unregister in onDestroy, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
        setTitle("工作人员管理");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // While a request started here is still in flight, icCheck is false and further editor
        // actions only close the keyboard. Returning false lets the default editor handling
        // continue.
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
    public void onEvent(XuanJiaoListEntity entity) {  //接收方法 在MAIN主线程接收
        // Any non-null posted entity reloads from page 1, on the main thread.
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Returning false tells the refresh layout there is nothing more to load.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    /**
     * Starts true so the first editor action can query. It is reset to true in getData's
     * onFinished.
     */
    private boolean icCheck = true;
}
