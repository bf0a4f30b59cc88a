package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not served by any registry), written from
 * the app's calls: the text drawn in the chart's bottom-right corner while enabled.
 */
public class Description extends ComponentBase {

    public Description() {
        setTextSize(8f);
    }

    public String getText() {
        return "Description Label";
    }
}
