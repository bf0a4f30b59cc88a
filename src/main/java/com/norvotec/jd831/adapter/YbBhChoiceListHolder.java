/*
 * Renders a selectable list of YbbhvosBean items and preselects those whose ybbh appears in the
 * dwdmArr string given to the constructor. The preselected set belongs to this IViewHolder and is
 * shared by every ViewHolder it creates, so preselection happens once per entity object. After
 * that, taps on a row toggle the entity's choice flag freely.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YbbhZuEntity;

public class YbBhChoiceListHolder extends IViewHolder {

    private String dwdmArr;

    /**
     * Identity-based, so an entity is recognised by object reference, not equals. A newly loaded
     * object with the same ybbh is preselected again on its first bind.
     */
    private final Set<Object> preselected = Collections.newSetFromMap(new IdentityHashMap<>());

    public YbBhChoiceListHolder(String dwdmArr) {
        this.dwdmArr = dwdmArr;
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        ViewHolder viewHolder = new ViewHolder(view, adapter);
        return viewHolder;
    }

    public class ViewHolder extends XViewHolder<YbbhZuEntity.YbbhvosBean> {

        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onBindData(YbbhZuEntity.YbbhvosBean itemData) {
            mTvTitle.setText(itemData.getYbbh());
            if (!TextUtils.isEmpty(dwdmArr)) {
                String ybbh = itemData.getYbbh();
                // Matching is a substring test on the whole dwdmArr string: for "A12,B3", a ybbh
                // of "12" also matches.
                if (!TextUtils.isEmpty(ybbh) && dwdmArr.contains(ybbh)) {
                    // A matched item is chosen only on its first bind; later binds keep the user's choice.
                    if (preselected.add(itemData)) {
                        itemData.setChoice(true);
                    }
                    mIvChoice.setSelected(itemData.isChoice());
                } else {
                    itemData.setChoice(itemData.isChoice());
                    mIvChoice.setSelected(itemData.isChoice());
                }
            } else {
                // With an empty dwdmArr, the icon only mirrors the stored choice.
                mIvChoice.setSelected(itemData.isChoice());
            }
            itemView.setOnClickListener(v -> onItemClick(itemData, v));

        }

        private void onItemClick(YbbhZuEntity.YbbhvosBean itemData, View view) {
            itemData.setChoice(!itemData.isChoice());
            mIvChoice.setSelected(itemData.isChoice());
        }

        public static void onChoiceClick(ViewHolder holder, YbbhZuEntity.YbbhvosBean itemData, View view) {
            holder.onItemClick(itemData, view);
        }
    }
}
