/*
 * Handles the work-menu response, parsed as a list of MenuEntity items. The gzjh and jdpg items
 * are dropped unless the loaded person's ryyjzt code is "1" or "2". The rest pass through
 * StrUtils.removeDuplicateWithOrder and are shown in the activity's four-column grid. Tapping an
 * item passes its gnbsf, the person entity, peoId and yyjzbhOne to MenuUtil.workJumpActivity.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.MenuUtil;
import com.norvotec.jd831.utils.StrUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class PeopleWorkMenuCallback implements XHttpResponseCallBack {
    public PeopleWorkMenuCallback(PeopleInfoActivity activity) {
        this.activity = activity;
    }

    final PeopleInfoActivity activity;

    @Override
    public void onSuccess(String response) {
        Gson gs = new Gson();
        Type type = new PeopleWorkMenuResultType().getType();
        XResultData<List<MenuEntity>> data = gs.fromJson(response, type);
        // A non-zero status, missing data or an empty list leaves the grid as it was.
        if (data.getStatus() == 0 && data.getData() != null && data.getData().size() > 0) {

            boolean isGzjh = false;//默认不显示工作计划

            // Example: code "2" keeps gzjh and jdpg. Code "3", a missing ryyjzt or no loaded
            // entity drops them, while every other item is kept.
            if (activity.peopleListEntity != null && activity.peopleListEntity.getRyyjzt() != null) {
                String ryezt = activity.peopleListEntity.getRyyjzt().getCode();
                if (!TextUtils.isEmpty(ryezt)) {
                    if ("1".equals(ryezt) || "2".equals(ryezt)) {
                        isGzjh = true;
                    }
                }
            }

            List<MenuEntity> filter = new ArrayList<>();

            for (MenuEntity menuItem : data.getData()) {
                if ("gzjh".equals(menuItem.getGnbsf()) || "jdpg".equals(menuItem.getGnbsf())) {

                    if (isGzjh) {
                        filter.add(menuItem);
                    }
                } else {
                    filter.add(menuItem);
                }
            }

            WorkMenuAllAdapter workMentuAllAdapter = new WorkMenuAllAdapter(activity, StrUtils.removeDuplicateWithOrder(filter));
            activity.binding.mRecycle.setAdapter(workMentuAllAdapter);
            workMentuAllAdapter.setOnItemClickListener((menuEntity, position) -> openWorkMenu(menuEntity, position));
        }

    }

    @Override
    public void onFailed(int error, String msg) {

    }

    @Override
    public void onFinished() {

    }

    public static void jumpToWorkMenu(PeopleWorkMenuCallback callback, MenuEntity menuEntity, int position) {
        callback.openWorkMenu(menuEntity, position);
    }

    //打开对应功能模块
    private void openWorkMenu(MenuEntity menuEntity, int position) {

        // Activity fields are read at tap time, so values from a later reload are used.
        MenuUtil.workJumpActivity(activity, menuEntity.getGnbsf(), activity.peopleListEntity, activity.peoId, activity.yyjzbhOne);

    }
}
