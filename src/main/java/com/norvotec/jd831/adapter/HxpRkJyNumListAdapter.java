/*
 * Shows read-only spec rows whose result is built by StrUtils.add from each bean's entered amount
 * hxpMc and its sl. It uses the same item_hxp_jy_num layout as the jy list and differs only in how
 * the result is computed. setData swaps in the given list and redraws all rows.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class HxpRkJyNumListAdapter extends RecyclerView.Adapter<HxpRkJyNumListAdapter.Holder> {
    private Context context;

    private List<HxpGgIntBean> list;

    public HxpRkJyNumListAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and so does a null list before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(List<HxpGgIntBean> mBwEntityList) {
        this.list = mBwEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hxp_jy_num, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgIntBean mBwEntity = list.get(position);
        holder.mTvTitle.setText(mBwEntity.getGgSl() + mBwEntity.getGgDw() + "/" + mBwEntity.getDw());
        // hxpMc goes through StrUtils.getDev with "0" as the second argument, that value and sl as
        // text go to StrUtils.add, and dw is appended. For example, hxpMc "2" and sl 5 call add
        // with "2" passed through getDev and "5".
        holder.mTvResult.setText(StrUtils.add(StrUtils.getDev(mBwEntity.getHxpMc(), "0"), mBwEntity.getSl() + "") + mBwEntity.getDw());
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvResult = itemView.findViewById(R.id.tv_result);
        }
    }
}
