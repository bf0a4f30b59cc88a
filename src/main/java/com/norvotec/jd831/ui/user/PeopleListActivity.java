/*
 * Shows a paged list of people that is filtered by area, status, type, risk level, keyword and
 * responsible person. Each filter handler stores its value in a field, resets page to 1, and calls
 * getData. getData sends every non-empty filter as an encrypted JSON body and fills the
 * pull-to-refresh list 20 rows at a time. Pull-to-refresh and the EventBus events reload page 1
 * without the loading dialog. Load-more advances the page, and a failed load rolls the page back.
 * Static one-line wrappers forward to the private instance handlers.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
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
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.PeopleListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.databinding.ActivityPeopleListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * @desc 人员 - 列表
 */
public class PeopleListActivity extends XBaseActivity<ActivityPeopleListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Set after each non-empty page: true only when that page came back with exactly 20 rows, and
     * only then does onLoadMore request another page.
     */
    private boolean isMore = true;
    private int page = 1;
    /**
     * Passed to postJson together with the loading dialog. User-started filter changes set it to
     * true, while refresh, load-more and events set it to false.
     */
    private boolean isShow = true;
    /**
     * qhdm starts empty, so getData falls back to the user's own region code until an area is
     * picked. cxType is replaced from the intent in initView. The zrrId value "-1" is never sent
     * as a filter.
     */
    private String qhdm = "", zxzt, fxdj, cxType = "2", sfxdry = "1", zrrId = "", zrrName = "";

    public static void onAreaListChanged(PeopleListActivity activity, List<AreaEntity> list) {
        activity.onAreaListChanged(list);
    }

    /**
     * Labels shorter than 11 characters are shown whole. Longer ones shorten the first area name
     * to 3 characters plus "..." before StringHelper.appendAreaName adds a closing entry. For
     * example, a 12-character label whose first name has 5 characters shows those first 3
     * characters followed by "...".
     */
    private void onAreaListChanged(List<AreaEntity> listBeans) {
        String name = StrUtils.getShowAreaListText(listBeans);
        if (name.length() > 10) {
            if (listBeans.get(0).getXzqhmc().length() > 3) {
                StringBuilder builder = new StringBuilder("当前辖区:");
                builder.append(listBeans.get(0).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaName((AreaEntity) ProviderHelpers.getWithOffset(listBeans, -1), builder, binding.tvArea);
            } else {
                StringBuilder builder = new StringBuilder("当前辖区:");
                builder.append(listBeans.get(0).getXzqhmc()).append("...");
                StringHelper.appendAreaName(listBeans.get(listBeans.size() - 1), builder, binding.tvArea);
            }
        } else {
            binding.tvArea.setText("当前辖区:".concat(name));
        }
    }

    public static void onAreaPicked(PeopleListActivity activity, List<String> names, List<String> codes) {
        activity.onAreaPicked(names, codes);
    }

    /**
     * Updates the label the same way as the initial area text: whole if 10 characters or fewer,
     * otherwise the first name shortened plus the name taken from the end. It then reloads page 1
     * with the dialog shown.
     */
    private void onAreaPicked(List<String> names, List<String> codes) {
        qhdm = (String) ProviderHelpers.getFromEnd(codes, 1);
        String txt = StrUtils.listToStringText(names);
        if (txt.length() > 10) {
            StringBuilder builder = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring(names.get(0), 0, 2, builder, "...");
            CommonHelper.appendToView(builder, (String) ProviderHelpers.getFromEnd(names, 1), binding.tvArea);
        } else {
            binding.tvArea.setText("当前辖区:".concat(txt));
        }

        page = 1;
        isShow = true;

        getData();
    }

    public static void onZeRenRenSelected(PeopleListActivity activity, String zrrId, String zrrName) {
        activity.onZeRenRenSelected(zrrId, zrrName);
    }

    private void onZeRenRenSelected(String zrrId, String zrrName) {
        // An empty id leaves both the current responsible-person filter and the label unchanged.
        if (TextUtils.isEmpty(zrrId)) {
            XToastUtil.showToast(PeopleListActivity.this, "请选择责任人");
            return;
        }
        this.zrrId = zrrId;
        this.zrrName = zrrName;

        binding.tvZrsj.setText(zrrName);

        page = 1;
        isShow = true;

        getData();

    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/queryJbxx"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The 20 passed here must equal the row count checked in onSuccess, or isMore would be
        // computed wrongly.
        StringHelper.putTwoEntries(page, map, "page", 20, "rows");
        map.put("cxType", cxType);
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)) {
            AppUiHelpers.putEditText(binding.top.etSearch, map, "keyWords");
        }
        if (!TextUtils.isEmpty(qhdm)) {
            map.put("qhdm", qhdm);
        } else {
            // The request always carries a region code: the picked area, or otherwise the
            // logged-in user's region.
            map.put("qhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        if (!TextUtils.isEmpty(zxzt)) {
            map.put("zxzt", zxzt);
        }
        if (!TextUtils.isEmpty(fxdj)) {
            map.put("fxdj", fxdj);
        }

        if (!TextUtils.isEmpty(sfxdry)) {
            map.put("sfxdry", sfxdry);
        }

        if (!TextUtils.isEmpty(zrrId) && !zrrId.equals("-1")) {
            map.put("fzrbh", zrrId);
        }

        // The body is produced by CommonHelper.encryptMapAsJson from the map and the cached
        // "params_token" value.
        String json = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        Dialog dialog = DialogUtils.showLoadDialog(PeopleListActivity.this, "");
        XHttpUtils.postJson(PeopleListActivity.this, params, json, dialog, isShow, new XHttpResponseCallBack() {

            @Override
            public void onFinished() {
                // Ends the pull or load-more indicator started by onRefresh or onLoadMore.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<PeoListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<PeoListEntity>>>(){}.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvNum.setText("总人数:" + StrUtils.getDev(String.valueOf(resultData.getData().getTotal()), "-") + "人");
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Fewer than 20 rows marks the last page.
                            isMore = resultData.getData().getRecords().size() == 20;
                            if (page == 1) {
                                // Page 1 replaces the adapter contents, while later pages append
                                // to them.
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes neither the list nor isMore. Only an
                            // empty first page clears the list and shows the no-data image.
                            if (page == 1) {
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    XToastUtil.showToast(PeopleListActivity.this, resultData.getErrorInfo());
                    // Rolling the page back means the next load-more asks for the same page again
                    // instead of skipping it. Page 1 is never rolled back.
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                if (page > 1) {
                    page = page - 1;
                }
            }

        });
    }

    @Override
    public ActivityPeopleListBinding getViewBinding() {
        return ActivityPeopleListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // Loads the display names for the user's own region code and shows them through
        // onAreaListChanged before any area is picked.
        FactoryUtils.getCodeAreaName(PeopleListActivity.this, UserInfoUtils.getUserInfo().getYhXzqhdm(), this::onAreaListChanged);

        binding.top.etSearch.setOnEditorActionListener(this::onSearchEditorAction);

        binding.tvArea.setOnClickListener(this::onAreaClick);
        binding.linStatus.setOnClickListener(this::onStatusClick);
        binding.linType.setOnClickListener(this::onSfxdryClick);
        binding.linLvl.setOnClickListener(this::onLvlClick);
        binding.linZrsj.setOnClickListener(this::onZrsjClick);

    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(PeopleListActivity.this));
        binding.recycler.getAdapter().bindHolder(new PeopleListHolder());
        binding.recycler.setOnPullLoadMoreListener(PeopleListActivity.this);
        binding.top.btBack.setOnClickListener(this::onBackClick);

        // If the extra is absent, this replaces the default "2" with null.
        cxType = getIntent().getStringExtra("cxType");

        EventBus.getDefault().register(this);

        String searchName = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(searchName)) {
            // Users whose region code starts with "43" do not get the status filter.
            if (searchName.startsWith("43")) {
                binding.linStatus.setVisibility(View.GONE);
            }
        }

        try {
            LoginEntity user = UserInfoUtils.getUserInfo();
            // The responsible-person filter is visible only for the role codes "jdzzsg" and
            // "jdzg". A missing user, a missing code or any exception hides it, and an exception
            // is also logged.
            if (user != null && !TextUtils.isEmpty(user.getRysflxdm())) {
                String type = user.getRysflxdm();
                boolean visible = false;
                if ("jdzzsg".equals(type) || "jdzg".equals(type)) {
                    visible = true;
                }
                binding.linZrsj.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else {
                binding.linZrsj.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.linZrsj.setVisibility(View.GONE);
            XKLog.e("PeopleListActivity", StringHelper.appendExceptionMessage(e, new StringBuilder("设置责任时间控件显示状态时发生异常: ")));
        }

    }

    public static void onCodeNameDialogConfirmed(PeopleListActivity activity, CodeNameDialog dialog) {
        activity.onStatusSelected(dialog);
    }

    private void onStatusSelected(CodeNameDialog dialog) {
        // The returned code becomes sfxdry, which also chooses the dictionary used by the type
        // filter.
        sfxdry = StringHelper.applyCodeSelection(dialog, binding.tvStatus);
        page = 1;
        isShow = true;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity statusEntity) {
        if (statusEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        if (isMore) {
            isShow = false;
            page = page + 1;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity listEntity) {
        if (listEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    public static boolean onSearchEditorAction(PeopleListActivity activity, TextView view, int actionId, KeyEvent keyEvent) {
        return activity.onSearchEditorAction(view, actionId, keyEvent);
    }

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Handles both the IME send action and a hardware Enter key. Only the key-up event, or an
        // action that comes with no event, triggers the search, so one press loads once. Both
        // events are consumed so the field does not act on them.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // IME actions may come without a key event
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                page = 1;
                isShow = true;
                getData();
                XAppUtil.closeSoftInput(PeopleListActivity.this);
            }
            return true;
        }
        return false;
    }

    public static void onAreaClick(PeopleListActivity activity, View v) {
        activity.onAreaClick(v);
    }

    private void onAreaClick(View v) {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        // A missing user, an empty area level or level "5" keeps the list on the user's own area
        // and no picker opens.
        if (loginEntity == null || TextUtils.isEmpty(loginEntity.getXzqhdj()) || loginEntity.getXzqhdj().equals("5")) {
            XToastUtil.showToast(PeopleListActivity.this,"您只能查看当前辖区内容");
            return;
        }
        AreaPickerViewDialog picker = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
        picker.show();
        picker.setAreaPickerViewCallback((names, codes) -> onAreaPicked(names, codes));
    }

    public static void onStatusClick(PeopleListActivity activity, View v) {
        activity.onStatusClick(v);
    }

    private void onStatusClick(View v) {
        CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getRyZtList());
        codeNameDialog.setOnClickDataListener(() -> onStatusSelected(codeNameDialog));
        codeNameDialog.show();
    }

    public static void onSfxdryClick(PeopleListActivity activity, View v) {
        activity.onSfxdryClick(v);
    }

    private void onSfxdryClick(View v) {
        // The type dictionary depends on sfxdry: "0" selects "zdryyjzt" and any other value
        // selects "ryzxzt". Changing sfxdry later does not clear an already chosen zxzt.
        if (TextUtils.isEmpty(sfxdry)) {
            XToastUtil.showToast(PeopleListActivity.this, "请先选择人员状态");
            return;
        }
        FactoryUtils.getBaseDataType(this, sfxdry.equals("0") ? "zdryyjzt" : "ryzxzt", list -> onTypeListLoaded(list));
    }

    public static void showTypeDialog(PeopleListActivity activity, List list) {
        activity.onTypeListLoaded(list);
    }

    private void onTypeListLoaded(List list) {
        // The loaded list must be an ArrayList, or this cast throws a ClassCastException.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(() -> onTypeSelected(dialog));
        dialog.show();
    }

    public static void onTypeSelected(PeopleListActivity activity, BaseZiDianDialog baseZiDianDialog) {
        activity.onTypeSelected(baseZiDianDialog);
    }

    private void onTypeSelected(BaseZiDianDialog dialog) {
        // Sets the zxzt filter from the dialog's choice and reloads page 1 with the dialog shown.
        zxzt = StringHelper.applyDictSelection(dialog, binding.tvType);
        page = 1;
        isShow = true;
        getData();
    }

    public static void onLvlSelected(PeopleListActivity activity, BaseZiDianDialog baseZiDianDialog) {
        activity.onLvlSelected(baseZiDianDialog);
    }

    private void onLvlSelected(BaseZiDianDialog dialog) {
        // Sets the fxdj risk-level filter and reloads page 1 with the dialog shown.
        fxdj = StringHelper.applyDictSelection(dialog, binding.tvLvl);
        page = 1;
        isShow = true;
        getData();
    }

    public static void onLvlClick(PeopleListActivity activity, View v) {
        activity.onLvlClick(v);
    }

    private void onLvlClick(View v) {
        // Loads the "gz_fxdj" dictionary and opens the picker only after it arrives.
        FactoryUtils.getBaseDataType(this, "gz_fxdj", list -> onLvlListLoaded(list));
    }

    public static void showLvlDialog(PeopleListActivity activity, List list) {
        activity.onLvlListLoaded(list);
    }

    private void onLvlListLoaded(List list) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
        dialog.setOnClickDataListener(() -> onLvlSelected(dialog));
        dialog.show();
    }

    public static void onBackClick(PeopleListActivity activity, View v) {
        activity.onBackClick(v);
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void onZrsjClick(PeopleListActivity activity, View view) {
        activity.onZrsjClick(view);
    }

    private void onZrsjClick(View view) {
        getZeRenRenList();

    }


    private void getZeRenRenList() {
        // Passes the current area code, which is still "" before any area pick, and the currently
        // shown name. The chosen id and name go back through onZeRenRenSelected.
        ZeRenRenUtils.showZeRenRenDialog(this, this.qhdm, "keyword", this.zrrName, (id, name) -> onZeRenRenSelected(id, name));
    }
}
