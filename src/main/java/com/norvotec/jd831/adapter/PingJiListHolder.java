/*
 * Binds a rating list row: the name, the score with "分" appended, and a coloured status badge. A
 * tap opens PingJiInfoActivity with the record's bh, xzbh and status. onBindData first clears the
 * badge and then fills it by status code. It also re-registers the click listener on every bind,
 * so a recycled row never opens an earlier record.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingJiListEntity;
import com.norvotec.jd831.ui.works.qiye.v2.PingJiInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class PingJiListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ping_ji_list;
    }

    public class ViewHolder extends XViewHolder<PingJiListEntity> {

        private TextView mTvJrsj;
        private TextView mTvBbr;
        TextView mTvZt;
        LinearLayout linZt;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvZt = itemView.findViewById(R.id.tv_zt);
            linZt = itemView.findViewById(R.id.lin_zt);
            mTvJrsj = itemView.findViewById(R.id.tv_jrsj);
            mTvBbr = itemView.findViewById(R.id.tv_bbr);
        }

        @Override
        public void onBindData(PingJiListEntity bean) {
            mTvJrsj.setText(bean.getXzMc());
            // getDev is given "" as its fallback, so a missing score still gets the unit. Example:
            // a score of "85" shows as "85分".
            mTvBbr.setText(StrUtils.getDev(bean.getDfzb(), "") + "分");
            // Cleared before the switch so a recycled row doesn't keep the previous record's label
            // and background when the new status matches no case.
            mTvZt.setText("");
            linZt.setBackground(null);
            if (!TextUtils.isEmpty(bean.getStatus())) {
                // Codes "1" to "5" each set the background, text colour and label together, and
                // those three must stay consistent. Any other value, or an empty status, leaves
                // the badge blank, with no label and no background.
                switch (bean.getStatus()) {
                    case "1":
                        linZt.setBackgroundResource(R.drawable.bg_ora_gen);
                        mTvZt.setTextColor(Color.parseColor("#FF8F37"));
                        mTvZt.setText("待上传");
                        break;
                    case "2":
                        linZt.setBackgroundResource(R.drawable.bg_zi_gen);
                        mTvZt.setTextColor(Color.parseColor("#9685FF"));
                        mTvZt.setText("评审中");
                        break;
                    case "3":
                        linZt.setBackgroundResource(R.drawable.bg_green_gen);
                        mTvZt.setTextColor(Color.parseColor("#08CC7A"));
                        mTvZt.setText("已评审");
                        break;
                    case "4":
                        linZt.setBackgroundResource(R.drawable.bg_blue_gen);
                        mTvZt.setTextColor(Color.parseColor("#3780FF"));
                        mTvZt.setText("已逾期");
                        break;
                    case "5":
                        linZt.setBackgroundResource(R.drawable.bg_red_gen);
                        mTvZt.setTextColor(Color.parseColor("#F5554E"));
                        mTvZt.setText("待重传");
                        break;
                }
            }
            // Rebound on every bind so the lambda captures the bean now shown, not one from an
            // earlier bind of this recycled view.
            itemView.setOnClickListener(v -> openInfo(bean, v));
        }

        /**
         * The status is forwarded unchanged, so the info screen gets the same code the badge was
         * drawn from. The view argument isn't read here.
         */
        private void openInfo(PingJiListEntity bean, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bean.getBh());
            bundle.putString("xzbh", bean.getXzbh());
            bundle.putString("status", bean.getStatus());
            XIntentUtil.redirectToNextActivity(mContext, PingJiInfoActivity.class, bundle);
        }

        /**
         * Static entry point that routes to the given holder's openInfo, giving callers with a
         * holder the same navigation as a tap.
         */
        public static void onItemClick(ViewHolder holder, PingJiListEntity bean, View view) {
            holder.openInfo(bean, view);
        }
    }


}
