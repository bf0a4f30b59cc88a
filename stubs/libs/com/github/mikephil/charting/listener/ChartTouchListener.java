package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener (the library is not served by any registry),
 * written from the app's calls, which use only its gesture kinds. The touch handling itself lives in
 * the charts (Chart).
 */
public abstract class ChartTouchListener {

    /** The gesture a touch turned into, as passed to OnChartGestureListener. */
    public enum ChartGesture {
        NONE,
        DRAG,
        PINCH_ZOOM,
        ROTATE,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }
}
