package com.norvotec.jd831.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.norvotec.jd831.R;

/**
 * Chart marker showing the selected point as "month / series: value". The screen sets the text
 * with setContent when a value is selected; the marker is then measured again for drawing.
 */
public class CustomMarkerView extends MarkerView {
    private final TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    public void setContent(String month, String name, String value) {
        tvContent.setText(month + "\n" + name + "：" + value);
    }
}
