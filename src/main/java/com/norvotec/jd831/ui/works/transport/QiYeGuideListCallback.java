/*
 * Receives the reply to a guide-list request and, on the UI thread, turns it into guide items for
 * the transport fragment. The type "1" fills the tutorial list and the type "2" fills the
 * regulation list. Each callback keeps the search sequence number it was created with and drops
 * its reply once the fragment has started a newer search, so a late reply cannot overwrite newer
 * lists. Every reply that is not stale ends with checkAndFinishLoading, which counts down the
 * fragment's pending requests.
 */
package com.norvotec.jd831.ui.works.transport;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ui.works.transport.model.TransportGuideResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class QiYeGuideListCallback implements XHttpResponseCallBack {
    final QiYeTransportFragment fragment;
    final String keyword;
    /**
     * Copy of fragment.currentSearchSeq taken when the request was built. It is compared with the
     * live value before any view is touched.
     */
    final int seq;
    final String type;

    public QiYeGuideListCallback(QiYeTransportFragment fragment, int seq, String type, String keyword) {
        this.fragment = fragment;
        this.seq = seq;
        this.type = type;
        this.keyword = keyword;
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onSuccess(final String data) {
        // With no activity there is no UI thread to post to, so the reply is dropped here.
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.getActivity().runOnUiThread(() -> {
            if (seq != fragment.currentSearchSeq) {
                return;
            }
            XResultData<XResultPageData1<TransportGuideResponse.TransportGuideItem>> responseData;
            try {
                // A parse failure is handled like an empty body: records becomes an empty list and
                // the status check below skips both handlers.
                responseData = new Gson().fromJson(data, new QiYeGuideListPageType(this).getType());
            } catch (JsonParseException e) {
                responseData = null;
            }
            List<TransportGuideResponse.TransportGuideItem> records;
            if (responseData != null && responseData.getData() != null
                    && responseData.getData().getRecords() != null) {
                records = responseData.getData().getRecords();
            } else {
                records = new ArrayList<>();
            }
            // Only status 0 changes the lists. Any other status still counts the request as
            // finished below.
            if (responseData != null && responseData.getStatus() == 0) {
                if (Objects.equals(type, "1")) {
                    fragment.handleTransportGuides(records);
                } else if (Objects.equals(type, "2")) {
                    // A type "2" keyword search with no hits clears the regulation rows and shows
                    // a toast. It does not switch to the no-data view that handleRegulationGuides
                    // would show.
                    if (records.isEmpty() && !TextUtils.isEmpty(keyword)) {
                        fragment.bottomAdapter.setItems(new ArrayList<>());
                        fragment.checkLoadMoreButtonVisibility();
                        XToastUtil.showToast(fragment.getActivity(), "无相关的易制毒化学品运输相关管理规定");
                    } else {
                        fragment.handleRegulationGuides(records);
                    }
                }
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
            fragment.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
