/*
 * Declares a dialog controller's read-only status flags, current model and config, and the calls
 * that change its visibility and lifecycle.
 */
package ixnodor.contract

import ixnodor.model.DialogConfig
import ixnodor.model.DialogModel

interface IxnoDorDialogContract {

    val isActive: Boolean

    val isReady: Boolean

    val isEnabled: Boolean

    val state: DialogModel

    val config: DialogConfig

    val isVisible: Boolean

    val isShowing: Boolean

    /**
     * force defaults to false, so callers may leave it out.
     */
    fun show(model: DialogModel, force: Boolean = false)

    fun hide()

    fun reset()

    fun setListener(listener: ms.a_2)

    fun start()

    fun stop()

    fun clear()
}
