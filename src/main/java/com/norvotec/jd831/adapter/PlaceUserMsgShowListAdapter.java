/*
 * Shows a read-only list of people for a place. Each row shows the name, ID number and phone of
 * one PlaceUserEntity in plain text views and has no click handling. The list is held by
 * reference, and a null list counts as empty.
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
import com.norvotec.jd831.bean.PlaceUserEntity;

import java.util.List;

public class PlaceUserMsgShowListAdapter extends RecyclerView.Adapter<PlaceUserMsgShowListAdapter.Holder> {

    private List<PlaceUserEntity> list;
    private Context context;

    public PlaceUserMsgShowListAdapter(Context context, List<PlaceUserEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_user_msg_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlaceUserEntity m = list.get(position);
        holder.mEtName.setText(m.getSyrXm());
        holder.mEtIdCard.setText(m.getSyrSfhm());
        holder.mEtPhone.setText(m.getSyrLxdh());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Ids equal positions, so an id names the same entry only while the list order does not
     * change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mEtName, mEtIdCard, mEtPhone;
        /**
         * Keeps the inflated row view next to the itemView inherited from the base holder.
         */
        private View view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mEtName = itemView.findViewById(R.id.tv_name);
            mEtIdCard = itemView.findViewById(R.id.tv_id_card);
            mEtPhone = itemView.findViewById(R.id.tv_mobile);
        }
    }
}
