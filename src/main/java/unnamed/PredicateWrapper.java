/*
 * A single Predicate class that plays three roles chosen by kind. Kind 0 combines two predicates
 * through testOr, and kind 1 combines them through testAnd. Kind 2 hands a Class, a predicate and
 * the tested value to IntentSanitizer.Builder.p. The and, negate and or combinators build new
 * predicates through PredicateUtils whatever the kind.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final Predicate predicate;
    /**
     * Holds a Predicate for kinds 0 and 1 and a Class for kind 2, so it is typed Object and cast
     * in test.
     */
    public final Object operand;
    public final int kind;

    public PredicateWrapper(Predicate predicate, Predicate operand, int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.operand = operand;
    }

    /**
     * Always sets kind 2 and stores the class as the operand.
     */
    public PredicateWrapper(Class cls, Predicate predicate) {
        this.kind = 2;
        this.operand = cls;
        this.predicate = predicate;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.and(this, predicate);
            case 1:
                return PredicateUtils.and(this, predicate);
            default:
                return PredicateUtils.and(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return PredicateUtils.negate(this);
            case 1:
                return PredicateUtils.negate(this);
            default:
                return PredicateUtils.negate(this);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtils.or(this, predicate);
            case 1:
                return PredicateUtils.or(this, predicate);
            default:
                return PredicateUtils.or(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object t) {
        // Kinds 0 and 1 must come from the first constructor, and kind 2 from the second. Each
        // branch casts operand to the type that its constructor stored, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PredicateUtils.testOr(this.predicate, (Predicate) this.operand, t);
            case 1:
                return PredicateUtils.testAnd(this.predicate, (Predicate) this.operand, t);
            default:
                return IntentSanitizer.Builder.p((Class) this.operand, this.predicate, t);
        }
    }
}
