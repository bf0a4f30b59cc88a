package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * The tab listener of AreaPickerView5Dialog under the name that PickerView5Listener and
 * PickerView5ItemListener hold as their owner. AreaPickerTabListener is that listener and
 * implements this type; each entry below runs the AreaPickerTabListener step for the listener code
 * that installed it. Variants of one step differ only in the codes they install next.
 */
interface AreaPickerView5Dialog$1 {

    // PickerView5Listener.onSuccess, codes 8, 0, 9, 1, 4, 6, 2, 17, 5 and 18: the list a pick loaded
    static void lambda$showTownList$11(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindCityTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showStreetList$29(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindAreaTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$8(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListC((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$40(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$27(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabListAlt((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$13(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindStreetTabListB((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$16(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabList((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$38(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListAlt((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownOnlyList$31(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListB((AreaPickerTabListener) owner, recyclerView, data);
    }

    static void lambda$showTownList$17(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, List<AreaEntity> data) {
        AreaPickerTabListener.callBindTownTabListD((AreaPickerTabListener) owner, recyclerView, data);
    }

    // PickerView5Listener.onItemClick, codes 10, 11, 19, 12, 16, 3, 13, 14, 15 and 7: a tapped row
    static void lambda$showTownOnlyList$32(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callProvincePicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showTownList$33(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callCityPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showStreetAdapter$49(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callCityPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showTownList$14(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showTownList$12(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showStreetAdapter$48(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callAreaTabPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showStreetAdapter$42(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showTownList$28(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetPickedAlt((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showTownList$39(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetTabPicked((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    static void lambda$showStreetList$9(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, AreaEntity item, int position) {
        AreaPickerTabListener.callStreetTabPickedC((AreaPickerTabListener) owner, recyclerView, item, position);
    }

    // PickerView5ItemListener, codes 2, 0, 1, 3 and 4: the final 社区 pick
    static void lambda$showTownOnlyList$30(AreaPickerView5Dialog$1 owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownTabFinished((AreaPickerTabListener) owner, item, position);
    }

    static void lambda$showStreetAdapter$41(AreaPickerView5Dialog$1 owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedB((AreaPickerTabListener) owner, item, position);
    }

    static void lambda$showTownList$35(AreaPickerView5Dialog$1 owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedC((AreaPickerTabListener) owner, item, position);
    }

    static void lambda$showStreetAdapter$53(AreaPickerView5Dialog$1 owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedAlt((AreaPickerTabListener) owner, item, position);
    }

    static void lambda$showTownList$37(AreaPickerView5Dialog$1 owner, AreaEntity item, int position) {
        AreaPickerTabListener.callTownFinishedD((AreaPickerTabListener) owner, item, position);
    }
}
