/*
 * Row type for ChaHuoListEntity records in the IViewHolder list framework. getLayout names
 * item_cha_huo_list, and create wraps each inflated view in the inner ViewHolder. That holder
 * looks up four text views and fills them with the name, the zjhm passed through
 * StrUtils.hideIdCard, the getHjd text and the getChsj time. A row tap sends the whole entity as a
 * Serializable extra under "info" to ChaHuoInfoActivity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ChaHuoListEntity;
import com.norvotec.jd831.ui.works.report.ChaHuoInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class ChaHuoListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_cha_huo_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<ChaHuoListEntity> {

        private TextView tvName, tvIdCard;
        private TextView tvInfo;
        private TextView tvChtime;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvIdCard = view.findViewById(R.id.tv_id_card);
            tvChtime = view.findViewById(R.id.tv_ch_time);
        }

        @Override
        public void onBindData(ChaHuoListEntity bean) {
            tvName.setText(bean.getXm());
            tvIdCard.setText("身份证号：" + StrUtils.hideIdCard(bean.getZjhm()));
            tvInfo.setText(bean.getHjd());
            // String concatenation turns a null getChsj into "查获时间：null".
            tvChtime.setText("查获时间：" + bean.getChsj());
            // 打开详情页面
            itemView.setOnClickListener(v -> openChaHuoInfo(bean));
        }

        /**
         * Sends the whole entity, so the detail screen receives exactly the data this row shows.
         * putSerializable requires ChaHuoListEntity to implement Serializable.
         */
        private void openChaHuoInfo(ChaHuoListEntity bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", bean);
            XIntentUtil.redirectToNextActivity(ChaHuoListHolder.this.mContext, ChaHuoInfoActivity.class, bundle);
        }

        /**
         * Static entry point that runs the same navigation as a row tap for the given holder and
         * entity.
         */
        public static void navigateToChaHuoInfo(ViewHolder holder, ChaHuoListEntity bean, View view) {
            holder.openChaHuoInfo(bean);
        }
    }

}
