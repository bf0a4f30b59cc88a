/*
 * Shows a paged list of quarterly summaries for one person and starts the flow for adding a new
 * year's summary. getData posts the person id and the current page to the list URL of the
 * KhReportType given in the intent, parses the paged reply, then replaces or appends rows in
 * adapter slot 3 and keeps quarterlyDetailsEntities in step. Refresh, load-more and three EventBus
 * events all drive getData through the shared page, totalPage and isShow fields. The floating
 * button either opens QuarterBaseAddActivity directly or, for other report types, asks for a year,
 * rejects years already listed and opens QuarterPreAddActivity.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.JdTimeHolder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.QuarterListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AdapterHelpers;
import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class QuarterListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * page is 1-based and names the page the next or in-flight request asks for; failed loads step
     * it back so a retry asks for the same page. totalPage comes from the last successful reply
     * and caps onLoadMore.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Starts true and is set false before every refresh, load-more or event-driven reload; it is
     * passed to XHttpUtils.postJson next to the loading dialog.
     */
    private boolean isShow = true;
    private String peoId;
    private String yjztbh;
    private KhReportType reportType;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Mirror of every record shown in adapter slot 3, across all pages loaded so far; onYearPicked
     * searches it for duplicate years.
     */
    private List<QuarterlyDetailsEntity> quarterlyDetailsEntities = new ArrayList<>();

    @Override
    public ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        // The "reportType" extra must be present and, once upper-cased, match a KhReportType
        // constant name, otherwise toUpperCase or valueOf throws and the screen cannot start.
        reportType = KhReportType.valueOf(getIntent().getStringExtra("reportType").toUpperCase());
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Holders are bound in this order; slots 1 and 2 then receive the person info, slot 0 the
        // reply's extra data and slot 3 the summary rows.
        binding.recycler.getAdapter().bindHolder(new JdTimeHolder());
        AdapterHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new QuarterListHolder());
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(1, peopleListEntity);
            binding.recycler.getAdapter().setData(2, peopleListEntity);
        }
        binding.recycler.setOnPullLoadMoreListener(this);
        try {
            // The title is the report type's add title with "新增" removed; any failure here only
            // logs and keeps the default title.
            setTitle(reportType.getAddTitle().replace("新增", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 注册事件订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFabClick(v);
            }
        });

    }

    public static void onViewClick(QuarterListActivity activity, View view) {
        activity.onFabClick(view);
    }

    private void onFabClick(View v) {
        // Gated by ButtonUtils.isFastClick(); nothing happens when it returns false.
        if (ButtonUtils.isFastClick()) {
            // JDSXHB reports skip the year picker and open the add screen with only the person id
            // and report type; every other type picks a year first.
            if (reportType == KhReportType.JDSXHB) {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putSerializable("reportType",reportType);
                XIntentUtil.redirectToNextActivity(QuarterListActivity.this, QuarterBaseAddActivity.class, bundle);
            } else {
                // 创建 Calendar 实例
                Calendar startDate = Calendar.getInstance();
                startDate.set(1900, 0, 1); // 设置为 1900 年 1 月 1 日

                Calendar endDate = Calendar.getInstance(); // 设置为当前日期
                Calendar defaultDate = Calendar.getInstance(); // 默认日期设置为当前日期

                // The picker is limited to years from 1900 up to now and defaults to now; a
                // confirmed choice goes to onYearPicked.
                TimePickerBuilder builder = new TimePickerBuilder(QuarterListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        onYearPicked(date, v);
                    }
                });

                // 配置时间范围和类型（只选年份）
                builder = AppUiHelpers.configureTimePickerRange(builder,
                        new boolean[]{true, false, false, false, false, false}, // 年、月、日、时、分、秒类型
                        startDate, endDate, defaultDate);

                // 显示时间选择器
                AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
            }

        }
    }

    public static void onYearPicked(QuarterListActivity activity, Date date, View v) {
        activity.onYearPicked(date, v);
    }

    private void onYearPicked(Date date, View v) {
        // Only the four-digit year matters: any date in a year yields that year's text, which is
        // compared as a string with each record's getNian().
        String year = StringHelper.formatDate("yyyy", date);
        // 遍历现有的季度小结列表，检查是否存在该年份
        for (int i = 0; i < quarterlyDetailsEntities.size(); i++) {
            // Checks only records already fetched; on a match the user gets a toast and no screen
            // opens.
            if (year.equals(quarterlyDetailsEntities.get(i).getNian())) {
                XToastUtil.showToast(QuarterListActivity.this, "该年份已存在季度小结");
                return; // 如果找到重复的年份，直接返回
            }
        }
        // 创建 Bundle 并添加年份和其他信息
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        bundle.putString("year", year); // 添加选定的年份
        bundle.putSerializable("info", peopleListEntity); // 添加人员信息
        bundle.putSerializable("reportType", reportType); // 添加报告类型
        XIntentUtil.redirectToNextActivity(QuarterListActivity.this, QuarterPreAddActivity.class, bundle); // 通过 Bundle 传递年份
    }

    @Override
    public void getData() {
        // The endpoint depends on reportType, so the same screen lists different report kinds.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),reportType.getListUrl()));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("xyrbh", peoId);
        // The body carries xyrbh plus the page number and a row count of 20, handed with their
        // keys to ProviderHelpers.putAndGetString and then encrypted into JSON by
        // CommonHelper.encryptMapAsJson.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""),isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<QuarterlyDetailsEntity>> resultData = parseResult(result);
                // A parse failure, a non-zero status or a network failure each undo the page
                // increment when page > 1: a load-more that moved page from 2 to 3 and failed
                // leaves page at 2, so the next load-more asks for 3 again.
                if (resultData == null) {
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }

                if (resultData.getStatus() != 0) {
                    XToastUtil.showToast(QuarterListActivity.this, resultData.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }

                XResultPageData<QuarterlyDetailsEntity> data = resultData.getData();
                // A successful reply with no data is treated like an empty page.
                if (data == null) {
                    handleEmptyData();
                    return;
                }

                // totalPage is refreshed from each successful reply, so onLoadMore compares
                // against the latest count.
                totalPage = data.getTotalPage();
                updateRecyclerView(data);
            }

            @Override
            public void onFinished() {
                // Runs after success or failure and ends the pull or load-more state of the list.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String message) {
                if (page > 1) {
                    page = page - 1;
                }
            }
        });

    }

    /**
     * Returns null on malformed JSON after showing a toast; the caller treats null as a failed
     * load.
     */
    private XResultData<XResultPageData<QuarterlyDetailsEntity>> parseResult(String result) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<XResultData<XResultPageData<QuarterlyDetailsEntity>>>() {}.getType();
            return gson.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            XToastUtil.showToast(this, "数据解析错误");
            return null;
        }
    }

    private void handleEmptyData() {
        // Only an empty first page clears the list and shows the no-data view; an empty later page
        // leaves earlier rows in place.
        if (page == 1) {
            quarterlyDetailsEntities.clear();
            binding.tvNoData.setVisibility(View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),3);
        }
    }

    private void updateRecyclerView(XResultPageData<QuarterlyDetailsEntity> data) {
        // Extra data in the reply replaces adapter slot 0 whenever present, even when the records
        // turn out empty.
        if (data.getExtra() != null) {
            binding.recycler.getAdapter().setData(0, data.getExtra());
        }

        List<QuarterlyDetailsEntity> records = data.getRecords();
        if (records == null || records.isEmpty()) {
            handleEmptyData();
            return;
        }
        binding.tvNoData.setVisibility(View.GONE);

        for (QuarterlyDetailsEntity record : records) {
            // Each record is stamped with the person id, which must be a plain integer string or
            // Long.parseLong throws.
            record.setXyrbh(BigDecimal.valueOf(Long.parseLong(peoId)));
        }

        // Page 1 replaces both the mirror list and slot 3; later pages append to both, keeping
        // them in the same order.
        if (page == 1) {
            quarterlyDetailsEntities.clear();
            quarterlyDetailsEntities.addAll(records);
            binding.recycler.getAdapter().setData(3, records);
        } else {
            quarterlyDetailsEntities.addAll(records);
            binding.recycler.getAdapter().addDataAll(3, records);
        }
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, pages 2 and 3 are fetched on successive calls; at page 3 it returns
        // false and nothing is requested.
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
        // A pull-to-refresh restarts from page 1 with isShow false.
        page = 1;
        isShow = false;
        getData();

    }

    /**
     * The three event handlers each reset to page 1 and reload; they run on the main thread and
     * only while the activity is registered, between initView and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            // This event also replaces yjztbh before reloading.
            this.yjztbh = entity.getYjztbh();
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册事件订阅者
        EventBus.getDefault().unregister(this);
    }

}
