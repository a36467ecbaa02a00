package app.config

import android.content.Context
import android.content.SharedPreferences

class BackendUrlProvider(context: Context) {

    private val defaultBackendUrl = "https://backend.example/api/"
    val prefs: SharedPreferences =
        context.getSharedPreferences("BACKEND_URL", Context.MODE_PRIVATE)

    fun getBackendUrl(): String {
        // A missing or empty stored value both fall back to the default.
        val url = prefs.getString("BACKEND_URL", "")

        val result: String
        if (url.isNullOrBlank()) {
            // No stored URL yet: store the default one and use it
            prefs.edit()?.let {
                // Clearing wipes every key in this preferences file, not just the URL.
                it.clear()
                it.putString("BACKEND_URL", defaultBackendUrl)
                // commit writes synchronously, so the default is stored before this returns.
                it.commit()
            }
            result = defaultBackendUrl
        } else {
            result = url
        }
        return result
    }

    /** The base URL the REST client is built with: the stored backend URL (the developer menu sets it). */
    fun baseUrl(): String = getBackendUrl()
}
