/*
 * Shows a BottleEntity as a row with a slot title and a selection icon, and flips the entity's
 * choice flag on tap. The choice lives on the entity, so the adapter's list records which slots
 * are picked and the icon only mirrors it.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XKLog;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;

public class BottleListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sewage_bottle_list;
    }

    public static class ViewHolder extends XViewHolder<BottleEntity> {

        // 供监听器类调用的静态入口
        public static void onItemClick(ViewHolder holder, BottleEntity data, View view) {
            holder.toggleChoice(data, view);
        }

        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);

        }



        @Override
        public void initView(View itemView) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onBindData(BottleEntity data) {
            XKLog.d("槽位（"+data.getId()+"）");
            // TextUtils.isEmpty is true for null as well, so a missing id gives a blank title
            // instead of a label with empty brackets.
            if(!TextUtils.isEmpty(data.getId())){
                mTvTitle.setText("槽位（"+data.getId()+"）");
            } else {
                mTvTitle.setText("");
            }
            mIvChoice.setSelected(data.isChoice());

            mIvChoice.setSelected(data.isChoice());
            // Set again on each bind so a recycled row toggles the entity it now shows.
            itemView.setOnClickListener(view -> toggleChoice(data, view));
        }
        private void toggleChoice(BottleEntity data, View view) {
            // Flips the flag and reads it back into the icon, e.g. false becomes true and the icon
            // turns selected; the row is not rebound.
            data.setChoice(!data.isChoice());
            mIvChoice.setSelected(data.isChoice());
        }
    }


}
