/*
 * Replaces the Toolbar's title with its own single-line, centered TextView that it adds as a
 * child, and keeps that title inside a width limit by shrinking the font. The constructors build
 * the view through init, which reads the title text and color from the Toolbar XML attributes.
 * Each layout first computes the width limit, as a share of a given parent width or else of the
 * screen width. It then steps the font size down from the stored original size until the text
 * fits. The overridden title, color and appearance setters write into this view, while the size
 * and width setters store values that later layouts reuse.
 */
package com.lannelix.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.appcompat.widget.Toolbar;

public class XToolbar extends Toolbar {

    private Context mContext;
    //setTitleTextColor() 函数手动设置字体颜色；
    private int mTitleTextColor = Color.WHITE;
    // 新增属性：标题TextView
    private TextView mTitleTextView;
    // 新增属性：标题最大宽度占少屏幕宽度的比例
    private float mTitleMaxWidthScale = 0.5f;
    // 指定的父容器宽度（px），0 表示按屏幕宽度计算
    private int mTitleParentWidth = 0;
    // 字号：不同场景标题字号不同
    private float titleSize = 0f;
    // 标题原始字号
    private float mOriginalTextSize = 18f;
    // 标题最小字号
    private float mMinTextSize = 12f;

    // 初始化TitleTextView及其属性
    private void init(AttributeSet attrs) {
        mContext = getContext();

        // 初始化标题TextView
        mTitleTextView = new TextView(mContext);
        // 设置标题TextView的最大行数为1
        mTitleTextView.setSingleLine(true);
        // 设置标题TextView的省略号位置在末尾
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // 设置标题TextView的LayoutParams
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 设置标题TextView的居中方式
        layoutParams.gravity = Gravity.CENTER;
        // Toolbar places a child by its LayoutParams gravity, so CENTER here centers the view in
        // the bar, while setGravity below centers the text inside the view.
        mTitleTextView.setLayoutParams(layoutParams);
        // 设置标题TextView的居中方式
        mTitleTextView.setGravity(Gravity.CENTER);
        // 设置标题TextView的字号
        mTitleTextView.setTextSize(18f);
        // 记录标题原始字号（px）
        mOriginalTextSize = mTitleTextView.getTextSize();

        // With no attributes, as from the one-argument constructor, only the default white color
        // is applied and the title starts empty.
        if (attrs != null) {
            TypedArray t = mContext.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.Toolbar);
            t.getColor(R.styleable.Toolbar_titleTextColor, mTitleTextColor);
            // 设置 Toolbar 标题文本颜色
            mTitleTextView.setTextColor(t.getColor(R.styleable.Toolbar_titleTextColor, mTitleTextColor));
            // 设置 Toolbar 标题文本
            mTitleTextView.setText(t.getString(R.styleable.Toolbar_title));
            // A TypedArray must be recycled after use, so it cannot be read after this line.
            t.recycle();
        } else {
            mTitleTextView.setTextColor(mTitleTextColor);
        }

        // 设置标题字号
        if (titleSize != 0f) {
            mTitleTextView.setTextSize(titleSize);
        }

