/*
 * Shows one row per YjztbhListBean, and both texts in a row come from the bean's getRyyjzt()
 * object. The list is stored by reference, so the caller must notify the adapter after changing
 * it. Each row inflates item_people_type_info, and BaseHolder caches its two TextViews so binding
 * only sets text.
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
import com.norvotec.jd831.bean.YjztbhListBean;

import java.util.List;

// 人员类型 adapter
public class PeoTypeInfoListAdapter extends RecyclerView.Adapter<PeoTypeInfoListAdapter.BaseHolder> {

    private List<YjztbhListBean> data;
    private Context mContext;

    public PeoTypeInfoListAdapter(Context context, List<YjztbhListBean> list) {
        this.mContext = context;
        this.data = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, final int position) {
        YjztbhListBean bean = data.get(position);

        // The title is cut to at most two characters: a four-character sjName shows only its first
        // two, and names of length 0 to 2 show unchanged. getRyyjzt() and its getSjName() must be
        // non-null for every item.
        if (bean.getRyyjzt().getSjName().length() > 2) {
            holder.mTvDjTitle.setText(bean.getRyyjzt().getSjName().substring(0, 2));
        }else{
            holder.mTvDjTitle.setText(bean.getRyyjzt().getSjName());
        }

        holder.mTvInfo.setText(bean.getRyyjzt().getName());

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people_type_info, viewGroup, false);
        return new BaseHolder(view);
    }


    /**
     * The view lookups run once per inflated row; recycled rows reuse the cached TextViews.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {

        TextView mTvDjTitle;
        TextView mTvInfo;

        public BaseHolder(View itemView) {
            super(itemView);
            mTvDjTitle = itemView.findViewById(R.id.tv_dj_title);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
