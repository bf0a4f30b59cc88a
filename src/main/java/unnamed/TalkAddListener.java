/*
 * Multi-purpose listener for TalkAddActivity that implements nine callback interfaces and forwards
 * each to a static handler on the stored activity. Area picker, date picker and person-info
 * callbacks ignore the index. Item clicks, image adding, string dialog results and list results
 * each switch on the same index, over distinct ranges: 0 for clicks, 1–2 for strings, 3–9 for
 * lists and 14–15 for image adding. Each switch has its own default, so an instance only behaves
 * as intended for the callback its index was chosen for.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.adapter.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Date;
import java.util.List;

public final class TalkAddListener implements TalkNeiRongAdapter.OnItemClickListener, DialogUtils.OnResult, FactoryUtils.OnAreaListDataCallback, FactoryUtils.OnZiDianDataCallback, AreaPickerViewDialog.AreaPickerViewCallback, OnTimeSelectListener, FactoryUtils.OnWorksDataCallback, ImageAddUtil.OnImageAddListener, FactoryUtils.OnPeoInfoDataCallback {
    public final int index;
    public final TalkAddActivity activity;

    public TalkAddListener(TalkAddActivity talkAddActivity, int index) {
        this.index = index;
        this.activity = talkAddActivity;
    }

    @Override
    public final void callback(List list, List list2) {
        // Both lists from the area picker are passed on unchanged, whatever the index.
        TalkAddActivity.onAreaPicked(this.activity, list, list2);
    }

    @Override
    public final void onAdd() {
        // Only 14 and 15 are matched; any other value, such as an instance built with index 3 for
        // province data, opens the insights source dialog if used here.
        switch (this.index) {
            case 14:
                TalkAddActivity.showImageSourceDialog(this.activity);
                return;
            case 15:
                TalkAddActivity.showAttachmentSourceDialog(this.activity);
                return;
            default:
                TalkAddActivity.showInsightsSourceDialog(this.activity);
                return;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Index 0 calls openTalkContent; any other value calls openTalkContentFromData with the
        // same position.
        switch (this.index) {
            case 0:
                TalkAddActivity.openTalkContent(this.activity, position);
                return;
            default:
                TalkAddActivity.openTalkContentFromData(this.activity, position);
                return;
        }
    }

    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        // Person info is forwarded to fillPeopleInfo regardless of the index.
        TalkAddActivity.fillPeopleInfo(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // The chosen date and the view the picker was shown for go to onDatePicked, regardless of
        // the index.
        TalkAddActivity.onDatePicked(this.activity, date, view);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        // Index 1 is insights and 2 attachments; any other value, including 0, is treated as an
        // image source choice.
        switch (this.index) {
            case 1:
                TalkAddActivity.onInsightsSourceChosen(this.activity, str, str2);
                return;
            case 2:
                TalkAddActivity.onAttachmentSourceChosen(this.activity, str, str2);
                return;
            default:
                TalkAddActivity.onImageSourceChosen(this.activity, str, str2);
                return;
        }
    }

    @Override
    public final void onSuccess(List list) {
        // Indexes 3 to 9 cover the province, city, district and town steps, the area text and the
        // two choice lists; 10, and any other unmatched value, ends in showWorkChoices.
        switch (this.index) {
            case 3:
                TalkAddActivity.onProvinceSelected(this.activity, list);
                return;
            case 4:
                TalkAddActivity.onCitySelected(this.activity, list);
                return;
            case 5:
                TalkAddActivity.onDistrictSelected(this.activity, list);
                return;
            case 6:
                TalkAddActivity.onTownSelected(this.activity, list);
                return;
            case 7:
                TalkAddActivity.showAreaText(this.activity, list);
                return;
            case 8:
                TalkAddActivity.showFangShiChoices(this.activity, list);
                return;
            case 9:
                TalkAddActivity.showTalkTypeChoices(this.activity, list);
                return;
            default:
                TalkAddActivity.showWorkChoices(this.activity, list);
                return;
        }
    }
}
