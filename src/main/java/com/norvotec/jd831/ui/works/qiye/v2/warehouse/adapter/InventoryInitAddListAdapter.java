/*
 * Edits a list of inventory entries in place, one row per entry, with editable name and quantity
 * fields and a tappable unit field. Each bind detaches the row's old text watchers, writes the
 * model's values into the fields, then attaches new watchers that write user edits straight back
 * into that row's entity. This way the list passed to the constructor ends up holding the edited
 * data. Tapping the unit opens a six-choice dialog whose pick is written to both the row and the
 * entity, and the delete icon removes the entry and redraws the whole list.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InventoryInitAddListAdapter extends RecyclerView.Adapter<InventoryInitAddListAdapter.Holder> {

    private Context context;
    /**
     * Held by reference, not copied: name, quantity and unit edits and row removals all change the
     * caller's list.
     */
    private List<WareHouseInventoryEntity> list;

    public InventoryInitAddListAdapter(Context context, List<WareHouseInventoryEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so every later row's id shifts when a row is removed.
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_inventory_init_add, viewGroup, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int i) {

        final WareHouseInventoryEntity chemical = this.list.get(i);
        // Watchers must come off before setText. Otherwise the values written for this bind would
        // fire the watchers from the holder's previous bind and overwrite a different entity when
        // the holder is recycled.
        holder.mEtName.removeTextChangedListener(holder.nameWatcher);
        holder.mEtRelative.removeTextChangedListener(holder.relativeWatcher);
        holder.mEtName.setText(chemical.getHxpmc());
        // A null kcsl is shown as empty text.
        holder.mEtRelative.setText(chemical.getKcsl() == null ? "" : String.valueOf(chemical.getKcsl()));

        // A null kcdw clears the unit text.
        holder.etUnit.setText(chemical.getKcdw() == null ? "" : chemical.getKcdw().getName());

        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chemical.setHxpmc(s.toString());
            }
        };
        holder.mEtName.addTextChangedListener(holder.nameWatcher);

        holder.relativeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the quantity at six characters: typing a seventh cuts the text back to its
                // first six and puts the cursor at the end. The nested setText re-enters this
                // watcher once with six characters, which then flows on to afterTextChanged.
                if (s.length() > 6) {
                    String sub = s.toString().substring(0, 6);
                    holder.mEtRelative.setText(sub);
                    holder.mEtRelative.setSelection(6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Stores the typed text as it stands, including an empty string when the field
                    // is cleared; on a NumberFormatException the stored value becomes empty.
                    chemical.setKcsl(s.toString());
                } catch (NumberFormatException e) {
                    chemical.setKcsl("");
                }
            }
        };
        holder.mEtRelative.addTextChangedListener(holder.relativeWatcher);

        // Row 0 hides its divider and leaves the delete icon as the layout has it. Later rows show
        // the divider as the layout has it and the icon so they can be removed.
        if (i == 0) {
            holder.viewLine.setVisibility(View.GONE);
            // Restores the icon visibility captured when the holder was created, since a recycled
            // holder may have been made visible for a later row.
            holder.mIvCha.setVisibility(holder.chaVisibility);
        } else {
            holder.viewLine.setVisibility(holder.lineVisibility);
            holder.mIvCha.setVisibility(View.VISIBLE);
        }

        // The listener keeps the position from bind time. Because removeRow calls
        // notifyDataSetChanged, every row is rebound with its new position after each removal.
        holder.mIvCha.setOnClickListener(v -> removeRow(i, v));

        holder.etUnit.setOnClickListener(v -> showUnitDialog(holder, chemical));
    }

    /**
     * 供 MultiActionClickListener 调用：单位选择
     */
    public static void showUnitDialog(InventoryInitAddListAdapter adapter, Holder holder, WareHouseInventoryEntity chemical, View view) {
        // Delegates to the private showUnitDialog of the given adapter, so the dialog writes into
        // that holder and entity.
        adapter.showUnitDialog(holder, chemical);
    }

    /**
     * 供 AdapterClickRouter 调用
     */
    public static void removeItem(InventoryInitAddListAdapter adapter, int position, View view) {
        // Removes by position through the given adapter's removeRow.
        adapter.removeRow(position, view);
    }

    private void removeRow(int position, View view) {
        // Later entries shift up by one, and notifyDataSetChanged rebinds every row so that
        // captured positions and the row-0 divider rule stay in step. A position at or past the
        // list size makes List.remove throw IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        EditText mEtName, mEtRelative;
        TextView etUnit;
        ImageView mIvCha;
        View viewLine;
        TextWatcher nameWatcher, relativeWatcher;
        /**
         * The visibility of the delete icon and the divider as inflated from the layout, captured
         * once so row 0 can go back to them after recycling.
         */
        final int chaVisibility, lineVisibility;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mIvCha = itemView.findViewById(R.id.iv_cha);
            viewLine = itemView.findViewById(R.id.view_line);
            etUnit = itemView.findViewById(R.id.et_unit);
            chaVisibility = mIvCha.getVisibility();
            lineVisibility = viewLine.getVisibility();
        }
    }

    private void showUnitDialog(Holder holder, WareHouseInventoryEntity chemical) {

        // A fresh list is built each time the dialog opens, and the picked option's full text,
        // bracketed part included, becomes the unit name.
        ArrayList<String> unitList = new ArrayList<>(Arrays.asList(
                "毫升(体积单位)",
                "升(体积单位)",
                "立方米(体积单位)",
                "克(质量单位)",
                "千克(质量单位)",
                "吨(质量单位)"));

        // 单位选择框
        BaseStringSelectDialog xSelectDialog = new BaseStringSelectDialog((Activity) context, "确定", unitList);
        // The lambda ignores its argument and reads the choice back from the dialog with getData.
        xSelectDialog.setOnClickDataListener((model) -> applyUnitSelection(xSelectDialog, holder, chemical));
        xSelectDialog.show();
    }

    public static void applyUnitSelection(BaseStringSelectDialog dialog, Holder holder, WareHouseInventoryEntity entity) {
        String selectedUnit = dialog.getData();
        holder.etUnit.setText(selectedUnit);
        // The new unit gets an empty first argument and the picked text as its name, so getName()
        // later returns the full option text, as shown in the row.
        entity.setKcdw(new WareHouseInventoryEntity.Kcdw("", selectedUnit));
    }
}
