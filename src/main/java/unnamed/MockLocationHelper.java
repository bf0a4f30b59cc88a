/*
 * Hands the location list directly to the callback's onSuccess on the calling thread.
 */
package unnamed;

import com.norvotec.jd831.utils.MockLocationGenerator;

import java.util.List;
import java.util.Map;

public final class MockLocationHelper {
    public static void deliverLocationList(final MockLocationGenerator.MockLocationCallback callback, final List list, final Map map) {
        callback.onSuccess(list);
    }
}
