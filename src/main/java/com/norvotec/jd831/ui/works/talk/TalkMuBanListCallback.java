/*
 * Handles the template-list response. On status 0 it opens the list dialog with a listener owned
 * by this callback. When a template is picked, the listener calls back here and the activity loads
 * that template's rows by its mbbh. A non-zero status, a failure and the finish event are all
 * ignored.
 */
package com.norvotec.jd831.ui.works.talk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.List;

class TalkMuBanListCallback implements XHttpResponseCallBack {
    final TalkNeiRongActivity activity;

    public TalkMuBanListCallback(TalkNeiRongActivity activity) {
        this.activity = activity;
    }

    // Called when a template is picked in the list dialog
    public static void forwardMuBanSelected(TalkMuBanListCallback callback, TalkMuBanListEntity item) {
        callback.selectMuBan(item);
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        XResultData<List<TalkMuBanListEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<TalkMuBanListEntity>>>() {}.getType());
        if(resultData.getStatus() == 0){
            // The item overload of the listener ignores kind and always casts its owner back to
            // this class.
            DialogUtils.showMuBanListDialog(activity,resultData.getData(),new ActivityActionListener(this, 1));
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {}

    @Override
    public void onFinished() {}

    private void selectMuBan(TalkMuBanListEntity item) {
        activity.getMuBanData(item.getMbbh());
    }
}
