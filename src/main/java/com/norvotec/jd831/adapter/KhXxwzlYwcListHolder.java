/*
 * Builds read-only list rows for AppUserListEntity records on the item_kh_jf_wwc layout, showing
 * the photo, name, sex and Rylx, the Fzrxm manager name and the Xxwzd completeness text. create
 * supplies the per-row ViewHolder and getLayout supplies the layout id. A tap on a row opens
 * PeopleInfoActivity for that record.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhXxwzlYwcListHolder extends IViewHolder {

    private String type;

    public KhXxwzlYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }


    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvKssj;
        private TextView mTvJssj;
        private TextView mTvGlry;
        private View mView;
        private LinearLayout mLinBo;


        public ViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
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

            // The lin_bo button bar is hidden and the separator view is shown once, when the views
            // are looked up, so these rows offer no call buttons. Binding never changes these two
            // visibilities.
            mView.setVisibility(View.VISIBLE);
            mLinBo.setVisibility(View.GONE);
        }


        @Override
        public void onBindData(AppUserListEntity item) {
            mTvName.setText(StrUtils.getDev(item.getXm(), "无"));

            XImageUtils.load(mContext, item.getXp(), mIvHead, R.mipmap.ic_def_head);

            // A null sex or Rylx is concatenated as "null", and the gap between them is a
            // full-width space.
            mTvInfo.setText(item.getSex() + "　" + item.getRylx());
            mTvKssj.setText("管理人员：" + StrUtils.getDev(item.getFzrxm(), "无"));
            mTvJssj.setText("信息完整度：" + item.getXxwzdStr());

            // The listener is set again on each bind so that a recycled row opens the record it
            // currently shows.
            itemView.setOnClickListener(v -> openPeopleInfo(item, v));

        }

        private void openPeopleInfo(AppUserListEntity item, View view) {
            // This uses the key/value overload of redirectToNextActivity. Xyrbh becomes a string
            // through + "", so a null value becomes "null".
            XIntentUtil.redirectToNextActivity(mContext, PeopleInfoActivity.class, "id", item.getXyrbh() + "");
        }

        /**
         * Static forwarder to the holder's private openPeopleInfo.
         */
        public static void openPeopleInfo(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openPeopleInfo(item, view);
        }
    }

}
