/*
 * Binds AppUserListEntity rows on the same item_kh_jf_wwc layout used by KhPingGuWwcListHolder.
 * Here the lin_bo button row is hidden and the view divider is shown, so rows have no call
 * actions. The text fields are relabelled to start, end and assessment (ywsj) times, and an iv_yq
 * marker follows rwzt. A row tap passes ywbbh and xyrbh to PingGuJumpUtil.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuJumpUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhPingGuYwcListHolder extends IViewHolder {
    private String type;
    public KhPingGuYwcListHolder(String type){
        this.type = type;
    }
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view,adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity> {
        private ImageView ivYq;
        private TextView mTvName,mTvInfo,mTvKssj,mTvJssj,mTvGlry;
        private RoundedImageView mIvHead;
        private View mView;
        private LinearLayout mLinBo;
        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView,mAdapter);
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
            ivYq = view.findViewById(R.id.iv_yq);
            // Set once at creation, since these two views look the same on every row and
            // onBindData never changes them.
            mView.setVisibility(View.VISIBLE);
            mLinBo.setVisibility(View.GONE);
        }
        @Override
        public void onBindData(AppUserListEntity entity) {
            mTvName.setText(StrUtils.getDev(entity.getXyrxm(),"无"));
            XImageUtils.load(mContext,entity.getImg(),mIvHead,R.mipmap.ic_def_head);
            String yjztName = "";
            String xbName = "";
            if (entity.getYjzt() != null)yjztName = entity.getYjzt().getName();
            if (entity.getXb() != null)xbName = entity.getXb().getName();
            mTvInfo.setText(xbName + "　" + yjztName);
            // The TextView ids no longer match their labels: tv_glry shows the start time, tv_kssj
            // the end time, and tv_jssj the ywsj time, with "无" passed to StrUtils.getDev.
            mTvGlry.setText("开始时间：" +entity.getKssj());
            mTvKssj.setText("结束时间："+entity.getJssj());
            mTvJssj.setText("评估时间："+StrUtils.getDev(entity.getYwsj(),"无"));
            // Both branches set visibility because a recycled row keeps the previous item's state;
            // only rwzt equal to 2 shows the marker, so 0, 1 or 3 hide it.
            if (entity.getRwzt() == 2){
                ivYq.setVisibility(View.VISIBLE);
            }else{
                ivYq.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> jumpToPingGu(entity, v));

        }

        private void jumpToPingGu(AppUserListEntity entity, View view) {
            Bundle bundle  = new Bundle();
            // Prefixing "" turns ywbbh and xyrbh into strings whatever their declared type; ywbbh
            // is also passed to the jump as a separate argument.
            bundle.putString("id",""+entity.getYwbbh());
            bundle.putString("pid",""+entity.getXyrbh());
            PingGuJumpUtil.jumpPingGu(mContext,""+entity.getYwbbh() ,bundle);
        }

        public static void openPingGuDetail(ViewHolder holder, AppUserListEntity entity, View view) {
            holder.jumpToPingGu(entity, view);
        }
    }

}
