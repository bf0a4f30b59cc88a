/*
 * Shows a read-only list of spec rows, each with its spec title and a result built from the bean's
 * jy and sl. It takes no input, so it only shows values set elsewhere, for example by
 * HxpAddNumListAdapter's watcher. setData replaces the list and redraws every row.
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

public class HxpJyNumListAdapter extends RecyclerView.Adapter<HxpJyNumListAdapter.Holder> {
    private Context context;

    private List<HxpGgIntBean> list;

    public HxpJyNumListAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // No rows until setData supplies a non-null list.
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
        // The title is ggSl, ggDw, "/" and dw joined, for example "500g/box".
        holder.mTvTitle.setText(mBwEntity.getGgSl() + mBwEntity.getGgDw() + "/" + mBwEntity.getDw());
        // jy is passed to StrUtils.getDev with sl as text as the second argument, and dw is
        // appended; for example, sl 5 passes "5".
        holder.mTvResult.setText(StrUtils.getDev(mBwEntity.getJy(), "" + mBwEntity.getSl()) + mBwEntity.getDw());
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
