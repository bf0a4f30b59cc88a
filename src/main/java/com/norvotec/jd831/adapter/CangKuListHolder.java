/*
 * Supplies the item layout to the shared recycler framework and builds a ViewHolder for each
 * CanKuAllMsgEntity. Each bound entity gets its own nested list of getYzdKcHxpList(), shown by a
 * CangKuChildListAdapter that also receives the entity's getMc().
 */
package com.norvotec.jd831.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CanKuAllMsgEntity;

public class CangKuListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_cang_ku_list_one;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    public class ViewHolder extends XViewHolder<CanKuAllMsgEntity> {

        private RecyclerView mRecycle;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void onBindData(CanKuAllMsgEntity bean) {
            // A fresh child adapter is made on each bind, so a reused view shows only the current
            // entity's children.
            CangKuChildListAdapter adapter = new CangKuChildListAdapter(mContext, bean.getYzdKcHxpList(), bean.getMc());
            mRecycle.setAdapter(adapter);
        }

        @Override
        public void initView(View view) {
            // onBindData depends on mRecycle being assigned here; the layout manager is set once
            // per view rather than on every bind.
            mRecycle = view.findViewById(R.id.recycle);
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
