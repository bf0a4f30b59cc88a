package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (the library is not served by any registry), written from
 * the app's calls: draws each line data set as a straight or cubic line, with its fill down to the
 * axis, its point circles (a hole of 4 dp when the circle is larger), its values and, for the
 * selected entry, cross-hair lines in the set's highlight colour. animateX reveals the points from
 * left to right, animateY raises them.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private static final float CUBIC_INTENSITY = 0.2f;
    private static final float CIRCLE_HOLE_RADIUS = 4f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float fillY = dataMax > 0f && dataMin < 0f ? 0f : dataMin >= 0f ? yMin : yMax;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = Math.min(entries.size(), (int) Math.ceil(entries.size() * phaseX));
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                xs[i] = px(entries.get(i).getX());
                ys[i] = py(entries.get(i).getY() * phaseY);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                // Every mode other than CUBIC_BEZIER, STEPPED and HORIZONTAL_BEZIER among them, is
                // drawn as straight segments here, unlike the library, which draws steps or
                // horizontal curves for those modes.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int before = Math.max(i - 2, 0);
                    int after = Math.min(i + 1, count - 1);
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * CUBIC_INTENSITY,
                            ys[i - 1] + (ys[i] - ys[before]) * CUBIC_INTENSITY,
                            xs[i] - (xs[after] - xs[i - 1]) * CUBIC_INTENSITY,
                            ys[i] - (ys[after] - ys[i - 1]) * CUBIC_INTENSITY,
                            xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path(path);
                fill.lineTo(xs[count - 1], py(fillY));
                fill.lineTo(xs[0], py(fillY));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            // The whole line takes the set's first colour here, unlike the library, which colours
            // each segment with its own colour in linear mode when the set has several.
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            float radius = dp(set.getCircleRadius());
            float hole = dp(CIRCLE_HOLE_RADIUS);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], radius, paint);
                    if (hole < radius) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], hole, paint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                float above = (set.isDrawCirclesEnabled() ? radius * 1.75f : radius * 0.875f) + dp(2f);
                for (int i = 0; i < count; i++) {
                    canvas.drawText(formatValue(set.getValueFormatter(), entries.get(i).getY()), xs[i], ys[i] - above, textPaint);
                }
            }
            for (int i = 0; i < count; i++) {
                if (isHighlighted(entries.get(i))) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(0.5f));
                    paint.setColor(set.getHighLightColor());
                    canvas.drawLine(xs[i], content.top, xs[i], content.bottom, paint);
                    canvas.drawLine(content.left, ys[i], content.right, ys[i], paint);
                }
            }
        }
    }
}
