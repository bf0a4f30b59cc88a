/*
 * Shows one container's header details, taken from the launching intent, and a paged list of its
 * trace records fetched from the syjlcx endpoint. initView fills the header and damage rows.
 * getData, pull-to-refresh and scrolling near the bottom all lead into loadTraceData, which posts
 * bh, page and rows; on success it replaces the list for page 1 and appends to it for later pages.
 * currentPage, isLoading, hasMore and totalCount are the shared paging state: isLoading blocks
 * overlapping requests, and a failed later page rolls currentPage back so that page is requested
 * again. Each record is inflated from item_trace_record and bound by bindTraceRecord, whose type
 * value chooses labels, colours, visible rows and which buttons open the filing or transport
 * screens.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRongqiTraceBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 容器溯源信息
 */
public class RongQiTraceActivity extends XBaseActivity<ActivityRongqiTraceBinding> {

    /**
     * Sent as the bh request parameter on every page request; stays 0 when the intent lacks the
     * extra.
     */
    private long bh;
    private String currentChemicalName; // 当前容器化学品名称
    private boolean isDamage; // 是否为报损容器
    /**
     * Raw damage extras, used only when isDamage is set; bindDamageTimeRow and bindDamageReasonRow
     * treat empty, whitespace, "null" or "-" as absent.
     */
    private String damageTime;
    private String damageReason;
    /**
     * Normalized unit that formatAmount and formatStock pass along for every amount and stock
     * value shown in the record rows.
     */
    private String stockUnit;

