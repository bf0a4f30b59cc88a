/*
 * Shows a list of BfqyBean entries read-only, one row per bean on item_leave_friends_info, with
 * Xm, Gx, Jtzz and Lxdh in four TextViews. It is the display counterpart of
 * LeaveFriendsAddListAdapter: binding only copies values into the views, and nothing writes back
 * to the beans.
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
import com.norvotec.jd831.bean.BfqyBean;

import java.util.List;

public class LeaveFriendsInfoAdapter extends RecyclerView.Adapter<LeaveFriendsInfoAdapter.BaseHolder> {

    private Context mContext;
    private List<BfqyBean> data;

    public LeaveFriendsInfoAdapter(Context mContext, List<BfqyBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called while it is null.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        BfqyBean item  = data.get(position);
        holder.mEtName.setText(item.getXm());
        holder.mEtRelative.setText(item.getGx());
        holder.mTvAddress.setText(item.getJtzz());
        holder.mTvPhone.setText(item.getLxdh());
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_friends_info, parent, false);
        BaseHolder holder = new BaseHolder(itemView);
        return holder;
    }


    public class BaseHolder extends RecyclerView.ViewHolder {
        /**
         * mEtName and mEtRelative are plain TextViews here despite their prefixes.
         */
        TextView mEtName;
        TextView mEtRelative;
        TextView mTvAddress;
        TextView mTvPhone;

        public BaseHolder(View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
        }
    }
}
