/*
 * Wraps one of thirty static calls in java.util.function.Function so a call can be passed around
 * as a value, with the index fixed at construction picking which one apply runs. Index 0 expects a
 * Double argument; all other indexes expect a DynamicScheme. Function is used raw, so the compiler
 * checks no argument types, and a wrong argument surfaces as ClassCastException inside apply.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Values 0 to 28 select a named case; 29 and every other value, negatives included, take the
     * default branch.
     */
    public final int index;

    public DynamicColorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object value) {
        // Each branch returns its callee's result as a plain Object, so the caller must cast it
        // back to the type it expects.
        switch (this.index) {
            case 0:
                // The only branch that takes a Double rather than a DynamicScheme, and the only
                // one that calls DynamicColor instead of MaterialDynamicColors.
                return DynamicColor.i((Double) value);
            case 1:
                return MaterialDynamicColors.Q1((DynamicScheme) value);
            case 2:
                return MaterialDynamicColors.r0((DynamicScheme) value);
            case 3:
                return MaterialDynamicColors.o((DynamicScheme) value);
            case 4:
                return MaterialDynamicColors.g((DynamicScheme) value);
            case 5:
                return MaterialDynamicColors.g0((DynamicScheme) value);
            case 6:
                return MaterialDynamicColors.A0((DynamicScheme) value);
            case 7:
                return MaterialDynamicColors.M((DynamicScheme) value);
            case 8:
                return MaterialDynamicColors.I1((DynamicScheme) value);
            case 9:
                return MaterialDynamicColors.u1((DynamicScheme) value);
            case 10:
                return MaterialDynamicColors.j0((DynamicScheme) value);
            case 11:
                return MaterialDynamicColors.x0((DynamicScheme) value);
            case 12:
                return MaterialDynamicColors.Z((DynamicScheme) value);
            case 13:
                return MaterialDynamicColors.Y0((DynamicScheme) value);
            case 14:
                return MaterialDynamicColors.G((DynamicScheme) value);
            case 15:
                return MaterialDynamicColors.M0((DynamicScheme) value);
            case 16:
                return MaterialDynamicColors.O0((DynamicScheme) value);
            case 17:
                return MaterialDynamicColors.j((DynamicScheme) value);
            case 18:
                return MaterialDynamicColors.Q0((DynamicScheme) value);
            case 19:
                return MaterialDynamicColors.M1((DynamicScheme) value);
            case 20:
                return MaterialDynamicColors.l1((DynamicScheme) value);
            case 21:
                return MaterialDynamicColors.k((DynamicScheme) value);
            case 22:
                return MaterialDynamicColors.a0((DynamicScheme) value);
            case 23:
                return MaterialDynamicColors.x((DynamicScheme) value);
            case 24:
                return MaterialDynamicColors.T((DynamicScheme) value);
            case 25:
                return MaterialDynamicColors.J1((DynamicScheme) value);
            case 26:
                return MaterialDynamicColors.f((DynamicScheme) value);
            case 27:
                return MaterialDynamicColors.d((DynamicScheme) value);
            case 28:
                return MaterialDynamicColors.E0((DynamicScheme) value);
            default:
                return MaterialDynamicColors.R0((DynamicScheme) value);
        }
    }
}
