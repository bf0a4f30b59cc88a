/*
 * Draws a horizontal divider along the bottom edge of every visible row except the adapter's last
 * item. Left and right insets are given in dp and scaled by screen density on each draw. The line
 * is drawn in onDrawOver, so it paints over the row content. getItemOffsets is not overridden, so
 * no extra space is reserved and the line overlaps each row's bottom.
 */
package com.norvotec.jd831.ui.works.ywjc.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 业务动态列表项装饰器
 * 用于添加分割线
 */
public class YwdtItemDecoration extends RecyclerView.ItemDecoration {
    
    /**
     * Built once per constructor from the color and stroke width; every drawLine call reuses it.
     */
    private final Paint paint;
    private final int lineColor;
    private final float lineHeight;
    private final int marginLeft;
    private final int marginRight;
    
    /**
     * 左右边距相同
     */
    public YwdtItemDecoration(int lineColor, float lineHeight, int marginLeft) {

        this.lineColor = lineColor;
        this.lineHeight = lineHeight;
        this.marginLeft = marginLeft;
        this.marginRight = marginLeft;
        
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineHeight);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }
    
    /**
     * marginLeft and marginRight are in dp, while lineHeight is a stroke width in pixels and is
     * not scaled.
     */
    public YwdtItemDecoration(int lineColor, float lineHeight, int marginLeft, int marginRight) {

        this.lineColor = lineColor;
        this.lineHeight = lineHeight;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineHeight);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }
    
    /**
     * 默认构造函数，使用浅灰色分割线
     */
    public YwdtItemDecoration() {
        this(Color.parseColor("#E6E6E6"), 1f, 16);
    }
    
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only children currently attached are visited, so off-screen rows cost nothing.
        final int childCount = parent.getChildCount();

        // Every visible child is visited; only the adapter's last item is skipped below.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            // 获取当前item的位置
            final int position = parent.getChildAdapterPosition(child);

            // 不给最后一个item绘制分割线
            if (position == parent.getAdapter().getItemCount() -1) {
                // Comparing against getItemCount - 1 means the last adapter item never gets a
                // line, even when it is the only visible row.
                continue;
            }

            // 计算分割线位置
            float density = parent.getResources().getDisplayMetrics().density;
            // Density is applied on every draw: marginLeft 4 at density 2.75 gives (int) 11.0, so
            // 11 px.
            final int left = (int) (marginLeft * density);
            final int right = (int) (marginRight * density);

            // 绘制分割线
            c.drawLine(
                child.getLeft() + left,  // 左边界
                child.getBottom(),      // 上边界
                child.getRight() - right, // 右边界
                child.getBottom(),      // 下边界
                paint
            );
        }
    }
}
