/*
 * Adds swipe-left-to-delete to a RecyclerView through ItemTouchHelper. Dragging is disabled, and
 * only leftward swipes are accepted. The drawn offset is capped at a third of the row width, with
 * a red panel labelled "删除" under it that has rounded right corners. A completed swipe on a
 * RegionManageListHolder row opens a confirmation dialog, and on success the row forwards its
 * position to its delete listener. The row is refreshed right after the dialog is requested, so it
 * snaps back whatever the answer, and removing the item is left to the listener.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.utils.DialogUtils;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background;
    private final int backgroundColor = Color.RED;
    private final Paint backgroundPaint;
    private final Paint textPaint;
    /**
     * Radius in pixels of the panel's right corners, and also the inset where each corner curve
     * starts.
     */
    private final float cornerRadius = 16f;
    private final String deleteText = "删除";

    public SwipeToDeleteCallback() {
        // Zero drag flags turn off moving; LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        background = new ColorDrawable();
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(48f);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A fling must be five times the default speed to count as a swipe by itself, so most
        // swipes rely on the distance threshold.
        return defaultValue * 5;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Halves the cap on the pointer velocity ItemTouchHelper computes, which together with the
        // raised escape velocity makes flings less likely to complete a swipe.
        return defaultValue * 0.5f;
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Captured now because the dialog callback runs later, after this holder may have been
        // rebound.
        int position = viewHolder.getAdapterPosition();
        // Swipes on other holder types do nothing, and their rows are not refreshed here.
        if (viewHolder instanceof RegionManageListHolder.ViewHolder) {
            RegionManageListHolder.ViewHolder holder = (RegionManageListHolder.ViewHolder) viewHolder;

            // The dialog call is not awaited; onSuccess runs later and only then reports the
            // deletion.
            DialogUtils.showRegionDeleteDialog(viewHolder.itemView.getContext(),
                    new DialogUtils.OnResult() {
                        @Override
                        public void onSuccess(String msg1, String msg2) {
                            holder.onSwiped(position);
                        }
                    });

            //  刷新条目，使其复原
            if (viewHolder.getBindingAdapter() != null) {
                viewHolder.getBindingAdapter().notifyItemChanged(position);
            }

        }

    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;

        // 计算最大左滑距离为控件宽度的三分之一
        float maxSwipeDistance = itemView.getWidth() / 3f;
        // Clamps the offset, so a 900 px row stops at dX = -300 even if the finger goes further;
        // super receives this clamped value too.
        dX = Math.max(dX, -maxSwipeDistance);

        // 只有当左滑时才绘制背景
        if (dX < 0) {
            Path path = new Path();
            // These are the row's bounds within the RecyclerView, so the panel fills the strip the
            // row uncovers between right + dX and right.
            float right = itemView.getRight();
            float top = itemView.getTop();
            float bottom = itemView.getBottom();

            // 定义带圆角的路径：左边直角，右边圆角
            path.moveTo(right + dX, top);
            // The path runs clockwise: top edge to the corner inset, a curve down, the right edge,
            // a curve back, the bottom edge, then close() draws the straight left side.
            path.lineTo(right - cornerRadius, top);
            path.quadTo(right, top, right, top + cornerRadius);
            path.lineTo(right, bottom - cornerRadius);
            path.quadTo(right, bottom, right - cornerRadius, bottom);
            path.lineTo(right + dX, bottom);
            path.close();

            // 绘制路径
            c.drawPath(path, backgroundPaint);

            // 绘制文字
            // 在可见区域垂直居中
            float centerX = itemView.getRight() - Math.abs(dX) / 2;
            float centerY = itemView.getTop() + (itemView.getHeight() / 2f);
            // The paint is centre-aligned, so x is the middle of the text, and adding a third of
            // the 48 px size (16 px) lowers the baseline so the glyphs sit about centred; with
            // right = 900 and dX = -300, centerX is 750.
            c.drawText(deleteText, centerX, centerY + (textPaint.getTextSize() / 3), textPaint);
        }

        // Runs after the panel is drawn, passing the clamped dX, so the default code translates
        // the row by at most a third of its width.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Same fraction as the draw clamp, so the swipe completes about when the row stops moving.
        return 0.33f; // 滑动超过三分之一即视为已滑动
    }
}
