/*
 * Shows a paged, pull-to-refresh list of records fetched from the "/sewage/cyd/lb" endpoint,
 * filtered by the selected area code and an optional keyword. Searching, choosing an area,
 * refreshing and a TalkListEntity event all reset page to 1 and call getData, while load-more
 * moves page forward; the response callback replaces the list on page 1 and appends on later
 * pages. The fields page, totalPage, xzqhdm and isShow are shared by all these paths. The public
 * static methods let other classes, such as the area callback object built here, reach the private
 * area and editor handlers. EventBus registration in initView is paired with unregistering in
 * onDestroy.
 */
package com.norvotec.jd831.ui.works.newsewage;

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
import com.norvotec.jd831.adapter.WSDwMagListNewHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.databinding.ActivityPeopleListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.EditorActionDispatcher;
import unnamed.WsDwMagListNewCallback;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class WsDwMagListNewActivity extends XBaseActivity<ActivityPeopleListBinding>
        implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener {

    /**
     * Area code sent with each request; it starts as the user's own code and is replaced only by
     * applyAreaSelection.
     */
    private String xzqhdm;
    /**
     * 1-based page number; lowered again when a later page fails or returns a non-zero status, so
     * the next load-more asks for that same page.
     */
    private int page = 1;
    /**
     * Stays 0 until a successful response sets it, so onLoadMore refuses to page before any data
     * has arrived.
     */
    private int totalPage = 0;
    /**
     * Starts true and is set false by refresh, load-more and event reloads but never set back, so
     * later searches and area changes also pass false to postJson.
     */
    private boolean isShow = true;

    // 供外部回调类访问私有处理方法
    public static void applyAreaSelection(WsDwMagListNewActivity activity, List<String> names, List<String> codes) {
        activity.applyAreaSelection(names, codes);
    }

    public static void applyAreaListText(WsDwMagListNewActivity activity, List<AreaEntity> areaList) {
        activity.applyAreaListText(areaList);
    }

    public static boolean handleEditorAction(WsDwMagListNewActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.handleEditorAction(v, actionId, event);
    }

    @Override
    public ActivityPeopleListBinding getViewBinding() {
        return ActivityPeopleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // 设置列表
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new WSDwMagListNewHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // 注册订阅
        EventBus.getDefault().register(this);
        // 默认地址
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // 设置添加按钮
        binding.top.btRight.setVisibility(View.VISIBLE);
        binding.top.btRight.setText(this.getText(R.string.add));
        // Back is wired here while the area and add buttons are wired in initListener; all three
        // end up in onClick.
        binding.top.btBack.setOnClickListener(this);
        binding.linTypeTop.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Requests the names for the user's own area code; the result comes back through the
        // callback object rather than a return value.
        FactoryUtils.getCodeAreaName(WsDwMagListNewActivity.this, UserInfoUtils.getUserInfo().getYhXzqhdm(), new WsDwMagListNewCallback(WsDwMagListNewActivity.this));
        binding.top.etSearch.setOnEditorActionListener(new EditorActionDispatcher(this, 9));

        binding.tvArea.setOnClickListener(this);
        binding.top.btRight.setOnClickListener(this);
    }

    // 编辑监听处理
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the IME send action or the Enter key; any other action returns false so
        // the editor handles it normally.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A key event fires on both down and up; consuming the down event without searching
            // makes one Enter press run exactly one search.
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {return true;}
            // A new keyword invalidates earlier pages, so the list restarts at page 1 and is
            // replaced rather than appended.
            page = 1;
            getData();
            XAppUtil.closeSoftInput(WsDwMagListNewActivity.this);
            return true;
        }
        return false;
    }

    // 访问数据
    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/cyd/lb"));
        HashMap params = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // A helper places the current page under "page" and the fixed value 20 under "rows".
        StringHelper.putTwoEntries(page, params, "page", 20, "rows");
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.put("xzqhdm", xzqhdm);
        }
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)) {
            AppUiHelpers.putEditText(binding.top.etSearch, params, "keywords");
        }
        // The parameter map is turned into the request body by a helper keyed with the cached
        // "params_token" value.
        String base64 = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this,  requestParams, base64, DialogUtils.showLoadDialog(this,""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<WsDwMagListEntity>> resultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<WsDwMagListEntity>>>() {
                        }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // Saved here so onLoadMore can tell whether another page exists.
                        totalPage = resultData.getData().getTotalPage();

                        binding.tvNum.setText("当前地区总点位:" + resultData.getData().getTotal() + "个");

                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter contents; any later page appends, so a
                            // refresh never stacks onto old rows.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the shown rows as they are; only an empty
                            // first page clears the list and shows the empty image.
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        binding.tvNum.setText("当前地区总点位:0个");
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A non-zero status is handled like an empty result: the list is cleared only
                    // when it was a first-page request, and a later page is asked for again.
                    if (page == 1) {
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Page 1 is never lowered, so it cannot fall to 0; a failed page 3 drops back to 2
                // and the next load-more asks for 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so the refresh or load-more spinner always
                // stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Changes the filter and reloads from page 1, unlike applyAreaListText, which only updates the
     * label.
     */
    private void applyAreaSelection(List<String> names, List<String> codes)
    {
        // The code is taken from the end of the list, so the deepest level picked becomes the
        // filter.
        xzqhdm = (String) ProviderHelpers.getFromEnd(codes, 1);
        String areaListText = StrUtils.listToStringText(names);
        // A joined text longer than 10 characters is shortened: the first two characters of the
        // first name, then "...", then the name at the end of the list.
        if (areaListText.length() > 10) {
            StringBuilder builder = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring(names.get(0), 0, 2, builder, "...");
            CommonHelper.appendAndShowText(builder, (String) ProviderHelpers.getFromEnd(names, 1), binding.tvArea);
        } else {
            binding.tvArea.setText("当前辖区:".concat(areaListText));
        }
        page = 1;
        getData();
    }

    private void applyAreaListText(List<AreaEntity> areaList)
    {
        // Updates the label only; xzqhdm and the list are not touched.
        String areaListText = StrUtils.getShowAreaListText(areaList);
        if (areaListText.length() > 10) {
            // The first area name is cut to 3 characters when longer, so "ABCDE" becomes "ABC..."
            // before the last area's name is appended.
            if (areaList.get(0).getXzqhmc().length() > 3) {
                StringBuilder builder = new StringBuilder("当前辖区:").append(areaList.get(0).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaNameAndShow((AreaEntity) ProviderHelpers.getBySizeOffset(areaList, -1), builder, binding.tvArea);
            } else {
                StringBuilder builder = new StringBuilder("当前辖区:").append(areaList.get(0).getXzqhmc()).append("...");
                StringHelper.appendAreaNameAndShow(areaList.get(areaList.size() - 1), builder, binding.tvArea);
            }
        } else {
            binding.tvArea.setText("当前辖区:".concat(areaListText));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_area) {
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            // A missing user, an empty level, or level "5" blocks the picker and shows a notice;
            // any other level opens it.
            if (loginEntity == null || TextUtils.isEmpty(loginEntity.getXzqhdj()) || loginEntity.getXzqhdj().equals("5")) {
                XToastUtil.showToast(this,"您只能查看当前辖区内容");
            } else {
                // The picker always starts from the user's own area code, not the current
                // selection.
                AreaPickerView3Dialog areaPickerViewDialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback(new WsDwMagListNewCallback(this));
            }
        } else if (view.getId() == R.id.bt_right) {
            XIntentUtil.redirectToNextActivity(WsDwMagListNewActivity.this, WsDwAddNewActivity.class);
        } else if (view.getId() == R.id.bt_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The pull gesture has its own indicator, so false is passed to postJson for this request.
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, page 2 loads page 3; at page 3 it returns false and no request is
        // made.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * 收到订阅消息后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity listEntity) {
        if (listEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

}
