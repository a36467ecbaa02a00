package app.norbevex

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import app.prefs.AppPrefs
import app.prefs.StepTracker
import app.prefs.UserStore
import app.tasks.CompletionListenerEntry
import app.tasks.PlayTaskCompletionSource
import app.tasks.PlayTaskExecutors
import com.synorio.norbevex.NorbevexApp
import com.google.android.play.core.assetpacks.a1_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class ReviewRequester(
    val appPrefs: AppPrefs,
    val shippingPrefs: StepTracker,
    val userModelPrefs: UserStore
) {
    /**
     * Not set anywhere in this class.
     */
    var reviewRequested: Boolean = false
    /**
     * Asks for review info, then launches the review flow; onNext runs after the flow or when the
     * request fails.
     */
    fun requestReview(activity: FragmentActivity, onNext: () -> Unit) {
        val context = NorbevexApp.context()
        // 把他的Activity手动加入
        val componentName =
            ComponentName(
                context.packageName,
                PlayCoreDialogWrapperActivity::class.java.name
            )
        // The dialog activity is enabled before use so the review flow can start it.
        a1_2.g(context.packageManager, componentName, 1)
        val applicationContext =
            context.applicationContext ?: context
        val reviewService = com.google.android.play.core.review.f(applicationContext)
        val reviewManager = com.google.android.play.core.review.c_2(reviewService)
        val logArgs = arrayOfNulls<Any>(1)
        val service = reviewManager.a
        logArgs[0] = service.b
        com.google.android.play.core.review.f.c.b("requestInAppReview (%s)", 4, logArgs)
        val completionSource = PlayTaskCompletionSource<Any?>()
        val requestRunnable = com.google.android.play.core.review.d_2(service, completionSource, completionSource)
        service.a.a(requestRunnable)
        val requestTask = completionSource.task
        val listener = TaskCallbackHolder(reviewManager, activity, onNext, this)

        val executor = PlayTaskExecutors.mainThread
        val entry = CompletionListenerEntry(executor, listener)
        // Listeners run on the main thread, since the review flow needs the activity.
        requestTask.listeners.add(entry)
        requestTask.notifyListeners()
    }
}
