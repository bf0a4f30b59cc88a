package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (the library is not served by any registry), written from
 * the app's calls: one bar, at x with height y.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
