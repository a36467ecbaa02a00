package freeplaystorage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own store for free play data, kept apart from the other preferences.
 */
class FreePlayStorage(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("free_play", Context.MODE_PRIVATE)
}
