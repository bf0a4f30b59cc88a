package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/** 按 mode 转发到 MaterialDynamicColors 的函数 */
public final class MaterialDynamicColorFunction implements Function {
    public final int mode;
    /**
     * Holds only mode, so two instances with the same mode behave the same.
     */
    public MaterialDynamicColorFunction(int mode) { this.mode = mode; }
    @Override
    public final Object apply(Object o) {
        // The argument must be a DynamicScheme. Anything else throws ClassCastException here.
        DynamicScheme s = (DynamicScheme) o;
        // Modes 0 to 28 each map to one accessor. 29, any larger value and any negative value all
        // return t1. A new case above 28 changes what that mode returns, since it currently
        // reaches t1.
        switch (mode) {
            case  0: return MaterialDynamicColors.C1(s);
            case  1: return MaterialDynamicColors.f1(s);
            case  2: return MaterialDynamicColors.X(s);
            case  3: return MaterialDynamicColors.K0(s);
            case  4: return MaterialDynamicColors.m0(s);
            case  5: return MaterialDynamicColors.D1(s);
            case  6: return MaterialDynamicColors.C(s);
            case  7: return MaterialDynamicColors.o0(s);
            case  8: return MaterialDynamicColors.u0(s);
            case  9: return MaterialDynamicColors.G0(s);
            case 10: return MaterialDynamicColors.S(s);
            case 11: return MaterialDynamicColors.S0(s);
            case 12: return MaterialDynamicColors.s(s);
            case 13: return MaterialDynamicColors.q(s);
            case 14: return MaterialDynamicColors.y0(s);
            case 15: return MaterialDynamicColors.K(s);
            case 16: return MaterialDynamicColors.B(s);
            case 17: return MaterialDynamicColors.F(s);
            case 18: return MaterialDynamicColors.R(s);
            case 19: return MaterialDynamicColors.z(s);
            case 20: return MaterialDynamicColors.c1(s);
            case 21: return MaterialDynamicColors.e0(s);
            case 22: return MaterialDynamicColors.r(s);
            case 23: return MaterialDynamicColors.k1(s);
            case 24: return MaterialDynamicColors.p(s);
            case 25: return MaterialDynamicColors.i1(s);
            case 26: return MaterialDynamicColors.z1(s);
            case 27: return MaterialDynamicColors.H0(s);
            case 28: return MaterialDynamicColors.Z0(s);
            default: return MaterialDynamicColors.t1(s);
        }
    }
}
