/*
 * Filterable, paged list of BenchPersonVO records loaded from "/personinfo/web/benchRyxx/tstgList"
 * in pages of 20. The current filters are kept in fields: area code, check status, risk level,
 * date range, plus the search box text. Each filter callback stores its choice, updates its label,
 * resets page to 1 and calls getData, which builds the JSON body from whatever the fields hold at
 * that moment. Pull-to-refresh, load-more and the two EventBus events also go through getData, but
 * without the load dialog. A failed request rolls page back so the next load-more asks for the
 * same page again. The EventBus registration made in initView is released in onDestroy.
 */
package com.norvotec.jd831.ui.user;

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
import com.norvotec.jd831.adapter.BenchPersonListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.BenchPersonVO;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityTsfxryListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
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

public class TsfxryListActivity extends XBaseActivity<ActivityTsfxryListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Page numbers start at 1; onLoadMore raises this before it requests, and a failed or
     * non-zero-status response lowers it again.
     */
    private int page = 1;//默认第一页
    /**
     * Set to true by user-chosen searches and filters and to false by refresh, load-more and
     * events; getData passes it to XHttpUtils.postJson together with the load dialog.
     */
    private boolean isShow = true;//是否显示加载框 默认显示 下拉刷新不显示
    /**
     * Becomes true only when the last page held exactly 20 records, for example 20 gives true and
     * 13 gives false. It starts as true so the first load-more is allowed.
     */
    private boolean isMore = true;// 是否有数据 下拉加载的时候使用
    /**
     * When this is empty, getData sends the user's own area code instead; the area picker fills
     * it.
     */
    private String qhdm = "";// 区划代码
    /**
     * initView replaces this default with the "cxType" intent extra, which is null when the extra
     * is absent.
     */
    private String cxType = "2";
    /**
     * Sent as "czzt" only when non-empty; the status dialog can set it to an empty code.
     */
    private String czzt = "3";// 查证状态
    /**
     * Filled by the responsible-person picker; zrrName is handed back to that picker as the
     * current choice.
     */
    private String zrrId = "", zrrName = "";
    /**
     * Empty values are sent as "" rather than leaving the keys out.
     */
    private String fxdj = "", startDate = "", endDate = "";
    private String zxzt;

    @Override
    public ActivityTsfxryListBinding getViewBinding() {
        return ActivityTsfxryListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new BenchPersonListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.top.btBack.setOnClickListener(v -> finish());
        // This overwrites the field's initial "2".
        cxType = getIntent().getStringExtra("cxType");
        // 注册eventbus
        EventBus.getDefault().register(this);

        // For user area codes that begin with "43", the check-status row is hidden, but czzt keeps
        // its default and is still sent.
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("43")) {
            binding.linStatus.setVisibility(View.GONE);
        }
        // Any exception while reading user info hides linZrsj and is logged instead of being
        // thrown.
        try {
            // 安全地获取登录总控对象
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();

            // 检查容器对象是否为空，以及其关键属性是否有效
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getRysflxdm())) {
                String rysflxdm = loginEntity.getRysflxdm();

                // 根据人员的类型代码来决定是否显示责任人控件
                boolean shouldShowTimeColumn =
                        "jdzzsg".equals(rysflxdm) ||
                                "jdzg".equals(rysflxdm);

                // 根据判断结果，设置控件的可见性
                binding.linZrsj.setVisibility(shouldShowTimeColumn ? View.VISIBLE : View.GONE);
            } else {
                binding.linZrsj.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // 捕获所有可能的异常
            binding.linZrsj.setVisibility(View.GONE);
            XKLog.e("PeopleListActivity", "设置责任时间控件显示状态时发生异常: " + e.getMessage());
        }
        binding.top.etSearch.setHint("请输入姓名或者身份证号");
        binding.tvStatus.setText("未查证");
    }

    @Override
    public void getData() {
        // The map returned below is the request body; the params object carries only the URL and
        // the JSON headers.
        RequestParams params = new RequestParams(ProviderHelpers.buildUrl(new StringBuilder(), "/personinfo/web/benchRyxx/tstgList"));
        HashMap map = CommonHelper.addHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // 20 rows per page; the isMore test in onSuccess relies on this same 20.
        ProviderHelpers.putPage(page, map, "page", 20, "rows");
        // A picked area takes precedence over the user's own area.
        if (!TextUtils.isEmpty(qhdm)) {
            map.put("areaId", qhdm);
        } else {
            map.put("areaId", UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        map.put("startDate", TextUtils.isEmpty(startDate) ? "" : startDate);
        map.put("endDate", TextUtils.isEmpty(endDate) ? "" : endDate);
        // Unlike the other filters, czzt is left out entirely when empty.
        if (!TextUtils.isEmpty(czzt)) {
            map.put("czzt", czzt);
        }
        map.put("fxdj", TextUtils.isEmpty(fxdj) ? "" : fxdj);
        String keywords = StringHelper.getInputText(binding.top.etSearch);
        map.put("keywords", TextUtils.isEmpty(keywords) ? "" : keywords);
        map.put("fm", "");
        // The token stored under "params_token" is passed in with the map when the request body is
        // built.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        XHttpUtils.postJson(this, params, CommonHelper.toRequestBody(map, token), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
                // The list's pull/load state is completed here, the one place both the success
                // path and the failure path share.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int status, String message) {
                // Page 1 is never lowered. For example, if page 3 fails, page drops to 2, and the
                // next load-more asks for 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onSuccess(String result) {
                // TypeToken keeps the nested generic type so the records are parsed as
                // BenchPersonVO.
                XResultData<XResultPageData<BenchPersonVO>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<BenchPersonVO>>>() {
                }.getType());
                // Only status 0 counts as success; any other status goes to the toast branch
                // below.
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        // The total passes through StrUtils.getDev with "-" as its fallback
                        // argument.
                        binding.tvNum.setText("总条数:" + StrUtils.getDev(String.valueOf(baseEntity.getData().getTotal()), "-") + "条");
                        List<BenchPersonVO> list = baseEntity.getData().getRecords();
                        if (list != null && list.size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            isMore = baseEntity.getData().getRecords().size() == 20;
                            // Page 1 replaces the data in adapter section 0, and later pages are
                            // appended to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, baseEntity.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, baseEntity.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown and the no-data
                            // image as they are.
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
                    // A non-zero status shows the server's errorInfo and rolls the page back the
                    // same way onFailed does.
                    XToastUtil.showToast(TsfxryListActivity.this, baseEntity.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        //请求区划
        FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), list -> showAreaName(list));
        binding.top.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        binding.tvArea.setOnClickListener(v -> showAreaPicker());
        binding.linStatus.setOnClickListener(v -> showStatusDialog());
        binding.linType.setOnClickListener(v -> showDateDialog());
        // The "gz_fxdj" dictionary is fetched again on every tap before the dialog opens.
        binding.linLvl.setOnClickListener(v -> FactoryUtils.getBaseDataType(this, "gz_fxdj", list -> showFxdjDialog(list)));
        binding.linZrsj.setOnClickListener(v -> getZeRenRenList());
    }

    /**
     * Static forwarder to showAreaName; the instance path uses a lambda instead.
     */
    public static void onAreaSelected(TsfxryListActivity activity, List list) {
        activity.showAreaName(list);
    }

    /**
     * 显示当前辖区名称
     */
    private void showAreaName(List list) {
        // When the joined text is longer than 10 characters, the label becomes a cut-down first
        // name, "..." and the last area entry. For example, a 5-character first name keeps only
        // its first 3 characters.
        String showAreaListText = StrUtils.getShowAreaListText(list);
        if (showAreaListText.length() > 10) {
            if (((AreaEntity) list.get(0)).getXzqhmc().length() > 3) {
                StringBuilder builder = new StringBuilder("当前辖区:")
                        .append(((AreaEntity) list.get(0)).getXzqhmc().substring(0, 3)).append("...");
                ProviderHelpers.setAreaText((AreaEntity) StringHelper.getAtSizeOffset(list, -1), builder, binding.tvArea);
            } else {
                StringBuilder builder = new StringBuilder("当前辖区:")
                        .append(((AreaEntity) list.get(0)).getXzqhmc()).append("...");
                ProviderHelpers.setAreaText((AreaEntity) list.get(list.size() - 1), builder, binding.tvArea);
            }
        } else {
            binding.tvArea.setText("当前辖区:".concat(showAreaListText));
        }
    }

    public static boolean onSearchAction(TsfxryListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onSearchAction(v, actionId, event);
    }

    /**
     * 键盘动作搜索
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND or an Enter key event triggers a search; returning false leaves any
        // other action to default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // 按键事件只在抬起时搜索
        if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        // No keyword is stored here; getData reads the search box text itself.
        page = 1;
        isShow = true;
        getData();
        XAppUtil.closeSoftInput(this);
        return true;
    }

    /**
     * Static forwarder to showAreaPicker.
     */
    public static void onAreaClick(TsfxryListActivity activity, View v) {
        activity.showAreaPicker();
    }

    /**
     * 选择辖区
     */
    private void showAreaPicker() {
        LoginEntity userInfo = UserInfoUtils.getUserInfo();
        // The picker opens only when the user's xzqhdj is non-empty and not "5"; otherwise a toast
        // explains that only the current area can be viewed.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getXzqhdj()) && !userInfo.getXzqhdj().equals("5")) {
            AreaPickerView3Dialog dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            dialog.show();
            dialog.setAreaPickerViewCallback((names, codes) -> onAreaPicked(names, codes));
        } else {
            XToastUtil.showToast(this, "您只能查看当前辖区内容");
        }
    }

    public static void onAreaPicked(TsfxryListActivity activity, List names, List codes) {
        activity.onAreaPicked(names, codes);
    }

    /**
     * 选择区划回调
     */
    private void onAreaPicked(List names, List codes) {
        // The code used for the request comes from the codes list through
        // StringHelper.getFromEnd(codes, 1).
        qhdm = (String) StringHelper.getFromEnd(codes, 1);
        String text = StrUtils.listToStringText(names);
        // Long labels are shortened the same way as in showAreaName, but through
        // AppUiHelpers.appendSubstring with bounds 0 and 2.
        if (text.length() > 10) {
            StringBuilder builder = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring((String) names.get(0), 0, 2, builder, "...");
            CommonHelper.appendAndSetText(builder, (String) StringHelper.getFromEnd(names, 1), binding.tvArea);
        } else {
            binding.tvArea.setText("当前辖区:".concat(text));
        }
        page = 1;
        isShow = true;
        getData();
    }

    public static void onStatusClick(TsfxryListActivity activity, View v) {
        activity.showStatusDialog();
    }

    /**
     * 选择查证状态
     */
    private void showStatusDialog() {
        CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getCzztList());
        dialog.setOnClickDataListener(() -> onStatusSelected(dialog));
        dialog.show();
    }

    public static void onCodeNameDialogConfirmed(TsfxryListActivity activity, CodeNameDialog dialog) {
        activity.onStatusSelected(dialog);
    }

    private void onStatusSelected(CodeNameDialog dialog) {
        // The helper writes the chosen name into tvStatus and returns its code. An empty code
        // resets the label and makes getData leave czzt out.
        czzt = ProviderHelpers.applyCodeName(dialog, binding.tvStatus);
        if (TextUtils.isEmpty(czzt)) {
            binding.tvStatus.setText("查证状态");
        }
        page = 1;
        isShow = true;
        getData();
    }

    public static void onTimeFilterClick(TsfxryListActivity activity, View v) {
        activity.showDateDialog();
    }

    /**
     * 时间筛选
     */
    private void showDateDialog() {
        // The current range is passed in so the dialog can show the existing selection.
        DialogUtils.showBaoBeiTime(this, startDate, endDate, (start, end) -> onDateSelected(start, end));
    }

    public static void onDateRangeSelected(TsfxryListActivity activity, String startDate, String endDate) {
        activity.onDateSelected(startDate, endDate);
    }

    private void onDateSelected(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // The label reads "start至end" only when a start date exists; otherwise it falls back to
        // the placeholder text.
        if (!TextUtils.isEmpty(startDate)) {
            CommonHelper.appendAndSetText(new StringBuilder().append(this.startDate).append("至"), this.endDate, binding.tvType);
        } else {
            binding.tvType.setText("时间筛选");
        }
        page = 1;
        isShow = true;
        getData();
    }

    public static void onLevelListLoaded(TsfxryListActivity activity, List list) {
        activity.showFxdjDialog(list);
    }

    /**
     * 选择风险等级
     */
    private void showFxdjDialog(List list) {
        // An entry with an empty code named "全部" is placed first so the user can clear the
        // risk-level filter; its empty code is sent as "".
        ArrayList<ZiDianEntity> items = new ArrayList<>();
        ZiDianEntity entity = new ZiDianEntity();
        entity.setDm("");
        entity.setMc("全部");
        items.add(entity);
        items.addAll(list);
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, items);
        dialog.setOnClickDataListener(() -> onLvlSelected(dialog));
        dialog.show();
    }

    public static void onZiDianDialogConfirmed(TsfxryListActivity activity, BaseZiDianDialog dialog) {
        activity.onLvlSelected(dialog);
    }

    private void onLvlSelected(BaseZiDianDialog dialog) {
        String mc = dialog.getData().getMc();
        String dm = dialog.getData().getDm();
        // An empty code restores the placeholder label instead of showing "全部".
        if (TextUtils.isEmpty(dm)) {
            binding.tvLvl.setText("风险等级");
        } else {
            binding.tvLvl.setText(mc);
        }
        fxdj = dm;
        page = 1;
        isShow = true;
        getData();
    }

    public static void onZrsjClick(TsfxryListActivity activity, View v) {
        activity.getZeRenRenList();
    }

    /**
     * 选择责任人
     */
    private void getZeRenRenList() {
        // The current qhdm, which may be empty, and the current zrrName are passed to the picker.
        ZeRenRenUtils.showZeRenRenDialog(this, qhdm, "keyword", zrrName, (id, name) -> onZeRenRenSelected(id, name));
    }

    public static void onZeRenRenSelected(TsfxryListActivity activity, String zrrId, String zrrName) {
        activity.onZeRenRenSelected(zrrId, zrrName);
    }

    private void onZeRenRenSelected(String zrrId, String zrrName) {
        // An empty id is rejected with a toast and causes no reload.
        if (TextUtils.isEmpty(zrrId)) {
            XToastUtil.showToast(this, "请选择责任人");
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
    public void onDestroy() {
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity peoStatusEntity) {
        // Either event reloads page 1 without the load dialog.
        if (peoStatusEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity peoStatusEntity) {
        if (peoStatusEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // The return value tells the list whether more pages exist. No request is made after a
        // short page.
        boolean hasMore = isMore;
        if (hasMore) {
            isShow = false;
            page = page + 1;
            getData();
        }
        return hasMore;
    }

    @Override
    public void onRefresh() {
        // A refresh resets to page 1 but keeps every filter as it is.
        page = 1;
        isShow = false;
        getData();
    }

}
