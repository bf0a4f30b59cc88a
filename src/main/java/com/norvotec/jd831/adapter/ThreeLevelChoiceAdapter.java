/*
 * Shows a three-level tree of XzqhEntity, DwlxEntity and DwEntity objects as one flat RecyclerView
 * list, with a checkbox at every level. Each DwEntity's selected flag is the source of truth. The
 * selectState of each DwlxEntity and XzqhEntity (0 none, 1 partial, 2 full) is derived from the
 * leaves by updateParentSelectionState, or written directly by the bulk toggles. Click listeners
 * built in onBindViewHolder call the static dispatch or handle methods, which forward to private
 * handlers. Those handlers change the entities, resync the parent states, rebuild displayList from
 * the expanded flags and report the selected count to the listener.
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
import com.norvotec.jd831.bean.XzqhEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ThreeLevelChoiceClickListener;
import unnamed.ThreeLevelDwlxClickListener;

public class ThreeLevelChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Flat mix of all three entity types in tree order, holding only rows whose ancestors are
     * expanded; adapter positions index into this list and it is rebuilt from originalData by
     * updateDisplayList.
     */
    private List<Object> displayList = new ArrayList<>();
    /**
     * Root level of the tree. addAll copies only the list, so the entities are the caller's
     * objects and every selection or expansion change here is visible to the caller.
     */
    private List<XzqhEntity> originalData = new ArrayList<>();
    private OnSelectionChangedListener selectionChangedListener;

    /**
     * View type codes used by getItemViewType and onCreateViewHolder. They are unrelated to the
     * 0/1/2 selectState values.
     */
    private static final int TYPE_XZQH = 1;
    private static final int TYPE_DWLX = 2;
    private static final int TYPE_DW = 3;

    public interface OnSelectionChangedListener {
        /**
         * Receives the number of selected DwEntity leaves across the whole tree after each
         * selection change made through this adapter.
         */
        void onSelectionChanged(int selectedCount);
    }

    public ThreeLevelChoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps each entity's existing expanded, selected and selectState values and does not
     * recompute parent states. A null list throws from addAll.
     */
    public void setData(List<XzqhEntity> data) {
        originalData.clear();
        originalData.addAll(data);
        updateDisplayList();
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    // 清空所有选中状态
    private void clearAllSelections() {
        if (originalData == null) return;
        
        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getDws() != null) {
                        for (DwEntity dw : dwlx.getDws()) {
                            dw.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    // 支持传入“名称 + 代码”，任一匹配即选中
    public void restoreSelectionByNamesAndCodes(Set<String> brandNames, Set<String> brandCodes) {
        // When both sets are null or empty, the method returns before clearing, so the current
        // selection is left exactly as it was.
        if ((brandNames == null || brandNames.isEmpty()) && (brandCodes == null || brandCodes.isEmpty())) {
            return;
        }
        if (originalData == null) {
            return;
        }
        
        // 先清空原来的选中信息
        clearAllSelections();
        
        // 遍历所有条目，根据名称或代码恢复选中状态
        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getDws() != null) {
                        for (DwEntity dw : dwlx.getDws()) {
                            boolean matched = false;
                            // 名称匹配（忽略首尾空格）
                            if (brandNames != null) {
                                String itemName = dw.getDwmc();
                                if (itemName != null) {
                                    // Only the unit's value is trimmed, not the set entries. For
                                    // example, a name " A " matches a set holding "A", but a set
                                    // holding " A" matches nothing.
                                    String normalizedName = itemName.trim();
                                    if (brandNames.contains(normalizedName)) {
                                        matched = true;
                                    }
                                }
                            }
                            // 代码匹配
                            if (!matched && brandCodes != null && dw.getDwdm() != null) {
                                String code = dw.getDwdm().trim();
                                if (brandCodes.contains(code)) {
                                    matched = true;
                                }
                            }
                            if (matched) {
                                dw.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
        
        // 同步父级状态并更新显示列表
        updateParentSelectionState();
        updateDisplayList();
        notifySelectionChanged();
    }

    // 仅按名称恢复选中状态
    public void restoreSelectionByNames(Set<String> brandNames) {
        // Unlike the name-and-code variant, a null or empty set here returns without clearing the
        // existing selection.
        if (brandNames == null || brandNames.isEmpty() || originalData == null) {
            return;
        }

        clearAllSelections();

        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getDws() != null) {
                        for (DwEntity dw : dwlx.getDws()) {
                            // Exact comparison with no trimming, so a name carrying spaces at
                            // either end will not match.
                            if (brandNames.contains(dw.getDwmc())) {
                                dw.setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        updateParentSelectionState();
        updateDisplayList();
        notifySelectionChanged();
    }

    /**
     * Writes all three levels directly instead of deriving parents. The displayList is not rebuilt
     * because expansion is unchanged, so a plain rebind is enough.
     */
    public void selectAll(boolean selectAll) {
        for (XzqhEntity xzqh : originalData) {
            xzqh.setSelectState(selectAll ? 2 : 0);
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    dwlx.setSelectState(selectAll ? 2 : 0);
                    if (dwlx.getDws() != null) {
                        for (DwEntity dw : dwlx.getDws()) {
                            dw.setSelected(selectAll);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Counts leaves across the whole tree. For example, with 5 leaves and 2 selected, it returns 1
     * (partial). A tree with no leaves has both counts at 0 and returns 0.
     */
    public int getOverallSelectState() {
        int selectedCount = 0;
        int totalCount = 0;
        
        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getDws() != null) {
                        totalCount += dwlx.getDws().size();
                        for (DwEntity dw : dwlx.getDws()) {
                            if (dw.isSelected()) {
                                selectedCount++;
                            }
                        }
                    }
                }
            }
        }
        
        if (selectedCount == 0) {
            return 0; // 全未选
        } else if (selectedCount == totalCount) {
            return 2; // 全选
        } else {
            return 1; // 半选
        }
    }

    /**
     * Returns the entity objects themselves, in tree order, in a new list on each call.
     */
    public List<DwEntity> getSelectedUnits() {
        List<DwEntity> selectedList = new ArrayList<>();
        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getDws() != null) {
                        for (DwEntity dw : dwlx.getDws()) {
                            if (dw.isSelected()) {
                                selectedList.add(dw);
                            }
                        }
                    }
                }
            }
        }
        return selectedList;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = displayList.get(position);
        if (item instanceof XzqhEntity) return TYPE_XZQH;
        if (item instanceof DwlxEntity) return TYPE_DWLX;
        if (item instanceof DwEntity) return TYPE_DW;
        // Any other object type is treated as a top-level row.
        return TYPE_XZQH;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_XZQH:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_xzqh, parent, false);
                return new XzqhViewHolder(view);
            case TYPE_DWLX:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_dwlx, parent, false);
                return new DwlxViewHolder(view);
            case TYPE_DW:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_dw, parent, false);
                return new DwViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_three_level_xzqh, parent, false);
                return new XzqhViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = displayList.get(position);
        
        if (holder instanceof XzqhViewHolder) {
            XzqhEntity xzqh = (XzqhEntity) item;
            XzqhViewHolder xzqhHolder = (XzqhViewHolder) holder;
            
            xzqhHolder.tvName.setText(xzqh.getXzqhmc());
            // An expanded row turns its arrow -90 degrees; a collapsed row shows it unrotated.
            xzqhHolder.ivArrow.setRotation(xzqh.isExpanded() ? -90 : 0);
            
            updateCheckboxState(xzqhHolder.checkbox, xzqh.getSelectState());
            
            // A new listener is attached on every bind so that a recycled view always refers to
            // the entity now bound. The distinct int given to each of the three views tells them
            // apart.
            xzqhHolder.tvName.setOnClickListener(new ThreeLevelChoiceClickListener(this, xzqh, 0));
            xzqhHolder.ivArrow.setOnClickListener(new ThreeLevelChoiceClickListener(this, xzqh, 1));
            xzqhHolder.checkbox.setOnClickListener(new ThreeLevelChoiceClickListener(this, xzqh, 2));
            
        } else if (holder instanceof DwlxViewHolder) {
            DwlxEntity dwlx = (DwlxEntity) item;
            DwlxViewHolder dwlxHolder = (DwlxViewHolder) holder;
            
            // dwlx.getDwlx() must be non-null here, since getName is called on it directly.
            dwlxHolder.tvName.setText(dwlx.getDwlx().getName());
            dwlxHolder.ivArrow.setRotation(dwlx.isExpanded() ? -90 : 0);
            
            updateCheckboxState(dwlxHolder.checkbox, dwlx.getSelectState());
            
            dwlxHolder.tvName.setOnClickListener(new ThreeLevelDwlxClickListener(this, dwlx, 0));
            dwlxHolder.ivArrow.setOnClickListener(new ThreeLevelDwlxClickListener(this, dwlx, 1));
            dwlxHolder.checkbox.setOnClickListener(new ThreeLevelDwlxClickListener(this, dwlx, 2));
            
        } else if (holder instanceof DwViewHolder) {
            DwEntity dw = (DwEntity) item;
            DwViewHolder dwHolder = (DwViewHolder) holder;
            
            dwHolder.tvName.setText(dw.getDwmc());
            // Leaf rows have no partial state, so a boolean picks between only two images.
            dwHolder.checkbox.setImageResource(dw.isSelected() ? 
                R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            // The holder is passed on so that a click can redraw this row's checkbox without
            // rebinding the list.
            dwHolder.tvName.setOnClickListener(new DwItemClickListener(this, dw, dwHolder, 0));
            dwHolder.checkbox.setOnClickListener(new DwItemClickListener(this, dw, dwHolder, 1));
        }
    }

    private void updateCheckboxState(ImageView checkbox, int state) {
        // Any value other than 0, 1 or 2 leaves whatever image the recycled view already had.
        switch (state) {
            case 0: // 未选
                checkbox.setImageResource(R.drawable.ic_checkbox_unchecked);
                break;
            case 1: // 半选
                checkbox.setImageResource(R.drawable.ic_checkbox_indeterminate);
                break;
            case 2: // 全选
                checkbox.setImageResource(R.drawable.ic_checkbox_checked);
                break;
        }
    }

    /**
     * Example: one expanded Xzqh with two Dwlx, of which only the first is expanded and holds
     * three units, gives six rows: Xzqh, Dwlx, three units, Dwlx. An expanded Dwlx under a
     * collapsed Xzqh stays hidden but keeps its flag.
     */
    private void updateDisplayList() {
        displayList.clear();
        for (XzqhEntity xzqh : originalData) {
            displayList.add(xzqh);
            
            if (xzqh.isExpanded() && xzqh.getDwlxs() != null) {
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    displayList.add(dwlx);
                    
                    if (dwlx.isExpanded() && dwlx.getDws() != null) {
                        displayList.addAll(dwlx.getDws());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    // 供点击监听类回调的入口
    public static void dispatchDwlxArrowClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.toggleDwlxExpandedFromArrow(dwlx, v);
    }

    public static void dispatchDwlxCheckboxClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.onDwlxCheckboxClick(dwlx, v);
    }

    public static void dispatchDwlxNameClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.toggleDwlxExpandedFromText(dwlx, v);
    }

    public static void dispatchDwCheckboxClick(ThreeLevelChoiceAdapter adapter, DwEntity dw, DwViewHolder holder, View v) {
        adapter.onDwCheckboxClick(dw, holder, v);
    }

    public static void dispatchXzqhArrowClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.toggleXzqhExpandedFromArrow(xzqh, v);
    }

    public static void dispatchXzqhCheckboxClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.onXzqhCheckboxClick(xzqh, v);
    }

    public static void dispatchXzqhNameClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.toggleXzqhExpandedFromText(xzqh, v);
    }

    public static void dispatchDwNameClick(ThreeLevelChoiceAdapter adapter, DwEntity dw, DwViewHolder holder, View v) {
        adapter.onDwNameClick(dw, holder, v);
    }

    /**
     * Name and arrow clicks toggle expansion in the same way; only the visible rows change, not
     * the selection.
     */
    private void toggleXzqhExpandedFromText(XzqhEntity xzqh, View v) {
        xzqh.setExpanded(!xzqh.isExpanded());
        updateDisplayList();
    }
    
    private void toggleXzqhExpandedFromArrow(XzqhEntity xzqh, View v) {
        xzqh.setExpanded(!xzqh.isExpanded());
        updateDisplayList();
    }
    
    /**
     * No parent resync is needed here, because toggleXzqhSelection sets every Dwlx and leaf under
     * this Xzqh to a consistent state.
     */
    private void onXzqhCheckboxClick(XzqhEntity xzqh, View v) {
        toggleXzqhSelection(xzqh);
        updateDisplayList();
        notifySelectionChanged();
    }
    
    private void toggleDwlxExpandedFromText(DwlxEntity dwlx, View v) {
        dwlx.setExpanded(!dwlx.isExpanded());
        updateDisplayList();
    }

    private void toggleDwlxExpandedFromArrow(DwlxEntity dwlx, View v) {
        dwlx.setExpanded(!dwlx.isExpanded());
        updateDisplayList();
    }

    /**
     * Flipping one Dwlx can change its Xzqh between none, partial and full, so the parents are
     * recomputed before the rebuild.
     */
    private void onDwlxCheckboxClick(DwlxEntity dwlx, View v) {
        toggleDwlxSelection(dwlx);
        updateParentSelectionState();
        updateDisplayList();
        notifySelectionChanged();
    }
    
    /**
     * Only this row's image is redrawn. The new states of its parent rows appear on screen the
     * next time those rows are bound.
     */
    private void onDwCheckboxClick(DwEntity dw, DwViewHolder holder, View v) {
        dw.setSelected(!dw.isSelected());
        holder.checkbox.setImageResource(dw.isSelected() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        updateParentSelectionState();
        notifySelectionChanged();
    }

    private void onDwNameClick(DwEntity dw, DwViewHolder holder, View v) {
        dw.setSelected(!dw.isSelected());
        holder.checkbox.setImageResource(dw.isSelected() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
        updateParentSelectionState();
        notifySelectionChanged();
    }
    
    /**
     * Walks the whole tree on each call to count the selected units; nothing is done when no
     * listener is set.
     */
    private void notifySelectionChanged() {
        if (selectionChangedListener != null) {
            List<DwEntity> selectedUnits = getSelectedUnits();
            int selectedCount = selectedUnits.size();

            selectionChangedListener.onSelectionChanged(selectedCount);
        }
    }

    private void toggleXzqhSelection(XzqhEntity xzqh) {
        // A full row (2) becomes 0, and both 0 and partial (1) become 2. For example, a
        // half-checked Xzqh clicked once selects every unit under it.
        int newState = xzqh.getSelectState() == 2 ? 0 : 1;
        if (newState == 1) newState = 2; // 全选模式
        
        if (xzqh.getDwlxs() != null) {
            for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                dwlx.setSelectState(newState == 2 ? 2 : 0);
                if (dwlx.getDws() != null) {
                    for (DwEntity dw : dwlx.getDws()) {
                        dw.setSelected(newState == 2);
                    }
                }
            }
        }
        xzqh.setSelectState(newState);
    }

    /**
     * Uses the same mapping as the Xzqh toggle: a full row clears all its units, and any other
     * state selects them all.
     */
    private void toggleDwlxSelection(DwlxEntity dwlx) {
        int newState = dwlx.getSelectState() == 2 ? 0 : 1;
        if (newState == 1) newState = 2; // 全选模式
        
        if (dwlx.getDws() != null) {
            for (DwEntity dw : dwlx.getDws()) {
                dw.setSelected(newState == 2);
            }
        }
        dwlx.setSelectState(newState == 2 ? 2 : 0);
    }

    private void updateParentSelectionState() {
        for (XzqhEntity xzqh : originalData) {
            if (xzqh.getDwlxs() != null) {
                // 更新第二级（Dwlx）的选中状态
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    // A Dwlx with a null unit list keeps its previous state. An empty list counts
                    // 0 selected and becomes 0.
                    if (dwlx.getDws() != null) {
                        int dwSelectedCount = 0;
                        for (DwEntity dw : dwlx.getDws()) {
                            if (dw.isSelected()) {
                                dwSelectedCount++;
                            }
                        }
                        
                        if (dwSelectedCount == 0) {
                            dwlx.setSelectState(0); // 全未选
                        } else if (dwSelectedCount == dwlx.getDws().size()) {
                            dwlx.setSelectState(2); // 全选
                        } else {
                            dwlx.setSelectState(1); // 半选
                        }
                    }
                }
                
                // 更新第一级（Xzqh）的选中状态
                int dwlxFullSelectedCount = 0;
                int dwlxPartialSelectedCount = 0;
                for (DwlxEntity dwlx : xzqh.getDwlxs()) {
                    if (dwlx.getSelectState() == 2) dwlxFullSelectedCount++;
                    else if (dwlx.getSelectState() == 1) dwlxPartialSelectedCount++;
                }
                
                if (dwlxFullSelectedCount == 0 && dwlxPartialSelectedCount == 0) {
                    xzqh.setSelectState(0); // 全未选
                } else if (dwlxFullSelectedCount == xzqh.getDwlxs().size()) {
                    xzqh.setSelectState(2); // 全选
                } else {
                    xzqh.setSelectState(1); // 半选
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * All three holder types look up views by the same ids (tvName, checkbox, and ivArrow where
     * there is one) in their own layouts.
     */
    public static class XzqhViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivArrow;
        ImageView checkbox;

        public XzqhViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    public static class DwlxViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivArrow;
        ImageView checkbox;

        public DwlxViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    public static class DwViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView checkbox;

        public DwViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * A second set of static entry points that forward to the same private handlers as the
     * dispatch methods above.
     */
    public static void handleXzqhNameClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.toggleXzqhExpandedFromText(xzqh, v);
    }

    public static void handleXzqhArrowClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.toggleXzqhExpandedFromArrow(xzqh, v);
    }

    public static void handleXzqhCheckboxClick(ThreeLevelChoiceAdapter adapter, XzqhEntity xzqh, View v) {
        adapter.onXzqhCheckboxClick(xzqh, v);
    }

    /**
     * Toggles Dwlx expansion, the same as a Dwlx name click.
     */
    public static void onChildClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.toggleDwlxExpandedFromText(dwlx, v);
    }

    /**
     * Toggles Dwlx expansion, the same as a Dwlx arrow click.
     */
    public static void onGroupClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.toggleDwlxExpandedFromArrow(dwlx, v);
    }

    /**
     * Runs the Dwlx checkbox handling, including the parent resync and the count report.
     */
    public static void onLevelClick(ThreeLevelChoiceAdapter adapter, DwlxEntity dwlx, View v) {
        adapter.onDwlxCheckboxClick(dwlx, v);
    }

    public static void onDwItemClick(ThreeLevelChoiceAdapter adapter, DwEntity dw, DwViewHolder holder, View v) {
        adapter.onDwNameClick(dw, holder, v);
    }

    public static void onDwChoiceClick(ThreeLevelChoiceAdapter adapter, DwEntity dw, DwViewHolder holder, View v) {
        adapter.onDwCheckboxClick(dw, holder, v);
    }
}
