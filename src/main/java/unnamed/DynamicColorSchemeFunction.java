/*
 * Exposes one of four Material color-utility calls as a java.util.function.Function, so it can be
 * passed wherever a one-argument function is expected. The stored target is cast to the type the
 * chosen call needs. The argument is cast to DynamicScheme for indices 0 to 2 and to Hct
 * otherwise.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicColorSchemeFunction implements Function {
    // Selects which color computation this instance forwards to.
    public final int index;
    public final Object target;

    public DynamicColorSchemeFunction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // A non-null target or argument of the wrong type for the index raises ClassCastException
        // at the cast, before any call is made.
        switch (this.index) {
            case 0:
                return DynamicColor.c((DynamicColor) this.target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.b((TonalPalette) this.target, (DynamicScheme) obj);
            case 2:
                return DynamicColor.d((Hct) this.target, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.target, (Hct) obj);
        }
    }
}
