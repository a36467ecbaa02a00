package mainui

import com.synorio.norbevex.ui.main.NorbevexMainViewModel
import com.google.android.play.core.assetpacks.addTo
import com.google.android.play.core.assetpacks.disposeSafely
import java.util.concurrent.TimeUnit
import app.machine.regular.FunctionAdapter
import io.reactivex.Observable as ClickObservable
import time.TimeFormatter

/**
 * Replaces any pending timer; a target time already past only cancels the old one.
 */
internal class DelayedActionScheduler(private val viewModel: NorbevexMainViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument is an absolute epoch time in milliseconds, not a delay.
        val millis = (p1 as Number).toLong()
        viewModel.viewState?.disposeSafely()
        if (millis >= TimeFormatter.currentTimeMillis()) {
            // Example: target 10,000 at time 4,000 gives a 6,000 ms timer.
            val span = millis - TimeFormatter.currentTimeMillis()
            val delayed = ClickObservable.timer(span, TimeUnit.MILLISECONDS)
            val subscription = delayed.subscribe(FunctionAdapter(16, LongValueCallbackHandler(viewModel)))
            // Tracked in disposables so clearing the view model also cancels it.
            subscription.addTo(viewModel.disposables)
            viewModel.viewState = subscription
        }
    }
}
