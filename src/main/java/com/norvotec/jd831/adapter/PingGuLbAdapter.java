/*
 * Lists the answer options (LhpgXxListBean) of one LiangHuaEntity and highlights the chosen one.
 * Before any selection (last == -1), rows whose bh is in the preselected ffxList are highlighted.
 * Once setLast has been called with a position, only that row is highlighted. Clicks do not change
 * the selection themselves; they are forwarded with the parent entity to OnItemClickListener, and
 * the caller must call setLast to move the highlight.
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
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class PingGuLbAdapter extends RecyclerView.Adapter<PingGuLbAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(LiangHuaEntity bean, LiangHuaEntity.LhpgXxListBean listBean, int position);
    }

    private Context context;
    private List<LiangHuaEntity.LhpgXxListBean> list;
    private LiangHuaEntity liangHuaEntity;
    private OnItemClickListener onItemClickListener;
    private String ffxListString = "";
    private List<String> ffxList = new ArrayList<>();
    /**
     * Position of the selected row; -1 means nothing has been chosen through setLast yet.
     */
    private int last = -1;

    public PingGuLbAdapter(Context context, LiangHuaEntity bean, List<LiangHuaEntity.LhpgXxListBean> list, List<String> ffxList) {
        this.context = context;
        this.list = list;
        this.liangHuaEntity = bean;
        // ffxList is joined once here for the emptiness check; rows are matched against a copy of
        // its elements.
        this.ffxListString = StrUtils.listToString(ffxList);
        if (ffxList != null) {
            this.ffxList = new ArrayList<>(ffxList);
        }
    }

    public void setLast(int last) {
        this.last = last;
        // A full rebind is needed because the old highlighted row, the new one and any preselected
        // rows can all change background.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        LiangHuaEntity.LhpgXxListBean bean = list.get(position);

        holder.mTitle.setText(bean.getMs());

        // Worked case: with ffxList = ["A","B"] and last = -1, rows whose bh is A or B are
        // highlighted. After setLast(3), only row 3 is highlighted, and the A and B rows turn gray
        // because last is no longer -1.
        if (position == last) {
            //当前选中项高亮
            holder.mTitle.setBackgroundResource(R.drawable.bg_blue_gray_line_soild_five);
        } else {
            // Preselection applies only while the joined string is non-empty and no row has been
            // chosen. Every other case falls through to the gray background, which also resets
            // recycled rows.
            if (!TextUtils.isEmpty(ffxListString) && last == -1) {
                //不等于空时需要判断是不是包含
                if (ffxList.contains(bean.getBh())) {
                    holder.mTitle.setBackgroundResource(R.drawable.bg_blue_gray_line_soild_five);
                } else {
                    holder.mTitle.setBackgroundResource(R.drawable.bg_gray_five);
                }

            } else {
                holder.mTitle.setBackgroundResource(R.drawable.bg_gray_five);
            }
        }

        // The captured position is the one at bind time; setLast rebinds all rows, so it stays
        // current.
        holder.itemView.setOnClickListener(v -> notifyItemClick(bean, position, v));

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pglh_answer_list, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.tv_info);

        }
    }

    /**
     * With no listener set, clicks are ignored.
     */
    private void notifyItemClick(LiangHuaEntity.LhpgXxListBean bean, int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(liangHuaEntity, bean, position);
        }
    }

    /**
     * A static wrapper that lets outside code fire the same callback as a tap on a row.
     */
    public static void onItemClick(PingGuLbAdapter adapter, LiangHuaEntity.LhpgXxListBean bean, int position, View view) {
        adapter.notifyItemClick(bean, position, view);
    }
}
