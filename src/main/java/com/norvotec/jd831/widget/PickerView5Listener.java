package com.norvotec.jd831.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

/**
 * 按 type 把列表加载结果和条目点击分发给 AreaPickerView5Dialog$1 中对应的回调
 */
public final class PickerView5Listener implements AreaPickerView5Dialog.OnResult, ProvinceAdapter.OnItemClickListener {

    public final AreaPickerView5Dialog$1 owner;
    public final RecyclerView recyclerView;
    /**
     * Fixed at construction. Values 0-17 are split between the two methods: 3, 7 and 10-16 go to
     * clicks, and the rest go to loaded lists.
     */
    public final int type; // 选择要调用的回调

    public PickerView5Listener(AreaPickerView5Dialog$1 owner, RecyclerView recyclerView, int type) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    /**
     * Any value outside these nine cases, including click values such as 3 and anything from 18
     * up, reaches showTownList$17.
     */
    @Override
    public final void onSuccess(List<AreaEntity> data) {
        switch (type) {
            case 0: AreaPickerView5Dialog$1.lambda$showStreetList$29(owner, recyclerView, data); break;
            case 1: AreaPickerView5Dialog$1.lambda$showTownList$40(owner, recyclerView, data); break;
            case 2: AreaPickerView5Dialog$1.lambda$showTownList$16(owner, recyclerView, data); break;
            case 4: AreaPickerView5Dialog$1.lambda$showTownList$27(owner, recyclerView, data); break;
            case 5: AreaPickerView5Dialog$1.lambda$showTownOnlyList$31(owner, recyclerView, data); break;
            case 6: AreaPickerView5Dialog$1.lambda$showTownList$13(owner, recyclerView, data); break;
            case 8: AreaPickerView5Dialog$1.lambda$showTownList$11(owner, recyclerView, data); break;
            case 9: AreaPickerView5Dialog$1.lambda$showTownList$8(owner, recyclerView, data); break;
            case 17: AreaPickerView5Dialog$1.lambda$showTownList$38(owner, recyclerView, data); break;
            default: AreaPickerView5Dialog$1.lambda$showTownList$17(owner, recyclerView, data); break;
        }
    }

    /**
     * Any value outside these nine cases reaches showStreetAdapter$49. A type meant for onSuccess,
     * such as 0, would land there too.
     */
    @Override
    public final void onItemClick(AreaEntity item, int position) {
        switch (type) {
            case 3: AreaPickerView5Dialog$1.lambda$showStreetAdapter$48(owner, recyclerView, item, position); break;
            case 7: AreaPickerView5Dialog$1.lambda$showStreetList$9(owner, recyclerView, item, position); break;
            case 10: AreaPickerView5Dialog$1.lambda$showTownOnlyList$32(owner, recyclerView, item, position); break;
            case 11: AreaPickerView5Dialog$1.lambda$showTownList$33(owner, recyclerView, item, position); break;
            case 12: AreaPickerView5Dialog$1.lambda$showTownList$14(owner, recyclerView, item, position); break;
            case 13: AreaPickerView5Dialog$1.lambda$showStreetAdapter$42(owner, recyclerView, item, position); break;
            case 14: AreaPickerView5Dialog$1.lambda$showTownList$28(owner, recyclerView, item, position); break;
            case 15: AreaPickerView5Dialog$1.lambda$showTownList$39(owner, recyclerView, item, position); break;
            case 16: AreaPickerView5Dialog$1.lambda$showTownList$12(owner, recyclerView, item, position); break;
            default: AreaPickerView5Dialog$1.lambda$showStreetAdapter$49(owner, recyclerView, item, position); break;
        }
    }
}
