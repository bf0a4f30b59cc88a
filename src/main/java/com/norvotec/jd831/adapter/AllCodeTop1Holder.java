/*
 * Binds one person entry into the item_home_visit_top row through the base recycler framework. The
 * outer IViewHolder supplies the layout id and builds the inner ViewHolder. initView looks the
 * views up once, and onBindData then fills them for each item: name, the getXbdm name as the info
 * line, the photo, and at most two status entries.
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

public class AllCodeTop1Holder extends IViewHolder {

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
            // The two-column grid is set up once per view, so each bind only swaps the adapter;
            // with the two-entry cap below, the status entries fit in a single row.
            recycler.setLayoutManager(new GridLayoutManager(AllCodeTop1Holder.this.mContext, 2));
        }

        @Override
        public void onBindData(PeopleInfoEntity entity) {
            tvName.setText(entity.getXm());
            // With no getXbdm, tvInfo is cleared.
            if (entity.getXbdm() != null) {
                tvInfo.setText(entity.getXbdm().getName());
            } else {
                tvInfo.setText("");
            }
            XImageUtils.load(AllCodeTop1Holder.this.mContext, entity.getXp(), ivHead, R.mipmap.ic_def_head);
            // The status grid is only set when the list is non-empty and its first entry is
            // non-null; otherwise the adapter is removed.
            if (entity.getRyejzt() != null && entity.getRyejzt().size() > 0 && entity.getRyejzt().get(0) != null) {
                // subList(0, 2) is a view backed by the entity's own list, so with five entries
                // the grid shows only the first two.
                if (entity.getRyejzt().size() > 2) {
                    recycler.setAdapter(new PeoStatusInfoListAdapter(AllCodeTop1Holder.this.mContext, entity.getRyejzt().subList(0, 2)));
                } else {
                    recycler.setAdapter(new PeoStatusInfoListAdapter(AllCodeTop1Holder.this.mContext, entity.getRyejzt()));
                }
            } else {
                // A recycled row keeps the adapter from the item it last showed, so the grid must
                // be cleared here or that item's statuses would still appear.
                recycler.setAdapter(null);
            }
        }
    }
}
