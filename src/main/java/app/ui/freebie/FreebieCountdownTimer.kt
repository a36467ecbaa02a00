/*
 * Counts down from the given span, rewriting the text view with the formatted remaining
 * milliseconds on each 1000 ms tick, and asks the fragment's view model to reload once time runs
 * out.
 */
package app.ui.freebie

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import timeformat.format

class FreebieCountdownTimer(
    private val countdownText: AppCompatTextView,
    private val fragment: FreebieFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        countdownText.text = millisUntilFinished.format()
    }

    override fun onFinish() {
        fragment.viewModel.reload()
    }
}
