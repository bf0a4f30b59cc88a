/*
 * Shows ListSysQyEntity records as list rows and wires two actions for each row. Tapping a row
 * opens RegionDetailActivity, passing the whole entity as the serializable "data" extra. A swipe,
 * reported through the inner holder's onSwiped by the swipe callback, is forwarded to the delete
 * listener set on the outer holder. The inner holder keeps the last bound entity, so the swipe
 * path can report it without looking it up in the adapter.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysQyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionDetailActivity;
import com.norvotec.jd831.utils.StrUtils;

public class RegionManageListHolder extends IViewHolder {
    /**
     * One listener is shared by every row this holder creates; while it is null, swipes are not
     * reported.
     */
    private OnItemDeleteListener deleteListener;

    public RegionManageListHolder() {
    }

    @Override
    public int getLayout() {
        return R.layout.item_region_mannge_list;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public interface OnItemDeleteListener {
        void onDelete(int position, ListSysQyEntity item);
    }

    public class ViewHolder extends XViewHolder<ListSysQyEntity> {
        private TextView mTvTitle;
        private TextView mtvIdCard;
        private TextView mtvRegional;

        /**
         * Last entity bound to this row; onSwiped reads it because a swipe supplies only a
         * position.
         */
        private ListSysQyEntity mCurrentItem;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mtvIdCard = view.findViewById(R.id.tv_id_card);
            mtvRegional = view.findViewById(R.id.tv_regional);
        }

        @Override
        public void onBindData(ListSysQyEntity item) {
            mCurrentItem = item;
            mTvTitle.setText(StrUtils.getDev(item.getMc(), "-"));

            // The text is the start value, a literal dash and the end value, each passed through
            // StrUtils.getDev with "-" as its second argument.
            mtvIdCard.setText(StrUtils.getDev(item.getKqKssj(), "-") + "-" + StrUtils.getDev(item.getKqJssj(), "-"));
            mtvRegional.setText(StrUtils.getDev(item.getSfJrSxj(), "-"));

            itemView.setOnClickListener(view -> openDetail(item, view));
        }

        private void openDetail(ListSysQyEntity item, View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            XIntentUtil.redirectToNextActivity(RegionManageListHolder.this.mContext, RegionDetailActivity.class, bundle);
        }

        /**
         * Called after the user confirms deletion; position is the adapter position captured when
         * the swipe ended and is passed through unchanged.
         */
        public void onSwiped(int position) {
            if (deleteListener != null && mCurrentItem != null) {
                deleteListener.onDelete(position, mCurrentItem);
            }
        }

    }
}
