/*
 * Gathers static helpers used across screens: two-entry Bundles, string joining, and feeding
 * primitive array elements into Kotlin functions as unsigned boxes. It also prepares request
 * bodies by serialising a map with Gson and handing it with a key to SM2Utils.encrypt, and sets
 * headers on xUtils RequestParams. Small UI setters cover tabs, text views, time pickers and
 * picture selection. Many methods are further names that forward, with the same arguments, to one
 * of these or to StringHelper, ProviderHelpers or AppUiHelpers. Nothing is stored between calls;
 * the one shared source is the string cache read through XShareCacheUtils.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannelix.base.utils.XShareCacheUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.norvotec.jd831.utils.SM2Utils;
import com.tencent.smtt.utils.TbsLog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.xutils.http.RequestParams;

public final class CommonHelper {

    /**
     * theta is in radians. For example, theta = π/2, scale 2 and offset 1 give 2·1 + 1 = 3.
     */
    public static double sinScaleOffset(final double theta, final double scale, final double offset) {
        return (Math.sin(theta) * scale) + offset;
    }

    /**
     * If k1 equals k2, the second putString overwrites the first, so the bundle holds one entry
     * with v2.
     */
    public static Bundle makeBundle(String k1, String v1, String k2, String v2) {
        Bundle bundle = new Bundle();
        bundle.putString(k1, v1);
        bundle.putString(k2, v2);
        return bundle;
    }

    /**
     * Fills the caller's metrics with the default display's measurements as a side effect, then
     * returns the dialog window's attribute object. Changes to that object take effect only after
     * they are passed back through Window.setAttributes.
     */
    public static WindowManager.LayoutParams getWindowLayoutParams(Activity activity, DisplayMetrics metrics, Dialog dialog) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dialog.getWindow().getAttributes();
    }

    /** Kotlin's box-impl of an unsigned value class, whose name Java can't write. */
    private static Object boxUnsigned(Class<?> type, Class<?> raw, Object value) {
        // Finds the static box-impl method taking raw and calls it with a null receiver. raw must
        // be the primitive class, so byte.class and not Byte.class, or getMethod throws
        // NoSuchMethodException.
        try {
            return type.getMethod("box-impl", raw).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure becomes an unchecked IllegalStateException that keeps the
            // cause, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException before fn runs. The byte
     * keeps its bits, so -1 arrives as the UByte 255.
     */
    public static Object invokeWithUByte(byte[] arr, int index, Function1 fn) {
        return fn.invoke(boxUnsigned(UByte.class, byte.class, arr[index]));
    }

    /**
     * Same bit rule as the byte version: an int of -1 arrives as the UInt 4294967295.
     */
    public static Object invokeWithUInt(int[] arr, int index, Function1 fn) {
        return fn.invoke(boxUnsigned(UInt.class, int.class, arr[index]));
    }

    public static Object invokeWithULong(long[] arr, int index, Function1 fn) {
        return fn.invoke(boxUnsigned(ULong.class, long.class, arr[index]));
    }

    public static Object invokeWithUShort(short[] arr, int index, Function1 fn) {
        return fn.invoke(boxUnsigned(UShort.class, short.class, arr[index]));
    }

    /**
     * Plain Java concatenation, so ("row ", 2, " of ", 5) gives "row 2 of 5", and a null string
     * appears as the text null.
     */
    public static String concatWithInts(String prefix, int i1, String mid, int i2) {
        return prefix + i1 + mid + i2;
    }

    public static String appendLong(String prefix, long v) {
        return prefix + v;
    }

    /**
     * Fetches the key as the string cached under cacheKey, then passes it first and the plaintext
     * second to SM2Utils.encrypt.
     */
    public static String encryptCachedString(String cacheKey, String value) {
        String key = XShareCacheUtils.getInstance().getString(cacheKey);
        return SM2Utils.encrypt(key, value);
    }

    /**
     * The two parts are joined with no separator before encrypting, so ("a", "b") and ("ab", "")
     * produce the same plaintext.
     */
    public static String encryptConcatenated(String first, String second, String key) {
        return SM2Utils.encrypt(key, first + second);
    }

    /**
     * A fresh default Gson leaves out map entries whose value is null, so such keys are absent
     * from the encrypted JSON.
     */
    public static String encryptMapAsJson(Map map, String key) {
        return SM2Utils.encrypt(key, new Gson().toJson(map));
    }

    /**
     * The returned string is the cached value for cacheKey and has no link to the map. A duplicate
     * k replaces its old value in the caller's map.
     */
    public static String putAndGetCached(HashMap map, String k, String v, String cacheKey) {
        map.put(k, v);
        return XShareCacheUtils.getInstance().getString(cacheKey);
    }

    /**
     * The caller's builder is changed in place. The tag number is appended in decimal, and the
     * whole builder text is returned.
     */
    public static String appendTagNumber(ASN1TaggedObject obj, StringBuilder builder) {
        builder.append(obj.getTagNo());
        return builder.toString();
    }

    /**
     * first must not be null, because the StringBuilder(String) constructor throws on null. A null
     * second or third is appended as the text null.
     */
    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Adds the two headers to params in order, then returns a new empty HashMap that is not linked
     * to params.
     */
    public static HashMap addHeadersAndNewMap(RequestParams params, String k1, String v1, String k2, String v2) {
        params.addHeader(k1, v1);
        params.addHeader(k2, v2);
        return new HashMap();
    }

    /**
     * Builds the parameters from total tree height, layer count and the digest OID, and replaces
     * any entry already stored under key.
     */
    public static void putXmssParams(int height, int layers, ASN1ObjectIdentifier oid, HashMap map, Integer key) {
        map.put(key, new XMSSMTParameters(height, layers, oid));
    }

    /**
     * The tab is created by the same TabLayout it is added to, because TabLayout.addTab rejects a
     * tab made by another layout.
     */
    public static void addTextTab(TabLayout tabs, String text) {
        TabLayout.Tab tab = tabs.newTab().setText(text);
        tabs.addTab(tab);
    }

    /**
     * A null message is appended as the text null. The full builder text goes with tag to t.a.
     */
    public static void logException(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        com.vivo.push.util.t.a(tag, builder.toString());
    }

    /**
     * The flag is appended as true or false after prefix, then passed with tag to TbsLog.i.
     */
    public static void logBoolean(String prefix, boolean flag, String tag) {
        TbsLog.i(tag, prefix + flag);
    }

    /**
     * The builder is changed in place, so repeated calls with one builder make the view show all
     * text appended so far.
     */
    public static void appendToView(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }

    /**
     * The methods down to newJsonBodyMap are other names of addHeadersAndNewMap.
     */
    public static HashMap addHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap addHeadersAndCreateMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap addHeadersForMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap addHeadersToMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap addTwoHeadersToMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap headersToMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap initJsonParams(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static HashMap newJsonBodyMap(RequestParams params, String k1, String v1, String k2, String v2) {
        return addHeadersAndNewMap(params, k1, v1, k2, v2);
    }

    public static void appendAndSetText(StringBuilder builder, String text, TextView view) {
        appendToView(builder, text, view);
    }

    public static void appendAndShowText(StringBuilder builder, String text, TextView view) {
        appendToView(builder, text, view);
    }

    public static void appendTextAndShow(StringBuilder builder, String text, TextView view) {
        appendToView(builder, text, view);
    }

    public static String appendHostUrl(StringBuilder sb, String path) {
        return StringHelper.appendHostUrl(sb, path);
    }

    public static String appendHostUrlAndTwo(StringBuilder sb, String path, String query) {
        return StringHelper.appendHostUrlAndTwo(sb, path, query);
    }

    public static Bundle buildExtras(String k1, String v1, String k2, String v2) {
        return makeBundle(k1, v1, k2, v2);
    }

    public static Bundle bundleOf(String k1, String v1, String k2, String v2) {
        return makeBundle(k1, v1, k2, v2);
    }

    public static Bundle bundleOfStrings(String k1, String v1, String k2, String v2) {
        return makeBundle(k1, v1, k2, v2);
    }

    /**
     * The methods down to toRequestBody are other names of encryptMapAsJson: key is the token
     * itself, not its cache key.
     */
    public static String buildJsonBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String buildRequestBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String buildTokenBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String createJsonBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String encryptBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String encryptMap(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String mapToJson(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String toBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String toJsonBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String toJsonString(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String toJsonWithToken(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    public static String toRequestBody(HashMap map, String key) {
        return encryptMapAsJson(map, key);
    }

    /**
     * Unlike encryptMapAsJson, the second argument is the cache key under which the token is stored.
     */
    public static String encodeJsonParams(Map<String, Object> map, String cacheKey) {
        // The cache is read on each call, so a changed cached key applies to the next body without
        // any state held here.
        return SM2Utils.encrypt(XShareCacheUtils.getInstance().getString(cacheKey), new Gson().toJson(map));
    }

    public static String buildTokenQuery(String cacheKey, String value) {
        return encryptCachedString(cacheKey, value);
    }

    public static String encodeParams(String cacheKey, String value) {
        return encryptCachedString(cacheKey, value);
    }

    public static String encodeQuery(String cacheKey, String value) {
        return encryptCachedString(cacheKey, value);
    }

    public static String encryptQuery(String cacheKey, String value) {
        return encryptCachedString(cacheKey, value);
    }

    public static String concat(String first, String second, String key) {
        return encryptConcatenated(first, second, key);
    }

    public static String concatenated(String first, String second, String key) {
        return encryptConcatenated(first, second, key);
    }

    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return concatThree(first, second, third);
    }

    public static String encryptObjForm(StringBuilder sb, String prefix, String plaintext) {
        return StringHelper.appendEncrypted(sb, prefix, plaintext);
    }

    public static Object getAtSizeOffset(List list, int offset) {
        return ProviderHelpers.getWithOffset(list, offset);
    }

    public static Object getFromEnd(List list, int count) {
        return ProviderHelpers.getFromEnd(list, count);
    }

    public static boolean isTextViewEmpty(TextView textView) {
        return StringHelper.isTextViewEmpty(textView);
    }

    public static PictureSelectionModel openGallery(PictureSelector selector, boolean displayCamera) {
        return AppUiHelpers.openImageGallery(selector, displayCamera);
    }

    /**
     * The methods down to putValueAndGetCache are other names of putAndGetCached.
     */
    public static String putAndEncrypt(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putAndGetCache(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putAndGetCacheString(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putAndGetCachedString(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putAndGetToken(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putEntry(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putParam(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putParamAndGetString(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static String putValueAndGetCache(HashMap map, String k, String v, String cacheKey) {
        return putAndGetCached(map, k, v, cacheKey);
    }

    public static void putTextAndTab(TextView textView, Bundle bundle, String textKey, String intKey, int value) {
        AppUiHelpers.putTextAndInt(textView, bundle, textKey, intKey, value);
    }

    public static String setEnabledGetString(View view, boolean enabled, String cacheKey) {
        return ProviderHelpers.setEnabledGetString(view, enabled, cacheKey);
    }

    /**
     * Two overloads of configureTimePicker are reached: this one passes a cancel color, and the
     * next passes a preset date instead.
     */
    public static TimePickerBuilder setTypeColorRange(TimePickerBuilder builder, boolean[] type, int cancelColor, Calendar start, Calendar end) {
        return AppUiHelpers.configureTimePicker(builder, type, cancelColor, start, end);
    }

    public static TimePickerBuilder setTypeRangeDate(TimePickerBuilder builder, boolean[] type, Calendar start, Calendar end, Calendar date) {
        return AppUiHelpers.configureTimePicker(builder, type, start, end, date);
    }

    public static void showPickerCancelSubmit(TimePickerBuilder builder, int cancelColor, int submitColor) {
        AppUiHelpers.showPickerCancelSubmit(builder, cancelColor, submitColor);
    }

    public static void showPickerDate(TimePickerBuilder builder, Calendar date, int submitColor) {
        AppUiHelpers.showPickerDate(builder, date, submitColor);
    }

    public static void startForResult(PictureSelectionModel model, int requestCode) {
        AppUiHelpers.compressAndForResult(model, requestCode);
    }
}
