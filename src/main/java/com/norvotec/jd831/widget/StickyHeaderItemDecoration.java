/*
 * Draws a pinned section header over the top of a contact RecyclerView. On each frame onDrawOver
 * takes the first visible child and looks up its group title in the shared entity list. It then
 * paints a white band with that title, sized by the child's tv_jd_name view and using that view's
 * text color and size. getNextGroupChild finds the first visible row of a different group, so the
 * band can be pushed upward as that row's title approaches. The list is held by reference and can
 * be swapped with updateDataList.
 */
package com.norvotec.jd831.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ContactListEntity;

import java.util.List;

public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Adapter positions index straight into this list, so it must be in the same order as the
     * adapter's items.
     */
    private List<ContactListEntity> mDataList;
    private Paint mPaint;
    /**
     * Scratch rectangle reused by each draw to hold the measured text bounds.
     */
    private Rect mBounds;

    public StickyHeaderItemDecoration(List<ContactListEntity> dataList) {
        this.mDataList = dataList;
        mPaint = new Paint();
        mBounds = new Rect();
        mPaint.setAntiAlias(true);
    }

    /**
     * 跟着系统的padding来画
     *
     * @param c       画布
     * @param parent  RecyclerView
     * @param section 粘性头部的TextView
     * @param top     top
     * @param bottom  bottom
     * @param title   标题
     */
    private void drawStickyHeader(Canvas c, RecyclerView parent, TextView section,
                                  int top, int bottom, String title) {
        int mSectionTextColor = section.getCurrentTextColor();
        float mSectionTextSize = section.getTextSize();
        int paddingLeft = section.getPaddingLeft();
        int paddingRight = section.getPaddingRight();
        int paddingTop = section.getPaddingTop();
        int paddingBottom = section.getPaddingBottom();
        mPaint.setColor(mSectionTextColor);
        mPaint.setTextSize(mSectionTextSize);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // The band spans the RecyclerView's width inside its horizontal padding and is filled
        // white before the text, so rows scrolling beneath it are hidden.
        mPaint.setColor(Color.WHITE);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mSectionTextColor);
        // The baseline is centred using the measured glyph height: for top 0, bottom 60 and a
        // bounds height of 20 the text is drawn at y = (60 + 20) / 2 = 40, and the x offset reuses
        // the section view's own left padding.
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        c.drawText(title, left + paddingLeft,
                top + (bottom - top + mBounds.height()) / 2, mPaint);
    }

    /**
     * 获取分组标题
     *
     * @param position 位置
     * @return 分组标题
     */
    private String getGroupTitle(int position) {
        // Positions outside the list give an empty title, and an empty title stops onDrawOver from
        // drawing a header.
        if (position >= 0 && position < mDataList.size()) {
            ContactListEntity entity = mDataList.get(position);
            // The entity's dwmc is the title when it is non-empty, otherwise its xzqhmc.
            if (TextUtils.isEmpty(entity.getDwmc())) {
                return entity.getXzqhmc();
            } else {
                return entity.getDwmc();
            }
        }
        return "";
    }


    /**
     * find the next group of results
     *
     * @param parent   RecyclerView
     * @param position current position
     * @return 下一组的第一个子View
     */
    private View getNextGroupChild(RecyclerView parent, int position) {
        String groupTitle = getGroupTitle(position);
        int childCount = parent.getChildCount();
        // Scans visible children in layout order and returns the first one with a later adapter
        // position whose title differs; null means every later visible row shares the current
        // group, so the header stays at top 0.
        for (int j = 0; j < childCount; j++) {
            View view = parent.getChildAt(j);
            int position2 = parent.getChildAdapterPosition(view);
            if (position2 > position) {
                String groupTitle2 = getGroupTitle(position2);
                if (!TextUtils.equals(groupTitle, groupTitle2)) {
                    return view;
                }
            }
        }
        return null;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int top = 0;
        int mSectionTextSize;
        String groupTitle;
        int itemCount = state.getItemCount();
        if (parent.getChildCount() > 0 && itemCount > 0) {
            View firstView = parent.getChildAt(0);
            int position2 = parent.getChildAdapterPosition(firstView);
            // A first child not bound to an adapter position gets no header this frame.
            if (position2 == RecyclerView.NO_POSITION) {
                return;
            }
            groupTitle = getGroupTitle(position2);
            if (TextUtils.isEmpty(groupTitle)) {
                return;
            }
            // The header's height comes from the first row's tv_jd_name view, so rows without that
            // view draw nothing.
            TextView sectionTextView = firstView.findViewById(R.id.tv_jd_name);
            if (sectionTextView == null) {
                return;
            }
            // Despite its name, this holds the section view's pixel height, not a text size.
            mSectionTextSize = sectionTextView.getHeight();
            View nextChild = getNextGroupChild(parent, position2);
            if (nextChild != null) {
                TextView textView = nextChild.findViewById(R.id.tv_jd_name);
                if (textView != null) {
                    int top2 = nextChild.getTop();
                    int top3 = textView.getTop();
                    int i = top2 + top3;
                    // i is the y of the next group's title view inside the RecyclerView, and once
                    // it is above the header height the header is shifted up by the overlap: with
                    // height 60 and i = 40, top becomes -20 and the band is drawn from -20 to 40,
                    // meeting the next title instead of covering it.
                    if (i < mSectionTextSize) {
                        top = i - mSectionTextSize;
                    } else {
                        top = 0;
                    }
                }
            }
            drawStickyHeader(c, parent, sectionTextView, top, top + mSectionTextSize, groupTitle);
        }

    }

    /**
     * Only replaces the list reference, and the change shows on the next draw pass.
     */
    public void updateDataList(List<ContactListEntity> mDataList){
        this.mDataList = mDataList;
    }
}
