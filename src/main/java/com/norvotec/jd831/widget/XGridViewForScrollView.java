/*
 * Grid view whose height grows to show every row, whatever height limit the parent passes in.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class XGridViewForScrollView extends GridView {


    public XGridViewForScrollView(Context context){
        super(context);
    }

    public XGridViewForScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public XGridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }


    // Measures at full content height so the grid can sit inside a ScrollView
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MIN_VALUE has the same bits as MeasureSpec.AT_MOST, so rows are measured against
        // this large bound; the incoming heightMeasureSpec is discarded.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }

}
