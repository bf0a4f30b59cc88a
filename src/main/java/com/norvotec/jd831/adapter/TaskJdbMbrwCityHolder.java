/*
 * Builds a list row for a TaskDataNewEntity: a title with xzqhmc and the sl count, and a
 * three-column grid of its fldx entries. The grid is served by TaskJdbMbrwGridListAdapter with the
 * entity's xzqhdm. With more than three entries the grid first shows three, and a button switches
 * between those and the full list; with none, the grid is hidden. Tapping the title posts the
 * bound entity on the default EventBus, and its subscribers handle it from there.
 */
package com.norvotec.jd831.adapter;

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

public class TaskJdbMbrwCityHolder extends IViewHolder {

    @Override
        public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
            return new TaskJdbMbrwCityHolder.ViewHolder(rootView,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_jbd_city;
    }
    public class ViewHolder extends XViewHolder<TaskDataNewEntity> {
        private TextView mTvBtMore;
        private TextView tvName;
        private RecyclerView recycler;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View itemView) {
            tvName = itemView.findViewById(R.id.tv_title);
            recycler = itemView.findViewById(R.id.recycle_grid_city);
            // Three columns, matching the three entries shown while collapsed.
            recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            mTvBtMore = itemView.findViewById(R.id.tv_bt_more);
        }

        @Override
        public void onBindData(TaskDataNewEntity data) {

            tvName.setText(data.getXzqhmc() + "(" + data.getSl() + "条)");
            // Created on every bind. It stays empty and unused when fldx is null or empty.
            ArrayList<TaskDataNewEntity.FldxBean> list = new ArrayList<>();
            if (data.getFldx() != null && data.getFldx().size() > 0) {
                // Example: 6 entries leave entries 0–2 here and show 查看更多. 1 entry is copied
                // whole, and the button is removed with GONE.
                if (data.getFldx().size() > 3) {
                    list.add(data.getFldx().get(0));
                    list.add(data.getFldx().get(1));
                    list.add(data.getFldx().get(2));
                    mTvBtMore.setVisibility(View.VISIBLE);
                    mTvBtMore.setText("查看更多");
                } else {
                    list.addAll(data.getFldx());
                    mTvBtMore.setVisibility(View.GONE);
                }
                // Restored because a recycled holder may have hidden the grid for an earlier
                // entity with no entries.
                recycler.setVisibility(View.VISIBLE);
                recycler.setAdapter(new TaskJdbMbrwGridListAdapter(mContext, list,data.getXzqhdm()));
                // A one-element array lets the lambda change the state while capturing a final
                // local. Each bind starts it at true, which means collapsed.
                final boolean[] isLess = {true};
                // 展开/收起切换
                mTvBtMore.setOnClickListener(v -> toggleMore(isLess, data, list, v));
            } else {
                // GONE removes the grid from the layout, while INVISIBLE keeps the button's space.
                mTvBtMore.setVisibility(View.INVISIBLE);
                recycler.setVisibility(View.GONE);
            }
            // Set on every bind, so a tap posts the entity currently bound, not one from before
            // the holder was reused.
            tvName.setOnClickListener(v -> onTitleClick(data, v));
        }

        /**
         * isLess[0] true means the saved three-entry list is showing. A tap swaps in all of
         * data.getFldx() with the label 收起, and the next tap swaps back to list with 查看更多. The
         * flag flips each time.
         */
        private void toggleMore(boolean[] isLess, TaskDataNewEntity data, List<TaskDataNewEntity.FldxBean> list, View v) {
            if (isLess[0]) {
                recycler.setAdapter(new TaskJdbMbrwGridListAdapter(mContext, data.getFldx(),data.getXzqhdm()));
                mTvBtMore.setText("收起");
            } else {
                recycler.setAdapter(new TaskJdbMbrwGridListAdapter(mContext, list,data.getXzqhdm()));
                mTvBtMore.setText("查看更多");
            }
            isLess[0] = !isLess[0];
        }

        /**
         * Static entry point that forwards to the given holder's toggleMore.
         */
        public static void onMoreToggle(ViewHolder holder, boolean[] isLess, TaskDataNewEntity data, List<TaskDataNewEntity.FldxBean> list, View view) {
            holder.toggleMore(isLess, data, list, view);
        }

        /**
         * Posts the row's entity itself on the event bus.
         */
        public static void onTitleClick(TaskDataNewEntity data, View view) {
            EventBus.getDefault().post(data);
        }
    }
}
