/*
 * Implements a one-argument Predicate whose check is picked by the mode and made against a fixed
 * string value. test casts the argument to the type its mode expects, which is Uri, String or
 * ComponentName. It then either compares the argument with value directly or hands both to a
 * static helper on IntentSanitizer.Builder. The combinators and, or and negate ignore the mode and
 * pass this predicate to PredicateDefaults.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentFilterPredicate implements Predicate {
    // Picks which check test() runs against the value
    public final int mode;
    /**
     * Compared with the argument in modes 1, 2, 4 and 5, and passed first to the helper in the
     * other modes; a null value makes the equals modes throw NullPointerException.
     */
    public final String value;

    public IntentFilterPredicate(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * Every branch makes the same call, so the result does not depend on mode.
     */
    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return PredicateDefaults.and(this, predicate);
            case 1:
                return PredicateDefaults.and(this, predicate);
            case 2:
                return PredicateDefaults.and(this, predicate);
            case 3:
                return PredicateDefaults.and(this, predicate);
            case 4:
                return PredicateDefaults.and(this, predicate);
            case 5:
                return PredicateDefaults.and(this, predicate);
            case 6:
                return PredicateDefaults.and(this, predicate);
            case 7:
                return PredicateDefaults.and(this, predicate);
            default:
                return PredicateDefaults.and(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return PredicateDefaults.negate(this);
            case 1:
                return PredicateDefaults.negate(this);
            case 2:
                return PredicateDefaults.negate(this);
            case 3:
                return PredicateDefaults.negate(this);
            case 4:
                return PredicateDefaults.negate(this);
            case 5:
                return PredicateDefaults.negate(this);
            case 6:
                return PredicateDefaults.negate(this);
            case 7:
                return PredicateDefaults.negate(this);
            default:
                return PredicateDefaults.negate(this);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return PredicateDefaults.or(this, predicate);
            case 1:
                return PredicateDefaults.or(this, predicate);
            case 2:
                return PredicateDefaults.or(this, predicate);
            case 3:
                return PredicateDefaults.or(this, predicate);
            case 4:
                return PredicateDefaults.or(this, predicate);
            case 5:
                return PredicateDefaults.or(this, predicate);
            case 6:
                return PredicateDefaults.or(this, predicate);
            case 7:
                return PredicateDefaults.or(this, predicate);
            default:
                return PredicateDefaults.or(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return IntentSanitizer.Builder.g(this.value, (Uri) obj);
            case 1:
                // String.equals is case-sensitive, so with value "a" the argument "A" gives false;
                // a null argument gives false rather than throwing.
                return this.value.equals((String) obj);
            case 2:
                return this.value.equals((String) obj);
            case 3:
                return IntentSanitizer.Builder.n(this.value, (Uri) obj);
            case 4:
                return this.value.equals((String) obj);
            case 5:
                return this.value.equals((String) obj);
            case 6:
                return IntentSanitizer.Builder.m(this.value, (ComponentName) obj);
            case 7:
                return IntentSanitizer.Builder.k(this.value, (Uri) obj);
            default:
                return IntentSanitizer.Builder.c(this.value, (Uri) obj);
        }
    }
}
