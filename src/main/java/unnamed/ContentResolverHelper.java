/*
 * Static pass-throughs to platform calls from API level 26: Bundle-based ContentResolver queries
 * and Context.startForegroundService.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class ContentResolverHelper {
    public static Cursor queryCursor(ContentResolver contentResolver, Uri uri, Bundle queryArgs) {
        // A null projection asks the provider for all columns. The null cancellation signal means
        // the query cannot be cancelled.
        return contentResolver.query(uri, null, queryArgs, null);
    }

    public static Cursor queryCursorWithColumns(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
        // Same as queryCursor, but only the columns named in projection are requested.
        return contentResolver.query(uri, projection, queryArgs, null);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
