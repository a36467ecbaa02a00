package controlbutton.ui

open class DefaultControlBehavior : ControlBehavior {
  /**
   * start does nothing here; behaviors with a press effect override it.
   */
  override fun start() {}

  override fun stop() {}
  /**
   * Defaults are a 500 duration, no repeat and zero delay.
   */
  override val duration: Long get() = 500
  override val isRepeating: Boolean get() = false
  override val repeatDelay: Long get() = 0
  override fun setEnabled(enabled: Boolean) {}
  override fun reset() {}
  override val enabledCheck: () -> Boolean = { true }
}
