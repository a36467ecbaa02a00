package leak

import com.facebook.internal.instrument.ExceptionAnalyzer as ThrowableHandler
import com.facebook.internal.instrument.InstrumentData
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

/**
 * Records objects whose code threw and reports the throwable.
 */
object LeakTracker {

    /**
     * Whether [trackAndReport] records anything.
     */
    var enabled: Boolean = false

    /**
     * Recorded objects, held weakly.
     */
    private val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Records [obj] and, when reporting is enabled, reports [e].
     *
     * @param obj the object to record
     * @param e the throwable to report
     */
    fun trackAndReport(obj: Any, e: Throwable) {
        // When disabled, nothing is recorded and nothing is reported.
        if (!enabled) {
            return
        }

        // Recorded even when reporting is off; the weak set lets recorded objects still be
        // collected.
        trackedObjects.add(obj)

        if (SdkSettings.isReportingEnabled()) {
            ThrowableHandler.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }

    /**
     * Returns whether [obj] has been recorded by [trackAndReport].
     */
    fun isTracked(obj: Any) = trackedObjects.contains(obj)
}
