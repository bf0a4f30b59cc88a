/*
 * Renders a selectable row with an editable quantity and keeps both the quantity and the choice
 * state in the bound ZiDianEntity. onBindData sets the title, restores the quantity and attaches a
 * fresh TextWatcher that writes each edit back to the entity. A tap on the row toggles the
 * entity's choice flag and the check icon.
 */
package com.norvotec.jd831.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.WuTenInputFilter;

public class XuanZxrListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_xj_zxr_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        ViewHolder viewHolder = new ViewHolder(view, adapter);
        return viewHolder;
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {

        ImageView mIvChoice;
        TextView mTvTitle;
        private EditText mEtNum;
        /**
         * The watcher attached for the current item, kept so the next bind can detach it before
         * the EditText is reused.
         */
        private TextWatcher mWatcher;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mEtNum = itemView.findViewById(R.id.et_num);
            mEtNum.setFilters(new InputFilter[]{new WuTenInputFilter()});
        }

        @Override
        public void onBindData(ZiDianEntity itemData) {

            // The title is dwmc when that is non-empty. Otherwise it is yhXm followed by yhShdw in
            // parentheses when yhShdw is non-empty, and otherwise StrUtils.getDev of mc and
            // bfCxMc.
            if (!TextUtils.isEmpty(itemData.getDwmc())) {
                mTvTitle.setText(itemData.getDwmc());
            } else if (!TextUtils.isEmpty(itemData.getYhShdw())) {
                mTvTitle.setText(itemData.getYhXm() + "(" + itemData.getYhShdw() + ")");
            } else {
                mTvTitle.setText(StrUtils.getDev(itemData.getMc(), itemData.getBfCxMc()));
            }

            // The old watcher is removed before setText; otherwise, setting this item's quantity
            // on a reused view would write it into the previously bound entity.
            if (mWatcher != null) {
                mEtNum.removeTextChangedListener(mWatcher);
            }
            if (!TextUtils.isEmpty(itemData.getZfSl())) {
                mEtNum.setText(itemData.getZfSl());
            } else {
                // An empty quantity defaults to "1" in both the field and the entity, so the
                // entity always holds a value once bound. This setText runs before the new watcher
                // is attached.
                mEtNum.setText("1");
                itemData.setZfSl("1");
            }
            mIvChoice.setSelected(itemData.isChoice());

            mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field leaves it blank on screen but stores "1" in the entity:
                    // deleting "3" leaves an empty box while getZfSl() returns "1".
                    if (!TextUtils.isEmpty(s)) {
                        itemData.setZfSl(s.toString());
                    } else {
                        itemData.setZfSl("1");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            mEtNum.addTextChangedListener(mWatcher);

            mIvChoice.setSelected(itemData.isChoice());
            itemView.setOnClickListener(v -> onItemClick(itemData, v));

        }

        private void onItemClick(ZiDianEntity itemData, View view) {
            itemData.setChoice(!itemData.isChoice());
            mIvChoice.setSelected(itemData.isChoice());
        }

        public static void onChoiceClick(ViewHolder holder, ZiDianEntity itemData, View view) {
            holder.onItemClick(itemData, view);
        }
    }
}
