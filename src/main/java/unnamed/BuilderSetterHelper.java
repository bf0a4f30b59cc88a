/*
 * Static one-line wrappers that each call a single setter on a platform builder or notification
 * style object. They cover content-info builders, notification action builders, big-picture styles
 * and notification builders. None returns a value or keeps state, so every effect lands on the
 * object passed in.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class BuilderSetterHelper {
    /**
     * The flags are written into the given builder, which changes in place and is not returned, so
     * any later calls must be made on that same builder.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    /**
     * bigPicture returns the style, but that return value is dropped here; the style passed in is
     * the one that changes.
     */
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    /**
     * The flag is passed through as given; both true and false are forwarded without any check.
     */
    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean show) {
        bigPictureStyle.showBigPictureWhenCollapsed(show);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }

    /**
     * This and the wrappers below it forward one argument unchanged to the ContentInfo.Builder:
     * source, clip, link URI or extras.
     */
    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
