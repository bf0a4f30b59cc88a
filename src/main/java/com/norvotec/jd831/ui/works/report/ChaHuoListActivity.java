/*
 * Paged, searchable list screen. getData posts an encrypted JSON request for the current page, and
 * its callback either replaces the adapter data (page 1) or appends to it (later pages). page,
 * totalPage, isShow and icCheck are shared by getData, its callback and the triggers that call it:
 * the search box, pull-to-refresh, load-more and EventBus PeoRLListEntity events. Each trigger
 * sets page and isShow before calling getData, because the request reads them when it is built.
 */
package com.norvotec.jd831.ui.works.report;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.ChaHuoListHolder;
import com.norvotec.jd831.bean.ChaHuoListEntity;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.databinding.ActivityChaHuoListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 查获列表
 */
public class ChaHuoListActivity extends XBaseActivity<ActivityChaHuoListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * totalPage stays 0 until a successful response sets it, so onLoadMore loads nothing before
     * then.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * isShow starts true and is set true again only by searches. Refresh, load-more and event
     * reloads set it false, and it is passed to postJson together with the loading dialog.
     */
    private boolean isShow = true;
    /**
     * icCheck blocks repeated search submits. The search handler clears it after starting a
     * request and onFinished sets it back, so a second search while one is pending is ignored;
     * refresh, load-more and events do not check it.
     */
    private boolean icCheck = true;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/chcz/list"));
        // sets both JSON headers on the request and returns a fresh parameter map
        HashMap paramMap = CommonHelper.addHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Sends the current page and the constant 20 under the keys page and rows.
        StringHelper.putPair(page, paramMap, "page", 20, "rows");
        if (!StringHelper.isEditTextEmpty(binding.listSearch)) {
            AppUiHelpers.putEditText(binding.listSearch, paramMap, "keywords");
        }

        // The map is encrypted with the token cached under params_token, and a new loading dialog
        // is created on each call.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String errorInfo) {
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // For example, a failed request for page 3 leaves page at 2.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(String resultBody) {
                XResultData<XResultPageData<ChaHuoListEntity>> result = new Gson().fromJson(resultBody, new TypeToken<XResultData<XResultPageData<ChaHuoListEntity>>>() {
                }.getType());

                // Status 0 counts as success. Any other status shows the server's error text and
                // rolls page back, as onFailed does.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, result.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, result.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the list unchanged and keeps page
                            // advanced. Only an empty first page clears the adapter and shows
                            // tvNoData.
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    XToastUtil.showToast(ChaHuoListActivity.this, result.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        });
    }


    @Override
    public void initListener() {
        binding.listSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (icCheck) {
                page = 1;
                isShow = true;
                getData();
                icCheck = false;
            }
            XAppUtil.closeSoftInput(ChaHuoListActivity.this);
            // Returning false leaves the editor action to its default handling. The keyboard is
            // closed even when the search is skipped.
            return false;
        });
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new ChaHuoListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registration needs this class's @Subscribe onEvent method, or EventBus throws. It is
        // undone in onDestroy so that no events reach a destroyed activity.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoRLListEntity mEP) {
        // Any non-null PeoRLListEntity, delivered on the main thread, reloads from page 1 with
        // isShow false, whatever the event contains.
        if (mEP != null) {
            page = 1;
            isShow = false;
            getData();

        }
    }

    @Override
    public boolean onLoadMore() {
        XAppUtil.closeSoftInput(this);
        // Loads only when another page exists. With totalPage 3, page 2 becomes 3 and loads, but
        // at page 3 nothing is sent and false is returned.
        if (page < totalPage) {
            isShow = false;
            page = page + 1;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        XAppUtil.closeSoftInput(this);
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityChaHuoListBinding getViewBinding() {
        return ActivityChaHuoListBinding.inflate(getLayoutInflater());
    }


}
