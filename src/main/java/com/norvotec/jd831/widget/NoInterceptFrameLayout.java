/*
 * A FrameLayout that keeps every ancestor from intercepting a gesture that happens inside it, so
 * that inner scrolling or zooming is not taken over by outer containers. On down, move and
 * extra-pointer events it asks the whole parent chain to stop intercepting. On up or cancel it
 * lifts that request. It never intercepts anything itself, so its children still receive every
 * event.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class NoInterceptFrameLayout extends FrameLayout {
    public NoInterceptFrameLayout(Context context) {
        super(context);
        init();
    }

    public NoInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 确保当前容器可接收触摸事件
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 防止父级拦截本容器中的滑动
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                propagateDisallowIntercept(true);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                propagateDisallowIntercept(false);
                return false;
            default:
                return false;
        }
    }

    /**
     * Walks up through the View parents and calls requestDisallowInterceptTouchEvent on each one.
     * It stops at the first parent that is not a View, such as the view root.
     */
    private void propagateDisallowIntercept(boolean disallow) {
        ViewParent p = getParent();
        while (p != null) {
            p.requestDisallowInterceptTouchEvent(disallow);
            if (p instanceof View) {
                p = ((View) p).getParent();
            } else {
                break;
            }
        }
    }
}
