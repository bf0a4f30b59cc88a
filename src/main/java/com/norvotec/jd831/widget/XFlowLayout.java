/*
 * Lays children out left to right and wraps them onto a new line when the next one would exceed
 * the width, with an optional line limit that can collapse the view to its first lines. onMeasure
 * counts lines into mTotalLineCount. onLayout and isOverflow read that count, so they rely on a
 * measure pass having run first. While collapsed and over the limit, the height covers only the
 * allowed lines, and layout hides the extra children but keeps the last child shown after the last
 * visible one.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XFlowLayout extends ViewGroup {

    /**
     * Zero, the default, or any negative value disables the limit, because every check requires it
     * to be above 0.
     */
    private int mMaxLines;
    /**
     * Line count from the latest onMeasure; 0 before the first measure or when no child is
     * visible.
     */
    private int mTotalLineCount;
    /**
     * Has an effect only while mMaxLines is positive and exceeded.
     */
    private boolean mCollapsed = true;
    public XFlowLayout(Context context) {
        super(context);
    }
    public XFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public XFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Together with the generate methods, keeps each child's params a MarginLayoutParams,
        // which onMeasure and onLayout cast to directly.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    public boolean isOverflow() {
        // Ignores mCollapsed, so it stays true after expanding. With a limit of 2 and 3 measured
        // lines, it returns true.
        return mMaxLines > 0 && mTotalLineCount > mMaxLines;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int width = r - l;
        int paddingRight = getPaddingRight();
        int availableWidth = Math.max(0, width - paddingLeft - paddingRight);
        boolean collapsedLayout = mCollapsed && mMaxLines > 0 && mTotalLineCount > mMaxLines;
        int childCount = getChildCount();
        int left = paddingLeft;
        int top = paddingTop;
        int lineHeight = 0;
        // Starts at 1 because the first line is open before any child is placed, whereas onMeasure
        // counts a line only when it closes.
        int lineCount = 1;
        int lastVisibleLeft = paddingLeft;
        int lastVisibleTop = paddingTop;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int totalChildWidth = childWidth + lp.leftMargin + lp.rightMargin;
            int totalChildHeight = childHeight + lp.topMargin + lp.bottomMargin;
            if (left > paddingLeft && (left - paddingLeft + totalChildWidth) > availableWidth) {
                left = paddingLeft;
                top += lineHeight;
                lineHeight = 0;
                lineCount++;
            }
            if (collapsedLayout && lineCount > mMaxLines) {
                // Past the line limit: hide the child, except the last one, which goes right after the last visible child
                if (i == childCount - 1) {
                    int childLeft = lastVisibleLeft + lp.leftMargin;
                    int childTop = lastVisibleTop + lp.topMargin;
                    child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                } else {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            left += totalChildWidth;
            lineHeight = Math.max(lineHeight, totalChildHeight);
            // Keeps the right edge and line top of the latest placed child, the spot where the
            // last child goes once later lines are hidden.
            if (collapsedLayout) {
                lastVisibleLeft = left;
                lastVisibleTop = top;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int maxLineWidth;
        // An unbounded line never wraps, so all children share one line.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxLineWidth = Integer.MAX_VALUE;
        } else {
            maxLineWidth = Math.max(0, widthSize - paddingLeft - paddingRight);
        }
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int measuredWidth = 0;
        int lineCount = 0;
        // Height of the lines within the limit, used while collapsed
        int collapsedHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets the parent's width spec and an unspecified height. Margins are then
            // added by hand for the line sums.
            measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && (lineWidth + childWidth) > maxLineWidth) {
                lineCount++;
                measuredWidth = Math.max(measuredWidth, lineWidth);
                totalHeight += lineHeight;
                // Follows totalHeight only while a closed line is within the limit. Line heights
                // 40, 50 and 30 with limit 2 give totals 40, 90 and 120, and collapsedHeight 90.
                if (mMaxLines > 0 && lineCount <= mMaxLines) {
                    collapsedHeight = totalHeight;
                }
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last open line. It is skipped when lineHeight is 0, as with no visible
        // children, so that line is not counted.
        if (lineHeight > 0) {
            lineCount++;
            measuredWidth = Math.max(measuredWidth, lineWidth);
            totalHeight += lineHeight;
            if (mMaxLines > 0 && lineCount <= mMaxLines) {
                collapsedHeight = totalHeight;
            }
        }
        mTotalLineCount = lineCount;
        boolean collapsedHeightUsed = mCollapsed && mMaxLines > 0 && lineCount > mMaxLines;
        int finalContentHeight = collapsedHeightUsed ? collapsedHeight : totalHeight;
        int resolvedHeight = finalContentHeight + paddingTop + paddingBottom;
        int resolvedWidth;
        // Otherwise the widest line plus padding is used, which resolveSize caps under AT_MOST.
        if (widthMode == MeasureSpec.EXACTLY) {
            resolvedWidth = widthSize;
        } else {
            resolvedWidth = measuredWidth + paddingLeft + paddingRight;
        }
        // resolveSize applies the height spec too, so an EXACTLY height overrides the collapsed or
        // full content height.
        setMeasuredDimension(resolveSize(resolvedWidth, widthMeasureSpec), resolveSize(resolvedHeight, heightMeasureSpec));
    }

    public void setCollapsed(boolean collapsed) {
        if (mCollapsed != collapsed) {
            mCollapsed = collapsed;
            requestLayout();
        }
    }

    public void setMaxLines(int maxLines) {
        if (mMaxLines != maxLines) {
            mMaxLines = maxLines;
            requestLayout();
        }
    }
}
