package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportGuideResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply handler for the regulation request (lx 2), tied to the load sequence number it was sent
 * with.
 */
class QiYeTransportFragment$10 implements XHttpResponseCallBack {
    final QiYeTransportFragment this$0;
    final int val$seq;

    public QiYeTransportFragment$10(QiYeTransportFragment fragment, int seq) {
        this.this$0 = fragment;
        this.val$seq = seq;
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onSuccess(final String data) {
        if (this.this$0.getActivity() == null) {
            return;
        }
        this.this$0.getActivity().runOnUiThread(() -> {
            // A reply from a load that has since been replaced is dropped without counting down,
            // because the newer load reset the counter to 3.
            if (val$seq != this$0.currentSearchSeq) {
                return;
            }
            try {
                XResultData<XResultPageData1<TransportGuideResponse.TransportGuideItem>> responseData =
                        new Gson().fromJson(data, new QiYeTransportFragment$10$1(this).getType());
                // Any non-zero status, missing data or missing records is treated as an empty
                // list, which shows the no-data view.
                List<TransportGuideResponse.TransportGuideItem> dataList = responseData != null
                        && responseData.getStatus() == 0 && responseData.getData() != null
                        && responseData.getData().getRecords() != null
                        ? responseData.getData().getRecords() : new ArrayList<>();
                this$0.handleRegulationGuides(dataList);
            } catch (Exception e) {
                // A parse error also shows an empty regulation list instead of leaving old rows on
                // screen.
                this$0.handleRegulationGuides(new ArrayList<>());
            }
            // Counts down once on every path that matches the current load.
            this$0.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFailed(int ex, String errorInfo) {
        if (this.this$0.getActivity() == null) {
            return;
        }
        this.this$0.getActivity().runOnUiThread(() -> {
            if (val$seq != this$0.currentSearchSeq) {
                return;
            }
            // A failed request empties the list and still counts down, so the spinner can finish.
            this$0.handleRegulationGuides(new ArrayList<>());
            this$0.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
