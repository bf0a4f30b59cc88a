package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okio.Path;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Stateless static helpers. The builder-taking methods mutate the caller's builder and return its
 * whole content, not just the pieces appended here.
 */
public final class StringHelper {
    /**
     * A null view or null text throws NullPointerException. Empty text returns true.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static boolean isTextViewEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    /**
     * With sb already holding "a", passing "b" and "c" returns "abc".
     */
    public static String concatStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * The prefix is appended before the call, so encrypt's second argument is the builder's
     * earlier content plus the prefix. The builder keeps that content afterwards.
     */
    public static String appendEncrypted(StringBuilder sb, String prefix, String plaintext) {
        sb.append(prefix);
        return SM2Utils.encrypt(plaintext, sb.toString());
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Shows getMc in the view and returns getDm. getData must not be null, and it is read twice.
     */
    public static String applyDictSelection(BaseZiDianDialog dialog, TextView textView) {
        textView.setText(dialog.getData().getMc());
        return dialog.getData().getDm();
    }

    /**
     * Same pattern: the name goes into the view and the code is returned. getCode must not be
     * null.
     */
    public static String applyCodeSelection(CodeNameDialog dialog, TextView textView) {
        textView.setText(dialog.getCode().getName());
        return dialog.getCode().getCode();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithObject(String prefix, Object obj) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * A fresh SimpleDateFormat per call uses the default locale and time zone, and no instance is
     * shared between threads.
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String concatPath(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * String.format here uses the default locale, so number formatting can differ by device.
     */
    public static String appendFormatted(String format, Object[] args, StringBuilder sb) {
        sb.append(String.format(format, args));
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * No separator is added between the host URL and path, so path must carry its own leading
     * slash if one is needed.
     */
    public static String appendHostUrl(StringBuilder sb, String path) {
        sb.append(ApiHostUtils.getHostUrl());
        sb.append(path);
        return sb.toString();
    }

    public static String appendHostUrlAndTwo(StringBuilder sb, String a, String b) {
        sb.append(ApiHostUtils.getHostUrl());
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder buildStringBuilder(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newStringBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static ASN1ObjectIdentifier internObjectIdentifier(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    /**
     * The returned JSONObject is new and empty, with no link to the headers just added.
     */
    public static JSONObject addTwoHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        params.addHeader(k1, v1);
        params.addHeader(k2, v2);
        return new JSONObject();
    }

    /**
     * value is stored under key1 and value2 under key2, both boxed to Integer. If both keys are
     * equal, value2 wins.
     */
    public static void putTwoEntries(int value, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value);
        map.put(key2, value2);
    }

    public static void putTextIntoBundle(TextView textView, Bundle bundle, String key) {
        bundle.putString(key, textView.getText().toString());
    }

    public static void appendAreaName(AreaEntity entity, StringBuilder sb, TextView textView) {
        sb.append(entity.getXzqhmc());
        textView.setText(sb.toString());
    }

    /**
     * Only raw is percent-encoded. The prefix and suffix are appended unchanged.
     */
    public static void appendEncodedUri(StringBuilder sb, String prefix, String raw, String suffix) {
        sb.append(prefix);
        sb.append(Uri.encode(raw));
        sb.append(suffix);
    }

    /**
     * Characters listed in allow are also left unencoded in raw.
     */
    public static void appendEncodedUriWithCharset(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        sb.append(prefix);
        sb.append(Uri.encode(raw, allow));
        sb.append(suffix);
    }

    /**
     * Each call posts a new, empty TalkListEntity.
     */
    public static void postTalkList(EventBus eventBus) {
        eventBus.post(new TalkListEntity());
    }
}
