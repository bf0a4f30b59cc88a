/*
 * Wraps a fixed choice among thirty static MaterialDynamicColors methods as a
 * java.util.function.Function, so callers can pass the choice around as a value. The int given at
 * construction is final, so one instance always calls the same method. apply casts its argument to
 * DynamicScheme and returns the method's result as Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Uses the raw Function type, so apply takes and returns Object. A caller must cast the result,
 * and passing an object that is not a DynamicScheme throws ClassCastException inside apply.
 */
public final class MaterialColorFunction implements Function {
    /**
     * Selectors 0 to 28 are each tied to their own method. Any other value is not rejected and
     * maps to the default branch.
     */
    public final int type;

    public MaterialColorFunction(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Example: new MaterialColorFunction(16).apply(scheme) returns
        // MaterialDynamicColors.m(scheme), while type 29 or -3 reaches
        // MaterialDynamicColors.A(scheme). Renumbering these cases changes what every existing
        // instance returns, so the codes must stay in step with the constructor's callers.
        switch (this.type) {
            case 0:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.r1((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.f0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.U1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.i0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.B0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.W((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.m((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o1((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.G1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.q0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.z0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.w((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.y((DynamicScheme) obj);
            default:
                return MaterialDynamicColors.A((DynamicScheme) obj);
        }
    }
}
