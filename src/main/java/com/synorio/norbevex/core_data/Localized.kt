/*
 * Holds a key plus a map from language code to translated text, and is Parcelable. Reading and
 * writing both go through the first system language with a translation, so a get and a set on the
 * same device hit the same entry.
 */
package com.synorio.norbevex.core_data

import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Localized(
    var key: String,
    val locale: HashMap<String, String> = hashMapOf(),
) : Parcelable {
    // Language of the first system locale that has a translation, "en" otherwise.
    private val currentLocale: String
        get() {
            // On API 24 and up the whole user locale list is checked in order; older versions
            // expose only one locale.
            val locales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = Resources.getSystem().configuration.locales
                (0..localeList.size()).mapNotNull { localeList.get(it) }
            } else {
                @Suppress("deprecation")
                listOf(Resources.getSystem().configuration.locale)
            }

            // Only the language part is compared, so a system locale of fr-CA uses a "fr" key.
            return locales.find { it.language in locale.keys }?.language ?: "en"
        }

    // Turns "%@" placeholders into Java format placeholders.
    fun localized(): String = this.locale[currentLocale]?.replace("%@", "%s") ?: ""

    /**
     * With no matching language yet, as in an empty map, the value is stored under "en".
     */
    fun setLocalized(value: String) {
        this.locale[currentLocale] = value
    }
}
