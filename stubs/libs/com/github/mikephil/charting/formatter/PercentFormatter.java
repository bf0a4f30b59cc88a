package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's PercentFormatter (the library is not served by any registry), written
 * from the app's calls: one decimal, with " %" when the pie chart draws percent values (a pie that
 * draws raw values gets the number alone).
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        boolean percent = pieChart == null || pieChart.isUsePercentValuesEnabled();
        return format.format(value) + (percent ? " %" : "");
    }
}
