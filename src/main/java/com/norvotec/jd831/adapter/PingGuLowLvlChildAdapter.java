/*
 * Shows a yes/no choice for each sub-item of an assessment group. choiceSFtg "2" paints the green
 * background and colors the yes text, and "1" paints the red background and colors the no text.
 * Any other value restores the defaults captured when the holder was created. Tapping yes or no
 * calls selectYes or selectNo, which write the answer into the bean and restyle the row at once
 * without a notify, so the bean is the only record of the choice.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PgLowLvlEntity;

import java.util.List;

public class PingGuLowLvlChildAdapter extends RecyclerView.Adapter<PingGuLowLvlChildAdapter.Holder> {

    private List<PgLowLvlEntity.SubItemListBean> list;
    private Context context;

    public PingGuLowLvlChildAdapter(Context context, List<PgLowLvlEntity.SubItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        final PgLowLvlEntity.SubItemListBean bean = list.get(position);

        holder.mTitle.setText(bean.getMc());

        // The three branches keep a recycled holder from showing the previous item's green or red
        // state.
        if ("2".equals(bean.getChoiceSFtg())) {
            holder.mLin.setBackgroundResource(R.drawable.bg_green_gen);
            holder.mTvYes.setTextColor(Color.parseColor("#1CBA49"));
            holder.mTvNo.setTextColor(Color.parseColor("#8C8C8C"));
        } else if ("1".equals(bean.getChoiceSFtg())) {
            holder.mLin.setBackgroundResource(R.drawable.bg_red_gen);
            holder.mTvNo.setTextColor(Color.parseColor("#DD392F"));
            holder.mTvYes.setTextColor(Color.parseColor("#8C8C8C"));
        } else {
            holder.mLin.setBackground(holder.mDefaultBg);
            holder.mTvYes.setTextColor(holder.mDefaultYesColor);
            holder.mTvNo.setTextColor(holder.mDefaultNoColor);
        }

        // Listeners are rebound on each bind so they act on the bean now shown in this holder.
        holder.mTvNo.setOnClickListener(v -> selectNo(bean, holder, v));
        holder.mTvYes.setOnClickListener(v -> selectYes(bean, holder, v));

    }

    /**
     * Records a yes answer by setting choice to true, sfTg to 2 and choiceSFtg to "2", which
     * onBindViewHolder reads when the row is bound again.
     */
    public static void selectYes(PgLowLvlEntity.SubItemListBean bean, Holder holder, View v) {
        bean.setChoice(true);
        bean.setSfTg(2);
        bean.setChoiceSFtg("2");

        //背景颜色不一
        holder.mLin.setBackgroundResource(R.drawable.bg_green_gen);
        //通过和未通过状态
        holder.mTvYes.setTextColor(Color.parseColor("#1CBA49"));
        holder.mTvNo.setTextColor(Color.parseColor("#8C8C8C"));
    }

    /**
     * Records a no answer through choice and choiceSFtg "1"; sfTg is not touched here, so it keeps
     * its previous value.
     */
    public static void selectNo(PgLowLvlEntity.SubItemListBean bean, Holder holder, View v) {
        bean.setChoice(true);
        bean.setChoiceSFtg("1");

        //背景颜色不一
        holder.mLin.setBackgroundResource(R.drawable.bg_red_gen);
        //通过和未通过状态
        holder.mTvNo.setTextColor(Color.parseColor("#DD392F"));
        holder.mTvYes.setTextColor(Color.parseColor("#8C8C8C"));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinggu_low_lvl_child, viewGroup, false);
        return new Holder(view);
    }

    /**
     * A static nested class, so the static select methods can take a Holder without an adapter
     * instance.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView mTvNo, mTvYes, mTitle;
        LinearLayout mLin;
        Drawable mDefaultBg;
        ColorStateList mDefaultYesColor, mDefaultNoColor;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvNo = itemView.findViewById(R.id.tv_no);
            mTvYes = itemView.findViewById(R.id.tv_yes);
            mLin = itemView.findViewById(R.id.lin);
            mTitle = itemView.findViewById(R.id.tv_title);
            // The defaults are read from the freshly inflated layout, before any binding changes
            // them, so the neutral branch can restore them exactly.
            mDefaultBg = mLin.getBackground();
            mDefaultYesColor = mTvYes.getTextColors();
            mDefaultNoColor = mTvNo.getTextColors();
        }
    }
}
