/*
 * Draws the image clipped to the largest circle centred in the view. Each constructor allocates
 * one path, and every draw rebuilds and reuses it.
 */
package com.norvotec.jd831.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private Path path;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is half the shorter side. A 200×120 view clips to radius 60 around (100, 60),
        // which cuts off the wider sides.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Resetting stops circles from earlier sizes from piling up in the reused path.
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
