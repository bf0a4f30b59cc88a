package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (the library is not served by any registry), written from
 * the app's calls: draws the slices clockwise from the rotation angle (270, the top), each its
 * share of the total, with the set's slice space between them, rounded ends on a ring when asked,
 * the hole and the translucent circle around it (radii in percent of the radius) and the centre
 * text. Entry labels and values (in percent with setUsePercentValues, through the set's formatter)
 * go inside the slice or outside on a value line, as the data set places them. The selected slice
 * is pushed out by 12 dp; a tap outside the pie clears the selection; a drag turns the pie unless
 * rotation is disabled. animateY sweeps the slices open.
 */
public class PieChart extends Chart<PieData> {

    private static final float SELECTION_SHIFT = 12f;

    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean rotationEnabled = true;
    private boolean drawRoundedSlices;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    private float radius;
    private final PointF center = new PointF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** The pie's radius in pixels, as last drawn. */
    public float getRadius() {
        return radius;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : data.getDataSet().getEntries()) {
            total += Math.abs(e.getValue());
        }
        return total;
    }

    private float sweep(PieEntry e, float total) {
        return total > 0f ? Math.abs(e.getValue()) / total * 360f * phaseY : 0f;
    }

    private float labelRadius() {
        return drawHole ? radius - (radius - radius * holeRadius / 100f) / 2f : radius - radius / 10f * 3.6f;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = dp(SELECTION_SHIFT);
        radius = Math.max(0f, Math.min(area.width(), area.height()) / 2f - shift);
        center.set(area.centerX(), area.centerY());
        float total = total();
        float inner = drawHole ? radius * holeRadius / 100f : 0f;

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweep(entries.get(i), total);
            float outer = radius + (isHighlighted(i) ? shift : 0f);
            float gap = entries.size() > 1 && sweep > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / outer) : 0f;
            paint.setColor(set.getColor(i));
            if (sweep > gap) {
                drawSlice(canvas, angle + gap / 2f, sweep - gap, outer, inner);
            }
            angle += sweep;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(center.x, center.y, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(center.x, center.y, inner, paint);
        }
        if (centerText != null && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // toString drops any styling spans of the centre text, and long lines are not wrapped
            // to the hole here, unlike the library, which lays out the CharSequence with its
            // styling inside the hole.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textHeight(textPaint);
            float y = center.y - lineHeight * (lines.length - 1) / 2f;
            for (String line : lines) {
                drawCentered(canvas, line, center.x, y, textPaint);
                y += lineHeight;
            }
        }

        float labelRadius = labelRadius();
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = sweep(e, total);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            boolean hasLabel = e.getLabel() != null && !e.getLabel().isEmpty();
            String value = set.isDrawValuesEnabled()
                    ? formatValue(set.getValueFormatter(), usePercentValues && total > 0f ? Math.abs(e.getValue()) / total * 100f : e.getValue())
                    : null;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            String outLabel = hasLabel && labelOutside ? e.getLabel() : null;
            String inLabel = hasLabel && !labelOutside ? e.getLabel() : null;
            String outValue = valueOutside ? value : null;
            String inValue = valueOutside ? null : value;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outLabel != null || outValue != null) {
                float start = inner + (radius - inner) * 0.75f;
                float bendX = center.x + labelRadius * (1f + set.getValueLinePart1Length()) * cos;
                float bendY = center.y + labelRadius * (1f + set.getValueLinePart1Length()) * sin;
                float endX = bendX + Math.signum(cos == 0f ? 1f : cos) * labelRadius * set.getValueLinePart2Length();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1f));
                paint.setColor(set.getValueLineColor());
                canvas.drawLine(center.x + start * cos, center.y + start * sin, bendX, bendY, paint);
                canvas.drawLine(bendX, bendY, endX, bendY, paint);
                float textX = endX + (cos >= 0f ? dp(5f) : -dp(5f));
                drawTexts(canvas, set, textX, bendY, cos >= 0f ? Paint.Align.LEFT : Paint.Align.RIGHT, outLabel, outValue);
            }
            if (inLabel != null || inValue != null) {
                drawTexts(canvas, set, center.x + labelRadius * cos, center.y + labelRadius * sin, Paint.Align.CENTER, inLabel, inValue);
            }
        }
    }

    /** A slice from start over sweep degrees; a ring band with round ends when rounded slices are on. */
    private void drawSlice(Canvas canvas, float start, float sweep, float outer, float inner) {
        if (drawRoundedSlices && drawHole) {
            float width = outer - inner;
            float mid = inner + width / 2f;
            float cap = (float) Math.toDegrees(width / 2f / mid);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            RectF oval = new RectF(center.x - mid, center.y - mid, center.x + mid, center.y + mid);
            if (sweep > 2f * cap) {
                canvas.drawArc(oval, start + cap, sweep - 2f * cap, false, paint);
            } else {
                canvas.drawArc(oval, start + sweep / 2f, 0.01f, false, paint);
            }
            paint.setStrokeCap(Paint.Cap.BUTT);
        } else {
            paint.setStyle(Paint.Style.FILL);
            RectF oval = new RectF(center.x - outer, center.y - outer, center.x + outer, center.y + outer);
            canvas.drawArc(oval, start, sweep, true, paint);
        }
    }

    /** The value at y and the entry label under it (either may be missing). */
    private void drawTexts(Canvas canvas, PieDataSet set, float x, float y, Paint.Align align, String label, String value) {
        textPaint.setTextAlign(align);
        if (value != null) {
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            drawCentered(canvas, value, x, y, textPaint);
            y += textHeight(textPaint);
        }
        if (label != null) {
            textPaint.setColor(entryLabelColor);
            textPaint.setTextSize(dp(entryLabelTextSize));
            drawCentered(canvas, label, x, y, textPaint);
        }
    }

    private boolean isHighlighted(int index) {
        return highlighted != null && (int) highlighted.getX() == index;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    /** The slice under the touch, by its angle from the rotation angle; null outside the pie. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        float dx = x - center.x;
        float dy = y - center.y;
        if (!set.isHighlightEnabled() || radius <= 0f || Math.hypot(dx, dy) > radius) {
            return null;
        }
        float angle = (((float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360f + 360f) % 360f;
        float total = total();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += sweep(set.getEntryForIndex(i), total);
            if (angle < end) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = data.getDataSet();
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    /** The middle of the selected slice, on the label radius. */
    @Override
    protected float[] markerPosition(Entry e, Highlight h) {
        PieDataSet set = data.getDataSet();
        float total = total();
        float angle = rotationAngle;
        for (int i = 0; i < (int) h.getX(); i++) {
            angle += sweep(set.getEntryForIndex(i), total);
        }
        double mid = Math.toRadians(angle + sweep(set.getEntryForIndex((int) h.getX()), total) / 2f);
        float r = labelRadius();
        return new float[] {center.x + r * (float) Math.cos(mid), center.y + r * (float) Math.sin(mid)};
    }

    /** Turns the pie by the angle the drag swept around the centre. */
    @Override
    protected boolean dragBy(MotionEvent me, float dx, float dy) {
        if (!rotationEnabled) {
            return false;
        }
        lastGesture = ChartGesture.ROTATE;
        double now = Math.atan2(me.getY() - center.y, me.getX() - center.x);
        double before = Math.atan2(me.getY() - dy - center.y, me.getX() - dx - center.x);
        rotationAngle = (rotationAngle + (float) Math.toDegrees(now - before) + 360f) % 360f;
        invalidate();
        return true;
    }
}
