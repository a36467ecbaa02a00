/*
 * Reads a cached AssetsFirebaseApiModel from the private "firebase_prefs" store by parsing the
 * JSON string under ASSETS_PREFERENCE_KEY with Gson.
 */
package firebase.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.synorio.norbevex.firebasesettings.FirebaseInitializer
import com.synorio.norbevex.firebasesettings.models.AssetsFirebaseApiModel

object SettingsPreferences {
    /**
     * This is built when the object is first used, so FirebaseInitializer.applicationContext must
     * be set by then.
     */
    val preferences: SharedPreferences = FirebaseInitializer.applicationContext.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE)

    fun loadAssets(): AssetsFirebaseApiModel? {
        return try {
            // Malformed JSON makes Gson throw, and the catch turns that into null.
            Gson().fromJson(
                preferences.getString("ASSETS_PREFERENCE_KEY", ""),
                AssetsFirebaseApiModel::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
}
