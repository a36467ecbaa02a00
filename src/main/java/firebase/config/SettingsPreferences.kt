package firebase.config

import android.content.Context
import android.content.SharedPreferences
import bq.i_2
import com.synorio.norbevex.firebasesettings.FirebaseInitializer
import com.synorio.norbevex.firebasesettings.models.AssetsFirebaseApiModel

object SettingsPreferences {
    /**
     * Created on first access of this object, so FirebaseInitializer.applicationContext must be
     * ready by then.
     */
    val preferences: SharedPreferences = FirebaseInitializer.applicationContext.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE)

    fun loadAssets(): AssetsFirebaseApiModel? {
        // Any failure to read or convert the stored value yields null instead of throwing.
        return try {
            i_2().d(
                AssetsFirebaseApiModel::class.java,
                preferences.getString("ASSETS_PREFERENCE_KEY", "")
            ) as AssetsFirebaseApiModel
        } catch (e: Exception) {
            null
        }
    }
}
