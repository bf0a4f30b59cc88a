package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for bm PhotoView's PhotoView (the library is not served): an ImageView that, once
 * enable() is called, zooms with two fingers (1x to 3x) and pans the zoomed image with one;
 * disenable() turns that off. animaTo shrinks the view onto the screen rectangle recorded by
 * getImageViewInfo and then runs the callback (at once when there is no Info).
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final long ANIMA_DURATION = 300;

    private final ScaleGestureDetector scaleDetector;
    private boolean zoomEnabled;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    /**
     * Unlike bm's PhotoView, this stub offers no double-tap zoom or rotation, only pinch zoom and
     * one-finger panning once enabled.
     */
    public void enable() {
        zoomEnabled = true;
    }

    public void disenable() {
        zoomEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }

    public void animaTo(Info info, Runnable completeCallBack) {
        animate().cancel();
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        if (info == null || getWidth() == 0 || getHeight() == 0) {
            if (completeCallBack != null) {
                completeCallBack.run();
            }
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0);
        setPivotY(0);
        animate().setDuration(ANIMA_DURATION)
                .scaleX(info.rect.width() / getWidth())
                .scaleY(info.rect.height() / getHeight())
                .translationX(info.rect.left - location[0])
                .translationY(info.rect.top - location[1])
                .withEndAction(completeCallBack);
    }

    /**
     * Keeps only the view's screen rectangle, whereas bm's Info also records the image's rectangle
     * and scale type.
     */
    public static Info getImageViewInfo(ImageView imgView) {
        int[] location = new int[2];
        imgView.getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1],
                location[0] + imgView.getWidth(), location[1] + imgView.getHeight()));
    }
}
