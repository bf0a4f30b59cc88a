/*
 * Bridges java.util.function.Consumer to the androidx Consumer so a Location callback can be
 * passed where the Java type is required. Each accepted object is cast to Location, so anything
 * else throws ClassCastException.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer {
    public final androidx.core.util.Consumer consumer;

    public LocationConsumerAdapter(androidx.core.util.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        this.consumer.accept((Location) obj);
    }
}
