/*
 * Maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors methods, chosen
 * by mode. Each choice can then be stored and passed as a java.util.function.Function.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/** 按 mode 转发到 MaterialDynamicColors 的函数 */
public final class MaterialDynamicColorFunction implements Function {
    /**
     * Only values 0 through 28 pick a distinct method; every other value, including 29 and
     * negative numbers, uses the default branch.
     */
    public final int mode;
    public MaterialDynamicColorFunction(int mode) { this.mode = mode; }
    @Override
    public final Object apply(Object o) {
        // A non-null argument of another type throws ClassCastException here before any method is
        // called.
        DynamicScheme scheme = (DynamicScheme) o;
        // The instance holds only mode and no scheme, so one function object can be applied to
        // many schemes in turn.
        switch (mode) {
            case  0: return MaterialDynamicColors.C1(scheme);
            case  1: return MaterialDynamicColors.f1(scheme);
            case  2: return MaterialDynamicColors.X(scheme);
            case  3: return MaterialDynamicColors.K0(scheme);
            case  4: return MaterialDynamicColors.m0(scheme);
            case  5: return MaterialDynamicColors.D1(scheme);
            case  6: return MaterialDynamicColors.C(scheme);
            case  7: return MaterialDynamicColors.o0(scheme);
            case  8: return MaterialDynamicColors.u0(scheme);
            case  9: return MaterialDynamicColors.G0(scheme);
            case 10: return MaterialDynamicColors.S(scheme);
            case 11: return MaterialDynamicColors.S0(scheme);
            case 12: return MaterialDynamicColors.s(scheme);
            case 13: return MaterialDynamicColors.q(scheme);
            case 14: return MaterialDynamicColors.y0(scheme);
            case 15: return MaterialDynamicColors.K(scheme);
            case 16: return MaterialDynamicColors.B(scheme);
            case 17: return MaterialDynamicColors.F(scheme);
            case 18: return MaterialDynamicColors.R(scheme);
            case 19: return MaterialDynamicColors.z(scheme);
            case 20: return MaterialDynamicColors.c1(scheme);
            case 21: return MaterialDynamicColors.e0(scheme);
            case 22: return MaterialDynamicColors.r(scheme);
            case 23: return MaterialDynamicColors.k1(scheme);
            case 24: return MaterialDynamicColors.p(scheme);
            case 25: return MaterialDynamicColors.i1(scheme);
            case 26: return MaterialDynamicColors.z1(scheme);
            case 27: return MaterialDynamicColors.H0(scheme);
            case 28: return MaterialDynamicColors.Z0(scheme);
            default: return MaterialDynamicColors.t1(scheme);
        }
    }
}
