/*
 * Wraps a DynamicScheme as a raw java.util.function.Function over DynamicColor values, so each
 * color given to apply is resolved against that one scheme. caseIndex 0 and 1 each choose their
 * own static DynamicColor call, and any other value uses the default one.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {

    public final int caseIndex;

    public final DynamicScheme scheme;

    public DynamicColorMapper(int caseIndex,DynamicScheme scheme) {
        this.caseIndex = caseIndex;
        this.scheme = scheme;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.caseIndex) {
            case 0: {
                return DynamicColor.e((DynamicColor) object, this.scheme);
            }
            case 1: {
                return DynamicColor.h((DynamicColor) object, this.scheme);
            }
            default: {
                return DynamicColor.m((DynamicColor) object, this.scheme);
            }
        }
    }
}
