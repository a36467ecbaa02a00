/*
 * Holds a key plus a map from language code to text, and reads or writes the text for the device's
 * language. Both localized and setLocalized go through currentLanguage, which picks the first
 * system locale whose language already has an entry and otherwise falls back to "en". A new
 * language therefore cannot be added through setLocalized. writeToParcel writes the key, the entry
 * count and then each pair, and CREATOR reads them back in that order.
 */
package com.synorio.norbevex.core_common

import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.os.Parcelable


import java.util.Locale

data class Localized(
    var key: String,
    val locale: HashMap<String, String> = hashMapOf()
) : Parcelable {
    /**
     * An absent language gives an empty string, and "%@" placeholders become "%s" for
     * String.format, so "Hi %@" gives "Hi %s".
     */
    fun localized(): String = (locale[currentLanguage()]?: "").replace("%@", "%s")

    /**
     * If the map holds no device language, the value is stored under "en".
     */
    fun setLocalized(value: String) {
        locale[currentLanguage()] = value
    }

    // First system locale whose language has an entry, otherwise English
    private fun currentLanguage(): String =
        run {
            // From API 24 every configured locale is checked in order, while older versions only
            // have the single primary locale.
            val languages: MutableList<Locale> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales = Resources.getSystem().configuration.locales
                val list = mutableListOf<Locale>()
                for (i in 0 until locales.size()) {
                    locales.get(i)?.let {
                        list.add(it)
                    }
                }
                list
            } else {
                mutableListOf<Locale>().apply {
                    add(Resources.getSystem().configuration.locale)
                }
            }

            languages.firstOrNull {
                it.language in locale
            }?.language ?: "en"
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Localized> = object : Parcelable.Creator<Localized> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Localized {
                val key = parcel.readString()!!
                var size = parcel.readInt()
                val map = HashMap<String?, String?>(size)
                // The post-decrement runs the loop exactly size times, so a size of 2 reads two
                // pairs and a size of 0 reads none.
                while (size-- > 0) {
                    map[parcel.readString()] = parcel.readString()
                }
                return Localized(key, map as HashMap<String, String>)
            }

            override fun newArray(size: Int): Array<Localized?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(locale.size)
        locale.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }
}
