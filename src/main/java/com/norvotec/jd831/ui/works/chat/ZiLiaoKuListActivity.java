/*
 * Lists library items that match the search box, 20 per page, with pull-down refresh and pull-up
 * paging. getData posts the keywords and page as an SM2-encrypted JSON body, then either replaces
 * the list for page 1 or adds later pages to it. The search action, onRefresh and a ZlkEntity
 * event from EventBus all restart at page 1, while onLoadMore moves forward until totalPage. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.ZiLiaoKuListHolder;
import com.norvotec.jd831.bean.ZlkEntity;
import com.norvotec.jd831.databinding.ActivityZiliaokuListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class ZiLiaoKuListActivity extends XBase2Activity<ActivityZiliaokuListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Page for the next request; it rolls back by one when a later page fails or is rejected.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Loading-dialog flag; it is true only until the first refresh, load-more or event sets it
     * false, and nothing sets it back.
     */
    private boolean isShow = true;

    /**
     * Origin tag from the intent, handed to each list row holder.
     */
    private String from = "";

    @Override
    public ActivityZiliaokuListBinding getViewBinding() {
        return ActivityZiliaokuListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/app/mindHelper/listHotV2"));
        // The JSONObject returned here becomes the request body; keywords is the current search
        // text, which may be empty.
        JSONObject object = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            object.put("keywords", binding.listSearch.getText().toString());
            object.put("page", page);
            object.put("rows", 20);
        } catch (JSONException e) {
        }
        // The whole JSON text is SM2-encrypted with the cached token and posted as the body.
        String cipher = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), object.toString());
        XHttpUtils.postJson(this, params, cipher, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<XResultData<XResultPageData<ZlkEntity>>>() {
                }.getType();
                XResultData<XResultPageData<ZlkEntity>> resultData = new Gson().fromJson(json, type);
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows; later pages go through addDataAll, so
                            // earlier rows stay.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status on a later page undoes the increment made in onLoadMore.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
                // Re-arms the search action after every request, whether it succeeded or not.
                icCheck = true;
            }
        });
    }

    /**
     * Guards the search key: a search clears it and onFinished sets it again, so repeated presses
     * while a search request runs start no new one.
     */
    private boolean icCheck = true;

    @Override
    public void initListener() {
        // A search restarts at page 1 with the current text; returning false leaves the editor's
        // default action handling in place.
        binding.listSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (icCheck) {
                page = 1;
                getData();
                icCheck = false;
            }

            //隐藏软键盘
            XAppUtil.closeSoftInput(this);

            return false;
        });
    }

    @Override
    public void initView() {
        // getStringExtra yields null when the caller passed no from extra.
        from = getIntent().getStringExtra("from");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new ZiLiaoKuListHolder(from));
        binding.recycler.setOnPullLoadMoreListener(this);
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZlkEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, calls from page 1 request pages 2 and 3 and return true; the next call
        // returns false and sends no request.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Keeps the current search text and reloads from page 1.
        page = 1;
        isShow = false;
        getData();
    }
}
