package com.norvotec.jd831.ui.works.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

/**
 * Shows or refreshes the warehouse entry/exit photo prompt dialog.
 */
class QiYeMagFragment$4 implements XHttpResponseCallBack {
    final QiYeMagFragment this$0;

    public QiYeMagFragment$4(QiYeMagFragment this$0) {
        this.this$0 = this$0;

    }

    @Override
    public void onFailed(int code, String msg) {
        // Closes any prompt still open when the fetch fails.
        this.this$0.closeDialog();
    }

    @Override
    public void onFinished() {

    }

    public static void invokeOnSuccess(QiYeMagFragment$4 callback, String success, String error) {
        callback.onCrkDialogResult(success, error);
    }

    /**
     * Any non-empty success value refetches the prompt; the error is ignored.
     */
    private void onCrkDialogResult(String success, String error) {
        if (!TextUtils.isEmpty(success)) {
            this.this$0.getBaoBeibTiShi();
        }
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        XResultData<List<BaoBeiTsBean>> resultData = gson.fromJson(result, new QiYeMagFragment$4$1(this).getType());
        if (resultData.getStatus() == 0) {
            if (resultData.getData() != null && resultData.getData().size() > 0) {
                    // The first result builds the dialog; later results update it in place while
                    // it stays open.
                    if (this.this$0.mDialog == null) {
                    this.this$0.mDialog = this.this$0.showCrkZp(this.this$0.getActivity(), resultData.getData(), this::onCrkDialogResult);
                    this.this$0.mDialog.show();
                } else {
                    this.this$0.dialogUpdateData(resultData.getData());
                }
            } else {
                // An empty list or a non-zero status both close the dialog.
                this.this$0.closeDialog();
            }
        } else {
            this.this$0.closeDialog();
        }
    }
}
