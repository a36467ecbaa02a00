package common.util

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

val usedMemoryMb: Long
    get() = with(Runtime.getRuntime()) { (totalMemory() - freeMemory()) / 1048576L }

/**
 * Order is network country, then SIM country, then locale country; the result is always uppercase.
 */
fun getCountryCode(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val countryCode = telephonyManager.networkCountryIso
    return if (!countryCode.isNullOrEmpty()) {
        countryCode
    } else {
        val simCountryIso = telephonyManager.simCountryIso
        if (!simCountryIso.isNullOrEmpty()) {
            simCountryIso
        } else {
            Locale.getDefault().country.uppercase()
        }
    }.uppercase()
}

fun getLanguageCode(): String {
    val language = Locale.getDefault().language
    // Maps legacy ISO 639 codes that older Java locales may still report to their current forms.
    val lang = when {
        language.equals("IW", ignoreCase = true) -> "he"
        language.equals("IN", ignoreCase = true) -> "id"
        language.equals("JI", ignoreCase = true) -> "yi"
        else -> language
    }
    return lang
}

/** The device facts of this file for callers that name them through SystemInfo. */
object SystemInfo {
    /** The language of the device's locale, with the legacy codes mapped to their current form. */
    @get:JvmName("currentLanguageCode")
    val languageCode: String get() = common.util.getLanguageCode()

    /** The language sent when the device registers: the language code, "en" when there is none. */
    val languageCodeForRegistration: String get() = languageCode.ifEmpty { "en" }

    @JvmStatic
    fun getLanguageCode(): String = common.util.getLanguageCode()

    @JvmStatic
    fun getUsedMemoryMb(): Long = usedMemoryMb

    /** The memory the app uses now, in megabytes. */
    @JvmStatic
    fun getMemoryUsed(): Long? = usedMemoryMb

    /** The device's id: its Android id. */
    @JvmStatic
    fun getDeviceId(): String = app.norbevex.getAndroidId().orEmpty()
}
