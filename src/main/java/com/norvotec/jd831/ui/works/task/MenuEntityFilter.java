/*
 * Untyped Predicate that casts each item to MenuEntity and defers to
 * TaskCenMenuListCallback.filterMenuEntity, so any other item type throws ClassCastException.
 */
package com.norvotec.jd831.ui.works.task;

import com.norvotec.jd831.bean.MenuEntity;

import java.util.function.Predicate;

/**
 * 菜单项过滤条件，交给 TaskCenMenuListCallback 判断
 */
public final class MenuEntityFilter implements Predicate {
    @Override
    public final boolean test(Object itemss) {
        return TaskCenMenuListCallback.filterMenuEntity((MenuEntity) itemss);
    }
}
