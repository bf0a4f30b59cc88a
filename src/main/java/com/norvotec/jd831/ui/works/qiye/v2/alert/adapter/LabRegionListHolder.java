/*
 * Binds BottleEntity rows to item_lab_region_list, each with a selectable choice icon. Selection
 * is stored in the entity's choice flag. A tap, routed through HolderClickListener with type 0,
 * flips the flag and updates the icon at once. onBindData sets the icon from the flag again
 * whenever a recycled view is bound.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert.adapter;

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

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public static void onItemClick(ViewHolder holder, BottleEntity data, View view) {
            holder.toggleChoice(data, view);
        }

        /**
         * The flag is flipped on the entity itself, so the adapter's data shows the new selection
         * without a rebind.
         */
        private void toggleChoice(BottleEntity info, View v) {
            info.setChoice(!info.isChoice());
            mIvChoice.setSelected(info.isChoice());
        }


        @Override
        public void initView(View itemView) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }


        @Override
        public void onBindData(BottleEntity data) {
            // The title is set only when id is non-empty. Otherwise the TextView keeps the text
            // from the layout or from an earlier bind of a recycled view.
            if (!TextUtils.isEmpty(data.getId())) {
                mTvTitle.setText("区域A");
            }
            mIvChoice.setSelected(data.isChoice());
            mIvChoice.setSelected(data.isChoice());

            // Type 0 sends the click to this holder's onItemClick with the bound entity.
            itemView.setOnClickListener(new HolderClickListener(this, data, 0));
        }
    }
}
