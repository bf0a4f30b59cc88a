/*
 * Wraps a scheme-to-color computation as a Function. Given a DynamicScheme, it forwards its three
 * stored functions and that scheme to one of two static DynamicColor helpers, and the kind fixed
 * at construction decides which helper runs on every call.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFunction6 implements Function {
    public final Function first;
    public final Function second;
    public final Function third;
    /**
     * 0 routes to DynamicColor.j; every other value routes to DynamicColor.s.
     */
    public final int kind;

    public DynamicColorFunction6(int kind, Function first, Function second, Function third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object dynamicScheme ) {
        return switch (this.kind) {
            case 0 -> DynamicColor.j(this.first, this.second, this.third, (DynamicScheme) dynamicScheme );
            default -> DynamicColor.s(this.first, this.second, this.third, (DynamicScheme) dynamicScheme );
        };
    }
}
