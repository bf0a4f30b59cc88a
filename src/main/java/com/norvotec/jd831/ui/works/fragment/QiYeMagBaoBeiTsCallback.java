/*
 * Handles the reply to the prompt-list request that QiYeMagFragment.getBaoBeibTiShi sends. When
 * the status is 0 and the list is non-empty, it either builds the dialog with showCrkZp or passes
 * the list to dialogUpdateData if mDialog is already set. Any other outcome, including a failed
 * request, closes the dialog. The dialog reports back through onCrkDialogResult, which starts a
 * new fetch, so every refetch lands here again.
 */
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
class QiYeMagBaoBeiTsCallback implements XHttpResponseCallBack {
    /**
     * Every path reads or writes this fragment's mDialog and calls its dialog helpers.
     */
    final QiYeMagFragment fragment;

    public QiYeMagBaoBeiTsCallback(QiYeMagFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onFailed(int code, String msg) {
        this.fragment.closeDialog();
    }

    @Override
    public void onFinished() {

    }

    public static void invokeOnSuccess(QiYeMagBaoBeiTsCallback callback, String success, String error) {
        callback.onCrkDialogResult(success, error);
    }

    /**
     * Only a non-empty success string refetches, and error is ignored. The dialog's btSx button
     * passes "1", so that click leads here.
     */
    private void onCrkDialogResult(String success, String error) {
        if (!TextUtils.isEmpty(success)) {
            this.fragment.getBaoBeibTiShi();
        }
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic element type, so the items come back as
        // BaoBeiTsBean objects.
        XResultData<List<BaoBeiTsBean>> resultData = gson.fromJson(result, new QiYeMagBaoBeiTsListType(this).getType());
        if (resultData.getStatus() == 0) {
            if (resultData.getData() != null && resultData.getData().size() > 0) {
                    if (this.fragment.mDialog == null) {
                    this.fragment.mDialog = this.fragment.showCrkZp(this.fragment.getActivity(), resultData.getData(), this::onCrkDialogResult);
                    this.fragment.mDialog.show();
                } else {
                    this.fragment.dialogUpdateData(resultData.getData());
                }
            } else {
                this.fragment.closeDialog();
            }
        } else {
            this.fragment.closeDialog();
        }
    }
}
