package review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/** Asks Play for the in-app review flow over the given activity. */
class ReviewManager {

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(activity, request.result)
        }
    }
}
