/*
 * Pairs a row layout with a holder class: getLayout names the layout, and create wraps the given
 * view in a ViewHolder tied to the given adapter. At each bind the holder copies three
 * ZiDianEntity values into text views and gives the row a new click listener. The static openInfo
 * is the entry point for handling a selection.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.HolderClickListener;

/**
 * Row of the police-officer picker (PaiPlaceMinJListActivity): name, unit and phone. Tapping a
 * row posts the officer's ZiDianEntity on the EventBus and closes the picker.
 */
public class PlaceMinJingHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_place_min_jing;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {

        /**
         * These fields must stay without initializers, because initView assigns them from inside
         * the XViewHolder constructor and an initializer here would run afterwards and overwrite
         * them. tvIdCard shows the phone line.
         */
        private TextView tvName, tvInfo, tvIdCard;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvIdCard = view.findViewById(R.id.tv_id_card);
        }

        @Override
        public void onBindData(ZiDianEntity entity) {
            tvName.setText(StrUtils.getDev(entity.getYhXm(), ""));
            tvInfo.setText(StrUtils.getDev(entity.getYhShdw(), ""));
            tvIdCard.setText("联系电话：" + StrUtils.getDev(entity.getYhBrdhhm(), ""));
            // The listener is built with this bind's entity and replaces the previous one, so a
            // recycled row never carries the item it showed before.
            itemView.setOnClickListener(new HolderClickListener(26, this, entity));
        }

        /**
         * Static bridge to the private openInfo that takes the holder explicitly.
         */
        public static void openInfo(ViewHolder holder, ZiDianEntity entity, View view) {
            holder.openInfo(entity, view);
        }

        /**
         * The subscriber (PaiChaPlaceCodeAddActivity) receives the entity itself. mContext must be
         * the picker Activity, which is closed.
         */
        private void openInfo(ZiDianEntity entity, View view) {
            EventBus.getDefault().post(entity);
            ((Activity) PlaceMinJingHolder.this.mContext).finish();
        }
    }
}
