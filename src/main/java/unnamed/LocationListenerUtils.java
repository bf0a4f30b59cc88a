/*
 * Static helpers that deliver location callbacks to a LocationListenerCompat. Only the batch
 * method does work; the GPS-event, provider and status helpers have empty bodies and so drop their
 * events.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerUtils {
    public static void notifyGpsEvent(LocationListenerCompat locationListenerCompat, int event) {
    }

    /**
     * Replays a batch as single updates in list order, casting each element to Location. An empty
     * list makes no call.
     */
    public static void notifyLocationsChanged(LocationListenerCompat locationListenerCompat, @NonNull List list) {
        int count = list.size();
        int i = 0;
        while (i < count) {
            locationListenerCompat.onLocationChanged((Location)list.get(i));
            ++i;
        }
    }

    public static void notifyProviderDisabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void notifyProviderEnabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void notifyStatusChanged(LocationListenerCompat locationListenerCompat, @NonNull String provider, int status, @Nullable Bundle bundle) {
    }
}
