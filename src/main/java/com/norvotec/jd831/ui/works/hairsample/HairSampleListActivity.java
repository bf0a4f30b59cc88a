/*
 * Shows a paged, searchable list of hair samples loaded from the server, filtered by area code and
 * keyword, with a right-hand button that drives a batch send or batch receive flow depending on
 * the logged-in user's role. getData posts the current page, the area code and the keyword, then
 * either replaces the list (page 1) or appends to it. The refresh, load-more, search, area-picker
 * and event handlers share the page, totalPage, isShow, xzqhdm and searchKeyword fields and change
 * them before each load. batchMode and the adapter's batch flags change together, and the button
 * label follows from both. Single-item adapter callbacks and batch confirmation each open a send,
 * receive or check-result screen with a Bundle of sample identifiers.
 */
package com.norvotec.jd831.ui.works.hairsample;

import android.os.Bundle;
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
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityHairSampleListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * Listens for pull-to-refresh and load-more on the recycler, and for clicks on the area label.
 */
public class HairSampleListActivity extends XBaseActivity<ActivityHairSampleListBinding> implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener {

    private HairSampleAdapter adapter;
    /**
     * Starts empty, so getData omits the keyword filter until a search is submitted.
     */
    private String searchKeyword = "";
    /**
     * Area code filter, initialised to the user's own area in initView and replaced by the area
     * picker.
     */
    private String xzqhdm;
    /**
     * One-based page to request next; a failed load past page 1 steps it back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; while it is 0, onLoadMore never starts a
     * request.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson next to the loading dialog; true for search and area changes, false for
     * refresh, load-more and event reloads.
     */
    private boolean isShow = true;
    /**
     * Decides which adapter selection getter is read and which label the right button shows; reset
     * to 0 by an empty confirmation or a list event.
     */
    private int batchMode = 0;//0-正常 1-批量送样 2-批量收样

    /**
     * The two arrays are parallel by index; a null entry becomes 0 and "". rwBh and ryRwBh come
     * from the first item whose value is nonzero, e.g. items with rwBh 0, 7, 9 give 7. The list
     * must be non-empty and its first element non-null, because bh and ybbh read index 0 directly.
     */
    private Bundle buildBatchSampleBundle(List<HairSampleEntity> samples) {
        Bundle bundle = new Bundle();
        long[] bhList = new long[samples.size()];
        ArrayList<String> ybbhList = new ArrayList<>();
        long rwBh = 0L;
        long ryRwBh = 0L;
        for (int i = 0; i < samples.size(); i++) {
            HairSampleEntity item = samples.get(i);
            bhList[i] = item == null ? 0L : item.getBh();
            ybbhList.add(item == null ? "" : item.getSampleNo());
            if (ryRwBh == 0L && item != null) {
                ryRwBh = item.getRyRwBh();
            }
            if (rwBh == 0L && item != null) {
                rwBh = item.getRwBh();
            }
        }
        bundle.putLongArray("bhList", bhList);
        bundle.putStringArrayList("ybbhList", ybbhList);
        bundle.putLong("bh", samples.get(0).getBh());
        bundle.putLong("rwBh", rwBh);
        bundle.putLong("ryRwBh", ryRwBh);
        bundle.putString("ybbh", samples.get(0).getSampleNo());
        return bundle;
    }

    /**
     * Uses the same keys as the batch bundle for bh, rwBh, ryRwBh and ybbh, and adds the sample's
     * object, time and person.
     */
    private Bundle buildSampleBundle(HairSampleEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("ybbh", entity.getSampleNo());
        bundle.putString("sampleObject", entity.getSampleObject());
        bundle.putString("sampleTime", entity.getSampleTime());
        bundle.putString("samplePerson", entity.getSamplePerson());
        bundle.putLong("bh", entity.getBh());
        bundle.putLong("rwBh", entity.getRwBh());
        bundle.putLong("ryRwBh", entity.getRyRwBh());
        return bundle;
    }

