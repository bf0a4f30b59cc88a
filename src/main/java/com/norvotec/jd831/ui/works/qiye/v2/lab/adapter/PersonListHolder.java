/*
 * Binds ListSysRyEntity entries to item_person_list rows, showing the name, a masked ID card, the
 * joined region names and a freeze icon. Tapping a row opens LabPersonManagementActivity with the
 * whole entity in the bundle. Clicks go through HolderClickListener with index 1 back to this
 * holder's static handleItemClick.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.lab.LabPersonManagementActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.StringHelpers;

public class PersonListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_person_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<ListSysRyEntity> {

        private TextView mTvTitle;
        private ImageView mIvFreezeStatus;
        private TextView mtvIdCard;
        private TextView mtvRegional;

        public ViewHolder(View convertView, RecyclerView.Adapter adapter) {
            super(convertView, adapter);
        }

        @Override
        public void initView(View convertView){
            mTvTitle =convertView.findViewById(R.id.tv_title);
            mtvIdCard =convertView.findViewById(R.id.tv_id_card);
            mtvRegional =convertView.findViewById(R.id.tv_regional);
            mIvFreezeStatus = convertView.findViewById(R.id.iv_freeze_status);
        }

        @Override
        public void onBindData(ListSysRyEntity data) {
            // The name goes through StrUtils.getDev with "-", the same placeholder used below for
            // a missing ID card.
            mTvTitle.setText(StrUtils.getDev(data.getXm(), "-"));

            String sfz=data.getSfz();
            // Null or empty sfz shows "-". Any other value is shown only through
            // StrUtils.hideIdCard.
            if(!TextUtils.isEmpty(sfz)){
                mtvIdCard.setText(StrUtils.hideIdCard(sfz));
            }else{
                mtvIdCard.setText("-");
            }
            String qyName="";
            // Each region name is followed by the separator character. For example, names A and B
            // give "A、B、" after the loop.
            for (int i=0;i<data.getQyList().size();i++){
                qyName=StringHelpers.newBuilderWith(qyName).append(data.getQyList().get(i).getMc()).append("、").toString();
            }
            // Removes the one trailing separator, so "A、B、" becomes "A、B". This is skipped for an
            // empty list, where substring(0, -1) would throw.
            if(qyName.length()>0){
                qyName=qyName.substring(0,qyName.length()-1);
            }
            mtvRegional.setText(qyName);
            // 处理冻结状态显示
            if("1".equals(data.getSfdj())) {
                mIvFreezeStatus.setVisibility(View.VISIBLE);
            } else {
                // 不显示冻结图标
                mIvFreezeStatus.setVisibility(View.GONE);
            }
            // Index 1 sends the click to handleItemClick with the entity bound on this pass.
            itemView.setOnClickListener(new HolderClickListener(this, data, 1));
        }

        private void openPersonManagement(ListSysRyEntity data, View v) {
            Bundle bundle = new Bundle();
            // The entity is passed whole as a Serializable under the key "data".
            bundle.putSerializable("data", data);
            // Uses the outer holder's mContext as the starting context for the navigation.
            XIntentUtil.redirectToNextActivity(PersonListHolder.this.mContext, LabPersonManagementActivity.class, bundle);
        }

        /**
         * Static entry point HolderClickListener uses to reach the private openPersonManagement.
         */
        public static void handleItemClick(ViewHolder viewHolder, ListSysRyEntity data, View v) {
            viewHolder.openPersonManagement(data, v);
        }

    }

}
