/*
 * Static helpers that build request URLs and query strings, encrypt parameters, fill bundles and
 * maps, and copy chosen values into views. Most builders append to a StringBuilder the caller
 * passes in and return its full toString, so earlier content in that builder stays at the front of
 * the result and the builder keeps everything appended. A small core of methods does the work, and
 * the long runs of one-line methods forward to them under other names, so a change to a core
 * method reaches every alias. Several names are overloaded with different argument counts, and the
 * overloads do not always do the same thing.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Path;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public final class StringHelper {
    /**
     * The Editable is turned into a String first, so a field holding only spaces counts as not
     * empty; a null editText throws NullPointerException.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Same whitespace rule as isEditTextEmpty, for any TextView including an EditText.
     */
    public static boolean isTextViewEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    /**
     * Appends to the caller's builder and returns all of it, not just the two new strings: with sb
     * holding "a", s1 "b" and s2 "c", the result is "abc" and sb keeps that text for later
     * appends.
     */
    public static String concatStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * The prefix is appended first, so the builder's whole content, not prefix alone, becomes
     * encrypt's second argument, and plaintext is its first. The builder keeps the plain text
     * after the call while only the encrypt output is returned, so a caller reusing sb must reset
     * it.
     */
    public static String appendEncrypted(StringBuilder sb, String prefix, String plaintext) {
        sb.append(prefix);
        return SM2Utils.encrypt(plaintext, sb.toString());
    }

    /**
     * Each call makes a new Bundle holding one String entry.
     */
    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * getData() is called twice, once for the display name from getMc and once for the returned
     * code from getDm; if getData returns null, the first read throws before the view text
     * changes.
     */
    public static String applyDictSelection(BaseZiDianDialog dialog, TextView textView) {
        textView.setText(dialog.getData().getMc());
        return dialog.getData().getDm();
    }

    /**
     * Same two-read pattern on getCode(): getName feeds the view and getCode is returned.
     */
    public static String applyCodeSelection(CodeNameDialog dialog, TextView textView) {
        textView.setText(dialog.getCode().getName());
        return dialog.getCode().getCode();
    }

    /**
     * StringBuilder writes "null" when the exception has no message, so the result is never null;
     * sb's earlier content comes first.
     */
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * The int is appended in decimal: "page=" and 3 give "page=3".
     */
    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Prefix, decimal int, suffix with no separators: "p", 2, "x" give "p2x".
     */
    public static String concatIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * A null obj appends the four letters "null" rather than throwing.
     */
    public static String concatWithObject(String prefix, Object obj) {
        return new StringBuilder(prefix).append(obj).toString();
    }

    /**
     * A null a throws NullPointerException, because the StringBuilder(String) constructor reads
     * its length, while a null b just appends "null".
     */
    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Same null rule as concatTwo applies to a.
     */
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * A new SimpleDateFormat is built on every call with the default locale and time zone, so no
     * formatter instance is shared between calls; an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The okio Path is appended through its toString form.
     */
    public static String concatPath(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * String.format uses the default locale, so decimal separators in the result can differ
     * between devices.
     */
    public static String appendFormatted(String format, Object[] args, StringBuilder sb) {
        sb.append(String.format(format, args));
        return sb.toString();
    }

    /**
     * The int goes in as decimal digits, then the single char: 12 and ':' append "12:".
     */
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
     * The host is read from ApiHostUtils on every call, so a host change applies to the next URL
     * built. It lands after whatever sb already holds, so sb must be empty for the result to start
     * with the host: "/user/list" becomes the host followed by "/user/list".
     */
    public static String appendHostUrl(StringBuilder sb, String path) {
        sb.append(ApiHostUtils.getHostUrl());
        sb.append(path);
        return sb.toString();
    }

    /**
     * Host, then a, then b, joined with no separator, so any slash or question mark must already
     * be inside a or b.
     */
    public static String appendHostUrlAndTwo(StringBuilder sb, String a, String b) {
        sb.append(ApiHostUtils.getHostUrl());
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder buildStringBuilder(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Starts from an empty builder, so a null a appends "null" here instead of throwing as in
     * concatTwo.
     */
    public static StringBuilder newStringBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * intern() hands back a shared instance for an identifier already seen, so repeated calls with
     * the same dotted string can reuse one object.
     */
    public static ASN1ObjectIdentifier internObjectIdentifier(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    /**
     * Headers are added to params in order, then a new empty JSONObject is returned; it is not
     * attached to params, so filling it changes nothing in the request.
     */
    public static JSONObject addTwoHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        params.addHeader(k1, v1);
        params.addHeader(k2, v2);
        return new JSONObject();
    }

    /**
     * The first int is stored under key1 and value2 under key2, both boxed to Integer:
     * putTwoEntries(1, m, "page", 20, "size") gives page=1, size=20. If the two keys are equal,
     * value2 overwrites the first.
     */
    public static void putTwoEntries(int value, Map map, String key1, int value2, String key2) {
        map.put(key1, value);
        map.put(key2, value2);
    }

    /**
     * Stores a String copy of the view's current text, so later edits to the view do not reach the
     * bundle.
     */
    public static void putTextIntoBundle(TextView textView, Bundle bundle, String key) {
        bundle.putString(key, textView.getText().toString());
    }

    /**
     * The view shows the builder's whole content, so calls on the same builder add names one after
     * another with no separator between them.
     */
    public static void appendAreaName(AreaEntity entity, StringBuilder sb, TextView textView) {
        sb.append(entity.getXzqhmc());
        textView.setText(sb.toString());
    }

    /**
     * Uri.encode escapes all but letters, digits and a few unreserved marks, so "a b" becomes
     * "a%20b"; prefix and suffix go in unescaped.
     */
    public static void appendEncodedUri(StringBuilder sb, String prefix, String raw, String suffix) {
        sb.append(prefix);
        sb.append(Uri.encode(raw));
        sb.append(suffix);
    }

    /**
     * Characters in allow are also left as they are: raw "a b:c" with allow ":" gives "a%20b:c".
     */
    public static void appendEncodedUriWithCharset(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        sb.append(prefix);
        sb.append(Uri.encode(raw, allow));
        sb.append(suffix);
    }

    /**
     * A new empty TalkListEntity is posted on each call; subscribers for that type get it on the
     * given bus.
     */
    public static void postTalkList(EventBus eventBus) {
        eventBus.post(new TalkListEntity());
    }

    /**
     * The methods down to buildUrl(StringBuilder, String) are other names of appendHostUrl.
     */
    public static String apiUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String appendApiUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String appendBaseUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String buildApiEndpoint(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String buildApiUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    /**
     * Returns a full host URL, not a parameter string.
     */
    public static String buildParams(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    /**
     * Not a plain getter: it appends the host and path to sb and returns the whole builder.
     */
    public static String getHostUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String joinUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String makeUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String newHostUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String setPostApiUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String toRequestUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String urlOf(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String withBaseUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    /**
     * Shares its name with a three-string appendAndBuild that adds no host; the argument count
     * decides which runs.
     */
    public static String appendAndBuild(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String appendToString(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String buildHostUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String buildRequestUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    public static String buildUrl(StringBuilder sb, String path) {
        return appendHostUrl(sb, path);
    }

    /**
     * The methods down to buildUrl(StringBuilder, String, String) are other names of
     * appendHostUrlAndTwo: the host, the path and the (usually encrypted) query.
     */
    public static String apiUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendHostAndArguments(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * Three-string overload: adds host, path and query, whereas the two-string appendHostUrl adds
     * only host and path.
     */
    public static String appendHostUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendHostUrlAndQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendHostUrlWithParam(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendHostUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendTwoReturn(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String appendTwoStrings(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildApiEndpointWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildApiQueryUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildApiUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildHostQueryUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildHostUrlWithParam(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildHostUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildQueryUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildString(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildUrlAppending(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildUrlWithParam(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildUrlWithSuffix(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String getHostUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String makeUrlWithParam(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String newHostUrlWithSuffix(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String toRequestUrlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String urlWithQuery(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * This three-string appendEncodedUri adds the host and encodes nothing, unlike the four- and
     * five-string overloads of the same name, which percent-encode the middle part.
     */
    public static String appendEncodedUri(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildHostUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    public static String buildRequestUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * Two strings reach the host-plus-path buildUrl above; three reach this host-path-query
     * version.
     */
    public static String buildUrl(StringBuilder sb, String path, String query) {
        return appendHostUrlAndTwo(sb, path, query);
    }

    /**
     * The builder methods down to appendTwoToString append both strings without the host, like
     * concatStrings.
     */
    public static String appendAll(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    /**
     * Unlike the two-string appendAndBuild, this overload adds no host; passing a third string
     * switches to plain concatenation.
     */
    public static String appendAndBuild(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    public static String appendAndToString(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    /**
     * Same split as appendAndBuild: the two-string appendToString prefixes the host, this one does
     * not.
     */
    public static String appendToString(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    public static String appendTwo(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    public static String appendTwoToString(StringBuilder sb, String s1, String s2) {
        return concatStrings(sb, s1, s2);
    }

    // Its one caller (RqHcBasicInfoFragment) builds a request URL, so the host comes first.
    public static String concat(StringBuilder sb, String s1, String s2) {
        return appendHostUrlAndTwo(sb, s1, s2);
    }

    /**
     * This concat builds a fresh builder and adds no host, unlike the StringBuilder overload just
     * above.
     */
    public static String concat(String prefix, Object obj) {
        return concatWithObject(prefix, obj);
    }

    /**
     * The methods down to params are other names of appendEncrypted: the value completes the plain
     * query in sb, and the last argument is the SM2 key (the cached params_token).
     */
    public static String appendAndEncrypt(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String appendParams(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String appendQueryToken(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String appendWithToken(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String buildEncryptedQuery(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    /**
     * No URL encoding happens here; the returned value is whatever SM2Utils.encrypt produces.
     */
    public static String buildQuery(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String concatToString(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String encodeQuery(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String encryptAppended(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String encryptData(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String encryptQuery(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    /**
     * No Base64 step is added here; the result is the encrypt output as returned.
     */
    public static String encryptToBase64Two(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String joinParams(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    public static String params(StringBuilder sb, String prefix, String plaintext) {
        return appendEncrypted(sb, prefix, plaintext);
    }

    /**
     * Each of these five adds the two headers in order and returns a new empty JSONObject, like
     * addTwoHeaders.
     */
    public static JSONObject addHeadersAndCreateJson(RequestParams params, String k1, String v1, String k2, String v2) {
        return addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject addHeadersAndNewJson(RequestParams params, String k1, String v1, String k2, String v2) {
        return addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject addHeadersForJson(RequestParams params, String k1, String v1, String k2, String v2) {
        return addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject addJsonHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return addTwoHeaders(params, k1, v1, k2, v2);
    }

    public static JSONObject createJsonWithHeaders(RequestParams params, String k1, String v1, String k2, String v2) {
        return addTwoHeaders(params, k1, v1, k2, v2);
    }

    /**
     * Both names forward to appendAreaName and show the builder's whole text.
     */
    public static void appendAreaNameAndSetText(AreaEntity entity, StringBuilder sb, TextView textView) {
        appendAreaName(entity, sb, textView);
    }

    public static void appendAreaNameAndShow(AreaEntity entity, StringBuilder sb, TextView textView) {
        appendAreaName(entity, sb, textView);
    }

    /**
     * The date-range methods below percent-encode the middle part like appendEncodedUriWithCharset
     * and appendEncodedUri.
     */
    public static void appendEncoded(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    public static void appendEncodedParam(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    public static void appendEncodedWithSuffix(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    public static void encodeUriWithCharset(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    /**
     * Uri.encode always uses UTF-8; allow only lists extra characters to keep, so nothing in this
     * name changes the charset.
     */
    public static void urlEncodeUtf8(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    /**
     * Five-string overload with an allow set; the four-string one encodes without it and the
     * three-string one builds a host URL.
     */
    public static void appendEncodedUri(StringBuilder sb, String prefix, String raw, String allow, String suffix) {
        appendEncodedUriWithCharset(sb, prefix, raw, allow, suffix);
    }

    /**
     * The next five names encode raw with no allow set, by way of the four-string
     * appendEncodedUri.
     */
    public static void appendJoined(StringBuilder sb, String prefix, String raw, String suffix) {
        appendEncodedUri(sb, prefix, raw, suffix);
    }

    public static void appendParam(StringBuilder sb, String prefix, String raw, String suffix) {
        appendEncodedUri(sb, prefix, raw, suffix);
    }

    public static void appendThree(StringBuilder sb, String prefix, String raw, String suffix) {
        appendEncodedUri(sb, prefix, raw, suffix);
    }

    public static void appendWithSuffix(StringBuilder sb, String prefix, String raw, String suffix) {
        appendEncodedUri(sb, prefix, raw, suffix);
    }

    public static void encodeUri(StringBuilder sb, String prefix, String raw, String suffix) {
        appendEncodedUri(sb, prefix, raw, suffix);
    }

    /**
     * Same as appendIntAndString: 5 and "/10" append "5/10".
     */
    public static String appendIntString(StringBuilder sb, int a, String b) {
        return appendIntAndString(sb, a, b);
    }

    /**
     * Delegates to AppUiHelpers with the arguments in the same order.
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder sb, String suffix) {
        AppUiHelpers.appendSubstring(text, start, end, sb, suffix);
    }

    /**
     * The name of the chosen entry goes into the view and its code is returned.
     */
    public static String applyCodeName(CodeNameDialog dialog, TextView textView) {
        return applyCodeSelection(dialog, textView);
    }

    public static String applyCodeNameChoice(CodeNameDialog dialog, TextView textView) {
        return applyCodeSelection(dialog, textView);
    }

    public static String fillCodeName(CodeNameDialog dialog, TextView textView) {
        return applyCodeSelection(dialog, textView);
    }

    public static String showNameGetCode(CodeNameDialog dialog, TextView textView) {
        return applyCodeSelection(dialog, textView);
    }

    /**
     * These five forward to applyDictSelection: the name from getMc goes into the view and getDm
     * is returned.
     */
    public static String applySelection(BaseZiDianDialog dialog, TextView textView) {
        return applyDictSelection(dialog, textView);
    }

    public static String applyZiDianChoice(BaseZiDianDialog dialog, TextView textView) {
        return applyDictSelection(dialog, textView);
    }

    public static String setChoiceAndGetCode(BaseZiDianDialog dialog, TextView textView) {
        return applyDictSelection(dialog, textView);
    }

    public static String setSelectedTextAndGetCode(BaseZiDianDialog dialog, TextView textView) {
        return applyDictSelection(dialog, textView);
    }

    public static String showSelectionAndGetCode(BaseZiDianDialog dialog, TextView textView) {
        return applyDictSelection(dialog, textView);
    }

    /**
     * Each call returns a new Bundle.
     */
    public static Bundle bundleOf(String key, String value) {
        return createStringBundle(key, value);
    }

    /**
     * Both list lookups delegate to ProviderHelpers, which decides how an offset or count outside
     * the list is handled.
     */
    public static Object getAtSizeOffset(List list, int offset) {
        return ProviderHelpers.getWithOffset(list, offset);
    }

    public static Object getFromEnd(List list, int count) {
        return ProviderHelpers.getFromEnd(list, count);
    }

    /**
     * Text conversion is left to ProviderHelpers.
     */
    public static String getInputText(EditText editText) {
        return ProviderHelpers.getInputText(editText);
    }

    /**
     * Three aliases of isTextViewEmpty; they accept any TextView, so an EditText also fits, and
     * whitespace counts as text.
     */
    public static boolean isEmptyText(TextView textView) {
        return isTextViewEmpty(textView);
    }

    public static boolean isInputEmpty(TextView textView) {
        return isTextViewEmpty(textView);
    }

    public static boolean isTextEmpty(TextView textView) {
        return isTextViewEmpty(textView);
    }

    /**
     * Returns the builder, not a String, like newStringBuilder.
     */
    public static StringBuilder newBuilderWith(String a, String b) {
        return newStringBuilder(a, b);
    }

    /**
     * Both names post a new empty TalkListEntity, as postTalkList does.
     */
    public static void postEvent(EventBus eventBus) {
        postTalkList(eventBus);
    }

    public static void postRefreshEvent(EventBus eventBus) {
        postTalkList(eventBus);
    }

    /**
     * Writes into a HashMap through AppUiHelpers, whereas putTextIntoBundle writes into a Bundle.
     */
    public static void putEditText(TextView textView, HashMap map, String key) {
        AppUiHelpers.putEditText(textView, map, key);
    }

    /**
     * Four aliases of putTwoEntries narrowed to HashMap; the first int goes under key1 and value2
     * under key2.
     */
    public static void putIntPair(int value, HashMap map, String key1, int value2, String key2) {
        putTwoEntries(value, map, key1, value2, key2);
    }

    public static void putPageParams(int value, HashMap map, String key1, int value2, String key2) {
        putTwoEntries(value, map, key1, value2, key2);
    }

    public static void putPaging(int value, HashMap map, String key1, int value2, String key2) {
        putTwoEntries(value, map, key1, value2, key2);
    }

    public static void putPair(int value, HashMap map, String key1, int value2, String key2) {
        putTwoEntries(value, map, key1, value2, key2);
    }

    /**
     * Both store a String snapshot of the view's text under key.
     */
    public static void putText(TextView textView, Bundle bundle, String key) {
        putTextIntoBundle(textView, bundle, key);
    }

    public static void putTextExtra(TextView textView, Bundle bundle, String key) {
        putTextIntoBundle(textView, bundle, key);
    }

    /**
     * Delegates to AppUiHelpers; index is passed through unchanged.
     */
    public static void setDataEmpty(XRecyclerViewAdapter adapter, int index) {
        AppUiHelpers.setDataEmpty(adapter, index);
    }
}
