/*
 * Hides the frame's icon while keeping its layout space, then runs the completion callback.
 */
package app.progress

import android.view.View
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame

class HideGlowAction(
    private val frame: IxnoDorProgressFrame,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        frame.binding.icon.visibility = View.INVISIBLE
        onComplete()
    }
}
