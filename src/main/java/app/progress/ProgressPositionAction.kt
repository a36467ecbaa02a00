/*
 * Forwards each position and progress update to the wrapped callback, then moves the frame's icon
 * so its vertical center sits at the position.
 */
package app.progress

import android.widget.FrameLayout
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame

class ProgressPositionAction(
    private val onProgress: (Float, Float) -> Unit,
    private val frame: IxnoDorProgressFrame
) : (Float, Float) -> Unit {
    override fun invoke(position: Float, progress: Float) {
        onProgress(position, progress)
        frame.binding.icon.run {
            val params = layoutParams as FrameLayout.LayoutParams
            // Position 300 and height 40 put the icon's top at 280; the height is halved with
            // integer division.
            y = (position - height / 2)
            layoutParams = params
        }
    }
}
