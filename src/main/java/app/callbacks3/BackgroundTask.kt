/*
 * Runs one of several jobs, chosen by the integer type, when call() is invoked, after casting
 * source to the class that job needs. Type 0 hands the source back as an Observable. Types 1 and 2
 * download images through ImageLoader. Every other type reads and clears the stored heartbeat
 * records of the source and returns them as a gzip-compressed, Base64-encoded JSON string.
 */
package app.callbacks3

import android.util.Base64OutputStream
import app.glide.ImageLoader
import app.firebase2.FirebaseSettingsRepository
import app.calls.StoreRepository
import com.synorio.norbevex.ui.main.SplashScreenViewModel
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

class BackgroundTask(
    val type: Int,
    val source: Any
) : Callable<Any?> {
    override fun call(): Any? {
        // The type decides both the cast applied to source and the result. A source of the wrong
        // class for its type fails with a ClassCastException before any work is done.
        when (type) {
            0 -> {
                return source as io.reactivex.Observable<*>
            }

            1 -> {
                source as StoreRepository

                // Backgrounds are fetched one at a time. A null background is passed as an empty
                // string, and a failed download is swallowed so the remaining bundles still run.
                // The result is Unit after the loop, or null when getValue() gives null.
                return  source.bundles.getValue()?.forEach {
                    try {
                        ImageLoader.downloadFile(it.background ?: "")
                    } catch (exception: Exception) {

                    }
                }
            }

            2 -> {
                source as SplashScreenViewModel
                // A missing assets model falls back to an empty map, so no download is tried. Only
                // the map's values are fetched, not its keys.
                val assets = FirebaseSettingsRepository.assetsModel?.values ?: emptyMap()
                assets.values.forEach {
                    try {
                        ImageLoader.downloadFile(it)
                    } catch (exception: Exception) {

                    }
                }
                return Unit
            }

            else -> {
                source as ap.c_2

                // While the lock on source is held, other code that synchronizes on the same
                // source cannot run between the read and the clear below.
                synchronized(source) {
                    // Takes the stored heartbeats and clears the storage
                    val storage = source.a.get()
                    val heartbeats = storage.c()
                    storage.b()
                    val jsonArray = JSONArray()

                    // Each record becomes one object holding an agent and a dates array, so two
                    // records give a two-element heartbeats array.
                    for (heartbeat in heartbeats) {
                        val jsonObject = JSONObject()
                        jsonObject.put("agent", heartbeat.b())
                        jsonObject.put("dates", JSONArray(heartbeat.a()))
                        jsonArray.put(jsonObject)
                    }
                    // The records are wrapped with a version field set to "2".
                    val header = JSONObject()
                    header.put("heartbeats", jsonArray)
                    header.put("version", "2")

                    // The JSON text is gzipped first and then Base64-encoded into this buffer.
                    // Both streams are closed before the buffer is read, so the gzip trailer and
                    // the final encoded bytes are present.
                    val gzipOutputStream = ByteArrayOutputStream()
                    Base64OutputStream(gzipOutputStream, 11).use { base64 ->
                        GZIPOutputStream(base64).use { gos ->
                            gos.write(header.toString().toByteArray(Charsets.UTF_8))
                        }
                    }
                    return gzipOutputStream.toString("UTF-8")
                }
            }
        }
    }
}
