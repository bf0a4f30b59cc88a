/*
 * Shows a paged list of system notices. getData requests one page of 20 with an SM2-encrypted
 * query built from page and the cached token, reverses the records, and either replaces the list
 * (page 1) or adds them to it. onRefresh, the pull gesture, is what moves to the next page, while
 * onLoadMore starts no request. initListener separately tells the server the notices were read and
 * posts a MsgListEntity on EventBus. The fields page, totalPage, isShow and isPageOne carry the
 * paging state between requests and their callbacks.
 */
package com.norvotec.jd831.ui.works.chat;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.SystemMsgListHolder;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.databinding.ActivitySystemMsgBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class SystemMsgActivity extends XBaseActivity<ActivitySystemMsgBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Page that the next getData call requests, starting at 1; a failed or rejected later page
     * steps it back so the next pull asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until one arrives, and onRefresh
     * treats 0 like a single page.
     */
    private int totalPage = 0;
    /**
     * Whether getData shows its loading dialog; it is true only for the first load, because
     * onRefresh clears it before every request.
     */
    private boolean isShow = true;
    /**
     * Set once onRefresh finds at most one page; from then on, page-1 reloads no longer scroll to
     * the end.
     */
    private boolean isPageOne;

    @Override
    public ActivitySystemMsgBinding getViewBinding() {
        return ActivitySystemMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The plaintext, for example page=2&rows=20, is SM2-encrypted with the cached token and
        // sent as the query parameter.
        String ciphertext = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "page=" + page + "&rows=20");
        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/personinfo/app/smartHelper/sysNotice?query=", ciphertext));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), isShow, false, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<XResultData<XResultPageData<SysMsgEntity>>>() {
                }.getType();
                XResultData<XResultPageData<SysMsgEntity>> resultData = new Gson().fromJson(json, type);
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            List<SysMsgEntity> list = resultData.getData().getRecords();
                            // The reversal happens in place before either branch, so both page 1
                            // and later pages reach the adapter in the flipped order.
                            Collections.reverse(list);
                            if (page == 1) {
                                binding.mRecycle.getAdapter().setData(0, list);
                                //滚动到最新一条
                                if (resultData.getData().getRecords().size() > 1 && !isPageOne) {
                                    // With 20 records this scrolls to position 19; a single record
                                    // needs no scroll.
                                    binding.mRecycle.getRecyclerView().scrollToPosition(resultData.getData().getRecords().size() - 1);
                                }
                            } else {
                                // Later pages go through addDataAll instead of setData, so the
                                // records already shown stay in the adapter.
                                binding.mRecycle.getAdapter().addDataAll(0, list);
                            }
                        } else {
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.mRecycle.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.mRecycle.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status on page 1 shows the empty view; on a later page it undoes
                    // onRefresh's increment so the same page is requested next time.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.mRecycle.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Only later pages roll back, so page never drops below 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // This runs after both success and failure, so the pull indicator always stops.
                binding.mRecycle.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        // Marks the notices as read with a fixed otherId and no dialog; on status 0 an empty
        // MsgListEntity is posted to EventBus subscribers.
        String query = CommonHelper.encryptCachedString("params_token", "otherId=-313543244729694");
        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/chat/app/unReadToReadForLookChatRecord?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, false, false, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData resultData = new Gson().fromJson(json, type);
                if (resultData.getStatus() == 0) {
                    EventBus.getDefault().post(new MsgListEntity());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initView() {
        binding.mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.mRecycle.getAdapter().bindHolder(new SystemMsgListHolder());
        // This activity receives the pull callbacks below.
        binding.mRecycle.setOnPullLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // With 0 or 1 pages there is nothing further to load, so a pull only reloads page 1
        // silently and sets isPageOne.
        if (totalPage == 1 || totalPage == 0) {
            isPageOne = true;
            page = 1;
            isShow = false;
            getData();
        } else {
            // Advances until the last page, then stops requesting. For example, with
            // totalPage 3 the pages go 2, 3.
            if (page < totalPage) {
                page = page + 1;
                isShow = false;
                getData();
            } else {
                binding.mRecycle.setPullLoadMoreCompleted();
            }
        }
    }

    /**
     * Starts no request; paging happens only through onRefresh.
     */
    @Override
    public boolean onLoadMore() {
        return false;
    }

}
