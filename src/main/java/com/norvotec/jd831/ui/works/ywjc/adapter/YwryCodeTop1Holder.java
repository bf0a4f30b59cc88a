/*
 * Plugs into the base IViewHolder recycler framework to show a personnel card: photo, name, masked
 * ID number, address and phone. getLayout names the row layout, and create wraps each inflated row
 * in the inner ViewHolder. initView looks up the views and gives the nested recycler a two-column
 * grid; onBindData fills the card from a YwwczlryBean.
 */
package com.norvotec.jd831.ui.works.ywjc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwwczlryBean;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class YwryCodeTop1Holder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_ywry_visit_top;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    /**
     * It is an inner class, not static, so it can read the outer holder's mContext for image
     * loading and the grid layout manager.
     */
    public class ViewHolder extends XViewHolder<YwwczlryBean> {

        private RoundedImageView ivHead;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvIdNumber;
        private TextView tvPhone;
        private TextView tvStatus;
        private RecyclerView recycler;
          
        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View rootView) {
            // 初始化视图组件
            ivHead = rootView.findViewById(R.id.iv_head);
            tvName = rootView.findViewById(R.id.tv_name);
            tvStatus = rootView.findViewById(R.id.tv_status);
            tvIdNumber = rootView.findViewById(R.id.tv_id_number);
            tvAddress = rootView.findViewById(R.id.tv_address);
            tvPhone = rootView.findViewById(R.id.tv_phone);
            recycler = rootView.findViewById(R.id.recycler);
            // Spans the nested list over two columns using the outer holder's context.
            recycler.setLayoutManager(new GridLayoutManager(YwryCodeTop1Holder.this.mContext, 2));
        }

        @Override
        public void onBindData(YwwczlryBean data) {
            // Each text field goes through StrUtils.getDev with "-" as the second argument, and
            // the ID number is masked by StrUtils.hideIdCard first.
            tvName.setText(StrUtils.getDev(data.getXm(), "-"));
            // 加载头像
            XImageUtils.load(YwryCodeTop1Holder.this.mContext, data.getXp(), ivHead, R.mipmap.ic_def_head);
            // 设置身份证号及脱敏处理
            tvIdNumber.setText(StrUtils.getDev(StrUtils.hideIdCard(data.getZjhm()), "-"));
            // 设置其他信息
            tvAddress.setText(StrUtils.getDev(data.getHjdzDzmc(), "-"));
            // Only the name, photo, ID number, address and phone are set here; tvStatus and the
            // nested recycler keep whatever initView or earlier binds left in them.
            tvPhone.setText(StrUtils.getDev(data.getLxdh(), "-"));
        }
         
    }
}
