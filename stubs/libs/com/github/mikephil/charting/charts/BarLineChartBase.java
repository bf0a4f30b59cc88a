package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (the library is not served by any registry), written
 * from the app's calls: what LineChart and BarChart share. It maps values to pixels over the x range
 * of the data and a y range from the left axis's minimum (or 10% below the data) to 10% above the
 * data; draws grid background, grid lines, axis lines and labels (about six per axis, on steps of
 * 1, 2 or 5 times a power of ten, never closer than the granularity) and borders; zooms (pinch or
 * double tap, one factor for both axes with pinch zoom, per axis otherwise) and drags when zoomed,
 * reporting both to the gesture listener; and selects the entry nearest a tap.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private static final int LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float zoomX = 1f;
    private float zoomY = 1f;
    private float offX;
    private float offY;
    protected final RectF content = new RectF();
    private float xMin;
    private float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the data sets (and the highlight) inside content; the canvas is clipped to it. */
    protected abstract void drawData(Canvas canvas);

    /** The x range to show: the data's, widened by subclasses that draw around x. */
    protected float[] xRange() {
        return new float[] {data.getXMin(), data.getXMax()};
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width() * zoomX + offX;
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * zoomY + offY;
    }

    private float valueX(float px) {
        return xMin + (px - content.left - offX) / (content.width() * zoomX) * (xMax - xMin);
    }

    private float valueY(float py) {
        return yMin + (content.bottom + offY - py) / (content.height() * zoomY) * (yMax - yMin);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float[] xr = xRange();
        xMin = xr[0];
        xMax = xr[1];
        if (xMax <= xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        float dataMin = data.getYMin();
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin;
        yMax = data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float range = yMax - yMin;
        if (!axisLeft.isAxisMinCustom()) {
            yMin -= range * 0.1f;
        }
        yMax += range * 0.1f;

        float[] yValues = axisValues(axisLeft, yMin, yMax);
        float left = dp(15f);
        float right = dp(15f);
        float top = dp(15f);
        float bottom = dp(15f);
        if (axisLeft.isEnabled()) {
            left = Math.max(left, labelWidth(axisLeft, yValues) + dp(10f));
        }
        if (axisRight.isEnabled()) {
            right = Math.max(right, labelWidth(axisRight, yValues) + dp(10f));
        }
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float h = textHeight(textPaint) + dp(10f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom = Math.max(bottom, h);
            } else {
                top = Math.max(top, h);
            }
        }
        content.set(area.left + left, area.top + top, area.right - right, area.bottom - bottom);
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        clampOffsets();
        float[] xs = axisValues(xAxis, valueX(content.left), valueX(content.right));
        float[] ys = axisValues(axisLeft, valueY(content.bottom), valueY(content.top));

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x : xs) {
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
        }
        // One set of horizontal grid lines is drawn at the left axis's values when either y axis
        // enables them, unlike MPAndroidChart, where each y axis draws its own grid lines at its
        // own values.
        if ((axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled())
                || (axisRight.isEnabled() && axisRight.isDrawGridLinesEnabled())) {
            for (float y : ys) {
                canvas.drawLine(content.left, py(y), content.right, py(y), paint);
            }
        }

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(5f) - fm.ascent : content.top - dp(5f) - fm.descent;
            for (float x : xs) {
                canvas.drawText(axisLabel(xAxis, x, xs), px(x), baseline, textPaint);
            }
        }
        // The right axis puts its labels at ys, the left axis's values over all the data, unlike
        // MPAndroidChart, where each y axis takes its own range from the data sets that depend on
        // it.
        drawYAxis(canvas, axisLeft, ys, content.left, Paint.Align.RIGHT, -dp(5f));
        drawYAxis(canvas, axisRight, ys, content.right, Paint.Align.LEFT, dp(5f));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] ys, float lineX, Paint.Align align, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(align);
        for (float y : ys) {
            drawCentered(canvas, axisLabel(axis, y, ys), lineX + gap, py(y), textPaint);
        }
    }

    /** Label values from min to max: about LABEL_COUNT of them, on a round step. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        float range = max - min;
        if (!(range > 0f)) {
            return new float[0];
        }
        double raw = range / LABEL_COUNT;
        if (axis.isGranularityEnabled()) {
            raw = Math.max(raw, axis.getGranularity());
        }
        // Steps come only from 1, 2, 5 or 10 times a power of ten, unlike MPAndroidChart, which
        // keeps a leading digit of 3 or 4 and uses the granularity itself when the rounded step is
        // below it. So here a granularity of 3 over a range of 12 gives raw max(12 / 6, 3) = 3,
        // magnitude 1, step 5, where the library steps by 3.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw <= magnitude ? magnitude : raw <= 2 * magnitude ? 2 * magnitude
                : raw <= 5 * magnitude ? 5 * magnitude : 10 * magnitude;
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    private String axisLabel(AxisBase axis, float value, float[] values) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value);
        }
        float step = values.length > 1 ? values[1] - values[0] : 1f;
        int digits = step < 1f ? (int) Math.ceil(-Math.log10(step)) : 0;
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }

    private float labelWidth(YAxis axis, float[] values) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, textPaint.measureText(axisLabel(axis, v, values)));
        }
        return width;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        // Each set gives one legend entry with its first color only, unlike MPAndroidChart, which
        // shows every color of a set with several colors and puts the set's label after the last
        // one.
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    /** The entry nearest the tap along x; among sets with an entry at that x, the nearest along y. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : sets.get(i).getEntries()) {
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY() * phaseY) - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), i);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        DataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set != null) {
            for (Entry e : set.getEntries()) {
                if (e.getX() == h.getX() && e.getY() == h.getY()) {
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Entry e, Highlight h) {
        float x = px(e.getX());
        float y = py(e.getY() * phaseY);
        return content.contains(x, y) ? new float[] {x, y} : null;
    }

    protected boolean isHighlighted(Entry e) {
        return highlightedEntry == e;
    }

    @Override
    protected boolean dragBy(MotionEvent me, float dx, float dy) {
        if (!dragEnabled || (zoomX == 1f && zoomY == 1f)) {
            return false;
        }
        lastGesture = ChartGesture.DRAG;
        offX += dx;
        offY += dy;
        clampOffsets();
        if (gestureListener != null) {
            gestureListener.onChartTranslate(me, dx, dy);
        }
        invalidate();
        return true;
    }

    /** Keeps the zoomed data covering the whole content. */
    private void clampOffsets() {
        offX = Math.max(-content.width() * (zoomX - 1f), Math.min(0f, offX));
        offY = Math.min(content.height() * (zoomY - 1f), Math.max(0f, offY));
    }

    @Override
    protected void scaleByPinch(MotionEvent me, float factor, float spanX, float spanY, float fx, float fy) {
        if (pinchZoom) {
            scaleBy(me, factor, factor, fx, fy);
        } else {
            scaleBy(me, spanX, spanY, fx, fy);
        }
    }

    /** Zooms around fx, fy, never out past the whole data. */
    @Override
    protected void scaleBy(MotionEvent me, float sx, float sy, float fx, float fy) {
        if (!scaleEnabled) {
            return;
        }
        float newX = Math.max(1f, zoomX * sx);
        float newY = Math.max(1f, zoomY * sy);
        offX = fx - content.left - (fx - content.left - offX) * newX / zoomX;
        offY = fy - content.bottom + (content.bottom + offY - fy) * newY / zoomY;
        zoomX = newX;
        zoomY = newY;
        clampOffsets();
        if (gestureListener != null) {
            gestureListener.onChartScale(me, sx, sy);
        }
        invalidate();
    }
}
