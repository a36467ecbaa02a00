/*
 * Asks an on-device model whether a text fails an integrity check. The model gets the
 * MTML_INTEGRITY_DETECT task, the text and thirty zero features. A missing result or a missing
 * first entry counts as "none", and any other label makes checkIntegrity return true. Errors are
 * passed to LeakTracker, and while this object is tracked the method returns false without running
 * the model.
 */
package integrity

import leak.LeakTracker
import com.facebook.appevents.ml.ModelManager as ModelPredictor

object IntegrityChecker {
    @JvmField
    var sInitialized = false
    @JvmField
    var sIntegrityCheckingEnabled = false

    fun checkIntegrity(param: String): Boolean {
        return if (LeakTracker.isTracked(this)) {
            false
        } else {
            try {
                var prediction: String? = null
                if (!LeakTracker.isTracked(this)) {
                    try {
                        // All thirty features are zero, so only param varies between calls.
                        val features = FloatArray(30)
                        for (i in 0..29) {
                            features[i] = 0.0f
                        }
                        val results = ModelPredictor.predict(
                            ModelPredictor.Task.MTML_INTEGRITY_DETECT,
                            arrayOf(features),
                            arrayOf(param)
                        )
                        // A null result array or a null first entry both become "none", which
                        // makes the check return false.
                        if (results != null) {
                            val str = results[0]
                            if (str != null) {
                                prediction = str
                            } else {
                                prediction = "none"
                            }
                        } else {
                            prediction = "none"
                        }
                    } catch (e: Throwable) {
                        LeakTracker.trackAndReport(this, e)
                    }
                }
                "none" != prediction
            } catch (e: Throwable) {
                // An error outside the model call is reported and gives false.
                LeakTracker.trackAndReport(this, e)
                false
            }
        }
    }
}