    /**
     * Returns 0 for a null, empty or non-numeric code, e.g. "3" gives 3 and "x" gives 0, so the
     * callers' comparisons never throw.
     */
    private int getStatusCodeValue(String statusCode) {
        if (TextUtils.isEmpty(statusCode)) return 0;
        try {
            return Integer.parseInt(statusCode);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True for role codes "mfsyry" and "jdzzsg"; false when no user is stored.
     */
    private boolean isHairSampleSender() {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        return loginEntity != null && ("mfsyry".equals(loginEntity.getRysflxdm()) || "jdzzsg".equals(loginEntity.getRysflxdm()));
    }

    /**
     * True for "mfjcjg" and "jdzzsg", so a "jdzzsg" user passes both role checks.
     */
    private boolean isHairSampleCheckOrg() {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        return loginEntity != null && ("mfjcjg".equals(loginEntity.getRysflxdm()) || "jdzzsg".equals(loginEntity.getRysflxdm()));
    }

    /**
     * The sender check comes first, so a user holding both roles always gets the batch send flow.
     */
    private void onBatchActionClick() {
        if (isHairSampleSender()) {
            onBatchSendClick();
        } else if (isHairSampleCheckOrg()) {
            onBatchReceiveClick();
        }
    }

    /**
     * Needs two presses: the first only enters mode 1 and relabels the button. A second press with
     * nothing selected cancels back to mode 0. A second press with a selection opens the send
     * screen, and the mode stays 1 until an event resets it.
     */
    private void onBatchSendClick() {
        if (!isHairSampleSender()) return;
        if (batchMode != 1) {
            batchMode = 1;
            adapter.setBatchSendMode(true);
            showBatchActionButton();
            return;
        }
        List<HairSampleEntity> selected = adapter.getSelectedSendSamples();
        if (selected == null || selected.isEmpty()) {
            batchMode = 0;
            adapter.setBatchSendMode(false);
            showBatchActionButton();
            return;
        }
        Bundle bundle = buildBatchSampleBundle(selected);
        bundle.putBoolean("readOnly", false);
        XIntentUtil.redirectToNextActivity(this, HairSampleSendActivity.class, bundle);
    }

    /**
     * Same two-press flow as batch send, using mode 2 and the adapter's receive selection.
     */
    private void onBatchReceiveClick() {
        if (!isHairSampleCheckOrg()) return;
        if (batchMode != 2) {
            batchMode = 2;
            adapter.setBatchReceiveMode(true);
            showBatchActionButton();
            return;
        }
        List<HairSampleEntity> selected = adapter.getSelectedReceiveSamples();
        if (selected == null || selected.isEmpty()) {
            batchMode = 0;
            adapter.setBatchReceiveMode(false);
            showBatchActionButton();
            return;
        }
        Bundle bundle = buildBatchSampleBundle(selected);
        bundle.putBoolean("readOnly", false);
        XIntentUtil.redirectToNextActivity(this, HairSampleReceiveActivity.class, bundle);
    }

    /**
     * The label switches to "确认" only while the matching batch mode is active; users with neither
     * role lose the button.
     */
    private void showBatchActionButton() {
        if (isHairSampleSender()) {
            binding.base.btRight.setVisibility(View.VISIBLE);
            binding.base.btRight.setText(batchMode == 1 ? "确认" : "送样");
        } else if (isHairSampleCheckOrg()) {
            binding.base.btRight.setVisibility(View.VISIBLE);
            binding.base.btRight.setText(batchMode == 2 ? "确认" : "收样");
        } else {
            binding.base.btRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.tv_area){
            showAreaPicker();
        }
    }

    /**
     * Users with no stored info, no area level, or level "5" get a toast instead of the picker. A
     * valid pick stores the new area code, updates the label and reloads from page 1 with the
     * loading indicator.
     */
    private void showAreaPicker() {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if(loginEntity==null || TextUtils.isEmpty(loginEntity.getXzqhdj()) || loginEntity.getXzqhdj().equals("5")) {
            XToastUtil.showToast(this,"您只能查看当前辖区内容");
        }else {
            AreaPickerView3Dialog areaPickerView3Dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(),
                    "1");
            areaPickerView3Dialog.show();
            areaPickerView3Dialog.setAreaPickerViewCallback((areaNames, areaCodes) -> {
                // Acts only when both the code list and the name list are non-empty; otherwise the
                // current filter stays.
                if (areaCodes != null && areaCodes.size() != 0 && areaNames != null && areaNames.size() != 0) {
                    xzqhdm = (String) ProviderHelpers.getFromEnd(areaCodes, 1);
                    String areaText = StrUtils.listToStringText(areaNames);
                    // Over 10 characters, the label is built from a shortened first name plus a
                    // later name instead of the full joined text.
                    if (areaText.length() > 10) {
                        TextView tvArea = binding.tvArea;
                        StringBuilder builder = new StringBuilder("当前辖区:");
                        AppUiHelpers.appendSubstringWithSuffix(areaNames.get(0), 0, 2, builder, "...");
                        CommonHelper.appendAndSetText(builder, (String) ProviderHelpers.getFromEnd(areaNames, 1), tvArea);
                    } else {
                        binding.tvArea.setText("当前辖区:" + areaText);
                    }
                    // The filter changed, so the list restarts at page 1 and is replaced rather
                    // than appended.
                    page = 1;
                    isShow = true;
                    getData();
                }
            });
        }
    }

    @Override
    public void initListener() {
        binding.base.btBack.setOnClickListener(v -> finish());
        binding.base.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return onSearchEditorAction(v, actionId, event);
            }
        });
        binding.tvArea.setOnClickListener(this);
        // The right button runs whichever batch flow the user's role allows.
        binding.base.btRight.setOnClickListener(v -> onBatchActionClick());
    }

    /**
     * Static entry point that forwards to the instance handler of the given activity.
     */
    public static boolean onSearchEditorAction(HairSampleListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchEditorAction(v, actionId, event);
    }

    /**
     * Fires on the search or send IME action, or on Enter only at ACTION_UP, so one key press does
     * not run the search twice. It reads the keyword, reloads from page 1 with the dialog, and
     * returns true to consume the event.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_UP)) {
            searchKeyword = ProviderHelpers.getInputText(binding.base.etSearch);
            page = 1;
            isShow = true;
            getData();
            // 关闭键盘
            XAppUtil.closeSoftInput(HairSampleListActivity.this);
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        // Registering an already-registered subscriber makes EventBus throw, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter = new HairSampleAdapter(this);
        adapter.setOnItemActionListener(new HairSampleAdapter.OnItemActionListener() {
            @Override
            public void onReceiveSample(HairSampleEntity entity) {
                // Status "2" requires the check-org role; any other status opens the receive
                // screen. readOnly is set when the numeric status exceeds 2, e.g. "2" is editable,
                // "3" is read-only, and a non-numeric code counts as 0 and stays editable.
                if ("2".equals(entity.getStatusCode()) && !isHairSampleCheckOrg()) {
                    XToastUtil.showToast(HairSampleListActivity.this, "当前账号无收样权限");
                    return;
                }
                Bundle bundle = buildSampleBundle(entity);
                bundle.putBoolean("readOnly", getStatusCodeValue(entity.getStatusCode()) > 2);
                XIntentUtil.redirectToNextActivity(HairSampleListActivity.this, HairSampleReceiveActivity.class, bundle);
            }

            @Override
            public void onSendSample(HairSampleEntity entity) {
                // Status "1" requires the sender role and is the only status that opens the send
                // screen editable.
                if ("1".equals(entity.getStatusCode()) && !isHairSampleSender()) {
                    XToastUtil.showToast(HairSampleListActivity.this, "当前账号无送样权限");
                    return;
                }
                Bundle bundle = buildSampleBundle(entity);
                bundle.putBoolean("readOnly", !"1".equals(entity.getStatusCode()));
                XIntentUtil.redirectToNextActivity(HairSampleListActivity.this, HairSampleSendActivity.class, bundle);
            }

            @Override
            public void onUploadResult(HairSampleEntity entity) {
                Bundle bundle = buildSampleBundle(entity);
                // Only status "4" opens the result screen in edit mode.
                bundle.putBoolean("editMode", "4".equals(entity.getStatusCode()));
                XIntentUtil.redirectToNextActivity(HairSampleListActivity.this, HairSampleCheckResultActivity.class, bundle);
            }
        });
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getRecyclerView().setAdapter(adapter);
        binding.recycler.setOnPullLoadMoreListener(this);

        //列表默认塞入当前登陆用户辖区
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        showBatchActionButton();
        showCurrentArea();
    }

    /**
     * 初始化塞入辖区
     */
    private void showCurrentArea() {
        // An exception raised while the lookup starts, such as a missing user, leaves the label
        // showing only its prefix.
        try {
            FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), areaList -> {
                String showAreaListText = StrUtils.getShowAreaListText(areaList);
                if (showAreaListText.length() > 10) {
                    // 名称过长时只显示首级（最多3个字）和末级
                    if (((AreaEntity) areaList.get(0)).getXzqhmc().length() > 3) {
                        TextView tvArea = binding.tvArea;
                        StringBuilder builder = new StringBuilder("当前辖区:")
                                .append(((AreaEntity) areaList.get(0)).getXzqhmc().substring(0, 3)).append("...");
                        StringHelper.appendAreaNameAndSetText((AreaEntity) ProviderHelpers.getAtSizeOffset(areaList, -1), builder, tvArea);
                    } else {
                        TextView tvArea = binding.tvArea;
                        StringBuilder builder = new StringBuilder("当前辖区:")
                                .append(((AreaEntity) areaList.get(0)).getXzqhmc()).append("...");
                        StringHelper.appendAreaNameAndSetText((AreaEntity) areaList.get(areaList.size() - 1), builder, tvArea);
                    }
                } else {
                    binding.tvArea.setText("当前辖区:" + showAreaListText);
                }
            });
        } catch (Exception e) {
            binding.tvArea.setText("当前辖区:");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the loading dialog.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Advances only while more pages exist, e.g. page 3 of 3 returns false and sends no
        // request; true means a load was started.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public ActivityHairSampleListBinding getViewBinding() {
        return ActivityHairSampleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The body holds the page with 20 rows per page, plus xzqhdm and keyword only when
        // non-empty. It is encrypted with the token cached under "params_token" before posting.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/yb/lb"));
        HashMap map = CommonHelper.addHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        StringHelper.putPaging(page, map, "page", 20, "rows");
        if (!TextUtils.isEmpty(xzqhdm)) {
            map.put("xzqhdm", xzqhdm);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            map.put("keyword", searchKeyword);
        }
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int statusCode, String failReason) {
                // Page 1 failures clear the list and show the empty view. Later failures step page
                // back, so the next load-more asks for the same page again, e.g. a failed page 3
                // leaves page at 2.
                if (page == 1) {
                    adapter.setData(null);
                    binding.tvNum.setText("共0条");
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
                XToastUtil.showToast(HairSampleListActivity.this, "列表获取失败");
            }

            @Override
            public void onFinished() {
                // Runs after both outcomes so the refresh and load-more indicators always stop.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                Type jsonType = new TypeToken<XResultData<XResultPageData<HairSampleEntity>>>() {
                }.getType();
                XResultData<XResultPageData<HairSampleEntity>> result = gson.fromJson(data, jsonType);
                // Success needs status 0 and a data object. totalPage is refreshed on every
                // response, and the empty view is decided from the adapter's count after the
                // merge.
                if (result.getStatus() == 0 && result.getData() != null) {
                    totalPage = result.getData().getTotalPage();
                    binding.tvNum.setText("共" + result.getData().getTotal() + "条");
                    if (page == 1) {
                        adapter.setData(result.getData().getRecords());
                    } else {
                        adapter.addData(result.getData().getRecords());
                    }
                    binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    // A server-side error gets the same page-1 clear or page rollback as a network
                    // failure, with the server's message shown.
                    if (page == 1) {
                        adapter.setData(null);
                        binding.tvNum.setText("共0条");
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                    XToastUtil.showToast(HairSampleListActivity.this, result.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any posted TaskSpListEntity arrives on the main thread. It leaves either batch mode through
     * setBatchMode(0), restores the button label and silently reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity event) {
        batchMode = 0;
        adapter.setBatchMode(0);
        showBatchActionButton();
        page = 1;
        isShow = false;
        getData();
    }
}
