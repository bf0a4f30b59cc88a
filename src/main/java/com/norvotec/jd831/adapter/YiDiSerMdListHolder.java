/*
 * Renders one YiDiSerSureListEntity per list row: getXm as the title, the getZjhm value passed
 * through StrUtils.hideIdCard, and getGklxStr. Each bind installs a WorkListClickListener built
 * from the holder, the entity and the value 10. The two public static methods forward to the
 * private onItemClick, which opens PeopleInfoActivity with the entity's getBh as the "id" string.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.WorkListClickListener;

public class YiDiSerMdListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_yidi_sure_md_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<YiDiSerSureListEntity> {

        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTitle = convertView.findViewById(R.id.tv_title);
            mTvName = convertView.findViewById(R.id.tv_name);
            mTvKsTime = convertView.findViewById(R.id.tv_ks_time);
        }

        @Override
        public void onBindData(YiDiSerSureListEntity yiDiSerSureListEntity) {
            mTvTitle.setText(yiDiSerSureListEntity.getXm());
            mTvName.setText("身份证号：　" + StrUtils.hideIdCard(yiDiSerSureListEntity.getZjhm()));
            mTvKsTime.setText("管控类型：　" + yiDiSerSureListEntity.getGklxStr());
            // The listener is replaced on every bind, so a recycled row always carries the entity
            // it currently shows.
            itemView.setOnClickListener(new WorkListClickListener(this, yiDiSerSureListEntity, 10));
        }

        private void onItemClick(YiDiSerSureListEntity yiDiSerSureListEntity, View view) {
            // Concatenating with "" turns getBh into a String whatever its type, since the extra
            // is passed as text.
            XIntentUtil.redirectToNextActivity(YiDiSerMdListHolder.this.mContext, PeopleInfoActivity.class, "id", yiDiSerSureListEntity.getBh() + "");
        }

        /**
         * Lets code outside the holder reach the private onItemClick for a given holder; this
         * method and the static onItemClick below behave identically.
         */
        public static void handleClick(ViewHolder viewHolder, YiDiSerSureListEntity yiDiSerSureListEntity, View v) {
            viewHolder.onItemClick(yiDiSerSureListEntity, v);
        }

        public static void onItemClick(ViewHolder holder, YiDiSerSureListEntity yiDiSerSureListEntity, View view) {
            holder.onItemClick(yiDiSerSureListEntity, view);
        }
    }
}
