/*
 * Collects small helpers that build strings from several parts (OIDs, files, fragments, numbers)
 * and register names with a Bouncy Castle ConfigurableProvider. They also cover a few list-index,
 * arithmetic, inflation and cache lookups. The register helpers read the builder's text at the
 * moment of registration, then return either a fresh builder or the caller's builder, so chained
 * calls produce one key after another. None of them keeps state of its own; shared state sits only
 * in the builders, maps and cache passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.lannelix.base.utils.XShareCacheUtils
import com.norvotec.jd831.ApiHostUtils

import java.io.File

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement

import rx.plugins.RxJavaPlugins

fun appendTwoAndRegister(sb: StringBuilder, first: String, second: String, provider: ConfigurableProvider, key: String) {
    // Both parts are appended before the builder is read, so the value stored under key is the old
    // contents + first + second.
    sb.append(first); sb.append(second); provider.addAlgorithm(key, sb.toString())
}

fun appendOidAndRegister(sb: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, value: String) {
    // Here the built text is the lookup key and value is what it maps to, the reverse of
    // appendTwoAndRegister. For example, "X." followed by OID 1.2.3 registers "X.1.2.3".
    sb.append(oid); provider.addAlgorithm(sb.toString(), value)
}

fun handleRxError(error: Throwable) {
    RxJavaPlugins.getInstance().errorHandler.handleError(error)
}

fun List<*>.elementAtSizePlus(offset: Int): Any? {
    // Offset must be negative to stay in range. For example, -1 reads the last element, and any
    // offset of 0 or more throws IndexOutOfBoundsException.
    return get(size + offset)
}

fun Float.toRawValue(base: Float, scale: Float, offset: Float): Float {
    // Worked example: 10f with base 2, scale 3 and offset 1 gives (10 - 2) * 3 + 1 = 25.
    return (this - base) * scale + offset
}

fun Long.mulPlus(multiplier: Long, first: Long, second: Long): Long {
    // For example, 3 with 4, 1 and 2 gives 15. Long overflow wraps silently.
    return this * multiplier + first + second
}

fun inflateFrom(group: ViewGroup, layoutResId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
    // Theme attributes come from group's context even when parent is a different view. With
    // attachToRoot true, inflate returns parent instead of the new view.
    return LayoutInflater.from(group.context).inflate(layoutResId, parent, attachToRoot)
}

fun List<*>.elementFromEnd(offset: Int): Any? {
    // An offset of 1 reads the last element. An offset of 0, or one larger than size, throws.
    return get(size - offset)
}

fun putTwoAndGetCached(first: Int, map: HashMap<String, in Int>, firstKey: String, second: Int, secondKey: String, cacheKey: String): String? {
    // Both map writes happen before the cache read, and the cached value is null-typed.
    map[firstKey] = first; map[secondKey] = second
    return XShareCacheUtils.getInstance().getString(cacheKey)
}

fun Button.enableAndGetCached(enabled: Boolean, cacheKey: String): String? {
    isEnabled = enabled
    return XShareCacheUtils.getInstance().getString(cacheKey)
}

fun EditText.trimmedText(): String {
    // trim() removes leading and trailing whitespace: "  ab " becomes "ab".
    return text.toString().trim()
}

fun fragmentText(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

fun fileText(prefix: String, file: File): String {
    return StringBuilder(prefix).append(file).toString()
}

fun exceptionText(prefix: String, error: Exception): String {
    return StringBuilder(prefix).append(error).toString()
}

fun concatFour(first: String, second: String, third: String, fourth: String): String {
    return StringBuilder(first).append(second).append(third).append(fourth).toString()
}

fun oidText(prefix: String, oid: ASN1ObjectIdentifier): String {
    return StringBuilder(prefix).append(oid).toString()
}

fun oidTextWithSuffix(prefix: String, oid: ASN1ObjectIdentifier, suffix: String): String {
    return StringBuilder(prefix).append(oid).append(suffix).toString()
}

fun appendThreeToString(sb: StringBuilder, first: String, second: String, third: String): String {
    sb.append(first); sb.append(second); sb.append(third)
    return sb.toString()
}

/** Builds a URL starting with the configured API host. */
fun buildHostUrl(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String {
    // The host is appended after whatever sb already holds, and no separator is inserted between
    // any of the parts.
    sb.append(ApiHostUtils.getHostUrl())
    sb.append(first); sb.append(second); sb.append(third); sb.append(fourth)
    return sb.toString()
}

fun ASN1Sequence.appendSizeTo(sb: StringBuilder): String {
    // size() is the number of elements directly in this sequence.
    sb.append(size())
    return sb.toString()
}

fun intPairBuilder(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
    // For example, "(", 3, ",", 4, ")" builds "(3,4)". The builder is returned unfinished so more
    // can be appended.
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}

fun appendTwoRegisterAndRenew(sb: StringBuilder, first: String, second: String, provider: ConfigurableProvider, key: String): StringBuilder {
    sb.append(first); sb.append(second)
    provider.addAlgorithm(key, sb.toString())
    // The returned builder is empty. The caller's builder keeps the registered text.
    return StringBuilder()
}

fun appendOidRegisterAndStart(sb: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, value: String, next: String): StringBuilder {
    sb.append(oid)
    provider.addAlgorithm(sb.toString(), value)
    return StringBuilder(next)
}

fun ConfigurableProvider.registerAndStart(key: String, value: String, next: String): StringBuilder {
    addAlgorithm(key, value)
    return StringBuilder(next)
}

fun <T> Iterable<T>.checkedIterableIterator(receiverName: String, transform: Function1<*, *>, transformName: String): Iterator<T> = iterator()

// noImpl() always throws; the exception is only built to satisfy the return type.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
fun notImplementedFlow(): kotlin.KotlinNothingValueException {
    // noImpl is internal to kotlinx.coroutines, which is why the INVISIBLE_* suppressions are
    // needed. The exception from noImpl reaches the caller.
    kotlinx.coroutines.flow.noImpl()
    return kotlin.KotlinNothingValueException()
}

fun addAsSequence(items: ASN1EncodableVector, target: ASN1EncodableVector): ASN1EncodableVector {
    // The items are wrapped into one DER SEQUENCE element of target. A new, empty vector is
    // returned so the next group can be collected.
    target.add(DERSequence(items))
    return ASN1EncodableVector()
}

fun ECFieldElement.squarePlus(first: ECFieldElement, second: ECFieldElement): ECFieldElement {
    // The result is this² + first + second, using the field's own operations.
    return square().add(first).add(second)
}

fun registerConcatOid(first: String, second: String, provider: ConfigurableProvider, type: String, oid: ASN1ObjectIdentifier) {
    // This three-argument form ties className to the given OID under the algorithm type.
    provider.addAlgorithm(type, oid, first + second)
}

fun appendIntThen(sb: StringBuilder, value: Int, first: String, second: String) {
    // For example, 7, "a", "b" appends "7ab".
    sb.append(value); sb.append(first); sb.append(second)
}
