/*
 * Adapts a fixed double plus the Double input into a call on DynamicColor, so the call can be
 * passed where a java.util.function.Function is expected. Mode 0 selects one method and any other
 * mode the other.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;

import java.util.function.Function;

/** 按 mode 转发到 DynamicColor 的函数 */
public final class DynamicColorFunction4 implements Function {
    public final int mode;
    public final double value;
    public DynamicColorFunction4(double value, int mode) { this.mode = mode; this.value = value; }
    @Override public final Object apply(Object o) {
        // The input must be a Double; a non-null object of another type throws ClassCastException.
        Double input = (Double) o;
        switch (mode) {
            case 0: return DynamicColor.f(value, input);
            default: return DynamicColor.p(value, input);
        }
    }
}
