package unnamed;

import com.lannelix.base.view.recycle.XRecyclerViewAdapter;

/**
 * Stateless static helpers for the list adapters.
 */
public final class AdapterHelpers {

    /**
     * The person header goes first in the list.
     */
    public static void bindTopHolder(XRecyclerViewAdapter adapter) {
        StringHelpers.bindTopHolder(adapter);
    }

    public static void clearData(XRecyclerViewAdapter adapter, int index) {
        AppUiHelpers.setDataEmpty(adapter, index);
    }
}
