/*
 * Binds a ZiDianEntity into a two-text row of the login code list.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;

public class LoginCodeHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_login_code;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {
        private TextView mTvName;
        private TextView mTvCode;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public void initView(View itemView) {
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
        }

        /**
         * The tv_name field shows getDlsj and the tv_code field shows getSjLx.
         */
        public void onBindData(ZiDianEntity item) {
            mTvName.setText(item.getDlsj());
            mTvCode.setText(item.getSjLx());
        }
    }
}
