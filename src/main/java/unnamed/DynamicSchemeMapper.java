/*
 * A java.util.function.Function whose behaviour is fixed by the index given at construction.
 * Indexes 0 to 3 cast the input to DynamicScheme and pass it to one of four MaterialDynamicColors
 * static methods. Indexes 4, 5 and any other value wrap the input as a single-item RxJava
 * Flowable, Maybe or Observable.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    public final int index;

    public DynamicSchemeMapper(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object input) {
        switch (this.index) {
            case 0: {
                return MaterialDynamicColors.q1((DynamicScheme) input);
            }
            case 1: {
                return MaterialDynamicColors.k0((DynamicScheme) input);
            }
            case 2: {
                return MaterialDynamicColors.F0((DynamicScheme) input);
            }
            case 3: {
                return MaterialDynamicColors.K1((DynamicScheme) input);
            }
            case 4: {
                return Flowable.just(input);
            }
            case 5: {
                return Maybe.just(input);
            }
            default: {
                // Reached for 6, for any negative value and for anything above 6.
                return Observable.just(input);
            }
        }
    }
}
