package ticketview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Runs [onFinished] once the ticket animation on [ticketView] has ended or was cancelled. */
class TicketAnimationEndListener(
    private val ticketView: View,
    private val onFinished: () -> Unit
) : AnimatorListenerAdapter() {

    private var finished = false

    override fun onAnimationEnd(animation: Animator) {
        if (finished) return
        finished = true
        onFinished()
    }
}
