/*
 * Outer list of PlaceTypeXmEntity items. Each row shows the item text prefixed with a
 * question-type label, above a nested RecyclerView of its choices. Each Holder gives its nested
 * list a LinearLayoutManager once, when it is created. Binding then only sets the title and the
 * nested adapter. Nested adapters are cached per entity by object identity, so rebinding a row
 * reuses the adapter built the first time that entity was shown.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceTypeXmEntity;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ProviderHelpers;

public class PaiChaCodeXmAdapter extends RecyclerView.Adapter<PaiChaCodeXmAdapter.Holder> {

    private List<PlaceTypeXmEntity> list;
    private Context context;
    /**
     * Never cleared or pruned, so entries remain for entities that leave the list.
     */
    private final Map<PlaceTypeXmEntity, PaiChaCodeXmChoiceAdapter> choiceAdapters = new IdentityHashMap<>();

    public PaiChaCodeXmAdapter(Context context,List<PlaceTypeXmEntity> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        return null == list ? 0 : list.size();
    }

    public List<PlaceTypeXmEntity> getList() {
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ProviderHelpers.inflateView(parent,R.layout.item_place_code_xm_list,parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlaceTypeXmEntity entity = list.get(position);
        // For example, sfdx 1 with pcxm "X" yields "(多选题)X". An unrecognised sfdx gives "()X".
        String title = "("+getQuesType(entity.getSfdx())+")"+ entity.getPcxm();
        holder.tvTitle.setText(title);

        // One inner adapter per item, kept across binds, given the same sfdx as the title.
        PaiChaCodeXmChoiceAdapter listAdapter = choiceAdapters.get(entity);
        if (listAdapter == null) {
            listAdapter = new PaiChaCodeXmChoiceAdapter(entity.getPcnrVOS(), entity.getSfdx());
            choiceAdapters.put(entity, listAdapter);
        }
        holder.mRecycleChoice.setAdapter(listAdapter);
    }

    /**
     * Only 0 and 1 map to labels; every other value returns an empty string.
     */
    private String getQuesType(int sfdx) {
        switch (sfdx) {
            case 0:
                return "单选题";
            case 1:
                return "多选题";
            default:
                return "";
        }
    }
    public class Holder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected RecyclerView mRecycleChoice;
        View  view;
        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            mRecycleChoice = itemView.findViewById(R.id.mRecycle_choice);
            // The layout manager is set once per holder, so each bind only swaps the nested
            // adapter.
            LinearLayoutManager ms = new LinearLayoutManager(context);
            mRecycleChoice.setLayoutManager(ms);
        }
    }
}
