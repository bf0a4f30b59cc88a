/*
 * Runs a two-tab list screen: tab 0 pages through warning tasks from /precursor/sf/yjrw/lb, and
 * tab 1 pages through tracked enterprises from /precursor/web/yzdqy/listYzdQyLb, both shown in one
 * RecyclerView. Filter choices come from the start-side drawer, the radio group, two dictionary
 * dialogs and an area picker, and they are stored in fields. Every reload goes through getData,
 * which picks the request by currentTab and sends the shared page counter. Warning items can be
 * signed for or handed down to a unit through encrypted GET calls, and each of these reloads from
 * page 1 when it succeeds. Listener classes from the unnamed package reach the private handlers
 * through the public static bridges at the end, and EventBus delivers refresh and unit-choice
 * events between initView and onDestroy.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.RqHcFollowedAdapter;
import com.norvotec.jd831.adapter.RqHcWarningAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SfYjrwListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.YzdQyListVO;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityRqhcListBinding;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiActivityClickListener;
import unnamed.ProviderHelpers;
import unnamed.RqHcClickListener;
import unnamed.RqHcDialogClickListener;
import unnamed.RqHcListListener;
import unnamed.StringHelper;
import unnamed.ZiDianDialogListener;

/**
 * Being the PullLoadMoreListener of binding.recycler is what lets pull-to-refresh and
 * scroll-to-end reach onRefresh and onLoadMore below.
 */
