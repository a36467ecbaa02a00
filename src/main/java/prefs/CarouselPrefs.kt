package prefs

import android.content.SharedPreferences

/** The Carousel state kept on the device. */
class CarouselPrefs(val preferences: SharedPreferences)
