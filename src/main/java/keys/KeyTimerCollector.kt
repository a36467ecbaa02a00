/*
 * Writes each countdownFlow value, formatted by TimeFormatter, into the widget's timer text while
 * the fragment view is at least STARTED. Values that arrive while no binding exists are dropped.
 */
package keys

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import extensions.viewLifecycle
import time.TimeFormatter

class KeyTimerCollector(
    private val fragment: KeyWidgetFragment
) {
    suspend fun collect() {
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.content.countdownFlow.collect {
                fragment.binding?.keyWidgetTimer?.text = TimeFormatter.format(it)
            }
        }
    }
}
