/*
 * Exposes thirty static MaterialDynamicColors lookups, each taking a DynamicScheme, as one
 * Function type chosen by an integer. The only state is the final index, so an instance always
 * picks the same lookup. apply casts its argument and returns whatever that lookup returns,
 * without changing it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorFunction implements Function {
    // Selects which color lookup this instance forwards to.
    public final int index;

    /**
     * Any int is accepted here. Values outside 0 to 28 are not rejected; they all map to the w1
     * lookup.
     */
    public DynamicSchemeColorFunction(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme for every index. A different object type fails with
        // ClassCastException, while null passes the cast and reaches the lookup as is. For
        // example, index 13 returns MaterialDynamicColors.D(scheme), and index 29 or -1 returns
        // w1(scheme).
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.e1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.b1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.j1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.O((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.v1((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.U0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.D((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.u((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.t((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.g1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.m1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Q((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            // Every value not listed above lands here, whether it is 29, negative or larger.
            default:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
        }
    }
}
