/*
 * Shows three month-by-month trend charts (a line chart, a filled line chart and a grouped bar
 * chart), each filled with randomly generated values for three categories over twelve x positions.
 * initView takes the chart views from the view binding, creates one marker view per chart, styles
 * each chart in its own setup method and then calls loadChartData. loadChartData builds the data
 * sets, gives all three x axes one month-label formatter and redraws the charts. The activity is
 * the value-selection and gesture listener for all three charts, and on a selection it writes the
 * month, category label and value into every marker view.
 */
package com.norvotec.jd831.ui.works.statistics;

import android.graphics.Color;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityTrendChartBinding;
import com.norvotec.jd831.widget.CustomMarkerView;

import java.util.ArrayList;

/**
 * One instance listens to all three charts, so onValueSelected cannot tell from its arguments
 * which chart raised the event; it relies on the charts having matching data-set layouts.
 */
public class TrendChartActivity extends XBaseActivity<ActivityTrendChartBinding>
        implements OnChartValueSelectedListener, OnChartGestureListener {

    /**
     * Chart references copied from the binding in initView; they stay null if initView returns
     * early, and later methods assume they are set.
     */
    private LineChart lineChart;
    private LineChart gradientLineChart;
    private BarChart barChart;
    /**
     * Each chart gets its own marker instance, all inflated from the same layout, and
     * onValueSelected refreshes all of them with identical text.
     */
    private CustomMarkerView lineMarkerView;
    private CustomMarkerView gradientLineMarkerView;
    private CustomMarkerView barMarkerView;

    /**
     * Left empty; chart data is produced locally in loadChartData rather than fetched here.
     */
    @Override
    public void getData() {
    }

    /**
     * Left empty because listeners are attached per chart inside the setup methods.
     */
    @Override
    public void initListener() {
    }

    /**
     * Order matters: the markers must exist before the setup methods, which pass them to
     * setMarker, and the charts must be styled before loadChartData sets data and animates them.
     */
    @Override
    public void initView() {
        setTitle("趋势分析");

        // 初始化图表引用
        lineChart = binding.lineChart;
        gradientLineChart = binding.gradientLineChart;
        barChart = binding.barChart;

        // Each null check shows a toast and returns, which skips marker creation, setup and data
        // loading entirely, so a partly missing layout leaves all charts empty.
        if (lineChart == null) {
            Toast.makeText(this, "lineChart 初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (gradientLineChart == null) {
            Toast.makeText(this, "gradientLineChart 初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (barChart == null) {
            Toast.makeText(this, "barChart 初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化 MarkerView
        lineMarkerView = new CustomMarkerView(this, R.layout.custom_marker_view);
        gradientLineMarkerView = new CustomMarkerView(this, R.layout.custom_marker_view);
        barMarkerView = new CustomMarkerView(this, R.layout.custom_marker_view);

        // 设置图表
        setupLineChart();
        setupGradientLineChart();
        setupBarChart();

        // 加载数据
        loadChartData();
    }

    /**
     * Styles the plain line chart: touch, drag and pinch zoom are on, the marker and both
     * listeners point at this activity, and only the left y axis is shown.
     */
    private void setupLineChart() {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        // Attaching the marker here is what lets the chart draw it at a highlighted point; its
        // text is filled in by onValueSelected.
        lineChart.setMarker(lineMarkerView);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setOnChartGestureListener(this);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps the x-axis labels at whole-unit steps even when zoomed in, so the
        // formatter is asked only for month positions rather than fractional ones.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(12f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Pins the y axis to start at zero instead of the lowest data value, so the lines are
        // drawn against a full scale.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(12f);

        YAxis rightAxis = lineChart.getAxisRight();
        // With the right axis disabled, all y labels come from the left axis styled above.
        rightAxis.setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        // Places the legend below the plot, centred and laid out horizontally, outside the drawing
        // area because drawInside is false.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Same styling as setupLineChart, applied to the filled line chart with its own marker
     * instance.
     */
    private void setupGradientLineChart() {
        gradientLineChart.setDrawGridBackground(false);
        gradientLineChart.getDescription().setEnabled(false);
        gradientLineChart.setDrawBorders(false);
        gradientLineChart.setTouchEnabled(true);
        gradientLineChart.setDragEnabled(true);
        gradientLineChart.setScaleEnabled(true);
        gradientLineChart.setPinchZoom(true);
        gradientLineChart.setMarker(gradientLineMarkerView);
        gradientLineChart.setOnChartValueSelectedListener(this);
        gradientLineChart.setOnChartGestureListener(this);

        XAxis xAxis = gradientLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(12f);

        YAxis leftAxis = gradientLineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(12f);

        YAxis rightAxis = gradientLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = gradientLineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Same styling as the line charts, except that the legend uses square swatches to match the
     * bars.
     */
    private void setupBarChart() {
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawBorders(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setPinchZoom(true);
        barChart.setMarker(barMarkerView);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setOnChartGestureListener(this);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(12f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(12f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Builds all chart data in one try block, so an exception anywhere leaves later charts without
     * data, skips the shared formatter, and is reported by a toast.
     */
    private void loadChartData() {
        try {
            // 折线图数据
            ArrayList<Entry> yearClubEntries = new ArrayList<>();
            ArrayList<Entry> hotelEntries = new ArrayList<>();
            ArrayList<Entry> carWashEntries = new ArrayList<>();

            // Twelve points per series at x = 0 through 11, one per month label in the formatter
            // below.
            for (int i = 0; i < 12; i++) {
                float x = i;
                // Each value is drawn independently: Math.random() lies in [0, 1), so this series
                // spans [30, 60), the hotel series [40, 60) and the car-wash series [35, 60).
                yearClubEntries.add(new Entry(x, (float) (30 + Math.random() * 30)));
                hotelEntries.add(new Entry(x, (float) (40 + Math.random() * 20)));
                carWashEntries.add(new Entry(x, (float) (35 + Math.random() * 25)));
            }

            // The three line series share the same styling and differ only in label and colour;
            // the labels and their order must stay the same in every chart because onValueSelected
            // looks up labels by data-set index.
            LineDataSet yearClubDataSet = new LineDataSet(yearClubEntries, "娱乐场所");
            yearClubDataSet.setColor(Color.parseColor("#2F65F2"));
            yearClubDataSet.setLineWidth(2f);
            yearClubDataSet.setDrawCircles(true);
            yearClubDataSet.setCircleColor(Color.parseColor("#2F65F2"));
            yearClubDataSet.setCircleRadius(4f);
            yearClubDataSet.setDrawValues(false);
            // Cubic Bézier mode smooths the line between points, so the curve can pass slightly
            // above or below the drawn values.
            yearClubDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            yearClubDataSet.setHighlightEnabled(true);
            yearClubDataSet.setHighLightColor(Color.parseColor("#2F65F2"));

            LineDataSet hotelDataSet = new LineDataSet(hotelEntries, "宾馆酒店");
            hotelDataSet.setColor(Color.parseColor("#9386F7"));
            hotelDataSet.setLineWidth(2f);
            hotelDataSet.setDrawCircles(true);
            hotelDataSet.setCircleColor(Color.parseColor("#9386F7"));
            hotelDataSet.setCircleRadius(4f);
            hotelDataSet.setDrawValues(false);
            hotelDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            hotelDataSet.setHighlightEnabled(true);
            hotelDataSet.setHighLightColor(Color.parseColor("#9386F7"));

            LineDataSet carWashDataSet = new LineDataSet(carWashEntries, "洗浴场所");
            carWashDataSet.setColor(Color.parseColor("#5DC981"));
            carWashDataSet.setLineWidth(2f);
            carWashDataSet.setDrawCircles(true);
            carWashDataSet.setCircleColor(Color.parseColor("#5DC981"));
            carWashDataSet.setCircleRadius(4f);
            carWashDataSet.setDrawValues(false);
            carWashDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            carWashDataSet.setHighlightEnabled(true);
            carWashDataSet.setHighLightColor(Color.parseColor("#5DC981"));

            // Data-set order here (index 0, 1, 2) is the index a Highlight later reports.
            LineData yearClubLineData = new LineData(yearClubDataSet, hotelDataSet, carWashDataSet);
            lineChart.setData(yearClubLineData);
            lineChart.animateX(1000, Easing.EaseInOutQuad);

            // 柱状图数据
            ArrayList<BarEntry> barEntries1 = new ArrayList<>();
            ArrayList<BarEntry> barEntries2 = new ArrayList<>();
            ArrayList<BarEntry> barEntries3 = new ArrayList<>();

            // The bar series use the same ranges as the line series but get their own fresh random
            // values.
            for (int i = 0; i < 12; i++) {
                float x = i;
                barEntries1.add(new BarEntry(x, (float) (30 + Math.random() * 30)));
                barEntries2.add(new BarEntry(x, (float) (40 + Math.random() * 20)));
                barEntries3.add(new BarEntry(x, (float) (35 + Math.random() * 25)));
            }

            // The bar sets repeat the same labels in the same order as the line sets, so label
            // lookup by index gives the right category for bars too.
            BarDataSet barDataSet1 = new BarDataSet(barEntries1, "娱乐场所");
            barDataSet1.setColor(Color.parseColor("#2F65F2"));
            barDataSet1.setDrawValues(false);
            barDataSet1.setHighlightEnabled(true);

            BarDataSet barDataSet2 = new BarDataSet(barEntries2, "宾馆酒店");
            barDataSet2.setColor(Color.parseColor("#9386F7"));
            barDataSet2.setDrawValues(false);
            barDataSet2.setHighlightEnabled(true);

            BarDataSet barDataSet3 = new BarDataSet(barEntries3, "洗浴场所");
            barDataSet3.setColor(Color.parseColor("#5DC981"));
            barDataSet3.setDrawValues(false);
            barDataSet3.setHighlightEnabled(true);

            BarData barData = new BarData(barDataSet1, barDataSet2, barDataSet3);
            // Bar width is in x-axis units. Each group spans 3 × (0.27 + 0.03) + 0.1 = 1 unit.
            barData.setBarWidth(0.27f);
            barChart.setData(barData);
            // groupBars needs data already set on the chart, so it must follow setData. It moves
            // bars away from their integer x values, starting the first group at -0.5 so each
            // group is centred on its month label.
            barChart.groupBars(-0.5f, 0.1f, 0.03f);
            // Animates bars growing along y, while the line charts animate along x.
            barChart.animateY(1000, Easing.EaseInOutQuad);

            // 渐变折线图数据（模拟数据）
            ArrayList<Entry> yearClubDataSet2 = new ArrayList<>();
            ArrayList<Entry> hotelDataSet2 = new ArrayList<>();
            ArrayList<Entry> carWashDataSet2 = new ArrayList<>();

            // The filled line chart uses a random walk rather than independent values, so
            // consecutive months change gradually from these starting levels.
            float yearClubValue = 50;
            float hotelValue = 45;
            float carWashValue = 40;
            for (int i = 0; i < 12; i++) {
                // Each step is in [0, 10) and has 5 subtracted below, giving a change in [-5, 5).
                double changeYear = Math.random() * 10;
                double changeHotel = Math.random() * 10;
                double changeCarWash = Math.random() * 10;
                // The new value is clamped to [30, 70]; for example 50 + (7.2 - 5) = 52.2 is kept,
                // while 68.0 + 4.0 = 72.0 is cut to 70.
                yearClubValue = Math.max(30f, Math.min(70f, yearClubValue + (float) (changeYear - 5)));
                hotelValue = Math.max(30f, Math.min(70f, hotelValue + (float) (changeHotel - 5)));
                carWashValue = Math.max(30f, Math.min(70f, carWashValue + (float) (changeCarWash - 5)));
                yearClubDataSet2.add(new Entry(i, yearClubValue));
                hotelDataSet2.add(new Entry(i, hotelValue));
                carWashDataSet2.add(new Entry(i, carWashValue));
            }

            // Same style as the plain line sets, plus a white circle centre and a filled area
            // under each line.
            LineDataSet line1 = new LineDataSet(yearClubDataSet2, "娱乐场所");
            line1.setColor(Color.parseColor("#2F65F2"));
            line1.setLineWidth(2f);
            line1.setDrawCircles(true);
            line1.setCircleColor(Color.parseColor("#2F65F2"));
            line1.setCircleHoleColor(Color.WHITE);
            line1.setCircleRadius(4f);
            line1.setDrawValues(false);
            line1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // Fill alpha 50 out of 255 keeps the three overlapping filled areas translucent so
            // lower lines stay visible.
            line1.setDrawFilled(true);
            line1.setFillAlpha(50);
            line1.setFillColor(Color.parseColor("#2F65F2"));
            line1.setHighlightEnabled(true);
            line1.setHighLightColor(Color.parseColor("#2F65F2"));

            LineDataSet line2 = new LineDataSet(hotelDataSet2, "宾馆酒店");
            line2.setColor(Color.parseColor("#9386F7"));
            line2.setLineWidth(2f);
            line2.setDrawCircles(true);
            line2.setCircleColor(Color.parseColor("#9386F7"));
            line2.setCircleHoleColor(Color.WHITE);
            line2.setCircleRadius(4f);
            line2.setDrawValues(false);
            line2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            line2.setDrawFilled(true);
            line2.setFillAlpha(50);
            line2.setFillColor(Color.parseColor("#9386F7"));
            line2.setHighlightEnabled(true);
            line2.setHighLightColor(Color.parseColor("#9386F7"));

            LineDataSet line3 = new LineDataSet(carWashDataSet2, "洗浴场所");
            line3.setColor(Color.parseColor("#5DC981"));
            line3.setLineWidth(2f);
            line3.setDrawCircles(true);
            line3.setCircleColor(Color.parseColor("#5DC981"));
            line3.setCircleHoleColor(Color.WHITE);
            line3.setCircleRadius(4f);
            line3.setDrawValues(false);
            line3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            line3.setDrawFilled(true);
            line3.setFillAlpha(50);
            line3.setFillColor(Color.parseColor("#5DC981"));
            line3.setHighlightEnabled(true);
            line3.setHighLightColor(Color.parseColor("#5DC981"));

            // Data-set order again matches the other charts (index 0, 1, 2 are the same three
            // labels).
            LineData gradientLineData = new LineData(line1, line2, line3);
            gradientLineChart.setData(gradientLineData);
            gradientLineChart.animateX(1000, Easing.EaseInOutQuad);

            // X 轴标签
            String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
            // One formatter instance serves all three x axes; the months array is captured by the
            // anonymous class, which is allowed because it is never reassigned.
            ValueFormatter formatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The cast truncates toward zero, so 3.0 gives index 3 ("4月"), and any value
                    // outside 0 to 11 gets an empty label instead of an exception.
                    int index = (int) value;
                    return index >= 0 && index < months.length ? months[index] : "";
                }
            };
            // The formatter is applied after setData, so the axes label from it on the next draw
            // triggered by invalidate below.
            lineChart.getXAxis().setValueFormatter(formatter);
            gradientLineChart.getXAxis().setValueFormatter(formatter);
            barChart.getXAxis().setValueFormatter(formatter);

            // 刷新图表
            lineChart.invalidate();
            // invalidate asks each chart to redraw with the new data and formatter.
            gradientLineChart.invalidate();
            barChart.invalidate();
        } catch (Exception e) {
            // Any failure is printed and shown to the user with its message; charts whose data was
            // already set keep it.
            e.printStackTrace();
            Toast.makeText(this, "加载数据失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds marker text from the highlight: the month from the highlighted x, the value with one
     * decimal place, and the category label found by data-set index.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry leaves the markers unchanged.
        if (e == null) return;

        // 获取 x 值（月份）
        String month = String.valueOf(Math.round(h.getX()) + 1) + "月";
        // 获取 y 值
        String value = String.format("%.1f", e.getY());
        // 获取数据集名称
        String dataSetName = "";
        // The plain line chart is checked first, and whenever it has data with a set at this index
        // its label is used, even for events from the other charts. This stays correct only while
        // all three charts hold their three sets in the same label order. Math.round maps an x
        // value to the nearest whole month, and bars moved by groupBars sit within half a unit of
        // their group's centre; for example 2.7 rounds to 3, giving "4月". String.format uses the
        // default locale, so 45.678 becomes "45.7".
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetByIndex(h.getDataSetIndex()) != null) {
            dataSetName = ((LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(h.getDataSetIndex())).getLabel();
        } else if (gradientLineChart.getData() != null && ((LineData) gradientLineChart.getData()).getDataSetByIndex(h.getDataSetIndex()) != null) {
            dataSetName = ((LineDataSet) ((LineData) gradientLineChart.getData()).getDataSetByIndex(h.getDataSetIndex())).getLabel();
        } else if (barChart.getData() != null && ((BarData) barChart.getData()).getDataSetByIndex(h.getDataSetIndex()) != null) {
            dataSetName = ((BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(h.getDataSetIndex())).getLabel();
        }

        // 更新 MarkerView 内容
        if (lineMarkerView != null) {
            // All three markers get the same text, so whichever chart is highlighted shows the
            // latest selection.
            lineMarkerView.setContent(month, dataSetName, value);
        }
        if (gradientLineMarkerView != null) {
            gradientLineMarkerView.setContent(month, dataSetName, value);
        }
        if (barMarkerView != null) {
            barMarkerView.setContent(month, dataSetName, value);
        }
    }

    /**
     * Nothing is cleared when a highlight is removed; markers keep their last text until the next
     * selection.
     */
    @Override
    public void onNothingSelected() {
    }

    // OnChartGestureListener 方法（空实现）
    @Override
    public void onChartGestureStart(android.view.MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

    /**
     * The gesture callbacks are required by OnChartGestureListener but do nothing, so drag, zoom
     * and tap behaviour is left to the charts themselves.
     */
    @Override
    public void onChartGestureEnd(android.view.MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

    @Override
    public void onChartLongPressed(android.view.MotionEvent me) {}

    @Override
    public void onChartDoubleTapped(android.view.MotionEvent me) {}

    @Override
    public void onChartSingleTapped(android.view.MotionEvent me) {}

    @Override
    public void onChartFling(android.view.MotionEvent me1, android.view.MotionEvent me2, float velocityX, float velocityY) {}

    @Override
    public void onChartScale(android.view.MotionEvent me, float scaleX, float scaleY) {}

    @Override
    public void onChartTranslate(android.view.MotionEvent me, float dX, float dY) {}

    /**
     * Returns a new binding inflated with the activity's layout inflater; initView reads the three
     * chart views from the binding field.
     */
    @Override
    public ActivityTrendChartBinding getViewBinding() {
        return ActivityTrendChartBinding.inflate(getLayoutInflater());
    }
}