        // 添加标题TextView到父布局
        addView(mTitleTextView);
    }

    public XToolbar(Context context) {
        super(context);
        init(null);
    }

    public XToolbar(Context context, @Nullable AttributeSet attrs) {
        // The setters below check for null because a call to them from the superclass constructor
        // would run before init has created mTitleTextView.
        super(context, attrs);
        init(attrs);
    }

    public XToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    /**
     * 核心1：重写onLayout方法，在布局完成后调整标题的最大宽度和字号
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The order matters: adjustTitleTextSize reads getMaxWidth, so the width limit must be set
        // first.
        adjustTitleMaxWidth(); // 调整最大宽度
        adjustTitleTextSize(); // 调整字号
    }

    /**
     * 核心2：动态调整标题最大宽度
     */
    private void adjustTitleMaxWidth() {
        if (mTitleTextView == null) return;
        // 计算最大宽度 = 屏幕宽度 * 比例
        int screenWidth = getResources().getDisplayMetrics().widthPixels;    // 屏幕宽度
        // With no parent width, a 1080 px screen and a scale of 0.5 give a 540 px limit; a parent
        // width of 720 px gives 360 px instead.
        int baseWidth = mTitleParentWidth > 0 ? mTitleParentWidth : screenWidth;
        int maxTitleWidth = (int) (baseWidth * mTitleMaxWidthScale);
        // 应用计算出的最大宽度 (only when it changes: setMaxWidth asks for a new layout, and this
        // runs in every layout)
        if (mTitleTextView.getMaxWidth() != maxTitleWidth) {
            mTitleTextView.setMaxWidth(maxTitleWidth);
        }
    }

    /**
     * 核心2：超出宽度则缩小字号（关键逻辑）
     * 原理：通过TextPaint测量文字宽度，逐步减小字号，直到文字宽度 ≤ 最大宽度
     */
    private void adjustTitleTextSize() {
        if (mTitleTextView == null) return;

        // 获取当前文字和字号
        String title = mTitleTextView.getText().toString();
        // Each pass starts from the stored original px size rather than the current one, so a
        // shorter title can grow back after an earlier shrink. If the original size is at or below
        // the minimum, the loop never runs and the size stays as it is.
        float currentSize = mOriginalTextSize;
        int maxWidth = mTitleTextView.getMaxWidth(); // 最大允许宽度

        // Measured on a copy of the paint and applied once: setting the size back and forth on the
        // view itself asked for a new layout from every layout, without end.
        TextPaint paint = new TextPaint(mTitleTextView.getPaint());
        // 从原始字号开始逐步减小字号，直到文字宽度 ≤ 最大宽度
        while (currentSize > mMinTextSize) {
            paint.setTextSize(currentSize);
            // 通过TextPaint测量当前字号下的文字宽度
            if (paint.measureText(title) <= maxWidth || currentSize - 0.5f <= mMinTextSize) {
                // The first size whose width fits is applied. Otherwise stepping stops one step
                // above the minimum, so with a minimum of 12 the smallest size is 12.5 px and the
                // ellipsis trims whatever still overflows. Example: original 54 px, text 600 px
                // wide, limit 540 px; width scales roughly with size, so 48.5 px is applied.
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
                return;
            }
            currentSize -= 0.5f; // 每次减小0.5px（平滑缩放）
        }
    }
    /**
     * 核心3：动态设置TitleTextColor
     */
    @Override
    public void setTitleTextColor(@ColorInt int color) {
        // super is not called, so the color reaches only the centered title.
        mTitleTextColor = color;
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(color);
        }
    }

    /**
     * 核心4：动态设置标题字号（关键逻辑）
     */
    public void setTitleSize(float size_sp) {
        if (mTitleTextView != null) {
            // setTextSize(float) takes sp, and getTextSize returns px, which becomes the starting
            // point for later shrinking.
            mTitleTextView.setTextSize(size_sp);
            mOriginalTextSize = mTitleTextView.getTextSize();
        }
        titleSize = size_sp;
    }

    /**
     * 核心5：动态设置标题最小字号
     */
    public void setMinTextSize(float mMinTextSize) {
        // This value is compared with px sizes in adjustTitleTextSize, not with sp.
        this.mMinTextSize = mMinTextSize;
    }

    /**
     * 核心6：重置字号为原始值并重新调整
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
            // super.setTitle is not called, so the Toolbar's built-in title stays unused. The new
            // text is shrunk against the current width limit at once instead of waiting for a
            // layout.
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalTextSize); // 重置为原始字号
            adjustTitleTextSize(); // 重新调整字号
        }
    }

    /**
     * 核心7：动态调整标题最大宽度占比
     */
    public void setTitleMaxWidthScale(float scale) {
        mTitleMaxWidthScale = scale;
        // This uses the stored parent width if it is positive, and the screen width otherwise.
        adjustTitleMaxWidth(); // 重新调整标题最大宽度
    }

    /**
     * 核心8：指定父容器宽度动态调整标题最大宽度占比
     */
    public void setTitleMaxWidth(float scale, int parentWidth) {
        // The parent width and scale are kept, so later layouts use the same basis.
        mTitleMaxWidthScale = scale;
        mTitleParentWidth = parentWidth;
        if (mTitleTextView != null) {
            // A 720 px parent with a scale of 0.6 gives 432 px. A parentWidth of 0 sets 0 here,
            // and the next layout falls back to the screen width.
            int maxTitleWidth = (int) (parentWidth * scale);
            // 应用计算出的最大宽度
            mTitleTextView.setMaxWidth(maxTitleWidth);
        }
    }

    /**
     * 核心9：设置标题样式
     */
    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (mTitleTextView != null) {
            // The appearance may set a text size, but the next layout sets the size again starting
            // from mOriginalTextSize.
            mTitleTextView.setTextAppearance(context, resId);
        }
    }

}
