/*
 * Loads the stored ANR reports, keeps the valid ones in their natural order and sends at most five
 * of them as one "anr_reports" batch through InstrumentUtility. The sent entries are cleared only
 * in the callback, after a response with no error whose JSON has success set to true. Otherwise
 * their files stay for a later call.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import leak.LeakTracker
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportUploader {

    @JvmField
    val reportSent = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        if (LeakTracker.isTracked(AnrReportUploader::class.java)) {
            return
        }
        try {
            // Returns before any report file is read while data processing is restricted.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val sortedAnrList = InstrumentUtility.listAnrReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { o1, o2 -> o1.compareTo(o2) }
            // Caps the batch: with 8 valid reports, min(5, 8) gives 5, and with 3 reports all 3
            // go.
            val sendingCount = min(MAX_ITEMS_COUNT, sortedAnrList.size)
            val json = JSONArray().apply {
                for (anr in sortedAnrList.subList(0, sendingCount)) {
                    put(anr)
                }
            }
            // Sent reports are cleared once the server reports success.
            InstrumentUtility.sendReports("anr_reports", json, GraphRequest.Callback { response ->
                if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
                    sortedAnrList.subList(0, sendingCount).forEach { it.clear() }
                }
            })
        } catch (t: Throwable) {
            LeakTracker.trackAndReport(AnrReportUploader::class.java, t)
        }
    }

    private const val MAX_ITEMS_COUNT = 5
}
