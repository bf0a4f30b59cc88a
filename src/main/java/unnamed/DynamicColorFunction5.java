/*
 * Adapts a wrapped Function into a Function over DynamicScheme values. The wrapped function and
 * the scheme are passed to one of two static DynamicColor helpers chosen by kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFunction5 implements Function {
    public final Function function;
    public final int kind;

    public DynamicColorFunction5(int kind, Function function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 calls DynamicColor.q and any other value calls DynamicColor.a. The argument must
        // be a DynamicScheme or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DynamicColor.q(this.function, (DynamicScheme) obj);
            default:
                return DynamicColor.a(this.function, (DynamicScheme) obj);
        }
    }
}
