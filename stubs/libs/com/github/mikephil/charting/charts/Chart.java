package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart (the library is not served by any registry), written from the
 * app's calls: the base of LineChart, BarChart and PieChart. It holds the data, legend, description
 * and marker; draws the legend (keeping the content clear of it unless drawn inside), the
 * description and the marker at the selected value; runs the entry animations as a drawing phase
 * from 0 to 1; and turns touches into selections (reported to OnChartValueSelectedListener) and
 * gesture callbacks (OnChartGestureListener). Subclasses draw the data and find the touched value.
 * All sizes that callers give are in dp.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T data;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    /** Share of the data drawn along x (animateX) and of each value's height (animateY). */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected Highlight highlighted;
    protected Entry highlightedEntry;
    protected ChartGesture lastGesture = ChartGesture.NONE;
    private MotionEvent currentEvent;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Touch touch = new Touch();
        gestureDetector = new GestureDetector(context, touch);
        scaleDetector = new ScaleGestureDetector(context, touch);
    }

    /** Draws the data inside area (the view less padding, legend and extra offsets). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** The legend's rows: one label and colour each. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** The value under a touch, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight h);

    /** Where the marker points for the highlighted entry, or null when that is off the content. */
    protected abstract float[] markerPosition(Entry e, Highlight h);

    /** A drag by dx, dy pixels; true when the chart moved (or turned). */
    protected boolean dragBy(MotionEvent me, float dx, float dy) {
        return false;
    }

    /** A pinch (or double tap) by sx, sy around fx, fy. */
    protected void scaleBy(MotionEvent me, float sx, float sy, float fx, float fy) {
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        runPhase(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        runPhase(durationMillis, easing, false);
    }

    private void runPhase(int durationMillis, Easing.EasingFunction easing, boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (alongX) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected static float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Draws text vertically centred on cy. */
    protected static void drawCentered(Canvas canvas, String text, float x, float cy, Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        canvas.drawText(text, x, cy - (fm.ascent + fm.descent) / 2f, p);
    }

    protected String formatValue(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : defaultFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            drawCentered(canvas, "No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        RectF content = new RectF(bounds);

        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (legend.isEnabled()) {
            legendEntries(labels, colors);
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(legend.getFormSize());
        float formSpace = dp(legend.getFormToTextSpace());
        float entrySpace = dp(6f);
        float lineHeight = Math.max(formSize, textHeight(textPaint));
        float legendWidth = 0f;
        for (String label : labels) {
            float w = formSize + formSpace + textPaint.measureText(label);
            legendWidth = vertical ? Math.max(legendWidth, w) : legendWidth + w + entrySpace;
        }
        if (!vertical && !labels.isEmpty()) {
            legendWidth -= entrySpace;
        }
        float legendHeight = vertical ? labels.size() * lineHeight : lineHeight;
        float legendX = 0f;
        float legendY = 0f;
        if (!labels.isEmpty()) {
            float xOff = dp(legend.getXOffset());
            float yOff = dp(legend.getYOffset());
            switch (legend.getHorizontalAlignment()) {
                case LEFT:
                    legendX = bounds.left + xOff;
                    break;
                case RIGHT:
                    legendX = bounds.right - xOff - legendWidth;
                    break;
                default:
                    legendX = bounds.centerX() - legendWidth / 2f;
            }
            // A legend aligned to TOP is placed at the vertical centre here and leaves the content
            // untouched, unlike the library, which draws it at the top of the chart.
            legendY = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                    ? bounds.bottom - yOff - legendHeight : bounds.centerY() - legendHeight / 2f;
            if (!legend.isDrawInsideEnabled()) {
                if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    content.left += legendWidth + xOff;
                } else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    content.right -= legendWidth + xOff;
                } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    content.bottom -= legendHeight + yOff;
                }
            }
        }
        content.left += dp(extraLeft);
        content.top += dp(extraTop);
        content.right -= dp(extraRight);
        content.bottom -= dp(extraBottom);

        drawChart(canvas, content);

        float x = legendX;
        float y = legendY;
        for (int i = 0; i < labels.size(); i++) {
            float cy = y + lineHeight / 2f;
            paint.setColor(colors.get(i));
            // Every form other than LINE is drawn as a square here, so CIRCLE gives a square,
            // unlike the library, which draws a circle for it.
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(3f));
                canvas.drawLine(x, cy, x + formSize, cy, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, paint);
            }
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextSize(dp(legend.getTextSize()));
            textPaint.setTextAlign(Paint.Align.LEFT);
            drawCentered(canvas, labels.get(i), x + formSize + formSpace, cy, textPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += formSize + formSpace + textPaint.measureText(labels.get(i)) + entrySpace;
            }
        }

        if (description.isEnabled()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), bounds.right - dp(description.getXOffset()),
                    bounds.bottom - dp(description.getYOffset()), textPaint);
        }

        if (marker != null && highlighted != null && highlightedEntry != null) {
            float[] pos = markerPosition(highlightedEntry, highlighted);
            if (pos != null) {
                marker.refreshContent(highlightedEntry, highlighted);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Selects the value under a tap; a tap on nothing or on the selected value clears the selection. */
    private void highlightTouch(float x, float y) {
        Highlight h = highlightAt(x, y);
        Entry e = h != null ? entryFor(h) : null;
        if (e == null || h.equalTo(highlighted)) {
            highlighted = null;
            highlightedEntry = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = h;
            highlightedEntry = e;
            if (selectionListener != null) {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, lastGesture);
            }
            lastGesture = ChartGesture.NONE;
        }
        currentEvent = event;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    private class Touch extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartGesture.SINGLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(e);
            }
            if (highlightPerTap) {
                highlightTouch(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartDoubleTapped(e);
            }
            scaleBy(e, 1.4f, 1.4f, e.getX(), e.getY());
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (gestureListener != null) {
                gestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling is only reported here; no momentum follows, unlike the library, which by
            // default keeps a dragged chart moving, or a pie turning, and slows it down after
            // release.
            lastGesture = ChartGesture.FLING;
            if (gestureListener != null) {
                gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress()) {
                return false;
            }
            if (dragBy(e2, -distanceX, -distanceY)) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            lastGesture = ChartGesture.PINCH_ZOOM;
            float sx = detector.getPreviousSpanX() > 0f ? detector.getCurrentSpanX() / detector.getPreviousSpanX() : 1f;
            float sy = detector.getPreviousSpanY() > 0f ? detector.getCurrentSpanY() / detector.getPreviousSpanY() : 1f;
            scaleByPinch(currentEvent, detector.getScaleFactor(), sx, sy, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    /** A pinch: factor on both axes, or spanX / spanY per axis; BarLineChartBase picks by pinch zoom. */
    protected void scaleByPinch(MotionEvent me, float factor, float spanX, float spanY, float fx, float fy) {
        scaleBy(me, factor, factor, fx, fy);
    }
}
