/*
 * Supplier that converts a Kotlin Sequence into a java.util.stream.Stream through
 * StreamsKt.asStream, calling it anew on each get().
 */
package unnamed;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class SequenceSupplier
implements Supplier {
    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object get() {
        Object stream = StreamsKt.asStream(this.sequence);
        return stream;
    }
}
