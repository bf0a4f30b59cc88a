/*
 * Shows sample records in five tabs, each backed by a child fragment, with a search box, an area
 * filter and a count line for the visible tab. initView fills the tab and fragment lists in the
 * same index order and opens tab 1. Tab clicks and switchToTab go through showFragment, which
 * hides the old child, shows or adds the new one, reloads it and requests its count. A submitted
 * search or a picked area updates the shared keyword and area code, refreshes the current child
 * with both, and requests the count again. Each count request asks the server for one row of the
 * tab's status and shows only the total.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.base.BaseBindingFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.databinding.FragmentSampleManagementBinding;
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

import unnamed.FragmentEditorActionListener;
import unnamed.ListHelper;
import unnamed.SampleManagementCallbacks;
import unnamed.StringHelper;
import unnamed.SubstringHelper;
import unnamed.TextViewHelper;

public class SampleManagementFragment
extends BaseBindingFragment<FragmentSampleManagementBinding>
implements View.OnClickListener {
    /**
     * Area code sent as the filter with refreshes and count requests. It is set to the user's own
     * code in initView and replaced by the picked code in applyAreaSelection.
     */
    private String xzqhdm;
    /**
     * Tab views in the order pending, receiving, rejected, testing, completed. An index here is
     * the same index in fragments and in currentTabIndex.
     */
    private List<TextView> tabViews = new ArrayList<TextView>();
    /**
     * Child fragments in the same order as tabViews, filled once by initFragments.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Index of the tab on screen in both lists. It starts at 0, but initView opens tab 1, and tab
     * 0's fragment is not hidden then because it was never added.
     */
    private int currentTabIndex = 0;
    /**
     * Empty until a search is submitted; while empty, count requests send no keywords parameter.
     */
    private String searchKeyword = "";

    // Entry points used by the callback classes
    public static void onAreaListLoaded(SampleManagementFragment fragment, List list) {
        fragment.updateAreaLabel(list);
    }

    public static void onAreaPicked(SampleManagementFragment fragment, List list, List list2) {
        fragment.applyAreaSelection(list, list2);
    }

    public static boolean handleEditorAction(SampleManagementFragment fragment, TextView textView, int actionId, KeyEvent keyEvent) {
        return fragment.handleSearchEditorAction(textView, actionId, keyEvent);
    }

    /**
     * Maps the tab index to the status code the server expects, which differs from the index: 0
     * gives 5, 1 gives 1, 2 gives 4, 3 gives 2, 4 gives 3, and anything else gives -1, which makes
     * the count request and count display skip.
     */
    private int getCurrentFragmentStatus() {
        int tabIndex = this.currentTabIndex;
        return tabIndex != 0 ? (tabIndex != 1 ? (tabIndex != 2 ? (tabIndex != 3 ? (tabIndex != 4 ? -1 : 3) : 2) : 4) : 1) : 5;
    }

    /**
     * Gives the label for a status code in the count line, with a fallback label for codes outside
     * 1 to 5. It is fed the code from getCurrentFragmentStatus, so each tab's count line carries
     * that tab's label.
     */
    private String getStatusText(int status) {
        return status != 1 ? (status != 2 ? (status != 3 ? (status != 4 ? (status != 5 ? "\u672a\u77e5\u72b6\u6001" : "\u5f85\u9001\u6837") : "\u5df2\u62d2\u6536") : "\u5df2\u68c0\u6d4b") : "\u68c0\u6d4b\u4e2d") : "\u5f85\u6536\u6837";
    }

    /**
     * Users whose area level is empty, or equal to "5", get only a toast. Everyone else gets a
     * picker rooted at their own area code, with a SampleManagementCallbacks as its callback.
     */
    private void handleAreaSelection() {
        LoginEntity userInfo = UserInfoUtils.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getXzqhdj()) && !userInfo.getXzqhdj().equals("5")) {
            AreaPickerView3Dialog dialog = new AreaPickerView3Dialog(this.getActivity(), UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            dialog.show();
            dialog.setAreaPickerViewCallback(new SampleManagementCallbacks(this));
        } else {
            XToastUtil.showToast(this.getActivity(), "\u60a8\u53ea\u80fd\u67e5\u770b\u5f53\u524d\u8f96\u533a\u5185\u5bb9");
        }
    }

    /**
     * The order must match tabViews and the id-to-index mapping in onClick, since all three share
     * one index.
     */
    private void initFragments() {
        this.fragments.add(SamplePendingFragment.newInstance());
        this.fragments.add(SampleReceivingFragment.newInstance());
        this.fragments.add(SampleRejectedFragment.newInstance());
        this.fragments.add(SampleTestingFragment.newInstance());
        this.fragments.add(SampleCompletedFragment.newInstance());
    }

    /**
     * Sizes the placeholder view to the status bar height so the content starts below it, then
     * asks for dark status bar text and a white navigation bar with dark icons. Nothing happens
     * without an activity.
     */
    private void initStatusBar() {
        if (this.getActivity() == null) {
            return;
        }
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this.getActivity());
        ViewGroup.LayoutParams layoutParams = this.getBinding().statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        this.getBinding().statusBarView.setLayoutParams(layoutParams);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    /**
     * Every tab uses this fragment as its click listener, and onClick tells the tabs apart by view
     * id.
     */
    private void initTabViews() {
        this.tabViews.add(this.getBinding().tabPending);
        this.tabViews.add(this.getBinding().tabReceiving);
        this.tabViews.add(this.getBinding().tabRejected);
        this.tabViews.add(this.getBinding().tabTesting);
        this.tabViews.add(this.getBinding().tabCompleted);
        for (TextView tabView : this.tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    /**
     * Takes the picked names and codes and keeps the code that ListHelper.getFromEnd returns for
     * -1 as the new filter. Labels over 10 characters are shortened from the first name and the
     * end of the list. The child refresh and count request run after the code is stored, so both
     * use the new area.
     */
    private void applyAreaSelection(List list, List codes) {
        this.xzqhdm = (String)ListHelper.getFromEnd(codes, -1);
        String areaText = StrUtils.listToStringText(list);
        if (areaText.length() > 10) {
            TextView tvArea = this.getBinding().tvArea;
            StringBuilder builder = new StringBuilder("\u5f53\u524d\u8f96\u533a:");
            SubstringHelper.appendSubstring((String)list.get(0), 0, 2, builder, "...");
            TextViewHelper.appendAndSetText(builder, (String)ListHelper.getFromEnd(list, -1), tvArea);
        } else {
            this.getBinding().tvArea.setText("\u5f53\u524d\u8f96\u533a:".concat(areaText));
        }
        this.refreshCurrentFragment();
        this.updateStatisticsForCurrentFragment();
    }

    /**
     * Sets the area label from the list loaded at start. When the joined text is over 10
     * characters, the first area name is cut to three characters if it is longer (a five-character
     * name keeps its first three), an ellipsis follows, and StringHelper appends the last entry's
     * name. The two branches differ only in the cut.
     */
    private void updateAreaLabel(List list) {
        String showAreaListText = StrUtils.getShowAreaListText(list);
        if (showAreaListText.length() > 10) {
            if (((AreaEntity)list.get(0)).getXzqhmc().length() > 3) {
                TextView tvArea = this.getBinding().tvArea;
                StringBuilder builder = new StringBuilder("\u5f53\u524d\u8f96\u533a:")
                        .append(((AreaEntity)list.get(0)).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaNameAndSetText((AreaEntity)ListHelper.getFromEnd(list, -1), builder, tvArea);
            } else {
                TextView tvArea = this.getBinding().tvArea;
                StringBuilder builder = new StringBuilder("\u5f53\u524d\u8f96\u533a:")
                        .append(((AreaEntity)list.get(0)).getXzqhmc()).append("...");
                StringHelper.appendAreaNameAndSetText((AreaEntity)list.get(list.size() - 1), builder, tvArea);
            }
        } else {
            this.getBinding().tvArea.setText("\u5f53\u524d\u8f96\u533a:".concat(showAreaListText));
        }
    }

    private boolean handleSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Runs the search for the SEND or SEARCH IME action, or for Enter on key up. Matching only
        // the key-up avoids a second search for the same press. Returning false leaves other
        // actions to default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP)) {
            return false;
        }
        // The keyword is read from the search box and stored, so the refresh and the count request
        // below both carry it. The keyboard closes after both have started.
        this.searchKeyword = this.getBinding().etSearch.getText().toString();
        this.refreshCurrentFragment();
        this.updateStatisticsForCurrentFragment();
        XAppUtil.closeSoftInput(this.getActivity());
        return true;
    }

    /**
     * Passes the current keyword and area code to the visible child if it is a SampleBaseFragment.
     * An out-of-range index does nothing.
     */
    private void refreshCurrentFragment() {
        if (this.currentTabIndex >= 0 && this.currentTabIndex < this.fragments.size()) {
            Fragment fragment = this.fragments.get(this.currentTabIndex);
            if (fragment instanceof SampleBaseFragment) {
                ((SampleBaseFragment)fragment).refreshData(this.searchKeyword, this.xzqhdm);
            }
        }
    }

    /**
     * The old child is hidden using currentTabIndex before the index is overwritten. The index is
     * updated before updateStatisticsForCurrentFragment, so the count is requested for the new
     * tab. A child is added to fragment_container only on its first show; later it is just shown
     * again.
     */
    private void showFragment(int tabIndex) {
        if (tabIndex >= 0 && tabIndex < this.fragments.size()) {
            this.updateTabSelection(tabIndex);
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            if (this.currentTabIndex < this.fragments.size()) {
                Fragment fragment = this.fragments.get(this.currentTabIndex);
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
            Fragment fragment = this.fragments.get(tabIndex);
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.fragment_container, fragment);
            }
            fragmentTransaction.commit();
            this.currentTabIndex = tabIndex;
            if (fragment instanceof SampleBaseFragment) {
                ((SampleBaseFragment)fragment).reloadData();
            }
            this.updateStatisticsForCurrentFragment();
        }
    }

    /**
     * Requests page 1 with 1 row, because only the page total is used. The zt value comes from the
     * tab, so tab 0 sends zt 5. Keyword and area code are added only when they are non-empty.
     */
    private void updateStatisticsForCurrentFragment() {
        int status = this.getCurrentFragmentStatus();
        if (status == -1) {
            return;
        }
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb2");
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("rows", 1);
        params.put("zt", status);
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            params.put("keywords", this.searchKeyword);
        }
        if (!TextUtils.isEmpty(this.xzqhdm)) {
            params.put("xzqhdm", this.xzqhdm);
        }
        // Both callbacks compare the status captured here with the status of the tab that is
        // current when the reply arrives.
        OKHttpUtils.postJsonEncrypted(this.getActivity(), url, params, null, false, new XHttpResponseCallBack() {

            @Override
            public void onFailed(int code, String message) {
                // On failure the line still shows the status label, with "-" in place of the
                // count. A failure for a tab that is no longer current is dropped.
                if (SampleManagementFragment.this.getCurrentFragmentStatus() != status) return;
                String statusText = SampleManagementFragment.this.getStatusText(status);
                SampleManagementFragment.this.updateStatistics("\u5f53\u524d\u5730\u533a\u603b" + statusText + ":- \u6b21");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    XResultData data = (XResultData)new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SampleListEntity>>>(){}.getType());
                    // A non-zero status or missing data leaves the count line unchanged. A parse
                    // error is printed and also leaves it unchanged.
                    if (data.getStatus() != 0 || data.getData() == null) return;
                    // A response for a tab that is no longer current is dropped, so the count
                    // is only shown with the status text of the tab it was requested for.
                    if (SampleManagementFragment.this.getCurrentFragmentStatus() != status) return;
                    long total = ((XResultPageData)data.getData()).getTotal();
                    // The guard above makes the current tab's status equal the requested one, so
                    // the status recomputed inside gives the same label.
                    SampleManagementFragment.this.updateCurrentFragmentStatistics(total);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        });
    }

    /**
     * Marks only the tab at tabIndex as selected; an index outside the list clears every tab.
     */
    private void updateTabSelection(int tabIndex) {
        for (int i = 0; i < this.tabViews.size(); ++i) {
            this.tabViews.get(i).setSelected(i == tabIndex);
        }
    }

    /**
     * Public read access to the shared keyword, which stays empty until a search is submitted.
     */
    public String getSearchKeyword() {
        return this.searchKeyword;
    }

    public String getXzqhdm() {
        return this.xzqhdm;
    }

    /**
     * Requests the count for whichever tab is current when initData runs.
     */
    @Override
    public void initData() {
        this.updateStatisticsForCurrentFragment();
    }

    @Override
    public void initListener() {
        // Loads area names for the user's area code, with a SampleManagementCallbacks receiving
        // the result. The area label shares this fragment's click listener, and onClick checks it
        // before the tab ids.
        FactoryUtils.getCodeAreaName(this.getActivity(), UserInfoUtils.getUserInfo().getYhXzqhdm(), new SampleManagementCallbacks(this));
        this.getBinding().etSearch.setOnEditorActionListener(new FragmentEditorActionListener(this, 1));
        this.getBinding().tvArea.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The tab and fragment lists must be filled before showFragment, whose range check would
        // otherwise skip. The area code is set first, so the first reload and count request can
        // carry it.
        this.initStatusBar();
        this.xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        this.initTabViews();
        this.initFragments();
        this.showFragment(1);
    }

    @Override
    public FragmentSampleManagementBinding inflateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Passing false leaves attaching the inflated view to the fragment framework.
        return FragmentSampleManagementBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_area) {
            this.handleAreaSelection();
            return;
        }
        // Maps tab ids to indexes in tabViews order. Any other id gives -1 and is ignored, and
        // clicking the current tab does nothing, so the current tab is not reloaded.
        int tabIndex = view.getId() == R.id.tab_pending ? 0 : (view.getId() == R.id.tab_receiving ? 1 : (view.getId() == R.id.tab_rejected ? 2 : (view.getId() == R.id.tab_testing ? 3 : (view.getId() == R.id.tab_completed ? 4 : -1))));
        if (tabIndex != -1) {
            if (tabIndex == this.currentTabIndex) {
                return;
            }
            this.showFragment(tabIndex);
        }
    }

    /**
     * Ignores negative indexes, indexes past the fragment list and the current tab, so only a real
     * change reaches showFragment.
     */
    public void switchToTab(int tabIndex) {
        if (tabIndex >= 0) {
            if (tabIndex >= this.fragments.size()) {
                return;
            }
            if (tabIndex == this.currentTabIndex) {
                return;
            }
            this.showFragment(tabIndex);
        }
    }

    /**
     * Builds the prefix, status label, a colon, the total and a suffix. For a total of 12 on tab
     * 1, status 1, the line reads prefix, label for 1, ":12", suffix. The failure path instead
     * puts "- " where the total would be.
     */
    public void updateCurrentFragmentStatistics(long total) {
        int status = this.getCurrentFragmentStatus();
        if (status == -1) {
            return;
        }
        String statusText = this.getStatusText(status);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\u5f53\u524d\u5730\u533a\u603b");
        stringBuilder.append(statusText);
        stringBuilder.append(":");
        stringBuilder.append(total);
        stringBuilder.append("\u6b21");
        this.updateStatistics(stringBuilder.toString());
    }

    /**
     * Does nothing when the binding or tv_num is null; otherwise it writes the text to tv_num.
     */
    public void updateStatistics(String text) {
        if (this.getBinding() == null) {
            return;
        }
        if (this.getBinding().tvNum == null) {
            return;
        }
        this.getBinding().tvNum.setText(text);
    }
}
