package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless static helper for the task-list refresh event.
 */
public final class EventHelper {

    public static void postTaskEntity(EventBus eventBus) {
        AppUiHelpers.postTaskEntity(eventBus);
    }
}
