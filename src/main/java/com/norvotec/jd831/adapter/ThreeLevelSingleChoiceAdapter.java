/*
 * Shows a two-level list of DwlxEntity groups and their DwEntity children as a flat RecyclerView
 * list in which at most one child is chosen. displayList is rebuilt from originalData whenever a
 * group's expanded flag flips. Clicking a child stores it as selectedDw, rebinds every row and
 * reports it to the listener. A row shows as chosen when its dwdm equals the dwdm of selectedDw.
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
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.DwlxEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemClickListener;

public class ThreeLevelSingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> displayList = new ArrayList<>();
    private List<DwlxEntity> originalData = new ArrayList<>();
    /**
     * Holds the chosen entity object itself; rows are matched against it by dwdm, not by
     * reference.
     */
    private DwEntity selectedDw = null;
    private OnItemSelectedListener listener;

    private static final int TYPE_DWLX = 1;
    private static final int TYPE_DW = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(DwEntity selectedDw);
    }

    public ThreeLevelSingleChoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not reset selectedDw, so a unit chosen earlier stays selected, and shows as checked in
     * any new data that has the same dwdm.
     */
    public void setData(List<DwlxEntity> data) {
        originalData.clear();
        originalData.addAll(data);
        updateDisplayList();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Returns null until a unit has been clicked.
     */
    public DwEntity getSelectedUnit() {
        return selectedDw;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = displayList.get(position);
        if (item instanceof DwlxEntity) return TYPE_DWLX;
        if (item instanceof DwEntity) return TYPE_DW;
        return TYPE_DWLX;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_DWLX:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_single_xzqh, parent, false);
                return new DwlxViewHolder(view);
            case TYPE_DW:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_single_dw, parent, false);
                return new DwViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_single_xzqh, parent, false);
                return new DwlxViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = displayList.get(position);
        
        if (holder instanceof DwlxViewHolder) {
            DwlxEntity dwlx = (DwlxEntity) item;
            DwlxViewHolder dwlxHolder = (DwlxViewHolder) holder;
            
            // 显示类型名称，为空时显示空串
            dwlxHolder.tvName.setText(dwlx.getDwlx() != null ? dwlx.getDwlx().getName() : "");
            dwlxHolder.ivArrow.setRotation(dwlx.isExpanded() ? -90 : 0);
            
            // One listener object is shared by the name, the arrow and the whole row, so each of
            // them acts the same way on this group.
            ListItemClickListener listener = new ListItemClickListener(25, this, dwlx);
            dwlxHolder.tvName.setOnClickListener(listener);
            dwlxHolder.ivArrow.setOnClickListener(listener);
            dwlxHolder.itemView.setOnClickListener(listener);
        } else if (holder instanceof DwViewHolder) {
            DwEntity dw = (DwEntity) item;
            DwViewHolder dwHolder = (DwViewHolder) holder;
            
            dwHolder.tvName.setText(dw.getDwmc());
            // 严格比较dwdm来判断选中状态
            boolean isSelected = selectedDw != null && 
                               selectedDw.getDwdm() != null && 
                               selectedDw.getDwdm().equals(dw.getDwdm());
            dwHolder.radioBtn.setImageResource(isSelected ? 
                R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            
            ListItemClickListener listener = new ListItemClickListener(26, this, dw);
            dwHolder.tvName.setOnClickListener(listener);
            dwHolder.radioBtn.setOnClickListener(listener);
            dwHolder.itemView.setOnClickListener(listener);
        }
    }

    // 供点击监听类回调的入口
    public static void dispatchDwlxClick(ThreeLevelSingleChoiceAdapter adapter, DwlxEntity dwlx, View view) {
        adapter.toggleDwlxExpanded(dwlx, view);
    }

    public static void dispatchDwClick(ThreeLevelSingleChoiceAdapter adapter, DwEntity dw, View view) {
        adapter.selectDw(dw, view);
    }

    /**
     * Expansion does not affect the choice; collapsing a group only hides its units.
     */
    private void toggleDwlxExpanded(DwlxEntity dwlx, View view) {
        dwlx.setExpanded(!dwlx.isExpanded());
        updateDisplayList();
    }

    /**
     * This method never deselects: clicking the chosen unit again keeps it chosen and calls the
     * listener again. A full rebind is needed so that the previously checked row switches off.
     */
    private void selectDw(DwEntity dw, View view) {
        selectedDw = dw;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(dw);
        }
    }

    /**
     * Example: groups A (expanded, two units) and B (collapsed) produce three rows: A, its two
     * units, then B.
     */
    private void updateDisplayList() {
        displayList.clear();
        for (DwlxEntity dwlx : originalData) {
            displayList.add(dwlx);
            
            if (dwlx.isExpanded() && dwlx.getDws() != null) {
                displayList.addAll(dwlx.getDws());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    public static class DwlxViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivArrow;

        public DwlxViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
        }
    }

    public static class DwViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView radioBtn;

        public DwViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            radioBtn = itemView.findViewById(R.id.radioBtn);
        }
    }

    /**
     * Both entry points forward to the same private handlers as the dispatch methods above.
     */
    public static void onDwClick(ThreeLevelSingleChoiceAdapter adapter, DwEntity dw, View view) {
        adapter.selectDw(dw, view);
    }

    public static void onDwlxClick(ThreeLevelSingleChoiceAdapter adapter, DwlxEntity dwlx, View view) {
        adapter.toggleDwlxExpanded(dwlx, view);
    }
}
