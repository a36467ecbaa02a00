/*
 * Standalone helpers that update an XpDisplay's level label and progress bar, map small integer
 * codes to other integers or fixed names, build strings, check arguments, and pass messages to
 * third-party SDK classes. The functions share no state, so they can be called in any order. Each
 * one works only on its parameters and on the objects passed to it.
 */
package androidx.activity

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import com.google.android.gms.internal.ads.zzbzt
import com.google.android.gms.internal.ads.zzer
import com.ironsource.mediationsdk.logger.IronLog
import common.util.FormatUtils
import app.xp.XpDisplay

fun setLevelText(display: XpDisplay, level: Int) {
    display.levelTextView.setText(level.toString())
}

/**
 * Negative values clamp to 0 and exactly 100 becomes 0. The bar then shows 5% for 1 to 5, the
 * value itself for 6 to 99, and nothing otherwise. For example, 3.7 truncates to 3, so the bar
 * gets 0.05 while the text and previousProgress use 3. A value of 150 leaves the bar empty but
 * still shows 150 and stores 150.0.
 */
fun setLevelProgress(display: XpDisplay, progress: Float) {
    var percent = progress.toInt()
    var shown = 0
    if (percent < 0) {
        percent = 0
    }
    if (percent == 100) {
        percent = 0
    }
    display.progressBar.setVisibility(View.VISIBLE)
    // Small non-zero progress is drawn at 5% so that it stays visible.
    if (percent in 1..5) {
        shown = 5
    } else if (percent in 6..99) {
        shown = percent
    }
    display.progressBar.setProgressPercentage(shown / 100.0f)
    display.progressTextView.setText(FormatUtils.formatProgress(percent))
    display.previousProgress = percent.toFloat()
}

/**
 * Maps 1 to 1, 2 to 0, 3 to 3 and 4 to 2; any other input, including 0, throws
 * NullPointerException.
 */
fun remapIndex(value: Int): Int {
    if (value == 1) {
        return 1
    }
    if (value == 2) {
        return 0
    }
    if (value == 3) {
        return 3
    }
    if (value != 4) {
        throw NullPointerException()
    }
    return 2
}

/**
 * Shifts 1..5 down by one to 0L..4L; anything outside 1..5 throws NullPointerException.
 */
fun toLongCode(value: Int): Long {
    if (value == 1) {
        return 0L
    }
    if (value == 2) {
        return 1L
    }
    if (value == 3) {
        return 2L
    }
    if (value == 4) {
        return 3L
    }
    if (value != 5) {
        throw NullPointerException()
    }
    return 4L
}

/**
 * Int arithmetic wraps silently on overflow; a hash of 10 with offset 1 and factor 31 gives 341.
 */
fun scaledHash(list: List<*>, offset: Int, factor: Int): Int {
    return (list.hashCode() + offset) * factor
}

/**
 * The returned RemoteException carries neither the message nor the error; those go only to
 * zzbzt.zzh.
 */
fun logRemoteError(message: String?, error: Throwable?): RemoteException {
    zzbzt.zzh(message, error)
    return RemoteException()
}

/**
 * Builds the reference with 0 as the flags argument and returns it through Reflection as a
 * KProperty1.
 */
fun propertyReference(owner: Class<*>, name: String?, signature: String?): kotlin.reflect.KProperty1<*, *> {
    return kotlin.jvm.internal.Reflection.property1(kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, 0))
}

/**
 * A size mismatch throws IllegalStateException with a message like "FOO takes 2 arguments"; index
 * itself is not checked against the size.
 */
fun checkArgsAndGet(kind: Enum<*>, count: Int, list: List<*>, index: Int): Any? {
    check(list.size == count) { kind.name + " takes " + count + " arguments" }
    return list[index]
}

/**
 * A null part appears as the text "null" in the result.
 */
fun concat3(first: String?, second: String?, third: String?): String {
    return first + second + third
}

/**
 * The caller's builder is modified, so repeated calls on one builder accumulate text.
 */
fun appendPair(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Any value already stored under key is replaced by the new pair.
 */
fun putEntry(first: Int, second: Int, map: HashMap<Any?, Any?>, key: Any?) {
    map.put(key, Pair(first, second))
}

/**
 * Only 0 throws; any nonzero flag passes.
 */
fun throwNullIfZero(flag: Int, name: String?) {
    if (flag == 0) {
        val e = NullPointerException(name + " must not be null")
        throw e
    }
}

/**
 * The message is prefix followed by number in decimal, so "count=" and 7 give "count=7".
 */
fun logWithNumber(prefix: String?, number: Int, tag: String?) {
    zzer.zze(tag, StringBuilder(prefix).append(number).toString())
}

fun appendParts(builder: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

/**
 * The logged text includes whatever the builder already held before this call.
 */
fun appendAndLogVerbose(builder: StringBuilder, first: String?, second: String?, log: IronLog) {
    builder.append(first)
    builder.append(second)
    log.verbose(builder.toString())
}

/**
 * A null bundle throws IllegalArgumentException naming paramName. The class loader is set from
 * type before the lookup, because containsKey unparcels the contents.
 */
fun checkBundleKey(bundle: Bundle?, paramName: String?, type: Class<*>, key: String?): Boolean {
    requireNotNull(bundle) { "Parameter specified as non-null is null: " + paramName }
    bundle!!.setClassLoader(type.classLoader)
    return bundle.containsKey(key)
}

fun buildConcat(first: String?, second: String?, third: String?): String {
    return StringBuilder(first).append(second).append(third).toString()
}

/**
 * Codes 1 to 4 map to their names; any other code gives the text "null".
 */
fun statusName(status: Int): String {
    if (status == 1) {
        return "OK"
    }
    if (status == 2) {
        return "TRANSIENT_ERROR"
    }
    if (status == 3) {
        return "FATAL_ERROR"
    }
    if (status == 4) {
        return "INVALID_PAYLOAD"
    }
    return "null"
}

/**
 * Codes 1 to 10 map to token names in order; any other code gives the text "null".
 */
fun jsonTokenName(token: Int): String {
    if (token == 1) {
        return "BEGIN_ARRAY"
    }
    if (token == 2) {
        return "END_ARRAY"
    }
    if (token == 3) {
        return "BEGIN_OBJECT"
    }
    if (token == 4) {
        return "END_OBJECT"
    }
    if (token == 5) {
        return "NAME"
    }
    if (token == 6) {
        return "STRING"
    }
    if (token == 7) {
        return "NUMBER"
    }
    if (token == 8) {
        return "BOOLEAN"
    }
    if (token == 9) {
        return "NULL"
    }
    if (token == 10) {
        return "END_DOCUMENT"
    }
    return "null"
}

/**
 * Only the exact uppercase names L, M, Q and H are accepted, returning 1 to 4. A null name throws
 * NullPointerException and any other name throws IllegalArgumentException.
 */
fun parseErrorCorrectionLevel(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    if (name == "L") {
        return 1
    }
    if (name == "M") {
        return 2
    }
    if (name == "Q") {
        return 3
    }
    if (name != "H") {
        throw IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel." + name)
    }
    return 4
}
