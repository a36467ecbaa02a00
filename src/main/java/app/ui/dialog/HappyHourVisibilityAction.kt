package app.ui.dialog

import android.view.View
import com.synorio.norbevex.util.dialogs.HappyHourDialog
import app.ui.binding2.FrameProgressOverlayBinding

class HappyHourVisibilityAction(val dialog: HappyHourDialog, binding: FrameProgressOverlayBinding) : (Boolean) -> Unit {

    val binding
            : FrameProgressOverlayBinding = binding

    /**
     * The value is ignored; content is always shown and the progress indicator hidden.
     */
    override operator fun invoke(value: Boolean) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }
}
