/*
 * Shows JzxxBean licence records read-only. Each row shows the licence type and issue date, turns
 * sfBrzj into 是/否 and sfZx into 已注销/未注销, and shows the 注销 row only when sfBrzj is set and is not
 * "2". Rows whose sjly is 2 are titled 新增驾照 and hide linHc. No listeners are set, and the list is
 * never changed.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * @功能: 车辆驾照信息
 **/
public class CarJzYJListAdapter extends RecyclerView.Adapter<CarJzYJListAdapter.Holder> {

    private Context context;
    /**
     * Held by reference; this adapter only reads it.
     */
    private List<JzxxBean> list;

    public CarJzYJListAdapter(Context context, List<JzxxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == list ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvPo;
        TextView mTvJzlx;
        TextView mTvJzTime;
        TextView mTvUse;
        TextView mTvZx;//是否注销
        LinearLayout mLinZx;
        LinearLayout linHc;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvPo = itemView.findViewById(R.id.tv_po);
            mTvJzlx = itemView.findViewById(R.id.tv_jzlx);
            mTvJzTime = itemView.findViewById(R.id.tv_jz_time);
            mTvUse = itemView.findViewById(R.id.tv_use);
            mTvZx = itemView.findViewById(R.id.tv_zx);
            mLinZx = itemView.findViewById(R.id.lin_zx);
            linHc = itemView.findViewById(R.id.lin_hc);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JzxxBean jzxxBean = list.get(position);
        // Manual rows (sjly 2) get a fixed title, while other rows still number from the raw
        // position. With a manual row at index 1, the titles read 驾照1, 新增驾照, 驾照3.
        if (jzxxBean.getSjly() == 2) {
            holder.mTvPo.setText("新增驾照");
            holder.linHc.setVisibility(View.GONE);
        }else{
            holder.mTvPo.setText("驾照" + (position + 1));
            holder.linHc.setVisibility(View.VISIBLE);
        }
        holder.mTvJzlx.setText(jzxxBean.getJzlx());//驾照类型
        holder.mTvJzTime.setText(StrUtils.jieQuTime(jzxxBean.getFzsj()));//发证时间
        // mTvUse first shows the issue date. It is overwritten with 是 or 否 only when sfBrzj is
        // non-empty, so an unanswered row keeps the date text.
        holder.mTvUse.setText(StrUtils.jieQuTime(jzxxBean.getFzsj()));//发证时间
        if (!TextUtils.isEmpty(jzxxBean.getSfBrzj())) {
            // "2" reads as 否 and hides the 注销 row. Any other non-empty value reads as 是 and shows
            // it.
            if(jzxxBean.getSfBrzj().equals("2")){
                holder.mLinZx.setVisibility(View.GONE);//隐藏注销栏
                holder.mTvUse.setText("否");
            }else{
                holder.mLinZx.setVisibility(View.VISIBLE);//显示注销栏
                holder.mTvUse.setText("是");
            }
        } else {
            holder.mLinZx.setVisibility(View.GONE);//隐藏注销栏
        }
        //是否注销
        if (!TextUtils.isEmpty(jzxxBean.getSfZx())) {
            // "2" shows 未注销 and any other non-empty value shows 已注销. Empty sets blank text so a
            // recycled row does not keep an earlier answer.
            if(jzxxBean.getSfZx().equals("2")){
                holder.mTvZx.setText("未注销");
            }else{
                holder.mTvZx.setText("已注销");
            }
        }else{
            holder.mTvZx.setText("");
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a different row layout from CarJzListAdapter's editable itme_car_jz_list_add.
        View holder = LayoutInflater.from(context).inflate(R.layout.itme_car_jz_list, parent, false);
        return new Holder(holder);
    }
}
