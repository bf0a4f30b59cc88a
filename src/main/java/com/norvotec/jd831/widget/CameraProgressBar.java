/*
 * Touch handling and drawing share the isLongClick flag: ACTION_DOWN clears it and schedules
 * longPressRunnable, the runnable sets it once the timeout passes, and the release reads it to
 * choose between the tap and long-press callbacks before clearing it again. onDraw also reads the
 * flag to pick the inner circle's size. pointerDistance holds the two-finger baseline that the
 * zoom logic compares against and resets on release. Progress is clamped to 0..maxProgress on
 * entry, so onDraw can turn it straight into a sweep angle.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Round record button of the video screen with the recording progress drawn as a ring around it.
 * A tap reports onClick; holding past the long-press timeout reports onLongClick and lifting then
 * reports onLongClickUp. A second finger reports onPointerDown with its position, and moving two
 * fingers apart or together reports onZoom(true) or onZoom(false).
 */
public class CameraProgressBar extends View {

    public interface OnProgressTouchListener {
        void onClick(CameraProgressBar cameraProgressBar);

        void onLongClick(CameraProgressBar cameraProgressBar);

        void onLongClickUp(CameraProgressBar cameraProgressBar);

        void onPointerDown(float rawX, float rawY);

        void onZoom(boolean zoomIn);
    }

    private Paint buttonPaint;
    private Paint trackPaint;
    private Paint progressPaint;
    private final RectF oval = new RectF();
    private float ringWidth;
    private int maxProgress = 100;
    private int progress;
    private boolean isLongClick;
    private float pointerDistance;
    private OnProgressTouchListener onProgressTouchListener;

    /**
     * Runs on the UI thread once the long-press timeout has passed without a release. Only then
     * does the press count as a long click.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClick = true;
            if (onProgressTouchListener != null) {
                onProgressTouchListener.onLongClick(CameraProgressBar.this);
            }
        }
    };

    public CameraProgressBar(Context context) {
        super(context);
        init();
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 5dp ring, for example 15px at density 3.
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonPaint.setColor(Color.WHITE);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(Color.parseColor("#80FFFFFF"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(Color.parseColor("#1AAD19"));
    }

    public void setMaxProgress(int maxProgress) {
        // Zero or negative becomes 1, so the division in onDraw never divides by zero. Progress
        // already set is not clamped again here.
        this.maxProgress = maxProgress > 0 ? maxProgress : 1;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..maxProgress, for example 150 becomes 100 and -5 becomes 0 when the maximum
        // is 100.
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOnProgressTouchListener(OnProgressTouchListener onProgressTouchListener) {
        this.onProgressTouchListener = onProgressTouchListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the oval, so half the ring width stays free at the edge. With a
        // size of 300 and a ring width of 15, the radius is 135 and the ring spans 127.5 to 142.5,
        // inside the 150 half-size.
        float radius = size / 2f - ringWidth;
        // The inner button shrinks while recording, like a pressed shutter.
        canvas.drawCircle(cx, cy, isLongClick ? radius * 0.6f : radius * 0.8f, buttonPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // An angle of -90 is twelve o'clock, and positive sweeps run clockwise. With progress 30
        // of 100, the arc sweeps 108 degrees.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any state left by the previous gesture before timing this one.
                isLongClick = false;
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pointerDistance = distance(event);
                    if (onProgressTouchListener != null) {
                        int index = event.getActionIndex();
                        // getRawX() minus getX() is the view's screen offset, taken from the
                        // primary pointer, and adding the new pointer's local x turns that into
                        // its screen position. For example, a view at screen x 100 with the
                        // primary pointer at local 20 (raw 120) and the new pointer at local 60
                        // gives 160.
                        onProgressTouchListener.onPointerDown(event.getRawX() - event.getX() + event.getX(index),
                                event.getRawY() - event.getY() + event.getY(index));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive baseline exists only after a second finger went down, because the
                // release sets it back to 0.
                if (event.getPointerCount() >= 2 && pointerDistance > 0) {
                    float current = distance(event);
                    // Steps under 10px are ignored so a still hand does not zoom.
                    if (Math.abs(current - pointerDistance) > 10) {
                        if (onProgressTouchListener != null) {
                            onProgressTouchListener.onZoom(current > pointerDistance);
                        }
                        // The baseline moves to each reported distance, so a long spread reports
                        // zoom once per move event that is more than 10px past the last report.
                        pointerDistance = current;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without this, a release before the timeout would still fire onLongClick later.
                removeCallbacks(longPressRunnable);
                pointerDistance = 0;
                if (onProgressTouchListener != null) {
                    // A long press reports onLongClickUp on both release and cancel. A short press
                    // reports onClick only on a real ACTION_UP, so a cancelled tap reports
                    // nothing.
                    if (isLongClick) {
                        onProgressTouchListener.onLongClickUp(this);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onProgressTouchListener.onClick(this);
                    }
                }
                isLongClick = false;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true claims the gesture, so the move and up events keep arriving here.
        return true;
    }

    /**
     * Only pointers 0 and 1 are measured, so a third finger does not affect the distance.
     */
    private float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
