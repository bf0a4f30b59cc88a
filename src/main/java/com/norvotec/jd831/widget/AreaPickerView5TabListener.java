/*
 * Static forwarders that let the picker's listener code reach AreaPickerTabListener through this
 * interface type. Each method casts owner to AreaPickerTabListener and passes its remaining
 * arguments unchanged to the matching static call method on that class, returning nothing. The
 * interface declares no abstract methods and holds no state; all state lives in the owner passed
 * in. Methods come in three shapes: list binding takes a RecyclerView and a list, row picks add
 * the tapped item and its position, and finishing picks drop the RecyclerView.
 */
package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * The type of AreaPickerView5Dialog's tab listener that PickerView5Listener and
 * PickerView5ItemListener hold as their owner. AreaPickerTabListener is that listener and
 * implements this type; each entry below runs the AreaPickerTabListener step for the listener code
 * that installed it. Variants of one step differ only in the codes they install next.
 */
interface AreaPickerView5TabListener {

    // PickerView5Listener.onSuccess, codes 8, 0, 9, 1, 4, 6, 2, 17, 5 and 18: the list a pick loaded
    static void bindCityTabList(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        // The cast throws ClassCastException when owner is any other implementation of this
        // interface, while a null owner casts without error and reaches the callee as null.
        AreaPickerTabListener.callBindCityTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    /**
     * Same forwarding as bindCityTabList; data goes through as is, null or empty included, so any
     * check on it lies in the callee.
     */
    static void bindAreaTabList(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindAreaTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindTownTabListC(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListC((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindStreetTabList(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    /**
     * This and bindStreetTabListB share bindStreetTabList's signature but each forwards to a
     * distinct callee, so the caller chooses the variant by the step it must reach.
     */
    static void bindStreetTabListAlt(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabListAlt((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindStreetTabListB(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabListB((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindTownTabList(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindTownTabListAlt(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListAlt((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindTownTabListB(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListB((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void bindTownTabListD(AreaPickerView5TabListener owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListD((AreaPickerTabListener) owner, recyclerView, data);
    }

    // PickerView5Listener.onItemClick, codes 10, 11, 19, 12, 16, 3, 13, 14, 15 and 7: a tapped row
    static void onProvincePicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        // Row picks pass the tapped row's position unchanged, with no bounds check here, next to
        // the item and the RecyclerView.
        AreaPickerTabListener.callProvincePicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onCityPicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callCityPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onCityPickedAlt(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callCityPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onAreaPicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onAreaPickedAlt(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onAreaTabPicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaTabPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onStreetPicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onStreetPickedAlt(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    /**
     * onStreetTabPicked and onStreetTabPickedC differ only in their target, so swapping the two
     * routes a tap to the other callee.
     */
    static void onStreetTabPicked(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetTabPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void onStreetTabPickedC(AreaPickerView5TabListener owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetTabPickedC((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    // PickerView5ItemListener, codes 2, 0, 1, 3 and 4: the final 社区 pick
    static void onTownTabFinished(AreaPickerView5TabListener owner, AreaEntity item, int position) {
        // Finishing calls take no RecyclerView, so the callee gets only the picked item and its
        // position.
        AreaPickerTabListener.callTownTabFinished((AreaPickerTabListener) owner, item, position);
    }

    static void onTownFinishedB(AreaPickerView5TabListener owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedB((AreaPickerTabListener) owner, item, position);
    }

    static void onTownFinishedC(AreaPickerView5TabListener owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedC((AreaPickerTabListener) owner, item, position);
    }

    static void onTownFinishedAlt(AreaPickerView5TabListener owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedAlt((AreaPickerTabListener) owner, item, position);
    }

    static void onTownFinishedD(AreaPickerView5TabListener owner, AreaEntity item, int position) {
        // Like every entry here it adds no behavior of its own, so any change to this step belongs
        // in callTownFinishedD.
        AreaPickerTabListener.callTownFinishedD((AreaPickerTabListener) owner, item, position);
    }
}
