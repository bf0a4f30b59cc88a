/*
 * Shows a RecyclerView of CodeNameEntity rows, each with the entity's name as a title and its code
 * as the body text, and no click handling.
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
import com.norvotec.jd831.bean.CodeNameEntity;

import java.util.List;

public class DbChatListAdapter extends RecyclerView.Adapter<DbChatListAdapter.Holder> {
    private Context        context;
    private List<CodeNameEntity> list;
    public DbChatListAdapter(Context context, List<CodeNameEntity> list) {
        this.context = context;
        this.list    = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list==null?0:list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with an entity when the list changes.
        return position;
    }

    @NonNull
    @Override
    public DbChatListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_db,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DbChatListAdapter.Holder holder, int position) {
        CodeNameEntity bean = list.get(position);
        // The name goes to tv_bt_ts and the code to tv_nr, both set directly with no fallback for
        // empty values.
        holder.mTvBtTs.setText(bean.getName());
        holder.mTvNr.setText(bean.getCode());
    }

    public class Holder extends RecyclerView.ViewHolder{
        TextView mTvBtTs;
        TextView mTvNr;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvBtTs = itemView.findViewById(R.id.tv_bt_ts);
            mTvNr   = itemView.findViewById(R.id.tv_nr);
        }
    }

}
