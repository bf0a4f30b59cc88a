/*
 * Adapts one object to an item-click callback and a two-string dialog callback. Each call casts
 * the stored target to the type that path expects and forwards to a static handler on it.
 */
package com.norvotec.jd831.ui.works.place;

import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.utils.DialogUtils;

// Shared listener; index selects which target handles the dialog result
public final class IndexedResultListener implements PlaceUserAdapter.OnItemClickListener, DialogUtils.OnResult {
    public final int index;
    public final Object target;

    @Override // com.norvotec.jd831.adapter.PlaceUserAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // Ignores index, so the target must be a PaiChaPlaceAddActivity$1. The clicked position
        // goes through unchanged.
        PaiChaPlaceAddActivity$1.openPlaceUserAdd((PaiChaPlaceAddActivity$1) this.target, i);
    }

    @Override // com.norvotec.jd831.utils.DialogUtils.OnResult
    public final void onSuccess(String first, String second) {
        // Only index 1 reaches the code-info screen; any other value, such as 0 or 2, goes to the
        // message-edit screen.
        switch (this.index) {
            case 1:
                PaiChaPlaceCodeInfoActivity.openMapNavigation((PaiChaPlaceCodeInfoActivity) this.target, first, second);
                return;
            default:
                PaiChaPlaceMsgEditActivity.handleMapChoice((PaiChaPlaceMsgEditActivity) this.target, first, second);
                return;
        }
    }

    public IndexedResultListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
