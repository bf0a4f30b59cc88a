package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.norvotec.jd831.ui.works.transport.model.TransportRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply handler for the home transport records, tied to the load sequence number it was sent with.
 */
class QiYeTransportFragment$4 implements XHttpResponseCallBack {
    final QiYeTransportFragment this$0;
    final int val$seq;

    public QiYeTransportFragment$4(QiYeTransportFragment fragment, int seq) {
        this.this$0 = fragment;
        this.val$seq = seq;
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onSuccess(final String data) {
        if (this.this$0.getActivity() == null) {
            return;
        }
        this.this$0.getActivity().runOnUiThread(() -> {
            // Replies from a replaced load are ignored. The newer load owns the counter and the
            // record list.
            if (val$seq != this$0.currentSearchSeq) {
                return;
            }
            try {
                XResultData<XResultPageData1<TransportRecordItem>> responseData =
                        new Gson().fromJson(data, new QiYeTransportFragment$4$1(this).getType());
                // Status 0 with data updates the records, using an empty list when records is
                // null. Anything else clears them.
                if (responseData != null && responseData.getStatus() == 0 && responseData.getData() != null) {
                    List<TransportRecordItem> records = responseData.getData().getRecords() != null
                            ? responseData.getData().getRecords() : new ArrayList<>();
                    this$0.updateHomeRecordData(records);
                } else {
                    this$0.updateHomeRecordData(new ArrayList<>());
                }
            } catch (Exception e) {
                // A parse error clears the home records, which also stops the location service
                // through the state check.
                this$0.updateHomeRecordData(new ArrayList<>());
            }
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
            // A failed request clears the home records and counts down like a success.
            this$0.updateHomeRecordData(new ArrayList<>());
            this$0.checkAndFinishLoading();
        });
    }

    @Override // com.lannelix.base.net.XHttpResponseCallBack
    public void onFinished() {
    }
}
