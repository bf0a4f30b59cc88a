/*
 * Multi-select row for ZiDianEntity items with no preselection; the icon always mirrors the
 * entity's own choice flag. onBindData builds the title in the order dwmc, then yhXm with yhShdw,
 * then getDev of mc and bfCxMc. It sets the icon and attaches MultiItemClickListener with the
 * constant 1. toggleChoice forwards to flipChoice, which flips the flag and the icon together.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

public class MulCHoiceLIstHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    @Override
    public XViewHolder create(View root, RecyclerView.Adapter adapter) {
        return new ViewHolder(root, adapter);
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;
        public ViewHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);
        }

        public static void toggleChoice(ViewHolder holder, ZiDianEntity ziDianEntity, View view) {
            holder.flipChoice(ziDianEntity,view);
        }

        /**
         * The flag is changed before the icon reads it, keeping the icon and the entity in step.
         */
        private void flipChoice(ZiDianEntity entity, View view) {
            entity.setChoice(!entity.isChoice());
            mIvChoice.setSelected(entity.isChoice());
        }

        @Override
        public void initView(View rootView) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onBindData(ZiDianEntity entity) {
            //处理标题
            if(!TextUtils.isEmpty(entity.getDwmc())){
                mTvTitle.setText(entity.getDwmc());
            }else if(!TextUtils.isEmpty(entity.getYhShdw())){
                mTvTitle.setText(entity.getYhXm()+"("+entity.getYhShdw()+")");
            }else {
                mTvTitle.setText(StrUtils.getDev(entity.getMc(), entity.getBfCxMc()));
            }
            // Set on every bind, because a reused row may still show the previous entity's state.
            mIvChoice.setSelected(entity.isChoice());

            // Passes 1 where the preselecting holder passes 0.
            itemView.setOnClickListener(new MultiItemClickListener(1, this, entity));
        }
    }
}
