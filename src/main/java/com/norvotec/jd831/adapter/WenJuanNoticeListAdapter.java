/*
 * Lists notices and questionnaire-type items from SyVOListBean objects. Each item's type code lx
 * chooses its icon, title prefix and status label, and the same code decides where a tap goes.
 * Codes 0 and 1 open their own screens; 2 and 3 differ only in their title prefix; any other code
 * shows the bare title. After any routing, the optional OnItemClickListener receives the tapped
 * position. The list is kept by reference and only read.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.ui.common.WebBaseUrlActivity;
import com.norvotec.jd831.ui.works.wenjuan.WenJDcDtListActivity;

import java.util.List;

public class WenJuanNoticeListAdapter extends RecyclerView.Adapter<WenJuanNoticeListAdapter.Holder> {
    private Context context;
    private List<SyVOListBean> list;
    /**
     * Optional callback; while it is null, a tap only navigates.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WenJuanNoticeListAdapter(Context context, List<SyVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public WenJuanNoticeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wenjuan_tongzhi, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a particular item.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull WenJuanNoticeListAdapter.Holder holder, final int position) {
        SyVOListBean bean = list.get(position);
        // For example, lx 3 uses the same icon and label as 1 and 2 with its own prefix, while an
        // unknown lx such as 7 shows getBt() alone with an empty label.
        if (bean.getLx() == 0) {//通知公告
            holder.mIvTag.setImageResource(R.mipmap.ic_wenjuans);
            holder.mTvTitle.setText("【通知公告】" + bean.getBt());
            holder.mTvTag.setText("未读");
        } else if (bean.getLx() == 1) {//问卷调查
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【问卷调查】" + bean.getBt());
            holder.mTvTag.setText("未填报");
        } else if (bean.getLx() == 2) {//资料收集
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【资料收集】" + bean.getBt());
            holder.mTvTag.setText("未填报");
        } else if (bean.getLx() == 3) {//数据填报
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText("【数据填报】" + bean.getBt());
            holder.mTvTag.setText("未填报");
        } else {
            holder.mIvTag.setImageResource(R.mipmap.ic_tonggaos);
            holder.mTvTitle.setText(bean.getBt());
            holder.mTvTag.setText("");
        }
        // Label visibility depends only on zt, so an unknown-type row with zt 0 still shows its
        // empty label view.
        if (bean.getZt() == 0) {//未填报
            holder.mTvTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTag.setVisibility(View.GONE);
        }

        // The marker is shown only when sfjz is exactly 1.
        holder.mIvYjz.setVisibility(bean.getSfjz() == 1 ? View.VISIBLE : View.GONE);

        holder.tvTime.setText(bean.getLrsj());
        holder.mTvFbdw.setText("发布单位：" + bean.getLrrdwmc());
        // The position captured at bind time is what the callback later receives.
        holder.itemView.setOnClickListener(v -> openNotice(bean, position, v));
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        TextView mTvTag, mTvTitle, mTvFbdw;
        TextView tvTime;
        ImageView mIvYjz;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvFbdw = itemView.findViewById(R.id.tv_fbdw);
            mIvYjz = itemView.findViewById(R.id.iv_yjz);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Only lx 0 and lx 1 start a screen; for any other code the bundle holding "bh" goes unused
     * and control passes straight to the callback.
     */
    private void openNotice(SyVOListBean bean, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("bh", bean.getBh());
        if (bean.getLx() == 0) {//通知公告-详情
            bundle.putString("title", "通知公告");
            // Inside this branch lx is 0, so the ternary always yields "1".
            bundle.putString("type", bean.getLx() == 0 ? "1" : "");
            bundle.putString("dq", "1");
            XIntentUtil.redirectToNextActivity(context, WebBaseUrlActivity.class, bundle);
        } else if (bean.getLx() == 1) {//问卷调查-列表
            // Numbers become strings by concatenation; for example, sfjz 1 becomes "1".
            bundle.putString("jz", bean.getSfjz() + "");
            bundle.putString("zt", bean.getZt() + "");
            XIntentUtil.redirectToNextActivity(context, WenJDcDtListActivity.class, bundle);
        }
        // Runs for every type, after any navigation has been started.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /**
     * Static entry that runs the same routing and callback as a row tap.
     */
    public static void onItemClick(WenJuanNoticeListAdapter adapter, SyVOListBean bean, int position, View view) {
        adapter.openNotice(bean, position, view);
    }
}
