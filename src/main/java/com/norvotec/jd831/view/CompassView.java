/*
 * Draws a compass dial centred in the view, with a fixed red marker above it and a dial that turns
 * by the negative of `direction`. The dial has tick marks, degree labels, the four cardinal
 * characters, a centre cross and two triangular needles. `onSizeChanged` stores the size, and
 * `onDraw` uses it to find the centre. `setDirection` stores an angle and invalidates the view, so
 * the next `onDraw` repaints at that angle. Once started, `mRotateAnimator` feeds values from 0 to
 * 360 into `setDirection` on every frame.
 */
package com.norvotec.jd831.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 指南针动画View
 */

public class CompassView extends View {

    /**
     * Radius in pixels. Every offset in `onDraw` is a multiple of it: for example, the fixed
     * marker runs from 240 to 160 px above the centre.
     */
    private static final int CIRCLE_RADIUS = 200;
    private static final float ARROW_LENGTH = 160; // 箭头长度为半径的80%
    private Paint mPaint;
    private Paint mTextPaint;
    /**
     * `onDraw` rotates the dial by the negative of this value, so the label for this angle ends up
     * under the fixed marker.
     */
    private float direction = 0; // 指南针方向角度（0-360）
    private ValueAnimator mRotateAnimator;
    /**
     * These stay 0 until the first layout, so the centre used by `onDraw` is only correct after
     * `onSizeChanged` has run.
     */
    private int mWidth, mHeight;

    public CompassView(Context context) {
        super(context);
        init();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 主画笔（刻度线和图形）
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.GRAY);

        // 文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(40);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // 指针旋转动画
        mRotateAnimator = ValueAnimator.ofFloat(0, 360);
        mRotateAnimator.setDuration(1000); // 动画时长1秒
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);   // 重复模式：重启
        mRotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 先加速后减速插值器

        mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // `getAnimatedValue` returns a boxed `Float`, and the cast unboxes it.
                float value = (float) animation.getAnimatedValue();
                setDirection(value);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        // 1. 先绘制固定箭头（不随指南针刻度旋转）
        canvas.save();
        // 移动坐标系到View中心
        canvas.translate(mWidth / 2f, mHeight / 2f);

        // 绘制固定箭头（指向上方）
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(4);
        // 固定箭头：指向上方，从半径的120%处画到半径的80%处
        canvas.drawLine(0, -CIRCLE_RADIUS * 1.2f, 0, -CIRCLE_RADIUS * 0.8f, mPaint);

        // Restoring here means the rotation below starts from an unrotated canvas, so the marker
        // drawn above never turns.
        canvas.restore(); // 恢复坐标系，准备绘制旋转的刻度

        // 2. 绘制旋转的指南针刻度
        canvas.save();
        // 移动坐标系到View中心
        canvas.translate(mWidth / 2f, mHeight / 2f);
        // 旋转整个坐标系（让刻度随方向角度旋转）
        canvas.rotate(-direction); // 负方向：指针顺时针转，刻度逆时针转

        // 绘制小刻度（每2度，180个）
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.LTGRAY);
        // 2 degrees per step, so 180 minor ticks make a full circle.
        float minSpeedAngle = 360f / 180;
        for (int i = 0; i < 180; i++) {
            canvas.save();
            canvas.rotate(i * minSpeedAngle);
            // At rotation 0 the tick lies on the negative x axis, from -200 to -196, just inside
            // the radius. Each save/restore pair keeps the per-tick rotation from adding up.
            canvas.drawLine(-CIRCLE_RADIUS, 0, -CIRCLE_RADIUS + 4, 0, mPaint);
            canvas.restore();
        }

        // 绘制刻度线（每3度一个，共120个）
        mPaint.setColor(Color.GRAY);
        // Ticks are drawn every 3 degrees. Every multiple of 30 is also a multiple of 3, so all
        // twelve long ticks are hit.
        for (int i = 0; i < 360; i += 3) {
            canvas.save();
            canvas.rotate(i);

            // 每30度画长刻度
            if (i % 30 == 0) {
                // Long ticks reach 20 px outside the radius and short ticks reach 10 px.
                canvas.drawLine(-CIRCLE_RADIUS - 20, 0, -CIRCLE_RADIUS, 0, mPaint);
            } else {
                canvas.drawLine(-CIRCLE_RADIUS - 10, 0, -CIRCLE_RADIUS, 0, mPaint);
            }
            canvas.restore();
        }

        mTextPaint.setTextSize(30);
        mTextPaint.setColor(Color.GRAY);

        // 方向数字（每30度）
        for (int i = 0; i < 360; i += 30) {
            canvas.save();
            canvas.rotate(i);
            // The label sits 40 px beyond the radius at the top of the rotated frame.
            // `Align.CENTER` keeps it centred on that spoke. Example: with `direction` 90, the
            // label "90", drawn at the right, is turned 90 degrees counter-clockwise to the top.
            canvas.drawText(String.valueOf(i), 0, -CIRCLE_RADIUS-40, mTextPaint);
            canvas.restore();
        }

        // 绘制主方向（N/E/S/W）
        String[] directions = {"北", "东", "南", "西"};
        mTextPaint.setTextSize(50);

        for (int i = 0; i < 4; i++) {
            canvas.save();
            // The characters sit at half the radius. Integer division gives -100. Index 0 is drawn
            // at the top of the dial's frame.
            canvas.rotate(i * 90);
            // 北方用红色，其他用灰色
            if (i == 0) {
                mTextPaint.setColor(Color.RED);
            } else {
                mTextPaint.setColor(Color.GRAY);
            }
            canvas.drawText(directions[i], 0, -CIRCLE_RADIUS / 2, mTextPaint);
            canvas.restore();
        }

        // 绘制中心十字
        canvas.drawLine(-10, 0, 10, 0, mPaint);
        canvas.drawLine(0, -10, 0, 10, mPaint);

        // 绘制箭头（指向方向）
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        Path arrowPath = new Path();
        arrowPath.moveTo(0, -CIRCLE_RADIUS * 1.2f); // 箭头尖端
        arrowPath.lineTo(-15, -CIRCLE_RADIUS * 1);
        arrowPath.lineTo(15, -CIRCLE_RADIUS * 1);
        arrowPath.close();
        canvas.drawPath(arrowPath, mPaint);

        // 绘制箭头另一边（指向相反方向）
        mPaint.setColor(Color.GRAY);
        Path arrowPath2 = new Path();
        // This needle mirrors the red one below the centre, so it points the opposite way.
        arrowPath2.moveTo(0, CIRCLE_RADIUS * 1.2f); // 箭头尖端
        arrowPath2.lineTo(-15, CIRCLE_RADIUS * 1);
        arrowPath2.lineTo(15, CIRCLE_RADIUS * 1);
        arrowPath2.close();
        canvas.drawPath(arrowPath2, mPaint);

        // Matches the save made before the dial's rotation.
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 设置方向角度
     */
    public void setDirection(float angle) {
        // `invalidate` schedules `onDraw`, so each animator update leads to one repaint.
        this.direction = angle;
        invalidate(); // 重绘
    }
}
