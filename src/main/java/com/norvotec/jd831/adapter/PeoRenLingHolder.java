/*
 * Binds a PeoRLListEntity into a row using the item_place_min_jing layout. The row shows getXm,
 * getHjdzDzmc and a masked getZjhm. Tapping the row opens PeoClaimInfoActivity and passes the
 * whole entity in a Bundle. IViewHolder supplies the layout, and create builds the inner
 * ViewHolder that XViewHolder drives through initView and onBindData.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.ui.user.PeoClaimInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class PeoRenLingHolder extends IViewHolder{

    @Override
    public int getLayout() {
        return R.layout.item_place_min_jing;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<PeoRLListEntity> {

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
        public void onBindData(PeoRLListEntity entity) {
            tvName.setText(entity.getXm());
            tvInfo.setText(entity.getHjdzDzmc());
            // The number goes through StrUtils.hideIdCard before display, after a fixed label
            // prefix.
            tvIdCard.setText("身份证号："+ StrUtils.hideIdCard(entity.getZjhm()));

            // The listener is replaced on every bind, so a recycled row always opens the entity it
            // currently shows.
            this.itemView.setOnClickListener(v -> openInfo(entity, v));
        }

        /**
         * The entity is stored with putSerializable under the key "info", so PeoRLListEntity must
         * be Serializable. The activity is started from the outer holder's mContext.
         */
        private void openInfo(PeoRLListEntity entity, View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", entity);
            XIntentUtil.redirectToNextActivity(PeoRenLingHolder.this.mContext, PeoClaimInfoActivity.class, bundle);
        }

        /**
         * Static entry point that runs the same navigation as tapping the row.
         */
        public static void handleItemClick(ViewHolder holder, PeoRLListEntity entity, View v) {
            holder.openInfo(entity, v);
        }
    }
}
