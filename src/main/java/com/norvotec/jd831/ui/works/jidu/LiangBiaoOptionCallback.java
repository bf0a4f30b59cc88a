package com.norvotec.jd831.ui.works.jidu;

import com.norvotec.jd831.bean.LiangHuaEntity;

/**
 * The question-list callback of PingGuLiangBiaoActivity under the name that CallbackRouter
 * (branch 1) reaches when an option is tapped: the option is marked and kept as the pending answer
 * for the current page.
 */
class LiangBiaoOptionCallback {

    final PingGuLiangBiaoActivity activity;

    LiangBiaoOptionCallback(final PingGuLiangBiaoActivity activity) {
        this.activity = activity;
    }

    public static void onItemSelected(LiangBiaoOptionCallback callback, LiangHuaEntity entity, LiangHuaEntity.LhpgXxListBean bean, int position) {
        callback.activity.pingGuLbAdapter.setLast(position);
        callback.activity.liangHuaBean = entity;
        callback.activity.xxListBeanData = bean;
    }
}
