/*
 * Shows one row per PeoTypeListEntity, with the getRydjzt name as title, its first character as a
 * side badge, and the entry last picked for that row. Tapping a row that has a non-empty getRyyjzt
 * list opens a CodeNameDialog over those entries. Confirming a pick reports the row index and
 * entry to the registered OnItemDataListener, stores the name on the entity, and records the row
 * in last. It then redraws every row so the enable rule keyed on last is applied again. The field
 * last is shared between setLast, the click path and binding.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.List;

public class PeoAllTypeListAdapter extends RecyclerView.Adapter<PeoAllTypeListAdapter.BaseHolder>{
    private Context mContext;
    private List<PeoTypeListEntity> data;
    /**
     * -1 means nothing has been picked yet. The enable and background rules in onBindViewHolder
     * run only when this is 0 or greater.
     */
    private int last = -1;
    /**
     * Must be set before any pick is confirmed, because the dialog callback calls it without a
     * null check.
     */
    private OnItemDataListener onItemDataListener;

    public PeoAllTypeListAdapter(Context mContext, List<PeoTypeListEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Lets the caller set the picked index from outside. Every row is redrawn because the enabled
     * state and background of each row depend on last.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }

    public void setOnItemDataListener(OnItemDataListener onItemDataListener) {
        this.onItemDataListener = onItemDataListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, @SuppressLint("RecyclerView") final int i) {
        // The getRydjzt name must be non-empty, because substring(0,1) needs at least one
        // character for the badge.
        PeoTypeListEntity peoTypeListEntity = data.get(i);
        holder.mTvTitle.setText(peoTypeListEntity.getRydjzt().getName());
        holder.mTvLeftTitle.setText(peoTypeListEntity.getRydjzt().getName().substring(0,1));
        // The empty case sets "" explicitly so that a recycled holder does not keep text from the
        // row it showed before.
        String name = peoTypeListEntity.getChoiceName();
        if (!TextUtils.isEmpty(name)){
            holder.mTvCenInfo.setText(name);
        }else {
            holder.mTvCenInfo.setText("");
        }
        // Example with 4 rows: last = 3 (the final row) enables only rows 0 and 3 and greys out
        // rows 1 and 2. Any other last, such as 1, enables rows 0 to 2 and greys out row 3. While
        // last is -1 this block is skipped, so rows keep whatever state their views already had.
        if (last >= 0){
            if (last == data.size() - 1){
                if (i == 0 || i == data.size() - 1){
                    holder.itemView.setEnabled(true);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_main));
                }else {
                    holder.itemView.setEnabled(false);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_shen_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_1a));
                }
            }else {
                if (i == data.size() - 1){
                    holder.itemView.setEnabled(false);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_shen_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_1a));
                }else {
                    holder.itemView.setEnabled(true);
                    holder.linearLayout.setBackgroundResource(R.drawable.bg_gray_five);
                    holder.mTvLeftTitle.setTextColor(mContext.getResources().getColor(R.color.color_main));
                }
            }
        }
        // The lambda captures this bind's entity, index and holder, so a click acts on the row as
        // it was bound.
        holder.itemView.setOnClickListener(v -> onTypeClick(peoTypeListEntity, i, holder, v));

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_type_all,parent,false));
    }

    /**
     * Taps on rows with a null or empty getRyyjzt do nothing. The cast requires the list to be an
     * ArrayList, and mContext must be an Activity for the dialog.
     */
    private void onTypeClick(PeoTypeListEntity peoTypeListEntity, int position, BaseHolder holder, View v){
        if (peoTypeListEntity.getRyyjzt() != null && peoTypeListEntity.getRyyjzt().size() > 0){
            ArrayList<CodeNameEntity> list = (ArrayList<CodeNameEntity>) peoTypeListEntity.getRyyjzt();
            final CodeNameDialog dialog = new CodeNameDialog((Activity) mContext,list);
            // Runs when the dialog reports a pick. Saving the name on the entity makes later binds
            // show it. Setting last and calling notifyDataSetChanged re-applies the enable rule to
            // all rows.
            dialog.setOnClickDataListener(() -> {
                onItemDataListener.onData(position,dialog.getCode());
                holder.mTvCenInfo.setText(dialog.getCode().getName());
                peoTypeListEntity.setChoiceName(dialog.getCode().getName());
                holder.mTvLeftTitle.setTextColor(Color.parseColor("#0053E2"));
                last = position;
                notifyDataSetChanged();
            });
            dialog.show();
        }
    }

    public interface OnItemDataListener {
          void onData(int i, CodeNameEntity code);
    }

    /**
     * The same listener with the picked row's index (type) and entry passed to onItemData.
     */
    public interface onItemDataListener extends OnItemDataListener {
        void onItemData(int type, CodeNameEntity codeNameEntity);

        @Override
        default void onData(int i, CodeNameEntity code) {
            onItemData(i, code);
        }
    }

    public static class BaseHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvLeftTitle;
        TextView mTvCenInfo;
        LinearLayout linearLayout;
        public BaseHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvLeftTitle = itemView.findViewById(R.id.tv_left_title);
            mTvCenInfo = itemView.findViewById(R.id.tv_cen_info);
            linearLayout = itemView.findViewById(R.id.lin);
        }

    }

    /**
     * Static entry point that runs the same click handling as a tap, for code outside the adapter.
     */
    public static void handleItemClick(PeoAllTypeListAdapter adapter, PeoTypeListEntity peoTypeListEntity, int position, BaseHolder holder, View v) {
        adapter.onTypeClick(peoTypeListEntity, position, holder, v);
    }
}
