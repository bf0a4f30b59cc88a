package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not served by any registry), written from the
 * app's calls: a vertical axis; without a set minimum the range starts 10% below the data.
 */
public class YAxis extends AxisBase {

    private boolean axisMinCustom;
    private float axisMinimum;

    public void setAxisMinimum(float min) {
        axisMinCustom = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return axisMinCustom;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
