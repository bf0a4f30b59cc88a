/*
 * Shows a multi-select list of ZiDianEntity items, with a selectable icon per row. The constructor
 * marks an entity as chosen when StrUtils.containsCode finds its dm in fxdjListString. A tap flips
 * that entity's choice flag and its icon. The entities are shared with the caller, who reads the
 * final selection from their isChoice() values.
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
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class PingGuLvlChildListAdapter extends RecyclerView.Adapter<PingGuLvlChildListAdapter.Holder> {

    private Context context;
    private List<ZiDianEntity> list;
    private String fxdjListString = "";

    public PingGuLvlChildListAdapter(Context context, List<ZiDianEntity> list, String fxdjListString) {
        this.context = context;
        this.list = list;
        this.fxdjListString = fxdjListString;
        //判断当前子集是否被选中
        if (list != null) {
            // The choice flag of every passed entity is overwritten, so an earlier selection on
            // the same objects is replaced by what fxdjListString contains.
            for (ZiDianEntity zb : list) {
                zb.setChoice(StrUtils.containsCode(fxdjListString, zb.getDm()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        final ZiDianEntity zb = list.get(position);

        holder.mTvTitle.setText(zb.getMc());

        // The icon's selected state mirrors the bean, which also resets recycled rows.
        holder.mIvChoice.setSelected(zb.isChoice());

        holder.itemView.setOnClickListener(v -> handleItemClick(zb, holder, v));


    }

    /**
     * Only the tapped row's icon and bean change; no notify call is made, and later binds read the
     * flipped flag from the bean.
     */
    static void handleItemClick(ZiDianEntity zb, Holder holder, View v) {
        //是否选中
        zb.setChoice(!zb.isChoice());
        holder.mIvChoice.setSelected(zb.isChoice());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinggu_child_lvl, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {


        TextView mTvTitle;
        TextView mTvBz;
        ImageView mIvChoice;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvBz = itemView.findViewById(R.id.tv_bz);
            mTvTitle = itemView.findViewById(R.id.tv_title);

            // The remark view is hidden for every row when the holder is created.
            mTvBz.setVisibility(View.GONE);

        }
    }
}
