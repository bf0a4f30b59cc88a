/*
 * Binds AppUserListEntity rows for a list of finished items, showing dates, a marker image when
 * rwzt is 2, and a row click that opens an info screen. The button bar is hidden and a separator
 * view shown once in initView, because onBindData never touches them. The type string given at
 * construction picks both the date label and whether HomeVisitInfoActivity or TalkInfoActivity
 * opens.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhJfYwcListHolder extends IViewHolder {

    /**
     * Must be non-null. equals("jf") selects the visit branch, and every other value selects the
     * talk branch.
     */
    private String type;

    public KhJfYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo, mTvGlry,  mTvKssj, mTvJssj;
        private View mView;
        private ImageView ivYq;
        private LinearLayout mLinBo;

        public ViewHolder(View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView, adapter);
        }


        @Override
        public void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvGlry = view.findViewById(R.id.tv_glry);
            mTvKssj = view.findViewById(R.id.tv_kssj);
            mTvJssj = view.findViewById(R.id.tv_jssj);
            mView = view.findViewById(R.id.view);
            mLinBo = view.findViewById(R.id.lin_bo);
            // Set once when the views are looked up. Since onBindData never changes these two
            // views, every bound row keeps the separator shown and the button bar hidden.
            mView.setVisibility(View.VISIBLE);
            mLinBo.setVisibility(View.GONE);
            ivYq = view.findViewById(R.id.iv_yq);
        }

        @Override
        public void onBindData(AppUserListEntity item) {
            mTvName.setText(item.getXyrxm());
            XImageUtils.load(mContext, item.getImg(), mIvHead, R.mipmap.ic_def_head);
            String yjzt = item.getYjzt() != null ? item.getYjzt().getName() : "";
            String xb = item.getXb() != null ? item.getXb().getName() : "";
            mTvInfo.setText(xb+ "　" + yjzt);

            // The text rows are shifted here: tv_glry shows the start time and tv_kssj the end
            // time. tv_jssj shows ywsj, with a fallback text from StrUtils.getDev.
            mTvGlry.setText("开始时间：" + item.getKssj());
            mTvKssj.setText("结束时间：" + item.getJssj());

            if (type.equals("jf")) {
                mTvJssj.setText("家访时间：" + StrUtils.getDev(item.getYwsj(), "无"));
            } else {
                mTvJssj.setText("谈话时间：" + StrUtils.getDev(item.getYwsj(), "无"));
            }
            // Visibility is set in both branches, so a recycled view does not keep the marker from
            // an earlier row whose rwzt was 2.
            if (item.getRwzt() == 2) {
                ivYq.setVisibility(View.VISIBLE);
            } else {
                ivYq.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(view -> openInfo(item, view));
        }

        private void openInfo(AppUserListEntity item, View view) {
            Bundle bundle = new Bundle();
            // id carries ywbbh and pid carries xyrbh, each turned into text by concatenation, so a
            // null reference would become the text "null".
            bundle.putString("id", item.getYwbbh() + "");
            bundle.putString("pid", item.getXyrbh() + "");
            if (type.equals("jf")) {
                XIntentUtil.redirectToNextActivity(mContext, HomeVisitInfoActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(mContext, TalkInfoActivity.class, bundle);
            }

        }

        /**
         * Static helper that takes a holder explicitly and only delegates to its private openInfo.
         */
        public static void openInfoPage(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openInfo(item, view);
        }
    }
}
