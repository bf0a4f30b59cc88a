package com.norvotec.jd831.ui.works.care;

import com.norvotec.jd831.bean.TalkMuBanListEntity;

/**
 * The template-list callback of AssistanceTeamActivity under the name that ListenerDelegate
 * reaches when a template is picked from the list dialog: its content is loaded by mbbh.
 */
class MuBanPickCallback {

    final AssistanceTeamActivity activity;

    MuBanPickCallback(final AssistanceTeamActivity activity) {
        this.activity = activity;
    }

    public static void onMuBanSelected(MuBanPickCallback callback, TalkMuBanListEntity entity) {
        callback.activity.getMuBanData(entity.getMbbh());
    }
}
