/*
 * A custom view that fills its bounds with a horizontal gradient clipped to a rounded shape. Each
 * onDraw rebuilds one reused Path. With isRoundedRight set, all four corners are rounded by
 * cornerRadius. Otherwise the left corners are rounded and the right edge is a bulging cubic
 * curve. setRoundedRight switches between the two shapes and invalidates the view so the next draw
 * applies the change.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ProgressBackgroundView extends View {
    private Paint paint;
    private Path path;
    /**
     * Fixed at 8dp and converted to pixels once in init, e.g. 16 px at density 2.
     */
    private float cornerRadius;
    private boolean isRoundedRight = false;

    private int startColor = 0xFF74A7FF;
    private int endColor = 0xFF146BFF;

    public ProgressBackgroundView(Context context) {
        super(context);
        init();
    }

    public ProgressBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置渐变色
        Shader shader = new LinearGradient(0, 0, getWidth(), 0,
                startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // The Path field is reused across draws, and without reset each draw would add a new
        // outline to the old ones.
        path.reset();

        float width = getWidth();
        float height = getHeight();

        if (isRoundedRight) {
            // 绘制完全圆角矩形
            path.moveTo(0, cornerRadius);
            // Each quadTo uses the corner point as its control point, which gives a curved corner
            // of radius cornerRadius.
            path.quadTo(0, 0, cornerRadius, 0);
            path.lineTo(width - cornerRadius, 0);
            path.quadTo(width, 0, width, cornerRadius);
            path.lineTo(width, height - cornerRadius);
            path.quadTo(width, height, width - cornerRadius, height);
            path.lineTo(cornerRadius, height);
            path.quadTo(0, height, 0, height - cornerRadius);
            path.lineTo(0, cornerRadius);
        } else {
            // 绘制左侧圆角、右侧曲线的背景
            float rightOffset = (width / 46f) * 8;

            path.moveTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            path.lineTo(width - rightOffset, 0);
            // 右边使用贝塞尔曲线平滑处理
            path.cubicTo(width - rightOffset * 0.3f, 0, width - rightOffset * 0.3f, height, width - rightOffset, height);
            path.lineTo(cornerRadius, height);
            path.quadTo(0, height, 0, height - cornerRadius);
            path.lineTo(0, cornerRadius);
        }
        // Closing the path joins the last point back to the start, so the fill is one closed
        // shape.
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Calls invalidate so the new shape is drawn without waiting for another trigger.
     */
    public void setRoundedRight(boolean roundedRight) {
        this.isRoundedRight = roundedRight;
        invalidate();
    }
}
