/*
 * Loads the menu list for TaskCenListActivity and reads and updates that activity's fields type,
 * jumpPage, choiceMenuListAdapter and binding. A JSON reply becomes a list of MenuEntity; when
 * type is "2", matching entries are removed. The activity then recounts its menus, and the list is
 * sorted and shown in a new TaskChoiceMenuListAdapter. One item is selected: the entry whose gnbsf
 * equals jumpPage, or else the first entry, which is also recorded and displayed. Later item
 * clicks go through applyMenuSelection, which needs the adapter this callback installs.
 */
package com.norvotec.jd831.ui.works.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.adapter.TaskChoiceMenuListAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.databinding.ActivityTaskCenListBinding;

import java.util.Collections;
import java.util.List;

import unnamed.AndroidCompatUtil;

class TaskCenMenuListCallback implements XHttpResponseCallBack {
    final TaskCenListActivity activity;

    public TaskCenMenuListCallback(TaskCenListActivity activity) {
        this.activity = activity;
    }

    /**
     * Static forwarder to applyMenuSelection, so the receiver's activity must already hold the
     * adapter built in onSuccess.
     */
    public static void handleMenuItemClick(TaskCenMenuListCallback receiver, MenuEntity item, int position) {
        receiver.applyMenuSelection(item, position);
    }
    /**
     * Calling equals on the literal means a null gnbsf gives false instead of throwing.
     */
    public static boolean filterMenuEntity(MenuEntity entity) {
        return "mfjc".equals(entity.getGnbsf());
    }
    // 静态助手方法
    private static int compareLbSl(MenuEntity a, MenuEntity b) {
        // A null or non-numeric count fails to parse and counts as 0; comparing b to a gives
        // descending order, e.g. "5", "12", null sort as 12, 5, 0.
        int aVal = 0, bVal = 0;
        try { aVal = Integer.parseInt(a.getLbSl()); } catch (Exception ignored) {}
        try { bVal = Integer.parseInt(b.getLbSl()); } catch (Exception ignored) {}
        return Integer.compare(bVal, aVal);
    }

    /**
     * Moves the adapter's highlight and shows that menu's data, but leaves jumpPage unchanged.
     */
    private void applyMenuSelection(MenuEntity item, int position) {
        activity.choiceMenuListAdapter.setLast(position);
        activity.showIndexData(item.getGnbsf());
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        XResultData<List<MenuEntity>> resultInfo = gson.fromJson(result, new TypeToken<XResultData<List<MenuEntity>>>() {
        }.getType());
        if (resultInfo.getStatus() == 0) {
            if (resultInfo.getData() != null) {
                if ("2".equals(activity.type)) {
                    // Removal runs before the counts and the sort, so both see only the remaining
                    // entries.
                    AndroidCompatUtil.removeMatching(resultInfo.getData(), new MenuEntityFilter());
                }
                // If filtering empties the list, the old adapter stays and no click listener is
                // set.
                if (resultInfo.getData().size() > 0) {
                    activity.updateWsjcMenuCount(resultInfo.getData());
                    activity.updateMfjcMenuCount(resultInfo.getData());
                    Collections.sort(resultInfo.getData(), (a, b) -> compareLbSl(a, b));
                    activity.choiceMenuListAdapter = new TaskChoiceMenuListAdapter(activity, resultInfo.getData());
                    ((ActivityTaskCenListBinding) activity.binding).mRecycleChoice.setAdapter(activity.choiceMenuListAdapter);
                    if (!TextUtils.isEmpty(activity.jumpPage)) {
                        for (int i = 0; i < resultInfo.getData().size(); i++) {
                            // If no entry matches, no item is highlighted and showIndexData is not
                            // called from here.
                            if (resultInfo.getData().get(i).getGnbsf().equals(activity.jumpPage)) {
                                activity.choiceMenuListAdapter.setLast(i);
                                break;
                            }
                        }
                    } else {
                        activity.choiceMenuListAdapter.setLast(0);
                        // Recording the first menu's gnbsf means a later reload reselects it
                        // through the jumpPage branch.
                        activity.jumpPage = resultInfo.getData().get(0).getGnbsf();
                        activity.showIndexData(resultInfo.getData().get(0).getGnbsf());
                    }
                    activity.choiceMenuListAdapter.setOnItemClickListener((item, position) -> applyMenuSelection(item, position));
                }
            }
        }
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onFinished() {
    }
}
