/*
 * setProgress clamps the value and invalidates the view. onDraw then rebuilds all geometry from
 * the current view size on every frame: it fits a square of the shorter side in the centre, insets
 * it by half the stroke, and draws the track, then the arc, then the text. The text size also
 * scales with the square.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Ring showing a percentage: a grey track, a blue arc from the top, clockwise, covering
 * progress / 100 of the circle, and the value with "%" in the centre. Values are clamped to
 * 0..100.
 */
public class CircleProgressView extends View {
    private static final int MAX = 100;

    private Paint trackPaint;
    private Paint arcPaint;
    private Paint textPaint;
    private final RectF oval = new RectF();
    private float strokeWidth;
    private int progress;

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 8dp ring, for example 24px at density 3.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#146BFF"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#146BFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float half = strokeWidth / 2f;
        // The oval is inset by half the stroke so the ring stays inside the view. For a 400x300
        // view with a 24px stroke, size is 300, left is 62 and top is 12, so the oval runs from 62
        // to 338 across and 12 to 288 down.
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // With progress 25 the sweep is 90 degrees, from twelve to three o'clock. The round cap
        // reaches half a stroke past each end.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
        // The text is a quarter of the square's side, for example 75px when size is 300.
        textPaint.setTextSize(size / 4f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting their mean shifts the
        // baseline until the glyphs sit centred on the view's vertical middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
