/*
 * Holds translations as key to language code to text, plus a last-synchronisation time.
 * getStringByKey chooses the text for a key by walking the system locales in preference order and
 * falling back to English. Parcelling writes one int marker, and the creator reads it and returns
 * a new instance with null fields.
 */
package com.synorio.norbevex.firebasesettings.models

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class StringsFirebaseApiModel : Parcelable {
    var values: Map<String, Map<String, String>>? = null
    var lastSynchronisation: Long? = null

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the string for [key] in the first system language that has a translation,
     * falling back to English, with "%@" placeholders turned into "%s".
     */
    fun getStringByKey(key: String): String {
        // A null values map or a missing key both give an empty string rather than throwing.
        if (values == null) {
            return ""
        }
        val keyStringMap = values!![key]
            ?: return ""
        val languages: List<Locale>
        // LocaleList is available from API 24; older releases expose only the single
        // configuration.locale. Both branches read the system-wide configuration from
        // Resources.getSystem(), not the app's own resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val systemLocales = ArrayList<Locale>()
            val localeList: LocaleList = Resources.getSystem().configuration.locales
            for (i in 0..localeList.size()) {
                // Null entries are skipped, so languages holds only real locales.
                val locale = localeList[i] ?: continue
                systemLocales.add(locale)
            }
            languages = systemLocales
        } else {
            languages = listOf(Resources.getSystem().configuration.locale)
        }
        // Matches on the bare language code only, so de-AT and de-DE both match a "de" entry, and
        // the first preferred locale with any translation wins.
        val firstAvailable = languages.firstOrNull { locale -> keyStringMap.keys.any { it == locale.language } }
        val firstLanguage = firstAvailable?.language ?: "en"
        // Example: locales [de-DE, fr-FR] with keys "en" and "fr" give the "fr" text; with no
        // match "en" is used, and with no "en" either the result is "". "Hi %@" becomes "Hi %s"
        // for String.format.
        return (keyStringMap[firstLanguage] ?: "").replace("%@", "%s")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringsFirebaseApiModel?> =
            object : Parcelable.Creator<StringsFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): StringsFirebaseApiModel? {
                    parcel.readInt()
                    return StringsFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<StringsFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
