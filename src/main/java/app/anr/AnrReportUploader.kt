package app.anr

import app.event.z6_2
import callback.ReportCallback
import com.facebook.internal.k0_2
import com.facebook.internal.l0_2
import leak.LeakTracker
import org.json.JSONArray
import report.AnrReport
import util.ResultKt
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportUploader {

    @JvmField
    val reportSent = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        // Once a failure is tracked for this class, later calls return without sending anything.
        if (LeakTracker.isTracked(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (l0_2.z()) {
                return
            }
            val sortedAnrList = ResultKt.getReportDir()
                ?.listFiles(k0_2(1))
                .orEmpty()
                .map(::AnrReport)
                .filter { it.isValid() }
                .sortedWith(z6_2(2))
            // At most five reports go out per call; with 8 valid reports, only the first 5 in
            // sorted order are put in the JSON.
            val sendingCount = min(MAX_ITEMS_COUNT, sortedAnrList.size)
            val json = JSONArray().apply {
                for (anr in sortedAnrList.subList(0, sendingCount)) {
                    put(anr)
                }
            }
            ResultKt.sendReports(
                "anr_reports",
                json,
                ReportCallback(sortedAnrList, 2)
            )
        } catch (t: Throwable) {
            LeakTracker.trackAndReport(AnrReportUploader::class.java, t)
        }
    }

    private const val MAX_ITEMS_COUNT = 5
}
