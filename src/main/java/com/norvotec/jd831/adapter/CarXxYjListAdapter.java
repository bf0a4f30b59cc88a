/*
 * Binds a list of ClxxBean records to rows of R.layout.itme_car_xx_yj_list, one row per entry.
 * Each row shows a title, the getClpp and getCph text, and 是/否 and 已报废/未报废 labels. getSjly,
 * getSfBrcl and getSfBf decide which labels appear and whether the linHc and linZx sections are
 * shown. The adapter stores the caller's list reference rather than a copy, so changes the caller
 * makes to that list appear after a notify call.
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
import com.norvotec.jd831.bean.ClxxBean;

import java.util.List;

public class CarXxYjListAdapter extends RecyclerView.Adapter<CarXxYjListAdapter.Holder> {
    private List<ClxxBean> list;
    private Context context;

    public CarXxYjListAdapter(Context context, List<ClxxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id changes whenever it moves.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClxxBean clxx = list.get(position);
        // The title number is 1-based: position 0 reads 车辆1, position 4 reads 车辆5.
        int number = position + 1;
        // A getSjly of 2 gets the fixed 新增车辆 title and hides linHc; any other value gets the
        // numbered title and shows linHc. Both branches set both views, so a recycled row never
        // keeps the previous row's state.
        if(clxx.getSjly()==2){
            holder.mTvPo.setText("新增车辆");
            holder.linHc.setVisibility(View.GONE);
        }else {
            holder.mTvPo.setText("车辆" + number);
            holder.linHc.setVisibility(View.VISIBLE);
        }
        holder.mTvPp.setText(clxx.getClpp());
        holder.mTvCph.setText(clxx.getCph());
        // getSfBrcl "2" shows 否 and hides linZx, and any other non-empty value shows 是 and shows
        // linZx. A null or empty value hides linZx without setting mTvUse.
        if (!TextUtils.isEmpty(clxx.getSfBrcl())) {
            if (clxx.getSfBrcl().equals("2")) {
                holder.mTvUse.setText("否");
                holder.linZx.setVisibility(View.GONE);
            } else {
                holder.linZx.setVisibility(View.VISIBLE);
                holder.mTvUse.setText("是");
            }
        } else {
            holder.linZx.setVisibility(View.GONE);
        }
        // getSfBf "2" reads 未报废, and any other non-empty value, for example "1", reads 已报废.
        if (!TextUtils.isEmpty(clxx.getSfBf())) {
            if (clxx.getSfBf().equals("2")) {
                holder.mTvBf.setText("未报废");
            } else {
                holder.mTvBf.setText("已报废");
            }
        } else {
            holder.linZx.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params but leaves
        // attaching to the RecyclerView.
        View mInflate = LayoutInflater.from(context).inflate(R.layout.itme_car_xx_yj_list, parent, false);
        return new Holder(mInflate);
    }

    /**
     * Looks up the row views once per inflated row, so each bind only sets their text and
     * visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvPo, mTvPp, mTvCph, mTvUse, mTvBf;
        LinearLayout linZx, linHc;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvPo = itemView.findViewById(R.id.tv_po);
            mTvPp = itemView.findViewById(R.id.tv_pp);
            mTvCph = itemView.findViewById(R.id.tv_cph);
            mTvUse = itemView.findViewById(R.id.tv_use);
            mTvBf = itemView.findViewById(R.id.tv_bf);
            linZx = itemView.findViewById(R.id.lin_zx);
            linHc = itemView.findViewById(R.id.lin_hc);
        }
    }
}
