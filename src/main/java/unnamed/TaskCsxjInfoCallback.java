/*
 * Lets one object serve as the time picker, people-info, image-add and dialog result listener for
 * a TaskCsxjInfoActivity. Each event is passed, with the stored activity reference, to a static
 * method on that activity. Only time selection branches on the selector; the other three callbacks
 * ignore it.
 */
package unnamed;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.task.TaskCsxjInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.util.Date;

/* Forwards picker, people-info, image-add and dialog callbacks to TaskCsxjInfoActivity; "which" selects the time handler. */
public final class TaskCsxjInfoCallback implements OnTimeSelectListener, FactoryUtils.OnPeoInfoDataCallback,
        ImageAddUtil.OnImageAddListener, DialogUtils.OnResult {
    public final int which;
    public final TaskCsxjInfoActivity activity;

    public TaskCsxjInfoCallback(TaskCsxjInfoActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // Selector 0 goes to onQjycTimeSelected; any other value goes to onXjBjsjTimeSelected, so
        // an unexpected value is never rejected.
        switch (this.which) {
            case 0:
                TaskCsxjInfoActivity.onQjycTimeSelected(this.activity, date, view);
                return;
            default:
                TaskCsxjInfoActivity.onXjBjsjTimeSelected(this.activity, date, view);
                return;
        }
    }

    /**
     * There are two onSuccess overloads because two interfaces are implemented; Java picks this
     * one for a PeopleInfoEntity argument and the one below for two strings.
     */
    @Override
    public final void onSuccess(PeopleInfoEntity peopleInfoEntity) {
        TaskCsxjInfoActivity.onHeaderInfoLoaded(this.activity, peopleInfoEntity);
    }

    @Override
    public final void onAdd() {
        TaskCsxjInfoActivity.onAddImage(this.activity);
    }

    @Override
    public final void onSuccess(String str, String str2) {
        TaskCsxjInfoActivity.onHeaderResult(this.activity, str, str2);
    }
}
