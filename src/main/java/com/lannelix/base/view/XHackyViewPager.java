package com.lannelix.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of zoomable photos. A zoomed photo view can make ViewPager's touch handling throw
 * IllegalArgumentException ("pointerIndex out of range"); such events are dropped instead. While
 * scanScroll is off the pages can't be swiped, e.g. during the closing animation.
 */
public class XHackyViewPager extends ViewPager {

    private boolean scanScroll = true;

    public XHackyViewPager(Context context) {
        super(context);
    }

    public XHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
