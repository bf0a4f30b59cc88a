/*
 * Shows the inventory check record list. initView sets up the recycler, its pull listener and the
 * EventBus registration, and initListener sets up the add button, the status picker and the search
 * box. Every load path (search, refresh, load-more, editor action, posted event) resets page and
 * isShow and then calls getData. getData rebuilds a fixed ten-record list, filters it by submitter
 * text and optional date bounds, and replaces the adapter contents. icCheck is cleared when an
 * editor action starts a load and set again once a load completes. The static methods at the end
 * forward to the private instance handlers.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityKucunListBinding;
import com.norvotec.jd831.ui.works.ywjc.kucun.adapter.KucunRecordAdapter;
import com.norvotec.jd831.ui.works.ywjc.kucun.adapter.KucunRecordBean;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class KucunListActivity extends XBaseActivity<ActivityKucunListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * page counts from 1; onLoadMore advances it only while it is below totalPage, which starts at
     * 0 and is assigned only in KucunListCallback.onSuccess.
     */
    int page = 1;
    int totalPage = 0;
    private boolean isShow = true;
    /**
     * Guard for onEditorAction: while true, an editor action starts one load and clears it;
     * loadMockData and KucunListCallback.onFinished set it back to true.
     */
    boolean icCheck = true;
    private String zkcy;
    // 日期筛选范围，为空时不按日期过滤
    private final String startTime = "";
    private final String endTime = "";
    /**
     * Holds the code from the status dialog; the initial empty string means no status has been
     * chosen yet.
     */
    private String fsTypeCode = "";

    // 格式化日期用于显示（只显示月-日）
    private String formatDateForDisplay(String dateStr) {
        // Null, empty or shorter than ten characters is returned unchanged, so substring cannot
        // throw; for example "2023.04.19 12:12:12" yields characters 5 to 9, "04.19".
        if (TextUtils.isEmpty(dateStr) || dateStr.length() < 10) {
            return dateStr;
        }
        // 只显示月-日，去掉年份
        return dateStr.substring(5, 10);
    }
    
    /**
     * 显示选择弹窗
     */
    private void showTimeRangeDialog(View v) {
        // 生成模拟数据
        ArrayList<CodeNameEntity> codeNameEntityArrayList = generateMockTimeRangeData();
        // The selection callback captures this dialog instance so onTimeRangeSelected can read its
        // chosen entry.
        CodeNameDialog dialog = new CodeNameDialog(this, codeNameEntityArrayList);
        dialog.setOnClickDataListener(() -> onTimeRangeSelected(dialog));
        dialog.show();
    }
    
    /**
     * 生成库存状态选项数据
     */
    private ArrayList<CodeNameEntity> generateMockTimeRangeData() {
        // Each entry pairs a label with a code: the stock-matches label carries "1" and the
        // stock-abnormal label carries "0", and the dialog lists them in this order.
        ArrayList<CodeNameEntity> list = new ArrayList<>();
        
        // 提供库存状态选项
        list.add(new CodeNameEntity("库存吻合", "1"));
        list.add(new CodeNameEntity("库存异常", "0"));
        
        return list;
    }


    /**
     * 处理选择结果
     */
    private void onTimeRangeSelected(CodeNameDialog dialog) {
        // The helper receives the dialog and the date label view, and whatever it returns replaces
        // fsTypeCode.
        fsTypeCode = StringHelper.applyCodeSelection(dialog, binding.tvDate);
    }


    @Override
    public ActivityKucunListBinding getViewBinding() {
        return ActivityKucunListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new KucunRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);
        // zkcy stays null if the launching intent carries no such extra.
        zkcy = getIntent().getStringExtra("zkcy");
        // Registered here and unregistered in onDestroy, so onEvent receives posts only between
        // these two calls.
        EventBus.getDefault().register(this);
        setTitle("库存盘点检测记录");
    }

    @Override
    public void initListener() {
        binding.etSearch.setOnEditorActionListener(this);
        
        // 新增记录按钮
        binding.fab.setOnClickListener(v -> openAdd(v));
        
        // 设置选择点击监听器
        binding.dateContainer.setOnClickListener(v -> showTimeRangeDialog(v));
        
        // 搜索框回车键监听
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search, Done and a hardware Enter key all start a search; event is null for plain
            // IME actions, hence the null check before reading its key code.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || 
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                
                // 隐藏键盘
                XAppUtil.hideKeyboard(this);
                
                // 执行搜索
                page = 1;
                isShow = true;
                getData();
                
                // Returning true consumes the action, so the editor does no further handling of
                // it.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with isShow false, unlike the search path, which
        // sets it true.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returning false tells the layout there is nothing more to load; for example, with
        // totalPage 0, the test 1 < 0 fails and no load happens.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void getData() {
        // 直接加载mock数据，不访问网络
        loadMockData();
    }
    
    /**
     * 加载模拟数据
     */
    private void loadMockData() {
        // 创建模拟数据列表
        ArrayList<KucunRecordBean> mockDataList = new ArrayList<>();
        
        // 添加10条模拟数据
        mockDataList.add(new KucunRecordBean("成都市安全生产监督管理局", "合格", "2023.04.19 12:12:12", "唐三藏", "13812345678", "", 2));
        mockDataList.add(new KucunRecordBean("成都市环境保护局", "合格", "2023.04.18 15:30:00", "李四", "13987654321", "", 2));
        mockDataList.add(new KucunRecordBean("成都市卫生健康委员会", "合格", "2023.04.17 09:45:23", "王五", "13567891234", "", 2));
        mockDataList.add(new KucunRecordBean("成都市应急管理局", "不合格", "2023.04.16 14:20:45", "赵六", "13612345678", "", 1));
        mockDataList.add(new KucunRecordBean("成都市市场监督管理局", "合格", "2023.04.15 11:05:33", "孙七", "13712345678", "", 2));
        mockDataList.add(new KucunRecordBean("成都市公安局", "合格", "2023.03.14 16:40:18", "周八", "13812345679", "", 2));
        mockDataList.add(new KucunRecordBean("成都市消防救援支队", "不合格", "2023.03.13 10:25:55", "吴九", "13912345678", "", 1));
        mockDataList.add(new KucunRecordBean("成都市质量技术监督局", "合格", "2023.03.12 13:15:40", "郑十", "13512345678", "", 2));
        mockDataList.add(new KucunRecordBean("成都市安全生产监督管理局", "合格", "2023.02.11 08:50:27", "陈十一", "13612345679", "", 2));
        mockDataList.add(new KucunRecordBean("成都市环境保护局", "合格", "2023.02.10 17:35:12", "林十二", "13712345679", "", 2));
        
        // 根据搜索条件过滤数据
        ArrayList<KucunRecordBean> filteredList = new ArrayList<>();
        // Empty search text skips the submitter filter, so every record passes it.
        String submitter = ProviderHelpers.trimmedText(binding.etSearch);
        
        // 解析日期范围
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy.MM.dd");
        java.util.Date beginDate = null;
        java.util.Date endDate = null;
        try {
            if (!TextUtils.isEmpty(startTime)) {
                beginDate = df.parse(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                endDate = df.parse(endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        for (KucunRecordBean bean : mockDataList) {
            boolean match = true;
            
            // 检查提交人名称搜索
            if (!TextUtils.isEmpty(submitter)) {
                // Case-sensitive substring match against the submitter name.
                match = bean.getSubmitter().contains(submitter);
            }
            
            // 检查日期范围筛选，超出范围的数据被过滤掉
            boolean inRange = true;
            if (beginDate != null || endDate != null) {
                try {
                    // 提取日期（从时间字段中提取，格式：2023.04.19 12:12:12）
                    String timeStr = bean.getTime().split(" ")[0];
                    java.util.Date interceptDate = df.parse(timeStr);
                    
                    // 早于开始日期或晚于结束日期则过滤掉
                    if (beginDate != null && interceptDate.before(beginDate)) {
                        inRange = false;
                    }
                    if (endDate != null && interceptDate.after(endDate)) {
                        inRange = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 日期解析失败时过滤掉该数据
                    inRange = false;
                }
            }
            
            if (match && inRange) {
                filteredList.add(bean);
            }
        }
        
        // 显示过滤后的数据
        if (filteredList.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
        }
        
        // 设置适配器数据
        binding.recycler.getAdapter().setData(0, filteredList);
        // Stopping the pull indicator and setting icCheck again mirror
        // KucunListCallback.onFinished, so both load paths end in the same state.
        binding.recycler.setPullLoadMoreCompleted();
        icCheck = true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A load starts only while icCheck is true, and icCheck stays false until that load
        // completes; a second action before then only closes the keyboard.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView and stops any further event delivery to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity bean) {
        // Any non-null posted entity triggers a reload from page 1 on the main thread with isShow
        // false; the entity's contents are not read.
        if (bean != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    private void openAdd(View view) {
        // KucunAddActivity opens only when ButtonUtils.isFastClick returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(this, KucunAddActivity.class);
        }
    }

    // 供 unnamed 包中的监听器类调用

    public static void onAddClick(KucunListActivity activity, View view) {
        activity.openAdd(view);
    }

    public static void showTimeRangeDialog(KucunListActivity activity, View view) {
        activity.showTimeRangeDialog(view);
    }

    public static void onTimeRangeSelected(KucunListActivity activity, CodeNameDialog dialog) {
        activity.onTimeRangeSelected(dialog);
    }

    /**
     * Passes on the result of onEditorAction, which is always false.
     */
    public static boolean onSearchEditorAction(KucunListActivity activity, TextView v, int actionId, KeyEvent event) {
        return activity.onEditorAction(v, actionId, event);
    }
}
