/*
 * Receives the regulation-list reply and, on the UI thread, passes its guide items to
 * handleRegulationGuides, then counts down the fragment's pending requests. A reply from an older
 * search, found by comparing its stored sequence number with currentSearchSeq, is discarded
 * without changing the UI. A bad status, missing data or records, a parse error and a network
 * failure all pass an empty list, which makes the fragment show its no-data view.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportGuideResponse;

import java.util.ArrayList;
import java.util.List;

class QiYeRegulationGuideCallback implements XHttpResponseCallBack {
    final QiYeTransportFragment fragment;
    final int seq;

    public QiYeRegulationGuideCallback(QiYeTransportFragment fragment, int seq) {
        this.fragment = fragment;
        this.seq = seq;
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onSuccess(final String data) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.getActivity().runOnUiThread(() -> {
            if (seq != fragment.currentSearchSeq) {
                return;
            }
            try {
                XResultData<XResultPageData1<TransportGuideResponse.TransportGuideItem>> responseData =
                        new Gson().fromJson(data, new QiYeRegulationGuidePageType(this).getType());
                // All four conditions must hold to use the server records. If any one fails the
                // result is an empty list, never null, so handleRegulationGuides always gets a
                // list.
                List<TransportGuideResponse.TransportGuideItem> dataList = responseData != null
                        && responseData.getStatus() == 0 && responseData.getData() != null
                        && responseData.getData().getRecords() != null
                        ? responseData.getData().getRecords() : new ArrayList<>();
                fragment.handleRegulationGuides(dataList);
            } catch (Exception e) {
                fragment.handleRegulationGuides(new ArrayList<>());
            }
            fragment.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFailed(int ex, String errorInfo) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.getActivity().runOnUiThread(() -> {
            if (seq != fragment.currentSearchSeq) {
                return;
            }
            // A failure reaches the same empty-list path as a bad reply, so the previous
            // regulations are cleared.
            fragment.handleRegulationGuides(new ArrayList<>());
            fragment.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
