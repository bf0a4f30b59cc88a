/*
 * Shows a paged list for one completion-rate category, which can be searched by person name. The
 * category is chosen by the "name" intent extra and fixes the endpoint, the row holder and the
 * entity class. getData posts 20 rows per page for the current calendar year. It adds a status
 * filter and a name keyword, and their field names depend on the category. parseJson and
 * handleData then either replace or append adapter section 0. A status dialog, built lazily from a
 * per-category code-to-label map, sets selectedWcqk and restarts from page 1. onLoadMore advances
 * page, and page steps back when a later page fails.
 */
package com.norvotec.jd831.ui.works.guankong;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.GuanKongItemListHolder;
import com.norvotec.jd831.adapter.GuanKongSJGKLItemListHolder;
import com.norvotec.jd831.bean.GuanKongListItemEntity;
import com.norvotec.jd831.bean.GuanKongListItemSJGKLEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.constants.CompletionRateType;
import com.norvotec.jd831.databinding.ActivityGuanKongItemListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.MultiCallbackDispatcher;
import unnamed.StringHelper;

/**
 * 管控工作item页面
 */
public class GuanKongListItemActivity extends XBaseActivity<ActivityGuanKongItemListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * page is 1-based; totalPage comes from the last response and caps onLoadMore.
     */
    private int page = 1,totalPage = 0;
    /**
     * isShow goes to postJson with the load dialog: true for searches and filter changes, false
     * for refresh, load-more and events. icCheck blocks a second search action until onFinished.
     */
    private boolean isShow = true, icCheck = true;
    private String name;
    /**
     * Stays null if initView found no name extra; getData then stops in its catch block.
     */
    private CompletionRateType type;
    /**
     * Both caches stay null until the status dialog is first opened, and initializeCache then
     * fills them once for the current type.
     */
    private Set<Integer> cachedUniqueWcqkSet; // 缓存去重后的 wcqk 集合
    private Map<Integer, String> cachedWcqkToWcqkStrMap;
    /**
     * -1 means no status filter; any other value is a key of cachedWcqkToWcqkStrMap.
     */
    private int selectedWcqk = -1;
    /**
     * Null until the search text first changes; any non-null value, empty text included, is sent
     * with each request.
     */
    private String keywordsXm;

    @Override
    public ActivityGuanKongItemListBinding getViewBinding() {
        return ActivityGuanKongItemListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

        String url;
        // If type.getUrl() throws, including when type is null, the method shows a toast and sends
        // no request.
        try {
            url = type.getUrl();
        } catch (Exception e) {
            XToastUtil.showToast(GuanKongListItemActivity.this, "服务器错误");
            e.printStackTrace();
            return;
        }

        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), url));
        String content_type = "application/json";

        // 首先构建基础参数
        Map<String, Object> baseParams = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", content_type, "Origin-Content-Type", content_type);
        // Pages are fixed at 20 rows.
        baseParams.put("page", page);
        baseParams.put("rows", 20);

        // 处理日期参数
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // calendar.set keeps the time of day, but only the date is formatted, giving the first and
        // last day of the device's current year.
        calendar.set(currentYear, Calendar.JANUARY, 1);
        String startDate = sdf.format(calendar.getTime());
        calendar.set(currentYear, Calendar.DECEMBER, 31);
        String endDate = sdf.format(calendar.getTime());
        baseParams.put("startTime", startDate);
        baseParams.put("endTime", endDate);

        // 处理 wcqk 参数
        if (selectedWcqk != -1 ) {
            if (Objects.equals(type.getName(), "社戒社康管控率")) {
                baseParams.put("gkzt", selectedWcqk);
            }else if (Objects.equals(type.getName(), "救助申请办理率")) {
                baseParams.put("clfs", selectedWcqk);
            }else {
                baseParams.put("wcqk", selectedWcqk);//按条件检索
            }
        }

        // 有输入时，按类型决定传 xm 或 keywordsXm
        if (keywordsXm != null) {
            String key_words;
            // For these three category names the keyword goes in "xm"; for every other category it
            // goes in "keywordsXm".
            Object[] byXmNames = {
                    "社会面吸毒人员评估率",
                    "信息完整率",
                    "救助申请办理率"
            };
            Set<Object> byXmSet = new HashSet<>(3);
            for (Object element : byXmNames) {
                Objects.requireNonNull(element);
                // The set is rebuilt on each call; a null or repeated entry would throw, which
                // three distinct literals never do.
                if (!byXmSet.add(element)) {
                    throw new IllegalArgumentException(StringHelper.concat("duplicate element: ", element));
                }
            }
            if (Collections.unmodifiableSet(byXmSet).contains(type.getName())) {
                key_words = "xm";
            }else {
                key_words = "keywordsXm";
            }
            baseParams.put(key_words, keywordsXm);
        }

        String json = CommonHelper.encryptMapAsJson(baseParams, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(this, requestParams, json, DialogUtils.showLoadDialog(GuanKongListItemActivity.this, ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String results) {
                        Gson gson = new Gson();
                        // This first parse reads only the status and error text, so the raw type
                        // is enough whatever the records look like.
                        XResultData<?> bean = gson.fromJson(results, new TypeToken<XResultData>() {
                        }.getType());
                        if (bean.getStatus() == 0) {
                            // 根据不同类型解析数据
                            XResultData<XResultPageData<Object>> parsedData;
                            // Parses the same string a second time, now with the entity class for
                            // this category.
                            parsedData = parseJson(results, type.getName()); // 使用通用方法解析JSON
                            handleData(parsedData, page);
                        } else {
                            XToastUtil.showToast(GuanKongListItemActivity.this, bean.getErrorInfo());
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again. For example, a failed page 3 drops page to 2,
                            // and the next load-more asks for 3. Page 1 never goes lower.
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorInfo) {
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        binding.recycler.setPullLoadMoreCompleted();
                        // Runs after either outcome, ending the pull state and re-enabling search
                        // actions.
                        icCheck = true;
                    }
                });
    }

    // 统一处理数据
    private void handleData(XResultData<?> parsedData, int page) {
        // Null data is treated like empty records, and totalPage keeps its previous value.
        if (parsedData.getData() == null) {handleEmptyData(page);return;}

        XResultPageData<?> data = (XResultPageData<?>) parsedData.getData();
        totalPage = data.getTotalPage();
        List<?> records = data.getRecords();
        // The page count in data bounds onLoadMore.
        if (records == null || records.isEmpty()) {handleEmptyData(page);}
        else {
            binding.tvNoData.setVisibility(View.GONE);
            // The page passed in is the field's value when the callback ran: page 1 replaces
            // section 0, and later pages append to it.
            if (page == 1) {
                binding.recycler.getAdapter().setData(0, records);
            }else {
                binding.recycler.getAdapter().addDataAll(0, records);
            }
        }

    }

    private void handleEmptyData(int page) {
        // An empty later page leaves the list as it is; only page 1 shows the label and clears
        // section 0.
        if (page == 1) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
        }
    }

    @Override
    public void initListener() {
        // The IME action routes to onEditorAction, and the watcher keeps keywordsXm in step so
        // that refresh and load-more use the current text.
        binding.etSearch.setOnEditorActionListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                keywordsXm = inputText;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reads the type set by initView, so initView must run first; the category named here gets
        // no status filter and hides its container.
        if (Objects.equals(type.getName(), "信息完整率")) {
            binding.selectContainer.setVisibility(View.GONE);
        }else {
            binding.selectContainer.setOnClickListener(this::onSelectStatusClicked);
        }
    }

    @Override
    public void initView() {
        binding.etSearch.setHint("请输入人员姓名");
        // A missing extra shows a toast and stops here, leaving type null, with no holder, no pull
        // listener and no EventBus registration.
        name = getIntent().getStringExtra("name");
        if (name == null) {
            XToastUtil.showToast(GuanKongListItemActivity.this, "服务器错误");
            return;
        }
        type = CompletionRateType.fromName(name);

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(GuanKongListItemActivity.this));
        // One category gets its own holder, and every other category shares
        // GuanKongItemListHolder.
        if (type == CompletionRateType.COMMUNITY_REHAB_CONTROL_RATE) {
            binding.recycler.getAdapter().bindHolder(new GuanKongSJGKLItemListHolder(type));
        }else {
            binding.recycler.getAdapter().bindHolder(new GuanKongItemListHolder(type));
        }

        binding.recycler.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this); //注册EventBus

        // name is non-null here; the check only skips the title when it is empty.
        if (!TextUtils.isEmpty(name)) setTitle(name);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (icCheck) {
            page = 1;
            isShow = true;
            // Reads the field directly so the keyword matches what is shown even if the watcher
            // has not run.
            if (v.getText() != null) keywordsXm = v.getText().toString();
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(GuanKongListItemActivity.this); // 关闭键盘
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        if (event != null) {
            // Any event reloads page 1 quietly and keeps the current filter and keyword.
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // If page is 2 and totalPage is 3, page 3 is requested; once page equals totalPage, false
        // is returned. Before the first response totalPage is 0, so nothing loads.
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
        // Only the page resets; the keyword and status filter stay in force.
        page = 1;
        isShow = false;
        getData();
    }

    // 初始化缓存
    private void initializeCache() {
        // 初始化缓存内容
        cachedUniqueWcqkSet = new HashSet<>();
        // Maps status codes to labels per category: rehab control uses codes 1 to 4, aid
        // applications use 0 to 4, and four categories share 0 and 1. Any other category gets an
        // empty map, so the dialog offers only the "all" entry.
        switch (type) {
            // 缓存 社戒社康管控率 wcqk到wcqk_str 的映射
            case COMMUNITY_REHAB_CONTROL_RATE: {
                cachedWcqkToWcqkStrMap = new HashMap<Integer, String>() {{
                    put(1, "违反协议");
                    put(2,"超期未报到");
                    put(3,"脱失脱管");
                    put(4,"正常管控");
                }};

                break;
            }
            case AID_APPLICATION_RATE:{
                cachedWcqkToWcqkStrMap = new HashMap<Integer, String>() {{
                    put(0, "待关爱");
                    put(1,"已完成关爱");
                    put(2,"无法关爱");
                    put(3,"已提交资料供审批");
                    put(4,"已制定帮扶计划");
                }};
                break;
            }
            case DRUG_USER_CHECK_RATE:
            case DRUG_USER_ASSESSMENT_RATE:
            case DRUG_USER_TEST_RATE:
            case COMMUNITY_REHAB_TEST_RATE:
            {
                cachedWcqkToWcqkStrMap = new HashMap<Integer, String>() {{
                    put(0, "未完成");
                    put(1,"已完成");
                }};
                break;
            }
            default: {
                cachedWcqkToWcqkStrMap = new HashMap<>();
            }

        }
        // Holds exactly the map's keys.
        cachedUniqueWcqkSet.addAll(cachedWcqkToWcqkStrMap.keySet());
    }

    // 供外部回调分发调用
    public static void handleClick(GuanKongListItemActivity activity, View view) {
        // These static forwarders let code outside the class reach the private handlers.
        activity.onSelectStatusClicked(view);
    }

    // 供外部回调分发调用
    public static void applySelectedStatus(GuanKongListItemActivity activity, BaseStringSelectDialog dialog) {
        activity.onStatusSelected(dialog);
    }

    // 点击选择状态
    private void onSelectStatusClicked(View v) {
        if (cachedUniqueWcqkSet == null || cachedWcqkToWcqkStrMap == null) {
            initializeCache();
        }

        // Index 0 is the "all" entry, and labels follow in map iteration order.
        ArrayList<String> dataSet = new ArrayList<>();
        dataSet.add("全部");
        dataSet.addAll(cachedWcqkToWcqkStrMap.values());
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(this, "确定", dataSet);
        // 设置默认选中
        try
        {
            // Finds the label of the current code and preselects that label's position in dataSet.
            // For example, an aid category with selectedWcqk 3 selects the position of the label
            // for key 3. Exceptions here are only logged, and the dialog still shows.
            if (selectedWcqk != -1) {
                for (Map.Entry<Integer, String> entry : cachedWcqkToWcqkStrMap.entrySet()) {
                    // The Integer key is unboxed, so values are compared, not references.
                    if (entry.getKey() == selectedWcqk) {
                        // 设置对话框中的默认选中项
                        dialog.setDefaultSelectedIndex(dataSet.indexOf(entry.getValue()));
                        break; // 终止循环
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setOnClickDataListener(new MultiCallbackDispatcher(this, dialog, 4));
        dialog.show();
    }

    // 更新一下 selectedWcqk 为 选择的状态
    private void onStatusSelected(BaseStringSelectDialog dialog) {
        String data = dialog.getData();
        // The raw choice is shown first, and a null or empty choice is replaced by the "all"
        // label.
        binding.tvSelect.setText(data);

        if (data == null || data.isEmpty()) {
            binding.tvSelect.setText("全部");
            selectedWcqk = -1;
        }

        if (data == null || data.equals("全部")) {
            selectedWcqk = -1;
        }else {
            // Looks up the code for the chosen label; a label missing from the map leaves
            // selectedWcqk unchanged.
            for (Map.Entry<Integer, String> entry : cachedWcqkToWcqkStrMap.entrySet()) {
                if (entry.getValue().equals(data)) {
                    // 找到对应的 key，存入 selectedWcqk
                    selectedWcqk = entry.getKey();
                    break; // 找到后退出循环
                }
            }
        }



        // 重置分页与 isShow
        page = 1;
        // The filter change restarts from page 1 with isShow set.
        isShow = true;

        // 下拉刷新
        binding.recycler.triggerRefresh();

        // Sends the new filter straight away.
        getData();
    }

    // 方法来处理 type 类型的解析
    public <T> XResultData<XResultPageData<T>> parseJson(String results, String type_name) {
        Gson gson = new Gson();
        Type responseType;

        // The category name picks the entity class, and the runtime type is
        // XResultData<XResultPageData<entity>>. T is not checked against it, and the caller reads
        // the records as Object.
        if ("社戒社康管控率".equals(type_name)) {
            responseType = TypeToken.getParameterized(XResultData.class,
                    TypeToken.getParameterized(XResultPageData.class, GuanKongListItemSJGKLEntity.class).getType()).getType();
        } else {
            responseType = TypeToken.getParameterized(XResultData.class,
                    TypeToken.getParameterized(XResultPageData.class, GuanKongListItemEntity.class).getType()).getType();
        }

        return gson.fromJson(results, responseType);
    }

}
