/*
 * Supplies the row type for a list of check records under a place: the outer class reports the row
 * layout and creates ViewHolder instances. Each row shows the checking organization's name, the
 * check time and the checker's name, plus an offline badge driven by sflx. A tap opens
 * PaiChaPlaceCodeInfoActivity with the record's id.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceCodeListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeInfoActivity;

public class PaiPlaceCodeListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pai_place_code_menu_list;
    }

    public class ViewHolder extends XViewHolder<PlaceCodeListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private ImageView ivSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        private void openInfo(PlaceCodeListEntity entity, View view) {
            Bundle bundle = new Bundle();
            // The id is sent as a string under the key id, and it is the only extra the info
            // screen receives.
            bundle.putString("id", entity.getId() + "");
            XIntentUtil.redirectToNextActivity(PaiPlaceCodeListHolder.this.mContext, PaiChaPlaceCodeInfoActivity.class, bundle);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            ivSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(PlaceCodeListEntity entity) {

            // Each bind replaces the text of all three fields, so a recycled row shows none of the
            // previous record's values.
            mTvTitle.setText(entity.getPcjgJgmc());
            mTvTime.setText(entity.getPcsj());
            mTvInfo.setText(entity.getPcrXm());

            // sflx "1" shows the offline badge, and an empty or other value hides it. A null sflx
            // hides it as well.
            try {
                if (entity.getSflx() != null && !entity.getSflx().isEmpty()) {
                    if (entity.getSflx().equals("1")) {
                        ivSpTag.setVisibility(View.VISIBLE);
                        ivSpTag.setImageResource(R.drawable.ic_offline);
                    } else {
                        ivSpTag.setVisibility(View.GONE);
                    }
                }else {
                    ivSpTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while setting the badge is logged and binding continues on to the
                // click listener.
                e.printStackTrace();
            }


            // 点击事件
            itemView.setOnClickListener(view -> openInfo(entity, view));
        }

        /**
         * Static entry point that forwards to the private openInfo of the given holder.
         */
        public static void openInfo(ViewHolder holder, PlaceCodeListEntity entity, View view) {
            holder.openInfo(entity, view);
        }
    }

}
