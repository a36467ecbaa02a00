/*
 * Unlocks the key widget after a 100 millisecond delay.
 */
package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import kotlinx.coroutines.delay

context(KeyWidgetViewModel)
suspend fun unlockKeyWidgetStatusWithDelay() {
    delay(100)
    unlockKeyWidget()
}
