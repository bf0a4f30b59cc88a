/*
 * Shows sign-in periods as one text line each, for the nested list that SignListHolder builds.
 * Each row joins the period's start and end with " 至 ", or shows only the start when the end is
 * empty or null. The adapter holds the context and list it was given, inflating rows from that
 * context and reading entries by position.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZHouQiEntity;

import java.util.List;

public class SignTimeListAdapter extends RecyclerView.Adapter<SignTimeListAdapter.Holder>{

    private Context context;
    private List<ZHouQiEntity> list;

    public SignTimeListAdapter(Context context, List<ZHouQiEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and list.get below is
        // never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The row position itself serves as the item id.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        ZHouQiEntity bean = list.get(i);
        // Example: start "09:00" with end "10:00" gives "09:00 至 10:00"; an empty or null end
        // gives just "09:00".
        if (!TextUtils.isEmpty(bean.getZqJssj())){
            holder.mTvTime.setText(bean.getZqKssj() + " 至 " + bean.getZqJssj());
        }else {
            holder.mTvTime.setText(bean.getZqKssj());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout parameters resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_time_list,viewGroup,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{

        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);

        }
    }
}
