/*
 * Handles the response of the reporting-tips request that QiYeMagNewFragment.getBaoBeibTiShi
 * sends. It parses a status-wrapped list of BaoBeiTsBean and then does one of three things: it
 * opens the fragment's tips dialog, it updates the page for the warehouse now shown, or it closes
 * the dialog. The dialog closes when the status is non-zero, when the list is empty, or when the
 * request fails. Button results from the dialog come back through handleSuccessResult, which
 * re-runs the tips request.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.BaoBeiTsBean;

import java.util.List;

class QiYeMagNewBaoBeiTsCallback implements XHttpResponseCallBack {

    /**
     * 所属的企业管理页面
     */
    final QiYeMagNewFragment outerFragment;

    /**
     * 构造报备提示的请求回调
     *
     * @param fragment 企业管理页面
     */
    public QiYeMagNewBaoBeiTsCallback(QiYeMagNewFragment fragment) {
        outerFragment = fragment;
    }

    public static void dispatchOnSuccess(QiYeMagNewBaoBeiTsCallback callback, String result, String extra) {
        callback.handleSuccessResult(result, extra);
    }

    /**
     * 弹框操作结果的处理
     *
     * @param result 结果1
     * @param extra  结果2
     */
    private void handleSuccessResult(String result, String extra) {
        // The dialog's bt_sx button always passes "1", so pressing it reloads the tips, and the
        // new response then updates or closes the dialog.
        if (!TextUtils.isEmpty(result)) {
            //结果不为空时重新获取报备提示
            outerFragment.getBaoBeibTiShi();
        }
    }

    /**
     * 请求失败时关闭弹框
     *
     * @param i 错误码
     * @param s 错误信息
     */
    @Override
    public void onFailed(int i, String s) {
        outerFragment.closeDialog();
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(String result) {

        XResultData<List<BaoBeiTsBean>> data = new Gson().fromJson(result, new QiYeMagNewBaoBeiTsListType(this).getType());
        if (data.getStatus() == 0) {
            //有 需要报备的数据，则直接展示
            if (data.getData() != null && data.getData().size() > 0) {
                //dialog为空
                if (outerFragment.mDialog == null) {
                    // showCrkZp also stores the dialog in mDialog itself. Responses that arrive
                    // while mDialog is set go to dialogUpdateData, so the pages built here stay in
                    // place.
                    outerFragment.mDialog = outerFragment.showCrkZp(outerFragment.getActivity(), data.getData(), this::handleSuccessResult);
                    outerFragment.mDialog.show();
                } else {
                    //假如存在 需要进行的 则展示对应的数据
                    outerFragment.dialogUpdateData(data.getData());
                }
            } else {
                outerFragment.closeDialog();
            }
        } else {
            outerFragment.closeDialog();
        }
    }
}
