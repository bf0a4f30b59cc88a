/*
 * Implements the androidx Predicate with one class whose index picks one of twelve tests. Eleven
 * of them pass the tested value, cast to the type the builder method expects, to a static method
 * on IntentSanitizer.Builder. The twelfth checks for null through PredicateUtils. In and, or and
 * negate, every branch builds the same composite from this predicate through PredicateUtils, so
 * composition works the same way for all indexes.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

// Predicate whose test is selected by index.
public final class IntentSanitizerPredicate implements Predicate {
    /**
     * 0 to 10 select an IntentSanitizer.Builder test; any other value selects the null check.
     */
    public final int index;

    public IntentSanitizerPredicate(final int index) {
        super();
        this.index = index;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        // All twelve branches make the identical PredicateUtils.and call, so the result does not
        // depend on index.
        switch (this.index) {
            case 0:
                return PredicateUtils.and(this, predicate);
            case 1:
                return PredicateUtils.and(this, predicate);
            case 2:
                return PredicateUtils.and(this, predicate);
            case 3:
                return PredicateUtils.and(this, predicate);
            case 4:
                return PredicateUtils.and(this, predicate);
            case 5:
                return PredicateUtils.and(this, predicate);
            case 6:
                return PredicateUtils.and(this, predicate);
            case 7:
                return PredicateUtils.and(this, predicate);
            case 8:
                return PredicateUtils.and(this, predicate);
            case 9:
                return PredicateUtils.and(this, predicate);
            case 10:
                return PredicateUtils.and(this, predicate);
            default:
                return PredicateUtils.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        // Same pattern here: each branch hands this instance to PredicateUtils.negate.
        switch (this.index) {
            case 0:
                return PredicateUtils.negate(this);
            case 1:
                return PredicateUtils.negate(this);
            case 2:
                return PredicateUtils.negate(this);
            case 3:
                return PredicateUtils.negate(this);
            case 4:
                return PredicateUtils.negate(this);
            case 5:
                return PredicateUtils.negate(this);
            case 6:
                return PredicateUtils.negate(this);
            case 7:
                return PredicateUtils.negate(this);
            case 8:
                return PredicateUtils.negate(this);
            case 9:
                return PredicateUtils.negate(this);
            case 10:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        // Likewise for or: every branch makes the identical PredicateUtils.or call.
        switch (this.index) {
            case 0:
                return PredicateUtils.or(this, predicate);
            case 1:
                return PredicateUtils.or(this, predicate);
            case 2:
                return PredicateUtils.or(this, predicate);
            case 3:
                return PredicateUtils.or(this, predicate);
            case 4:
                return PredicateUtils.or(this, predicate);
            case 5:
                return PredicateUtils.or(this, predicate);
            case 6:
                return PredicateUtils.or(this, predicate);
            case 7:
                return PredicateUtils.or(this, predicate);
            case 8:
                return PredicateUtils.or(this, predicate);
            case 9:
                return PredicateUtils.or(this, predicate);
            case 10:
                return PredicateUtils.or(this, predicate);
            default:
                return PredicateUtils.or(this, predicate);
        }
    }

    @Override
    public final boolean test(final Object t) {
        // Cases 2, 4, 5 and 6 cast to String; 3 and 8 cast to Uri; 7 and 10 cast to ComponentName;
        // 9 casts to ClipData; 0 and 1 pass the raw object. A value of another type, such as a Uri
        // given to index 2, throws ClassCastException instead of returning false. A null value
        // passes every cast.
        switch (this.index) {
            case 0:
                return IntentSanitizer.Builder.f(t);
            case 1:
                return IntentSanitizer.Builder.l(t);
            case 2:
                return IntentSanitizer.Builder.e((String) t);
            case 3:
                return IntentSanitizer.Builder.i((Uri) t);
            case 4:
                return IntentSanitizer.Builder.a((String) t);
            case 5:
                return IntentSanitizer.Builder.j((String) t);
            case 6:
                return IntentSanitizer.Builder.h((String) t);
            case 7:
                return IntentSanitizer.Builder.o((ComponentName) t);
            case 8:
                return IntentSanitizer.Builder.b((Uri) t);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) t);
            case 10:
                return IntentSanitizer.Builder.d((ComponentName) t);
            // Reached for 11 and for any other index outside 0 to 10.
            default:
                return PredicateUtils.isNull(t);
        }
    }
}
