package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to one MaterialDynamicColors entry chosen by kind. kind is fixed at
 * construction, so one instance always selects the same entry for every scheme it is given.
 */
public final class DynamicColorFunction3 implements Function {

    public final int kind;

    public DynamicColorFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Values 0 through 28 each select their own entry. Any other value, including negatives
        // and 29 or above, falls through to the default branch. Callers hold these numbers, so
        // renumbering, inserting or reordering cases silently changes which color existing
        // instances return.
        switch (kind) {
            case 0 -> {
                // apply takes Object because the class implements the raw Function type. An
                // argument that is not a DynamicScheme passes the compiler and then throws
                // ClassCastException at this cast. A null argument passes the cast and reaches the
                // MaterialDynamicColors call unchanged.
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.N0(scheme);
            }
            case 1 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.J(scheme);
            }
            case 2 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.h(scheme);
            }
            case 3 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.Y(scheme);
            }
            case 4 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.O1(scheme);
            }
            case 5 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.V1(scheme);
            }
            case 6 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.H1(scheme);
            }
            case 7 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.S1(scheme);
            }
            case 8 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.v0(scheme);
            }
            case 9 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.P0(scheme);
            }
            case 10 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.l(scheme);
            }
            case 11 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.V(scheme);
            }
            case 12 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.T1(scheme);
            }
            case 13 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.b(scheme);
            }
            case 14 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.a1(scheme);
            }
            case 15 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.c(scheme);
            }
            case 16 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.F1(scheme);
            }
            case 17 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.h1(scheme);
            }
            case 18 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.E1(scheme);
            }
            case 19 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.d0(scheme);
            }
            case 20 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.w0(scheme);
            }
            case 21 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.L1(scheme);
            }
            case 22 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.J0(scheme);
            }
            case 23 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.e(scheme);
            }
            case 24 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.V0(scheme);
            }
            case 25 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.B1(scheme);
            }
            case 26 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.s0(scheme);
            }
            case 27 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.v(scheme);
            }
            case 28 -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.a(scheme);
            }
            // Reached for every kind outside 0 to 28, so an out-of-range value yields this entry
            // rather than an error.
            default -> {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.x1(scheme);
            }
        }
    }
}
