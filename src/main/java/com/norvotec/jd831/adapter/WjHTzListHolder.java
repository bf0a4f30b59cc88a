/*
 * Renders one entry of a mixed notice and questionnaire feed and sends taps to a detail screen.
 * WjHTzListHolder supplies the row layout and builds a ViewHolder; onBindData picks the icon,
 * title prefix and status label from the item's lx code, shows the label only when zt is 0 and the
 * extra icon only when sfjz is 1, then attaches a click handler. Taps go through openDetail, which
 * the static dispatchBindClick also calls, so both paths open the same screen for the same item.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.ui.common.WebBaseUrlActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJDcDtListActivity;

public class WjHTzListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_wenjuan_tongzhi;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Views are looked up once in initView and reused for every item bound to this recycled row,
     * so each bind sets every view it touches, in every branch.
     */
    public class ViewHolder extends XViewHolder<SyVOListBean> {
        private ImageView mIvTag;
        private ImageView mIvYjz;
        private TextView mTvFbdw;
        private TextView mTvTag;
        private TextView mTvTitle;
        private TextView tvTime;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvFbdw = view.findViewById(R.id.tv_fbdw);
            mIvYjz = view.findViewById(R.id.iv_yjz);
            tvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(SyVOListBean syVOListBean) {
            // lx selects the display: 0 gets the notice prefix with the unread label, 1 to 3 each
            // get their own prefix with the not-yet-filled label, and any other value shows the
            // bare title with an empty label; e.g. lx 2 with bt "X" shows "【资料收集】X".
            if (syVOListBean.getLx() == 0) {
                mIvTag.setImageResource(R.mipmap.ic_wenjuans);
                mTvTitle.setText("【通知公告】" + syVOListBean.getBt());
                mTvTag.setText("未读");
            } else {
                if (syVOListBean.getLx() == 1) {
                    mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                    mTvTitle.setText("【问卷调查】" + syVOListBean.getBt());
                    mTvTag.setText("未填报");
                } else if (syVOListBean.getLx() == 2) {
                    mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                    mTvTitle.setText("【资料收集】" + syVOListBean.getBt());
                    mTvTag.setText("未填报");
                } else if (syVOListBean.getLx() == 3){
                    mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                    mTvTitle.setText("【数据填报】" + syVOListBean.getBt());
                    mTvTag.setText("未填报");
                }else {
                    mIvTag.setImageResource(R.mipmap.ic_tonggaos);
                    mTvTitle.setText(syVOListBean.getBt());
                    mTvTag.setText("");
                }
            }
            tvTime.setText(syVOListBean.getLrsj());
            // The label chosen above only appears when zt is 0; any other zt hides it, whatever lx
            // picked.
            if (syVOListBean.getZt() == 0)
                mTvTag.setVisibility(View.VISIBLE);
            else {
                mTvTag.setVisibility(View.GONE);
            }

            // The explicit GONE matters because rows are recycled: without it a row last bound to
            // an sfjz 1 item would keep the icon.
            if (syVOListBean.getSfjz() == 1)
                mIvYjz.setVisibility(View.VISIBLE);
            else {
                mIvYjz.setVisibility(View.GONE);
            }
            mTvFbdw.setText("发布单位：" + syVOListBean.getLrrdwmc());

            itemView.setOnClickListener(view -> openDetail(syVOListBean, view));
        }

        /**
         * Only lx 0 and 1 navigate; for any other lx a tap builds the bundle and nothing else
         * happens. bh goes into the bundle on both routes.
         */
        private void openDetail(SyVOListBean item, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", item.getBh());

            if (item.getLx() == 0) {
                bundle.putString("title", "通知公告");
                // Inside this branch lx is already 0, so type is always "1".
                bundle.putString("type", item.getLx() == 0 ? "1" : "");
                XIntentUtil.redirectToNextActivity(mContext, WebBaseUrlActivity.class, bundle);
            } else if (item.getLx() == 1) {
                // Numbers become strings by concatenation because the extras are stored with
                // putString; e.g. sfjz 1 and zt 0 send "1" and "0".
                bundle.putString("jz", item.getSfjz() + "");
                bundle.putString("zt", item.getZt()+"");
                XIntentUtil.redirectToNextActivity(mContext, WenJDcDtListActivity.class, bundle);
            }

        }

        /**
         * Static entry point that runs the same navigation as a tap on holder's row, for callers
         * that hold a holder and an item.
         */
        public static void dispatchBindClick(ViewHolder holder, SyVOListBean item, View view) {
            holder.openDetail(item, view);
        }
    }
}
