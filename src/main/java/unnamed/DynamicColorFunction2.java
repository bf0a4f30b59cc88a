/*
 * Raw Function that takes a DynamicScheme and returns the result of one of three DynamicColor
 * static methods. Each is called with the int value stored at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    // Selects which DynamicColor function is applied.
    public final int id;
    public final int value;

    public DynamicColorFunction2(int value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object apply(Object scheme) {
        // The argument is cast to DynamicScheme, so any other type throws ClassCastException. Ids
        // other than 0 and 1 use DynamicColor.l.
        switch (this.id) {
            case 0:
                return DynamicColor.o(this.value, (DynamicScheme) scheme);
            case 1:
                return DynamicColor.n(this.value, (DynamicScheme) scheme);
            default:
                return DynamicColor.l(this.value, (DynamicScheme) scheme);
        }
    }
}
