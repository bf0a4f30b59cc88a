/*
 * Supplies one of three orderings through a single raw Comparator chosen by kind: Double order, or
 * SortUtils routines for media items and for media folders.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

public final class MediaSortComparator implements Comparator {
    /**
     * Compared elements must match kind; mixing types throws ClassCastException on the first
     * comparison.
     */
    public final int kind;

    public MediaSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Ascending natural order, so 1.5 sorts before 2.0.
                return ((Double) left).compareTo((Double) right);
            case 1:
                return SortUtils.b((LocalMedia) left, (LocalMedia) right);
            default:
                return SortUtils.a((LocalMediaFolder) left, (LocalMediaFolder) right);
        }
    }
}
