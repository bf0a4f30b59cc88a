/*
 * Static helpers that each read one duration metric from an Android FrameMetrics record, plus two
 * helpers that turn an Iterator into a sequential Stream by way of a Spliterator. The metric
 * helpers are independent of each other; the stream helpers chain as
 * spliteratorToStream(iteratorToSpliterator(it)).
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class FrameMetricsUtils {

    /**
     * Each metric getter returns the value FrameMetrics reports for its constant, which the
     * platform gives in nanoseconds.
     */
    public static long swapBuffersDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
    }

    public static long commandIssueDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
    }

    public static long unknownDelayDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    public static long animationDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
    }

    public static long totalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }

    /**
     * Characteristics 0 declares no order, size or distinctness, and the size is unknown, so the
     * resulting stream cannot presize or split by known size.
     */
    public static Spliterator iteratorToSpliterator(Iterator iterator) {
        return Spliterators.spliteratorUnknownSize(iterator, 0);
    }

    /**
     * false makes the stream sequential; it pulls from the iterator lazily, so the iterator can be
     * consumed only once.
     */
    public static Stream spliteratorToStream(Spliterator spliterator) {
        return StreamSupport.stream(spliterator, false);
    }

    public static long inputHandlingDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }

    public static long layoutMeasureDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }

    public static long drawDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
    }

    public static long syncDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
    }
}
