/*
 * Binds one city-level row: a title with the row's count, plus a three-column grid of its fldx
 * entries. When there are more than three entries the grid is collapsed to the first three and a
 * toggle is shown. onBindData builds the truncated list, installs a fresh
 * TaskJdbYJczGridListAdapter, and passes the holder, a one-element flag array, the entity and the
 * truncated list to a click listener. updateGrid later uses that shared flag to swap between the
 * full and truncated lists. postEntity publishes the entity on the default EventBus.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskDataNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.TaskItemClickListener;
import unnamed.TaskJdbCityClickListener;

public class TaskJdbYJczCityHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_task_jbd_city;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    public class ViewHolder extends XViewHolder<TaskDataNewEntity> {

        private TextView tvName;
        private RecyclerView recycler;
        private TextView mTvBtMore;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            tvName = v.findViewById(R.id.tv_title);
            recycler = v.findViewById(R.id.recycle_grid_city);
            // Three columns match the collapsed view, so the first three entries fill exactly one
            // row.
            recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            mTvBtMore = v.findViewById(R.id.tv_bt_more);
        }

        @Override
        public void onBindData(TaskDataNewEntity entity) {
            // For example, name "A" with sl 12 renders as "A(12条)".
            tvName.setText(entity.getXzqhmc() + "(" + entity.getSl() + "条)");
            if (entity.getFldx() != null && entity.getFldx().size() > 0){
                List<TaskDataNewEntity.FldxBean> fldx = new ArrayList<>();
                // With more than three entries, only indices 0 to 2 are shown and the toggle
                // appears. With three or fewer, everything is shown and the toggle is removed from
                // the layout.
                if (entity.getFldx().size() > 3) {
                    fldx.add(entity.getFldx().get(0));
                    fldx.add(entity.getFldx().get(1));
                    fldx.add(entity.getFldx().get(2));
                    mTvBtMore.setVisibility(View.VISIBLE);
                    mTvBtMore.setText("查看更多");
                } else {
                    fldx.addAll(entity.getFldx());
                    mTvBtMore.setVisibility(View.GONE);
                }
                recycler.setVisibility(View.VISIBLE);

                recycler.setAdapter(new TaskJdbYJczGridListAdapter(mContext, fldx, entity.getXzqhdm(), entity.getDqdj()));

                // A one-element array lets the listener and updateGrid share a mutable flag. It is
                // reset to true on every bind, so a recycled row always starts collapsed and its
                // first tap expands.
                final boolean[] isCheck = {true};
                mTvBtMore.setOnClickListener(new TaskItemClickListener(this, isCheck, entity, fldx, 7));
            }else{
                // INVISIBLE rather than GONE keeps the toggle's space in the layout while the grid
                // itself collapses.
                mTvBtMore.setVisibility(View.INVISIBLE);
                recycler.setVisibility(View.GONE);
            }
            tvName.setOnClickListener(new TaskJdbCityClickListener(entity, 5));
        }

        /********************** TaskItemClickListener **********************/

        public static void toggleGridList(ViewHolder viewHolder, boolean[] isCheck, TaskDataNewEntity entity, List<TaskDataNewEntity.FldxBean> list, View v) {
            // Static entry that takes the holder explicitly and delegates to its private
            // updateGrid.
            viewHolder.updateGrid(isCheck, entity, list, v);
        }
        @SuppressLint("SetTextI18n")
        private void updateGrid(final boolean[] isCheck, TaskDataNewEntity entity, List<TaskDataNewEntity.FldxBean> list, View v) {
            // A true flag means the row is collapsed. The first tap shows entity.getFldx() in full
            // and flips the flag to false; the next tap restores the truncated list and flips it
            // back to true.
            if (isCheck[0]) {
                recycler.setAdapter(new TaskJdbYJczGridListAdapter(mContext, entity.getFldx(), entity.getXzqhdm(), entity.getDqdj()));
                mTvBtMore.setText("收起");
            } else {
                recycler.setAdapter(new TaskJdbYJczGridListAdapter(mContext, list, entity.getXzqhdm(), entity.getDqdj()));
                mTvBtMore.setText("查看更多");
            }
            isCheck[0] = !isCheck[0];
        }

        /*********************** TaskJdbCityClickListener ***********************/

        public static void postEntity(TaskDataNewEntity entity, View v) {
            postEventBus(entity, v);
        }

        private static void postEventBus(TaskDataNewEntity entity, View v) {
            // Any subscriber registered on the default bus for this entity type receives it.
            EventBus.getDefault().post(entity);
        }
    }
}
