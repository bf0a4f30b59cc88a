package com.norvotec.jd831.ui.works.yujing;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiYjVideoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * The warning-detail callback of YzdYjInfoActivity.getData, which DialogActionRouter
 * reaches when a risk row is tapped: the snapshot list of the loaded detail opens in
 * ZhuaPaiYjVideoActivity, with the warning time from the intent.
 */
class YzdYjInfoDetailCallback {

    final YzdYjInfoActivity activity;

    YzdYjInfoDetailCallback(final YzdYjInfoActivity activity) {
        this.activity = activity;
    }

    public static void onItemSelected(YzdYjInfoDetailCallback callback, XResultData bean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("list", new Gson().toJson(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps()));
        bundle.putString("time", StrUtils.jieQuTime(callback.activity.yjsj));
        XIntentUtil.redirectToNextActivity(callback.activity, ZhuaPaiYjVideoActivity.class, bundle);
    }
}
