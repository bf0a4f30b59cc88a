/*
 * Lists warnings by handling state, with three tabs for czzt "1", "2" and "3", and shows a count
 * for each state. Tab switches, pull-to-refresh and EventBus events reset page to 1 and reload
 * both the list and the counts, while load-more only fetches the next page. loadData reads the
 * shared fields czzt, page and isShowDialog when it sends, and its callback reads page and writes
 * totalPage, which onLoadMore checks before advancing.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.app.Dialog;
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
import com.norvotec.jd831.adapter.YuJingListHolder;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YuJinListEntity;
import com.norvotec.jd831.databinding.ActivityYuJingCenListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

public class YuJingCenActivity extends XBaseActivity<ActivityYuJingCenListBinding> implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener {
    /**
     * It comes from the "czzt" extra and must not be null, since fromUI calls equals on it. A
     * value other than "1", "2" or "3" sets no icons and loads nothing.
     */
    private String czzt;
    /**
     * page is 1-based. totalPage is 0 until the first successful list response, so load-more is
     * refused before then.
     */
    private int page = 1, totalPage;
    /**
     * Passed to postJson with the loading dialog. It is true for tab selection and false for
     * refresh, load-more and events.
     */
    private boolean isShowDialog = true;
    @Override
    public void initView() {
        czzt = getIntent().getStringExtra("czzt");
        binding.recycler.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YuJingListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // The matching unregister is in onDestroy, so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);
        fromUI();
    }
    private void fromUI(){
        // Each branch shows the "2" icon for the chosen tab and the "1" icon for the others, then
        // resets page to 1 so the response replaces the list instead of appending.
        if (czzt.equals("1")) {
            binding.ivDcz.setImageResource(R.mipmap.ic_yj_dcl2);
            binding.ivCcz.setImageResource(R.mipmap.ic_yj_czz1);
            binding.ivYcz.setImageResource(R.mipmap.ic_yj_ycz1);
            isShowDialog = true;
            page = 1;
            loadData();
            getData();
        } else if (czzt.equals("2")) {
            binding.ivDcz.setImageResource(R.mipmap.ic_yj_dcl1);
            binding.ivCcz.setImageResource(R.mipmap.ic_yj_czz2);
            binding.ivYcz.setImageResource(R.mipmap.ic_yj_ycz1);
            isShowDialog = true;
            page = 1;
            loadData();
            getData();
        } else if (czzt.equals("3")) {
            binding.ivDcz.setImageResource(R.mipmap.ic_yj_dcl1);
            binding.ivCcz.setImageResource(R.mipmap.ic_yj_czz1);
            binding.ivYcz.setImageResource(R.mipmap.ic_yj_ycz2);
            isShowDialog = true;
            page = 1;
            loadData();
            getData();
        }
    }

    @Override
    public void initListener() {
        binding.btCcz.setOnClickListener(this);
        binding.btYcz.setOnClickListener(this);
        binding.btDcz.setOnClickListener(this);
    }

    @Override
    public void getData() {
        getYujingNum();
    }
    private void getYujingNum() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Only the user's area code is sent. It is passed through SM2Utils.encrypt with the stored
        // token before being put in the URL.
        String query = "xzqhdm=" + UserInfoUtils.getUserInfo().getYhXzqhdm();
        query = SM2Utils.encrypt(token, query);
        RequestParams requestParams = new RequestParams(StringHelper.buildRequestUrl(new StringBuilder(), "/personinfo/app/yj/yjNum?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // Counts load with no dialog and a false flag, so refreshing them shows no loading
        // indicator.
        Dialog dialog = null;
        XHttpUtils.getN(YuJingCenActivity.this, requestParams,
                dialog,false,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            if (xResultData.getData() != null) {
                                // dcz goes to tvDwc, czz to tvCcz and ycz to tvYcz. A failed or
                                // non-zero response leaves the old counts on screen.
                                StrUtils.setTextHintNum1(((TaskNumEntity)xResultData.getData()).getDcz(),binding.tvDwc);
                                StrUtils.setTextHintNum1(((TaskNumEntity)xResultData.getData()).getCzz(),binding.tvCcz);
                                StrUtils.setTextHintNum1(((TaskNumEntity)xResultData.getData()).getYcz(),binding.tvYcz);
                            }
                        }
                    }
                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }
                    @Override
                    public void onFinished() {
                    }
                });
    }
    public void loadData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/yjList"));
        HashMap<String, Object> data = CommonHelper.addHeadersAndCreateMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // Body fields: the state tab, the 1-based page, a fixed 20 rows per page and the user's
        // area code. The map is then turned into JSON encrypted with the token.
        data.put("czzt", czzt); //1待处置 2处置中 3已处置
        data.put("page", page);
        data.put("rows", 20);
        data.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        String paramsJson = CommonHelper.encryptMapAsJson(data,XShareCacheUtils.getInstance().getString("params_token"));

        Dialog dialog = DialogUtils.showLoadDialog(YuJingCenActivity.this, "");
        // The tab is captured at send time. For example, if tab "2" is tapped while a tab "1"
        // request is pending, that response has reqCzzt "1" against czzt "2" and is ignored.
        final String reqCzzt = czzt;
        XHttpUtils.postJson(YuJingCenActivity.this, params, paramsJson, dialog,
                isShowDialog,new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // A late answer for a tab no longer chosen is dropped.
                        if (!reqCzzt.equals(czzt)) {
                            return;
                        }
                        Gson gson = new Gson();
                        XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<YuJinListEntity>>>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            if (xResultData.getData() != null) {
                                // Kept for onLoadMore; for example, with totalPage 3, load-more
                                // stops once page reaches 3.
                                totalPage = ((XResultPageData) xResultData.getData()).getTotalPage();
                                if (((XResultPageData) xResultData.getData()).getRecords() != null
                                        && ((XResultPageData) xResultData.getData()).getRecords().size() > 0) {
                                    binding.ivNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the adapter's data in section 0, and any
                                    // later page appends, so the third page adds its up to 20
                                    // records after the first 40.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(0, ((XResultPageData) xResultData.getData()).getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(0, ((XResultPageData) xResultData.getData()).getRecords());
                                    }
                                } else {
                                    // An empty later page leaves the list and page as they are, so
                                    // the shown rows stay.
                                    if (page == 1) {
                                        binding.ivNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    binding.ivNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                }
                            }
                        } else {
                            // A non-zero status on a later page steps page back. For example, page
                            // 3 failing returns it to 2, so the next load-more asks for page 3
                            // again.
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            } else {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // A request failure on a later page is rolled back the same way. Page 1
                        // stays at 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the refresh or load-more indicator whatever the outcome.
                        binding.recycler.setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public ActivityYuJingCenListBinding getViewBinding() {
        return ActivityYuJingCenListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        loadData();
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 5 and page 4, it moves to 5 and loads. At page 5 it returns false and
        // sends nothing.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Each button only sets the state and reuses fromUI, which resets paging and reloads the
        // list and counts.
        if (view.getId() == R.id.bt_dcz) {
            czzt = "1";
            fromUI();
        }else if (view.getId() == R.id.bt_ccz){
            czzt = "2";
            fromUI();
        }else if (view.getId() == R.id.bt_ycz){
            czzt = "3";
            fromUI();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TaskSpListEntity posted to EventBus reloads the counts and the first page of
     * the current tab on the main thread, without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity uploadScore) {
        if (uploadScore != null) {
            page = 1;
            isShowDialog = false;
            getData();
            loadData();
        }
    }
}
