/*
 * Binds BottleEntity rows in a selectable list. The outer IViewHolder supplies the row layout and
 * creates the inner ViewHolder. That holder shows a fixed title when the item has a non-empty id
 * and mirrors the item's choice flag on the check image. Tapping a row flips the flag on the
 * entity itself, so the selection lives in the data rather than in the view.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;

public class LabRegionListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_lab_region_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<BottleEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mIvChoice = view.findViewById(R.id.iv_choice);
            mTvTitle = view.findViewById(R.id.tv_title);
        }

        private void toggleChoice(BottleEntity item, View view) {
            // Flips the flag stored on the entity first, then reads it back, so the image always
            // matches the model.
            item.setChoice(!item.isChoice());
            mIvChoice.setSelected(item.isChoice());
        }

        @Override
        public void onBindData(BottleEntity item) {
            // When the id is empty the title is not set, so a recycled row keeps the text it last
            // showed.
            if (!TextUtils.isEmpty(item.getId())) {
                mTvTitle.setText("区域A");
            }

            mIvChoice.setSelected(item.isChoice());

            mIvChoice.setSelected(item.isChoice());

            // The listener is replaced on every bind, so it captures the item now shown in this
            // row.
            itemView.setOnClickListener(view -> toggleChoice(item, view));
        }
    }


}
