/*
 * Enables the Play Core dialog activity, asks the review manager for review info, then launches
 * the review flow on the given activity and calls onNext when the flow finishes or the request
 * fails.
 */
package app.norbevex

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPrefs
import app.prefs.StepTracker
import app.prefs.UserStore
import com.synorio.norbevex.NorbevexApp
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequester(
    val appPrefs: AppPrefs,
    val shippingPrefs: StepTracker,
    val userModelPrefs: UserStore
) {
    var reviewRequested: Boolean = false
    fun requestReview(activity: FragmentActivity, onNext: () -> Unit) {
        val context = NorbevexApp.context()
        // 把他的Activity手动加入
        val componentName =
            ComponentName(
                context.packageName,
                PlayCoreDialogWrapperActivity::class.java.name
            )
        // Turns the dialog wrapper component on at run time; DONT_KILL_APP keeps the process
        // running while the component state changes.
        context.packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        val applicationContext =
            context.applicationContext ?: context
        val reviewManager = ReviewManagerFactory.create(applicationContext)
        // Listeners run on the main thread, since the review flow needs the activity. A failed
        // request still calls onNext, so the caller's flow goes on without a review.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // onNext runs once the launch task completes, whether or not a review was left,
                // because the review API does not report that.
                reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener { onNext() }
            } else {
                onNext()
            }
        }
    }
}
