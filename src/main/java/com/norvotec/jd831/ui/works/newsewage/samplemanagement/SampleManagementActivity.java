/*
 * Shows five sample-status tabs, each backed by a fragment, with a status count label above them.
 * initView fills tabViews and fragments in matching order, and showFragment switches between them
 * with hide/show transactions. After each switch it asks the target fragment to reload and
 * requests a count for that tab's status. A keyboard search stores searchKeyword and an area
 * picked in the picker stores xzqhdm; refreshCurrentFragment passes both to the visible fragment,
 * and updateStatisticsForCurrentFragment sends them as request filters. statisticsRequestId tags
 * each count request so that only the newest response writes the label.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.databinding.ActivitySampleManagementBinding;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleBaseFragment;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleCompletedFragment;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SamplePendingFragment;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleReceivingFragment;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleRejectedFragment;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.fragment.SampleTestingFragment;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.OKHttpUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 样本管理Activity
 */
public class SampleManagementActivity extends XBaseActivity<ActivitySampleManagementBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void handleClick(SampleManagementActivity activity, View view) {
        // Forwards to the private closeActivity, which finishes the activity; the view argument is
        // ignored.
        activity.closeActivity(view);
    }

    public static boolean onSearchAction(SampleManagementActivity activity, TextView textView, int i, KeyEvent keyEvent) {
        // Forwards to the private instance method and returns its consumed flag unchanged.
        return activity.onSearchAction(textView, i, keyEvent);
    }

    public static void onAreaSelected(SampleManagementActivity activity, List area1, List code1) {
        // Forwards to the private onAreaSelected, which updates the filter, the label, the list
        // and the count.
        activity.onAreaSelected(area1, code1);
    }
    
    /**
     * Tab labels in display order; index i here matches index i in fragments and the cases in
     * onClick and getCurrentFragmentStatus.
     */
    private List<TextView> tabViews = new ArrayList<>();
    /**
     * Built once in initFragments and reused across switches, because showFragment hides fragments
     * instead of removing them.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the visible tab; getCurrentFragmentStatus maps it to the status sent with count
     * requests.
     */
    private int currentTabIndex = 0;
    
    // 搜索相关
    private String searchKeyword = "";
    // 最近一次统计请求的序号，只有最新请求的结果会被显示
    private int statisticsRequestId = 0;
    /**
     * Area-code filter, seeded from the user's own code in initView and replaced whenever the
     * picker returns a selection.
     */
    private String xzqhdm;
    
    @Override
    public void initView() {
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        initTabViews();
        initFragments();
        // Must run after initFragments, because showFragment returns early for an index outside
        // fragments. On this first call currentTabIndex is already 0 and fragment 0 is not yet
        // added, so nothing is hidden and fragment 0 is added to view_pager.
        showFragment(0); // 默认显示第一个tab
    }
    
    @Override
    public void getData() {
    }
    
    @Override
    public void initListener() {
        // 获取地区名称
        FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), areas -> updateAreaLabel(this, areas));
        // 搜索
        binding.base.etSearch.setOnEditorActionListener(this::onSearchAction);
        // 地区选择
        binding.tvArea.setOnClickListener(this);
        // 返回按钮
        binding.base.btBack.setOnClickListener(this::closeActivity);
    }
    
    private void initTabViews() {
        tabViews.add(binding.tabPending);
        tabViews.add(binding.tabReceiving);
        tabViews.add(binding.tabRejected);
        tabViews.add(binding.tabTesting);
        tabViews.add(binding.tabCompleted);
        
        // 为每个tab设置点击事件
        for (TextView tabView : tabViews) {
            // All five tabs share onClick, which tells them apart by view ID.
            tabView.setOnClickListener(this);
        }
    }
    
    private void initFragments() {
        fragments.add(SamplePendingFragment.newInstance());
        fragments.add(SampleReceivingFragment.newInstance());
        fragments.add(SampleRejectedFragment.newInstance());
        fragments.add(SampleTestingFragment.newInstance());
        fragments.add(SampleCompletedFragment.newInstance());
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area) {
            handleAreaSelection();
        } else {
            // Stays -1 when the view is none of the five tabs, and then nothing happens.
            int targetTabIndex = -1;
            if (v.getId() == R.id.tab_pending) {
                targetTabIndex = 0;
            } else if (v.getId() == R.id.tab_receiving) {
                targetTabIndex = 1;
            } else if (v.getId() == R.id.tab_rejected) {
                targetTabIndex = 2;
            } else if (v.getId() == R.id.tab_testing) {
                targetTabIndex = 3;
            } else if (v.getId() == R.id.tab_completed) {
                targetTabIndex = 4;
            }
            
            // Tapping the tab that is already visible is ignored, so it triggers no extra reload
            // or count request.
            if (targetTabIndex != -1 && targetTabIndex != currentTabIndex) {
                showFragment(targetTabIndex);
            }
        }
    }
    
    /**
     * 地区选回调
     */
    private void onAreaSelected(List<String> area1, List<String> code1) {
        // The new code, taken from code1 through ProviderHelpers.getWithOffset with offset -1,
        // becomes the filter for both the refresh and the count below.
        xzqhdm = (String) ProviderHelpers.getWithOffset(code1, -1);

        String address = StrUtils.listToStringText(area1);
        // A joined text longer than 10 characters is shortened: builder2 starts with the prefix,
        // the first area name goes to AppUiHelpers.appendSubstring with range 0 to 2 and "...",
        // and CommonHelper.appendToView finishes the label.
        if (address.length() > 10) {
            TextView tvArea = binding.tvArea;
            StringBuilder builder2 = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring(area1.get(0), 0, 2, builder2, "...");
            CommonHelper.appendToView(builder2, (String) ProviderHelpers.getWithOffset(area1, -1), tvArea);
        } else {
            binding.tvArea.setText("当前辖区:" + address);
        }

        // 刷新当前页面数据
        refreshCurrentFragment();
        // 同时更新页面上统计数据
        updateStatisticsForCurrentFragment();
    }
    
    /**
     * 更新地区显示文本
     *
     * @param owner 当前Activity
     * @param areas 地区实体列表
     */
    public static void updateAreaLabel(SampleManagementActivity owner, List<AreaEntity> areas) {
        // 覆盖文本
        String showAreaListText = StrUtils.getShowAreaListText(areas);
        // Same 10-character limit as onAreaSelected. A first area name longer than 3 characters is
        // cut to its first 3, so a 5-character name keeps 3 and gains "..."; a shorter name is
        // kept whole but is still followed by "...".
        if (showAreaListText.length() > 10) {
            if (areas.get(0).getXzqhmc().length() > 3) {
                TextView tvArea = owner.binding.tvArea;
                StringBuilder builder = new StringBuilder("当前辖区:").append(areas.get(0).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaName((AreaEntity) ProviderHelpers.getWithOffset(areas, -1), builder, tvArea);
            } else {
                TextView tvArea = owner.binding.tvArea;
                StringBuilder builder = new StringBuilder("当前辖区:").append(areas.get(0).getXzqhmc()).append("...");
                StringHelper.appendAreaName(areas.get(areas.size() - 1), builder, tvArea);
            }
        } else {
            // Short texts are shown whole after the prefix.
            owner.binding.tvArea.setText("当前辖区:" + showAreaListText);
        }
    }
    
    /**
     * 搜索
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Reacts to the SEND action or an Enter key; any other action is passed on by returning
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // For a hardware Enter key the down event is consumed without searching, so only the
            // ACTION_UP runs the search, once per key press. A null keyEvent, as sent by the SEND
            // action, searches at once.
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            // Stored before the refresh and the count so that both use the new text; an empty box
            // clears the keyword filter, because empty values are not sent.
            searchKeyword = binding.base.etSearch.getText().toString();

            // 刷新当前页面数据
            refreshCurrentFragment();
            // 同时更新页面上统计数据
            updateStatisticsForCurrentFragment();

            XAppUtil.closeSoftInput(this);
            return true;
        }
        return false;
    }
    
    /**
     * 关闭
     */
    private void closeActivity(View v) {
        finish();
    }
    
    /**
     * 刷新当前Fragment数据
     */
    private void refreshCurrentFragment() {
        // Guards the index; a fragment that is not a SampleBaseFragment is skipped.
        if (currentTabIndex >= 0 && currentTabIndex < fragments.size()) {
            Fragment currentFragment = fragments.get(currentTabIndex);
            if (currentFragment instanceof SampleBaseFragment) {
                ((SampleBaseFragment) currentFragment).refreshData(searchKeyword, xzqhdm);
            }
        }
    }
    
    /**
     * 显示指定的Fragment
     */
    private void showFragment(int index) {
        // An out-of-range index changes neither the tab highlight nor currentTabIndex.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        
        // 更新tab状态
        updateTabSelection(index);
        
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        // 隐藏当前Fragment
        if (currentTabIndex < fragments.size()) {
            // On the first call this is the target itself, not yet added, so no hide is queued.
            Fragment currentFragment = fragments.get(currentTabIndex);
            if (currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }
        }
        
        // 显示目标Fragment
        Fragment targetFragment = fragments.get(index);
        // A fragment stays attached after its first show, so later switches toggle its visibility
        // instead of adding it again.
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.view_pager, targetFragment);
        }
        
        transaction.commit();
        // Must be set before updateStatisticsForCurrentFragment below, because
        // getCurrentFragmentStatus reads currentTabIndex.
        currentTabIndex = index;
        
        // 触发Fragment数据重新加载
        if (targetFragment instanceof SampleBaseFragment) {
            ((SampleBaseFragment) targetFragment).reloadData();
        }
        
        // 更新统计数据
        updateStatisticsForCurrentFragment();
    }
    
    /**
     * 更新Tab选中状态
     */
    private void updateTabSelection(int selectedIndex) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == selectedIndex);
        }
    }

    /**
     * 更新页面统计数据
     */
    private void updateStatisticsForCurrentFragment() {
        int status = getCurrentFragmentStatus();
        // -1 only happens for an index outside 0..4.
        if (status == -1) {
            return; // 不需要统计的页面
        }

        // Each request captures its own number. For example, a tab switch sends request 1 and a
        // quick search sends request 2; if request 1 answers last, its callback sees 1 != 2 and
        // drops the response.
        final int requestId = ++statisticsRequestId;

        // 构建API请求的URL
        String url = StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/listYb2");

        // 构建请求参数 - 只获取总数统计
        HashMap<String, Object> params = new HashMap<>();
        // Only the page total is read, so page 1 with a single row is enough.
        params.put("page", 1);
        params.put("rows", 1); // 只需要总数，最少请求1条数据
        params.put("zt", status);

        // 添加搜索条件
        if (!TextUtils.isEmpty(searchKeyword)) {
            // Keyword and area code are sent only when non-empty; otherwise the server gets no
            // such filter.
            params.put("keywords", searchKeyword);
        }
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.put("xzqhdm", xzqhdm);
        }

        // 使用OKHttpUtils发送请求
        OKHttpUtils.postJsonEncrypted(this, url, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                // A stale response from an older request is ignored, so it cannot overwrite a
                // newer count.
                if (requestId != statisticsRequestId) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    XResultData<XResultPageData<SampleListEntity>> result = gson.fromJson(json, new TypeToken<XResultData<XResultPageData<SampleListEntity>>>(){}.getType());

                    // A non-zero status or missing data leaves the label unchanged; parse errors
                    // are caught and only logged.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        XResultPageData<SampleListEntity> pageData = result.getData();
                        long total = pageData.getTotal();
                        updateCurrentFragmentStatistics(total);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (requestId != statisticsRequestId) {
                    return;
                }
                // Uses the status captured when the request was built and shows "-" in place of
                // the count.
                String statusText = getStatusText(status);
                updateStatistics("当前地区总" + statusText + ":- 次");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取当前Fragment对应的状态
     */
    private int getCurrentFragmentStatus() {
        // Maps each tab to the status value sent as zt; getStatusText turns the same values into
        // label text.
        switch (currentTabIndex) {
            case 0: // tab_pending
                return 5;
            case 1: // tab_receiving
                return 1;
            case 2: // tab_rejected
                return 4;
            case 3: // tab_testing
                return 2;
            case 4: // tab_completed
                return 3;
            default:
                return -1;
        }
    }

    /**
     * 获取状态对应的文本
     */
    private String getStatusText(int status) {
        switch (status) {
            case 5:
                return "待送样";
            case 1:
                return "待收样";
            case 4:
                return "已拒收";
            case 2:
                return "检测中";
            case 3:
                return "已检测";
            default:
                return "未知状态";
        }
    }

    /**
     * 更新当前Fragment的统计数据
     */
    public void updateCurrentFragmentStatistics(long totalCount) {
        // Recomputes the status from the current tab rather than from the request that produced
        // totalCount.
        int status = getCurrentFragmentStatus();
        if (status == -1) {
            return; // 不需要统计的页面
        }

        String statusText = getStatusText(status);
        updateStatistics("当前地区总" + statusText + ":" + totalCount + "次");
    }

    /**
     * 切换到指定的Tab
     */
    public void switchToTab(int tabIndex) {
        // Same checks as onClick, plus a bounds check for callers outside this class.
        if (tabIndex >= 0 && tabIndex < fragments.size() && tabIndex != currentTabIndex) {
            showFragment(tabIndex);
        }
    }
    
    /**
     * 获取当前搜索关键词
     */
    public String getSearchKeyword() {
        return searchKeyword;
    }
    
    /**
     * 获取当前行政区划代码
     */
    public String getXzqhdm() {
        return xzqhdm;
    }


    /**
     * 更新统计数据显示
     */
    public void updateStatistics(String statisticsText) {
        // Skips the update when the binding or the label is not available.
        if (binding != null && binding.tvNum != null) {
            binding.tvNum.setText(statisticsText);
        }
    }

    
    /**
     * 处理地区选择点击事件
     */
    private void handleAreaSelection() {
        LoginEntity userInfo = UserInfoUtils.getUserInfo();
        // The picker opens only when user info exists and its level is non-empty and not "5"; any
        // other user gets a toast and keeps the current area.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getXzqhdj()) && !userInfo.getXzqhdj().equals("5")) {
            AreaPickerView3Dialog areaPickerView3Dialog = new AreaPickerView3Dialog(this,
                    UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            areaPickerView3Dialog.show();
            // The callback is set after show; a selection goes to onAreaSelected.
            areaPickerView3Dialog.setAreaPickerViewCallback(this::onAreaSelected);
        } else {
            XToastUtil.showToast(this, "您只能查看当前辖区内容");
        }
    }
    
    @Override
    public ActivitySampleManagementBinding getViewBinding() {
        return ActivitySampleManagementBinding.inflate(getLayoutInflater());
    }
}
