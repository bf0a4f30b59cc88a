/*
 * Static helpers that keep no state of their own. The URL and encrypted-query helpers hand their
 * arguments straight to StringHelper, and setDataEmpty hands its arguments to AppUiHelpers.
 * isCacheEmpty reads the shared XShareCacheUtils instance. The person-header helpers bind
 * AllCodeTopHolder to an adapter or write entity fields into the given TextView. appendAll fills a
 * builder the caller passes in, while newBuilderWith and newBuilderFromParts return a fresh one.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.adapter.AllCodeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * Stateless static helpers: strings and URLs, the cached-value check, and the person header texts.
 */
public final class StringHelpers {

    /**
     * TextUtils.isEmpty is true both for a null result and for "", so a key never stored and a key
     * stored as an empty string both count as empty.
     */
    public static boolean isCacheEmpty(String key) {
        return TextUtils.isEmpty(XShareCacheUtils.getInstance().getString(key));
    }

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String appendHostUrlAndQuery(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * value completes the plain query in sb, which is then encrypted with key.
     */
    public static String buildQuery(StringBuilder sb, String value, String key) {
        return StringHelper.appendEncrypted(sb, value, key);
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third) {
        // The three parts go in argument order and the result stays in the caller's builder;
        // nothing is returned.
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static String concatTwo(String first, String second) {
        return StringHelper.concatTwo(first, second);
    }

    public static String concatThree(String first, String second, String third) {
        return StringHelper.concatThree(first, second, third);
    }

    public static StringBuilder newBuilderWith(String s) {
        // append(null) adds the text "null" rather than failing.
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderFromParts(String first, String second, String third, String fourth, String fifth) {
        // Unlike append, the StringBuilder(String) constructor throws NullPointerException when
        // first is null; the later parts behave like append, so a null among them adds "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void setDataEmpty(XRecyclerViewAdapter adapter, int index) {
        AppUiHelpers.setDataEmpty(adapter, index);
    }

    /**
     * The person header goes first in the list.
     */
    public static void bindTopHolder(XRecyclerViewAdapter adapter) {
        adapter.bindHolder(new AllCodeTopHolder());
    }

    /**
     * getRyyjzt must not be null.
     */
    public static void setRyyjztName(PeopleInfoEntity entity, TextView textView) {
        textView.setText(entity.getRyyjzt().getName());
    }

    public static void setYrTypeText(PeopleInfoEntity entity, TextView textView) {
        // This only forwards to setRyyjztName, so the same non-null rule on getRyyjzt applies
        // here.
        setRyyjztName(entity, textView);
    }

    public static void showHiddenIdCard(PeopleInfoEntity entity, TextView textView) {
        textView.setText(StrUtils.hideIdCard(entity.getZjhm()));
    }
}
