/*
 * Most methods here are aliases that pass their arguments unchanged to one base method in this
 * class or to StringHelper, so different names give the same result. The URL builders append to a
 * StringBuilder owned by the caller and return its whole contents. The enable-and-read group sets
 * a view's enabled state and then reads XShareCacheUtils. The list helpers compute an index from
 * the list size. The paging helpers fill a map supplied by the caller before they read the cache.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Stateless static helpers: URLs, paging parameters with the cached token, list look-ups from the
 * end, and item inflation.
 */
public final class ProviderHelpers {

    /**
     * The host is appended after whatever sb already holds, so the URL starts with the host only
     * when sb is empty.
     */
    public static String buildHostUrl(StringBuilder sb, String first, String second, String third, String fourth) {
        // Parts are appended with no separators. For an empty sb, host "h" with parts "/a", "/b",
        // "", "" gives "h/a/b". A null part is written as the text "null", as StringBuilder.append
        // does.
        sb.append(ApiHostUtils.getHostUrl());
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        // sb keeps everything that was appended, so reusing one builder for a second URL adds it
        // onto the end of the first.
        return sb.toString();
    }

    /**
     * Gives the same result as buildHostUrl, and likewise appends after any existing content in
     * sb.
     */
    public static String buildUrl(StringBuilder sb, String first, String second, String third, String fourth) {
        return buildHostUrl(sb, first, second, third, fourth);
    }

    /**
     * Another alias of buildHostUrl, so the host is added here as well, despite the name.
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        return buildHostUrl(sb, first, second, third, fourth);
    }

    /**
     * Overload for a single path part. Adding the host is left to StringHelper.appendHostUrl.
     */
    public static String buildUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    /**
     * Unlike the four-part builders, this adds no host, so sb must already hold one if a full URL
     * is wanted.
     */
    public static String appendThreeReturn(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String applyCodeName(CodeNameDialog dialog, TextView textView) {
        return StringHelper.applyCodeSelection(dialog, textView);
    }

    public static void setAreaText(AreaEntity entity, StringBuilder sb, TextView textView) {
        StringHelper.appendAreaName(entity, sb, textView);
    }

    /**
     * The view is switched before the cache read. Submit screens disable their button this way
     * while the request runs.
     */
    public static String setEnabledGetString(View view, boolean enabled, String cacheKey) {
        view.setEnabled(enabled);
        return XShareCacheUtils.getInstance().getString(cacheKey);
    }

    /**
     * This method and the eight after it pass their arguments unchanged to setEnabledGetString.
     * The ones whose names begin with disable also pass enabled through, so a value of true
     * enables the view.
     */
    public static String setEnabledAndGetCache(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String setEnabledAndGetCached(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String setEnabledAndGetString(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String setEnabledAndGetValue(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String disableAndGetCache(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String disableAndGetString(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String disableViewAndGetString(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String getPrefString(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    public static String getSpString(View view, boolean enabled, String cacheKey) {
        return setEnabledGetString(view, enabled, cacheKey);
    }

    /**
     * Only a negative offset reads inside the list: -1 gives the last element.
     */
    public static Object getWithOffset(List list, int offset) {
        // For a list of size 5, offset -1 reads index 4 and offset -5 reads index 0. An offset of
        // 0 or above, or below -5, gives an index out of range and throws.
        return list.get(list.size() + offset);
    }

    /**
     * This method and the next three pass their arguments unchanged to getWithOffset.
     */
    public static Object elementAt(List list, int offset) {
        return getWithOffset(list, offset);
    }

    public static Object getAtSizeOffset(List list, int offset) {
        return getWithOffset(list, offset);
    }

    public static Object getBySizeOffset(List list, int offset) {
        return getWithOffset(list, offset);
    }

    public static Object getItemAtSizePlus(List list, int offset) {
        return getWithOffset(list, offset);
    }

    /**
     * getFromEnd(list, 1) is the last element. A count of 0 or above the size throws.
     */
    public static Object getFromEnd(List list, int count) {
        // For a list of size 5, count 2 reads index 3. A negative count such as -1 gives index 6
        // and also throws.
        return list.get(list.size() - count);
    }

    /**
     * This method and getListLastString both pass to getFromEnd. getListLastString returns Object,
     * not a String.
     */
    public static Object getItemAtSizeMinus(List list, int count) {
        return getFromEnd(list, count);
    }

    public static Object getListLastString(List list, int count) {
        return getFromEnd(list, count);
    }

    public static String getInputText(EditText editText) {
        // The text is not trimmed, so leading and trailing spaces reach the caller. trimmedText
        // removes them.
        return editText.getText().toString();
    }

    /**
     * Strips leading and trailing whitespace only. Inner spaces remain.
     */
    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static View inflateView(ViewGroup group, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Only the context is taken from group. parent and attachToRoot go straight to
        // LayoutInflater.inflate, which returns parent itself instead of the new view when
        // attachToRoot is true and parent is not null.
        return LayoutInflater.from(group.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * inflate and inflateLayout both pass their arguments unchanged to inflateView.
     */
    public static View inflate(ViewGroup group, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflateView(group, layoutId, parent, attachToRoot);
    }

    public static View inflateLayout(ViewGroup group, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return inflateView(group, layoutId, parent, attachToRoot);
    }

    public static void putPage(int page, HashMap map, String pageKey, int rows, String rowsKey) {
        // Writing the two entries is left to StringHelper.putTwoEntries, which receives page and
        // rows as ints. Nothing is read from the cache here.
        StringHelper.putTwoEntries(page, map, pageKey, rows, rowsKey);
    }

    /**
     * Both map entries are written before the cache read. The cache result does not depend on
     * them.
     */
    public static String putAndGetString(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        StringHelper.putTwoEntries(page, map, pageKey, rows, rowsKey);
        return XShareCacheUtils.getInstance().getString(cacheKey);
    }

    /**
     * This method and the next two pass their arguments unchanged to putAndGetString. Each one
     * fills the map and returns the cached string.
     */
    public static String putPageParams(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        return putAndGetString(page, map, pageKey, rows, rowsKey, cacheKey);
    }

    public static String putPageRows(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        return putAndGetString(page, map, pageKey, rows, rowsKey, cacheKey);
    }

    public static String putPagingAndGetToken(int page, HashMap map, String pageKey, int rows, String rowsKey, String cacheKey) {
        return putAndGetString(page, map, pageKey, rows, rowsKey, cacheKey);
    }
}
