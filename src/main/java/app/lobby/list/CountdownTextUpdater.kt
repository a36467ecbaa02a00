/*
 * Writes each tick's remaining milliseconds into the row label as three two-digit fields.
 */
package app.lobby.list

import app.ui.binding2.TwoTextRowBinding
import time.TimeFormatter

class CountdownTextUpdater(private val binding: TwoTextRowBinding): (Long) -> Unit {
    override fun invoke(millisLeft: Long) {
        binding.labelText.text = TimeFormatter.format(millisLeft, "%02d:%02d:%02d")
    }
}
