/*
 * Lists the ZxdRelationListBean entries of a YiDiSureInfoEntity in a RecyclerView, one read-only
 * row each. The adapter keeps the list reference it is given. onCreateViewHolder inflates
 * item_zxd_gx_add_info, and the Holder finds its four text views once per row. onBindViewHolder
 * then copies getXm, getGx, getJydw and getDh into those views for each position.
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
import com.norvotec.jd831.bean.YiDiSureInfoEntity;

import java.util.List;

public class YiDiGxHxListAdapter extends RecyclerView.Adapter<YiDiGxHxListAdapter.Holder> {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    private List<YiDiSureInfoEntity.ZxdRelationListBean> list;

    public YiDiGxHxListAdapter(Context context, List<YiDiSureInfoEntity.ZxdRelationListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position and
        // list.get is not reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id shifts whenever rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position is always below getItemCount, so it is a valid index into list.
        YiDiSureInfoEntity.ZxdRelationListBean indef = list.get(position);
        holder.mEtName.setText(indef.getXm());
        holder.mEtRelative.setText(indef.getGx());
        holder.mEtUnit.setText(indef.getJydw());
        holder.mEtPhone.setText(indef.getDh());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View contactView = LayoutInflater.from(context)
                .inflate(R.layout.item_zxd_gx_add_info, parent, false);
        return new Holder(contactView);
    }

    /**
     * The lookups run once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView mEtName, mEtRelative, mEtUnit, mEtPhone;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mEtUnit = itemView.findViewById(R.id.tv_address);
            mEtPhone = itemView.findViewById(R.id.tv_phone);
        }
    }
}
