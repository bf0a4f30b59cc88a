/*
 * Static helpers that combine and test androidx Predicate instances: direct test helpers that
 * evaluate predicates against one object, and factory methods that build new predicates by
 * negation, conjunction, disjunction or equality.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils<T> {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean testNegate(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    /**
     * Short-circuits: predicate2 is not tested when predicate returns false.
     */
    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) && predicate2.test(obj);
    }

    /**
     * Calls equals on x, so a null x throws NullPointerException while a null y just yields false
     * for typical equals implementations.
     */
    public static boolean objectEquals(Object x, Object y) {
        return x.equals(y);
    }

    /**
     * Short-circuits: predicate2 is tested only when predicate returns false.
     */
    public static boolean testOr(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) || predicate2.test(obj);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object obj) {
        // A null argument picks a separate predicate instead of building one around obj, so the
        // adapter never receives null.
        return obj == null ? new IntentSanitizerPredicate(11) : new PredicateAdapter(obj, 0);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        // Rejects a null predicate immediately with NullPointerException, then relies on the
        // interface's own negate().
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint("MissingNullability")
    public static Predicate negate(Predicate predicate) {
        return new PredicateAdapter(predicate, 1);
    }

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate predicate, @SuppressLint("MissingNullability") Predicate predicate2) {
        // Only the second predicate is checked here, so a null predicate2 fails at construction
        // rather than when the result is tested.
        Objects.requireNonNull(predicate2);
        return new PredicateWrapper(predicate, predicate2, 1);
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate predicate, @SuppressLint("MissingNullability") Predicate predicate2) {
        // As in and(), only predicate2 is null-checked, and the final argument 0 selects the or
        // variant of PredicateWrapper.
        Objects.requireNonNull(predicate2);
        return new PredicateWrapper(predicate, predicate2, 0);
    }
}
