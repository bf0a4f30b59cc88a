/*
 * Binds ListSysRyEntity.QyList entries to item_lab_region_list rows as selectable entries. Tapping
 * a row flips the choice flag on the data object and mirrors it in the iv_choice view's selected
 * state. The selection lives in the data objects rather than the views, so it survives row
 * recycling and can be read later from whatever holds the list.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;

public class LabRegionListHolder extends IViewHolder {

    /**
     * An inner class, so it can only be created through an outer LabRegionListHolder, which create
     * does.
     */
    public class ViewHolder extends XViewHolder<ListSysRyEntity.QyList>{


        ImageView mIvChoice;
        TextView mTvTitle;
        public ViewHolder(View convertView, RecyclerView.Adapter adapter) {
            super(convertView, adapter);
        }

        @Override
        public void initView(View convertView){
            mIvChoice =convertView.findViewById(R.id.iv_choice);
            mTvTitle =convertView.findViewById(R.id.tv_title);
        }
        @Override
        public void onBindData(ListSysRyEntity.QyList data) {
            // The title is set only when bh is non-empty. Otherwise the title is cleared so a
            // recycled row does not keep its previous text.
            if(!TextUtils.isEmpty(data.getBh())){
                mTvTitle.setText(data.getMc());
            } else {
                mTvTitle.setText("");
            }

            // The selected state is reset from the data on every bind, so a recycled view never
            // shows the previous row's choice.
            mIvChoice.setSelected(data.isChoice());
            mIvChoice.setSelected(data.isChoice());
            // Index 0 routes the click to handleItemClick below with this row's data.
            itemView.setOnClickListener(new HolderClickListener(this, data, 0));
        }

        private void toggleChoice(ListSysRyEntity.QyList data, View convertView) {
            // Changes the shared QyList object itself, not a copy held by the view.
            data.setChoice(!data.isChoice());
            mIvChoice.setSelected(data.isChoice());
        }

        /**
         * Static entry point HolderClickListener uses to reach the private toggleChoice.
         */
        public static void handleItemClick(ViewHolder viewHolder, ListSysRyEntity.QyList data, View v) {
            viewHolder.toggleChoice(data, v);
        }

    }
    @Override
    public int getLayout() {
        return R.layout.item_lab_region_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

}
