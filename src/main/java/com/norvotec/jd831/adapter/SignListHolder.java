/*
 * Binds one sign-in record into a list row. The row shows a label chosen from the record's type,
 * the getLrsj and getDz text, an approval tag set through StrUtils, and a nested vertical list of
 * the record's sign-in periods driven by SignTimeListAdapter. The outer IViewHolder supplies the
 * layout and creates ViewHolder instances. Each ViewHolder finds its views once in initView, then
 * refills them in onBindData every time a record is bound. Tapping the row opens SignInfoActivity
 * with the record's identifiers.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;

public class SignListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_sign_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<SignListEntity> {

        private RecyclerView recyclerView;

        private TextView mTvTitle;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTitle = convertView.findViewById(R.id.tv_title);
            recyclerView = convertView.findViewById(R.id.recycle_time);
            mTvInfo = convertView.findViewById(R.id.tv_info);
            mTvPeople = convertView.findViewById(R.id.tv_people);
            mIvSpTag = convertView.findViewById(R.id.iv_sp_tag);
            // The nested list gets its layout manager once here, so onBindData only has to swap
            // adapters.
            recyclerView.setLayoutManager(new LinearLayoutManager(SignListHolder.this.mContext));
        }

        private void openSignInfo(SignListEntity data, View view) {
            Bundle bundle = new Bundle();
            // Both extras are sent as strings; appending "" turns the getBh and getXyrbh values
            // into text whatever their type.
            bundle.putString("id", data.getBh() + "");
            bundle.putString("pid", data.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(SignListHolder.this.mContext, SignInfoActivity.class, bundle);
        }

        @Override
        public void onBindData(final SignListEntity data) {
            // Only lx equal to 1 picks "代签到"; every other value, including 0, falls to "自签到".
            mTvTitle.setText(data.getLx() == 1 ? "代签到":"自签到");
            // A fresh adapter is built on every bind, so a recycled row never keeps the previous
            // record's periods.
            if(data.getLgXdryQdZqs() != null && data.getLgXdryQdZqs() .size()>0){
                SignTimeListAdapter adapter = new SignTimeListAdapter(SignListHolder.this.mContext,data.getLgXdryQdZqs());
                recyclerView.setAdapter(adapter);
            }else {
                // With no periods, a single placeholder entry is shown. Its start text is "非周期签到"
                // and its end is empty, so SignTimeListAdapter prints only the start text, with no
                // " 至 " separator.
                ArrayList<ZHouQiEntity> list = new ArrayList<>();
                ZHouQiEntity entity = new ZHouQiEntity();
                entity.setZqKssj("非周期签到");
                entity.setZqJssj("");
                list.add(entity);
                SignTimeListAdapter adapter = new SignTimeListAdapter(SignListHolder.this.mContext,list);
                recyclerView.setAdapter(adapter);
            }
            mTvInfo.setText(data.getLrsj());
            mTvPeople.setText(data.getDz());

            StrUtils.showSpStatusTag(data.getApproval(),mIvSpTag);

            // The listener is reset on each bind so it captures the record now shown, not the one
            // this recycled row held before.
            itemView.setOnClickListener(v -> openSignInfo(data, v));
        }

        /**
         * Sends a click for the given holder through the same openSignInfo path as the row
         * listener.
         */
        public static void onItemClick(ViewHolder holder, SignListEntity data, View view) {
            holder.openSignInfo(data, view);
        }
    }
}
