/*
 * Renders a row for a YuJinListEntity and routes a click on it to a detail screen. onBindData
 * fills the title, object name, phone and time. It then chooses labels, texts and visible sections
 * by czzt (1, 2 or 3), and within each case by whether the yjlx code is yyzjcyx, kkjcyx or dycjyx.
 * A click reaches the private onItemClick through a WorkListClickListener carrying the holder, the
 * entity and the value 12, or through the static forwarders. onItemClick builds a Bundle and picks
 * one of four activities by the yjlx code, or shows a toast instead.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YuJinListEntity;
import com.norvotec.jd831.ui.works.yujing.CarJzYjActivity;
import com.norvotec.jd831.ui.works.yujing.DuJiaYjInfoActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingInfoActivity;
import com.norvotec.jd831.ui.works.yujing.YzdYjInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.WorkListClickListener;

public class YuJingListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_yujing_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * For czzt 1, 2 or 3, onBindData sets the text or visibility of every view held here, so a
     * recycled row keeps nothing from its previous entity; other czzt values leave the section
     * views as they were.
     */
    public class ViewHolder extends XViewHolder<YuJinListEntity> {

        private TextView mTvTitle;
        private TextView mTvWcYqTime;
        private TextView mTvUser;
        private TextView mTvArea;
        private TextView mTvPeople;
        private TextView mTvMobile;
        private TextView mTvYjTime;
        private TextView mTvAreaTitle;
        private LinearLayout mLinYjTime;
        private LinearLayout mLinYjTell;
        private ImageView ivCheXiao;
        private TextView mTvCzTime;
        private LinearLayout linCzsj;
        private TextView tvZzrTitle;
        private LinearLayout linSsdq;
        private LinearLayout linZrr;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTitle = convertView.findViewById(R.id.tv_title);
            mTvWcYqTime = convertView.findViewById(R.id.tv_wc_yq_time);
            mTvUser = convertView.findViewById(R.id.tv_user);
            mTvArea = convertView.findViewById(R.id.tv_area);
            mTvPeople = convertView.findViewById(R.id.tv_people);
            mTvMobile = convertView.findViewById(R.id.tv_mobile);
            mTvYjTime = convertView.findViewById(R.id.tv_yj_time);
            mTvAreaTitle = convertView.findViewById(R.id.tv_area_title);
            mLinYjTime = convertView.findViewById(R.id.lin_yj_time);
            mLinYjTell = convertView.findViewById(R.id.lin_yj_tell);
            ivCheXiao = convertView.findViewById(R.id.iv_che_xiao);
            mTvCzTime = convertView.findViewById(R.id.tv_cz_time);
            linCzsj = convertView.findViewById(R.id.lin_czsj);
            tvZzrTitle = convertView.findViewById(R.id.tv_zzr_title);
            linSsdq = convertView.findViewById(R.id.lin_ssdq);
            linZrr = convertView.findViewById(R.id.lin_zrr);
        }

        /**
         * Builds the extras, then dispatches on the yjlx code; the three-code set that opens
         * DuJiaYjInfoActivity is the same set onBindData lays out differently, so keep the two in
         * step.
         */
        private void onItemClick(YuJinListEntity yuJinListEntity, View view) {
            Bundle bundle = new Bundle();
            // Concatenation turns bh and czzt into Strings whatever their types.
            bundle.putString("bh", "" + yuJinListEntity.getBh());
            bundle.putString("czzt", "" + yuJinListEntity.getCzzt());
            // yjdx is added only when present, so the key is absent rather than null; yjdxBh is
            // always added.
            if (yuJinListEntity.getYjdx() != null) {
                bundle.putString("yjdx", yuJinListEntity.getYjdx().getCode());
            }
            bundle.putString("yjdxBh", yuJinListEntity.getYjdxBh());
            if (yuJinListEntity.getYjlx() != null) {
                bundle.putString("yjlx", yuJinListEntity.getYjlx().getCode());
                bundle.putString("yjmc", yuJinListEntity.getYjlx().getName());
                // Example: code "djfx" opens CarJzYjActivity with bh, czzt, yjdxBh, yjlx, yjmc,
                // and yjdx when present.
                if (TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "cljzsjyc") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "djfx")) {
                    XIntentUtil.redirectToNextActivity(YuJingListHolder.this.mContext, CarJzYjActivity.class, bundle);
                } else if (TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "appuse") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "tstg") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "cqwbd") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "changsuoFx") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "wjwc") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "ryjj") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "ryfxss") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "wcfyjl") ||
                        TextUtils.equals(yuJinListEntity.getYjlx().getCode(), "tsfyjl")
                ) {
                    // Any of the nine codes above lands here; "tstg", for example, opens
                    // YuJingInfoActivity with the same extras as the previous branch.
                    XIntentUtil.redirectToNextActivity(YuJingListHolder.this.mContext, YuJingInfoActivity.class, bundle);
                } else if (TextUtils.equals("yccr", yuJinListEntity.getYjlx().getCode())) {
                    // Only yccr adds yjsj before opening YzdYjInfoActivity.
                    bundle.putString("yjsj",yuJinListEntity.getYjsj());
                    XIntentUtil.redirectToNextActivity(YuJingListHolder.this.mContext, YzdYjInfoActivity.class, bundle);
                } else if (TextUtils.equals("yyzjcyx", yuJinListEntity.getYjlx().getCode()) ||
                            TextUtils.equals("kkjcyx", yuJinListEntity.getYjlx().getCode()) ||
                            TextUtils.equals("dycjyx", yuJinListEntity.getYjlx().getCode())){
                    XIntentUtil.redirectToNextActivity(YuJingListHolder.this.mContext, DuJiaYjInfoActivity.class, bundle);
                } else {
                    // Codes in none of the sets open no screen; the toast is the only response.
                    XToastUtil.showToast(YuJingListHolder.this.mContext, "请前往电脑端查看");
                }
            } else {
                // With no yjlx, the Bundle lacks yjlx and yjmc, and the row still opens
                // YuJingInfoActivity.
                XIntentUtil.redirectToNextActivity(YuJingListHolder.this.mContext, YuJingInfoActivity.class, bundle);
            }
        }

        @Override
        public void onBindData(YuJinListEntity yuJinListEntity) {
            // The title is cleared when yjlx is null so a recycled row does not keep an earlier
            // title.
            if (yuJinListEntity.getYjlx() != null) {
                mTvTitle.setText(yuJinListEntity.getYjlx().getName());
            } else {
                mTvTitle.setText("");
            }
            mTvUser.setText(yuJinListEntity.getDxmc());
            // StrUtils.getDev receives "-" for the phone and "无" for the time as its second
            // argument.
            mTvMobile.setText(StrUtils.getDev(yuJinListEntity.getZrrdh(), "-"));
            mTvYjTime.setText(StrUtils.getDev(yuJinListEntity.getYjsj(), "无"));

            // Only czzt 2 fills mTvWcYqTime (from getRqtx) and shows the kssj 至 jssj range under
            // the period label instead of the region.
            if (yuJinListEntity.getCzzt() == 2) {
                mTvWcYqTime.setText(yuJinListEntity.getRqtx());
                mTvAreaTitle.setText("任务周期：　　");
                mTvArea.setText(yuJinListEntity.getKssj() + " 至 " + yuJinListEntity.getJssj());
                // mLinYjTime is set here and may be set again by the code check below; the later
                // call wins, so for the three codes it ends up visible.
                mLinYjTime.setVisibility(View.GONE);
                mLinYjTell.setVisibility(View.VISIBLE);
                ivCheXiao.setVisibility(View.GONE);
                linCzsj.setVisibility(View.GONE);
                tvZzrTitle.setText("责任人：　　　");
                mTvCzTime.setText("");
                mTvPeople.setText(StrUtils.getDev(yuJinListEntity.getZrrXm(), "无"));
                // The same three-code test recurs in each czzt branch: those codes hide the region
                // and responsible-person sections and show the time and phone sections.
                if (yuJinListEntity.getYjlx() != null && (TextUtils.equals("yyzjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("kkjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("dycjyx", yuJinListEntity.getYjlx().getCode()))) {
                    linSsdq.setVisibility(View.GONE);
                    linZrr.setVisibility(View.GONE);
                    mLinYjTell.setVisibility(View.VISIBLE);
                    mLinYjTime.setVisibility(View.VISIBLE);
                } else {
                    linSsdq.setVisibility(View.VISIBLE);
                    linZrr.setVisibility(View.VISIBLE);
                    mLinYjTime.setVisibility(View.GONE);
                }
            } else if (yuJinListEntity.getCzzt() == 1) {
                // czzt 1 shows the region from getXzqhStr, keeps the time and phone sections
                // visible, and takes the person from getZrrXm.
                mTvWcYqTime.setText("");
                mTvAreaTitle.setText("所属地区：　　");
                mTvArea.setText(yuJinListEntity.getXzqhStr());
                mLinYjTime.setVisibility(View.VISIBLE);
                mLinYjTell.setVisibility(View.VISIBLE);
                linCzsj.setVisibility(View.GONE);
                ivCheXiao.setVisibility(View.GONE);
                tvZzrTitle.setText("责任人：　　　");
                mTvCzTime.setText("");
                mTvPeople.setText(StrUtils.getDev(yuJinListEntity.getZrrXm(), "无"));
                if (yuJinListEntity.getYjlx() != null && (TextUtils.equals("yyzjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("kkjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("dycjyx", yuJinListEntity.getYjlx().getCode()))) {
                    linSsdq.setVisibility(View.GONE);
                    linZrr.setVisibility(View.GONE);
                    mLinYjTell.setVisibility(View.VISIBLE);
                    mLinYjTime.setVisibility(View.VISIBLE);
                } else {
                    linZrr.setVisibility(View.VISIBLE);
                    linSsdq.setVisibility(View.VISIBLE);
                    // Unlike czzt 2, the time section stays visible for other codes here.
                    mLinYjTime.setVisibility(View.VISIBLE);
                }
            } else if (yuJinListEntity.getCzzt() == 3) {
                // czzt 3 first hides the time and phone sections and shows linCzsj; the code check
                // at the end may override all three.
                mTvWcYqTime.setText("");
                mLinYjTime.setVisibility(View.GONE);
                mLinYjTell.setVisibility(View.GONE);
                mTvAreaTitle.setText("所属地区：　　");
                mTvArea.setText(yuJinListEntity.getXzqhStr());
                linCzsj.setVisibility(View.VISIBLE);

                // When cxyj is 1, the row shows the ivCheXiao icon, "无" as the person, and getCxsj
                // as the time; otherwise it shows getZxrXm and getCzsj.
                if (yuJinListEntity.getCxyj() == 1) {
                    ivCheXiao.setVisibility(View.VISIBLE);
                    mTvPeople.setText("无");
                    mTvCzTime.setText(StrUtils.getDev(yuJinListEntity.getCxsj(), "无"));
                } else {
                    ivCheXiao.setVisibility(View.GONE);
                    mTvPeople.setText(yuJinListEntity.getZxrXm());
                    mTvCzTime.setText(StrUtils.getDev(yuJinListEntity.getCzsj(), "无"));
                }
                // The label differs from the one used for czzt 1 and 2, so the text of tvZzrTitle
                // must be rewritten on every bind.
                tvZzrTitle.setText("执行人：　　　");

                if (yuJinListEntity.getYjlx() != null && (TextUtils.equals("yyzjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("kkjcyx", yuJinListEntity.getYjlx().getCode()) ||
                        TextUtils.equals("dycjyx", yuJinListEntity.getYjlx().getCode()))) {
                    // For the three codes, linCzsj is hidden again despite being shown above, and
                    // the time and phone sections reappear.
                    linSsdq.setVisibility(View.GONE);
                    linCzsj.setVisibility(View.GONE);
                    linZrr.setVisibility(View.GONE);
                    mLinYjTell.setVisibility(View.VISIBLE);
                    mLinYjTime.setVisibility(View.VISIBLE);
                } else {
                    linSsdq.setVisibility(View.VISIBLE);
                    linCzsj.setVisibility(View.VISIBLE);
                    linZrr.setVisibility(View.VISIBLE);
                    mLinYjTell.setVisibility(View.GONE);
                    mLinYjTime.setVisibility(View.GONE);
                }
            }
            // The listener is replaced on each bind so the click acts on the entity this row now
            // shows.
            itemView.setOnClickListener(new WorkListClickListener(this, yuJinListEntity, 12));
        }

        /**
         * Static way to reach the private onItemClick for a given holder; the static onItemClick
         * below does the same.
         */
        public static void handleClick(ViewHolder viewHolder, YuJinListEntity yuJinListEntity, View v) {
            viewHolder.onItemClick(yuJinListEntity, v);
        }

        public static void onItemClick(ViewHolder holder, YuJinListEntity yuJinListEntity, View view) {
            holder.onItemClick(yuJinListEntity, view);
        }
    }
}
