/*
 * Lists BfxzBean entries as rows showing Xm, Lxdh, Zw and Bz, and reports row taps as positions.
 * Taps go from an AdapterClickRouter on the row, through the static invokeItemClick, to
 * notifyItemClick and then to the registered OnItemClickListener.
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
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;

import java.util.List;

import unnamed.AdapterClickRouter;

public class BfxzTeamAdapter extends RecyclerView.Adapter<BfxzTeamAdapter.ViewHolder> {

    private Context context;
    private List<OnePeoCeInfoEntity.BfxzBean> bfxzList;
    private OnItemClickListener onItemClickListener;

    public BfxzTeamAdapter(Context context, List<OnePeoCeInfoEntity.BfxzBean> bfxzList) {
        this.context = context;
        this.bfxzList = bfxzList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bfxz_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row binds directly from the caller's list; getItemCount returns 0 for a null list,
        // so this is not reached in that case.
        OnePeoCeInfoEntity.BfxzBean bean = bfxzList.get(position);
        holder.tvName.setText(bean.getXm());
        holder.tvPhone.setText(bean.getLxdh());
        holder.tvPosition.setText(bean.getZw());
        holder.tvRemark.setText(bean.getBz());

        // A row gets a click handler only if a listener was set before the row was bound. Rows
        // already bound stay unclickable until they are rebound.
        if (onItemClickListener != null) {
            // The position is fixed at bind time, so it is only current until the list changes
            // without the row being rebound.
            holder.itemView.setOnClickListener(new AdapterClickRouter(BfxzTeamAdapter.this, position, 3));
        }
    }

    public static void invokeItemClick(BfxzTeamAdapter adapter, int position, View itemView) {
        adapter.notifyItemClick(position, itemView);
    }

    private void notifyItemClick(int position, View itemView) {
        // The item view is not passed on; the listener receives only the position.
        onItemClickListener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        return bfxzList == null ? 0 : bfxzList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvPosition;
        TextView tvRemark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
