/*
 * Contract for control button behavior: lifecycle calls, timing values and enabled state.
 */
package controlbutton.ui

interface ControlBehavior {
    fun start()
    fun stop()
    val duration: Long
    val isRepeating: Boolean
    val repeatDelay: Long
    fun setEnabled(enabled: Boolean)
    val enabledCheck: () -> Boolean
    fun reset()
}
