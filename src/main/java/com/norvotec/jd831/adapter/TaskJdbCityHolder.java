/*
 * Builds one list row per TaskDataNewEntity. The row has a title with the xzqhmc value and the sl
 * count, and a three-column grid of its fldx entries served by TaskJdbGridListAdapter. A button
 * switches the grid between the first three entries and all of them. Every grid adapter this row
 * builds reads the zrrId held by the outer TaskJdbCityHolder. That value can be replaced through
 * setZrrId or by a ZeRenRenSelectedEvent, after which the row rebuilds its grid from the entity it
 * last bound. Each ViewHolder registers with the default EventBus when constructed and keeps
 * receiving events until onDestroy is called.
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
import com.norvotec.jd831.bean.ZeRenRenSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskJdbCityHolder extends IViewHolder {

    /**
     * Shared by every ViewHolder this instance creates, because they are inner classes. It is null
     * until set and is passed unchanged into each TaskJdbGridListAdapter, which decides whether to
     * forward it.
     */
    private String zrrId = null;

    public TaskJdbCityHolder() {
    }


    public void setZrrId(String zrrId) {
        this.zrrId = zrrId;
    }

    public TaskJdbCityHolder(String zrrId) {
        this.zrrId = zrrId;
    }
    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_jbd_city;
    }
    public class ViewHolder extends XViewHolder<TaskDataNewEntity> {
        private TextView tvName;
        private RecyclerView recycler;
        private TextView mTvBtMore;

        // 当前绑定的数据，供责任人选择事件刷新列表使用
        private TaskDataNewEntity currentData;

        /**
         * Registering here, not in onBindData, means each holder subscribes once for its lifetime
         * instead of on every bind; EventBus rejects registering the same subscriber twice.
         */
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView,adapter);
            // 注册EventBus监听责任人选择事件
            EventBus.getDefault().register(this);
        }
        @Override
        public void initView(View itemView) {
            tvName = itemView.findViewById(R.id.tv_title);
            recycler = itemView.findViewById(R.id.recycle_grid_city);
            // Three columns, matching the three entries shown while the list is collapsed.
            recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            mTvBtMore = itemView.findViewById(R.id.tv_bt_more);
        }

        /**
         * The isRegistered guard makes a second call, or a call after unregistering elsewhere, do
         * nothing.
         */
        public void onDestroy() {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        /**
         * Runs on the main thread, which the RecyclerView calls below need. The event's zrrId
         * overwrites the outer field, so it also applies to later binds of every row from this
         * TaskJdbCityHolder. The grid is rebuilt from currentData: with 5 fldx entries it shows
         * entries 0–2, with 2 it shows both, and with null or none it passes the list as is and
         * the adapter counts 0 cells. Nothing happens before the first bind, because currentData
         * is still null.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onZeRenRenSelected(ZeRenRenSelectedEvent event) {
            if (event != null && currentData != null) {
                zrrId = event.getZrrId();
                if (currentData.getFldx() != null && currentData.getFldx().size() > 0) {
                    ArrayList<TaskDataNewEntity.FldxBean> list = new ArrayList<>();
                    if (currentData.getFldx().size() > 3) {
                        list.add(currentData.getFldx().get(0));
                        list.add(currentData.getFldx().get(1));
                        list.add(currentData.getFldx().get(2));
                        recycler.setAdapter(new TaskJdbGridListAdapter(mContext, list, currentData.getXzqhdm(), zrrId));
                    } else {
                        recycler.setAdapter(new TaskJdbGridListAdapter(mContext, currentData.getFldx(), currentData.getXzqhdm(), zrrId));
                    }
                } else {
                    recycler.setAdapter(new TaskJdbGridListAdapter(mContext, currentData.getFldx(), currentData.getXzqhdm(), zrrId));
                }
            }
        }
        @Override
        public void onBindData(TaskDataNewEntity data) {
            // Kept so onZeRenRenSelected can rebuild this row's grid later.
            currentData = data;
            tvName.setText(data.getXzqhmc() + "(" + data.getSl() + "条)");
            // Replaced by the adapter set below whenever fldx has entries. With null or empty fldx
            // this adapter stays and shows zero cells.
            recycler.setAdapter(new TaskJdbGridListAdapter(mContext, data.getFldx(), data.getXzqhdm(), zrrId));
            // 处理列表数据（最多显示3条+更多）
            if (data.getFldx() != null && data.getFldx().size() > 0) {
                // Example: 5 entries give list = entries 0, 1, 2 and a visible 查看更多 button. 3
                // entries give all three, and the button is removed with GONE.
                ArrayList<TaskDataNewEntity.FldxBean> list = new ArrayList<>();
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
                recycler.setAdapter(new TaskJdbGridListAdapter(mContext, list, data.getXzqhdm(), zrrId));
                // A one-element array lets the lambda, which may only capture effectively final
                // locals, flip the state. A new array per bind means a rebound row starts
                // collapsed.
                final boolean[] isLess = {true};
                // 展开/收起切换
                mTvBtMore.setOnClickListener(v -> toggleMore(isLess, data, list, v));
            } else {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used above.
                mTvBtMore.setVisibility(View.INVISIBLE);
            }
            tvName.setOnClickListener(v -> onTitleClick(data, v));
        }

        /**
         * isLess[0] true means the short list is showing. The first tap shows all of
         * data.getFldx() and relabels the button to 收起; the next tap restores the three-entry
         * list. zrrId is read at tap time, so a choice made after binding is used.
         */
        private void toggleMore(boolean[] isLess, TaskDataNewEntity data, List<TaskDataNewEntity.FldxBean> list, View v) {
            if (isLess[0]) {
                recycler.setAdapter(new TaskJdbGridListAdapter(mContext, data.getFldx(), data.getXzqhdm(), zrrId));
                mTvBtMore.setText("收起");
            } else {
                recycler.setAdapter(new TaskJdbGridListAdapter(mContext, list, data.getXzqhdm(), zrrId));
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
