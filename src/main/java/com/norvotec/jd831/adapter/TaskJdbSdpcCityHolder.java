/*
 * Binds one region row: the region name with its count, and a three-column grid of category cells
 * backed by TaskJdbSdpcGridListAdapter. Rows with more than three categories first show only the
 * first three. A toggle button switches the grid adapter between that preview list and the full
 * list. The toggle state is a one-element array created on every bind and captured by the click
 * listener. Tapping the title posts the row entity on the default EventBus.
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

public class TaskJdbSdpcCityHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_task_jbd_city;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<TaskDataNewEntity> {


        private TextView tvName;
        private RecyclerView recycler;
        private TextView mTvBtMore;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            tvName = view.findViewById(R.id.tv_title);
            recycler = view.findViewById(R.id.recycle_grid_city);
            // The three-column span matches the three entries kept in the preview list.
            recycler.setLayoutManager(new GridLayoutManager(TaskJdbSdpcCityHolder.this.mContext, 3));
            mTvBtMore = view.findViewById(R.id.tv_bt_more);

        }


        @Override
        public void onBindData(TaskDataNewEntity data) {
            // For example, name "B" with sl 7 renders as "B(7条)".
            tvName.setText(data.getXzqhmc() + "(" + data.getSl() + "条)");


            if (data.getFldx() != null && data.getFldx().size() > 0) {
                List<TaskDataNewEntity.FldxBean> list = new ArrayList<>();
                // Preview rule: with four or more entries only indices 0 to 2 are copied and the
                // button shows. Otherwise every entry is copied and the button is GONE.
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

                recycler.setVisibility(View.VISIBLE);
                // The grid adapter gets the region code from getXzqhdm(), which it sends when a
                // cell is tapped.
                recycler.setAdapter(new TaskJdbSdpcGridListAdapter(TaskJdbSdpcCityHolder.this.mContext, list, data.getXzqhdm()));
                // A new array on every bind resets a recycled row to the collapsed state,
                // consistent with the preview adapter just installed.
                final boolean[] bol = {true};
                mTvBtMore.setOnClickListener(v -> updateGrid(bol, data, list, v));

            } else {
                // The button keeps its layout space (INVISIBLE) while the empty grid collapses
                // (GONE).
                mTvBtMore.setVisibility(View.INVISIBLE);
                recycler.setVisibility(View.GONE);
            }

            /*点击了市、区列表*/
            tvName.setOnClickListener(v -> postEntity(data, v));
        }


        /* 在前三项与全部项之间切换 */
        private void updateGrid(boolean[] bol, TaskDataNewEntity data, List<TaskDataNewEntity.FldxBean> list, View v) {
            // When true, the full getFldx() list replaces the preview and the label becomes "收起".
            // When false, the preview list and "查看更多" come back.
            if (bol[0]) {
                recycler.setAdapter(new TaskJdbSdpcGridListAdapter(TaskJdbSdpcCityHolder.this.mContext, data.getFldx(), data.getXzqhdm()));
                mTvBtMore.setText("收起");
            } else {
                recycler.setAdapter(new TaskJdbSdpcGridListAdapter(TaskJdbSdpcCityHolder.this.mContext, list, data.getXzqhdm()));
                mTvBtMore.setText("查看更多");
            }
            // Flipping after each click makes successive clicks alternate between the two
            // branches.
            bol[0] = !bol[0];

        }

        /**
         * Forwards to updateGrid on the given holder. The same flag array must be reused for the
         * toggle to alternate.
         */
        public static void toggleGrid(ViewHolder holder, boolean[] bol, TaskDataNewEntity data, List<TaskDataNewEntity.FldxBean> list, View v) {
            holder.updateGrid(bol, data, list, v);
        }

        /**
         * Posts the row's entity itself on the event bus.
         */
        public static void postEntity(TaskDataNewEntity data, View view) {
            // Delivered to subscribers of this entity type on the default bus.
            EventBus.getDefault().post(data);
        }
    }
}
