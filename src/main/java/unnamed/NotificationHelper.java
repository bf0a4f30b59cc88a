/*
 * Static one-line wrappers that forward a value to the matching Notification.Builder or
 * Notification.Action.Builder setter.
 */
package unnamed;

import android.app.Notification;
import android.content.LocusId;

/**
 * Static wrappers for Notification builder APIs.
 */
public final class NotificationHelper {

    /**
     * These setters exist only on newer Android releases, so callers must check the API level
     * before calling any wrapper here.
     */
    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }

    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setActionContextual(Notification.Action.Builder actionBuilder, boolean contextual) {
        actionBuilder.setContextual(contextual);
    }

    public static void setContextualActions(Notification.Builder builder, boolean allowGenerated) {
        builder.setAllowSystemGeneratedContextualActions(allowGenerated);
    }
}
