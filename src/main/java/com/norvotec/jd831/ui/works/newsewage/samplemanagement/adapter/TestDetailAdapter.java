/*
 * Lists the test entries of one sample in a RecyclerView, with one item_test_detail row per entry
 * showing target name, concentration and consumption. setData copies the caller's list into the
 * adapter's own list and redraws all rows. onBindViewHolder hands the entry at each position to
 * its ViewHolder, which formats both numbers with the adapter's shared DecimalFormat.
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
import unnamed.StringHelper;

public class TestDetailAdapter extends RecyclerView.Adapter<TestDetailAdapter.ViewHolder> {

    private List<SampleDetailEntity.TestDetailInfo> dataList = new ArrayList<>();
    /**
     * Keeps at most two decimals and at least one integer digit and drops trailing zeros: 2.0
     * becomes "2", 0.5 becomes "0.5", 0.456 becomes "0.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ProviderHelpers.inflateView(parent, R.layout.item_test_detail, parent, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTargetName;
        private TextView tvConcentration;
        private TextView tvConsumption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTargetName = itemView.findViewById(R.id.tv_target_name);
            tvConcentration = itemView.findViewById(R.id.tv_concentration);
            tvConsumption = itemView.findViewById(R.id.tv_consumption);
        }

        public void bind(SampleDetailEntity.TestDetailInfo item) {
            tvTargetName.setText(item.getMbwMc() != null ? item.getMbwMc() : "未知目标物");

            // 显示浓度（带单位）
            String concentrationText = "-";
            // A zero or negative concentration shows "-" and its unit is dropped; a positive 1.5
            // with unit "mg/L" reads "1.5 mg/L", and with a null or empty unit it reads just
            // "1.5".
            if (item.getNdz() > 0) {
                concentrationText = decimalFormat.format(item.getNdz());
                if (!TextUtils.isEmpty(item.getNdDw())) {
                    concentrationText = StringHelper.newStringBuilder(concentrationText, " ").append(item.getNdDw()).toString();
                }
            }
            tvConcentration.setText(concentrationText);

            // 显示耗剂量（带单位）
            String consumptionText = "-";
            // The consumption value follows the same rule with its own unit.
            if (item.getQrjxfl() > 0) {
                consumptionText = decimalFormat.format(item.getQrjxfl());
                if (!TextUtils.isEmpty(item.getQrjxflDw())) {
                    consumptionText = StringHelper.newStringBuilder(consumptionText, " ").append(item.getQrjxflDw()).toString();
                }
            }
            tvConsumption.setText(consumptionText);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied, so adds
     * or removes made later on the caller's list are not seen until setData is called again.
     */
    public void setData(List<SampleDetailEntity.TestDetailInfo> list) {
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter.TestDetailAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so it always indexes
        // into dataList.
        SampleDetailEntity.TestDetailInfo item = dataList.get(position);
        holder.bind(item);
    }
}
