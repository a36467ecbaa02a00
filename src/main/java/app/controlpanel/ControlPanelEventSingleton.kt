/*
 * Declares one ControlPanelEvent object that carries no data.
 */
package app.controlpanel

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent

object ControlPanelEventSingleton : ControlPanelEvent
