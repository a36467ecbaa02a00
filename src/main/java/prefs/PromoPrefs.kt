package prefs

import android.content.SharedPreferences

/** The Promo state kept on the device. */
class PromoPrefs(val preferences: SharedPreferences)
