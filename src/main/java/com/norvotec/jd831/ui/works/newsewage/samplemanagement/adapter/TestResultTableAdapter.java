/*
 * Fills a table-style RecyclerView with a sample's test entries, with one item_test_result_table
 * row per entry showing test item, concentration and consumption. setData replaces the adapter's
 * own copy of the list and redraws every row. Each bind formats positive numbers with the shared
 * DecimalFormat and shows "-" otherwise.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleDetailEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderHelpers;
import unnamed.StringHelpers;

public class TestResultTableAdapter extends RecyclerView.Adapter<TestResultTableAdapter.ViewHolder> {

    private List<SampleDetailEntity.TestDetailInfo> dataList = new ArrayList<>();
    /**
     * At most two decimals with trailing zeros dropped: 3.10 gives "3.1", 7.0 gives "7", 0.456
     * gives "0.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ProviderHelpers.inflateView(parent, R.layout.item_test_result_table, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTestItem;
        private TextView tvConcentration;
        private TextView tvConsumption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTestItem = itemView.findViewById(R.id.tv_test_item);
            tvConcentration = itemView.findViewById(R.id.tv_concentration);
            tvConsumption = itemView.findViewById(R.id.tv_consumption);
        }

        public void bind(SampleDetailEntity.TestDetailInfo item) {
            tvTestItem.setText(item.getMbwMc() != null ? item.getMbwMc() : "未知");

            String concentration = "-";
            // A zero or negative concentration reads "-" with no unit. A positive value is
            // formatted first, and a non-empty unit is then attached through
            // StringHelpers.newBuilderWith, which is given no separator argument here.
            if (item.getNdz() > 0) {
                concentration = decimalFormat.format(item.getNdz());
                if (!TextUtils.isEmpty(item.getNdDw())) {
                    concentration = StringHelpers.newBuilderWith(concentration).append(item.getNdDw()).toString();
                }
            }
            tvConcentration.setText(concentration);

            String consumption = "-";
            // The consumption value is shown by the same rule, using its own unit.
            if (item.getQrjxfl() > 0) {
                consumption = decimalFormat.format(item.getQrjxfl());
                if (!TextUtils.isEmpty(item.getQrjxflDw())) {
                    consumption = StringHelpers.newBuilderWith(consumption).append(item.getQrjxflDw()).toString();
                }
            }
            tvConsumption.setText(consumption);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and the old rows remain. A non-null list is copied element by
     * element, so later structural changes to the caller's list do not reach the adapter.
     */
    public void setData(List<SampleDetailEntity.TestDetailInfo> list) {
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.TestResultTableAdapter.ViewHolder holder, int position) {
        // Positions passed in by RecyclerView stay below dataList.size(), which getItemCount
        // reports.
        SampleDetailEntity.TestDetailInfo item = dataList.get(position);
        holder.bind(item);
    }
}
