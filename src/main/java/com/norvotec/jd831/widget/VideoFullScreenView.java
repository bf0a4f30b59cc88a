/*
 * Sizes the VideoView to the space its parent offers, not to the video's aspect-fitted size.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoFullScreenView extends VideoView {
    public VideoFullScreenView(Context context) {
        super(context);
    }

    public VideoFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoFullScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 忽略视频宽高，铺满父布局给出的尺寸
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
