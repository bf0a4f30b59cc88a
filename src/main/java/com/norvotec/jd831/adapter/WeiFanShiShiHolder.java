/*
 * Lists violation records with a checkbox on each row, and a tap toggles the check. The selection
 * is stored in each entity's choice flag, so getEntityList gives back the list with the user's
 * picks. The title depends on the record's violation type: type code "2" adds a day count to it.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WeiFanShiEntity;

import java.util.List;

public class WeiFanShiShiHolder extends RecyclerView.Adapter<WeiFanShiShiHolder.Holder> {

    private Context context;
    private List<WeiFanShiEntity> entityList;

    /**
     * This returns the same list that was passed to the constructor, so the choice flags set by
     * taps can be read through it.
     */
    public List<WeiFanShiEntity> getEntityList() {
        return entityList;
    }

    public WeiFanShiShiHolder(Context context, List<WeiFanShiEntity> list) {
        this.entityList = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WeiFanShiEntity entity = entityList.get(position);
        if (entity.getWfxylx() != null) {
            // For type code "2" the day count is added; for example, type name X with 5 gives
            // "X:5天".
            if (entity.getWfxylx().getCode().equals("2")) {

                holder.mTvTitle.setText(entity.getWfxylx().getName() + ":" + entity.getSzlkzxdts() + "天");

            } else {

                holder.mTvTitle.setText(entity.getWfxylx().getName());
            }
        } else {
            holder.mTvTitle.setText("");
        }
        // A null name shows as "确认人：null", because of Java string concatenation.
        holder.mTvName.setText("确认人：" + entity.getTjrxm());
        holder.mTvTime.setText(entity.getWfxysj());

        holder.mIvChoice.setSelected(entity.isChoice());

        holder.itemView.setOnClickListener(v -> toggleChoice(entity, holder, v));

    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yan_wf_shishi_list, parent, false);
        return new Holder(view);
    }

    /**
     * This flips the flag and updates the icon directly, without notifying the adapter, so only
     * this row changes on screen.
     */
    private static void toggleChoice(WeiFanShiEntity queryListModel, Holder holder, View v) {
        queryListModel.setChoice(!queryListModel.isChoice());
        holder.mIvChoice.setSelected(queryListModel.isChoice());
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvChoice;
        TextView mTvTitle;
        TextView mTvName;
        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);

            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);

        }
    }

    /**
     * This public static wrapper lets callers toggle a row the same way a tap does.
     */
    public static void onItemChoiceClick(WeiFanShiEntity queryListModel, Holder holder, View v) {
        toggleChoice(queryListModel, holder, v);
    }
}
