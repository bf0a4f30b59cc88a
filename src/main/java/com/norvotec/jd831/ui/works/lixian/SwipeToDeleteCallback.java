/*
 * Turns a left swipe on an offline list row into the same delete callback the row's button uses,
 * and draws a red strip with a delete icon behind the row while it slides. Dragging is disabled,
 * and only rows of OfflineListHolder's ViewHolder can report a record.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.work831.R;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final OfflineListHolder.OnDeleteClickListener mListener;

    public SwipeToDeleteCallback(OfflineListHolder.OnDeleteClickListener listener) {
        // No drag directions, and only left swipes are allowed.
        super(0, ItemTouchHelper.LEFT); // 只允许向左滑动
        mListener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false; // 不支持移动
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 获取被滑动的item数据
        if (viewHolder instanceof OfflineListHolder.ViewHolder) {
            OfflineRecord record = ((OfflineListHolder.ViewHolder) viewHolder).getItem();
            if (record != null && mListener != null) {
                mListener.onDeleteClick(record);
            }
        }
    }

    // 绘制滑动背景
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                           @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                           int actionState, boolean isCurrentlyActive) {
        // The default drawing moves the row by dX; the background and icon are painted afterwards.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // 设置删除背景
        View itemView = viewHolder.itemView;
        // dX is negative for a left swipe, so the strip grows leftward from the right edge; for
        // example, dX -120 on a row ending at 1080 fills x 960 to 1080.
        ColorDrawable background = new ColorDrawable(Color.RED);
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                            itemView.getRight(), itemView.getBottom());
        background.draw(c);

        // 设置删除图标
        Drawable deleteIcon = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ps_ic_delete);
        // The icon is centred vertically and inset from the right edge by the same gap; for
        // example, a row 100 high with a 48-pixel icon gives a margin of 26.
        int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();
        int iconLeft = itemView.getRight() - iconMargin - deleteIcon.getIntrinsicWidth();
        int iconRight = itemView.getRight() - iconMargin;

        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        deleteIcon.draw(c);
    }
}
