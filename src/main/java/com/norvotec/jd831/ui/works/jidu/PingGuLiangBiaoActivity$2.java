package com.norvotec.jd831.ui.works.jidu;

import com.norvotec.jd831.bean.LiangHuaEntity;

/**
 * The question-list callback of PingGuLiangBiaoActivity under the name that CallbackRouter
 * (branch 1) reaches when an option is tapped: the option is marked and kept as the pending answer
 * for the current page.
 */
class PingGuLiangBiaoActivity$2 {

    final PingGuLiangBiaoActivity this$0;

    PingGuLiangBiaoActivity$2(final PingGuLiangBiaoActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onItemSelected(PingGuLiangBiaoActivity$2 callback, LiangHuaEntity entity, LiangHuaEntity.LhpgXxListBean bean, int position) {
        callback.this$0.pingGuLbAdapter.setLast(position);
        callback.this$0.liangHuaBean = entity;
        callback.this$0.xxListBeanData = bean;
    }
}
