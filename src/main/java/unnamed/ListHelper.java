package unnamed;

import java.util.List;

/**
 * Stateless static helper for list look-ups from the end.
 */
public final class ListHelper {

    /**
     * getFromEnd(list, 1) is the last element.
     */
    public static Object getFromEnd(List list, int count) {
        return ProviderHelpers.getFromEnd(list, count);
    }
}
