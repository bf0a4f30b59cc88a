/*
 * Shows a paged list of quarterly assessment records for the person given in the "id" extra, with
 * that person's info in a header. The adapter uses three slots: 0 holds the person, 1 holds an
 * ExtraBean, and 2 holds the record rows. Pull-to-refresh, load-more and TalkListEntity events all
 * go through getData, which posts an encrypted JSON body for the current page of 20 rows. page and
 * totalPage carry the paging state between calls, and the floating button opens the add screen.
 */
package com.norvotec.jd831.ui.works.jidupinggu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.JiduPingGuListHolder;
import com.norvotec.jd831.adapter.TalkTimeTopHolder;
import com.norvotec.jd831.bean.JiduPingGuRenYuanEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityJiduPingguListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ClickRouter;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class JiduPingGuListActivity extends XBaseActivity<ActivityJiduPingguListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * One-based page number. Failed or rejected load-more requests step it back.
     */
    private int page = 1;
    /**
     * Starts at 0, so a load-more before the first response returns false. After that it holds the
     * last page number the server's row count allows.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson along with the loading dialog. It is true only for requests
     * made before the first refresh, load-more or event sets it to false.
     */
    private boolean isShow = true;

    @Override
    public ActivityJiduPingguListBinding getViewBinding() {
        return ActivityJiduPingguListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView()
                .setLayoutManager(new LinearLayoutManager(this));
        // Registers the header and row holders. Slot 0 receives the person only when the "info"
        // extra is present.
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new TalkTimeTopHolder());
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        binding.recycler.getAdapter().bindHolder(new JiduPingGuListHolder(peopleListEntity));
        binding.recycler.setOnPullLoadMoreListener(this);
        if (null != peopleListEntity) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new ClickRouter(this, 2));
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: with page 2 and totalPage 3, page becomes 3, a request is sent and the method
        // returns true. With page 3 it returns false and sends nothing.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void getData() {
        // The body map holds xyrbh, then ProviderHelpers.putAndGetString receives the page, the
        // row count 20 and the "params_token" key name. CommonHelper.encryptMapAsJson turns the
        // map into the JSON that is posted.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/assess/web/jdPg/list"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        String json = CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map,
                "page", 20, "rows", "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<JiduPingGuRenYuanEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<JiduPingGuRenYuanEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // Slot 1 is reset to a new ExtraBean on every status-0 response that has
                        // data.
                        binding.recycler.getAdapter().setData(1, new XResultPageData.ExtraBean());

                        if (resultData.getData() != null && resultData.getData().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // A full page of 20 rows means another page may follow.
                            totalPage = resultData.getData().size() < 20 ? page : page + 1;
                            // Page 1 replaces the rows; later pages append to them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, resultData.getData());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, resultData.getData());
                            }
                        } else {
                            // An empty later page keeps the existing rows. totalPage still equals
                            // the current page, so the next load-more returns false.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                            }
                        }

                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                        }
                    }
                } else {
                    // A non-zero status shows the server message. On page 1 it clears the list;
                    // on a load-more request it keeps the rows and steps the page back.
                    XToastUtil.showToast(JiduPingGuListActivity.this, resultData.getErrorInfo());
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 2);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // A failed load-more is requested again on the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs on every outcome and ends the refresh or load-more indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }
    /**
     * Opens the add screen for this person, with the "info" entity, only when
     * ButtonUtils.isFastClick returns true.
     */
    private void onFabClick(View view) {
        if (ButtonUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, JiduPingGuAddActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        if (null == event) return;
        page = 1;
        isShow = false;
        getData();
    }

    /**
     * Static bridge that lets an outside click router call the private onFabClick.
     */
    public static void onFabClick(com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuListActivity instance, android.view.View view) {
        instance.onFabClick(view);
    }
}
