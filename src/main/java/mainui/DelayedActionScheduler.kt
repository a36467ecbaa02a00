/*
 * Schedules a one-shot timer that fires at an absolute time in milliseconds and then runs
 * LongValueCallbackHandler; each call first cancels the previous timer held in viewState.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable as ClickObservable
import time.TimeFormatter

internal class DelayedActionScheduler(private val viewModel: NorbevexMainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val millis = (p1 as Number).toLong()
        viewModel.viewState?.dispose()
        // A target time already in the past schedules nothing, though the old timer has still been
        // cancelled.
        if (millis >= TimeFormatter.currentTimeMillis()) {
            // For example, a target of now plus 5000 gives a delay of about 5000 ms.
            val span = millis - TimeFormatter.currentTimeMillis()
            val delayed = ClickObservable.timer(span, TimeUnit.MILLISECONDS)
            val subscription = delayed.subscribe(LongValueCallbackHandler(viewModel)::invoke)
            viewModel.disposables.add(subscription)
            // Storing the subscription here is what lets the next call dispose it.
            viewModel.viewState = subscription
        }
    }
}
