/*
 * Lists UnitEntity items as a single-choice picker. Each row shows the unit name. A tap posts the
 * chosen unit on the default EventBus, where subscribers to UnitEntity events receive it, and then
 * closes the hosting screen.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UnitEntity;

import org.greenrobot.eventbus.EventBus;

public class RadioChoiceListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<UnitEntity> {

        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void onBindData(UnitEntity itemViewType) {
            mTvTitle.setText(itemViewType.getDwmc());
            itemView.setOnClickListener(v -> sendUnitAndFinish(itemViewType, v));
        }

        private void sendUnitAndFinish(UnitEntity data, View v) {

            // The unit is posted first and the screen is finished after it. The cast on the next
            // line requires the holder's context to be an Activity.
            EventBus.getDefault().post(data);
            ((Activity) mContext).finish();
        }

        @Override
        public void initView(View view) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            // The choice icon in the layout is always hidden here, so the row shows only the unit
            // name.
            mIvChoice.setVisibility(View.GONE);
        }

        public static void chooseUnit(ViewHolder holder, UnitEntity data, View v) {
            holder.sendUnitAndFinish(data, v);
        }
    }

}
