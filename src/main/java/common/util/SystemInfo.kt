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
