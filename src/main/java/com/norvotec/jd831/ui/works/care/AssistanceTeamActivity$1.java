package com.norvotec.jd831.ui.works.care;

import com.norvotec.jd831.bean.TalkMuBanListEntity;

/**
 * The template-list callback of AssistanceTeamActivity under the name that ListenerDelegate
 * reaches when a template is picked from the list dialog: its content is loaded by mbbh.
 */
class AssistanceTeamActivity$1 {

    final AssistanceTeamActivity this$0;

    AssistanceTeamActivity$1(final AssistanceTeamActivity this$0) {
        this.this$0 = this$0;
    }

    public static void onMuBanSelected(AssistanceTeamActivity$1 callback, TalkMuBanListEntity entity) {
        callback.this$0.getMuBanData(entity.getMbbh());
    }
}
