/*
 * Adapts a stored object to the androidx Predicate interface. The combinators build their results
 * through PredicateUtils whatever the mode, and only test depends on the mode.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int mode;
    public final Object target;

    public PredicateAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        // Both branches compose the same way, so and, or and negate give the same result for every
        // mode.
        switch (this.mode) {
            case 0:
                return PredicateUtils.and(this, predicate);
            default:
                return PredicateUtils.and(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return PredicateUtils.or(this, predicate);
            default:
                return PredicateUtils.or(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Mode 0 compares the target with the argument through objectEquals. Any other mode casts
        // the target to Predicate and tests the argument through testNegate, so the target must
        // implement Predicate.
        switch (this.mode) {
            case 0:
                return PredicateUtils.objectEquals(this.target, obj);
            default:
                return PredicateUtils.testNegate((Predicate) this.target, obj);
        }
    }
}
