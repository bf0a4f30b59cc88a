/*
 * Supplies the layout and holder factory for a person list row, and the holder binds one
 * PeoListEntity. A bound row shows the name, the ID number passed through StrUtils.hideIdCard, sex
 * plus status text, a head image and up to two extra status tags. Tapping a row opens
 * PeopleInfoActivity with the entity's xyrbh as the "id" extra. The context comes from the
 * inherited mContext field of IViewHolder.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PeopleListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter mAdapter) {
        return new ViewHolder(itemView, mAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_people_list;
    }

    public class ViewHolder extends XViewHolder<PeoListEntity> {

        private RoundedImageView ivHead;

        private TextView tvName ;
        private TextView tvInfo;

        private TextView tvIdcard ;

        private TextView tvOne ,tvTwo ;

        private void openPeopleInfo(PeoListEntity entity,View v){
            // Concatenating with "" turns the value into a String extra; a null reference would
            // become the text "null".
            XIntentUtil.redirectToNextActivity(PeopleListHolder.this.mContext, PeopleInfoActivity.class, "id", "" + entity.getXyrbh());
        }

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        public void initView(View itemView) {
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);

            tvOne = itemView.findViewById(R.id.tv_one);
            tvTwo = itemView.findViewById(R.id.tv_two);

            tvIdcard = itemView.findViewById(R.id.tv_id_card);
        }

        @Override
        public void onBindData(final PeoListEntity info) {
            tvName.setText(info.getXm());
            tvIdcard.setText(StrUtils.hideIdCard(info.getZjhm()));

            // Without a sex code the whole info line is blanked, status included. Setting ""
            // matters because a recycled row would otherwise keep the previous person's text.
            if (info.getXbdm() != null) {
                tvInfo.setText(info.getXbdm().getName() + "  " + StrUtils.getDev(info.getRyyjzt(), ""));
            } else {
                tvInfo.setText("");
            }

            // R.mipmap.ic_def_head is passed as the fallback image for the head view.
            XImageUtils.load(PeopleListHolder.this.mContext, info.getXp(), ivHead, R.mipmap.ic_def_head);

            // The two tag views are shown or hidden as a pair, and StrUtils.showPeoTYpe fills
            // them. Hiding them with GONE when the list is null or empty clears tags left over
            // from a recycled row.
            if (info.getRyejzt() != null && info.getRyejzt().size() > 0) {
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                StrUtils.showPeoTYpe(info.getRyejzt(), tvOne,tvTwo);
            } else {
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so it captures the current entity, not one
            // from an earlier bind of this view.
            itemView.setOnClickListener(v -> openPeopleInfo(info, v));
        }

        /**
         * A static entry point that lets other code trigger the same navigation as a row tap.
         */
        public static void handleItemClick(ViewHolder holder, PeoListEntity entity, View v) {
            holder.openPeopleInfo(entity, v);
        }
    }
}
