/*
 * Lists the sewage samples of one area code, 20 rows a page, with an optional keyword, and fills a
 * pull-to-refresh recycler with them. Each reload path (first load, pull-to-refresh, load-more,
 * keyword search, area pick and a TalkListEntity from the EventBus) first sets page and isShow,
 * then calls getData, which posts the request and then either replaces or appends the rows
 * depending on page. totalPage comes from each successful response and limits load-more. The
 * activity registers on the EventBus in initView and unregisters in onDestroy, and the two calls
 * must stay paired. The area line in tvArea is shortened when the area names are long.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.JgWSYbMagListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WsYbListEntity;
import com.norvotec.jd831.databinding.ActivityJgybMagListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ParamsHelper;
import unnamed.StringHelper;

/**
 * 污水样管理列表
 */
public class JgYbMagListActivity extends XBaseActivity<ActivityJgybMagListBinding> implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener {

    // 供监听器类调用的静态入口
    public static void openShouYangAddPage(JgYbMagListActivity activity, View view) {
        // Forwards to the private instance method so code outside the class can open the add page
        // for a given activity.
        activity.openShouYangAddPage(view);
    }
    /**
     * Current page, starting at 1. onRefresh, onEvent, an area pick and a search reset it to 1,
     * and onLoadMore raises it only while it is below totalPage.
     */
    private int page = 1;//当前页
    /**
     * Stays 0 until a response with data arrives, so onLoadMore does nothing before the first page
     * has loaded.
     */
    private int totalPage = 0;//总页
    /**
     * Area code sent with every request. It starts as the user's own area in initView and is
     * replaced when an area is picked.
     */
    private String xzqhdm;
    /**
     * Passed to postJson together with the loading dialog. It is true for the first load and for
     * area picks, and false for refresh, load-more and event reloads; a search leaves whatever
     * value it had.
     */
    private boolean isShow = true;

    /**
     * 初始化数据
     */
    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(AppUiHelpers.buildApiUrl(new StringBuilder(), "/sewage/app/yb/listYb"));
        // Both headers are set to JSON, and the returned map collects the body fields.
        HashMap param = ParamsHelper.addHeadersNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // Puts the current page under "page" and a fixed 20 under "rows", so page 3 asks for the
        // third block of 20.
        AppUiHelpers.putPaging(page, param, "page", 20, "rows");
        param.put("xzqhdm", xzqhdm);
        // The keyword is sent only when the search box has text, so an empty box lists the whole
        // area.
        if (!AppUiHelpers.isEditTextEmpty(binding.top.etSearch)) {
            StringHelper.putEditText(binding.top.etSearch, param, "keywords");
        }
        // The JSON body is built from the map together with the params_token value cached in
        // shared storage.
        String jsonString = ParamsHelper.encryptMapJson(param, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, requestParams, jsonString, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WsYbListEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<WsYbListEntity>>>() {
                }.getType());

                // Only status 0 is handled as a result; any other status falls to the else branch
                // below.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // totalPage and the total count are updated on every successful response,
                        // including load-more pages.
                        totalPage = resultData.getData().getTotalPage();
                        binding.tvNum.setText("当前地区总采样:" + resultData.getData().getTotal() + "个");
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data and later pages append to it, so a
                            // refresh never leaves the old rows in place.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes nothing and keeps the rows already
                            // shown.
                            if (page == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                StringHelper.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            StringHelper.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A non-zero status on page 1 clears the list, the same as an empty result; on
                    // a later page it is undone, so the next load-more asks for it again.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        StringHelper.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page = page - 1;
                    }
                }
            }

            // A failed load-more keeps the rows and undoes its page; a failed first page clears
            // the list and the total, which may be those of an area no longer picked.
            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) {
                    page = page - 1;
                } else {
                    binding.tvNum.setText("");
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    StringHelper.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull or load-more indicator always
                // stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new JgWSYbMagListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Registration must happen before any TalkListEntity is posted, or that reload is missed.
        EventBus.getDefault().register(this);

        // The first getData uses the user's own area code.
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        binding.top.btBack.setOnClickListener(this);
        binding.top.btRight.setText(getString(R.string.shouyang));
        binding.top.btRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.top.etSearch.setOnEditorActionListener(this);
        // Looks up the names for the user's area code and shows them through showAreaName once
        // they return.
        FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), list -> showAreaName(list));
        binding.top.btRight.setOnClickListener(this::openShouYangAddPage);
    }

    /**
     * 显示当前辖区名称，过长时只显示首尾
     */
    private void showAreaName(List<AreaEntity> list) {
        String showAreaListText = StrUtils.getShowAreaListText(list);
        // The names are shortened only when their combined text is over 10 characters. For
        // example, a first name "ABCDE" becomes "ABC..." and the last area's name is added after
        // it.
        if (showAreaListText.length() > 10) {
            if (list.get(0).getXzqhmc().length() > 3) {
                StringBuilder builder = new StringBuilder("当前辖区:").append(list.get(0).getXzqhmc().substring(0, 3)).append("...");
                AppUiHelpers.appendAreaNameAndShow((AreaEntity) CommonHelper.getAtSizeOffset(list, -1), builder, binding.tvArea);
            } else {
                StringBuilder builder = new StringBuilder("当前辖区:").append(list.get(0).getXzqhmc()).append("...");
                AppUiHelpers.appendAreaNameAndShow(list.get(list.size() - 1), builder, binding.tvArea);
            }
        } else {
            binding.tvArea.setText("当前辖区:".concat(showAreaListText));
        }
    }

    private void openShouYangAddPage(View v) {
        XIntentUtil.redirectToNextActivity(this, ShouYangAddActivity.class);
    }

    private void onAreaListPicked(List<String> names, List<String> codes) {
        // Takes the request's area code from the picked codes.
        xzqhdm = (String) CommonHelper.getFromEnd(codes, 1);
        String showAreaListText = StrUtils.listToStringText(names);
        if (showAreaListText.length() > 10) {
            StringBuilder builder = new StringBuilder("当前辖区:");
            StringHelper.appendSubstring(names.get(0), 0, 2, builder, "...");
            ParamsHelper.appendAndShow(builder, (String) CommonHelper.getFromEnd(names, 1), binding.tvArea);
        } else {
            binding.tvArea.setText("当前辖区:".concat(showAreaListText));
        }
        // The list starts again at page 1 with the loading dialog, so the new area's rows replace
        // the old area's rows.
        page = 1;
        isShow = true;
        getData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == R.id.tv_area) {
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            // The area picker opens only when the user's area level is set and is not "5"; every
            // other user gets a toast and stays on their own area.
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getXzqhdj()) && !loginEntity.getXzqhdj().equals("5")) {
                // The picker is rooted at the user's own area code, so only areas under it can be
                // chosen.
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> onAreaListPicked(names, codes));
            } else {
                XToastUtil.showToast(this, "您只能查看当前辖区内容");
            }
        } else if (id == R.id.bt_back) {
            finish();
        }
    }

    @Override
    public ActivityJgybMagListBinding getViewBinding() {
        return ActivityJgybMagListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's send action and a hardware Enter key.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // For a key event only ACTION_UP triggers the search, so one Enter press sends one
            // request. Returning true consumes both the down and the up event.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                page = 1;
                getData();
                XAppUtil.closeSoftInput(this);
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onLoadMore() {
        // For example, with totalPage 3 and page 3 the method returns false and sends no request.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // No loading dialog here, because the pull-to-refresh indicator is already showing.
        isShow = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkListEntity) {
        // Any non-null TalkListEntity reloads the list from page 1, whatever it contains.
        if (talkListEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

}