public class RqHcListActivity extends XBaseActivity<ActivityRqhcListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page number sent with every list request. onLoadMore raises it before asking, and
     * the failure paths lower it again when it is above 1, so after a failed load-more it still
     * names the last page that was added to the list.
     */
    private int                  page          = 1;
    /**
     * Total pages from the last successful response of either tab. It starts at 0, so onLoadMore
     * asks for nothing until a response has set it. Both tabs share it, so right after a tab
     * switch it holds the other tab's count until the new response arrives.
     */
    private int                  totalPage     = 0;
    private PeopleInfoEntity     peopleListEntity;
    private String               peoId;
    /**
     * Backing list given to warningAdapter at construction; the response handler clears and
     * refills it in place, never reassigning it, and calls notifyDataSetChanged afterwards.
     */
    private List<SfYjrwListEntity> warningList = new ArrayList<>();
    /**
     * Backing list given to followedAdapter, kept the same way as warningList.
     */
    private List<YzdQyListVO>    followedList  = new ArrayList<>();
    private RqHcWarningAdapter   warningAdapter;
    private RqHcFollowedAdapter  followedAdapter;
    /**
     * 0 selects the warning tab and 1 the followed tab; getData, selectTab and toggleDrawer all
     * branch on it.
     */
    private int                  currentTab    = 0;
    private boolean              isFirstResume = true;

    // Right drawer views
    private DrawerLayout drawerLayout;
    /**
     * Date bounds for the warning request: empty text means no bound, otherwise the text is sent
     * as kssj/jssj exactly as shown, in the form written by onDateStartPicked/onDateEndPicked.
     */
    private TextView     tvDateStart, tvDateEnd;
    /**
     * Keyword boxes read at request time: the warning box is sent under "keyword" and the followed
     * box under "keywords".
     */
    private EditText     etSearchWarning, etSearchFollowed;
    /**
     * Labels for the district and business-status filters (followed tab) and the warning-level
     * filter (warning tab); each is blank when nothing or "全部" is chosen.
     */
    private TextView     tvFilterDistrict, tvFilterStatus, tvFilterYjdj;

    /**
     * Drawer sections; toggleDrawer shows only the one matching currentTab before opening.
     */
    private LinearLayout llWarningFilters, llFollowedFilters;

    // Dict data
    private List<ZiDianEntity> yjdjList      = new ArrayList<>();
    /**
     * Business-status dictionary. Like yjdjList it is empty until its load callback runs, and
     * after that it always starts with a "全部" entry whose code is empty.
     */
    private List<ZiDianEntity> jyztList      = new ArrayList<>();

    // Selected values
    private String             selectedYjdjCode    = "";
    /**
     * Names are kept only to set the labels; requests send just the codes, so choosing "全部" (code
     * "") sends no filter.
     */
    private String             selectedYjdjName    = "";
    /**
     * Last code of the picked area path, sent as xzqhdm by the followed request when non-empty.
     */
    private String             selectedXzqhCode    = "";
    private String             selectedXzqhName    = "";
    /**
     * Sent as jyzt by the followed request when non-empty.
     */
    private String             selectedJyztCode    = "";
    private String             selectedJyztName    = "";

    // Xia fa dialog
    private AlertDialog        xiaFaDialog;
    /**
     * Unit label inside the hand-down dialog; each showXiaFaDialog call replaces it with the new
     * dialog's view, and the XzqhEventEntity handler writes the chosen unit's name into it.
     */
    private TextView           tvHcdw;
    /**
     * Unit chosen for hand-down; showXiaFaDialog clears it, the from-1001 event sets it, and
     * onXiaFaConfirmClick refuses to submit while it is null.
     */
    private DwEntity           selectedDwEntity;
    /**
     * Task the open hand-down dialog acts on, stored when the dialog opens and read by
     * onXiaFaConfirmClick.
     */
    private SfYjrwListEntity    currentXiaFaEntity;

    @Override
    public void initListener() {
        // The number given to each RqHcClickListener in this class matches the order of the
        // ordinal handlers near the end: 2 pairs with onThirdViewClick, which calls onBackClick.
        binding.base.toolbar.setNavigationOnClickListener(new RqHcClickListener(this, 2));
        binding.base.tvRight.setText("筛选");
        binding.base.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray, 0);
        binding.base.tvRight.setCompoundDrawablePadding(8);
        // The label and arrow are set on tvRight, but the click is taken on btRight; 3 pairs with
        // onFourthViewClick, which toggles the drawer.
        binding.base.btRight.setOnClickListener(new RqHcClickListener(this, 3));
    }

    @Override
    public void initView() {
        // Extras "id" and "info" are read here and kept in fields.
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");

        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events between those points.
        EventBus.getDefault().register(this);

        // The order matters: adapters must exist before selectTab(0) attaches warningAdapter, and
        // the drawer views must be found first because the first request in selectTab reads the
        // date and search fields.
        initAdapters();
        initDrawerViews();
        initTabListener();
        selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity event) {
        // Any TaskSpListEntity event reloads the current tab from page 1; the event's content is
        // not read.
        if (event != null) {
            page = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XzqhEventEntity event) {
        // The check for 1001 matches the "from" value put in onSelectUnitClick, so only results
        // from that unit picker are taken. Only the first selected unit is kept, and the label is
        // written only if a hand-down dialog has been built.
        if (event != null && event.getFrom() == 1001) {
            if (event.getSelectedUnits() != null && event.getSelectedUnits().size() > 0) {
                selectedDwEntity = event.getSelectedUnits().get(0);
                if (tvHcdw != null && selectedDwEntity != null) {
                    tvHcdw.setText(selectedDwEntity.getDwmc());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次 resume 已由 selectTab(0) 加载数据，跳过；返回时刷新列表
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Each later resume, such as coming back from a detail or check screen, reloads the
        // current tab from page 1, which replaces the list.
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription must end here or EventBus would keep a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityRqhcListBinding getViewBinding() {
        return ActivityRqhcListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Any number other than 0 loads the followed tab.
        if (currentTab == 0) {
            getMockWarningData();
        } else {
            getMockFollowedData();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response handler clear the list before adding the first page.
        page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // For example, with page 1 and totalPage 3 this moves to page 2, requests it and returns
        // true; at page 3 it returns false and nothing is requested. With totalPage still 0 it
        // always returns false.
        if (page < totalPage) {
            page++;
            getData();
            return true;
        }
        return false;
    }

    private void initAdapters() {
        warningAdapter = new RqHcWarningAdapter(this, warningList);
        followedAdapter = new RqHcFollowedAdapter(this, followedList);

        warningAdapter.setOnItemClickListener(new RqHcWarningAdapter.OnItemClickListener() {
            @Override
            public void onHeChaClick(SfYjrwListEntity item, int position) {
                // Opens the on-site check for a warning task: qybh is passed as a String,
                // creditCode is always empty, and riskLevel falls back to "" when the item has no
                // yjdj.
                long rwbh = item.getBh();
                String enterpriseId = String.valueOf(item.getQybh());
                String enterpriseName = item.getQymc();
                String riskLevel = item.getYjdj() != null ? item.getYjdj().getName() : "";
                Intent intent = new Intent(RqHcListActivity.this, RqHcSichaActivity.class);
                intent.putExtra("rwbh", rwbh);
                intent.putExtra("enterpriseId", enterpriseId);
                intent.putExtra("enterpriseName", enterpriseName);
                intent.putExtra("creditCode", "");
                intent.putExtra("riskLevel", riskLevel);
                startActivity(intent);
            }

            @Override
            public void onItemClick(SfYjrwListEntity item, int position) {
                // The detail screen gets bh and qybh as longs plus the whole item as a
                // Serializable.
                Bundle bundle = new Bundle();
                bundle.putLong("bh", item.getBh());
                bundle.putLong("qybh", item.getQybh());
                bundle.putSerializable("info", item);
                XIntentUtil.redirectToNextActivity(RqHcListActivity.this, RqHcTaskDetailActivity.class, bundle);
            }

            @Override
            public void onQianShouClick(SfYjrwListEntity item, int position) {
                confirmQianShou(item);
            }

            @Override
            public void onXiaFaClick(SfYjrwListEntity item, int position) {
                showXiaFaDialog(item);
            }
        });

        followedAdapter.setOnItemClickListener(new RqHcFollowedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(YzdQyListVO item, int position) {
                // Followed-tab rows open the enterprise detail; the enter and employee buttons
                // below pass bh and name to their screens.
                RqHcEnterpriseDetailActivity.start(RqHcListActivity.this, item);
            }

            @Override
            public void onEnterClick(YzdQyListVO item, int position) {
                RqHcSichaActivity.start(RqHcListActivity.this,
                        item.getBh(), item.getMc(), item.getTyshxydm(), item.getFxdjName());
            }

            @Override
            public void onEmployeeClick(YzdQyListVO item, int position) {
                EmployeeListActivity.start(RqHcListActivity.this, item.getBh(), item.getMc());
            }
        });
    }

    private void initDrawerViews() {
        // Drawer views are looked up by id instead of through binding; most later uses check them
        // for null, but drawerLayout and iv_close_drawer are used directly.
        drawerLayout = findViewById(R.id.drawer_layout);
        tvDateStart = findViewById(R.id.tv_date_start);
        tvDateEnd = findViewById(R.id.tv_date_end);
        etSearchWarning = findViewById(R.id.et_search_warning);
        etSearchFollowed = findViewById(R.id.et_search_followed);
        tvFilterDistrict = findViewById(R.id.tv_filter_district);
        tvFilterStatus = findViewById(R.id.tv_filter_status);
        tvFilterYjdj = findViewById(R.id.tv_filter_yjdj);
        llWarningFilters = findViewById(R.id.ll_warning_filters);
        llFollowedFilters = findViewById(R.id.ll_followed_filters);

        // Load dict data for YJDJ and 经营状态
        loadDictData();

        // 软键盘关闭处理：搜索框失去焦点时隐藏键盘
        android.view.View.OnFocusChangeListener hideKeyboardListener = (v, hasFocus) -> {
            // The keyboard is hidden when a search box loses focus, whatever takes the focus away.
            if (!hasFocus) hideKeyboard();
        };
        // One listener instance serves both search boxes.
        if (etSearchWarning != null) etSearchWarning.setOnFocusChangeListener(hideKeyboardListener);
        if (etSearchFollowed != null) etSearchFollowed.setOnFocusChangeListener(hideKeyboardListener);

        // 点击抽屉空白区域清除搜索框焦点
        RqHcClickListener drawerDismissListener = new RqHcClickListener(this, 4);
        // A click on blank drawer space goes to onClearFocusClick through number 4, which takes
        // focus from the search boxes and so also fires the listener above.
        if (llWarningFilters != null) llWarningFilters.setOnClickListener(drawerDismissListener);
        if (llFollowedFilters != null) llFollowedFilters.setOnClickListener(drawerDismissListener);
        View llDrawerContent = findViewById(R.id.ll_drawer_content);
        if (llDrawerContent != null) llDrawerContent.setOnClickListener(drawerDismissListener);

        // Right drawer: close button
        View ivClose = findViewById(R.id.iv_close_drawer);
        // Number 5 pairs with onSixthViewClick, which calls onDrawerCloseClick.
        ivClose.setOnClickListener(new RqHcClickListener(this, 5));

        // Date pickers
        if (tvDateStart != null) { tvDateStart.setText(""); tvDateStart.setHint("开始日期"); tvDateStart.setOnClickListener(new RqHcClickListener(this, 6)); }
        // Both dates start empty because the warning request treats any non-empty text as a date
        // bound; the hint is shown instead.
        if (tvDateEnd != null) { tvDateEnd.setText(""); tvDateEnd.setHint("结束日期"); tvDateEnd.setOnClickListener(new RqHcClickListener(this, 7)); }

        // Filters
        if (tvFilterYjdj != null) tvFilterYjdj.setOnClickListener(new RqHcClickListener(this, 8));
        // Numbers 8 to 10 open the warning-level, district and business-status pickers, in the
        // same order as the ordinal handlers.
        if (tvFilterDistrict != null) tvFilterDistrict.setOnClickListener(new RqHcClickListener(this, 9));
        if (tvFilterStatus != null) tvFilterStatus.setOnClickListener(new RqHcClickListener(this, 10));

        // Reset / Confirm
        TextView btnReset = findViewById(R.id.tv_btn_reset);
        TextView btnConfirm = findViewById(R.id.tv_btn_confirm);
        // Reset (11) only clears the fields and labels; nothing reloads until confirm (12) closes
        // the drawer and requests page 1.
        if (btnReset != null) btnReset.setOnClickListener(new RqHcClickListener(this, 11));
        if (btnConfirm != null) btnConfirm.setOnClickListener(new RqHcClickListener(this, 12));

        // 抽屉关闭时隐藏键盘
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // Closing the drawer by any means also hides the keyboard.
            @Override public void onDrawerClosed(View drawerView) { super.onDrawerClosed(drawerView); hideKeyboard(); }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                // Hiding it as soon as a drag starts keeps the keyboard from staying up while the
                // drawer slides.
                if (newState == DrawerLayout.STATE_DRAGGING) {
                    hideKeyboard();
                }
            }
        });
    }

    private void initTabListener() {
        // Numbers 0 and 1 pair with onFirstViewClick and onSecondViewClick, which select tab 0 and
        // tab 1.
        binding.tvTab1.setOnClickListener(new RqHcClickListener(this, 0));
        binding.tvTab2.setOnClickListener(new RqHcClickListener(this, 1));

        // Warning 筛选切换 → 直接重新查询数据
        binding.rgFilter.setOnCheckedChangeListener((group, checkedId) -> {
            // applyFilterParams reads the checked button when the request is built, so this only
            // needs to restart from page 1.
            page = 1;
            getData();
        });
    }

    private void selectTab(int index) {
        // currentTab is set before getData at the end so that the dispatch picks the new tab.
        currentTab = index;
        if (index == 0) {
            binding.tvTab1.setBackgroundResource(R.drawable.shape_white_corner_5);
            binding.tvTab1.setTextColor(getResources().getColor(R.color.color_main));
            binding.tvTab2.setBackground(null);
            binding.tvTab2.setTextColor(getResources().getColor(R.color.color_66));
            // The radio filters only affect the warning request, so their bar is hidden on the
            // followed tab.
            binding.hsvFilter.setVisibility(View.VISIBLE);
            binding.recycler.getRecyclerView().setAdapter(warningAdapter);
        } else {
            binding.tvTab2.setBackgroundResource(R.drawable.shape_white_corner_5);
            binding.tvTab2.setTextColor(getResources().getColor(R.color.color_main));
            binding.tvTab1.setBackground(null);
            binding.tvTab1.setTextColor(getResources().getColor(R.color.color_66));
            binding.hsvFilter.setVisibility(View.GONE);
            binding.recycler.getRecyclerView().setAdapter(followedAdapter);
        }
        // The new tab's list keeps its old contents until its page-1 response clears it.
        page = 1;
        getData();
    }

    private void toggleDrawer() {
        // Opening first shows only the filter section for the current tab, since each request
        // reads a different set of drawer fields.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Show the matching filter based on current tab
            if (llWarningFilters != null)
                llWarningFilters.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
            if (llFollowedFilters != null)
                llFollowedFilters.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    // ==================== Dict Data ====================

    private void loadDictData() {
        // 预警等级
        FactoryUtils.getBaseDataType(this, "sf_yjdj", new RqHcListListener(this, 1));
        // 经营状态
        FactoryUtils.getBaseDataType(this, "sfqy_jyzt", new RqHcListListener(this, 2));
    }


    /** 显示行政区划选择弹窗 */
    private void showXzqhDialog() {
        // The area picker starts from the logged-in user's area code; its result arrives in
        // onXzqhPicked through RqHcListListener number 4 and the bridges.
        AreaPickerView3Dialog dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
        dialog.show();
        dialog.setAreaPickerViewCallback(new RqHcListListener(this, 4));
    }

    private void showYjdjDialog() {
        // An empty list means the dictionary has not arrived, because every completed load adds at
        // least the "全部" entry. Both dictionaries are requested again and the user is asked to try
        // later.
        if (yjdjList.isEmpty()) {
            XToastUtil.showToast(this, "预警等级数据加载中，请稍后");
            loadDictData();
            return;
        }
        // The cast holds because yjdjList is created as an ArrayList and only cleared or added to
        // afterwards.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) yjdjList);
        dialog.setOnClickDataListener(new ZiDianDialogListener(this, dialog, 0));
        dialog.show();
    }

    private void showJyztDialog() {
        if (jyztList.isEmpty()) {
            XToastUtil.showToast(this, "经营状态数据加载中，请稍后");
            loadDictData();
            return;
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) jyztList);
        dialog.setOnClickDataListener(new ZiDianDialogListener(this, dialog, 1));
        dialog.show();
    }


    /**
     * 预警等级选择结果回调
     * @param dialog：字典选择弹出框
     */
    private void onYjdjSelected(BaseZiDianDialog dialog) {
        // Null parts of the chosen entry become "", so a missing code sends no filter.
        ZiDianEntity selected = dialog.getData();
        if (selected != null) {
            selectedYjdjCode = selected.getDm() != null ? selected.getDm() : "";
            selectedYjdjName = selected.getMc() != null ? selected.getMc() : "";
            // "全部" shows as a blank label, matching the state after reset.
            if (tvFilterYjdj != null) tvFilterYjdj.setText("全部".equals(selectedYjdjName) ? "" : selectedYjdjName);
        }
    }

    /**
     * 预警等级字典加载回调
     * @param list：该接口获取到的数据
     */
    private void onYjdjLoaded(List<ZiDianEntity> list) {
        // Clearing first keeps repeated loads, which showYjdjDialog can start, from adding
        // duplicates. For example, a response of [A, B] gives [全部, A, B], and a null response
        // gives just [全部].
        yjdjList.clear();
        ZiDianEntity all = new ZiDianEntity();
        all.setDm("");
        all.setMc("全部");
        yjdjList.add(all);
        if (list != null) yjdjList.addAll(list);
    }


    /**
     * 经营状态选择结果回调
     * @param dialog：字典选择弹出框
     */
    private void onJyztSelected(BaseZiDianDialog dialog) {
        ZiDianEntity selected = dialog.getData();
        if (selected != null) {
            // Same handling as onYjdjSelected, for the business-status filter.
            selectedJyztCode = selected.getDm() != null ? selected.getDm() : "";
            selectedJyztName = selected.getMc() != null ? selected.getMc() : "";
            if (tvFilterStatus != null) tvFilterStatus.setText("全部".equals(selectedJyztName) ? "" : selectedJyztName);
        }
    }

    /**
     * 经营状态 sfqy_jyzt 字典加载回调
     * @param list：该接口获取到的数据
     */
    private void onJyztLoaded(List<ZiDianEntity> list) {
        // Same rebuild as onYjdjLoaded: for example, [X] becomes [全部, X].
        jyztList.clear();
        ZiDianEntity all = new ZiDianEntity();
        all.setDm("");
        all.setMc("全部");
        jyztList.add(all);
        if (list != null) jyztList.addAll(list);
    }

    /**
     * 核查地区选择结果回调
     * @param nameList：地区名称集合
     * @param codeList：地区编码集合,最后一个为选择的地区
     */
    private void onXzqhPicked(List<String> nameList, List<String> codeList) {
        // The last code in codeList is taken as the chosen area, and the whole name path is joined
        // by StrUtils for the label; only the code is sent.
        selectedXzqhCode = (String) ProviderHelpers.getWithOffset(codeList, -1);
        selectedXzqhName = StrUtils.listToStringText(nameList);
        if (tvFilterDistrict != null) tvFilterDistrict.setText(selectedXzqhName);
    }

    // ==================== Warning Tab Mock Data ====================

    /**
     * 核查任务抽屉页确定按钮点击监听
     * @param view：触发控件
     */
    private void onDrawerConfirmClick(View view) {
        // Confirm applies whatever the drawer fields hold by reloading the current tab from page
        // 1.
        drawerLayout.closeDrawer(GravityCompat.START);
        page = 1;
        getData();
    }


    /**
     * 核查任务抽屉页清除搜索框焦点监听
     * @param v：触发控件
     */
    private void onClearFocusClick(View v) {
        // Clearing focus on both boxes covers whichever tab's section is showing.
        if (etSearchWarning != null) etSearchWarning.clearFocus();
        if (etSearchFollowed != null) etSearchFollowed.clearFocus();
        hideKeyboard();
    }

    private void applyFilterParams(Map<String, Object> params) {
        // Adds at most one status key: rb_all, or any other id, adds nothing. The first two
        // buttons set hczt and the last three set hcjg, so hczt and hcjg are never sent together.
        RadioGroup rg = binding.rgFilter;
        int checkedId = rg.getCheckedRadioButtonId();
        
        if (checkedId == R.id.rb_all) { // 全部：不传参数
        } else if (checkedId == R.id.rb_dai_qian_shou) { // 待签收
            params.put("hczt", "1");
        } else if (checkedId == R.id.rb_he_cha_zhong) { // 核查中
            params.put("hczt", "2");
        } else if (checkedId == R.id.rb_li_an_zhen_cha) { // 立案侦查
            params.put("hcjg", "2");
        } else if (checkedId == R.id.rb_zheng_zai_chu_zhi) { // 正在处置
            params.put("hcjg", "3");
        } else if (checkedId == R.id.rb_ting_ye_zheng_dun) { // 停业整顿
            params.put("hcjg", "4");
        }
    }

    /**
     * 获取核查任务列表数据
     * /precursor/sf/yjrw/lb
     */
    private void getMockWarningData() {
        // Builds the warning-list request: the map returned by CommonHelper becomes the JSON body,
        // and it is filled with the page, filters, dates, keyword and level below.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/precursor/sf/yjrw/lb"));
        Map<String, Object> paramMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type","application/json","Origin-Content-Type","application/json");
        StringHelper.putTwoEntries(page, paramMap, "page", 20, "rows");
        applyFilterParams(paramMap);
        //日期
        if(tvDateStart!=null && tvDateStart.getText()!=null && tvDateStart.getText().length()>0){
            // Date text goes out unchanged, so its form is whatever the date callbacks wrote.
            paramMap.put("kssj", tvDateStart.getText().toString());
        }
        if(tvDateEnd!=null && tvDateEnd.getText()!=null && tvDateEnd.getText().length()>0){
            paramMap.put("jssj", tvDateEnd.getText().toString());
        }
        //编号或名称
        if(etSearchWarning!=null && etSearchWarning.getText()!=null && etSearchWarning.getText().length()>0){
            // The keyword is only added when the box has text, so an empty box sends no keyword
            // key.
            AppUiHelpers.putEditText(etSearchWarning, paramMap,"keyword");
        }
        //预警等级
        String selectedLevel = getSelectedYjdj();
        if (selectedLevel != null && !selectedLevel.isEmpty()) {
            paramMap.put("yjdj", selectedLevel);
        }

        // The whole parameter map is turned into JSON and encrypted with the "params_token" value
        // from the shared cache, and the result is posted as the request body.
        String content = CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, content, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot see the nested generic page type
                // through a plain Class.
                XResultData<XResultPageData<SfYjrwListEntity>> resultData = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<SfYjrwListEntity>>>(){}.getType());
                if (resultData.getStatus()==0){
                    //第一页清空数据
                    if(page==1)
                        warningList.clear();
                    if(resultData.getData()!=null) {
                        // totalPage is taken from every successful response, so onLoadMore follows
                        // the server's latest count.
                        totalPage = resultData.getData().getTotalPage();
                        // For example, an empty page 2 leaves the list and the no-data label as
                        // they were, while an empty page 1 leaves the list cleared and shows the
                        // label.
                        if(resultData.getData().getRecords()!=null && resultData.getData().getRecords().size()>0) {
                            //更新本地数据
                            warningList.addAll(resultData.getData().getRecords());
                            binding.tvNoData.setVisibility(View.GONE);
                        }else{
                            if (page == 1)
                                binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(page==1)
                            binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                    warningAdapter.notifyDataSetChanged();
                }else{
                    // Stepping back lets the next load-more ask for the same page again: a failure
                    // on page 3 leaves page at 2, and the next onLoadMore requests 3 again.
                    if (page > 1) page--;
                    XToastUtil.showToast(RqHcListActivity.this, resultData.getErrorInfo());
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) page--;
                XToastUtil.showToast(RqHcListActivity.this, msg);
            }
            @Override
            public void onFinished() {
                // Runs after success or failure and ends the refresh or load-more indicator either
                // way.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    // ==================== Followed Tab Mock Data ====================

    /**
     * 获取已跟踪企业管理列表
     * /precursor/web/yzdqy/listYzdQyLb
     */
    private void getMockFollowedData() {

        // Same flow as the warning request, but with keyword key "keywords", area and status
        // filters, no date or level filters, and the radio group not read.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/precursor/web/yzdqy/listYzdQyLb"));
        Map<String, Object> paramMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type","application/json","Origin-Content-Type","application/json");
        StringHelper.putTwoEntries(page, paramMap, "page", 20, "rows");
        //编号或名称
        if(etSearchFollowed!=null && etSearchFollowed.getText()!=null && etSearchFollowed.getText().length()>0){
            AppUiHelpers.putEditText(etSearchFollowed, paramMap,"keywords");
        }
        // The district and status codes come from the picker callbacks and are cleared by reset.
        if(selectedXzqhCode!=null && !selectedXzqhCode.isEmpty()){
            paramMap.put("xzqhdm", selectedXzqhCode);
        }
        if(selectedJyztCode!=null && !selectedJyztCode.isEmpty()){
            paramMap.put("jyzt", selectedJyztCode);
        }

        String content = CommonHelper.encryptMapAsJson(paramMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, content, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<YzdQyListVO>> resultData = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<YzdQyListVO>>>(){}.getType());
                if (resultData.getStatus()==0){
                    //第一页清空数据
                    if(page==1)
                        followedList.clear();
                    if(resultData.getData()!=null) {
                        // Page handling and the no-data label follow the same rules as the warning
                        // handler.
                        totalPage = resultData.getData().getTotalPage();
                        if(resultData.getData().getRecords()!=null && resultData.getData().getRecords().size()>0) {
                            //更新本地数据
                            followedList.addAll(resultData.getData().getRecords());
                            binding.tvNoData.setVisibility(View.GONE);
                        }else{
                            if (page == 1)
                                binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(page==1)
                            binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                    followedAdapter.notifyDataSetChanged();
                }else{
                    // A failed load-more steps the page back here as well, so the same page can be
                    // asked for again.
                    if (page > 1) page--;
                    XToastUtil.showToast(RqHcListActivity.this, resultData.getErrorInfo());
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                if (page > 1) page--;
                XToastUtil.showToast(RqHcListActivity.this, msg);
            }
            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        });


    }

    /**
     * Returns the code, not the name, so "全部" gives "".
     */
    private String getSelectedYjdj() {
        return selectedYjdjCode;
    }

    // ==================== Dialogs ====================

    private void confirmQianShou(SfYjrwListEntity item) {
        // Build custom confirm dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The transparent window background lets the dialog_confirm layout's own background show.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        tvMessage.setText("签收后将无法转发，确认签收吗？");

        // Cancel only dismisses; confirm carries both the dialog and the item so that
        // onConfirmSignClick can dismiss it and sign for that task.
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new RqHcDialogClickListener(dialog, 1));
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new MultiActivityClickListener(this, dialog, item, 1));

        dialog.show();
        if (dialog.getWindow() != null) {
            // The width is 280 dp turned into pixels and rounded: with density 3.0 that is 840.5,
            // truncated to 840 px; the height wraps its content.
            dialog.getWindow().setLayout((int) (280 * getResources().getDisplayMetrics().density + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The view argument is only there to fit the click-callback shape and is not read.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onConfirmSignClick(AlertDialog dialog, SfYjrwListEntity item, View v) {
        // The dialog is closed before the request starts; its result is reported by toast only.
        dialog.dismiss();
        // Call signing API: /precursor/sf/yjrw/qs?query=加密参数 (GET)
        submitQianShou(item);
    }

    private void submitQianShou(SfYjrwListEntity item) {
        // biz_data 明文为 URL query string
        String bizData = "rwbh=" + item.getBh();
        // The plain text "rwbh=<bh>", for example "rwbh=42", is encrypted with the cached
        // "params_token" value, and the ciphertext is appended straight after query=.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), bizData);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/precursor/sf/yjrw/qs?query=",query));
        // Sent as a GET with these headers; the parameters travel only in the encrypted query.
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "签收中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<Boolean> resultData = gson.fromJson(response, new TypeToken<XResultData<Boolean>>(){}.getType());
                // A successful sign-for reloads the current tab from page 1 so that the row shows
                // its new state.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcListActivity.this, "签收成功");
                    page = 1;
                    getData();
                } else {
                    XToastUtil.showToast(RqHcListActivity.this, resultData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(RqHcListActivity.this, "签收失败：" + msg);
            }
            @Override
            public void onFinished() {}
        });
    }

    private void showXiaFaDialog(SfYjrwListEntity item) {
        // Each call builds a new dialog and replaces xiaFaDialog and tvHcdw. The unit is cleared
        // so that a choice from an earlier dialog cannot be submitted for this task.
        currentXiaFaEntity = item;
        selectedDwEntity = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_xiafa, null);
        builder.setView(dialogView);
        xiaFaDialog = builder.create();
        if (xiaFaDialog.getWindow() != null) {
            xiaFaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        tvHcdw = dialogView.findViewById(R.id.tv_hcdw);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        // Numbers 13 to 15 pair with the unit picker, cancel and confirm handlers.
        tvHcdw.setOnClickListener(new RqHcClickListener(this, 13));
        tvCancel.setOnClickListener(new RqHcClickListener(this, 14));
        tvConfirm.setOnClickListener(new RqHcClickListener(this, 15));

        xiaFaDialog.show();
    }

    // ==================== 对话框监听 ====================

    /**
     * 下发弹出框：核查单位选择点击监听
     * @param view：触发控件
     */
    private void onSelectUnitClick(View view) {
        Bundle bundle = new Bundle();
        // from 1001 is the value the XzqhEventEntity handler checks for before it takes the chosen
        // unit.
        bundle.putInt("from", 1001);
        bundle.putString("title", "选择核查单位");
        XIntentUtil.redirectToNextActivity(this, ThreeLevelSingleChoiceActivity.class, bundle);
    }


    /**
     * 核查任务抽屉页：开始日期选择结果回调
     * @param year：年
     * @param month：月
     * @param dayOfMonth：日
     */
    private void onDateStartPicked(int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added and both fields are padded to two
        // digits; for example, month 0 and day 5 become "-01-05".
        String date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth);
        tvDateStart.setText(date);
    }


    /**
     * 核查任务抽屉页：开始日期点击监听
     * @param view：触发控件
     */
    private void onDateStartClick(View view) {
        // The date picker's result returns through RqHcListListener number 3 to the date
        // callbacks.
        DialogUtils.showDatePickerDialog(this, new RqHcListListener(this, 3));
    }


    /**
     * 标题栏返回按钮点击监听
     * @param view：触发控件
     */
    private void onBackClick(View view) {
        finish();
    }


    /**
     * 标题栏筛选按钮点击监听
     * @param view：触发控件
     */
    private void onFilterClick(View view) {
        toggleDrawer();
    }


    /**
     * 第一个标签点击监听
     * @param view：触发控件
     */
    private void onTab1Click(View view) {
        selectTab(0);
    }


    /**
     * 第二个标签点击监听
     * @param view：触发控件
     */
    private void onTab2Click(View view) {
        selectTab(1);
    }


    /**
     * 核查任务抽屉页：结束日期选择结果回调
     * @param year：年
     * @param month：月
     * @param dayOfMonth：日
     */
    private void onDateEndPicked(int year, int month, int dayOfMonth) {
        // Same formatting as onDateStartPicked, written to the end-date label.
        String date = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth);
        tvDateEnd.setText(date);
    }


    /**
     * 核查任务抽屉页：结束日期点击监听
     * @param view：触发控件
     */
    private void onDateEndClick(View view) {
        DialogUtils.showDatePickerDialog(this, new RqHcListListener(this, 0));
    }


    /**
     * 核查任务抽屉页重置按钮点击监听
     * @param view：触发控件
     */
    private void onDrawerResetClick(View view) {
        // Reset clears the filters of both tabs, codes as well as labels, but leaves the radio
        // group and the data as they are.
        if (tvDateStart != null) tvDateStart.setText("");
        if (tvDateEnd != null) tvDateEnd.setText("");
        if (etSearchWarning != null) etSearchWarning.setText("");
        if (tvFilterYjdj != null) tvFilterYjdj.setText("");
        selectedYjdjCode = "";
        selectedYjdjName = "";
        if (etSearchFollowed != null) etSearchFollowed.setText("");
        if (tvFilterDistrict != null) tvFilterDistrict.setText("");
        selectedXzqhCode = "";
        selectedXzqhName = "";
        if (tvFilterStatus != null) tvFilterStatus.setText("");
        selectedJyztCode = "";
        selectedJyztName = "";
    }

    /**
     * 核查任务抽屉页关闭按钮点击监听
     * @param view：触发控件
     */
    private void onDrawerCloseClick(View view) {
        if (etSearchWarning != null) etSearchWarning.clearFocus();
        if (etSearchFollowed != null) etSearchFollowed.clearFocus();
        hideKeyboard();
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private void hideKeyboard() {
        // The focused view's window token is used when there is one, and the decor view's token
        // when nothing has focus, so the call still has a window to act on.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            } else {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * 核查任务抽屉页经营状态回调
     * @param view：触发控件
     */
    private void onJyztFilterClick(View view) {
        showJyztDialog();
    }


    /**
     * 核查任务抽屉页核查地区回调
     * @param view：触发控件
     */
    private void onDistrictFilterClick(View view) {
        showXzqhDialog();
    }


    /**
     * 核查任务抽屉页预警等级回调
     * @param view：触发控件
     */
    private void onYjdjFilterClick(View view) {
        showYjdjDialog();
    }


    /**
     * 下发弹出框取消按钮点击监听
     * @param view：触发控件
     */
    private void onXiaFaCancelClick(View view) {
        // Dismisses the current hand-down dialog; the chosen unit stays in selectedDwEntity until
        // the next showXiaFaDialog clears it.
        xiaFaDialog.dismiss();
    }


    /**
     * 下发弹出框确定按钮点击监听
     * @param view：触发控件
     */
    private void onXiaFaConfirmClick(View view) {
        // A task cannot be handed down without a unit; the dialog stays open so that one can be
        // chosen.
        if (selectedDwEntity == null) {
            XToastUtil.showToast(this, "请选择核查单位");
            return;
        }
        // Uses the task stored when the dialog opened, not anything from the clicked view.
        submitXiaFa(currentXiaFaEntity, selectedDwEntity, xiaFaDialog);
    }

    /**
     * 下发弹出框：提交转发
     * /precursor/sf/yjrw/zf
     */
    private void submitXiaFa(SfYjrwListEntity item, DwEntity dwEntity, AlertDialog dialog) {
        // rwbh（long 转字符串）+ & + dwdm + & + dwmc，dwmc 未 URL encode
        String bizData = "rwbh=" + item.getBh()
                + "&dwdm=" + dwEntity.getDwdm()
                + "&dwmc=" + dwEntity.getDwmc();
        // This uses a different helper from submitQianShou, given the cache key name instead of
        // its value. For example, bh 7, dwdm "A1" and dwmc "X" give the plain text
        // "rwbh=7&dwdm=A1&dwmc=X".
        String query = CommonHelper.encryptCachedString( "params_token",bizData);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/precursor/sf/yjrw/zf?query=",query));
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "转发中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<Boolean> resultData = gson.fromJson(response, new TypeToken<XResultData<Boolean>>(){}.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcListActivity.this, "转发成功");
                    // The dialog is closed only on success, so after an error the user can retry
                    // or choose another unit.
                    dialog.dismiss();
                    page = 1;
                    getData();
                } else {
                    XToastUtil.showToast(RqHcListActivity.this, resultData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(RqHcListActivity.this, "转发失败：" + msg);
            }
            @Override
            public void onFinished() {}
        });
    }

    // ==================== 监听器回调入口 ====================
    // 供 unnamed 包中的监听器类调用本页面的私有回调

    public static void callOnTab1Click(RqHcListActivity activity, View view) {
        // Each callOn* method forwards to the private handler of the same name, which lets
        // listener classes in another package reach it.
        activity.onTab1Click(view);
    }

    public static void callOnDateStartClick(RqHcListActivity activity, View view) {
        activity.onDateStartClick(view);
    }

    public static void callOnDateEndPicked(RqHcListActivity activity, int year, int month, int dayOfMonth) {
        activity.onDateEndPicked(year, month, dayOfMonth);
    }

    public static void callOnJyztSelected(RqHcListActivity activity, BaseZiDianDialog dialog) {
        activity.onJyztSelected(dialog);
    }

    /**
     * Static because it needs no activity; it only closes the given dialog.
     */
    public static void callDismissDialog(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void callOnDateEndClick(RqHcListActivity activity, View view) {
        activity.onDateEndClick(view);
    }

    public static void callOnJyztFilterClick(RqHcListActivity activity, View view) {
        activity.onJyztFilterClick(view);
    }

    public static void callOnBackClick(RqHcListActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void callOnYjdjFilterClick(RqHcListActivity activity, View view) {
        activity.onYjdjFilterClick(view);
    }

    public static void callOnDateStartPicked(RqHcListActivity activity, int year, int month, int dayOfMonth) {
        activity.onDateStartPicked(year, month, dayOfMonth);
    }

    public static void callOnSelectUnitClick(RqHcListActivity activity, View view) {
        activity.onSelectUnitClick(view);
    }

    /**
     * The raw lists arrive unchecked, so their elements must be Strings, because onXzqhPicked
     * casts the last code to String.
     */
    public static void callOnXzqhPicked(RqHcListActivity activity, List nameList, List codeList) {
        activity.onXzqhPicked(nameList, codeList);
    }

    public static void callOnDrawerConfirmClick(RqHcListActivity activity, View view) {
        activity.onDrawerConfirmClick(view);
    }

    public static void callOnClearFocusClick(RqHcListActivity activity, View view) {
        activity.onClearFocusClick(view);
    }

    public static void callOnDistrictFilterClick(RqHcListActivity activity, View view) {
        activity.onDistrictFilterClick(view);
    }

    public static void callOnXiaFaConfirmClick(RqHcListActivity activity, View view) {
        activity.onXiaFaConfirmClick(view);
    }

    public static void callOnDrawerResetClick(RqHcListActivity activity, View view) {
        activity.onDrawerResetClick(view);
    }

    public static void callOnDrawerCloseClick(RqHcListActivity activity, View view) {
        activity.onDrawerCloseClick(view);
    }

    public static void callOnXiaFaCancelClick(RqHcListActivity activity, View view) {
        activity.onXiaFaCancelClick(view);
    }

    /**
     * Raw list forwarded unchecked; only its elements are added after the "全部" entry.
     */
    public static void callOnYjdjLoaded(RqHcListActivity activity, List list) {
        activity.onYjdjLoaded(list);
    }

    public static void callOnTab2Click(RqHcListActivity activity, View view) {
        activity.onTab2Click(view);
    }

    public static void callOnFilterClick(RqHcListActivity activity, View view) {
        activity.onFilterClick(view);
    }

    public static void callOnYjdjSelected(RqHcListActivity activity, BaseZiDianDialog dialog) {
        activity.onYjdjSelected(dialog);
    }

    public static void callOnJyztLoaded(RqHcListActivity activity, List list) {
        activity.onJyztLoaded(list);
    }

    public static void callOnConfirmSignClick(RqHcListActivity activity, AlertDialog dialog, SfYjrwListEntity entity, View view) {
        activity.onConfirmSignClick(dialog, entity, view);
    }

    // 供 RqHcClickListener（按构造时的序号 0~15）、RqHcListListener、MultiActivityClickListener、RqHcDataListener 调用

    public static void onFirstViewClick(RqHcListActivity activity, View view) {
        // In order, these sixteen handlers match the numbers 0 to 15 given to RqHcClickListener in
        // this class: tabs, back, filter, clear focus, drawer close, two dates, three filters,
        // reset, confirm, unit picker, hand-down cancel and hand-down confirm.
        activity.onTab1Click(view);
    }

    public static void onSecondViewClick(RqHcListActivity activity, View view) {
        activity.onTab2Click(view);
    }

    public static void onThirdViewClick(RqHcListActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onFourthViewClick(RqHcListActivity activity, View view) {
        activity.onFilterClick(view);
    }

    public static void onFifthViewClick(RqHcListActivity activity, View view) {
        activity.onClearFocusClick(view);
    }

    public static void onSixthViewClick(RqHcListActivity activity, View view) {
        activity.onDrawerCloseClick(view);
    }

    public static void onSeventhViewClick(RqHcListActivity activity, View view) {
        activity.onDateStartClick(view);
    }

    public static void onEighthViewClick(RqHcListActivity activity, View view) {
        activity.onDateEndClick(view);
    }

    public static void onNinthViewClick(RqHcListActivity activity, View view) {
        activity.onYjdjFilterClick(view);
    }

    public static void onTenthViewClick(RqHcListActivity activity, View view) {
        activity.onDistrictFilterClick(view);
    }

    public static void onEleventhViewClick(RqHcListActivity activity, View view) {
        activity.onJyztFilterClick(view);
    }

    public static void onTwelfthViewClick(RqHcListActivity activity, View view) {
        activity.onDrawerResetClick(view);
    }

    public static void onThirteenthViewClick(RqHcListActivity activity, View view) {
        activity.onDrawerConfirmClick(view);
    }

    public static void onFourteenthViewClick(RqHcListActivity activity, View view) {
        activity.onSelectUnitClick(view);
    }

    public static void onFifteenthViewClick(RqHcListActivity activity, View view) {
        activity.onXiaFaCancelClick(view);
    }

    public static void onSixteenthViewClick(RqHcListActivity activity, View view) {
        activity.onXiaFaConfirmClick(view);
    }

    /**
     * It has the same name as the private instance method, but the leading activity parameter
     * makes it a separate static overload.
     */
    public static void onConfirmSignClick(RqHcListActivity activity, AlertDialog dialog, SfYjrwListEntity entity, View view) {
        activity.onConfirmSignClick(dialog, entity, view);
    }

    /**
     * The date, dictionary and area forwards below repeat the callOn* bridges under other names,
     * for the data listeners.
     */
    public static void onDateStartPicked(RqHcListActivity activity, int year, int month, int dayOfMonth) {
        activity.onDateStartPicked(year, month, dayOfMonth);
    }

    public static void onDateEndPicked(RqHcListActivity activity, int year, int month, int dayOfMonth) {
        activity.onDateEndPicked(year, month, dayOfMonth);
    }

    public static void onYjdjLoaded(RqHcListActivity activity, List list) {
        activity.onYjdjLoaded(list);
    }

    public static void onJyztLoaded(RqHcListActivity activity, List list) {
        activity.onJyztLoaded(list);
    }

    public static void onXzqhPicked(RqHcListActivity activity, List nameList, List codeList) {
        activity.onXzqhPicked(nameList, codeList);
    }

    public static void onYjdjSelected(RqHcListActivity activity, BaseZiDianDialog dialog) {
        activity.onYjdjSelected(dialog);
    }

    /**
     * Named onJyztChosen but forwards to onJyztSelected, the same as callOnJyztSelected.
     */
    public static void onJyztChosen(RqHcListActivity activity, BaseZiDianDialog dialog) {
        activity.onJyztSelected(dialog);
    }
}
