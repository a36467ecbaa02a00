package prefs

import android.content.SharedPreferences

/** The Popup state kept on the device. */
class PopupPrefs(val preferences: SharedPreferences)
