/*
 * Looks for a not-responding error entry with this app's uid, turns the main thread's stack into a
 * JSON array of frame strings and saves it as instrument data. checkTask runs checkForAnr with the
 * activity manager taken from the SDK's application context, dropping any exception it throws.
 * lastReportedStack is kept between runs, so the same stack seen on repeated checks is saved once.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import leak.LeakTracker
import org.json.JSONArray
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrChecker {

    @JvmField
    val appUid: Int = Process.myUid()

    @JvmField
    val reporterExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastReportedStack: String = ""

    @JvmField
    val checkTask = Runnable {
        try {
            checkForAnr(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun checkForAnr(manager: ActivityManager) {
        // While LeakTracker reports this class as tracked, every check returns at once without
        // reading the error list.
        if (LeakTracker.isTracked(AnrChecker::class.java)) {
            return
        }
        try {
            // A null error list from the manager is treated as empty, so nothing is reported.
            for (errorProcessInfo in manager.processesInErrorState ?: emptyList()) {
                if (errorProcessInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && errorProcessInfo.uid == appUid
                ) {
                    val thread = Looper.getMainLooper().thread
                    val stack = thread.stackTrace
                    val stackString = JSONArray().apply {
                        for (elem in stack) {
                            put(elem.toString())
                        }
                    }.toString()
                    // Saves only when the stack differs from the last saved one and
                    // InstrumentUtility accepts the main thread.
                    if (stackString != lastReportedStack && InstrumentUtility.isSDKRelatedThread(thread)) {
                        lastReportedStack = stackString
                        InstrumentData.Builder.build(errorProcessInfo.shortMsg, stackString).save()
                    }
                }
            }
        } catch (t: Throwable) {
            LeakTracker.trackAndReport(AnrChecker::class.java, t)
        }
    }
}
