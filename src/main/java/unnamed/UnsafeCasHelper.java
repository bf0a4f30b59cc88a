package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

import sun.misc.Unsafe;

/**
 * Retries a compare-and-swap on a field while it still holds the expected node.
 */
public final class UnsafeCasHelper {

    public static boolean compareAndSetNode(Unsafe unsafe, Object obj, long offset, LinkedQueueNode old, Object set) {
        for (;;) {
            if (unsafe.compareAndSwapObject(obj, offset, old, set)) {
                return true;
            }
            // Retry only while the field still holds old by reference; once another value is
            // there, report failure.
            if (unsafe.getObject(obj, offset) != old) {
                return false;
            }
        }
    }
}
