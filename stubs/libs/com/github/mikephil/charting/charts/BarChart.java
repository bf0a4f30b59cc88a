package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's BarChart (the library is not served by any registry), written from
 * the app's calls: draws each bar from 0 to its value, the bar width in x units, with its value above
 * it and a dark overlay on the selected bar. groupBars places the sets' bars side by side, group by
 * group. animateY grows the bars, animateX reveals them from left to right.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private static final int HIGHLIGHT_OVERLAY = Color.argb(120, 0, 0, 0);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the entries' x so that group i starts at fromX + i * group width, where a group is each
     * set's bar plus barSpace, and groupSpace; the data must be set first.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        float barWidth = data.getBarWidth();
        float groupWidth = data.getDataSetCount() * (barWidth + barSpace) + groupSpace;
        int groups = 0;
        for (BarDataSet set : data.getDataSets()) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (BarDataSet set : data.getDataSets()) {
                x += barSpace / 2f + barWidth / 2f;
                if (g < set.getEntryCount()) {
                    set.getEntryForIndex(g).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        invalidate();
    }

    @Override
    protected float[] xRange() {
        float half = data.getBarWidth() / 2f;
        return new float[] {data.getXMin() - half, data.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            int count = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * phaseX));
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(Math.max(e.getY() * phaseY, 0f));
                float bottom = py(Math.min(e.getY() * phaseY, 0f));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (isHighlighted(e)) {
                    paint.setColor(HIGHLIGHT_OVERLAY);
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set.getValueFormatter(), e.getY()), (left + right) / 2f, top - dp(4.5f), textPaint);
                }
            }
        }
    }
}
