/*
 * Supplies an empty value whose kind depends on mode: an RxJava empty Flowable, Maybe or
 * Observable, or the result of a helper in the emoji flatbuffer package.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

public final class EmptySupplier implements Supplier {
    public final int mode;

    public EmptySupplier(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Mode 0 gives the helper's result, 1 a Flowable and 2 a Maybe. Any other value returns an
        // empty Observable.
        switch (this.mode) {
            case 0:
                return Utf8Old.a();
            case 1:
                return Flowable.empty();
            case 2:
                return Maybe.empty();
            default:
                return Observable.empty();
        }
    }
}
