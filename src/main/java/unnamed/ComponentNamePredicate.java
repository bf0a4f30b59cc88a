/*
 * Wraps a target object as an androidx Predicate whose test depends on kind. With kind 0 the
 * target must be a ComponentName and the argument is compared with equals. Otherwise the target
 * must be a UriMatcher and the argument a Uri, and both are handed to UriMatcherCompat.a. The
 * casts run on each call, so a mismatched target or argument raises ClassCastException at test
 * time, not at construction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

/**
 * 统一的 Predicate 实现。
 * <p>
 * test(Object) 按 kind 做不同判断:
 * <ul>
 *   <li>kind 0: ComponentName.equals(arg)</li>
 *   <li>其余: 交给 UriMatcherCompat 判断 Uri</li>
 * </ul>
 */
public final class ComponentNamePredicate implements Predicate {

    /**
     * Held as Object so one class can serve both kinds, but its real type must match kind.
     */
    public final Object target;
    public final int kind;

    public ComponentNamePredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object arg) {
        switch (kind) {
            case 0: return ((ComponentName) target).equals(arg);
            default: return UriMatcherCompat.a((UriMatcher) target, (Uri) arg);
        }
    }

    // and/or/negate 交给 PredicateUtils。
    @Override
    public final Predicate and(Predicate predicate) {
        // Both branches make the same call, so kind has no effect on the combined predicate.
        switch (kind) {
            case 0: return PredicateUtils.and(this, predicate);
            default: return PredicateUtils.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0: return PredicateUtils.negate(this);
            default: return PredicateUtils.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0: return PredicateUtils.or(this, predicate);
            default: return PredicateUtils.or(this, predicate);
        }
    }
}
