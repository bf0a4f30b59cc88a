/*
 * Receives the reply for the home-page transport records and, on the UI thread, hands the record
 * list to updateHomeRecordData, then counts down the fragment's pending requests. A reply is
 * ignored when its stored sequence number no longer matches the fragment's current search. A
 * failed request, a non-zero status, missing data and a parse exception all pass an empty list, so
 * the record section is hidden and the location-service check still runs.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

import java.util.ArrayList;
import java.util.List;

class QiYeHomeRecordCallback implements XHttpResponseCallBack {
    final QiYeTransportFragment fragment;
    final int seq;

    public QiYeHomeRecordCallback(QiYeTransportFragment fragment, int seq) {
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
                XResultData<XResultPageData1<TransportRecordItem>> responseData =
                        new Gson().fromJson(data, new QiYeHomeRecordPageType(this).getType());
                // Status 0 with data present is required. A null records field inside valid data
                // also gives an empty list, for example a data object whose records is null shows
                // no rows.
                if (responseData != null && responseData.getStatus() == 0 && responseData.getData() != null) {
                    List<TransportRecordItem> records = responseData.getData().getRecords() != null
                            ? responseData.getData().getRecords() : new ArrayList<>();
                    fragment.updateHomeRecordData(records);
                } else {
                    fragment.updateHomeRecordData(new ArrayList<>());
                }
            } catch (Exception e) {
                // The catch covers JSON parse errors as well as any failure inside
                // updateHomeRecordData. Either way the section is reset to empty.
                fragment.updateHomeRecordData(new ArrayList<>());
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
            // A network failure is treated the same as an empty result.
            fragment.updateHomeRecordData(new ArrayList<>());
            fragment.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
