package app.config

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backend URL setting: what the developer menu writes is what the network code reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendUrlProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("BACKEND_URL", Context.MODE_PRIVATE)

    @Test
    fun storedUrlIsUsed() {
        prefs.edit().putString("BACKEND_URL", "http://127.0.0.1:8080/api/").commit()
        assertEquals("http://127.0.0.1:8080/api/", BackendUrlProvider(context).getBackendUrl())
    }

    @Test
    fun missingOrBlankUrlFallsBackToTheDefaultAndStoresIt() {
        prefs.edit().putString("BACKEND_URL", " ").putString("other", "x").commit()
        val url = BackendUrlProvider(context).getBackendUrl()
        assertEquals(url, prefs.getString("BACKEND_URL", null))
        // storing the default clears the rest of the file
        assertEquals(null, prefs.getString("other", null))
    }
}
