/*
 * Binds one person entry into the item_home_visit_top row, like the other top holder but with a
 * richer info line. IViewHolder supplies the layout and creates the inner ViewHolder. initView
 * finds the views and sets a two-column grid once. onBindData fills in the name, an info line
 * built from getXbdm and getRyyjzt, the photo, and up to two status entries.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.StringHelpers;

public class AllCodeTopHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_home_visit_top;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<PeopleInfoEntity> {
        private RoundedImageView ivHead;             //头像
        private TextView tvName;             //姓名
        private TextView tvInfo;          //信息
        private RecyclerView recycler;        //状态list

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            recycler = view.findViewById(R.id.recycler);
            // Two columns match the two-entry cap in onBindData, so the status entries always take
            // one grid row.
            recycler.setLayoutManager(new GridLayoutManager(AllCodeTopHolder.this.mContext, 2));
        }

        @Override
        public void onBindData(PeopleInfoEntity entity) {
            tvName.setText(entity.getXm());
            // The info line depends on which of the two codes are present. If both are present,
            // their names are joined by a space, so "X" and "Y" give "X Y". If only getRyyjzt is
            // present, StringHelpers.setRyyjztName writes the text. If only getXbdm is present,
            // its name is shown alone.
            if (entity.getRyyjzt() != null) {
                if (entity.getXbdm() != null) {
                    tvInfo.setText(entity.getXbdm().getName() + " " + entity.getRyyjzt().getName());
                } else {
                    StringHelpers.setRyyjztName(entity, tvInfo);
                }
            } else {
                if (entity.getXbdm() != null) {
                    tvInfo.setText(entity.getXbdm().getName());
                }
            }

            XImageUtils.load(AllCodeTopHolder.this.mContext, entity.getXp(), ivHead, R.mipmap.ic_def_head);
            // Status entries appear only for a non-empty list with a non-null first entry. More
            // than two are cut to the first two. Otherwise the grid is cleared.
            if (entity.getRyejzt() != null && entity.getRyejzt().size() > 0 && entity.getRyejzt().get(0) != null) {
                if (entity.getRyejzt().size() > 2) {
                    // With three or more entries only indexes 0 and 1 are passed on, through a
                    // view of the entity's list rather than a copy.
                    recycler.setAdapter(new PeoStatusInfoListAdapter(AllCodeTopHolder.this.mContext, entity.getRyejzt().subList(0, 2)));
                } else {
                    recycler.setAdapter(new PeoStatusInfoListAdapter(AllCodeTopHolder.this.mContext, entity.getRyejzt()));
                }
            } else {
                // Clearing the adapter stops a recycled row from showing statuses left over from
                // its previous item.
                recycler.setAdapter(null);
            }
        }
    }
}
