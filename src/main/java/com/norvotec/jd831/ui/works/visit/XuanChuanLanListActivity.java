/*
 * Shows a paged list of records fetched from the "/propaganda/app/xcl/page" endpoint, filtered by
 * an area code, with pull-to-refresh, load-more and an area picker above the list. The fields
 * page, totalPage and areaCode are shared by every path into getData: refresh, picking an area and
 * receiving an XclGlListEntity event each reset page to 1 before calling it, while load-more
 * increments page first. The response callback then either replaces or appends the adapter data
 * depending on page. A failed or rejected response rolls page back so the next load-more asks for
 * the same page again.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.XuanChuanListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.XclGlListEntity;
import com.norvotec.jd831.databinding.ActivityXclglListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 宣传栏管理
 */
public class XuanChuanLanListActivity extends XBaseActivity<ActivityXclglListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page is the 1-based page being requested. totalPage is taken from the last successful
     * response and is 0 until one arrives, so onLoadMore does nothing before then.
     */
    private int page = 1, totalPage = 0;
    /**
     * Sent as xzqhdm. It starts as the logged-in user's code and is replaced by the picker's
     * deepest code. It stays null if there is no user info.
     */
    private String areaCode;

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new XuanChuanListHolder());
        // This activity is the listener, so pulls call onRefresh and scrolling to the end calls
        // onLoadMore.
        binding.recycler.setOnPullLoadMoreListener(this);
        //注册事件订阅
        EventBus.getDefault().register(this);
        if (UserInfoUtils.getUserInfo() != null) {
            areaCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Resolves the user's code into a list of AreaEntity asynchronously, and the result is
            // formatted into tvArea by updateAreaTextFromList.
            FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), list -> updateAreaTextFromList(list));
        }
    }

    @Override
    public void initListener() {
        // Register the click listeners as lambdas
        binding.fab.setOnClickListener(v -> openAddActivity(v));
        binding.tvArea.setOnClickListener(v -> showAreaPicker(v));
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(XHttpUtils.getHttpUrl("/propaganda/app/xcl/page"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        HashMap<String, Object> map = new HashMap<>();
        map.put("xzqhdm", areaCode);
        map.put("page", page);
        // The page size is fixed at 20 rows. totalPage from the server is assumed to match this
        // size.
        map.put("rows", 20);
        XHttpUtils.postJson(this, params, XHttpUtils.getRequestJsonData(map, "params_token"), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<XResultPageData<XclGlListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<XclGlListEntity>>>() {
                }.getType());
                // Status 0 means success. Any other status shows the server's error text and rolls
                // back the page number.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        binding.tvNum.setText("当前地区总宣传栏数:" + data.getData().getTotal());
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh or area change clears old
                            // rows. Later pages are appended.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            // An empty page after the first leaves the rows already shown
                            // untouched. Only an empty first page shows the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    XToastUtil.showToast(XuanChuanLanListActivity.this, data.getErrorInfo());
                    // Undoes the increment made in onLoadMore. For example, if page 3 fails, page
                    // returns to 2 and the next load-more requests 3 again.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorStr) {
                // Network failure gets the same rollback as a non-zero status.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the refresh or load-more spinner is
                // always stopped.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public ActivityXclglListBinding getViewBinding() {
        return ActivityXclglListBinding.inflate(getLayoutInflater());
    }

    // FAB click: open the add activity
    private void openAddActivity(View v) {
        XIntentUtil.redirectToNextActivity(this, XuanChuanLanAddActivity.class);
    }

    // Area picker result: remember the last code, show the area names and reload
    private void handleAreaSelected(List<String> nameList, List<String> list) {
        // The last code in the picker result is the deepest selected level and becomes the query
        // filter.
        areaCode = list.get(list.size() - 1);
        String showText = StrUtils.listToStringText(nameList);
        // Texts longer than 10 characters are shortened to the first two characters of the top
        // name, then "...", then the deepest name.
        if (showText.length() > 10) {
            binding.tvArea.setText(new StringBuilder()
                    .append("当前辖区:")
                    .append(nameList.get(0).substring(0, 2))
                    .append("...")
                    .append(nameList.get(nameList.size() - 1))
                    .toString());
        } else {
            binding.tvArea.setText("当前辖区:" + showText);
        }
        // Resets to the first page so the new area's results replace the old list.
        page = 1;
        getData();
    }

    // Area click: show the area picker unless the user is at the lowest area level
    private void showAreaPicker(View v) {
        LoginEntity user = UserInfoUtils.getUserInfo();
        // Picking is refused when there is no user, the level is empty, or the level equals "5".
        boolean canPickArea = user != null && !TextUtils.isEmpty(user.getXzqhdj()) && !user.getXzqhdj().equals("5");
        if (!canPickArea) {
            XToastUtil.showToast(this, "您只能查看当前辖区内容");
            return;
        }
        AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
        dialog.show();
        dialog.setAreaPickerViewCallback((nameList, codeList) -> handleAreaSelected(nameList, codeList));
    }

    // Update tvArea text from the resolved area list
    private void updateAreaTextFromList(List<AreaEntity> list) {
        String showName = StrUtils.getShowAreaListText(list);
        if (showName.length() > 10) {
            // On the long path, a top name longer than 3 characters is cut to its first 3.
            // Otherwise it is shown whole before "..." and the deepest name.
            if (list.get(0).getXzqhmc().length() > 3) {
                binding.tvArea.setText(new StringBuilder()
                        .append("当前辖区:")
                        .append(list.get(0).getXzqhmc().substring(0, 3))
                        .append("...")
                        .append(list.get(list.size() - 1).getXzqhmc())
                        .toString());
            } else {
                binding.tvArea.setText(new StringBuilder()
                        .append("当前辖区:")
                        .append(list.get(0).getXzqhmc())
                        .append("...")
                        .append(list.get(list.size() - 1).getXzqhmc())
                        .toString());
            }
        } else {
            binding.tvArea.setText("当前辖区:" + showName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消事件订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus订阅事件的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XclGlListEntity event) {
        // Any non-null event reloads from page 1 on the main thread. The event's contents are not
        // read.
        if (event != null) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Loads only while pages remain. For example, with totalPage 3 and page 3 it returns
        // false. Returning true tells the layout a load has started.
        if (page < totalPage) {
            page++;
            getData();
            return true;
        }
        return false;
    }
}
