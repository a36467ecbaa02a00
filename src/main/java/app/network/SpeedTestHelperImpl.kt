/*
 * Checks connectivity by sending a GET request to a fixed storage URL on the IO dispatcher, traced
 * through Firebase Performance, then clears the pending re-test flag in the shared network state.
 */
package app.network

import api.filter.NetworkManager
import app.session2.SpeedTestHelper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class SpeedTestHelperImpl(private val networkManager: NetworkManager) : SpeedTestHelper {

    /**
     * A new client is built for each call, with a 10 second connect timeout.
     */
    override suspend fun testConnection(): Boolean = withContext(Dispatchers.IO) {
        val client = OkHttpClient.Builder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .build()

        val request = Request.Builder()
            .url(TEST_URL)
            .build()

        // Online means a 2xx response; any thrown error, timeouts included, yields false, and use
        // closes the response.
        val isOnline = try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { it.isSuccessful }
        } catch (e: Throwable) {
            false
        }
        // The connection has just been tested, so no re-test is pending
        networkManager.networkState.update {
            // Runs whether the test passed or failed; update applies the copy atomically to the
            // state flow.
            it.copy(needToReTestNetworkConnection = false)
        }
        return@withContext isOnline
    }
}

private const val TEST_URL =
    "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/Internet_speed_check_resource.jpg?alt=media&token=YOUR_TOKEN"
