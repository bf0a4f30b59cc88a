/*
 * Shows the details of one sampling task passed in through the "cyrw" intent extra. initView
 * writes the assignee name, start time and description into the header, then builds a single
 * control card from the same task object. Each card field falls back to "-" when its value is
 * missing or reading it throws, and the count and interval rows appear only for type code 2. Sizes
 * are converted from dp using the screen density. The paging fields and the refresh, load-more,
 * search-key and event callbacks follow the list screens and all route through getData.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.constants.DeviceLogType;
import com.norvotec.jd831.databinding.ActivitySampleDeviceHistoryDetailBinding;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采样设备 历史任务详情
 */
public class SampleDeviceHistoryDetailActivity extends XBaseActivity<ActivitySampleDeviceHistoryDetailBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Page cursor, reset to 1 by refresh, search and events. onLoadMore advances it only while it
     * is below totalPage, so with totalPage at 0 the check 1 < 0 fails and load-more reports no
     * more data.
     */
    private int page = 1;
    private int totalPage = 0;
    private String zkcy;

    private boolean isShow = true;
    /**
     * Only while this is true does onEditorAction reset paging and call getData; the first editor
     * action sets it to false.
     */
    private boolean icCheck = true;
    private List<String> deviceMonitorInfo;
    private GridLayout deviceMonitorLayout;
    private static final int GRID_COLUMN_COUNT = 4; // 每行固定4列
    /**
     * The task shown on this screen, set in initView and read by createControlCard, so it must be
     * assigned before the card is built.
     */
    private CyDeviceDetailEntity.Cyrw itemData;

    @Override
    public ActivitySampleDeviceHistoryDetailBinding getViewBinding() {
        return ActivitySampleDeviceHistoryDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The screen needs the "cyrw" extra, because the lines below read itemData without a null
        // check.
        itemData = getIntent().getParcelableExtra("cyrw");
        
        // TextUtils.isEmpty is true for both null and "", so either case shows "-" in place of the
        // value.
        String xfrXm = TextUtils.isEmpty(itemData.getXfrXm()) ? "-" : itemData.getXfrXm();
        String rwMS = TextUtils.isEmpty(itemData.getRwMS()) ? "-" : itemData.getRwMS();
        String startTime = !TextUtils.isEmpty(itemData.getStartTime()) ? itemData.getStartTime() : "-";

        binding.tvName.setText(xfrXm);
        binding.tvTime.setText(startTime);
        binding.tvDesc.setText(rwMS);
        // 添加布局容器
        addDeviceControlGrid();
    }

    @Override
    public void getData() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only when it has moved to a further page and asked for it; false tells the
        // refresh layout there is nothing more to load.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }


    @Override
    public void initListener() {
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Resets to page 1 and loads only when icCheck allows it.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        // The keyboard closes whether or not a request was made. Returning false leaves the
        // editor's default handling in place.
        XAppUtil.closeSoftInput(this);
        return false;
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity refreshpoint) {
        // Only a non-null event is checked; its content is never read, and any such event restarts
        // from page 1.
        if (refreshpoint != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }


    /**
     * 布局容器
     */
    // 设备控制网格布局容器
    private void addDeviceControlGrid() {
        // 创建父布局容器
        LinearLayout controlContainer = new LinearLayout(this);
        // Wraps the single card in a vertical container that leaves 16dp below it.
        controlContainer.setOrientation(LinearLayout.VERTICAL);

        // 设置容器参数
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, 0, 0, dpToPx(16)); // 底部间距
        controlContainer.setLayoutParams(containerParams);

        // 创建设备卡片
        View deviceCard = createControlCard();

        // 添加设备卡片
        controlContainer.addView(deviceCard);  // 添加一个设备卡片

        // 清除原有设备容器并添加新布局
        binding.deviceControlContainer.removeAllViews();
        // Because the holder is emptied first, calling this again replaces the card instead of
        // stacking a second one.
        binding.deviceControlContainer.addView(controlContainer);
    }

    // 设置设备监控信息为网格布局
    private void addDeviceMonitorInfo() {
        // 获取数据
        deviceMonitorInfo = Arrays.asList(
                "设备：-2 °C",
                "冰箱：-35 °C",
                "市电连接",
                "冰箱制冷：开",
                "电池：100%",
                "气压：994帕");

        // 遍历添加布局
        for (String item : deviceMonitorInfo) {
            TextView textView = createInfoTextView(item);
            deviceMonitorLayout.addView(textView);
        }
    }

    // 创建 设备控制卡片
    private View createControlCard() {
        // 加载自定义布局
        View card = getLayoutInflater().inflate(R.layout.item_device_control_card, null);

        // 初始化各个控件
        TextView pzcws = card.findViewById(R.id.tv_slot_num);
        // A null or zero-length pzcws array shows "-", and otherwise the entries are joined with
        // commas, e.g. {3, 5, 7} becomes "3,5,7". Any exception while reading also falls back to
        // "-".
        String pzcwsText;
        try {
            if (itemData.getPzcws() == null || itemData.getPzcws().length == 0) {
                pzcwsText = "-";
            } else {
                pzcwsText = TextUtils.join(",", itemData.getPzcws());
            }
        } catch (Exception e) {
            pzcwsText = "-";
        }
        pzcws.setText(pzcwsText);

        TextView type = card.findViewById(R.id.tv_type);
        String typeName;
        // Starts at -1, so if reading the type throws, the type-2 check below fails and the count
        // and interval rows stay hidden.
        long typeCode = -1;
        try {
            typeCode = itemData.getType().getCode();
            if (TextUtils.isEmpty(itemData.getType().getName())) {
                typeName = "-";
            } else {
                typeName = itemData.getType().getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
            typeName = "-";
        }
        type.setText(typeName);

        LinearLayout llCnt = card.findViewById(R.id.ll_cnt);
        LinearLayout llInteger = card.findViewById(R.id.ll_integer);
        TextView cnt = card.findViewById(R.id.tv_cnt);
        TextView integer = card.findViewById(R.id.tv_integer);
        String cntText, intervalText;
        try {
            // Only type code 2 shows the count and interval rows; every other code, and any
            // exception, hides both.
            if (typeCode == 2) {
                llCnt.setVisibility(View.VISIBLE);
                llInteger.setVisibility(View.VISIBLE);
                // String.valueOf never returns an empty string, and a null object becomes the text
                // "null". The equals("null") checks below are what turn such values into "-".
                if (TextUtils.isEmpty(String.valueOf(itemData.getCnt()))) {
                    cntText = "-";
                } else {
                    cntText = String.valueOf(itemData.getCnt());
                }
                if (TextUtils.isEmpty(String.valueOf(itemData.getInterval()))) {
                    intervalText = "-";
                } else {
                    intervalText = String.valueOf(itemData.getInterval());
                }
                if (intervalText.equals("null")) {
                    intervalText = "-";
                }
                if (cntText.equals("null")) {
                    cntText = "-";
                }
                cnt.setText(cntText);
                integer.setText(intervalText);
            } else {
                llCnt.setVisibility(View.GONE);
                llInteger.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            llCnt.setVisibility(View.GONE);
            llInteger.setVisibility(View.GONE);
        }

        TextView amount = card.findViewById(R.id.tv_amount);
        String amountText;
        try {
            // A non-empty amount gets the "ml" suffix, e.g. "500" becomes "500ml"; null or ""
            // shows "-".
            if (!TextUtils.isEmpty(itemData.getAmount())) {
                amountText = itemData.getAmount() + "ml";
            } else {
                amountText = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
            amountText = "-";
        }
        amount.setText(amountText);

        TextView clean = card.findViewById(R.id.tv_clean);
        // Starts as "-". Because String.valueOf is never empty, the value read from cleanNum
        // replaces it unless reading it throws.
        String cleanText = "-";
        try {
            if (!TextUtils.isEmpty(String.valueOf(itemData.getCleanNum()))) {
                cleanText = String.valueOf(itemData.getCleanNum());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        clean.setText(cleanText);
        // 设置卡片参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds 5dp above and below the card.
        params.setMargins(dpToPx(0), dpToPx(5), dpToPx(0), dpToPx(5));
        card.setLayoutParams(params);
        return card;
    }

    // 创建每个数据的视图
    private TextView createInfoTextView(String text) {
        TextView textView = new TextView(this);

        // 设置每列均分的布局参数
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        // A column weight of 1 makes the columns share the grid's spare width equally.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f); // 每个项目占1份宽度
        params.setMargins(dpToPx(4), dpToPx(8), dpToPx(4), dpToPx(8)); // 添加间距
        params.setGravity(Gravity.CENTER_VERTICAL | Gravity.START); // 垂直居中、左对齐
        textView.setLayoutParams(params);

        // 设置文本样式
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(android.R.color.black));

        // 设置背景
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(dpToPx(4));
        textView.setBackground(background);

        // 设置内边距
        textView.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));

        // 垂直居中
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

        return textView;
    }

    // dp 转 px 的工具方法
    private int dpToPx(int dp) {
        // The density is a scale factor relative to 160 dpi. For example, at 2.75, 16dp is 44px
        // and 5dp is 13.75, which Math.round makes 14px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    private void handleDeviceLogItemClick(DeviceLogType itemType) {
        Bundle bundle = new Bundle();
        switch (itemType) {
            case SAMPLING_LOG:

                break;
            case BOTTLE_LOG:

                break;
            case DOOR_LOG:

                break;
            case ALARM_INFO:

                break;
            case VIDEO_MONITOR:

                break;
            case HISTORY_TASK:

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
