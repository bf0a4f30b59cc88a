/*
 * Shows the assessment groups as a nested list. Each outer row shows a PgLowLvlEntity's
 * subItemName above an inner RecyclerView driven by PingGuLowLvlChildAdapter over that entity's
 * subItemList. Choices made in the inner lists are written into the shared sub-item beans, so the
 * caller reads them back through getList.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PgLowLvlEntity;

import java.util.List;

public class PingGuLowLvlAdapter extends RecyclerView.Adapter<PingGuLowLvlAdapter.Holder> {

    private List<PgLowLvlEntity> list;
    private Context context;

    public PingGuLowLvlAdapter(Context context, List<PgLowLvlEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the same list object passed to the constructor, including any choices the child
     * adapters have set on its beans.
     */
    public List<PgLowLvlEntity> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PgLowLvlEntity bean = list.get(position);

        holder.mTitle.setText(bean.getSubItemName());

        // A new child adapter is created on every bind. Choices survive rebinding and scrolling
        // because they live in the beans, not in the adapter.
        PingGuLowLvlChildAdapter adapter = new PingGuLowLvlChildAdapter(context, bean.getSubItemList());

        holder.mMrecycle.setAdapter(adapter);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_xuqiu_list, viewGroup, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        RecyclerView mMrecycle;
        TextView mTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.tv_title);

            mMrecycle = itemView.findViewById(R.id.mRecycle);
            // The layout manager is set once per holder; a RecyclerView does not lay out its items
            // without one.
            mMrecycle.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
