/*
 * Holds small string, number, collection and logging helpers. Most either append to a caller-owned
 * builder or return a new one. A few helpers register algorithm names with a Bouncy Castle
 * ConfigurableProvider. They follow the same order as in ProviderHelpers: append, read the key,
 * register, then return a fresh builder for the next key. The rest are independent one-liners over
 * views, caches, ASN.1 values, maps and ranges.
 */
package unnamed

import android.graphics.Canvas
import android.text.TextUtils
import android.widget.TextView

import com.huawei.hms.support.log.HMSLog
import com.huawei.secure.android.common.encrypt.utils.b
import com.lannelix.base.utils.XShareCacheUtils
import com.lannelix.base.view.recycle.XRecyclerViewAdapter
import com.norvotec.jd831.adapter.AllCodeTopHolder
import com.norvotec.jd831.bean.PeopleInfoEntity
import com.norvotec.jd831.utils.StrUtils

import java.io.IOException

import kotlin.UInt
import kotlin.jvm.internal.InlineMarker
import kotlin.ranges.IntRange

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.util.Arrays

fun Boolean.appendBool(sb: StringBuilder, suffix: String) {
    // This appends "true" or "false", then the suffix.
    sb.append(this.toString()); sb.append(suffix)
}

fun cacheIsEmpty(key: String): Boolean =
    TextUtils.isEmpty(XShareCacheUtils.getInstance().getString(key))

fun ASN1Sequence.octetsAt(index: Int): ByteArray =
    Arrays.clone(ASN1OctetString.getInstance(getObjectAt(index)).octets)

fun PeopleInfoEntity.formatIdCard(tv: TextView) { tv.text = StrUtils.hideIdCard(this.zjhm) }

fun Double.toRawCoord(base: Double, scale: Double, offset: Double): Double =
    (this - base) * scale + offset

/**
 * Int overflow wraps, so Int.MAX_VALUE.plusAll(1, 0, 0) gives Int.MIN_VALUE.
 */
fun Int.plusAll(b: Int, c: Int, d: Int): Int = this + b + c + d

/**
 * A negative other turns into a large UInt, and the sum wraps: 5u.plus(-1) gives 4u.
 */
fun UInt.plus(other: Int): UInt = this + other.toUInt()

/**
 * For example, (1..5).endPlus(2) gives 7.
 */
fun IntRange.endPlus(other: Int): Int = endInclusive + other

fun Exception.appendErrMsg(sb: StringBuilder): String { sb.append(this.toString()); return sb.toString() }

/**
 * javaClass gives the runtime class, so "x" called on a String yields "xjava.lang.String".
 */
fun Any.prefixedClassName(prefix: String): String { return prefix + javaClass.name }

fun joinTwoInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
    return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
}

fun appendIoException(prefix: String, error: IOException): String {
    return StringBuilder(prefix).append(error).toString()
}

fun concatTwo(first: String, second: String): String = first + second

fun concatThree(first: String, second: String, third: String): String = first + second + third

fun CipherParameters.prefixedParamsClassName(prefix: String): String { return prefix + javaClass.name }

fun newBuilderWith(s: String): StringBuilder { return StringBuilder().append(s) }

fun builderWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun builderOfFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}

/** Appends [suffix], registers the OID-bound algorithm with the built name, and starts a new builder. */
fun registerOidAlgo(sb: StringBuilder, suffix: String, provider: ConfigurableProvider, algoName: String, oid: ASN1ObjectIdentifier): StringBuilder {
    sb.append(suffix)
    val fullKey = sb.toString()
    provider.addAlgorithm(algoName, oid, fullKey)
    return StringBuilder()
}

/** Appends [oid], registers the built key with [value], and starts a new builder with [next]. */
fun registerOidKeyAlgo(sb: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, value: String, next: String): StringBuilder {
    sb.append(oid)
    val fullKey = sb.toString()
    provider.addAlgorithm(fullKey, value)
    return StringBuilder().append(next)
}

fun ConfigurableProvider.registerSimilarAlgo(type: String, oid: ASN1ObjectIdentifier, className: String, next: String): StringBuilder {
    addAlgorithm(type, oid, className)
    return StringBuilder().append(next)
}

fun <K, V> LinkedHashMap<K, ArrayList<V>>.putEmptyLinked(key: K): ArrayList<V> =
    arrayListOf<V>().also { this[key] = it }

fun <K, V> MutableMap<K, ArrayList<V>>.putEmpty(key: K): ArrayList<V> =
    arrayListOf<V>().also { this[key] = it }

/**
 * Both ends are included: (2, 4) yields 2, 3, 4, and a start greater than the end yields nothing.
 */
fun rangeIterator(start: Int, endInclusive: Int): IntIterator = IntRange(start, endInclusive).iterator()

// Restores the canvas between the inline finally markers.
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    InlineMarker.finallyStart(startMarker)
    // restoreToCount undoes every save made after saveCount was taken, which is normally the value
    // returned by an earlier save().
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

/**
 * A new AllCodeTopHolder is created on each call.
 */
fun XRecyclerViewAdapter.bindAllCodeTopHolder() { bindHolder(AllCodeTopHolder()) }

fun PeopleInfoEntity.rybStatusText(tv: TextView) { tv.text = ryyjzt.name }

fun Exception.appendMsgAndLog(sb: StringBuilder, tag: String) {
    // A null message is appended as the text "null".
    sb.append(this.message)
    b.b(tag, sb.toString())
}

fun logIntInfo(prefix: String, value: Int, tag: String) {
    // For example, "count=" with 3 is logged at info level as "count=3".
    HMSLog.i(tag, StringBuilder(prefix).append(value).toString())
}

fun appendThree(sb: StringBuilder, first: String, second: String, third: String) {
    sb.append(first); sb.append(second); sb.append(third)
}
