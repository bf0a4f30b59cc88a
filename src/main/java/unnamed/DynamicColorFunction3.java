/*
 * Function that maps a DynamicScheme to the result of one of 30 static MaterialDynamicColors
 * methods, with the method fixed at construction by kind. A caller can hold one instance per kind
 * and apply it to whichever scheme is current, getting a fresh result each time.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {

    /**
     * Selects the method: 0 through 28 each have their own case, and any other value, including
     * negatives and 29 or more, falls to the default.
     */
    public final int kind;

    public DynamicColorFunction3(int kind) {
        this.kind = kind;
    }

    /**
     * The argument is cast to DynamicScheme before each call, so any other object type throws
     * ClassCastException here; null passes the cast and reaches the chosen method as null.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0 -> {
                return MaterialDynamicColors.N0((DynamicScheme) obj);
            }
            case 1 -> {
                return MaterialDynamicColors.J((DynamicScheme) obj);
            }
            case 2 -> {
                return MaterialDynamicColors.h((DynamicScheme) obj);
            }
            case 3 -> {
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            }
            case 4 -> {
                return MaterialDynamicColors.O1((DynamicScheme) obj);
            }
            case 5 -> {
                return MaterialDynamicColors.V1((DynamicScheme) obj);
            }
            case 6 -> {
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            }
            case 7 -> {
                return MaterialDynamicColors.S1((DynamicScheme) obj);
            }
            case 8 -> {
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            }
            case 9 -> {
                return MaterialDynamicColors.P0((DynamicScheme) obj);
            }
            case 10 -> {
                return MaterialDynamicColors.l((DynamicScheme) obj);
            }
            case 11 -> {
                return MaterialDynamicColors.V((DynamicScheme) obj);
            }
            case 12 -> {
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            }
            case 13 -> {
                return MaterialDynamicColors.b((DynamicScheme) obj);
            }
            case 14 -> {
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            }
            case 15 -> {
                return MaterialDynamicColors.c((DynamicScheme) obj);
            }
            case 16 -> {
                return MaterialDynamicColors.F1((DynamicScheme) obj);
            }
            case 17 -> {
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            }
            case 18 -> {
                return MaterialDynamicColors.E1((DynamicScheme) obj);
            }
            case 19 -> {
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            }
            case 20 -> {
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            }
            case 21 -> {
                return MaterialDynamicColors.L1((DynamicScheme) obj);
            }
            case 22 -> {
                return MaterialDynamicColors.J0((DynamicScheme) obj);
            }
            case 23 -> {
                return MaterialDynamicColors.e((DynamicScheme) obj);
            }
            case 24 -> {
                return MaterialDynamicColors.V0((DynamicScheme) obj);
            }
            case 25 -> {
                return MaterialDynamicColors.B1((DynamicScheme) obj);
            }
            case 26 -> {
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            }
            case 27 -> {
                return MaterialDynamicColors.v((DynamicScheme) obj);
            }
            case 28 -> {
                return MaterialDynamicColors.a((DynamicScheme) obj);
            }
            // Default catches every kind outside 0..28, e.g. kind 29 and kind -1 both return x1 of
            // the scheme. A new case needs a number not already used, otherwise its value stops
            // reaching the default.
            default -> {
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            }
        }
    }
}
