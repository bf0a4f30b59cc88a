/*
 * Wraps a java.util.function.Predicate so it can be passed where an androidx.core.util.Predicate
 * is required; test simply delegates to it. The and, or and negate combinators are built through
 * PredicateUtils, with this wrapper as the operand.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * Adapts a java.util.function.Predicate over clip items to androidx.core.util.Predicate.
 */
public final class ClipItemPredicateWrapper implements Predicate<ClipData.Item> {

    public final java.util.function.Predicate<ClipData.Item> mPredicate;

    public ClipItemPredicateWrapper(java.util.function.Predicate<ClipData.Item> predicate) {
        mPredicate = predicate;
    }

    @Override
    public boolean test(ClipData.Item t) {
        return mPredicate.test(t);
    }

    @Override
    public Predicate<ClipData.Item> and(Predicate<? super ClipData.Item> other) {
        // Passes the wrapper, not mPredicate, so the combination is built over the androidx
        // interface.
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate<ClipData.Item> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<ClipData.Item> or(Predicate<? super ClipData.Item> other) {
        return PredicateUtils.or(this, other);
    }
}
