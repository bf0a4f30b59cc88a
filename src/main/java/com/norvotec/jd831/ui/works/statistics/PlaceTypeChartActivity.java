/*
 * Shows a fixed three-category doughnut chart of place types and, when a slice is tapped, pops up
 * that slice's label and count near the slice's middle. initView styles the chart first, then
 * loads the hard-coded entries, then builds the one reusable popup. The chart reports taps back to
 * this activity, which positions the popup from the chart's current data and rotation. The popup
 * closes on a tap that selects nothing and when the activity is destroyed.
 */
package com.norvotec.jd831.ui.works.statistics;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityPlaceTypeChartBinding;

import java.util.ArrayList;

/**
 * 场所类型分布选择项
 * */
public class PlaceTypeChartActivity extends XBaseActivity<ActivityPlaceTypeChartBinding> implements OnChartValueSelectedListener
{

    /**
     * Created once in initPopupWindow and reused for every tap; only its text and screen position
     * change.
     */
    private PopupWindow popupWindow;
    private PieChart pieChart;
    private boolean isShowingPercentage = false;

    @Override
    public ActivityPlaceTypeChartBinding getViewBinding() {
        return ActivityPlaceTypeChartBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("场所类型分布");
        pieChart = binding.pieChart;

        // 设置图表样式
        setupPieChart();

        // 加载数据
        loadChartData();

        // 初始化PopupWindow
        initPopupWindow();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    // 初始化PopupWindow
    private void initPopupWindow()
    {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_place_detail, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        popupWindow.setElevation(10);
        // Together with the background drawable set above, this lets a touch outside the popup
        // close it.
        popupWindow.setOutsideTouchable(true);
    }

    private void setupPieChart()
    {
        // 基础设置
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(70f);  // 增大中心空洞
        pieChart.setTransparentCircleRadius(75f);
        // Makes the chart turn each value into its share of 100: entries 9, 4 and 4 out of 17
        // become about 52.9%, 23.5% and 23.5%.
        pieChart.setUsePercentValues(true);

        // 标签设置
        pieChart.setEntryLabelTextSize(12f);
        pieChart.setEntryLabelColor(Color.WHITE);
        // The "3类" text is hard-coded to match the three entries added in loadChartData, so it
        // must change with them.
        pieChart.setCenterText("3类\n类型分布"); // 设置中心文字
        pieChart.setCenterTextSize(14f);

        // 描述文字
        pieChart.getDescription().setEnabled(false);

        // 扩展边界
        pieChart.setExtraOffsets(20, 20, 20, 20);
        // With rotation off, getRotationAngle stays fixed, so the angle showPopupWindow computes
        // does not have to follow a user's drag.
        pieChart.setRotationEnabled(false);  // 禁用旋转
        pieChart.setHighlightPerTapEnabled(true);  // 设置点击高亮效果
        pieChart.setDrawRoundedSlices(true);  // 圆角效果

        // 图例设置
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(true);
        l.setTextSize(12f);
        l.setFormSize(12f);
        l.setFormToTextSpace(5f);
        l.setXOffset(10f);

        // Routes slice taps to onValueSelected and taps on empty space to onNothingSelected.
        pieChart.setOnChartValueSelectedListener(this);
    }

    private void loadChartData()
    {
        // 创建数据
        ArrayList<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(9, "娱乐场所"));
        values.add(new PieEntry(4, "宾馆酒店"));
        values.add(new PieEntry(4, "洗浴场所"));

        // 创建数据集
        PieDataSet dataSet = new PieDataSet(values, "");

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are given to slices in entry order, so this one goes to 娱乐场所. The eight-digit
        // strings are ARGB, which makes each slice slightly translucent.
        colors.add(Color.parseColor("#E62F65F2"));
        colors.add(Color.parseColor("#E69386F7"));
        colors.add(Color.parseColor("#E65DC981"));
        dataSet.setColors(colors);

        dataSet.setSliceSpace(2f);

        // 数据值设置
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.6f);  // 缩短引导线
        dataSet.setValueLinePart2Length(0.3f);
        // The leader lines are transparent, so the two part lengths above only set how far the
        // outside labels sit from the slices.
        dataSet.setValueLineColor(Color.TRANSPARENT);  // 隐藏引导线

        // 创建PieData
        PieData data = new PieData(dataSet);
        // The numbers on the slices are hidden; the popup shows each count instead.
        data.setDrawValues(false);  // 隐藏所有data value

        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);

        // 更新图表
        pieChart.setData(data);
        pieChart.invalidate();

        // 添加进入动画
        pieChart.animateY(1000, Easing.EaseInOutQuad);
    }

    /**
     * 当图表被点击时调用
     * */
    @Override
    public void onValueSelected(Entry e, Highlight h)
    {
        if (e instanceof PieEntry)
        {
            PieEntry pieEntry = (PieEntry) e;
            // The highlight's x holds the index of the tapped slice, which showPopupWindow uses to
            // find how many slices come before it.
            showPopupWindow(pieEntry.getLabel(), pieEntry.getValue(), h.getX(), h.getY());
        }
    }

    @Override
    public void onNothingSelected()
    {
        // 点击空白处关闭PopupWindow
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy()
    {
        // Dismissing before super.onDestroy keeps the popup's window from staying attached to an
        // activity that is going away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    private void showPopupWindow(String label, float value, float x, float y)
    {
        if (popupWindow != null && popupWindow.getContentView() != null)
        {
            // 设置PopupWindow内容
            TextView tvContent = popupWindow.getContentView().findViewById(R.id.tv_popup_content);
            // The float value is cut to a whole number, so an entry of 9 shows as "娱乐场所数量：9个".
            tvContent.setText(label + "数量：" + (int) value + "个");

            // 获取图表中心点
            int[] location = new int[2];
            pieChart.getLocationOnScreen(location);
            // The center is taken in screen coordinates because showAtLocation with NO_GRAVITY
            // positions the popup on the screen.
            int centerX = location[0] + pieChart.getWidth() / 2;
            int centerY = location[1] + pieChart.getHeight() / 2;

            // 使用当前旋转角度计算位置
            // x is the entry's index: the slice's middle lies past the slices before it and half
            // of its own, each a share of the total.
            PieDataSet dataSet = pieChart.getData().getDataSet();
            float before = 0f, total = 0f;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                if (i < (int) x) before += dataSet.getEntryForIndex(i).getValue();
                total += dataSet.getEntryForIndex(i).getValue();
            }
            // For example, tapping 宾馆酒店 gives x = 1, so before = 9 and total = 17. Its middle is
            // then at (9 + 4/2) / 17 × 360 ≈ 232.9° past the rotation angle.
            float realAngle = (pieChart.getRotationAngle() + (before + value / 2f) / total * 360f);
            // With the hole at 70% of the radius, 75% lands on the colored ring just outside the
            // hole.
            float radius = pieChart.getRadius() * 0.75f;

            // 计算触摸扇区中心点位置
            double angleInRadians = Math.toRadians(realAngle);
            // Screen y grows downward, so angles increase clockwise from the 3 o'clock direction,
            // which is the direction the slices are laid out in.
            int popupX = centerX + (int)(radius * Math.cos(angleInRadians));
            int popupY = centerY + (int)(radius * Math.sin(angleInRadians));

            // 调整PopupWindow位置使其居中于扇区中心
            popupX -= popupWindow.getContentView().getMeasuredWidth() / 2;
            popupY -= popupWindow.getContentView().getMeasuredHeight() / 2;

            // 显示PopupWindow
            popupWindow.showAtLocation(pieChart, Gravity.NO_GRAVITY, popupX, popupY);
        }
    }
}
