package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.tencent.smtt.utils.TbsLog;

import java.util.HashMap;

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
     * theta is in radians. For example theta = π/2, scale = 2, offset = 1 gives 3.
     */
    public static double sinScaleOffset(final double theta, final double scale, final double offset) {
        return (Math.sin(theta) * scale) + offset;
    }

    /**
     * If k1 equals k2, v2 overwrites v1 and the bundle holds one entry.
     */
    public static Bundle makeBundle(String k1, String v1, String k2, String v2) {
        Bundle bundle = new Bundle();
        bundle.putString(k1, v1);
        bundle.putString(k2, v2);
        return bundle;
    }

    /**
     * metrics is filled in place from the default display. The returned attributes belong to the
     * dialog's window, not the activity's.
     */
    public static WindowManager.LayoutParams getWindowLayoutParams(Activity activity, DisplayMetrics metrics, Dialog dialog) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dialog.getWindow().getAttributes();
    }

    /**
     * The element at index is read as unsigned and boxed before fn runs, so byte -1 arrives as
     * UByte 255. An index out of range throws.
     */
    public static Object invokeWithUByte(byte[] arr, int index, Function1 fn) {
        return fn.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(arr, index)));
    }

    public static Object invokeWithUInt(int[] arr, int index, Function1 fn) {
        return fn.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(arr, index)));
    }

    public static Object invokeWithULong(long[] arr, int index, Function1 fn) {
        return fn.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(arr, index)));
    }

    public static Object invokeWithUShort(short[] arr, int index, Function1 fn) {
        return fn.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(arr, index)));
    }

    /**
     * concatWithInts("row ", 3, " of ", 10) gives "row 3 of 10".
     */
    public static String concatWithInts(String prefix, int i1, String mid, int i2) {
        return prefix + i1 + mid + i2;
    }

    public static String appendLong(String prefix, long v) {
        return prefix + v;
    }

    /**
     * The string cached under cacheKey is used as the SM2 key and value is the plaintext.
     */
    public static String encryptCachedString(String cacheKey, String value) {
        String key = XShareCacheUtils.getInstance().getString(cacheKey);
        return SM2Utils.encrypt(key, value);
    }

    /**
     * The two parts are joined before encryption, so ("ab", "c") and ("a", "bc") encrypt the same
     * plaintext.
     */
    public static String encryptConcatenated(String first, String second, String key) {
        return SM2Utils.encrypt(key, first + second);
    }

    /**
     * The map is serialized to JSON with Gson, and that text is what gets encrypted.
     */
    public static String encryptMapAsJson(HashMap map, String key) {
        return SM2Utils.encrypt(key, new Gson().toJson(map));
    }

    /**
     * The map is changed before the cache read. The returned string is the cached value, not v.
     */
    public static String putAndGetCached(HashMap map, String k, String v, String cacheKey) {
        map.put(k, v);
        return XShareCacheUtils.getInstance().getString(cacheKey);
    }

    /**
     * builder keeps the appended tag number, and the return value is its whole content.
     */
    public static String appendTagNumber(ASN1TaggedObject obj, StringBuilder builder) {
        builder.append(obj.getTagNo());
        return builder.toString();
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The returned map is new and empty, with no link to the headers just added to params.
     */
    public static HashMap addHeadersAndNewMap(RequestParams params, String k1, String v1, String k2, String v2) {
        params.addHeader(k1, v1);
        params.addHeader(k2, v2);
        return new HashMap();
    }

    /**
     * An existing entry under key is replaced.
     */
    public static void putXmssParams(int height, int layers, ASN1ObjectIdentifier oid, HashMap map, Integer key) {
        map.put(key, new XMSSMTParameters(height, layers, oid));
    }

    public static void addTextTab(TabLayout tabs, String text) {
        TabLayout.Tab tab = tabs.newTab().setText(text);
        tabs.addTab(tab);
    }

    /**
     * builder is changed in place. A null message is appended as the text "null".
     */
    public static void logException(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        com.vivo.push.util.t.a(tag, builder.toString());
    }

    /**
     * For example prefix "ready: " with true logs "ready: true".
     */
    public static void logBoolean(String prefix, boolean flag, String tag) {
        TbsLog.i(tag, prefix + flag);
    }

    /**
     * builder keeps the appended text, and the view shows everything accumulated in it so far.
     */
    public static void appendToView(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }
}