    // 分页相关
    private int currentPage = 1;
    /**
     * Sent as rows, and also used to derive hasMore (currentPage * PAGE_SIZE < total) and to
     * decide whether the end footer is shown.
     */
    private static final int PAGE_SIZE = 20; // 每页显示20条
    /**
     * Server-reported total from the latest successful response, reused by appendTraceRecords for
     * the title and by updateLoadMoreState.
     */
    private int totalCount = 0;
    /**
     * Set before a request is posted and cleared only in onFinished; refreshTrace, onTraceScroll
     * and loadTraceData all return early while it is true, so only one page request runs at a
     * time.
     */
    private boolean isLoading = false;
    /**
     * Cleared once the loaded pages cover the total; while false, scrolling no longer calls
     * loadMoreData until refreshTrace sets it again.
     */
    private boolean hasMore = true;
    /**
     * Tried in this order with lenient parsing off, and the first pattern that parses wins;
     * parse(String) does not reject text left over past the pattern.
     */
    private static final String[] CRKSJ_PARSE_PATTERNS = new String[]{
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm"
    };
    /**
     * Static and shared by every instance, so format calls run inside a synchronized block, since
     * SimpleDateFormat keeps mutable state.
     */
    private static final SimpleDateFormat CRKSJ_DISPLAY =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());


    @Override
    public ActivityRongqiTraceBinding getViewBinding() {
        return ActivityRongqiTraceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("容器溯源信息");
        // Header values come only from intent extras; missing strings are shown as "--" through
        // getDisplayText.
        String rqName = getIntent().getStringExtra("name");
        String code = getIntent().getStringExtra("code");
        String rqCk = getIntent().getStringExtra("ck");
        String hxpName = getIntent().getStringExtra("hxp");
        String rqStock = getIntent().getStringExtra("stock");
        // stockUnit must be set before any record is bound, because formatAmount and formatStock
        // read it.
        stockUnit = RongQiAdapter.RongQiItem.normalizeStockUnit(getIntent().getStringExtra("stockUnit"));
        bh = getIntent().getLongExtra("bh", 0);
        currentChemicalName = hxpName; // 保存当前化学品名称
        isDamage = getIntent().getBooleanExtra("isDamage", false);
        damageTime = getIntent().getStringExtra("bssj");
        damageReason = getIntent().getStringExtra("bsyy");

        binding.tvRqName.setText(getDisplayText(rqName));
        binding.tvRqCode.setText(getDisplayText(code));
        binding.tvRqCkValue.setText(getDisplayText(rqCk));
        binding.tvRqStock.setText(getDisplayText(rqStock));
        // bindDamageInfo relies on isDamage, damageTime and damageReason having been read just
        // above.
        bindDamageInfo();
        if (TextUtils.isEmpty(hxpName)) {
            binding.tvRqTag.setVisibility(View.GONE);
        } else {
            binding.tvRqTag.setVisibility(View.VISIBLE);
            binding.tvRqTag.setText(hxpName);
        }
        // Damage styling runs after the tag's visibility is decided, so the tag is recoloured only
        // when a chemical name was passed.
        if (isDamage) {
            binding.llRqCard.setBackgroundResource(R.drawable.bg_rongqi_damage_card);
            binding.tvDamageTag.setVisibility(View.VISIBLE);
            if (binding.tvRqTag.getVisibility() == View.VISIBLE) {
                binding.tvRqTag.setBackgroundResource(R.drawable.bg_rongqi_damage_code_tag);
                binding.tvRqTag.setTextColor(0xFFE20000);
            }
        }
    }

    @Override
    public void initListener() {
        // 下拉刷新监听
        binding.swipeRefresh.setOnRefreshListener(() -> refreshTrace());

        // 监听NestedScrollView滚动事件实现加载更多
        View contentView = binding.swipeRefresh.getChildAt(0);
        // The scroll listener is attached only when the refresh layout's first child is a
        // NestedScrollView; otherwise scrolling never loads more from here.
        if (contentView instanceof NestedScrollView) {
            ((NestedScrollView) contentView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onTraceScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        }
    }

    /**
     * Ignored while a request is running, so a pull during a load does not reset currentPage under
     * the pending response.
     */
    private void refreshTrace() {
        if (isLoading) return;
        // Going back to page 1 sends the response through updateTraceContent, which clears the
        // existing rows.
        currentPage = 1;
        hasMore = true;
        loadTraceData();
    }

    private void onTraceScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!isLoading && hasMore) {
            View child = v.getChildAt(0);
            // Loads the next page once the viewport's bottom is within 200 px of the content's
            // bottom: with a 1000 px viewport and 3000 px of content, any scrollY of 1800 or more
            // triggers it. Later scroll events are held off by isLoading, which loadTraceData sets
            // at once.
            if (child != null && v.getHeight() + scrollY >= child.getHeight() - 200) {
                loadMoreData();
            }
        }
    }

    // 供 RongQiTraceListener / RongQiTraceClickListener 调用

    public static void onRefreshTrace(RongQiTraceActivity activity) {
        // Static entry points for outside listener classes; each only forwards to the matching
        // private method of the given activity.
        activity.refreshTrace();
    }

    public static void onTraceScrollChange(RongQiTraceActivity activity, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.onTraceScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static void onBaoBeiClick(RongQiTraceActivity activity, TraceRecordItem record, View view) {
        activity.openBaoBei(record);
    }

    public static void onTransportRowClick(RongQiTraceActivity activity, TraceRecordItem record, View view) {
        activity.openTransportDetail(record);
    }

    @Override
    public void getData() {
        // Runs with the current page, which is 1 until scrolling advances it.
        loadTraceData();
    }

    /**
     * 加载数据
     */
    private void loadTraceData() {
        // Repeats the callers' guard because getData calls this method directly.
        if (isLoading) return;
        isLoading = true;

        // Page 1 relies on the loading dialog passed below; only later pages show the footer text.
        if (currentPage > 1) {
            // 加载更多时显示底部加载提示
            binding.tvLoadMore.setVisibility(View.VISIBLE);
            binding.tvLoadMore.setText("加载中...");
        }

        // Request body holds bh, the 1-based page and rows; the third page sends page 3 with rows
        // 20.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bh", bh);
        params.put("page", currentPage);
        params.put("rows", PAGE_SIZE);

        RequestParams requestParams = new RequestParams(
            StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/syjlcx")
        );
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json"); // 标记原始内容类型

        // The map becomes the JSON body through CommonHelper.encryptMapAsJson, together with the
        // params_token value cached in XShareCacheUtils.
        String jsonParams = CommonHelper.encryptMapAsJson(params, XShareCacheUtils.getInstance().getString("params_token"));

        // 第一页显示加载对话框
        XHttpUtils.postJson(this, requestParams, jsonParams,
                currentPage == 1 ? DialogUtils.showLoadDialog(this, "加载中") : null, false,
                new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    Gson gs = new Gson();
                    XResultData<XResultPageData1<TraceRecordItem>> datas = gs.fromJson(data,
                        new TypeToken<XResultData<XResultPageData1<TraceRecordItem>>>() {
                        }.getType());

                    // Status 0 is the only success path; any other status restores the page number
                    // and shows the server's errorInfo if there is one.
                    if (datas.getStatus() == 0) {
                        XResultPageData1<TraceRecordItem> pageData = datas.getData();
                        // A missing data object counts as no records and a total of 0, so page 1
                        // shows the empty state.
                        List<TraceRecordItem> recordList = pageData == null ? null : pageData.getRecords();
                        int total = pageData == null ? 0 : pageData.getTotal();
                        totalCount = total;

                        if (currentPage == 1) {
                            // 第一页数据，直接显示
                            updateTraceContent(recordList, total);
                        } else {
                            // 加载更多，追加数据
                            appendTraceRecords(recordList);
                        }

                        // 判断是否还有更多数据
                        int loadedCount = currentPage * PAGE_SIZE;
                        // With total 45: after page 1, 20 < 45; after page 2, 40 < 45; after page
                        // 3, 60 < 45 is false and paging stops. The count assumes every earlier
                        // page was full.
                        hasMore = loadedCount < total;
                        updateLoadMoreState();
                    } else {
                        if (currentPage > 1) {
                            // Stepping back keeps currentPage equal to the last page actually
                            // shown, so the next scroll requests the failed page again.
                            currentPage--; // 恢复页码
                        }
                        String errorInfo = datas.getErrorInfo();
                        if (!TextUtils.isEmpty(errorInfo)) {
                            XToastUtil.showToast(RongQiTraceActivity.this, errorInfo);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, including the null Gson returns for an empty body, are handled
                    // like a failed request.
                    if (currentPage > 1) {
                        currentPage--; // 恢复页码
                    }
                    XToastUtil.showToast(RongQiTraceActivity.this, "数据解析异常");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // Same rollback as the error-status branch, so the page number stays consistent
                // whichever way a request fails.
                if (currentPage > 1) {
                    currentPage--; // 恢复页码
                }
                XToastUtil.showToast(RongQiTraceActivity.this, error);
            }

            @Override
            public void onFinished() {
                // isLoading is cleared here and nowhere else; the refresh spinner is stopped here
                // for first-page and later loads alike.
                isLoading = false;
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 更新容器明细与溯源记录
     */
    private void updateTraceContent(List<TraceRecordItem> records, int total) {
        // The title uses the server total, not the number of rows rendered.
        binding.tvTraceTitle.setText("溯源记录（" + total + "条）");
        // Old rows are removed first, so a refresh replaces the list instead of appending to it.
        binding.llTraceRecords.removeAllViews();
        if (records == null || records.isEmpty()) {
            showEmptyState();
            return;
        }

        hideEmptyState();
        renderTraceRecords(records);
    }

    /**
     * 加载下一页数据
     */
    private void loadMoreData() {
        // The page is advanced before the request; the failure paths in loadTraceData undo this
        // increment.
        currentPage++;
        loadTraceData();
    }

    /**
     * 追加数据到列表
     */
    private void appendTraceRecords(List<TraceRecordItem> records) {
        // An empty later page ends paging here and keeps the rows already shown.
        if (records == null || records.isEmpty()) {
            // 没有更多数据
            hasMore = false;
            updateLoadMoreState();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (TraceRecordItem record : records) {
            // Appended rows keep the layout's top margin; only the first row of page 1 has it
            // zeroed, in renderTraceRecords.
            View itemView = inflater.inflate(R.layout.item_trace_record, binding.llTraceRecords, false);
            bindTraceRecord(itemView, record);
            binding.llTraceRecords.addView(itemView);
        }

        // 更新标题中的总数
        binding.tvTraceTitle.setText("溯源记录（" + totalCount + "条）");
    }

    private void hideEmptyState() {
        binding.tvTraceEmpty.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        binding.tvTraceEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 更新加载更多状态
     */
    private void updateLoadMoreState() {
        // The end footer appears only when the list spans more than one page; with total 15 and
        // hasMore false, the footer is hidden instead.
        if (!hasMore && totalCount > PAGE_SIZE) {
            // 没有更多数据了
            binding.tvLoadMore.setVisibility(View.VISIBLE);
            binding.tvLoadMore.setText("没有更多了");
        } else {
            binding.tvLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Used only for page 1, after the container has been emptied; the first row's top margin is
     * set to 0 so the list starts without that gap.
     */
    private void renderTraceRecords(List<TraceRecordItem> records) {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < records.size(); i++) {
            TraceRecordItem record = records.get(i);
            View itemView = inflater.inflate(R.layout.item_trace_record, binding.llTraceRecords, false);
            bindTraceRecord(itemView, record);

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                if (i == 0) {
                    marginParams.topMargin = 0;
                    itemView.setLayoutParams(marginParams);
                }
            }
            binding.llTraceRecords.addView(itemView);
        }
    }

    /**
     * Looks up each child by id in the inflated item_trace_record view and sets text, colour and
     * visibility from the record type: 4 is damage, 3 is a new-container inbound, 2 is inbound,
     * and every other value is treated as outbound. Each branch sets visibility explicitly, so no
     * row relies on the layout's defaults.
     */
    private void bindTraceRecord(View itemView, TraceRecordItem record) {
        TextView tvType = itemView.findViewById(R.id.tv_type);
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        TextView tvAmount = itemView.findViewById(R.id.tv_amount);
        TextView tvTransport = itemView.findViewById(R.id.tv_transport);
        TextView tvOperator = itemView.findViewById(R.id.tv_operator);
        TextView tvReason = itemView.findViewById(R.id.tv_reason);
        TextView tvTimeLabel = itemView.findViewById(R.id.tv_time_label);
        TextView tvAmountLabel = itemView.findViewById(R.id.tv_amount_label);
        TextView tvReasonLabel = itemView.findViewById(R.id.tv_reason_label);
        TextView btViewTransport = itemView.findViewById(R.id.bt_view_transport);
        TextView btViewBaoBei = itemView.findViewById(R.id.bt_view_baobei);
        View llTransport = itemView.findViewById(R.id.ll_transport);
        View llRemark = itemView.findViewById(R.id.ll_remark);
        TextView tvRemark = itemView.findViewById(R.id.tv_remark);
        View llDqcl = itemView.findViewById(R.id.ll_dqcl);
        TextView tvDqcl = itemView.findViewById(R.id.tv_dqcl);
        View llButtons = itemView.findViewById(R.id.ll_buttons);
        
        // 获取入库量的容器
        View llAmount = itemView.findViewById(R.id.ll_amount);

        int type = record.getType();
        boolean isInbound = type == 2;
        boolean isNewContainer = type == 3; // 新增容器时
        boolean isDamage = type == 4; // 报损

        // 设置标签（入库/出库/报损）
        if (isDamage) {
            tvType.setText("报损");
            tvType.setBackgroundResource(R.drawable.bg_red_tag);
            tvType.setTextColor(0xFFE20000);
        } else if (isNewContainer) {
            tvType.setText("入库");
            tvType.setBackgroundResource(R.drawable.bg_blue_tag);
            tvType.setTextColor(0xFF0053E2);
        } else {
            tvType.setText(isInbound ? "入库" : "出库");
            tvType.setBackgroundResource(isInbound ? R.drawable.bg_blue_tag : R.drawable.bg_chemical_tag);
            tvType.setTextColor(isInbound ? 0xFF0053E2 : 0xFFFF9500);
        }

        // 设置时间标签
        if (isDamage) {
            tvTimeLabel.setText("报损时间：");
        } else if (isNewContainer) {
            tvTimeLabel.setText("入库时间：");
        } else {
            tvTimeLabel.setText(isInbound ? "入库时间：" : "出库时间：");
        }

        // 设置时间
        tvTime.setText(formatTraceCrksjForDisplay(record.getCrksj()));

        // 设置操作人
        tvOperator.setText(getDisplayText(record.getCzrxm()));

        // 设置入库量/出库量（新增容器和报损不显示）
        if (isNewContainer || isDamage) {
            // Types 3 and 4 hide the amount, waybill, remark and button areas; only type 4 also
            // hides the stock row.
            llAmount.setVisibility(View.GONE);
        } else {
            llAmount.setVisibility(View.VISIBLE);
            tvAmountLabel.setText(isInbound ? "入库量：" : "出库量：");
            // A zero or negative hpsl shows "--", and so does a record whose hpsl Gson left at 0
            // because the field was absent.
            tvAmount.setText(formatAmount(record.getHpsl()));
        }

        // 设置运单号（新增容器和报损不显示）
        if (isNewContainer || isDamage) {
            // 新增容器和报损都不显示运单
            llTransport.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(record.getYdh())) {
            // The waybill row depends on ydh, while the transport button further down depends on
            // ysxxbh; the two are checked separately.
            llTransport.setVisibility(View.VISIBLE);
            tvTransport.setText(record.getYdh());
        } else {
            llTransport.setVisibility(View.GONE);
        }

        // 设置原因
        if (isDamage) {
            tvReasonLabel.setText("报损原因：");
            // For damage records bz is shown as the reason, and the remark row below is hidden, so
            // bz appears only once.
            tvReason.setText(getDisplayText(record.getBz()));
        } else if (isNewContainer) {
            tvReasonLabel.setText("入库原因：");
            tvReason.setText("新增容器时入库");
        } else {
            tvReasonLabel.setText(isInbound ? "入库原因：" : "出库原因：");
            // Only types other than 3 and 4 reach this branch, which getReasonText relies on.
            tvReason.setText(getReasonText(record));
        }

        // 设置备注（新增容器和报损不显示）
        if (isNewContainer || isDamage) {
            llRemark.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(record.getBz())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(record.getBz());
        } else {
            llRemark.setVisibility(View.GONE);
        }

        // 设置当前库存（报损不显示）
        if (isDamage) {
            llDqcl.setVisibility(View.GONE);
        } else if (isNewContainer) {
            // 新增容器显示当前库存
            llDqcl.setVisibility(View.VISIBLE);
            // A dqcl of 0 is still formatted, because formatStock rejects only negative values.
            tvDqcl.setText(formatStock(record.getDqcl()));
        } else {
            llDqcl.setVisibility(View.VISIBLE);
            tvDqcl.setText(formatStock(record.getDqcl()));
        }

        // 显示底部按钮区域（新增容器和报损状态不显示，其他状态都显示）
        if (isNewContainer || isDamage) {
            llButtons.setVisibility(View.GONE);
        } else {
            llButtons.setVisibility(View.VISIBLE);

            // 报备按钮（始终显示）
            btViewBaoBei.setVisibility(View.VISIBLE);
            // A new lambda is created on each bind and captures this row's record.
            btViewBaoBei.setOnClickListener(v -> openBaoBei(record));

            // 判断是否为入库方式二（需要隐藏查看运单按钮）
            boolean isInboundType2 = false;
            // rkfs is checked only for inbound rows; an outbound row with rkfs 2 still shows the
            // transport button when ysxxbh is set.
            if (isInbound) {
                int inboundType = record.getRkfs();
                // rkfs: 1=正常收货, 2=其他形式入库
                if (inboundType == 2) {
                    isInboundType2 = true;
                }
            }

            // 运单按钮（只在有运输信息编号且不是入库方式二时显示）
            // 入库方式二（其他形式入库）不显示查看运单
            boolean showTransportBtn = !TextUtils.isEmpty(record.getYsxxbh()) && !isInboundType2;

            // Inbound with rkfs 1 and a non-empty ysxxbh shows the button; inbound with rkfs 2
            // hides it whatever ysxxbh holds.
            btViewTransport.setVisibility(showTransportBtn ? View.VISIBLE : View.GONE);

            if (showTransportBtn) {
                // 查看运单
                btViewTransport.setOnClickListener(v -> openTransportDetail(record));
            } else {
                // 隐藏运单按钮，清除点击事件
                btViewTransport.setOnClickListener(null);
            }
        }
    }

    /**
     * Treats 0 as no amount, so 0.0 gives "--", unlike formatStock, where 0 is a real stock level.
     */
    private String formatAmount(double amount) {
        if (amount <= 0) {
            return "--";
        }
        return RongQiAdapter.RongQiItem.formatStockWithUnit(amount, stockUnit);
    }

    private String formatStock(double amount) {
        if (amount < 0) {
            return "--";
        }
        return RongQiAdapter.RongQiItem.formatStockWithUnit(amount, stockUnit);
    }

    /**
     * Tries each pattern on the trimmed text and returns the first successful parse reformatted as
     * yyyy-MM-dd HH:mm, which drops seconds and turns slashes into dashes. Text that matches no
     * pattern is returned trimmed but otherwise unchanged, and empty input gives "--".
     */
    private String formatTraceCrksjForDisplay(String crksj) {
        if (TextUtils.isEmpty(crksj)) {
            return "--";
        }
        String raw = crksj.trim();
        for (String pattern : CRKSJ_PARSE_PATTERNS) {
            try {
                // A new parser for each attempt keeps parsing free of shared state; with lenient
                // parsing off, out-of-range fields such as month 13 are rejected instead of
                // rolling over.
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.getDefault());
                parser.setLenient(false);
                Date date = parser.parse(raw);
                if (date != null) {
                    synchronized (CRKSJ_DISPLAY) {
                        return CRKSJ_DISPLAY.format(date);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return raw;
    }

    /**
     * Called only for types other than 3 and 4, so any type other than 2 here means outbound, and
     * the code comes from ckyy.
     */
    private String getReasonText(TraceRecordItem record) {
        // 判断是入库还是出库
        int type = record.getType();
        boolean isInbound = type == 2;

        int reasonCode;
        if (isInbound) {
            // 入库：从 rkfs 字段获取
            reasonCode = record.getRkfs();
        } else {
            // 出库：从 ckyy 字段获取
            reasonCode = record.getCkyy();
        }

        // reasonCode 为 0 表示未设置或无效
        if (reasonCode <= 0) {
            // This also covers a field that was absent from the response, which Gson leaves at 0.
            return "--";
        }
        
        // 入库和出库的编号不同，需要区分显示
        if (isInbound) {
            // 入库原因编号：1=正常收货, 2=其他形式入库
            switch (reasonCode) {
                case 1:
                    return "正常收货";
                case 2:
                    return "其他形式入库";
                default:
                    // Unknown codes are passed with a prefix and a closing bracket to
                    // StringHelper.concatIntAndString instead of falling back to "--".
                    return StringHelper.concatIntAndString("入库(", reasonCode, ")");
            }
        } else {
            // 出库原因编号：1=生产/销售, 2=调拨, 3=销毁
            switch (reasonCode) {
                case 1:
                    return "销售/生产出库";
                case 2:
                    return "调拨出库（跨库平移）";
                case 3:
                    return "销毁处理（报废作业）";
                default:
                    return StringHelper.concatIntAndString("出库(", reasonCode, ")");
            }
        }
    }

    /**
     * Uses TextUtils.isEmpty, so null and "" become "--" but whitespace or the text "null" pass
     * through; hasMeaningfulValue is the stricter check.
     */
    private String getDisplayText(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    private void bindDamageInfo() {
        bindDamageTimeRow();
        bindDamageReasonRow();
    }

    /**
     * For damaged containers the time row stays visible and shows "-" when no usable value was
     * passed, while the reason row is hidden entirely.
     */
    private void bindDamageTimeRow() {
        if (!isDamage) {
            binding.llDamageTime.setVisibility(View.GONE);
        } else {
            binding.llDamageTime.setVisibility(View.VISIBLE);
            binding.tvDamageTime.setText(getDamageTimeDisplayText(damageTime));
        }
    }

    private void bindDamageReasonRow() {
        if (!isDamage) {
            binding.llDamageReason.setVisibility(View.GONE);
        } else {
            bindOptionalRow(binding.llDamageReason, binding.tvDamageReason, damageReason);
        }
    }

    private void bindOptionalRow(View row, TextView valueView, String value) {
        if (hasMeaningfulValue(value)) {
            row.setVisibility(View.VISIBLE);
            valueView.setText(StrUtils.getStringValue(value));
        } else {
            row.setVisibility(View.GONE);
        }
    }

    /**
     * Rejects null, empty, whitespace-only, "null" in any case and a lone "-"; for example, " NULL
     * " is trimmed to "NULL" and rejected.
     */
    private boolean hasMeaningfulValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String trimmed = value.trim();
        return !trimmed.isEmpty()
                && !"null".equalsIgnoreCase(trimmed)
                && !"-".equals(trimmed);
    }

    private String getDamageTimeDisplayText(String value) {
        if (!hasMeaningfulValue(value)) {
            return "-";
        }
        return StrUtils.getStringValue(value);
    }

    /**
     * Opens BaoBeiInfoActivity with crkbbbh as bh and from set to trace; when crkbbbh is empty it
     * shows a single-button dialog instead.
     */
    private void openBaoBei(TraceRecordItem record) {
        String crkbbbh = record.getCrkbbbh();
        if (!TextUtils.isEmpty(crkbbbh)) {
            XIntentUtil.redirectToNextActivity(this, BaoBeiInfoActivity.class,
                    CommonHelper.buildExtras("bh", crkbbbh, "from", "trace"));
        } else {
            // 未关联报备信息时提示
            RongQiDamageWarningDialog.showSingleButton(this, "暂无报备记录",
                    "该条出入库记录暂未关联报备信息。", "知道了");
        }
    }

    private void openTransportDetail(TraceRecordItem record) {
        // Passes ysxxbh as it is; the button bound in bindTraceRecord is shown only when ysxxbh is
        // non-empty.
        RongQiTransportDetailActivity.start(this, record.getYsxxbh());
    }

    /**
     * Gson fills one of these from each entry of the page's records list, matching by field name.
     * Absent numbers stay 0, so a record without type is shown as outbound and one without rkfs or
     * ckyy gets "--" as its reason.
     */
    public static class TraceRecordItem {
        private int type; // 2=入库, 3=新增容器入库, 4=报损, 其他=出库
        private String crksj;
        private String czrxm;
        private double hpsl;
        private String ydh;
        private String bz;
        private double dqcl;
        private int rkfs; // 入库方式(入库时使用): 1=正常收货, 2=其他形式入库
        private int ckyy; // 出库原因(出库时使用): 1=销售/生产 2=调拨 3=销毁
        private String ysxxbh; // 运输信息编号
        private String crkbbbh; // 出入库报备编号
        private long bh; // 容器编号

        // Getters
        public int getType() {
            return type;
        }

        public String getCrksj() {
            return crksj;
        }

        public String getCzrxm() {
            return czrxm;
        }

        public double getHpsl() {
            return hpsl;
        }

        public String getYdh() {
            return ydh;
        }

        public String getBz() {
            return bz;
        }

        public double getDqcl() {
            return dqcl;
        }

        public int getRkfs() {
            return rkfs;
        }

        public int getCkyy() {
            return ckyy;
        }

        public String getYsxxbh() {
            return ysxxbh;
        }

        public String getCrkbbbh() {
            return crkbbbh;
        }

        public long getBh() {
            return bh;
        }

        // Setters
        public void setType(int type) {
            this.type = type;
        }

        public void setCrksj(String crksj) {
            this.crksj = crksj;
        }

        public void setCzrxm(String czrxm) {
            this.czrxm = czrxm;
        }

        public void setHpsl(double hpsl) {
            this.hpsl = hpsl;
        }

        public void setYdh(String ydh) {
            this.ydh = ydh;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setDqcl(double dqcl) {
            this.dqcl = dqcl;
        }

        public void setRkfs(int rkfs) {
            this.rkfs = rkfs;
        }

        public void setCkyy(int ckyy) {
            this.ckyy = ckyy;
        }

        public void setYsxxbh(String ysxxbh) {
            this.ysxxbh = ysxxbh;
        }

        public void setCrkbbbh(String crkbbbh) {
            this.crkbbbh = crkbbbh;
        }

        public void setBh(long bh) {
            this.bh = bh;
        }
    }
}
