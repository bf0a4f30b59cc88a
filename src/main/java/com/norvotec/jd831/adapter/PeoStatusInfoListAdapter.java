/*
 * Shows a list of CodeNameEntity names as single text chips using the item_people_type layout. The
 * style depends on one exact name match: "死亡" gets the grey background with dark text. Every other
 * name, an empty name or a null entry gets the light blue background with blue text. The adapter
 * has no click handling and only reads the list it was given.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;

import java.util.List;

public class PeoStatusInfoListAdapter extends RecyclerView.Adapter<PeoStatusInfoListAdapter.BaseHolder>{
    private Context mContext;
    private List<CodeNameEntity> data;

    public PeoStatusInfoListAdapter(Context mContext, List<CodeNameEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int i) {

        // Every branch sets the text, background and colour together, so a recycled chip never
        // keeps the grey style of a previous "死亡" row.
        if (data.get(i) != null){
            if (!TextUtils.isEmpty(data.get(i).getName())){
                holder.mTvTitle.setText(data.get(i).getName());
                // The comparison is exact and case-sensitive with equals. Only this exact string
                // switches to the grey style.
                if (data.get(i).getName().equals("死亡")){
                    holder.mTvTitle.setBackgroundResource(R.drawable.bg_gray_five);
                    holder.mTvTitle.setTextColor(Color.parseColor("#262626"));
                }else {
                    holder.mTvTitle.setBackgroundResource(R.drawable.bg_blue_low_five);
                    holder.mTvTitle.setTextColor(Color.parseColor("#0053E2"));
                }
            }else {
                holder.mTvTitle.setText("");
                holder.mTvTitle.setBackgroundResource(R.drawable.bg_blue_low_five);
                holder.mTvTitle.setTextColor(Color.parseColor("#0053E2"));
            }

        }else {
            holder.mTvTitle.setText("");
            holder.mTvTitle.setBackgroundResource(R.drawable.bg_blue_low_five);
            holder.mTvTitle.setTextColor(Color.parseColor("#0053E2"));
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_type,parent,false));
    }

    /**
     * Holds only the chip TextView. The class is declared without static, so each holder keeps a
     * reference to its adapter.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;

        public BaseHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
